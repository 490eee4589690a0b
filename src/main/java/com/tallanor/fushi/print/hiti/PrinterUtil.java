/*
 * Lazily created singleton holding one connection flag for callers to set and read, separate from
 * PHPrinterManager's own isConnecting.
 */
package com.tallanor.fushi.print.hiti;

/**
 * 单例<br/>
 */
public class PrinterUtil {
    private static PrinterUtil mPrinterUtil;

    private boolean isConnecting = false;

    public static PrinterUtil getInstance() {
        if (mPrinterUtil == null) {
            mPrinterUtil = new PrinterUtil();
        }
        return mPrinterUtil;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public void setConnecting(boolean isConnecting) {
        this.isConnecting = isConnecting;
    }
}
