/*
 * Mirrors the stages of Android NSD discovery and resolution, so one implementation can receive
 * every discovery, resolve and failure event.
 */
package com.gallanor.avocado.lib;

import android.net.nsd.NsdServiceInfo;

public interface WlanDiscoverCallback {
    void onDiscoveryStarted();

    void onServiceFound(NsdServiceInfo serviceInfo);

    void onServiceLost(NsdServiceInfo serviceInfo);

    void onServiceResolved(NsdServiceInfo serviceInfo);

    void onDiscoveryStopped(String serviceType);

    void onStartDiscoveryFailed(String serviceType, int errorCode);

    void onStopDiscoveryFailed(String serviceType, int errorCode);

    void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode);
}
