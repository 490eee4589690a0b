/*
 * Forwards the JSON reply of a cancel-job request to the caller's RequestListener as a success,
 * with no error attached.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;

import org.json.JSONObject;

class CancelJobResponseListener implements com.gallanor.laser.Response.Listener<JSONObject> {

    final RequestListener listener;

    CancelJobResponseListener(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        listener.onResponse(true, jsonObject, null);
    }
}
