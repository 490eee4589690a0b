/*
 * Lets the user step through a list of photos passed in the launching intent, edit each one by
 * rotating, cropping, filtering or tone adjustment, and return the edited list as the result. The
 * received list is kept untouched, while a cloned list takes each saved edit, and a parallel list
 * records the last file written for each photo. A background task decodes the current photo into
 * mainBitmap, which the rotate button and the crop save replace and which public getters and
 * setters expose to the pager fragments. A save writes mainBitmap to the print folder and reloads
 * the photo from that file. While an edit is pending, isBeenSaved blocks switching tools,
 * switching photos and leaving until the edit is saved or cancelled.
 */
package com.tallanor.fushi.ui.edit;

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
import com.tallanor.fushi.databinding.LocalAlbumEditLayoutBinding;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.edit.fragment.CropFragment;
import com.tallanor.fushi.ui.edit.fragment.FilterFragment;
import com.tallanor.fushi.ui.edit.fragment.TypographyFragment;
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

/**
 * <br> ClassName:   LocalAlbumEditActivity
 */
public class LocalAlbumEditActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {
    /**
     * View binding for local_album_edit_layout, set once in onCreate; it reaches every control
     * except the three image views that initView finds by id.
     */
    LocalAlbumEditLayoutBinding binding;
    //模式，1剪切，2滤镜，3饱和度
    public int mode = 0;
    //滤镜vp
    private ImageViewTouch mCustomVp;
    /**
     * Found in initView and only handed out through getStickerView.
     */
    private StickerView mStickerView;
    /**
     * Crop overlay; initData, onPageSelected and the crop save all hide it, and getCropPanel
     * exposes it.
     */
    private CropImageView mCropPanel;
    //上一次选择标记
    private int mListgvCurrentItem = 0;

    /**
     * Selected and unselected icons for the three tool tabs (crop, filter, tone). initView sets
     * their bounds because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable zhuanSelectedDrawable;
    private Drawable zhuanUnselectedDrawable;
    private Drawable filterSelectedDrawable;
    private Drawable filterUnselectedDrawable;
    private Drawable lightSelectedDrawable;
    private Drawable lightUnselectedDrawable;

    /**
     * Photos as received in the 'list' extra. They are never modified here and serve as the
     * reference for date, orientation and action when the result copy is updated.
     */
    public List<LocalFile> mImageUrl;
    /**
     * One clone per received photo. Saves and the puzzle result overwrite its path, size, date,
     * orientation and action; every load reads from this list and toNextPage returns it.
     */
    public List<LocalFile> mImageUrlResult;
    /**
     * One slot per photo, null until that photo is saved, then the path of the last file written
     * for it. Any non-null slot makes the finish button ask about copying files to the gallery.
     */
    private List<String> mImage2SaveList;
    /**
     * Counter raised only by increaseOpTimes.
     */
    protected int mOpTimes = 0;

    /**
     * 记录图片选择位置，以便返回时更新变化后的图片
     **/
    protected int location_position = 0;
    /**
     * True while an edit is applied to mainBitmap but not yet written. It blocks tab switching,
     * photo navigation, the puzzle screen and plain exit, and both save and cancel require it.
     */
    public boolean isBeenSaved = false;
    //是否有调整
    private boolean isEdited = false;

    /**
     * Bitmap currently shown and edited; each load, rotation and crop save replaces it, and a save
     * writes it to disk.
     */
    private Bitmap mainBitmap;
    public FilterFragment mFilterFragment;
    public CropFragment mCropFragment;
    public TypographyFragment mTypogrphyFrament;

    /**
     * Current load. Starting a new one cancels the previous task, and AsyncTask then calls
     * onCancelled instead of onPostExecute, so an older photo cannot overwrite a newer one.
     */
    private LoadImageTask mLoadImageTask;
    /**
     * Set by the rotate button. It lets further turns stack on a pending rotation and makes a mode
     * 1 save store the rotated bitmap without cropping.
     */
    public boolean isRotate = false;
    //是否点击了全景
    public boolean isClickFullView = false;
    /**
     * Labels for analytics detail events. The crop ratio is set during a crop save; the filter and
     * tone labels are only read here, and an empty value sends no detail event.
     */
    public String normalprint_edit_cuting = "";
    public String normalprint_edit_filter = "";
    public String normalprint_saturation = "";
    private int imgWidth;
    private int imgHeight;
    /**
     * Timestamp string taken on each full load that prefixes the files save writes. A second save
     * of the same kind on the same photo, with no full reload in between, overwrites the same
     * file.
     */
    private String currentFileName;

