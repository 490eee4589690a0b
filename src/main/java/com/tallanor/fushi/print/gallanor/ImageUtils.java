/*
 * Static Android bitmap helpers that share no state: crop cuts a centred window to a target ratio,
 * scaleImage resizes through a matrix, save writes a full-quality JPEG into a directory, and
 * compressAndGenImage searches JPEG quality until the encoding fits a KB limit.
 * compressAndGenImage must call validateInputs first, which also creates the parent directory,
 * before writeToFile writes the chosen bytes. crop and scaleImage return the same input instance
 * when it already fits.
 */
package com.tallanor.fushi.print.gallanor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;

import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 图像处理工具类
 * <p>
 * 提供图像裁剪、缩放、保存和压缩功能
 * </p>
 */
public final class ImageUtils {

    private static final String TAG = "ImageUtils"; // 日志标签
    private static final String JPEG_EXTENSION = ".jpg"; // JPEG文件扩展名
    private static final int MAX_COMPRESSION_QUALITY = 100; // 最大压缩质量
    /**
     * Lower end of the quality search; the chosen quality can still end one below it when nothing
     * in range fits.
     */
    private static final int MIN_COMPRESSION_QUALITY = 20; // 最小压缩质量

    /**
     * Throwing here also blocks instances created through reflection.
     */
    private ImageUtils() {
        // 防止实例化
        throw new AssertionError("不允许创建ImageUtils实例！");
    }

    /**
     * 按指定宽高比裁剪图片
     *
     * @param bitmap       原始位图
     * @param aspectWidth  目标宽高比宽度（横向图片时作为高度）
     * @param aspectHeight 目标宽高比高度（横向图片时作为宽度）
     * @return 裁剪后的位图
     * @throws IllegalArgumentException 如果bitmap为null
     */
    public static Bitmap crop(Bitmap bitmap, int aspectWidth, int aspectHeight) {
        if (bitmap == null) {
            throw new IllegalArgumentException("位图不能为空");
        }

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        // 计算原始宽高比和目标宽高比的交叉乘积
        int widthTimesAspectHeight = originalWidth * aspectHeight;
        // Comparing cross products instead of divided ratios keeps the test in integer arithmetic
        // with no rounding.
        int heightTimesAspectWidth = originalHeight * aspectWidth;

        // 如果比例已经一致，直接返回原图
        if (widthTimesAspectHeight == heightTimesAspectWidth) {
            return bitmap;
        }

        // 处理竖向图片（高度大于宽度）
        if (originalHeight > originalWidth) {
            // Example: a 300x600 bitmap with 3:4 gives 1200 against 1800, so it is too tall;
            // newHeight is 1200/3 = 400 and yOffset is 100.
            if (heightTimesAspectWidth > widthTimesAspectHeight) {
                // 背景图太高了，按宽度裁剪
                int newHeight = widthTimesAspectHeight / aspectWidth;
                int yOffset = (originalHeight - newHeight) / 2;
                return Bitmap.createBitmap(bitmap, 0, yOffset, originalWidth, newHeight);
            } else {
                // 背景图太宽了，按高度裁剪
                int newWidth = heightTimesAspectWidth / aspectHeight;
                int xOffset = (originalWidth - newWidth) / 2;
                return Bitmap.createBitmap(bitmap, xOffset, 0, newWidth, originalHeight);
            }
        }

        // 处理横向图片（宽度大于等于高度），目标比例按旋转后的 aspectHeight:aspectWidth 计算
        int widthTimesAspectWidth = originalWidth * aspectWidth;
        int heightTimesAspectHeight = originalHeight * aspectHeight;

        // Example: 800x400 with 3:4 gives 2400 against 1600, so newWidth is 1600/3 = 533 and
        // xOffset is 133, giving about 4:3.
        if (widthTimesAspectWidth > heightTimesAspectHeight) {
            // 背景图太宽了，按高度裁剪
            int newWidth = heightTimesAspectHeight / aspectWidth;
            int xOffset = (originalWidth - newWidth) / 2;
            return Bitmap.createBitmap(bitmap, xOffset, 0, newWidth, originalHeight);
        } else {
            // 背景图太高了，按宽度裁剪
            int newHeight = widthTimesAspectWidth / aspectHeight;
            int yOffset = (originalHeight - newHeight) / 2;
            return Bitmap.createBitmap(bitmap, 0, yOffset, originalWidth, newHeight);
        }
    }

