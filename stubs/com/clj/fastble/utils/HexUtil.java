// Stand-in for FastBle's com.clj.fastble.utils.HexUtil (not on Maven Central).
package com.clj.fastble.utils;

public class HexUtil {

    /**
     * Null data throws and an empty array gives an empty string here, where FastBle returns null
     * for both.
     */
    public static String formatHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
