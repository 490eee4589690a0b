/*
 * Previews the images passed in the "list" extra one at a time and forwards them to a print
 * screen. onCreate reads the extras, then initView sets up the header and arrow buttons and loads
 * the first image. The left and right arrows move location_position through the list, wrapping at
 * both ends, and each step reloads the shown image through loadImage. The next button passes the
 * same list, the integer list, the class type and the print type to one of three print activities,
 * chosen by the global FunctionConstant.currentPrinter.
 */
package com.tallanor.fushi.ui.idcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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

public class IDPhotoViewActivity extends BaseActivity implements View.OnClickListener {
    ActivityStencilPreviewBinding binding;
    /**
     * Images from the "list" extra; location_position indexes into it.
     */
    private List<LocalFile> mImageList;
    private List<Integer> mIntegerList;
    /**
     * Index of the image on screen, kept between 0 and bitmapCount - 1 by the wrap-around in
     * onClick.
     */
    protected int location_position =0;
    /**
     * Set once in initView from the list size and used as the wrap bound for both arrows.
     */
    private int bitmapCount;
    private String mClass;
    private String print_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding =DataBindingUtil.setContentView(this,R.layout.activity_stencil_preview);
        mClass = (getIntent().getStringExtra("classType"));
        // initView reads element 0 straight away, so this extra must hold at least one item.
        mImageList = (List<LocalFile>) (getIntent().getSerializableExtra("list"));
        // Not read here; it is only handed on unchanged to the print screen.
        mIntegerList = (List<Integer>) (getIntent().getIntegerArrayListExtra("integerlist"));
        print_type = getIntent().getStringExtra(SDAlbumDetail.print_type_key);
        initView();
    }

    private void initView() {
        binding.stencilPreviewTop.topNext.setVisibility(View.VISIBLE);
        binding.stencilPreviewTop.topTitle.setText(R.string.print_preview);
        binding.stencilPreviewTop.topNext.setOnClickListener(this);
        binding.editImageLeft.setOnClickListener(this);
        binding.editImageRight.setOnClickListener(this);

        bitmapCount = mImageList.size();
        // With a single image the arrows are hidden and the image gets a 20-pixel margin on each
        // side in their place.
        if(bitmapCount==1){
            binding.editImageLeft.setVisibility(View.GONE);
            binding.editImageRight.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.stencilPreviewImage.getLayoutParams();
            layoutParams.setMargins(20,20,20,20);
            binding.stencilPreviewImage.setLayoutParams(layoutParams);
        }else{
            binding.editImageLeft.setVisibility(View.VISIBLE);
            binding.editImageRight.setVisibility(View.VISIBLE);
        }
        loadImage("file://"+mImageList.get(0).getOriginalData());
    }
    public void mBackClick(View view){
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_next:
                Intent mIntent = new Intent();
                // Any printer type other than the first or second falls through to
                // Print2ProActivity.
                if(FunctionConstant.currentPrinter==FunctionConstant.PrinterFirstType){
                    mIntent.setClass(this, PrintActivity.class);
                }else if(FunctionConstant.currentPrinter==FunctionConstant.PrinterSecondType){
                    mIntent.setClass(this, Print2Activity.class);
                }else{
                    mIntent.setClass(this, Print2ProActivity.class);
                }
                Bundle mBundle = new Bundle();
                // The casts work because getSerializableExtra and getIntegerArrayListExtra
                // returned these lists from Serializable extras.
                mBundle.putSerializable("list", (Serializable) mImageList);
                mBundle.putSerializable("integerlist", (Serializable) mIntegerList);
                mIntent.putExtras(mBundle);
                mIntent.putExtra("classType", mClass);
                // The print type is read under SDAlbumDetail.print_type_key but sent on under
                // "print_type_value".
                mIntent.putExtra("print_type_value",print_type);
                IDPhotoViewActivity.this.startActivity(mIntent);
                break;
            case R.id.edit_image_left:
                // Wrap example with 3 images: left from index 0 goes to 2, and right from index 2
                // goes back to 0.
                if(location_position==0){
                    location_position =bitmapCount-1;
                }else{
                    location_position --;
                }
                loadImage("file://"+mImageList.get(location_position).getOriginalData());
                break;
            case R.id.edit_image_right:
                if(location_position==(bitmapCount-1)){
                    location_position =0;
                }else{
                    location_position ++;
                }
                loadImage("file://"+mImageList.get(location_position).getOriginalData());
                break;
            default:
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
     * centerInside scales the image down to fit the view without cropping. img_def shows while
     * loading, and img_error shows if the file cannot be loaded.
     */
    private void loadImage(@NonNull String filePath) {
        Glide.with(this)
                .load(filePath)
                .centerInside()
                .placeholder(R.drawable.img_def)
                .error(R.drawable.img_error)
                .into(binding.stencilPreviewImage);
    }
}
