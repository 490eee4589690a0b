package com.tallanor.fushi.ui.sdcardprint;

import static com.tallanor.fushi.ui.album.PhotoFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Await.await;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.evreza.standin.HitiStandInPrinter;
import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.print.hiti.ErrorCheck;
import com.tallanor.fushi.ui.album.LocalAlbumActivity;
import com.tallanor.fushi.ui.majorfunction.PrintActivity;
import com.tallanor.fushi.ui.majorfunction.PrintPreViewActivity;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Type-1 memory card: albums, thumbnails, quick print from the card and print of fetched originals. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdCardPrintTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    private HitiStandInPrinter printer;

    @Before
    public void connect() throws Exception {
        // currentPrinter is static state shared by every test in the JVM, so it is set to type 1
        // again before each test.
        FunctionConstant.currentPrinter = 1;
        // a fresh app process: nothing known of any card yet
        SDImageHelper.sdAlbumMap.clear();
        SDImageHelper.sdAlbumNameToId.clear();
        SDImageHelper.sdPicJobMap.clear();
        SDImageHelper.picPathToJob.clear();
        SDImageHelper.getInstance().getFolderMap().clear();
        // These lists and maps are static and outlive a test, so without clearing them one test's
        // card data could still be present when the next test counts albums or grid cells.
        SDAlbumDetail.thumbList.clear();
        printer = hiti(ctx);
        // initDebug loads the OpenCV native libraries in-process, before any screen that may use
        // them starts.
        OpenCVLoader.initDebug();
        // Granted up front so the album screens can read images without a permission prompt, which
        // would stop the flow.
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void drop() throws Exception {
        printer.drop();
    }

    /** Memory card entry → album list → DCIM thumbnails, two picked, Next. */
    private SDAlbumDetail pickTwo(String classType) throws Exception {
        LocalAlbumActivity album = start(new Intent(ctx, LocalAlbumActivity.class).putExtra("classType", classType));
        album.findViewById(R.id.memory_card).performClick();
        SDAlbumActivity sd = next(album, SDAlbumActivity.class);
        // The card's album list loads asynchronously, so the test waits for the "DCIM(3)" label
        // (album name with its photo count) before reading anything.
        await(() -> text(sd, "DCIM(3)") != null);
        assertNotNull(text(sd, "Trip(1)"));
        View row = text(sd, "DCIM(3)");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        SDAlbumDetail detail = next(sd, SDAlbumDetail.class);
        // Cells are counted only after the progress view is gone; an earlier count could miss
        // thumbnails still loading.
        await(() -> detail.findViewById(R.id.pic_progress).getVisibility() == View.GONE);
        List<ImageView> cells = all(detail.findViewById(R.id.album_detail_gridview), ImageView.class);
        assertEquals(3, cells.size());
        // Cells 0 and 2 are the first and third thumbnails, leaving the middle one unpicked.
        cells.get(0).performClick();
        cells.get(2).performClick();
        detail.findViewById(R.id.top_next).performClick();
        return detail;
    }

    private void print(UndeterminedPhotosActivity u, int sheets, int addedCopies) throws Exception {
        u.findViewById(R.id.top_next).performClick();
        // Next on this screen starts the preview asynchronously, so the test polls for the started
        // activity before taking it.
        await(() -> shadowOf(u).peekNextStartedActivity() != null);
        PrintPreViewActivity pp = next(u, PrintPreViewActivity.class);
        pp.findViewById(R.id.top_next).performClick();
        PrintActivity print = next(pp, PrintActivity.class);
        for (int i = 0; i < addedCopies; i++) print.findViewById(R.id.add).performClick();
        print.findViewById(R.id.print).performClick();
        // Returns only once exactly sheets jobs are recorded; a different count keeps the await
        // waiting.
        await(() -> printer.jobs.size() == sheets);
    }

    @Test
    public void quickPrintSendsTheCardPhotos() throws Exception {
        UndeterminedPhotosActivity u = next(pickTwo(FunctionConstant.QuickPrint), UndeterminedPhotosActivity.class);
        u.findViewById(R.id.select_all).performClick();
        print(u, 2, 0);
        // Quick print sends card references, so each job carries the printer-side card photo id
        // rather than image data.
        assertEquals("103 101", printer.jobs.get(0).sdPhotoId + " " + printer.jobs.get(1).sdPhotoId);
    }

    @Test
    public void oneCardPhotoPrintsItsCopies() throws Exception {
        UndeterminedPhotosActivity u = next(pickTwo(FunctionConstant.QuickPrint), UndeterminedPhotosActivity.class);
        u.findViewById(R.id.photo).performClick();
        // One sheet with one add tap: the default single copy plus one gives the 2 copies checked
        // below.
        print(u, 1, 1);
        assertEquals(2, printer.jobs.get(0).copies);
    }

    @Test
    public void normalPrintFetchesOriginalsAndSendsThem() throws Exception {
        SDAlbumDetail detail = pickTwo(FunctionConstant.NormalPrint);
        // In normal print the detail screen fetches the originals before moving on, so the next
        // activity starts late and is awaited.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        UndeterminedPhotosActivity u = next(detail, UndeterminedPhotosActivity.class);
        // Both picked photos reached the list.
        assertEquals(2, ((android.widget.AdapterView<?>) u.findViewById(R.id.undetermined_photo_list)).getAdapter().getCount());
        u.findViewById(R.id.photo).performClick();
        print(u, 1, 0);
        // An id of -1 and more than 1000 image bytes show that the job carried fetched picture
        // data, not a card reference.
        assertEquals(-1, printer.jobs.get(0).sdPhotoId);
        assertTrue(printer.jobs.get(0).image.length > 1000);
    }

    @Test
    public void noCardInThePrinterIsReported() throws Exception {
        printer.sdCard = false;
        SDAlbumActivity sd = start(new Intent(ctx, SDAlbumActivity.class).putExtra("classType", FunctionConstant.QuickPrint));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(ErrorCheck.getMessage(ctx, "ERROR_FIND_NO_STORAGEID_1005"), ShadowToast.getTextOfLatestToast());
        // After the error toast, no album is listed.
        assertNull(text(sd, "DCIM(3)"));
    }
}
