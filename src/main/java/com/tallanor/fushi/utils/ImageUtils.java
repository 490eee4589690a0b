/*
 * Loads and resizes bitmaps: decodes a file with power-of-two subsampling bounded by the screen,
 * decodes a file whole, places an image on a white canvas, and scales to an exact or bounded size.
 * getBitmap reads the file twice, first for its size and then for its pixels.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;

public class ImageUtils {

    /** Decodes a file, sampled down so that its longer side stays within twice the screen's. */
    public static Bitmap getBitmap(Context context, String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels. When the
        // file cannot be decoded they stay non-positive, so the loop below does not run.
        BitmapFactory.decodeFile(path, opts);
        // For example, a 1080x2340 screen gives max 4680.
        int max = 2 * Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        // The sample doubles while the longer side divided by it still exceeds max. A 12000-pixel
        // side goes 1, then 2 (6000 > 4680), then 4 (3000), so the sample is 4.
        while (max > 0 && Math.max(opts.outWidth, opts.outHeight) / sample > max) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        // The second pass decodes the pixels at that sample size, and returns null if the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(path, opts);
    }

    /** null when the file cannot be read as an image. */
    public static Bitmap getBitmapByFile(File file) {
        // canRead is false for a missing file, so such a file yields null without a decode
        // attempt.
        return file == null || !file.canRead() ? null : BitmapFactory.decodeFile(file.getPath());
    }

    /** Draws fg at (x, y) on a white w x h canvas. */
    public static Bitmap combineTwoBitmap(int w, int h, float x, float y, Bitmap fg) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so areas fg does not cover, and transparent parts of fg, end
        // up white.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(fg, x, y, null);
        return bitmap;
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        // The bitmap is scaled to exactly w x h, so its aspect ratio can change.
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** Shrinks keeping proportions so the longer side is at most maxSide (0: 1818, the print size). */
    public static Bitmap zoomProportionBitmap(Bitmap bitmap, int maxSide) {
        int limit = maxSide > 0 ? maxSide : 1818;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= limit) {
            // The same instance is returned when no shrinking is needed, so a caller that recycles
            // the result may be recycling its input.
            return bitmap;
        }
        // For example, 3636x2000 with limit 1818 gives scale 0.5, which produces 1818x1000.
        float scale = (float) limit / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
