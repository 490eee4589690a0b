/*
 * Reports a WLAN device's TCP connect result and channel state.
 */
package com.gallanor.avocado.lib;

public interface ConnectWlanDeviceCallback {
    /** TCP connect result. */
    void onConnect(boolean connect);

    /** Channel up (true) or down (false). */
    void onChannelActive(boolean connect);
}
