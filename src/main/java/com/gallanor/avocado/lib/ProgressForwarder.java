/*
 * Adapter that hands upload progress and completion from PrinterCommands.sendFile to the caller's
 * SendFileListener, with every argument passed through unchanged.
 */
package com.gallanor.avocado.lib;

import com.gallanor.avocado.lib.wlan.ProgressListener;
import com.gallanor.laser.GallanorError;

class ProgressForwarder implements ProgressListener {

    final AvocadoManager owner;
    final SendFileListener listener;

    ProgressForwarder(AvocadoManager owner, SendFileListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onFinished(boolean success, GallanorError error) {
        listener.onFinished(success, error);
    }

    @Override
    public void onProgressChange(boolean uploading, int enteredSize, GallanorError error) {
        listener.onProgressChange(uploading, enteredSize, error);
    }
}
