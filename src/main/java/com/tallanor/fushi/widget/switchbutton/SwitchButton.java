/*
 * Draws an on/off switch as a rounded track with a white round thumb and asks for a default size
 * of 50x28 dp. Toggling is left to CompoundButton's click handling, and onDraw repaints from
 * isChecked() and isEnabled().
 */
package com.tallanor.fushi.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/** An on/off switch: a rounded track with a round thumb; a tap toggles it. */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, taps never reach performClick, which is where CompoundButton toggles the
        // checked state.
        setClickable(true);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default unless the parent's spec is exact or smaller; at density 2
        // the default is 100x56 px.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        track.set(0, 0, w, h);
        // The disabled colour takes precedence over the checked one, so a disabled switch looks
        // the same on and off.
        paint.setColor(!isEnabled() ? Color.LTGRAY : isChecked() ? Color.rgb(76, 217, 100) : Color.rgb(200, 200, 200));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        // With r equal to half the height, the track ends are semicircles; the thumb is 2 px
        // smaller than r and is centred r from the left when off and r from the right when on.
        canvas.drawCircle(isChecked() ? w - r : r, r, r - 2, paint);
    }
}
