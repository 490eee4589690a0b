// Stand-in for com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase
// (xinlan image-edit library, not served): an ImageView showing its bitmap through a base matrix
// (fit to screen) and a user zoom.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {
    public enum DisplayType { NONE, FIT_TO_SCREEN }

    protected Bitmap mBitmap;
    protected DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;
    protected final Matrix mSuppMatrix = new Matrix();

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        mSuppMatrix.reset();
        super.setImageBitmap(bm);
        setImageMatrix(getImageViewMatrix());
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        mSuppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setImageMatrix(getImageViewMatrix());
    }

    /** Bitmap-to-view matrix: the fit (centred, whole bitmap in view) then the user zoom. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix();
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            float s = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
            if (mDisplayType == DisplayType.NONE) {
                s = Math.min(s, 1f);
            }
            m.setScale(s, s);
            m.postTranslate((getWidth() - mBitmap.getWidth() * s) / 2, (getHeight() - mBitmap.getHeight() * s) / 2);
        }
        m.postConcat(mSuppMatrix);
        return m;
    }

    /** The shown bitmap's rectangle in view coordinates (null without a bitmap). */
    public RectF getBitmapRect() {
        if (mBitmap == null) {
            return null;
        }
        RectF r = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        getImageViewMatrix().mapRect(r);
        return r;
    }

    /** The part of the view the bitmap covers. */
    public RectF getViewRect() {
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        RectF b = getBitmapRect();
        if (b != null && !r.intersect(b)) {
            r.setEmpty();
        }
        return r;
    }
}
