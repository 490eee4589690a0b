/*
 * Shows the chosen photos in a puzzle (collage) layout, lets the user zoom, rotate or replace the
 * selected piece, and renders the result to a print-sized JPEG that is passed to
 * PuzzlePreViewActivity. onCreate reads the intent extras and pads the photo list up to the puzzle
 * number. Each onResume posts a message whose handler builds the PuzzleView and layout while
 * isResume is true, loads piece bitmaps on a worker thread, and then applies any replacement the
 * album screen left in SavePuzzlueStateSingleton. The selected piece index and centre come from
 * the view's listener and gate the toolbar buttons, while the theme and piece count pick the
 * rendering path for the next button.
 */
package com.tallanor.fushi.ui.puzzleprint;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.ActivityStackManager;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityPreviewBinding;
import com.tallanor.fushi.opencv.OpencvConvert;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.puzzle.PuzzleUtils;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.ui.album.LocalAlbumActivity;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.BitmapBmpUtil;
import com.tallanor.fushi.utils.CalcPositionUtil;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.DensityUtil;
import com.tallanor.fushi.utils.FileUtils;
import com.tallanor.fushi.utils.ImageUtils;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

/**
 * Activity behind the printer template screen; it owns the PuzzleView, the photo list and the
 * selection state shared by the click handlers, the worker threads and the dialogs.
 */
