package com.tallanor.fushi.ui.idcard;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityIdPhotoReplaceBackBinding;

/**
 * Background replacement screen. It listens for clicks on the image and on the original, white,
 * blue and red buttons.
 */
public class IdPhotoReplaceBackActivity extends BaseActivity implements View.OnClickListener{
    ActivityIdPhotoReplaceBackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_id_photo_replace_back);
        initView();
    }

    private void initView() {
        binding.idPhotoReTopLayout.topNext.setVisibility(View.VISIBLE);
        binding.idPhotoReTopLayout.topTitle.setText(getString(R.string.replace_background));
        binding.idPhotoReTopLayout.topNext.setOnClickListener(this);
        binding.idPhotoReImage.setOnClickListener(this);
        binding.originalPhotoBut.setOnClickListener(this);
        binding.whitePhotoBut.setOnClickListener(this);
        binding.bluePhotoBut.setOnClickListener(this);
        binding.redPhotoBut.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only top_next is matched, and it does nothing. Clicks on the image and the colour
        // buttons fall through with no action.
        switch (view.getId()) {
            case R.id.top_next:
                break;
        }
    }
    public void mBackClick(View view){
        finish();
    }
}
