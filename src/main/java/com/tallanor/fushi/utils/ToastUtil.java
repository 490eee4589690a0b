/*
 * Shows short toasts by posting each one to a Handler bound to the main looper, so any thread may
 * call showToast.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts, always shown on the main thread (callers include worker threads). */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String text) {
        // The application context is captured, so a pending toast does not hold the caller's
        // activity.
        final Context app = context.getApplicationContext();
        HANDLER.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
