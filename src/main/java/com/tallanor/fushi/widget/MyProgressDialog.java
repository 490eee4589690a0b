/*
 * A non-cancellable Dialog built in code from a spinner and a text line, created through
 * createDialog. The caller shows it, updates its text with setMessage, and must dismiss it, since
 * neither the back key nor an outside tap closes it.
 */
package com.tallanor.fushi.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A modal spinner with a message. */
public class MyProgressDialog extends Dialog {

    private final TextView message;

    private MyProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        // The text view is always added, even while empty, so setMessage can be called at any time
        // after creation.
        message = new TextView(context);
        layout.addView(message);
        setContentView(layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static MyProgressDialog createDialog(Context context) {
        return new MyProgressDialog(context);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
