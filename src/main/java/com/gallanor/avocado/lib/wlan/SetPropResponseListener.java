/*
 * Forwards the JSON reply of a set_prop request to the caller's RequestListener as a success, with
 * no error attached.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;

import org.json.JSONObject;

class SetPropResponseListener implements com.gallanor.laser.Response.Listener<JSONObject> {

    final RequestListener listener;

    SetPropResponseListener(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        listener.onResponse(true, jsonObject, null);
    }
}
