/*
 * Resolve listener for one found service. Resolve failures may be retried through the manager, and
 * a resolved service is passed on only when its "pid" TXT attribute matches one of the manager's
 * product id strings.
 */
package com.gallanor.avocado.lib;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.Map;

class NsdResolveListener implements NsdManager.ResolveListener {

    final AvocadoManager owner;
    final WlanDiscoverCallback callback;

    NsdResolveListener(AvocadoManager owner, WlanDiscoverCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {

        switch (errorCode) {

            case NsdManager.FAILURE_ALREADY_ACTIVE:
                // retry a few times before reporting the failure
                if (owner.resolveRetryCount < 3) {
                    owner.resolveRetryCount++;
                    owner.resolveService(serviceInfo, callback);
                    return;
                } else {
                    // After three retries the shared counter goes back to 0, and control falls
                    // through, with no break, into the failure report below.
                    owner.resolveRetryCount = 0;
                }

            case NsdManager.FAILURE_INTERNAL_ERROR:
            case NsdManager.FAILURE_MAX_LIMIT:
                callback.onResolveFailed(serviceInfo, errorCode);
                break;

            // Any other error code is dropped without telling the caller.
            default:
                break;
        }


    }

    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        Map<String, byte[]> attributes = serviceInfo.getAttributes();
        byte[] pid = attributes.get("pid");
        if (pid == null) {
            return;
        }
        // The bytes are decoded with the default charset. For example, "B00A" or "3003" passes,
        // while "3004" or a missing pid returns silently.
        String productId = new String(pid);

        if (!AvocadoManager.PRODUCT_ID_STRING.equals(productId) && !AvocadoManager.AVOCADO_PRODUCT_ID_STRING.equals(productId)) {
            return;
        }

        callback.onServiceResolved(serviceInfo);
    }
}
