/*
 * Drives a photo editor that steps through the LocalFile list passed in the "list" extra one image
 * at a time and hands the edited list back to the caller. Each image is loaded off the main thread
 * by LoadImageTask into mainBitmap and shown in mCustomVp. A bottom ViewPager holds three tool
 * fragments, and the page index sets mode, which picks how initSavePhoto writes the result.
 * Rotation, text edits and any call to setIsBeenSaved(true) mark the image as pending, and most
 * navigation is refused until the user saves or cancels. Saving writes a JPEG into the print
 * folder, points the matching mImageUrlResult entry at it, records the path in mImage2SaveList and
 * reloads from that file; finishing returns mImageUrlResult and can first copy the saved files to
 * the public folder.
 */
package com.tallanor.fushi.ui.template;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tallanor.fushi.databinding.LocalTemplateEditsLayoutBinding;
import com.tallanor.fushi.operate.OperateUtils;
import com.tallanor.fushi.operate.OperateView;
import com.tallanor.fushi.operate.TextObject;
import com.tallanor.fushi.operate.colorpicker.ColorPickerDialog;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.template.fragment.AddTextFragment;
import com.tallanor.fushi.ui.template.fragment.FilterTempFragment;
import com.tallanor.fushi.ui.template.fragment.TypographyTempFragment;
import com.tallanor.fushi.utils.BitmapBmpUtil;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.FileUtils;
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
 * Listens to its own ViewPager page changes and view clicks, and receives the AddTextFragment add,
 * update and font callbacks; onColorChanged and showFonts have empty bodies.
 */
public class TemplateAlbumEditActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, AddTextFragment.AddTextListener, AddTextFragment.UpdateTextListener, AddTextFragment.FontTextListener, ColorPickerDialog.OnColorChangedListener {

    /**
     * Save branch selector read by initSavePhoto: 1 writes mainBitmap with a filter suffix, 2
     * writes it with an enhancement suffix, and 3 flattens the OperateView text overlay.
     * onPageSelected sets it from the page (page 0 gives 2, page 1 gives 1, page 2 gives 3),
     * rotation forces 1 and text edits force 3. The starting value 0 matches no save branch.
     */
    public int mode = 0;
    /**
     * One slot per input image, by index. A slot is null until that image is saved and then holds
     * the path of its latest saved file. top_next checks whether any slot is non-null, and
     * savePicture copies every non-null one.
     */
    private List<String> mImage2SaveList;
    private List<Fragment> mFragments;
    /**
     * Most recent load; it is cancelled before a new one starts and again in onDestroy.
     */
    private LoadImageTask mLoadImageTask;
    private CropImageView mCropPanel;
    private ImageViewTouch mCustomVp;
    private StickerView mStickerView;
    LocalTemplateEditsLayoutBinding binding;
    private ViewPagerBottomAdapter mPagerBottomAdapter;
    public FilterTempFragment mFilterFragment;
    public TypographyTempFragment mTypogrphyFrament;
    public AddTextFragment mAddTextFragment;

    /**
     * Index of the current tool page (0 typography, 1 filter, 2 text). A reload restores this
     * page, and for page 2 the reload also rebuilds the text overlay.
     */
    private int mListgvCurrentItem = 0;

    private Handler mHandler;
    /**
     * Index into both mImageUrl and mImageUrlResult of the image being edited; the arrow buttons
     * wrap it around at both ends.
     */
    protected int location_position = 0;

    //判断是否已经编辑过
    public boolean isBeenSaved = false;
    private boolean isEdited = false;
    /**
     * When this is true and an overlay exists, fillContent captures the existing overlay instead
     * of mCustomVp. onPostExecute sets it before rebuilding page 2, and destoryView clears it.
     */
    private boolean isEditedText = false;        //用于判断添加文字
    OperateUtils operateUtils;
    /**
     * Scratch reference to the text item most recently created or edited through the
     * AddTextFragment callbacks or the overlay's duplicate callback.
     */
    private TextObject textObj1;

    /**
     * The bitmap on screen for the current image. Each load, rotation and text save replaces it,
     * and initSavePhoto writes it to disk in modes 1 and 2.
     */
    private Bitmap mainBitmap;    //滤镜处理的图片
    /**
     * The input list as received. Its size drives the arrow wrap-around, and its dates are copied
     * onto result entries after a save.
     */
    public List<LocalFile> mImageUrl;
    /**
     * Working list returned to the caller. Entries start as clone() results of mImageUrl, and a
     * save or an activity result overwrites the current entry's path, and a save also overwrites
     * its size and date.
     */
    public List<LocalFile> mImageUrlResult;
    private OperateView operateView;
    private String mClass;
    private Drawable filterUnselectedIcon;
    private Drawable filterSelectedIcon;
    private Drawable lightUnselectedIcon;
    private Drawable lightSelectedIcon;
    private Drawable addTextSelectedIcon;
    private Drawable addTextUnselectedIcon;
    public boolean isRotate = false;   //是否旋转过了
    public boolean isClickFullView = false;
    /**
     * Full path written by the last save; the same path is passed to initData(String) to reload
     * the image.
     */
    private String filePathName;//获取到处理后的文件名
    /**
     * Name prefix for saved files, refreshed from DateUtil each time initData() loads an image.
     * initData(String) keeps the prefix, so two saves in the same mode on one image visit reuse
     * one name, such as prefix + "filter.jpg".
     */
    private String currentFileName; //创建一个当前文件名

