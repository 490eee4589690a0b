/*
 * Adapts a failed argument-less command, such as device_status or clean_eng, to the caller's
 * RequestListener. It logs the message, then reports false, null data and the error.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.GallanorError;
import com.orhanobut.logger.Logger;

class CommandErrorListener implements com.gallanor.laser.Response.ErrorListener {

    final RequestListener listener;

    CommandErrorListener(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(GallanorError gallanorError) {
        Logger.e("error = " + gallanorError.getMessage());
        listener.onResponse(false, null, gallanorError);
    }
}
