/*
 * Scan events: whether the scan started, each device as it is found, then the whole result list.
 */
package com.gallanor.avocado.lib;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public interface AvocadoBluetoothScanCallback {
    void onScanStarted(boolean success);

    void onScanning(BleDevice bleDevice);

    void onScanFinished(List<BleDevice> scanResultList);
}
