/*
 * Reports upload progress with the amount entered so far, then one final result.
 */
package com.gallanor.avocado.lib.wlan;

import com.gallanor.laser.GallanorError;

public interface ProgressListener {
    void onProgressChange(boolean uploading, int enteredSize, GallanorError error);

    void onFinished(boolean success, GallanorError error);
}
