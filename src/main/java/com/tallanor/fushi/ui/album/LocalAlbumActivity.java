/*
 * Shows the phone's image folders as a list and sends the user on to the next screen. A folder tap
 * opens LocalAlbumDetailActivity, the camera button takes a photo into an app directory and then
 * opens PhotoPreviewActivity, the memory-card button opens SDAlbumActivity when a printer is
 * connected, and the time-list button opens FileListActivity. The print-mode extras classType,
 * puzzlenum, themeId and isreplace read in onCreate are passed unchanged to each of these screens.
 * Folder data comes from the shared LocalImageHelper: initPermissions starts its scan once media
 * permissions are granted, and the helper's PhotoMessage events, delivered through EventBus, fill
 * FolderAdapter and enable the time-list button. The EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.tallanor.fushi.ui.album;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.contans.PhotoMessage;
import com.tallanor.fushi.databinding.ActivityLocalAlbumBinding;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.albumtime.FileListActivity;
import com.tallanor.fushi.ui.majorfunction.PhotoPreviewActivity;
import com.tallanor.fushi.ui.sdcardprint.SDAlbumActivity;
import com.tallanor.fushi.utils.AppPermissionToast;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalAlbumActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = LocalAlbumActivity.class.getSimpleName();
    /** 文件存储的路径              ‘.’：多媒体文件隐藏     */
    private final String DIRIMG = ".fushiapp/IMG";
    private ActivityLocalAlbumBinding binding;
    private FolderAdapter adapter;
    private List<String> mFolderNames;
    /**
     * Request code for the app-details settings screen; onActivityResult only logs the return and
     * does not check the permissions again.
     */
    private static final int REQUEST_CODE_SETTING           = 100;              // 系统设置
    private static final int MY_PERMISSIONS_REQUEST_MORE    = 0;
    /**
     * Matched in onRequestPermissionsResult, where a granted result goes straight on to takePho.
     */
    private final int MY_PERMISSIONS_REQUEST_CAMERA         = 1;                // 相机权限

    //拍照后照片的路径
    private String photoPath;
    /**
     * Print mode from the classType extra; it picks the analytics event in onClick and is
     * forwarded to every screen this activity starts.
     */
    private String mClass;
    private int mPuzzlenumber; //拼图数量
    private int themeId;
    /**
     * When true, the memory-card entry is hidden in initView.
     */
    private Boolean isreplace = false;

    /**
     * Kept as a field so that a second denial can cancel a dialog that is still showing before a
     * new one is built.
     */
    private AlertDialog permissionAlertDialog;
    private List<String> mImagelist;//保存一个文件夹中的所有图片
    /**
     * Shared image scanner whose album list fills the adapter when PhotoMessage events arrive.
     */
    private LocalImageHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration comes before initPermissions starts the scan, so the activity is
        // already subscribed to any PhotoMessage the scan posts.
        super.onCreate(savedInstanceState);
        // 初始化布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_local_album);
        // EventBus注册
        EventBus.getDefault().register(this);
        // 获取intent信息
        mClass = getIntent().getStringExtra("classType");
        mPuzzlenumber = getIntent().getIntExtra("puzzlenum", 0);
        themeId = getIntent().getIntExtra("themeId", 0);
        isreplace = getIntent().getBooleanExtra("isreplace", false);
        // 初始化页面
        initView();
        // 初始化权限
        initPermissions();
    }

    /**
     * 已有权限则加载相册，否则申请权限；被拒绝时提示去设置页面
     */
    private void initPermissions() {
        // The scan starts only when both permissions are already granted; otherwise both are
        // requested together and the callback decides.
        if (XXPermissions.isGrantedPermission(this, PermissionLists.getReadMediaImagesPermission())
                && XXPermissions.isGrantedPermission(this, PermissionLists.getWriteExternalStoragePermission())) {
            // 有所有权限，获得手机的图片
            LocalImageHelper.getInstance(this).initAlbums();
        } else {
            XXPermissions.with(this)
                    .permission(PermissionLists.getReadMediaImagesPermission()) //获取图片读写权限
                    .permission(PermissionLists.getWriteExternalStoragePermission())
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                            // A single denied permission counts as failure: the settings dialog is
                            // shown and no scan is started.
                            boolean allGranted = deniedList.isEmpty();
                            // Removes any permission tip toast before acting on the result.
                            AppPermissionToast.getInstance().hideToast();
                            if (!allGranted) {
                                // 被拒绝，提示去设置页面开启权限
                                showSettingDialog(LocalAlbumActivity.this);
                            } else {
                                LocalImageHelper.getInstance(LocalAlbumActivity.this).initAlbums();
                            }
                        }
                    });
        }
    }

    /** 权限被拒绝时，提示去设置页面开启权限 */
    public void showSettingDialog(Context context)
    {
        // 用户设置提示
        if (null != permissionAlertDialog && permissionAlertDialog.isShowing()) {
            permissionAlertDialog.cancel();
        }

        // A non-cancelable dialog, so the user must press a button; the negative button has no
        // action of its own and only dismisses the dialog.
        permissionAlertDialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_title_permission_failed)
                .setMessage(R.string.permission_message_permission_failed)
                // 跳转到应用详情设置页面
                .setPositiveButton(R.string.permission_setting,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package:" URI makes the settings screen open on this app's
                                // own details page.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, REQUEST_CODE_SETTING);
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                .create();

        permissionAlertDialog.show();
    }

    private void initView() {
        // The time-list button stays disabled until the CLOSE event shows that the scan has
        // finished.
        binding.topTimeList.setClickable(false);
        binding.topTimeList.setEnabled(false);
        // 保存一个文件夹中的所有图片
        mImagelist = new ArrayList<>();
        // 标题-“手机相册”
        binding.localAlbumTop.topTitle.setText(R.string.mobile_album);
        binding.localAlbumTop.topLeft.setOnClickListener(this::mBackClick);
        // The memory-card entry is hidden when replacing a photo, and also when the current
        // printer is not the first printer type.
        if (isreplace) {
            binding.memoryCardLayout.setVisibility(View.GONE);
        }
        if (FunctionConstant.currentPrinter != FunctionConstant.PrinterFirstType) {
            binding.memoryCardLayout.setVisibility(View.GONE);
        }
        binding.camera.setOnClickListener(this);        // "相机"
        binding.memoryCard.setOnClickListener(this);    // 打印机记忆卡
        binding.topTimeList.setOnClickListener(this);   //按时间排列

        // Both calls use the application context, so the helper holds no reference to this
        // activity.
        helper = LocalImageHelper.getInstance(getApplicationContext());
        LocalImageHelper.init(getApplicationContext());

        mFolderNames = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.localAlbumList.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // 每个条目ItemView大小都相同
        binding.localAlbumList.setHasFixedSize(true);

        adapter = new FolderAdapter(LocalAlbumActivity.this);              // 图片适配器
        binding.localAlbumList.setAdapter(adapter);                        // 给控件设置适配器
        binding.localAlbumList.setVisibility(View.VISIBLE);                // 设置控件可见
        // 创建分割线
        DividerItemDecoration itemDecoration =  new DividerItemDecoration(this,linearLayoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.recyclerview_divider));
        binding.localAlbumList.addItemDecoration(itemDecoration);   // 将分割线添加到列表中
        // The progress indicator stays up until a SUCCESS or CLOSE event hides it.
        MyProgressUtil.showProgress(this);
    }


    /**
     * 回调方法。图片加载完的时候，发送通知--加载文件夹
     * @param photoMessage
     */
    public void onEventMainThread(PhotoMessage photoMessage) {
        // EventBus calls this method on the main thread because of its onEventMainThread name, so
        // views can be updated directly. SUCCESS shows a copy of the current folders; CLOSE marks
        // the scan as finished.
        Log.i("bing","LocalAlbumActivity onEventMainThread: "+photoMessage.toString());
        switch (photoMessage) {
            case SUCCESS:   // 加载成功
                MyProgressUtil.hideProgress();              // 隐藏进度条
                binding.localAlbumList.stopScroll();               // 停止滑动
                // Copies the helper's folders into a new list, so later changes to the adapter's
                // list do not alter the helper's list.
                List<AlbumFolder> albumFolders = new ArrayList<>();
                albumFolders.addAll(helper.getAlbumsList());
                // If the helper has no folders yet, setNewData ignores the call and the existing
                // rows stay.
                adapter.setNewData(albumFolders);                  // 设置适配器
                break;
            case CLOSE:
                MyProgressUtil.hideProgress();              // 隐藏进度条
                // Unlike SUCCESS, the helper's list is handed over directly and not copied.
                adapter.setAllData(helper.getAlbumsList());
                binding.picProgress.setVisibility(View.GONE);
                binding.topTimeList.setClickable(true);
                binding.topTimeList.setEnabled(true);
                break;
            default: break;
        }
    }

    /**
     * onResume表示Create完成，此时能得到图片视图的显示
     * 1、onCreate———>onStart———>onResume：顺序的先走生命周期方法，这是在进入界面时
     * 2、启动另一个页面，界面不显示———>再回到本页面——>onRestart———>onStart———>onResume：
     * 3、启动另一个页面，会显示，onPause———>再次回到本页面—>onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 扫描已结束时隐藏进度提示
        if (!LocalImageHelper.getInstance(this).isRunning) {
            binding.picProgress.setVisibility(View.GONE);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                // The analytics category follows the print mode; an mClass that matches none of
                // the five modes sends no event.
                if (FunctionConstant.PuzzlePrint.equals(mClass)) {
                    SubmitMTAKVEvent("puzzleprint", "name", "相机拍照");
                } else if (FunctionConstant.TemplatePrint.equals(mClass)) {
                    SubmitMTAKVEvent("templateprint", "name", "相机拍照");
                } else if (FunctionConstant.IdcardPrint.equals(mClass)) {
                    SubmitMTAKVEvent("identificationphotoprint", "name", "相机拍照");
                } else if (FunctionConstant.NormalPrint.equals(mClass)) {
                    SubmitMTAKVEvent("normalprint", "name", "相机拍照");
                } else if (FunctionConstant.QuickPrint.equals(mClass)) {
                    SubmitMTAKVEvent("quickprint", "name", "相机拍照");
                }
                // 启动相机
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    AppPermissionToast.getInstance().showToast(this,getResources().getString(R.string.permission_camera_tip));
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                } else {
                    takePho();
                }
                break;
            case R.id.memory_card:
                if (FunctionConstant.PuzzlePrint.equals(mClass)) {
                    SubmitMTAKVEvent("puzzleprint", "name", "打印机记忆卡");
                } else if (FunctionConstant.TemplatePrint.equals(mClass)) {
                    SubmitMTAKVEvent("templateprint", "name", "打印机记忆卡");
                } else if (FunctionConstant.IdcardPrint.equals(mClass)) {
                    SubmitMTAKVEvent("identificationphotoprint", "name", "打印机记忆卡");
                } else if (FunctionConstant.NormalPrint.equals(mClass)) {
                    SubmitMTAKVEvent("normalprint", "name", "打印机记忆卡");
                } else if (FunctionConstant.QuickPrint.equals(mClass)) {
                    SubmitMTAKVEvent("quickprint",  "name", "打印机记忆卡");
                }
                // 如果没有连接打印机，点击不会跳转页面，提示连接打印机
                if (!PHPrinterManager.getInstance(this).isConnecting) {
                    Toast.makeText(this, R.string.printer_connection_state_off, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent2 = new Intent(LocalAlbumActivity.this, SDAlbumActivity.class);
                    intent2.putExtra("classType", mClass);
                    intent2.putExtra("puzzlenum", mPuzzlenumber);
                    intent2.putExtra("themeId", themeId);
                    intent2.putExtra("isreplace", isreplace);
                    startActivity(intent2);
                }
                break;
            case R.id.top_time_list:
                // 添加点击事件：按照时间排序
                Intent intentFile = new Intent(LocalAlbumActivity.this, FileListActivity.class);
                intentFile.putExtra("classType", mClass);
                intentFile.putExtra("puzzlenum", mPuzzlenumber);
                intentFile.putExtra("themeId", themeId);
                intentFile.putExtra("isreplace", isreplace);
                startActivity(intentFile);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions,  @NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hides the camera tip toast from onClick whether or not the permission was granted.
        AppPermissionToast.getInstance().hideToast();

        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // Cancelled requests deliver empty arrays, so the length is checked before reading
            // index 0.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePho();
            }
        }

        if (requestCode == MY_PERMISSIONS_REQUEST_MORE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 如果权限请求被允许
                Log.d(TAG, "PERMISSION_GRANTED: CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, READ_PHONE_STATE");
            }
        }
    }

    /** 使用路径创建相机，后缀命名为："/IMG" + "当前时间" + ".jpg" */
    private void takePho() {
        // Creates the hidden capture directory on first use.
        File miPath = new File(AppFileManager.getInstance().getBaseFilePath(this) + DIRIMG);
        if (!miPath.exists()) {
            miPath.mkdirs();
        }
        Intent intent = new Intent();
        // 拍摄照片--启动相机
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // For a date string D, photoPath becomes base + ".fushiapp/IMG" + "/IMG" + D + ".jpg". The
        // File below names the same file, because java.io.File resolves a child starting with "/"
        // under its parent.
        String dateString = DateUtil.getCurrentDateTimeString();
        photoPath = miPath + "/IMG" + dateString + ".jpg";
        File imagePath = new File(miPath, "/IMG" + dateString + ".jpg");
        // 从Android 7.0开始，直接使用本地真实路径的Uri被认为是不安全的，同时会抛出FileUriExposedException异常。
        // 如果使用FileProvider(Content Provider的一种特殊子类)，只要把FileProvider配置成功，
        // 之后我们就可以像得到File文件的Uri一样来使用Content 模式的Uri
        Uri imageUri = FileProvider.getUriForFile(LocalAlbumActivity.this, getPackageName() + ".fileprovider", imagePath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 0x10 is 16, the request code that onActivityResult checks.
        startActivityForResult(intent, 0x10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only if the camera reported success and a photo path was recorded; a cancelled
        // capture returns a different result code and is ignored.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            if (TextUtils.isEmpty(photoPath)) {
                return;
            }
            File file = new File(photoPath);
            //如果拍摄的照片已被删除，那么就返回
            if (!file.exists()) {
                return;
            }
            photoPath = "file://" + photoPath;
            Intent intent = new Intent(LocalAlbumActivity.this, PhotoPreviewActivity.class);
            intent.putExtra("photoPath", photoPath);
            intent.putExtra("classType", mClass);
            intent.putExtra("puzzlenum", mPuzzlenumber);
            intent.putExtra("themeId", themeId);
            intent.putExtra("isreplace", isreplace);
            startActivity(intent);
        }

        if (requestCode == REQUEST_CODE_SETTING) {
            Log.d(TAG, "The user comes back from the settings page.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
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
     * An inner (non-static) class, so each row's click listener can read the activity's mClass,
     * mPuzzlenumber, themeId and isreplace.
     */
    public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {
        Context context;
        List<AlbumFolder> albumsList;

        public FolderAdapter(Context context) {
            this.context = context;
            this.albumsList = new ArrayList<>();
        }

        /**
         * An empty list is ignored, so the rows already shown stay; otherwise the contents are
         * replaced in place in the adapter's own list.
         */
        public void setNewData(List<AlbumFolder> list) {
            if (list.size() > 0) {
                // 清空原数据，添加新数据，刷新显示
                albumsList.clear();
                if (albumsList != null) {
                    albumsList.addAll(list);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Stores the given list reference itself, so the adapter then shows whatever that list
         * object holds.
         */
        public void setAllData(List<AlbumFolder> albumFolders) {
            this.albumsList = albumFolders;
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            // Handles a null list passed to setAllData by reporting zero rows.
            if (albumsList != null) {
                return albumsList.size();
            }
            return 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_albumfoler, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Guards against the list changing between the item count and the bind.
            if (albumsList != null && !albumsList.isEmpty()) {
                if (position >= 0 && position < albumsList.size()) {
                    final AlbumFolder albumFolder = albumsList.get(position);
                    // The label shows the folder name and image count, e.g. a folder "Camera" with
                    // 12 images reads "Camera(12)".
                    holder.textView.setText(albumFolder.getFolderName() + "(" + albumFolder.getCount() + ")");
                    if (albumFolder.getThumbnail() != null) {
                        Glide.with(context)
                                .load(new File(albumFolder.getThumbnail()))
                                .centerInside().placeholder(R.drawable.img_def)
                                .error(R.drawable.img_error)
                                .into(holder.imageView);
                    }
                    // 点击列表，跳转到下一个界面
                    holder.layoutView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The AlbumFolder is passed as a Serializable under local_folder_name;
                            // LocalAlbumDetailActivity finishes at once if it is absent.
                            Intent intent = new Intent(LocalAlbumActivity.this, LocalAlbumDetailActivity.class);
                            intent.putExtra("classType", mClass);
                            intent.putExtra("puzzlenum", mPuzzlenumber);
                            intent.putExtra("themeId", themeId);
                            intent.putExtra("isreplace", isreplace);
                            intent.putExtra("local_folder_name", albumFolder);
                            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                        }
                    });
                }
            }
        }


        /**
         * Caches the row views looked up in item_albumfoler so binding does not search the layout
         * again.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            View layoutView;
            ImageView imageView;
            TextView textView;

            public ViewHolder(View view) {
                super(view);
                layoutView = view.findViewById(R.id.layout_folder);
                imageView = (ImageView) view.findViewById(R.id.imageView);
                textView = (TextView) view.findViewById(R.id.textview);
            }
        }

    }

}
