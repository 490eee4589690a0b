/*
 * Relays the three stages of a WlanConfigTask to the AvocadoConfigureCallback held by the owning
 * BleConfigureCallback: authentication, sending the network info, and the device joining the WLAN
 * with its MAC.
 */
package com.gallanor.avocado.lib;

import com.gallanor.avocado.lib.wlan.WlanConfigListener;

class WlanConfigCallbackAdapter implements WlanConfigListener {

    final BleConfigureCallback owner;

    WlanConfigCallbackAdapter(BleConfigureCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthenticated(boolean success) {
        owner.callback.onAuthenticated(success);
    }

    @Override
    public void onDeviceConnectWlan(boolean isSuccess, byte[] mac) {
        owner.callback.onDeviceConnectWlan(isSuccess, mac);
    }

    @Override
    public void onSendInfo(boolean success) {
        owner.callback.onSendInfo(success);
    }
}
