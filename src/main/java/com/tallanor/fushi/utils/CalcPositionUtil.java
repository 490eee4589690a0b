/*
 * Provides bitmap layout helpers built on white canvases. calcPosition computes the top-left
 * corners of a grid of equal tiles centred in a rectangle, and mcalcBitmap stamps one bitmap at
 * those corners on a fixed 800 x 800 canvas. The convertScalc methods and convertScalcJ pad an
 * image with white until its sides reach 2:3 or a given height-to-width ratio. convertScalcL3
 * first scales the image to fit 1800 x 1200 and then centres it on a fixed canvas.
 * convertBeforePrint centre-crops to 2:3 instead of padding. Every new image is produced by
 * combineTwoBitmap, which draws the source unscaled at an offset on a fresh white ARGB_8888
 * bitmap.
 */
package com.tallanor.fushi.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;

public class CalcPositionUtil {

    // 计算按网格居中排列时每个图块左上角的坐标
    public static int[][] calcPosition(int reactW, int reactH, int diamenter, int diamenterH, int distance) {
        int colNums = 0; // 列数
        int rowNums = 0; // 行数
        // n tiles and n - 1 gaps fit when n * (size + gap) <= width + gap; example: width 100,
        // size 20, gap 10 gives 110 / 30 = 3 columns. A zero size-plus-gap throws
        // ArithmeticException.
        colNums = (reactW + distance) / (diamenter + distance);
        rowNums = (reactH + distance) /( diamenterH+distance);
        int xcenter = reactW / 2; // 中心点 x 坐标
        int ycenter = reactH / 2; // 中心点 y 坐标
        int[] xPoint = new int[colNums]; // 记录X坐标
        int[] yPoint = new int[rowNums]; // 记录Y坐标
        int halfCol = colNums / 2;// 中间列数
        int halfRow = rowNums / 2;//中间排数
        //计算X坐标
        if (colNums % 2 == 0) { // 为偶数
            for (int i = 0; i < colNums; i++) {
                if (i < halfCol) {
                    xPoint[i] = xcenter - distance / 2 - (halfCol - i) * diamenter - (halfCol - 1 - i) * distance;
                } else {
                    xPoint[i] = xcenter + distance / 2 + (i - halfCol) * diamenter + (i - halfCol) * distance;
                }
            }
        }else{
            // With an odd count the middle tile is centred on xcenter; example: width 100, size
            // 20, gap 10 gives 3 columns at x = 10, 40, 70, leaving a margin of 10 on each side.
            for (int i = 0; i < colNums; i++) {
                if (i == halfCol) {
                    xPoint[i] = xcenter - diamenter / 2;
                } else if (i < halfCol) {
                    xPoint[i] = xcenter - diamenter / 2 - (halfCol - i) * diamenter - (halfCol - i) * distance;
                } else {
                    xPoint[i] = xcenter + diamenter / 2 + (i - halfCol - 1) * diamenter + (i - halfCol) * distance;
                }
            }
        }
        //计算Y坐标
        if (rowNums % 2 == 0){
            for (int j = 0; j < rowNums ; j++) {
                if (j < halfRow) {
                    yPoint[j] = ycenter- distance / 2 - (halfRow - j) * diamenterH - (halfRow - 1 - j) * distance;
                } else {
                    yPoint[j] = ycenter + distance / 2 + (j - halfRow) * diamenterH+ (j - halfRow)*distance;
                }
            }
        }else{
            for (int j = 0; j < rowNums; j++) {
                if (j == halfRow){
                    yPoint[j]= ycenter-diamenterH/2;
                }else if (j < halfRow) {
                    yPoint[j]= ycenter - diamenterH / 2 - (halfRow - j) * diamenterH - (halfRow - j)*distance;
                } else {
                    yPoint[j]= ycenter + diamenterH/2 + (j -halfRow - 1) * diamenterH + (j -halfRow)*distance;
                }
            }
        }
        // Positions are stored row by row: index w * colNums + q puts each row's tiles together
        // from left to right. If either count is zero, the array is empty.
        int[][] postions = new int[colNums * rowNums][2];
        for (int q = 0; q < colNums; q++) {
            for (int w = 0; w < rowNums; w++) {
                int index = w * colNums + q;
                postions[index][0] = xPoint[q];
                postions[index][1] = yPoint[w];
            }
        }
        return postions;
    }


    /**
     * 按给定坐标把图片平铺到 800x800 的白色画布上
     */
    public static Bitmap mcalcBitmap(int[][] re, Bitmap sourceBitmap) {
        // The canvas is always 800 x 800 whatever rectangle the positions were computed for; parts
        // of tiles falling outside it are clipped.
        Bitmap bb = Bitmap.createBitmap(800, 800, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bb);
        canvas.drawColor(Color.WHITE);
        Log.i("jia", re.toString());
        for (int i = 0; i < re.length; i++) {
            canvas.drawBitmap(sourceBitmap, re[i][0], re[i][1], null);
        }
        return bb;
    }

