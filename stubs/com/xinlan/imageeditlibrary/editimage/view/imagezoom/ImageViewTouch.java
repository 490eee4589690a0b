// Stand-in for com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch (xinlan
// image-edit library, not served): pinch zoom (1x..4x) when zoom is allowed.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ImageViewTouch extends ImageViewTouchBase {
    private boolean mCanZoom = true;
    private float mZoom = 1f;
    private final ScaleGestureDetector mScaleDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float z = Math.max(1f, Math.min(4f, mZoom * d.getScaleFactor()));
                mSuppMatrix.postScale(z / mZoom, z / mZoom, d.getFocusX(), d.getFocusY());
                mZoom = z;
                setImageMatrix(getImageViewMatrix());
                return true;
            }
        });
    }

    public void setCanZoom(boolean canZoom) {
        mCanZoom = canZoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanZoom) {
            return super.onTouchEvent(event);
        }
        // Only pinch zoom is handled; unlike the library's ImageViewTouch, a drag never pans the
        // zoomed image and a double tap never zooms.
        mScaleDetector.onTouchEvent(event);
        return true;
    }
}
