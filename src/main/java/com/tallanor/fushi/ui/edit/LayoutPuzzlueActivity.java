/*
 * Builds a print-template preview in which one picked image is repeated into every cell of a
 * puzzle grid, lets the user rotate, zoom or replace the selected cell, and saves the composed
 * result to a file. onCreate reads the intent extras, then initBottomData maps the "diff" key to
 * layout parameters and a printType, initPuzzleView creates a fresh SquarePuzzleView and its
 * layout, and initView wires listeners before initData starts LoadImageTask. That order matters:
 * initView reads mPreImg and puzzleLayout from initPuzzleView, and initBiLi reads the layout
 * params set there. Piece selection updates mPosition and mPiont, which gate the rotate, zoom and
 * replace buttons. Replacement returns through onActivityResult, and the next button renders the
 * view and returns the saved path with result code 200.
 */
package com.tallanor.fushi.ui.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.databinding.ActivityLayoutPreviewBinding;
import com.tallanor.fushi.puzzle.PuzzleUtils;
import com.tallanor.fushi.ui.adapter.DocumentBottomAdapter;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.idcard.DocumentReplaceActivity;
import com.tallanor.fushi.utils.CalcPositionUtil;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.DensityUtil;
import com.tallanor.fushi.utils.FileUtils;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

/**
 * @description 生成模版
 */
