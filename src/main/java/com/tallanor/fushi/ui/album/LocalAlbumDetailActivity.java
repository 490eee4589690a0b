/*
 * Shows the images of one album folder in a grid and lets the user select some before moving on to
 * UndeterminedPhotosActivity. The folder arrives as a Serializable AlbumFolder extra. initView
 * clears the helper's checked list and asks LocalImageHelper to load that folder. The PhotoMessage
 * event from EventBus then triggers refreshImageData, which fills the adapter with files sorted by
 * date. The selection lives in the helper's checked list, which the next button reads and back
 * navigation clears.
 */
package com.tallanor.fushi.ui.album;

import android.annotation.SuppressLint;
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

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.contans.PhotoMessage;
import com.tallanor.fushi.ui.adapter.AlbumDetailAdapter;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalAlbumDetailActivity extends CheckedItemsActivity implements View.OnClickListener {

    private GridView gridView;
    private List<LocalFile> folderDatas;
    private AlbumDetailAdapter detailAdapter;
    private int pageSize = 50;
    private int currentPage = 0;
    private int scrolledX = 0;
    private int scrolledY = 0;
    private LinearLayout mProgress;
    private ImageView mProgressBar;
    /**
     * The same list object the helper returns from getCheckedItems, so clearing it here clears the
     * helper's selection.
     */
    private List<LocalFile> checkedItems;
    private String mClasss;
    private int mPuzzlenumber;
    private int themeId;
    private AlbumFolder albumFolder;
    private String folder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_album_detail);
        //注册事件
        EventBus.getDefault().register(this);
        //获取传递过来的参数，
        mClasss = getIntent().getStringExtra("classType");
        // Without the folder extra the screen closes before any view is set up; onDestroy still
        // unregisters from EventBus.
        Object serializableExtra = getIntent().getSerializableExtra("local_folder_name");
        if (serializableExtra == null) {
            this.finish();
            return;
        }
        albumFolder = (AlbumFolder) serializableExtra;
        /** 文件夹 */
        folder = albumFolder.getFolderName();
        mPuzzlenumber = getIntent().getIntExtra("puzzlenum", 0);
        themeId = getIntent().getIntExtra("themeId", 0);

        // The no-argument getInstance can return null, so the screen closes before initView uses
        // the helper.
        if (LocalImageHelper.getInstance() == null) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        // 初始化控件
        findViewById(R.id.top_next).setVisibility(View.VISIBLE);
        findViewById(R.id.top_next).setOnClickListener(this);
        findViewById(R.id.top_left).setOnClickListener(this::mBackClick);
        gridView = (GridView) findViewById(R.id.album_detail_gridview);
        mProgress = (LinearLayout) findViewById(R.id.pic_progress);
        mProgress.setVisibility(View.VISIBLE);
        // The rotating loading image runs until a PhotoMessage hides its container.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        mProgressBar = (ImageView) findViewById(R.id.progress_bar);
        mProgressBar.startAnimation(anim);

        folderDatas = new ArrayList<>();
        // 设置适配器
        detailAdapter = new AlbumDetailAdapter(this, folderDatas);
        detailAdapter.setmDiff(mClasss);
        detailAdapter.setPuzzleNum(mPuzzlenumber);
        gridView.setAdapter(detailAdapter);

        // Selection starts empty each time the screen opens, so choices from earlier visits do not
        // carry over.
        checkedItems = LocalImageHelper.getInstance().getCheckedItems();
        // 实例化时，清空已有的数据
        checkedItems.clear();

        // 获取图片数据
        LocalImageHelper.getInstance().initAlbumImage(albumFolder);
    }

    /**
     * 回调方法。文件夹中的图片加载完，刷新图片显示区域
     * @param photoMessage
     */
    public void onEventMainThread(PhotoMessage photoMessage) {
        Log.i("bing","LocalAlbumDetailActivity onEventMainThread: " + photoMessage.toString());
        switch (photoMessage) {
            // SUCCESS falls through to CLOSE, so both hide the progress view and redraw the grid.
            case SUCCESS:   // 加载成功，进入case CLOSE
            case CLOSE:
                mProgress.setVisibility(View.GONE);
                // 刷新图片显示
                refreshImageData();
                break;
            default: break;
        }
    }

    /**
     * 刷新图片显示
     *  从LocalImageHelper中拿到图片数据，给用于显示用的folderDatas赋值。
     *  没有bucketId时取全部图片，否则取该文件夹的图片
     */
    private void refreshImageData() {
        // A null bucketId means every scanned image is shown; otherwise images are looked up by
        // the folder's name, and a null result leaves the grid empty.
        if(albumFolder.getBucketId()==null){
            folderDatas = new ArrayList<>();
            folderDatas.addAll( LocalImageHelper.getInstance().getLocalFileList());
        }else {
            folderDatas = new ArrayList<>();
            List<LocalFile> folder = LocalImageHelper.getInstance().getFolder(this.folder);
            if (folder != null  ) {
                folderDatas.addAll( folder);
            }
        }
        // 按时间排序
        try {
            // If the comparator throws, the exception is logged and the list is shown in its
            // unsorted order.
            Collections.sort(folderDatas, new LocalImageHelper.LocalFileDateCompartor());
        } catch (Exception e) {
            Log.d("refreshImageData", "Collections.sort exception:" + e.getMessage());
        }

        // Each refresh resets resultOk to false; only the next button sets it to true.
        LocalImageHelper.getInstance().setResultOk(false);
        if (folderDatas != null) {
            detailAdapter.setData(folderDatas);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_next:
                // resultOk is set before the empty check, so it stays true even when the toast
                // stops navigation.
                LocalImageHelper.getInstance().setResultOk(true);
                if (LocalImageHelper.getInstance().getCheckedItems().size() ==0){
                    ToastUtil.showToast(this, getResources().getString(R.string.toast8));
                    return;
                }

                Intent intent = new Intent(LocalAlbumDetailActivity.this, UndeterminedPhotosActivity.class);
                intent.putExtra("classType", mClasss);  //照片的打印类型
                // Puzzle mode also forwards the piece count and theme. CLEAR_TOP is added for
                // every mode except IdcardPrint and PuzzlePrint.
                if ((mClasss.equals(FunctionConstant.PuzzlePrint))) {
                    intent.putExtra("puzzlenum", mPuzzlenumber);
                    intent.putExtra("themeId", themeId);
                }
                if (!mClasss.equals(FunctionConstant.IdcardPrint) && !(mClasss.equals(FunctionConstant.PuzzlePrint))) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  //清除栈中位于目标界面之上的界面
                }
                startActivity(intent);
                finish();

                break;
            default: break;
        }
    }

    public void mBackClick(View view) {
        // Clears the selection through both references before closing, so nothing stays selected
        // in the helper.
        if (checkedItems != null) {
            checkedItems.clear();
        }
        LocalImageHelper.getInstance().getCheckedItems().clear();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key clears the selection the same way as the top-left button.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkedItems != null) {
                checkedItems.clear();
            }
            LocalImageHelper.getInstance().getCheckedItems().clear();
            finish();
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
     * Exposes the helper's checked list.
     */
    public List<LocalFile> getCheckedItems() {

        return checkedItems;
    }
}