public class PuzzlueHalfActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Scale argument passed with the decoded bitmap to CalcPositionUtil.convertScalcJ in
     * onActivityResult.
     */
    private float    bi        = 0f;
    /**
     * Index of the selected piece, or -1 when none; zoom, replace and rotate show a toast instead
     * of acting while it is -1, and reloadData writes the new photo into this slot of mImageList.
     */
    private int              mPosition = -1;
    ActivityPreviewBinding binding;
    PuzzleView               mPrePuzzleView;
    private Bitmap           mBitmap;
    int                       pieceSize;
    int                       type;
    /**
     * Centre of the selected piece's drawable, used as the pivot for the zoom buttons.
     */
    PointF                    mPiont;
    private PuzzleLayout puzzleLayout;
    private String                       mClass;
    private static int                   printType = 1;
    private ArrayList<LocalFile> mImageList;
    /**
     * Static, so the value read in onCreate is shared by every instance; it selects the layout in
     * PuzzleUtils and the inch-frame and life-fourfold render paths.
     */
    private static int                   themeId;
    /**
     * Holds the "diff" extra, or the puzzle number as text when that is nonzero; it is forwarded
     * when returning to UndeterminedPhotosActivity.
     */
    private String                       imageDiff;
    private int                          mPuzzleNumber;
    /**
     * Path of the last bitmap decoded in loadPhoto, so consecutive list entries with the same path
     * reuse one bitmap.
     */
    private String                       mBitmapPath = "";
    /**
     * Set once a replacement has been applied; on leaving, the edited list is then stored in the
     * singleton.
     */
    private boolean                      isReplaced  = false;
    /**
     * True while the view must be (re)built on the next handler message; reset to true after a
     * print image is produced.
     */
    private boolean                      isResume    = true;
    private String preActivity;
    /**
     * Taken from the printer manager when it exists, otherwise false; selects the 900x900 output
     * in the next-button path.
     */
    private boolean                      isHalfSize    = false;
    private int                          mInchNumber;
    /**
     * Request code checked in onActivityResult together with result code 200.
     */
    private static int PREVIEW_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview);

        // The padding below calls size() and get(0), so it needs at least one entry whenever
        // puzzlenum is larger than the list.
        mImageList = (ArrayList<LocalFile>) getIntent().getSerializableExtra("url");
        preActivity = getIntent().getStringExtra("preActivity");
        imageDiff = getIntent().getStringExtra("diff");
        mClass = getIntent().getStringExtra("classType");
        mPuzzleNumber = getIntent().getIntExtra("puzzlenum",0);
        themeId = getIntent().getIntExtra("themeId",0);
        // A nonzero puzzle number overrides the "diff" extra, e.g. puzzlenum 4 gives imageDiff
        // "4".
        if (mPuzzleNumber != 0) {
            imageDiff = mPuzzleNumber+"";
        }

        if (null != PSPrinterManager.getInstance()) {
            isHalfSize = PSPrinterManager.getInstance().isPaperSizeHalf();
        }
        // 当所选图片数量小于设定数量，需要把图片数量补齐到设定数量。
        if (mPuzzleNumber > mImageList.size()) {
            int size = mImageList.size();
            // Normal layouts fill the missing slots with copies of the first photo; the
            // life-fourfold layout cycles through the chosen ones, so with 3 photos slots 3 to 7
            // take photos 0, 1, 2, 0, 1.
            if (!isLifeFourFold()) {
                for (int i = size; i < mPuzzleNumber; i++) {
                    // A new LocalFile per slot, so the later per-slot edits in reloadData change
                    // only that slot's entry.
                    LocalFile file = new LocalFile();
                    file.setOriginalData(mImageList.get(0).getOriginalData());
                    file.setAction(mImageList.get(0).getAction());
                    file.setDate(mImageList.get(0).getDate());
                    file.setHeight(mImageList.get(0).getHeight());
                    file.setWidth(mImageList.get(0).getWidth());
                    file.setOrientation(mImageList.get(0).getOrientation());
                    mImageList.add(file);
                }
            } else {
                for (int i = size; i < mPuzzleNumber; i++) {
                    int j = i % size;
                    LocalFile file = new LocalFile();
                    file.setOriginalData(mImageList.get(j).getOriginalData());
                    file.setAction(mImageList.get(j).getAction());
                    file.setDate(mImageList.get(j).getDate());
                    file.setHeight(mImageList.get(j).getHeight());
                    file.setWidth(mImageList.get(j).getWidth());
                    file.setOrientation(mImageList.get(j).getOrientation());
                    mImageList.add(file);
                }
            }

        }

        //顶部

        binding.previewTop.topLeft.setOnClickListener(this::mBackClick);
        binding.previewTop.topTitle.setText(R.string.printer_template);
        binding.previewTop.topNext.setVisibility(View.VISIBLE);
        binding.previewTop.topNext.setOnClickListener(PuzzlueHalfActivity.this);

        binding.documentPreFang.setOnClickListener(PuzzlueHalfActivity.this);
        binding.documentPreSuo.setOnClickListener(PuzzlueHalfActivity.this);
        binding.documentPreReplace.setOnClickListener(PuzzlueHalfActivity.this);
        binding.documentPreXuan.setOnClickListener(PuzzlueHalfActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The progress shown here is hidden by loadPhoto's final UI task on a rebuild and by
        // reloadData's thread on every resume.
        MyProgressUtil.showProgress(PuzzlueHalfActivity.this);
        // Sending a message on every resume is how a photo chosen in the album screen gets applied
        // after the user returns.
        handler.sendEmptyMessage(0);
    }


    /**
     * Built without a Looper argument, this Handler uses the main thread's, so handleMessage runs
     * on the UI thread; any exception is only logged, which leaves the screen as it was.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (isResume) {
                    // initPuzzleView must run first: it creates mPrePuzzleView and puzzleLayout,
                    // which initView configures and initData fills.
                    initPuzzleView();
                    initView();
                    initData();
                    isResume = false;
                }
                reloadData();
            } catch (Exception e) {
                Log.i("jia", e.toString());
            }
        }
    };

    private void initView() {

        mPrePuzzleView.setPuzzleLayout(puzzleLayout);
        mPrePuzzleView.setPrintType(printType);
        mPrePuzzleView.setTouchEnable(true);
        mPrePuzzleView.setNeedDrawOuterLine(false);
        mPrePuzzleView.setNeedFillArea(false);
        mPrePuzzleView.setLineSize(4);
        mPrePuzzleView.setLineColor(Color.BLACK);
        mPrePuzzleView.setSelectedLineColor(Color.BLACK);
        mPrePuzzleView.setHandleBarColor(Color.BLACK);
        mPrePuzzleView.setAnimateDuration(300);
        mPrePuzzleView.setNeedDrawLine(false);
        mPrePuzzleView.setShowCutLine(isShowCutLine());
        // Stores the piece centre for zooming and the index for the buttons; cancelling the
        // selection sets the index back to -1.
        mPrePuzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
                if (piece != null) {
                    mPiont = piece.getCurrentDrawableCenterPoint();
                }
                mPosition = position;

            }

            @Override
            public void onPieceSelectCancel() {
                mPosition = -1;
            }
        });

        // Padding between pieces is applied only for straight layouts.
        if (puzzleLayout instanceof com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout) {
            mPrePuzzleView.setPiecePadding(10f);
        }

    }

    /**
     * Replaces any previous view with a new PuzzleView sized to fit the screen and builds the
     * matching layout whose outer bounds equal that size.
     */
    private void initPuzzleView() {
        binding.previewViewLayout.removeAllViews();

        mPrePuzzleView = new PuzzleView(PuzzlueHalfActivity.this);

        DisplayMetrics dm = DensityUtil.getDisplayMetrics(PuzzlueHalfActivity.this);
        int width_px = dm.widthPixels;
        int height_px = dm.heightPixels;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The height leaves 270 px for the controls, and the width is derived from it via dip2px
        // then px2dip; if the pair returns its input, a 1080x2160 screen gives 1890, and since
        // 1890 + 240 exceeds 1080 both sides fall to 840.
        int toHightValPx = height_px - 270;
        int toWidthValPx = DensityUtil.px2dip(PuzzlueHalfActivity.this, DensityUtil.dip2px(PuzzlueHalfActivity.this, toHightValPx));
        if (toWidthValPx + 240 > width_px) {
            toWidthValPx = width_px - 240;
            layoutParams.setMargins(20, 20, 20, 20);
            toHightValPx = DensityUtil.px2dip(PuzzlueHalfActivity.this, DensityUtil.dip2px(PuzzlueHalfActivity.this, toWidthValPx));

        } else {
            layoutParams.setMargins(20, 20, 20, 20);
        }
        //设置高度
        layoutParams.height = toHightValPx;
        //设置宽度
        layoutParams.width = toWidthValPx;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mPrePuzzleView.setLayoutParams(layoutParams);
        mPrePuzzleView.setBackgroundColor(Color.WHITE);
        binding.previewViewLayout.addView(mPrePuzzleView);

        // The outer bounds match the view's pixel size; the create*Bitmap methods divide print
        // sizes by this width to get their zoom.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(1, mPuzzleNumber, themeId);
        puzzleLayout.setOuterBounds(new RectF(0f, 0f, toWidthValPx, toHightValPx));
    }

    /**
     *
     * 加载照片
     */
    private void initData() {
        // Posting queues loadPhoto on the UI thread behind the attachment of the view just added,
        // and any exception from it is only logged.
        mPrePuzzleView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    loadPhoto();
                } catch (Exception e) {
                    Log.i("jia_load", e.toString());
                }
            }
        });
    }

    /**
     * 加载照片
     */
    private void loadPhoto() {
        if (mImageList == null) {
            ToastUtil.showToast(PuzzlueHalfActivity.this, this.getResources().getString(R.string.toast13));
            return;
        }

        final List<Bitmap> pieceBitmapList = new ArrayList<>();

        // Uses the smaller of the photo count and the layout's area count, e.g. 8 photos with 4
        // areas load 4 bitmaps.
        int layoutCount = mImageList.size() > puzzleLayout.getAreaCount() ? puzzleLayout.getAreaCount() : mImageList.size();
        final int count = layoutCount;
        mBitmapPath = "";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding runs off the UI thread; a repeat of the previous path reuses mBitmap,
                // so [a, b, a, a] decodes three times, not four.
                for (int i = 0; i < count; i++) {
                    if (!mImageList.get(i).getOriginalData().equals(mBitmapPath)) {
                        mBitmap = getPieceBitmapAfterScale(mImageList.get(i).getOriginalData());
                        mBitmapPath = mImageList.get(i).getOriginalData();
                    }
                    pieceBitmapList.add(mBitmap);

                    // The view is changed on the UI thread only.
                    if (pieceBitmapList.size() == count) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reached only when the list is shorter than the layout's areas;
                                // areas up to index count take j % count and later ones take
                                // bitmap 0, so count 2 with 5 areas gives 0, 1, 0, 0, 0.
                                if (mImageList.size() < puzzleLayout.getAreaCount()) {
                                    for (int j = 0; j < puzzleLayout.getAreaCount(); j++) {
                                        if (j > count) {
                                            mPrePuzzleView.addPiece(pieceBitmapList.get(0));
                                        } else {
                                            mPrePuzzleView.addPiece(pieceBitmapList.get(j % count));
                                        }
                                    }
                                } else {
                                    // Otherwise the bitmaps fill the areas in list order.
                                    mPrePuzzleView.addPieces(pieceBitmapList);
                                }
                            }
                        });
                    }
                }
                // Posted after the task that adds the pieces, so the refresh runs once they are in
                // place; with count 0 it still clears the selection and hides the progress.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPrePuzzleView.refreshView();
                        mPosition = -1;
                        MyProgressUtil.hideProgress();
                    }
                });
            }
        }).start();

    }

    /**
     * Applies a pending replacement: when the singleton's flag and path are set, the file is
     * copied into the print directory under its own name (unless it is already there), decoded and
     * swapped into the selected piece on the UI thread.
     */
    private void reloadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (SavePuzzlueStateSingleton.getInstance().getIsreplace() && !StringUtil.isEmpty(SavePuzzlueStateSingleton.getInstance().getBitmapurl())) {

                    final String url = SavePuzzlueStateSingleton.getInstance().getBitmapurl();

                    String oldFileName = url.substring(url.lastIndexOf("/") + 1);
                    String newPath = AppFileManager.getInstance().getPrintFilePath(PuzzlueHalfActivity.this) + oldFileName;
                    if (!url.equals(newPath)) {

                        NativeUtil.compressBitmap(url, newPath);
                    }
                    mBitmap = NativeUtil.getBitmapFromFile(newPath);

                    final Bitmap replaced = mBitmap;
                    PuzzlueHalfActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPrePuzzleView.replace(replaced);
                        }
                    });

                    // Updates the selected slot's size and path in mImageList so the edited list
                    // can be handed back when leaving.
                    if (mPosition != -1) {
                        mImageList.get(mPosition).setHeight(SavePuzzlueStateSingleton.getInstance().getBitmapHeight());
                        mImageList.get(mPosition).setWidth(SavePuzzlueStateSingleton.getInstance().getBitmapWidth());
                        mImageList.get(mPosition).setOriginalData(url);
                    }
                    // Released once applied, and isReplaced records that the list now differs from
                    // what was passed in.
                    SavePuzzlueStateSingleton.getInstance().release();
                    isReplaced = true;


                }
                MyProgressUtil.hideProgress();
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Zoom steps of 1.25 and 0.8 multiply to 1.0, so one tap of each returns the piece to
            // its previous scale; toast59 shows when zoombyButton returns false.
            case R.id.document_pre_fang:
                if (mPosition == -1) {
                    ToastUtil.showToast(this, this.getResources().getString(R.string.toast14));
                    return;
                } else {
                    if (!mPrePuzzleView.zoombyButton(1.25f, mPiont))
                        ToastUtil.showToast(PuzzlueHalfActivity.this, getString(R.string.toast59));
                    return;
                }

            case R.id.document_pre_suo:
                if (mPosition == -1) {
                    ToastUtil.showToast(this, this.getResources().getString(R.string.toast15));
                    return;
                } else {
                    if (!mPrePuzzleView.zoombyButton(0.8f, mPiont))
                        ToastUtil.showToast(PuzzlueHalfActivity.this, getString(R.string.toast59));
                    return;
                }

            case R.id.document_pre_replace:
                /* 替换图片 */
                if (mPosition == -1) {
                    ToastUtil.showToast(this, this.getResources().getString(R.string.toast8));

                } else {
                    // Opens the album for a single photo and sets the singleton flag before
                    // leaving; the chosen photo is applied by reloadData on the next onResume.
                    Intent intent = new Intent(this, LocalAlbumActivity.class);
                    intent.putExtra("classType", FunctionConstant.PuzzlePrint);
                    intent.putExtra("puzzlenum", 1);
                    intent.putExtra("isreplace", true);
                    SavePuzzlueStateSingleton.getInstance().setIsreplace(true);
                    startActivity(intent);
                }
                break;
            case R.id.document_pre_xuan:
                if (mPosition == -1) {
                    ToastUtil.showToast(this, this.getResources().getString(R.string.toast8));

                } else {
                    mPrePuzzleView.rotate(90);
                }
                break;

            case R.id.top_next:
                try {

                    // Taps within isFastClick(3000) of the last one are ignored, so one tap
                    // produces one file.
                    if (isFastClick(3000)) {
                        return;
                    }
                    if (mPrePuzzleView == null) {
                        return;
                    }


                    // A timestamped file name in the print directory; path is the same location
                    // that storeInSD writes to below.
                    String fileName = DateUtil.getCurrentDateTimeString() + "passport.jpg";
                    String path = AppFileManager.getInstance().getPrintFilePath(this) + fileName;

                    Bitmap bitmap;
                    // Cut-line frames are used only for single-piece layouts of themes 8, 10 and 9,
                    // which select the 3, 4 and 5 inch frame images.
                    if (getmInchNumber() != 0) {
                        if (isThreeInch()) {
                            bitmap = createBitmap(mPrePuzzleView,
                                    BitmapFactory.decodeResource(getResources(), R.drawable.image_1_63x89), getmInchNumber());
                            FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(this),
                                    fileName);
                        } else if (isFourInch()) {
                            bitmap = createBitmap(mPrePuzzleView,
                                    BitmapFactory.decodeResource(getResources(), R.drawable.image_1_82x102),getmInchNumber());
                            FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(this),
                                    fileName);
                        } else if (isFiveInch()) {
                            bitmap = createBitmap(mPrePuzzleView,
                                    BitmapFactory.decodeResource(getResources(), R.drawable.image_1_89x127),getmInchNumber());
                            FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(this),
                                    fileName);
                        }

                    } else if (isLifeFourFold()) {
                        bitmap =     createLifeFourFoldBitmap(mPrePuzzleView,
                                BitmapFactory.decodeResource(getResources(), R.drawable.life_fourfold));
                        FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(this),
                                fileName);
                    } else {
                    // Remaining layouts render at 900x900 on a half-size printer and at 1200x1800
                    // otherwise.
                    if (isHalfSize) {
                        bitmap = createHalfBitmap(mPrePuzzleView);
                    } else {
                        bitmap = createBitmap(mPrePuzzleView);
                    }
                    FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(this),
                            fileName);

                    }
                    // The preview receives a one-item list holding the saved path, together with a
                    // one-element integer list.
                    List<LocalFile> list = new ArrayList<>();
                    LocalFile file = new LocalFile();
                    file.setOriginalData(path);
                    if (isLifeFourFold()) {
                        file.setAction(11); // 打印四折寿卡
                    }
                    list.add(file);
                    List<Integer> integerList = new ArrayList<>();
                    integerList.add(1);

                    Intent intent = new Intent(this, PuzzlePreViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) list);
                    bundle.putSerializable("integerlist", (Serializable) integerList);
                    intent.putExtras(bundle);
                    intent.putExtra("classType", mClass);
                    intent.putExtra("print_type_value", "mobile");
                    startActivity(intent);
                    // Returning from the preview then rebuilds the view and reloads the photos
                    // from mImageList.
                    isResume = true;
                } catch (Exception e) {
                    // Any failure while rendering or saving shows the save-failure dialog instead
                    // of opening the preview.
                    imageSaveFailureDialog();
                }
                break;
        }
    }

    /**
     * 长产品打印
     */
    private int getmInchNumber() {
        // Maps the single-piece themes to frame sizes: 8 gives 3, 10 gives 4, 9 gives 5, anything
        // else 0.
        int number = 0;
        if (mPuzzleNumber == 1) {
            switch (themeId) {
                case 8:
                    number = 3;
                    break;
                case 9:
                    number = 5;
                    break;
                case 10:
                    number = 4;
                    break;
            }
        }
        return number;
    }

    /**
     * 判断是否是三寸长产品
     */
    private boolean isThreeInch() {
        return (mPuzzleNumber == 1 && themeId == 8);
    }

    /**
     * 判断是否是四寸长产品
     */
    private boolean isFourInch() {
        return (mPuzzleNumber == 1 && themeId == 10);
    }

    /**
     * 判断是否是五寸长产品
     */
    private boolean isFiveInch() {
        return (mPuzzleNumber == 1 && themeId == 9);
    }


    /**
     * 判断是寿卡四折打印
     */
    private boolean isLifeFourFold() {
        // Eight pieces with theme 15; onCreate uses the same test to cycle photos when padding.
        return (mPuzzleNumber == 8 && themeId == 15);
    }

    /**
     * 是否显示切割线
     */
    private boolean isShowCutLine() {
        return (mPuzzleNumber == 1);
    }

    /**
     * Zoom is 890 divided by the integer view width, e.g. 890 / 840 ≈ 1.06; the render is placed
     * on a 900x900 canvas shifted 10 px up and left from centre, so an 880-wide render lands at x
     * = (900 - 880) / 2 - 10 = 0.
     */
    public Bitmap createHalfBitmap(PuzzleView puzzleView) {
        float zoom = 890f / (int) puzzleView.getBounds().width();
        Bitmap bitmap = puzzleView.getPuzzleView(900, 900, Bitmap.Config.ARGB_8888, zoom);
        return ImageUtils.combineTwoBitmap(900, 900, (900 - bitmap.getWidth()) / 2 - 10f, (900 - bitmap.getHeight()) / 2 - 10f, bitmap);
    }

    public Bitmap createBitmap(PuzzleView puzzleView) {
        // Scales the view so its width maps to 1100 px inside a 1200x1800 render, e.g. 1100 / 840
        // ≈ 1.31 for an 840-px view.
        float zoom = 1100f / (int) puzzleView.getBounds().width();
        return puzzleView.getPuzzleView(1200, 1800, Bitmap.Config.ARGB_8888, zoom);
    }

    public Bitmap createBitmap(PuzzleView puzzleView, Bitmap bitmapSouce, int style) {
        // Here zoom holds the view width itself, and each branch divides a target width by it,
        // e.g. 868 / 840 ≈ 1.03 for a three-inch frame on the first printer type.
        float zoom = (int) puzzleView.getBounds().width();
        Bitmap bitmap = null;
        if (FunctionConstant.currentPrinter == FunctionConstant.PrinterFirstType) {
            if (style == 3) {
                bitmap = puzzleView.getPuzzleViewsThreeInch(1280, 1818, Bitmap.Config.ARGB_8888, 868 / zoom);
            } else if (style == 5) {
                bitmap = puzzleView.getPuzzleViewFiveInch(1280, 1818, Bitmap.Config.ARGB_8888, 1300 / zoom);
            } else if (style == 4) {
                bitmap = puzzleView.getPuzzleViewFourInch(1280, 1818, Bitmap.Config.ARGB_8888, 1314 / zoom);
            }
        } else {
            if (style == 3) {
                bitmap = puzzleView.getPuzzleViewsThreeInch(1280, 1818, Bitmap.Config.ARGB_8888, 850 / zoom);
            } else if (style == 5) {
                bitmap = puzzleView.getPuzzleViewFiveInch(1280, 1818, Bitmap.Config.ARGB_8888, 1272 / zoom);
            } else if (style == 4) {
                bitmap = puzzleView.getPuzzleViewFourInch(1280, 1818, Bitmap.Config.ARGB_8888, 1281 / zoom);
            }
            // Other printers use smaller targets and centre the render on a 1216x1774 canvas, e.g.
            // a 1180-wide render starts at x = (1216 - 1180) / 2 = 18.
            bitmap = ImageUtils.combineTwoBitmap(1216, 1774, (1216 - bitmap.getWidth()) / 2, (1774 - bitmap.getHeight()) / 2, bitmap);
        }

        // The frame drawable passed in by the caller is merged with the render to form the final
        // image.
        return BitmapBmpUtil.mergeBitmap(bitmap, bitmapSouce);
    }

    public Bitmap createLifeFourFoldBitmap(PuzzleView puzzleView, Bitmap bitmapSouce) {
        // Fills the full 1200-px width of a 1200x1800 render before merging it with the
        // life-fourfold frame.
        float zoom = 1200f / (int) puzzleView.getBounds().width();
        Bitmap bitmap = puzzleView.getPuzzleViewLifeFourFold(1200, 1800, Bitmap.Config.ARGB_8888, zoom);

        return BitmapBmpUtil.mergeBitmap(bitmap, bitmapSouce);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 200 is handled; the first returned path is copied
        // into the print directory, decoded, scaled with bi and swapped into the selected piece,
        // and any exception is only printed.
        if (requestCode == PREVIEW_CODE && resultCode == 200) {
            List<String> stringList = (List<String>) data.getSerializableExtra("list");
            String url = stringList.get(0);

            Bitmap replaceBitmap;
            try {
                String oldFileName = url.substring(url.lastIndexOf("/") + 1);
                String newPath = AppFileManager.getInstance().getPrintFilePath(PuzzlueHalfActivity.this) + oldFileName;
                if (!url.equals(newPath)) {
                    NativeUtil.compressBitmap(url, newPath);
                }
                replaceBitmap = NativeUtil.getBitmapFromFile(newPath);
                replaceBitmap = CalcPositionUtil.convertScalcJ(replaceBitmap, bi);
                mPrePuzzleView.replace(replaceBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    /**
     * Maps the imageDiff text to type, pieceSize and, for some values, themeId; "5", "2" and "3"
     * leave themeId as it was, and unlisted values change nothing.
     */
    private void initPuzzleData() {
        if (imageDiff.equals("6")) {
            type = 1;
            pieceSize = 1;
            themeId = 3;
        } else if (imageDiff.equals("9")) {
            type = 1;
            pieceSize = 1;
            themeId = 5;
        } else if (imageDiff.equals("5")) {
            type = 1;
            pieceSize = 5;
        } else if (imageDiff.equals("12")) {
            type = 1;
            pieceSize = 1;
            themeId = 6;
        } else if (imageDiff.equals("4")) {
            type = 1;
            pieceSize = 1;
            themeId = 2;
        } else if (imageDiff.equals("0")) {
            type = 1;
            pieceSize = 1;
            themeId = 0;
        } else if (imageDiff.equals("2")) {
            type = 1;
            pieceSize = 1;
        } else if (imageDiff.equals("3")) {
            type = 1;
            pieceSize = 3;
        }
    }

    public void mBackClick(View view) {
        stopEditingPhotoDialog();
    }

    // 在此屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key down opens the stop-editing dialog; super.onKeyDown is not called for any
        // key.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                stopEditingPhotoDialog();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap most recently decoded into mBitmap when the screen is destroyed.
        if (mBitmap != null) {
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            mBitmap = null;
        }
        Log.i("PuzzlueHalfActivity", "Ondetory");
    }

    private void stopEditingPhotoDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        TextView titletext = (TextView) view.findViewById(R.id.dialog_title);
        Button comfirmButton = (Button) view.findViewById(R.id.dialog_comfirm);
        Button cancleButton = (Button) view.findViewById(R.id.dialog_cancle);
        ImageView closeImg = (ImageView) view.findViewById(R.id.dialog_close);
        closeImg.setVisibility(View.INVISIBLE);

        titletext.setText(getString(R.string.stop_editing_photo_content));
        // The labels are crossed: the confirm button shows the cancel text and only dismisses,
        // while the cancel button shows the ok text and leaves the screen.
        comfirmButton.setText(getString(R.string.stop_editing_photo_content_cancel));
        cancleButton.setText(getString(R.string.stop_editing_photo_content_ok));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!isFinishing()) {
            dialog.show();
        }


        comfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 如果发生过替换操作，保存图片列表
                SavePuzzlueStateSingleton.getInstance().release();
                // The list is stored after release, so the release does not clear the edited list
                // kept for the previous screen.
                if (PuzzlueHalfActivity.this.isReplaced) {
                    SavePuzzlueStateSingleton.getInstance().setImageList(mImageList);
                }
                // Goes back to an existing UndeterminedPhotosActivity if it is on the stack;
                // otherwise it just finishes when opened from PhotoPreviewActivity, or starts a
                // new one with the same extras so it can rebuild its state.
                if (ActivityStackManager.getInstance().checkActivity(UndeterminedPhotosActivity.class)) {
                    ActivityStackManager.getInstance().finishToActivity(UndeterminedPhotosActivity.class, true);
                } else {
                    if ("PhotoPreviewActivity".equals(preActivity)) {
                        PuzzlueHalfActivity.this.finish();
                    } else {
                        Intent intent = new Intent(PuzzlueHalfActivity.this, UndeterminedPhotosActivity.class);
                        intent.putExtra("classType", mClass);
                        intent.putExtra("puzzlenum", mPuzzleNumber);
                        intent.putExtra("themeId", themeId);
                        intent.putExtra("diff", imageDiff);
                        startActivity(intent);
                        PuzzlueHalfActivity.this.finish();

                    }

                }

            }
        });

    }

    /**
     * Shown when producing the print image fails; close and confirm only dismiss, while cancel
     * starts MainActivity in a new task and finishes this screen.
     */
    private void imageSaveFailureDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        TextView titletext = (TextView) view.findViewById(R.id.dialog_title);
        Button comfirmButton = (Button) view.findViewById(R.id.dialog_comfirm);
        Button cancleButton = (Button) view.findViewById(R.id.dialog_cancle);
        ImageView closeImg = (ImageView) view.findViewById(R.id.dialog_close);
        closeImg.setVisibility(View.INVISIBLE);

        titletext.setText(getString(R.string.idcard_imagesave_failure));
        comfirmButton.setText(getString(R.string.toast5));
        cancleButton.setText(getString(R.string.toast4));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!isFinishing()) {
            dialog.show();
        }
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        comfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(PuzzlueHalfActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                PuzzlueHalfActivity.this.finish();
            }
        });

    }

    /**
     * Life-fourfold pieces are resized with OpenCV to 600x450 into a timestamped cache file and
     * decoded from there; other photos are decoded by ImageUtils, which is also the fallback when
     * the resize throws. The result is also left in mBitmap.
     */
    private Bitmap getPieceBitmapAfterScale(String url) {

        try {
            if (isLifeFourFold()) {
                String fileName = DateUtil.getCurrentDateTimeString() + "lifefour.jpg";
                String outPath = AppFileManager.getInstance().getPrintFileCachePath(this) + fileName;
                OpencvConvert.opencvResize(url, outPath, 600, 450);
                mBitmap = NativeUtil.getBitmapFromFile(outPath);
            }else {
                mBitmap = ImageUtils.getBitmap(this, url);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            mBitmap = ImageUtils.getBitmap(this, url);
        }
        return mBitmap;
    }
}
