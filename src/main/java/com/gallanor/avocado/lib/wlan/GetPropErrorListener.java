/*
 * Adapts a failed get_prop request to the caller's RequestListener. It logs the error message,
 * then reports false, no JSON and the error.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.GallanorError;
import com.orhanobut.logger.Logger;

class GetPropErrorListener implements com.gallanor.laser.Response.ErrorListener {

    final RequestListener listener;

    GetPropErrorListener(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(GallanorError gallanorError) {
        Logger.e("error = " + gallanorError.getMessage());
        listener.onResponse(false, null, gallanorError);
    }
}
