// Stand-in for com.xinlan.imageeditlibrary.editimage.view.CropImageView (xinlan image-edit
// library, not served): a crop frame over the image that keeps its ratio and can be dragged.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The crop frame in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    /**
     * Sets the area the frame may cover and the width/height ratio; ratio &lt; 0 (free) takes the
     * whole area, otherwise the largest centred frame of that ratio.
     */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mImageRect.set(imageRect);
        mCropRect.set(imageRect);
        if (ratio > 0) {
            if (imageRect.width() / imageRect.height() > ratio) {
                mCropRect.inset((imageRect.width() - imageRect.height() * ratio) / 2, 0);
            } else {
                mCropRect.inset(0, (imageRect.height() - imageRect.width() / ratio) / 2);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mCropRect.top, mPaint);
        canvas.drawRect(mImageRect.left, mCropRect.bottom, mImageRect.right, mImageRect.bottom, mPaint);
        canvas.drawRect(mImageRect.left, mCropRect.top, mCropRect.left, mCropRect.bottom, mPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, mImageRect.right, mCropRect.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mCropRect, mPaint);
    }

    /** Dragging moves the frame, kept inside the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, event.getX() - mLastX));
            float dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, event.getY() - mLastY));
            mCropRect.offset(dx, dy);
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
