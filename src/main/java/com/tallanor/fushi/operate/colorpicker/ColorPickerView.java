/*
 * The chosen colour lives only in mHsv. setColor converts into it silently, while every touch
 * updates it, repaints and reports the result. onDraw rebuilds its gradients from mHsv and the
 * current size on every frame, so nothing needs recomputing after a resize.
 */
package com.tallanor.fushi.operate.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * HSV picker: a saturation (left to right) / value (top to bottom) square for the current hue and
 * a hue bar on the right. Touches pick a colour and report it.
 */
public class ColorPickerView extends View {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * This starts as white: hue 0, saturation 0, value 1.
     */
    private final float[] mHsv = {0f, 0f, 1f};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangedListener mListener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    public void setColor(int color) {
        Color.colorToHSV(color, mHsv);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(mHsv);
    }

    private float barLeft() {
        // The hue bar starts at 85% of the width, and the square ends 10 px before it, leaving a
        // gap.
        return getWidth() * 0.85f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sq = barLeft() - 10, h = getHeight();
        // There are two layers: white to the pure hue from left to right, then transparent to
        // black from top to bottom on top of it, which darkens lower rows.
        mPaint.setShader(new LinearGradient(0, 0, sq, 0, Color.WHITE, Color.HSVToColor(new float[]{mHsv[0], 1f, 1f}), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, sq, h, mPaint);
        mPaint.setShader(new LinearGradient(0, 0, 0, h, 0x00000000, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, sq, h, mPaint);
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) {
            // Seven stops run from 0 to 360 degrees, so the bar begins and ends on the same hue.
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        mPaint.setShader(new LinearGradient(0, 0, 0, h, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(barLeft(), 0, getWidth(), h, mPaint);
        mPaint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only y is clamped to the view; x is limited below, through the saturation clamp.
        float x = event.getX(), y = Math.max(0, Math.min(getHeight(), event.getY()));
        if (x >= barLeft()) {
            // Hue follows y. With a height of 300, y = 150 gives 180, and y = 300 gives 360 % 360
            // = 0. Math.max guards a zero height.
            mHsv[0] = 360f * y / Math.max(1, getHeight()) % 360f;
        } else {
            // A touch in the gap between the square and the bar clamps to saturation 1.
            mHsv[1] = Math.max(0, Math.min(1, x / Math.max(1, barLeft() - 10)));
            mHsv[2] = 1f - y / Math.max(1, getHeight());
        }
        invalidate();
        if (mListener != null) {
            mListener.onColorChanged(getColor());
        }
        // Every event is consumed, so moves keep arriving during a drag.
        return true;
    }
}
