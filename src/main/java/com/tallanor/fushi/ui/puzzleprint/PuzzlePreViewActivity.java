/*
 * Previews a list of chosen images one at a time, then forwards them to a print screen picked from
 * the current printer type. onCreate reads the image list, an integer list, a class type and a
 * print type from the launching intent. initView then shows the first image and shows the left and
 * right arrows only when there is more than one image. onClick steps location_position around the
 * list with wrap-around and reloads the image through loadImage. The next button instead packs the
 * same data into a new intent for the chosen print activity.
 */
package com.tallanor.fushi.ui.puzzleprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityStencilPreviewBinding;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.majorfunction.Print2Activity;
import com.tallanor.fushi.ui.majorfunction.Print2ProActivity;
import com.tallanor.fushi.ui.majorfunction.PrintActivity;
import com.tallanor.fushi.ui.sdcardprint.SDAlbumDetail;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

public class PuzzlePreViewActivity extends BaseActivity implements View.OnClickListener {
    /**展示模板*/
    ActivityStencilPreviewBinding binding;
    /**
     * Not read here; it is passed on to the print activity under the same "integerlist" key.
     */
    private List<Integer> mIntegerList;
    private List<LocalFile> mImageList;
    private String print_type;
    private String mClass;
    /**
     * Number of images, fixed once in initView; both arrow handlers use it as the wrap-around
     * bound.
     */
    private int bitmapCount;
    /**
     * Index of the image on screen; every click keeps it within 0 to bitmapCount - 1.
     */
    protected int location_position = 0;
    private String puzzleType;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stencil_preview);
        mClass = getIntent().getStringExtra("classType");
        // Unchecked cast: the launcher must have put a serializable List of LocalFile under
        // "list", or a ClassCastException follows.
        mImageList = (List<LocalFile>) getIntent().getSerializableExtra("list");
        mIntegerList = getIntent().getIntegerArrayListExtra("integerlist");
        print_type = getIntent().getStringExtra(SDAlbumDetail.print_type_key);
        initView();
    }

    private void initView() {
        binding.stencilPreviewTop.topNext.setVisibility(View.VISIBLE);
        binding.stencilPreviewTop.topTitle.setText(R.string.print_preview);
        binding.stencilPreviewTop.topNext.setOnClickListener(this);
        binding.editImageLeft.setOnClickListener(this);
        binding.editImageRight.setOnClickListener(this);

        // mImageList must be non-null and hold at least one entry, because get(0) below is called
        // unconditionally.
        bitmapCount = mImageList.size();

        // With a single image there is nothing to page through, so both arrows are hidden and the
        // preview instead gets a 20-pixel margin on every side.
        if (bitmapCount == 1) {
            binding.editImageLeft.setVisibility(View.GONE);
            binding.editImageRight.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.stencilPreviewImage.getLayoutParams();
            params.setMargins(20, 20, 20, 20);
            binding.stencilPreviewImage.setLayoutParams(params);

        } else {
            binding.editImageLeft.setVisibility(View.VISIBLE);
            binding.editImageRight.setVisibility(View.VISIBLE);
        }
        loadImage("file://"+mImageList.get(0).getOriginalData());

    }

    public void mBackClick(View v){
        finish();
    }

    @Override
    public void onClick ( View v ) {
        switch (v.getId()) {
            case R.id.edit_image_left:
                // Left arrow wraps around: with 3 images, position 0 jumps to 2; any other
                // position just decrements.
                if (location_position == 0) {
                    location_position = bitmapCount - 1;
                } else {
                    location_position--;
                }
                loadImage("file://"+mImageList.get(location_position).getOriginalData());
                break;
            case R.id.edit_image_right:
                // Right arrow wraps around: with 3 images, position 2 returns to 0; any other
                // position increments.
                if (location_position == bitmapCount - 1) {
                    location_position = 0;
                } else {
                    location_position++;
                }
                loadImage("file://"+mImageList.get(location_position).getOriginalData());
                break;
            case R.id.top_next:
                Intent intent = new Intent();
                // This default class is always replaced, because every branch below calls
                // setClass; any printer value other than the first two types selects
                // Print2ProActivity.
                intent.setClass(PuzzlePreViewActivity.this, PrintActivity.class);
                if (FunctionConstant.currentPrinter == FunctionConstant.PrinterFirstType){
                    intent.setClass(PuzzlePreViewActivity.this, PrintActivity.class);
                }else if (FunctionConstant.currentPrinter == FunctionConstant.PrinterSecondType){
                    intent.setClass(PuzzlePreViewActivity.this, Print2Activity.class);
                }else {
                    intent.setClass(PuzzlePreViewActivity.this, Print2ProActivity.class);
                }
                Bundle bundle = new Bundle();
                // Both lists travel as Serializable in a Bundle; the print type goes out under
                // "print_type_value", which differs from the SDAlbumDetail key it was read with.
                bundle.putSerializable("list", (Serializable) mImageList);
                bundle.putSerializable("integerlist", (Serializable) mIntegerList);
                intent.putExtras(bundle);
                intent.putExtra("classType", mClass);
                intent.putExtra("print_type_value", print_type);
                startActivity(intent);
                break;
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
    /**
     * centerInside scales the image to fit without cropping; the placeholder shows while loading
     * and the error drawable replaces it if the load fails.
     */
    private void loadImage(String url){
        Glide.with(this)
                .load(url)
                .centerInside()
                .placeholder(R.drawable.img_def)
                .error(R.drawable.img_error)
                .into(binding.stencilPreviewImage);
    }
}
