/*
 * Lets the user pick photos from one album on a printer's SD card and hands them on to the next
 * screen. On start it asks the PHPrinterManager for the album's picture ID list, then fetches one
 * thumbnail per callback, indexing the shared SDImageHelper.sdPicJobMap by currentJobIndex and
 * filling a grid through MyAdapter. When the user confirms, the checked LocalFiles are mapped back
 * to Jobs. Unless quick print is chosen, full-size originals are then downloaded one by one
 * through the same PrintCallBack before UndeterminedPhotosActivity starts. Each printer request is
 * answered by one PrintCallBack method, which issues the next request, so only one command is in
 * flight at a time.
 */
package com.tallanor.fushi.ui.sdcardprint;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.ActivityStackManager;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.print.hiti.ErrorCheck;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.album.LocalAlbum;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.majorfunction.UndeterminedPhotosActivity;
import com.tallanor.fushi.utils.ScreenUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evreza.printerprotocol.printercommand.BasicCommand;
import com.evreza.printerprotocol.printercommand.ICommand;
import com.evreza.printerprotocol.printercommand.Job;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDAlbumDetail extends BaseActivity implements View.OnClickListener{

    private TextView title;
    private TextView finish;
    private RecyclerView recyclerView;
    /**
     * Static, so it outlives the activity; every loaded thumbnail job is appended here, and it is
     * cleared only when album info arrives.
     */
    public static ArrayList<Job> thumbList = new ArrayList<Job>();

    private View progress;
    private TextView processText;
    private LinearLayout progressLayout;
    private String folderName;
    private MyAdapter adapter;
    private List<LocalFile> mAdapterData;
    private List<LocalFile> checkedItems; // 存储相册中勾选的 照片 LocalFile 对象
    private int albumId;

    private SDImageHelper helper = SDImageHelper.getInstance();
    /**
     * Maps a job's thumbnail ID to its grid position; initAdapterData fills it and
     * updateSingleLocalFiles reads it.
     */
    private Map<Integer, Integer> picIdMap = new HashMap<>();
    /**
     * Jobs whose original photo is on the device, gathered while originals download; converted to
     * LocalFiles at the end.
     */
    private List<Job> originalJob = new ArrayList<Job>();
    private PrintCallBack printCallBack = new PrintCallBack();
    private static Map<String, List<Job>> loadImageRecord = new HashMap<>();


    private List<LocalFile> mListData = new ArrayList<>(); // 选定的图片列表

    private String TAG = "SDAlbumDetail";

    private List<Job> selectJobs = new ArrayList<Job>(); // 选定的图片列表
    /**
     * The most recently received picture ID list, reversed into display order.
     */
    private static ArrayList<Job> picIdList;
    private PHPrinterManager phPrinterManager;
    /**
     * Set when a thumbnail request fails softly and the full image is fetched in its place, so
     * onGetOriginalImageFinished treats the result as a thumbnail.
     */
    private boolean noThumbGetOriginal = false;
    /**
     * True while a chain of thumbnail or original requests is running; onStart will not restart
     * loading while it is set.
     */
    private boolean isGettingImage = false;
    /**
     * Position in the album's job list of the thumbnail being fetched; advanced by each finished
     * callback.
     */
    private int currentJobIndex = 0;
    private boolean isGettingOrigiImage = false;

    private Socket socket;
    Animation animation;
    public static String print_type_key = "printType";
    public static String print_type_value = "sd";
    private String mClasss;
    private int mPuzzleNumber;
    private int themeId;

    /**
     * Grid tags of cells whose image has loaded; clicks on cells not listed here are ignored.
     */
    private List<String> imageSelectEnable = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_sd_album_detail);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Returning to this screen mid-download would otherwise start a second request chain over
        // the one still running.
        if (!isGettingOrigiImage && !isGettingImage) {
            if (helper.getFolderMap().size() == 0) {
                Log.e(TAG, "helper.getFolderMap().size() == 0");
                finish();
            } else {
                checkedItems = helper.getCheckedItems();
                // The selection is reset on every start, so picks made before leaving the screen
                // are not kept.
                checkedItems.clear();
                SDImageHelper.getInstance().setResultOk(false);
                LocalImageHelper.getInstance().setResultOk(false);
                startGetSDPic();
            }
        }
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.top_title);
        finish = (TextView) findViewById(R.id.top_next);
        recyclerView = (RecyclerView) findViewById(R.id.album_detail_gridview);
        progressLayout = (LinearLayout) findViewById(R.id.pic_progress);
        progress = findViewById(R.id.progress_bar);
        processText = (TextView) findViewById(R.id.progress_text);

        title.setVisibility(View.GONE);
        finish.setVisibility(View.VISIBLE);
        finish.setOnClickListener(this);
        finish.setEnabled(true);
        mClasss = getIntent().getStringExtra("classType");
        mPuzzleNumber = getIntent().getIntExtra("puzzlenum", 0);
        themeId = getIntent().getIntExtra("themeId", 0);
        folderName = getIntent().getStringExtra("local_folder_name");
        title.setText(folderName);
        phPrinterManager = PHPrinterManager.getInstance(this);
        int windowWidth = ScreenUtil.getInstance(this).getWindowWidth();
        int windowHeight = ScreenUtil.getInstance(this).getWindowHeight();
        int imageWidth = (windowWidth - 10) / 3;
        initAdatper();
    }

    private void initAdatper() {
        mAdapterData = new ArrayList<>();
        adapter = new MyAdapter(this, mAdapterData);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Called only with selectJobs, so jobList and selectJobs are the same list. Jobs at the head
     * that already have a photo path move straight to originalJob, and removing index 0 advances
     * the loop. The first job lacking an original is then requested, and the rest continue in
     * onGetOriginalImageFinished. If none is missing, it goes straight to the next screen.
     */
    private boolean getOriginalImage(List<Job> jobList) {
        noThumbGetOriginal = false;
        isGettingOrigiImage = true;
        progressLayout.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        processText.setText(getString(R.string.sd_pic_loading_original));
        progress.startAnimation(animation);
        while (jobList.size() > 0 && jobList.get(0).getPhotoPath() != null && !jobList.get(0).getPhotoPath().equals("")) {
            originalJob.add(jobList.get(0));
            selectJobs.remove(0);
        }
        if(jobList.size() > 0) {
            phPrinterManager.stopCommand();
            // The printer manager is stopped and restarted before the first download so any
            // running thumbnail chain does not interleave with it.
            phPrinterManager.restart();
            isGettingImage = true;
            phPrinterManager.getOriginalImage(jobList.get(0));
            selectJobs.remove(0);
        } else {
            mListData = originalJobToFile(originalJob);
            isGettingOrigiImage = false;
            jumpToNextActivity();
        }
        return true;
    }

    private void startGetSDPicCheck() {
        phPrinterManager.checkSdCardPlugged("startGetSDPic");
    }

    /**
     * currentJobIndex restarts at 0 for every load; the callbacks advance it from there.
     */
    private void startGetSDPic() {
        currentJobIndex = 0;
        isGettingImage = true;
        progressLayout.setVisibility(View.VISIBLE);
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        progress.startAnimation(animation);
        processText.setText(getString(R.string.sd_pic_loading));
        finish.setEnabled(true);
        // folderName must be a key of sdAlbumNameToId, because the Integer is unboxed into an int.
        albumId = SDImageHelper.sdAlbumNameToId.get(folderName);

        phPrinterManager.restart();
        phPrinterManager.setCommandListener(printCallBack);

        List<Job> sdPicJobList = SDImageHelper.sdPicJobMap.get(albumId);
        if (sdPicJobList == null || sdPicJobList.size() == 0) {
            // 新的文件夹
            phPrinterManager.getSDPicIDList(helper.getSdAlbumMap().get(albumId));
        } else {
            // 文件夹重复
            // set adapter
            initAdapterData(sdPicJobList);
            // Reuses thumbnails fetched on an earlier visit, stopping at the first job without a
            // thumbnail path. For example, with 5 jobs where the first 3 have paths, cells 0 to 2
            // are filled and job 3 is requested. The callbacks then continue through index 4.
            while(sdPicJobList.size() > currentJobIndex && sdPicJobList.get(currentJobIndex).getThumbnailPath() != null
                    && !sdPicJobList.get(currentJobIndex).getThumbnailPath().equals("")) {
                updateSingleLocalFiles(sdPicJobList.get(currentJobIndex));
                currentJobIndex++;
            }

            if(sdPicJobList.size() > currentJobIndex) {
                phPrinterManager.getSDThumbnail(sdPicJobList.get(currentJobIndex));
            } else {
                isGettingImage = false;
                progress.clearAnimation();
                progressLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true when the folder's local list looks loaded. An album with one photo needs
     * exactly one entry that has data, and any other album needs at least two entries.
     */
    private boolean checkThumbJob() {
        boolean getThumb = false;
        List<LocalFile> list = helper.getFolderMap().get(folderName);

        if (list == null) {
            return false;
        }

        int photoNumber = SDImageHelper.sdAlbumMap.get(SDImageHelper.sdAlbumNameToId.get(folderName)).PhotoNumber;
        if (photoNumber == 1) {
            if (list.size() == 1 && list.get(0).getOriginalData() != null) {
                getThumb = true;
            }
        } else {
            if (list.size() >= 2) {
                getThumb = true;
            }
        }
        return getThumb;
    }


    //********************* 内部类 *********************//
    private class PrintCallBack implements ICommand.IAlbum {


        @Override
        public void onGetAlbumIdListFinished(ArrayList<Job> arrayList) {

        }

        /**
         * A null job means the album info request failed, so the screen shows an error and closes.
         */
        @Override
        public void onGetAlbumInfoFinished(Job job) {
            if (job == null) {
                Log.e(TAG, "PrintCallBack.onGetAlbumInfoFinished: job is null ");
                Toast.makeText(SDAlbumDetail.this, R.string.ERROR_PRINTER_UNKNOWN, Toast.LENGTH_SHORT).show();
                progressLayout.setVisibility(View.GONE);
                progress.clearAnimation();
                isGettingImage = false;
                phPrinterManager.stopCommand();
                finish();
            } else {
                thumbList.clear();
                //通过albumId获取缩略图id并获取缩略图
                phPrinterManager.getSDPicIDList(helper.getSdAlbumMap().get(albumId));
            }
        }

        @Override
        public void onGetThumbnailIdListFinished(ArrayList<Job> thumbIdList) {
            int size = thumbIdList.size();
            List<Job> tmp = new ArrayList<Job>();
            for(int i=0;i<size;++i){
                tmp.add(null);
            }
            for (int i = 0; i < thumbIdList.size(); i++) {
                tmp.set(size-i-1,thumbIdList.get(i));
            }
            thumbIdList.clear();
            for (Job job : tmp) {
                thumbIdList.add(job);
            }

            Log.d(TAG, "thumbId finished, " + "");
            Log.d(TAG, "PrintCallBack.onGetThumbnailIdListFinished: Thumbnail list size is  " + thumbIdList.size());
            // A cached list of the same length is kept, so thumbnail paths filled in on earlier
            // visits survive; only a new or resized album replaces it.
            if (SDImageHelper.sdPicJobMap.get(albumId) == null || SDImageHelper.sdPicJobMap.get(albumId).size() != thumbIdList.size()) {
                SDImageHelper.sdPicJobMap.put(albumId, thumbIdList);
            }
            picIdList = thumbIdList;
            initAdapterData(picIdList);

            if (picIdList.size() > 0) {
                // Reads from the cached list, not from picIdList, so a kept cache is what the
                // thumbnail chain walks and updates.
                Job temp = SDImageHelper.sdPicJobMap.get(albumId).get(currentJobIndex);
                phPrinterManager.getSDThumbnail(temp);
            } else {
                // An empty album has nothing to show, so the screen closes.
                isGettingImage = false;
                phPrinterManager.stopCommand();
                finish();
            }

        }

        @Override
        public void onGetThumbnailFinished(Job job, boolean b) {
            if (job == null) {
                Log.e(TAG, "PrintCallBack.onGetThumbnailFinished: job is null ");
                Toast.makeText(SDAlbumDetail.this, R.string.ERROR_PRINTER_UNKNOWN, Toast.LENGTH_SHORT).show();
                isGettingImage = false;
                phPrinterManager.stopCommand();
                finish();
            } else if (b) {
                thumbList.add(job);
                updataSinglePicAdapter(job);
                // Replaces the placeholder job in the cache with the returned one, so its
                // thumbnail path is reused by startGetSDPic on the next visit.
                SDImageHelper.sdPicJobMap.get(albumId).set(currentJobIndex, job);

                // Pre-increment advances before comparing. With 4 jobs and index 3, the index
                // becomes 4, the test fails and loading ends.
                if (SDImageHelper.sdPicJobMap.get(albumId).size() > ++currentJobIndex) {
                    phPrinterManager.getSDThumbnail(SDImageHelper.sdPicJobMap.get(albumId).get(currentJobIndex));
                } else {
                    isGettingImage = false;
                    progressLayout.setVisibility(View.GONE);
                    progress.clearAnimation();
                    if (checkedItems.size() + helper.getCurrentSize() > 0) {
                        finish.setEnabled(true);
                    }
                }
            } else {
                // A false flag means no thumbnail was produced; the full image is fetched instead
                // and handled as a thumbnail in onGetOriginalImageFinished.
                noThumbGetOriginal = true;
                phPrinterManager.getOriginalImage(job);
            }
        }

        @Override
        public void onSendPhotoFinished(int i, ICommand.Error error) {

        }

        @Override
        public void onFetchImageRatio(float v) {
            Log.d(TAG, "onFetchImageRatio: " + v);
        }


        @Override
        public void onGetOriginalImageFinished(Job job) {
            Log.d("imageSize", "*******************************************" + job.imageSize);

            // Thumbnail fallback branch. It mirrors onGetThumbnailFinished and returns early so
            // the selection handling below is skipped.
            if (noThumbGetOriginal == true) {
                noThumbGetOriginal = false;
                thumbList.add(job);
                updataSinglePicAdapter(job);
                // Setting the thumbnail path to the photo path makes later visits treat this job
                // as already loaded.
                job.setThumbnailPath(job.getPhotoPath());
                SDImageHelper.sdPicJobMap.get(albumId).set(currentJobIndex, job);
                if (SDImageHelper.sdPicJobMap.get(albumId).size() > ++currentJobIndex) {
                    phPrinterManager.getSDThumbnail(SDImageHelper.sdPicJobMap.get(albumId).get(currentJobIndex));
                } else {
                    isGettingImage = false;
                    progressLayout.setVisibility(View.GONE);
                    progress.clearAnimation();
                    if (checkedItems.size() + helper.getCurrentSize() > 0) {
                        finish.setEnabled(true);
                    }
                }
                return;
            }
            Log.d(TAG, "get original image when noThumbGetOriginal is false ");

            // Any other original is one the user selected; collect it and move on to the next
            // selected job.
            originalJob.add(job);

            // Selected jobs that already have an original on the device are taken without another
            // request.
            while(selectJobs.size()>=1 &&selectJobs.get(0).getPhotoPath() != null && !selectJobs.get(0).getPhotoPath().equals("")) {
                originalJob.add(selectJobs.get(0));
                selectJobs.remove(0);
            }
            if(selectJobs.size()>=1) {
                phPrinterManager.getOriginalImage(selectJobs.get(0));
                selectJobs.remove(0);
            } else {
                // All selected originals are present, so they are turned into LocalFiles with
                // their dimensions and passed on.
                recyclerView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                progress.clearAnimation();
                mListData = originalJobToFile(originalJob);
                if (mListData != null) {
                    jumpToNextActivity();
                }
            }
        }

        @Override
        public void onRecoveryFinished(Job job) {
            Log.d(TAG, "PrintCallBack.onRecoveryFinished");
        }

        @Override
        public void onGetPrinterStatusFinished(ICommand.JobStatus jobStatus, int i, String s) {

        }

        /**
         * Any printer error ends the whole flow: the chain stops, the mapped message is shown and
         * the screen closes.
         */
        @Override
        public void onErrorResponse(ICommand.Error error, String s) {
            isGettingImage = false;
            PHPrinterManager.getInstance(SDAlbumDetail.this).stopCommand();
            String msg = ErrorCheck.getMessage(SDAlbumDetail.this, s);
            Log.d(TAG, "PrintCallBack,onErrorResponse,error: " + error + " ,s: " + msg);
            Toast.makeText(SDAlbumDetail.this, msg, Toast.LENGTH_LONG).show();
            progressLayout.setVisibility(View.GONE);
            progress.clearAnimation();
            phPrinterManager.stopCommand();
            finish();
        }

        @Override
        public void onGetUnCleanNumber(int i) {

        }

        @Override
        public void onCleanDone() {

        }

        @Override
        public void onEjectPaperJamDone() {

        }


        @Override
        public void onGetInfoResult(BasicCommand.InfoType infoType, String s) {

        }

        @Override
        public void onShowWaitingDialog(boolean b) {
            Log.d(TAG, "PrintCallBack.onShowWaitingDialog: bRet: " + b);
        }

        /**
         * Only the tag sent by startGetSDPicCheck starts loading; other callers' checks are
         * ignored here.
         */
        @Override
        public void onCheckSdCardPlugged(Job job, String s) {
            if (s.equals("startGetSDPic")) {
                startGetSDPic();
            }
        }

    }

    //**************** onClick事件 ***********************//
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_next) {
            // Taps are ignored while originals are downloading, so the same selection is not
            // queued twice.
            if(isGettingOrigiImage == true) {
                return;
            }
            selectJobs.clear();
            // At least one photo is required, and at most 9 unless the mode is puzzle print, whose
            // limit is enforced in the grid instead.
            if (SDImageHelper.getInstance().getCheckedItems().size() == 0) {
                ToastUtil.showToast(this, getResources().getString(R.string.toast8));
                return;
            } else if (SDImageHelper.getInstance().getCheckedItems().size() > 9
                    && !mClasss.equals(FunctionConstant.PuzzlePrint)) {
                ToastUtil.showToast(this, getResources().getString(R.string.toast9));
                return;
            }
            setSelectJob();
            // Any selected job over 25 MiB shows the confirm dialog first; otherwise quick print
            // goes on with the thumbnails and other modes download originals.
            if (checkImageMoreThan25()) {
                dialogImageMoreThan25();
            } else {
                if (mClasss.equals(FunctionConstant.QuickPrint)) {
                    getCurrentImage();
                } else {
                    getOrigiImage();
                }

            }
        }
    }

    /**
     * Skips downloading originals. The checked thumbnails go on as LocalFiles, and the selected
     * jobs are sent as a Gson JSON string.
     */
    private void getCurrentImage(){
        finish.setEnabled(false);
        phPrinterManager.stopCommand();
        progress.clearAnimation();
        LocalImageHelper.getInstance().setResultOk(true);
        initListData();
        originalJob.clear();
        isGettingImage = false;
        isGettingOrigiImage = false;
        progress.clearAnimation();
        progressLayout.setVisibility(View.GONE);
        Intent intent = new Intent(this, UndeterminedPhotosActivity.class);
        intent.putExtra(print_type_key, print_type_value);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) mListData);
        Gson gson=new Gson();
        String json=gson.toJson(selectJobs);
        bundle.putString("joblist",json);
        intent.putExtras(bundle);
        intent.putExtra("classType", mClasss);
        intent.putExtra("puzzlenum", mPuzzleNumber);
        intent.putExtra("themeId", themeId);
        // ID-card and puzzle modes keep the activities above the target on the stack; every other
        // mode clears them.
        if(!(mClasss.equals(FunctionConstant.IdcardPrint))&&!mClasss.equals(FunctionConstant.PuzzlePrint))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        // mListData only ever grows through initListData, so it is emptied here for the next
        // selection.
        mListData.clear();
    }


    private void getOrigiImage(){
        finish.setEnabled(false);
        phPrinterManager.stopCommand();
        progress.clearAnimation();
        LocalImageHelper.getInstance().setResultOk(true);
        initListData();
        // Clears earlier downloads so only this selection's originals reach the next screen.
        originalJob.clear();
        getOriginalImage(selectJobs);
    }


    private boolean checkImageMoreThan25() {
        boolean flag = false;
        for (int i = 0; i < selectJobs.size(); i++) {
            // Threshold is 1024 * 1024 * 25 = 26,214,400 bytes, and only a strictly larger size
            // counts.
            if (selectJobs.get(i).imageSize > 1024 * 1024 * 25) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    private void dialogImageMoreThan25(){
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_dialog_edit_layout, null);
        TextView conetnt = (TextView) view.findViewById(R.id.dialog_title);
        conetnt.setGravity(Gravity.LEFT);
        Button btn_true = (Button) view.findViewById(R.id.dialog_comfirm);
        Button btn_false = (Button) view.findViewById(R.id.dialog_cancle);
        dialog.setContentView(view);
        conetnt.setText(R.string.dialog_image_more_25);
        dialog.show();
        btn_true.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming drops the oversized jobs and continues through getOrigiImage
                        // in every mode, including quick print. If nothing remains,
                        // deletMoreThan25Job has already shown a toast.
                        deletMoreThan25Job();
                        if(selectJobs.size()>0){
                            getOrigiImage();
                        }
                        dialog.dismiss();
                    }
                }
        );
        btn_false.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
    }

    private void deletMoreThan25Job(){
        for (int i = 0; i < selectJobs.size(); i++) {
            if (selectJobs.get(i).imageSize > 1024 * 1024 * 25) {
                selectJobs.remove(i);
                // Stepping back re-examines the element that shifted into slot i. For [30 MB, 40
                // MB, 1 MB], both large jobs are removed and the 1 MB one is kept.
                i--;
            }
        }
        if (selectJobs.size() == 0) {
            Toast.makeText(SDAlbumDetail.this, getString(R.string.toast63),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps each checked file back to its job by path, using picPathToJob as filled by
     * updateSingleLocalFiles. Checked files without a mapping are skipped.
     */
    private void setSelectJob() {
        List<LocalFile> ids = SDImageHelper.getInstance().getCheckedItems();

        for (LocalFile i : ids) {
            Job getThumbJob = SDImageHelper.picPathToJob.get(i.getOriginalData());
            if(getThumbJob != null) {
                selectJobs.add(getThumbJob);
            }
        }
    }

    private void jumpToNextActivity() {
        phPrinterManager.stopCommand();
        isGettingImage = false;
        isGettingOrigiImage = false;
        progress.clearAnimation();
        progressLayout.setVisibility(View.GONE);
        // Photo mode closes the local album screen as well and returns RESULT_OK to the caller,
        // instead of opening the next screen.
        if(mClasss.equals("photo")) {
            ActivityStackManager.getInstance().finishActivity(LocalAlbum.class);
            setResult(RESULT_OK);
            finish();
        } else {

            Intent intent = new Intent(this, UndeterminedPhotosActivity.class);
            intent.putExtra(print_type_key, print_type_value);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) mListData);
            // Unlike quick print, the jobs go as a Serializable list, and imageType marks the
            // files as downloaded originals.
            bundle.putSerializable("joblist", (Serializable) selectJobs);
            intent.putExtras(bundle);
            intent.putExtra("imageType", "fileData");
            intent.putExtra("classType", mClasss);
            intent.putExtra("puzzlenum", mPuzzleNumber);
            intent.putExtra("themeId", themeId);
            if(!(mClasss.equals(FunctionConstant.IdcardPrint))&&!mClasss.equals(FunctionConstant.PuzzlePrint))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
        }
        // Clears the ID-card selection, so the next bind of the grid shows no checkbox checked.
        temp = -1;
    }

    public void mBackClick(View view) {
        progress.clearAnimation();
        phPrinterManager.stopCommand();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            progress.clearAnimation();
            phPrinterManager.stopCommand();
            finish();
        }
        return false;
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
     * Appends every checked file to mListData in checked order, after any entries already there.
     */
    private void initListData() {
        List<LocalFile> selectItems = new ArrayList<>();
        List<LocalFile> checkItems = SDImageHelper.getInstance().getCheckedItems();
        selectItems.addAll(checkItems);

        for (int i = 0; i < selectItems.size(); i++) {
            if (selectItems.get(i).getOriginalData() != null) {
                mListData.add(selectItems.get(i));
            } else {
                mListData.add(selectItems.get(i));
            }
        }
    }

    /**
     * Creates one empty LocalFile per job as a placeholder cell; updateSingleLocalFiles fills each
     * cell as its image arrives. picIdMap is not cleared, and a repeated thumbnail ID overwrites
     * its earlier position.
     */
    private void initAdapterData(List<Job> jobList) {
        mAdapterData.clear();
        for (int i = 0; i < jobList.size(); i++) {
            LocalFile localFile = new LocalFile();
            mAdapterData.add(localFile);
            picIdMap.put(jobList.get(i).getThumbnailId(), i);
        }
        adapter.setData(mAdapterData);
    }

    private void reverseJoblist(List<Job> selectJobs){
        int size = selectJobs.size();
        List<Job> tmp = new ArrayList<Job>();
        for(int i=0;i<size;++i){
            tmp.add(null);
        }
        for (int i = 0; i < selectJobs.size(); i++) {
            tmp.add(size-i-1,selectJobs.get(i));
        }
        selectJobs.clear();
        for (Job job : tmp) {
            selectJobs.add(job);
        }
    }

    /**
     * Copies only the photo path from job into temp.
     */
    private void setJob(Job temp, Job job) {
        temp.setPhotoPath(job.getPhotoPath());
    }


    private void updataSinglePicAdapter(Job job) {
        updateSingleLocalFiles(job);
    }

    /**
     * Copies the source file in 1444-byte chunks when it exists; a missing source does nothing,
     * and any exception is caught and printed.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);

            if (oldFile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                int bytesum = 0;
                int byteread = 0;
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
            }
        } catch (Exception e) {
            System.out.println(R.string.toast41);
            e.printStackTrace();

        }
    }


    /**
     * The job's thumbnail ID must be in picIdMap, since the position is unboxed to an int. The
     * cell takes the thumbnail path, else the photo path; with neither, nothing changes. The
     * folder list in the helper must already exist, and the path-to-job entry set here is what
     * setSelectJob uses later.
     */
    private void updateSingleLocalFiles(Job job) {

        int listIndex = picIdMap.get(job.getThumbnailId());
        LocalFile localFile = mAdapterData.get(listIndex);
        if (job.getThumbnailPath() != null) {
            localFile.setOriginalData(job.getThumbnailPath());
        } else if (job.getPhotoPath() != null) {
            localFile.setOriginalData(job.getPhotoPath());
        } else {
            return;
        }
        localFile.setOrientation(0);
        mAdapterData.set(listIndex, localFile);

        helper.getFolderMap().get(folderName).add(localFile);
        SDImageHelper.picPathToJob.put(localFile.getOriginalData(), job);
        String uri = "file://" + localFile.getOriginalData();
        ImageView imageView = (ImageView) recyclerView.findViewWithTag("image" + listIndex);
        // Marks the cell as clickable now that it has an image.
        imageSelectEnable.add("image" + listIndex);
        // An off-screen cell has no view yet, so the whole list is rebound; an on-screen cell just
        // loads its image.
        if (imageView == null) {
            adapter.setData(mAdapterData);
        } else {
            Glide.with(this).load(uri).centerInside().placeholder(R.drawable.img_def).error(R.drawable.img_error).into(imageView);
        }
    }


    /**
     * Returns null for a null list. Jobs without a photo path are skipped, and inJustDecodeBounds
     * reads only the image's width and height without loading its pixels.
     */
    private List<LocalFile> originalJobToFile(List<Job> joblist) {
        if(joblist == null) {
            return null;
        }
        List<LocalFile> list = new ArrayList<>();
        for (Job temp : joblist) {
            if (temp.getPhotoPath() != null && !temp.getPhotoPath().equals("")) {
                LocalFile localFile = new LocalFile();
                localFile.setOriginalData(temp.getPhotoPath());

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(temp.getPhotoPath(), options);
                localFile.setWidth(options.outWidth);
                localFile.setHeight(options.outHeight);
                localFile.setOrientation(0);
                list.add(localFile);
            }
        }
        return list;
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private Context m_context;
        private List<LocalFile> paths;

        public MyAdapter(Context context, List<LocalFile> mPaths) {
            m_context = context;
            this.paths = mPaths;
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(m_context).inflate(R.layout.simple_sdcard_item, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            ViewGroup.LayoutParams para;
            // Three square cells per row with 10 px taken from the width; a 1080 px window gives
            // (1080 - 10) / 3 = 356 px.
            int imageWidth = (ScreenUtil.getInstance(SDAlbumDetail.this).getWindowWidth() - 10) / 3;
            para = holder.imageView.getLayoutParams();
            para.width = imageWidth;
            para.height = imageWidth;

            holder.imageView.setLayoutParams(para);
            // This tag lets updateSingleLocalFiles find the cell's ImageView and check
            // imageSelectEnable.
            holder.imageView.setTag("image"+position);
            LocalFile localFile = paths.get(position);
            String uri = "file://" + localFile.getOriginalData();
            Glide.with(SDAlbumDetail.this)
                    .load(uri)
                    .centerInside()
                    .placeholder(R.drawable.img_def)
                    .error(R.drawable.img_error)
                    .into(holder.imageView);
            holder.checkBox.setTag(localFile);
            // The old listener is removed first, so setting the checked state while binding a
            // recycled view does not change checkedItems.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (mClasss.equals(FunctionConstant.IdcardPrint)){
                // The view ID is set to the position so findViewById(temp) can find the previously
                // checked box; only position temp is shown checked.
                holder.checkBox.setId(position);
                if (position==temp){
                    holder.checkBox.setChecked(true);
                }
                else {
                    holder.checkBox.setChecked(false);
                }

            }
            else {
                holder.checkBox.setChecked(checkedItems.contains(localFile));
            }
            final ImageView imageView = holder.imageView;
            final CheckBox checkBox = holder.checkBox;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on cells whose image has not loaded yet are ignored.
                    if(!imageSelectEnable.contains((String)imageView.getTag())) {
                        return;
                    }
                    LocalFile tempData = (LocalFile) checkBox.getTag();
                    if (checkBox.isChecked() == true) {
                        checkBox.setChecked(false);
                        if (checkedItems.contains(tempData)) {
                            checkedItems.remove(tempData);
                        }
                    } else {
                        // Puzzle mode caps the selection at mPuzzleNumber; every other mode caps
                        // it at 9.
                        if (mClasss.equals(FunctionConstant.PuzzlePrint)) {
                            if (checkedItems.size() >= mPuzzleNumber) {
                                String tips = String.format(getResources().getString(R.string.toast742), String.valueOf(mPuzzleNumber));
                                ToastUtil.showToast(SDAlbumDetail.this, tips);
                                return;
                            }
                        } else {
                            if (checkedItems.size() >= 9) {
                                ToastUtil.showToast(SDAlbumDetail.this, getResources().getString(R.string.toast74));
                                return;
                            }
                        }

                        checkBox.setChecked(true);
                        if (!checkedItems.contains(tempData)) {
                            checkedItems.add(tempData);
                        }
                    }
                }
            });
            // In ID-card mode only one picture can be checked at a time
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean checked) {
                    LocalFile tempData = (LocalFile) view.getTag();
                    Log.d(TAG, "checkBox onCheckedChanged" + checked);

                    // Unchecking the previous box fires its own listener with checked false, which
                    // clears checkedItems. temp and checkedItems are set to the new box only after
                    // that, so the new pick survives.
                    if (mClasss.equals(FunctionConstant.IdcardPrint)) {
                        if (checked) {
                            if (temp != -1) {
                                CheckBox last = (CheckBox) findViewById(temp);
                                if (last != null) {
                                    last.setChecked(false);
                                }
                            }
                            temp = view.getId();
                            checkedItems.clear();
                            checkedItems.add(tempData);
                        } else {
                            checkedItems.clear();
                        }
                    } else {
                        if (checked == false) {
                            if (checkedItems.contains(tempData)) {
                                checkedItems.remove(tempData);
                            }
                        } else {
                            if (!checkedItems.contains(tempData)) {
                                checkedItems.add(tempData);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Swaps in the list and redraws every cell.
         */
        public void setData(List<LocalFile> paths) {
            this.paths = paths;
            notifyDataSetChanged();
        }

        /**
         * Holds one grid cell's image and checkbox.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            CheckBox checkBox;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.imageView);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            }

        }
    }

    /**
     * Grid position of the checked box in ID-card mode, or -1 when none is checked; also used as
     * that checkbox's view ID.
     */
    private int temp = -1;

}
