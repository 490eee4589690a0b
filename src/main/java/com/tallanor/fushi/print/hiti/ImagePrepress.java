/*
 * Prepares photo files for printing and watermarking. creatStandardImage selects a path by
 * imgType. Types 1 and 3 and any other value center the decoded photo on an 1818x1280 or 1280x1818
 * canvas chosen by orientation, while type 2 uses the decoded bitmap as it is. Type 3 and the
 * fallback branch first write an OpenCV uniform scale into a cache file. The result is then
 * encoded to bytes, with a watermark added when one is requested. The two calculate methods size
 * and place a watermark from the image's aspect against mHeight/mWidth. createByteImage and
 * createLocalBitmap rescale through CalcPositionUtil and save JPEGs, and meijiImage writes an
 * FFAIPII-enhanced copy into an "I2" folder.
 */
package com.tallanor.fushi.print.hiti;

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

public class ImagePrepress {

    private static String TAG = "ImagePrepress";


    /**
     * mWidth and mHeight are the reference dimensions; their ratio r = 1818/1212 = 1.5 drives both
     * watermark calculations and createByteImage's size check.
     */
    private static int mWidth = 1212;

    private static int mHeight = 1818;

	/**生成适合打印机的标准图片
	* @param activity
	* @param
	*            srcPicPath 源图片的路径
	*
	* @param isAddWaterMark
	*            是否加水印
	*
	* @return byte[]
	*/
    public static byte[] creatStandardImage(Activity activity, String srcPicPath, String waterMark, boolean isAddWaterMark, int imgType) {

        // The cache folder must exist before the uniform-scale branches write into it, so failure
        // to create it returns null for every imgType.
        String mExternalCachePath = AppFileManager.getInstance().getPrintFilePath(activity) + "cache";
        File file = new File(mExternalCachePath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }

        String imgPath;

        Bitmap rotImg,blankBitmap = null;

        //四边框
        if (imgType == 1) {
            rotImg = ImageUtils.getBitmapByFile(new File(srcPicPath));
            if (rotImg == null) {
                Toast.makeText(activity, R.string.toast31, Toast.LENGTH_SHORT).show();
                return null;
            }
            // Canvas orientation follows the photo, and the offsets center it: a 1600x1000 photo
            // lands at ((1818-1600)/2, (1280-1000)/2) = (109, 140).
            if(rotImg.getWidth() > rotImg.getHeight())
                blankBitmap = ImageUtils.combineTwoBitmap(1818, 1280, (1818 - rotImg.getWidth())/2, (1280 - rotImg.getHeight())/2, rotImg);
            else
                blankBitmap = ImageUtils.combineTwoBitmap(1280, 1818, (1280 - rotImg.getWidth())/2, (1818 - rotImg.getHeight())/2, rotImg);
        }

        //无边框
        else if (imgType == 2) {
            rotImg = ImageUtils.getBitmapByFile(new File(srcPicPath));
            if (rotImg == null) {
                Toast.makeText(activity, R.string.toast31, Toast.LENGTH_SHORT).show();
                return null;
            }
            blankBitmap = rotImg;
        }

        //标准图
        else if(imgType == 3) {
            // The scaled copy keeps the source file name inside the cache folder, so repeated
            // calls for the same name overwrite it.
            imgPath = mExternalCachePath + File.separator
                    + srcPicPath.substring(srcPicPath.lastIndexOf("/") + 1);
            // A negative result means scaling failed and a zero result means none was needed; both
            // fall back to the source file, while a positive result reads the scaled copy at
            // imgPath.
            double resultX = OpencvConvert.uniformScaleForAll(srcPicPath, imgPath);
            if(resultX < 0)
            {
                Toast.makeText(activity, R.string.toast30, Toast.LENGTH_SHORT).show();
                Log.d(TAG,"uniformScale failed, path is " + srcPicPath);
                imgPath = srcPicPath;
            }
            else if(resultX == 0)
            {
                Log.d(TAG,"uniformScale didnot need, path is " + srcPicPath);
                imgPath = srcPicPath;
            }

            rotImg = ImageUtils.getBitmapByFile(new File(imgPath));
            if (rotImg == null) {
                Toast.makeText(activity, R.string.toast31, Toast.LENGTH_SHORT).show();
                return null;
            }
            if(rotImg.getWidth() > rotImg.getHeight())
                blankBitmap = ImageUtils.combineTwoBitmap(1818, 1280, (1818 - rotImg.getWidth())/2, (1280 - rotImg.getHeight())/2, rotImg);
            else
                blankBitmap = ImageUtils.combineTwoBitmap(1280, 1818, (1280 - rotImg.getWidth())/2, (1818 - rotImg.getHeight())/2, rotImg);
        }

        //海报打印
        else {
            imgPath = mExternalCachePath + File.separator
                    + srcPicPath.substring(srcPicPath.lastIndexOf("/") + 1);
            // Same fallback rules as the type 3 branch, but scaling uses uniformScaleForStandard.
            double resultX = OpencvConvert.uniformScaleForStandard(srcPicPath, imgPath);
            if(resultX < 0)
            {
                Toast.makeText(activity, R.string.toast30, Toast.LENGTH_SHORT).show();
                Log.d(TAG,"uniformScale failed, path is " + srcPicPath);
                imgPath = srcPicPath;
            }
            else if(resultX == 0)
            {
                Log.d(TAG,"uniformScale didnot need, path is " + srcPicPath);
                imgPath = srcPicPath;
            }

            rotImg = ImageUtils.getBitmapByFile(new File(imgPath));
            if (rotImg == null) {
                Toast.makeText(activity, R.string.toast31, Toast.LENGTH_SHORT).show();
                return null;
            }
            if(rotImg.getWidth() > rotImg.getHeight())
                blankBitmap = ImageUtils.combineTwoBitmap(1818, 1280, (1818 - rotImg.getWidth())/2, (1280 - rotImg.getHeight())/2, rotImg);
            else
                blankBitmap = ImageUtils.combineTwoBitmap(1280, 1818, (1280 - rotImg.getWidth())/2, (1818 - rotImg.getHeight())/2, rotImg);
        }

        WaterMaskUtil waterMaskUtil = WaterMaskUtil.getInstance(activity);
        // The watermark is skipped when it is disabled, null or empty, and the canvas is then
        // encoded directly.
        if (!isAddWaterMark || waterMark == null || waterMark.equals("")){
            byte[] desc = waterMaskUtil.Bitmap2Bytes(blankBitmap);
            return desc;
        }
        else{
            byte[] desc = waterMaskUtil.getWaterMaskBitmapData(activity,
                    blankBitmap, waterMark);
            return desc;
        }
    }

