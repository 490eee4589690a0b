// Stand-in for FastBle's com.clj.fastble.BleManager (not on Maven Central). There is no radio: it
// scans the stand-in devices put in range (inRange), talks to their Peripheral, and runs every
// callback on the main looper, as FastBle does.
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    /** Devices in range, put there by a run or a test. */
    public final List<BleDevice> inRange = new CopyOnWriteArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<BleDevice, BleGattCallback> connected = new LinkedHashMap<>();
    private final Map<BleDevice, BleNotifyCallback> notifying = new HashMap<>();
    private BleScanRuleConfig rule = new BleScanRuleConfig();
    private Runnable scanEnd;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the application; FastBle uses it to reach the Bluetooth adapter.
     */
    public void init(Application application) {
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * Retry count and interval, and the two timeouts below, are ignored: connects never retry or
     * time out here.
     */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    public void scan(final BleScanCallback callback) {
        final List<BleDevice> found = new ArrayList<>(inRange);
        // Always reports a successful start, with no Bluetooth or already-scanning check.
        callback.onScanStarted(true);
        for (final BleDevice d : found) {
            main.post(() -> {
                callback.onLeScan(d);
                callback.onScanning(d);
            });
        }
        scanEnd = () -> {
            scanEnd = null;
            callback.onScanFinished(found);
        };
        main.postDelayed(scanEnd, rule.scanTimeOut);
    }

    public void cancelScan() {
        if (scanEnd != null) {
            main.removeCallbacks(scanEnd);
            scanEnd.run();
        }
    }

    public void connect(final BleDevice device, final BleGattCallback callback) {
        callback.onStartConnect();
        main.post(() -> {
            if (device.peripheral.connect()) {
                connected.put(device, callback);
                // The gatt passed is null, where FastBle passes the device's BluetoothGatt.
                callback.onConnectSuccess(device, null, 0);
            } else {
                callback.onConnectFail(device, new BleException("connect failed"));
            }
        });
    }

    public void notify(final BleDevice device, String service, String characteristic, final BleNotifyCallback callback) {
        main.post(() -> {
            if (connected.containsKey(device)) {
                notifying.put(device, callback);
                callback.onNotifySuccess();
            } else {
                callback.onNotifyFailure(new BleException("not connected"));
            }
        });
    }

    public void write(final BleDevice device, String service, String characteristic, final byte[] data, final BleWriteCallback callback) {
        main.post(() -> {
            if (connected.containsKey(device) && device.peripheral.onWrite(data, value -> main.post(() -> {
                BleNotifyCallback n = notifying.get(device);
                if (n != null) {
                    n.onCharacteristicChanged(value);
                }
            }))) {
                // Reports the whole write as one packet, 1 of 1; FastBle splits data into packets
                // and reports each.
                callback.onWriteSuccess(1, 1, data);
            } else {
                callback.onWriteFailure(new BleException("write failed"));
            }
        });
    }

    public void disconnectAllDevice() {
        for (Map.Entry<BleDevice, BleGattCallback> e : new ArrayList<>(connected.entrySet())) {
            connected.remove(e.getKey());
            notifying.remove(e.getKey());
            e.getValue().onDisConnected(true, e.getKey(), null, 0);
        }
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }

    public boolean isConnected(BleDevice device) {
        return connected.containsKey(device);
    }
}
