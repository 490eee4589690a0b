/*
 * File send stages: creation with its JSON response, progress updates, then a final result; each
 * stage may carry a GallanorError.
 */
package com.gallanor.avocado.lib;

import com.gallanor.laser.GallanorError;

import org.json.JSONObject;

public interface SendFileListener {
    void onCreated(boolean success, JSONObject response, GallanorError error);

    void onProgressChange(boolean success, int progress, GallanorError error);

    void onFinished(boolean success, GallanorError error);
}