public class LayoutPuzzlueActivity extends BaseActivity implements DocumentBottomAdapter.OnRvItemClickListener, View.OnClickListener {
    ActivityLayoutPreviewBinding binding;
    private ArrayList<LocalFile> mImageList;
    private DocumentBottomAdapter mRecycleAdapter;
    private List<LocalFile> mTiImageList;
    private LoadImageTask mLoadImageTask;
    /**
     * Selected cell index, or -1 when none is selected; each edit button checks for -1 and shows a
     * toast instead of acting.
     */
    int mPosition = -1;
    /**
     * Center of the selected piece's drawable, captured when the piece is selected and used as the
     * pivot for the zoom buttons.
     */
    PointF mPiont;
    /**
     * A new instance replaces this one each time initPuzzleView runs, so listeners and settings
     * must be applied again by initView.
     */
    SquarePuzzleView mPreImg;
    private PuzzleLayout puzzleLayout;
    /**
     * type, pieceSize and themeId are passed together to PuzzleUtils.getPuzzleLayout and are set
     * only by initBottomData or onItemClick.
     */
    int type;
    int pieceSize;
    int themeId;
    /**
     * Last loaded and scaled bitmap; it is recycled in onDestroy if not already recycled.
     */
    private Bitmap mBitmap;
    /**
     * Template key from the "diff" extra; it picks the template in initBottomData and the ratio in
     * initBiLi, and only "0" enables template switching. A null key throws at its first equals
     * call, which the try in onCreate catches and logs, so the remaining setup steps do not run.
     */
    private String imageDiff;
    private List<Integer> templateList;
    /**
     * Stays 0 until initBiLi matches a key; an unmatched key keeps the previous value.
     */
    private float scaleRatio = 0;
    /**
     * Static because createBitmap is static and reads it from here. initBottomData sets it from
     * imageDiff in onCreate, and onItemClick sets it when the template changes.
     */
    private static int printType = 9573;
    /**
     * Request code for DocumentReplaceActivity, checked again in onActivityResult.
     */
    private static int PREVIEW_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_layout_preview);

        // "url" holds the images to lay out, "diff" the template key, and "listUrl" the list
        // handed to the replace screen.
        mImageList = (ArrayList<LocalFile>) getIntent().getSerializableExtra("url");
        imageDiff = getIntent().getStringExtra("diff");
        mTiImageList = (List<LocalFile>) getIntent().getSerializableExtra("listUrl");
        binding.previewTop.topTitle.setText(R.string.printer_template);

        // Any exception in these three steps is only logged, and the steps after the failing one
        // are skipped.
        try {
            initBottomData();
            initPuzzleView();
            initView();
        }catch (Exception e){
            Log.i("jia",e.toString());
        }
    }

    /**
     * Configures the current mPreImg with the layout, printType and drawing options, registers the
     * selection listener, and then starts image loading through initData.
     */
    private void initView() {
        binding.previewTop.topNext.setOnClickListener(this);
        binding.documentPreFang.setOnClickListener(this);
        binding.documentPreSuo.setOnClickListener(this);
        binding.documentPreReplace.setOnClickListener(this);
        binding.documentPreXuan.setOnClickListener(this);
        mPreImg.setPuzzleLayout(puzzleLayout);
        mPreImg.setPrintType(printType);
        mPreImg.setTouchEnable(true);
        mPreImg.setNeedDrawLine(false);//线框
        mPreImg.setNeedDrawOuterLine(false);//外框
        mPreImg.setLineSize(4);
        mPreImg.setLineColor(Color.BLACK);
        mPreImg.setSelectedLineColor(Color.BLACK);
        mPreImg.setHandleBarColor(Color.BLACK);
        mPreImg.setAnimateDuration(300);
        // Selection state lives only in mPosition and mPiont; cancelling a selection resets
        // mPosition but leaves the last mPiont.
        mPreImg.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece puzzlePiece, int position) {
                // A null piece still records the position but keeps the previous pivot point.
                if (puzzlePiece != null) {
                    mPiont = puzzlePiece.getCurrentDrawableCenterPoint();
                }
                mPosition = position;
            }

            @Override
            public void onPieceSelectCancel() {
                mPosition = -1;
            }
        });
        // Cell padding is applied only to straight layouts.
        if (puzzleLayout instanceof StraightPuzzleLayout) {
            mPreImg.setPiecePadding(2);//图片间隔
        }
        initData();
    }

    /**
     * Replaces the preview view with a new SquarePuzzleView sized from the screen, then builds the
     * puzzle layout with the same bounds so its areas map onto the view.
     */
    private void initPuzzleView() {
        binding.previewViewLayout.removeAllViews();
        mPreImg = new SquarePuzzleView(LayoutPuzzlueActivity.this);
        DisplayMetrics metrics = DensityUtil.getDisplayMetrics(LayoutPuzzlueActivity.this);
        int mScreenW1 = metrics.widthPixels;
        int mScreenH1 = metrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height is the screen height minus 270 px. The width runs itemh through dip2px, keeps 4/6
        // of it (multiply first, then integer division), and converts it back with px2dip. When
        // those conversions cancel, a 1170 px screen gives itemh 900 and a width of 600.
        int itemh=mScreenH1-270;
        int pxAsdp=DensityUtil.px2dip(LayoutPuzzlueActivity.this,DensityUtil.dip2px(LayoutPuzzlueActivity.this,itemh)*4/6);
        layoutParams.height =itemh ;
        layoutParams.width =  pxAsdp;
        layoutParams.setMargins(20,20,20,20);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mPreImg.setLayoutParams(layoutParams);
        mPreImg.setBackgroundColor(Color.WHITE);
        binding.previewViewLayout.addView(mPreImg);

        // Uses the type, pieceSize and themeId set just before by initBottomData or onItemClick.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(type, pieceSize, themeId);
        puzzleLayout.setOuterBounds(new RectF(0, 0, pxAsdp, itemh));

    }

    /**
     * Starts loading only when the image list is non-null and non-empty; otherwise a toast is
     * shown and no progress dialog appears.
     */
    private void initData() {
        if (mImageList == null) {
            ToastUtil.showToast(this, getResources().getString(R.string.toast13));
            return;
        }
        if (mImageList.size() == 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.toast13));
            return;
        }

        // Cancels a load still running from a previous template, so only the newest task runs to
        // completion.
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        MyProgressUtil.showProgress(this);
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute();
    }

    /**
     * Loads and scales the image on a background thread, then fills the layout on the UI thread in
     * onPostExecute.
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                // Only the first image is read; every cell shows this same bitmap.
                String mImage = mImageList.get(0).getOriginalData();
                // The target is the print directory plus the source file name after its last
                // slash. When the source already has that path, compression is skipped and the
                // file is read in place.
                String file = AppFileManager.getInstance().getPrintFilePath(LayoutPuzzlueActivity.this) + mImage.substring(mImage.lastIndexOf("/") + 1);
                Log.i("jia", file + "---file");
                // 保存处理的图片文件到本地
                if (!mImage.equals(file)) {
                    NativeUtil.compressBitmap(mImage, file);
                }
                mBitmap = NativeUtil.getBitmapFromFile(file);
                // The ratio is computed here from the current view's layout params, so it matches
                // the template that is active when the task runs.
                initBiLi();
                mBitmap = CalcPositionUtil.convertScalcJ(mBitmap, scaleRatio);
                return mBitmap;
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                List<Bitmap> bitmaps = new ArrayList<>();
                int areaCount = 0;
                // areaCount is the smaller of the image count and the layout's area count.
                if (mImageList.size() > puzzleLayout.getAreaCount()) {
                    areaCount = puzzleLayout.getAreaCount();
                } else {
                    areaCount = mImageList.size();
                }
                // The list is filled with the same bitmap, and the pieces are added once, when it
                // reaches areaCount. With 1 image and 6 areas, areaCount is 1, so addPiece runs 6
                // times with bitmaps.get(j % 1). With 8 images and 6 areas, addPieces receives 6
                // copies.
                for (int i = 0; i < areaCount; i++) {
                    bitmaps.add(bitmap);
                    if (bitmaps.size() == areaCount) {
                        if (mImageList.size() < puzzleLayout.getAreaCount()) {
                            for (int j = 0; j < puzzleLayout.getAreaCount(); j++) {
                                mPreImg.addPiece(bitmaps.get(j % areaCount));
                            }
                        } else {
                            mPreImg.addPieces(bitmaps);
                        }
                    }
                }
                mPreImg.refreshView();
                // The progress dialog stays up 600 ms after refreshView before it is hidden.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressUtil.hideProgress();
                    }
                }, 600);
            } else {
                ToastUtil.showToast(LayoutPuzzlueActivity.this, getString(R.string.image_processing_failure));
                MyProgressUtil.hideProgress();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyProgressUtil.showProgress(LayoutPuzzlueActivity.this);
        }
    }

    /**
     * Sets scaleRatio as (view height per row minus a gap) divided by (view width per column minus
     * a gap). For key "4" with height 900 and width 600, bitmaph is 300 - 10 = 290 and the ratio
     * is (450 - 10) / 290 ≈ 1.517. Integer division happens before the float cast. Key "0" uses
     * the same formula as "2".
     */
    private void initBiLi() {
        if (imageDiff.equals("2")) {
            int bitmaph = (mPreImg.getLayoutParams().width);
            scaleRatio = (float) ((mPreImg.getLayoutParams().height / 2 - 15)) / bitmaph;
        } else if (imageDiff.equals("12")) {
            int bitmaph = (mPreImg.getLayoutParams().width) / 3 - 20;
            scaleRatio = (float) ((mPreImg.getLayoutParams().height / 4 - 25)) / bitmaph;
        } else if (imageDiff.equals("6")) {
            int bitmaph = (mPreImg.getLayoutParams().width) / 2 - 15;
            scaleRatio = (float) ((mPreImg.getLayoutParams().height / 3 - 20)) / bitmaph;
        } else if (imageDiff.equals("4")) {
            int bitmaph = (mPreImg.getLayoutParams().width) / 2 - 10;
            scaleRatio = (float) ((mPreImg.getLayoutParams().height / 2 - 10)) / bitmaph;
        } else if (imageDiff.equals("9")) {
            int bitmaph = (mPreImg.getLayoutParams().width) / 3 - 20;
            scaleRatio = (float) ((mPreImg.getLayoutParams().height / 3 - 20)) / bitmaph;
        } else if (imageDiff.equals("3")) {
            int bitmaph = (mPreImg.getLayoutParams().width);
            scaleRatio = (float) ((mPreImg.getLayoutParams().height / 3 - 20)) / bitmaph;
        } else if (imageDiff.equals("0")) {
            int bitmaph = (mPreImg.getLayoutParams().width);
            scaleRatio = (float) ((mPreImg.getLayoutParams().height / 2 - 15)) / bitmaph;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_next:
                try {
                    if (mPreImg == null) {
                        return;
                    }
                    // The returned path joins the same directory and name that storeInSD receives.
                    String fileName = DateUtil.getCurrentDateTimeString() + "passport.jpg";
                    String fileNamePath = AppFileManager.getInstance().getPrintFilePath(this) + fileName;
                    try {
                        // A render or store failure shows a toast and returns, so the activity
                        // stays open and no result is set.
                        FileUtils.storeInSD(createBitmap(mPreImg), AppFileManager.getInstance().getPrintFilePath(this), fileName);
                    } catch (OutOfMemoryError error) {
                        ToastUtil.showToast(LayoutPuzzlueActivity.this, getString(R.string.image_processing_failure));
                        return;
                    } catch (Exception e) {
                        ToastUtil.showToast(LayoutPuzzlueActivity.this, getString(R.string.image_processing_failure));
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("mUrl", fileNamePath);
                    intent.putExtra("time", DateUtil.getCurrentDate());
                    // The caller receives code 200 with "mUrl" as the saved file path and "time"
                    // as the current date.
                    setResult(200, intent);
                    finish();
                } catch (OutOfMemoryError error) {
                    ToastUtil.showToast(LayoutPuzzlueActivity.this, getString(R.string.image_processing_failure));
                } catch (Exception e) {
                    ToastUtil.showToast(LayoutPuzzlueActivity.this, getString(R.string.image_processing_failure));
                }
                break;
            case R.id.document_pre_xuan:
                if (mPosition == -1) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast8));
                } else {
                    mPreImg.rotate(90);
                }
                break;
            case R.id.document_pre_fang:
                if (mPosition == -1) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast14));
                } else {
                    // Zoom steps by 1.25 about the stored pivot; a false return from zoombyButton
                    // shows a toast.
                    if (!mPreImg.zoombyButton(1.25f, mPiont)) {
                        ToastUtil.showToast(this, getString(R.string.toast59));
                    }
                }
                break;
            case R.id.document_pre_suo:
                if (mPosition == -1) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast15));
                } else {
                    // Zoom steps by 0.8 about the stored pivot; a false return from zoombyButton
                    // shows a toast.
                    if (!mPreImg.zoombyButton(0.8f, mPiont)) {
                        ToastUtil.showToast(this, getString(R.string.toast59));
                    }
                }
                break;
            case R.id.document_pre_replace:
                if (mPosition == -1) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast8));
                } else {
                    // Passes the "listUrl" images to the replace screen; the chosen image comes
                    // back through onActivityResult with PREVIEW_CODE.
                    Intent intent = new Intent(this, DocumentReplaceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mUrl", (Serializable) mTiImageList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, PREVIEW_CODE);
                }
                break;
        }
    }

    /**
     * Clears the handling state and invalidates the view, then renders at 1280 by 1818 with a
     * scale from getPrintScale based on the view width and the static printType.
     */
    public static Bitmap createBitmap(PuzzleView puzzleView) {
        puzzleView.clearHandling();
        puzzleView.invalidate();
        Bitmap bitmap;
        float scale = getPrintScale((int) puzzleView.getBounds().width(), printType);
        bitmap = puzzleView.getPuzzleView(1280, 1818, Bitmap.Config.ARGB_8888, scale);

        return bitmap;
    }


    private static Bitmap loadBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        v.setDrawingCacheBackgroundColor(Color.WHITE);
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE);
        /*如果不设置canvas画布为白色，则生成透明*/

        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PREVIEW_CODE && resultCode == 200) {
            List<String> list = (List<String>) data.getSerializableExtra("list");
            String srcFile = list.get(0);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String file = AppFileManager.getInstance().getPrintFilePath(LayoutPuzzlueActivity.this) + srcFile.substring(srcFile.lastIndexOf("/") + 1);
                        if (!srcFile.equals(file)) {
                            NativeUtil.compressBitmap(srcFile, file);
                        }
                        mBitmap = NativeUtil.getBitmapFromFile(file);
                        mBitmap = CalcPositionUtil.convertScalcJ(mBitmap, scaleRatio);
                        // A final local is used so the UI runnable replaces with this bitmap even
                        // if mBitmap is reassigned later.
                        final Bitmap replaced = mBitmap;
                        LayoutPuzzlueActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPreImg.replace(replaced);
                            }
                        });
                    } catch (OutOfMemoryError error) {
                        // Failures on the worker thread post their toast to the UI thread.
                        LayoutPuzzlueActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(LayoutPuzzlueActivity.this, getString(R.string.image_processing_failure));
                            }
                        });
                    } catch (Exception e) {
                        LayoutPuzzlueActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(LayoutPuzzlueActivity.this, getString(R.string.image_processing_failure));
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Maps imageDiff to the template icons, printType, type, pieceSize and themeId. Key "0" lists
     * all six templates and starts out like "2". An unmatched key leaves the list empty and the
     * int fields at 0, while printType keeps its static value, which may have been set by an
     * earlier instance.
     */
    private void initBottomData() {
        binding.previewTop.topNext.setVisibility(View.VISIBLE);
        templateList = new ArrayList<>();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager
                (1, StaggeredGridLayoutManager.HORIZONTAL);
        binding.documentPreviewRecycle.setLayoutManager(manager);
        if (imageDiff.equals("6")) {
            templateList.add(R.mipmap.icon_num_6);
            printType = 4748;
            type = 1;
            pieceSize = 1;
            themeId = 3;
        } else if (imageDiff.equals("9")) {
            templateList.add(R.mipmap.icon_num_9);
            printType = 3248;
            type = 1;
            pieceSize = 1;
            themeId = 5;
        } else if (imageDiff.equals("12")) {
            templateList.add(R.mipmap.icon_num_12);
            printType = 3238;
            type = 1;
            pieceSize = 1;
            themeId = 6;
        } else if (imageDiff.equals("4")) {
            templateList.add(R.mipmap.icon_num_4);
            printType = 4773;
            type = 1;
            pieceSize = 1;
            themeId = 2;
        } else if (imageDiff.equals("0")) {
            printType = 9573;
            templateList.add(R.mipmap.icon_num_2);
            templateList.add(R.mipmap.icon_num_3);
            templateList.add(R.mipmap.icon_num_4);
            templateList.add(R.mipmap.icon_num_6);
            templateList.add(R.mipmap.icon_num_9);
            templateList.add(R.mipmap.icon_num_12);
            type = 1;
            pieceSize = 1;
            themeId = 0;
        } else if (imageDiff.equals("2")) {
            templateList.add(R.mipmap.icon_num_2);
            printType = 9573;
            type = 1;
            pieceSize = 1;
            themeId = 0;
        } else if (imageDiff.equals("3")) {
            templateList.add(R.mipmap.icon_num_3);
            printType = 9548;
            type = 1;
            pieceSize = 3;
            themeId = 0;
        }
        mRecycleAdapter = new DocumentBottomAdapter(this, templateList);
        binding.documentPreviewRecycle.setAdapter(mRecycleAdapter);
        //只有 imageDiff 为 "0" 时才允许切换模版
        if (imageDiff.equals("0")) {
            // Clicks are enabled only for key "0"; every other key passes null.
            mRecycleAdapter.setOnRvItemClickListener(this);
        } else {
            mRecycleAdapter.setOnRvItemClickListener(null);
        }
    }

    /**
     * Finishes without calling setResult, so no path is returned.
     */
    public void mBackClick(View view) {
        finish();
    }

    @Override
    public void onItemClick(int position) {
        mPreImg.reset();
        mPosition = -1;
        switch (position) {
            case 0:
                // Shown here and shown again by initData and onPreExecute; it is hidden after
                // loading finishes or fails.
                MyProgressUtil.showProgress(this);
                imageDiff = "2";
                printType = 9573;
                type = 1;
                pieceSize = 1;
                themeId = 0;
                initPuzzleView();
                initView();
                break;
            case 1:
                MyProgressUtil.showProgress(this);
                imageDiff = "3";
                printType = 9548;
                type = 1;
                pieceSize = 3;
                themeId = 0;
                initPuzzleView();
                initView();
                break;
            case 2:
                MyProgressUtil.showProgress(this);
                type = 1;
                pieceSize = 1;
                themeId = 2;
                imageDiff = "4";
                printType = 4773;
                initPuzzleView();
                initView();
                break;
            case 3:
                MyProgressUtil.showProgress(this);
                imageDiff = "6";
                printType = 4748;
                type = 1;
                pieceSize = 1;
                themeId = 3;
                initPuzzleView();
                initView();
                break;
            case 4:
                MyProgressUtil.showProgress(this);
                imageDiff = "9";
                printType = 3248;
                type = 1;
                pieceSize = 1;
                themeId = 5;
                initPuzzleView();
                initView();
                break;
            case 5:
                MyProgressUtil.showProgress(this);
                imageDiff = "12";
                printType = 3238;
                type = 1;
                pieceSize = 1;
                themeId = 6;
                initPuzzleView();
                initView();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled check keeps recycle from running twice on the same bitmap.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        System.gc();
        Log.i(LayoutPuzzlueActivity.class.getSimpleName(), "Ondetory");
    }

    private int[] getPrintSize(int printType) {
        switch (printType) {
            case 3238:
                return new int[]{378, 449};
            case 3248:
                return new int[]{378, 567};
            case 4748:
                return new int[]{555, 567};
            case 4773:
                return new int[]{555, 862};
            case 9548:
                return new int[]{1122, 567};
            case 9573:
                return new int[]{1122, 862};
            default:
                return null;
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
     * Maps printType to a target width and divides it by the view width. For width 600 and
     * printType 4773, that is 1110 / 600 = 1.85. An unknown printType returns 1.0, and a width of
     * 0 gives Infinity from float division.
     */
    private static float getPrintScale(int width, int printType) {
        float size;
        switch (printType) {
            case 3238:
            case 3248:
                size = 1134f;
                break;
            case 4748:
            case 4773:
                size = 1110f;
                break;
            case 9548:
            case 9573:
                size = 1122f;
                break;
            default:
                return 1.0f;
        }
        return size / width;
    }
}