    /**
     * 按 1.5 的比例补白边
     */
    public static Bitmap convertScalc(Bitmap sourceBitmap) {
        Bitmap bb = null;
        int sourceWidth = sourceBitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();
        int width, height;
        // Only a ratio that is exactly 1.5 in float returns the input object itself; every other
        // size gets a new padded bitmap.
        if ((float) sourceHeight / (float) sourceWidth == 1.5 || (float) sourceWidth / (float) sourceHeight == 1.5) {
            return sourceBitmap;
        } else {
            // Too tall or too wide adds width or height, and otherwise the short side grows. A
            // square falls into the landscape branch: 1000 x 1000 becomes 1502 x 1000 with the
            // image at x = 251.
            if (sourceHeight > sourceWidth) {
                if ((float) sourceHeight / (float) sourceWidth > 1.5) {
                    // The +2 widens the canvas a little beyond the 2:3 size.
                    width = (int) (sourceHeight / 1.5) + 2;
                    height = sourceHeight;
                    bb = combineTwoBitmap(width, height, (width - sourceWidth) / 2, 0, sourceBitmap);
                } else if ((float) sourceHeight / (float) sourceWidth < 1.5) {
                    width = sourceWidth;
                    height = (int) (sourceWidth * 1.5) + 2;
                    bb = combineTwoBitmap(width, height, 0, (height - sourceHeight) / 2, sourceBitmap);
                }

            } else {
                if ((float) sourceWidth / (float) sourceHeight > 1.5) {
                    width = sourceWidth;
                    height = (int) (sourceWidth / 1.5) + 2;
                    bb = combineTwoBitmap(width, height, 0, (height - sourceHeight) / 2, sourceBitmap);
                } else if ((float) sourceWidth / (float) sourceHeight < 1.5) {
                    width = (int) (sourceHeight * 1.5) + 2;
                    height = sourceHeight;
                    bb = combineTwoBitmap(width, height, (width - sourceWidth) / 2, 0, sourceBitmap);
                }

            }
            return bb;
        }


    }

    /**
     * 补白边使宽高比为 1.5
     */
    public static Bitmap convertScalcL(Bitmap sourceBitmap) {
        // Starting from the source means a float ratio of exactly 1.5 matches neither inner branch
        // and returns the input unchanged.
        Bitmap bb = sourceBitmap;
        int sourceWidth = sourceBitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();
        int width, height;
        if (sourceHeight / sourceWidth == 1.5 || sourceWidth / sourceHeight == 1.5) {
            return sourceBitmap;
        } else {
            // A square is padded to landscape: 1000 x 1000 becomes 1500 x 1000 with the image at x
            // = 250. Unlike convertScalc, no extra 2 pixels are added.
            if (sourceHeight == sourceWidth) {
                height = sourceHeight;
                width = (int) (height * 1.5);//横版的要求
                bb = combineTwoBitmap(width, height, (width - sourceWidth) / 2, 0, sourceBitmap);
            } else if (sourceHeight > sourceWidth) {
                if ((float) sourceHeight / (float) sourceWidth > 1.5) {
                    width = (int) (sourceHeight / 1.5);
                    height = sourceHeight;
                    bb = combineTwoBitmap(width, height, (width - sourceWidth) / 2, 0, sourceBitmap);
                } else if ((float) sourceHeight / (float) sourceWidth < 1.5) {
                    width = sourceWidth;
                    height = (int) (width * 1.5);
                    bb = combineTwoBitmap(width, height, 0, (height - sourceHeight) / 2, sourceBitmap);
                }
            } else {
                if ((float) sourceWidth / (float) sourceHeight > 1.5) {
                    width = sourceWidth;
                    height = (int) (width / 1.5);
                    bb = combineTwoBitmap(width, height, 0, (height - sourceHeight) / 2, sourceBitmap);
                } else if ((float) sourceWidth / (float) sourceHeight < 1.5) {
                    height = sourceHeight;
                    width = (int) (height * 1.5);
                    bb = combineTwoBitmap(width, height, (width - sourceWidth) / 2, 0, sourceBitmap);
                }
            }
            return bb;
        }

    }


    /**
     * 把图片居中放到指定大小的白色画布上，可水平偏移 moveX
     */
    public static Bitmap convertScalcL2(Bitmap sourceBitmap, int width, int height, int moveX) {
        int sourceWidth = sourceBitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();
        // The source is centred and then shifted by moveX. If it is larger than the canvas, the
        // offsets go negative and the overflow is clipped on each side.
        Bitmap bb = combineTwoBitmap(width, height, (width - sourceWidth) / 2 + moveX, (height - sourceHeight) / 2, sourceBitmap);
        return bb;
    }

