/*
 * Discovery listener registered by startWlanDiscover. It mirrors discovery start and stop into the
 * manager's discovering flag and forwards each event to the caller. For every found service it
 * also starts a resolve, so NsdResolveListener can filter that service by product id.
 */
package com.gallanor.avocado.lib;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

class NsdDiscoveryListener implements NsdManager.DiscoveryListener {

    final AvocadoManager owner;
    final WlanDiscoverCallback callback;

    NsdDiscoveryListener(AvocadoManager owner, WlanDiscoverCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
        owner.discovering = true;
        callback.onDiscoveryStarted();
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        owner.discovering = false;
        callback.onDiscoveryStopped(serviceType);
    }

    @Override
    public void onServiceFound(NsdServiceInfo info) {
        callback.onServiceFound(info);
        // The caller sees every found service here, before resolving. Only the later
        // onServiceResolved is filtered by product id.
        owner.resolveService(info, callback);
    }

    @Override
    public void onServiceLost(NsdServiceInfo info) {
        callback.onServiceLost(info);
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        // A stop on this listener is attempted before the failure is reported, and discovering is
        // cleared afterwards.
        try {
            owner.nsdManager.stopServiceDiscovery(this);
        } catch (IllegalArgumentException ignored) {
        }
        callback.onStartDiscoveryFailed(serviceType, errorCode);
        owner.discovering = false;
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        // A further stop is tried, and an IllegalArgumentException from it is ignored. The
        // discovering flag is left unchanged.
        try {
            owner.nsdManager.stopServiceDiscovery(this);
        } catch (IllegalArgumentException ignored) {
        }
        callback.onStopDiscoveryFailed(serviceType, errorCode);
    }
}
