// Stand-in for org.opencv.android.OpenCVLoader (OpenCV Android SDK, not served): loads the OpenCV
// natives of org.bytedeco:opencv for this machine; there is no OpenCV Manager to bind to.
package org.opencv.android;

import android.content.Context;

public class OpenCVLoader {

    /** Loads the bundled natives; false when they cannot be loaded. */
    public static boolean initDebug() {
        try {
            org.bytedeco.javacpp.Loader.load(org.bytedeco.opencv.opencv_java.class);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** No OpenCV Manager is installed: reports that and returns false. */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        callback.onManagerConnected(LoaderCallbackInterface.INCOMPATIBLE_MANAGER_VERSION);
        return false;
    }
}
