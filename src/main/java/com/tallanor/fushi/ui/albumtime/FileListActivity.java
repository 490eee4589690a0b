/*
 * Shows the phone's photos grouped by date. It starts the shared LocalImageHelper date scan. When
 * a PhotoMessage of SUCCESS or CLOSE arrives on the main thread, it fills PhotoListAdapter2 with
 * the sorted date keys and the helper's date map. The print options read from the launching intent
 * (classType, puzzlenum, themeId, isreplace) are passed on to the memory card album, the folder
 * album and the photo preview. Camera shots need the CAMERA permission first, and photoPath
 * carries the file location from takePho to onActivityResult.
 */
package com.tallanor.fushi.ui.albumtime;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.contans.PhotoMessage;
import com.tallanor.fushi.databinding.ActivityFileListBinding;
import com.tallanor.fushi.ui.adapter.PhotoListAdapter2;
import com.tallanor.fushi.ui.album.LocalAlbum;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.majorfunction.PhotoPreviewActivity;
import com.tallanor.fushi.ui.sdcardprint.SDAlbumActivity;
import com.tallanor.fushi.utils.AppPermissionToast;
import com.tallanor.fushi.utils.DateUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mobile album listing the photos grouped by date, with camera and memory card entries
 */
public class FileListActivity extends BaseActivity implements View.OnClickListener {
    private ActivityFileListBinding binding;
    private int pageSize = 5;
    private int currentPage = 0;
    private int scrolledX = 0;
    private int scrolledY = 0;
    /**
     * Absolute path of the pending camera shot, set in takePho before the camera starts and read
     * back in onActivityResult.
     */
    private String photoPath;
    /**
     * Request code that onRequestPermissionsResult matches to resume the camera launch once the
     * permission is granted.
     */
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private PhotoListAdapter2 photolistadapter;
    /**
     * Starts empty and is replaced by the helper's sorted date keys in refreshImageData.
     */
    private List<String> datekeys;
    private String mClass;
    private int mPuzzlenumber;
    public List<LocalFile> selectFileList;
    private int themeId;
    /**
     * In replace mode the memory card entry is hidden, and the flag is forwarded to the folder
     * album and the preview.
     */
    private Boolean isreplace=false;
    /**
     * Folder under the app base path where camera shots are written, giving paths like
     * <base>.fushiapp/IMG/IMG<time>.jpg.
     */
    public static final String DIRIMG = ".fushiapp/IMG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_file_list);
        // Registered before initView starts the scan, so a PhotoMessage posted after that reaches
        // onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        //get the information passed in from the previous page
        mClass = getIntent().getStringExtra("classType");
        // Missing extras fall back to 0 or false, so a launch without options still opens the
        // list.
        mPuzzlenumber = getIntent().getIntExtra("puzzlenum",0);
        themeId = getIntent().getIntExtra("themeId",0);
        isreplace = getIntent().getBooleanExtra("isreplace",false);
        initTop();
        initView();

    }

    private void initView() {
        if(isreplace){
            binding.memoryCardLayout.setVisibility(View.GONE);
        }
        // Only the printer with code 1 shows the memory card entry
        if(FunctionConstant.currentPrinter!=FunctionConstant.PrinterFirstType){
            binding.memoryCardLayout.setVisibility(View.GONE);
        }
        // The spinner keeps rotating until refreshImageData clears the animation and hides its
        // container.
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        binding.progressBar.startAnimation(rotateAnimation);
        selectFileList = new ArrayList<LocalFile>();
        datekeys = new ArrayList<>();
        // The adapter starts with the empty key list but already holds the helper's date map;
        // refreshImageData later supplies the sorted keys.
        photolistadapter = new PhotoListAdapter2(this, datekeys, LocalImageHelper.getInstance().getDateFileMap());
        binding.fileList.setAdapter(photolistadapter);
        // Starts the helper's date grouping, whose result is read in refreshImageData once the
        // event arrives.
        LocalImageHelper.getInstance().initDateImage();
    }

    /**
     * EventBus calls this by its method name on the main thread for each posted PhotoMessage. Both
     * SUCCESS and CLOSE reload the list, and any other value is ignored.
     */
    public void onEventMainThread(PhotoMessage photoMessage) {
        Log.i("bing", "FileListActivity onEventMainThread: " + photoMessage.toString());
        switch (photoMessage) {
            case SUCCESS:
            case CLOSE:
                refreshImageData();
                break;
            default:
                break;
        }
    }

    /**
     * The keys are fetched in every case, but the sort and the view updates run only while the
     * activity is neither finishing nor destroyed, so no views of a closing screen are touched.
     */
    private void refreshImageData() {
        datekeys = LocalImageHelper.getInstance().getDateKeys();
        if (!isDestroyed() && !isFinishing()) {
           // A failed sort, such as an IllegalArgumentException from a comparator that breaks its
           // contract, is only logged, and the keys are shown in the helper's order.
           try{
               Collections.sort(datekeys, new LocalImageHelper.DateCompartor());
           } catch (Exception e) {
               Log.d("LocalImageHelper", "Collections.sort exception: " + e.getMessage());
           }
            photolistadapter.setDateKeys(datekeys, LocalImageHelper.getInstance().getDateFileMap());
            // Stops the spinner and hides its parent container so the list is visible.
            binding.progressBar.clearAnimation();
            ((View)binding.progressBar.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Styles the two header tabs: the folder tab gets white text on the black left pill, and the
     * time tab black text on the white right pill. Only the folder tab gets a click listener.
     */
    private void initTop() {
        binding.fileListTopTitle.topTitle.setText(R.string.mobile_album);
        binding.fileListTopTitle.topListLayout.setVisibility(View.VISIBLE);
        binding.fileListTopTitle.topFileList.setTextColor(getResources().getColor(R.color.white));
        binding.fileListTopTitle.topFileList.setBackgroundDrawable(getResources().getDrawable(R.drawable.ellipse_background_left_black));
        binding.fileListTopTitle.topTimeList.setTextColor(getResources().getColor(R.color.fuji_black));
        binding.fileListTopTitle.topTimeList.setBackgroundDrawable(getResources().getDrawable(R.drawable.ellipse_background_right_white));
        binding.camera.setOnClickListener(this);
        binding.memoryCard.setOnClickListener(this);
        binding.fileListTopTitle.topFileList.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                // Without the permission, a toast explains why and a request is sent. Its answer
                // arrives in onRequestPermissionsResult, which calls takePho.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    AppPermissionToast.getInstance().showToast(this,getResources().getString(R.string.permission_camera_tip));
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CAMERA);
                } else {
                    takePho();
                }
                break;
            case R.id.memory_card:
                //memory card print
                Intent intent = new Intent(FileListActivity.this, SDAlbumActivity.class);
                // Unlike the other targets, isreplace is not forwarded here, since initView hides
                // this entry in replace mode.
                intent.putExtra("classType", mClass);
                intent.putExtra("puzzlenum", mPuzzlenumber);
                intent.putExtra("themeId", themeId);
               startActivity(intent);
                // Finishing replaces this screen, so going back from the memory card page does not
                // return here.
                finish();
                break;
            case R.id.top_file_list:
                //mobile phone album
                Intent intent2 = new Intent(FileListActivity.this, LocalAlbum.class);
                intent2.putExtra("classType", mClass);
                intent2.putExtra("puzzlenum", mPuzzlenumber);
                intent2.putExtra("themeId", themeId);
                intent2.putExtra("isreplace",isreplace);
                startActivity(intent2);
                // Switching to the folder view also closes this screen.
                finish();
                break;
        }
    }

    /**
     * Takes a View so it can serve as a layout click handler; it simply closes the screen.
     */
    public void mBackClick(View view) {
        finish();
    }

    /**
     * Public accessors for the launch options read in onCreate.
     */
    public String getmClass() {
        return mClass;
    }

    public int getmPuzzlenumber() {
        return mPuzzlenumber;
    }
    public int getThemeId() {
        return themeId;
    }
    public boolean getIsreplace(){return isreplace;}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // Only the first result is checked because a single permission was requested; a denial
            // leaves the screen as it is.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePho();
            }
        }
    }

    /**
     * Launch the camera and save the shot into the app image folder
     */
    private void takePho() {
        // Creates the app image folder, including parents, on first use.
        File mediaStorageDir = new File(AppFileManager.getInstance().getBaseFilePath(this) + DIRIMG);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        Intent intenCamera = new Intent();
        intenCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // One timestamp string names both photoPath and the File handed to the camera, so both
        // point at the same file.
        final String currentDateTimeString = DateUtil.getCurrentDateTimeString();
        photoPath = mediaStorageDir + "/IMG" + currentDateTimeString + ".jpg";
        // A child starting with a slash still resolves inside mediaStorageDir, so this File
        // matches photoPath.
        File fileCompress = new File(mediaStorageDir, "/IMG" + currentDateTimeString + ".jpg");
        // The camera app writes through a content URI from the FileProvider registered under the
        // package name plus .fileprovider instead of a raw file path.
        Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileCompress);
        intenCamera.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        // Request code 16 is matched in onActivityResult.
        startActivityForResult(intenCamera, 16);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Taking picture callback
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            // If the camera reported success but wrote no file, the result is dropped without a
            // message.
            if (!TextUtils.isEmpty(photoPath)) {
                File file = new File(photoPath);
                if (!file.exists()) {
                    return;
                }
                photoPath = "file://" + photoPath;
                Intent intent2 = new Intent(FileListActivity.this,PhotoPreviewActivity.class);
                intent2.putExtra("classType",mClass);
                intent2.putExtra("photoPath",photoPath);
                intent2.putExtra("puzzlenum", mPuzzlenumber);
                intent2.putExtra("themeId", themeId);
                intent2.putExtra("isreplace",isreplace);
                startActivity(intent2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
      }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer delivers events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
