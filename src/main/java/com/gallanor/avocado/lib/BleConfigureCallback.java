/*
 * Connect callback that configureNetwork hands to BleManager. It reports connection events to the
 * caller and, once the GATT link is up, starts a WlanConfigTask with the stored SSID and password.
 * WlanConfigCallbackAdapter relays that task's stages back through the same caller callback.
 */
package com.gallanor.avocado.lib;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.gallanor.avocado.lib.wlan.WlanConfigTask;

class BleConfigureCallback extends BleGattCallback {

    final AvocadoManager owner;
    final AvocadoConfigureCallback callback;
    final String ssid;
    final String password;

    BleConfigureCallback(AvocadoManager owner, AvocadoConfigureCallback callback, String ssid, String password) {
        this.owner = owner;
        this.callback = callback;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        callback.onConnected(false, bleDevice, exception);
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // The caller hears onConnected(true) before the configuration task starts.
        callback.onConnected(true, bleDevice, null);

        WlanConfigTask task = new WlanConfigTask(bleDevice, ssid, password, new WlanConfigCallbackAdapter(this));
        task.start();
    }

    /**
     * Disconnects are not reported to the caller.
     */
    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

    }

    @Override
    public void onStartConnect() {
        callback.onStartConnect();

    }
}
