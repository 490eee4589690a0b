/*
 * Holds a single int, off_interval, which is 0 until set and not range-checked.
 */
package com.tallanor.fushi.print.gallanor.model;

public class PsPrinterSleepTime {
    private int off_interval;

    public int getOff_interval() {
        return off_interval;
    }

    public void setOff_interval(int off_interval) {
        this.off_interval = off_interval;
    }
}