    private ViewPagerBottomAdapter mPagerBottomAdapter;
    private List<Fragment> mFragments;
    private String filePathName;
    /**
     * Main-thread handler that delays the save by 100 ms.
     */
    private Handler mHandler;

    /**
     * Expects a serializable 'list' extra of LocalFile and dereferences it at once, so it fails
     * here if that extra is missing. Each photo is cloned into the result list and given an empty
     * save slot before the views are built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.local_album_edit_layout);
        mHandler = new Handler();
        mImageUrl = (List<LocalFile>) getIntent().getSerializableExtra("list");
        Log.i("jia_edit", String.valueOf(mImageUrl.toString()));
        mImageUrlResult = new ArrayList<>();

        for (LocalFile item : mImageUrl) {
            mImageUrlResult.add((LocalFile) item.clone());
        }
        mImage2SaveList = new ArrayList<>();

        for (int i = 0; i < mImageUrl.size(); i++) {
            mImage2SaveList.add(null);
        }
        // initView must run before initData, because initData hides mCropPanel, which initView
        // looks up.
        initView();
        initShow();

        initData();


    }

    /**
     * With a single photo both arrows are hidden. With more, their visibility stays as the layout
     * sets it, and the first step right makes the left arrow visible.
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
     * 读取图片文件
     */
    private void initData() {

        // Full load of the photo at location_position. It starts a fresh file-name timestamp and
        // reads the latest version from the result list, so after a save it shows the saved file,
        // and cancel uses it to drop a pending edit. Progress is shown here and again in
        // onPreExecute; onPostExecute hides it.
        mCropPanel.setVisibility(View.GONE);

        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        this.currentFileName = DateUtil.getCurrentDateTimeString();
        imgWidth = mImageUrl.get(location_position).getWidth();
        imgHeight = mImageUrl.get(location_position).getHeight();
        MyProgressUtil.showProgress(this);

        mLoadImageTask = new LoadImageTask(mImageUrlResult.get(location_position).getOriginalData(), mImageUrlResult.get(location_position).getOrientation());
        mLoadImageTask.execute();

    }

    /**
     * Reloads from a given file after a save or the puzzle result. Unlike initData(), it keeps
     * currentFileName and leaves the crop panel and progress to the task's own callbacks.
     */
    private void initData(String path, int ori) {
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        mLoadImageTask = new LoadImageTask(path, ori);
        mLoadImageTask.execute();
    }

    /**
     * Mode values follow onPageSelected: 1 for crop or rotate, 2 for filter, 3 for tone.
     * initSavePhoto branches on them.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setIsBeenSaved(boolean isSave) {
        this.isBeenSaved = isSave;
    }

    /**
     * Builds the three tool fragments in pager order (crop, filter, typography), so a page index
     * plus one equals the mode that onPageSelected sets for it.
     */
    private void initView() {
        this.mFragments = new ArrayList<Fragment>();
        mCropFragment = CropFragment.newInstance();
        mFilterFragment = FilterFragment.newInstance();
        mTypogrphyFrament = TypographyFragment.newInstance();
        mFragments.add(mCropFragment);
        mFragments.add(mFilterFragment);
        mFragments.add(mTypogrphyFrament);

        mCustomVp = (ImageViewTouch) findViewById(R.id.edit_Custom_vp);
        // Zoom stays off on every tool page, and onPageSelected turns it off again on each switch.
        mCustomVp.setCanZoom(false);

        mStickerView = (StickerView) findViewById(R.id.sticker_panel);
        mCropPanel = (CropImageView) findViewById(R.id.crop_panel);

        binding.editLayout.topNext.setVisibility(View.VISIBLE);
        binding.editLayout.topTitle.setText(R.string.photo_edit);
        binding.editLayout.topNext.setText(R.string.complete);

        zhuanUnselectedDrawable = getResources().getDrawable(R.mipmap.edit_unselect_zhuan);
        zhuanUnselectedDrawable.setBounds(0, 0, zhuanUnselectedDrawable.getMinimumWidth(), zhuanUnselectedDrawable.getMinimumHeight());
        zhuanSelectedDrawable = getResources().getDrawable(R.mipmap.edit_select_zhuan);
        zhuanSelectedDrawable.setBounds(0, 0, zhuanSelectedDrawable.getMinimumWidth(), zhuanSelectedDrawable.getMinimumHeight());
        filterUnselectedDrawable = getResources().getDrawable(R.mipmap.edit_unselete_filter);
        filterUnselectedDrawable.setBounds(0, 0, filterUnselectedDrawable.getMinimumWidth(), filterUnselectedDrawable.getMinimumHeight());
        filterSelectedDrawable = getResources().getDrawable(R.mipmap.edit_selete_filter);
        filterSelectedDrawable.setBounds(0, 0, filterSelectedDrawable.getMinimumWidth(), filterSelectedDrawable.getMinimumHeight());
        lightUnselectedDrawable = getResources().getDrawable(R.mipmap.edit_unselect_light);
        lightUnselectedDrawable.setBounds(0, 0, lightUnselectedDrawable.getMinimumWidth(), lightUnselectedDrawable.getMinimumHeight());
        lightSelectedDrawable = getResources().getDrawable(R.mipmap.edit_select_light);
        lightSelectedDrawable.setBounds(0, 0, lightSelectedDrawable.getMinimumWidth(), lightSelectedDrawable.getMinimumHeight());


        mPagerBottomAdapter = new ViewPagerBottomAdapter(getSupportFragmentManager());
        binding.editListVp.setAdapter(mPagerBottomAdapter);
        // An offscreen limit of 2 keeps all three pages alive at once.
        binding.editListVp.setOffscreenPageLimit(2);
        binding.editListVp.setOnPageChangeListener(this);
        binding.editListVp.setCurrentItem(0);
        // The crop tab starts highlighted to match page 0.
        binding.editTextLv.setCompoundDrawables(null, zhuanSelectedDrawable, null, null);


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

    }

