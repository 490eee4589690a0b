/*
 * Lets the user edit a list of local photos one at a time, then hands the list back to the caller
 * with edited file paths in place of the originals. Each photo is loaded on a background task,
 * which first compresses it into the print directory, and is shown in a touch image view. Three
 * bottom pager tabs set `mode` to 1, 2 or 3. A pending edit is flagged through `isBeenSaved`,
 * which blocks navigation until the edit is saved or cancelled. Saving writes `mainBitmap` to a
 * timestamped file, updates the result list and `mImage2SaveList`, and reloads the saved file.
 * "Complete" returns the result list and can first copy every saved edit into the app's picture
 * folder.
 */
package com.tallanor.fushi.ui.puzzleprint;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseFragmentActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.EventMessage;
import com.tallanor.fushi.databinding.ActivityAlbumEditBinding;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.puzzleprint.fragment.Crop2Fragment;
import com.tallanor.fushi.ui.puzzleprint.fragment.Filter2Fragment;
import com.tallanor.fushi.ui.puzzleprint.fragment.Typography2Fragment;
import com.tallanor.fushi.utils.CalcPositionUtil;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.FileUtils;
import com.tallanor.fushi.utils.ImageUtils;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.PhotoUtils;
import com.tallanor.fushi.utils.ToastUtil;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

