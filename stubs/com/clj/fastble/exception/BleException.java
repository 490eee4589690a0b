// Stand-in for FastBle's com.clj.fastble.exception.BleException (not on Maven Central).
package com.clj.fastble.exception;

/**
 * Carries only a description, unlike FastBle's exception, which also holds an error code.
 */
public class BleException {

    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{" + description + "}";
    }
}
