/*
 * Runs the photo-selection step of several print flows: it lists candidate photos, lets the user
 * pick some and set copy counts, then prepares the picked images and opens the next screen for the
 * current mode. The mode comes from the "classType" extra and picks which views show, which stored
 * meiji switch the checkbox mirrors, which editor opens and which screen the print path reaches.
 * Photos load in onResume from shared singletons, intent extras or LocalImageHelper. The
 * PhotoAdapter reports taps back through addSelected and removeSelected, which keep the selected
 * indices and copy totals in step. For quick prints from a printer SD card with meiji checked,
 * full-size images are fetched one job at a time through PHPrinterManager callbacks before the
 * shared compress-and-print path runs.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.ActivityStackManager;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityUndeterminedPhotosBinding;
import com.tallanor.fushi.print.hiti.ImagePrepress;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.adapter.PhotoAdapter;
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
import com.tallanor.fushi.ui.sdcardprint.SDAlbumDetail;
import com.tallanor.fushi.ui.sdcardprint.SDImageHelper;
import com.tallanor.fushi.ui.template.StencilPrintingActivity;
import com.tallanor.fushi.ui.template.TemplateAlbumEditActivity;
import com.tallanor.fushi.utils.CalcPositionUtil;
import com.tallanor.fushi.utils.FileUtils;
import com.tallanor.fushi.utils.I2SharedPreference;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evreza.printerprotocol.printercommand.BasicCommand;
import com.evreza.printerprotocol.printercommand.ICommand;
import com.evreza.printerprotocol.printercommand.Job;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

/**
 * 选照片
 *
 */