    /**
     * 缩放到 1800x1200 以内后居中放到 1818x1212（或竖版 1212x1818）的画布上
     */
    public static Bitmap convertScalcL3(Bitmap sourceBitmap) {
        Bitmap bb = null;
        int sourceWidth = sourceBitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();
        int width, height;
        float realScale;
        // The smaller of the two scales keeps the whole image inside an 1800 x 1200 box turned to
        // the image's long side. Images smaller than the box are enlarged.
        if (sourceWidth > sourceHeight) {
            float realScaleX = 1800f / sourceWidth;
            float realScaleY = 1200f / sourceHeight;
            if (realScaleX > realScaleY) {
                realScale = realScaleY;
            } else {
                realScale = realScaleX;
            }
        } else {
            float realScaleX = 1800f / sourceHeight;
            float realScaleY = 1200f / sourceWidth;
            if (realScaleX > realScaleY) {
                realScale = realScaleY;
            } else {
                realScale = realScaleX;
            }
        }
        Matrix matrix = new Matrix();
        matrix.postScale(realScale, realScale);
        Bitmap smallBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
        // Example: 3000 x 1500 scales by 0.6 to 1800 x 900 and lands on 1818 x 1212 at (9, 156). A
        // square uses the portrait canvas: 1000 x 1000 scales to 1200 x 1200 at (6, 309).
        if (smallBitmap.getWidth() > smallBitmap.getHeight()) {
            width = 1818;
            height = 1212;
            bb = combineTwoBitmap(width, height, (width - smallBitmap.getWidth()) / 2, (height - smallBitmap.getHeight()) / 2, smallBitmap);
        } else {
            width = 1212;
            height = 1818;
            bb = combineTwoBitmap(width, height, (width - smallBitmap.getWidth()) / 2, (height - smallBitmap.getHeight()) / 2, smallBitmap);
        }
        return bb;
    }

    /**
     * 不裁切，补白边使高宽比为 radio
     */

    public static Bitmap convertScalcJ(Bitmap sourceBitmap, float radio) {
        Bitmap bb = null;
        int sourceWidth = sourceBitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();
        int width, height;
        // radio is height divided by width; example with radio 1.5: 1000 x 1000 is too wide, so it
        // gets height 1500 with the image at y = 250.
        float diffScale = (float) sourceHeight / (float) sourceWidth;
        if (diffScale == radio) {
            return sourceBitmap;
        } else if (diffScale < radio) {
            width = sourceWidth;
            height = (int) (width * radio);
            bb = combineTwoBitmap(width, height, 0, (height - sourceHeight) / 2, sourceBitmap);
        } else {
            height = sourceHeight;
            width = (int) (height / radio);
            bb = combineTwoBitmap(width, height, (width - sourceWidth) / 2, 0, sourceBitmap);
        }
        return bb;
    }

    /**
     * Each call allocates a new bitmap and leaves the source untouched; the foreground is drawn at
     * its own size, and anything past the canvas edge is clipped.
     */
    private static Bitmap combineTwoBitmap(int bgWidth, int bgHeight, int fgXOff, int fgYOff, Bitmap fBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(fBitmap, fgXOff, fgYOff, null);
        return bitmap;
    }

    public static Bitmap convertBeforePrint(Bitmap mBitmap) {
        int sourceWidth = mBitmap.getWidth();
        int sourceHeight = mBitmap.getHeight();
        // The exact check compares the int side with the double product, so only an exact 2:3 size
        // returns the input itself.
        if (sourceHeight == sourceWidth * 1.5 || sourceWidth == sourceHeight * 1.5) {
            return mBitmap;
        } else {
            // Each canvas here is no larger than the source, so the image is centre-cropped to 2:3
            // rather than padded. Example: 1000 x 1000 becomes 666 x 1000 with the image at x =
            // -167, trimming about 167 pixels from each side.
            if (sourceHeight == sourceWidth) {
                int height = sourceHeight;
                int width = (int) (height / 1.5);
                return convertScalcL2(mBitmap, width, height, 0);
            } else if (sourceHeight > sourceWidth) {
                if ((float) sourceHeight / (float) sourceWidth > 1.5) {
                    int width = sourceWidth;
                    int height = (int) (width * 1.5);
                    return convertScalcL2(mBitmap, width, height, 0);
                } else if ((float) sourceHeight / (float) sourceWidth < 1.5) {
                    int width = (int) (sourceHeight / 1.5);
                    int height = sourceHeight;
                    return convertScalcL2(mBitmap, width, height, 0);
                }
            } else {
                if ((float) sourceWidth / (float) sourceHeight > 1.5) {
                    int height = sourceHeight;
                    int width = (int) (height * 1.5);
                    return convertScalcL2(mBitmap, width, height, 0);
                } else if ((float) sourceWidth / (float) sourceHeight < 1.5) {
                    int width = sourceWidth;
                    int height = (int) (width / 1.5);
                    return convertScalcL2(mBitmap, width, height, 0);
                }
            }
        }
        // Any size that matched no branch is returned unchanged.
        return mBitmap;
    }
}
