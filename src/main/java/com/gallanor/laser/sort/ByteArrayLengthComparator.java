/*
 * Orders byte arrays by length, shortest first.
 */
package com.gallanor.laser.sort;

import java.util.Comparator;

class ByteArrayLengthComparator implements Comparator<byte[]> {

    @Override
    public int compare(byte[] left, byte[] right) {
        // Lengths are never negative, so this subtraction cannot overflow.
        return left.length - right.length;
    }
}
