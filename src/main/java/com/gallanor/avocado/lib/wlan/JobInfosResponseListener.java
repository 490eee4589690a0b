/*
 * Forwards the JSON reply of a multi-job job_info request to the caller's RequestListener as a
 * success, with no error.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;

import org.json.JSONObject;

class JobInfosResponseListener implements com.gallanor.laser.Response.Listener<JSONObject> {

    final RequestListener listener;

    JobInfosResponseListener(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        listener.onResponse(true, jsonObject, null);
    }
}
