/*
 * Lists the phone's image folders and lets the user open one, take a photo, browse the printer's
 * memory card or switch to a time-ordered file list. It forwards the print mode, puzzle count,
 * theme id and replace flag from its own intent to whichever screen it opens. Folder loading is
 * started through the LocalImageHelper singleton, and results come back as PhotoMessage events
 * over EventBus, where onEventMainThread hands the helper's album list to FolderAdapter. A camera
 * shot is written to a file under the app's base path, and that path is kept in a field from
 * takePho until onActivityResult passes it to the preview screen.
 */
package com.tallanor.fushi.ui.album;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.contans.PhotoMessage;
import com.tallanor.fushi.databinding.LocalAlbumBinding;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.albumtime.FileListActivity;
import com.tallanor.fushi.ui.majorfunction.PhotoPreviewActivity;
import com.tallanor.fushi.ui.sdcardprint.SDAlbumActivity;
import com.tallanor.fushi.utils.AppPermissionToast;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalAlbum extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "LocalAlbum";
    /**
     * Request code whose granted result onRequestPermissionsResult only logs; the camera request
     * in this class uses MY_PERMISSIONS_REQUEST_CAMERA instead.
     */
    private static final int MY_PERMISSIONS_REQUEST_MORE = 0;
    /**
     * Subdirectory, relative to the app's base file path, where camera shots are saved.
     */
    private final String DIRIMG = ".fushiapp/IMG";
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    /**
     * When true the memory card entry is hidden; the flag is passed on unchanged to every screen
     * started from here.
     */
    private Boolean isreplace = false;
    private LocalAlbumBinding binding;
    private FolderAdapter adapter;
    private LocalImageHelper helper;
    private List<String> mImagelist;
    private List<String> mFolderNames;
    /**
     * Print mode from the "classType" extra; it is compared with the FunctionConstant modes to
     * choose the analytics event name and is passed on to the next screens.
     */
    private String mClass;
    /**
     * Path of the pending camera shot, set by takePho and read back in onActivityResult; it is
     * held only in this field.
     */
    private String photoPath;
    private int mPuzzlenumber;
    private int themeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.local_album);
        // Registered before initView starts album loading, so the helper's PhotoMessage events
        // reach this screen; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mClass = getIntent().getStringExtra("classType");
        mPuzzlenumber = getIntent().getIntExtra("puzzlenum", 0);
        themeId = getIntent().getIntExtra("themeId",0);
        isreplace = getIntent().getBooleanExtra("isreplace",false);
        initView();
    }

    private void initView() {
        // The time-list button stays disabled until the CLOSE event signals that loading has
        // finished.
        binding.localAlbumTop.topTimeList.setClickable(false);
        binding.localAlbumTop.topTimeList.setEnabled(false);
        mImagelist = new ArrayList<>();
        binding.localAlbumTop.topTitle.setText(R.string.mobile_album);
        binding.localAlbumTop.topListLayout.setVisibility(View.VISIBLE);

        if(isreplace){
            binding.memoryCardLayout.setVisibility(View.GONE);
        }

        // The memory card entry is offered only for the first printer type, and it is also hidden
        // in replace mode above.
        if (FunctionConstant.currentPrinter != FunctionConstant.PrinterFirstType){
            binding.memoryCardLayout.setVisibility(View.GONE);
        }

        binding.camera.setOnClickListener(this);
        binding.memoryCard.setOnClickListener(this);
        binding.localAlbumTop.topTimeList.setOnClickListener(this);
        helper = LocalImageHelper.getInstance(getApplicationContext());
        mFolderNames = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.localAlbumList.setLayoutManager(manager);
        adapter = new FolderAdapter(this);
        binding.localAlbumList.setAdapter(adapter);

        binding.localAlbumList.setVisibility(View.VISIBLE);
        // The progress dialog shown here is hidden by the first SUCCESS or CLOSE event.
        MyProgressUtil.showProgress(this);
        // Starts album scanning in the helper; results come back through onEventMainThread rather
        // than as a return value.
        LocalImageHelper.getInstance().initAlbums();
    }

    /**
     * EventBus calls this on the main thread for each posted PhotoMessage. SUCCESS refreshes the
     * folder list with the helper's current albums; CLOSE does the same, then hides the inline
     * progress view and enables the time-list button. Any other message is ignored.
     */
    public void onEventMainThread(PhotoMessage photoMessage) {
        Log.i("bing", "LocalAlbum onEventMainThread: " + photoMessage.toString());
        switch (photoMessage) {
            case SUCCESS:
                MyProgressUtil.hideProgress();
                // Stops any scroll in progress before the adapter swaps in the new list.
                binding.localAlbumList.stopScroll();
                adapter.setData(helper.getAlbumsList());
                break;
            case CLOSE:
                MyProgressUtil.hideProgress();
                adapter.setData(helper.getAlbumsList());
                binding.picProgress.setVisibility(View.GONE);
                binding.localAlbumTop.topTimeList.setClickable(true);
                binding.localAlbumTop.topTimeList.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the helper reports it is not running, the inline progress view is hidden on return
        // to this screen.
        if (!LocalImageHelper.getInstance().isRunning) {
            binding.picProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_time_list:
                // Switches to the time-ordered file list and finishes this screen, so pressing
                // back from there does not return here.
                Intent intent2 = new Intent(this, FileListActivity.class);
                intent2.putExtra("classType", mClass);
                intent2.putExtra("puzzlenum", mPuzzlenumber);
                intent2.putExtra("themeId",themeId);
                intent2.putExtra("isreplace",isreplace);
                startActivity(intent2);
                finish();
                break;
            case R.id.memory_card:
                // Sends one analytics event keyed by the current print mode; nothing is sent when
                // mClass matches none of the five modes.
                if(FunctionConstant.PuzzlePrint.equals(mClass)){
                    SubmitMTAKVEvent("puzzleprint","name", "\u6253\u5370\u673a\u8bb0\u5fc6\u5361");
                }else if(FunctionConstant.TemplatePrint.equals(mClass)){
                    SubmitMTAKVEvent("templateprint","name", "\u6253\u5370\u673a\u8bb0\u5fc6\u5361");
                }else if(FunctionConstant.IdcardPrint.equals(mClass)){
                    SubmitMTAKVEvent("identificationphotoprint","name", "\u6253\u5370\u673a\u8bb0\u5fc6\u5361");
                }else if(FunctionConstant.NormalPrint.equals(mClass)){
                    SubmitMTAKVEvent("normalprint","name", "\u6253\u5370\u673a\u8bb0\u5fc6\u5361");
                }else if(FunctionConstant.QuickPrint.equals(mClass)){
                    SubmitMTAKVEvent("quickprint","name", "\u6253\u5370\u673a\u8bb0\u5fc6\u5361");
                }

                // The memory card can be browsed only while PHPrinterManager reports a connection;
                // otherwise a toast is shown and nothing opens.
                if(!PHPrinterManager.getInstance(this).isConnecting){
                    Toast.makeText(this, R.string.printer_connection_state_off, Toast.LENGTH_SHORT).show();
                }else{
                    //存储卡相册
                    Intent intent = new Intent(this, SDAlbumActivity.class);
                    intent.putExtra("classType", mClass);
                    intent.putExtra("puzzlenum", mPuzzlenumber);
                    intent.putExtra("themeId",themeId);
                    intent.putExtra("isreplace",isreplace);
                    startActivity(intent);
                }
                break;
            case R.id.camera:
                //相机
                if(FunctionConstant.PuzzlePrint.equals(mClass)){
                    SubmitMTAKVEvent("puzzleprint","name","\u76f8\u673a\u62cd\u7167");
                }else if(FunctionConstant.TemplatePrint.equals(mClass)){
                    SubmitMTAKVEvent("templateprint","name","\u76f8\u673a\u62cd\u7167");
                }else if(FunctionConstant.IdcardPrint.equals(mClass)){
                    SubmitMTAKVEvent("identificationphotoprint","name","\u76f8\u673a\u62cd\u7167");
                }else if(FunctionConstant.NormalPrint.equals(mClass)){
                    SubmitMTAKVEvent("normalprint","name","\u76f8\u673a\u62cd\u7167");
                }else if(FunctionConstant.QuickPrint.equals(mClass)){
                    SubmitMTAKVEvent("quickprint","name","\u76f8\u673a\u62cd\u7167");
                }

                // Without camera permission a hint toast is shown and permission is requested;
                // takePho then runs from onRequestPermissionsResult if the user grants it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    AppPermissionToast.getInstance().showToast(this, getResources()
                            .getString(R.string.permission_camera_tip));
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CAMERA);
                } else {
                    takePho();
                }
                break;
        }
    }

    /**
     * Hides the hint toast shown before the request, then takes the photo once the camera request
     * is granted; a denial or an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppPermissionToast.getInstance().hideToast();
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, yay!
                    takePho();
                }
            }
        }

        if (requestCode == MY_PERMISSIONS_REQUEST_MORE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "PERMISSION_GRANTED: CAMERA, WRITE_EXTERNAL_STORAGE, "
                        + "READ_EXTERNAL_STORAGE, READ_PHONE_STATE");
            }
        }
    }

    /**
     * Makes sure the save directory exists, names the shot from the current date-time string and
     * asks the system camera to write it there. For a date-time string T the file is <base
     * path>/.fushiapp/IMG/IMGT.jpg, and photoPath and photoFile both name that file.
     */
    private void takePho() {
        File file = new File(AppFileManager.getInstance().getBaseFilePath(this) + DIRIMG);
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }

        // create Intent to take a picture and return control to the calling
        // application
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        String photoName = DateUtil.getCurrentDateTimeString();
        photoPath = file + "/" + "IMG" + photoName + ".jpg";

        File photoFile = new File(file, "/" + "IMG" + photoName + ".jpg");

        // 通过FileProvider创建一个content类型的Uri
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // Request code 16 is matched again in onActivityResult.
        startActivityForResult(intent, 16);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled shot or any other request code is ignored.
        if (requestCode == 16 && resultCode == -1) {
            if (!TextUtils.isEmpty(photoPath)) {
                // Returns without opening the preview when the camera did not actually create the
                // file.
                if (!(new File(photoPath).exists()))
                    return;
                // 文件存在，传递路径
                photoPath = "file://" + photoPath;

                Intent intent = new Intent(this, PhotoPreviewActivity.class);
                intent.putExtra("photoPath", photoPath);
                intent.putExtra("classType", mClass);
                intent.putExtra("puzzlenum", mPuzzlenumber);
                intent.putExtra("themeId",themeId);
                intent.putExtra("isreplace",isreplace);
                startActivity(intent);
            }
        }
    }
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    public void mBackClick(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adapter for the folder rows. setData keeps the list it is given as is, so the rows show
     * exactly the list the helper returned.
     */
    public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder>{
        Context context;
        List<AlbumFolder> albumsList;
        public FolderAdapter(Context context){
            this.context = context;
            // Starts empty so getItemCount returns 0 until the first event calls setData.
            albumsList = new ArrayList<>();
        }
        public void setData(List<AlbumFolder> list){
            this.albumsList = list;
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount() {
            return albumsList.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(context).inflate(
                    R.layout.item_albumfoler, viewGroup, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
            final AlbumFolder albumFolder = albumsList.get(i);

            // The row label is the folder name followed by the image count; for example, a folder
            // "Camera" holding 12 images shows "Camera(12)".
            holder.textView.setText(albumFolder.getFolderName() + "("+ albumFolder.getCount() + ")");
            // Folders without a thumbnail path skip image loading; otherwise Glide loads the file,
            // showing img_def while loading and img_error on failure.
            if(albumFolder.getThumbnail() != null ){
                Glide.with(context).load(new File(albumFolder.getThumbnail()))
                        .centerInside()
                        .placeholder(R.drawable.img_def)
                        .error(R.drawable.img_error)
                        .into(holder.imageView);
            }
            holder.layoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the folder's image grid. The AlbumFolder travels as a Serializable
                    // extra under "local_folder_name", which LocalAlbumDetail reads back, together
                    // with the same mode extras.
                    Intent intent = new Intent(LocalAlbum.this,LocalAlbumDetail.class);
                    intent.putExtra("classType",mClass);
                    intent.putExtra("puzzlenum",mPuzzlenumber);
                    intent.putExtra("themeId",themeId);
                    intent.putExtra("isreplace",isreplace);
                    intent.putExtra("local_folder_name",albumFolder);
                    // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's reply target on to
                    // LocalAlbumDetail, so any result it sets goes to whoever started LocalAlbum.
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                }
            });
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            View layoutView;
            ImageView imageView;
            TextView textView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                layoutView = itemView.findViewById(R.id.layout_folder);
                imageView = itemView.findViewById(R.id.imageView);
                textView = itemView.findViewById(R.id.textview);
            }
        }
    }
}
