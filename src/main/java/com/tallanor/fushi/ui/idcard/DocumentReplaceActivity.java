/*
 * Shows the photos passed in the "mUrl" extra in a grid so the user can pick replacements, then
 * returns the picks to the caller. The picks live in the public static mReplaceItems list, which
 * initView resets on every launch and the next button reads. The result goes back with result code
 * 200 under the "list" key.
 */
package com.tallanor.fushi.ui.idcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityLocalAlbumDetailBinding;
import com.tallanor.fushi.ui.adapter.DocumentReplaceAdapter;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 證件更換相片
 */
public class DocumentReplaceActivity extends BaseActivity implements View.OnClickListener {
    ActivityLocalAlbumDetailBinding binding;
    private List<LocalFile> mImage;
    /**
     * Static and public, so code outside this class can reach it. It is cleared in initView so
     * that picks from a previous launch are not returned.
     */
    public static List<String> mReplaceItems;
    private DocumentReplaceAdapter mReplaceAdapter;
    int selectorPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_local_album_detail);
        mImage = (List<LocalFile>) getIntent().getSerializableExtra("mUrl");
        initView();
    }

    private void initView(){
        binding.localAlbumDetailTop.topNext.setVisibility(View.VISIBLE);
        binding.albumDetailGridview.setVisibility(View.VISIBLE);
        binding.picProgress.setVisibility(View.GONE);
        mReplaceItems = new ArrayList<>();
        binding.localAlbumDetailTop.topTitle.setText(getResources().getString(R.string.replace_pictures));
        mReplaceAdapter = new DocumentReplaceAdapter(this,mImage);
        binding.albumDetailGridview.setAdapter(mReplaceAdapter);
        binding.localAlbumDetailTop.topNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.top_next:
                // When nothing has been picked, a toast is shown and the screen stays open.
                if(mReplaceItems.size()==0){
                    ToastUtil.showToast(this,getResources().getString(R.string.toast12));
                    return;
                }
                Intent intent=new Intent(this,LayoutPreviewActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("list", (Serializable) mReplaceItems);
                intent.putExtras(bundle);
                // setResult delivers this Intent to the activity that started this one for a
                // result; the class set on the Intent is not launched.
                setResult(200,intent);
                finish();
            break;
        }
    }

    //返回
    public void mBackClick(View view) {
        finish();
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
