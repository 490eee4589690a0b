/*
 * Turns a photo file into a print-ready bitmap, and also provides the watermark geometry and the
 * file-writing helpers that go with it. creatStandardImage loads the file and, based on type,
 * centres it on a 1200x1800 or 1800x1200 canvas, rescales it with OpenCV first, places it at a
 * fixed offset, or recompresses it through a cache folder. It then stamps watermark text when
 * asked. calculateWaterCoordinate and calculateWaterScale use the same mWidth/mHeight pair to
 * locate a centred 2:3 frame inside a bitmap. The other methods write processed copies into app
 * folders, and most failures show a toast and return null.
 */
package com.tallanor.fushi.print.gallanor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.ffaipii.ffaipiiUtil;
import com.tallanor.fushi.opencv.OpencvConvert;
import com.tallanor.fushi.utils.CalcPositionUtil;
import com.tallanor.fushi.utils.ImageUtils;
import com.tallanor.fushi.utils.ToastUtil;
import com.tallanor.fushi.utils.WaterMaskUtil;
import com.evreza.utility.FileUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PsImagePrepress {
    private static String TAG = "ImagePrepress";
    /**
     * Portrait print size in pixels; landscape images swap the pair, so they go on an 1800x1200
     * canvas.
     */
    private static int mWidth = 1200, mHeight = 1800;

    public static Bitmap creatStandardImage(Activity context, String path, String waterMaskText, boolean isWaterMask, int type) throws IOException {
        // The "cache" suffix is appended straight onto the print path. Types 3 and others write
        // their intermediate copies here under the source file's name, and a failed mkdirs aborts
        // with null before any decoding.
        String cacheFilePath = AppFileManager.getInstance().getPrintFilePath(context) + "cache";
        File file1 = new File(cacheFilePath);
        if (!file1.exists()) {
            if (!file1.mkdirs()) {
                return null;
            }
        }
        Bitmap startBitmap = null;
        if (type == 1) {
            startBitmap = ImageUtils.getBitmapByFile(new File(path));
            if (startBitmap == null) {
                Toast.makeText(context, R.string.toast31, Toast.LENGTH_SHORT).show();
                return null;
            }
            // Wider-than-tall images are centred on the swapped canvas. For 1600x1000 the offsets
            // are (1800-1600)/2=100 and (1200-1000)/2=100. The division is integer before widening
            // to float, so 1199 wide gives 300, not 300.5.
            if (startBitmap.getWidth() > startBitmap.getHeight()) {
                float width = (mHeight - startBitmap.getWidth()) / 2;
                float height = (mWidth - startBitmap.getHeight()) / 2;
                startBitmap = ImageUtils.combineTwoBitmap(mHeight, mWidth, width, height, startBitmap);
            } else {
                // Portrait and square images use the upright canvas; 1000x1500 gets offsets
                // (1200-1000)/2=100 and (1800-1500)/2=150.
                float width = (mWidth - startBitmap.getWidth()) / 2;
                float height = (mHeight - startBitmap.getHeight()) / 2;
                startBitmap = ImageUtils.combineTwoBitmap(mWidth, mHeight, width, height, startBitmap);
            }
        } else if (type == 2) {
            startBitmap = ImageUtils.getBitmapByFile(new File(path));
            if (startBitmap == null) {
                Toast.makeText(context, R.string.toast31, Toast.LENGTH_SHORT).show();
                return null;
            }
        } else if (type == 3) {
            // The rescaled copy keeps the source file name but lives in the cache folder.
            String webpToJpgPath = cacheFilePath + File.separator + path.substring(path.lastIndexOf("/") + 1);
            double scale = OpencvConvert.uniformScaleForAll(path, webpToJpgPath, mWidth, mHeight);
            // A negative scale shows toast30 and logs, and a zero only logs; in both cases path
            // stays the original. Only a positive scale switches to the converted copy.
            if (scale < 0) {
                Toast.makeText(context, R.string.toast30, Toast.LENGTH_SHORT).show();
                Log.d(TAG, "uniformScale failed, path is " + path);
            } else if (scale == 0) {
                Log.d(TAG, "uniformScale didnot need, path is " + path);
            } else {
                path = webpToJpgPath;
            }
            startBitmap = ImageUtils.getBitmapByFile(new File(path));
            if (startBitmap == null) {
                Toast.makeText(context, R.string.toast31, Toast.LENGTH_SHORT).show();
                return null;
            }
            if (startBitmap.getWidth() > startBitmap.getHeight()) {
                float width = (mHeight - startBitmap.getWidth()) / 2;
                float height = (mWidth - startBitmap.getHeight()) / 2;
                startBitmap = ImageUtils.combineTwoBitmap(mHeight, mWidth, width, height, startBitmap);
            } else {
                float width = (mWidth - startBitmap.getWidth()) / 2;
                float height = (mHeight - startBitmap.getHeight()) / 2;
                startBitmap = ImageUtils.combineTwoBitmap(mWidth, mHeight, width, height, startBitmap);
            }
        } else if(type == 11) {
            // Type 11 skips centring: it passes 1240 then 1860 in the canvas slots that receive
            // 1800 then 1200 for a landscape type-1 image, and places the picture at offset (25,
            // 20).
            startBitmap = ImageUtils.getBitmapByFile(new File(path));
            int w = 1860;
            int h = 1240;
            float x = 25;
            float y = 20;
            startBitmap = ImageUtils.combineTwoBitmap(h, w, x, y, startBitmap);
        } else {
            // Remaining types decode the file and recompress it with this package's ImageUtils,
            // not the imported one, with a limit argument of 5*1024. They then decode the
            // recompressed file from the cache path.
            Bitmap bitmap = ImageUtils.getBitmapByFile(new File(path));
            String filePath = cacheFilePath + File.separator + path.substring(path.lastIndexOf("/") + 1);
            com.tallanor.fushi.print.gallanor.ImageUtils.compressAndGenImage(bitmap, filePath, 5 * 1024);
            startBitmap = ImageUtils.getBitmapByFile(new File(filePath));
        }
        WaterMaskUtil waterMaskUtil = WaterMaskUtil.getInstance(context);
        // The watermark is applied only when the flag is set and the text is non-null and
        // non-empty; otherwise the bitmap from the branch above is returned as is.
        if (isWaterMask && waterMaskText != null && !waterMaskText.equals("")) {
            startBitmap = waterMaskUtil.getWaterMaskBitmapData3(context, startBitmap, waterMaskText);
        }
        return startBitmap;
    }
    /***
     * 计算合适的坐标
     */
    public static int[] calculateWaterCoordinate(Bitmap bitmap) {
        // A centred frame with height:width 1.5 is fitted into the bitmap, each edge gets a 30 px
        // inset, and 50 more is added to both. For 1000x2000, 2.0 > 1.5, so top =
        // (2000-1000*1.5)/2+30 = 280, left = 30, and the result is {80, 330}.
        int bhe = bitmap.getHeight();
        int bwi = bitmap.getWidth();
        double needRation = mHeight / (mWidth * 1.0);
        int left = 30, top = 30;
        if (bhe >= bwi) {
            if (bhe / (bwi * 1.0) > needRation) {
                top = (int) ((bhe - bwi * needRation) / 2 + 30);
            } else {
                left = (int)((bwi - bhe / needRation) / 2) + 30;
            }
        } else {
            // Landscape bitmaps compare width:height against the same 1.5. For 3000x1000, left =
            // (3000-1500)/2+30 = 780 and top stays 30, giving {830, 80}.
            if ((bwi * 1.0)/bhe > needRation) {
                left = (int) ((bwi - bhe * needRation) / 2 + 30);
            } else {
                top = (int)((bhe - bwi / needRation) / 2 + 30);
            }
        }
        int[] result = new int[2];
        result[0] = left + 50;
        result[1] = top + 50;
        return result;
    }

    /***
     * 计算合适的缩放比例
     */
    public static double calculateWaterScale(Bitmap bitmap) {
        // The scale is the side that limits the fitted frame divided by the matching print side,
        // and it is 1 once that side exceeds it, so the result never goes above 1. For 600x1200
        // (ratio 2 > 1.5) it returns 600/1200 = 0.5; for 1800x600 landscape it returns 600/1200 =
        // 0.5.
        int bhe = bitmap.getHeight();
        int bwi = bitmap.getWidth();
        int needHeight = mHeight;
        int needWidth = mWidth;
        double needRation = needHeight / (needWidth * 1.0);
        if (bhe >= bwi) {
            if (bhe / (bwi * 1.0) > needRation) {
                if(bwi > needWidth) {
                    return 1;
                }
                return bwi / (needWidth * 1.0);
            } else {
                if (bhe > needHeight) {
                    return 1;
                }
                return bhe / (needHeight * 1.0);
            }
        } else {
            if ((bwi * 1.0)/bhe > needRation) {
                if (bhe > needWidth) {
                    return 1;
                }
                return bhe / (needWidth * 1.0);
            } else {
                if (bwi > needHeight) {
                    return 1;
                }
                return bwi / (needHeight * 1.0);
            }
        }
    }


    public static byte[] createByteImage(Context context, String path, String waterMaskText, boolean isWaterMask) {
        // A file that BitmapFactory cannot decode ends the method with null before anything is
        // written.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Height is checked against 1800 and width against 1200 regardless of orientation, so a
        // 1500x1000 landscape image is also passed to zoomProportionBitmap.
        if ((height > mHeight ) || (width > mWidth)) {
            bitmap = ImageUtils.zoomProportionBitmap(bitmap, 0);
        }
        // A null from convertScalcL shows toast30 and keeps the unconverted bitmap for saving.
        Bitmap tempBitmap = CalcPositionUtil.convertScalcL(bitmap);
        if (tempBitmap == null) {
            Toast.makeText(context, R.string.toast30, Toast.LENGTH_SHORT).show();
        } else {
            bitmap = tempBitmap;
        }
        // Output always goes to the fixed name test1end.jpg, creating the parent folder if it is
        // missing.
        String finalFilePath = AppFileManager.getInstance().getPrintFilePath(context) + File.separator + "test1end" + ".jpg";
        File finalFile = new File(finalFilePath);
        if(!finalFile.getParentFile().exists()) {
            finalFile.getParentFile().mkdirs();
        }
        FileUtility.SaveBitmap(finalFilePath, bitmap, Bitmap.CompressFormat.JPEG);
        WaterMaskUtil.getInstance(context);
        return null;
    }

    public static String createLocalBitmap(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding asks for 32-bit ARGB_8888 pixels; any exception while opening or decoding
        // returns null.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bitmap = null;
        try {
            InputStream is = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Here the converted bitmap, not the decoded one, is what gets saved, and a false from
        // SaveBitmap makes the method return null.
        Bitmap tempBitmap = CalcPositionUtil.convertScalcL(bitmap);
        if (tempBitmap == null) {
            Toast.makeText(context, R.string.toast30, Toast.LENGTH_SHORT).show();
        }
        File oldFile = new File(path);
        String name = oldFile.getName();
        // The output is named after the source file and appended directly to the print path.
        String finalFilePath = AppFileManager.getInstance().getPrintFilePath(context)  + name;
        boolean isSave = FileUtility.SaveBitmap(finalFilePath, tempBitmap, Bitmap.CompressFormat.JPEG);
        if (!isSave) {
            return null;
        }
        return finalFilePath;
    }

    public static String meijiImage(Activity context, String path) {
        // The enhancement library is initialised before every call so that enhanceImageExtend can
        // run.
        ffaipiiUtil.initialize(context);
        String topath = AppFileManager.getInstance().getBaseFilePath(context) + "I2";
        File file = new File(topath);
        if(!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        if (file.exists()) {
            // The output name is the part between the last '/' and the last '.' plus "_1.jpg", so
            // /a/photo.png becomes I2/photo_1.jpg. The path must contain a '.' after its last '/'.
            topath = topath + File.separator + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")) + "_1" + ".jpg";
            // Returns the new path on success; on failure it logs, toasts image_processing_failure
            // and returns null.
            boolean success = ffaipiiUtil.enhanceImageExtend(context, path, topath);
            if (!success) {
                Log.d("meijiImage", "file enhanceImageExtend failed," + success);
                ToastUtil.showToast(context, context.getString(R.string.image_processing_failure));
                return null;
            } else {
                return topath;
            }
        } else {
            ToastUtil.showToast(context, context.getString(R.string.image_processing_failure));
            Log.d("meijiImage", "file not find");
            return null;
        }
    }
}
