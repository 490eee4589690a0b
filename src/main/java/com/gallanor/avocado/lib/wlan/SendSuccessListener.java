/*
 * Reports a finished upload to the ProgressListener as a success; the Boolean delivered with the
 * response is not inspected.
 */
package com.gallanor.avocado.lib.wlan;

class SendSuccessListener implements com.gallanor.laser.Response.Listener<Boolean> {

    final ProgressListener progressListener;

    SendSuccessListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onResponse(Boolean aBoolean) {
        progressListener.onFinished(true, null);
    }
}
