/*
 * Scan callback that BleManager drives during startScanBluetooth. Start and finish events go
 * straight to the caller. Each device seen in onScanning is first checked by its advertised data:
 * ScanRecordParser reads the raw scan record, devices already marked as network-configured are
 * dropped, and the rest must carry the expected ids, compared with the manager's bytesEqual.
 */
package com.gallanor.avocado.lib;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.gallanor.avocado.lib.ble.ScanRecordParser;
import com.orhanobut.logger.Logger;

import java.util.List;

class BleScanAdapter extends BleScanCallback {

    final AvocadoManager owner;
    final AvocadoBluetoothScanCallback callback;

    BleScanAdapter(AvocadoManager owner, AvocadoBluetoothScanCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onLeScan(BleDevice bleDevice) {
        // Only the superclass sees this event; the caller is not told.
        super.onLeScan(bleDevice);
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        // The list goes to the caller as received, without this class's id filter.
        callback.onScanFinished(scanResultList);
    }

    @Override
    public void onScanStarted(boolean success) {
        callback.onScanStarted(success);
    }

    @Override
    public void onScanning(BleDevice bleDevice) {

        ScanRecordParser parser = new ScanRecordParser(bleDevice.getScanRecord());

        if (parser.isNetworkConfigured()) {
            Logger.e("已配网设备，忽略 bleDevice = " + bleDevice.getName() + " MAC = " + bleDevice.getMac());
            return;
        }

        byte[] bleIdBytes = parser.getBleIdBytes();
        byte[] gallanorIdBytes = parser.getGallanorIdBytes();

        // This check only logs the raw record of any device with the Gallanor id, whether or not
        // that device passes the filter below.
        if (owner.bytesEqual(gallanorIdBytes, AvocadoManager.GALLANOR_ID_BYTES)) {
            Logger.w("GALLANOR_ID " + HexUtil.formatHexString(bleDevice.getScanRecord()));
        }

        // A device passes only if GALLANOR_ID_BYTES matches and its BLE id equals BLE_ID_BYTES_A or
        // BLE_ID_BYTES_B. A null id from the parser never matches.
        if (!owner.bytesEqual(gallanorIdBytes, AvocadoManager.GALLANOR_ID_BYTES) || (!owner.bytesEqual(bleIdBytes, AvocadoManager.BLE_ID_BYTES_A) && !owner.bytesEqual(bleIdBytes, AvocadoManager.BLE_ID_BYTES_B) )) {
            Logger.i("搜索到其他设备 " + bleDevice.getName() + " MAC = " + bleDevice.getMac());
            return;
        }

        Logger.w("搜索到设备 " + bleDevice.getMac());
        // Only devices that pass every check reach the caller.
        callback.onScanning(bleDevice);
    }
}
