/*
 * A read-only record with no setters or constructor. Until filled from outside, category is null
 * and error and battery are 0, so an unfilled status reads as "no error".
 */
package com.tallanor.fushi.print.gallanor.model;

/**
 * device_status result: category (idle, processing, error, sleep, off, updating), error code
 * (0 = none) and battery level.
 */
public class PsPrinterStatus {

    private String category;
    private int error;
    private int battery;

    public String getCategory() {
        return category;
    }

    public int getError() {
        return error;
    }

    public int getBattery() {
        return battery;
    }
}
