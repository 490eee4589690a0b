/*
 * Drives a print screen that sends pictures to a WLAN printer one file at a time. The launching
 * Intent supplies parallel lists of pictures and copy counts, which are shown in a one-row grid
 * with controls for copies and options. Pressing print connects first if needed; connection
 * results arrive as EventBus PrinterMessage events. A worker thread then renders each picture to a
 * compressed JPEG path in imageDataList and posts message 0 to the main-thread handler, which
 * sends the front file with the front copy count. mSendFileListener records the job id and, once
 * the transfer ends, starts two 3-second timers, one polling device status for errors and one
 * polling job state. Each finished job drops the front list entries and triggers the next send,
 * until printedNum reaches totalcopies and the completion dialog appears.
 */
package com.tallanor.fushi.ui.majorfunction;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.contans.PrinterMessage;
import com.tallanor.fushi.databinding.ActivityPrintBinding;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.print.gallanor.PsImagePrepress;
import com.tallanor.fushi.print.gallanor.model.PsPrinterJobInfo;
import com.tallanor.fushi.print.gallanor.model.PsPrinterStatus;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.ui.adapter.Print2ProAdapter;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.template.BitmapSingleton;
import com.tallanor.fushi.utils.DataCleanManager;
import com.tallanor.fushi.utils.DateUtil;
import com.tallanor.fushi.utils.FileUtils;
import com.tallanor.fushi.utils.ImageUtils;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tallanor.fushi.utils.SharedPreferencesUtils;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.gallanor.avocado.lib.SendFileListener;
import com.gallanor.laser.GallanorError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import net.bither.util.NativeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own button clicks and the photo-surface radio group. It must be started with the
 * list, integerlist and classType extras read in onCreate.
 */