    /**
     * Finds the offset of the largest centered region of aspect r inside the image, adds a 30 px
     * margin, then 50 more. For 2000x1000 the ratio 2 exceeds 1.5, so xm = (2000 - 1500)/2 + 30 =
     * 280 and ym stays 30, giving {330, 80}. For 1800x1500, ym = (1500 - 1200)/2 + 30 = 180,
     * giving {80, 230}.
     */
    public static int[] calculateWaterCoordinate(Bitmap rotImg) {
        int h = rotImg.getHeight();
        int w = rotImg.getWidth();
        double r = ((double) mHeight / mWidth);
        int xm = 30, ym = 30;
        if (h < w) {
            if (((double) w / (double) h) > r) {
                xm = (int) (((double) w - (double) h * r) / 2) + 30;
            } else {
                ym = (int) (((double) h - (double) w / r) / 2) + 30;
            }
        } else {
            if (((double) h / (double) w) > r) {
                ym = (int) (((double) h - (double) w * r) / 2 + 30);
            } else {
                xm = (int) (((double) w - (double) h / r) / 2) + 30;
            }
        }

        xm = xm + 50;
        ym = ym + 50;

        return new int[]{xm, ym};
    }

    /**
     * Scales against the same centered region of aspect r: its short side is compared with mWidth
     * and its long side with mHeight. Any side larger than the reference is capped at 1. For
     * 2000x1000 the region height 1000 gives 1000/1212 ≈ 0.83. Every branch assigns scale, so the
     * initial 0 is never returned for a decodable bitmap.
     */
    public static double calculateWaterScale(Bitmap rotImg) {
        double scale = 0;
        int h = rotImg.getHeight();
        int w = rotImg.getWidth();
        int _mHeight = mHeight;
        int _mWidth = mWidth;

        double r = ((double) _mHeight / _mWidth);
        if (h < w) {
            if (((double) w / (double) h) > r) {
                if (h > _mWidth)
                    scale = 1;
                else
                    scale = (double) h / (double) _mWidth;
            } else {
                if (w > _mHeight)
                    scale = 1;
                else
                    scale = (double) w / (double) _mHeight;
            }
        } else {
            if (((double) h / (double) w) > r) {
                if (w > _mWidth)
                    scale = 1;
                else
                    scale = (double) w / (double) _mWidth;
            } else {
                if (h > _mHeight)
                    scale = 1;
                else
                    scale = (double) h / (double) _mHeight;
            }
        }
        return scale;
    }

