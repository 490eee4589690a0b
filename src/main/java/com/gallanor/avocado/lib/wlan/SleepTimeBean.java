/*
 * Holds one write-only int, off_interval, with no getter.
 */
package com.gallanor.avocado.lib.wlan;

public class SleepTimeBean {

    private int off_interval;

    public void setOff_interval(int off_interval) {
        this.off_interval = off_interval;
    }
}
