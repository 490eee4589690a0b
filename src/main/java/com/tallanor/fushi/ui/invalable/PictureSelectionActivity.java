/*
 * Lets the user pick where a photo comes from: the camera, the phone album or the memory card. The
 * classType extra read in onCreate sets the title and is passed on to whichever screen opens next.
 * For the camera, takePho stores a target path in photoPath and starts the capture app, and
 * onActivityResult then opens PhotoPreviewActivity with that file. photoPath goes into the saved
 * instance state so it survives the activity being recreated while the camera is open.
 */
package com.tallanor.fushi.ui.invalable;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityPictureSelectionBinding;
import com.tallanor.fushi.ui.album.LocalAlbum;
import com.tallanor.fushi.ui.majorfunction.PhotoPreviewActivity;
import com.tallanor.fushi.ui.sdcardprint.SDAlbumActivity;
import com.tallanor.fushi.utils.DateUtil;

import java.io.File;
import java.util.ArrayList;

public class PictureSelectionActivity extends BaseActivity implements View.OnClickListener{
    private String mClass;
    private String photoPath;
    ActivityPictureSelectionBinding binding;
    private String TAG = "printermanager";
    public static final String DIRIMG = ".fushiapp/IMG";
    private ArrayList<Integer> albumIdList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picture_selection);
        // classType decides the title and is forwarded unchanged to every following screen.
        mClass = getIntent().getStringExtra("classType");
        // Restores the capture target set by takePho, which is needed when the system recreated
        // this activity while the camera app was in front.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        initTop();
        initView();
    }

    private void initTop() {
        // Only the quick and normal print types change the title; any other value, including null,
        // keeps the layout's text.
        if(FunctionConstant.QuickPrint.equals(mClass)){
            binding.pictureSelectionTop.topTitle.setText(R.string.rapid_printing);
        }else if (FunctionConstant.NormalPrint.equals(mClass)){
            binding.pictureSelectionTop.topTitle.setText(R.string.general_printing);
        }
    }

    private void initView() {
        binding.camera.setOnClickListener(this);
        binding.mobileAlbum.setOnClickListener(this);
        binding.memoryCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.camera:
                takePho();
                break;
            case R.id.mobile_album:
                Intent intent = new Intent(PictureSelectionActivity.this,LocalAlbum.class);
                intent.putExtra("classType",mClass);
                startActivity(intent);
                break;
            case R.id.memory_card:
                Intent memoryIntent = new Intent(this, SDAlbumActivity.class);
                memoryIntent.putExtra("classType",mClass);
                startActivity(memoryIntent);
                break;

        }

    }

    /**
     * 拍照
     */
    private void takePho() {
        // The folder is created under the app's base path before capture so the camera app has
        // somewhere to write; the result of mkdirs is not checked.
        File direct = new File(AppFileManager.getInstance().getBaseFilePath(PictureSelectionActivity.this) + DIRIMG);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is named IMG plus the current date-time string plus .jpg.
        String name = DateUtil.getCurrentDateTimeString();
        photoPath = direct + "/IMG" + name + ".jpg";
        // java.io.File treats the child's leading slash as relative to the parent, so this names
        // the same file as photoPath.
        File file = new File(direct, "/IMG" + name + ".jpg");
        // The camera app gets a content URI from the FileProvider with authority
        // "<package>.fileprovider" instead of a raw file path.
        Uri imageUri = FileProvider.getUriForFile(PictureSelectionActivity.this,
                getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 0x10 equals the 16 checked in onActivityResult.
        startActivityForResult(intent, 0x10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                // If no file exists at the target, for example because the camera app wrote
                // nothing, the method ends here without opening the preview.
                File file = new File(photoPath);
                if (!file.exists()) {
                    return;
                } else {
                    if (!TextUtils.isEmpty(photoPath)) {
                        photoPath = "file://" + photoPath;
                        Intent intent = new Intent(PictureSelectionActivity.this, PhotoPreviewActivity.class);
                        intent.putExtra("photoPath", photoPath);
                        intent.putExtra("classType",mClass);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, keeping the capture target through recreation.
        outState.putString("photoPath", photoPath);
    }

    public void mBackClick(View view){
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
