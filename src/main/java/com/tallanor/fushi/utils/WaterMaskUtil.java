/*
 * Stamps a photo's file date onto a bitmap as a watermark, styled by the user settings read from
 * ShareDataLocal. Each public entry point reads the date format, the corner and the colour from
 * those settings. It formats the date of the given file and maps the colour setting to an ARGB
 * value. It then calls drawTextToLeftBottom or drawTextToRightBottom, which hand a Paint and a
 * position to drawTextToBitmap to draw on a mutable copy. The entry points return either the
 * result Bitmap or its JPEG bytes. Helpers overlay a watermark image at a corner or the centre,
 * resize bitmaps, convert dp to pixels and convert between bitmaps and bytes.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.Log;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.print.hiti.ImagePrepress;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WaterMaskUtil {

	private String TAG = "WaterMaskUtil";

	private static WaterMaskUtil mWaterMaskUtil;

	/**
	 * Static settings source shared by all calls; it is only assigned in the private constructor,
	 * so getInstance must run before any method that reads it.
	 */
	private static ShareDataLocal local;

	private WaterMaskUtil(Context ctx){
		local = ShareDataLocal.getInstance(ctx);
	}

	/**
	 * Creates the instance lazily; only the context passed on the first call reaches
	 * ShareDataLocal, and later contexts are ignored.
	 */
	public static WaterMaskUtil getInstance(Context ctx){
		if(mWaterMaskUtil == null){
			mWaterMaskUtil = new WaterMaskUtil(ctx);
		}
		return mWaterMaskUtil;
	}

	/**
	 * Decodes the bitmap at path0 but dates it with the file at imgPath. Text is 104 px at scale 1
	 * and sits 16 px in from the chosen bottom corner. If the stored position is neither bottom
	 * corner, the decoded bitmap is returned as JPEG bytes with no text.
	 */
	public byte[] getWaterMaskBitmapData(Context context, String path0, String imgPath){
		String mDateTextFormat = local.getDateFormat();
		int mDateTextPostion = local.getDateTextPosition();
		int mDateTextColor = local.getDateTextColor();
		// 把分钟格式 mm 改为月份格式 MM
		String path = mDateTextFormat.replace("mm","MM");
		Date date = DateUtil.getFileDate(imgPath);
		// Unlike the other overloads, a formatting failure here is not caught.
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(path, Locale.CHINESE);
		String showDateStr = mSimpleDateFormat.format(date);
		int dateColor;
		// The stored colour is compared with string resource IDs; any value other than Black,
		// Orange or Yellow falls through to white.
		if(mDateTextColor == R.string.Black){
			dateColor = Color.BLACK;
		}else if(mDateTextColor == R.string.Orange){
			dateColor = Color.rgb(255, 165, 0);
		}else if(mDateTextColor == R.string.Yellow){
			dateColor = Color.YELLOW;
		}else{
			dateColor = Color.WHITE;
		}
		// Returns null when the file is missing or cannot be decoded.
		Bitmap tempMaskBit = file2Bitmap(path0);
		if(tempMaskBit == null)
			return null;
		Bitmap mBitmap = tempMaskBit;
			if(mDateTextPostion == R.string.bottom_left){
				mBitmap = drawTextToLeftBottom(context, mBitmap, showDateStr, 104, dateColor, 16,16,1);
			}else if(mDateTextPostion == R.string.bottom_right){
				mBitmap = drawTextToRightBottom(context, mBitmap, showDateStr, 104, dateColor, 16,16,1);
			}

		// Null here means the date could not be drawn.
		if(mBitmap == null)
			return null;

		return Bitmap2Bytes(mBitmap);

	}
	/**
	 * Takes its inset and text scale from ImagePrepress for bitmap b, so the 42 px text shrinks
	 * with the image. If formatting the date fails, an empty string is drawn. An unrecognised
	 * position leaves mBitmap null, so the method returns null.
	 */
	public byte[] getWaterMaskBitmapData(Context context, Bitmap b, String path){
		String basePath = AppFileManager.getInstance().getBaseFilePath(context);
		String mDateTextFormat = local.getDateFormat();
		int mDateTextPostion = local.getDateTextPosition();
		int mDateTextColor = local.getDateTextColor();
		String path2 = mDateTextFormat.replace("mm","MM");
		// point[0] is passed as the horizontal inset and point[1] as the distance of the text
		// baseline from the bottom edge.
		int[] point = ImagePrepress.calculateWaterCoordinate(b);
		double scale = ImagePrepress.calculateWaterScale(b);
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(path2, Locale.CHINESE);
		Date date = DateUtil.getFileDate(path);
		String showDateStr = "";
		try{
			showDateStr = mSimpleDateFormat.format(date);
		}catch (Exception e){
			e.printStackTrace();
		}
		int dateColor = Color.WHITE;
		if(mDateTextColor == R.string.Black){
			dateColor = Color.BLACK;
		}else if(mDateTextColor == R.string.Orange){
			dateColor = Color.rgb(255, 165, 0);
		}else if(mDateTextColor == R.string.Yellow){
			dateColor = Color.YELLOW;
		}
		Bitmap mBitmap = null;
		if(mDateTextPostion == R.string.bottom_left){
			mBitmap = drawTextToLeftBottom(context, b, showDateStr, 42, dateColor, point[0],point[1],scale);
		}else if(mDateTextPostion == R.string.bottom_right){
			mBitmap = drawTextToRightBottom(context, b, showDateStr, 42, dateColor, point[0],point[1],scale);
		}
		if(mBitmap == null)
			return null;

		return Bitmap2Bytes(mBitmap);
	}
	/**
	 * Same as the bytes overload, except the caller supplies the text scale instead of
	 * calculateWaterScale, and the drawn Bitmap is returned undecoded.
	 */
	public Bitmap getWaterMaskBitmapData2(Context context, Bitmap b, String path,double waterScale){
		String basePath = AppFileManager.getInstance().getBaseFilePath(context);
		String mDateTextFormat = local.getDateFormat();
		int mDateTextPostion = local.getDateTextPosition();
		int mDateTextColor = local.getDateTextColor();
		String path2 = mDateTextFormat.replace("mm","MM");
		int[] point = ImagePrepress.calculateWaterCoordinate(b);
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(path2, Locale.CHINESE);
		Date date = DateUtil.getFileDate(path);
		String showDateStr = "";
		try{
			showDateStr = mSimpleDateFormat.format(date);
		}catch (Exception e){
			e.printStackTrace();
		}
		int dateColor = Color.WHITE;
		if(mDateTextColor == R.string.Black){
			dateColor = Color.BLACK;
		}else if(mDateTextColor == R.string.Orange){
			dateColor = Color.rgb(255, 165, 0);
		}else if(mDateTextColor == R.string.Yellow){
			dateColor = Color.YELLOW;
		}
		Bitmap mBitmap = null;
		if(mDateTextPostion == R.string.bottom_left){
			mBitmap = drawTextToLeftBottom(context, b, showDateStr, 42, dateColor, point[0],point[1],waterScale);
		}else if(mDateTextPostion == R.string.bottom_right){
			mBitmap = drawTextToRightBottom(context, b, showDateStr, 42, dateColor, point[0],point[1],waterScale);
		}
		if(mBitmap == null)
			return null;

		return mBitmap;
	}

	/**
	 * Same steps as the bytes overload taking a Bitmap, but returns the drawn Bitmap itself.
	 */
	public Bitmap getWaterMaskBitmapData3(Context context, Bitmap b, String path){
		String basePath = AppFileManager.getInstance().getBaseFilePath(context);
		String mDateTextFormat = local.getDateFormat();
		int mDateTextPostion = local.getDateTextPosition();
		int mDateTextColor = local.getDateTextColor();
		String path2 = mDateTextFormat.replace("mm","MM");
		int[] point = ImagePrepress.calculateWaterCoordinate(b);
		double scale = ImagePrepress.calculateWaterScale(b);
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(path2, Locale.CHINESE);
		Date date = DateUtil.getFileDate(path);
		String showDateStr = "";
		try{
			showDateStr = mSimpleDateFormat.format(date);
		}catch (Exception e){
			e.printStackTrace();
		}
		int dateColor = Color.WHITE;
		if(mDateTextColor == R.string.Black){
			dateColor = Color.BLACK;
		}else if(mDateTextColor == R.string.Orange){
			dateColor = Color.rgb(255, 165, 0);
		}else if(mDateTextColor == R.string.Yellow){
			dateColor = Color.YELLOW;
		}
		Bitmap mBitmap = null;
		if(mDateTextPostion == R.string.bottom_left){
			mBitmap = drawTextToLeftBottom(context, b, showDateStr, 42, dateColor, point[0],point[1],scale);
		}else if(mDateTextPostion == R.string.bottom_right){
			mBitmap = drawTextToRightBottom(context, b, showDateStr, 42, dateColor, point[0],point[1],scale);
		}
		if(mBitmap == null)
			return null;

		return mBitmap;
	}
	/**
	 * Any exception while opening or reading the file is caught and yields null; decodeStream also
	 * returns null for data it cannot decode.
	 */
	public Bitmap file2Bitmap(String path){
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		Bitmap b = null;
		try (InputStream is = new FileInputStream(path)) {
			b = BitmapFactory.decodeStream(is, null, opts);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	public byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG at quality 100 keeps the most detail, but JPEG has no alpha channel, so
		// transparency is lost.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * An empty array yields null without decoding; undecodable bytes also yield null from
	 * BitmapFactory.
	 */
	public Bitmap Bytes2Bitmap(byte[] b) {
		if (b.length != 0) {
			return BitmapFactory.decodeByteArray(b, 0, b.length);
		} else {
			return null;
		}
	}

    /**
     * 给图片添加水印
     *
     * @param src           原图
     * @param watermark     水印图
     * @param paddingLeft   水印的左边的位置
     * @param paddingTop    水印顶部的位置
     * @return              已经添加好水印的图片
     */
    public Bitmap createWaterMaskLeftTop(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        // Both paddings are in dp and are converted to pixels before drawing.
        return createWaterMaskBitmap(src, watermark, dp2px(context, paddingLeft), dp2px(context, paddingTop));
    }

    // 创建水印图片（将水印图片画到原图上）
    private static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        // Returns null only for a missing source; the result is always a new ARGB_8888 bitmap of
        // the source size, and src itself is left unchanged.
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        //创建一个bitmap
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        //将该图片作为画布
        Canvas canvas = new Canvas(newb);
        // The draw filter turns on anti-aliasing and bitmap filtering for every draw on this
        // canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //在画布 0，0坐标上开始绘制原始图片
        canvas.drawBitmap(src, 0, 0, null);
        //在画布上绘制水印图片
        canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);
        // 保存
        canvas.save();
        // 存储
        canvas.restore();
        return newb;
    }

    /**
     * 给图片添加水印，水印位于图片的右下角
     *
     * @param src           原图
     * @param watermark     水印图
     * @param paddingRight  水印右边的距离
     * @param paddingBottom 水印距离底部的距离
     * @return              已经添加好水印的图
     */
    public Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        int wmWidth = watermark.getWidth();
        int wmHeigth = watermark.getHeight();
        // Left edge = source width − watermark width − padding in px; e.g. density 2, source 1000,
        // watermark 200, padding 10 dp gives 1000 − 200 − 20 = 780.
        int paddingleft = src.getWidth() - wmWidth - dp2px(context, paddingRight);
        int paddingTop = src.getHeight() - wmHeigth - dp2px(context, paddingBottom);
        return createWaterMaskBitmap(src, watermark, paddingleft, paddingTop);
    }

    /**
     * 给图片添加水印，水印位于图片的右上角
     *
     * @param src           原图
     * @param watermark     水印图
     * @param paddingRight  右边的位置
     * @param paddingBottom 顶部的位置
     * @return              已经添加好水印的图
     */
    public Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        int wmWidth = watermark.getWidth();
        // Only the right edge is measured from the image size; the top inset comes straight from
        // paddingBottom converted to px.
        int paddingLeft = src.getWidth() - wmWidth - dp2px(context, paddingRight);
        int paddingTop = dp2px(context, paddingBottom);
        return createWaterMaskBitmap(src, watermark, paddingLeft, paddingTop);
    }

    /**
     * 给图片添加水印，水印位于图片的左下角
     *
     * @param src           原图
     * @param watermark     水印图
     */
    public Bitmap createWaterMaskLeftBottom(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        int wmHeight = watermark.getHeight();
        int paddingLeft2 = dp2px(context, paddingLeft);
        // The top edge is placed so that the watermark's bottom sits paddingBottom dp above the
        // image bottom.
        int paddingTop = src.getHeight() - wmHeight - dp2px(context, paddingBottom);
        return createWaterMaskBitmap(src, watermark, paddingLeft2, paddingTop);
    }

    /**
     * 将水印放置在图片的中央
     */
    public Bitmap createWaterMaskCenter(Bitmap src, Bitmap watermark) {
        int wmHeigth = watermark.getHeight();
        int wmWidth = watermark.getWidth();
        // Integer division centres the overlay; a watermark larger than the source gives a
        // negative offset, so it spills past both edges equally.
        int paddingLeft = (src.getWidth() - wmWidth) / 2;
        int paddingTop = (src.getHeight() - wmHeigth) / 2;
        return createWaterMaskBitmap(src, watermark, paddingLeft, paddingTop);
    }

	/**
	 * 给图片添加文字
	 * 文字位于左上角
     */
    public Bitmap drawTextToLeftTop(Context context, Bitmap src, String text, int textSize, int textColor, int paddingLeft, int paddingTop) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(dp2px(context, textSize));
        Rect bounds = new Rect();
        // bounds receives the tight box of the rendered text; its height is added to the top
        // padding because drawText takes the baseline, not the top.
        paint.getTextBounds(text, 0, text.length(), bounds);
        return drawTextToBitmap(context, src, text, paint, bounds, dp2px(context, paddingLeft), dp2px(context, paddingTop)
                + bounds.height());
    }

	/**
	 * 给图片添加文字
	 * 文字位于左下角，字号按 scale 缩小（最大为 1）
     */
	public Bitmap drawTextToLeftBottom(Context context, Bitmap src, String text, int textSize, int textColor, int paddingLeft, int paddingBottom,double scale) {
		// Scale is capped at 1 so text can shrink but never grow; e.g. textSize 42 with scale 0.5
		// gives 21 px, and scale 2 still gives 42 px.
		double best;
		if(scale < 1.000000){
			best = scale;
		}else{
			best = 1.000000;
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		// Size is in raw pixels, not dp, unlike drawTextToLeftTop.
		paint.setTextSize((float)textSize * (float)best);
		Log.d(TAG,"water text size is "+ ((float)textSize * (float)best));
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		// The y value is the text baseline; e.g. height 1200 and paddingBottom 16 put it at y
		// 1184, so descenders may extend below it.
		return drawTextToBitmap(context, src, text, paint, bounds, paddingLeft, src.getHeight()
				- paddingBottom);
	}
	/**
	 * 给图片添加文字
	 * 文字位于右下角，字号按 scale 缩小（最大为 1）
	 */
	public Bitmap drawTextToRightBottom(Context context, Bitmap src, String text, int textSize, int textColor,
										int paddingRight, int paddingBottom,double scale){
		double best;
		if(scale < 1.000000){
			best = scale;
		}else{
			best = 1.000000;
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize((float)textSize * (float)best);
		Log.d(TAG,"water text size is "+ ((float)textSize * (float)best));
		paint.setColor(textColor);
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		// x = width − text width − paddingRight; e.g. width 1800, text 300 px wide, padding 16
		// gives x 1484, so the text ends 16 px from the right edge.
		return drawTextToBitmap(context, src, text, paint, bounds, src.getWidth() - bounds.width()
				- paddingRight, src.getHeight() - paddingBottom);

	}
    /**
     * 给图片添加文字
	 * 文字位于右上角
     */
    public Bitmap drawTextToRightTop(Context context, Bitmap src, String text, int textSize, int textColor,
                                     int paddingRight, int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(dp2px(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The y value adds the text height to the top inset so that the tops of the glyphs sit
        // paddingBottom dp below the top edge.
        return drawTextToBitmap(context, src, text, paint, bounds, src.getWidth() - bounds.width()
                - dp2px(context, paddingRight), dp2px(context, paddingBottom) + bounds.height());
    }

    /**
     * 给图片添加文字
	 * 文字位于中部
     */
    public Bitmap drawTextToCenter(Context context, Bitmap src, String text, int textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(dp2px(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Horizontal centre comes from the text width; adding the text height moves the baseline
        // so the glyph box is vertically centred.
        return drawTextToBitmap(context, src, text, paint, bounds, (src.getWidth() - bounds.width()) / 2,
                (src.getHeight() + bounds.height()) / 2);
    }

    /**
     * 图片上绘制文字
     */
    private Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String text, Paint p, Rect bounds, int paddingLeft,
                                    int paddingTop) {
        // A bitmap without a known config is copied as ARGB_8888.
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        p.setDither(true); // 获取跟清晰的图像采样
        p.setFilterBitmap(true);// 过滤一些
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Drawing goes onto a mutable copy, so the caller's bitmap is never altered and immutable
        // sources still work.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas mCanvas = new Canvas(bitmap);
        mCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        mCanvas.drawText(text, paddingLeft, paddingTop, p);
        return bitmap;
    }

    public Bitmap scaleWithWH(Bitmap src, double w, double h) {
        // A zero target size or a null source returns src unchanged instead of scaling.
        if (w == 0 || h == 0 || src == null) {
            return src;
        } else {
            // 记录src的宽高
            int width = src.getWidth();
            int height = src.getHeight();
            Matrix matrix = new Matrix();
            // Scale factors are target over source per axis; e.g. 400×300 to 200×150 gives 0.5 and
            // 0.5, so the aspect ratio changes whenever the two factors differ.
            float scaleWidth = (float)(w / width);
            float scaleHeight = (float)(h / height);
            matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
            Bitmap resizeBitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
            return resizeBitmap;
        }
    }

	public int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel; e.g. 15 dp
		// at density 1.5 is 22.5 + 0.5, which gives 23.
		return (int) (dpValue * scale + 0.5f);
	}


}
