/*
 * Shows a puzzle-grid preview of half-layout ID photos, lets the user zoom, rotate or replace a
 * selected piece, and then renders the grid under a crop-line overlay into a JPEG that is handed
 * to IDPhotoPreViewActivity. onCreate reads the image list, the "diff" value and the print type
 * from the intent and sets scaleRatio. The first onResume builds the view through initPuzzleView,
 * initView and initData, and initData starts LoadImageTask, which decodes the images in the
 * background and posts the pieces to the UI thread. A replacement goes through
 * SavePreviewStateSingleton: the replace button sets its flag and opens the album, and the next
 * onResume reads the chosen path, decodes it and swaps the selected piece. mBitmapPath and mBitmap
 * act as a one-entry cache shared by loading and replacement, so a path equal to the last one
 * decoded is not decoded again.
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
import com.tallanor.fushi.ui.album.LocalAlbumActivity;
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

/*半寸 预览界面*/
public class HalfLayoutPreviewActivity extends BaseActivity implements View.OnClickListener {

    private DocumentBottomAdapter mRecycleAdapter;
    /**
     * Thumbnails for the bottom recycler; initBottomData fills it with one entry chosen by
     * imageDiff.
     */
    private List<Integer> templateList;

    ActivityLayoutIdPhotoPreviewBinding binding;
    private LoadImageTask mLoadImageTask;
    /**
     * type, pieceSize and themeId are set together in initBottomData from imageDiff and passed to
     * PuzzleUtils.getPuzzleLayout; they stay 0 when diff is neither "2" nor "4".
     */
    private int type;
    private int pieceSize;
    private int themeId;
    /**
     * Applied between pieces only when the layout is a StraightPuzzleLayout; initBiLi sets it back
     * to 5.
     */
    private int puzzleviewPiecePadding = 5;
    /**
     * Source images from the intent; imageURLList is the working copy, padded to the layout's area
     * count and updated when a piece is replaced.
     */
    private ArrayList<LocalFile> mImageList;
    /**
     * Index of the selected piece, -1 when none; the zoom, replace and rotate buttons refuse to
     * act while it is -1.
     */
    private int mPosition = -1;
    /**
     * Factor passed to CalcPositionUtil.convertScalcJ for replacement bitmaps; it stays 1.0 unless
     * initBiLi matches the print type.
     */
    private float scaleRatio = 1.0F;
    /**
     * Most recently decoded bitmap, paired with mBitmapPath; it is recycled in onDestroy.
     */
    private Bitmap mBitmap;
    private PuzzleLayout puzzleLayout;
    /**
     * Bitmaps in imageURLList order; neighbouring entries with the same path hold the same Bitmap
     * instance.
     */
    final List<Bitmap> pieces = new ArrayList<>();
    /**
     * Static so that the static createBitmap can read it without an instance.
     */
    private static int printType;
    private ArrayList<LocalFile> imageURLList;
    /**
     * Path that mBitmap was decoded from; it starts empty, meaning no bitmap has been cached yet.
     */
    private String mBitmapPath = "";
    /**
     * True means the next onResume rebuilds the puzzle view; top_next sets it again, so coming
     * back to this screen rebuilds the grid.
     */
    private boolean isResume = true;
    private static String mClass;
    /**
     * Centre of the selected piece's drawable, used as the pivot for the zoom buttons.
     */
    PointF mPiont;
    private static String imageDiff;
    private static ShareDataLocal mShareDataLocal;
    /**
     * Request code that onActivityResult checks together with result code 200.
     */
    private static int PREVIEW_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_layout_id_photo_preview);

        // The cast expects an ArrayList of LocalFile; a null or empty list is caught later in
        // initData, which then loads nothing.
        mImageList = (ArrayList<LocalFile>) getIntent().getSerializableExtra("list");
        imageDiff = getIntent().getStringExtra("diff");
        printType = getIntent().getIntExtra("printType", 2535);
        mClass = getIntent().getStringExtra("classType");

        mShareDataLocal = ShareDataLocal.getInstance(this);

        // Must run before any replacement is decoded, because the decode reads scaleRatio.
        initBiLi(printType);

        binding.documentPreFang.setOnClickListener(this);
        binding.documentPreSuo.setOnClickListener(this);
        binding.documentPreReplace.setOnClickListener(this);
        binding.documentPreXuan.setOnClickListener(this);

        // An empty list tells LoadImageTask to fill it on its first run.
        imageURLList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the first resume, or the first one after leaving through top_next, rebuilds the
        // grid; other resumes keep the user's zoom, rotation and replacements.
        if (isResume) {
            initPuzzleView();
            isResume = false;
        }

        // Decodes a pending album replacement off the UI thread and applies it to the selected
        // piece (mPosition) on the UI thread.
        // Release runs whether or not one was applied, so a request is used on one resume only.
        final String lastPath = mBitmapPath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (SavePreviewStateSingleton.getInstance().getIsreplace() && !StringUtil.isEmpty(SavePreviewStateSingleton.getInstance().getBitmapurl())) {
                    final String path = SavePreviewStateSingleton.getInstance().getBitmapurl();
                    final int width = SavePreviewStateSingleton.getInstance().getBitmapWidth();
                    final int height = SavePreviewStateSingleton.getInstance().getBitmapHeight();
                    try {
                        Bitmap bitmap = null;
                        // When the album returns the path already decoded last, bitmap stays null
                        // and the UI runnable reuses the cached mBitmap.
                        if (!path.equals(lastPath)) {
                            String srcPath = path;
                            // The copy target is the print folder plus the source's file name; if
                            // the source already lives there, compression is skipped and the file
                            // is read in place.
                            String desPath = AppFileManager.getInstance().getPrintFilePath(HalfLayoutPreviewActivity.this) + path.substring(path.lastIndexOf("/") + 1);

                            if (!srcPath.equals(desPath)) {
                                NativeUtil.compressBitmap(srcPath, desPath);
                            }

                            bitmap = NativeUtil.getBitmapFromFile(desPath);
                            bitmap = CalcPositionUtil.convertScalcJ(bitmap, scaleRatio);
                        }
                        final Bitmap newBitmap = bitmap;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (null != newBitmap) {
                                        mBitmapPath = path;
                                        mBitmap = newBitmap;
                                    }
                                    binding.previewView.replace(mBitmap);
                                    // The working list records the new path and size at the
                                    // selected index, so the list saved by the back dialog carries
                                    // the replacement.
                                    imageURLList.get(mPosition).setOriginalData(path);
                                    imageURLList.get(mPosition).setWidth(width);
                                    imageURLList.get(mPosition).setHeight(height);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast(HalfLayoutPreviewActivity.this, getString(R.string.image_processing_failure));
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(HalfLayoutPreviewActivity.this, getString(R.string.image_processing_failure));
                            }
                        });
                    }

                }

                SavePreviewStateSingleton.getInstance().release();
            }
        }).start();

    }


    /**
     * 初始化图片拼接view
     */
    private void initPuzzleView() {
        if (null != binding.previewView) {
            // Clears pieces from an earlier build, since initData adds the full set again.
            binding.previewView.reset();
        }

        DisplayMetrics mDisplayMetrics = DensityUtil.getDisplayMetrics(this);
        int screenWidthPixels = mDisplayMetrics.widthPixels;
        int mScreenHeight = mDisplayMetrics.heightPixels;
        // Reserves 270 px of the screen height for the other controls; what remains is the
        // preview's height.
        mScreenHeight -= 270;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.previewView.getLayoutParams();
        // The width starts from the adjusted height after a dip-to-px-to-dip round trip, so the
        // preview aims to be square.
        int mScreenWidth = DensityUtil.px2dip(this, DensityUtil.dip2px(this, mScreenHeight));

        // If the square plus 240 px of side space is wider than the screen, the width shrinks and
        // the height follows it. Example: on a 1080x1920 screen the height is 1650, 1650+240 >
        // 1080, so the width becomes 840, the top margin (1650-840)/2-50 = 355, and the height is
        // set from 840.
        if (240 + mScreenWidth > screenWidthPixels) {
            mScreenWidth = screenWidthPixels - 240;
            int _margin = (int) ((mScreenHeight - mScreenWidth) / 2 - 50);
            layoutParams.setMargins(20, _margin, 20, 20);
            mScreenHeight = DensityUtil.px2dip(this, DensityUtil.dip2px(this, mScreenWidth));
        } else {
            layoutParams.setMargins(20, 20, 20, 20);
        }

        layoutParams.height = (int) mScreenHeight;
        layoutParams.width = (int) mScreenWidth;
        binding.previewView.setLayoutParams(layoutParams);
        // Marks the view as a half layout with cut lines shown, which shapes how it is drawn and
        // rendered by getHalfPuzzleView.
        binding.previewView.setIsHalf(true);
        binding.previewView.setShowCutLine(true);
        try {
            // Must run before getPuzzleLayout, because it sets type, pieceSize and themeId.
            initBottomData();
            Log.d("bing", "type:" + type + ",pieceSize:" + pieceSize + ",themeId:" + themeId);
            puzzleLayout = PuzzleUtils.getPuzzleLayout(type, pieceSize, themeId);
            // Outer bounds equal to the preview size make the area rectangles come out in view
            // pixels.
            puzzleLayout.setOuterBounds(new RectF(0, 0, mScreenWidth, mScreenHeight));

            initView();

        } catch (Exception e) {
            // Any failure here is only logged, and the preview stays empty.
            Log.i("jia", e.toString());
        }
    }

    private void initView() {
        binding.previewTop.topTitle.setText(R.string.layout_preview);
        binding.previewTop.topLeft.setOnClickListener(this::mBackClick);
        binding.previewTop.topNext.setVisibility(View.VISIBLE);
        binding.previewTop.topNext.setOnClickListener(this);

        // The layout must be set before initData adds pieces, so that each piece lands in an area.
        binding.previewView.setPuzzleLayout(puzzleLayout);
        binding.previewView.setBackgroundColor(Color.WHITE);
        binding.previewView.setPrintType(1);
        binding.previewView.setTouchEnable(true);
        binding.previewView.setNeedDrawLine(false);
        binding.previewView.setNeedDrawOuterLine(false);
        binding.previewView.setLineSize(4);
        binding.previewView.setLineColor(Color.BLACK);
        binding.previewView.setSelectedLineColor(Color.BLACK);
        binding.previewView.setHandleBarColor(Color.BLACK);
        binding.previewView.setAnimateDuration(300);
        // Keeps mPosition and mPiont in step with the selection; onClick reads both.
        binding.previewView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
                mPosition = position;
                if (null != piece) {
                    // With a null piece, mPiont keeps its previous value.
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
        initData();
    }

    /**
     * 初始化拼图图片
     */
    private void initData() {
        // A null or empty list shows a toast and loads nothing, so the grid stays empty.
        if (null == mImageList) {
            ToastUtil.showToast(HalfLayoutPreviewActivity.this, getResources().getString(R.string.toast13));
            return;
        }

        if (mImageList.size() == 0) {
            ToastUtil.showToast(HalfLayoutPreviewActivity.this, getResources().getString(R.string.toast13));
            return;
        }

        // Cancels a task still running from an earlier build before starting a new one.
        if (null != mLoadImageTask) {
            mLoadImageTask.cancel(true);
        }
        MyProgressUtil.showProgress(this);
        mLoadImageTask = new LoadImageTask();
        mLoadImageTask.execute();

    }

    /**
     * 异步加载图片
     */
    private final class LoadImageTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Runs on a background thread; it returns false on any exception or OutOfMemoryError, and
         * onPostExecute then shows the failure toast.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                int size = mImageList.size();

                // The list is built only on the first run, so a later rebuild keeps the paths of
                // replaced pieces.
                if (imageURLList.size() == 0) {
                    for (int i = 0; i < size; i++) {
                        imageURLList.add(mImageList.get(i));
                    }

                    // Pads the list to the area count with copies of the first image's data.
                    // Example: diff "4" gives four areas, so one source image gets three copies,
                    // and all four entries share one path.
                    int count = puzzleLayout.getAreaCount();
                    if (count > size) {
                        for (int i = size; i < count; i++) {
                            LocalFile record = new LocalFile();
                            record.setOriginalData(mImageList.get(0).getOriginalData());
                            record.setAction(mImageList.get(0).getAction());
                            record.setDate(mImageList.get(0).getDate());
                            record.setHeight(mImageList.get(0).getHeight());
                            record.setWidth(mImageList.get(0).getWidth());
                            record.setOrientation(mImageList.get(0).getOrientation());

                            imageURLList.add(record);
                        }
                    }
                }

                if (pieces.size() != 0) {
                    pieces.clear();
                }
                // This local counts imageURLList and hides the field of the same name.
                int pieceSize = imageURLList.size();
                for (int i = 0; i < pieceSize; i++) {
                    // Decodes only when the path differs from the previous one, so the four
                    // identical entries in the padding example are decoded once.
                    if (!imageURLList.get(i).getOriginalData().equals(mBitmapPath)) {
                        mBitmapPath = imageURLList.get(i).getOriginalData();
                        mBitmap = getPieceBitmapAfterScale(imageURLList.get(i).getOriginalData());
                    }

                    pieces.add(mBitmap);
                    // True only after the last bitmap is appended, so pieces are added to the view
                    // once, after all decoding.
                    if (pieces.size() == pieceSize) {
                        // Compares the original image count with the area count. After padding,
                        // pieceSize equals the area count, so j % pieceSize is j; for example with
                        // one image and four areas, the indexes are 0 to 3.
                        if (size < puzzleLayout.getAreaCount()) {
                            for (int j = 0; j < puzzleLayout.getAreaCount(); j++) {
                                final int index = j % pieceSize;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.previewView.addPiece(pieces.get(index));
                                    }
                                });
                            }
                        } else {
                            // With no padding, all pieces are added in one call.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    binding.previewView.addPieces(pieces);
                                }
                            });
                        }
                    }
                }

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
                // Refreshes with all pieces posted, then hides the progress 600 ms later.
                binding.previewView.refreshView();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressUtil.hideProgress();
                    }
                }, 600);

            } else {
                ToastUtil.showToast(HalfLayoutPreviewActivity.this, HalfLayoutPreviewActivity.this.getString(R.string.image_processing_failure));
                MyProgressUtil.hideProgress();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the progress again; initData has already shown it once before execute.
            MyProgressUtil.showProgress(HalfLayoutPreviewActivity.this);
        }
    }

    /**
     * 获取半寸裁切线背景图
     *
     * @param diff
     */
    public Bitmap getCroplineBg(String diff, int printType) {
        // Picks the overlay drawn over the rendered grid for diff "2" or "4"; any other value
        // keeps the id at 0.
        int resourceID = 0;
        switch (diff) {
            case "2":
                resourceID = R.drawable.image_half_2_35x45;
                break;
            case "4":
                resourceID = R.drawable.image_half_4_25x35;
                break;
            default:
                break;
        }

        // A null result makes mergeBitmap return null, which top_next treats as a save failure.
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), resourceID);
        return originalBitmap;
    }

    /**
     * 初始化宽高比例
     *
     * @param currentSize
     */
    private void initBiLi(int currentSize) {
        // Only the two listed print types change scaleRatio; other values keep the current ratio,
        // which is 1.0 at start.
        puzzleviewPiecePadding = 5;
        switch (currentSize) {
            case 2535:
                scaleRatio = 1.4F;
                break;
            case 3545:
                scaleRatio = 1.2857143F;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_next:
                try {
                    // Ignores taps that come too close together, so one tap saves one file.
                    if (isFastClick()) {
                        return;
                    }
                    String fileName = DateUtil.getCurrentDateTimeString() + "passport.jpg";
                    String path = AppFileManager.getInstance().getPrintFilePath(HalfLayoutPreviewActivity.this);
                    // The same folder and name as the storeInSD call below, so the next screen
                    // receives the saved file's path.
                    String imgPath = path + fileName;
                    try {
                        // Renders the grid at print scale and lays the crop-line image over it.
                        Bitmap cropBitmap = getCroplineBg(imageDiff, printType);
                        Bitmap bitmap = createBitmap(binding.previewView, cropBitmap);
                        if (null == bitmap) {
                            imageSaveFailureDialog();
                            return;
                        }
                        FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(HalfLayoutPreviewActivity.this), fileName);
                    } catch (OutOfMemoryError e) {
                        // Both an OutOfMemoryError and other exceptions show the failure dialog
                        // and stop before navigating.
                        imageSaveFailureDialog();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        imageSaveFailureDialog();
                        return;
                    }

                    // The next screen gets a one-item list holding the saved image with action 2,
                    // plus a one-element integer list with value 1.
                    List<LocalFile> mlist = new ArrayList<>();
                    LocalFile mLocalFile = new LocalFile();
                    mLocalFile.setOriginalData(imgPath);
                    mLocalFile.setAction(2);
                    mlist.add(mLocalFile);

                    List<Integer> mIntegerlist = new ArrayList<>();
                    mIntegerlist.add(1);

                    Intent intent = new Intent(HalfLayoutPreviewActivity.this, IDPhotoPreViewActivity.class);

                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("list", (Serializable) mlist);
                    mBundle.putSerializable("integerlist", (Serializable) mIntegerlist);
                    intent.putExtras(mBundle);

                    intent.putExtra("classType", mClass);
                    intent.putExtra("print_type_value", "mobile");

                    startActivity(intent);
                    // Returning to this screen will rebuild the grid from imageURLList, which
                    // keeps any replacements.
                    isResume = true;


                } catch (Exception e) {
                    ToastUtil.showToast(HalfLayoutPreviewActivity.this, getResources().getString(R.string.image_processing_failure));
                }

                break;
            case R.id.document_pre_fang:
                // Zoom, replace and rotate act on the selected piece, so each refuses with a toast
                // when none is selected.
                if (mPosition == -1) {
                    ToastUtil.showToast(HalfLayoutPreviewActivity.this, getResources().getString(R.string.toast8));
                    return;
                }
                // Zooms about mPiont; 1.25 here and 0.8 below multiply to 1, so one tap of each
                // restores the size. A false return shows a toast and changes nothing.
                if (!binding.previewView.zoombyButton(1.25f, mPiont)) {
                    ToastUtil.showToast(this, getString(R.string.toast59));
                    return;
                }
                break;
            case R.id.document_pre_suo:
                if (mPosition == -1) {
                    ToastUtil.showToast(HalfLayoutPreviewActivity.this, getResources().getString(R.string.toast8));
                    return;
                }
                if (!binding.previewView.zoombyButton(0.8f, mPiont)) {
                    ToastUtil.showToast(this, getString(R.string.toast59));
                    return;
                }
                break;
            case R.id.document_pre_replace:
                if (mPosition == -1) {
                    ToastUtil.showToast(HalfLayoutPreviewActivity.this, getResources().getString(R.string.toast8));
                    return;
                }
                Intent intent = new Intent(this, LocalAlbumActivity.class);
                intent.putExtra("classType", FunctionConstant.IdcardPrint);
                intent.putExtra("isreplace", true);

                // The result comes back through the singleton, not through onActivityResult:
                // onResume reads the isreplace flag and the path after the album closes.
                SavePreviewStateSingleton.getInstance().setPrintType(printType);
                SavePreviewStateSingleton.getInstance().setIsreplace(true);
                startActivity(intent);
                break;
            case R.id.document_pre_xuan:
                if (mPosition == -1) {
                    ToastUtil.showToast(HalfLayoutPreviewActivity.this, getResources().getString(R.string.toast8));
                    return;
                }
                binding.previewView.rotate(90);
                break;
            default:
                break;
        }
    }

    /**
     * Scales by 910 over the view's bounds width for the two known print types, renders a 900x900
     * half-layout image at that scale, and overlays mHalfBitmap; a null render or a null overlay
     * gives null.
     */
    public static Bitmap createBitmap(PuzzleView view, Bitmap mHalfBitmap) {
        int width = (int) view.getBounds().width();
        float scaleRatio = getPrintScale(width, printType);
        return mergeBitmap(view.getHalfPuzzleView(900, 900, Bitmap.Config.ARGB_8888, scaleRatio), mHalfBitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the first path from the "list" extra and decodes it with the same copy, compress
        // and scale steps as onResume, but on the UI thread.
        if (requestCode==PREVIEW_CODE && resultCode==200){
            String path = ((List<String>)data.getSerializableExtra("list")).get(0);
            try {
                if (!path.equals(mBitmapPath)) {
                    mBitmapPath = path;
                    String srcPath = path;
                    String desPath = AppFileManager.getInstance().getPrintFilePath(HalfLayoutPreviewActivity.this) + path.substring(path.lastIndexOf("/") + 1);

                    if (!srcPath.equals(desPath)) {
                        NativeUtil.compressBitmap(srcPath, desPath);
                    }

                    mBitmap = NativeUtil.getBitmapFromFile(desPath);
                    mBitmap = CalcPositionUtil.convertScalcJ(mBitmap, scaleRatio);
                }

                binding.previewView.replace(mBitmap);

            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }


    /**
     * 初始化底部缩略图数据
     */
    private void initBottomData() {
        templateList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.documentPreviewRecycle.setLayoutManager(linearLayoutManager);
        // "2" gives layout type 1 with 2 pieces and theme 7, "4" gives 4 pieces and theme 10;
        // other values leave the fields at 0.
        if (imageDiff.equals("2")) {
            templateList.add(R.mipmap.half_icon_num1_2);
            type = 1;
            pieceSize = 2;
            themeId = 7;
        } else if (imageDiff.equals("4")) {
            templateList.add(R.mipmap.half_icon_num1_4);
            type = 1;
            pieceSize = 4;
            themeId = 10;
        }
        mRecycleAdapter = new DocumentBottomAdapter(this, templateList);
        binding.documentPreviewRecycle.setAdapter(mRecycleAdapter);
    }

    public static Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        // Returns null when either bitmap is null or recycled, and callers treat null as failure.
        if (firstBitmap == null || firstBitmap.isRecycled()) {
            return null;
        }
        if (secondBitmap == null || secondBitmap.isRecycled()) {
            return null;
        }

        // Draws on a mutable copy, so firstBitmap is left unchanged.
        Bitmap bitmap = firstBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Rect baseRect = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        Rect frontRect = new Rect(0, 0, secondBitmap.getWidth(), secondBitmap.getHeight());
        // The overlay is stretched to the base's full size; for example, a 600x400 overlay on a
        // 900x900 base is drawn at 900x900.
        canvas.drawBitmap(secondBitmap, frontRect, baseRect, null);
        return bitmap;
    }

    /**
     * 退出当前页
     */
    public void mBackClick(View v) {
        stopEditingPhotoDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation instead of leaving directly; other keys pass through
        // untouched.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    stopEditingPhotoDialog();
                    break;
            }
        }
        return false;
    }

    private void stopEditingPhotoDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        TextView title = view.findViewById(R.id.dialog_title);
        Button comfrimBtn = view.findViewById(R.id.dialog_comfirm);
        Button cancleDialog = view.findViewById(R.id.dialog_cancle);
        ImageView imageView = view.findViewById(R.id.dialog_close);
        imageView.setVisibility(View.INVISIBLE);

        title.setText(getString(R.string.stop_editing_photo_content));
        // The button held in comfrimBtn gets the _cancel text and only closes the dialog; the one
        // in cancleDialog gets the _ok text and leaves the screen.
        comfrimBtn.setText(getString(R.string.stop_editing_photo_content_cancel));
        cancleDialog.setText(getString(R.string.stop_editing_photo_content_ok));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // Skips showing when the activity is finishing, since a dialog cannot be shown for a
        // finishing activity.
        if (!isFinishing()) {
            dialog.show();
        }

        comfrimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancleDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Saves the edited list to the singleton before leaving, so the photo list screen
                // can pick it up.
                SavePreviewStateSingleton.getInstance().setImageList(imageURLList);
                // If the photo list screen is already in the stack, the stack is closed back to
                // it; otherwise a new one is started and this screen finishes.
                if (ActivityStackManager.getInstance().checkActivity(UndeterminedPhotosActivity.class)) {
                    ActivityStackManager.getInstance().finishToActivity(UndeterminedPhotosActivity.class, true);
                } else {
                    Intent intent = new Intent(HalfLayoutPreviewActivity.this, UndeterminedPhotosActivity.class);
                    intent.putExtra("classType", mClass);
                    startActivity(intent);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the cached bitmap; the pieces list may hold the same instance.
        if (null != mBitmap) {
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            mBitmap = null;
        }
        Log.i("HalfLayoutPreviewActivity", "Ondetory");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 图片合成失败
     */
    private void imageSaveFailureDialog() {

        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        TextView title = view.findViewById(R.id.dialog_title);
        Button comfrimBtn = view.findViewById(R.id.dialog_comfirm);
        Button cancleDialog = view.findViewById(R.id.dialog_cancle);
        ImageView imageView = view.findViewById(R.id.dialog_close);
        imageView.setVisibility(View.INVISIBLE);

        title.setText(getString(R.string.idcard_imagesave_failure));
        comfrimBtn.setText(getString(R.string.toast5));
        cancleDialog.setText(getString(R.string.toast4));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!isFinishing()) {
            dialog.show();
        }

        // The close and confirm buttons only dismiss; cancel goes to MainActivity in a new task
        // and finishes this screen.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        comfrimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancleDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(HalfLayoutPreviewActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * 按打印尺寸生成缓存缩放图，并加载单张拼图图片
     */
    private Bitmap getPieceBitmapAfterScale(String imgPath) {
        try {
            int width;
            int height;
            // Target pixel size for the cached piece; print types not listed fall back to 900x900.
            switch (printType) {
                case 2535:
                    width = 295;
                    height = 413;
                    break;
                case 3545:
                    width = 413;
                    height = 531;
                    break;
                default:
                    width = 900;
                    height = 900;
                    break;
            }
            // The cache file keeps the source's file name, so one name maps to one cache entry.
            String desPath = AppFileManager.getInstance().getPrintFileCachePath(HalfLayoutPreviewActivity.this) + imgPath.substring(imgPath.lastIndexOf("/") + 1);
            // Skips the resize when the source already is the cache file, which would mean writing
            // over its own input.
            if (!imgPath.equals(desPath)) {
                OpencvConvert.opencvResize(imgPath, desPath, width, height);
            }
            // Also sets the mBitmap field, which the caller sets again from the return value.
            mBitmap = NativeUtil.getBitmapFromFile(desPath);
        } catch (Exception e) {
            e.printStackTrace();
            // If the resize or decode throws, the original file is decoded unscaled.
            mBitmap = ImageUtils.getBitmap(this, imgPath);
        }

        return mBitmap;
    }

    /**
     * 合成完截图等比放大的倍数比例
     *
     * @param bitmapWidth 单寸/双寸 图片合成的尺寸
     * @param printType   图片尺寸
     */
    private static float getPrintScale(int bitmapWidth, int printType) {
        float scaleRatio;
        switch (printType) {
            case 2535:
            case 3545:
                // Example: a bounds width of 840 gives 910/840 ≈ 1.083. A width of 0 gives
                // infinity, because this is float division.
                scaleRatio = 910f / bitmapWidth;
                break;
            default:
                scaleRatio = 1f;
        }
        return scaleRatio;
    }
}
