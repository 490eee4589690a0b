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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.ui.album.LocalAlbumActivity;
import com.tallanor.fushi.ui.album.LocalFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.GallanorPrinter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateFlowTest {

    @Test
    public void templateFlow() throws Exception {
        FunctionConstant.currentPrinter = 2;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photos(400, 600, Color.RED, Color.BLUE);
        Activity album = Robolectric.buildActivity(LocalAlbumActivity.class,
                new Intent().putExtra("classType", FunctionConstant.TemplatePrint)).setup().get();
        Activity und = pick(album, 0, 1);
        click(und, R.id.select_all);
        click(und, R.id.photo_edit);
        TemplateAlbumEditActivity edit = next(und);
        idle();
        List<Fragment> f = edit.getSupportFragmentManager().getFragments();
        System.out.println("frags " + f + " " + edit.getMainBitmap());
        SeekBar bar = f.get(0).getView().findViewById(R.id.edit_brightness_seekBar);
        bar.setProgress(220);
        ((SeekBar.OnSeekBarChangeListener) f.get(0)).onStopTrackingTouch(bar);
        System.out.println("enh " + hue(edit.getMainBitmap().getPixel(5, 5)) + Integer.toHexString(edit.getMainBitmap().getPixel(5, 5)));
        click(edit, R.id.edit_save_text);
        idle();
        System.out.println(ShadowToast.getTextOfLatestToast());
        click(edit, R.id.edit_text_bian);
        ((RecyclerView) f.get(1).getView().findViewById(R.id.filter_recycle)).getChildAt(2).performClick();
        idle();
        System.out.println("filt " + hue(edit.getMainBitmap().getPixel(5, 5)) + Integer.toHexString(edit.getMainBitmap().getPixel(5, 5)));
        click(edit, R.id.edit_save_text);
        idle();
        click(edit, R.id.edit_text_moudle);
        idle();
        View t = f.get(2).getView();
        EditText text = t.findViewById(R.id.addtext_ed);
        text.setText("Hi");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        ((RecyclerView) t.findViewById(R.id.text_color_recycle)).getChildAt(3).performClick();
        ((RecyclerView) t.findViewById(R.id.text_font_recycle)).getChildAt(1).performClick();
        t.findViewById(R.id.layout_align).performClick();
        idle();
        click(edit, R.id.edit_save_text);
        idle();
        System.out.println(ShadowToast.getTextOfLatestToast());
        click(edit, R.id.top_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
        List<LocalFile> edited = (List<LocalFile>) shadowOf(edit).getResultIntent().getSerializableExtra("list");
        System.out.println("edited " + edited.get(0).getOriginalData());
        shadowOf(und).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        click(und, R.id.top_next);
        StencilPrintingActivity st = next(und);
        idle();
    }
}
