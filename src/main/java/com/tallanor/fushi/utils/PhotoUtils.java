/*
 * Rotates a bitmap about its centre with a matrix and filtering. Turns of 90 or 270 swap width and
 * height, and other angles grow the result to the rotated bounds.
 */
package com.tallanor.fushi.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PhotoUtils {

    /** The bitmap turned clockwise by degree. */
    public static Bitmap rotateImage(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
