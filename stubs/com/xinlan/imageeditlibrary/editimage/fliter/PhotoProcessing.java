// Stand-in for com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing (xinlan image-edit
// library, native filters; not served): the same nine filters as colour matrices.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class PhotoProcessing {

    /**
     * A new bitmap: 0 original, 1 soften, 2 black and white, 3 classical, 4 gorgeous, 5 red and
     * white, 6 grace, 7 movie, 8 memory.
     */
    public static Bitmap filterPhoto(Bitmap bitmap, int position) {
        ColorMatrix cm = new ColorMatrix();
        switch (position) {
            case 1: // soften: lower contrast, lifted
                cm.set(new float[]{0.85f, 0, 0, 0, 30, 0, 0.85f, 0, 0, 30, 0, 0, 0.85f, 0, 30, 0, 0, 0, 1, 0});
                break;
            case 2: // black and white
                cm.setSaturation(0);
                break;
            case 3: // classical: sepia
                cm.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 4: // gorgeous: rich colour and contrast
                cm.setSaturation(1.6f);
                cm.postConcat(contrast(1.15f));
                break;
            case 5: // red and white: grey with the red kept
                cm.set(new float[]{1, 0, 0, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 6: // grace: soft and rosy
                cm.setSaturation(0.8f);
                cm.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 20, 0, 1, 0, 0, 5, 0, 0, 1, 0, 15, 0, 0, 0, 1, 0}));
                break;
            case 7: // movie: cool shadows, strong contrast
                cm.set(contrast(1.3f));
                cm.postConcat(new ColorMatrix(new float[]{0.9f, 0, 0, 0, 0, 0, 1, 0, 0, 5, 0, 0, 1.1f, 0, 10, 0, 0, 0, 1, 0}));
                break;
            case 8: // memory: faded and yellowed
                cm.setSaturation(0.5f);
                cm.postConcat(new ColorMatrix(new float[]{0.9f, 0, 0, 0, 40, 0, 0.85f, 0, 0, 30, 0, 0, 0.7f, 0, 10, 0, 0, 0, 1, 0}));
                break;
            default:
                break;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    private static ColorMatrix contrast(float c) {
        float t = 128 * (1 - c);
        return new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
    }
}
