/*
 * Robolectric tests for collage printing: template choice, photo picking, editing, arranging the
 * pieces and the image that reaches the preview and the printer. Most helpers (photos, pick, next,
 * click, idle, hue, back, printer, print) come from the static import of flow.Flow. This file adds
 * select() to open the template screen in collage mode, tap() to press a template cell, and
 * render() to open a collage screen straight away and return the file its Next produces. Tests set
 * FunctionConstant.currentPrinter or the Gallanor paper size directly instead of connecting a
 * printer.
 */
package com.tallanor.fushi.ui.puzzleprint;

import static flow.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.puzzle.PuzzleView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GallanorPrinter;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.puzzle.PuzzleUtils;
import com.tallanor.fushi.ui.album.LocalFile;

import flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleFlowTest {

    private PuzzleSelectActivity select() {
        return Robolectric.buildActivity(PuzzleSelectActivity.class,
                new Intent().putExtra("classType", FunctionConstant.PuzzlePrint)).setup().get();
    }

    /** Taps item k of row r of the template list. */
    private static void tap(PuzzleSelectActivity a, int r, int k) {
        // Row and cell views are made through the adapters' getView, so a cell can be clicked
        // without the grid laying it out on screen.
        GridView list = a.findViewById(R.id.puzzle_recycle);
        View row = list.getAdapter().getView(r, null, list);
        GridView grid = row.findViewById(R.id.puzzle_title_item_tv_list);
        grid.getAdapter().getView(k, null, grid).findViewById(R.id.puzzle_item_img).performClick();
    }

    /**
     * Down and up at the same point with zero times; the coordinates are relative to the view.
     */
    static void tapAt(View v, float x, float y) {
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Two-piece collage: pick two photos, filter/enhance/crop the first, edit the bottom piece, print on type 2. */
    @Test
    public void collageFlow() throws Exception {
        FunctionConstant.currentPrinter = 2;
        PuzzleSelectActivity s = select();
        photos(600, 400, Color.RED, Color.BLUE);
        // Row 1, item 0 is layout 2 with theme 0 (see the table in the next test), a two-piece
        // collage.
        tap(s, 1, 0);
        Activity und = pick(next(s), 0, 1);
        click(und, R.id.select_all);
        click(und, R.id.photo_edit);
        AlbumEditActivity edit = next(und);
        idle();
        // The indices into this fragment list are fixed from here on. Fragment 1 holds the
        // filters, fragment 2 the brightness bar, and child 0 of fragment 0's list gives a square
        // image.
        List<Fragment> f = edit.getSupportFragmentManager().getFragments();
        click(edit, R.id.edit_text_bian);
        ((RecyclerView) f.get(1).getView().findViewById(R.id.filter_recycle)).getChildAt(2).performClick();
        idle();
        assertEquals("dark", hue(edit.getMainBitmap().getPixel(5, 5)));
        click(edit, R.id.edit_save_text);
        idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.edit_text_pan);
        SeekBar bar = f.get(2).getView().findViewById(R.id.edit_brightness_seekBar);
        // setProgress alone does not end a drag, so the listener's onStopTrackingTouch is called
        // directly to apply the brightness.
        bar.setProgress(220);
        ((SeekBar.OnSeekBarChangeListener) f.get(2)).onStopTrackingTouch(bar);
        assertEquals("light", hue(edit.getMainBitmap().getPixel(5, 5)));
        click(edit, R.id.edit_save_text);
        idle();
        click(edit, R.id.edit_text_lv);
        ((RecyclerView) f.get(0).getView().findViewById(R.id.filter_recycle)).getChildAt(0).performClick();
        click(edit, R.id.edit_save_text);
        idle();
        assertEquals(edit.getMainBitmap().getWidth(), edit.getMainBitmap().getHeight());
        click(edit, R.id.top_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        List<LocalFile> edited = (List<LocalFile>) shadowOf(edit).getResultIntent().getSerializableExtra("list");
        assertTrue(edited.get(0).getOriginalData().endsWith("crop.jpg") && edited.get(0).getAction() == 1);
        // The edit result is handed back to the picker by hand, which then carries the cropped
        // file on to the collage screen.
        shadowOf(und).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        click(und, R.id.top_next);
        PuzzlueActivity puzzle = next(und);
        idle();
        PuzzleView v = puzzle.mPrePuzzleView;
        // Zooming before any piece is chosen only shows toast14.
        click(puzzle, R.id.document_pre_fang);
        idle();
        assertEquals(puzzle.getString(R.string.toast14), ShadowToast.getTextOfLatestToast());
        // A tap at the middle of the lower half picks piece 1, the bottom piece of the two.
        tapAt(v, v.getWidth() / 2f, v.getHeight() * 3 / 4f);
        assertEquals(1, puzzle.mPosition);
        ShadowToast.reset();
        click(puzzle, R.id.document_pre_xuan);
        // Six zoom steps pass silently; the seventh gives toast59, which marks the zoom limit.
        for (int i = 0; i < 6; i++) {
            click(puzzle, R.id.document_pre_fang);
        }
        idle();
        assertNull(ShadowToast.getLatestToast());
        click(puzzle, R.id.document_pre_fang);
        idle();
        assertEquals(puzzle.getString(R.string.toast59), ShadowToast.getTextOfLatestToast());
        // Replace opens a picker, and choosing photo 0 there finishes it, so the bottom piece
        // becomes the red photo.
        click(puzzle, R.id.document_pre_replace);
        Activity und2 = pick(next(puzzle), 0);
        click(und2, R.id.top_next);
        idle();
        assertTrue(und2.isFinishing());
        back(puzzle);
        idle();
        click(puzzle, R.id.top_next);
        Activity pre = next(puzzle);
        Bitmap out = BitmapFactory.decodeFile(((List<LocalFile>) pre.getIntent().getSerializableExtra("list")).get(0).getOriginalData());
        GallanorPrinter p = printer(pre);
        click(pre, R.id.top_next);
        Bitmap printed = print(next(pre), p);
        // Both the saved collage and the printed image are 1280x1818. The top piece is the
        // brightened photo and the bottom piece is the red replacement.
        for (Bitmap b : new Bitmap[]{out, printed}) {
            assertEquals("1280x1818 light red", b.getWidth() + "x" + b.getHeight() + " "
                    + hue(b.getPixel(640, 500)) + " " + hue(b.getPixel(640, 1300)));
        }
    }

    /** Starts a collage screen as UndeterminedPhotos does and returns the file its top_next renders. */
    private LocalFile render(Class<? extends Activity> screen, int n, int theme) throws Exception {
        PuzzleSelectActivity s = select();
        photos(600, 400, Color.RED);
        LocalFile f = new LocalFile();
        f.setOriginalData(Flow.Media.files.get(0).getPath());
        ArrayList<LocalFile> list = new ArrayList<>(Collections.singletonList(f));
        // url and listUrl carry the same one-photo list; puzzlenum and themeId choose the layout.
        Activity a = Robolectric.buildActivity(screen, new Intent().putExtra("url", list).putExtra("listUrl", list)
                .putExtra("diff", "0").putExtra("classType", "5").putExtra("puzzlenum", n).putExtra("themeId", theme)).setup().get();
        idle();
        click(a, R.id.top_next);
        Activity pre = next(a);
        return ((List<LocalFile>) pre.getIntent().getSerializableExtra("list")).get(0);
    }

    private static String size(LocalFile f) {
        Bitmap b = BitmapFactory.decodeFile(f.getOriginalData());
        // Returns e.g. "1216x1774 0": the decoded size followed by the file's action value.
        return b.getWidth() + "x" + b.getHeight() + " " + f.getAction();
    }

    @Test
    public void everyTemplateOpensTheAlbumWithItsLayout() {
        PuzzleSelectActivity s = select();
        StringBuilder got = new StringBuilder();
        // Number of template cells in each of the 9 rows; the loop taps every one.
        int[] items = {4, 2, 4, 3, 4, 4, 6, 5, 4};
        for (int r = 0; r < items.length; r++) {
            for (int k = 0; k < items[r]; k++) {
                tap(s, r, k);
                Intent i = shadowOf(s).getNextStartedActivity();
                int n = i.getIntExtra("puzzlenum", -1), t = i.getIntExtra("themeId", -1);
                // Each template's piece count must match the layout PuzzleUtils builds for that
                // number and theme.
                assertEquals(n, PuzzleUtils.getPuzzleLayout(1, n, t).getAreaCount());
                // Pairs are written as count/theme, joined by commas within a row, with a space
                // after each row.
                got.append(n).append('/').append(t).append(k + 1 < items[r] ? "," : " ");
            }
        }
        assertEquals("1/8,1/10,1/9,8/15 2/0,2/1 3/3,3/5,3/0,3/1 4/2,4/8,4/9 5/17,5/18,5/19,5/20 "
                + "6/0,6/13,6/1,6/14 7/9,7/10,7/11,7/12,7/0,7/4 8/11,8/6,8/7,8/1,8/12 9/0,9/8,9/9,9/10 ", got.toString());
    }

    @Test
    public void singlePrintsAndLifeFourfoldRenderAtTheirSizes() throws Exception {
        FunctionConstant.currentPrinter = 2;
        // On printer 2, layout 1/8 renders at 1216x1774 with action 0, and layout 8/15 at
        // 1200x1800 with action 11. On printer 1, layout 1/9 renders at 1280x1818.
        assertEquals("1216x1774 0", size(render(PuzzlueActivity.class, 1, 8)));
        assertEquals("1200x1800 11", size(render(PuzzlueActivity.class, 8, 15)));
        FunctionConstant.currentPrinter = 1;
        assertEquals("1280x1818 0", size(render(PuzzlueActivity.class, 1, 9)));
    }

    @Test
    public void halfScreenRendersA3x3SheetOn3x3Paper() throws Exception {
        // With the Gallanor paper size set to 3x3, the half-screen layout 2/7 renders a square
        // 900x900 sheet.
        PSPrinterManager.getInstance(RuntimeEnvironment.getApplication()).setPaperSize("3x3");
        assertEquals("900x900 0", size(render(PuzzlueHalfActivity.class, 2, 7)));
    }
}
