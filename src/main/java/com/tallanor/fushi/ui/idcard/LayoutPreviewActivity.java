/*
 * Shows the chosen photos in a puzzle layout so the user can zoom, rotate or replace each area,
 * then renders the arrangement into a print-sized image. onCreate reads the photo list, layout
 * digit, print type and module tag from the Intent. The first onResume sizes the PuzzleView, picks
 * template parameters in initBottomData, builds the layout and starts LoadImageTask, which scales
 * each photo off the UI thread and passes the bitmaps to the view on the UI thread. Replacement
 * photos come back through SavePreviewStateSingleton, read in onResume, or through
 * onActivityResult. The static printType and imageDiff, together with bi, drive the view size, the
 * per-photo target size, the render scale and the crop-line overlay, and the template list can
 * change them at runtime.
 */
package com.tallanor.fushi.ui.idcard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.ActivityStackManager;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.databinding.ActivityLayoutIdPhotoPreviewBinding;
import com.tallanor.fushi.opencv.OpencvConvert;
import com.tallanor.fushi.puzzle.PuzzleUtils;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.ui.adapter.DocumentBottomAdapter;
import com.tallanor.fushi.ui.album.LocalAlbum;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.CalcPositionUtil;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.DensityUtil;
import com.tallanor.fushi.utils.FileUtils;
import com.tallanor.fushi.utils.ImageUtils;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

/**
 * 预览布局
 */
public class LayoutPreviewActivity extends BaseActivity implements DocumentBottomAdapter.OnRvItemClickListener, View.OnClickListener {
    /**
     * Center of the selected piece's drawable, captured when a piece is selected and used as the
     * pivot for button zooms; it keeps its last value after the selection is cancelled.
     */
    PointF mPiont;
    /**
     * Built by PuzzleUtils from type, pieceSize and themeId; its area count decides how many
     * entries LoadImageTask puts in imageURLList and how many pieces it hands to the view.
     */
    private PuzzleLayout puzzleLayout;
    /**
     * initBiLi resets this to 5 and raises it to 10 for printType 4050; initView applies it only
     * to straight layouts.
     */
    private int puzzleviewPiecePadding = 5;
    ActivityLayoutIdPhotoPreviewBinding binding;
    /**
     * Last decoded photo. The load and replace paths both write it, and LoadImageTask adds the
     * same instance to pieces when consecutive entries share a path, so one Bitmap can back
     * several areas.
     */
    private Bitmap mBitmap;
    private LoadImageTask mLoadImageTask;//加载图片
    private List<Integer> templateList;//底部模板
    private DocumentBottomAdapter mRecycleAdapter;//模板适配器
    /**
     * Static, so the static createBitmap can read it through getPrintScale; onItemClick overwrites
     * it when another template is chosen.
     */
    private static int printType;//纸张类型
    /**
     * Selects the template parameters in initBottomData and the crop-line overlay in
     * getCroplineBg; the value "0" turns on the template picker.
     */
    private static String imageDiff;//选中的digit
    private int mPosition = -1;//当前选中的图片区域
    private static String mClass;//模块标识
    /**
     * Set by initBiLi from printType and passed to CalcPositionUtil.convertScalcJ whenever a
     * replacement photo is loaded.
     */
    private float bi = 0;
    /**
     * Photos from the Intent extra "list"; a null or empty list makes initData stop with a toast.
     */
    private ArrayList<LocalFile> mImageList;
    private int type;//模板引擎参数
    private int pieceSize;
    private int themeId;
    /**
     * Path of the image now held in mBitmap. A load is skipped when the requested path equals it,
     * so it works as a one-entry cache key shared by both replace paths and LoadImageTask.
     */
    private String mBitmapPath = "";

