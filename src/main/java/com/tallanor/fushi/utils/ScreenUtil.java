/*
 * A lazily created singleton that reports the display width and height in pixels from the
 * application context's display metrics, read on every call.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in pixels. */
public class ScreenUtil {

    private static ScreenUtil instance;
    private final Context context;

    private ScreenUtil(Context context) {
        // The application context is kept, so the static instance holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so that concurrent first calls create one instance. Contexts passed in later
     * calls are ignored.
     */
    public static synchronized ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int getWindowWidth() {
        return metrics().widthPixels;
    }

    public int getWindowHeight() {
        return metrics().heightPixels;
    }
}