    /**
     * 保存位图到指定目录
     *
     * @param bitmap 要保存的位图
     * @param path   保存目录路径
     * @return 保存成功的文件路径，失败返回空字符串
     * @throws IllegalArgumentException 如果目录路径为空
     */
    public static String save(Bitmap bitmap, String path) {
        // Bad bitmaps return an empty string, while a bad path throws instead.
        if (bitmap == null || bitmap.isRecycled()) {
            Log.w(TAG, "尝试保存空位图或已回收的位图");
            return "";
        }

        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("目录路径不能为空");
        }

        File filePath = new File(path);
        if (!filePath.exists() && !filePath.mkdirs()) {
            Log.e(TAG, "创建目录失败: " + path);
            return "";
        }

        // 使用时间戳生成唯一文件名
        String fileName = System.currentTimeMillis() + JPEG_EXTENSION;
        File file = new File(filePath, fileName);

        try (FileOutputStream fos = new FileOutputStream(file)) { // 使用try-with-resources确保资源释放
            bitmap.compress(Bitmap.CompressFormat.JPEG, MAX_COMPRESSION_QUALITY, fos);
            Log.d(TAG, "位图已保存至 " + file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "保存位图时出错", e);
            return "";
        }
    }

    /**
     * 缩放图像到指定尺寸
     *
     * @param bitmap       原始位图
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     * @return 缩放后的位图，失败返回null
     */
    public static Bitmap scaleImage(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        try {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // 如果尺寸已经符合要求，直接返回原图
            if (bitmapWidth == targetWidth && bitmapHeight == targetHeight) {
                return bitmap;
            }

            // 计算缩放比例
            float scaleX = (float) targetWidth / bitmapWidth;
            float scaleY = (float) targetHeight / bitmapHeight;

            // 创建变换矩阵
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);

            // 尝试直接缩放
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            if (resizedBitmap != null) {
                return resizedBitmap;
            }

            // 缩放失败，尝试其他方法
            resizedBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
                    bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resizedBitmap);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            canvas.drawBitmap(bitmap, matrix, paint);
            return resizedBitmap;
        } catch (OutOfMemoryError oom) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 压缩位图并生成压缩后的图像文件
     *
     * @param bitmap    要压缩的位图
     * @param savePath  保存路径（包含完整文件名）
     * @param maxKb     最大文件大小（KB）
     * @return 压缩后的文件路径
     * @throws IOException 如果发生文件操作错误
     * @throws IllegalArgumentException 如果参数无效
     */
    public static String compressAndGenImage(Bitmap bitmap, String savePath, int maxKb)
            throws IOException {
        validateInputs(bitmap, maxKb, savePath);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 先尝试最大质量压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, MAX_COMPRESSION_QUALITY, baos);
        // Integer division truncates, so 1535 bytes counts as 1 KB and an encoding may exceed the
        // limit by up to 1023 bytes.
        int currentSizeKb = baos.size() / 1024;

        // 如果已经满足要求，直接保存
        if (currentSizeKb <= maxKb) {
            writeToFile(savePath, baos);
            return savePath;
        }

        // 使用二分查找确定最佳压缩质量
        int low = MIN_COMPRESSION_QUALITY;
        int high = MAX_COMPRESSION_QUALITY;

        // Assuming size grows with quality, high ends as the largest quality in 20..100 that fits;
        // the first probe is 60, then 40 or 80.
        while (low <= high) {
            int quality = (low + high) / 2;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            currentSizeKb = baos.size() / 1024;

            if (currentSizeKb > maxKb) {
                high = quality - 1; // 尝试更低质量
            } else {
                low = quality + 1; // 尝试更高质量
            }
        }

        // 最终确定最佳质量并保存
        if (high < MAX_COMPRESSION_QUALITY) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, high, baos);
            currentSizeKb = baos.size() / 1024;
        }

        Logger.i("最终压缩结果: 质量=%d, 大小=%dKB", high, currentSizeKb);
        writeToFile(savePath, baos);
        return savePath;
    }

    /**
     * 验证输入参数的有效性
     */
    private static void validateInputs(Bitmap bitmap, int maxKb, String savePath)
            throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("位图不能为空或已回收");
        }
        if (maxKb <= 0) {
            throw new IllegalArgumentException("最大尺寸必须为正数");
        }

        // A null savePath makes the File constructor throw NullPointerException; a bare file name
        // has no parent, so no directory is created.
        File file = new File(savePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("创建父目录失败");
        }
    }

    /**
     * 将压缩后的数据写入文件
     */
    private static void writeToFile(String filePath, ByteArrayOutputStream baos)
            throws IOException {
        // java.nio.file is only available from API 26, so older devices use a plain stream; both
        // write the whole buffer, replacing any existing file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Files.write(Paths.get(filePath), baos.toByteArray());
        } else {
            try (FileOutputStream fos = new FileOutputStream(filePath)) {
                fos.write(baos.toByteArray());
            }
        }
    }
}
