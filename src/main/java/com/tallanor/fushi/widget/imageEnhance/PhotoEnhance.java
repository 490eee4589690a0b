/*
 * Stores three settings and draws the unchanged source through one ColorMatrix built from them, so
 * repeated adjustments never compound on an already processed image. The matrix applies saturation
 * first, then adds brightness, then scales contrast about 128.
 */
package com.tallanor.fushi.widget.imageEnhance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Saturation, brightness and contrast of one source bitmap. Each setter takes a seek-bar value of
 * 0..256 with 128 neutral; handleImage applies all three current values to the source.
 */
public class PhotoEnhance {
    public static final int Enhance_Saturation = 0;
    public static final int Enhance_Brightness = 1;
    public static final int Enhance_Contrast = 2;

    private final Bitmap mBitmap;
    private float saturationNum = 1.0f;
    private float brightNum = 0.0f;
    private float contrastNum = 1.0f;

    public PhotoEnhance(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /** 0 grey, 128 unchanged, 256 double saturation. */
    public void setSaturation(int saturationNum) {
        // 64 gives 0.5 (half saturation) and 256 gives 2.0.
        this.saturationNum = saturationNum / 128f;
    }

    /** Added to each channel: -128..128. */
    public void setBrightness(int brightNum) {
        // 200 adds +72 to each RGB channel.
        this.brightNum = brightNum - 128;
    }

    /** Contrast factor 0.5..1.5 about mid grey. */
    public void setContrast(int contrastNum) {
        // 0 gives 0.5, 128 gives 1.0 and 256 gives 1.5.
        this.contrastNum = (contrastNum / 2f + 64) / 128f;
    }

    /** A new bitmap: the source with the current saturation, brightness and contrast (type names the one just changed). */
    public Bitmap handleImage(int type) {
        ColorMatrix all = new ColorMatrix();
        all.setSaturation(saturationNum);
        float b = brightNum;
        // postConcat runs this after saturation, so the offset is added to the already saturated
        // channels in 0..255 units. The alpha row is left as identity.
        all.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, b, 0, 1, 0, 0, b, 0, 0, 1, 0, b, 0, 0, 0, 1, 0}));
        // t = 128(1 - c) keeps 128 fixed. With c = 1.5, t = -64, so 128 maps to 128 and 200 maps
        // to 236.
        float c = contrastNum, t = 128 * (1 - c);
        all.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0}));
        // A new ARGB_8888 bitmap is built on each call; the caller owns it and mSource is only
        // read.
        Bitmap out = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(all));
        new Canvas(out).drawBitmap(mBitmap, 0, 0, paint);
        return out;
    }
}
