/*
 * Callbacks that WlanConfigTask drives: auth result, credential send and join status.
 */
package com.gallanor.avocado.lib.wlan;

public interface WlanConfigListener {
    void onAuthenticated(boolean success);

    void onDeviceConnectWlan(boolean isSuccess, byte[] mac);

    void onSendInfo(boolean success);
}
