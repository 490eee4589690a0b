/*
 * Edits a list of ID photos one at a time and hands the edited list back to the caller. onCreate
 * reads the list, clones each entry into mImageUrlResult and fills mImage2SaveList with nulls.
 * initData then decodes the current photo on a LoadImageTask, whose onPostExecute shows it in
 * mCustomVp and attaches the bottom pager of crop, filter and third-page fragments again.
 * onPageSelected picks mode 1, 2 or 3, and any edit sets isBeenSaved to true. The save button runs
 * initSavePhoto, which writes mainBitmap to the print folder, points the current result entry at
 * that file and reloads it. While an edit is pending, changing tabs, switching photos and leaving
 * are refused or need confirmation, and the complete button returns mImageUrlResult through
 * setResult, after an optional copy of saved files to the album.
 */
package com.tallanor.fushi.ui.idcard;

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
import com.tallanor.fushi.databinding.ActivityIdPhotoEditLayoutBinding;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.idcard.fragment.CropIdPhotoFragment;
import com.tallanor.fushi.ui.idcard.fragment.FilterIdPhotoFragment;
import com.tallanor.fushi.ui.idcard.fragment.TypographyIdPhotoFragment;
import com.tallanor.fushi.ui.majorfunction.PhotoPreviewActivity;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.FileUtils;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.PhotoUtils;
import com.tallanor.fushi.utils.StringUtil;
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

/**
 * The activity is both the page-change listener of the bottom pager and the click listener of
 * every button registered in initView, so onClick and onPageSelected share and update the fields
 * below.
 */
