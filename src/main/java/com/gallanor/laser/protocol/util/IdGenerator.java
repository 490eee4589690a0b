/*
 * Process-wide atomic counter starting at 1 that wraps to negative after Integer.MAX_VALUE.
 */
package com.gallanor.laser.protocol.util;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

    private static final AtomicInteger ID = new AtomicInteger();

    public static int nextId() {
        return ID.incrementAndGet();
    }
}
