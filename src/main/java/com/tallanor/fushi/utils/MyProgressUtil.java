/*
 * Keeps at most one progress dialog in a static field. showProgress dismisses any current dialog,
 * then builds a spinner with an optional text and shows it as non-cancellable. hideProgress
 * dismisses it and drops the reference. The context must be able to host a dialog window, such as
 * an activity.
 */
package com.tallanor.fushi.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** One app-wide modal spinner with an optional message. */
public class MyProgressUtil {

    private static Dialog dialog;

    public static void showProgress(Context context) {
        showProgress(context, null);
    }

    public static void showProgress(Context context, String message) {
        // The old dialog is dismissed first, so a second show does not leave an earlier dialog on
        // screen with no reference left to close it.
        hideProgress();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels for the padding.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        // A null or empty message gives a spinner with no text.
        if (!StringUtil.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
        }
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        // Neither the back key nor outside taps close the dialog; only hideProgress does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void hideProgress() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The field is cleared even when the dialog is no longer showing, releasing its
            // context.
            dialog = null;
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