    // 按下摇上一页
    public void mBackClick(View v) {
        // With a pending edit it asks before leaving: confirm finishes without saving, and cancel
        // restores the view. With no pending edit it finishes at once.
        if (isBeenSaved) {
            initDialog(R.string.photo_unsave_tip);
        } else {
            finish();
        }

    }


    // 返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same rule as mBackClick to the back key. It returns false for every key,
        // back included, and never calls the superclass handler.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBeenSaved) {
                initDialog(R.string.photo_unsave_tip);
            } else {
                finish();
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            // Tool tabs: with a pending edit a press is refused, and the highlight and pager go
            // back to the last tab. Otherwise the pressed tab's index is stored, highlighted and
            // shown.
            case R.id.edit_text_lv:
                if (isBeenSaved) {
                    ToastUtil.showToast(LocalAlbumEditActivity.this, getString(R.string.photo_save_please));
                    resetBtn();
                    binding.editListVp.setCurrentItem(mListgvCurrentItem);
                    return;
                }
                mListgvCurrentItem = 0;
                resetBtn();
                binding.editTextLv.setCompoundDrawables(null, zhuanSelectedDrawable, null, null);
                binding.editListVp.setCurrentItem(0);
                break;
            case R.id.edit_text_bian:
                if (isBeenSaved) {
                    ToastUtil.showToast(LocalAlbumEditActivity.this, getString(R.string.photo_save_please));
                    resetBtn();
                    binding.editListVp.setCurrentItem(mListgvCurrentItem);
                    return;
                }
                mListgvCurrentItem = 1;
                resetBtn();
                binding.editTextBian.setCompoundDrawables(null, filterSelectedDrawable, null, null);
                binding.editListVp.setCurrentItem(1);
                break;
            case R.id.edit_text_pan:
                if (isBeenSaved) {
                    ToastUtil.showToast(LocalAlbumEditActivity.this, getString(R.string.photo_save_please));
                    resetBtn();
                    binding.editListVp.setCurrentItem(mListgvCurrentItem);
                    return;
                }
                mListgvCurrentItem = 2;
                resetBtn();
                binding.editTextPan.setCompoundDrawables(null, lightSelectedDrawable, null, null);
                binding.editListVp.setCurrentItem(2);
                break;
            case R.id.edit_save_text:
                // Ignored while a load or save shows progress, and refused when no edit is
                // pending.
                if (MyProgressUtil.isShowing()) {
                    return;
                }
                if (!isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_edit_please));
                    return;
                }
                SubmitMTAKVEvent("normalprint", "name", "编辑");
                // The finish button stays disabled until the reload after the save completes. The
                // save itself runs 100 ms later on the main thread, after progress has been
                // requested.
                MyProgressUtil.showProgress(this);
                binding.editLayout.topNext.setEnabled(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSavePhoto();
                    }
                }, 100);
                break;
            case R.id.edit_cancel_text:
                // Drops the pending edit by clearing the flags and reloading the last saved
                // version of the photo from the result list.
                if (isBeenSaved) {
                    setIsBeenSaved(false);
                    isClickFullView = false;
                    isRotate = false;
                    initData();
                } else {
                    ToastUtil.showToast(this, getString(R.string.photo_edit_please));
                    return;
                }
                break;
            case R.id.top_next:
                if (isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                    return;
                }
                // If any slot holds a saved file, the gallery-copy question is asked; with every
                // slot null, the result list is returned at once.
                int mIsSaveCount = 0;
                for (int i = 0; i < mImage2SaveList.size(); i++) {
                    if (mImage2SaveList.get(i) != null) {
                        mIsSaveCount = 1;
                    }
                }
                if (mIsSaveCount != 0) {
                    imageSaveDialog();
                } else {
                    toNextPage();
                }
                break;
            case R.id.edit_image_right:
                if (MyProgressUtil.isShowing()) {
                    return;
                }
                if (isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                    return;
                }
                // The arrow stays disabled until a decoded bitmap re-enables it in onPostExecute
                // or resetBitmapWithWhiteEdge.
                binding.editImageRight.setEnabled(false);
                binding.editImageLeft.setVisibility(View.VISIBLE);
                // Wraps around: with three photos, position 2 steps to 0.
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
                if (isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                    return;
                }
                binding.editImageLeft.setEnabled(false);
                // Wraps the other way: position 0 steps to the last index, which is 2 for three
                // photos.
                if (location_position == 0) {
                    location_position = mImageUrl.size() - 1;
                } else {
                    location_position--;
                }
                initData();

                break;
            case R.id.edit_image_revoleTest:
                // A pending rotation does not block further turns, so four presses return to the
                // starting orientation; any other pending edit does block them.
                if (!isRotate) {
                    if (isBeenSaved) {
                        ToastUtil.showToast(this, getString(R.string.photo_save_please));
                        return;
                    }
                }

                // Rotates the shown bitmap by 90 degrees and marks it as a pending mode 1 edit, so
                // the save writes it as a crop file without cropping.
                mainBitmap = PhotoUtils.rotateImage(mainBitmap, 90);
                mCustomVp.setImageBitmap(mainBitmap);
                isRotate = true;
                setIsBeenSaved(true);
                setMode(1);
                break;

            case R.id.edit_text_moudle:
                if (isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                    return;
                }
                SubmitMTAKVEvent("normalprint", "name", "编辑拼图");
                // Sends the current edited photo alone as 'url' and the whole result list as
                // 'listUrl', with 'diff' set to '0'. onActivityResult takes the reply when its
                // result code is 200.
                List<LocalFile> photoList = new ArrayList<>();
                photoList.add(mImageUrlResult.get(location_position));
                Intent intent = new Intent(this, LayoutPuzzlueActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", (Serializable) photoList);
                bundle.putSerializable("listUrl", (Serializable) mImageUrlResult);
                intent.putExtra("diff", "0");
                intent.putExtras(bundle);
                startActivityForResult(intent,0);

                break;

            default:
                break;
        }
    }

    public void showToastSavePleast() {
        ToastUtil.showToast(this, getString(R.string.photo_save_please));

    }

    // 保存编辑好的图片至sd卡
    private void initSavePhoto() {

        // Writes mainBitmap to the print folder under currentFileName plus a suffix for the mode.
        // It then points the current result entry at that file, with the bitmap's size and the
        // received photo's date, reloads from the file and clears the pending flag. In any other
        // mode no file is written, and the slot receives whatever filePathName already holds,
        // which is null before the first save.
        if (getMode() == 2) {
            // Mode 2 writes currentFileName + filter.jpg.
            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "filter.jpg";
            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "filter.jpg");
            mImageUrlResult.get(location_position).setOriginalData(filePathName);
            mImageUrlResult.get(location_position).setWidth(mainBitmap.getWidth());
            mImageUrlResult.get(location_position).setHeight(mainBitmap.getHeight());
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());
            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));
            initData(filePathName, mImageUrl.get(location_position).getOrientation());
            this.setIsBeenSaved(false);
            SubmitMTAKVEvent("normalprint", "name", "编辑滤镜");
            // A filter detail event is sent only when a filter label is set.
            if (!normalprint_edit_filter.isEmpty()) {
                SubmitMTAKVEvent("normalprint_edit_filter", "name", normalprint_edit_filter);
            }

        } else if (getMode() == 3) {
            // Mode 3 writes currentFileName + enhancement.jpg, following the same steps as mode 2.
            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "enhancement.jpg";
            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "enhancement.jpg");
            mImageUrlResult.get(location_position).setOriginalData(filePathName);
            mImageUrlResult.get(location_position).setWidth(mainBitmap.getWidth());
            mImageUrlResult.get(location_position).setHeight(mainBitmap.getHeight());
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());
            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));
            initData(filePathName, mImageUrl.get(location_position).getOrientation());
            this.setIsBeenSaved(false);
            SubmitMTAKVEvent("normalprint", "name", "编辑饱和度");
            if (!normalprint_saturation.isEmpty()) {
                // Each of the three tone labels is matched separately, so one label string can
                // send up to three detail events.
                if (normalprint_saturation.contains("饱和度")) {
                    SubmitMTAKVEvent("normalprint_saturation", "name", "饱和度");
                }
                if (normalprint_saturation.contains("亮度")) {
                    SubmitMTAKVEvent("normalprint_saturation", "name", "亮度");
                }
                if (normalprint_saturation.contains("对比度")) {
                    SubmitMTAKVEvent("normalprint_saturation", "name", "对比度");
                }
            }
        } else if (getMode() == 1) {
            // A rotation skips the crop step: the rotated bitmap is stored as it is, and clearing
            // the flag makes the next mode 1 save crop again.
            if (isRotate) {
                isRotate = false;
            } else {
                // mPosition picks the crop ratio. Position 0 keeps the bitmap as shown, which may
                // already carry the white edges from resetBitmapWithWhiteEdge.
                if (mCropFragment.mPosition == 0) {
                    isClickFullView = false;
                    SubmitMTAKVEvent("normalprint", "name", "编辑全景");
                } else if (mCropFragment.mPosition == 1) {
                    // 1:1: crop, scale to 1196 by 1196, then pass the result to convertScalcL2
                    // with 1212, 1818 and 2.
                    mainBitmap = mCropFragment.applyCropImage();
                    normalprint_edit_cuting = "1:1";
                    mainBitmap = ImageUtils.zoomBitmap(mainBitmap, 1196, 1196);
                    mainBitmap = CalcPositionUtil.convertScalcL2(mainBitmap, 1212, 1818, 2);
                    SubmitMTAKVEvent("normalprint", "name", "编辑剪切");
                    SubmitMTAKVEvent("normalprint_edit_cuting", "name", normalprint_edit_cuting);

                } else if (mCropFragment.mPosition == 2) {
                    // 2:3 is scaled straight to 1212 by 1818, exactly 2:3 because 1212 / 2 * 3 =
                    // 1818. That is the size the other ratios pass to convertScalcL2, so no second
                    // step follows.
                    mainBitmap = mCropFragment.applyCropImage();
                    normalprint_edit_cuting = "2:3";
                    mainBitmap = ImageUtils.zoomBitmap(mainBitmap, 1212, 1818);
                    SubmitMTAKVEvent("normalprint", "name", "编辑剪切");
                    SubmitMTAKVEvent("normalprint_edit_cuting", "name", normalprint_edit_cuting);

                } else if (mCropFragment.mPosition == 3) {
                    // 3:4: 1196 by 1595 holds the ratio closely (1196 / 3 * 4 is about 1594.7),
                    // then convertScalcL2 runs with 1212, 1818 and 2.
                    mainBitmap = mCropFragment.applyCropImage();
                    normalprint_edit_cuting = "3:4";
                    mainBitmap = ImageUtils.zoomBitmap(mainBitmap, 1196, 1595);
                    mainBitmap = CalcPositionUtil.convertScalcL2(mainBitmap, 1212, 1818, 2);
                    SubmitMTAKVEvent("normalprint", "name", "编辑剪切");
                    SubmitMTAKVEvent("normalprint_edit_cuting", "name", normalprint_edit_cuting);
                } else if (mCropFragment.mPosition == 4) {
                    // 9:16: 1022 by 1818 (1818 / 16 * 9 is about 1022.6), and convertScalcL2
                    // receives 0 here instead of 2.
                    mainBitmap = mCropFragment.applyCropImage();
                    normalprint_edit_cuting = "9:16";
                    mainBitmap = ImageUtils.zoomBitmap(mainBitmap, 1022, 1818);
                    mainBitmap = CalcPositionUtil.convertScalcL2(mainBitmap, 1212, 1818, 0);
                    SubmitMTAKVEvent("normalprint", "name", "编辑剪切");
                    SubmitMTAKVEvent("normalprint_edit_cuting", "name", normalprint_edit_cuting);
                } else {
                    // Any other position crops freely and passes the result to convertScalcL.
                    mainBitmap = mCropFragment.applyCropImage();
                    mainBitmap = CalcPositionUtil.convertScalcL(mainBitmap);
                }
                mImageUrlResult.get(location_position).setAction(1);
            }
            // Every mode 1 save, rotated or cropped, goes to currentFileName + crop.jpg, and the
            // result entry's orientation is set to 0.
            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "crop.jpg");
            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "crop.jpg";
            mImageUrlResult.get(location_position).setOriginalData(filePathName);
            mImageUrlResult.get(location_position).setWidth(mainBitmap.getWidth());
            mImageUrlResult.get(location_position).setHeight(mainBitmap.getHeight());
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());
            mImageUrlResult.get(location_position).setOrientation(0);
            mImageUrlResult.get(location_position).setAction(mImageUrl.get(location_position).getAction());

            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));
            // The reload passes the received photo's orientation, which LoadImageTask stores but
            // does not apply.
            initData(filePathName, mImageUrl.get(location_position).getOrientation());
            mCropPanel.setVisibility(View.GONE);
            this.setIsBeenSaved(false);
        }
        // Records the file for this photo so that the finish step can offer to copy it.
        mImage2SaveList.set(location_position, filePathName);
        MyProgressUtil.hideProgress();
        isEdited = true;
    }

    // 发送
    private void sendBroadcast() {

        if (getMode() == 2) {
            filePathName = "file://" + AppFileManager.getInstance().getBaseFilePath(this) + currentFileName + "filter.jpg";
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(filePathName)));
        } else if (getMode() == 3) {
            filePathName = "file://" + AppFileManager.getInstance().getBaseFilePath(this) + currentFileName + "enhancement.jpg";
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(filePathName)));
        } else if (getMode() == 1) {
            filePathName = "file://" + AppFileManager.getInstance().getBaseFilePath(this) + currentFileName + "crop.jpg";
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(filePathName)));
        } else {
            ToastUtil.showToast(this, getString(R.string.photo_save_please));
            return;
        }
        initData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only result code 200: its 'mUrl' path replaces the current edited photo, which
        // is then reloaded with the pending flag cleared. The 'time' extra is read but not kept.
        switch (resultCode) {
            case 200:
                if (data == null) {
                    return;
                }
                String path = data.getStringExtra("mUrl");
                data.getStringExtra("time");
                mImageUrlResult.get(location_position).setOriginalData(path);
                mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());
                initData(path, mImageUrlResult.get(location_position).getOrientation());
                this.setIsBeenSaved(false);
                break;

            default:
                break;
        }
    }

    private void initDialog(int message) {
        // Exit confirmation for a pending edit: confirm leaves without saving, and cancel redraws
        // mainBitmap fitted to the screen with the last tab restored. Touching outside does not
        // close it.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        final TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        final Button dialog_comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        final Button dialog_cancle = (Button) view.findViewById(R.id.dialog_cancle);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(view);
        dialog_title.setText(message);
        dialog.show();

        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling keeps the edit pending (isBeenSaved stays true) and keeps the
                // current tool.
                dialog.dismiss();
                mCustomVp.setImageBitmap(mainBitmap);
                mCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                resetBtn();
                binding.editListVp.setCurrentItem(mListgvCurrentItem);
            }
        });
    }

    private void initNextDialog(int message) {
        // Confirmation for moving to the next photo with an unsaved edit. Confirm drops the edit
        // and steps forward with wraparound, as the right arrow does; cancel only closes.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        final TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        final Button dialog_comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        final Button dialog_cancle = (Button) view.findViewById(R.id.dialog_cancle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog_title.setText(message);
        dialog.show();
        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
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
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initPrivousDialog(int message) {
        // Confirmation for moving to the previous photo. Confirm drops the edit and steps back
        // with wraparound, so 0 goes to the last index.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        final TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        final Button dialog_comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        final Button dialog_cancle = (Button) view.findViewById(R.id.dialog_cancle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog_title.setText(message);
        dialog.show();
        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (location_position == 0)
                    location_position = mImageUrl.size() - 1;
                else
                    location_position--;
                setIsBeenSaved(false);
                initData();
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    public void onPageSelected(int arg0) {
        // Maps pager page to mode. Page 0 (crop) sets mode 1 and shows the rotate button; pages 1
        // and 2 set modes 2 and 3 and hide it. Every page hides the crop panel and turns zoom off.
        switch (arg0) {
            case 0: // 剪切
                binding.editImageRevoleTest.setVisibility(View.VISIBLE);
                mCropPanel.setVisibility(View.GONE);
                mCustomVp.setCanZoom(false);
                this.setMode(1);
                break;
            case 1: // 滤镜
                binding.editImageRevoleTest.setVisibility(View.GONE);
                mCropPanel.setVisibility(View.GONE);
                mCustomVp.setCanZoom(false);
                this.setMode(2);
                break;
            case 2:  //饱和度
                binding.editImageRevoleTest.setVisibility(View.GONE);
                mCropPanel.setVisibility(View.GONE);
                mCustomVp.setCanZoom(false);
                this.setMode(3);
                break;
        }
        // Storing the page here keeps resetBtn and the reloads in step with swipes as well as tab
        // taps.
        mListgvCurrentItem = arg0;
    }

    /**
     * Serves the fragments from mFragments by index: three pages, in the order initView built
     * them.
     */
    class ViewPagerBottomAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;
        private int currentPageIndex = 0;

        public ViewPagerBottomAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int arg0) {
            return mFragments.get(arg0);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    //自动扩展本身画布
    public void resetBitmapWithWhiteEdge() {

        // Square bitmaps are scaled to 1196 by 1196 and passed to convertScalcL2 with 1212, 1818
        // and 2, the same steps as the 1:1 crop; other bitmaps go to convertScalcL3. It then shows
        // the result, sets isClickFullView, and ends with the same pager reset, sticky event and
        // re-enabling as a finished load. The bitmap is replaced, not written to disk.
        if (mainBitmap.getWidth() == mainBitmap.getHeight()) {
            mainBitmap = ImageUtils.zoomBitmap(mainBitmap, 1196, 1196);
            mainBitmap = CalcPositionUtil.convertScalcL2(mainBitmap, 1212, 1818, 2);
        } else {
            mainBitmap = CalcPositionUtil.convertScalcL3(mainBitmap);
        }
        mCustomVp.setImageBitmap(mainBitmap);
        mCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        isClickFullView = true;
        binding.editListVp.setAdapter(mPagerBottomAdapter);
        binding.editListVp.setCurrentItem(mListgvCurrentItem);

        // A sticky SUCESS event stays on the EventBus, so subscribers that register later also
        // receive it.
        EventBus.getDefault().postSticky(EventMessage.SUCESS);
        binding.editLayout.topNext.setEnabled(true);
        binding.editImageLeft.setEnabled(true);
        binding.editImageRight.setEnabled(true);

    }

    // 下一页
    private void toNextPage() {
        // Returns the edited clones as 'list' with RESULT_OK and closes; photos never saved keep
        // their received values.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) mImageUrlResult);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 记录图片编辑操作次数
    public void increaseOpTimes() {
        mOpTimes++;
    }

    /**
     * Decodes one photo off the main thread. It copies the source into the print folder through
     * NativeUtil.compressBitmap unless the source already lives there, decodes that copy, and on
     * the main thread installs it as mainBitmap and re-enables the controls. The orientation
     * passed in is stored but not used.
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        private String srcFile;
        private int orientation;

        public LoadImageTask(String file, int orientation) {
            srcFile = file;
            this.orientation = orientation;
        }

        @Override
        protected Bitmap doInBackground(String... p) {

            Bitmap rotate_bitmap = null;

            try {
                // The target is the print folder plus the source's last '/' segment, so a source
                // ending in '/a.jpg' maps to the print folder's 'a.jpg'. A file saved by
                // initSavePhoto, built the same way, maps to itself and is not compressed again.
                String path = AppFileManager.getInstance().getPrintFilePath(LocalAlbumEditActivity.this) + srcFile.substring(srcFile.lastIndexOf("/") + 1);
                if (!srcFile.equals(path)) {
                    NativeUtil.compressBitmap(srcFile, path);
                }
                rotate_bitmap = NativeUtil.getBitmapFromFile(path);
            } catch (Exception e) {
                LocalAlbumEditActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LocalAlbumEditActivity.this, R.string.toast31, Toast.LENGTH_SHORT).show();
                        MyProgressUtil.hideProgress();
                        LocalAlbumEditActivity.this.finish();
                    }
                });
            }

            if (rotate_bitmap != null) {
                Log.d("doInBackground---BITMAP",
                        "height : " + rotate_bitmap.getHeight() + ", width : " + rotate_bitmap.getWidth());
            }
            return rotate_bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The previous bitmap is dropped, not recycled, and the new one, possibly null, takes
            // its place.
            if (LocalAlbumEditActivity.this.mainBitmap != null) {
                LocalAlbumEditActivity.this.mainBitmap = null;
            }
            LocalAlbumEditActivity.this.mainBitmap = result;

            // onPostExecute already runs on the main thread, so runOnUiThread runs this block at
            // once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (LocalAlbumEditActivity.this.mainBitmap != null) {
                        Log.d("onPostExecute---BITMAP",
                                "height : " + mainBitmap.getHeight() + ", width : " + mainBitmap.getWidth());
                        mCustomVp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        mCustomVp.setImageBitmap(mainBitmap);
                        mCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                        // Re-attaching the adapter resets the tool pager, and the last tab is
                        // restored. The sticky event and the re-enabled buttons follow only when a
                        // bitmap was decoded.
                        binding.editListVp.setAdapter(mPagerBottomAdapter);
                        binding.editListVp.setCurrentItem(mListgvCurrentItem);
                        EventBus.getDefault().postSticky(EventMessage.SUCESS);
                        binding.editLayout.topNext.setEnabled(true);
                        binding.editImageLeft.setEnabled(true);
                        binding.editImageRight.setEnabled(true);
                    }
                    // Progress is hidden whether or not decoding produced a bitmap. With null,
                    // arrows disabled by a navigation tap stay disabled.
                    MyProgressUtil.hideProgress();
                }
            });

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyProgressUtil.showProgress(LocalAlbumEditActivity.this);
        }

    }

    private void resetBtn() {
        // Clears all three tab icons, then highlights the one for mListgvCurrentItem; a value
        // outside 0 to 2 leaves all three unselected.
        binding.editTextLv.setCompoundDrawables(null, zhuanUnselectedDrawable, null, null);
        binding.editTextBian.setCompoundDrawables(null, filterUnselectedDrawable, null, null);
        binding.editTextPan.setCompoundDrawables(null, lightUnselectedDrawable, null, null);
        switch (mListgvCurrentItem) {
            case 0:
                binding.editTextLv.setCompoundDrawables(null, zhuanSelectedDrawable, null, null);
                break;
            case 1:
                binding.editTextBian.setCompoundDrawables(null, filterSelectedDrawable, null, null);
                break;
            case 2:
                binding.editTextPan.setCompoundDrawables(null, lightSelectedDrawable, null, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the working bitmap and cancels a running load, so its result is not delivered
        // after destruction.
        if (mainBitmap != null && !mainBitmap.isRecycled()) {
            mainBitmap.recycle();
        }
        mainBitmap = null;

        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }

        System.gc();
        Log.i(LocalAlbumEditActivity.class.getSimpleName(), "onDestory");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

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

    /**
     * Only replaces the reference: the view is not redrawn and no edit is marked pending.
     */
    public void setMainBitmap(Bitmap bitmap) {
        this.mainBitmap = bitmap;
    }

    /**
     * 是否保存图片至相册
     */
    private void imageSaveDialog() {
        // Asked on finish when at least one photo was saved. The confirm button returns the list
        // without copying; the cancel button first copies every saved file to the gallery folder.
        // The close icon is hidden, outside touches are ignored, and the dialog is not shown once
        // the activity is finishing.
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        final TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        final Button dialog_comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        final Button dialog_cancle = (Button) view.findViewById(R.id.dialog_cancle);
        final ImageView dialog_close = (ImageView) view.findViewById(R.id.dialog_close);
        dialog_close.setVisibility(View.INVISIBLE);
        dialog_title.setText(getString(R.string.is_save_photos));
        dialog_comfirm.setText(getString(R.string.toast5));
        dialog_cancle.setText(getString(R.string.toast4));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toNextPage();
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                savePicture();
                toNextPage();
            }
        });
    }

    // 保存编辑好的图片至相册
    private void savePicture() {
        // Copies each saved file into the folder from AppFileManager.getFilePath, registers the
        // copy with LocalImageHelper under outFolderName, and asks MediaScannerConnection to index
        // it. The copy is named by the last '/' segment of the saved path, so a path ending in
        // 'Xcrop.jpg' becomes basePath plus 'Xcrop.jpg'.
        String basePath = AppFileManager.getFilePath(this);
        if (mImage2SaveList != null && mImage2SaveList.size() > 0) {
            for (int i = 0; i < mImage2SaveList.size(); i++) {
                if (mImage2SaveList.get(i) != null) {
                    FileUtils.copyFile(mImage2SaveList.get(i), basePath);
                    String[] item = mImage2SaveList.get(i).split("/");
                    String file = basePath + item[item.length - 1];
                    LocalImageHelper.getInstance().addPicture(AppFileManager.outFolderName, file);
                    String[] mPath = new String[1];
                    mPath[0] = file;
                    MediaScannerConnection.scanFile(this, mPath, null, null);
                }
            }
        }
    }

}
