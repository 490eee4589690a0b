/*
 * Shows the photos of one date, passed in as the serializable datefilelist extra, through
 * SameTimePhotoAdapter. addSelected and removeSelected keep the chosen positions in order, and
 * each change rebuilds the chosen LocalFile list and the parallel date list. The Next button sends
 * the selection and the print options to UndeterminedPhotosActivity and sets the shared
 * LocalImageHelper result flag to true. That flag is reset to false when the page opens.
 * selectFileList is static, so its current contents are reachable without an instance until
 * initView resets it.
 */
package com.tallanor.fushi.ui.albumtime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityFileListDetailsBinding;
import com.tallanor.fushi.ui.adapter.SameTimePhotoAdapter;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Mobile photo album details page
 */
public class FileListDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ActivityFileListDetailsBinding binding;
    private SameTimePhotoAdapter mAdapter;
    private List<LocalFile> list;
    /**
     * Dates of the chosen photos, kept in the same order as selectFileList.
     */
    private List<String> DateList;
    /**
     * Static and replaced by a new list on every selection change, so a holder of an older
     * reference does not see later changes.
     */
    public static List<LocalFile> selectFileList;
    private List<String> mList;
    private String mClass;
    private int mPuzzlenumber;
    private int themeId;
    private Boolean isreplace=false;
    /**
     * Positions in list, in the order the user picked them.
     */
    private  List<Integer> selectedlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_file_list_details);
        //Read the print type and options passed in by the caller
        mClass = getIntent().getStringExtra("classType");
        mPuzzlenumber = getIntent().getIntExtra("puzzlenum",0);
        themeId = getIntent().getIntExtra("themeId",0);
        isreplace = getIntent().getBooleanExtra("isreplace",false);
        initTitle();
        initView();
    }

    private void initTitle(){
        binding.fileListDetailsTop.topTitle.setText(R.string.mobile_album);
        binding.fileListDetailsTop.topNext.setVisibility(View.VISIBLE);
        binding.fileListDetailsTop.topNext.setOnClickListener(this);
    }

    private void initView(){
        list = new ArrayList<LocalFile>();
        selectedlist = new ArrayList<Integer>();
        // Reset on each open so an earlier visit's static selection is not reused.
        selectFileList = new ArrayList<LocalFile>();
        DateList = new ArrayList<String>();
        // Unchecked cast of the extra; the adapter and every stored position index into this list.
        list = (List<LocalFile>) getIntent().getSerializableExtra("datefilelist");
        mAdapter = new SameTimePhotoAdapter(this,list,mClass);
        mAdapter.setPuzzleNum(mPuzzlenumber);
        binding.fileListDetails.setAdapter(mAdapter);
        // Cleared on open and set true only when Next leaves with at least one photo.
        LocalImageHelper.getInstance().setResultOk(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_next:
                // An empty selection only shows a toast and keeps the user on the page.
                if(selectFileList.size()==0){
                    ToastUtil.showToast(this,getResources().getString(R.string.toast8));
                }else {
                    LocalImageHelper.getInstance().setResultOk(true);
                    Intent intent = new Intent(this, UndeterminedPhotosActivity.class);
                    intent.putExtra("classType", mClass);
                    intent.putExtra("imageType","fileData");
                    // Only puzzle prints also carry the piece count and theme.
                    if(mClass.equals(FunctionConstant.PuzzlePrint)){
                        intent.putExtra("puzzlenum", mPuzzlenumber);
                        intent.putExtra("themeId", themeId);
                    }
                    intent.putExtra("list", (Serializable) selectFileList);
                    intent.putStringArrayListExtra("date",(ArrayList<String>) DateList);
                    // ID card and puzzle prints start the next page normally. Other types use
                    // CLEAR_TOP, which closes any activities above an existing
                    // UndeterminedPhotosActivity in the task.
                    if(!mClass.equals(FunctionConstant.IdcardPrint)&&!mClass.equals(FunctionConstant.PuzzlePrint)){
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    intent.putExtra("isreplace",isreplace);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    public void mBackClick(View view){
        finish();
    }

    /**
     * Add the picture to the print list
     *
     * @param position
     */
    public void addSelected(int position) {
        // ID card printing keeps a single choice: picking position 4 after 2 leaves only [4].
        if(mClass.equals(FunctionConstant.IdcardPrint)){
            selectedlist.clear();
        }
        selectedlist.add(position);
        SyncPictureSelection();
    }
    /**
     * Remove the picture from the print list
     *
     * @param temp
     */

    public void removeSelected(Integer temp) {
        // Because temp is an Integer, List.remove(Object) drops the first element equal to that
        // position rather than removing by index; for example, [5, 2] with temp 2 becomes [5].
        selectedlist.remove(temp);   //Cancel print currently selected photos
        SyncPictureSelection();
    }

    public void SyncPictureSelection() {
        // selectFileList and DateList are rebuilt from the positions in selection order.
        selectFileList = new ArrayList<LocalFile>();
        DateList = new ArrayList<String>();
        // Example: selectedlist [3, 0] gives selectFileList [list[3], list[0]] and DateList with
        // those two photos' dates in the same order.
        for (int i = 0; i < selectedlist.size(); i++) {
            selectFileList.add(list.get(selectedlist.get(i)));
            DateList.add(list.get(selectedlist.get(i)).getDate());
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
}
