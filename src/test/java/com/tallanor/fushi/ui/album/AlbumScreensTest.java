/*
 * Drives the album, photos-by-date and camera screens through Robolectric, with the PhotoFlow
 * helpers starting each activity the previous one launched. Every test begins from three real JPEG
 * files whose rows sit in the in-memory AlbumStore: two in Camera and one in Trip. The tests read
 * results from the shared LocalImageHelper singleton, from the intents the screens start, and from
 * the latest toast. The camera test also needs a connected type-1 test printer and OpenCV loaded
 * before the preview and print screens run.
 */
package com.tallanor.fushi.ui.album;

import static com.tallanor.fushi.ui.album.PhotoFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Await.await;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.evreza.standin.HitiStandInPrinter;
import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.ui.albumtime.FileListActivity;
import com.tallanor.fushi.ui.albumtime.FileListDetailsActivity;
import com.tallanor.fushi.ui.majorfunction.PhotoPreviewActivity;
import com.tallanor.fushi.ui.majorfunction.PrintActivity;
import com.tallanor.fushi.ui.majorfunction.PrintPreViewActivity;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;

import org.junit.Before;
import org.opencv.android.OpenCVLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

/** The album screens of the puzzle/ID flows, the photos-by-date screens and the camera path to print. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumScreensTest {
    private final Application ctx = RuntimeEnvironment.getApplication();

    @Before
    public void photos() throws Exception {
        AlbumStore.install();
        AlbumStore.photo(ctx, "Camera", "a.jpg", 800, 600, 3000);
        AlbumStore.photo(ctx, "Camera", "b.jpg", 600, 800, 2000);
        // Changing c.jpg's modification time sets it apart from the two Camera files, which are
        // written just now; the photos-by-date test expects these files to fall into two rows.
        new File(AlbumStore.photo(ctx, "Trip", "c.jpg", 640, 480, 1000)).setLastModified(1577880000000L);
        FunctionConstant.currentPrinter = 1;
        // The helper singleton from an earlier test is dropped and then fetched again, so that it
        // works from the rows added above.
        LocalImageHelper.getInstance(ctx).destory();
        LocalImageHelper.getInstance(ctx);
    }

    /**
     * Waiting for a CheckBox shows the grid's adapter has bound its cells; the ImageViews returned
     * are then treated as one per photo.
     */
    private static List<ImageView> cells(Activity a, int grid) throws Exception {
        await(() -> all(a.findViewById(grid), CheckBox.class).size() > 0);
        return all(a.findViewById(grid), ImageView.class);
    }

    @Test
    public void puzzleFlowOpensFolderAndPicksUpToPuzzleCount() throws Exception {
        LocalAlbum album = start(new Intent(ctx, LocalAlbum.class).putExtra("classType", FunctionConstant.PuzzlePrint).putExtra("puzzlenum", 2).putExtra("themeId", 1));
        // The folder list fills in asynchronously, so the Camera row with its two photos is
        // awaited before anything is read.
        await(() -> text(album, "Camera(2)") != null);
        assertNotNull(text(album, ctx.getString(R.string.all_image) + "(3)"));
        album.findViewById(R.id.memory_card).performClick();
        // No printer is connected, so tapping the memory card only gives the printer-off toast.
        assertEquals(ctx.getString(R.string.printer_connection_state_off), ShadowToast.getTextOfLatestToast());
        ((View) text(album, ctx.getString(R.string.all_image) + "(3)").getParent()).performClick();
        LocalAlbumDetail detail = next(album, LocalAlbumDetail.class);
        List<ImageView> cells = cells(detail, R.id.album_detail_gridview);
        // Three taps against a puzzle count of 2: the third is refused with toast742, formatted
        // with the count, and only two picks stay checked.
        for (ImageView c : cells) c.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format(ctx.getString(R.string.toast742), "2"), ShadowToast.getTextOfLatestToast());
        assertEquals(2, LocalImageHelper.getInstance().getCheckedItems().size());
        detail.findViewById(R.id.top_next).performClick();
        Intent i = shadowOf(detail).getNextStartedActivity();
        assertEquals(UndeterminedPhotosActivity.class.getName(), i.getComponent().getClassName());
        // classType travels as a string and the other two as ints, so the expected text joins the
        // passed classType with puzzle count 2 and theme 1.
        assertEquals("5 2 1", i.getStringExtra("classType") + " " + i.getIntExtra("puzzlenum", 0) + " " + i.getIntExtra("themeId", 0));
        // Moving on marks the helper's result as OK and finishes the detail screen.
        assertTrue(LocalImageHelper.getInstance().isResultOk() && detail.isFinishing());
    }

    @Test
    public void idFlowKeepsOnePick() throws Exception {
        Intent i = new Intent(ctx, LocalAlbumDetail.class).putExtra("classType", FunctionConstant.IdcardPrint)
                .putExtra("local_folder_name", new AlbumFolder(String.valueOf("Camera".hashCode()), "Camera", 2));
        LocalAlbumDetail detail = start(i);
        List<ImageView> cells = cells(detail, R.id.album_detail_gridview);
        cells.get(0).performClick();
        cells.get(1).performClick();
        // In the ID flow a second tap replaces the first pick, so one item stays: the photo in the
        // second cell, b.jpg.
        assertEquals(1, LocalImageHelper.getInstance().getCheckedItems().size());
        assertTrue(LocalImageHelper.getInstance().getCheckedItems().get(0).getOriginalData().endsWith("b.jpg"));
    }

    @Test
    public void photosByDateToDetailsToSelection() throws Exception {
        FileListActivity list = start(new Intent(ctx, FileListActivity.class).putExtra("classType", FunctionConstant.NormalPrint));
        await(() -> all(list.findViewById(R.id.file_list), ImageView.class).size() == 3);
        // Three thumbnails in two list rows: the two Camera files share a row and c.jpg has its
        // own.
        assertEquals(2, ((android.widget.ListView) list.findViewById(R.id.file_list)).getChildCount());
        all(list.findViewById(R.id.file_list), ImageView.class).get(0).performClick();
        FileListDetailsActivity details = next(list, FileListDetailsActivity.class);
        List<ImageView> cells = cells(details, R.id.file_list_details);
        // The row tapped first is the one with two photos, so its detail grid has two cells.
        assertEquals(2, cells.size());
        cells.get(0).performClick();
        cells.get(1).performClick();
        details.findViewById(R.id.top_next).performClick();
        UndeterminedPhotosActivity u = next(details, UndeterminedPhotosActivity.class);
        // Both picks reach the selection screen's list.
        assertEquals(2, ((android.widget.Adapter) ((android.widget.AdapterView<?>) u.findViewById(R.id.undetermined_photo_list)).getAdapter()).getCount());
    }

    @Test
    public void cameraPictureIsPreviewedAndPrinted() throws Exception {
        // The printer has to be connected before the print screen opens, or the print tap would
        // have nowhere to send the job.
        HitiStandInPrinter printer = hiti(ctx);
        OpenCVLoader.initDebug(); // as MainActivity.onResume
        FileListActivity list = start(new Intent(ctx, FileListActivity.class).putExtra("classType", FunctionConstant.NormalPrint));
        // With the camera permission already granted, the camera button starts the capture intent
        // straight away.
        shadowOf(ctx).grantPermissions(Manifest.permission.CAMERA);
        list.findViewById(R.id.camera).performClick();
        Intent shot = shadowOf(list).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // A 1200x1800 JPEG is written to the output URI the app put in the capture intent, which
        // is what a camera app does.
        try (OutputStream out = ctx.getContentResolver().openOutputStream((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(1200, 1800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the app has to read the picture from the URI it
        // chose.
        shadowOf(list).receiveResult(shot, Activity.RESULT_OK, null);
        PhotoPreviewActivity preview = next(list, PhotoPreviewActivity.class);
        // The preView_add tap is what makes the job carry the 2 copies asserted below.
        preview.findViewById(R.id.preView_add).performClick();
        preview.findViewById(R.id.top_next).performClick();
        // The preview screen's next step starts asynchronously, so the test waits for the started
        // intent before following it.
        await(() -> shadowOf(preview).peekNextStartedActivity() != null);
        PrintPreViewActivity pp = next(preview, PrintPreViewActivity.class);
        pp.findViewById(R.id.top_next).performClick();
        PrintActivity print = next(pp, PrintActivity.class);
        print.findViewById(R.id.print).performClick();
        await(() -> printer.jobs.size() == 1);
        assertEquals(2, printer.jobs.get(0).copies);
        printer.drop();
    }
}
