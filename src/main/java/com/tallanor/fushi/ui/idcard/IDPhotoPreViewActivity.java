/*
 * Shows a full-size preview of the chosen photos one at a time and sends them to the print screen
 * for the current printer. onCreate reads the photo list, an integer list and two string tags from
 * the Intent, and initView sets up the arrows and shows the first photo. The left and right arrows
 * step through the photos with wraparound. Next picks PrintActivity, Print2Activity or
 * Print2ProActivity from FunctionConstant.currentPrinter and forwards all the data unchanged.
 */
package com.tallanor.fushi.ui.idcard;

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

public class IDPhotoPreViewActivity extends BaseActivity implements View.OnClickListener {
    private List<LocalFile> mImageList;
    ActivityStencilPreviewBinding binding;
    private int bitmapCount;
    /**
     * Index of the photo on screen; it stays within 0 to bitmapCount - 1 because both arrows wrap.
     */
    protected int location_position = 0;
    private List<Integer> mIntegerList;
    private String mClass,print_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_stencil_preview);
        mClass = getIntent().getStringExtra("classType");
        print_type = getIntent().getStringExtra(SDAlbumDetail.print_type_key);

        Bundle bundle = getIntent().getExtras();
        mImageList = (List<LocalFile>) bundle.getSerializable("list");
        // Not used on this screen; it is passed untouched to the print screen as "integerlist".
        mIntegerList = bundle.getIntegerArrayList("integerlist");
        initView();
    }

    private void initView(){
        binding.stencilPreviewTop.topNext.setVisibility(View.VISIBLE);
        binding.stencilPreviewTop.topTitle.setText(R.string.print_preview);
        binding.stencilPreviewTop.topNext.setOnClickListener(this);
        binding.editImageLeft.setOnClickListener(this);
        binding.editImageRight.setOnClickListener(this);

        // The list must not be empty, because the first photo is loaded unconditionally below.
        bitmapCount = mImageList.size();

        // With a single photo both arrows are hidden and the image gets a 20 px margin on each
        // side.
        if(bitmapCount == 1){
            binding.editImageLeft.setVisibility(View.GONE);
            binding.editImageRight.setVisibility(View.GONE);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)binding.stencilPreviewImage.getLayoutParams();
            p.setMargins(20,20,20,20);
            binding.stencilPreviewImage.setLayoutParams(p);
        }else{
            binding.editImageLeft.setVisibility(View.VISIBLE);
            binding.editImageRight.setVisibility(View.VISIBLE);
        }

        loadImage("file://" + mImageList.get(0).getOriginalData());

    }


    //返回
    public void mBackClick(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.top_next:
                Intent intent = new Intent();
                // PrintActivity is the default target and is replaced by the printer-specific
                // screen chosen below; any printer value other than the first two types goes to
                // Print2ProActivity.
                intent.setClass(this, PrintActivity.class);
                if(FunctionConstant.currentPrinter == FunctionConstant.PrinterFirstType){
                    intent.setClass(this, PrintActivity.class);
                }else if(FunctionConstant.currentPrinter == FunctionConstant.PrinterSecondType){
                    intent.setClass(this, Print2Activity.class);
                }else{
                    intent.setClass(this, Print2ProActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) mImageList);
                bundle.putSerializable("integerlist", (Serializable) mIntegerList);
                intent.putExtras(bundle);
                intent.putExtra("classType",mClass);
                // The print type arrives under SDAlbumDetail.print_type_key but is sent on under
                // "print_type_value".
                intent.putExtra("print_type_value",print_type);
                startActivity(intent);
                break;
            case R.id.edit_image_right:
                // Wraps forward: with 3 photos, index 2 goes back to 0.
                if (location_position == bitmapCount - 1){
                    location_position = 0;
                }else {
                    location_position++;
                }
                loadImage("file://" + mImageList.get(location_position).getOriginalData());
                break;
            case R.id.edit_image_left:
                // Wraps backward: index 0 jumps to bitmapCount - 1, for example to 2 when there
                // are 3 photos.
                if (location_position == 0){
                    location_position = bitmapCount - 1;
                }else {
                    location_position--;
                }
                loadImage("file://" + mImageList.get(location_position).getOriginalData());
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
     * Glide loads the file asynchronously and scales it to fit inside the view without cropping.
     * It shows img_def while loading and img_error if loading fails.
     */
    private  void loadImage(String path) {
        Glide.with(this)
                .load(path)
                .centerInside()
                .placeholder(R.drawable.img_def)
                .error(R.drawable.img_error)
                .into(binding.stencilPreviewImage);
    }
}