    /**
     * One entry per area. It is filled once from mImageList and padded to the area count, updated
     * when a piece is replaced, and stored in the singleton when editing is stopped.
     */
    private ArrayList<LocalFile> imageURLList;
    /**
     * onActivityResult acts only on this request code together with result code 200.
     */
    private static int PREVIEW_CODE = 100;
    private static ShareDataLocal mShareDataLocal;
    /**
     * True until the first onResume builds the puzzle. It is set back to true after the next
     * screen is launched, so coming back rebuilds the layout and reloads every area.
     */
    private boolean isResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_layout_id_photo_preview);
        mImageList = (ArrayList<LocalFile>) getIntent().getSerializableExtra("list");
        imageDiff = getIntent().getStringExtra("diff");
        // Without the extra, printType falls back to 5151, which initBiLi maps to bi 1.
        printType = getIntent().getIntExtra("printType", 5151);
        mClass = getIntent().getStringExtra("classType");
        mShareDataLocal = ShareDataLocal.getInstance(this);
        // bi must be set here, before onResume can scale a replacement photo with it.
        initBiLi(printType);
        binding.previewTop.topNext.setOnClickListener(this);
        binding.documentPreFang.setOnClickListener(this);
        binding.documentPreSuo.setOnClickListener(this);
        binding.documentPreReplace.setOnClickListener(this);
        binding.documentPreXuan.setOnClickListener(this);
        imageURLList = new ArrayList<LocalFile>();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // The puzzle is rebuilt only on the first resume or after next was pressed; returning from
        // the album keeps the arrangement and only swaps the selected piece.
        if (isResume) {
            initPuzzleView();
            isResume = false;
        }


        // onResume runs on the UI thread, so Activity.runOnUiThread runs this runnable at once,
        // before onResume returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Acts only when the replace flag is set and a non-empty URL was stored in the
                // singleton.
                if ((SavePreviewStateSingleton.getInstance().getIsreplace() && !StringUtil.isEmpty(SavePreviewStateSingleton.getInstance().getBitmapurl()))) {
                    String bitmapurl = SavePreviewStateSingleton.getInstance().getBitmapurl();
                    try {
                        // A repeated path reuses mBitmap instead of compressing and decoding the
                        // file again.
                        if (!bitmapurl.equals(mBitmapPath)) {
                            mBitmapPath = bitmapurl;
                            // The target keeps the source file name but lives in the print
                            // directory, so ".../DCIM/a.jpg" becomes the print path followed by
                            // "a.jpg".
                            String printFilePath = AppFileManager.getInstance().getPrintFilePath(LayoutPreviewActivity.this) + bitmapurl.substring(bitmapurl.lastIndexOf("/") + 1);
                            // When the photo is already that print file, compressing it onto
                            // itself is skipped.
                            if (!bitmapurl.equals(printFilePath)) {
                                NativeUtil.compressBitmap(bitmapurl, printFilePath);
                            }

                            mBitmap = NativeUtil.getBitmapFromFile(printFilePath);
                            mBitmap = CalcPositionUtil.convertScalcJ(mBitmap, bi);
                        }

                        // The catch below swallows any failure here, and the old piece stays in
                        // place.
                        binding.previewView.replace(mBitmap);
                        // Records the new source and size for the area selected when replace was
                        // pressed, so a later LoadImageTask run or stopEditingPhotoDialog sees the
                        // replacement.
                        imageURLList.get(mPosition).setOriginalData(bitmapurl);
                        imageURLList.get(mPosition).setWidth(SavePreviewStateSingleton.getInstance().getBitmapWidth());
                        imageURLList.get(mPosition).setHeight(SavePreviewStateSingleton.getInstance().getBitmapHeight());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs on every resume, replaced or not, so one replace request is applied only
                // once.
                SavePreviewStateSingleton.getInstance().release();
            }
        });


    }

    /***
     * 初始化拼图组件
     */
    private void initPuzzleView() {
        if (binding.previewView != null) {
            // Drops pieces from any earlier build before the layout is recreated.
            binding.previewView.reset();
        }

        DisplayMetrics dm = DensityUtil.getDisplayMetrics(this);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        RelativeLayout.LayoutParams li = (RelativeLayout.LayoutParams) binding.previewView.getLayoutParams();
        // Only printType 2535 with layout "10" sizes the view from the screen width; every other
        // case sizes it from the screen height.
        if (printType == 2535 && imageDiff.equals("10")) {
            // Height becomes 4/6 of the screen width, passed through dip2px and back through
            // px2dip; if those conversions cancel, a 1080-pixel-wide screen gives 720.
            height = (int) DensityUtil.px2dip(this, DensityUtil.dip2px(this, width) * 4 / 6);
            li.height = height;
            li.width = width;
        } else {
            // Takes 270 pixels off the screen height and makes the width 4/6 of the rest; a
            // 2340-pixel screen gives 2070 high and, if the conversions cancel, 1380 wide.
            height = height - 270;
            width = (int) DensityUtil.px2dip(this, DensityUtil.dip2px(this, height) * 4 / 6);
            li.height = height;
            li.width = width;
        }

        binding.previewView.setLayoutParams(li);
        binding.previewView.setShowCutLine(true);
        try {
            // Must run before getPuzzleLayout, because it sets the type, pieceSize and themeId
            // read on the next lines.
            initBottomData();
            Log.d("bing", "type:" + type + ",pieceSize:" + pieceSize + ",themeId:" + themeId);
            puzzleLayout = PuzzleUtils.getPuzzleLayout(type, pieceSize, themeId);
            // Outer bounds match the computed view size so the layout's areas fill the view.
            puzzleLayout.setOuterBounds(new RectF(0, 0, width, height));
            initView();
        } catch (Exception e) {
            // A failure only gets logged, and the view is left without a new layout.
            Log.i("jia", e.toString());
        }
    }


    /***
     * 初始化组件
     */
    private void initView() {
        binding.previewTop.topTitle.setText(R.string.layout_preview);
        // Reached from both initPuzzleView and onItemClick, so each call sets up the same view
        // again around the current puzzleLayout.
        binding.previewView.setPuzzleLayout(puzzleLayout);
        binding.previewView.setPrintType(printType);
        binding.previewView.setTouchEnable(true);
        binding.previewView.setNeedDrawLine(false);
        binding.previewView.setNeedDrawOuterLine(false);
        binding.previewView.setLineSize(4);
        binding.previewView.setLineColor(Color.BLACK);
        binding.previewView.setSelectedLineColor(Color.BLACK);
        binding.previewView.setHandleBarColor(Color.BLACK);
        binding.previewView.setAnimateDuration(300);
        binding.previewView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
                // This index is what the zoom, rotate and replace buttons check; -1 means nothing
                // is selected.
                mPosition = position;
                if (piece != null) {
                    mPiont = piece.getCurrentDrawableCenterPoint();
                }
            }

            @Override
            public void onPieceSelectCancel() {
                mPosition = -1;
            }
        });
        if (puzzleLayout instanceof StraightPuzzleLayout) {
            binding.previewView.setPiecePadding(puzzleviewPiecePadding);
        }
        // Images load last, after the layout and the selection listener are in place.
        initData();
    }

    /***
     * 初始化数据
     */
    private void initData() {
        // A null list and an empty list show the same toast and leave the puzzle empty.
        if (mImageList == null) {
            ToastUtil.showToast(LayoutPreviewActivity.this, getResources().getString(R.string.toast13));
            return;
        }

        if (mImageList.size() == 0) {
            ToastUtil.showToast(LayoutPreviewActivity.this, getResources().getString(R.string.toast13));
            return;
        }


        // Asks any task still running to cancel before a new one starts, since both would fill the
        // same pieces list.
        if (mLoadImageTask != null) {
            mLoadImageTask.cancel(true);
        }
        // onPostExecute of the task hides this progress indicator.
        MyProgressUtil.showProgress(LayoutPreviewActivity.this);
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute();
    }

    /***
     * 获取裁剪底图
     *
     * @param diff
     * @param type
     * @return
     */
    public Bitmap getCroplineBg(String diff, int type) {
        // Chooses the overlay from the layout digit and print type. Unlisted pairs, such as digit
        // "4" with type 3545 or digit "10", leave resId at 0.
        int resId = 0;
        switch (diff) {
            case "2":
                resId = resId == 0 ? R.drawable.image_2_51x51 : 0;
                break;
            case "4":
                if (type == 4060) {
                    resId = resId == 0 ? R.drawable.image_4_40x60 : 0;
                }
                if (type == 4050) {
                    resId = resId == 0 ? R.drawable.image_4_40x50 : 0;
                }
                break;
            case "6":
                if (type == 3348) {
                    resId = resId == 0 ? R.drawable.image_6_33x48 : 0;
                }
                if (type == 3545) {
                    resId = resId == 0 ? R.drawable.image_6_35x45 : 0;
                }
                if (type == 4545) {
                    resId = resId == 0 ? R.drawable.image_6_45x45 : 0;
                }
                break;
            case "9":
                resId = resId == 0 ? R.drawable.image_9_31x39 : 0;
                break;
            case "12":
                resId = resId == 0 ? R.drawable.image_12_25x35 : 0;
                break;
        }
        // createBitmap stretches the decoded overlay over the whole render through mergeBitmap.
        return BitmapFactory.decodeResource(LayoutPreviewActivity.this.getResources(), resId);
    }

    /***
     * 计算print的宽高比例
     */
    private void initBiLi(int type) {
        // Padding is reset first, so switching away from 4050 returns it to 5.
        puzzleviewPiecePadding = 5;
        switch (type) {
            case 2535: {
                bi = 1.4f; //宽高比35/25
                break;
            }
            case 3139: {
                bi = 1.2580645f;//宽高比39/31
                break;
            }
            case 3545: {
                bi = 1.2857143f;//宽高比45/35
                break;
            }
            case 4545: {
                bi = 1f;//宽高比1
                break;
            }
            case 4050: {
                bi = 1.25f;//宽高比50/40
                puzzleviewPiecePadding = 10;
                break;
            }
            case 4060: {
                bi = 1.5f;//宽高比3/2
                break;
            }
            case 3348: {
                bi = 1.4545455f;//宽高比16/11
                break;
            }
            case 5151: {
                bi = 1f;//宽高比1
                break;
            }
            case 9009: {
                bi = 1.5f;//宽高比3/2
                break;
            }
            case 9006: {
                bi = 1;//宽高比1
                break;
            }
            case 9003: {
                // 9003 gives 0.5, the only ratio below 0.75 in this switch.
                bi = 0.5f;
                break;
            }
            case 9002: {
                bi = 0.75f;
                break;
            }
            case 9004: {
                bi = 1.5f;//宽高比3 /2
                break;
            }
            case 9012: {
                bi = 1.125f;//宽高比9/8
                break;
            }
            default: {
                // Any type not listed above also gets 0.75, the same value as 9002.
                bi = 0.75f;
                break;
            }
        }
    }

    /***
     * 生成裁剪好的图片
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_next://下一步
                try {
                    // Repeated fast taps are ignored, so one press writes at most one file.
                    if (isFastClick()) {
                        return;
                    }
                    // The name is the current date-time string followed by "passport.jpg". mPath
                    // joins it to the same directory that storeInSD receives, so it points at the
                    // saved file.
                    String fileName = DateUtil.getCurrentDateTimeString() + "passport" + ".jpg";
                    String mPath = AppFileManager.getInstance().getPrintFilePath(LayoutPreviewActivity.this) + fileName;
                    try {
                        // The overlay depends on the current digit and print type, which
                        // onItemClick may have changed.
                        Bitmap bmp = getCroplineBg(imageDiff, printType);
                        Bitmap bitmap = createBitmap(binding.previewView, bmp);
                        // A null result writes no file and shows the failure dialog instead of
                        // moving on.
                        if (bitmap == null) {
                            imageSaveFailureDialog();
                            return;
                        }
                        FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(LayoutPreviewActivity.this), fileName);
                    } catch (OutOfMemoryError e) {
                        imageSaveFailureDialog();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        imageSaveFailureDialog();
                        return;
                    }

                    List<LocalFile> imagelist = new ArrayList<>();
                    LocalFile localFile = new LocalFile();
                    localFile.setOriginalData(mPath);
                    localFile.setAction(2);
                    imagelist.add(localFile);
                    // One state entry, 1, goes with the one saved image.
                    List<Integer> integerstate = new ArrayList<>();
                    integerstate.add(1);
                    Intent intent = new Intent(this, IDPhotoPreViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) imagelist);
                    bundle.putSerializable("integerlist", (Serializable) integerstate);
                    intent.putExtras(bundle);
                    intent.putExtra("classType", mClass);
                    intent.putExtra("print_type_value", "mobile");
                    this.startActivity(intent);
                    // Forces initPuzzleView on the next resume, which resets the view and reloads
                    // all areas.
                    isResume = true;
                } catch (Exception e) {
                    // Any failure while building or starting the next screen only shows a toast.
                    ToastUtil.showToast(this, getResources().getString(R.string.image_processing_failure));
                }
                break;
            case R.id.document_pre_fang://放大
                if (mPosition == -1) {
                    ToastUtil.showToast(LayoutPreviewActivity.this, getResources().getString(R.string.toast8));
                    return;
                } else {
                    // Zooms by 1.25 around mPiont. Since 1.25 × 0.8 = 1, one zoom in followed by
                    // one zoom out restores the earlier scale. A false return means the view did
                    // not zoom.
                    if (!binding.previewView.zoombyButton(1.25f, mPiont)) {
                        ToastUtil.showToast(LayoutPreviewActivity.this, getString(R.string.toast59));
                    }
                }
                break;
            case R.id.document_pre_suo://缩小
                if (mPosition == -1) {
                    ToastUtil.showToast(LayoutPreviewActivity.this, getResources().getString(R.string.toast8));
                    return;
                }

                if (!binding.previewView.zoombyButton(0.8f, mPiont)) {
                    ToastUtil.showToast(LayoutPreviewActivity.this, getString(R.string.toast59));
                }
                break;
            case R.id.document_pre_replace://替换
                if (mPosition == -1) {
                    ToastUtil.showToast(LayoutPreviewActivity.this, getResources().getString(R.string.toast8));
                } else {
                    Intent intent = new Intent(this, LocalAlbum.class);
                    intent.putExtra("classType", FunctionConstant.IdcardPrint);
                    intent.putExtra("isreplace", true);
                    // Print type and replace flag go through the singleton; onResume reads the
                    // chosen photo back from it when this activity returns.
                    SavePreviewStateSingleton.getInstance().setPrintType(printType);
                    SavePreviewStateSingleton.getInstance().setIsreplace(true);
                    startActivity(intent);
                }
                break;
            case R.id.document_pre_xuan://旋转
                if (mPosition == -1) {
                    ToastUtil.showToast(LayoutPreviewActivity.this, getResources().getString(R.string.toast8));
                } else {
                    binding.previewView.rotate(90);
                }
                break;

        }


    }

    /***
     * 根据PuzzleView上获取到的边界尺寸生成相应大小并且质量更高的图片
     *
     * @param puzzleView      需要是在相应的数据已经载入后的view，这样生成的图片才会是相应的样子。
     * @param combinePassport 图片里添加背景和边框
     * @return
     */
    public static Bitmap createBitmap(PuzzleView puzzleView, Bitmap combinePassport) {
        // Scale is the print type's print width divided by the view's displayed width; unknown
        // types get 1.
        float f = getPrintScale((int) puzzleView.getBounds().width(), printType);
        Bitmap render = puzzleView.getPuzzleView(1212, 1818,
                Bitmap.Config.ARGB_8888, f);
        // Without an overlay the render is used as is; otherwise mergeBitmap draws the overlay
        // across it and returns null if either bitmap is null or recycled.
        Bitmap bitmap = combinePassport == null ? render : mergeBitmap(render, combinePassport);
        // For any printer other than PrinterFirstType, the image is centred on a 1216 by 1774
        // canvas; a 1000 by 1500 result would sit at offsets 108 and 137.
        if (FunctionConstant.currentPrinter != FunctionConstant.PrinterFirstType) {
            bitmap = ImageUtils.combineTwoBitmap(1216, 1774,(1216-bitmap.getWidth())/2,(1774-bitmap.getHeight())/2,bitmap);

        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PREVIEW_CODE && resultCode == 200) {
            // Only the first path in the returned list is used.
            List<String> backList = (List<String>) data.getSerializableExtra("list");
            String bitmapurl = backList.get(0);
            try {
                // Uses the same compress, decode and bi scaling as the replace path in onResume,
                // then swaps the selected piece.
                if (!bitmapurl.equals(mBitmapPath)) {
                    mBitmapPath = bitmapurl;
                    String printFilePath = AppFileManager.getInstance().getPrintFilePath(this) + bitmapurl.substring(bitmapurl.lastIndexOf("/") + 1);
                    if (!bitmapurl.equals(printFilePath)) {
                        NativeUtil.compressBitmap(bitmapurl, printFilePath);
                    }

                    mBitmap = NativeUtil.getBitmapFromFile(printFilePath);
                    mBitmap = CalcPositionUtil.convertScalcJ(mBitmap, bi);
                }

                binding.previewView.replace(mBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 初始化底部数据
     */
    private void initBottomData() {
        // Shows the next button whenever the puzzle is built.
        binding.previewTop.topNext.setVisibility(View.VISIBLE);
        templateList = new ArrayList<>();
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        binding.documentPreviewRecycle.setLayoutManager(linearLayout);
        // Each digit maps to one template icon and to the PuzzleUtils parameters; only "3" uses
        // pieceSize 3, while themeId varies, such as 5 for "9".
        if (imageDiff.equals("6")) {
            templateList.add(R.mipmap.icon_num_6);
            //以下参数是模板引擎参数
            type = 1;
            pieceSize = 1;
            themeId = 3;
        } else if (imageDiff.equals("9")) {
            templateList.add(R.mipmap.icon_num_9);
            //以下参数是模板引擎参数
            type = 1;
            pieceSize = 1;
            themeId = 5;
        } else if (imageDiff.equals("12")) {
            templateList.add(R.mipmap.icon_num_12);
            //以下参数是模板引擎参数
            type = 1;
            pieceSize = 1;
            themeId = 6;

        } else if (imageDiff.equals("10")) {
            // "10" reuses the 12 icon but gets themeId 7.
            templateList.add(R.mipmap.icon_num_12);
            //以下参数是模板引擎参数
            type = 1;
            pieceSize = 1;
            themeId = 7;
        } else if (imageDiff.equals("4")) {
            templateList.add(R.mipmap.icon_num_4);
            //以下参数是模板引擎参数
            type = 1;
            pieceSize = 1;
            themeId = 2;
        } else if (imageDiff.equals("0")) {
            // "0" lists all six templates; their order matches positions 0 to 5 in onItemClick.
            templateList.add(R.mipmap.icon_num_2);
            templateList.add(R.mipmap.icon_num_3);
            templateList.add(R.mipmap.icon_num_4);
            templateList.add(R.mipmap.icon_num_6);
            templateList.add(R.mipmap.icon_num_9);
            templateList.add(R.mipmap.icon_num_12);
            //以下参数是模板引擎参数
            type = 1;
            pieceSize = 1;
            themeId = 0;
        } else if (imageDiff.equals("2")) {
            templateList.add(R.mipmap.icon_num_2);
            //以下参数是模板引擎参数
            type = 1;
            pieceSize = 1;
            themeId = 0;
        } else if (imageDiff.equals("3")) {
            templateList.add(R.mipmap.icon_num_3);
            //以下参数是模板引擎参数
            type = 1;
            pieceSize = 3;
            themeId = 0;
        } else {
            // Any other digit gets the same icon and parameters as "2".
            templateList.add(R.mipmap.icon_num_2);
            //以下参数是模板引擎参数
            type = 1;
            pieceSize = 1;
            themeId = 0;
        }
        mRecycleAdapter = new DocumentBottomAdapter(this, templateList);
        binding.documentPreviewRecycle.setAdapter(mRecycleAdapter);


        // Only "0" lets taps on the template list reach onItemClick; other digits clear the
        // listener.
        if (imageDiff.equals("0")) {
            mRecycleAdapter.setOnRvItemClickListener(this);
        } else {
            mRecycleAdapter.setOnRvItemClickListener(null);
        }


    }


    /**
     * 合并两张bitmap为一张
     *
     * @param background
     * @param foreground
     * @return Bitmap
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        // Returns null on null or recycled input instead of throwing.
        if (background == null || background.isRecycled() || foreground == null || foreground.isRecycled()) {
            return null;
        }
        // Drawing goes onto a mutable ARGB_8888 copy, because a Canvas needs a mutable bitmap and
        // the background stays unchanged.
        Bitmap bmp = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmp);
        Rect baseRect = new Rect(0, 0, background.getWidth(), background.getHeight());
        Rect frontRect = new Rect(0, 0, foreground.getWidth(),
                foreground.getHeight());
        // The whole foreground is stretched to the background's size; a 606 by 909 overlay on a
        // 1212 by 1818 render is drawn at twice its size.
        canvas.drawBitmap(foreground, frontRect, baseRect, null);
        return bmp;
    }


    /***
     * 返回按钮事件
     *
     * @param view
     */
    public void mBackClick(View view) {
        // Shows the same confirmation as the back key in onKeyDown.
        stopEditingPhotoDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key press opens the stop-editing dialog; the method returns false for every key.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                stopEditingPhotoDialog();
            }
        }
        return false;
    }


    /***
     * 停止编辑照片弹框
     */
    private void stopEditingPhotoDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        final TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        final Button dialog_comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        final Button dialog_cancle = (Button) view.findViewById(R.id.dialog_cancle);
        ImageView dialog_close = view.findViewById(R.id.dialog_close);
        // The close icon is hidden and touches outside do nothing, so the choice goes through the
        // two buttons.
        dialog_close.setVisibility(View.INVISIBLE);
        dialog_title.setText(getString(R.string.stop_editing_photo_content));
        // The labels cross the field names: dialog_comfirm shows the cancel string and only
        // dismisses, while dialog_cancle shows the ok string and leaves the screen.
        dialog_comfirm.setText(getString(R.string.stop_editing_photo_content_cancel));
        dialog_cancle.setText(getString(R.string.stop_editing_photo_content_ok));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // The dialog is not shown while the activity is finishing; the listeners below are still
        // attached.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stores the current per-area list, including replacements, in the singleton
                // before leaving.
                SavePreviewStateSingleton.getInstance().setImageList(imageURLList);
                // If UndeterminedPhotosActivity is already in the stack, finishToActivity goes
                // back to it; otherwise a new one is started with the module tag and this screen
                // finishes.
                if (ActivityStackManager.getInstance().checkActivity(UndeterminedPhotosActivity.class)) {
                    ActivityStackManager.getInstance().finishToActivity(UndeterminedPhotosActivity.class, true);
                } else {
                    Intent intent = new Intent(LayoutPreviewActivity.this, UndeterminedPhotosActivity.class);
                    intent.putExtra("classType", mClass);
                    LayoutPreviewActivity.this.startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        //需要重新设置裁剪框的大小
        DisplayMetrics dm = DensityUtil.getDisplayMetrics(this);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int h = height - 270;

        height = (int) DensityUtil.px2dip(this, DensityUtil.dip2px(this, h) * 4 / 6);
        MyProgressUtil.showProgress(LayoutPreviewActivity.this);//弹出提示框
        // Position is the index in the six-icon list built for digit "0"; each case sets the
        // digit, template parameters and a 9xxx print type. A position outside 0 to 5 keeps the
        // current values and rebuilds the same layout.
        switch (position) {
            case 0:
                imageDiff = "2";
                //以下参数是模板引擎参数
                type = 1;
                pieceSize = 1;
                themeId = 0;
                printType = 9002;
                break;
            case 1:
                imageDiff = "3";
                //以下参数是模板引擎参数
                type = 1;
                pieceSize = 3;
                themeId = 0;
                printType = 9003;
                break;
            case 2:
                type = 1;
                pieceSize = 1;
                themeId = 2;
                imageDiff = "4";
                printType = 9004;
                break;
            case 3:
                imageDiff = "6";
                //以下参数是模板引擎参数
                type = 1;
                pieceSize = 1;
                themeId = 3;
                printType = 9006;
                break;
            case 4:
                imageDiff = "9";
                //以下参数是模板引擎参数
                type = 1;
                pieceSize = 1;
                themeId = 5;
                printType = 9009;
                break;
            case 5:
                imageDiff = "12";
                //以下参数是模板引擎参数
                type = 1;
                pieceSize = 1;
                themeId = 6;
                printType = 9012;
                break;

        }

        // Recomputes bi and piece padding for the new print type before the rebuild.
        initBiLi(printType);
        // Removes the old pieces and any gesture in progress before the new layout is attached.
        binding.previewView.clearPieces();
        binding.previewView.clearHandling();
        // initView then attaches this layout and, through initData, reloads images into its areas;
        // that task also hides the progress shown above.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(type, pieceSize, themeId);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last decoded photo's pixels unless they are already recycled.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        Log.i(LayoutPreviewActivity.class.getSimpleName(), "Ondetory");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /***
     * 图片保存失败弹框
     */
    private void imageSaveFailureDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        final TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        final Button dialog_comfirm = (Button) view.findViewById(R.id.dialog_comfirm);//确定或停止编辑
        final Button dialog_cancle = (Button) view.findViewById(R.id.dialog_cancle);//取消
        ImageView dialog_close = (ImageView) view.findViewById(R.id.dialog_close);//叉
        dialog_close.setVisibility(View.INVISIBLE);
        dialog_title.setText(getString(R.string.idcard_imagesave_failure));
        dialog_comfirm.setText(getString(R.string.toast5));
        dialog_cancle.setText(getString(R.string.toast4));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The cancel-side button goes to MainActivity in a new task and finishes this
                // screen; the other two buttons only dismiss.
                Intent intent = new Intent(LayoutPreviewActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                LayoutPreviewActivity.this.finish();
            }
        });
    }

    //忽略图片的拉伸
    private Bitmap getPieceBitmapAfterScale(String imgPath) {
        int w, h;
        try {
            // The default 1200 by 1800 target applies to any print type not listed, including
            // every 9xxx type set by onItemClick.
            w = 1200;
            h = 1800;
            // Each listed type has its own pixel target; 4545 and 5151 are square, at 531 and 602.
            switch (printType) {
                case 2535://2535
                    w = 295;
                    h = 413;
                    break;
                case 3139://3139
                    w = 366;
                    h = 461;
                    break;
                case 3545://3545
                    w = 413;
                    h = 531;
                    break;
                case 4545://4545
                    w = 531;
                    h = 531;
                    break;
                case 4060://4060
                    h = 709;
                    w = 472;
                    break;
                case 4050://4050
                    h = 591;
                    w = 472;
                    break;
                case 3348://3348
                    w = 390;
                    h = 567;
                    break;
                case 5151://5151
                    w = 602;
                    h = 602;
                    break;
            }

            // The resized copy goes to the cache directory under the same file name; if the source
            // is already that cache file, resizing is skipped and it is decoded directly.
            String croppath = AppFileManager.getInstance().getPrintFileCachePath(this) + imgPath.substring(imgPath.lastIndexOf("/") + 1);
            if (!imgPath.equals(croppath)) {
                OpencvConvert.opencvResize(imgPath, croppath, w, h);
            }
            // The result is also stored in mBitmap, so the caller and the field hold the same
            // instance.
            mBitmap = NativeUtil.getBitmapFromFile(croppath);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the original file is loaded through ImageUtils.getBitmap without
            // resizing.
            mBitmap = ImageUtils.getBitmap(this, imgPath);
        }
        return mBitmap;
    }


    /**
     * Crops with the print package's ImageUtils.crop, then scales the result to width by height.
     */
    private Bitmap cropAndScaleBitmap(Bitmap bitmap, int width, int height) {
        bitmap = com.tallanor.fushi.print.gallanor.ImageUtils.crop(bitmap, width, height);
        return com.tallanor.fushi.print.gallanor.ImageUtils.scaleImage(bitmap, width, height);
    }

    /**
     * Runs off the UI thread. puzzleLayout must be set before execute, because its area count is
     * read here; views are touched only through runOnUiThread and onPostExecute.
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                int size = mImageList.size();
                // The list is filled only on the first run; later runs after a template change
                // reuse it and keep replaced photos.
                if (imageURLList.size() == 0) {
                    for (int i = 0; i < size; i++) {
                        imageURLList.add(mImageList.get(i));
                    }

                    int areaCount = puzzleLayout.getAreaCount();
                    // Missing areas are filled with copies of the first photo; 2 photos and 6
                    // areas give the 2 originals plus 4 copies of the first.
                    if (areaCount > size) {
                        for (int i = size; i < areaCount; i++) {
                            LocalFile lf = new LocalFile();
                            lf.setOriginalData(mImageList.get(0).getOriginalData());
                            lf.setAction(mImageList.get(0).getAction());
                            lf.setDate(mImageList.get(0).getDate());
                            lf.setHeight(mImageList.get(0).getHeight());
                            lf.setWidth(mImageList.get(0).getWidth());
                            lf.setOrientation(mImageList.get(0).getOrientation());
                            imageURLList.add(lf);
                        }
                    }
                }

                // pieces is rebuilt from scratch on each run.
                if (pieces.size() != 0) {
                    pieces.clear();
                }
                int imageURLSize = imageURLList.size();
                for (int i = 0; i < imageURLSize; i++) {
                    // A file is decoded only when its path differs from the previous one. For
                    // paths [A, B, A, A, A, A], A is decoded, then B, then A again at index 2, and
                    // indices 3 to 5 reuse that last Bitmap.
                    if (!imageURLList.get(i).getOriginalData().equals(mBitmapPath)) {
                        mBitmapPath = imageURLList.get(i).getOriginalData();
                        mBitmap = getPieceBitmapAfterScale(imageURLList.get(i).getOriginalData());
                    }
                    pieces.add(mBitmap);
                    // True only after the last entry is added, so the view receives pieces once,
                    // after every image has been loaded.
                    if (pieces.size() == imageURLSize) {
                        // size is the original photo count. With fewer photos than areas, each
                        // area k gets pieces[k % imageURLSize]; otherwise the whole list goes in
                        // at once.
                        if (size < puzzleLayout.getAreaCount()) {
                            for (int k = 0; k < puzzleLayout.getAreaCount(); k++) {
                                // With 6 entries and 9 areas after a template switch, the areas
                                // get pieces 0 to 5 and then 0, 1 and 2.
                                final int index = k % imageURLSize;
                                // PuzzleView must be changed on the UI thread, so each piece is
                                // posted in its own runnable.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.previewView.addPiece(pieces.get(index));
                                    }
                                });

                            }

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.previewView.addPieces(pieces);
                                }
                            });
                        }
                    }
                }

                // Also true when no piece was added.
                return true;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                binding.previewView.refreshView();
                // Keeps the progress indicator up for 600 ms after the refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressUtil.hideProgress();
                    }
                }, 600);
            } else {
                ToastUtil.showToast(LayoutPreviewActivity.this, getString(R.string.image_processing_failure));
                MyProgressUtil.hideProgress();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MyProgressUtil.showProgress(LayoutPreviewActivity.this);
        }
    }

    /**
     * Filled by the background task and read by the runnables it posts to the UI thread; cleared
     * at the start of each run.
     */
    final List<Bitmap> pieces = new ArrayList<>();


    /**
     * Divides the print width for the type by the displayed width: 5151 with a 900-pixel view
     * gives 585/900 = 0.65. All six 9xxx types share 1100, and unknown types return 1 without
     * dividing.
     */
    private static float getPrintScale(int displayScreenWidth, int printType) {
        float printWidth;//设备打印宽度
        switch (printType) {
            case 5151://5151
                printWidth = 585;
                break;
            case 2535://2535
                printWidth = 890;
                break;
            case 3139://3139
                printWidth = 1083;
                break;
            case 9006://9006
            case 9009://9009
            case 9003://9003
            case 9002://9002
            case 9004://9004
            case 9012://9012
                printWidth = 1100;
                break;
            case 3545://3545
                printWidth = 816;
                break;
            case 4545://4545
                printWidth = 1048;
                break;
            case 4060://4060
                printWidth = 917;
                break;
            case 4050://4050
                printWidth = 985;
                break;
            case 3348://3348
                printWidth = 770;
                break;
            default:
                return 1f;
        }
        //计算缩放比例
        return printWidth / displayScreenWidth;
    }


}
