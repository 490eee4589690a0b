/*
 * Shows one photo whose path comes in the photoPath extra. The user can set a copy count, open an
 * editor chosen by the classType extra, and toggle a beauty switch whose state is stored per mode
 * in I2SharedPreference. Tapping next runs the optional beauty pass and then compressImage on a
 * worker thread; both replace meijiList, and on success gotoPrintActivity hands meijiList to the
 * screen for that mode and finishes. Editors are started with request code 0, and their returned
 * list replaces mList in onActivityResult. For ID-card and puzzle modes, a replace flag in
 * SavePreviewStateSingleton or SavePuzzlueStateSingleton decides between writing the image into
 * that singleton and opening a fresh screen.
 */
package com.tallanor.fushi.ui.majorfunction;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.ActivityStackManager;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityPhotoPreviewBinding;
import com.tallanor.fushi.print.hiti.ImagePrepress;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.edit.LocalAlbumEditActivity;
import com.tallanor.fushi.ui.idcard.DocumentLayoutActivity;
import com.tallanor.fushi.ui.idcard.IDPhotoEditActivity;
import com.tallanor.fushi.ui.idcard.LayoutPreviewActivity;
import com.tallanor.fushi.ui.idcard.SavePreviewStateSingleton;
import com.tallanor.fushi.ui.puzzleprint.AlbumEditActivity;
import com.tallanor.fushi.ui.puzzleprint.PuzzlueActivity;
import com.tallanor.fushi.ui.puzzleprint.SavePuzzlueStateSingleton;
import com.tallanor.fushi.ui.sdcardprint.SDImageHelper;
import com.tallanor.fushi.ui.template.StencilPrintingActivity;
import com.tallanor.fushi.ui.template.TemplateAlbumEditActivity;
import com.tallanor.fushi.utils.CalcPositionUtil;
import com.tallanor.fushi.utils.I2SharedPreference;
import com.tallanor.fushi.utils.ImageUtils;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.bumptech.glide.Glide;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.bither.util.NativeUtil;

/**
 * The classType extra must be present: initView, initShow, gotoPrintActivity and the switch
 * listener call mClass.equals directly, so a null mClass would throw there.
 */
public class PhotoPreviewActivity extends BaseActivity implements View.OnClickListener {

    ActivityPhotoPreviewBinding binding;
    private String photopath;

    /**
     * Images handed to the next step. initView seeds it with one entry for photopath, and an
     * editor result replaces it as a whole.
     */
    List<LocalFile> mList;
    private String mClass;

    /**
     * Copy count shown in preViewCopies. The add and reduce buttons keep it between 1 and 20, and
     * it is read from the layout text only in the NormalPrint branch of initShow.
     */
    int copies;         //份数
    /**
     * One-element list that mirrors copies at index 0; it is passed to PrintPreViewActivity as
     * integerlist.
     */
    private List<Integer> Intergerlist;

    /**
     * Comes from the puzzlenum extra, defaulting to 0. A value above 0 routes editing to
     * AlbumEditActivity, and the value is forwarded to PuzzlueActivity.
     */
    private int mPuzzleNumber;//拼图数量
    private int themeId;