    public static byte[] createByteImage(Context context, String currentPhotoPath, String waterLabel, boolean isAddWaterMark) {

        byte[] myByte = null;
        // An undecodable file returns null with no toast.
        Bitmap rotImg = BitmapFactory.decodeFile(currentPhotoPath);
        if (rotImg == null) {
            return null;
        }
        int h = rotImg.getHeight();
        int w = rotImg.getWidth();
        int _mHeight = mHeight;
        int _mWidth = mWidth;

        // Shrinking runs when the height exceeds 1818 or the width exceeds 1212, so a landscape
        // photo wider than 1212 is also shrunk.
        if (h > _mHeight || w > _mWidth) {
            rotImg = ImageUtils.zoomProportionBitmap(rotImg, 0);
        }

        Bitmap scaledImg = CalcPositionUtil.convertScalcL(rotImg);

        // If scaling returns null, the toast is shown and the decoded bitmap is saved unpadded.
        if (scaledImg == null) {
            Toast.makeText(context, R.string.toast30, Toast.LENGTH_SHORT).show();
        } else {
            rotImg = scaledImg;
        }

        // The fixed name test1end.jpg means each call replaces the previous output.
        String mExternalCachePath = AppFileManager.getInstance().getPrintFilePath(context) + File.separator + "test1end.jpg";
        File file = new File(mExternalCachePath).getParentFile();
        if (!file.exists()) {
            file.mkdirs();
        }

        FileUtility.SaveBitmap(mExternalCachePath, rotImg, Bitmap.CompressFormat.JPEG);

        WaterMaskUtil waterMaskUtil = WaterMaskUtil.getInstance(context);

        return myByte;
    }

    public static String createLocalBitmap(Context context , String currentPhotoPath)
    {
        String photoFileName;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888; // 默认值就是这个，哈哈
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap rotImg;
        // A missing file throws from the FileInputStream constructor and ends in a null return.
        try {
            rotImg = BitmapFactory.decodeStream(new FileInputStream(currentPhotoPath), null, options);
        }catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        // A null result only shows a toast here; the path returned below then depends on
        // SaveBitmap's outcome.
        rotImg = CalcPositionUtil.convertScalcL(rotImg);

        if (rotImg == null) {
            Toast.makeText(context,R.string.toast30, Toast.LENGTH_SHORT).show();
        }

        File temp = new File(currentPhotoPath);
        String tmpFileName = temp.getName();

        // The source file name is appended directly to the print file path, with no separator
        // added.
        String mExternalCachePath = AppFileManager.getInstance().getPrintFilePath(context) + tmpFileName;
        // The saved path is returned only when SaveBitmap reports success; otherwise the result is
        // null.
        if(FileUtility.SaveBitmap(mExternalCachePath, rotImg, Bitmap.CompressFormat.JPEG))
            photoFileName = mExternalCachePath;
        else
            return null;

        return photoFileName;
    }

    /**
     * 美肌
     *
     * @param activity
     */
    public static String meijiImage(Activity activity, String srcImgPath) {

        // The library is initialized before every enhancement call.
        ffaipiiUtil.initialize(activity);

        String outputPath = AppFileManager.getInstance().getBaseFilePath(activity) + "I2";
        File f = new File(outputPath);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                return null;
            }
        }

        // 如果保存图片的路径存在，则进行美肌操作
        if (f.exists()) {
            // The output name is the source's base name plus "_1.jpg", so "/a/photo.png" becomes
            // "I2/photo_1.jpg". The source path needs a '.' after its last '/', or the substring
            // bounds are invalid.
            outputPath = outputPath + File.separator
                    + srcImgPath.substring(srcImgPath.lastIndexOf("/") + 1, srcImgPath.lastIndexOf(".")) + "_1.jpg";
            // 调用FFAIPII的美肌接口
            boolean flag = ffaipiiUtil.enhanceImageExtend(activity, srcImgPath, outputPath);
            // On failure a toast is shown and control falls through to the null return.
            if (flag) {
                return outputPath;
            } else {
                Log.d("meijiImage", "file enhanceImageExtend failed,return " + flag);
                ToastUtil.showToast(activity, activity.getString(R.string.image_processing_failure));
            }
        } else {
            ToastUtil.showToast(activity, activity.getString(R.string.image_processing_failure));
            Log.d("meijiImage", "file not find");
        }
        return null;
    }
}