    /**
     * 自定义统计
     */
    public String normalprint_edit_filter = "";
    /**
     * This class reads these two strings only in initSavePhoto. A non-empty
     * normalprint_edit_filter sends one extra event on a mode 1 save. On a mode 2 save,
     * normalprint_saturation is searched for three labels, and each label found sends its own
     * event.
     */
    public String normalprint_saturation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because initView reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.local_template_edits_layout);
        operateUtils = new OperateUtils(this);
        mHandler = new Handler();
        // The "list" extra must be a non-empty List of LocalFile, because initData reads the entry
        // at index 0 straight away.
        mImageUrl = (List<LocalFile>) getIntent().getSerializableExtra("list");
        mClass = getIntent().getStringExtra("classType");
        mImageUrlResult = new ArrayList<>();
        // The result list holds clones, so the setters called on a save act on these entries;
        // mImageUrl still supplies the dates.
        for (LocalFile file : mImageUrl) {
            mImageUrlResult.add((LocalFile) file.clone());
        }

        mImage2SaveList = new ArrayList<>();
        // Prefilled with nulls so that set(location_position, path) in initSavePhoto has a slot
        // for every index.
        for (int i = 0; i < mImageUrl.size(); i++) {
            mImage2SaveList.add(null);
        }

        // initView must run first: it looks up mCropPanel and mCustomVp, which initData and the
        // load task use.
        initView();
        initShow();
        initData();
    }

    //初始化展示
    private void initShow() {
        if (mImageUrl.size() < 0) {
            binding.editImageRight.setVisibility(View.VISIBLE);
            binding.editImageLeft.setVisibility(View.GONE);
        } else if (mImageUrl.size() == 1) {
            //只有一张时不显示左右箭头
            binding.editImageRight.setVisibility(View.GONE);
            binding.editImageLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image at location_position from its mImageUrlResult path, so an image already
     * saved reloads its saved file rather than the original.
     */
    private void initData() {

        mCropPanel.setVisibility(View.GONE);
        // cancel(true) keeps a superseded load from reaching onPostExecute, so only the newest
        // image ends up in mainBitmap.
        if (mLoadImageTask != null)
            mLoadImageTask.cancel(true);
        // A fresh prefix for each image visit keeps saves of different visits from sharing a file
        // name.
        currentFileName = DateUtil.getCurrentDateTimeString();
        MyProgressUtil.showProgress(this);
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(mImageUrlResult.get(location_position).getOriginalData());

    }

    /**
     * Reloads a given file. It keeps currentFileName and does not show progress itself;
     * onPreExecute still shows it.
     */
    private void initData(String mSrc) {
        if (mLoadImageTask != null)
            mLoadImageTask.cancel(true);
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute(mSrc);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * True means the current image has an unsaved edit. While it is set, the arrows, tool tabs and
     * Complete only show a toast, and back asks for confirmation. Save and cancel work only while
     * it is set, and both clear it, as do an activity result and the next and previous dialogs.
     */
    public void setIsBeenSaved(boolean isbeensaved) {
        this.isBeenSaved = isbeensaved;
    }

    private void initView() {
        mFragments = new ArrayList<Fragment>();
        mFilterFragment = FilterTempFragment.newInstance();
        mTypogrphyFrament = TypographyTempFragment.newInstance();
        mAddTextFragment = AddTextFragment.newInstance();
        mAddTextFragment.setAddTextListener(this);
        mAddTextFragment.setUpdateTextListener(this);
        mAddTextFragment.setFontTextListener(this);
        // The order of adding fixes the page indices: 0 typography, 1 filter, 2 text.
        // onPageSelected, resetBtn and the tab clicks rely on this order.
        mFragments.add(mTypogrphyFrament);
        mFragments.add(mFilterFragment);
        mFragments.add(mAddTextFragment);

        mCustomVp = findViewById(R.id.edit_Custom_vp);
        mCustomVp.setCanZoom(false);
        mStickerView = findViewById(R.id.sticker_panel);
        mCropPanel = findViewById(R.id.crop_panel);

        binding.editLayout.topNext.setVisibility(View.VISIBLE);
        binding.editLayout.topTitle.setText(R.string.photo_edit);
        binding.editLayout.topNext.setText(R.string.complete);

        // setCompoundDrawables draws each drawable with the drawable's own bounds, so every icon
        // gets bounds from its minimum size first.
        filterUnselectedIcon = getResources().getDrawable(R.mipmap.edit_unselete_filter);
        filterUnselectedIcon.setBounds(0, 0, filterUnselectedIcon.getMinimumWidth(), filterUnselectedIcon.getMinimumHeight());
        filterSelectedIcon = getResources().getDrawable(R.mipmap.edit_selete_filter);
        filterSelectedIcon.setBounds(0, 0, filterSelectedIcon.getMinimumWidth(), filterSelectedIcon.getMinimumHeight());
        lightUnselectedIcon = getResources().getDrawable(R.mipmap.edit_unselect_light);
        lightUnselectedIcon.setBounds(0, 0, lightUnselectedIcon.getMinimumWidth(), lightUnselectedIcon.getMinimumHeight());
        lightSelectedIcon = getResources().getDrawable(R.mipmap.edit_select_light);
        lightSelectedIcon.setBounds(0, 0, lightSelectedIcon.getMinimumWidth(), lightSelectedIcon.getMinimumHeight());
        addTextSelectedIcon = getResources().getDrawable(R.mipmap.add_text_select_light);
        addTextSelectedIcon.setBounds(0, 0, addTextSelectedIcon.getMinimumWidth(), addTextSelectedIcon.getMinimumHeight());
        addTextUnselectedIcon = getResources().getDrawable(R.mipmap.add_text_unselect_light);
        addTextUnselectedIcon.setBounds(0, 0, addTextUnselectedIcon.getMinimumWidth(), addTextUnselectedIcon.getMinimumHeight());
        mPagerBottomAdapter = new ViewPagerBottomAdapter(getSupportFragmentManager());
        binding.editListVp.setAdapter(mPagerBottomAdapter);
        // With three pages, a limit of 2 keeps every fragment alive from whichever page is
        // showing.
        binding.editListVp.setOffscreenPageLimit(2);
        binding.editListVp.setOnPageChangeListener(this);
        binding.editListVp.setCurrentItem(0);
        // Page 0 starts selected, so its tab starts with the selected light icon.
        binding.editTextPan.setCompoundDrawables(null, lightSelectedIcon, null, null);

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

    //返回
    public void mBackClick(View view) {
        // A pending edit asks before leaving, and the dialog's confirm button finishes without
        // saving. With nothing pending the screen closes with no result set here.
        if (isBeenSaved) {
            initDialog(R.string.photo_unsave_tip);
        } else {
            finish();
        }
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled, using the same pending-edit check as
        // mBackClick; the method returns false in every case.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isBeenSaved) {
                    initDialog(R.string.photo_unsave_tip);
                } else {
                    finish();
                }
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {

        // Taps are ignored while the progress indicator is showing, which covers loads and saves.
        if (MyProgressUtil.isShowing()) {
            return;
        }


        switch (v.getId()) {
            case R.id.edit_image_revoleTest:
                // Rotation is allowed when nothing is pending or when the pending edit is itself a
                // rotation, so repeated taps add 90° each; four taps bring the picture back
                // upright. Setting mode 1 makes a later save write mainBitmap through the filter
                // branch.
                if (isRotate || !isBeenSaved) {
                    mainBitmap = PhotoUtils.rotateImage(mainBitmap, 90);
                    mCustomVp.setImageBitmap(mainBitmap);
                    isRotate = true;
                    setIsBeenSaved(true);
                    setMode(1);
                } else {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                }

                break;

            case R.id.top_next:
                if (!isBeenSaved) {
                    // nullValue ends up true when any image has a saved file. In that case the
                    // user is asked about copying those files; otherwise the list is returned at
                    // once.
                    boolean nullValue = false;
                    for (int i = 0; i < mImage2SaveList.size(); i++) {
                        if (mImage2SaveList.get(i) != null) {
                            nullValue = true;
                        }
                    }
                    if (nullValue) {
                        imageSaveDialog();
                    } else {
                        toNextPage();
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                }

                break;

            case R.id.edit_image_left:
                if (!isBeenSaved) {
                    // The text overlay belongs to the current image, so it is torn down before
                    // switching images.
                    if (operateView != null) {
                        mAddTextFragment.clearEditText();
                        operateView.clean();
                        operateView.destroyDrawingCache();
                        operateView = null;
                        binding.mainLayout.removeAllViews();
                    }
                    // The arrow stays disabled until onPostExecute enables it again, so a second
                    // tap cannot start another switch during the load.
                    binding.editImageLeft.setEnabled(false);
                    // Wraps around: with 3 images, going left from index 0 lands on index 2.
                    if (location_position == 0) {
                        location_position = mImageUrl.size() - 1;
                    } else {
                        location_position = location_position - 1;
                    }
                    initData();
                } else {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                }

                break;

            case R.id.edit_image_right:
                if (!isBeenSaved) {
                    if (operateView != null) {
                        mAddTextFragment.clearEditText();
                        operateView.clean();
                        operateView.destroyDrawingCache();
                        operateView = null;
                        binding.mainLayout.removeAllViews();
                    }
                    binding.editImageRight.setEnabled(false);
                    // After moving right there is always an earlier image, so the left arrow is
                    // shown.
                    binding.editImageLeft.setVisibility(View.VISIBLE);
                    // Wraps around: with 3 images, going right from index 2 returns to index 0.
                    if (location_position == mImageUrl.size() - 1) {
                        location_position = 0;
                    } else {
                        location_position = location_position + 1;
                    }
                    initData();
                } else {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                }
                break;

            case R.id.edit_save_text:        //点击操作进行保存
                if (isBeenSaved) {
                    if (null != operateView) {
                        // getSelected() is cast to TextObject, so the overlay is expected to hold
                        // only TextObject items.
                        if (operateView.getSelected() != null) {
                            ((TextObject) operateView.getSelected()).setSelected(false);
                        }
                        mAddTextFragment.clearEditText();
                    }
                    SubmitMTAKVEvent("templateprint", "name", "编辑");
                    MyProgressUtil.showProgress(this);
                    // Complete stays disabled until the reload after the save enables it again in
                    // onPostExecute.
                    binding.editLayout.topNext.setEnabled(false);
                    // The 100 ms delay lets the progress indicator be drawn before initSavePhoto
                    // does its file work on the main thread.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initSavePhoto();
                        }
                    }, 100);
                } else {
                    ToastUtil.showToast(this, getString(R.string.photo_edit_please));
                }

                break;

            case R.id.edit_cancel_text:
                if (!isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_edit_please));
                } else {
                    // Cancel reloads the current image from its mImageUrlResult path, which drops
                    // the unsaved rotation or text. The overlay is cleaned here but its reference
                    // is kept.
                    isClickFullView = false;
                    isRotate = false;
                    if (null != operateView) {
                        mAddTextFragment.clearEditText();
                        operateView.clean();
                        operateView.destroyDrawingCache();
                    }
                    setIsBeenSaved(false);
                    initData();
                }
                break;

            case R.id.edit_text_moudle:
                // Opening the text page also builds a fresh OperateView over the current picture
                // through fillContent.
                if (!isBeenSaved) {
                    mListgvCurrentItem = 2;
                    resetBtn();
                    binding.editTextMoudle.setCompoundDrawables(null, addTextUnselectedIcon, null, null);
                    binding.editListVp.setCurrentItem(2);
                    fillContent();
                } else {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                }

                break;

            case R.id.edit_text_pan:
                if (!isBeenSaved) {
                    mListgvCurrentItem = 0;
                    resetBtn();

                    binding.editTextPan.setCompoundDrawables(null, lightSelectedIcon, null, null);
                    binding.editListVp.setCurrentItem(0);
                } else {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                }


                break;

            case R.id.edit_text_bian:
                if (!isBeenSaved) {
                    mListgvCurrentItem = 1;
                    resetBtn();
                    binding.editTextBian.setCompoundDrawables(null, filterSelectedIcon, null, null);
                    binding.editListVp.setCurrentItem(1);
                } else {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                }

                break;

            default:
                break;
        }
    }

    /**
     * Puts a text-editing OperateView over the picture. The work is posted to mainLayout so that
     * it runs after the current layout pass, once the source view can be captured at its laid-out
     * size. The overlay takes the capture's size, so its coordinates are in screen pixels; in mode
     * 3, initSavePhoto maps them back to image pixels with z.
     */
    private void fillContent() {
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.mainLayout.removeAllViews();
        binding.mainLayout.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                // The capture comes from the existing overlay when isEditedText is set and an
                // overlay exists, and that overlay is then destroyed. Otherwise the capture comes
                // from the plain preview.
                if (isEditedText && operateView != null) {
                    bitmap = BitmapBmpUtil.getBitmapByView(operateView);
                    destoryView();
                } else {
                    bitmap = BitmapBmpUtil.getBitmapByView(mCustomVp);
                }
                //将截取的图片初始化到operateView中

                operateView = new OperateView(TemplateAlbumEditActivity.this, bitmap);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
                operateView.setLayoutParams(params);
                binding.mainLayout.addView(operateView);
                operateView.setMultiAdd(true);
                //这里实现OperateView中的MyListener
                operateView.setOnListener(new OperateView.MyListener() {
                    @Override
                    public void onClick(final TextObject obj1) {
                        //点击OperateView中内容首先是获取的点击到那个控件然后判断是否是null
                        if (obj1 == null) {
                            mAddTextFragment.clearEditText();
                        } else {
                            if (obj1.isSelected()) {
                                //不为空初始化mAddTextFragment
                                mAddTextFragment.setTextObject(obj1);
                            }
                        }
                    }

                    // Duplicates obj1. With alignment 0 the copy goes directly below it (y +
                    // height); otherwise it goes directly to its right (x + width). Scale,
                    // rotation, colour, font, alignment, text and size are then copied over.
                    @Override
                    public void onCreateNew(final TextObject obj1) {
                        //创建新文件，如果是左对齐
                        if (mAddTextFragment.mTextAlign == 0) {
                            textObj1 = operateUtils.getTextObject(obj1.getSrcBm(), obj1.getText(), operateView, 0, obj1.getX(), obj1.getY() + obj1.getHeight(), mAddTextFragment.mTextAlign);

                        } else {
                            textObj1 = operateUtils.getTextObject(obj1.getSrcBm(), obj1.getText(), operateView, 0, obj1.getX() + obj1.getWidth(), obj1.getY(), mAddTextFragment.mTextAlign);
                        }

                        // getTextObject can return null; in that case nothing is added and the
                        // pending flag is left unchanged.
                        if (textObj1 != null) {
                            setMode(3);
                            textObj1.setScale(obj1.getScale());
                            textObj1.setRotation(obj1.getRotation());
                            textObj1.setColor(obj1.getColor());
                            textObj1.setTypeface(obj1.getTypeface());
                            textObj1.setTextAlign(obj1.getTextAlign());
                            textObj1.setText(obj1.getText());
                            textObj1.setTextSize(obj1.getTextSize());
                            textObj1.setSelected(true);
                            textObj1.commit();
                            operateView.addItem(textObj1);
                            setIsBeenSaved(true);
                        }
                    }
                });
            }
        });
    }


    //销毁View
    private void destoryView() {
        // Does nothing without an overlay. Otherwise it removes the overlay from mainLayout, drops
        // the reference and clears isEditedText, so the next fillContent captures mCustomVp.
        if (null != operateView) {
            operateView.destroyDrawingCache();
            binding.mainLayout.removeView(operateView);
            binding.mainLayout.destroyDrawingCache();
            operateView = null;
            isEditedText = false;
        }
    }

    //当点击添加文字按钮，编辑之后点击确定会调用
    @Override
    public void addText(String text) {
        // New text is placed at x 150, y 100 of the overlay, which is the same position argument
        // order that updateTextAndRerotation uses. The item takes the fragment's current colour,
        // font and alignment and starts selected.
        textObj1 = operateUtils.getTextObject(text, operateView, 5, 150, 100, mAddTextFragment.mTextAlign);
        if (textObj1 != null) {
            setMode(3);
            textObj1.setColor(mAddTextFragment.mColor);
            textObj1.setTypeface(mAddTextFragment.mTypeface);
            textObj1.setTextAlign(mAddTextFragment.mTextAlign);
            textObj1.setText(text);
            textObj1.setSelected(true);
            textObj1.commit();
            operateView.addItem(textObj1);
            setIsBeenSaved(true);
        }
    }

    @Override
    public void showFonts() {
    }

    @Override
    public boolean isExistOperateView() {
        // True only when an overlay exists and one of its items is selected.
        return operateView != null && operateView.getSelected() != null;
    }

    @Override
    public void updateText(String text) {
        // Edits the selected item in place with the fragment's current text, colour, font and
        // alignment. If nothing is selected, a new item is first created at (150, 100) and then
        // gets the same updates. Nothing happens when there is no overlay.
        if (operateView != null) {
            textObj1 = (TextObject) operateView.getSelected();
            if (textObj1 == null) {
                //在编辑文字的时候如果文字为空那么就再次获取一次
                textObj1 = operateUtils.getTextObject(text, operateView, 5, 150, 100, mAddTextFragment.mTextAlign);
                if (textObj1 != null) {
                    setMode(3);
                    textObj1.setColor(mAddTextFragment.mColor);
                    textObj1.setTypeface(mAddTextFragment.mTypeface);
                    textObj1.setTextAlign(mAddTextFragment.mTextAlign);
                    textObj1.setText(text);
                    textObj1.setSelected(true);
                    textObj1.commit();
                    operateView.addItem(textObj1);
                }

            }
            if (textObj1 != null) {
                setMode(3);
                textObj1.setColor(mAddTextFragment.mColor);
                textObj1.setTypeface(mAddTextFragment.mTypeface);
                textObj1.setTextAlign(mAddTextFragment.mTextAlign);
                textObj1.setText(text);
                textObj1.commit();
                operateView.invalidate();
                setIsBeenSaved(true);
            }
        }
    }

    @Override
    public void updateTextAndRerotation(String text) {
        // Expects a selected item. Its scale, rotation, text size and x, y are read first, because
        // the item is removed next and a freshly built replacement must land at the same spot with
        // the same transform.
        if (operateView != null) {
            textObj1 = (TextObject) operateView.getSelected();
            float mScale = textObj1.getScale();
            float mRotation = textObj1.getRotation();
            int size = textObj1.getTextSize();
            int x = textObj1.getX();
            int y = textObj1.getY();
            // The old item is removed before the replacement is added, so the overlay never holds
            // both at once.
            operateView.removeItem(textObj1);
            textObj1 = null;
            if (textObj1 == null) {
                //在编辑文字的时候如果文字为空那么就再次获取一次
                textObj1 = operateUtils.getTextObject(text, operateView, 0, x, y, mAddTextFragment.mTextAlign);
                if (textObj1 != null) {
                    setMode(3);
                    textObj1.setColor(mAddTextFragment.mColor);
                    textObj1.setTypeface(mAddTextFragment.mTypeface);
                    textObj1.setTextAlign(mAddTextFragment.mTextAlign);
                    textObj1.setText(text);
                    textObj1.setScale(mScale);
                    textObj1.setRotation(mRotation);
                    textObj1.setTextSize(size);
                    textObj1.setSelected(true);
                    textObj1.commit();
                    operateView.addItem(textObj1);
                }
            }
            if (textObj1 != null) {
                setMode(3);
                textObj1.setColor(mAddTextFragment.mColor);
                textObj1.setTypeface(mAddTextFragment.mTypeface);
                textObj1.setTextAlign(mAddTextFragment.mTextAlign);
                textObj1.setText(text);
                textObj1.setScale(mScale);
                textObj1.setRotation(mRotation);
                textObj1.setTextSize(size);
                textObj1.commit();
                operateView.invalidate();
                setIsBeenSaved(true);
            }
        }
    }


    public void showToastSavePleast() {
        ToastUtil.showToast(this, getString(R.string.photo_save_please));
    }

    /**
     * 存储编辑后的图片
     */
    private void initSavePhoto() {
        // Runs on the main thread after the delayed post from the save button. Each branch writes
        // a JPEG named currentFileName plus a suffix into the print folder, points the current
        // result entry at it with the new size and the original date, and reloads from that file.
        // It then clears the pending flag and records the path in mImage2SaveList.
        if (getMode() == 1) {
            // The filter suffix covers both filter edits and rotations, because rotation sets mode
            // 1.
            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "filter.jpg"; //返回文件路径
            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "filter.jpg");
            mImageUrlResult.get(location_position).setOriginalData(filePathName);
            mImageUrlResult.get(location_position).setWidth(mainBitmap.getWidth());
            mImageUrlResult.get(location_position).setHeight(mainBitmap.getHeight());
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());
            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));
            // Reloading from the saved file makes any later edit of this image start from the
            // saved result.
            initData(filePathName);
            setIsBeenSaved(false);

            SubmitMTAKVEvent("templateprint", "name", "编辑滤镜");
            if (!normalprint_edit_filter.isEmpty()) {
                SubmitMTAKVEvent("templateprint_edit_filter", "name", normalprint_edit_filter.toString());
            }

            mImage2SaveList.set(location_position, filePathName);
            MyProgressUtil.hideProgress();
            isEdited = true;
        } else if (getMode() == 2) {
            filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "enhancement.jpg"; //返回文件路径
            FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "enhancement.jpg");
            mImageUrlResult.get(location_position).setOriginalData(filePathName);
            mImageUrlResult.get(location_position).setWidth(mainBitmap.getWidth());
            mImageUrlResult.get(location_position).setHeight(mainBitmap.getHeight());
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());

            ToastUtil.showToast(this, getResources().getString(R.string.edit_save));
            initData(filePathName);
            setIsBeenSaved(false);

            SubmitMTAKVEvent("templateprint", "name", "编辑饱和度");
            if (!normalprint_saturation.isEmpty()) {
                // Each of the three labels found sends its own event, so one save can send up to
                // three.
                if (normalprint_saturation.contains("饱和度")) {
                    SubmitMTAKVEvent("templateprint_saturation", "name", "饱和度");
                }
                if (normalprint_saturation.contains("亮度")) {
                    SubmitMTAKVEvent("templateprint_saturation", "name", "亮度");
                }
                if (normalprint_saturation.contains("对比度")) {
                    SubmitMTAKVEvent("templateprint_saturation", "name", "对比度");
                }
            }

            mImage2SaveList.set(location_position, filePathName);

            MyProgressUtil.hideProgress();
            isEdited = true;
        } else if (getMode() == 3) {
            if (operateView != null) {
                operateView.save();
                // z converts capture pixels back to image pixels. For example, a 3000 px wide
                // image shown 1000 px wide in mCustomVp gives z = 3.0; the int is divided by a
                // float, so nothing is truncated.
                float w = mCustomVp.getBitmapRect().width();
                int exImageW = mainBitmap.getWidth();
                float z = exImageW / w;

                // The overlay capture is cropped to the rect the picture occupies on screen,
                // dropping everything outside it, and then scaled by z.
                mainBitmap = BitmapBmpUtil.getBitmapByArea(BitmapBmpUtil.getBitmapByView(operateView), mCustomVp.getBitmapRect());
                mainBitmap = BitmapBmpUtil.zoomBitmapByScale(mainBitmap, z);
                // Text saves share the enhancement suffix with mode 2, so both write to the same
                // file name during one image visit.
                filePathName = AppFileManager.getInstance().getPrintFilePath(this) + currentFileName + "enhancement.jpg"; //返回文件路径
                FileUtils.storeInSD(mainBitmap, AppFileManager.getInstance().getPrintFilePath(this), currentFileName + "enhancement.jpg");
                mImageUrlResult.get(location_position).setOriginalData(filePathName);
                mImageUrlResult.get(location_position).setWidth(mainBitmap.getWidth());
                mImageUrlResult.get(location_position).setHeight(mainBitmap.getHeight());
                mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());
                ToastUtil.showToast(this, getResources().getString(R.string.edit_save));
                initData(filePathName);
                setIsBeenSaved(false);

                SubmitMTAKVEvent("templateprint", "name", "编辑添加文本");
                mImage2SaveList.set(location_position, filePathName);

                MyProgressUtil.hideProgress();
                isEdited = true;
            } else {
                ToastUtil.showToast(this, getResources().getString(R.string.photo_edit_please));
            }
        }
    }

    /**
     * 加载图片到编辑显示模块
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Copies the source into the print folder through NativeUtil.compressBitmap and then
         * decodes that copy. For example, /a/b/c.jpg becomes printPath + "c.jpg". A file that
         * initSavePhoto saved already lives at that path, so the copy step is skipped and the file
         * is decoded directly.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap rBitmap = null;
            try {
                String inputPath = params[0];
                String outputPath = AppFileManager.getInstance().getPrintFilePath(TemplateAlbumEditActivity.this) + inputPath.substring(inputPath.lastIndexOf("/") + 1
                );

                if (!inputPath.equals(outputPath)) {

                    NativeUtil.compressBitmap(inputPath, outputPath);

                }

                rBitmap = NativeUtil.getBitmapFromFile(outputPath);

                if (rBitmap != null) {
                    Log.d("doInBackground---BITMAP", "height : " + rBitmap.getHeight() + ", width : " + rBitmap.getWidth());
                }
            } catch (Exception e) {
                // Any failure closes the screen with a toast. The UI work is posted with
                // runOnUiThread because doInBackground runs on a worker thread, and the task then
                // returns null.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TemplateAlbumEditActivity.this, R.string.toast31, Toast.LENGTH_SHORT).show();
                        MyProgressUtil.hideProgress();
                        finish();
                    }
                });
            }

            return rBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            if (mainBitmap != null) {
                mainBitmap = null;
            }

            mainBitmap = result;

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (mainBitmap != null) {
                        Log.d("onPostExecute---BITMAP", "height : " + mainBitmap.getHeight() + ", width : " + mainBitmap.getWidth());
                        mCustomVp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        mCustomVp.setImageBitmap(mainBitmap);
                        mCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                        // Reattaching the adapter and restoring mListgvCurrentItem keeps the user
                        // on the same tool page across every reload.
                        binding.editListVp.setAdapter(mPagerBottomAdapter);
                        binding.editListVp.setCurrentItem(mListgvCurrentItem);
                        // Posted as a sticky event, so subscribers that register later still
                        // receive EventMessage.SUCESS.
                        EventBus.getDefault().postSticky(EventMessage.SUCESS);

                        // These controls were disabled by the save button or an arrow tap, and a
                        // successful load enables them again.
                        binding.editLayout.topNext.setEnabled(true);
                        binding.editImageLeft.setEnabled(true);
                        binding.editImageRight.setEnabled(true);
                        //是否编辑过文字判断是否创建
                        if (mListgvCurrentItem == 2) {
                            // On the text page the overlay is rebuilt over the new picture.
                            // Because isEditedText is set, fillContent captures the previous
                            // overlay if one is still attached.
                            isEditedText = true;
                            fillContent();
                        }
                    }
                    // Progress is hidden even when the load returned null.
                    MyProgressUtil.hideProgress();
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            MyProgressUtil.showProgress(TemplateAlbumEditActivity.this);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 carries a replacement image path in "mUrl". The current entry is
        // pointed at that path and reloaded, and the pending flag is cleared; other result codes
        // are ignored.
        if (resultCode == 200) {
            if (data == null) return;
            String mU = data.getStringExtra("mUrl");
            data.getStringExtra("time");

            mImageUrlResult.get(location_position).setOriginalData(mU);
            mImageUrlResult.get(location_position).setDate(mImageUrl.get(location_position).getDate());
            initData(mU);
            setIsBeenSaved(false);
        }
    }

    //保存未保存提示
    private void initDialog(int key) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        // AlertDialog builds its own content when show() is called, so show() comes before
        // setContentView for the custom layout to replace it.
        dialog.show();
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
        Button comfirm = rootView.findViewById(R.id.dialog_comfirm);
        Button cancle = rootView.findViewById(R.id.dialog_cancle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);
        dialogTitle.setText(key);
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
                // Cancel keeps the edit: mainBitmap is shown again at fit-to-screen and the
                // current tab and page are restored. resetBtn also removes any text overlay.
                mCustomVp.setImageBitmap(mainBitmap);
                mCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                resetBtn();
                binding.editListVp.setCurrentItem(mListgvCurrentItem);
            }
        });
    }

    //保存未保存提示框
    private void initNextDialog(int key) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
        Button comfirm = rootView.findViewById(R.id.dialog_comfirm);
        Button cancle = rootView.findViewById(R.id.dialog_cancle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);
        dialogTitle.setText(key);
        dialog.show();
        comfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm drops the pending edit and moves one image right, wrapping from the last
                // image to 0, then loads it through initData().
                dialog.dismiss();
                binding.editImageLeft.setVisibility(View.VISIBLE);

                if (location_position == mImageUrl.size() - 1) {
                    location_position = 0;
                } else {
                    location_position = location_position + 1;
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

    //保存未保存提示框
    private void initPrivousDialog(int key) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_alertDialog).create();
        dialog.show();
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
        Button comfirm = rootView.findViewById(R.id.dialog_comfirm);
        Button cancle = rootView.findViewById(R.id.dialog_cancle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);
        dialogTitle.setText(key);
        dialog.show();
        comfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm drops the pending edit and moves one image left, wrapping from 0 to the
                // last image, then loads it through initData().
                dialog.dismiss();
                if (location_position == 0) {
                    location_position = mImageUrl.size() - 1;
                } else {
                    location_position = location_position - 1;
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
     * Serves the fragments from mFragments in list order. The fragments are created once in
     * initView, and each load reattaches this same adapter.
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


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every page hides the rotate button and crop panel and turns zoom off. The page then sets
        // mode: page 0 gives 2, page 1 gives 1, page 2 gives 3.
        switch (position) {
            case 0:
                binding.editImageRevoleTest.setVisibility(View.GONE);
                mCropPanel.setVisibility(View.GONE);
                mCustomVp.setCanZoom(false);
                setMode(2);
                break;
            case 1:
                binding.editImageRevoleTest.setVisibility(View.GONE);
                mCropPanel.setVisibility(View.GONE);
                mCustomVp.setCanZoom(false);
                setMode(1);
                break;
            case 2:
                binding.editImageRevoleTest.setVisibility(View.GONE);
                mCropPanel.setVisibility(View.GONE);
                mCustomVp.setCanZoom(false);
                setMode(3);
                break;
            default:
                break;
        }

        // Remembered so that the next load returns to this page.
        mListgvCurrentItem = position;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the displayed bitmap, and cancels a running load so that its result is not
        // applied after the screen is destroyed.
        if (mainBitmap != null && !mainBitmap.isRecycled()) {
            mainBitmap.recycle();
        }
        mainBitmap = null;
        if (mLoadImageTask != null)
            mLoadImageTask.cancel(true);
        System.gc();

    }

    /**
     * Puts all three tab icons in their idle state; the text tab idles with addTextSelectedIcon
     * and shows addTextUnselectedIcon when active. It then marks the tab for mListgvCurrentItem,
     * and for pages 0 to 2 it removes the text overlay and hides mainLayout.
     */
    private void resetBtn() {
        binding.editTextBian.setCompoundDrawables(null, filterUnselectedIcon, null, null);
        binding.editTextPan.setCompoundDrawables(null, lightUnselectedIcon, null, null);
        binding.editTextMoudle.setCompoundDrawables(null, addTextSelectedIcon, null, null);
        switch (mListgvCurrentItem) {
            case 0:
                destoryView();
                binding.mainLayout.setVisibility(View.GONE);
                binding.editTextPan.setCompoundDrawables(null, lightSelectedIcon, null, null);
                break;
            case 1:
                destoryView();
                binding.mainLayout.setVisibility(View.GONE);
                binding.editTextBian.setCompoundDrawables(null, filterSelectedIcon, null, null);
                break;
            case 2:
                destoryView();
                binding.mainLayout.setVisibility(View.GONE);
                binding.editTextMoudle.setCompoundDrawables(null, addTextUnselectedIcon, null, null);
                break;
            default:
                break;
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
     * Replaces the bitmap that a mode 1 or 2 save writes and that a cancel dialog shows again.
     */
    public void setMainBitmap(Bitmap bitmap) {
        this.mainBitmap = bitmap;
    }

    @Override
    public void onColorChanged(int color) {

    }


    /**
     * 全局关闭虚拟键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity itself closes the soft keyboard of the focused view;
        // the event still goes on to the default handling.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Asks whether to copy saved edits before returning. The confirm button (toast5 text) returns
     * without copying; the cancel button (toast4 text) runs savePicture first and then returns.
     */
    private void imageSaveDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
        Button comfirm = rootView.findViewById(R.id.dialog_comfirm);
        Button cancle = rootView.findViewById(R.id.dialog_cancle);
        ImageView close = rootView.findViewById(R.id.dialog_close);
        close.setVisibility(View.INVISIBLE);
        dialogTitle.setText(getString(R.string.is_save_photos));
        comfirm.setText(getString(R.string.toast5));
        cancle.setText(getString(R.string.toast4));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);
        // show() is skipped while the activity is finishing, so no dialog window is attached to a
        // closing screen.
        if (!isFinishing())
            dialog.show();
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toNextPage();
            }
        });

        //保存并下一张
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                savePicture();
                toNextPage();
            }
        });
    }

    //下一页
    private void toNextPage() {
        // Returns mImageUrlResult under "list" with result code -1, which is Activity.RESULT_OK,
        // and closes. Saved images carry their new paths, while unsaved ones keep their original
        // paths.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) mImageUrlResult);
        intent.putExtras(bundle);
        setResult(-1, intent);
        finish();
    }


    //保存发出的全部图片
    private void savePicture() {
        // Copies each saved file into the folder from AppFileManager.getFilePath and registers it
        // with LocalImageHelper under outFolderName. It then asks MediaScannerConnection to index
        // the file so that gallery apps can list it.
        String filePath = AppFileManager.getFilePath(this);
        if (mImage2SaveList != null && mImage2SaveList.size() > 0) {
            for (int i = 0; i < mImage2SaveList.size(); i++) {
                if (mImage2SaveList.get(i) != null) {
                    FileUtils.copyFile(mImage2SaveList.get(i), filePath);
                    // The name is the last '/' segment of the source path; for example,
                    // /a/b/cfilter.jpg gives "cfilter.jpg", and the registered path is the folder
                    // plus that name.
                    String fileName = mImage2SaveList.get(i).split("/")[mImage2SaveList.get(i).split("/").length - 1];
                    String picturePath = filePath + fileName;
                    LocalImageHelper.getInstance().addPicture(AppFileManager.outFolderName, picturePath);
                    //刷新相册
                    MediaScannerConnection.scanFile(this, new String[]{picturePath}, null, null);
                }
            }
        }
    }
}
