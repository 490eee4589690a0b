/*
 * Builds TextObject items to place on an OperateView. The short form draws a round dark grey
 * control mark sized for the screen density and passes it to the full form. The full form takes
 * its position from a quadrant number or the given point, then wraps the result in a new
 * TextObject.
 */
package com.tallanor.fushi.operate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Creates the text items of an OperateView at a chosen spot. */
public class OperateUtils {
    /**
     * Used for the display density and handed to each TextObject.
     */
    private final Activity activity;

    public OperateUtils(Activity activity) {
        this.activity = activity;
    }

    /** With a new control mark; see the other form. */
    public TextObject getTextObject(String text, OperateView operateView, int quadrant, int x, int y, int align) {
        // The radius is 12 density-independent pixels, rounded: at density 2.0, r is 24 and the
        // mark is a 48 by 48 bitmap.
        int r = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        Bitmap mark = Bitmap.createBitmap(2 * r, 2 * r, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.DKGRAY);
        new Canvas(mark).drawCircle(r, r, r, p);
        return getTextObject(mark, text, operateView, quadrant, x, y, align);
    }

    /**
     * A text item centred at (x, y) for quadrant 0, at the centre of quadrant 1..4 (top-left,
     * top-right, bottom-left, bottom-right) of the view, or at its centre for 5. Null without text
     * or view. align is applied by the caller (setTextAlign).
     */
    public TextObject getTextObject(Bitmap srcBm, String text, OperateView operateView, int quadrant, int x, int y, int align) {
        if (operateView == null || text == null || text.isEmpty()) {
            return null;
        }
        // Before the view is laid out both sizes are 0, so quadrants 1 to 5 all give (0, 0).
        int w = operateView.getWidth(), h = operateView.getHeight();
        switch (quadrant) {
            case 1: x = w / 4; y = h / 4; break;
            // For an 800 by 600 view, quadrant 2 gives x 600 and y 150; integer division rounds
            // down.
            case 2: x = w * 3 / 4; y = h / 4; break;
            case 3: x = w / 4; y = h * 3 / 4; break;
            case 4: x = w * 3 / 4; y = h * 3 / 4; break;
            case 5: x = w / 2; y = h / 2; break;
            // Any other quadrant keeps the caller's x and y.
            default: break;
        }
        return new TextObject(activity, srcBm, text, x, y);
    }
}
