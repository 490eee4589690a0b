// Stand-in for org.opencv.android.LoaderCallbackInterface (OpenCV Android SDK, not served).
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int INCOMPATIBLE_MANAGER_VERSION = 4;

    void onManagerConnected(int status);
}
