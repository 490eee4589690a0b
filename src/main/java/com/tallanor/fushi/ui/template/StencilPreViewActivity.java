/*
 * Shows the bitmaps held in BitmapSingleton one at a time and, on Next, opens the print screen
 * that matches the current printer type. The left and right arrows step a wrapping index through
 * the shared list and are hidden when it holds a single bitmap. Next builds one template LocalFile
 * and one count of 1 for each bitmap, then passes both lists, the incoming classType and a fixed
 * print type to the chosen activity.
 */
package com.tallanor.fushi.ui.template;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityStencilPreviewBinding;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.majorfunction.Print2Activity;
import com.tallanor.fushi.ui.majorfunction.Print2ProActivity;
import com.tallanor.fushi.ui.majorfunction.PrintActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StencilPreViewActivity extends BaseActivity implements View.OnClickListener {
    ActivityStencilPreviewBinding binding;
    private int bitmapCount;
    /**
     * Index of the bitmap on screen; it starts at the first item and wrapping keeps it in
     * 0..bitmapCount-1.
     */
    protected int location_position = 0;
    /**
     * classType extra from the caller, passed unchanged to the print screen.
     */
    private String mClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_stencil_preview);
        mClass = getIntent().getStringExtra("classType");
        initView();
    }

    private void initView() {
        binding.stencilPreviewTop.topNext.setVisibility(View.VISIBLE);
        binding.stencilPreviewTop.topTitle.setText(R.string.print_preview);
        // The count is read once here, so later changes to the shared list are not seen. The list
        // must already be filled, because getBitmap(0) below reads its first slot.
        bitmapCount = BitmapSingleton.getInstance().getBitmapList().size();
        if (bitmapCount == 1)
        {
            binding.editImageLeft.setVisibility(View.INVISIBLE);
            binding.editImageRight.setVisibility(View.INVISIBLE);
        }
        else
        {
            binding.editImageLeft.setVisibility(View.VISIBLE);
            binding.editImageRight.setVisibility(View.VISIBLE);
        }
        binding.stencilPreviewImage.setImageBitmap(BitmapSingleton.getInstance().getBitmap(location_position));
        binding.stencilPreviewTop.topNext.setOnClickListener(this);
        binding.editImageLeft.setOnClickListener(this);
        binding.editImageRight.setOnClickListener(this);
    }

    public void mBackClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.edit_image_left) {
            // Left wraps to the end: with 3 bitmaps, pressing it at position 0 moves to 2.
            if (0 == location_position)
            {
                location_position = bitmapCount - 1;
            }
            else
            {
                location_position -= 1;
            }
            binding.stencilPreviewImage.setImageBitmap(BitmapSingleton.getInstance().getBitmap(location_position));
        }else if (i == R.id.edit_image_right) {
            // Right wraps to the start: with 3 bitmaps, pressing it at position 2 moves to 0.
            if (bitmapCount - 1 == location_position)
            {
                location_position = 0;
            }
            else
            {
                location_position += 1;
            }
            binding.stencilPreviewImage.setImageBitmap(BitmapSingleton.getInstance().getBitmap(location_position));
        }else if (i == R.id.top_next) {
            if (isFastClick()) {
                return;
            }

            List<LocalFile> list = new ArrayList<LocalFile>();
            List<Integer> lists = new ArrayList<Integer>();
            // Both lists get bitmapCount items in the same order, each a template entry with a
            // count of 1.
            for (int x = 0; x < bitmapCount; x++) {
                LocalFile stencilList = new LocalFile();
                // action 3: template item
                stencilList.setAction(3);
                list.add(stencilList);
                lists.add(1);
            }
            Intent intent = new Intent();
            // This default is always replaced below: the first printer type gets PrintActivity,
            // the second Print2Activity, and any other value Print2ProActivity.
            intent.setClass(this, PrintActivity.class);
            if(FunctionConstant.currentPrinter == FunctionConstant.PrinterFirstType){
                intent.setClass(this, PrintActivity.class);
            }else if(FunctionConstant.currentPrinter == FunctionConstant.PrinterSecondType){
                intent.setClass(this, Print2Activity.class);
            }else{
                intent.setClass(this, Print2ProActivity.class);
            }

            Bundle bundle = new Bundle();
            // The cast works because ArrayList implements Serializable.
            bundle.putSerializable("list", (Serializable) list);
            bundle.putSerializable("integerlist", (Serializable) lists);
            intent.putExtras(bundle);
            intent.putExtra("classType",mClass);
            intent.putExtra("print_type_value", "mobile");
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
