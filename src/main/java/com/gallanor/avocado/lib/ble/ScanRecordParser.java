/*
 * Walks the advertisement's length-prefixed structures: each length counts the type byte and data,
 * and the next structure starts length + 1 bytes on. The first service-data structure of at least
 * six bytes that fits in the record is taken, and its id bytes are not compared. With no match,
 * the getters return null and isNetworkConfigured returns false.
 */
package com.gallanor.avocado.lib.ble;

import java.util.Arrays;

/**
 * Reads the Gallanor service data (AD type 0x16) of an advertisement:
 * vendor id (2 bytes, 00 FC), BLE product id (2 bytes), status (bit0 = network configured).
 */
public class ScanRecordParser {

    private byte[] gallanorId;
    private byte[] bleId;
    private int status;

    public ScanRecordParser(byte[] scanRecord) {
        int i = 0;
        while (scanRecord != null && i + 1 < scanRecord.length && scanRecord[i] != 0) {
            int len = scanRecord[i] & 0xFF;
            if (scanRecord[i + 1] == 0x16 && len >= 6 && i + len < scanRecord.length) {
                gallanorId = Arrays.copyOfRange(scanRecord, i + 2, i + 4);
                bleId = Arrays.copyOfRange(scanRecord, i + 4, i + 6);
                // E.g. 07 16 00 FC 12 34 01 followed by 00 gives ids 00 FC and 12 34 and status 1,
                // so the network counts as configured.
                status = scanRecord[i + 6];
                return;
            }
            i += len + 1;
        }
    }

    public boolean isNetworkConfigured() {
        return (status & 1) != 0;
    }

    public byte[] getBleIdBytes() {
        return bleId;
    }

    public byte[] getGallanorIdBytes() {
        return gallanorId;
    }
}
