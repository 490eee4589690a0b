/*
 * Reports a failed file upload to the ProgressListener by calling onFinished with false and the
 * error. Unlike the other error listeners, it does not log.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.laser.GallanorError;

class SendErrorListener implements com.gallanor.laser.Response.ErrorListener {

    final ProgressListener progressListener;

    SendErrorListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onErrorResponse(GallanorError gallanorError) {
        progressListener.onFinished(false, gallanorError);
    }
}
