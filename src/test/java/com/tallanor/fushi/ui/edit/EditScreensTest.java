/*
 * Opens the photo editor from the selection screen with one 800x600 photo and checks what each
 * tool and save produce in the displayed bitmap. Results go back by hand: the for-result intent is
 * taken from the shadow, and receiveResult hands the edited list or sheet to the screen that
 * asked. Saves and reloads are asynchronous, so each step waits on the editor's fields and the
 * global progress dialog. The second test goes through the copies sheet, where one piece is
 * replaced with an album photo and the finished sheet is returned to the editor.
 */
package com.tallanor.fushi.ui.edit;

import static com.tallanor.fushi.ui.album.PhotoFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Await.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.ui.album.AlbumStore;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.idcard.DocumentReplaceActivity;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.xiaopo.flying.puzzle.PuzzleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The editor opened from the photo confirmation: crop, rotate, filter, enhance, save, return; the copies sheet and piece replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreensTest {
    private final Application ctx = RuntimeEnvironment.getApplication();

    /** One 800x600 photo picked in the album, confirmed for normal print, Edit tapped. */
    private LocalAlbumEditActivity openEditor(UndeterminedPhotosActivity[] from) throws Exception {
        // A fresh store means the only photo in the album is a.jpg, which the replace screen in
        // the second test also lists.
        AlbumStore.install();
        LocalFile f = new LocalFile();
        f.setOriginalData(AlbumStore.photo(ctx, "Camera", "a.jpg", 800, 600, 1000));
        f.setWidth(800);
        f.setHeight(600);
        // Instead of going through the album screens, the pick is made by filling the helper's
        // checked items and setting its result flag.
        LocalImageHelper.getInstance(ctx).getCheckedItems().add(f);
        LocalImageHelper.getInstance().setResultOk(true);
        // The one-slot array hands the selection screen back to the caller, which later delivers
        // the editor's result to it.
        UndeterminedPhotosActivity u = from[0] = start(new Intent(ctx, UndeterminedPhotosActivity.class).putExtra("classType", FunctionConstant.NormalPrint));
        u.findViewById(R.id.photo_edit).performClick();
        await(() -> shadowOf(u).peekNextStartedActivity() != null);
        LocalAlbumEditActivity e = next(u, LocalAlbumEditActivity.class);
        // The main bitmap loads in the background, so the editor is usable only once it exists and
        // the progress dialog is gone.
        await(() -> e.getMainBitmap() != null && !MyProgressUtil.isShowing());
        return e;
    }

    private static void tapItem(RecyclerView list, int i) {
        // Scrolling and idling lays the item out; otherwise findViewHolderForAdapterPosition
        // returns null for a position off screen.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static Bitmap save(LocalAlbumEditActivity e) throws Exception {
        e.findViewById(R.id.edit_save_text).performClick();
        // saved, then reloaded from the saved file (the reload enables Complete again)
        await(() -> !e.isBeenSaved && e.findViewById(R.id.top_next).isEnabled() && !MyProgressUtil.isShowing());
        return e.getMainBitmap();
    }

    @Test
    public void editorCropsRotatesFiltersEnhancesAndReturnsTheSavedFile() throws Exception {
        UndeterminedPhotosActivity[] u = new UndeterminedPhotosActivity[1];
        LocalAlbumEditActivity e = openEditor(u);
        // Kept so the editor's result can later be delivered to the selection screen under the
        // request it was opened with.
        Intent editRequest = shadowOf(u[0]).getNextStartedActivityForResult().intent;
        RecyclerView crops = e.mCropFragment.getView().findViewById(R.id.filter_recycle);
        // The expected width:height of the crop frame for items 1 to 4, each within 0.02.
        float[] ratios = {1f, 2f / 3, 3f / 4, 9f / 16};
        for (int i = 1; i <= 4; i++) {
            tapItem(crops, i);
            RectF r = e.getCropPanel().getCropRect();
            assertEquals(ratios[i - 1], r.width() / r.height(), 0.02);
            Bitmap out = save(e);
            // Each crop ratio still saves at 1212x1818.
            assertEquals(1212 + "x" + 1818, out.getWidth() + "x" + out.getHeight());
        }
        e.findViewById(R.id.edit_image_revoleTest).performClick();
        // Rotating swaps the sides, so the saved width becomes 1818.
        assertEquals(1818, save(e).getWidth());

        e.findViewById(R.id.edit_text_bian).performClick();
        tapItem(e.mFilterFragment.getView().findViewById(R.id.filter_recycle), 2);
        // Applying a filter leaves the editor in its changed-but-unsaved state, and that is
        // awaited before saving.
        await(() -> e.isBeenSaved && !MyProgressUtil.isShowing());
        // (909, 606) is the centre of the rotated 1818x1212 image; equal red, green and blue there
        // show the filter made it grey.
        int grey = save(e).getPixel(909, 606);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));

        e.findViewById(R.id.edit_text_pan).performClick();
        int[][] bars = {{R.id.edit_sun_seekBar, 0}, {R.id.edit_contrast_seekBar, 150}, {R.id.edit_brightness_seekBar, 228}};
        for (int[] b : bars) {   // saturation, contrast, brightness dragged in turn
            SeekBar bar = e.mTypogrphyFrament.getView().findViewById(b[0]);
            bar.setProgress(b[1]);
            // Called by hand with fromUser true and then stop-tracking, as a real drag would do,
            // because setProgress alone only moves the bar.
            shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, b[1], true);
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        }
        // The enhancement has to lift the centre's red channel by more than 50 over the grey
        // value.
        assertTrue(Color.red(save(e).getPixel(909, 606)) > Color.red(grey) + 50);

        e.findViewById(R.id.top_next).performClick();
        // Complete asks for confirmation before it finishes with RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        Intent result = shadowOf(e).getResultIntent();
        String edited = ((List<LocalFile>) result.getSerializableExtra("list")).get(0).getOriginalData();
        assertTrue(edited, edited.endsWith("enhancement.jpg"));
        // The returned file keeps the rotated width.
        assertEquals(1818, BitmapFactory.decodeFile(edited).getWidth());
        shadowOf(u[0]).receiveResult(editRequest, Activity.RESULT_OK, result);
        // The selection screen now lists the edited file in place of the original.
        LocalFile shown = (LocalFile) ((android.widget.AdapterView<?>) u[0].findViewById(R.id.undetermined_photo_list)).getAdapter().getItem(0);
        assertEquals(edited, shown.getOriginalData());
    }

    @Test
    public void copiesSheetWithAReplacedPieceComesBackToTheEditor() throws Exception {
        LocalAlbumEditActivity e = openEditor(new UndeterminedPhotosActivity[1]);
        e.findViewById(R.id.edit_text_moudle).performClick();
        // The copies sheet is opened for a result, and that request is later used to return the
        // sheet to the editor.
        Intent sheetRequest = shadowOf(e).getNextStartedActivityForResult().intent;
        LayoutPuzzlueActivity sheet = next(e, LayoutPuzzlueActivity.class);
        // A second of main-looper time plus the progress wait lets the sheet build its pieces.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> !MyProgressUtil.isShowing());
        tapItem(sheet.findViewById(R.id.document_preview_recycle), 3);   // 6 copies
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> !MyProgressUtil.isShowing());
        PuzzleView view = all(sheet.findViewById(R.id.preview_view_layout), PuzzleView.class).get(0);
        RectF b = view.getBounds();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, b.left + 5, b.top + 5, 0));
        sheet.findViewById(R.id.document_pre_replace).performClick();
        Intent replaceRequest = shadowOf(sheet).getNextStartedActivityForResult().intent;
        DocumentReplaceActivity replace = next(sheet, DocumentReplaceActivity.class);
        // The replace grid lists the album, here just a.jpg, so the first cell is that photo.
        all(replace.findViewById(R.id.album_detail_gridview), android.widget.ImageView.class).get(0).performClick();
        replace.findViewById(R.id.top_next).performClick();
        // The replace and sheet screens report with code 200 rather than RESULT_OK.
        assertEquals(200, shadowOf(replace).getResultCode());
        shadowOf(sheet).receiveResult(replaceRequest, 200, shadowOf(replace).getResultIntent());
        // Gives the replacement half a second before Complete is tapped.
        Thread.sleep(500);
        sheet.findViewById(R.id.top_next).performClick();
        assertEquals(200, shadowOf(sheet).getResultCode());
        String path = shadowOf(sheet).getResultIntent().getStringExtra("mUrl");
        Bitmap printed = BitmapFactory.decodeFile(path);
        // The saved sheet is 1280x1818, wider than the 1212x1818 photo.
        assertEquals("1280x1818", printed.getWidth() + "x" + printed.getHeight());
        shadowOf(e).receiveResult(sheetRequest, 200, shadowOf(sheet).getResultIntent());
        // The editor takes the returned sheet as its new main bitmap, which the width 1280
        // confirms.
        await(() -> e.getMainBitmap() != null && e.getMainBitmap().getWidth() == 1280 && !MyProgressUtil.isShowing());
    }
}
