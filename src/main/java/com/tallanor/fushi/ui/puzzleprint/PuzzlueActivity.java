/*
 * Builds an editable photo layout for printing from the photos passed in the Intent, lets the user
 * zoom, rotate or replace the selected piece, then renders the layout to a JPEG and opens the
 * print preview. onCreate reads the photo list and layout keys and pads the list to the piece
 * count. Each onResume posts a message whose handler builds the PuzzleView and loads the bitmaps
 * while isResume is true, and then always checks SavePuzzlueStateSingleton for a replacement
 * photo. Decoding runs on worker threads that hand bitmaps back through runOnUiThread. mPosition
 * and mPiont hold the selected piece for the toolbar buttons, and themeId with mPuzzleNumber picks
 * the view size, background and render scale.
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
import com.tallanor.fushi.puzzle.PuzzleUtils;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.ui.album.LocalAlbum;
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
import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

public class PuzzlueActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index of the selected piece, or -1 when none is selected. The selection listener sets it,
     * loading and a cancelled selection reset it, and every edit button refuses to act while it is
     * -1. reloadData also uses it to pick which list entry to update.
     */
    int mPosition = -1;
    /**
     * Centre of the selected piece's drawable, used as the pivot for button zoom. A cancelled
     * selection does not clear it, so only mPosition tells whether it is current.
     */
    PointF mPiont;
    PuzzleView mPrePuzzleView;

    private PuzzleLayout puzzleLayout;
    private ArrayList<LocalFile> mImageList;


    /**
     * Piece count from the "puzzlenum" extra. Together with themeId it selects the layout, the
     * size predicates and the render path.
     */
    private int mPuzzleNumber;
    private int mInchNumber;

    private float bi = 0;

    ActivityPreviewBinding binding;
    /**
     * Static, so the value persists across instances of this activity. It is read from the
     * "themeId" extra, and initPuzzleData can overwrite it.
     */
    private static int themeId;
    /**
     * Print type passed to the view in initView. For the life fourfold layout it is overridden to
     * 0 right after being set.
     */
    private static int printType = 9573;
    /**
     * Request code that onActivityResult accepts, together with result code 200.
     */
    private static int PREVIEW_CODE = 100;

    /**
     * Most recently decoded bitmap. The loader thread, reloadData and getPieceBitmapAfterScale
     * write it, the loader reuses it when the next path is the same, and onDestroy recycles it.
     */
    private Bitmap mBitmap;

    /**
     * Path of the image currently held in mBitmap. It is reset to "" before each load so that the
     * first image is always decoded.
     */
    private String mBitmapPath = "";
    private String mClass ;

    /**
     * Set once a replacement photo has been applied. When the user leaves, the edited mImageList
     * is then handed to the singleton.
     */
    private boolean isReplaced = false;
    /**
     * True means the next handler message rebuilds the view and reloads every photo. It is cleared
     * after the build and set again after the preview is opened, so returning from the preview
     * starts fresh.
     */
    private boolean isResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview);

        // The list stored under "url" is modified in place below, both by padding and by
        // replacements.
        mImageList = (ArrayList<LocalFile>) getIntent().getSerializableExtra("url");
        preActivity = getIntent().getStringExtra("preActivity");
        imageDiff = getIntent().getStringExtra("diff");
        mClass = getIntent().getStringExtra("classType");
        mPuzzleNumber = getIntent().getIntExtra("puzzlenum", 0);
        themeId = getIntent().getIntExtra("themeId",0);

        // A non-zero piece count replaces the "diff" extra, so the same key is forwarded again
        // when the user goes back.
        if (mPuzzleNumber != 0){
            imageDiff = mPuzzleNumber +"";
        }
        // Pads the list up to the piece count. Life fourfold cycles through the images: 3 images
        // and 8 pieces add copies of 0,1,2,0,1. Any other layout repeats the first image. Each
        // copy is a new LocalFile, so updating one entry later does not change the others.
        if (mPuzzleNumber > mImageList.size()){
            int listSize = mImageList.size();
            if (isLifeFourFold()){
                for (int i = listSize; i < mPuzzleNumber; i++) {
                    int position = i%listSize;
                    LocalFile localFile = new LocalFile();
                    localFile.setOriginalData(mImageList.get(position).getOriginalData());
                    localFile.setAction(mImageList.get(position).getAction());
                    localFile.setDate(mImageList.get(position).getDate());
                    localFile.setHeight(mImageList.get(position).getHeight());
                    localFile.setWidth(mImageList.get(position).getWidth());
                    localFile.setOrientation(mImageList.get(position).getOrientation());
                    mImageList.add(localFile);
                }
            }else {
                for (int i = listSize; i < mPuzzleNumber; i++) {
                    LocalFile localFile = new LocalFile();
                    localFile.setOriginalData(mImageList.get(0).getOriginalData());
                    localFile.setAction(mImageList.get(0).getAction());
                    localFile.setDate(mImageList.get(0).getDate());
                    localFile.setHeight(mImageList.get(0).getHeight());
                    localFile.setWidth(mImageList.get(0).getWidth());
                    localFile.setOrientation(mImageList.get(0).getOrientation());
                    mImageList.add(localFile);
                }
            }
        }
        binding.previewTop.topTitle.setText(R.string.printer_template);
        binding.previewTop.topNext.setVisibility(View.VISIBLE);
        binding.previewTop.topNext.setOnClickListener(this);
        binding.documentPreFang.setOnClickListener(this);
        binding.documentPreSuo.setOnClickListener(this);
        binding.documentPreReplace.setOnClickListener(this);
        binding.documentPreXuan.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The progress indicator is hidden by loadPhoto or reloadData once their work is done.
        // Going through the handler lets onResume return before the view is built.
        MyProgressUtil.showProgress(this);
        handler.sendEmptyMessage(0);

    }

    /**
     * Runs on the main thread, where it was created. The first pass builds the view in a fixed
     * order (view and layout, then settings that use that layout, then the load), and every pass
     * checks for a pending replacement. Exceptions are only logged.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try {
                if (isResume) {
                    initPuzzleView();
                    initView();
                    initData();
                    isResume = false;
                }
                reloadData();
            }catch (Exception e){
                Log.i("jia",e.toString());
            }
        }
    };


    /**
     * Must run after initPuzzleView, because it attaches the puzzleLayout created there.
     */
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
        mPrePuzzleView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        mPrePuzzleView.setShowCutLine(isShowCutLine());
        mPrePuzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece puzzlePiece, int position) {
                // Records where the selected piece's image sits, so the zoom buttons scale around
                // its centre.
                if (puzzlePiece != null){
                    mPiont = puzzlePiece.getCurrentDrawableCenterPoint();                }
                mPosition = position;
            }

            @Override
            public void onPieceSelectCancel() {
                mPosition = -1;
            }
        });

        // Life fourfold draws its own background drawable with no gap between pieces. Other
        // straight layouts get a 2-pixel gap between pieces.
        if (isLifeFourFold()){
            mPrePuzzleView.setPrintType(0);
            mPrePuzzleView.setBgDrawale(getResources().getDrawable(R.drawable.life_fourfold));
            mPrePuzzleView.setPiecePadding(0);
        }else {
            if (puzzleLayout instanceof StraightPuzzleLayout){
                mPrePuzzleView.setPiecePadding(2);
            }
        }

    }

    /**
     * Removes the previous view first, so rebuilding on a later resume does not stack views.
     */
    private void initPuzzleView() {
        binding.previewViewLayout.removeAllViews();
        mPrePuzzleView = new PuzzleView(this);
        DisplayMetrics metrics = DensityUtil.getDisplayMetrics(this);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Reserves 270 for the title and toolbar, then derives the width from the remaining height
        // at a 4:6 ratio. If that width plus 240 does not fit the screen, the width is taken from
        // the screen instead and the height is recomputed. For example, a width of 840 gives a
        // heightpx of 840 * 6 / 4 = 1260.
        height = height - 270;
        int heightdp = DensityUtil.dip2px(this, height)*4 / 6;
        width = DensityUtil.px2dip(this,heightdp);
        if (width + 240 > metrics.widthPixels) {
            if (isThreeInch()) {
                // Three-inch prints get a narrower view and wider margins than the other sizes.
                width = metrics.widthPixels - 440;
                layoutParams.setMargins(200, 200, 200, 200);
            } else if (isFourInch()) {
                width = metrics.widthPixels - 240;
                layoutParams.setMargins(20, 20, 20, 20);
            } else {
                width = metrics.widthPixels - 240;
                layoutParams.setMargins(20, 20, 20, 20);

            }
            int widthpx = DensityUtil.dip2px(this, width);
            int heightpx = widthpx * 6 / 4;
            height = DensityUtil.px2dip(this,heightpx);
        } else {
            layoutParams.setMargins(20, 20, 20, 20);
        }

        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mPrePuzzleView.setLayoutParams(layoutParams);
        mPrePuzzleView.setBackgroundColor(Color.WHITE);
        binding.previewViewLayout.addView(mPrePuzzleView);
        // The layout bounds are set to the same width and height as the view, so the pieces fill
        // it exactly.
        puzzleLayout = PuzzleUtils.getPuzzleLayout(1, mPuzzleNumber, themeId);
        puzzleLayout.setOuterBounds(new RectF(0, 0, width, height));

    }


    private String imageDiff;

    /**
     * Posting to the view defers the load until the newly added view has been handled by the main
     * thread's queue.
     */
    private void initData(){
        mPrePuzzleView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    loadPhoto();
                }catch (Exception e){
                    Log.i("jia_load",e.toString());
                }
            }
        });
    }


    private void loadPhoto(){
        // Without a photo list there is nothing to place, so a toast is shown and the progress
        // indicator stays up.
        if (mImageList==null){
            ToastUtil.showToast(this,getResources().getString(R.string.toast13));
            return;
        }

        final List<Bitmap> loadBmpList = new ArrayList<>();
        // Never loads more bitmaps than the layout has areas.
        int count = mImageList.size() > puzzleLayout.getAreaCount() ? puzzleLayout.getAreaCount() : mImageList.size();

        mBitmapPath = "";
        final int finalCount = count;
        // Decoding runs off the main thread; every view change is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                    for (int i = 0; i < finalCount; i++) {
                        // Only consecutive identical paths are decoded once. The first-image
                        // padding from onCreate benefits, but the cycled fourfold list (0,1,2,0,1)
                        // is decoded every time.
                        if (!mImageList.get(i).getOriginalData().equals(mBitmapPath) ){
                            mBitmap =getPieceBitmapAfterScale(mImageList.get(i).getOriginalData());
                            mBitmapPath = mImageList.get(i).getOriginalData();
                        }
                        loadBmpList.add(mBitmap);
                        // Pieces are added on the UI thread once every bitmap is loaded. If there
                        // are fewer images than areas, they fill the areas in turn. Example: 2
                        // images and 5 areas give 0,1,0, then the first image for areas 3 and 4.
                        if (loadBmpList.size() == finalCount) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mImageList.size() < puzzleLayout.getAreaCount()){
                                        for (int j = 0;j < puzzleLayout.getAreaCount(); j++){
                                            if (j > finalCount){
                                                mPrePuzzleView.addPiece(loadBmpList.get(0));
                                            }else {
                                                mPrePuzzleView.addPiece(loadBmpList.get(j%(finalCount)));
                                            }

                                        }
                                    }else {
                                        mPrePuzzleView.addPieces(loadBmpList);
                                    }
                                }
                            });
                        }
                    }
                    // Queued after the runnable that adds the pieces, so the refresh sees every
                    // piece. It also clears any selection and ends the progress indicator.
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
     * Applies a photo chosen in the album after the replace button was used. The worker thread
     * copies the file into the print folder and decodes it before the piece is swapped on the UI
     * thread.
     */
    private void reloadData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (SavePuzzlueStateSingleton.getInstance().getIsreplace()&&!StringUtil.isEmpty(SavePuzzlueStateSingleton.getInstance().getBitmapurl())){
                    String oldPath = SavePuzzlueStateSingleton.getInstance().getBitmapurl();
                    // The destination is the print folder plus the source file name; for example
                    // "/x/y/photo.jpg" becomes the print path followed by "photo.jpg". Compression
                    // is skipped when the source is already there.
                    String desPath = AppFileManager.getInstance().getPrintFilePath(PuzzlueActivity.this) + oldPath.substring(oldPath.lastIndexOf("/")+1);
                    if (!oldPath.equals(desPath)){
                        NativeUtil.compressBitmap(oldPath,desPath);
                    }
                    mBitmap = NativeUtil.getBitmapFromFile(desPath);
                    final Bitmap replaced = mBitmap;
                    PuzzlueActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPrePuzzleView.replace(replaced);
                        }
                    });
                    // Keeps the list in step with the view, so the edited list published when
                    // leaving has the new path and size.
                    if (mPosition != -1){
                        mImageList.get(mPosition).setHeight(SavePuzzlueStateSingleton.getInstance().getBitmapHeight());
                        mImageList.get(mPosition).setWidth(SavePuzzlueStateSingleton.getInstance().getBitmapWidth());
                        mImageList.get(mPosition).setOriginalData(oldPath);
                    }
                    // Clears the pending request so the next resume does not apply the same photo
                    // again.
                    SavePuzzlueStateSingleton.getInstance().release();
                    isReplaced = true;
                }
                MyProgressUtil.hideProgress();
            }
        }).start();
    }
    int pieceSize;
    int type;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_next:
                try {
                    // Returns early while isFastClick(3000) reports true, so a repeated tap does
                    // not render and save a second time.
                    if (isFastClick(3000)){
                        return;
                    }
                    if (mPrePuzzleView == null) {
                        return;
                    }
                    // The timestamped name is used both for the file storeInSD writes and for the
                    // path passed to the preview, so both refer to the same file.
                    String fileName = DateUtil.getCurrentDateTimeString() + "passport.jpg";
                    String filePath = AppFileManager.getInstance().getPrintFilePath(this) + fileName;
                    // Single-piece layouts of themes 8, 10 and 9 are merged with a cut-line
                    // background chosen by size. Life fourfold gets its own background. Other
                    // layouts are rendered without a background.
                    if (getmInchNumber() != 0){
                        if (isThreeInch()){
                            Bitmap bitmap = createBitmap(mPrePuzzleView, BitmapFactory.decodeResource(this.getResources(), R.drawable.image_1_63x89), getmInchNumber());
                            FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(this), fileName);
                        }else if (isFourInch()){
                            Bitmap bitmap = createBitmap(mPrePuzzleView, BitmapFactory.decodeResource(this.getResources(), R.drawable.image_1_82x102), getmInchNumber());
                            FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(this), fileName);
                        }else if (isFiveInch()){
                            Bitmap bitmap = createBitmap(mPrePuzzleView, BitmapFactory.decodeResource(this.getResources(), R.drawable.image_1_89x127), getmInchNumber());
                            FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(this), fileName);
                        }
                    }else if (isLifeFourFold()){
                        Bitmap bitmap = createLifeFourFoldBitmap(mPrePuzzleView,BitmapFactory.decodeResource(getResources(), R.drawable.life_fourfold));
                        FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(this), fileName);
                    }else {
                        Bitmap bitmap = createBitmap(mPrePuzzleView);
                        FileUtils.storeInSD(bitmap, AppFileManager.getInstance().getPrintFilePath(this), fileName);
                    }
                    List<LocalFile> localFiles = new ArrayList<>();
                    LocalFile localFile = new LocalFile();
                    localFile.setOriginalData(filePath);
                    // Action 11 marks the saved image as a life fourfold print for the screens
                    // that follow.
                    if (isLifeFourFold()){
                        localFile.setAction(11);
                    }
                    localFiles.add(localFile);
                    List<Integer> pagingList = new ArrayList<>();
                    pagingList.add(1);
                    Intent intent = new Intent(this, PuzzlePreViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) localFiles);
                    bundle.putSerializable("integerlist", (Serializable) pagingList);
                    intent.putExtras(bundle);
                    intent.putExtra("classType", mClass);
                    intent.putExtra("print_type_value", "mobile");
                    startActivity(intent);
                    // Set here so that returning from the preview rebuilds the view from
                    // mImageList.
                    isResume = true;
                } catch (Exception e) {
                    // Any failure while rendering or saving ends here and shows the retry-or-home
                    // dialog.
                    imageSaveFailureDialog();
                }
                break;
            case R.id.document_pre_fang:
                if (mPosition == -1) {
                    ToastUtil.showToast(this,getResources().getString(R.string.toast14));
                }else {
                    // Zooms by 1.25 around the piece centre. A false result from the view shows
                    // toast59.
                    if (!mPrePuzzleView.zoombyButton((float) 1.25,mPiont)){
                        ToastUtil.showToast(this,getString(R.string.toast59));
                    }
                }
                break;
            case R.id.document_pre_suo:
                if (mPosition == -1) {
                    ToastUtil.showToast(this,getResources().getString(R.string.toast15));
                }else {
                    // 0.8 undoes one zoom-in step, since 1.25 * 0.8 = 1.
                    if(!mPrePuzzleView.zoombyButton((float) 0.8, mPiont)){
                        ToastUtil.showToast(this,getString(R.string.toast59));
                    }
                }
                break;
            case R.id.document_pre_replace:
                if (mPosition == -1) {
                    ToastUtil.showToast(this,getResources().getString(R.string.toast8));
                }else {
                    // Opens the album to pick one photo and flags a pending replacement in the
                    // singleton. The swap itself happens in reloadData when this activity resumes.
                    Intent intent = new Intent(this, LocalAlbum.class);
                    intent.putExtra("classType",FunctionConstant.PuzzlePrint);
                    intent.putExtra("puzzlenum", 1);
                    intent.putExtra("isreplace",true);
                    SavePuzzlueStateSingleton.getInstance().setIsreplace(true);
                    startActivity(intent);}
                break;
            case R.id.document_pre_xuan:
                if (mPosition == -1) {
                    ToastUtil.showToast(this,getResources().getString(R.string.toast8));
                }else {
                    mPrePuzzleView.rotate(90);
                }
                break;
        }
    }

    /**
     * Maps single-piece themes to print sizes: 8 gives 3, 10 gives 4, 9 gives 5. Every other
     * combination gives 0, which means no cut-line background.
     */
    private int getmInchNumber() {
        if (mPuzzleNumber == 1) {
            switch (themeId) {
                case 8:
                    return 3;
                case 9:
                    return 5;
                case 10:
                    return 4;
            }
        }
        return 0;
    }

    //3寸
    private boolean isThreeInch() {
        return mPuzzleNumber == 1 && themeId == 8;
    }

    //4寸
    private boolean isFourInch() {
        return mPuzzleNumber == 1 && themeId == 10;
    }

    //5寸
    private boolean isFiveInch() {
        return mPuzzleNumber == 1 && themeId == 9;
    }

    /**
     * The life fourfold layout is the 8-piece layout of theme 15.
     */
    private boolean isLifeFourFold() {
        return mPuzzleNumber == 8 && themeId == 15;
    }

    //是否显示裁剪线
    private boolean isShowCutLine() {
        return mPuzzleNumber == 1;
    }

    /**
     * 保存格子图片
     */
    public Bitmap createBitmap(PuzzleView puzzleView) {
        Bitmap bitmap = null;
        float i = 1122.0F/((int) puzzleView.getBounds().width());
        bitmap = puzzleView.getPuzzleView(1280, 1818, Bitmap.Config.ARGB_8888,i);
        return bitmap;
    }

    /**
     * 保存格子图片,带裁剪以及背景
     * @param puzzleView     格子图片
     * @param bitmapbg          背景
     * @return
     */
    public Bitmap createBitmap(PuzzleView puzzleView, Bitmap bitmapbg,int mInchNumber) {
        Bitmap bitmap = null;
        int radius = (int) puzzleView.getBounds().width();
        float i = 0;
        if (FunctionConstant.currentPrinter == FunctionConstant.PrinterFirstType){
            if (mInchNumber == 3){
                i = (float) 868/radius ;
                bitmap = puzzleView.getPuzzleViewsThreeInch(1280, 1818, Bitmap.Config.ARGB_8888,i);
            }else if (mInchNumber == 5){
                i = (float) 1300/radius ;
                bitmap = puzzleView.getPuzzleViewFiveInch(1280, 1818, Bitmap.Config.ARGB_8888,i);
            }else if (mInchNumber == 4){
                i = (float) 1314/radius ;
                bitmap = puzzleView.getPuzzleViewFourInch(1280, 1818, Bitmap.Config.ARGB_8888,i);
            }
        }else {
        if (mInchNumber == 3){
            i = (float) 850/radius ;
            bitmap = puzzleView.getPuzzleViewsThreeInch(1280, 1818, Bitmap.Config.ARGB_8888,i);
        }else if (mInchNumber == 5){
            i = (float) 1272/radius ;
            bitmap = puzzleView.getPuzzleViewFiveInch(1280, 1818, Bitmap.Config.ARGB_8888,i);
        }else if (mInchNumber == 4){
            i = (float) 1281/radius ;
            bitmap = puzzleView.getPuzzleViewFourInch(1280, 1818, Bitmap.Config.ARGB_8888,i);
        }
            // Center the piece image on a 1216x1774 canvas
            bitmap = ImageUtils.combineTwoBitmap(1216, 1774,
                    (1216 - bitmap.getWidth()) / 2, (1774 - bitmap.getHeight()) / 2, bitmap);
        }
        return BitmapBmpUtil.mergeBitmap(bitmap, bitmapbg);
    }

    /**
     * Scales the view width to 1200 pixels in a 1200x1800 image and merges it with the life
     * fourfold background.
     */
    public Bitmap createLifeFourFoldBitmap(PuzzleView puzzleView, Bitmap bitmapbg) {
        float i = 1200.0F/((int) puzzleView.getBounds().width()) ;
        Bitmap bitmap = puzzleView.getPuzzleViewLifeFourFold(1200, 1800, Bitmap.Config.ARGB_8888,i);
        return BitmapBmpUtil.mergeBitmap(bitmap, bitmapbg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces a piece with the first returned path. The file is copied into the print folder
        // as in reloadData, scaled by bi, then passed to the view.
        if (requestCode == PREVIEW_CODE && resultCode == 200) {
            List<String> paths = (List<String>) data.getSerializableExtra("list");
            String oldPath = paths.get(0);
            try {
                String desPath = AppFileManager.getInstance().getPrintFilePath(this) + oldPath.substring(oldPath.lastIndexOf("/")+1);
                if (!oldPath.equals(desPath)){
                    NativeUtil.compressBitmap(oldPath,desPath);
                }
                Bitmap bitmap = CalcPositionUtil.convertScalcJ(NativeUtil.getBitmapFromFile(desPath),bi);
                mPrePuzzleView.replace(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the diff key to type, pieceSize and themeId. A key outside the listed values leaves all
     * three unchanged, and "5", "2" and "3" keep the current themeId.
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
        } else if (imageDiff.equals(("5"))) {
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

    private String preActivity;

    public void mBackClick(View view) {
        stopEditingPhotoDialog();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the leave confirmation instead of closing; super.onKeyDown is not
        // called for any key.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            stopEditingPhotoDialog();
            return false;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last decoded bitmap is recycled here.
        if (mBitmap != null && !mBitmap.isRecycled()){
            mBitmap.recycle();
        }
        Log.i(PuzzlueActivity.class.getSimpleName(),"Ondetory");
    }

    private void stopEditingPhotoDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        final TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        final Button dialog_comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        final Button dialog_cancle = (Button) view.findViewById(R.id.dialog_cancle);
        ImageView dialog_close = (ImageView) view.findViewById(R.id.dialog_close);
        dialog_close.setVisibility(View.INVISIBLE);
        dialog_title.setText(getString(R.string.stop_editing_photo_content));
        // The confirm button carries the "cancel" text and only closes the dialog. The cancel
        // button carries the "ok" text and leaves the screen.
        dialog_comfirm.setText(getString(R.string.stop_editing_photo_content_cancel));
        dialog_cancle.setText(getString(R.string.stop_editing_photo_content_ok));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!isFinishing()){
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
                // Release comes before setImageList, so the edited list survives the reset of the
                // shared state.
                SavePuzzlueStateSingleton.getInstance().release();
                if (isReplaced){
                    SavePuzzlueStateSingleton.getInstance().setImageList(mImageList);
                }
                // Goes back to an existing UndeterminedPhotosActivity if one is on the stack.
                // Coming from PhotoPreviewActivity it simply finishes; otherwise it opens a new
                // one with the same layout extras.
                if (ActivityStackManager.getInstance().checkActivity(UndeterminedPhotosActivity.class)) {
                    ActivityStackManager.getInstance().finishToActivity(UndeterminedPhotosActivity.class, true);
                } else {
                    if ("PhotoPreviewActivity".equals(preActivity)){
                        finish();
                    }else {
                        Intent intent = new Intent(PuzzlueActivity.this, UndeterminedPhotosActivity.class);
                        intent.putExtra("classType",mClass);
                        intent.putExtra("puzzlenum",mPuzzleNumber);
                        intent.putExtra("themeId",themeId);
                        intent.putExtra("diff",imageDiff);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Shows a dialog telling that saving the image failed
     */
    private void imageSaveFailureDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout,null);
        final TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        final Button dialog_comfirm = (Button) view.findViewById(R.id.dialog_comfirm);
        final Button dialog_cancle = (Button) view.findViewById(R.id.dialog_cancle);
        final ImageView dialog_close = (ImageView) view.findViewById(R.id.dialog_close);

        dialog_close.setVisibility(View.INVISIBLE);
        dialog_title.setText(getString(R.string.idcard_imagesave_failure));
        dialog_comfirm.setText(getString(R.string.toast5));
        dialog_cancle.setText(getString(R.string.toast4));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        if (!isFinishing()){
            dialog.show();
        }
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Only closes the dialog, leaving the layout as it was so that Next can be tried again.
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
                // The toast4 button gives up and returns to MainActivity in a new task.
                Intent intent = new Intent(PuzzlueActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Life fourfold photos are resized with OpenCV to 600x450 into a timestamped cache file and
     * then decoded. Other photos go straight to ImageUtils.getBitmap. If the resize path throws,
     * it falls back to ImageUtils. The result is also stored in mBitmap as a side effect.
     */
    private Bitmap getPieceBitmapAfterScale(String bitmapPath) {
        try {
        if (isLifeFourFold()) {
            String fileName = DateUtil.getCurrentDateTimeString() + "lifefour.jpg";
            String canonicalDestinationPath = AppFileManager.getInstance().getPrintFileCachePath(this) + fileName;
            OpencvConvert.opencvResize(bitmapPath,canonicalDestinationPath,600,450);
            mBitmap = NativeUtil.getBitmapFromFile(canonicalDestinationPath);
        }else {
            mBitmap = ImageUtils.getBitmap(this,bitmapPath);
        }
    } catch (Exception e) {
        e.printStackTrace();
        mBitmap = ImageUtils.getBitmap(this,bitmapPath);
    }
        return mBitmap;
    }
}
