/*
 * Previews the local images handed over in the launching intent, lets the user step through them,
 * and passes the same data on to a print screen. onCreate reads all extras into fields before
 * initView runs, because initView needs the image list size. location_position is the shared
 * cursor: onClick moves it, and loadImage shows the file at that index. The next button picks the
 * print activity from the global current printer type.
 */
package com.tallanor.fushi.ui.majorfunction;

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
import com.tallanor.fushi.ui.sdcardprint.SDAlbumDetail;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

public class PrintPreViewActivity extends BaseActivity implements View.OnClickListener {
    ActivityStencilPreviewBinding binding;
    private int bitmapCount;
    private List<LocalFile> mImageList;
    /**
     * Index of the image now shown. It starts at 0 to match the first image loaded in initView,
     * and onClick keeps it between 0 and bitmapCount - 1.
     */
    protected int location_position = 0;
    private List<Integer> mIntegerList;
    private List<String> mDateList;
    private String mClass;
    private String jobstring;
    private String print_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stencil_preview);
        mClass = getIntent().getStringExtra("classType");
        mImageList = (List<LocalFile>) getIntent().getSerializableExtra("list");
        mIntegerList = getIntent().getIntegerArrayListExtra("integerlist");
        mDateList = getIntent().getStringArrayListExtra("datelist");
        jobstring = getIntent().getStringExtra("joblist");
        print_type = getIntent().getStringExtra(SDAlbumDetail.print_type_key);
        initView();
    }

    private void initView() {
        binding.stencilPreviewTop.topNext.setVisibility(View.VISIBLE);
        binding.stencilPreviewTop.topTitle.setText(R.string.print_preview);
        binding.stencilPreviewTop.topNext.setOnClickListener(this);

        binding.editImageLeft.setOnClickListener(this);
        binding.editImageRight.setOnClickListener(this);
        // This cached size sets both the single-image layout below and the wraparound bounds in
        // onClick.
        bitmapCount = mImageList.size();

        // With one image there is nothing to step to, so both arrows are hidden and the preview
        // gets a 20-pixel margin on each side instead.
        if (bitmapCount == 1) {
            binding.editImageLeft.setVisibility(View.GONE);
            binding.editImageRight.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.stencilPreviewImage.getLayoutParams();
            layoutParams.setMargins(20, 20, 20, 20);
            binding.stencilPreviewImage.setLayoutParams(layoutParams);
        } else {
            binding.editImageLeft.setVisibility(View.VISIBLE);
            binding.editImageRight.setVisibility(View.VISIBLE);
        }
        loadImage("file://" + mImageList.get(0).getOriginalData());
    }

    public void mBackClick(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.top_next:
                intent = new Intent();
                intent.setClass(this, PrintActivity.class);
                // The printer type decides the target, and any value other than the first two
                // types goes to Print2ProActivity.
                if (FunctionConstant.currentPrinter == FunctionConstant.PrinterFirstType) {
                    intent.setClass(this, PrintActivity.class);
                } else if (FunctionConstant.currentPrinter == FunctionConstant.PrinterSecondType) {
                    intent.setClass(this, Print2Activity.class);
                } else {
                    intent.setClass(this, Print2ProActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) mImageList);
                bundle.putSerializable("integerlist", (Serializable) mIntegerList);
                // datelist is put in the bundle only when it came in with the launching intent.
                if (mDateList != null) {
                    bundle.putSerializable("datelist", (Serializable) mDateList);
                }
                bundle.putSerializable("joblist", jobstring);
                intent.putExtras(bundle);
                // The print type is forwarded under the key print_type_value.
                intent.putExtra("classType", mClass);
                intent.putExtra("print_type_value", print_type);
                startActivity(intent);
                break;
            case R.id.edit_image_left:
                // Left wraps from the first image to the last: with 3 images, position 0 becomes
                // 2.
                if (location_position == 0) {
                    location_position = bitmapCount - 1;
                } else {
                    location_position--;
                }
                loadImage("file://" + mImageList.get(location_position).getOriginalData());
                break;
            case R.id.edit_image_right:
                // Right wraps from the last image back to the first: with 3 images, position 2
                // becomes 0.
                if (location_position == bitmapCount - 1) {
                    location_position = 0;
                } else {
                    location_position++;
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
     * Glide scales the image to fit inside the view without cropping, shows img_def while loading,
     * and shows img_error if the file cannot be loaded.
     */
    private void loadImage(String url) {
        Glide.with(this).load(url)
                .centerInside()
                .placeholder(R.drawable.img_def)
                .error(R.drawable.img_error)
                .into(binding.stencilPreviewImage);
    }
}
