/*
 * Adapts a failed resume_printer request to the caller's RequestListener. It logs the error
 * message, then reports false, no JSON and the error itself.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.GallanorError;
import com.orhanobut.logger.Logger;

class ResumePrinterErrorListener implements com.gallanor.laser.Response.ErrorListener {

    final RequestListener listener;

    ResumePrinterErrorListener(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(GallanorError gallanorError) {
        Logger.e("error = " + gallanorError.getMessage());
        listener.onResponse(false, null, gallanorError);
    }
}