public class AlbumEditActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    // 1:剪切 2:滤镜 3:增强
    public int mode = 0;
    /**
     * Source list taken from the "list" intent extra, indexed by `location_position`.
     */
    public List<LocalFile> mImageUrl;//图片地址数组
    /**
     * List returned to the caller through `toNextPage`. Its entries get the saved file path
     * through `setOriginalData` after each save.
     */
    public List<LocalFile> mImageUrlResult;//最终处理结果保存的地址数组
    public ActivityAlbumEditBinding binding;
    public Crop2Fragment mCropFragment;
    public Filter2Fragment mFilterFragment;
    public Typography2Fragment mTypogrphyFrament;
    /**
     * 底部界面
     */
    private ViewPagerBottomAdapter mPagerBottomAdapter;
    /**
     * Index of the selected bottom tab (0 to 2). `resetBtn` reads it to choose which icon is
     * highlighted, and each pager reload restores the pager to it.
     */
    private int mListgvCurrentItem = 0;

    /**
     * 显示图片
     */
    private ImageViewTouch mCustomVp;
    /**
     * Replaced by each `LoadImageTask` result and by rotate and crop. Fragments read and write it
     * through `getMainBitmap` and `setMainBitmap`.
     */
    private Bitmap mainBitmap;//当前编辑的图片

    /**
     * Only changed by `increaseOpTimes`.
     */
    protected int mOpTimes = 0;
    /**
     * Index of the photo on screen, in both `mImageUrl` and `mImageUrlResult`. The arrow handlers
     * wrap it around at either end.
     */
    protected int location_position = 0;

    /**
     * True while an edit is applied on screen but not yet written. Rotation sets it, and save,
     * cancel and `onActivityResult` clear it. While it is true, the tabs, the arrows and
     * "complete" only show a "please save" toast, and back opens the discard dialog.
     */
    public boolean isBeenSaved = false;

    /**
     * edit state
     */
    private boolean isEdited = false;
    /**
     * Same size and order as `mImageUrl`. A slot holds the path of the last file saved for that
     * photo, or null if none was saved. It decides whether "complete" asks about copying files.
     */
    private List<String> mImage2SaveList;

    /**
     * Set by the rotate button so that the next crop-mode save stores the rotated bitmap as is,
     * without applying the crop panel. Cleared by that save and by cancel.
     */
    public boolean isRotate = false;

    /**
     * Timestamp prefix for saved edit file names. Only the no-argument `initData` renews it, so
     * repeated saves of the same photo and mode write to the same file name.
     */
    private String currentFileName;
    private String filePathName;

    /**
     * Set by `resetBitmapWithWhiteEdge` and cleared by cancel.
     */
    public boolean isClickFullView = false;
    /**
     * Analytics labels. The crop label is filled in `initSavePhoto`. The filter and saturation
     * labels are public and are only read here.
     */
    public String puzzleprint_edit_cuting = "";
    public String puzzleprint_edit_filter = "";
    public String puzzleprint_edit_saturation = "";

    //自定义view编辑图片
    private StickerView mStickerView;//贴纸
    private CropImageView mCropPanel;//剪切

    /**
     * The load in flight. Each new load cancels it first, and `AsyncTask` skips `onPostExecute`
     * for a cancelled task, so an older load cannot replace a newer bitmap.
     */
    private LoadImageTask mLoadImageTask;//加载图片

    /**
     * Created on the main thread in `onCreate`, so the runnables posted to it run on the UI
     * thread.
     */
    private Handler mHandler;

    /**
     * Tab icons. Within each pair, x0 is the normal icon and x1 is the one `resetBtn` uses for the
     * selected tab. Bounds are set because `setCompoundDrawables` draws at the drawable's own
     * bounds.
     */
    private Drawable drawable10;
    private Drawable drawable11;
    private Drawable drawable20;
    private Drawable drawable21;
    private Drawable drawable30;
    private Drawable drawable31;


    /**
     * The same three fragment instances, in tab order (crop, filter, typography). They are served
     * by every adapter set on the pager.
     */
    private List<Fragment> mFragments;

    /**
     * The "list" extra must be present, because `getExtras()` is dereferenced directly. `initView`
     * must run before `initData`, since `initData` uses `mCropPanel`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_edit);
        mHandler = new Handler();

        mImageUrl = (List<LocalFile>) getIntent().getExtras().getSerializable("list");//图片地址数组
        mImageUrlResult = new ArrayList<>();
        // `addAll` copies references, so both lists hold the same `LocalFile` objects. A path set
        // through `mImageUrlResult` is therefore also seen through `mImageUrl`, and a later
        // `initData()` loads the edited file.
        mImageUrlResult.addAll(mImageUrl);


        // One null slot per photo, so that `set(location_position, …)` in `initSavePhoto` always
        // hits an existing index.
        mImage2SaveList = new ArrayList<>();
        for (int i = 0; i < mImageUrl.size(); i++) {
            mImage2SaveList.add(null);
        }

        initView();
        initShow();
        initData();
    }

    /**
     * With exactly one photo both arrows are hidden, so the wrap-around navigation never runs.
     * With several photos the arrows keep their layout visibility.
     */
    private void initShow() {
        if (mImageUrl.size() < 0) {
            binding.editImageRight.setVisibility(View.VISIBLE);
            binding.editImageLeft.setVisibility(View.GONE);
        } else if (mImageUrl.size() == 1) {
            binding.editImageRight.setVisibility(View.GONE);
            binding.editImageLeft.setVisibility(View.GONE);
        }

    }

    /**
     * 加载图片
     */
    private void initData() {

        // Loads the photo at `location_position` from its current `getOriginalData` path. It also
        // starts a fresh timestamp, so the next save uses new file names.
        mCropPanel.setVisibility(View.GONE);

        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }

        // The timestamp changes here only, so for a timestamp T a crop save writes "T" +
        // "crop.jpg" into the print directory.
        currentFileName = DateUtil.getCurrentDateTimeString();

        imgWidth = mImageUrl.get(location_position).getWidth();
        imgHeight = mImageUrl.get(location_position).getHeight();

        MyProgressUtil.showProgress(this);

        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(mImageUrl.get(location_position).getOriginalData());

    }

    /**
     * Reloads a given path, typically a file just saved. It keeps `currentFileName` and leaves the
     * crop panel as it is, and `onPreExecute` shows the progress.
     */
    private void initData(String path) {

        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(path);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Called from this class and from outside. A true value marks an unsaved edit.
     */
    public void setIsBeenSaved(boolean bit) {
        isBeenSaved = bit;
    }


    /**
     * Builds the three tab fragments and looks up the editing views, then wires every button to
     * `onClick`. The pager adapter is only created here; `LoadImageTask` attaches it after each
     * load.
     */
    private void initView() {
        binding.editLayout.topNext.setVisibility(View.VISIBLE);
        binding.editLayout.topTitle.setText(R.string.photo_edit);
        binding.editLayout.topNext.setText(R.string.complete);

        mFragments = new ArrayList<>();
        mCropFragment = Crop2Fragment.newInstance();
        mFilterFragment = Filter2Fragment.newInstance();
        mTypogrphyFrament = Typography2Fragment.newInstance();//排版
        mFragments.add(mCropFragment);
        mFragments.add(mFilterFragment);
        mFragments.add(mTypogrphyFrament);

        mCustomVp = (ImageViewTouch) findViewById(R.id.edit_Custom_vp);
        // Zoom stays off. `onPageSelected` turns it off again on each tab change.
        mCustomVp.setCanZoom(false);
        mStickerView = (StickerView) findViewById(R.id.sticker_panel);
        mCropPanel = (CropImageView) findViewById(R.id.crop_panel);

        /**
         * 下方图标
         */
        drawable10 = getResources().getDrawable(R.mipmap.edit_unselect_zhuan);
        drawable10.setBounds(0, 0, drawable10.getMinimumWidth(),
                drawable10.getMinimumHeight());
        drawable11 = getResources().getDrawable(R.mipmap.edit_select_zhuan);
        drawable11.setBounds(0, 0, drawable11.getMinimumWidth(),
                drawable11.getMinimumHeight());

        drawable20 = getResources().getDrawable(R.mipmap.edit_unselete_filter);
        drawable20.setBounds(0, 0, drawable20.getMinimumWidth(),
                drawable20.getMinimumHeight());
        drawable21 = getResources().getDrawable(R.mipmap.edit_selete_filter);
        drawable21.setBounds(0, 0, drawable21.getMinimumWidth(),
                drawable21.getMinimumHeight());

        drawable30 = getResources().getDrawable(R.mipmap.edit_unselect_light);
        drawable30.setBounds(0, 0, drawable30.getMinimumWidth(),
                drawable30.getMinimumHeight());
        drawable31 = getResources().getDrawable(R.mipmap.edit_select_light);
        drawable31.setBounds(0, 0, drawable31.getMinimumWidth(),
                drawable31.getMinimumHeight());


        // The first tab starts highlighted, matching `mListgvCurrentItem` = 0.
        binding.editTextLv.setCompoundDrawables(null, drawable11, null, null);
        mPagerBottomAdapter = new ViewPagerBottomAdapter(getSupportFragmentManager());

        /**
         * 按钮设置监听
         */
        binding.editListVp.setOffscreenPageLimit(2);
        // Offscreen limit 2 keeps all three tab fragments alive while the pages are switched.
        binding.editListVp.setOnPageChangeListener(this);
        binding.editTextLv.setOnClickListener(this);
        binding.editTextBian.setOnClickListener(this);
        binding.editTextPan.setOnClickListener(this);

        binding.editLayout.topNext.setOnClickListener(this);
        binding.editImageLeft.setOnClickListener(this);
        binding.editImageRight.setOnClickListener(this);
        binding.editSaveText.setOnClickListener(this);
        binding.editCancelText.setOnClickListener(this);
        binding.editImageRevoleTest.setOnClickListener(this);
    }

    /**
     * Same rule as the back key: with a pending edit it asks before leaving, otherwise it
     * finishes.
     */
    public void mBackClick(View v) {
        if (isBeenSaved) {
            initDialog(R.string.photo_unsave_tip);
        } else {
            finish();
        }
    }

    /**
     * 返回键：有未保存的编辑时弹出提示，否则退出该页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is acted on, and false is returned for every key.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBeenSaved) {
                initDialog(R.string.photo_unsave_tip);
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * Every edit, navigation and tab action first checks `isBeenSaved`, so only one unsaved edit
     * can exist at a time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_next:
                if (isBeenSaved) {
                    showToastSavePleast();
                    return;
                }


                // Any non-null slot means at least one photo has a saved edit file, so the user is
                // asked before the result is returned.
                boolean isBit = false;

                for (int i = 0; i < mImage2SaveList.size(); i++) {
                    if (mImage2SaveList.get(i) != null) {
                        isBit = true;
                    }
                }
                if (isBit) {
                    imageSaveDialog();
                } else {
                    toNextPage();
                }
                break;
            case R.id.edit_text_lv:
                // With a pending edit, the tab highlight and the pager are put back on the current
                // tab, undoing the tab switch.
                if (isBeenSaved) {
                    showToastSavePleast();
                    resetBtn();
                    binding.editListVp.setCurrentItem(mListgvCurrentItem);
                    return;
                }

                mListgvCurrentItem = 0;
                resetBtn();
                binding.editTextLv.setCompoundDrawables(null, drawable11, null, null);
                binding.editListVp.setCurrentItem(mListgvCurrentItem);
                break;
            case R.id.edit_text_bian:
                if (isBeenSaved) {
                    showToastSavePleast();
                    resetBtn();
                    binding.editListVp.setCurrentItem(mListgvCurrentItem);
                    return;
                }

                mListgvCurrentItem = 1;
                resetBtn();
                binding.editTextBian.setCompoundDrawables(null, drawable21, null, null);
                binding.editListVp.setCurrentItem(mListgvCurrentItem);
                break;
            case R.id.edit_text_pan:
                if (isBeenSaved) {
                    showToastSavePleast();
                    resetBtn();
                    binding.editListVp.setCurrentItem(mListgvCurrentItem);
                    return;
                }

                mListgvCurrentItem = 2;
                resetBtn();
                binding.editTextPan.setCompoundDrawables(null, drawable31, null, null);
                binding.editListVp.setCurrentItem(mListgvCurrentItem);
                break;
            // Discards the pending edit by clearing the flags and reloading the photo from its
            // current path in the source list.
            case R.id.edit_cancel_text:
                setIsBeenSaved(false);

                isClickFullView = false;
                isRotate = false;

                initData();
                break;
            case R.id.edit_save_text:
                // Ignored while a load or save shows progress, which prevents a second save from
                // being queued.
                if (MyProgressUtil.isShowing()) return;

                if (!isBeenSaved) {//未编辑无法保存
                    ToastUtil.showToast(this, getString(R.string.photo_edit_please));
                    return;
                }

                SubmitMTAKVEvent("puzzleprint", "name", "编辑");

                MyProgressUtil.showProgress(this);
                binding.editLayout.topNext.setEnabled(false);

                // `initSavePhoto` runs on the main thread 100 ms after the progress is requested.
                // "Complete" stays disabled until the reload's `onPostExecute` enables it again.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSavePhoto();
                    }
                }, 100);

                break;

            case R.id.edit_image_right: // 图片往右翻动
                if (MyProgressUtil.isShowing()) return;

                if (isBeenSaved) {
                    showToastSavePleast();
                    return;
                }
                binding.editImageRight.setEnabled(false);

                binding.editImageLeft.setVisibility(View.VISIBLE);

                // Wraps around: with 3 photos, from index 2 the next index is 0. The pressed arrow
                // stays disabled until the load completes.
                if (location_position == mImageUrl.size() - 1) {
                    location_position = 0;
                } else {
                    location_position += 1;
                }

                initData();

                break;

            case R.id.edit_image_left://图片往左翻动
                if (MyProgressUtil.isShowing()) return;

                Log.i("jia", "boolean=" + isBeenSaved);
                if (isBeenSaved) {
                    showToastSavePleast();
                    return;
                }

                binding.editImageLeft.setEnabled(false);


                // Wraps around: with 3 photos, from index 0 the previous index is 2.
                if (location_position == 0) {
                    location_position = mImageUrl.size() - 1;
                } else {
                    location_position -= 1;
                }
                initData();
                break;

            case R.id.edit_image_revoleTest://旋转
                // A pending edit blocks rotation unless that edit is itself a rotation, so several
                // 90° turns can be stacked before one save.
                if (!isRotate) {
                    if (isBeenSaved) {
                        showToastSavePleast();
                        return;
                    }
                }

                // Mode 1 is set so that the save takes the crop branch, which sees `isRotate` and
                // writes the rotated bitmap without cropping.
                mainBitmap = PhotoUtils.rotateImage(mainBitmap, 90);
                mCustomVp.setImageBitmap(mainBitmap);

                isRotate = true;

                setIsBeenSaved(true);
                setMode(1);
                break;
        }
    }

    public void showToastSavePleast() {
        ToastUtil.showToast(this, getString(R.string.photo_save_please));
    }

    private int imgWidth, imgHeight;

    /**
     * Writes `mainBitmap` to "currentFileName + suffix" in the print directory, choosing the
     * suffix by mode: 2 gives filter, 3 gives enhancement, 1 gives crop. It points the current
     * result entry at that file, reloads it and reports analytics events. For any other mode no
     * file is written, `isBeenSaved` stays set, and the slot takes the value `filePathName`
     * already held.
     */
    private void initSavePhoto() {
        if (getMode() == 2) {//滤镜
            // For the filter and enhancement modes, the bitmap on screen already carries the
            // effect and is written unchanged.
            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "filter.jpg";
            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "filter.jpg");

            // Because the two lists share entries, `setDate` here copies the entry's own date back
            // onto it.
            mImageUrlResult.get(location_position).setOriginalData(filePathName);
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());

            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));
            initData(filePathName);
            setIsBeenSaved(false);

            SubmitMTAKVEvent("puzzleprint", "name", "编辑滤镜");
            // Sends one event per label that the saturation string contains, so a string holding
            // two labels sends two events.
            if (!puzzleprint_edit_filter.isEmpty()) {
                SubmitMTAKVEvent("puzzleprint_edit_filter", "name", puzzleprint_edit_filter);
            }
        } else if (getMode() == 3) {//增强
            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "enhancement.jpg";
            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "enhancement.jpg");

            mImageUrlResult.get(location_position).setOriginalData(filePathName);
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());

            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));
            initData(filePathName);
            setIsBeenSaved(false);

            SubmitMTAKVEvent("puzzleprint", "name", "编辑饱和度");
            if (!puzzleprint_edit_saturation.isEmpty()) {
                if (puzzleprint_edit_saturation.contains("饱和度")) {
                    SubmitMTAKVEvent("puzzleprint_edit_saturation", "name", "饱和度");
                }
                if (puzzleprint_edit_saturation.contains("亮度")) {
                    SubmitMTAKVEvent("puzzleprint_edit_saturation", "name", "亮度");
                }
                if (puzzleprint_edit_saturation.contains("对比度")) {
                    SubmitMTAKVEvent("puzzleprint_edit_saturation", "name", "对比度");
                }
            }
        } else if (getMode() == 1) {//剪切
            // A rotation skips the crop and the crop analytics. The rotated bitmap is saved under
            // the crop name.
            if (isRotate) {
                isRotate = false;
            } else {
                // Every crop position calls the same `applyCropImage()`. `mPosition` only picks
                // the ratio label sent to analytics, and positions above 3 keep the previous
                // label.
                if (mCropFragment.mPosition == 0) {
                    puzzleprint_edit_cuting = "1:1";
                    mainBitmap = mCropFragment.applyCropImage();
                } else if (mCropFragment.mPosition == 1) {
                    puzzleprint_edit_cuting = "2:3";
                    mainBitmap = mCropFragment.applyCropImage();
                } else if (mCropFragment.mPosition == 2) {
                    puzzleprint_edit_cuting = "3:4";
                    mainBitmap = mCropFragment.applyCropImage();
                } else if (mCropFragment.mPosition == 3) {
                    puzzleprint_edit_cuting = "9:16";
                    mainBitmap = mCropFragment.applyCropImage();
                } else {
                    mainBitmap = mCropFragment.applyCropImage();
                }

                // Action 1 on the result entry is set only for a real crop, not for a rotation.
                mImageUrlResult.get(location_position).setAction(1);
                SubmitMTAKVEvent("puzzleprint", "name", "编辑剪切");
                if (!puzzleprint_edit_cuting.isEmpty()) {
                    SubmitMTAKVEvent("puzzleprint_edit_cuting", "name", puzzleprint_edit_cuting);
                }
            }

            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "crop.jpg");

            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "crop.jpg";
            mImageUrlResult.get(location_position).setOriginalData(filePathName);
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());

            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));
            initData(filePathName);
            mCropPanel.setVisibility(View.GONE);

            setIsBeenSaved(false);
        }
        // Records the saved path for this photo, replacing any earlier one, so that "complete" can
        // offer to copy it later.
        mImage2SaveList.set(location_position, filePathName);

        MyProgressUtil.hideProgress();
        isEdited = true;
    }

    private void sendBroadcast() {
        if (getMode() == 2) {//滤镜
            //发送广播
            filePathName = "file://" + AppFileManager.getInstance().getBaseFilePath(this) + currentFileName + "filter.jpg";
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(filePathName));
            sendBroadcast(intent);
        } else if (getMode() == 3) {//增强
            //发送广播
            filePathName = "file://" + AppFileManager.getInstance().getBaseFilePath(this) + currentFileName + "enhancement.jpg";
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(filePathName));
            sendBroadcast(intent);
        } else if (getMode() == 1) {//剪切
            //发送广播
            filePathName = "file://" + AppFileManager.getInstance().getBaseFilePath(this) + currentFileName + "crop.jpg";
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(filePathName));
            sendBroadcast(intent);
        } else {
            ToastUtil.showToast(this, getString(R.string.photo_save_please));
            return;
        }
        // Reloading through `initData()` gives later saves a new timestamp.
        initData();
    }

    /**
     * A result code of 200 with data replaces the current photo with the "mUrl" path and reloads
     * it. Any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The "time" extra is read here but not used.
        if (resultCode == 200) {
            if (data == null) {
                return;
            }
            String mUrl = data.getStringExtra("mUrl");
            String time = data.getStringExtra("time");
            mImageUrlResult.get(location_position).setOriginalData(mUrl);
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());
            initData(mUrl);
            setIsBeenSaved(false);
        }

    }

    /**
     * Confirm leaves without saving. Cancel keeps editing: it redisplays the current bitmap and
     * highlights the active tab.
     */
    private void initDialog(int i) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        Button comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        Button cancle = (Button) view.findViewById(R.id.dialog_cancle);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        title.setText(i);
        dialog.show();

        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                mCustomVp.setImageBitmap(mainBitmap);
                mCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                mListgvCurrentItem = binding.editListVp.getCurrentItem();
                resetBtn();
            }
        });


    }

    /**
     * On confirm it drops the pending edit and moves forward, wrapping from the last photo to the
     * first. Cancel only closes the dialog.
     */
    private void initNextDialog(int i) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        Button comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        Button cancle = (Button) view.findViewById(R.id.dialog_cancle);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        title.setText(i);
        dialog.show();

        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                binding.editImageLeft.setVisibility(View.VISIBLE);

                if (location_position == mImageUrl.size() - 1) {
                    location_position = 0;
                } else {
                    location_position += 1;
                }
                setIsBeenSaved(false);
                initData();

            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Like `initNextDialog`, but it moves backward, wrapping from the first photo to the last.
     */
    private void initPrivousDialog(int i) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        Button comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        Button cancle = (Button) view.findViewById(R.id.dialog_cancle);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        title.setText(i);
        dialog.show();

        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (location_position == 0) {
                    location_position = mImageUrl.size() - 1;
                } else {
                    location_position -= 1;
                }

                setIsBeenSaved(false);
                initData();

            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Maps the page to an edit mode: page 0 is crop (1), page 1 is filter (2) and page 2 is
     * enhancement (3). The crop panel is hidden on every change, and the rotate button shows only
     * on page 0.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                binding.editImageRevoleTest.setVisibility(View.VISIBLE);
                mCropPanel.setVisibility(View.GONE);
                mCustomVp.setCanZoom(false);
                setMode(1);
                break;
            case 1:
                binding.editImageRevoleTest.setVisibility(View.GONE);
                mCropPanel.setVisibility(View.GONE);
                mCustomVp.setCanZoom(false);
                setMode(2);
                break;
            case 2:
                binding.editImageRevoleTest.setVisibility(View.GONE);
                mCropPanel.setVisibility(View.GONE);
                mCustomVp.setCanZoom(false);
                setMode(3);
                break;
        }
        // Keeps the index in step so that `resetBtn` and pager reloads return to this page.
        mListgvCurrentItem = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the shared `mFragments` list. Because `FragmentPagerAdapter` reuses fragments it has
     * already added, setting this adapter again after each load keeps the same instances.
     */
    class ViewPagerBottomAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        private int currentPageIndex = 0;

        public ViewPagerBottomAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * 为图片加白边并刷新显示
     */
    public void resetBitmapWithWhiteEdge() {
        // A square image is scaled to 1196×1196 and then passed to `convertScalcL2` with 1212,
        // 1818 and 2. Any other shape goes to `convertScalcL3`.
        if (mainBitmap.getWidth() == mainBitmap.getHeight()) {
            mainBitmap = ImageUtils.zoomBitmap(mainBitmap, 1196, 1196);
            mainBitmap = CalcPositionUtil.convertScalcL2(mainBitmap, 1212, 1818, 2);
        } else {
            mainBitmap = CalcPositionUtil.convertScalcL3(mainBitmap);
        }
        mCustomVp.setImageBitmap(mainBitmap);
        mCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Re-attaching the adapter and reselecting `mListgvCurrentItem` rebuilds the bottom pages
        // on the current tab, as a load does.
        isClickFullView = true;
        binding.editListVp.setAdapter(mPagerBottomAdapter);
        binding.editListVp.setCurrentItem(mListgvCurrentItem);

        // Posted as sticky, unlike the post in `onPostExecute`, so a subscriber that registers
        // later still receives it.
        EventBus.getDefault().postSticky(EventMessage.SUCESS);

        binding.editLayout.topNext.setEnabled(true);
        binding.editImageLeft.setEnabled(true);
        binding.editImageRight.setEnabled(true);
    }

    /**
     * Counter kept for callers. This class never reads it.
     */
    public void increaseOpTimes() {
        mOpTimes++;
    }


    /**
     * Frees the bitmap and cancels any pending load, so that `onPostExecute` cannot run after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mainBitmap != null && !mainBitmap.isRecycled()) {
            mainBitmap.recycle();
        }
        mainBitmap = null;

        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }

        // `System.gc()` is only a request. The JVM may ignore it.
        System.gc();

        Log.i(AlbumEditActivity.class.getSimpleName(), "onDestory");
    }

    /**
     * 加载并显示图片
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Copies the source into the print directory under its own file name, then decodes that
         * copy. For example, ".../DCIM/a.jpg" becomes the print path + "a.jpg". A path already
         * equal to its print-directory name, such as a just-saved edit, is decoded without
         * compressing again.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;


            try {
                // 先压缩到打印目录，再从该文件读取
                String url = params[0];
                String appUrl = AppFileManager.getInstance().getPrintFilePath(AlbumEditActivity.this) + url.substring(url.lastIndexOf("/") + 1);
                if (!url.equals(appUrl)) {
                    NativeUtil.compressBitmap(url, appUrl);
                }

                // Decodes the copy, never the original, so the displayed bitmap always reflects
                // the compression.
                bitmap = NativeUtil.getBitmapFromFile(appUrl);

            } catch (Exception e) {
                // On any failure this posts a toast, hides the progress and closes the screen.
                // Null is then returned.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AlbumEditActivity.this, R.string.toast31, Toast.LENGTH_SHORT).show();
                        MyProgressUtil.hideProgress();
                        finish();
                    }
                });
            }

            if (bitmap != null) {
                Log.d("doInBackground---BITMAP", "height : " + bitmap.getHeight() + ", width : " + bitmap.getWidth());
            }
            return bitmap;
        }

        /**
         * Runs only for a task that was not cancelled. A null result is still stored and
         * displayed.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            if (mainBitmap != null) {
                mainBitmap = null;
            }

            mainBitmap = result;

            // `onPostExecute` already runs on the UI thread, so this runnable executes right away.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mainBitmap != null) {
                        Log.d("onPostExecute---BITMAP", "height : " + mainBitmap.getHeight() + ", width : " + mainBitmap.getWidth());
                    }
                    mCustomVp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    mCustomVp.setImageBitmap(mainBitmap);
                    mCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // Setting the adapter again and reselecting the saved tab rebuilds the bottom
                    // fragments against the new bitmap.
                    binding.editListVp.setAdapter(mPagerBottomAdapter);
                    binding.editListVp.setCurrentItem(mListgvCurrentItem);
                    mPagerBottomAdapter.notifyDataSetChanged();

                    // Posted without sticky, so only subscribers registered at this moment receive
                    // it.
                    EventBus.getDefault().post(EventMessage.SUCESS);

                    // Re-enables the controls that the arrow and save handlers disabled while the
                    // load was in flight.
                    binding.editLayout.topNext.setEnabled(true);
                    binding.editImageLeft.setEnabled(true);
                    binding.editImageRight.setEnabled(true);

                    MyProgressUtil.hideProgress();
                }
            });
        }

        /**
         * Progress starts here for every load, including `initData(path)`, which does not show it
         * itself.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            MyProgressUtil.showProgress(AlbumEditActivity.this);
        }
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
     * Accessors for the tab fragments. The bitmap setter replaces the working image without
     * redrawing the view.
     */
    public ImageViewTouch getCustomVp() {
        return mCustomVp;
    }

    public StickerView getStickerView() {
        return mStickerView;
    }

    public CropImageView getCropPanel() {
        return mCropPanel;
    }

    public Bitmap getMainBitmap() {
        return mainBitmap;
    }

    public void setMainBitmap(Bitmap mainBitmap) {
        this.mainBitmap = mainBitmap;
    }

    /**
     * Resets all three icons to their normal state, then highlights only the tab in
     * `mListgvCurrentItem`. An index outside 0 to 2 leaves none highlighted.
     */
    private void resetBtn() {
        binding.editTextLv.setCompoundDrawables(null, drawable10, null, null);
        binding.editTextBian.setCompoundDrawables(null, drawable20, null, null);
        binding.editTextPan.setCompoundDrawables(null, drawable30, null, null);

        switch (mListgvCurrentItem) {
            case 0:
                binding.editTextLv.setCompoundDrawables(null, drawable11, null, null);
                break;
            case 1:
                binding.editTextBian.setCompoundDrawables(null, drawable21, null, null);
                break;
            case 2:
                binding.editTextPan.setCompoundDrawables(null, drawable31, null, null);
                break;
        }
    }

    /**
     * 照片保存对话框
     */
    private void imageSaveDialog() {
        // The confirm button returns the result without copying. The cancel button first copies
        // every saved edit through `savePicture` and then returns. Either way the activity
        // finishes.
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);

        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        Button comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        Button cancle = (Button) view.findViewById(R.id.dialog_cancle);
        ImageView close = (ImageView) view.findViewById(R.id.dialog_close);
        close.setVisibility(View.INVISIBLE);

        title.setText(getString(R.string.is_save_photos));
        comfirm.setText(getString(R.string.toast5));
        cancle.setText(getString(R.string.toast4));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            dialog.show();
        }

        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toNextPage();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                savePicture();
                toNextPage();
            }
        });

    }

    /**
     * Returns `mImageUrlResult` as RESULT_OK under the same "list" key that `onCreate` reads.
     */
    private void toNextPage() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) mImageUrlResult);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * For each photo with a saved edit, copies the file into `AppFileManager.getFilePath`,
     * registers it with `LocalImageHelper`, and asks the media scanner to index it.
     */
    private void savePicture() {

        String path = AppFileManager.getFilePath(this);

        if (mImage2SaveList != null && mImage2SaveList.size() > 0) {
            for (int i = 0; i < mImage2SaveList.size(); i++) {
                if (mImage2SaveList.get(i) != null) {
                    FileUtils.copyFile(mImage2SaveList.get(i), path);

                    // The registered address is the target folder plus the last path segment. For
                    // example, ".../print/Tcrop.jpg" becomes path + "Tcrop.jpg".
                    String[] strings = mImage2SaveList.get(i).split("/");
                    String address = path + strings[strings.length - 1];
                    LocalImageHelper.getInstance().addPicture(AppFileManager.outFolderName, address);
                    // With null callbacks the scan runs without notifying this activity.
                    MediaScannerConnection.scanFile(this, new String[]{address}, null, null);
                }

            }
        }
    }
}
