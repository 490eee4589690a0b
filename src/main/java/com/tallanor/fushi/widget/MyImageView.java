/*
 * Holds its own Matrix as the only record of where the image is placed. init switches to MATRIX
 * scaling; call it before addBitImage so the matrix takes effect. addBitImage fits and centres a
 * bitmap, and touch events pan with one finger and pinch-zoom with two by post-multiplying that
 * matrix, then calling the listener after each move. getImageMatrix hands out copies, so callers
 * can map view points to bitmap points without moving the image.
 */
package com.tallanor.fushi.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** A photo the user moves with one finger and zooms with two; each change is reported. */
public class MyImageView extends ImageView {

    public interface OnActionListener {
        void onAction();
    }

    private final Matrix matrix = new Matrix();
    private OnActionListener listener;
    /**
     * The previous finger position and the previous two-finger spacing; each move applies only the
     * change since them.
     */
    private float lastX, lastY, lastDist;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        setScaleType(ScaleType.MATRIX);
        matrix.reset();
        setImageMatrix(matrix);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /** Shows the bitmap fitted and centred in the view. */
    public void addBitImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
        matrix.reset();
        // Before layout the view is 0x0, so the bitmap keeps its natural size with an identity
        // matrix.
        if (getWidth() > 0 && getHeight() > 0) {
            // A 1000x500 bitmap in an 800x800 view gets s = min(0.8, 1.6) = 0.8, becomes 800x400,
            // and is shifted down by 200 to centre it.
            float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            matrix.postScale(s, s);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        }
        setImageMatrix(matrix);
    }

    /** A copy of the bitmap-to-view matrix. */
    @Override
    public Matrix getImageMatrix() {
        return new Matrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // DOWN must return true for the later MOVE events to arrive.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDist = distance(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger of the first two becomes the pan anchor, so the image does
                // not jump when one of two fingers lifts.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float dist = distance(event);
                    if (lastDist > 0 && dist > 0) {
                        // The ratio of spacings scales about the midpoint: fingers going from 200
                        // to 300 px apart scale by 1.5.
                        float s = dist / lastDist;
                        matrix.postScale(s, s, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    // The baseline is updated on every move, so zoom is applied step by step
                    // rather than from the start of the pinch.
                    lastDist = dist;
                } else {
                    // getX and getY read pointer 0, so a one-finger pan follows the first finger
                    // down.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                setImageMatrix(matrix);
                if (listener != null) {
                    listener.onAction();
                }
                return true;
            default:
                // Other actions, such as UP and CANCEL, are consumed without changing the matrix.
                return true;
        }
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }
}
