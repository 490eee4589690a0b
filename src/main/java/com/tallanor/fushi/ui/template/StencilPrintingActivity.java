/*
 * Lets the user place each selected photo under a frame image taken from the app's assets, line it
 * up by touch, and bake the pair into one fixed-size print bitmap. onCreate reads the LocalFile
 * list and class type from the intent and sizes BitmapSingleton to one slot per photo. onResume
 * posts to handler, which runs initPhoto for location_position. initPhoto either loads the photo
 * file through LoadImageTask or shows the composed bitmap already stored in that slot. Save runs
 * StickerTask, which writes its result into the slot and calls initPhoto again; the next button
 * opens StencilPreViewActivity only after the store's null checks pass and no unsaved edit is
 * pending.
 */
package com.tallanor.fushi.ui.template;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.databinding.ActivityStencilPrintingBinding;
import com.tallanor.fushi.ui.adapter.StencilPrintingAdapter;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.utils.ImageUtils;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.tallanor.fushi.widget.MyImageView;
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

public class StencilPrintingActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "模板打印";

    ActivityStencilPrintingBinding binding;

    StencilPrintingAdapter stencilAdapter;

    /**
     * Static photo bitmap shown in the sticker panel. LoadImageTask sets it, StickerTask draws it
     * and then replaces it with the composed result, and onDestroy recycles it.
     */
    public static Bitmap mBitmap;
    /**
     * Frame image decoded from assets by mStickerItem. Its width against its height decides the
     * orientation of the output canvas in StickerTask.
     */
    private Bitmap mBitmap2;

    private List<LocalFile> mBitmapList; // 已选择要打印的
    /**
     * mImageList holds full asset paths under "template" and feeds the adapter. mImageList2 holds
     * only the extension-stripped names under "template2", so it serves as a lookup of which
     * frames have a second orientation.
     */
    private List<String> mImageList;
    private List<String> mImageList2;



    /**
     * Clones of the intent items, indexed by location_position in initPhoto.
     */
    private List<LocalFile> mBitmapResultList;
    private StickerTask mSaveTask;


    private LoadImageTask mLoadImageTask;
    private LoadImageTasks mLoadImageTasks;

    /**
     * Set to true when the panel is touched while a frame is visible, so it marks edits that have
     * not been saved yet. While true it blocks paging and the next button, and save and cancel set
     * it back to false.
     */
    public boolean isBeenSaved = false;
    /**
     * Index of the current photo, shared by the item lists and the BitmapSingleton slots. It wraps
     * around at both ends.
     */
    protected int location_position = 0;
    private String mClass;
    /**
     * Asset path of the current frame. The switch button rewrites its folder part to flip
     * orientation.
     */
    private String mTemplate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stencil_printing);


        mClass = getIntent().getStringExtra("classType");
        mBitmapList = (List<LocalFile>) getIntent().getSerializableExtra("list");
        // A missing or empty list ends the activity with a toast. The return keeps initView and
        // the slot sizing from running with nothing to show.
        if(mBitmapList==null){
            ToastUtil.showToast(this,getString(R.string.toast60));
            finish();
            return;
        }
        if(mBitmapList.size()==0){
            ToastUtil.showToast(this,getString(R.string.toast60));
            finish();
            return;
        }
        // Keeps its own cloned items for initPhoto, separate from mBitmapList, which the cancel
        // branch still reads.
        mBitmapResultList = new ArrayList<>();
        for (LocalFile file : mBitmapList) {
            mBitmapResultList.add((LocalFile)file.clone());
        }

        // One store slot per photo, sized before initView and before onResume can call initPhoto.
        BitmapSingleton.getInstance().setBitmapList(mBitmapList.size());

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Progress is shown first. initPhoto runs later from handler, after the resume has
        // finished.
        MyProgressUtil.showProgress(this);
        handler.sendEmptyMessage(0);
    }

    /**
     * A null item or an empty original path stops with a toast. An empty slot starts a load from
     * disk. A filled slot shows the saved composition with the frame and the switch button hidden,
     * so it cannot be edited again until cancel.
     */
    private void initPhoto() {
        if(mBitmapResultList.get(location_position)==null){
            ToastUtil.showToast(this,getResources().getString(R.string.toast60));
            return;
        }
        if(StringUtil.isEmpty(mBitmapResultList.get(location_position).getOriginalData())) {
            ToastUtil.showToast(this,getResources().getString(R.string.toast60));
            return;
        }
        if (BitmapSingleton.getInstance().isSpecifiedItemNull(location_position)) {
            mLoadImageTask = new LoadImageTask(mBitmapResultList.get(location_position));
            mLoadImageTask.execute();
        } else {
            // The panel now holds a saved result, so no edit is pending.
            isBeenSaved = false;
            mBitmap = BitmapSingleton.getInstance().getBitmapList().get(location_position);
            binding.stencilStickerPanel.addBitImage(mBitmap);
            binding.stencilCustomVp.setVisibility(View.INVISIBLE);
            binding.editSwitchText.setVisibility(View.INVISIBLE);
        }
        MyProgressUtil.hideProgress();
    }

    private void initView() {

        binding.stencilPrintingTop.topTitle.setText(R.string.stencil_printing);
        binding.stencilPrintingTop.topNext.setVisibility(View.VISIBLE);
        binding.stencilPrintingTop.topNext.setOnClickListener(this);

        binding.editImageLeft.setOnClickListener(this);
        binding.editImageRight.setOnClickListener(this);
        binding.editSaveText.setOnClickListener(this);
        binding.editCancelText.setOnClickListener(this);
        binding.editSwitchText.setOnClickListener(this);
        // With a single photo there is nowhere to page to, so both arrows are hidden.
        if (mBitmapList.size() == 1) {
            binding.editImageLeft.setVisibility(View.INVISIBLE);
            binding.editImageRight.setVisibility(View.INVISIBLE);
        }
        binding.stencilStickerPanel.init();
        binding.stencilStickerPanel.setOnActionListener(new MyImageView.OnActionListener() {
            @Override
            public void onAction() {
                // Touches only count as edits while a frame is laid over the photo. Touches on a
                // saved composition, where the frame is hidden, leave the flag alone.
                if(binding.stencilCustomVp.getVisibility() == View.VISIBLE) {
                    isBeenSaved = true;
                    Log.d("jia","OnActionListener isBeenSaved: " + isBeenSaved);
                }
            }
        });

        // Starts out GONE. The mStickerItem call at the end of initView makes it visible again
        // with the first frame.
        binding.stencilCustomVp.setVisibility(View.GONE);

        mImageList = new ArrayList<>();
        mImageList2 = new ArrayList<>();
        try {
            String[] imageNames = getAssets().list("template");
            for (String imageName : imageNames) {
                mImageList.add("template" + File.separator + imageName);
            }
            String[] imageNames2 = getAssets().list("template2");
            for (String imageName : imageNames2) {
                // Cuts each name at its first dot, for example "frame01.png" becomes "frame01", so
                // the names can be matched against the base names that mStickerItem extracts.
                String substring = imageName.substring(0, imageName.indexOf("."));
                mImageList2.add(substring);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        stencilAdapter = new StencilPrintingAdapter(this, mImageList);
        binding.stencilPrintingList.setHasFixedSize(true);
        // One span with horizontal orientation gives a single scrolling row of frame thumbnails.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        binding.stencilPrintingList.setLayoutManager(manager);
        binding.stencilPrintingList.setAdapter(stencilAdapter);

        // Preselects the first frame. This needs at least one file under the "template" assets
        // folder.
        mStickerItem(mImageList.get(0));
    }

    public void setIsBeenSaved(boolean isBeenSaved) {
        this.isBeenSaved = isBeenSaved;
        Log.d("jia", "setIsBeenSaved isBeenSaved: " + isBeenSaved);
    }

    /**
     * Selects a frame by asset path, decodes it, and fits it to the overlay view. When called on
     * the main thread, runOnUiThread runs the block at once.
     */
    public void mStickerItem(String path){
        mTemplate = path;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBitmap2 = getImageFromAssetsFile(path);
                binding.stencilCustomVp.setImageBitmap(mBitmap2);
                binding.stencilCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                binding.stencilCustomVp.setVisibility(View.VISIBLE);
                // Takes the text between the first slash and the first dot. Both "template/a.png"
                // and "template2/a.png" give "a", so both orientations share one base name.
                String substring = path.substring(path.indexOf("/") + 1, path.indexOf("."));

                // "template2" is tested first because any "template2" path also contains
                // "template".
                if (path.contains("template2")){
                    SubmitMTAKVEvent("templateprint_template","name",substring+"_竖");
                } else if (path.contains("template")) {
                    SubmitMTAKVEvent("templateprint_template","name",substring);
                }

                // 判断该模板是否有竖版，若有，则展示翻转按钮
                if (mImageList2.contains(substring)) {
                    binding.editSwitchText.setVisibility(View.VISIBLE);
                } else {
                    binding.editSwitchText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Returns null when the asset cannot be opened or decoded. Callers pass the result straight to
     * the overlay view.
     */
    public Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_next:
                // The checks run in order: the current slot must hold a saved result; with several
                // photos no slot may be empty; no edit may be pending. The last isExistNull check
                // then decides between the toast and opening the preview.
                if(BitmapSingleton.getInstance().isSpecifiedItemNull(location_position)) {
                    ToastUtil.showToast(this,getResources().getString(R.string.photo_save_please));
                    return;
                }
                if (mBitmapList.size() > 1 && BitmapSingleton.getInstance().isExistNull()) {
                    ToastUtil.showToast(this,getString(R.string.photo_save_all_please));
                    return;
                }
                if (isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                    return;
                }
                if (BitmapSingleton.getInstance().isExistNull()) {
                    ToastUtil.showToast(this,getResources().getString(R.string.photo_save_please));
                }else{
                    Intent intent = new Intent(this, StencilPreViewActivity.class);
                    intent.putExtra("classType", mClass);
                    startActivity(intent);
                }

                break;
            case R.id.edit_image_left:
                // Taps are ignored while a load or save shows progress, so location_position
                // cannot change under a running task.
                if(MyProgressUtil.isShowing()){
                    return;
                }
                // Paging is refused while edits are pending or while the current slot is still
                // empty, so each photo must be saved before moving on.
                if (isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                } else if(BitmapSingleton.getInstance().isSpecifiedItemNull(location_position)){
                    ToastUtil.showToast(this,getResources().getString(R.string.photo_save_please));
                } else {
                    // Wraps around. With 3 photos, left from index 0 goes to index 2.
                    if (location_position == 0) {
                        location_position = mBitmapList.size()-1;
                    } else {
                        location_position--;
                    }
                    initPhoto();
                }
                break;
            case R.id.edit_image_right:
                if(MyProgressUtil.isShowing()){
                    return;
                }
                if (isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_save_please));
                } else if(BitmapSingleton.getInstance().isSpecifiedItemNull(location_position)){
                    ToastUtil.showToast(this,getResources().getString(R.string.photo_save_please));
                } else {
                    // Wraps around. With 3 photos, right from index 2 goes to index 0.
                    if (location_position == mBitmapList.size() - 1) {
                        location_position = 0;
                    } else {
                        location_position++;
                    }
                    initPhoto();
                }
                break;
            case R.id.edit_cancel_text:
                // Cancel only applies when there are pending edits. It clears the flag, then
                // either reloads the original photo with the frame shown (empty slot) or shows the
                // stored result again with the frame hidden.
                if (!isBeenSaved) {
                    ToastUtil.showToast(this, getString(R.string.photo_edit_please));
                    return;
                }
                setIsBeenSaved(false);
                if (BitmapSingleton.getInstance().isSpecifiedItemNull(location_position)) {
                    mLoadImageTask = new LoadImageTask(mBitmapList.get(location_position));
                    mLoadImageTask.execute();
                    binding.stencilCustomVp.setVisibility(View.VISIBLE);
                } else {
                    mLoadImageTasks = new LoadImageTasks(BitmapSingleton.getInstance().getBitmap(location_position));
                    mLoadImageTasks.execute();
                    binding.stencilCustomVp.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.edit_save_text:
                if(MyProgressUtil.isShowing()){
                    return;
                }
                // Saving needs a visible frame. While a saved composition is shown the frame is
                // hidden, so saving is refused until cancel brings it back.
                if (binding.stencilCustomVp.getVisibility() != View.VISIBLE) {
                    ToastUtil.showToast(this, getString(R.string.photo_select_template_please));
                    return;
                }
                MyProgressUtil.showProgress(this);
                applyStickers();
                break;
            case R.id.edit_switch_text:
                // Swaps the folder name to load the other orientation. For example,
                // "template2/a.png" becomes "template/a.png", and the reverse. The "template2"
                // branch must come first because that path also contains "template".
                if (mTemplate.contains("template2")) {
                    mStickerItem(mTemplate.replace("template2","template"));
                } else if (mTemplate.contains("template")) {
                    mStickerItem(mTemplate.replace("template","template2"));
                }
                break;
        }
    }

    /**
     * Releases the shared bitmap store and clears the cloned items before finishing, so the next
     * time this screen opens it starts with empty slots.
     */
    public void mBackClick(View view) {
        BitmapSingleton.getInstance().release();
        mBitmapResultList.clear();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same cleanup as mBackClick.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            BitmapSingleton.getInstance().release();
            mBitmapResultList.clear();
            finish();
        }
        return false;
    }

    /**
     * A running save task is cancelled before a new one starts, so only the latest task reaches
     * onPostExecute.
     */
    public void applyStickers() {
        if (mSaveTask != null) {
            mSaveTask.cancel(true);
        }
        mSaveTask = new StickerTask();
        mSaveTask.execute(mBitmap);
    }

    private class StickerTask extends AsyncTask<Bitmap, Void, Bitmap> {
        /**
         * Both matrices are read in the constructor on the main thread, so the task uses the view
         * state as it was when save was tapped.
         */
        private Matrix touchMatrix;
        private Matrix stickerItemMatrx;

        public StickerTask() {
            touchMatrix = binding.stencilCustomVp.getImageViewMatrix();
            stickerItemMatrx = binding.stencilStickerPanel.getImageMatrix();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!isFinishing()) {
                MyProgressUtil.showProgress(StencilPrintingActivity.this);
            }
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            try {
                Bitmap bitmap = null;

                Boolean isRotate = false;

                // A landscape frame gives a 1800x1200 canvas. A portrait or square frame gives
                // 1200x1800.
                if (mBitmap2.getWidth() > mBitmap2.getHeight()) {
                    isRotate = true;
                } else {
                    isRotate = false;
                }
                if (isRotate) {
                    bitmap = Bitmap.createBitmap(1800, 1200, Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = Bitmap.createBitmap(1200, 1800, Bitmap.Config.ARGB_8888);
                }


                Canvas canvas = new Canvas(bitmap);
                // The white fill shows through wherever neither the photo nor the frame covers the
                // canvas.
                canvas.drawColor(Color.WHITE);

                float[] f = new float[9];
                touchMatrix.getValues(f);

                // 图像 3X3 矩阵
                // [x缩放, x倾斜, x平移]
                // [y倾斜, y缩放, y平移]
                // [0, 0, 1]
                Matrix3 m = new Matrix3(f);

                // touchMatrix maps frame-bitmap pixels to view pixels, so its inverse maps view
                // pixels back to frame pixels. Post-concatenating it onto the panel matrix (photo
                // to view) gives a photo-to-frame mapping. The photo then lands in the canvas
                // where it appeared under the frame on screen, with the frame drawn at the origin.
                m = m.inverseMatrix();
                Matrix m2 = new Matrix();
                m2.setValues(m.getValues());
                stickerItemMatrx.postConcat(m2);

                // The small offsets swap axes between the two orientations, like the canvas size
                // does.
                if (isRotate) {
                    stickerItemMatrx.postTranslate(4, (float) 1.5);
                } else {
                    stickerItemMatrx.postTranslate((float) 1.5, 4);
                }


                // The photo is drawn first and the frame after it, so the frame sits on top of the
                // photo.
                canvas.drawBitmap(mBitmap, stickerItemMatrx, null);

                Matrix m3 = new Matrix();
                // A scale of 1 leaves the frame at its decoded pixel size. Only the shift along
                // the canvas's long axis changes it.
                m3.postScale(1, 1);
                if (isRotate) {
                    m3.postTranslate(0, -1);
                } else {
                    m3.postTranslate(-1, 0);
                }
                canvas.drawBitmap(mBitmap2, m3, null);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            MyProgressUtil.hideProgress();
            // On success the composition is stored in the current slot and the flag is cleared.
            // initPhoto then finds the slot filled and shows the result with the frame hidden.
            if (result != null) {
                mBitmap = result;
                BitmapSingleton.getInstance().setBitmapList(location_position, mBitmap);
                ToastUtil.showToast(StencilPrintingActivity.this,getString(R.string.edit_save));
                isBeenSaved = false;
                initPhoto();
            } else {
                ToastUtil.showToast(StencilPrintingActivity.this,getString(R.string.edit_save_failure2));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBitmap is static, so it is recycled and cleared here to drop the last photo when the
        // activity goes away.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs initPhoto on the main thread for the message sent from onResume. Any exception is only
     * logged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                initPhoto();
            } catch (Exception e) {
                Log.i("jia", e.toString());
            }
        }
    };

    /**
     * Loads one LocalFile from disk off the main thread, puts it in the sticker panel, and lays
     * the current frame over it.
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        private LocalFile mLocalFile;

        public LoadImageTask(LocalFile item) {

            mLocalFile = item;
        }

        @Override
        protected Bitmap doInBackground(String... arg0) {
            Bitmap bitmap = null;
            try {
                String original = mLocalFile.getOriginalData();

                String printFilePath = AppFileManager.getInstance().getPrintFilePath(StencilPrintingActivity.this);
                // The compressed copy keeps the source file name in the print folder. For example,
                // "/x/DCIM/a.jpg" with print folder "P/" gives "P/a.jpg". No copy is made when the
                // source path already equals that target.
                String compressPath = printFilePath + original.substring(original.lastIndexOf("/") + 1);
                if (!original.equals(compressPath)) {
                    NativeUtil.compressBitmap(original, compressPath);
                }
                String lastFilePath = AppFileManager.getInstance().getPrintFilePath(StencilPrintingActivity.this);
                // A file outside the print folder is scaled by Compressor to at most 1200x1800 as
                // JPEG at quality 100 into that folder, and the copy is decoded. A file already
                // inside the folder is decoded directly.
                if (!original.contains(lastFilePath)) {

                    File compressedImageFile = new Compressor(StencilPrintingActivity.this)
                            .setMaxWidth(1200)
                            .setMaxHeight(1800)
                            .setQuality(100)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(lastFilePath)
                            .compressToFile(new File(original));
                    bitmap = ImageUtils.getBitmap(StencilPrintingActivity.this, compressedImageFile.getPath());
                } else {
                    bitmap = ImageUtils.getBitmap(StencilPrintingActivity.this, original);
                }
                mBitmap = bitmap;
                return bitmap;
            }  catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (result != null) {
                binding.stencilStickerPanel.addBitImage(result);
                binding.stencilCustomVp.clearAnimation();
                binding.stencilCustomVp.setImageBitmap(mBitmap2);
                binding.stencilCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                binding.stencilCustomVp.setVisibility(View.VISIBLE);
                // Every touch on the frame view is forwarded to the sticker panel and consumed.
                // Dragging over the frame therefore moves and scales the photo beneath it, while
                // the frame stays fixed.
                binding.stencilCustomVp.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        binding.stencilStickerPanel.dispatchTouchEvent(event);
                        return true;
                    }
                });
            } else {
                ToastUtil.showToast(StencilPrintingActivity.this,getString(R.string.image_processing_failure));
            }
            MyProgressUtil.hideProgress();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyProgressUtil.showProgress(StencilPrintingActivity.this);
        }
    }

    /**
     * Shows an already held bitmap with the same panel-and-frame setup as LoadImageTask. Cancel
     * uses it to bring a stored composition back into the panel.
     */
    private final class LoadImageTasks extends AsyncTask<String, Void, Bitmap> {

        private Bitmap bitmaps;

        public LoadImageTasks(Bitmap item) {

            bitmaps = item;
        }

        @Override
        protected Bitmap doInBackground(String... arg0) {
            Bitmap bitmap = null;
            try {
                bitmap = bitmaps;
                return bitmap;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (result != null) {
                binding.stencilStickerPanel.addBitImage(result);
                binding.stencilCustomVp.clearAnimation();
                binding.stencilCustomVp.setImageBitmap(mBitmap2);
                binding.stencilCustomVp.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                binding.stencilCustomVp.setVisibility(View.VISIBLE);
                binding.stencilCustomVp.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        binding.stencilStickerPanel.dispatchTouchEvent(event);
                        return true;
                    }
                });
            } else {
                ToastUtil.showToast(StencilPrintingActivity.this,getString(R.string.image_processing_failure));
            }
            MyProgressUtil.hideProgress();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyProgressUtil.showProgress(StencilPrintingActivity.this);
        }
    }

    /**
     * Confirm advances with wraparound, clears the pending-edit flag, and reloads. It then shows
     * the frame for an empty slot or hides it for a saved one. Cancel only dismisses the dialog.
     */
    private void initNextDialog(int str){
        AlertDialog alertDialog1;
        alertDialog1 = new AlertDialog.Builder(
                this, R.style.custom_alertDialog).create();
        alertDialog1.show();
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = view.findViewById(R.id.dialog_title);
        final Button comfirm = view.findViewById(R.id.dialog_comfirm);
        Button cancle = view.findViewById(R.id.dialog_cancle);
        alertDialog1.setCanceledOnTouchOutside(false);
        alertDialog1.setContentView(view);
        title.setText(str);
        alertDialog1.show();

        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                binding.editImageLeft.setVisibility(View.VISIBLE);
                if (location_position == mBitmapList.size() - 1) {
                    location_position = 0;
                } else {
                    location_position++;
                }
                isBeenSaved = false;
                initPhoto();
                if(BitmapSingleton.getInstance().isSpecifiedItemNull(location_position)){
                    binding.stencilCustomVp.setVisibility(View.VISIBLE);
                }else{
                    binding.stencilCustomVp.setVisibility(View.INVISIBLE);
                }
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });
    }

    /**
     * Same as initNextDialog, but confirm steps back, wrapping from index 0 to the last photo.
     */
    private void initPrivousDialog(int str){
        AlertDialog alertDialog1;
        alertDialog1 = new AlertDialog.Builder(
                this, R.style.custom_alertDialog).create();
        alertDialog1.show();
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = view.findViewById(R.id.dialog_title);
        final Button comfirm = view.findViewById(R.id.dialog_comfirm);
        Button cancle = view.findViewById(R.id.dialog_cancle);
        alertDialog1.setCanceledOnTouchOutside(false);
        alertDialog1.setContentView(view);
        title.setText(str);
        alertDialog1.show();

        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
                if (location_position == 0) {
                    location_position = mBitmapList.size()-1;
                } else {
                    location_position--;
                }
                isBeenSaved = false;
                initPhoto();
                if(BitmapSingleton.getInstance().isSpecifiedItemNull(location_position)){
                    binding.stencilCustomVp.setVisibility(View.VISIBLE);
                }else{
                    binding.stencilCustomVp.setVisibility(View.INVISIBLE);
                }
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });
    }
}
