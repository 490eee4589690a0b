package com.tallanor.fushi.ui.idcard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Await.await;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.tallanor.fushi.R;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.MyProgressUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdPhotoFlowTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 400×600 portrait: a dark head on a blue backdrop. */
    static LocalFile photo(String name, int back) throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(back);
        Paint p = new Paint();
        p.setColor(Color.rgb(90, 60, 40));
        new Canvas(b).drawOval(120, 150, 280, 600, p);
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
        LocalFile l = new LocalFile();
        l.setOriginalData(f.getPath());
        l.setWidth(400);
        l.setHeight(600);
        l.setDate("2024:05:01 10:00:00");
        return l;
    }

    static Intent next(Activity a) throws Exception {
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps item i of the tool page's list. */
    static void tapItem(Activity a, int pager, int page, int i) {
        idle();
        androidx.viewpager.widget.ViewPager vp = a.findViewById(pager);
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) ((androidx.fragment.app.FragmentActivity) a)
                .getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.filter_recycle);
        rv.measure(0, 0); rv.layout(0, 0, 2000, 200);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static void pick(Activity a, int selector, int i) {
        a.findViewById(selector).performClick();
        android.widget.ListView lv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        lv.performItemClick(null, i, i);
    }

    static void tap(View v, float x, float y) {
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void idPhotoJob() throws Exception {
        OpenCVLoader.initDebug();
        LocalImageHelper.init(RuntimeEnvironment.getApplication());
        LocalImageHelper.getInstance().getCheckedItems().add(photo("face.jpg", Color.rgb(40, 90, 200)));
        LocalImageHelper.getInstance().setResultOk(true);
        UndeterminedPhotosActivity u = Robolectric.buildActivity(UndeterminedPhotosActivity.class,
                new Intent().putExtra("classType", "3")).setup().get();
        idle();
        u.findViewById(R.id.photo_edit).performClick();
        Intent edit = next(u);
        assertEquals(IDPhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        IDPhotoEditActivity e = Robolectric.buildActivity(IDPhotoEditActivity.class, edit).setup().get();
        await(() -> e.mainBitmap != null && !MyProgressUtil.isShowing());
        // crop 1:1, save
        tapItem(e, R.id.edit_list_vp, 0, 0);
        e.findViewById(R.id.edit_save_text).performClick();
        await(() -> e.mImageUrlResult.get(0).getOriginalData().endsWith("crop.jpg") && !MyProgressUtil.isShowing());
        System.out.println(e.mImageUrlResult.get(0).getWidth() + "x" + e.mImageUrlResult.get(0).getHeight() + " " + e.mImageUrlResult.get(0).getAction());
        // filter 3, save
        e.findViewById(R.id.edit_text_bian).performClick();
        idle();
        Bitmap before = e.mainBitmap;
        tapItem(e, R.id.edit_list_vp, 1, 4);
        await(() -> e.mainBitmap != before && !MyProgressUtil.isShowing());
        e.findViewById(R.id.edit_save_text).performClick();
        await(() -> e.mImageUrlResult.get(0).getOriginalData().endsWith("filter.jpg") && !MyProgressUtil.isShowing());
        // brightness up, save
        e.findViewById(R.id.edit_text_pan).performClick();
        idle();
        android.widget.SeekBar bar = e.findViewById(R.id.edit_brightness_seekBar);
        bar.setProgress(200);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        e.findViewById(R.id.edit_save_text).performClick();
        await(() -> e.mImageUrlResult.get(0).getOriginalData().endsWith("enhancement.jpg") && !MyProgressUtil.isShowing());
        System.out.println("pix " + Integer.toHexString(e.mainBitmap.getPixel(5, 5)));
        // replace the background with white
        e.findViewById(R.id.edit_text_replace_back).performClick();
        Intent rb = next(e);
        IdPhotoReplaceBackActivity r = Robolectric.buildActivity(IdPhotoReplaceBackActivity.class, rb).setup().get();
        r.findViewById(R.id.white_photo_but).performClick();
        r.findViewById(R.id.top_next).performClick();
        assertEquals(200, shadowOf(r).getResultCode());
        shadowOf(e).receiveResult(rb, 200, shadowOf(r).getResultIntent());
        await(() -> e.mImageUrlResult.get(0).getOriginalData().endsWith("background.jpg") && !MyProgressUtil.isShowing());
        System.out.println("pix " + Integer.toHexString(e.mainBitmap.getPixel(5, 5)) + " " + Integer.toHexString(e.mainBitmap.getPixel(e.mainBitmap.getWidth() / 2, e.mainBitmap.getHeight() - 5)));
        e.findViewById(R.id.top_next).performClick();
        idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_comfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        shadowOf(u).receiveResult(edit, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        idle();
        u.findViewById(R.id.top_next).performClick();
        Intent doc = next(u);
        // visa, 35x45 mm
        DocumentLayoutActivity dl = Robolectric.buildActivity(DocumentLayoutActivity.class, doc).setup().get();
        pick(dl, R.id.format_selection_1, 0);
        pick(dl, R.id.format_selection_2, 2);
        dl.findViewById(R.id.top_next).performClick();
        Intent lp = next(dl);
        assertEquals(3545, lp.getIntExtra("printType", 0));
        assertEquals("6", lp.getStringExtra("diff"));
        MyProgressUtil.hideProgress();
        org.robolectric.android.controller.ActivityController<LayoutPreviewActivity> lpc = Robolectric.buildActivity(LayoutPreviewActivity.class, lp).setup();
        LayoutPreviewActivity l = lpc.get();
        await(() -> !MyProgressUtil.isShowing());
        com.xiaopo.flying.puzzle.PuzzleView pv = l.findViewById(R.id.preview_view);
        android.graphics.RectF b = pv.getBounds();
        System.out.println("bounds " + b + " view " + pv.getWidth() + "x" + pv.getHeight());
        tap(pv, b.left + 5, b.top + 5);
        l.findViewById(R.id.document_pre_fang).performClick();
        l.findViewById(R.id.document_pre_xuan).performClick();
        // replace the next tile with another photo picked in the album
        tap(pv, b.right - 5, b.top + 5);
        l.findViewById(R.id.document_pre_replace).performClick();
        Intent album = next(l);
        assertTrue(album.getBooleanExtra("isreplace", false));
        LocalImageHelper.getInstance().getCheckedItems().add(photo("other.jpg", Color.RED));
        LocalImageHelper.getInstance().setResultOk(true);
        UndeterminedPhotosActivity u2 = Robolectric.buildActivity(UndeterminedPhotosActivity.class,
                new Intent().putExtra("classType", "3")).setup().get();
        u2.findViewById(R.id.top_next).performClick();
        await(() -> u2.isFinishing());
        lpc.pause().resume();
        await(() -> !SavePreviewStateSingleton.getInstance().getIsreplace());
        l.findViewById(R.id.top_next).performClick();
        Intent pre = next(l);
        System.out.println(pre + " " + pre.getExtras());
        String sheet = ((java.util.List<LocalFile>) pre.getSerializableExtra("list")).get(0).getOriginalData();
        Bitmap s = BitmapFactory.decodeFile(sheet);
        System.out.println(sheet + " " + s.getWidth() + "x" + s.getHeight());
        try (FileOutputStream o = new FileOutputStream("/tmp/sheet.png")) { s.compress(Bitmap.CompressFormat.PNG, 100, o); }
        // print on the type-21 stand-in
        standin.GallanorPrinter printer = new standin.GallanorPrinter("PS-21", "3003", "AA:BB:CC:DD:EE:21");
        new standin.NsdAdvertiser(l, printer.serviceInfo());
        com.tallanor.fushi.print.gallanor.PSPrinterManager ps = com.tallanor.fushi.print.gallanor.PSPrinterManager.getInstance(l);
        ps.init(l);
        ps.discoverWlanDevice(l);
        await(() -> ps.isConnecting);
        com.tallanor.fushi.contans.FunctionConstant.currentPrinter = 21;
        IDPhotoPreViewActivity pa = Robolectric.buildActivity(IDPhotoPreViewActivity.class, pre).setup().get();
        pa.findViewById(R.id.top_next).performClick();
        Intent print = next(pa);
        System.out.println(print);
        Activity pr = Robolectric.buildActivity(Class.forName(print.getComponent().getClassName()).asSubclass(Activity.class), print).setup().get();
        pr.findViewById(R.id.print).performClick();
        await(() -> printer.jobs.size() > 0 && printer.jobs.values().iterator().next().data.size() > 1000);
        Thread.sleep(1000);
        byte[] got = printer.jobs.values().iterator().next().data.toByteArray();
        Bitmap sent = BitmapFactory.decodeByteArray(got, 0, got.length);
        System.out.println("sent " + sent.getWidth() + "x" + sent.getHeight());
    }
}