    /**
     * Output of the next-step thread: first mList itself or the beauty results, then the list
     * built by compressImage. gotoPrintActivity sends this list, not mList.
     */
    private List<LocalFile> meijiList; //美肌后的list

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_preview);
        // Extras are read before initView because initView uses photopath and mClass.
        photopath = getIntent().getStringExtra("photoPath");
        mClass = getIntent().getStringExtra("classType");
        mPuzzleNumber = getIntent().getIntExtra("puzzlenum",0);
        themeId = getIntent().getIntExtra("themeId", 0);
        initView();
        initShow();
        // The print quality dialog appears only for quick and normal print, and only while the
        // stored flag is still true; the dialog's checkbox clears that flag.
        if (FunctionConstant.QuickPrint.equals(mClass) || FunctionConstant.NormalPrint.equals(mClass)){
            if (ShareDataLocal.getInstance(this).getSelectPageTipShow()){
                //打印质量提示弹窗
                printCancleDialog();
            }
        }
    }

    /**
     * Sets the visible controls per mode. Only NormalPrint shows the copy counter. Any classType
     * outside the listed constants, QuickPrint included, also hides the edit button.
     */
    private void initShow() {
        if (mClass.equals(FunctionConstant.NormalPrint)){
            //普通打印
            binding.photoEdit.setVisibility(View.VISIBLE);
            binding.printCopiesLayout.setVisibility(View.VISIBLE);
            // copies starts from the number already in the layout text; Integer.valueOf throws if
            // that text is not numeric.
            copies = Integer.valueOf(binding.preViewCopies.getText().toString());
        } else if (mClass.equals(FunctionConstant.PuzzlePrint)){
            //拼图打印
            binding.photoEdit.setVisibility(View.VISIBLE);
            binding.printCopiesLayout.setVisibility(View.GONE);
            binding.preViewScoreText.setVisibility(View.GONE);
        } else if (mClass.equals(FunctionConstant.IdcardPrint)){
            //证件照打印
            binding.photoEdit.setVisibility(View.VISIBLE);
            binding.printCopiesLayout.setVisibility(View.GONE);
            binding.preViewScoreText.setVisibility(View.GONE);
        } else if (mClass.equals(FunctionConstant.TemplatePrint)){
            //模板打印
            binding.photoEdit.setVisibility(View.VISIBLE);
            binding.printCopiesLayout.setVisibility(View.GONE);
            binding.preViewScoreText.setVisibility(View.GONE);
        } else {
            //快速打印
            binding.photoEdit.setVisibility(View.GONE);
            binding.printCopiesLayout.setVisibility(View.GONE);
            binding.preViewScoreText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the single-entry mList for photopath, loads the preview, restores the beauty switch
     * for the current mode and wires the click listeners.
     */
    private void initView() {
        // This date label is stored on the entry and uses the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String date = format.format(new Date(System.currentTimeMillis()));

        mList = new ArrayList<>();
        Intergerlist = new ArrayList<>();
        // Index 0 starts at 1 copy, which matches the reduce button being drawn gray just below.
        Intergerlist.add(1);

        binding.photoPreviewTop.topTitle.setText(R.string.photo_preview);
        binding.photoPreviewTop.topNext.setVisibility(View.VISIBLE);
        binding.photoPreviewTop.topNext.setText(R.string.next_step);
        binding.preViewJian.setImageResource(R.mipmap.reduce_gray);

        String imageUrl = "file://" + photopath;
        Glide.with(this).load(imageUrl)
                .centerInside()
                .placeholder(R.drawable.img_def)
                .error(R.drawable.img_error)
                .into(binding.previewImage);

        LocalFile imageBean = new LocalFile();
        if (!StringUtil.isEmpty(photopath)) {
            photopath = photopath.replace("file://", "");
            imageBean.setOriginalData(photopath);
        } else {
            imageBean.setOriginalData(photopath);
        }

        // Bounds-only decode: inJustDecodeBounds fills outWidth and outHeight without allocating
        // pixels. If the file cannot be decoded, both are left at -1. Orientation is fixed at 0.
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photopath, options2);
        imageBean.setWidth(options2.outWidth);
        imageBean.setHeight(options2.outHeight);
        imageBean.setOrientation(0);
        imageBean.setDate(date);

        mList.add(imageBean);

        // An alpha of 60 out of 255 leaves the score text background mostly transparent.
        binding.preViewScoreText.getBackground().setAlpha(60);
        binding.photoPreviewTop.topNext.setOnClickListener(this);
        binding.photoEdit.setOnClickListener(this);
        binding.preViewAdd.setOnClickListener(this);
        binding.preViewJian.setOnClickListener(this);
        binding.meijiExplainImage.setOnClickListener(this);
        binding.previewSwitch.setEnabled(true);
        // Each mode reads its own stored switch. A classType outside the five constants leaves the
        // switch at its layout default.
        if (mClass.equals(FunctionConstant.QuickPrint)){	//快速打印
            binding.previewSwitch.setChecked(I2SharedPreference.getFastModeSwitch(getApplicationContext()));
        } else if (mClass.equals(FunctionConstant.NormalPrint)){//普通打印
            binding.previewSwitch.setChecked(I2SharedPreference.getCommonModeSwitch(getApplicationContext()));
        } else if (mClass.equals(FunctionConstant.IdcardPrint)){//证件照
            binding.previewSwitch.setChecked(I2SharedPreference.getIdModeSwitch(getApplicationContext()));
        } else if (mClass.equals(FunctionConstant.TemplatePrint)){//模板打印
            binding.previewSwitch.setChecked(I2SharedPreference.getTemplateModeSwitch(getApplicationContext()));
        } else if (mClass.equals(FunctionConstant.PuzzlePrint)){//拼图打印
            binding.previewSwitch.setChecked(I2SharedPreference.getPuzzleSwitch(getApplicationContext()));
        }
        // The listener is attached after setChecked, so restoring the stored value neither writes
        // it back nor triggers checkMasterSwitch.
        binding.previewSwitch.setOnCheckedChangeListener(new I2CheckChangeListener());

    }

    /**
     * Clears the selections held by both image helpers. Each state singleton is released unless
     * its replace flag is set, so a screen waiting for a replacement image keeps its state.
     * onKeyDown repeats these steps for the back key.
     */
    public void mBackClick(View view) {
        LocalImageHelper.getInstance().getCheckedItems().clear();
        SDImageHelper.getInstance().getCheckedItems().clear();
        if (!SavePuzzlueStateSingleton.getInstance().getIsreplace()){
            SavePuzzlueStateSingleton.getInstance().release();
        }
        if (!SavePreviewStateSingleton.getInstance().getIsreplace()){
            SavePreviewStateSingleton.getInstance().release();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                LocalImageHelper.getInstance().getCheckedItems().clear();
                SDImageHelper.getInstance().getCheckedItems().clear();
                if (!SavePuzzlueStateSingleton.getInstance().getIsreplace()){
                    SavePuzzlueStateSingleton.getInstance().release();
                }
                if (!SavePreviewStateSingleton.getInstance().getIsreplace()){
                    SavePreviewStateSingleton.getInstance().release();
                }
                finish();
                return false;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meiji_explain_image:
                meijiExplainDialog();
                break;
            // The ID-card and template editors are started without the empty-list check used for
            // the other modes. Every editor uses request code 0, which onActivityResult checks
            // before taking the returned list.
            case R.id.photo_edit:

                //编辑图片
                if (FunctionConstant.IdcardPrint.equals(mClass)){//证件照编辑
                    Intent intent1 = new Intent(PhotoPreviewActivity.this, IDPhotoEditActivity.class);
                    Bundle b1 = new Bundle();
                    // The ID photo editor receives the same list under both list and listUrl.
                    b1.putSerializable("list", (Serializable) mList);
                    b1.putSerializable("listUrl", (Serializable) mList);
                    intent1.putExtra("classType", mClass);
                    intent1.putExtra("class_page", "PhotoPreviewActivity");
                    intent1.putExtras(b1);
                    startActivityForResult(intent1, 0);
                } else if (FunctionConstant.TemplatePrint.equals(mClass)){//模板打印编辑
                    Intent intent2 = new Intent(PhotoPreviewActivity.this, TemplateAlbumEditActivity.class);
                    Bundle b2 = new Bundle();
                    b2.putSerializable("list", (Serializable) mList);
                    intent2.putExtras(b2);
                    startActivityForResult(intent2, 0);
                } else {
                    if (mList.size() == 0){
                        ToastUtil.showToast(this,getResources().getString(R.string.toast8));
                        return;
                    }

                    //其他打印编辑
                    if (mPuzzleNumber>0){//拼图编辑
                        Intent intent = new Intent(PhotoPreviewActivity.this, AlbumEditActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("list", (Serializable) mList);
                        intent.putExtras(b);
                        startActivityForResult(intent, 0);

                    } else {
                        //普通编辑 快速编辑
                        Intent intent = new Intent(PhotoPreviewActivity.this, LocalAlbumEditActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("list", (Serializable) mList);
                        intent.putExtras(b);
                        startActivityForResult(intent, 0);
                    }

                }
                break;
            case R.id.preView_add:
                //增加份数
                if (copies > 19) {
                    ToastUtil.showToast(this,getResources().getString(R.string.toast16));
                    binding.preViewAdd.setImageResource(R.mipmap.edit_add_gray);
                    break;
                }
                copies += 1;
                binding.preViewCopies.setText(String.valueOf(copies));
                binding.preViewScoreText.setText(String.valueOf(copies));
                Intergerlist.set(0,copies);
                binding.preViewJian.setImageResource(R.mipmap.reduce);
                if (copies >=20){
                    binding.preViewAdd.setImageResource(R.mipmap.edit_add_gray);
                }
                break;
            case R.id.preView_jian:
                //减少份数
                if (copies > 1) {
                    copies -= 1;
                    binding.preViewAdd.setImageResource(R.mipmap.edit_add);
                }
                if (copies == 1) {
                    ToastUtil.showToast(this,getResources().getString(R.string.toast17));
                    binding.preViewJian.setImageResource(R.mipmap.reduce_gray);
                }
                Intergerlist.set(0,copies);
                binding.preViewCopies.setText(String.valueOf(copies));
                binding.preViewScoreText.setText(String.valueOf(copies));
                break;
            case R.id.top_next:
                //下一步
                if (mList.size() == 0){
                    ToastUtil.showToast(this,getResources().getString(R.string.toast8));
                    return;
                }
                MyProgressUtil.showProgress(this);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // When the switch is off, meijiList is mList itself; compressImage
                            // then builds a new list from it without changing mList.
                            if (binding.previewSwitch.isChecked()) {
                                imageMeiji();
                            } else {
                                meijiList = mList;
                            }
                            // Any exception, including the one compressImage throws for an empty
                            // output path, ends in the catch below and leaves the user on this
                            // screen with a failure toast.
                            compressImage();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyProgressUtil.hideProgress();
                                    gotoPrintActivity();
                                }
                            });
                        }catch (Exception e){
                            Log.i("jia_preView", e.toString());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyProgressUtil.hideProgress();
                                    ToastUtil.showToast(PhotoPreviewActivity.this, getString(R.string.image_processing_failure));
                                }
                            });
                        }

                    }
                }).start();

                break;
        }
    }

    /**
     * Reuses the edit dialog layout as an information box. The title wraps its text and is left
     * aligned, the two-button row and divider are hidden, and a single acknowledge button
     * dismisses it.
     */
    private void meijiExplainDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View mView = inflater.inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = mView.findViewById(R.id.dialog_title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        title.setLayoutParams(params);
        title.setGravity(Gravity.LEFT);

        Button dialogComfirm = (Button) mView.findViewById(R.id.dialog_comfirm);
        Button dialogCancle = (Button) mView.findViewById(R.id.dialog_cancle);

        View line = mView.findViewById(R.id.line);
        Button printConfirm = mView.findViewById(R.id.dialog_print_comfirm);

        dialogCancle.setVisibility(View.GONE);
        dialogComfirm.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        printConfirm.setText(R.string.understand_the_message);
        printConfirm.setVisibility(View.VISIBLE);

        title.setText(R.string.meiji_complain);

        dialog.setContentView(mView);
        dialog.show();
        printConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Runs on the UI thread after processing and always ends with finish(), so this screen leaves
     * the stack on every branch, even for a classType that starts nothing.
     */
    private void gotoPrintActivity() {
        // Only these two modes pass the copy list and print_type_value set to mobile.
        if (mClass.equals(FunctionConstant.QuickPrint) || mClass.equals(FunctionConstant.NormalPrint)) {

            // 打印
            Intent intent = new Intent(PhotoPreviewActivity.this, PrintPreViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) meijiList);
            bundle.putSerializable("integerlist", (Serializable) Intergerlist);
            intent.putExtras(bundle);
            intent.putExtra("classType", mClass);
            intent.putExtra("print_type_value", "mobile");
            startActivity(intent);

        } else if (mClass.equals(FunctionConstant.IdcardPrint)){
            // Replace mode writes the first processed image's path and size into the shared state,
            // then asks the stack manager to finish back to LayoutPreviewActivity. Only index 0 is
            // read, which fits the one-image list built here.
            if (SavePreviewStateSingleton.getInstance().getIsreplace()){
                SavePreviewStateSingleton.getInstance().setBitmapurl(meijiList.get(0).getOriginalData());
                SavePreviewStateSingleton.getInstance().setBitmapWidth(meijiList.get(0).getWidth());
                SavePreviewStateSingleton.getInstance().setBitmapHeight(meijiList.get(0).getHeight());
                ActivityStackManager.getInstance().finishToActivity(LayoutPreviewActivity.class,true);
            } else {
                //证件照
                Intent intent = new Intent(PhotoPreviewActivity.this, DocumentLayoutActivity.class);
                intent.putExtra("classType", mClass);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) meijiList);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else if (mClass.equals(FunctionConstant.TemplatePrint)){
            //模板打印
            Intent intent = new Intent(PhotoPreviewActivity.this, StencilPrintingActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("classType", mClass);
            bundle.putSerializable("list", (Serializable) meijiList);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (mClass.equals(FunctionConstant.PuzzlePrint)){
            //拼图
            if (SavePuzzlueStateSingleton.getInstance().getIsreplace()){
                SavePuzzlueStateSingleton.getInstance().setBitmapurl(meijiList.get(0).getOriginalData());
                SavePuzzlueStateSingleton.getInstance().setBitmapWidth(meijiList.get(0).getWidth());
                SavePuzzlueStateSingleton.getInstance().setBitmapHeight(meijiList.get(0).getHeight());
                ActivityStackManager.getInstance().finishToActivity(PuzzlueActivity.class,true);
            } else {
                //拼图打印
                Intent intent = new Intent(PhotoPreviewActivity.this, PuzzlueActivity.class);
                Bundle bundle = new Bundle();
                // The same list is put under both url and listUrl. diff is the string "0", and
                // preActivity names this screen.
                bundle.putSerializable("url", (Serializable) meijiList);
                bundle.putSerializable("listUrl", (Serializable) meijiList);
                intent.putExtra("diff", "0");
                intent.putExtra("classType", mClass);
                intent.putExtra("puzzlenum",mPuzzleNumber);
                intent.putExtra("themeId",themeId);
                intent.putExtra("preActivity","PhotoPreviewActivity");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
        finish();

    }


    /**
     * 美肌处理
     */
    private void imageMeiji() {
        // Images whose beauty pass returns null or "" are logged and kept unprocessed, so
        // meijiList keeps one entry per item of mList.
        meijiList = new ArrayList<>();
        // Runs one beauty call per image, in order, on the worker thread. New entries copy date,
        // orientation and size from their source, so width and height still describe the original
        // file while the path changes.
        for (int i = 0; i < mList.size(); i++) {
            String path = ImagePrepress.meijiImage(this,mList.get(i).getOriginalData());
            if (path != null && !path.equals("")){
                LocalFile imageBean = new LocalFile();
                imageBean.setDate(mList.get(i).getDate());
                imageBean.setOrientation(mList.get(i).getOrientation());
                imageBean.setOriginalData(path);
                imageBean.setHeight(mList.get(i).getHeight());
                imageBean.setWidth(mList.get(i).getWidth());
                meijiList.add(imageBean);
            } else {
                // The logged path here is the null or empty result.
                Log.e(PhotoPreviewActivity.class.getSimpleName(), path + ", meiji failed");
                meijiList.add(mList.get(i));
            }
        }

    }

    /**
     * 压缩图片处理
     */
    private void compressImage()  throws Exception {
        // Rebuilt from the current meijiList on every call. Each entry keeps the date, orientation
        // and dimensions recorded from its source item.
        List<LocalFile> sourceList = meijiList;
        // sourceList holds the old reference while meijiList is rebuilt from it. When the switch
        // was off, that reference is mList, which is left unmodified.
        meijiList = new ArrayList<>();
        // The literal cache is appended directly to the print directory path, with no separator
        // added.
        String imagePackPath = AppFileManager.getInstance().getPrintFilePath(this)+"cache";
        String thumbnailPackPath = AppFileManager.getInstance().getPrintFilePath(this);
        for (int i = 0; i < sourceList.size(); i++) {
            String tempImageUrl = sourceList.get(i).getOriginalData();
            // The file name is everything after the last slash; for example, /a/b/c.jpg gives
            // c.jpg. With no slash, lastIndexOf is -1 and the whole string is kept.
            String filename= tempImageUrl.substring(tempImageUrl.lastIndexOf("/") + 1);
            String path = AppFileManager.getInstance().getPrintFilePath(this) + filename;
            // For quick and normal print, every image is decoded, passed through
            // convertBeforePrint and compressed natively to path in the print directory, whatever
            // its size. A file of the same name is overwritten.
            if (mClass.equals(FunctionConstant.QuickPrint) || mClass.equals(FunctionConstant.NormalPrint)){
                NativeUtil.compressBitmap(CalcPositionUtil.convertBeforePrint(ImageUtils.getBitmap(this, tempImageUrl)), path, true);
            } else {
                File quickCompress = new File(tempImageUrl);
                // In the other modes, files under 2097152 bytes (2 × 1024 × 1024) keep their own
                // path; a missing file has length 0 and also keeps it. Larger files become a JPEG
                // at quality 100 in imagePackPath, limited to 1200 wide and 1800 high.
                if (quickCompress.length()<2097152L){
                    //小于2M的图片不压缩
                    path = tempImageUrl;
                } else {
                    File compressedImageFile = new Compressor(this)
                            .setMaxHeight(1800)
                            .setMaxWidth(1200)
                            .setQuality(100)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(imagePackPath)
                            .compressToFile(quickCompress); //压缩到imagePackPath目录
                    path =  compressedImageFile.getPath();
                }

            }

            // An empty or null path stops the whole batch with an exception. Entries already added
            // stay in meijiList, but the caller only shows the failure toast.
            if (path != null && !path.equals("")){
                LocalFile imageBean = new LocalFile();
                imageBean.setDate(sourceList.get(i).getDate());
                imageBean.setOrientation(sourceList.get(i).getOrientation());
                imageBean.setOriginalData(path);
                imageBean.setHeight(sourceList.get(i).getHeight());
                imageBean.setWidth(sourceList.get(i).getWidth());
                meijiList.add(imageBean);
            } else {
                Log.e(PhotoPreviewActivity.class.getSimpleName(), tempImageUrl + ", compressImage failed");
                throw new Exception();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case RESULT_CANCELED:
                break;
            case RESULT_OK:
                if (data != null) {
                    if (requestCode == 0) {
                        mList = (List<LocalFile>) data.getSerializableExtra("list");

                        String imageUrl = "file://" + mList.get(0).getOriginalData();
                        Glide.with(this).load(imageUrl)
                                .centerInside()
                                .placeholder(R.drawable.img_def)
                                .error(R.drawable.img_error)
                                .into(binding.previewImage);

                    }
                }
                break;
            default:
                break;
        }
    }



    /**
     * onResume and onPause only delegate to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Writes the new switch state to the current mode's preference. checkMasterSwitch runs after
     * every change, even when classType matches none of the five modes.
     */
    private class I2CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mClass.equals(FunctionConstant.QuickPrint)){
                I2SharedPreference.setFastModeSwitch(getApplicationContext(),isChecked);
            } else if (mClass.equals(FunctionConstant.NormalPrint)){
                I2SharedPreference.setCommonModeSwitch(getApplicationContext(),isChecked);
            } else if (mClass.equals(FunctionConstant.IdcardPrint)){
                I2SharedPreference.setIdModeSwitch(getApplicationContext(),isChecked);
            } else if (mClass.equals(FunctionConstant.TemplatePrint)){
                I2SharedPreference.setTemplateModeSwitch(getApplicationContext(),isChecked);
            } else if (mClass.equals(FunctionConstant.PuzzlePrint)){
                I2SharedPreference.setPuzzleSwitch(getApplicationContext(),isChecked);
            }
            I2SharedPreference.checkMasterSwitch(getApplicationContext());
        }
    }

    /**
     * dialog 如果勾选复选框，就不会再弹窗了
     */
    private void printCancleDialog() {
        //弹窗
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View mView = inflater.inflate(R.layout.activity_dialog_undeterminedphotos_layout, null);
        TextView title = (TextView) mView.findViewById(R.id.dialog_title);
        CheckBox checkBox = (CheckBox) mView.findViewById(R.id.checkbox);
        Button comfirm = (Button) mView.findViewById(R.id.dialog_print_comfirm);
        checkBox.setVisibility(View.VISIBLE);
        comfirm.setVisibility(View.VISIBLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mView);
        title.setText(R.string.print_quality_tip);
        dialog.show();

        comfirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()){
                    ShareDataLocal.getInstance(PhotoPreviewActivity.this).setSelectPageTipShow(false);
                }
                dialog.dismiss();
            }
        });
    }
}
