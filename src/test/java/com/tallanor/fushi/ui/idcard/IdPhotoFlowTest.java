/*
 * Walks the ID-photo screens end to end under Robolectric's native graphics: an album pick; crop,
 * filter, brightness and background edits; the layout choice; piece editing and replacement on the
 * puzzle sheet; then the preview and printing to a printer found over NSD. Screens are chained by
 * hand: next waits for the started intent, start builds the target activity from it, and results
 * are handed back with receiveResult. Sheets are checked by decoding the file the layout screen
 * wrote and counting pixels in chosen boxes, so sizes, colours and cut lines are asserted
 * directly. The printing tests set FunctionConstant.currentPrinter first, which decides the print
 * screen reached.
 */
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
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.standin.HitiNsd;
import com.evreza.standin.HitiStandInPrinter;
import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.majorfunction.Print2Activity;
import com.tallanor.fushi.ui.majorfunction.Print2ProActivity;
import com.tallanor.fushi.ui.majorfunction.PrintActivity;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.xiaopo.flying.puzzle.PuzzleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.GallanorPrinter;
import standin.NsdAdvertiser;

/** ID photos: album pick → edit → layout → sheet → preview → print; the half sheet and the spare preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class IdPhotoFlowTest {

    /**
     * Runs every task already due on the paused main looper without moving its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 400×600 portrait JPEG: a dark head on a plain backdrop. */
    static LocalFile photo(String name, int back) throws Exception {
        // Loads the OpenCV native library before the edit screens need it.
        OpenCVLoader.initDebug();
        Bitmap b = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(back);
        Paint p = new Paint();
        p.setColor(Color.rgb(90, 60, 40));
        // The oval spans x 120–280 and y 150–600, so it reaches the bottom edge, and a point at
        // mid-width just above the bottom lies on the head.
        new Canvas(b).drawOval(120, 150, 280, 600, p);
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
        LocalFile l = new LocalFile();
        l.setOriginalData(f.getPath());
        // Width, height and date are set by hand to match the 400×600 bitmap.
        l.setWidth(400);
        l.setHeight(600);
        l.setDate("2024:05:01 10:00:00");
        return l;
    }

    static ArrayList<LocalFile> photos(String... names) throws Exception {
        ArrayList<LocalFile> l = new ArrayList<>();
        // All backdrops are white, so any red later found on a sheet comes from the separately
        // made red photo.
        for (String n : names) l.add(photo(n, Color.WHITE));
        return l;
    }

    static Intent next(Activity a) throws Exception {
        // Waits until some activity start is recorded, then consumes it, so the next call sees
        // only later starts.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Album pick as LocalAlbumDetail hands it on: the checked photo, then the selection screen. */
    static UndeterminedPhotosActivity pick(LocalFile f) {
        LocalImageHelper.init(RuntimeEnvironment.getApplication());
        // The photo goes into the helper's checked items with the result flag set before the
        // selection screen starts.
        LocalImageHelper.getInstance().getCheckedItems().add(f);
        LocalImageHelper.getInstance().setResultOk(true);
        return start(UndeterminedPhotosActivity.class, new Intent().putExtra("classType", "3"));
    }

    /** Taps row i of the tool page's list. */
    static void tool(IDPhotoEditActivity e, int page, int i) {
        // Runs pending fragment work first so the tool page is attached and has its view.
        idle();
        RecyclerView rv = ((FragmentActivity) e).getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.filter_recycle);
        // Measuring and laying out the list at 2000×200 creates view holders for its rows; without
        // a layout, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 2000, 200);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static void save(IDPhotoEditActivity e, String suffix) throws Exception {
        e.findViewById(R.id.edit_save_text).performClick();
        // Each edit step saves under its own suffix, so the wait ends once the first result points
        // at the new file and the progress dialog is gone.
        await(() -> e.mImageUrlResult.get(0).getOriginalData().endsWith(suffix) && !MyProgressUtil.isShowing());
    }

    static void choose(Activity a, int selector, int i) {
        a.findViewById(selector).performClick();
        // The options come from the most recent popup window, and clicking position i selects that
        // option.
        ListView lv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        lv.performItemClick(null, i, i);
    }

    static void tap(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Selects the piece at (fx, fy) of the puzzle, zooms it in and out and turns it. */
    static PuzzleView editPiece(Activity a, float fx, float fy) throws Exception {
        await(() -> !MyProgressUtil.isShowing());
        // Reset so the null check below sees only toasts raised by this piece's three button
        // clicks.
        ShadowToast.reset();
        PuzzleView pv = a.findViewById(R.id.preview_view);
        RectF b = pv.getBounds();
        // The sheet must fit inside the view, or the tap coordinates could land outside it.
        assertTrue(b.right <= pv.getWidth() && b.bottom <= pv.getHeight());
        // fx and fy are fractions of the sheet: 0.1, 0.1 lands near the top-left corner, and 0.25,
        // 0.5 lands in the left half at mid-height.
        tap(pv, b.left + fx * b.width(), b.top + fy * b.height());
        for (int id : new int[]{R.id.document_pre_fang, R.id.document_pre_suo, R.id.document_pre_xuan}) a.findViewById(id).performClick();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        return pv;
    }

    /** The sheet the layout screen wrote and handed to the preview. */
    static Bitmap sheet(Intent preview) {
        List<LocalFile> l = (List<LocalFile>) preview.getSerializableExtra("list");
        // The first entry must carry action 2 before its file is decoded as the sheet.
        assertEquals(2, l.get(0).getAction());
        return BitmapFactory.decodeFile(l.get(0).getOriginalData());
    }

    /** Preview → the printer's screen → print. */
    static void print(Intent preview, Class<? extends Activity> screen) throws Exception {
        Activity p = start(IDPhotoPreViewActivity.class, preview);
        p.findViewById(R.id.top_next).performClick();
        Intent i = next(p);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        start(screen, i).findViewById(R.id.print).performClick();
    }

    static int count(Bitmap s, int x0, int x1, int y0, int y1, java.util.function.IntPredicate c) {
        int n = 0;
        // Counts over the half-open box x0 ≤ x < x1, y0 ≤ y < y1; for example, 660–960 by 150–600
        // covers 300×450 = 135000 pixels.
        for (int x = x0; x < x1; x++) for (int y = y0; y < y1; y++) if (c.test(s.getPixel(x, y))) n++;
        return n;
    }

    @Test
    public void idPhotoJob() throws Exception {
        FunctionConstant.currentPrinter = 2;
        UndeterminedPhotosActivity u = pick(photo("face.jpg", Color.rgb(40, 90, 200)));
        u.findViewById(R.id.photo_edit).performClick();
        Intent edit = next(u);
        IDPhotoEditActivity e = start(IDPhotoEditActivity.class, edit);
        await(() -> e.mainBitmap != null && !MyProgressUtil.isShowing());
        tool(e, 0, 0); // crop 1:1
        save(e, "crop.jpg");
        assertEquals(1, e.mImageUrlResult.get(0).getAction());
        // After the 1:1 crop, width and height must match to within one pixel.
        assertEquals(e.mainBitmap.getWidth(), e.mainBitmap.getHeight(), 1);
        e.findViewById(R.id.edit_text_bian).performClick();
        Bitmap cropped = e.mainBitmap;
        // Taps row 4 of the second tool page; the wait ends once the bitmap object has been
        // replaced by the filtered one.
        tool(e, 1, 4);
        await(() -> e.mainBitmap != cropped && !MyProgressUtil.isShowing());
        save(e, "filter.jpg");
        e.findViewById(R.id.edit_text_pan).performClick();
        idle();
        SeekBar bar = e.findViewById(R.id.edit_brightness_seekBar);
        bar.setProgress(200);
        // setProgress does not call onStopTrackingTouch, so it is invoked directly to apply the
        // brightness.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        save(e, "enhancement.jpg");
        // Sampled at mid-width five pixels above the bottom, inside the head, so the background
        // change can be checked to leave the head alone.
        int head = e.mainBitmap.getPixel(e.mainBitmap.getWidth() / 2, e.mainBitmap.getHeight() - 5);
        // the background becomes plain white, the head stays
        e.findViewById(R.id.edit_text_replace_back).performClick();
        Intent rb = next(e);
        IdPhotoReplaceBackActivity r = start(IdPhotoReplaceBackActivity.class, rb);
        r.findViewById(R.id.white_photo_but).performClick();
        r.findViewById(R.id.top_next).performClick();
        assertEquals(200, shadowOf(r).getResultCode());
        // Results do not pass between these separately built activities on their own, so result
        // code 200 and the result intent are handed to the editor here.
        shadowOf(e).receiveResult(rb, 200, shadowOf(r).getResultIntent());
        await(() -> e.mImageUrlResult.get(0).getOriginalData().endsWith("background.jpg") && !MyProgressUtil.isShowing());
        assertEquals(Color.WHITE, e.mainBitmap.getPixel(3, 3));
        // The head's red channel must stay within 8 of its earlier value.
        assertEquals(Color.red(head), Color.red(e.mainBitmap.getPixel(e.mainBitmap.getWidth() / 2, e.mainBitmap.getHeight() - 5)), 8);
        e.findViewById(R.id.top_next).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // After the dialog is confirmed the editor finishes with RESULT_OK, and that result is
        // passed to the selection screen the same way.
        shadowOf(u).receiveResult(edit, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        idle();
        u.findViewById(R.id.top_next).performClick();
        // visa, 35×45 mm: six photos a sheet
        DocumentLayoutActivity d = start(DocumentLayoutActivity.class, next(u));
        choose(d, R.id.format_selection_1, 0);
        choose(d, R.id.format_selection_2, 2);
        d.findViewById(R.id.top_next).performClick();
        Intent lp = next(d);
        // The 35×45 mm visa layout gives printType 3545 with 6 photos.
        assertEquals("3545 6", lp.getIntExtra("printType", 0) + " " + lp.getStringExtra("diff"));
        // Hidden so that editPiece's wait on MyProgressUtil is not held up by the layout screen's
        // dialog.
        MyProgressUtil.hideProgress();
        ActivityController<LayoutPreviewActivity> lpc = Robolectric.buildActivity(LayoutPreviewActivity.class, lp).setup();
        LayoutPreviewActivity l = lpc.get();
        PuzzleView pv = editPiece(l, 0.1f, 0.1f);
        // replace the top-right photo with one picked in the album
        tap(pv, pv.getBounds().right - 5, pv.getBounds().top + 5);
        l.findViewById(R.id.document_pre_replace).performClick();
        assertTrue(next(l).getBooleanExtra("isreplace", false));
        UndeterminedPhotosActivity u2 = pick(photo("red.jpg", Color.RED));
        u2.findViewById(R.id.top_next).performClick();
        await(u2::isFinishing);
        // Pausing and resuming lets the layout screen take the replacement; the singleton's
        // isreplace flag turning false marks it done.
        lpc.pause().resume();
        await(() -> !SavePreviewStateSingleton.getInstance().getIsreplace());
        l.findViewById(R.id.top_next).performClick();
        Intent pre = next(l);
        Bitmap s = sheet(pre);
        assertEquals("1216x1774", s.getWidth() + "x" + s.getHeight());
        // white backdrops left, the red one top right; a cut line down the middle
        assertEquals(0, count(s, 250, 550, 150, 1600, c -> Color.red(c) > 200 && Color.green(c) < 80));
        // The top-right box of 135000 pixels must have more than 30000 red ones, from the red
        // photo's backdrop.
        assertTrue(count(s, 660, 960, 150, 600, c -> Color.red(c) > 200 && Color.green(c) < 80) > 30000);
        // A 16-pixel row at y 800 around mid-width 608 must contain at least one darker pixel of
        // the cut line.
        assertTrue(count(s, 600, 616, 800, 801, c -> Color.red(c) < 180) > 0);

        GallanorPrinter printer = new GallanorPrinter("PS-2", "B00A", "AA:BB:CC:DD:EE:02");
        new NsdAdvertiser(l, printer.serviceInfo());
        PSPrinterManager ps = PSPrinterManager.getInstance(l);
        ps.init(l);
        ps.discoverWlanDevice(l);
        await(() -> ps.isConnecting);
        print(pre, Print2Activity.class);
        await(() -> printer.jobs.values().stream().anyMatch(j -> "printing".equals(j.state) || "finished".equals(j.state)));
        byte[] got = printer.jobs.values().iterator().next().data.toByteArray();
        Bitmap sent = BitmapFactory.decodeByteArray(got, 0, got.length);
        // The first job's bytes decode to an image the same size as the sheet.
        assertEquals("1216x1774", sent.getWidth() + "x" + sent.getHeight());
        printer.close();
    }

    @Test
    public void sheetPrintsOnType1() throws Exception {
        FunctionConstant.currentPrinter = 1;
        HitiStandInPrinter printer = new HitiStandInPrinter().start();
        PHPrinterManager pm = PHPrinterManager.getInstance(RuntimeEnvironment.getApplication());
        pm.scanPrinter(RuntimeEnvironment.getApplication(), PHPrinterManager.EventType.main);
        // The scan gets a second of looper time before the printer is advertised, and the
        // connection is asserted right after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HitiNsd.advertise(RuntimeEnvironment.getApplication(), printer);
        assertTrue(pm.isConnecting);
        LayoutPreviewActivity l = start(LayoutPreviewActivity.class, new Intent().putExtra("list", photos("a.jpg"))
                .putExtra("diff", "12").putExtra("printType", 2535).putExtra("classType", "3"));
        editPiece(l, 0.1f, 0.1f);
        // the pieces hold the copy resized to 25×35 mm, not the full photo
        assertEquals(295, ((Bitmap) ReflectionHelpers.getField(l, "mBitmap")).getWidth());
        l.findViewById(R.id.top_next).performClick();
        Intent pre = next(l);
        Bitmap s = sheet(pre);
        // The 12-photo 25×35 mm sheet is 1212×1818 pixels, and the printed image keeps that
        // height.
        assertEquals("1212x1818", s.getWidth() + "x" + s.getHeight());
        print(pre, PrintActivity.class);
        await(() -> printer.jobs.size() > 0);
        // Jobs on this printer are indexed from 0.
        byte[] got = printer.jobs.get(0).image;
        assertEquals(1818, BitmapFactory.decodeByteArray(got, 0, got.length).getHeight());
        printer.drop();
    }

    @Test
    public void sheetWithoutCutLinesSaves() throws Exception {
        LayoutPreviewActivity l = start(LayoutPreviewActivity.class, new Intent().putExtra("list", photos("a.jpg"))
                .putExtra("diff", "0").putExtra("printType", 0).putExtra("classType", "3"));
        editPiece(l, 0.1f, 0.1f);
        l.findViewById(R.id.top_next).performClick();
        assertEquals(IDPhotoPreViewActivity.class.getName(), next(l).getComponent().getClassName());
    }

    @Test
    public void everySizeGivesItsPrintTypeAndCount() throws Exception {
        ArrayList<LocalFile> list = photos("a.jpg", "b.jpg");
        list.add(list.get(0)); // a duplicate is dropped
        // visa 40×50, 51×51, 35×45, 31×39; then the first list's sizes 1..7; then 3 photos for 51×51
        String[] want = {"4050 4", "5151 2", "3545 6", "3139 9", "2535 12", "3545 6", "3348 6", "3348 6", "2535 12", "4060 4", "3545 6", ""};
        for (int k = 0; k < want.length; k++) {
            // Round 11 adds a third distinct photo.
            if (k == 11) list.add(photo("c.jpg", Color.WHITE));
            DocumentLayoutActivity d = start(DocumentLayoutActivity.class, new Intent().putExtra("list", list).putExtra("classType", "3"));
            // Rounds 0–3 pick visa (option 0) with second option k; rounds 4–10 pick first-list
            // option k−3, i.e. 1 through 7, with no second choice; round 11 picks visa at 51×51.
            choose(d, R.id.format_selection_1, k < 4 || k == 11 ? 0 : k - 3);
            if (k < 4 || k == 11) choose(d, R.id.format_selection_2, k == 11 ? 1 : k);
            d.findViewById(R.id.top_next).performClick();
            // Read without waiting, since the last round expects no start at all and then compares
            // against an empty string.
            Intent i = shadowOf(d).getNextStartedActivity();
            // The progress dialog is hidden and the looper run so each round starts from a quiet
            // screen.
            MyProgressUtil.hideProgress();
            idle();
            assertEquals(want[k], i == null ? "" : i.getIntExtra("printType", 0) + " " + i.getStringExtra("diff"));
        }
        // The last round is refused with the photo-count toast: three distinct photos exceed the
        // two that a 51×51 sheet holds.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.printlayout_photonumbers_judge), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void halfSheetAndIdPhotoView() throws Exception {
        FunctionConstant.currentPrinter = 21;
        HalfLayoutPreviewActivity h = start(HalfLayoutPreviewActivity.class, new Intent().putExtra("list", photos("a.jpg"))
                .putExtra("diff", "2").putExtra("printType", 3545).putExtra("classType", "3"));
        editPiece(h, 0.25f, 0.5f);
        h.findViewById(R.id.top_next).performClick();
        Intent pre = next(h);
        Bitmap s = sheet(pre);
        // The half sheet is 900×900 pixels.
        assertEquals("900x900", s.getWidth() + "x" + s.getHeight());
        // two 35×45 mm photos across the middle of the 3×3 in sheet
        assertEquals(0, count(s, 0, 900, 0, 150, c -> Color.red(c) < 150));
        // The top 150 rows hold no dark pixel, while the box x 600–720, y 400–600 (24000 pixels)
        // must have more than 20000 dark ones, from the right photo's head.
        assertTrue(count(s, 600, 720, 400, 600, c -> Color.red(c) < 150) > 20000);
        // The same preview intent opens IDPhotoViewActivity; its next step goes to
        // Print2ProActivity with a sheet of equal width.
        IDPhotoViewActivity v = start(IDPhotoViewActivity.class, pre);
        v.findViewById(R.id.top_next).performClick();
        Intent print = next(v);
        assertEquals(Print2ProActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(s.getWidth(), sheet(print).getWidth());
    }
}
