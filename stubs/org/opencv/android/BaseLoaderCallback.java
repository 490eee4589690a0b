// Stand-in for org.opencv.android.BaseLoaderCallback (OpenCV Android SDK, not served).
package org.opencv.android;

import android.content.Context;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    protected Context mAppContext;

    public BaseLoaderCallback(Context context) {
        mAppContext = context;
    }

    /**
     * Empty here for every status; OpenCV's BaseLoaderCallback shows an error dialog for a failure
     * status such as INCOMPATIBLE_MANAGER_VERSION.
     */
    @Override
    public void onManagerConnected(int status) {
    }
}
