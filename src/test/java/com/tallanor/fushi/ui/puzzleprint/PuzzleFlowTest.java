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

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        GridView list = a.findViewById(R.id.puzzle_recycle);
        View row = list.getAdapter().getView(r, null, list);
        GridView grid = row.findViewById(R.id.puzzle_title_item_tv_list);
        grid.getAdapter().getView(k, null, grid).findViewById(R.id.puzzle_item_img).performClick();
    }

    static void tapAt(View v, float x, float y) {
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void collageFlow() throws Exception {
        FunctionConstant.currentPrinter = 2;
        PuzzleSelectActivity s = select();
        photos(s, 600, 400, Color.RED, Color.BLUE);
        tap(s, 1, 0);
        Activity album = next(s);
        idle();
        RecyclerView folders = album.findViewById(R.id.local_album_list);
        folders.getChildAt(1).performClick();
        Activity detail = next(album);
        idle();
        GridView grid = detail.findViewById(R.id.album_detail_gridview);
        System.out.println("grid " + grid.getChildCount() + " " + grid.getWidth() + "x" + grid.getHeight() + " " + grid.isLayoutRequested() + " " + grid.isShown() + " "+ grid.getAdapter().getCount() + " " + com.tallanor.fushi.ui.album.LocalImageHelper.getInstance().getFolder("Camera"));
        grid.getChildAt(0).findViewById(R.id.local_detail_imageView).performClick();
        grid.getChildAt(1).findViewById(R.id.local_detail_imageView).performClick();
        click(detail, R.id.top_next);
        Activity und = next(detail);
        idle();
        click(und, R.id.select_all);
        click(und, R.id.photo_edit);
        AlbumEditActivity edit = next(und);
        idle();
        java.util.List<androidx.fragment.app.Fragment> f = edit.getSupportFragmentManager().getFragments();
        System.out.println("frags " + f + " bmp " + edit.getMainBitmap());
        click(edit, R.id.edit_text_bian);
        RecyclerView filters = f.get(1).getView().findViewById(R.id.filter_recycle);
        idle();
        System.out.println("filters " + filters.getAdapter().getItemCount() + " " + filters.getChildCount() + " px " + Integer.toHexString(edit.getMainBitmap().getPixel(5, 5)));
        filters.getChildAt(2).performClick();
        idle();
        System.out.println("px " + Integer.toHexString(edit.getMainBitmap().getPixel(5, 5)));
        click(edit, R.id.edit_save_text);
        idle();
        System.out.println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(edit, R.id.edit_text_pan);
        android.widget.SeekBar bar = f.get(2).getView().findViewById(R.id.edit_brightness_seekBar);
        bar.setProgress(220);
        ((android.widget.SeekBar.OnSeekBarChangeListener) f.get(2)).onStopTrackingTouch(bar);
        System.out.println("px " + Integer.toHexString(edit.getMainBitmap().getPixel(5, 5)));
        click(edit, R.id.edit_save_text);
        idle();
        click(edit, R.id.edit_text_lv);
        RecyclerView crops = f.get(0).getView().findViewById(R.id.filter_recycle);
        crops.getChildAt(0).performClick();
        click(edit, R.id.edit_save_text);
        idle();
        System.out.println("bmp " + edit.getMainBitmap().getWidth() + "x" + edit.getMainBitmap().getHeight());
        click(edit, R.id.top_next);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_comfirm).performClick();
        System.out.println("result " + shadowOf(edit).getResultCode() + " " + shadowOf(edit).getResultIntent().getExtras().get("list"));
        shadowOf(und).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        click(und, R.id.top_next);
        PuzzlueActivity puzzle = next(und);
        idle();
        com.xiaopo.flying.puzzle.PuzzleView v = puzzle.mPrePuzzleView;
        System.out.println("pv " + v.getWidth() + "x" + v.getHeight() + " " + v.getBounds());
        tapAt(v, v.getWidth() / 2f, v.getHeight() * 3 / 4f);
        System.out.println("pos " + puzzle.mPosition);
        click(puzzle, R.id.document_pre_fang);
        click(puzzle, R.id.document_pre_xuan);
        click(puzzle, R.id.document_pre_replace);
        album = next(puzzle);
        idle();
        ((RecyclerView) album.findViewById(R.id.local_album_list)).getChildAt(1).performClick();
        detail = next(album);
        idle();
        grid = detail.findViewById(R.id.album_detail_gridview);
        grid.getChildAt(0).findViewById(R.id.local_detail_imageView).performClick();
        click(detail, R.id.top_next);
        und = next(detail);
        idle();
        click(und, R.id.top_next);
        idle();
        System.out.println("und finishing " + und.isFinishing() + " " + puzzle.isFinishing());
        back(puzzle);
        idle();
        click(puzzle, R.id.top_next);
        Activity pre = next(puzzle);
        String out = ((java.util.List<com.tallanor.fushi.ui.album.LocalFile>) pre.getIntent().getExtras().get("list")).get(0).getOriginalData();
        android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeFile(out);
        System.out.println(out + " " + b.getWidth() + "x" + b.getHeight() + " " + Integer.toHexString(b.getPixel(640, 500)) + " " + Integer.toHexString(b.getPixel(640, 1300)));
        standin.GallanorPrinter p = printer(pre);
        click(pre, R.id.top_next);
        Activity print = next(pre);
        b = print(print, p);
        System.out.println("printed " + b.getWidth() + "x" + b.getHeight() + " " + Integer.toHexString(b.getPixel(640, 500)) + " " + Integer.toHexString(b.getPixel(640, 1300)));
    }
}