public class UndeterminedPhotosActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public so the adapter and other code in the package can reach the views; onCreate inflates
     * it, so no other field or view access may run before that.
     */
    public ActivityUndeterminedPhotosBinding binding;
    /**
     * Jobs whose full-size image path is known and that are ready to become LocalFile entries for
     * printing.
     */
    private List<Job> originalJob = new ArrayList<>();
    /**
     * Queue of SD-card jobs still waiting for a full-size image; the head is the one currently
     * requested from the printer.
     */
    private List<Job> selectJob = new ArrayList<>();
    /**
     * Copy count for each photo, parallel to mPhtotList by index; every loading path adds 1 per
     * photo, so a new photo starts at one copy.
     */
    private List<Integer> Intergerlist;
    private PhotoAdapter photoAdapter;

    private boolean isMeiJi = false;
    private String TAG = "Undetermined";

    /**
     * Every photo the screen shows, in display order; selectedlist, Intergerlist and jobList are
     * all indexed by position in this list.
     */
    private List<LocalFile> mPhtotList;
    /**
     * Working copies of the selected photos; the edit and print paths rewrite their paths in place
     * while compressing, so mPhtotList keeps the source paths.
     */
    private List<LocalFile> mImagelist;
    /**
     * Copy total shown in the counter; with one photo selected it equals that photo's count, and
     * with several it is the sum of their counts.
     */
    private int copies = 0;
    /**
     * Indices into mPhtotList in the order the user picked them; onActivityResult depends on this
     * order to match edited images back to their slots.
     */
    public List<Integer> selectedlist;
    /**
     * SD-card jobs parallel to mPhtotList, so an index from selectedlist picks both the photo and
     * the printer job behind it.
     */
    List<Job> jobList;
    private String json;

    private String mClass;
    private String print_type;
    private boolean isCloseShowSmall;
    /**
     * Receives PHPrinterManager results; initPhoto registers it and onDestroy releases it.
     */
    private PrintCallBack printCallBack = new PrintCallBack();
    private PHPrinterManager phPrinterManager;
    private int mPuzzleNumber = 0; // 拼图类型
    private int themeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_undetermined_photos);
        mClass = getIntent().getStringExtra("classType");
        print_type = getIntent().getStringExtra(SDAlbumDetail.print_type_key);
        mPuzzleNumber = getIntent().getIntExtra("puzzlenum", 0);
        themeId = getIntent().getIntExtra("themeId", 0);
        initTop();
        initView();
        // The print-quality tip appears only in quick and normal print, and only while the stored
        // preference still allows it; the dialog's checkbox can turn the preference off.
        if ((FunctionConstant.QuickPrint.equals(mClass) || FunctionConstant.NormalPrint.equals(mClass)) && ShareDataLocal.getInstance(UndeterminedPhotosActivity.this).getSelectPageTipShow()){
            printCancleDialog();
        }
    }

    /**
     * The title bar "next", select-all and edit controls all route to this activity's onClick.
     */
    private void initTop() {
        binding.undeterminedPhotosTop.topTitle.setText(R.string.select_photos);
        binding.undeterminedPhotosTop.topNext.setVisibility(View.VISIBLE);
        binding.undeterminedPhotosTop.topNext.setOnClickListener(this);
        binding.selectAll.setOnClickListener(this);
        binding.photoEdit.setOnClickListener(this);
    }

    /**
     * Only normal print shows the copy counter; puzzle, template and ID modes show the edit button
     * without it, and any other mode hides both. Nothing is selected yet, so the counter starts at
     * 0 with both buttons greyed.
     */
    private void initShow() {
        if (FunctionConstant.NormalPrint.equals(mClass)){
            binding.photoEdit.setVisibility(View.VISIBLE);
            binding.printCopiesLayout.setVisibility(View.VISIBLE);
        }else if (FunctionConstant.PuzzlePrint.equals(mClass)){
            binding.photoEdit.setVisibility(View.VISIBLE);
            binding.printCopiesLayout.setVisibility(View.GONE);
        }else if (FunctionConstant.TemplatePrint.equals(mClass)){
            binding.photoEdit.setVisibility(View.VISIBLE);
            binding.printCopiesLayout.setVisibility(View.GONE);
        }else if (FunctionConstant.IdcardPrint.equals(mClass)){
            binding.photoEdit.setVisibility(View.VISIBLE);
            binding.printCopiesLayout.setVisibility(View.GONE);
        }else {
            binding.photoEdit.setVisibility(View.GONE);
            binding.printCopiesLayout.setVisibility(View.GONE);
        }
        binding.printCopies.setText(String.valueOf(copies));
        binding.add.setImageResource(R.mipmap.edit_add_gray);
        binding.reduce.setImageResource(R.mipmap.reduce_gray);
        initI2Button(mClass);
    }

    /**
     * Each print mode keeps its own stored meiji switch; a null or unknown mode leaves the
     * checkbox as the layout set it.
     */
    private void initI2Button(String fClass){
        if (fClass == null) {
            return;
        }
        if (FunctionConstant.QuickPrint.equals(fClass)) {
            binding.meiji.setChecked(I2SharedPreference.getFastModeSwitch(getApplicationContext()));
        } else if (FunctionConstant.NormalPrint.equals(fClass)) {
            binding.meiji.setChecked(I2SharedPreference.getCommonModeSwitch(getApplicationContext()));
        } else if (FunctionConstant.IdcardPrint.equals(fClass)) {
            binding.meiji.setChecked(I2SharedPreference.getIdModeSwitch(getApplicationContext()));
        } else if (FunctionConstant.TemplatePrint.equals(fClass)) {
            binding.meiji.setChecked(I2SharedPreference.getTemplateModeSwitch(getApplicationContext()));
        } else if (FunctionConstant.PuzzlePrint.equals(fClass)) {
            binding.meiji.setChecked(I2SharedPreference.getPuzzleSwitch(getApplicationContext()));
        }
    }

    /**
     * Saves the checkbox state under the switch of the current mode and then calls
     * checkMasterSwitch. Unknown modes store nothing, but checkMasterSwitch still runs.
     */
    private void setI2Button(String fClass, boolean isChecked){
        if (fClass == null) {
            return;
        }
        if (FunctionConstant.QuickPrint.equals(fClass)) {
            I2SharedPreference.setFastModeSwitch(getApplicationContext(), isChecked);
        } else if (FunctionConstant.NormalPrint.equals(fClass)) {
            I2SharedPreference.setCommonModeSwitch(getApplicationContext(), isChecked);
        } else if (FunctionConstant.IdcardPrint.equals(fClass)) {
            I2SharedPreference.setIdModeSwitch(getApplicationContext(), isChecked);
        } else if (FunctionConstant.TemplatePrint.equals(fClass)) {
            I2SharedPreference.setTemplateModeSwitch(getApplicationContext(), isChecked);
        } else if (FunctionConstant.PuzzlePrint.equals(fClass)) {
            I2SharedPreference.setPuzzleSwitch(getApplicationContext(), isChecked);
        }
        I2SharedPreference.checkMasterSwitch(getApplicationContext());
    }

    /**
     * Capture date of each photo, passed on to the print preview as "datelist"; the file-data path
     * replaces it with the intent's "date" list.
     */
    List<String> DateList;
    /**
     * Copy counts of the selected photos in selection order. It is rebuilt from Intergerlist
     * before getCopies is read and is passed to the preview as "integerlist".
     */
    List<Integer> IntegerList;

    /**
     * Creates the lists before building the adapter, which keeps references to mPhtotList and
     * Intergerlist.
     */
    private void initView() {
        initShow();
        mImagelist = new ArrayList<>();
        selectedlist = new ArrayList<>();
        mPhtotList = new ArrayList<>();
        Intergerlist = new ArrayList<>();
        IntegerList = new ArrayList<>();
        DateList = new ArrayList<>();
        jobList = new ArrayList<>();

        // Quick print from the SD card turns on the adapter's isCloseShowSmall flag.
        if (mClass != null && mClass.equals(FunctionConstant.QuickPrint)) {
            if (print_type != null && print_type.equals(SDAlbumDetail.print_type_value)) {  // SD卡
                isCloseShowSmall = true;
            }
        }

        photoAdapter = new PhotoAdapter(this, mPhtotList,
                Intergerlist, mClass, isCloseShowSmall);

        // SD-card photos clear the adapter's isUriPath flag, because their LocalFile entries come
        // from the serialized "list" extra, not the local gallery.
        if (print_type != null && print_type.equals(SDAlbumDetail.print_type_value)) {
            photoAdapter.isUriPath = false;
        }

        binding.undeterminedPhotoList.setAdapter(photoAdapter);
        binding.add.setOnClickListener(this);
        binding.reduce.setOnClickListener(this);
        binding.meijiExplainImage.setOnClickListener(this);
        binding.meiji.setEnabled(true);
        // The listener saves each toggle into the mode's stored switch; initShow already set the
        // initial state, before this listener is attached.
        binding.meiji.setOnCheckedChangeListener(new MeijiOnChangedListen());
    }

    /**
     * Runs on every onResume, so each branch must avoid reloading over edits made since the last
     * run. The puzzle and ID branches rebuild from their singletons. The other branches act only
     * while LocalImageHelper's resultOk flag is set, then reset it.
     */
    private void initPhoto() {
        phPrinterManager = PHPrinterManager.getInstance(this);
        phPrinterManager.setPrinterCommandListener(printCallBack);

        Intent intent = getIntent();
        String imageType = intent.getStringExtra("imageType");

        // Puzzle mode outside replace mode restores the images saved in its singleton, drops
        // repeats with the same original path, and selects every remaining photo at one copy each.
        if (mClass.equals(FunctionConstant.PuzzlePrint) && !SavePuzzlueStateSingleton.getInstance().getIsreplace() && SavePuzzlueStateSingleton.getInstance().getImageList() != null) {
            int length = SavePuzzlueStateSingleton.getInstance().getImageList().size();
            mPhtotList.clear();

            Intergerlist.clear();
            List<String> stringList = new ArrayList<String>();
            for (int i = 0; i < length; i++) {
                LocalFile chooseItemBean = SavePuzzlueStateSingleton.getInstance().getImageList().get(i);
                // Duplicates are judged by original path only; if two entries share a path, the
                // first is kept.
                if (!stringList.contains(chooseItemBean.getOriginalData())) {
                    stringList.add(chooseItemBean.getOriginalData());
                    mPhtotList.add(chooseItemBean);
                    Intergerlist.add(1);
                }
            }
            selectedlist.clear();
            for (int i = 0; i < mPhtotList.size(); i++) {
                selectedlist.add(i);
            }
            photoAdapter.setData(mPhtotList);
        } else if (mClass.equals(FunctionConstant.IdcardPrint) && !SavePreviewStateSingleton.getInstance().getIsreplace() && SavePreviewStateSingleton.getInstance().getImageList() != null) {
            int length = SavePreviewStateSingleton.getInstance().getImageList().size();
            mPhtotList.clear();

            Intergerlist.clear();
            List<String> stringList = new ArrayList<String>();
            for (int i = 0; i < length; i++) {
                LocalFile chooseItemBean = SavePreviewStateSingleton.getInstance().getImageList().get(i);
                if (!stringList.contains(chooseItemBean.getOriginalData())) {
                    stringList.add(chooseItemBean.getOriginalData());
                    mPhtotList.add(chooseItemBean);
                    Intergerlist.add(1);
                }
            }
            selectedlist.clear();
            for (int i = 0; i < mPhtotList.size(); i++) {
                selectedlist.add(i);
            }
            photoAdapter.setData(mPhtotList);
        } else {
            // Quick print from the SD card reads photos from "list" and the matching printer jobs
            // from the "joblist" JSON. It returns early, so the LocalImageHelper branches below
            // never run for it.
            if (mClass.equals(FunctionConstant.QuickPrint)) {
                if (print_type != null && print_type.equals(SDAlbumDetail.print_type_value)) {  // SD卡
                    json = getIntent().getStringExtra("joblist");
                    Type type = new TypeToken<List<Job>>() {
                    }.getType();
                    Gson gson = new Gson();
                    jobList = gson.fromJson(json, type);
                    mPhtotList.clear();
                    Intergerlist.clear();
                    List<LocalFile> item = (List<LocalFile>) getIntent().getSerializableExtra("list");
                    for (int i = 0; i < item.size(); i++) {
                        Intergerlist.add(1);
                        mPhtotList.add(item.get(i));
                    }
                    photoAdapter.setData(mPhtotList);

                    // A single photo is selected at once with one copy, so the user can go
                    // straight to "next". The add icon turns active and reduce stays grey because
                    // copies cannot go below 1.
                    if (item.size() == 1) {
                        binding.selectAll.setChecked(true);
                        if (!selectedlist.contains(0)) {
                            selectedlist.add(0);
                        }
                        copies = 1;
                        binding.printCopies.setText(String.valueOf(copies));
                        binding.add.setImageResource(R.mipmap.edit_add);
                        binding.reduce.setImageResource(R.mipmap.reduce_gray);
                    }
                    return;
                }
            }
            // File data is loaded only while resultOk is set. Clearing the flag first means that
            // returning from the editor does not reload the list and overwrite mPhtotList with the
            // unedited originals.
            if (imageType != null && imageType.equals("fileData")) {
                if (LocalImageHelper.getInstance().isResultOk()) {
                    LocalImageHelper.getInstance().setResultOk(false);
                    List<LocalFile> item = (List<LocalFile>) getIntent().getSerializableExtra("list");
                    DateList = getIntent().getStringArrayListExtra("date");
                    mPhtotList.clear();
                    Intergerlist.clear();
                    for (int i = 0; i < item.size(); i++) {
                        Intergerlist.add(1);
                        mPhtotList.add(item.get(i));
                    }
                    photoAdapter.setData(mPhtotList);

                    if (item.size() == 1) {
                        binding.selectAll.setChecked(true);
                        if (!selectedlist.contains(0)) {
                            selectedlist.add(0);
                        }
                        copies = 1;
                        binding.printCopies.setText(String.valueOf(copies));
                        binding.add.setImageResource(R.mipmap.edit_add);
                        binding.reduce.setImageResource(R.mipmap.reduce_gray);
                    }
                }
            } else {
                // Default source: appends LocalImageHelper's checked items to whatever mPhtotList
                // already holds, then clears those items so a later resume adds nothing twice.
                if (LocalImageHelper.getInstance() != null) {
                    if (LocalImageHelper.getInstance().isResultOk()) {
                        LocalImageHelper.getInstance().setResultOk(false);
                        for (int i = 0; i < LocalImageHelper.getInstance().getCheckedItems().size(); i++) {
                            mPhtotList.add(LocalImageHelper.getInstance().getCheckedItems().get(i));
                            DateList.add(LocalImageHelper.getInstance().getCheckedItems().get(i).getDate());
                            Intergerlist.add(1);
                        }
                        Log.i("jia", mPhtotList.toString());
                        photoAdapter.setData(mPhtotList);

                        if (mPhtotList.size() == 1) {
                            binding.selectAll.setChecked(true);
                            if (!selectedlist.contains(0)) {
                                selectedlist.add(0);
                            }
                            copies = 1;
                            binding.printCopies.setText(String.valueOf(copies));
                            binding.add.setImageResource(R.mipmap.edit_add);
                            binding.reduce.setImageResource(R.mipmap.reduce_gray);
                        }
                    }
                    LocalImageHelper.getInstance().getCheckedItems().clear();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPhoto();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectJob.clear();
        phPrinterManager.relaseCommandListener();
    }

    /**
     * Shows the print-quality tip, which only closes through its button. If the checkbox is
     * ticked, the stored flag is turned off and onCreate no longer shows the tip.
     */
    private void printCancleDialog() {
        View view = LayoutInflater.from(UndeterminedPhotosActivity.this).inflate(R.layout.activity_dialog_undeterminedphotos_layout, null);
        final Dialog dialog = new Dialog(UndeterminedPhotosActivity.this, R.style.custom_alertDialog);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        Button understand = (Button) view.findViewById(R.id.dialog_print_comfirm);
        understand.setVisibility(View.VISIBLE);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        tvTitle.setText(R.string.print_quality_tip);
        // show() is skipped while the activity is finishing.
        if (!UndeterminedPhotosActivity.this.isFinishing()) {
            dialog.show();
        }

        understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()){
                    ShareDataLocal.getInstance(UndeterminedPhotosActivity.this).setSelectPageTipShow(false);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Copy changes work only with exactly one photo selected: no selection and multiple
        // selection each get their own toast.
        switch (v.getId()) {
            case R.id.add:
                if (selectedlist.size() <= 1) {
                    if (selectedlist.size() != 0) {
                        // Copies top out at 20; at the limit a toast appears and nothing changes.
                        // From 19, add gives 20 and greys the add icon.
                        if (copies == 20) {
                            ToastUtil.showToast(UndeterminedPhotosActivity.this, getResources().getString(R.string.toast16));
                            return;
                        }
                        copies += 1;
                        binding.printCopies.setText(String.valueOf(copies));
                        // The new count goes to that photo's slot in Intergerlist and is pushed to
                        // the adapter, so its badge matches the counter.
                        Intergerlist.set(selectedlist.get(0), copies);
                        photoAdapter.setSheetsData(Intergerlist);
                        binding.reduce.setImageResource(R.mipmap.reduce);
                        if (copies >= 20) {
                            binding.add.setImageResource(R.mipmap.edit_add_gray);
                        }
                    } else {
                        ToastUtil.showToast(UndeterminedPhotosActivity.this, getResources().getString(R.string.toast18));
                    }
                } else {
                    ToastUtil.showToast(UndeterminedPhotosActivity.this, getResources().getString(R.string.toast19));
                }
                break;
            case R.id.reduce:
                if (selectedlist.size() <= 1) {
                    if (selectedlist.size() != 0) {
                        // Copies never drop below 1. From 2, reduce gives 1 and greys the reduce
                        // icon. At 1, a toast appears and the count stays.
                        if (copies - 1 != 0) {
                            copies -= 1;
                            binding.add.setImageResource(R.mipmap.edit_add);
                            binding.printCopies.setText(String.valueOf(copies));
                            Intergerlist.set(selectedlist.get(0), copies);
                            photoAdapter.setSheetsData(Intergerlist);
                        } else {
                            ToastUtil.showToast(UndeterminedPhotosActivity.this, getResources().getString(R.string.toast17));
                        }
                        if (copies == 1) {
                            binding.reduce.setImageResource(R.mipmap.reduce_gray);
                        }
                    } else {
                        ToastUtil.showToast(UndeterminedPhotosActivity.this, getResources().getString(R.string.toast18));
                    }
                } else {
                    ToastUtil.showToast(UndeterminedPhotosActivity.this, getResources().getString(R.string.toast19));
                }
                break;

            case R.id.select_all:
                // The checkbox has already toggled when onClick runs. After CheckALL, the copy
                // total is rebuilt from the per-photo counts of selectedlist, e.g. counts 1, 3 and
                // 2 give 6.
                if (binding.selectAll.isChecked()) {
                    photoAdapter.CheckALL(mPhtotList.size());
                    IntegerList.clear();
                    for (int i = 0; i < selectedlist.size(); i++) {
                        IntegerList.add(Intergerlist.get(selectedlist.get(i)));
                    }
                    copies = getCopies();
                    binding.printCopies.setText(String.valueOf(copies));
                } else {
                    // Clearing all selections resets the counter to 0; the per-photo counts in
                    // Intergerlist are kept.
                    photoAdapter.removeselected(mPhtotList.size());
                    copies = 0;
                    binding.printCopies.setText(String.valueOf(copies));
                }
                resetAddandReduceButton();
                break;
            case R.id.top_next:
                // Rapid repeat taps are ignored when isFastClick reports true, and the button is
                // then disabled until the work it starts ends or fails.
                if (isFastClick()) {
                    return;
                }
                binding.undeterminedPhotosTop.topNext.setEnabled(false);
                if (selectedlist.size() != 0 && !StringUtil.isEmpty(selectedlist.toString())) {
                    IntegerList.clear();
                    for (int i = 0; i < selectedlist.size(); i++) {
                        IntegerList.add(Intergerlist.get(selectedlist.get(i)));
                    }
                    // The total is checked across all selected photos, e.g. 15 + 8 = 23 copies is
                    // refused with the same limit toast as the add button, and the button is
                    // enabled again.
                    if (getCopies() > 20){
                        ToastUtil.showToast(UndeterminedPhotosActivity.this, getResources().getString(R.string.toast16));
                        binding.undeterminedPhotosTop.topNext.setEnabled(true);
                        return;
                    }

                    MyProgressUtil.showProgress(this);
                    toNextPage();
                } else {
                    ToastUtil.showToast(UndeterminedPhotosActivity.this, getResources().getString(R.string.toast8));
                    binding.undeterminedPhotosTop.topNext.setEnabled(true);
                }

                break;
            case R.id.photo_edit:
                // Each selected photo is cloned, so changes the editor makes stay off mPhtotList
                // until onActivityResult writes them back.
                if (selectedlist.size() != 0 && !StringUtil.isEmpty(selectedlist.toString())) {
                    mImagelist.clear();
                    for (Integer value : selectedlist) {
                        mImagelist.add((LocalFile) mPhtotList.get(value).clone());
                    }
                    preJobToEdit();
                } else {
                    ToastUtil.showToast(UndeterminedPhotosActivity.this, getResources().getString(R.string.toast8));
                }
                break;
            case R.id.meiji_explain_image:
                meijiExplainDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Reuses the general dialog layout for a one-button notice: the OK and cancel buttons and the
     * divider are hidden, and the title grows to fit and is left-aligned for the longer meiji
     * explanation.
     */
    private void meijiExplainDialog(){
        View view = LayoutInflater.from(UndeterminedPhotosActivity.this).inflate(R.layout.activity_dialog_edit_layout, null);
        final Dialog dialog = new Dialog(UndeterminedPhotosActivity.this, R.style.custom_alertDialog);
        TextView tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        tvTitle.setLayoutParams(params);
        tvTitle.setGravity(Gravity.LEFT);
        Button btOK = (Button) view.findViewById(R.id.dialog_comfirm);
        Button btCancel = (Button) view.findViewById(R.id.dialog_cancle);
        View line = view.findViewById(R.id.line);
        Button understandButton = (Button) view.findViewById(R.id.dialog_print_comfirm);

        btCancel.setVisibility(View.GONE);
        btOK.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        understandButton.setText(R.string.understand_the_message);
        understandButton.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.meiji_complain);

        dialog.setContentView(view);
        dialog.show();
        understandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Compresses the selected copies on a worker thread, then opens the editor for the mode on the
     * UI thread with request code 0, so onActivityResult can take the edited list back.
     */
    private void preJobToEdit(){
        MyProgressUtil.showProgress(UndeterminedPhotosActivity.this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // On failure the progress is hidden and "next" is enabled again, then the method
                // stops without opening an editor.
                if (!compressImages(false)){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(UndeterminedPhotosActivity.this, getResources().getString(R.string.image_processing_failure), Toast.LENGTH_SHORT).show();
                            MyProgressUtil.hideProgress();
                            binding.undeterminedPhotosTop.topNext.setEnabled(true);
                        }
                    });
                    return;
                }

                MyProgressUtil.hideProgress();
                UndeterminedPhotosActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-zero puzzle number picks the puzzle editor whatever mClass says;
                        // the other editors are chosen by mode, with the local album editor as the
                        // fallback.
                        if (mPuzzleNumber != 0) {
                            Intent intent = new Intent(UndeterminedPhotosActivity.this, AlbumEditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", (Serializable) mImagelist);
                            bundle.putInt("puzzlenum", mPuzzleNumber);
                            bundle.putInt("themeId",themeId);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 0);
                        } else if (FunctionConstant.TemplatePrint.equals(mClass)) {
                            Intent intent = new Intent(UndeterminedPhotosActivity.this, TemplateAlbumEditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", (Serializable) mImagelist);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 0);
                        } else if (FunctionConstant.IdcardPrint.equals(mClass)){
                            Intent intent = new Intent(UndeterminedPhotosActivity.this, IDPhotoEditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", (Serializable) mImagelist);
                            // The ID-photo editor gets the same list under both "list" and
                            // "listUrl".
                            bundle.putSerializable("listUrl", (Serializable) mImagelist);
                            intent.putExtra("classType", mClass);

                            intent.putExtras(bundle);
                            startActivityForResult(intent, 0);
                        } else {
                            Intent intent = new Intent(UndeterminedPhotosActivity.this, LocalAlbumEditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", (Serializable) mImagelist);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 0);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Rewrites the originalData path of each entry in mImagelist to a compressed file and returns
     * false on an empty path, an image that fails to decode, or any exception. Results go to the
     * print file directory, or to its "cache" subfolder for compressToFile. Output files keep the
     * source file name, so two sources with the same name map to the same output path.
     */
    private boolean compressImages(boolean isPrint){
        try {
            int size = mImagelist.size();
            String cacheDir = AppFileManager.getInstance().getPrintFilePath(this) + "cache";
            String saveDir = AppFileManager.getInstance().getPrintFilePath(this);
            String outPath;
            String inPath;

            for (int i = 0; i < size; i ++){
                String originalData = mImagelist.get(i).getOriginalData();
                // An empty path stops the whole batch, not just that image; entries already
                // rewritten keep their new paths.
                if (StringUtil.isEmpty(mImagelist.get(i).getOriginalData())) {
                    return false;
                }
                if (isPrint) {
                    // For quick and normal prints each image is scaled to fit 1200x1800, passed
                    // through convertBeforePrint, and stored under its source file name in the
                    // print directory.
                    if (FunctionConstant.NormalPrint.equals(mClass) || FunctionConstant.QuickPrint.equals(mClass)) {
                        inPath = originalData;
                        Bitmap bitmap = new Compressor(this)
                                .setMaxHeight(1800)
                                .setMaxWidth(1200)
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(cacheDir)
                                .compressToBitmap(new File(inPath));
                        if (bitmap == null) {
                            return false;
                        }
                        Bitmap outBmp = CalcPositionUtil.convertBeforePrint(bitmap);
                        outPath = originalData.substring(originalData.lastIndexOf("/") + 1);
                        FileUtils.storeInSD(outBmp, saveDir, outPath);
                        mImagelist.get(i).setOriginalData(saveDir + outPath);
                    }else {
                        // Other modes keep paths that contain the app's package string as they
                        // are, and pick how to compress by file size.
                        if (originalData.contains("com.tallanor.fushi")) {
                            mImagelist.get(i).setOriginalData(originalData);
                        }else {
                            File file = new File(originalData);
                            // Below 2 MiB (2,097,152 bytes) the file is used as it is.
                            if (file.length() < 2L * 1024 * 1024) {
                                mImagelist.get(i).setOriginalData(originalData);
                            }else if (file.length() > 50 * 1024 * 1024){
                                inPath = originalData;
                                Bitmap bitmap = new Compressor(this)
                                        .setMaxHeight(1800)
                                        .setMaxWidth(1200)
                                        .setQuality(100)
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .setDestinationDirectoryPath(cacheDir)
                                        .compressToBitmap(new File(inPath));
                                if (bitmap == null) {
                                    return false;
                                }
                                outPath = saveDir + originalData.substring(originalData.lastIndexOf("/") + 1);
                                NativeUtil.compressBitmap(bitmap, outPath);
                                mImagelist.get(i).setOriginalData(outPath);
                            }else {
                                inPath = originalData;
                                File outFile = new Compressor(this)
                                        .setMaxHeight(1800)
                                        .setMaxWidth(1200)
                                        .setQuality(100)
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .setDestinationDirectoryPath(cacheDir)
                                        .compressToFile(file);
                                mImagelist.get(i).setOriginalData(outFile.getPath());
                            }
                        }
                    }
                } else {
                    // The edit path recompresses every image, whatever its size, to fit 1200x1800
                    // and writes it through NativeUtil under its source file name.
                    inPath = originalData;
                    Bitmap bitmap = new Compressor(this)
                            .setMaxHeight(1800)
                            .setMaxWidth(1200)
                            .setQuality(100)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(cacheDir)
                            .compressToBitmap(new File(inPath));
                    if (bitmap == null) {
                        return false;
                    }
                    outPath = saveDir + originalData.substring(originalData.lastIndexOf("/") + 1);
                    NativeUtil.compressBitmap(bitmap, outPath);
                    mImagelist.get(i).setOriginalData(outPath);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is posted to the UI thread because this method runs on a worker thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(UndeterminedPhotosActivity.this, UndeterminedPhotosActivity.this.getString(R.string.image_processing_failure));
                }
            });
            return false;
        }
    }

    /**
     * Print pipeline on a worker thread: compress for printing, apply meiji if the checkbox is
     * set, then open the next screen on the UI thread. Every ending hides the progress and enables
     * "next" again.
     */
    private void preJobToPrint(){
        MyProgressUtil.showProgress(UndeterminedPhotosActivity.this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!compressImages(true)){
                    UndeterminedPhotosActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(UndeterminedPhotosActivity.this, getResources().getString(R.string.image_processing_failure), Toast.LENGTH_SHORT).show();
                            MyProgressUtil.hideProgress();
                            binding.undeterminedPhotosTop.topNext.setEnabled(true);
                        }
                    });
                    return;
                }
                // The checkbox state is read when this step runs, not when "next" was tapped.
                if (binding.meiji.isChecked()) {
                    if (imageMeiji()) {
                        UndeterminedPhotosActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyProgressUtil.hideProgress();
                                binding.undeterminedPhotosTop.topNext.setEnabled(true);
                                gotoPrintActivity();
                            }
                        });
                    } else {
                        UndeterminedPhotosActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyProgressUtil.hideProgress();
                                binding.undeterminedPhotosTop.topNext.setEnabled(true);
                                Toast.makeText(UndeterminedPhotosActivity.this, UndeterminedPhotosActivity.this.getResources().getString(R.string.toast34), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }else {
                    UndeterminedPhotosActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyProgressUtil.hideProgress();
                            binding.undeterminedPhotosTop.topNext.setEnabled(true);
                            gotoPrintActivity();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Sends the prepared mImagelist to the next screen for the mode. ID and puzzle modes first
     * check their singletons: replace mode stores the first image and closes back to the waiting
     * layout screen. A singleton list with every photo selected is sent instead of mImagelist.
     */
    private void gotoPrintActivity(){
        Intent intent;
        Log.i("jia", mImagelist.toString() + ",mClass" + mClass);
        if (mClass.equals(FunctionConstant.IdcardPrint)) {
            // In replace mode only index 0 is used, so this path needs at least one prepared
            // image.
            if (SavePreviewStateSingleton.getInstance().getIsreplace()) {
                SavePreviewStateSingleton.getInstance().setBitmapurl(mImagelist.get(0).getOriginalData());
                SavePreviewStateSingleton.getInstance().setBitmapWidth(mImagelist.get(0).getWidth());
                SavePreviewStateSingleton.getInstance().setBitmapHeight(mImagelist.get(0).getHeight());
                ActivityStackManager.getInstance().finishToActivity(LayoutPreviewActivity.class, true);
            } else if (SavePreviewStateSingleton.getInstance().getImageList() != null && selectedlist.size() == mPhtotList.size()) {
                intent = new Intent(UndeterminedPhotosActivity.this, DocumentLayoutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", SavePreviewStateSingleton.getInstance().getImageList());
                intent.putExtra("classType", mClass);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            } else {
                intent = new Intent(UndeterminedPhotosActivity.this, DocumentLayoutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) mImagelist);
                intent.putExtra("classType", mClass);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (mClass.equals(FunctionConstant.TemplatePrint)) {
            intent = new Intent(UndeterminedPhotosActivity.this, StencilPrintingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) mImagelist);
            intent.putExtra("classType", mClass);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (mClass.equals(FunctionConstant.PuzzlePrint)) {
            if (SavePuzzlueStateSingleton.getInstance().getIsreplace()) {
                SavePuzzlueStateSingleton.getInstance().setBitmapurl(mImagelist.get(0).getOriginalData());
                SavePuzzlueStateSingleton.getInstance().setBitmapWidth(mImagelist.get(0).getWidth());
                SavePuzzlueStateSingleton.getInstance().setBitmapHeight(mImagelist.get(0).getHeight());
                ActivityStackManager.getInstance().finishToActivity(PuzzlueActivity.class, true);
            } else if (SavePuzzlueStateSingleton.getInstance().getImageList() != null && selectedlist.size() == mPhtotList.size()) {
                intent = new Intent(UndeterminedPhotosActivity.this, PuzzlueActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", SavePuzzlueStateSingleton.getInstance().getImageList());
                bundle.putSerializable("listUrl", SavePuzzlueStateSingleton.getInstance().getImageList());
                intent.putExtra("diff", "0");
                intent.putExtra("classType", mClass);
                intent.putExtra("puzzlenum", mPuzzleNumber);
                intent.putExtra("themeId",themeId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            } else {
                intent = new Intent(UndeterminedPhotosActivity.this, PuzzlueActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", (Serializable) mImagelist);
                bundle.putSerializable("listUrl", (Serializable) mImagelist);
                intent.putExtra("diff", "0");
                intent.putExtra("classType", mClass);
                intent.putExtra("puzzlenum", mPuzzleNumber);
                intent.putExtra("themeId",themeId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        } else if (FunctionConstant.NormalPrint.equals(mClass)) {
            intent = new Intent(UndeterminedPhotosActivity.this, PrintPreViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) mImagelist);
            bundle.putSerializable("integerlist", (Serializable) IntegerList);
            if (DateList != null) {
                bundle.putSerializable("datelist", (Serializable) DateList);
            }
            intent.putExtras(bundle);
            intent.putExtra("classType", mClass);
            intent.putExtra(SDAlbumDetail.print_type_key, print_type);
            startActivity(intent);
        }else {
            intent = new Intent(UndeterminedPhotosActivity.this, PrintPreViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) mImagelist);
            bundle.putSerializable("integerlist", (Serializable) IntegerList);
            if (DateList != null) {
                bundle.putSerializable("datelist", (Serializable) DateList);
            }
            intent.putExtras(bundle);
            intent.putExtra("classType", mClass);
            intent.putExtra(SDAlbumDetail.print_type_key, print_type);
            startActivity(intent);
        }
    }

    /**
     * Replaces each image's path with the output of ImagePrepress.meijiImage, in list order. The
     * first missing input or empty output stops the loop, and images already done keep their new
     * paths.
     */
    private boolean imageMeiji() {
        for (int i = 0; i < mImagelist.size(); i++) {
            String inPath = mImagelist.get(i).getOriginalData();
            if (inPath != null && !(inPath != null && inPath.equals(""))) {
                String outPath = ImagePrepress.meijiImage(UndeterminedPhotosActivity.this, inPath);
                if (outPath == null || (outPath != null && outPath.equals(""))) {
                    Log.e(TAG, outPath + ", meiji failed，file size=" + mImagelist.get(i).getWidth() + "x" + mImagelist.get(i).getHeight());
                    return false;
                }
                mImagelist.get(i).setOriginalData(outPath);
            } else {
                ToastUtil.showToast(UndeterminedPhotosActivity.this, getResources().getString(R.string.toast60));
                return false;
            }
        }
        return true;
    }

    /**
     * Sums IntegerList, not Intergerlist, so callers must rebuild IntegerList from selectedlist
     * first; an empty selection gives 0.
     */
    private int getCopies() {
        int sum = 0;
        for (int i = 0; i < IntegerList.size(); i++) {
            sum += IntegerList.get(i);
        }
        return sum;
    }

    /**
     * Clears the shared photo selections and releases both singletons unless they are in replace
     * mode, where the caller waiting on the replacement still needs their state.
     */
    public void mBackClick(View v) {
        LocalImageHelper.getInstance().getCheckedItems().clear();
        SDImageHelper.getInstance().getCheckedItems().clear();
        if (SavePuzzlueStateSingleton.getInstance().getIsreplace() == false) {
            SavePuzzlueStateSingleton.getInstance().release();
        }
        if (SavePreviewStateSingleton.getInstance().getIsreplace() == false) {
            SavePreviewStateSingleton.getInstance().release();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LocalImageHelper.getInstance().getCheckedItems().clear();
            SDImageHelper.getInstance().getCheckedItems().clear();
            if (SavePuzzlueStateSingleton.getInstance().getIsreplace() == false) {
                SavePuzzlueStateSingleton.getInstance().release();
            }
            if (SavePreviewStateSingleton.getInstance().getIsreplace() == false) {
                SavePreviewStateSingleton.getInstance().release();
            }
            finish();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Log.d("select-bing", "onActivityResult");
        switch (resultCode) {

            case RESULT_OK:
                if (data == null) {
                    return;
                }
                switch (requestCode) {
                    case 0:
                        mImagelist = (List<LocalFile>) data.getSerializableExtra("list");
                        // The loop runs to selectedlist.size(), so the returned list needs at
                        // least that many entries in the same order as the photos sent out.
                        int length = selectedlist.size();

                        // In puzzle and ID modes the edited image also replaces every singleton
                        // entry whose original path equals the photo being replaced. The match
                        // runs before mPhtotList is updated, while the old path can still be read.
                        if (mClass.equals(FunctionConstant.PuzzlePrint)) {
                            List<LocalFile> mImagelistTemp = SavePuzzlueStateSingleton.getInstance().getImageList();

                            for (int i = 0; i < length; i++) {
                                if (mImagelistTemp != null) {
                                    LocalFile imageList = mImagelist.get(i);
                                    LocalFile localFile = mPhtotList.get(selectedlist.get(i));

                                    for (int j = 0; j < mImagelistTemp.size(); j++) {
                                        if (mImagelistTemp.get(j).getOriginalData().equals(localFile.getOriginalData())) {
                                            mImagelistTemp.set(j, imageList);
                                        }
                                    }
                                }
                                mPhtotList.set(selectedlist.get(i), mImagelist.get(i));
                            }

                        } else if (mClass.equals(FunctionConstant.IdcardPrint)) {
                            List<LocalFile> mImagelistTemp = SavePreviewStateSingleton.getInstance().getImageList();

                            for (int i = 0; i < length; i++) {
                                if (mImagelistTemp != null) {
                                    LocalFile imageList = mImagelist.get(i);
                                    LocalFile localFile = mPhtotList.get(selectedlist.get(i));

                                    for (int j = 0; j < mImagelistTemp.size(); j++) {
                                        if (mImagelistTemp.get(j).getOriginalData().equals(localFile.getOriginalData())) {
                                            mImagelistTemp.set(j, imageList);
                                        }
                                    }
                                }
                                mPhtotList.set(selectedlist.get(i), mImagelist.get(i));
                            }
                        } else {
                            for (int i = 0; i < length; i++) {
                                mPhtotList.set(selectedlist.get(i), mImagelist.get(i));
                            }
                        }

                        photoAdapter.setData(mPhtotList);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by the adapter when a photo is ticked: adds that photo's count to the total, e.g.
     * total 2 plus a photo set to 3 gives 5, and ticks select-all once every photo is chosen.
     */
    public void addSelected(int position) {
        if (Intergerlist != null) {
            if (Intergerlist.size() > 0) {
                copies += Intergerlist.get(position);
                binding.printCopies.setText(String.valueOf(copies));
            }
        }
        selectedlist.add(position);
        if (Intergerlist.size() == selectedlist.size()) {
            binding.selectAll.setChecked(true);
        }
        resetAddandReduceButton();
    }

    /**
     * The Integer parameter makes selectedlist.remove(Object) remove the matching value, not the
     * element at that index. Intergerlist.get(position) unboxes it to read the photo's count,
     * which is subtracted from the total.
     */
    public void removeSelected(Integer position) {
        selectedlist.remove(position);
        binding.selectAll.setChecked(false);
        if (Intergerlist != null) {
            if (Intergerlist.size() > 0) {
                copies -= Intergerlist.get(position);
                binding.printCopies.setText(String.valueOf(copies));
            }
        }
        resetAddandReduceButton();
    }

    /**
     * Icon states follow the one-photo copy rules: at 20 add is grey, at 1 reduce is grey, at 0
     * both are grey, and with no selection or several photos both are grey.
     */
    private void resetAddandReduceButton(){
        if (selectedlist.size() == 1) {
            if (copies == 20) {
                binding.add.setImageResource(R.mipmap.edit_add_gray);
                binding.reduce.setImageResource(R.mipmap.reduce);
            } else if (copies == 1) {
                binding.add.setImageResource(R.mipmap.edit_add);
                binding.reduce.setImageResource(R.mipmap.reduce_gray);
            } else if (copies == 0) {
                binding.add.setImageResource(R.mipmap.edit_add_gray);
                binding.reduce.setImageResource(R.mipmap.reduce_gray);
            } else {
                binding.add.setImageResource(R.mipmap.edit_add);
                binding.reduce.setImageResource(R.mipmap.reduce);
            }
        } else {
            binding.add.setImageResource(R.mipmap.edit_add_gray);
            binding.reduce.setImageResource(R.mipmap.reduce_gray);
        }
    }

    /**
     * Lets the adapter check whether the photo at this mPhtotList index is currently selected.
     */
    public boolean isItemSelected(int value) {
        return selectedlist.contains(value);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only the full-size image callback does anything here; it drives the fetch loop that
     * getOriginalImage starts.
     */
    private class PrintCallBack implements ICommand.IAlbum {

        @Override
        public void onGetOriginalImageFinished(Job job) {
            Log.d(TAG, "get original image finished ");
            selectJob.get(0).setPhotoPath(job.getPhotoPath());
            selectJob.get(0).setThumbnailPath(job.getThumbnailPath());
            originalJob.add(job);
            selectJob.remove(job);

            if (selectJob.size() > 0) {
                phPrinterManager.getOriginalImage(selectJob.get(0));
            } else {
                originalJobToFile(originalJob);
                phPrinterManager.stopCommand();
                preJobToPrint();
            }
        }

        /**
         * The remaining printer callbacks are deliberately empty because this screen makes no
         * other requests.
         */
        @Override
        public void onGetAlbumInfoFinished(Job job) {

        }

        @Override
        public void onGetThumbnailFinished(Job job, boolean success) {

        }

        @Override
        public void onGetPrinterStatusFinished(ICommand.JobStatus jobStatus, int printCount, String appVersion) {

        }

        @Override
        public void onEjectPaperJamDone() {

        }

        @Override
        public void onCleanDone() {

        }

        @Override
        public void onErrorResponse(ICommand.Error error, String description) {

        }

        @Override
        public void onSendPhotoFinished(int status, ICommand.Error error) {

        }

        @Override
        public void onGetInfoResult(BasicCommand.InfoType infoType, String info) {

        }

        @Override
        public void onRecoveryFinished(Job job) {

        }

        @Override
        public void onShowWaitingDialog(boolean isShow) {

        }

        @Override
        public void onCheckSdCardPlugged(Job job, String filePath) {

        }

        @Override
        public void onGetAlbumIdListFinished(ArrayList<Job> arrayList) {

        }

        @Override
        public void onGetThumbnailIdListFinished(ArrayList<Job> arrayList) {

        }

        @Override
        public void onGetUnCleanNumber(int unCleanNumber) {

        }

        @Override
        public void onFetchImageRatio(float file) {

        }
    }

    /**
     * Starts fetching the full-size images for the SD-card jobs in selectJob. Jobs that already
     * hold a photo path at the front of the queue are moved to originalJob without a request.
     * Returns true in every path.
     */
    private boolean getOriginalImage() {
        // get original image
        MyProgressUtil.showProgress(UndeterminedPhotosActivity.this);
        mImagelist.clear();
        originalJob.clear();
        phPrinterManager.stopCommand();
        // Sets the shared resultOk flag that initPhoto's file-data and default branches read and
        // reset.
        LocalImageHelper.getInstance().setResultOk(true);
        // Skipping stops at the first job without a path, so jobs after it that already have one
        // still go through the printer request loop.
        while (selectJob.size() > 0 && selectJob.get(0).getPhotoPath() != null && !selectJob.get(0).getPhotoPath().equals("")) {
            originalJob.add(selectJob.get(0));
            selectJob.remove(0);
        }
        if (selectJob.size() > 0) {
            // The manager is restarted after the stopCommand above before the first request; later
            // requests come from the callback.
            phPrinterManager.restart();
            phPrinterManager.getOriginalImage(selectJob.get(0));
        } else {
            originalJobToFile(originalJob);
            phPrinterManager.stopCommand();
            preJobToPrint();
        }
        return true;
    }

    /**
     * Turns jobs with a non-empty photo path into LocalFile entries appended to mImagelist. Width
     * and height come from a bounds-only decode, which reads the header without loading pixels;
     * orientation is set to 0.
     */
    private void originalJobToFile(List<Job> job) {
        if (job == null) {
            return;
        }
        for (Job value : job) {
            if (value.getPhotoPath() != null && !(value.getPhotoPath() != null && value.getPhotoPath().equals(""))) {
                LocalFile localFile = new LocalFile();
                localFile.setOriginalData(value.getPhotoPath());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(value.getPhotoPath(), options);
                localFile.setWidth(options.outWidth);
                localFile.setHeight(options.outHeight);
                localFile.setOrientation(0);
                mImagelist.add(localFile);
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    /**
     * Chooses among three routes once "next" passes its checks: SD-card quick print with meiji
     * fetches full-size images first, SD-card quick print without meiji goes straight to the
     * preview with the jobs, and every other case copies the selected photos and runs the print
     * pipeline.
     */
    private void toNextPage(){
        mImagelist.clear();
        if (binding.meiji.isChecked()){
            // Records an analytics event keyed by the mode name when meiji is on; unlisted modes
            // report as quick print.
            SubmitMTAKVEvent(mClass.equals(FunctionConstant.NormalPrint) ? "normalprint" : mClass.equals(FunctionConstant.IdcardPrint) ? "identificationphotoprint"
                    : mClass.equals(FunctionConstant.TemplatePrint) ? "templateprint" : mClass.equals(FunctionConstant.PuzzlePrint) ? "puzzleprint" : "quickprint", "name", "富士修正");
        }

        if (binding.meiji.isChecked() && mClass.equals(FunctionConstant.QuickPrint)) {
            if (print_type != null && print_type.equals(SDAlbumDetail.print_type_value)) {  // SD卡
                selectJob.clear();
                for (Integer value : selectedlist) {
                    // selectedlist indices select jobs from jobList in selection order; this
                    // depends on jobList running parallel to mPhtotList.
                    selectJob.add(jobList.get(value));
                }
                getOriginalImage();
                return;
            }
        }

        Intent intent;
        if (!binding.meiji.isChecked() && mClass.equals(FunctionConstant.QuickPrint)) {
            if (print_type != null && print_type.equals(SDAlbumDetail.print_type_value)) {  // SD卡
                selectJob.clear();
                for (Integer value : selectedlist) {
                    selectJob.add(jobList.get(value));
                }
                mImagelist.clear();
                for (Integer value : selectedlist) {
                    LocalFile localfile = new LocalFile();
                    localfile.setDate(mPhtotList.get(value).getDate());
                    localfile.setOrientation(mPhtotList.get(value).getOrientation());
                    localfile.setOriginalData(mPhtotList.get(value).getOriginalData());
                    localfile.setHeight(mPhtotList.get(value).getHeight());
                    localfile.setWidth(mPhtotList.get(value).getWidth());
                    localfile.setAction(mPhtotList.get(value).getAction());
                    mImagelist.add(localfile);
                }

                // This route skips compression, so the button and progress are reset here before
                // the preview opens.
                binding.undeterminedPhotosTop.topNext.setEnabled(true);
                MyProgressUtil.hideProgress();
                intent = new Intent(UndeterminedPhotosActivity.this, PrintPreViewActivity.class);
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                // The selected jobs are passed as JSON under "joblist", the same form initPhoto
                // reads.
                String json_job = gson.toJson(selectJob);
                bundle.putSerializable("joblist", json_job);
                bundle.putSerializable("list", (Serializable) mImagelist);
                bundle.putSerializable("integerlist", (Serializable) IntegerList);
                if (DateList != null) {
                    bundle.putSerializable("datelist", (Serializable) DateList);
                }
                intent.putExtras(bundle);
                intent.putExtra("classType", mClass);
                intent.putExtra(SDAlbumDetail.print_type_key, print_type);
                startActivity(intent);
                return;
            }
        }

        // Field-by-field copies keep later path rewrites in compressImages and imageMeiji from
        // touching the entries in mPhtotList.
        for (Integer value : selectedlist) {
            LocalFile localfile = new LocalFile();
            localfile.setDate(mPhtotList.get(value).getDate());
            localfile.setOrientation(mPhtotList.get(value).getOrientation());
            localfile.setOriginalData(mPhtotList.get(value).getOriginalData());
            localfile.setHeight(mPhtotList.get(value).getHeight());
            localfile.setWidth(mPhtotList.get(value).getWidth());
            localfile.setAction(mPhtotList.get(value).getAction());
            mImagelist.add(localfile);
        }
        preJobToPrint();
    }

    /**
     * Saves the new checkbox state into the current mode's stored switch on every toggle.
     */
    private class MeijiOnChangedListen implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setI2Button(mClass, isChecked);
        }
    }
}
