// Stand-in for FastBle's com.clj.fastble.data.BleDevice (not on Maven Central): a device in
// range, backed by a stand-in peripheral that answers writes.
package com.clj.fastble.data;

import java.util.function.Consumer;

public class BleDevice {

    /** The device side: gets each write, answers through notify; false fails the write. */
    public interface Peripheral {
        boolean connect();

        boolean onWrite(byte[] data, Consumer<byte[]> notify);
    }

    private final String name;
    private final String mac;
    public byte[] scanRecord;
    public final Peripheral peripheral;

    public BleDevice(String name, String mac, byte[] scanRecord, Peripheral peripheral) {
        this.name = name;
        this.mac = mac;
        this.scanRecord = scanRecord;
        this.peripheral = peripheral;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getKey() {
        return name + mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
