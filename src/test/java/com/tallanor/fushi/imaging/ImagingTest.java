package com.tallanor.fushi.imaging;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.tallanor.fushi.opencv.OpencvConvert;
import com.tallanor.fushi.operate.OperateUtils;
import com.tallanor.fushi.operate.OperateView;
import com.tallanor.fushi.operate.TextObject;
import com.tallanor.fushi.puzzle.PuzzleUtils;
import com.tallanor.fushi.widget.imageEnhance.PhotoEnhance;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ImagingTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String jpeg(String name, int w, int h) {
        OpenCVLoader.initDebug();
        String path = new File(activity.getCacheDir(), name).getPath();
        Imgcodecs.imwrite(path, new Mat(h, w, CvType.CV_8UC3, new Scalar(0, 0, 255)));
        return path;
    }

    private static int[] size(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return new int[]{o.outWidth, o.outHeight};
    }

    private static Bitmap solid(int color, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void opencvScalesPhotoForPrint() {
        assertTrue(OpenCVLoader.initDebug());
        String out = activity.getCacheDir() + "/out.jpg";
        // big landscape shrinks into 1818x1212, small portrait grows to 1212x1818
        assertEquals(2424 / 1818.0, OpencvConvert.uniformScaleForAll(jpeg("big.jpg", 2424, 1212), out), 1e-3);
        assertArrayEquals(new int[]{1818, 909}, size(out));
        assertEquals(1.0, OpencvConvert.uniformScaleForAll(jpeg("small.jpg", 600, 900), out), 0);
        assertArrayEquals(new int[]{1212, 1818}, size(out));
        assertEquals(0.0, OpencvConvert.uniformScaleForStandard(jpeg("std.jpg", 1818, 1280), out), 0);
        // cover-fit resize never enlarges
        assertTrue(OpencvConvert.opencvResize(jpeg("r.jpg", 1200, 900), out, 600, 450));
        assertArrayEquals(new int[]{600, 450}, size(out));
        assertTrue(OpencvConvert.opencvResize(jpeg("s.jpg", 300, 200), out, 600, 450));
        assertArrayEquals(new int[]{300, 200}, size(out));
        assertEquals(-1.0, OpencvConvert.uniformScaleForAll(activity.getCacheDir() + "/none.jpg", out), 0);
    }

    @Test
    public void filterAndSaturationChangePixels() {
        Bitmap src = solid(Color.rgb(200, 60, 40), 4, 4);
        int grey = PhotoProcessing.filterPhoto(src, 2).getPixel(1, 1);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        assertEquals(src.getPixel(1, 1), PhotoProcessing.filterPhoto(src, 0).getPixel(1, 1));
        PhotoEnhance enhance = new PhotoEnhance(src);
        assertEquals(src.getPixel(1, 1), enhance.handleImage(0).getPixel(1, 1));
        enhance.setSaturation(0);
        int desat = enhance.handleImage(0).getPixel(1, 1);
        assertEquals(Color.red(desat), Color.blue(desat), 2);
        enhance.setBrightness(228);
        assertTrue(Color.blue(enhance.handleImage(1).getPixel(1, 1)) > Color.blue(desat) + 50);
    }

    @Test
    public void fourPiecePuzzleRendersEachPhotoInItsArea() {
        PuzzleView view = new PuzzleView(activity);
        PuzzleLayout layout = PuzzleUtils.getPuzzleLayout(1, 4, 2);
        layout.setOuterBounds(new RectF(0, 0, 400, 600));
        view.setPuzzleLayout(layout);
        view.setPrintType(9573);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int c : colors) {
            view.addPiece(solid(c, 300, 200));
        }
        // as PuzzlueActivity.createBitmap: the view width maps onto 1122 print pixels
        Bitmap print = view.getPuzzleView(1280, 1818, Bitmap.Config.ARGB_8888, 1122f / view.getBounds().width());
        assertEquals(1280, print.getWidth());
        assertEquals(1818, print.getHeight());
        int[][] centres = {{360, 488}, {920, 488}, {360, 1330}, {920, 1330}};
        for (int i = 0; i < 4; i++) {
            assertEquals(colors[i], print.getPixel(centres[i][0], centres[i][1]));
        }
        assertEquals(Color.WHITE, print.getPixel(40, 40));
        // an ID sheet keeps its tiles' print ratio: 2x2 of 40x50 mm
        view.setPrintType(4050);
        assertEquals(944f / 1182, view.getBounds().width() / view.getBounds().height(), 0.01);
    }

    @Test
    public void addedTextShowsInSavedBitmap() {
        OperateView operateView = new OperateView(activity, solid(Color.WHITE, 300, 200));
        operateView.setMultiAdd(true);
        TextObject text = new OperateUtils(activity).getTextObject("Hello", operateView, 0, 150, 100, 0);
        text.setColor(Color.BLACK);
        text.setText("Hello");
        text.setSelected(true);
        text.commit();
        operateView.addItem(text);
        assertSame(text, operateView.getSelected());
        operateView.save();
        assertNull(operateView.getSelected());
        operateView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        operateView.layout(0, 0, 300, 200);
        Bitmap saved = solid(Color.TRANSPARENT, 300, 200);
        operateView.draw(new Canvas(saved));
        int[] px = new int[300 * 200];
        saved.getPixels(px, 0, 300, 0, 0, 300, 200);
        long dark = Arrays.stream(px).filter(p -> Color.red(p) < 100).count();
        assertTrue(dark > 50);
        assertEquals(Color.WHITE, saved.getPixel(5, 5));
    }
}
