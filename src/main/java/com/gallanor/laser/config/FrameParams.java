/*
 * Supplies constant header values; every getter returns a literal, so overriding is the only way
 * to change one.
 */
package com.gallanor.laser.config;

/**
 * Header values of the frames the app sends.
 */
public class FrameParams {

    public int getVersion() {
        return 1;
    }

    public int getDeviceType() {
        return 0xB00A;
    }

    public int getVendorCode() {
        return 0xFC00;
    }

    public int getSourceId() {
        return 1;
    }

    public int getTargetId() {
        return 2;
    }
}
