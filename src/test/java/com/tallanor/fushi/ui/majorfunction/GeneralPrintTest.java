package com.tallanor.fushi.ui.majorfunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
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
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import standin.GallanorPrinter;
import standin.NsdAdvertiser;

/** Issue 9 jobs 1 and 6: general print from MainActivity to the print screen of each printer type, and its errors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeneralPrintTest {

    /** The phone's media store: one images table, queried as MediaStore's provider is. */
    public static class Media extends ContentProvider {
        SQLiteDatabase db;

        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table images(_id integer primary key, _data text, orientation int, width int, height int, datetaken int, bucket_id int, bucket_display_name text, mime_type text)");
            return true;
        }

        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return db.query("images", p, s, a, null, null, o);
        }

        public Uri insert(Uri u, ContentValues v) {
            db.insert("images", null, v);
            return u;
        }

        public String getType(Uri u) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();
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

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static Intent next(Activity a) throws Exception {
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private File photo(String name, int w, int h) throws Exception {
        File f = new File(ctx.getExternalFilesDir("DCIM"), "Camera/" + name);
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath());
        v.put("orientation", 0);
        v.put("width", w);
        v.put("height", h);
        v.put("datetaken", f.length());
        v.put("bucket_id", 7);
        v.put("bucket_display_name", "Camera");
        v.put("mime_type", "image/jpeg");
        ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return f;
    }

    /** MainActivity with the printer type stored, connected through its own discovery to a new stand-in. */
    private MainActivity main(int type) throws Exception {
        for (Field f : new Field[]{PHPrinterManager.class.getDeclaredField("mPHPrinterManager"), EventBus.class.getDeclaredField("defaultInstance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        ShareDataLocal.getInstance(ctx).setPrinterType(type);
        if (type == 1) hiti = new HitiStandInPrinter().start();
        else new NsdAdvertiser(ctx, (ps = new GallanorPrinter("PS-" + type, type == 2 ? "B00A" : "3003", "AA:BB:CC:DD:EE:" + type)).serviceInfo());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (type == 1) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            HitiNsd.advertise(ctx, hiti);
        }
        await(() -> FunctionConstant.currentPrinter == type && (type == 1 ? PHPrinterManager.getInstance(ctx).isConnecting
                : PSPrinterManager.getInstance().isConnecting && (type == 2 || PSPrinterManager.getInstance().isPaperSizeOK())));
        return main;
    }

    /** General print → folders → two photos → confirm (tip, select all, copies 2 and 1, low-pixel hint) → preview → Next. */
    private Activity toPrintScreen(int type) throws Exception {
        MainActivity main = main(type);
        Robolectric.buildContentProvider(Media.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo("big.jpg", 1200, 1800);
        photo("small.jpg", 400, 300);
        main.findViewById(R.id.general_printing).performClick();
        LocalAlbumActivity album = start(LocalAlbumActivity.class, next(main));
        ViewGroup folders = album.findViewById(R.id.local_album_list);
        await(() -> folders.getChildCount() == 2);
        assertEquals("Camera(2)", text(folders.getChildAt(1), R.id.textview));
        folders.getChildAt(1).performClick();
        LocalAlbumDetailActivity detail = start(LocalAlbumDetailActivity.class, next(album));
        ViewGroup grid = detail.findViewById(R.id.album_detail_gridview);
        await(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.local_detail_imageView).performClick();
        grid.getChildAt(1).findViewById(R.id.local_detail_imageView).performClick();
        detail.findViewById(R.id.top_next).performClick();

        UndeterminedPhotosActivity confirm = start(UndeterminedPhotosActivity.class, next(detail));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.print_quality_tip), text(tip.getWindow().getDecorView(), R.id.dialog_title));
        tip.findViewById(R.id.dialog_print_comfirm).performClick();
        ViewGroup photos = confirm.binding.undeterminedPhotoList;
        await(() -> photos.getChildCount() == 2);
        int small = photos.getChildAt(0).findViewById(R.id.photo_pixel_small).getVisibility() == View.VISIBLE ? 0 : 1;
        assertEquals(View.GONE, photos.getChildAt(1 - small).findViewById(R.id.photo_pixel_small).getVisibility());
        confirm.binding.selectAll.performClick();
        assertEquals("2", confirm.binding.printCopies.getText().toString());
        confirm.binding.add.performClick();
        assertEquals(ctx.getString(R.string.toast19), toast());
        photos.getChildAt(small).findViewById(R.id.photo).performClick(); // only the big photo stays selected
        confirm.binding.add.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("2", text(photos.getChildAt(1 - small), R.id.photo_sheets));
        photos.getChildAt(small).findViewById(R.id.photo).performClick();
        assertTrue(confirm.binding.selectAll.isChecked());
        assertEquals("3", confirm.binding.printCopies.getText().toString());
        confirm.binding.undeterminedPhotosTop.topNext.performClick();

        PrintPreViewActivity preview = start(PrintPreViewActivity.class, next(confirm));
        preview.findViewById(R.id.top_next).performClick();
        Intent print = next(preview);
        assertEquals(Arrays.asList(2, 1), print.getIntegerArrayListExtra("integerlist"));
        return start((Class<? extends Activity>) (type == 1 ? PrintActivity.class : type == 2 ? Print2Activity.class : Print2ProActivity.class), print);
    }

    private static void done(Activity print) throws Exception {
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_comfirm) != null
                && print.getString(R.string.print_completed).equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_title)));
        assertEquals(print.getString(R.string.print_completed), text(print.getWindow().getDecorView(), R.id.print_state));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_comfirm).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(print).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void generalPrintType1CopiesSurfaceQualityDate() throws Exception {
        PrintActivity print = (PrintActivity) toPrintScreen(1);
        assertEquals("3", print.binding.totalSheets.getText().toString());
        print.binding.add.performClick(); // one copies value for all: 2 x 2
        print.binding.suede.performClick();
        print.binding.fine.performClick();
        print.binding.addDateButton.performClick();
        print.binding.print.performClick();
        await(() -> "4/4".equals(print.binding.sendSheets.getText().toString()));
        done(print);
        assertEquals(2, hiti.jobs.size());
        String got = "";
        for (HitiStandInPrinter.PrintJob j : hiti.jobs) {
            Bitmap b = BitmapFactory.decodeByteArray(j.image, 0, j.image.length);
            got += j.copies + " " + j.texture + " " + j.fine + " " + b.getWidth() + "x" + b.getHeight() + ";";
        }
        assertEquals("2 true true 1280x1818;2 true true 1818x1280;", got); // portrait and landscape sheets
    }

    private void gallanorPrint(int type) throws Exception {
        Activity print = toPrintScreen(type);
        print.findViewById(R.id.print).performClick();
        await(() -> ps.jobs.size() == 1 && ctx.getString(R.string.printing).equals(text(print.getWindow().getDecorView(), R.id.print_state)));
        await(() -> "2/3".equals(text(print.getWindow().getDecorView(), R.id.send_sheets)));
        done(print);
        assertEquals("2 1", ps.jobs.get(1).copies + " " + ps.jobs.get(2).copies);
        Bitmap b = BitmapFactory.decodeByteArray(ps.jobs.get(1).data.toByteArray(), 0, ps.jobs.get(1).size);
        assertTrue(b.getWidth() < b.getHeight()); // the portrait photo on a portrait sheet
    }

    @Test
    public void generalPrintType2() throws Exception {
        gallanorPrint(2);
    }

    @Test
    public void generalPrintType21() throws Exception {
        gallanorPrint(21);
    }
}