public class Print2ProActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    String TAG = "Print2Activity";
    /**
     * Parallel to mlist and copiesList: index i in each describes the same picture, and every
     * removal (CancelSelect, a finished job) takes the same index from all three.
     */
    private List<LocalFile> mImageList;//图片路径
    private String ProductName;
    private ArrayList<Integer> copiesList;//张数
    private ArrayList<String> mDateList;
    private boolean isText = false;
    ActivityPrintBinding binding;
    Print2ProAdapter mAdapter;
    /**
     * Copy count applied to every picture by the add and reduce buttons; it starts at 1 and the
     * reduce button does not take it below 1.
     */
    int copies = 1;
    private ShareDataLocal local;

    /**
     * Single slot shared by the activity's general dialogs; each builder dismisses the previous
     * dialog before replacing it.
     */
    private Dialog mDialog;// 对话框
    private boolean isHOD = false;//高清打印
    private boolean isAddDate = false;//是否添加日期
    private boolean isPrinterPrepared = false;
    private String mClass;//打印的标识
    /**
     * Sum of copiesList, e.g. [2,1,3] gives 6; a run counts as complete when printedNum equals it.
     */
    int totalcopies;//总张数
    private ArrayList<String> mlist;
    private Properties prop;
    private final Object printLock = new Object();
    /**
     * Copies reported finished by the printer during the current run; startPrint resets it to 0.
     */
    private int printedNum=0;//打印的张数
    /**
     * Value of printedNum at the previous job poll, so photonum receives only the copies finished
     * since then.
     */
    private int printedNumOld=0;
    /**
     * Changed only through resetViewEnable; while true, Back is swallowed and a PRINTER_CONNECT
     * event calls startPrint.
     */
    private boolean isPrinting=false;
    private boolean isSendingStatusUpdata=false;
    /**
     * Ids of jobs sent but not yet finished, canceled or aborted. jobIdStringList holds the same
     * ids as strings for the contains check in the poll reply, so both must change together.
     */
    private ArrayList<Integer> jobIdList;
    private ArrayList<String> jobIdStringList;
    /**
     * Device-status poller; null when stopped, which is what lets startDeviceStatusTimerEvent
     * create a new one.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Job-state poller, replaced on every startJobTimerEvent call.
     */
    private Timer mJobTimer;
    private TimerTask mJobTimerTask;
    private PSPrinterManager mPSPrinterManager;
    private int showNumber = 0;

    /**
     * Reads the Intent extras before any view work. initPrintSDK must run before any print so the
     * listener and job-id lists exist, and getPathList must run before initView because the grid
     * and adapter are built from mlist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this activity is visible, so the screen does not sleep during
        // a long transfer and polling.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_print);
        // Paired with the unregister call in onDestroy; PrinterMessage events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        mImageList = (List<LocalFile>) getIntent().getSerializableExtra("list");// 图片路徑
        mDateList = getIntent().getStringArrayListExtra("datelist");//日期路徑
        copiesList = getIntent().getIntegerArrayListExtra("integerlist");//张数
        mClass = getIntent().getStringExtra("classType");
        // getInstance() can return null before the manager exists, in which case the overload
        // taking the application context is used.
        mPSPrinterManager = PSPrinterManager.getInstance();
        if (mPSPrinterManager == null) {
            mPSPrinterManager = PSPrinterManager.getInstance(getApplicationContext());
        }
        initPrintSDK();
        local = ShareDataLocal.getInstance(this);
        ProductName = local.getSerialNumber();
        getPathList();
        initView();
        showNumber = 0;
        prop = new Properties();
    }
    private SendFileListener mSendFileListener;
    /**
     * Creates the job-id lists and the one SendFileListener passed to every printJob call. Each
     * failure path in the listener stops the status timer, unlocks the controls, stops the spinner
     * and shows send_file_failure.
     */
    private void initPrintSDK() {
        jobIdList = new ArrayList<>();
        jobIdStringList = new ArrayList<>();
        mSendFileListener = new SendFileListener() {
            @Override
            public void onCreated(boolean isSuccess, JSONObject response, GallanorError error) {
                // 发送文件已经开始
                // 创建打印任务的结果
                //  onFinished()接口回调发送文件操作结束
                //  onProgressChange()接口返回发送文件进度
                String msg = ",isSuccess=" + isSuccess;
                if (response != null) {
                    msg = msg + ",response=" + response.toString();
                }

                if (error != null) {
                    msg = msg + ",error=" + error.getMessage();
                }
                Log.d(TAG, "sendFileListener onCreated = " + msg);
                // A null response means no job was created, so the run ends on the UI thread and
                // no id is recorded.
                if(response==null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopDeviceStatusTimerEvent();
                            resetViewEnable(false);
                            cancleAnimation();
                            binding.printState.setText(getString(R.string.send_file_failure));
                        }
                    });
                    return;
                }
                if(isSuccess) {
                    binding.printState.setText(R.string.sending);
                    try {
                        // A created job comes back as {"result":{"job_id":n}}, and the id is kept
                        // so the job poller can track that job.
                        if (response.has("result")) {
                            JSONObject resultObject = response.getJSONObject("result");
                            int jobid = resultObject.getInt("job_id");
                            Log.d(TAG,"jobid = "+jobid);
                            // jobIdList is what getJobInfo queries; the string copy below serves
                            // only the contains check.
                            jobIdList.add(jobid);
                            jobIdStringList.add(String.valueOf(jobid));
                        }else if (response.has("error")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopDeviceStatusTimerEvent();
                                    resetViewEnable(false);
                                    cancleAnimation();
                                    binding.printState.setText(getString(R.string.send_file_failure));
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A result without an integer job_id lands here and also ends the run.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopDeviceStatusTimerEvent();
                                resetViewEnable(false);
                                cancleAnimation();
                                binding.printState.setText(getString(R.string.send_file_failure));
                            }
                        });
                    }

                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopDeviceStatusTimerEvent();
                            resetViewEnable(false);
                            cancleAnimation();
                            binding.printState.setText(getString(R.string.send_file_failure));
                        }
                    });
                }
            }
            @Override
            public void onProgressChange(boolean isSuccess, int progress, GallanorError error) {
                Log.d(TAG, "文件传输中isSuccess = " + isSuccess+" progress = "+progress);
            }

            /**
             * 发送文件完毕
             * @param isSuccess true：文件发送成功 false：发送文件失败
             * @param error GallanorError对象，如果发送文件失败则非空，其中包含了错误码和错误信息
             */
            @Override
            public void onFinished(boolean isSuccess, GallanorError error) {
                Log.d(TAG, "文件传输结束 isSuccess = " + isSuccess);
                // On success the front file has reached the printer. A template run deletes its
                // generated file, and the path is dropped from imageDataList so the next message 0
                // sends the following one.
                if(isSuccess){
                    if(isPrintTemplate) {//模板打印删除生成的文件
                        FileUtils.deleteFile(imageDataList.get(0));
                    }
                    // Locked on the same list that startPrintPhoto locks while reading element 0.
                    synchronized (imageDataList) {
                        if(imageDataList.size()>0) {
                            imageDataList.remove(0);
                        }else{
                            binding.printState.setText(R.string.send_complete);
                        }
                    }
                    // Polling begins only after a transfer completes. The status timer ignores
                    // repeated starts, while the job timer is restarted with a fresh 100 ms delay.
                    startDeviceStatusTimerEvent();
                    startJobTimerEvent();
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopDeviceStatusTimerEvent();
                            resetViewEnable(false);
                            cancleAnimation();
                            binding.printState.setText(getString(R.string.send_file_failure));
                        }
                    });
                }
            }
        };

    }

    /**
     * Starts WLAN discovery; the outcome comes back as a PrinterMessage to onEventMainThread, not
     * as a return value.
     */
    private void confirmPrinterConnected() {
        Log.d(TAG,"打印机未连接");
        mPSPrinterManager.discoverWlanDevice(this);
    }
    /**
     * EventBus 2 delivers events on the main thread to a method of this name. PRINTER_CONNECT
     * resumes printing only if the print button already set isPrinting, and the disconnect and
     * no-printer cases unlock the controls. The connecting progress shown by the print button is
     * hidden after every message type.
     */
    public void onEventMainThread(PrinterMessage printerMessage) {
        switch (printerMessage.type) {
            case PRINTER_CONNECT:
                Log.d(TAG,"onEventMainThread PRINTER_CONNECT");
                ToastUtil.showToast(this, getString(R.string.printer_connection_state_on));
                Log.d(TAG,"isPrinting = "+isPrinting);
                if (isPrinting) {
                    startPrint();
				}
                break;
            case PRINTER_DISCONNECT:
                Log.d(TAG,"PRINTER_DISCONNECT  isPrinting = false");
                binding.printState.setText(R.string.abnormal);
				stopJobTimerEvent();
                resetViewEnable(false);
                cancleAnimation();
                ToastUtil.showToast(this, getString(R.string.printer_connection_state_off_tip));
                break;
            case FIND_PRINTER_NO:
                Log.d(TAG,"FIND_PRINTER_NO isPrinting = false");
                resetViewEnable(false);
                cancleAnimation();
                ToastUtil.showToast(this, getString(R.string.toast39));
                break;
            case FIND_PRINTER_MORE:
                //重新连接新的wifi或者存在n台打印机
                showWlanDeviceList();
                break;
            default:
                break;
        }
        MyProgressUtil.hideProgress();
    }
    /**
     * 连接打印机
     */
    private void recConnectWlanDevice() {
        // Both dialog slots are cleared first so this prompt is the only one on screen.
        if (mDialog != null && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (printerErrorDialog != null && !isFinishing() && !isDestroyed()) {
            printerErrorDialog.dismiss();
            printerErrorDialog = null;
        }
        mDialog = new Dialog(this, R.style.custom_alertDialog);
        View dialog = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        //动态添加控件，设置高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog_title.setLayoutParams(params);
        dialog_title.setGravity(Gravity.LEFT);

        View line=(View)dialog.findViewById(R.id.line);
        Button print_comfirm = (Button) dialog.findViewById(R.id.dialog_print_comfirm);
        // Both side buttons and the divider are hidden, leaving only dialog_print_comfirm.
        dialog.findViewById(R.id.dialog_cancle).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_comfirm).setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        print_comfirm.setText(R.string.switch_printer);
        print_comfirm.setVisibility(View.VISIBLE);
        dialog_title.setText(R.string.printer_connection_state_off_tip);
        mDialog.setContentView(dialog);
        // show() is skipped once the activity is finishing or destroyed, because a dialog cannot
        // be attached to a window that is going away.
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }
        //完成
        print_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discovery starts again after the prompt closes, and its result returns through
                // onEventMainThread.
                mDialog.dismiss();
                confirmPrinterConnected();
            }
        });
    }

    /**
     * 连接打印机
     */
    private void showNoWlanDevice() {
        // Same prompt as recConnectWlanDevice, but built from the device-list layout, and its
        // button calls discoverWlanDevice directly.
        if (mDialog != null && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (printerErrorDialog != null && !isFinishing() && !isDestroyed()) {
            printerErrorDialog.dismiss();
            printerErrorDialog = null;
        }
        mDialog = new Dialog(this, R.style.custom_alertDialog);
        View dialog = LayoutInflater.from(this).inflate(R.layout.activity_dialog_device_list_layout, null);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        //动态添加控件，设置高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog_title.setLayoutParams(params);
        dialog_title.setGravity(Gravity.LEFT);

        View line=(View)dialog.findViewById(R.id.line);
        Button print_comfirm = (Button) dialog.findViewById(R.id.dialog_print_comfirm);
        dialog.findViewById(R.id.dialog_cancle).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_comfirm).setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        print_comfirm.setText(R.string.switch_printer);
        print_comfirm.setVisibility(View.VISIBLE);
        dialog_title.setText(R.string.printer_connection_state_off_tip);
        mDialog.setContentView(dialog);
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }
        //完成
        print_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mPSPrinterManager.discoverWlanDevice(Print2ProActivity.this);
            }
        });
    }
    private void showWlanDeviceList() {
        // Nothing is shown until discovery has filled serviceInfoList.
        if(mPSPrinterManager==null || mPSPrinterManager.serviceInfoList==null){
            return;
        }
        if (mDialog != null && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        int size = mPSPrinterManager.serviceInfoList.size();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.printer_list));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_selectable_list_item);
        // Row i of the adapter is service i, so the clicked position indexes serviceInfoList
        // directly.
        for (int i = 0; i < size; i++) {
            adapter.add(mPSPrinterManager.serviceInfoList.get(i).getServiceName());
        }
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen service is stored in the manager's static field before
                // connectWlanDevice is called; the connection result arrives as a PrinterMessage.
                PSPrinterManager.mService = mPSPrinterManager.serviceInfoList.get(which);
                mPSPrinterManager.connectWlanDevice();
                mDialog.dismiss();
            }
        });
        // Cancelling the list without a choice unlocks the controls the print button had locked.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resetViewEnable(false);
                cancleAnimation();
            }
        });
        mDialog = builder.create();
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }
    }

    /**
     * Returns early if a poller already exists, so the repeated calls from onFinished and from
     * error dialogs keep a single timer. The first poll runs after 20 ms and then every 3000 ms on
     * the Timer's own thread.
     */
    private void startDeviceStatusTimerEvent() {
        if (mTimer != null && mTimerTask != null) {
            return;
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG,"mTimerTask run");
                getPrinterStatus();
            }
        };

        mTimer.schedule(mTimerTask, 20, 3000);
    }
    /**
     * Both fields are nulled because a cancelled Timer cannot be scheduled again; the next start
     * must create a fresh one.
     */
    private void stopDeviceStatusTimerEvent() {
        Log.d(TAG,"stopDeviceStatusTimerEvent");
        if(mTimer!=null){
            mTimer.cancel();
        }
        if(mTimerTask!=null){
            mTimerTask.cancel();
        }
        mTimer = null;
        mTimerTask = null;
    }
    /**
     * Unlike the status poller, this replaces any existing timer, so each call restarts the 100 ms
     * initial delay before the 3000 ms cycle.
     */
    private void startJobTimerEvent() {
        stopJobTimerEvent();
        mJobTimer = new Timer();
        mJobTimerTask = new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG,"mJobTimerTask run");
                getPrinterJobInfo();
            }
        };

        mJobTimer.schedule(mJobTimerTask, 100, 3000);
    }

    private void stopJobTimerEvent() {
        if (mJobTimer != null) {
            mJobTimer.cancel();
        }
        if (mJobTimerTask != null) {
            mJobTimerTask.cancel();
        }
        mJobTimer = null;
        mJobTimerTask = null;
    }
    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the main thread.
     */
    private void postDelayJobEvent(){
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getPrinterJobInfo();
            }
        }, 100);
    }
    /**
     * Counts status replies that failed with the timeout message; a successful reply resets it,
     * and reaching 50 drops the connection.
     */
    private int connectTimeOutNumber = 0;
    /**
     * Runs on the status Timer thread. Action depends only on getError(): the category is read,
     * but each case just breaks. A nonzero code stops polling, shows the matching dialog and ends
     * the run.
     */
    private void getPrinterStatus(){
        mPSPrinterManager.getDeviceStatus(new PSPrinterManager.DeviceStatusRequestListener() {
            @Override
            public void onResponse(boolean isSuccess, PsPrinterStatus resultStatus,String errorMessage) {
                if(isSuccess) {
                    switch (resultStatus.getCategory()) {
                        case "idle":
                            break;
                        case "processing":
                            break;
                        case "updating":
                            break;
                        case "sleep":
                            break;
                        case "off":
                            break;
                        case "error":
                            break;
                        default:
                            break;
                    }
                    if(resultStatus.getError()!=0){
                        stopDeviceStatusTimerEvent();
                        dealPrinterError(resultStatus.getError());
                        resetViewEnable(false);
                        cancleAnimation();
                    }
                    connectTimeOutNumber = 0;
                }else{
                    // errorMessage must be non-null whenever isSuccess is false. Failures with any
                    // other message neither count nor reset the counter; at one poll every 3000
                    // ms, 50 timeouts cover about 150 seconds of polling.
                    if("获取信息超时".equals(errorMessage.trim())){
                        connectTimeOutNumber++;
                    }
                    // The manager is marked disconnected and the link dropped, so the next print
                    // press goes through discovery again.
                    if(connectTimeOutNumber>=50){
                        mPSPrinterManager.isConnecting=false;
                        mPSPrinterManager.disconnectWlan();
                        String msg = getString(R.string.printer_connect_error);
                        onPrinterErrorDialog(1,msg,getString(R.string.understand_the_message));
                        binding.printState.setText(R.string.abnormal);
                        resetViewEnable(false);
                        cancleAnimation();
                        connectTimeOutNumber = 0;
                    }
                }
            }
        });
    }
    /**
     * Asks the printer for the state of every tracked job. With no tracked jobs it does nothing,
     * and the job timer keeps firing without effect.
     */
    private void getPrinterJobInfo(){
        if(jobIdList.size()>0){
            mPSPrinterManager.getJobInfo(jobIdList, new PSPrinterManager.JobInfoRequestListener() {
                @Override
                public void onResponse(boolean isSuccess, PsPrinterJobInfo[] resultInfos) {
                    boolean isDeleteJob = false;
                    if(isSuccess){
                        for(int i=0;i<resultInfos.length;i++){
                            PsPrinterJobInfo info = resultInfos[i];
                            // Only replies for ids this activity created are handled.
                            if(jobIdStringList.contains(String.valueOf(info.getJob_id()))) {
                                int resultCode;
                                // Maps state strings to codes: printing 0, decoding 1, finished 2,
                                // canceled 3, aborted 4, and anything else -1, which the next
                                // switch ignores.
                                switch (info.getJob_state()){
                                    case "decoding":
                                        resultCode = 1;
                                        break;
                                    case "printing":
                                        resultCode = 0;
                                        break;
                                    case "canceled":
                                        resultCode = 3;
                                        break;
                                    case "aborted":
                                        resultCode = 4;
                                        break;
                                    case "finished":
                                        resultCode = 2;
                                        break;
                                    default:
                                        resultCode = -1;
                                        break;
                                }
                                switch (resultCode){
                                    case 0://printing
                                    case 1://decoding
                                        binding.printState.setText(R.string.printing);
                                        // Multi-copy jobs report progress mid-job: with printedNum
                                        // 2, prt_copies 3 and totalcopies 6 the text is 4/6. The
                                        // integer sum is evaluated before the string
                                        // concatenation, and the text is posted as message 1 so
                                        // the handler sets it.
                                        if(info.getCopies()>1){
                                            final String sendSheets = printedNum + info.getPrt_copies() - 1 + "/" + totalcopies;
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = sendSheets;
                                            handler.sendMessage(message);
                                        }
                                        break;
                                    case 2://finished
                                        // The Integer cast selects List.remove(Object);
                                        // remove(int) would treat the job id as an index.
                                        jobIdList.remove((Integer) info.getJob_id());
                                        jobIdStringList.remove(String.valueOf(info.getJob_id()));
                                        // Message 0 sends the next queued file; it runs later on
                                        // the main thread, after the counters below have been
                                        // updated.
                                        if (imageDataList != null && imageDataList.size() > 0) {
                                            handler.sendEmptyMessage(0);
                                        }
                                        printedNum += info.getPrt_copies();
                                        // Files are sent in list order and the next one only after
                                        // this job finishes, so the finished picture is at index 0
                                        // of each parallel list.
                                        if (mlist != null && mlist.size()>0){
                                            mImageList.remove(0);
                                            copiesList.remove(0);
                                            mlist.remove(0);
                                        }

                                        isDeleteJob = true;
                                        mAdapter.setData(mlist, copiesList);
                                        binding.sendSheets.setText(printedNum + "/" + totalcopies);
                                        break;
                                    case 3://canceled
                                    case 4://aborted
                                        jobIdList.remove((Integer)info.getJob_id());
                                        jobIdStringList.remove(String.valueOf(info.getJob_id()));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    // The totalcopies != 0 check keeps an empty run from counting as complete.
                    // With copiesList [2,1] the run ends once finished jobs add up to 3 copies.
                    if(totalcopies!=0 && printedNum==totalcopies){
                        //打印完成
                        binding.printState.setText(R.string.print_completed);
                        cancleAnimation();
                        resetViewEnable(false);
                        printDoneDialog();//打印完成弹框
                    }
                    // Only copies finished since the previous poll are counted: printedNumOld 2
                    // and printedNum 5 add 3.
                    photonum(printedNum-printedNumOld);
                    printedNumOld=printedNum;
                    // After a job is removed the poller restarts, so the next job is checked 100
                    // ms later instead of at the old 3000 ms rhythm.
                    if(isDeleteJob){
                        startJobTimerEvent();
                    }
                }
            });
        }
    }


    /**
     * Builds mlist from each LocalFile's original data path, in the same order as mImageList.
     */
    private void getPathList() {//獲取所有图片路径
        mlist = new ArrayList<String>();
        for (LocalFile s : mImageList) {
            mlist.add(s.getOriginalData());
        }
    }

    /**
     * Lays the pictures out as a single row, with one column per picture and a grid width of size
     * × 104 dp. With 3 pictures at density 2.0 the grid is 624 px wide and each column is 200 px.
     */
    private void setGridView() {// 绑定gridview
        int size = mlist.size();//总图片
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;// 获取当前分辨率下的屏幕密度
        int gridviewWidth = (int) (size * (100 + 4) * density);// 計算gridview的总宽度
        int itemWidth = (int) (100 * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.printList.setLayoutParams(params); // 设置GridView的布局
        binding.printList.setColumnWidth(itemWidth); // Item宽
        binding.printList.setHorizontalSpacing(5); // 设置列间距
        binding.printList.setStretchMode(GridView.NO_STRETCH);
        binding.printList.setNumColumns(size); // 列数等于每页的图片数
        // On the first call from initView mAdapter is still null; initShow runs next and sets the
        // real adapter.
        binding.printList.setAdapter(mAdapter);// 借用了adapter里面的数据序列
        binding.printState.setText(R.string.notprint);//未连接打印机
    }

    private void initView() {
        // The view consumes the system window insets itself, so they are not passed on to the
        // layout's children.
        binding.mainView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                return insets.consumeSystemWindowInsets();
            }
        });
        // Recomputed from copiesList on every call; [1,2] gives 3.
        totalcopies = 0;
        for (int i = 0; i < copiesList.size(); i++) {//总张数
            totalcopies += copiesList.get(i);
        }
        mImageListCount = mImageList.size();
        binding.print.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.add.setOnClickListener(this);
        binding.reduce.setOnClickListener(this);
        binding.photoSurface.setOnCheckedChangeListener(this);
        binding.fine.setOnClickListener(this);
        binding.normal.setOnClickListener(this);
        binding.fineQualityExplainImage.setOnClickListener(this);
        binding.printTop.topTitle.setText(R.string.print);
        binding.printSheetsText.setText(String.valueOf(mImageListCount));
        binding.totalFiles.setText(String.valueOf(mImageListCount));
        binding.totalSheets.setText(String.valueOf(totalcopies));
        binding.sendSheets.setText("0/"+binding.totalSheets.getText().toString());
        setGridView();
        initShow();
        //日期是否被按上去
        binding.addDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAddDate = binding.addDateButton.isChecked();
            }
        });

        // The surface and quality rows are hidden for every print class, so those settings are not
        // offered on this screen.
        binding.layoutPhotoSurface.setVisibility(View.GONE);
        binding.layoutPhotoSurfaceSplit.setVisibility(View.GONE);
        binding.layoutPhotoQuality.setVisibility(View.GONE);
        binding.layoutPhotoQualitySplit.setVisibility(View.GONE);
    }

    /**
     * mClass must be non-null here. Template and unrecognised classes hide the scroll layout and
     * the date row, and only normal print shows the general files row. A new adapter is created on
     * each call, so CancelSelect replaces it through initView.
     */
    private void initShow() {
        if (mClass.equals(FunctionConstant.QuickPrint)) {
            binding.scrollViewLayout.setVisibility(View.VISIBLE);
            binding.printList.setVisibility(View.VISIBLE);
            binding.quickPrintSettings.setVisibility(View.VISIBLE);
        } else if (mClass.equals(FunctionConstant.NormalPrint)) {
            binding.scrollViewLayout.setVisibility(View.VISIBLE);
            binding.printList.setVisibility(View.VISIBLE);
            binding.quickPrintSettings.setVisibility(View.GONE);
            binding.generalFiles.setVisibility(View.VISIBLE);
        } else if (mClass.equals(FunctionConstant.TemplatePrint)) {
            binding.scrollViewLayout.setVisibility(View.GONE);
            binding.printList.setVisibility(View.VISIBLE);
            binding.quickPrintSettings.setVisibility(View.VISIBLE);
            binding.addDateLayout.setVisibility(View.GONE);//模板打印不需要添加日期，故删除此view
        } else {
            binding.scrollViewLayout.setVisibility(View.GONE);
            binding.printList.setVisibility(View.VISIBLE);
            binding.quickPrintSettings.setVisibility(View.VISIBLE);
            binding.addDateLayout.setVisibility(View.GONE);
        }


        mAdapter = new Print2ProAdapter(this, mlist, copiesList, mClass);
        binding.printList.setAdapter(mAdapter);
    }

    /**
     * Removes one picture from all three parallel lists, refusing when it is the only one left;
     * initView then recomputes the totals and rebuilds the adapter.
     */
    public void CancelSelect(int position) {//選中刪除图片路径
        // Position 0 with one entry is the last picture, and a run needs at least one.
        if (position == 0 && mlist.size() == 1) {
            ToastUtil.showToast(this, getResources().getString(R.string.toast73));
            return;
        }
        mImageList.remove(position);
        mlist.remove(position);
        copiesList.remove(position);
        initView();
        mAdapter.setData(mlist, copiesList);
        //刪除並計算總張數
        if (20 - totalcopies >= mImageListCount) {
            binding.add.setImageResource(R.mipmap.edit_add);
        }
    }


    private int mImageListCount = 0;//图片数量
    private boolean isPrintTemplate = false;

    /**
     * The only place isPrinting changes. true locks every setting and the grid's edit mode while a
     * run is active, and false restores them.
     */
    private void resetViewEnable(boolean printing){
        isPrinting = printing;
        Log.d(TAG,"resetViewEnable isPrinting = "+isPrinting);
        if(isPrinting){
            binding.smooth.setEnabled(false);
            binding.fine.setEnabled(false);
            binding.normal.setEnabled(false);
            binding.suede.setEnabled(false);
            binding.print.setEnabled(false);
            binding.add.setEnabled(false);
            binding.reduce.setEnabled(false);
            binding.addDateButton.setEnabled(false);
            binding.printList.setEnabled(false);
            binding.fineQualityExplainImage.setEnabled(false);
            mAdapter.setEdit(false);
            binding.printImage.setImageResource(R.mipmap.documentprint_undo);
        }else{
            binding.smooth.setEnabled(true);
            binding.fine.setEnabled(true);
            binding.normal.setEnabled(true);
            binding.suede.setEnabled(true);
            binding.print.setEnabled(true);
            binding.add.setEnabled(true);
            binding.reduce.setEnabled(true);
            binding.addDateButton.setEnabled(true);
            binding.printList.setEnabled(true);
            binding.fineQualityExplainImage.setEnabled(true);
            mAdapter.setEdit(true);
            binding.printImage.setImageResource(R.mipmap.documentprint);
        }
    }


    /**
     * Ignored with a toast while printing, matching onKeyDown.
     */
    public void mBackClick(View v) {
        if (isPrinting) {
            ToastUtil.showToast(this, getString(R.string.printing));
            return;
        }
        this.finish();

    }

    /**
     * Clears the app cache on a background thread so file deletion does not block the UI.
     */
    private void deleteHistoryPicture() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataCleanManager.clearAllCache(getApplicationContext());
            }
        }).start();
    }

    /**
     * Returning true swallows Back only while printing; every other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK && isPrinting) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                printCancleDialog();
                break;
            case R.id.add:
                binding.reduce.setImageResource(R.mipmap.reduce);
                // Copies apply to every picture, so the cap is on their product. With 4 pictures,
                // going from 5 to 6 copies gives 24 > 20 and is refused, while going from 4 to 5
                // gives exactly 20 and is allowed.
                if ((copies + 1) * (mlist.size()) > 20) {
                    binding.add.setImageResource(R.mipmap.edit_add2);
                    ToastUtil.showToast(this, getResources().getString(R.string.toast16));
                    return;
                } else {
                    copies++;
                    binding.printCopiesText.setText(String.valueOf(copies));
                    // Every picture gets the same count, overwriting any per-picture counts that
                    // came with the Intent.
                    for (int i = 0; i < copiesList.size(); i++) {
                        copiesList.set(i, copies);
                    }
                }
                mAdapter.setData(mlist, copiesList);
                totalcopies = copies * (mlist.size());
                binding.totalSheets.setText(String.valueOf(totalcopies));
                binding.sendSheets.setText("0/"+binding.totalSheets.getText().toString());
                // The icon is dimmed once mImageListCount plus totalcopies exceeds 20, a check
                // separate from the refusal above.
                if ((mImageListCount + totalcopies) > 20) {
                    binding.add.setImageResource(R.mipmap.edit_add2);
                }
                break;
            case R.id.reduce:
                binding.add.setImageResource(R.mipmap.edit_add);
                // At 1 the press only shows a toast; the lists and totals below are still
                // rewritten with the unchanged count.
                if (copies - 1 == 0) {
                    binding.reduce.setImageResource(R.mipmap.reduce2);
                    ToastUtil.showToast(this, getResources().getString(R.string.toast17));
                } else {
                    copies--;
                }
                binding.printCopiesText.setText(String.valueOf(copies));
                for (int i = 0; i < copiesList.size(); i++) {
                    copiesList.set(i, copies);
                }
                mAdapter.setData(mlist, copiesList);
                totalcopies = copies * (mlist.size());
                binding.totalSheets.setText(String.valueOf(totalcopies));

                binding.sendSheets.setText("0/"+binding.totalSheets.getText().toString());
                break;
            case R.id.fine:
                binding.normal.setChecked(false);
                binding.fine.setChecked(true);
                isHOD = true;
                break;
            case R.id.normal:
                binding.fine.setChecked(false);
                binding.normal.setChecked(true);
                isHOD = false;
                break;
            case R.id.print:
                // The start time is kept in prop for the completion record that printDoneDialog
                // builds.
                prop.setProperty("printStartTime", DateUtil.getCurrentDateHourMinit());
                // When connected, printing starts now. Otherwise the controls are locked and
                // discovery begins, and the later PRINTER_CONNECT event calls startPrint because
                // isPrinting is already true.
                if (mPSPrinterManager.isConnecting) {
                    startPrint();
                } else {
                    resetViewEnable(true);
                    MyProgressUtil.showProgress(Print2ProActivity.this, getString(R.string.CONNECTING));
                    confirmPrinterConnected();
                }
                break;
            case R.id.fine_quality_explain_image:
                hodComplainDialog();
                break;
        }
    }

    /**
     * Shows a one-button explanation of fine quality; the button only dismisses it.
     */
    private void hodComplainDialog() {
        if (mDialog != null && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (printerErrorDialog != null && !isFinishing() && !isDestroyed()) {
            printerErrorDialog.dismiss();
            printerErrorDialog = null;
        }
        mDialog = new Dialog(this, R.style.custom_alertDialog);
        View dialog = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        //动态添加控件，设置高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog_title.setLayoutParams(params);
        dialog_title.setGravity(Gravity.LEFT);

        Button dialog_cancle = (Button) dialog.findViewById(R.id.dialog_comfirm);
        Button dialog_comfirm = (Button) dialog.findViewById(R.id.dialog_cancle);
        View line=(View)dialog.findViewById(R.id.line);
        Button print_comfirm = (Button) dialog.findViewById(R.id.dialog_print_comfirm);
        dialog_comfirm.setVisibility(View.GONE);
        dialog_cancle.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        print_comfirm.setText(R.string.understand_the_message);
        print_comfirm.setVisibility(View.VISIBLE);
        dialog_title.setText(R.string.fine_quality_complain);
        mDialog.setContentView(dialog);
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }
        //确认
        print_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Receives checks from the photo-surface group: smooth and suede set isText, and fine and
     * normal set isHOD as the click handlers do.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.smooth:
                isText = false;
                break;
            case R.id.suede:
                isText = true;
                break;
            case R.id.fine:
                isHOD = true;
                break;
            case R.id.normal:
                isHOD = false;
                break;
        }
    }
    //开始打印
    private void startPrint(){
        // Locks the controls first so isPrinting is true during preparation, then resets the
        // counters and recomputes totals from copiesList. Rendering runs on a worker thread, which
        // hands off to the main-thread handler with message 0.
        resetViewEnable(true);
        isSendingStatusUpdata = false;
        printedNum=0;
        printedNumOld=0;
        totalcopies=0;
        for(int i=0;i<copiesList.size();i++){
            totalcopies+=copiesList.get(i);
        }
        mImageListCount = mImageList.size();
        binding.totalSheets.setText(String.valueOf(totalcopies));
        binding.sendSheets.setText(printedNum+"/"+totalcopies);
        binding.printSheetsText.setText(String.valueOf(mImageListCount));
        binding.totalFiles.setText(String.valueOf(mImageListCount));
        // An empty picture list ends the run here with a toast.
        if (mlist.size() == 0 || StringUtil.isEmpty(mlist.toString())) {
            ToastUtil.showToast(this, getResources().getString(R.string.toast8));
            resetViewEnable(false);
            return;
        }
        // A template run requires a picture in every slot. isPrintTemplate later tells onFinished
        // and stopPrinterCommand to delete the generated files.
        if (mClass != null && mClass.equals(FunctionConstant.TemplatePrint)) {//模板打印
            isPrintTemplate = true;
            if (BitmapSingleton.getInstance().isExistNull()) {//判断用户是否添加图片
                Toast.makeText(this, R.string.toast57, Toast.LENGTH_LONG).show();
                resetViewEnable(false);
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int bitmapCount = BitmapSingleton.getInstance().getBitmapList().size();
                    Log.d(TAG, "BitmapSingleton.getInstance().getBitmapList().size=" + bitmapCount);
                    // Files are generated only while imageDataList is still null; otherwise the
                    // existing list is sent as it is.
                    if (imageDataList == null) {
                        imageDataList = new ArrayList<>();
                        imageDataList.clear();
                        String path;
                        Bitmap bitmap;
                        for (int i = 0; i < bitmapCount; i++) {
                            try {
                                bitmap = BitmapSingleton.getInstance().getBitmap(i);
                                Bitmap finalBitamp;
                                // Each bitmap is centred on a fixed canvas chosen by orientation:
                                // 1810×1215 when wider than tall, otherwise 1220×1830. A 1600×1000
                                // bitmap is drawn at (105, 107), since (1810−1600)/2 = 105 and
                                // (1215−1000)/2 = 107 with integer division.
                                if(bitmap.getWidth()>bitmap.getHeight()){
                                    finalBitamp = ImageUtils.combineTwoBitmap(1810,1215,(1810-bitmap.getWidth())/2,(1215-bitmap.getHeight())/2,bitmap);
                                }else{
                                    finalBitamp = ImageUtils.combineTwoBitmap(1220,1830,(1220-bitmap.getWidth())/2,(1830-bitmap.getHeight())/2,bitmap);
                                }

                                // Only the file that compressBitmap writes under the print path is
                                // queued for sending.
                                FileUtils.storeInSD(finalBitamp,
                                        AppFileManager.getInstance().getBaseFilePath(Print2ProActivity.this), "template_" + i + ".jpg");
                                path = AppFileManager.getInstance().getPrintFilePath(Print2ProActivity.this) + "template_" + i + ".jpg";
                                NativeUtil.compressBitmap(finalBitamp, path, true);
                                imageDataList.add(path);
                            } catch (Exception ex) {
                                // A failing picture is skipped and the remaining ones are still
                                // processed.
                                ex.printStackTrace();
                            }
                        }
                    }
                    // Sent even when no file was produced; startPrintPhoto then reports the
                    // failure.
                    handler.sendEmptyMessage(0);
                }
            }).start();
        } else {//不是模板打印
            isPrintTemplate = false;
            generateByteImage();
        }
    }
    /**
     * Runs on the main thread through message 0. It sends only the front file with the front copy
     * count, and the next send waits until that job finishes in getPrinterJobInfo.
     */
    private void startPrintPhoto() {
        Log.i(TAG,"printing......");
        if (imageDataList != null && imageDataList.size() > 0) {
            Log.d(TAG, "imageDataList: " + imageDataList);
            Log.d(TAG, "copiesList: " + copiesList);
            try {
                // Locked so the read of element 0 cannot interleave with onFinished removing it.
                synchronized (imageDataList) {
                    mPSPrinterManager.printJob(mSendFileListener,imageDataList.get(0),copiesList.get(0));
                }
            } catch (Exception ex) {
                Log.d(TAG, "startPrintPhoto: " + ex.getMessage().toString());
            }
        } else {
            // An empty queue means rendering failed, so the run ends here.
            ToastUtil.showToast(this, getString(R.string.image_processing_failure));
            cancleAnimation();
            resetViewEnable(false);
        }
    }
    /**
     * Paths of rendered files waiting to be sent, front first. Worker threads fill it and
     * onFinished trims it; it is null before the first run.
     */
    private List<String> imageDataList = null;
    /**
     * Polls device status every 100 ms until the category is idle, then sends file with copies.
     * The log line reads resultStatus even on failure, so every reply must carry a non-null
     * status.
     */
    private void checkPrinterStatusIsIdle(final String file,final int copies){
        mPSPrinterManager.getDeviceStatus(new PSPrinterManager.DeviceStatusRequestListener() {
            @Override
            public void onResponse(boolean isSuccess, PsPrinterStatus resultStatus,String errorMessage) {
                Log.d(TAG,"checkPrinterStatusIsIdle isSuccess="+isSuccess
                        +",category="+resultStatus.getCategory()
                        +",errorMessage="+errorMessage);
                if(isSuccess) {
                    if ("idle".equals(resultStatus.getCategory())) {
                        mPSPrinterManager.printJob(mSendFileListener,file,copies);
                    } else if ("error".equals(resultStatus.getCategory())) {
                        // An error category with a nonzero code ends the run as in
                        // getPrinterStatus; with code 0 only the counter is reset and no further
                        // check is scheduled.
                        if(resultStatus.getError()!=0){
                            stopDeviceStatusTimerEvent();
                            dealPrinterError(resultStatus.getError());
                            resetViewEnable(false);
                            cancleAnimation();
                        }
                        connectTimeOutNumber = 0;
                    } else {
                        // Any other category retries after 100 ms.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                checkPrinterStatusIsIdle(file,copies);
                            }
                        }, 100);
                    }
                }else{
                    // Same timeout counting as getPrinterStatus, sharing connectTimeOutNumber.
                    if("获取信息超时".equals(errorMessage.trim())){
                        connectTimeOutNumber++;
                    }
                    if(connectTimeOutNumber>=50){
                        mPSPrinterManager.isConnecting=false;
                        mPSPrinterManager.disconnectWlan();
                        String msg = getString(R.string.printer_connect_error);
                        onPrinterErrorDialog(1,msg,getString(R.string.understand_the_message));
                        binding.printState.setText(R.string.abnormal);
                        resetViewEnable(false);
                        cancleAnimation();
                        connectTimeOutNumber = 0;
                    }
                }
            }
        });
    }
    //生成标准打印图片
    private void generateByteImage() {
        // Renders each picture with PsImagePrepress from its path, its date, the add-date switch
        // and its action. Each result is compressed to standard_i.jpg under the print path and the
        // path queued. Unlike the template branch, this rebuilds imageDataList on every run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A Looper is prepared so this worker thread can host Handlers. The looper is quit
                // before Looper.loop at the end, so the thread ends after the work is done.
                Looper.prepare();
                imageDataList = new ArrayList<>();
                imageDataList.clear();
                Bitmap img = null;
                // startPrint set mImageListCount from mImageList's size just before starting this
                // thread.
                for (int i = 0; i < mImageListCount; i++) {
                    try {
                        img = PsImagePrepress.creatStandardImage(Print2ProActivity.this, mImageList.get(i).getOriginalData(),
                                mImageList.get(i).getDate(),
                                isAddDate,
                                mImageList.get(i).getAction());
                        String path = AppFileManager.getInstance().getPrintFilePath(Print2ProActivity.this) + "standard_" + i + ".jpg";
                        NativeUtil.compressBitmap(img, path, true);
                        imageDataList.add(path);

                    } catch (Exception ex) {
                        // A single failure empties the whole queue and stops, so startPrintPhoto
                        // shows image_processing_failure instead of printing a partial set.
                        ex.printStackTrace();
                        imageDataList.clear();
                        break;
                    }
                }
                // Only the last rendered bitmap is recycled here; each earlier one was replaced in
                // img by the next iteration.
                if (img != null && !img.isRecycled()) {
                    img.recycle();
                }
                handler.sendEmptyMessage(0);
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();
    }

    /**
     * Shows the progress layout and starts its rotation; cancleAnimation reverses both.
     */
    private void startAnimation() {
        binding.progressLayout.setVisibility(View.VISIBLE);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        binding.progressBar.startAnimation(rotate);
    }

    private void cancleAnimation() {
        binding.progressBar.clearAnimation();
        binding.progressLayout.setVisibility(View.GONE);
    }
    /**
     * Created on the main thread with that thread's Looper, so worker threads and callbacks post
     * here to touch views. Message 0 sends the next queued file, and message 1 shows the progress
     * text carried in msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String sendSheets;
            switch (msg.what) {
                case 0:
                    startAnimation();
                    startPrintPhoto();
                    break;
                case 1:
                    sendSheets = msg.obj.toString();
                    binding.sendSheets.setText(sendSheets);
                    break;
            }
        }
    };
    private Dialog printerErrorDialog = null;
    /**
     * Maps printer error codes to a message resource and a dialog type: type 1 uses
     * understand_the_message, and types 0 and 2 use click_ok_retry. A code not listed here shows
     * no dialog.
     */
    private void dealPrinterError(int error) {
        switch (error){
            case -7301:
                String msg = getString(R.string.ERROR_PRINTER_II_7301);
                onPrinterErrorDialog(1, msg,getString(R.string.understand_the_message));
                break;
            case -7305:
                msg = getString(R.string.ERROR_PRINTER_II_7305);
                onPrinterErrorDialog(2,msg,getString(R.string.click_ok_retry));
                break;
            case -7101:
                msg = getString(R.string.ERROR_PRINTER_II_7101);
                onPrinterErrorDialog(0,msg,getString(R.string.click_ok_retry));
                break;
            case -7104:
                msg = getString(R.string.ERROR_PRINTER_II_7104);
                onPrinterErrorDialog(1,msg,getString(R.string.understand_the_message));
                break;
            case -7105:
                msg = getString(R.string.ERROR_PRINTER_II_7105);
                onPrinterErrorDialog(0,msg,getString(R.string.click_ok_retry));
                break;
            case -7106:
                msg = getString(R.string.ERROR_PRINTER_II_7106);
                onPrinterErrorDialog(1,msg,getString(R.string.understand_the_message));
                break;
            case -7107:
                msg = getString(R.string.ERROR_PRINTER_II_7107);
                onPrinterErrorDialog(1,msg,getString(R.string.understand_the_message));
                break;
            case -7108:
                msg = getString(R.string.ERROR_PRINTER_II_7108);
                onPrinterErrorDialog(0,msg,getString(R.string.click_ok_retry));
                break;
            case -7201:
                msg = getString(R.string.ERROR_PRINTER_II_7201);
                onPrinterErrorDialog(0,msg,getString(R.string.click_ok_retry));
                break;
            case -7203:
                msg = getString(R.string.ERROR_PRINTER_II_7203);
                onPrinterErrorDialog(0,msg,getString(R.string.click_ok_retry));
                break;
            case -7204:
                msg = getString(R.string.ERROR_PRINTER_II_7204);
                onPrinterErrorDialog(1,msg,getString(R.string.understand_the_message));
                break;
            case -7205:
                msg = getString(R.string.ERROR_PRINTER_II_7205);
                onPrinterErrorDialog(1,msg,getString(R.string.understand_the_message));
                break;
        }
    }
    /**
     * Returns at once while an error dialog is showing, so an error reported on every poll does
     * not stack dialogs. The button restarts status polling, which the error paths in
     * getPrinterStatus and checkPrinterStatusIsIdle stop before calling dealPrinterError.
     */
    private void onPrinterErrorDialog(final int type, String msg, String btn) {
        if (printerErrorDialog!=null && printerErrorDialog.isShowing()){
            return;
        }
        printerErrorDialog = new Dialog(this, R.style.custom_alertDialog);
        View dialog = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        //动态添加控件，设置高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog_title.setLayoutParams(params);
        dialog_title.setGravity(Gravity.LEFT);

        Button dialog_cancle = (Button) dialog.findViewById(R.id.dialog_comfirm);
        Button dialog_comfirm = (Button) dialog.findViewById(R.id.dialog_cancle);
        View line=(View)dialog.findViewById(R.id.line);
        Button print_comfirm = (Button) dialog.findViewById(R.id.dialog_print_comfirm);
        dialog_comfirm.setVisibility(View.GONE);
        dialog_cancle.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        print_comfirm.setText(btn);
        print_comfirm.setVisibility(View.VISIBLE);
        dialog_title.setText(msg);
        printerErrorDialog.setContentView(dialog);
        if (!isFinishing() && !isDestroyed()) {
            printerErrorDialog.show();
        }
        //确认
        print_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==0){

                }
                startDeviceStatusTimerEvent();
                printerErrorDialog.dismiss();
            }
        });
    }
    /**
     * Shows the completion dialog and fills prop with end time, device serial number, sheet count
     * and print type. printName and printType fall back to the quick-print values when mClass
     * matches none of the listed classes.
     */
    private void printDoneDialog() {//打印完成后弹出框

        if (mDialog != null && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (printerErrorDialog != null && !isFinishing() && !isDestroyed()) {
            printerErrorDialog.dismiss();
            printerErrorDialog = null;
        }
        mDialog = new Dialog(this, R.style.custom_alertDialog);
        View dialog = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);

        //返回首页或打印下一个
        Button dialog_cancle = (Button) dialog.findViewById(R.id.dialog_comfirm);
        Button dialog_comfirm = (Button) dialog.findViewById(R.id.dialog_cancle);
        Button print_comfirm = (Button) dialog.findViewById(R.id.dialog_print_comfirm);
        dialog_comfirm.setVisibility(View.GONE);
        dialog_cancle.setVisibility(View.GONE);
        print_comfirm.setVisibility(View.VISIBLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(dialog);
        dialog_title.setText(R.string.print_completed);
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }


        String printName = "quickprint";//打印类型名称
        if (mClass.equals(FunctionConstant.NormalPrint)) {
            printName = "normalprint";
        } else if (mClass.equals(FunctionConstant.IdcardPrint)) {
            printName = "identificationphotoprint";
        } else if (mClass.equals(FunctionConstant.TemplatePrint)) {
            printName = "templateprint";
        } else if (mClass.equals(FunctionConstant.PuzzlePrint)) {
            printName = "puzzleprint";
        } else if (mClass.equals(FunctionConstant.QuickPrint)) {
            printName = "quickprint";
        }
        if (isAddDate) {//是否添加日期
            // The date event is submitted only when the add-date switch was on.
            SubmitMTAKVEvent(printName, "name", "添加日期");
        }

        prop.setProperty("printEndTime", DateUtil.getCurrentDateHourMinit());
        prop.setProperty("printName", ProductName);
        // The count is read back from the totalSheets text with 张 appended, e.g. 6张.
        prop.setProperty("printCount", binding.totalSheets.getText().toString() + "张");
        String printType = "快速打印";
        if (mClass.equals(FunctionConstant.NormalPrint)) {
            printType = "一般打印";
        } else if (mClass.equals(FunctionConstant.IdcardPrint)) {
            printType = "证件照打印";
        } else if (mClass.equals(FunctionConstant.TemplatePrint)) {
            printType = "模板打印";
        } else if (mClass.equals(FunctionConstant.PuzzlePrint)) {
            printType = "拼图打印";
        } else if (mClass.equals(FunctionConstant.QuickPrint)) {
            printType = "快速打印";
        }

        prop.setProperty("printType", printType);

        StringUtil.isEmpty(ProductName);

        // Going home stops both pollers, clears the cache in the background and starts
        // MainActivity with FLAG_ACTIVITY_NEW_TASK before this activity finishes.
        print_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                stopPrinterCommand();
                deleteHistoryPicture();
                Intent intent = new Intent(Print2ProActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });


    }

    /**
     * Copies each original picture into the directory from AppFileManager.getFilePath.
     */
    private void savepicture() {//保存打印的图片
        String exitPath = AppFileManager.getFilePath(this); //拿到sdcard下的目录
        if (mImageList != null) {
            for (int position = 0; position < mImageList.size(); position++) {
                FileUtils.copyFile(mImageList.get(position).getOriginalData(), exitPath);
            }
        }

    }

    /**
     * Adds copies to the stored count of printed photos. The stored count resets to 0 once the
     * total reaches ColorBandNumber2, and a ribbon reminder toast appears when getColorBandRemine
     * is true and the remaining count to ColorBandNumber2 is at most WarningNumber.
     */
    private void photonum(int copies) {
        int temp = local.getPrintedPhotosNumber();
        temp = temp + copies;
        ShareDataLocal.getInstance(this).setPrintedPhotosNumber(temp);
        if (temp >= FunctionConstant.ColorBandNumber2) {
            local.setPrintedPhotosNumber(0);
        }
        // temp still holds the sum from before the reset, so the reminder also fires on the call
        // that resets the count, since the difference is then zero or negative.
        if ((FunctionConstant.ColorBandNumber2 - temp) <= FunctionConstant.WarningNumber) {
            boolean fristinstall = local.getColorBandRemine();
            if (fristinstall) {
                ToastUtil.showToast(this, getResources().getString(R.string.ribbon_reminding_Zero));
            }

        }
    }

    /**
     * Stores the save-picture switch in the issavepicture preferences under a key named after the
     * print class. For normal, ID card, puzzle and quick print, a checked switch stores 1 and an
     * unchecked one 0.
     */
    private void isSave() {// 保存图片开关状态
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this, "issavepicture");

        if (mClass.equals(FunctionConstant.NormalPrint)) {
            if (binding.isSavePictureButton.isChecked()) {//如果开关打
                sharedPreferencesUtils.put("NormalPrint", 1);
            } else {//关
                sharedPreferencesUtils.put("NormalPrint", 0);
            }
        } else if (mClass.equals(FunctionConstant.IdcardPrint)) {
            if (binding.isSavePictureButton.isChecked()) {
                sharedPreferencesUtils.put("IdcardPrint", 1);
            } else {
                sharedPreferencesUtils.put("IdcardPrint", 0);
            }
        } else if (mClass.equals(FunctionConstant.PuzzlePrint)) {
            if (binding.isSavePictureButton.isChecked()) {
                sharedPreferencesUtils.put("PuzzlePrint", 1);
            } else {
                sharedPreferencesUtils.put("PuzzlePrint", 0);
            }
        } else if (mClass.equals(FunctionConstant.QuickPrint)) {
            if (binding.isSavePictureButton.isChecked()) {
                sharedPreferencesUtils.put("QuickPrint", 1);
            } else {
                sharedPreferencesUtils.put("QuickPrint", 0);
            }
        } else if (mClass.equals(FunctionConstant.TemplatePrint)) {
            if (binding.isSavePictureButton.isChecked()) {
                sharedPreferencesUtils.put("TemplatePrint", 0);
            } else {
                sharedPreferencesUtils.put("TemplatePrint", 0);
            }
        }
    }

    /**
     * Reads the value stored for the current class with a default of 0. Any nonzero value gives
     * true, and an unrecognised class gives false.
     */
    private Boolean getIsSavePictureButton() {
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this, "issavepicture");
        int hasSaved = 0;
        if (mClass.equals(FunctionConstant.NormalPrint)) {
            hasSaved = (int) sharedPreferencesUtils.getSharedPreference("NormalPrint", 0);
        } else if (mClass.equals(FunctionConstant.IdcardPrint)) {
            hasSaved = (int) sharedPreferencesUtils.getSharedPreference("IdcardPrint", 0);
        } else if (mClass.equals(FunctionConstant.PuzzlePrint)) {
            hasSaved = (int) sharedPreferencesUtils.getSharedPreference("PuzzlePrint", 0);
        } else if (mClass.equals(FunctionConstant.QuickPrint)) {
            hasSaved = (int) sharedPreferencesUtils.getSharedPreference("QuickPrint", 0);
        } else if (mClass.equals(FunctionConstant.TemplatePrint)) {
            hasSaved = (int) sharedPreferencesUtils.getSharedPreference("TemplatePrint", 0);
        }
        if (hasSaved == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Offers two ways out, each stopping polling and deleting generated template files. One
     * returns to the previous screen and the other starts MainActivity first; the close icon only
     * dismisses.
     */
    private void printCancleDialog() {
        if (mDialog != null && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (printerErrorDialog != null && !isFinishing() && !isDestroyed()) {
            printerErrorDialog.dismiss();
            printerErrorDialog = null;
        }
        mDialog = new Dialog(this, R.style.custom_alertDialog);
        View dialog = LayoutInflater.from(this).inflate(R.layout.activity_print_dialog_layout, null);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);

        //返回首页或打印下一个
        Button dialog_cancle = (Button) dialog.findViewById(R.id.dialog_comfirm);
        Button dialog_comfirm = (Button) dialog.findViewById(R.id.dialog_cancle);
        ImageView dialog_close = (ImageView) dialog.findViewById(R.id.dialog_close);
        dialog_title.setText(getString(R.string.print_cancle));
        dialog_cancle.setText(getString(R.string.print_cancle_pageup));
        dialog_comfirm.setText(getString(R.string.print_cancle_homepage));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(dialog);
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPrinterCommand();
                mDialog.dismiss();
                finish();
            }
        });
        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPrinterCommand();
                mDialog.dismiss();
                Intent intent = new Intent(Print2ProActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Pairs an image path with a copy count.
     */
    public class PrintJob {
        private String image;
        private int copy;
        public PrintJob(String image,int copy) {
            this.image = image;
            this.copy = copy;
        }
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getCopy() {
            return copy;
        }

        public void setCopy(int copy) {
            this.copy = copy;
        }


    }

    /**
     * Stops both pollers and, for template runs, deletes each generated file still queued; files
     * of a standard run are not deleted here.
     */
    private void stopPrinterCommand() {
        stopDeviceStatusTimerEvent();
        stopJobTimerEvent();
        if (isPrintTemplate) {
            if (imageDataList != null && imageDataList.size() > 0) {
                for (String filepath : imageDataList) {
                    FileUtils.deleteFile(filepath);
                }
            }
        }
    }
    /**
     * Stopping the timers ends their threads so no poll touches views after the activity is gone,
     * and unregistering matches the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPrinterCommand();
        EventBus.getDefault().unregister(this);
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
