package com.tallanor.fushi.ui.template;

import static flow.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.ui.album.LocalAlbumActivity;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.utils.BitmapBmpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TreeMap;

import standin.GallanorPrinter;

import static standin.Await.await;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateFlowTest {

    /**
     * Sends down, a midpoint move, an end move and up, 10 ms apart, so the view sees one
     * continuous drag from (x0, y0) to (x1, y1).
     */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Bounds of the dark (text) pixels. */
    static Rect bbox(Bitmap b) {
        // Starts as an inverted rect (left = width, top = height, right = bottom = 0) so the first
        // union sets it; with no dark pixel it stays inverted with a negative width.
        Rect r = new Rect(b.getWidth(), b.getHeight(), 0, 0);
        // Only every second row and column is sampled, which is enough for text bounds.
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) {
                // Only fully opaque pixels count, so see-through areas never widen the box.
                if (b.getPixel(x, y) >>> 24 == 255 && hue(b.getPixel(x, y)).equals("dark")) {
                    r.union(x, y);
                }
            }
        }
        return r;
    }

    /** Two photos: enhance, filter and vertical black text on the first; each under a template (switched for the second); type-2 print. */
    @Test
    public void templateFlow() throws Exception {
        FunctionConstant.currentPrinter = 2;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two 400×600 photos, one red and one blue.
        photos(400, 600, Color.RED, Color.BLUE);
        Activity album = Robolectric.buildActivity(LocalAlbumActivity.class,
                new Intent().putExtra("classType", FunctionConstant.TemplatePrint)).setup().get();
        Activity und = pick(album, 0, 1);
        click(und, R.id.select_all);
        click(und, R.id.photo_edit);
        TemplateAlbumEditActivity edit = next(und);
        idle();
        List<Fragment> f = edit.getSupportFragmentManager().getFragments();
        click(edit, R.id.edit_text_bian);
        ((RecyclerView) f.get(1).getView().findViewById(R.id.filter_recycle)).getChildAt(2).performClick();
        idle();
        click(edit, R.id.edit_save_text);
        idle();
        // The saved file name shows which tool made the last saved result.
        assertTrue(edited(edit).endsWith("filter.jpg"));
        assertEquals("dark", hue(edit.getMainBitmap().getPixel(5, 5)));
        click(edit, R.id.edit_text_pan);
        SeekBar bar = f.get(0).getView().findViewById(R.id.edit_brightness_seekBar);
        bar.setProgress(220);
        ((SeekBar.OnSeekBarChangeListener) f.get(0)).onStopTrackingTouch(bar);
        click(edit, R.id.edit_save_text);
        idle();
        assertTrue(edited(edit).endsWith("enhancement.jpg"));
        assertEquals("light", hue(edit.getMainBitmap().getPixel(5, 5)));
        click(edit, R.id.edit_text_moudle);
        idle();
        View t = f.get(2).getView();
        EditText text = t.findViewById(R.id.addtext_ed);
        text.setText("HELLO");
        // The send action commits the typed text to the photo.
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        ((RecyclerView) t.findViewById(R.id.text_color_recycle)).getChildAt(0).performClick();
        ((RecyclerView) t.findViewById(R.id.text_font_recycle)).getChildAt(1).performClick();
        // The text is measured in its rendered horizontal layout, before the align toggle.
        Rect horizontal = bbox(BitmapBmpUtil.getBitmapByView(((ViewGroup) edit.findViewById(R.id.mainLayout)).getChildAt(0)));
        t.findViewById(R.id.layout_align).performClick();
        idle();
        click(edit, R.id.edit_save_text);
        idle();
        Rect vertical = bbox(BitmapFactory.decodeFile(edited(edit)));
        // Horizontal text is wider than tall; after the toggle it is more than twice as tall as it
        // is wide.
        assertTrue(horizontal.width() > horizontal.height() && vertical.height() > 2 * vertical.width());
        click(edit, R.id.top_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        // Robolectric does not deliver setResult to the caller by itself, so the edit screen's
        // result is handed to und directly.
        shadowOf(und).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        click(und, R.id.top_next);
        StencilPrintingActivity st = next(und);
        idle();
        RecyclerView strip = st.findViewById(R.id.stencil_printing_list);
        // Uses the third template in the strip.
        strip.getChildAt(2).findViewById(R.id.stencil_printing_image).performClick();
        idle();
        float x0 = trans(st);
        drag(st.findViewById(R.id.stencil_custom_vp), 100, 100, 130, 120);
        // A drag of (+30, +20) moves the sticker matrix by exactly 30 in x and marks the stencil
        // as changed.
        assertTrue(st.isBeenSaved && trans(st) == x0 + 30);
        click(st, R.id.edit_save_text);
        idle();
        click(st, R.id.edit_image_right);
        idle();
        // Next before the second photo is saved gives the save-first toast.
        click(st, R.id.top_next);
        idle();
        assertEquals(st.getString(R.string.photo_save_please), ShadowToast.getTextOfLatestToast());
        click(st, R.id.edit_switch_text);
        idle();
        click(st, R.id.edit_save_text);
        idle();
        Bitmap c0 = BitmapSingleton.getInstance().getBitmap(0), c1 = BitmapSingleton.getInstance().getBitmap(1);
        // The first composition is landscape and stays light from the brightening, the second is
        // portrait and blue, and both share the same corner pixel.
        assertEquals("1800x1200 ffc62130 light", c0.getWidth() + "x" + c0.getHeight() + " " + Integer.toHexString(c0.getPixel(5, 5)) + " " + hue(c0.getPixel(1500, 600)));
        assertEquals("1200x1800 ffc62130 blue", c1.getWidth() + "x" + c1.getHeight() + " " + Integer.toHexString(c1.getPixel(5, 5)) + " " + hue(c1.getPixel(600, 900)));
        click(st, R.id.top_next);
        Activity pre = next(st);
        GallanorPrinter p = printer(pre);
        click(pre, R.id.top_next);
        print(next(pre), p);
        // A job is complete when its received bytes equal its declared size; both must be complete
        // before decoding.
        await(() -> p.jobs.size() == 2 && p.jobs.values().stream().allMatch(j -> j.data.size() == j.size));
        StringBuilder got = new StringBuilder();
        // The TreeMap orders jobs by key, so they are read in a fixed order.
        for (GallanorPrinter.Job j : new TreeMap<>(p.jobs).values()) {
            Bitmap b = BitmapFactory.decodeByteArray(j.data.toByteArray(), 0, j.size);
            got.append(b.getWidth()).append('x').append(b.getHeight()).append(' ').append(hue(b.getPixel(b.getWidth() * 3 / 4, b.getHeight() / 2))).append(';');
        }
        // The sent images are slightly larger than the composed ones: 1800×1200 becomes 1810×1215,
        // and 1200×1800 becomes 1220×1830.
        assertEquals("1810x1215 light;1220x1830 blue;", got.toString());
    }

    private static String edited(TemplateAlbumEditActivity edit) throws Exception {
        // Reads the private field mImageUrlResult by reflection; renaming it makes the test fail
        // with NoSuchFieldException.
        java.lang.reflect.Field f = TemplateAlbumEditActivity.class.getDeclaredField("mImageUrlResult");
        f.setAccessible(true);
        return ((List<LocalFile>) f.get(edit)).get(0).getOriginalData();
    }

    private static float trans(StencilPrintingActivity st) {
        float[] v = new float[9];
        st.binding.stencilStickerPanel.getImageMatrix().getValues(v);
        // The x translation of the sticker's image matrix, which is what the drag moves.
        return v[Matrix.MTRANS_X];
    }
}
