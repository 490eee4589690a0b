/*
 * Bitmap helpers: draw a laid-out view into a bitmap, crop to a rectangle, scale by a factor, and
 * stretch one bitmap over a copy of another.
 */
package com.tallanor.fushi.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class BitmapBmpUtil {

    /** What the view draws, at its size. */
    public static Bitmap getBitmapByView(View view) {
        // The view must already be measured and laid out, because createBitmap throws when the
        // width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The part of bitmap inside rect, clamped to the bitmap. */
    public static Bitmap getBitmapByArea(Bitmap bitmap, RectF rect) {
        // Each edge is rounded and then clamped to the bitmap. For example, rect (-3.4, 10.6,
        // 500.2, 90) on a 400x80 bitmap gives left 0, top 11, right 400, bottom 80.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int right = Math.min(bitmap.getWidth(), Math.round(rect.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(rect.bottom));
        // Width and height are floored at 1 because createBitmap rejects zero sizes, so a rect
        // that collapses after clamping still yields a one-pixel crop.
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    public static Bitmap zoomBitmapByScale(Bitmap bitmap, float scale) {
        // A 1000x600 bitmap at scale 0.3 becomes 300x180, with filtering on. The 1-pixel floor
        // keeps very small scales from reaching zero.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** over stretched across a copy of base; null if either is missing or recycled. */
    public static Bitmap mergeBitmap(Bitmap base, Bitmap over) {
        if (base == null || base.isRecycled() || over == null || over.isRecycled()) {
            return null;
        }
        // Drawing goes onto a mutable ARGB_8888 copy, so base keeps its pixels. The whole of over
        // is mapped onto the whole of base and is stretched if the aspect ratios differ.
        Bitmap bmp = base.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(bmp).drawBitmap(over, new Rect(0, 0, over.getWidth(), over.getHeight()),
                new Rect(0, 0, base.getWidth(), base.getHeight()), null);
        return bmp;
    }
}
