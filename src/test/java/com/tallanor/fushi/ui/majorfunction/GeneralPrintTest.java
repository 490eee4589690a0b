package com.tallanor.fushi.ui.majorfunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreza.printerprotocol.request.HitiPPR_PrinterCommandNew;
import com.evreza.standin.HitiNsd;
import com.evreza.standin.HitiStandInPrinter;
import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.ui.album.AlbumStore;
import com.tallanor.fushi.ui.album.LocalAlbumActivity;
import com.tallanor.fushi.ui.album.LocalAlbumDetailActivity;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.utils.ShareDataLocal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import standin.GallanorPrinter;
import standin.NsdAdvertiser;

/** General print from MainActivity to the print screen of each printer type, and print errors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeneralPrintTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Set only for printer type 1; ps is set only for the other types, so drop() null-checks each.
     */
    private HitiStandInPrinter hiti;
    private GallanorPrinter ps;

    @After
    public void drop() throws Exception {
        if (hiti != null) hiti.drop();
        if (ps != null) {
            PSPrinterManager.getInstance().stopDiscoverBeforDestory();
            PSPrinterManager.getInstance().disconnectWlan();
            ps.close();
        }
    }

    /** Steps the main looper with real time until done (at most 30 s). */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog yields null, so comparing an expected title against it simply
        // fails and does not match a stale title.
        return d.isShowing() ? text(d.findViewById(R.id.dialog_title)) : null;
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        // Before building, the test checks that the intent really targets the expected screen, so
        // a wrong navigation fails here and not at some later view lookup.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static Intent next(Activity a) throws Exception {
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // peek only waits without consuming; get removes the intent, so the next call to next()
        // sees only later starts.
        return shadowOf(a).getNextStartedActivity();
    }

    /** A w x h JPEG in DCIM/Camera, entered in the media store (larger photos taken later). */
    private File photo(String name, int w, int h) throws Exception {
        return new File(AlbumStore.photo(ctx, "Camera", name, w, h, (long) w * h));
    }

    /** MainActivity with the printer type stored, connected through its own discovery to a new stand-in. */
    private MainActivity main(int type) throws Exception {
        // Clears the PHPrinterManager and EventBus singletons by reflection. Otherwise a
        // connection or subscribers left by an earlier test would carry over into this one.
        for (Field f : new Field[]{PHPrinterManager.class.getDeclaredField("mPHPrinterManager"), EventBus.class.getDeclaredField("defaultInstance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        // The type is stored before MainActivity is built, since the test relies on MainActivity
        // choosing which manager discovers from this stored setting.
        ShareDataLocal.getInstance(ctx).setPrinterType(type);
        AlbumStore.install();
        if (type == 1) hiti = new HitiStandInPrinter().start();
        else new NsdAdvertiser(ctx, (ps = new GallanorPrinter("PS-" + type, type == 2 ? "B00A" : "3003", "AA:BB:CC:DD:EE:" + type)).serviceInfo());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (type == 1) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            HitiNsd.advertise(ctx, hiti);
        }
        // Connected means currentPrinter equals the type and the matching manager is connecting.
        // Type 21 must also report an acceptable paper size; type 2 skips that check.
        await(() -> FunctionConstant.currentPrinter == type && (type == 1 ? PHPrinterManager.getInstance(ctx).isConnecting
                : PSPrinterManager.getInstance().isConnecting && (type == 2 || PSPrinterManager.getInstance().isPaperSizeOK())));
        return main;
    }

    /** General print → folders → two photos → confirm (tip, select all, copies 2 and 1, low-pixel hint) → preview → Next: the print screen's intent. */
    private Intent toPrintScreen(int type) throws Exception {
        MainActivity main = main(type);
        // Media permissions are granted so the album screens can list the store's photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One portrait photo (1200x1800) and one small landscape photo (400x300); the small one is
        // meant to get the low-pixel hint on the confirm screen.
        photo("big.jpg", 1200, 1800);
        photo("small.jpg", 400, 300);
        main.findViewById(R.id.general_printing).performClick();
        LocalAlbumActivity album = start(LocalAlbumActivity.class, next(main));
        ViewGroup folders = album.findViewById(R.id.local_album_list);
        // The folder list is expected to show two rows, with Camera, holding both photos, in the
        // second.
        await(() -> folders.getChildCount() == 2);
        assertEquals("Camera(2)", text(folders.getChildAt(1).findViewById(R.id.textview)));
        folders.getChildAt(1).performClick();
        LocalAlbumDetailActivity detail = start(LocalAlbumDetailActivity.class, next(album));
        ViewGroup grid = detail.findViewById(R.id.album_detail_gridview);
        await(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.local_detail_imageView).performClick();
        grid.getChildAt(1).findViewById(R.id.local_detail_imageView).performClick();
        detail.findViewById(R.id.top_next).performClick();

        UndeterminedPhotosActivity confirm = start(UndeterminedPhotosActivity.class, next(detail));
        assertEquals(ctx.getString(R.string.print_quality_tip), dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_comfirm).performClick();
        ViewGroup photos = confirm.binding.undeterminedPhotoList;
        await(() -> photos.getChildCount() == 2);
        // Row order is not fixed, so the small photo's index is found by its visible low-pixel
        // marker, and the other row must show no marker.
        int small = photos.getChildAt(0).findViewById(R.id.photo_pixel_small).getVisibility() == View.VISIBLE ? 0 : 1;
        assertEquals(View.GONE, photos.getChildAt(1 - small).findViewById(R.id.photo_pixel_small).getVisibility());
        // Select-all with one copy each gives a total of 2.
        confirm.binding.selectAll.performClick();
        assertEquals("2", text(confirm.binding.printCopies));
        // Pressing add while both photos are selected is refused with toast19.
        confirm.binding.add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ctx.getString(R.string.toast19), ShadowToast.getTextOfLatestToast());
        photos.getChildAt(small).findViewById(R.id.photo).performClick(); // only the big photo stays selected
        confirm.binding.add.performClick();
        // After add with only the big photo selected, that photo shows 2 sheets. The 100 ms idle
        // lets the list update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("2", text(photos.getChildAt(1 - small).findViewById(R.id.photo_sheets)));
        // Reselecting the small photo checks select-all again, and the total becomes 2 + 1 = 3.
        photos.getChildAt(small).findViewById(R.id.photo).performClick();
        assertTrue(confirm.binding.selectAll.isChecked());
        assertEquals("3", text(confirm.binding.printCopies));
        confirm.binding.undeterminedPhotosTop.topNext.performClick();

        PrintPreViewActivity preview = start(PrintPreViewActivity.class, next(confirm));
        preview.findViewById(R.id.top_next).performClick();
        Intent print = next(preview);
        // The print screen gets each photo's copies in list order: 2 for the big photo, then 1 for
        // the small one.
        assertEquals(Arrays.asList(2, 1), print.getIntegerArrayListExtra("integerlist"));
        return print;
    }

    /** The done dialog follows the progress, and its button goes home. */
    private static void done(Activity print) throws Exception {
        // Waits for the completed dialog and also checks that the state text agrees, then its
        // confirm button must lead back to MainActivity.
        await(() -> print.getString(R.string.print_completed).equals(dialogTitle()));
        assertEquals(print.getString(R.string.print_completed), text(print.findViewById(R.id.print_state)));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_comfirm).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(print).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void generalPrintType1CopiesSurfaceQualityDate() throws Exception {
        Intent i = toPrintScreen(1);
        PrintActivity print = start(PrintActivity.class, i);
        // The print screen shows the total of 3 sheets passed in from the confirm screen.
        assertEquals("3", text(print.binding.totalSheets));
        print.binding.add.performClick(); // one copies value for all: 2 x 2
        print.binding.suede.performClick();
        print.binding.fine.performClick();
        print.binding.addDateButton.performClick();
        print.binding.print.performClick();
        // With 2 copies for each of the 2 photos, sending ends at 4/4 sheets.
        await(() -> "4/4".equals(text(print.binding.sendSheets)));
        done(print);
        String got = "";
        for (HitiStandInPrinter.PrintJob j : hiti.jobs) {
            Bitmap b = BitmapFactory.decodeByteArray(j.image, 0, j.image.length);
            got += j.copies + " " + j.texture + " " + j.fine + " " + b.getWidth() + "x" + b.getHeight() + ";";
        }
        assertEquals("2 true true 1280x1818;2 true true 1818x1280;", got); // portrait and landscape sheets
        // The stored count of printed photos counts sheets: 2 photos x 2 copies = 4.
        assertEquals(4, ShareDataLocal.getInstance(print).getPrintedPhotosNumber());
        // the print type reaches PrintActivity under the name the previews send: an SD print offers no date stamp
        assertEquals(View.GONE, start(PrintActivity.class, i.putExtra("print_type_value", "sd")).binding.addDateLayout.getVisibility());
    }

    /**
     * Shared by types 2 and 21, which differ only in the printer type and the print screen class.
     */
    private void gallanorPrint(int type, Class<? extends Activity> screen) throws Exception {
        Activity print = start(screen, toPrintScreen(type));
        print.findViewById(R.id.print).performClick();
        // ps.jobs is read by job number starting at 1, so get(1) is the first job. Printing must
        // have started before the sheet counter is checked.
        await(() -> ps.jobs.size() == 1 && ctx.getString(R.string.printing).equals(text(print.findViewById(R.id.print_state))));
        await(() -> "2/3".equals(text(print.findViewById(R.id.send_sheets))));
        done(print);
        assertEquals("2 1", ps.jobs.get(1).copies + " " + ps.jobs.get(2).copies);
        // Only the first size bytes of the job buffer hold the image, so decoding is bounded by
        // size.
        Bitmap b = BitmapFactory.decodeByteArray(ps.jobs.get(1).data.toByteArray(), 0, ps.jobs.get(1).size);
        assertTrue(b.getWidth() < b.getHeight()); // the portrait photo on a portrait sheet
    }

    @Test
    public void generalPrintType2() throws Exception {
        gallanorPrint(2, Print2Activity.class);
    }

    @Test
    public void generalPrintType21() throws Exception {
        gallanorPrint(21, Print2ProActivity.class);
    }

    /** The print screen as PrintPreViewActivity opens it, for one photo and one copy. */
    private <T extends Activity> T printScreen(Class<T> c) throws Exception {
        LocalFile f = new LocalFile();
        f.setOriginalData(photo("one.jpg", 1200, 1800).getPath());
        // Mirrors the extras the preview screen sends, with print_type_value set explicitly to
        // null, so the print screen opens with no type name.
        return start(c, new Intent(ctx, c).putExtra("list", new ArrayList<>(Arrays.asList(f))).putExtra("integerlist", new ArrayList<>(Arrays.asList(1)))
                .putExtra("classType", FunctionConstant.NormalPrint).putExtra("print_type_value", (String) null));
    }

    @Test
    public void backLeavesAnIdlePrintScreen() throws Exception {
        for (Class<? extends Activity> c : Arrays.asList(PrintActivity.class, Print2Activity.class, Print2ProActivity.class)) {
            Activity print = printScreen(c);
            // A full back press (down, then up) on a screen that has not printed must close it.
            print.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            print.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(c.getSimpleName(), print.isFinishing());
        }
    }

    /**
     * The button chosen in the cancel dialog decides where the user ends up; either way the print
     * screen finishes.
     */
    private static void cancel(Activity print, int button) {
        print.findViewById(R.id.cancel).performClick();
        assertEquals(print.getString(R.string.print_cancle), dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        assertTrue(print.isFinishing());
    }

    @Test
    public void printErrorsType1JamBusyRecoveryCancel() throws Exception {
        main(1);
        PrintActivity print = printScreen(PrintActivity.class);
        List<String> states = new ArrayList<>();
        // Every change of the state text is recorded, so the order of states can be checked, not
        // just the last one.
        print.binding.printState.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) { states.add(s.toString()); }
        });
        String ready = ctx.getString(R.string.ready);
        hiti.jamAtNextSheet = true;
        print.binding.print.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog jam = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ctx.getString(R.string.PAPER_JAM_MESSAGE), shadowOf(jam).getMessage().toString());
        assertFalse(print.binding.print.isEnabled());
        jam.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // eject
        await(() -> states.contains(ready));
        List<String> eject = Arrays.asList(ctx.getString(R.string.jamPaper_doing), ctx.getString(R.string.jamPaper_done), ready);
        assertEquals(eject, states.subList(states.size() - 3, states.size()));
        assertFalse(hiti.paperJam);
        assertTrue(print.binding.print.isEnabled());

        states.clear();
        hiti.failures.put(HitiPPR_PrinterCommandNew.OP_PRINT_CHECK, "ERROR_PRINT_BUSY_1002");
        print.binding.print.performClick();
        await(() -> states.contains(ready)); // busy, then recovery
        assertEquals(Arrays.asList(ctx.getString(R.string.PRINT_BUSY), ready), states.subList(states.size() - 2, states.size()));
        assertEquals(1, hiti.jobs.size()); // only the jammed sheet
        cancel(print, R.id.dialog_comfirm); // back to the previous page
    }

    private void gallanorErrorDialogRetryCancel(int type, Class<? extends Activity> screen) throws Exception {
        main(type);
        Activity print = printScreen(screen);
        print.findViewById(R.id.print).performClick();
        // The error is only injected once job 1 is printing, so it is reported during a running
        // job.
        await(() -> ps.jobs.size() == 1 && "printing".equals(ps.jobs.get(1).state));
        ps.errorCategory = "error";
        ps.errorCode = -7201;
        await(() -> ctx.getString(R.string.ERROR_PRINTER_II_7201).equals(dialogTitle()));
        Dialog error = ShadowDialog.getLatestDialog();
        // The error dialog offers retry on its confirm button while Print stays enabled.
        assertEquals(ctx.getString(R.string.click_ok_retry), text(error.findViewById(R.id.dialog_print_comfirm)));
        assertTrue(print.findViewById(R.id.print).isEnabled());
        ps.errorCategory = null; // the user fixed the printer
        error.findViewById(R.id.dialog_print_comfirm).performClick();
        // After the retry the same job finishes, and only then is the screen cancelled.
        await(() -> ctx.getString(R.string.print_completed).equals(text(print.findViewById(R.id.print_state))));
        cancel(print, R.id.dialog_cancle); // to the home page
        assertEquals(MainActivity.class.getName(), shadowOf(print).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void printErrorType2DialogRetryCancel() throws Exception {
        gallanorErrorDialogRetryCancel(2, Print2Activity.class);
    }

    @Test
    public void printErrorType21DialogRetryCancel() throws Exception {
        gallanorErrorDialogRetryCancel(21, Print2ProActivity.class);
    }
}
