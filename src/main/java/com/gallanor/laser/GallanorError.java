/*
 * Carries request failures through perform and the error listeners.
 */
package com.gallanor.laser;

/**
 * Error of a request: its message is never null. A reply timeout carries "获取信息超时".
 */
public class GallanorError extends Exception {

    public GallanorError(String message) {
        super(message == null ? "" : message);
    }
}
