/*
 * Renders bytes as uppercase hex, two digits each; {0x0A, (byte) 0xFF} becomes "0AFF".
 */
package com.gallanor.laser.protocol.util;

public class HexUtil {

    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
