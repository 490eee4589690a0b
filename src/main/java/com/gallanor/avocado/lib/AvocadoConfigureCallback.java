/*
 * Configure progress in call order: a start failure or connect start, the connection result with
 * device or exception, authentication, credential send, then join status.
 */
package com.gallanor.avocado.lib;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public interface AvocadoConfigureCallback {
    void onStartFailed(String message);

    void onStartConnect();

    void onConnected(boolean success, BleDevice bleDevice, BleException exception);

    void onAuthenticated(boolean success);

    void onSendInfo(boolean success);

    /** value[0] is the join status: 0x01 joining, 0x02 joined, other failed. */
    void onDeviceConnectWlan(boolean success, byte[] value);
}
