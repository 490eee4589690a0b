/*
 * Wraps a DeviceScan, forwarding scan, stop and item selection straight to it, and adapts its
 * IMdns.IScan events to the smaller CallBack interface. The constructor creates the scanner and
 * sets its timeout to 4000, so the scanner exists before any other method runs. setListener
 * registers the adapter on that same scanner.
 */
package com.tallanor.fushi.wifi;

import android.content.Context;

import com.evreza.utility.mdns.DeviceScan;
import com.evreza.utility.mdns.IMdns;

public class WifiUtil {

    DeviceScan mDeviceScan = null;

    public interface CallBack {

        void connected(String ip, int port, String bonjourName);

        void showProgress(boolean enable);

        void updatedItem(String bonjourName, String ip);

        void message(String message);
    }

    public WifiUtil(Context context) {
        mDeviceScan = new DeviceScan(context);
        mDeviceScan.setTimeout(4000);
    }

    public void scan() {
        mDeviceScan.scan();
    }

    public void stop() {
        mDeviceScan.stop();
    }

    public void selectItem(int position) {
        mDeviceScan.selectItem(position);
    }

    /**
     * Each call installs a new adapter on the scanner. A null callBack is accepted, because every
     * forwarded event is guarded by a null check and is then dropped.
     */
    public void setListener(CallBack callBack) {
        mDeviceScan.setListener(new IMdns.IScan() {

            @Override
            public void showProgressBar(boolean isShowed) {
                if (callBack != null)
                    callBack.showProgress(isShowed);
            }

            @Override
            public void updatedItem(int position, String bonjourName, String ip) {
                if (callBack != null)
                    callBack.updatedItem(bonjourName, ip);
            }

            @Override
            public void deviceConnected(String bonjourName, String ip, int port, IMdns.Type type) {
                // Reorders the arguments, because CallBack.connected takes ip and port before the
                // name, and drops the IMdns.Type.
                if (callBack != null)
                    callBack.connected(ip, port, bonjourName);
            }

            @Override
            public void showError(IMdns.Connect type, String bonjourName) {
                if (callBack != null)
                    callBack.message("showError: " + type.name());
            }

            @Override
            public void getDevicePassword(String item, String devicePw, String ip, int port) {
                if (callBack != null)
                    callBack.message("you should make a password-check dialog \n password: " + devicePw);
                if (callBack != null)
                    callBack.connected(ip, port, item);
            }
        });

    }

}
