/*
 * Implemented by WlanConnection, which WlanSession installs as the handler's data listener.
 */
package com.gallanor.avocado.lib.wlan;

public interface DataListener {
    /** One whole received frame. */
    void onData(byte[] frame);
}
