/*
 * Shows the images of one album folder in a grid and lets the user pick some before moving on to
 * UndeterminedPhotosActivity. Loading is started through LocalImageHelper.initAlbumImage, and the
 * helper reports back with PhotoMessage events over EventBus; each SUCCESS or CLOSE rebuilds the
 * grid from the helper's data. Selections live in the helper's checked-items list, which is
 * cleared when the screen opens and again when the user goes back. The Next button reads that list
 * to decide whether to continue.
 */
package com.tallanor.fushi.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.contans.PhotoMessage;
import com.tallanor.fushi.ui.adapter.AlbumDetailAdapter;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LocalAlbumDetail extends CheckedItemsActivity implements View.OnClickListener {
    private AlbumDetailAdapter detailAdapter;
    private int pageSize = 50;
    private int currentPage = 0;
    private List<LocalFile> folderDatas;
    //选中项目
    private List<LocalFile> checkedItems;
    private int scrolledX;
    private int scrolledY;
    private LinearLayout mProgress;
    private ImageView mProgressBar;
    private GridView gridView;
    private String folder;
    private String mClasss;
    private int mPuzzlenumber;
    private AlbumFolder albumFolder;
    private int themeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_album_detail);
        EventBus.getDefault().register(this);
        mClasss = getIntent().getStringExtra("classType");
        scrolledX = 0;
        scrolledY = 0;
        // The folder chosen in LocalAlbum arrives as a Serializable extra; without it the screen
        // closes at once, before initView runs.
        albumFolder = (AlbumFolder) getIntent().getSerializableExtra("local_folder_name");
        if(albumFolder == null){
            finish();
            return;
        }
        folder = albumFolder.getFolderName();
        mPuzzlenumber = getIntent().getIntExtra("puzzlenum", 0);
        themeId =getIntent().getIntExtra("themeId",0);
        // The screen also closes when the helper singleton has not been created.
        if (LocalImageHelper.getInstance() == null) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        TextView topNext = findViewById(R.id.top_next);
        topNext.setVisibility(View.VISIBLE);
        topNext.setOnClickListener(this);
        gridView = findViewById(R.id.album_detail_gridview);
        mProgress = findViewById(R.id.pic_progress);
        mProgress.setVisibility(View.VISIBLE);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        mProgressBar = findViewById(R.id.progress_bar);
        mProgressBar.startAnimation(operatingAnim);
        folderDatas = new ArrayList<>();
        detailAdapter = new AlbumDetailAdapter(this, folderDatas);
        detailAdapter.setmDiff(mClasss);
        detailAdapter.setPuzzleNum(mPuzzlenumber);
        gridView.setAdapter(detailAdapter);
        // Keeps the helper's checked-items list and empties it, so each visit starts with nothing
        // selected.
        checkedItems = LocalImageHelper.getInstance().getCheckedItems();
        checkedItems.clear();

        // Starts loading this folder's images; the grid stays empty behind the spinner until the
        // first event arrives.
        LocalImageHelper.getInstance().initAlbumImage(albumFolder);
    }

    /**
     * EventBus calls this on the main thread; SUCCESS and CLOSE both hide the spinner and reload
     * the grid, so the grid is refreshed each time either one arrives.
     */
    public void onEventMainThread(PhotoMessage photoMessage) {
        Log.i("bing", "LocalAlbumDetail onEventMainThread: " + photoMessage.toString());
        switch (photoMessage) {
            case SUCCESS:
            case CLOSE:
                mProgress.setVisibility(View.GONE);
                refreshImageData();
                break;
        }
    }

    /**
     * A folder with no bucket id shows the helper's full local file list, and any other folder is
     * looked up by its name. Each call builds a fresh list and hands it to the adapter.
     */
    private void refreshImageData() {
        if (albumFolder.getBucketId() == null) {
            folderDatas = new ArrayList<>();
            folderDatas.addAll(LocalImageHelper.getInstance().getLocalFileList());
        } else {
            folderDatas = new ArrayList<>();
            folderDatas.addAll(LocalImageHelper.getInstance().getFolder(folder));
        }
        // Clears the result flag after each reload; only the Next button sets it back to true.
        LocalImageHelper.getInstance().setResultOk(false);
        if (folderDatas != null) {
            detailAdapter.setData(folderDatas);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_next:
                // The flag is set before the empty check, so it stays true even when the toast is
                // shown.
                LocalImageHelper.getInstance().setResultOk(true);
                //列表为空
                if (LocalImageHelper.getInstance().getCheckedItems().size() == 0) {
                    ToastUtil.showToast(this,
                            getResources().getString(R.string.toast8));
                } else {
                    Intent intent = new Intent(this, UndeterminedPhotosActivity.class);
                    intent.putExtra("classType", mClasss);
                    // Puzzle count and theme id are forwarded only in puzzle mode.
                    if (mClasss.equals(FunctionConstant.PuzzlePrint)) {
                        intent.putExtra("puzzlenum", mPuzzlenumber);
                        intent.putExtra("themeId",themeId);
                    }
                    // For modes other than ID card and puzzle, an UndeterminedPhotosActivity
                    // already in the task is brought forward instead of a new one being stacked.
                    if (!mClasss.equals(FunctionConstant.IdcardPrint)
                            && !mClasss.equals(FunctionConstant.PuzzlePrint)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 清除目标之上的所有activity
                    }
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Back from the title bar clears both the list kept here and the helper's current checked list
     * before closing, so no selection carries over.
     */
    public void mBackClick(View view) {
        if (checkedItems != null) {
            checkedItems.clear();
        }
        LocalImageHelper.getInstance().getCheckedItems().clear();
        finish();
    }

    /**
     * Hardware back does the same clearing and closes the screen; returning false reports the key
     * as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (checkedItems != null) {
                    checkedItems.clear();
                }
                LocalImageHelper.getInstance().getCheckedItems().clear();
                finish();
            }
        }
        return false;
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
     * Returns the checked-items list taken from the helper in initView; it is null until initView
     * has run.
     */
    public List<LocalFile> getCheckedItems() {
        return checkedItems;
    }


}
