// Stand-in for net.bither.util.NativeUtil (bither ImageCompress, libjpeg over JNI; not served):
// the same JPEG re-encode done with Bitmap.compress.
package net.bither.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {
    private static final int DEFAULT_QUALITY = 95;
    /** Longest side a decoded bitmap may keep; bigger files are sub-sampled. */
    private static final int MAX_SIDE = 4096;

    /** Re-encodes the image file src as a JPEG at dst. */
    public static void compressBitmap(String src, String dst) {
        Bitmap bitmap = getBitmapFromFile(src);
        if (bitmap != null) {
            compressBitmap(bitmap, dst);
        }
    }

    public static void compressBitmap(Bitmap bit, String fileName) {
        compressBitmap(bit, fileName, false);
    }

    /** Writes bit as a JPEG at fileName; optimize asks libjpeg for Huffman optimisation (no effect here). */
    public static void compressBitmap(Bitmap bit, String fileName, boolean optimize) {
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            bit.compress(Bitmap.CompressFormat.JPEG, DEFAULT_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Decodes the file, halving its size while its longest side exceeds MAX_SIDE; null if unreadable. */
    public static Bitmap getBitmapFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
