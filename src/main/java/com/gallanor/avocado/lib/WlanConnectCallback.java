/*
 * Wraps the caller's callback for connectWlanDevice. Events go through unchanged, and a successful
 * connect also stores the device's mac string in WlanRequestManager.basePath.
 */
package com.gallanor.avocado.lib;

import com.gallanor.avocado.lib.wlan.WlanRequestManager;

class WlanConnectCallback implements ConnectWlanDeviceCallback {

    final AvocadoManager owner;
    final ConnectWlanDeviceCallback callback;
    final String mac;

    WlanConnectCallback(AvocadoManager owner, ConnectWlanDeviceCallback callback, String mac) {
        this.owner = owner;
        this.callback = callback;
        this.mac = mac;
    }

    @Override
    public void onChannelActive(boolean success) {
        callback.onChannelActive(success);
    }

    @Override
    public void onConnect(boolean success) {
        callback.onConnect(success);
        // The static basePath is set only on success, so a failed connect leaves the earlier value
        // in place.
        if (success)
            WlanRequestManager.basePath = mac;
    }
}