public class IDPhotoEditActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    ActivityIdPhotoEditLayoutBinding binding;
    public ImageViewTouch mCustomVp;
    public StickerView mStickerView;
    public CropImageView mCropPanel;
    /**
     * Kind of edit the save button applies: 1 for crop or rotate, 2 for the filter page, 3 for the
     * third page. onPageSelected and the rotate button set it, and initSavePhoto and sendBroadcast
     * branch on it.
     */
    public int mode = 0;
    /**
     * Bitmap being shown and edited: LoadImageTask replaces it, rotation and crop overwrite it,
     * and initSavePhoto writes it to disk as it stands.
     */
    public Bitmap mainBitmap;
    /**
     * Index of the photo being edited, used for mImageUrl, mImageUrlResult and mImage2SaveList
     * alike; the arrow buttons move it with wrap-around.
     */
    protected int location_position = 0;
    /**
     * Photos as passed in by the intent; this class only reads them, for the original width,
     * height and date of each position.
     */
    public List<LocalFile> mImageUrl;
    /**
     * One clone() per input photo, in the same order; saves and background replacement overwrite
     * its path, size, date and action, and this is the list returned under "list".
     */
    public List<LocalFile> mImageUrlResult;
    private LoadImageTask mLoadImageTask;
    private List<Fragment> mFragments;
    private ViewPagerBottomAdapter mPagerBottomAdapter;
    public CropIdPhotoFragment mCropFragment;
    public FilterIdPhotoFragment mFilterFragment;
    public TypographyIdPhotoFragment mTypogrphyFrament;
    private Drawable lvUnselectedDrawable;
    private Drawable lvSelectedDrawable;
    private Drawable bianUnselectedDrawable;
    private Drawable bianSelectedDrawable;
    private Drawable panUnselectedDrawable;
    private Drawable panSelectedDrawable;
    /**
     * Timestamp string taken from DateUtil on each initData(); saved file names are this value
     * plus a mode suffix, so saving the same kind of edit twice on one photo reuses one name.
     */
    private String currentFileName;
    private int imgWidth;
    private int imgHeight;
    private Handler mHandler;
    /**
     * One slot per photo, null until that photo is saved here and then the path of its latest
     * saved file; any non-null slot makes the complete button offer the album dialog, and
     * savePicture copies each one.
     */
    private List<String> mImage2SaveList;
    /**
     * Name of the calling screen from the class_page extra; toNextPage compares it with a single
     * value.
     */
    private String classPage;

    private String filePathName;

    /**
     * Bottom pager page currently selected, 0 to 2; used to restore the highlighted button and the
     * page when a switch is refused or the pager adapter is set again.
     */
    private int mListgvCurrentItem = 0;

    /**
     * True while an edit is shown but not yet written to disk. It blocks tab and photo switches
     * and makes back ask for confirmation; save, cancel and a background replacement result clear
     * it.
     */
    public boolean isBeenSaved = false;

    private String mClass;

    private boolean isEdited = false;

    /**
     * True when the pending edit is a rotation; it lets rotate be pressed again while pending and
     * makes a mode 1 save store the rotated bitmap without cropping.
     */
    public boolean isRotate = false;
    public boolean isClickFullView = false;

    /**
     * Labels sent with analytics events on save; the crop one is filled from the crop ratio, and
     * the filter and saturation ones are only read here, with events sent only when they are
     * non-empty.
     */
    public String normalprint_edit_cuting = "";
    public String normalprint_edit_filter = "";
    public String normalprint_saturation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_id_photo_edit_layout);

        // The intent must carry extras with a Serializable "list"; getExtras() returns null
        // without extras, so the call fails at once.
        mImageUrl = (List<LocalFile>) getIntent().getExtras().getSerializable("list");

        mClass = getIntent().getStringExtra("classType");

        classPage = getIntent().getStringExtra("class_page");

        // Edits go into these clones, so mImageUrl keeps the first values that later saves read
        // back for the date, and initData for the width and height.
        mImageUrlResult = new ArrayList<>();
        for (LocalFile file : mImageUrl) {
            LocalFile newFile = (LocalFile) file.clone();
            mImageUrlResult.add(newFile);
        }

        // Pre-filled with nulls so that mImage2SaveList.set(location_position, ...) is valid for
        // any position from the first save on.
        mImage2SaveList = new ArrayList<>();
        for (int i = 0; i < mImageUrl.size(); i++) {
            mImage2SaveList.add(null);
        }

        mHandler = new Handler();

        // initView must run before initData: it finds mCropPanel and mCustomVp and builds the
        // pager adapter that the load task uses.
        initView();
        initShow();
        // 读取图片到ImageView
        initData();

    }

    private void initShow() {

        // With a single photo both arrow buttons are hidden, since the wrap-around would only
        // reload the same photo.
        if (mImageUrl.size() < 0) {
            binding.editImageRight.setVisibility(View.VISIBLE);
            binding.editImageLeft.setVisibility(View.GONE);
        } else if (mImageUrl.size() == 1) {
            binding.editImageRight.setVisibility(View.GONE);
            binding.editImageLeft.setVisibility(View.GONE);
        }
    }

    /**
     * 加载当前位置的图片
     */
    private void initData() {
        mCropPanel.setVisibility(View.GONE);

        // Cancelling with true keeps an older, slower decode from reaching onPostExecute and
        // replacing mainBitmap after a quick switch.
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        // A fresh name is taken for each position load, so saves made after switching photos never
        // reuse an earlier photo's file name.
        currentFileName = DateUtil.getCurrentDateTimeString();

        // Width and height come from the original entry, while the path below comes from the
        // result list, so a photo saved earlier in this session reappears in its edited form.
        imgWidth = mImageUrl.get(location_position).getWidth();
        imgHeight = mImageUrl.get(location_position).getHeight();

        MyProgressUtil.showProgress(this);
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(mImageUrlResult.get(location_position).getOriginalData());
    }

    /**
     * 加载指定路径的图片
     */
    private void initData(String originPath) {
        // Reloads a given file without renewing currentFileName; it runs after each save and after
        // a background replacement, so the next save of the same mode on this photo writes over
        // the same name.
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(originPath);
    }

    /**
     * 获取编辑的模式
     *
     * @return
     */
    public int getMode() {
        return mode;
    }

    /**
     * 设置编辑的模式
     *
     * @param mode
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 设置文件保存状态
     */
    public void setIsBeenSaved(boolean isBeenSaved) {
        this.isBeenSaved = isBeenSaved;
    }

    /**
     * 初始化view
     */
    private void initView() {
        // 底层显示View
        mFragments = new ArrayList<>();
        // Page order matters: index 0 is the crop fragment, 1 the filter fragment, 2 the
        // typography fragment, and onPageSelected maps these indices to modes 1, 2 and 3.
        mCropFragment = mCropFragment.newInstance();
        mFilterFragment = mFilterFragment.newInstance();
        mTypogrphyFrament = mTypogrphyFrament.newInstance();
        mFragments.add(mCropFragment);
        mFragments.add(mFilterFragment);
        mFragments.add(mTypogrphyFrament);

        // 设置图片
        mCustomVp = findViewById(R.id.edit_Custom_vp);
        // Zoom stays off; onPageSelected turns it off again on every page change.
        mCustomVp.setCanZoom(false);
        mStickerView = findViewById(R.id.sticker_panel);
        mCropPanel = findViewById(R.id.crop_panel);

        //设置标题和完成按钮
        binding.editLayout.topNext.setVisibility(View.VISIBLE);
        binding.editLayout.topTitle.setText(R.string.photo_edit);
        binding.editLayout.topNext.setText(R.string.complete);

        // 设置底部按钮
        // 旋转
        lvUnselectedDrawable = getResources().getDrawable(R.mipmap.edit_unselect_zhuan);
        // setCompoundDrawables draws with the drawable's own bounds rather than its intrinsic
        // size, so every icon gets bounds here before use.
        lvUnselectedDrawable.setBounds(0, 0, lvUnselectedDrawable.getMinimumWidth(), lvUnselectedDrawable.getMinimumHeight());
        lvSelectedDrawable = getResources().getDrawable(R.mipmap.edit_select_zhuan);
        lvSelectedDrawable.setBounds(0, 0, lvSelectedDrawable.getMinimumWidth(), lvSelectedDrawable.getMinimumHeight());

        // 滤镜
        bianUnselectedDrawable = getResources().getDrawable(R.mipmap.edit_unselete_filter);
        bianUnselectedDrawable.setBounds(0, 0, bianUnselectedDrawable.getMinimumWidth(), bianUnselectedDrawable.getMinimumHeight());
        bianSelectedDrawable = getResources().getDrawable(R.mipmap.edit_selete_filter);
        bianSelectedDrawable.setBounds(0, 0, bianSelectedDrawable.getMinimumWidth(), bianSelectedDrawable.getMinimumHeight());

        // 饱和度
        panUnselectedDrawable = getResources().getDrawable(R.mipmap.edit_unselect_light);
        panUnselectedDrawable.setBounds(0, 0, panUnselectedDrawable.getMinimumWidth(), panUnselectedDrawable.getMinimumHeight());
        panSelectedDrawable = getResources().getDrawable(R.mipmap.edit_select_light);
        panSelectedDrawable.setBounds(0, 0, panSelectedDrawable.getMinimumWidth(), panSelectedDrawable.getMinimumHeight());

        //设置初始的按钮
        binding.editTextLv.setCompoundDrawables(null, lvSelectedDrawable, null, null);

        mPagerBottomAdapter = new ViewPagerBottomAdapter(getSupportFragmentManager());
        binding.editListVp.setAdapter(mPagerBottomAdapter);
        // A limit of 2 keeps all three fragments alive, so their state survives page changes.
        binding.editListVp.setOffscreenPageLimit(2);
        binding.editListVp.setOnPageChangeListener(this);

        binding.editListVp.setCurrentItem(0);

        //按钮监听设置

        binding.editTextLv.setOnClickListener(this);
        binding.editTextBian.setOnClickListener(this);
        binding.editTextPan.setOnClickListener(this);
        binding.editLayout.topNext.setOnClickListener(this);
        binding.editImageLeft.setOnClickListener(this);
        binding.editImageRight.setOnClickListener(this);
        binding.editSaveText.setOnClickListener(this);
        binding.editCancelText.setOnClickListener(this);
        binding.editImageRevoleTest.setOnClickListener(this);
        binding.editTextMoudle.setOnClickListener(this);
        binding.editTextReplaceBack.setOnClickListener(this);
    }

    /**
     * Title-bar back: with a pending edit the user must confirm in initDialog, otherwise the
     * screen closes at once.
     */
    public void mBackClick(View view) {
        if (this.isBeenSaved) {
            initDialog(R.string.photo_unsave_tip);
        } else {
            finish();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as mBackClick.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.isBeenSaved) {
                initDialog(R.string.photo_unsave_tip);
            } else {
                finish();
            }
        }
        //保证按下回退键（返回键）时，程序不会立即退出
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 底部切换
            case R.id.edit_text_bian:
                //当需要保存而没有保存的时候，需要提示
                if (isBeenSaved) {
                    showToastSavePleast();
                    resetBtn();
                    binding.editListVp.setCurrentItem(mListgvCurrentItem);
                    return;
                }

                // Recorded before resetBtn, which highlights whatever mListgvCurrentItem holds.
                mListgvCurrentItem = 1;
                resetBtn();
                binding.editTextBian.setCompoundDrawables(null, bianSelectedDrawable, null, null);
                binding.editListVp.setCurrentItem(1);
                break;

            case R.id.edit_text_lv:
                //当需要保存而没有保存的时候，需要提示
                if (isBeenSaved) {
                    showToastSavePleast();
                    resetBtn();
                    binding.editListVp.setCurrentItem(mListgvCurrentItem);
                    return;
                }

                mListgvCurrentItem = 0;
                resetBtn();
                binding.editTextLv.setCompoundDrawables(null, lvSelectedDrawable, null, null);
                binding.editListVp.setCurrentItem(0);
                break;

            case R.id.edit_text_pan:
                //当需要保存而没有保存的时候，需要提示
                if (isBeenSaved) {
                    showToastSavePleast();
                    resetBtn();
                    binding.editListVp.setCurrentItem(mListgvCurrentItem);
                    return;
                }

                mListgvCurrentItem = 2;
                resetBtn();
                binding.editTextPan.setCompoundDrawables(null, panSelectedDrawable, null, null);
                binding.editListVp.setCurrentItem(2);
                break;

            //切换图片
            case R.id.edit_image_right:
                // Ignored while the progress indicator shows, so the position cannot move under a
                // running load or save.
                if (MyProgressUtil.isShowing()) {
                    return;
                }
                //当需要保存而没有保存的时候，需要提示
                if (isBeenSaved) {
                    showToastSavePleast();
                    return;
                }

                // Stays disabled until onPostExecute enables it after a successful load, which
                // stops double steps.
                binding.editImageRight.setEnabled(false);
                //当点击新的图片的时候，将left显示
                binding.editImageLeft.setVisibility(View.VISIBLE);
                // Wraps forward: with 3 photos, position 2 goes to 0.
                if (location_position == mImageUrl.size() - 1) {
                    location_position = 0;
                } else {
                    location_position++;
                }

                initData();
                break;

            case R.id.edit_image_left:
                if (MyProgressUtil.isShowing()) {
                    return;
                }
                Log.i("jia", "boolean=" + isBeenSaved);
                //当需要保存而没有保存的时候，需要提示
                if (isBeenSaved) {
                    showToastSavePleast();
                    return;
                }

                binding.editImageLeft.setEnabled(false);
                // Wraps backward: with 3 photos, position 0 goes to 2.
                if (location_position == 0) {
                    location_position = mImageUrl.size() - 1;
                } else {
                    location_position--;
                }
                initData();

                break;

            case R.id.edit_save_text:
                // Save only acts on a pending edit; otherwise a hint toast appears, nothing is
                // written and no analytics event is sent.
                if (MyProgressUtil.isShowing()) {
                    return;
                }
                if (isBeenSaved) {
                    MyProgressUtil.showProgress(this);
                    // Complete stays disabled until the reload of the saved file enables it in
                    // onPostExecute.
                    binding.editLayout.topNext.setEnabled(false);

                    //存储保存图片的文件路径

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initSavePhoto();
                        }
                    }, 100);
                } else {
                    ToastUtil.showToast(this, getString(R.string.photo_edit_please));
                    return;
                }

                SubmitMTAKVEvent("identificationphotoprint", "name", "编辑");

                break;

            case R.id.edit_cancel_text:
                // Cancel drops the pending edit by reloading the current position from
                // mImageUrlResult, which still points at the last saved file; initData also takes
                // a new file name.
                if (!isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_edit_please));
                    return;
                }

                setIsBeenSaved(false);
                isClickFullView = false;
                isRotate = false;
                initData();

                break;

            case R.id.top_next:
                // Complete is refused while an edit is pending; otherwise the album dialog appears
                // only if some photo was saved in this session, and the result is returned
                // directly if none was.
                if (isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                    return;
                }

                boolean isSave = false;
                for (int i = 0; i < mImage2SaveList.size(); i++) {
                    if (mImage2SaveList.get(i) != null) {
                        isSave = true;
                    }
                }

                if (isSave) {
                    imageSaveDialog();
                } else {
                    toNextPage();
                }
                break;

            //旋转
            case R.id.edit_image_revoleTest:
                //当需要保存而没有保存的时候，需要提示
                if (!isRotate) {
                    if (isBeenSaved) {
                        showToastSavePleast();
                        return;
                    }
                }

                mainBitmap = PhotoUtils.rotateImage(mainBitmap, 90);
                mCustomVp.setImageBitmap(mainBitmap);
                isRotate = true;
                setIsBeenSaved(true);
                // Mode 1 is forced so that save takes the rotation branch even when the pager
                // shows another page.
                setMode(1);
                break;

            //替换背景
            case R.id.edit_text_replace_back:
                // Passes the whole result list and the current position to the background screen;
                // its reply is handled in onActivityResult.
                Intent replaceBack = new Intent(IDPhotoEditActivity.this, IdPhotoReplaceBackActivity.class);
                Bundle replaceBackBundle = new Bundle();
                replaceBackBundle.putSerializable("listUrl", (Serializable) mImageUrlResult);
                replaceBack.putExtra("diff", "0");
                replaceBack.putExtra("position", location_position);
                replaceBack.putExtras(replaceBackBundle);
                startActivityForResult(replaceBack, 0);

                SubmitMTAKVEvent("identificationphotoprint", "name", "更换背景");

                break;
        }
    }

    public void showToastSavePleast() {
        ToastUtil.showToast(this, getString(R.string.photo_save_please));
    }

    private void initSavePhoto() {
        // Each mode writes mainBitmap to the print folder as currentFileName plus a suffix, points
        // the current result entry at that file with the bitmap's size and the original date,
        // reloads it and clears the pending flag.
        if (getMode() == 2) {
            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "filter.jpg";
            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "filter.jpg");

            //存储到返回到预览列表的地址中
            mImageUrlResult.get(location_position).setOriginalData(filePathName);

            mImageUrlResult.get(location_position).setWidth(mainBitmap.getWidth());
            mImageUrlResult.get(location_position).setHeight(mainBitmap.getHeight());
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());

            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));

            // Reloading from the saved file makes it the new base, so later edits start from it.
            initData(filePathName);
            setIsBeenSaved(false);

            SubmitMTAKVEvent("identificationphotoprint", "name", "编辑滤镜");

            // The detail event is sent only when the filter label has been filled.
            if (!normalprint_edit_filter.isEmpty()) {
                SubmitMTAKVEvent("identificationphotoprint_edit_filter", "name", normalprint_edit_filter);
            }

        } else if (getMode() == 3) {
            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "enhancement.jpg";
            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "enhancement.jpg");

            //存储到返回到预览列表的地址中
            mImageUrlResult.get(location_position).setOriginalData(filePathName);
            mImageUrlResult.get(location_position).setWidth(mainBitmap.getWidth());
            mImageUrlResult.get(location_position).setHeight(mainBitmap.getHeight());
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());

            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));

            initData(filePathName);
            setIsBeenSaved(false);

            SubmitMTAKVEvent("identificationphotoprint", "name", "编辑饱和度");

            if (!normalprint_saturation.isEmpty()) {
                // Each keyword found in the label sends its own event, so one save can log up to
                // three.
                if (normalprint_saturation.contains("饱和度")) {
                    SubmitMTAKVEvent("identificationphotoprint_saturation", "name", "饱和度");
                }

                if (normalprint_saturation.contains("亮度")) {
                    SubmitMTAKVEvent("identificationphotoprint_saturation", "name", "亮度");
                }

                if (normalprint_saturation.contains("对比度")) {
                    SubmitMTAKVEvent("identificationphotoprint_saturation", "name", "对比度");
                }
            }

        } else if (getMode() == 1) {

            // A pending rotation is saved as it is, with no crop applied, and the flag is cleared
            // so the next mode 1 save crops again.
            if (isRotate) {
                isRotate = false;
            } else {
                // mPosition selects the ratio label for analytics: positions 0 to 3 map to 1:1,
                // 2:3, 3:4 and 9:16, and any other value still crops but logs nothing.
                if (mCropFragment.mPosition == 0) {
                    normalprint_edit_cuting = "1:1";
                    mainBitmap = mCropFragment.applyCropImage();
                    SubmitMTAKVEvent("identificationphotoprint", "name", "编辑剪切");
                    SubmitMTAKVEvent("identificationphotoprint_edit_cuting", "name", normalprint_edit_cuting);
                } else if (mCropFragment.mPosition == 1) {
                    normalprint_edit_cuting = "2:3";
                    mainBitmap = mCropFragment.applyCropImage();
                    SubmitMTAKVEvent("identificationphotoprint", "name", "编辑剪切");
                    SubmitMTAKVEvent("identificationphotoprint_edit_cuting", "name", normalprint_edit_cuting);
                } else if (mCropFragment.mPosition == 2) {
                    normalprint_edit_cuting = "3:4";
                    mainBitmap = mCropFragment.applyCropImage();
                    SubmitMTAKVEvent("identificationphotoprint", "name", "编辑剪切");
                    SubmitMTAKVEvent("identificationphotoprint_edit_cuting", "name", normalprint_edit_cuting);
                } else if (mCropFragment.mPosition == 3) {
                    normalprint_edit_cuting = "9:16";
                    mainBitmap = mCropFragment.applyCropImage();
                    SubmitMTAKVEvent("identificationphotoprint", "name", "编辑剪切");
                    SubmitMTAKVEvent("identificationphotoprint_edit_cuting", "name", normalprint_edit_cuting);
                } else {
                    mainBitmap = mCropFragment.applyCropImage();
                }

                // Only a crop marks the entry with action 1; a rotation-only save leaves the
                // action as it was.
                mImageUrlResult.get(location_position).setAction(1);
            }


            // The file is written first and the same folder and name are then joined into
            // filePathName, so both refer to the same file.
            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "crop.jpg");

            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "crop.jpg";
            mImageUrlResult.get(location_position).setOriginalData(filePathName);

            mImageUrlResult.get(location_position).setWidth(mainBitmap.getWidth());
            mImageUrlResult.get(location_position).setHeight(mainBitmap.getHeight());
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());

            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));

            initData(filePathName);
            // The crop panel is hidden once the cropped result is shown.
            mCropPanel.setVisibility(View.GONE);
            setIsBeenSaved(false);
        }

        // Stores the latest saved path for this position; a later save replaces it, so the album
        // copy takes only the last file of each photo.
        mImage2SaveList.set(location_position, filePathName);

        MyProgressUtil.hideProgress();

        isEdited = true;
    }

    //发送广播
    private void sendBroadcast() {
        if (getMode() == 2) {
            filePathName = "file://" + AppFileManager.getInstance().getBaseFilePath(this) + currentFileName + "filter.jpg";
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(filePathName)));
        } else if (getMode() == 3) {
            filePathName = "file://" + AppFileManager.getInstance().getBaseFilePath(this) + currentFileName + "enhancement.jpg";
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(filePathName)));
        } else if (getMode() == 1) {
            filePathName = "file://" + AppFileManager.getInstance().getBaseFilePath(this) + currentFileName + "crop.jpg";
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(filePathName)));
        } else {
            showToastSavePleast();
            return;
        }

        initData();
    }

    /**
     * startActivityForResult的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 carries the new file in "mUrl"; the current entry is pointed at it with
        // its original date and reloaded, and any pending edit or rotation is dropped.
        if (resultCode == 200) {
            if (data == null)
                return;

            String resultPath = data.getStringExtra("mUrl");

            String time = data.getStringExtra("time");

            mImageUrlResult.get(location_position).setOriginalData(resultPath);
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());

            initData(resultPath);
            setIsBeenSaved(false);
            isRotate = false;
        }
    }

    /**
     * 弹窗
     */
    private void initDialog(int tip) {
        // show() is called before setContentView so the AlertDialog has built its window and keeps
        // the custom layout set next.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View dialogBackView = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = (TextView) dialogBackView.findViewById(R.id.dialog_title);
        Button confirm = (Button) dialogBackView.findViewById(R.id.dialog_comfirm);
        Button cancle = (Button) dialogBackView.findViewById(R.id.dialog_cancle);

        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(dialogBackView);

        title.setText(tip);

        dialog.show();

        //点击确定，退出
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the screen without writing the pending edit.
                dialog.dismiss();

                finish();
            }
        });

        //取消，恢复显示并停留在当前编辑页
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only restores the view and keeps the current tool. The pending edit stays
                // pending.
                dialog.dismiss();

                // Cancel shows the current bitmap again at fit-to-screen and puts the tab
                // highlight and page back.
                mCustomVp.setImageBitmap(mainBitmap);
                mCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

                resetBtn();
                binding.editListVp.setCurrentItem(mListgvCurrentItem);
            }
        });
    }

    /**
     * 切换右侧图片的弹窗
     */
    private void initNextDialog(int tip) {
        // Confirming moves forward with the same wrap-around as the right arrow and drops the
        // pending edit by clearing the flag before initData reloads.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View dialogBackView = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = (TextView) dialogBackView.findViewById(R.id.dialog_title);
        Button confirm = (Button) dialogBackView.findViewById(R.id.dialog_comfirm);
        Button cancle = (Button) dialogBackView.findViewById(R.id.dialog_cancle);

        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(dialogBackView);

        title.setText(tip);

        dialog.show();

        //点击确定，切换到下一张
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                //当点击新的图片的时候，将left显示
                binding.editImageLeft.setVisibility(View.VISIBLE);
                if (location_position == mImageUrl.size() - 1) {
                    location_position = 0;
                } else {
                    location_position++;
                }

                setIsBeenSaved(false);
                initData();
            }
        });

        //取消
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 切换左边图片的弹窗
     */
    private void initPrivousDialog(int tip) {
        // Confirming moves backward with wrap-around, for example from 0 to the last index, and
        // drops the pending edit before reloading.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View dialogBackView = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = (TextView) dialogBackView.findViewById(R.id.dialog_title);
        Button confirm = (Button) dialogBackView.findViewById(R.id.dialog_comfirm);
        Button cancle = (Button) dialogBackView.findViewById(R.id.dialog_cancle);

        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(dialogBackView);

        title.setText(tip);

        dialog.show();

        //点击确定，切换到上一张
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (location_position == 0) {
                    location_position = mImageUrl.size() - 1;
                } else {
                    location_position--;
                }

                setIsBeenSaved(false);
                initData();
            }
        });

        //取消
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Maps page to mode: page 0 gives mode 1 and shows the rotate button, page 1 gives mode 2,
        // page 2 gives mode 3; the crop panel is hidden on every change.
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
        // Stored for every position so that resetBtn and later reloads return to this page.
        mListgvCurrentItem = position;
    }

    /**
     * Serves the fragments of mFragments in list order, so the page index equals the list index.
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
     * Decodes one photo path on a worker thread and shows the result on the main thread.
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;

            try {
                // The working copy sits in the print folder under the source's file name: a source
                // such as /x/y/a.jpg is first compressed into the print folder as a.jpg, while a
                // file already saved there is decoded directly.
                String path = AppFileManager.getInstance().getPrintFilePath(IDPhotoEditActivity.this) + params[0].substring(params[0].lastIndexOf("/") + 1);
                if (!params[0].equals(path)) {
                    NativeUtil.compressBitmap(params[0], path);
                }
                bitmap = NativeUtil.getBitmapFromFile(path);
            } catch (Exception e) {
                // Any failure shows a toast and closes the editor; the UI work is posted to the
                // main thread because this code runs on the worker thread, and bitmap stays null.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(IDPhotoEditActivity.this, R.string.toast31, Toast.LENGTH_SHORT).show();
                        MyProgressUtil.hideProgress();
                        // 退出当前项目
                        finish();
                    }
                });
            }


            return bitmap;
        }

        @Override
        protected void onPostExecute(final Bitmap result) {
            super.onPostExecute(result);
            if (mainBitmap != null) {
                mainBitmap = null;
            }
            mainBitmap = result;

            IDPhotoEditActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // On success the bitmap is shown fit to screen, the pager adapter is set again
                    // and its page restored, the sticky SUCESS event is posted, and the buttons
                    // disabled during switching or saving are enabled again.
                    if (mainBitmap != null) {
                        Log.d("onPostExecute---BITMAP",
                                "height : " + mainBitmap.getHeight() + ", width : " + mainBitmap.getWidth());
                        mCustomVp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        mCustomVp.setImageBitmap(mainBitmap);
                        mCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                        binding.editListVp.setAdapter(mPagerBottomAdapter);
                        binding.editListVp.setCurrentItem(mListgvCurrentItem);

                        EventBus.getDefault().postSticky(EventMessage.SUCESS);

                        binding.editLayout.topNext.setEnabled(true);
                        binding.editImageLeft.setEnabled(true);
                        binding.editImageRight.setEnabled(true);
                    }
                    // The progress indicator is hidden whether or not decoding succeeded.
                    MyProgressUtil.hideProgress();
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows progress before each load, including reloads after a save or a background
            // replacement.
            MyProgressUtil.showProgress(IDPhotoEditActivity.this);

        }
    }

    /**
     * Description: 销毁时
     */
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the current bitmap and cancels a running load, so a late result is not
        // delivered to a destroyed screen.
        if (mainBitmap != null && !mainBitmap.isRecycled()) {
            mainBitmap.recycle();
        }
        mainBitmap = null;

        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }

        System.gc();
    }

    private void resetBtn() {
        // All three tab icons are set to unselected, then the one for mListgvCurrentItem is
        // highlighted; any other value leaves all three unselected.
        binding.editTextLv.setCompoundDrawables(null, lvUnselectedDrawable, null, null);
        binding.editTextBian.setCompoundDrawables(null, bianUnselectedDrawable, null, null);
        binding.editTextPan.setCompoundDrawables(null, panUnselectedDrawable, null, null);
        switch (mListgvCurrentItem) {
            case 0:
                binding.editTextLv.setCompoundDrawables(null, lvSelectedDrawable, null, null);
                break;
            case 1:
                binding.editTextBian.setCompoundDrawables(null, bianSelectedDrawable, null, null);
                break;
            case 2:
                binding.editTextPan.setCompoundDrawables(null, panSelectedDrawable, null, null);
                break;
        }

    }

    public ImageViewTouch getCustomVp() {
        return mCustomVp;
    }

    public CropImageView getCropPanel() {
        return mCropPanel;
    }

    public Bitmap getMainBitmap() {
        return mainBitmap;
    }

    /**
     * Replacing the bitmap here changes what the next save writes, since initSavePhoto stores
     * mainBitmap as it is in modes 2 and 3.
     */
    public void setMainBitmap(Bitmap mainBitmap) {
        this.mainBitmap = mainBitmap;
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
     * 保存图片弹窗
     */
    private void imageSaveDialog() {
        // Asks whether to copy this session's saved files to the album: confirm continues without
        // copying and cancel copies through savePicture, and both then return the result list.
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View dialogBackView = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        TextView title = (TextView) dialogBackView.findViewById(R.id.dialog_title);
        Button confirm = (Button) dialogBackView.findViewById(R.id.dialog_comfirm);
        Button cancle = (Button) dialogBackView.findViewById(R.id.dialog_cancle);
        ImageView close = dialogBackView.findViewById(R.id.dialog_close);
        close.setVisibility(View.INVISIBLE);

        title.setText(getString(R.string.is_save_photos));
        confirm.setText(getString(R.string.toast5));
        cancle.setText(getString(R.string.toast4));

        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(dialogBackView);

        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing()) {
            dialog.show();
        }

        //不保存，直接进入下一页
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                toNextPage();
            }
        });

        //保存到相册后进入下一页
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                savePicture();

                toNextPage();
            }
        });
    }

    private void toNextPage() {
        // Every branch sets RESULT_OK with mImageUrlResult under "list" and finishes; the intent's
        // target class depends on classPage, but the intent is only returned as the result and is
        // not started here.
        if (!StringUtil.isEmpty(classPage)) {
            if (classPage.equals("PhotoPreviewActivity")) {
                Intent intent = new Intent(this, PhotoPreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) mImageUrlResult);
                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);

                finish();
            } else {
                Intent intent = new Intent(this, UndeterminedPhotosActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) mImageUrlResult);
                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            Intent intent = new Intent(this, UndeterminedPhotosActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) mImageUrlResult);
            intent.putExtras(bundle);

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void savePicture() {
        // Copies each non-null saved path into the album folder and registers the copy: a saved
        // file a/b/xcrop.jpg splits on "/" to xcrop.jpg, so path + xcrop.jpg is added to
        // LocalImageHelper and passed to the media scanner.
        String path = AppFileManager.getFilePath(this);
        String[] list;
        if (mImage2SaveList != null && mImage2SaveList.size() > 0) {
            for (int i = 0; i < mImage2SaveList.size(); i++) {
                if (mImage2SaveList.get(i) != null) {
                    FileUtils.copyFile(mImage2SaveList.get(i), path);
                    list = mImage2SaveList.get(i).split("/");

                    String url = path + list[list.length - 1];
                    LocalImageHelper.getInstance().addPicture(AppFileManager.outFolderName, url);

                    MediaScannerConnection.scanFile(this, new String[]{url}, null, null);
                }
            }

        }
    }
}
