/*
 * Resizes image files with OpenCV and computes scale factors against a short-side limit and a
 * long-side limit (1212 and 1818 by default). getScale keeps the larger of the two per-side
 * ratios, so dividing by it fits the image within both limits. getScaleForBig keeps the smaller
 * ratio, so one side reaches its limit while the other may exceed its own. The uniformScale file
 * methods read inPath, divide both sides by the chosen factor, and write outPath. They return 0
 * when the image already has the target size in either orientation, -1 on failure, and otherwise
 * the factor clamped to at least 1.
 */
package com.tallanor.fushi.opencv;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class OpencvConvert {

    /**
     * Divides both sides by the smaller of the two ratios, clamped to at least 1, so the image is
     * never enlarged and covers the target rather than fitting inside it. For example, 4000x3000
     * with a 1000x1000 target gives ratios 4 and 3, a scale of 3, and an output of about
     * 1333x1000. The method returns true only if imwrite succeeds.
     */
    public static boolean opencvResize(String inPath, String outPath, int outWidth, int outHeight) {
        try {
            Mat source = Imgcodecs.imread(inPath);
            Mat dest = new Mat();

            float widthScale = (float) source.width() / (float) outWidth;
            float heightScale = (float) source.height() / (float) outHeight;
            float scale = widthScale > heightScale ? heightScale : widthScale;
            // Ratios below 1 would enlarge the image; clamping to 1 keeps small images at their
            // original size.
            scale = scale <= 1.0f ? 1f : scale;

            org.opencv.imgproc.Imgproc.resize(
                    source,
                    dest,
                    new org.opencv.core.Size(source.width() / scale, source.height() / scale),
                    0.0,
                    0.0,
                    org.opencv.imgproc.Imgproc.INTER_LANCZOS4);

            if (!org.opencv.imgcodecs.Imgcodecs.imwrite(outPath, dest)) {
                return false;
            }
        } catch (java.lang.UnsatisfiedLinkError e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    //比例同步，按长宽中较小的缩放比例缩放
    public static double uniformScaleForStandard(String inPath, String outPath) {
        // Uses getScaleForBig, so the short side lands near 1212 or the long side near 1818,
        // whichever needs less shrinking. For example, 3000x4000 gives ratios of about 2.20
        // (4000/1818) and 2.48 (3000/1212); keeping 2.20 yields roughly 1364x1818. When the factor
        // is below 1, the image is still enlarged, but 1 is returned.
        try {
            Mat source = Imgcodecs.imread(inPath);
            if (source.width() == 1280 && source.height() == 1818 || source.width() == 1818 && source.height() == 1280)
                return 0;
            double scaleD = getScaleForBig(source.width(), source.height(), 1212, 1818);
            // Math.ceil already gives a whole number, so the later (int) cast changes nothing and
            // the new width is rounded up.
            double inWidth = Math.ceil(source.width() / scaleD);
            inWidth = (int) inWidth;
            double inHeight = Math.ceil(source.height() / scaleD);
            inHeight = (int) inHeight;
            Size size = new Size(inWidth, inHeight);
            // Imgproc.resize reallocates dest to match the source type, so CV_8UC4 here does not
            // decide the output channels.
            Mat dest = new Mat(size, CvType.CV_8UC4);
            org.opencv.imgproc.Imgproc.resize(source, dest, size);
            if (!org.opencv.imgcodecs.Imgcodecs.imwrite(outPath, dest)) {
                return -1;
            }
            return scaleD < 1 ? 1 : scaleD;
        } catch (java.lang.UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    //比例同步，大图缩小为固定比例，小图放大为固定比例
    public static double uniformScaleForAll(String inPath, String outPath) {
        // Uses getScale, so large images shrink to fit within 1212x1818 and small ones are
        // enlarged toward it. For example, 600x800 gives ratios of about 0.44 and 0.50; keeping
        // 0.50 enlarges the image to roughly 1212x1616. Only Exception is caught, so an
        // UnsatisfiedLinkError propagates to the caller.
        try {
            Mat source = Imgcodecs.imread(inPath);
            if (source.width() == 1280 && source.height() == 1818 || source.width() == 1818 && source.height() == 1280)
                return 0;
            double scaleD = getScale(source.width(), source.height(), 1212, 1818);
            double inWidth = Math.ceil(source.width() / scaleD);
            inWidth = (int) inWidth;
            double inHeight = Math.ceil(source.height() / scaleD);
            inHeight = (int) inHeight;
            Size size = new Size(inWidth, inHeight);
            Mat dest = new Mat(size, CvType.CV_8UC4);
            org.opencv.imgproc.Imgproc.resize(source, dest, size);
            if (!org.opencv.imgcodecs.Imgcodecs.imwrite(outPath, dest)) {
                return -1;
            }
            return scaleD < 1 ? 1 : scaleD;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same as the two-argument version, but inWidthS is used as the short-side limit and inHeightS
     * as the long-side limit, and the early match accepts either orientation.
     */
    public static double uniformScaleForStandard(String inPath, String outPath, int inWidthS, int inHeightS) {
        try {
            Mat source = Imgcodecs.imread(inPath);
            if (source.width() == inWidthS && source.height() == inHeightS || source.width() == inHeightS && source.height() == inWidthS)
                return 0;
            double scaleD = getScaleForBig(source.width(), source.height(), inWidthS, inHeightS);
            double inWidth = Math.ceil(source.width() / scaleD);
            inWidth = (int) inWidth;
            double inHeight = Math.ceil(source.height() / scaleD);
            inHeight = (int) inHeight;
            Size size = new Size(inWidth, inHeight);
            Mat dest = new Mat(size, CvType.CV_8UC4);
            org.opencv.imgproc.Imgproc.resize(source, dest, size);
            if (!org.opencv.imgcodecs.Imgcodecs.imwrite(outPath, dest)) {
                return -1;
            }
            return scaleD < 1 ? 1 : scaleD;
        } catch (java.lang.UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same as the two-argument uniformScaleForAll with caller-given limits; UnsatisfiedLinkError
     * is likewise not caught here.
     */
    public static double uniformScaleForAll(String inPath, String outPath, int inWidthS, int inHeightS) {
        try {
            Mat source = Imgcodecs.imread(inPath);
            if (source.width() == inWidthS && source.height() == inHeightS || source.width() == inHeightS && source.height() == inWidthS)
                return 0;
            double scaleD = getScale(source.width(), source.height(), inWidthS, inHeightS);
            double inWidth = Math.ceil(source.width() / scaleD);
            inWidth = (int) inWidth;
            double inHeight = Math.ceil(source.height() / scaleD);
            inHeight = (int) inHeight;
            Size size = new Size(inWidth, inHeight);
            Mat dest = new Mat(size, CvType.CV_8UC4);
            org.opencv.imgproc.Imgproc.resize(source, dest, size);
            if (!org.opencv.imgcodecs.Imgcodecs.imwrite(outPath, dest)) {
                return -1;
            }
            return scaleD < 1 ? 1 : scaleD;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Scales both axes by 1/getScale with filtering. For example, 2424x3636 gives a factor of 2
     * and an output of 1212x1818. Returns null if an exception occurs.
     */
    public static Bitmap uniformScaleForAll(Bitmap img) {
        Bitmap resizeImg = null;
        try {
            float widthInv = 1 / getScale(img.getWidth(), img.getHeight());
            Matrix m = new Matrix();
            m.postScale(widthInv, widthInv);
            resizeImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resizeImg;
    }

    /**
     * 获取长宽中较大者的缩放比例（不用于判断比例）
     *
     * @param w 宽
     * @param h 高
     * @return 缩放比例（短边约束1212，长边约束1818）
     */
    public static float getScale(int w, int h) {
        // Treats the wider side as long only when w > h, so a square image takes the else branch.
        // For example, 4000x2000 gives 4000/1818 ≈ 2.2 and 2000/1212 ≈ 1.65, and 2.2 is kept.
        float f;
        if (w > h) {
            f = w / 1818f; //较长的边，压缩比例
            float f2 = h / 1212f;//较短的边，压缩比例
            if (f < f2)
                f = f2;
        } else {
            f = h / 1818f;
            float f2 = w / 1212f;
            if (f < f2)
                f = f2;
        }
        return f;
    }


    /**
     * 获取长宽中较大者的缩放比例（不用于判断比例）
     *
     * @param w 宽
     * @param h 高
     * @param smallLimit 短边约束
     * @param bigLimit 长边约束
     * @return 缩放比例
     */
    public static float getScale(int w, int h, float smallLimit, float bigLimit) {
        // Same comparison as getScale(w, h), with the divisors taken from the parameters; the
        // larger ratio wins.
        float f;
        if (w > h) {
            f = w / bigLimit; //较长的边，压缩比例
            float f2 = h / smallLimit;//较短的边，压缩比例
            if (f < f2)
                f = f2;
        } else {
            f = h / bigLimit;
            float f2 = w / smallLimit;
            if (f < f2)
                f = f2;
        }
        return f;
    }

    // 获取长宽中较小者的缩放比例（短边约束1212，长边约束1818）
    public static float getScaleForBig(int w, int h) {
        // Keeps the smaller ratio. For example, 4000x2000 gives 1.65, so dividing yields about
        // 2424x1212: the short side hits 1212 while the long side exceeds 1818.
        float f;
        if (w > h) {
            f = w / 1818f; //较长的边，压缩比例
            float f2 = h / 1212f;//较短的边，压缩比例
            if (f > f2)
                f = f2;
        } else {
            f = h / 1818f;
            float f2 = w / 1212f;
            if (f > f2)
                f = f2;
        }
        return f;
    }

    // 获取长宽中较小者的缩放比例
    public static float getScaleForBig(int w, int h, float smallLimit, float bigLimit) {
        // Same as getScaleForBig(w, h), with caller limits; the ratio needing less change is kept.
        float f;
        if (w > h) {
            f = w / bigLimit; //较长的边，压缩比例
            float f2 = h / smallLimit;//较短的边，压缩比例
            if (f > f2)
                f = f2;
        } else {
            f = h / bigLimit;
            float f2 = w / smallLimit;
            if (f > f2)
                f = f2;
        }
        return f;
    }
}
