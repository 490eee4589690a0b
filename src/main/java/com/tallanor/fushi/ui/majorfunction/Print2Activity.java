/*
 * A print screen that lists the chosen images with their copy counts, lets the user set one copy
 * count for all of them, then turns each image into a file and sends the files to a network
 * printer through PSPrinterManager. A print click calls startPrint when the manager is already
 * connected. Otherwise it starts WLAN discovery, and the PRINTER_CONNECT event on the EventBus
 * calls startPrint later. startPrint fills imageDataList on a worker thread and then posts handler
 * message 0. That message sends the head of the queue, and SendFileListener records the job id and
 * pops the head. Two timers then poll the device status and the job state. When a job finishes,
 * the mImageList, mlist and copiesList lists, which stay index-aligned, lose their head, and the
 * next file is sent. The completion dialog appears once printedNum reaches totalcopies.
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
import android.view.View.OnClickListener;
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
import com.tallanor.fushi.ui.adapter.Print2Adapter;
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
 * Registers itself as the click and radio-group listener, so the view events are handled in
 * onClick and onCheckedChanged below.
 */
public class Print2Activity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
    String TAG = "Print2Activity";
    ActivityPrintBinding binding;
    Print2Adapter mAdapter;
    /**
     * totalcopies is the sum of copiesList for the current run. copies is the single count that
     * the add and reduce buttons write into every entry of copiesList. It starts at 1.
     */
    int totalcopies, copies = 1;
    /**
     * The radio buttons set isText and isHOD. The date switch sets isAddDate, which is passed to
     * PsImagePrepress when standard images are built.
     */
    private boolean isText = false, isHOD = false,isAddDate = false;
    private String mClass, ProductName;
    private Dialog mDialog;
    private boolean isPrinterPrepared = false; //打印机是否准备
    private final Object printLock = new Object();
    /**
     * jobIdStringList holds the same ids as jobIdList, as strings, and job-info replies are
     * filtered against it. mlist holds the original-data path of each entry of mImageList, in the
     * same order.
     */
    private ArrayList<String> jobIdStringList, mDateList, mlist;
    private ArrayList<Integer> jobIdList, copiesList;
    /**
     * printedNum counts the copies finished in the current run. printedNumOld is its value at the
     * previous job poll, so that only the difference is added to the stored photo counter.
     */
    private int printedNum = 0;
    private int printedNumOld = 0;
    private List<LocalFile> mImageList;
    private ShareDataLocal local;
    /**
     * Set only through resetViewEnable. While true, the Back key is swallowed, mBackClick refuses
     * to leave, and a PRINTER_CONNECT event starts printing.
     */
    private boolean isPrinting = false;
    private boolean isSendingStatusUpdata = false;
    /**
     * mTimer polls the device status and mJobTimer polls job states. Both run their tasks on timer
     * threads, not on the main thread.
     */
    private Timer mTimer, mJobTimer;
    private int curPrintFinishedIndex = 0;

    private TimerTask mTimerTask, mJobTimerTask;
    private SendFileListener mSendFileListener;
    private PSPrinterManager mPSPrinterManager;

    /**
     * Number of images (pages) in the list, as distinct from the number of copies. It bounds the
     * loop in generateByteImage.
     */
    private int mImageListCount = 0;
    /**
     * Set by startPrint. When true, the generated template files are deleted after upload and in
     * stopPrinterCommand.
     */
    private boolean isPrintTemplate = false;
    /**
     * Queue of prepared file paths. Index 0 is the one being sent, and onFinished removes it. It
     * stays null until the first preparation. The template branch only builds it while it is null.
     */
    private List<String> imageDataList = null;
    private int showNumber = 0;
    /**
     * Collects the start time, end time, product name, count and print type of a run. It is filled
     * by the print click and by printDoneDialog.
     */
    private Properties prop;

    private int connectTimeOutNumber = 0; //连接超时次数，大于等于50时认为连接失败，清除连接标志

    /**
     * Created during activity construction, so it posts to the main looper. The worker threads and
     * the job-poll callback reach the UI through it. Message 0 shows the spinner and sends the
     * head file, and message 1 puts msg.obj into the sent-sheets text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    startAnimation();
                    startPrintPhoto();
                    break;
                case 1:
                    binding.sendSheets.setText(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity is visible, so the display does not sleep during
        // a long job.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_print);
        // Registered before any discovery can start, so that PrinterMessage events reach
        // onEventMainThread. onDestroy undoes this.
        EventBus.getDefault().register(this);
        // The extras list, integerlist and datelist are read as they are. mImageList and
        // copiesList must have the same length, because the removals elsewhere always take the
        // same index from both.
        mImageList = (List<LocalFile>) getIntent().getSerializableExtra("list");
        mDateList = getIntent().getStringArrayListExtra("datelist");
        copiesList = getIntent().getIntegerArrayListExtra("integerlist");
        mClass = getIntent().getStringExtra("classType");

        // The no-argument getInstance can return null when no manager exists yet. In that case one
        // is created with the application context.
        mPSPrinterManager = PSPrinterManager.getInstance();
        if (mPSPrinterManager == null) {
            mPSPrinterManager = PSPrinterManager.getInstance(getApplicationContext());
        }
        // Creates the job id lists and the send listener before any print can run. startPrintPhoto
        // passes mSendFileListener to printJob.
        initPrintSDK();

        local = ShareDataLocal.getInstance(Print2Activity.this);
        ProductName = local.getSerialNumber();
        // mlist must exist before initView, because setGridView and initShow size the grid and
        // build the adapter from it.
        getPathList();
        initView();
        showNumber = 0;
        prop = new Properties();
    }

    private void initPrintSDK() {
        jobIdList = new ArrayList<>();
        jobIdStringList = new ArrayList<>();
        // Callbacks for one file upload. onCreated receives the printer's reply to job creation,
        // and onFinished reports the end of the transfer. Every failure path stops status polling,
        // re-enables the controls, hides the spinner and shows the send-failure text on the UI
        // thread.
        mSendFileListener = new SendFileListener() {
            @Override
            public void onCreated(boolean isSuccess, JSONObject response, GallanorError error) {
                String message = ",isSuccess=" + isSuccess;
                if (response != null) {
                    message += ",response=" + response.toString();
                }
                if (error != null) {
                    message += ",error=" + error.getMessage();
                }
                Log.d(TAG, "sendFileListener onCreated = " + message);
                // A null response schedules the failure UI. The checks below still run after it.
                if (response == null) {
                    Print2Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopDeviceStatusTimerEvent();
                            resetViewEnable(false);
                            cancleAnimation();
                            binding.printState.setText(getString(R.string.send_file_failure));
                        }
                    });
                }
                if (isSuccess) {
                    binding.printState.setText(R.string.sending);
                    try {
                        // A reply holding result.job_id is recorded in both id lists, so the job
                        // poll can track that job. A reply holding error is treated as a send
                        // failure.
                        if (response.has("result")) {
                            JSONObject resultObject = response.getJSONObject("result");
                            int jobId = resultObject.getInt("job_id");
                            Log.d(TAG, "jobid = " + jobId);
                            jobIdList.add(jobId);
                            jobIdStringList.add(String.valueOf(jobId));
                        } else if (response.has("error")) {
                            Print2Activity.this.runOnUiThread(new Runnable() {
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
                        e.printStackTrace();
                        Print2Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopDeviceStatusTimerEvent();
                                resetViewEnable(false);
                                cancleAnimation();
                                binding.printState.setText(getString(R.string.send_file_failure));
                            }
                        });
                    }
                } else {
                    Print2Activity.this.runOnUiThread(new Runnable() {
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
                Log.d(TAG, "文件传输中isSuccess = " + isSuccess + " progress = " + progress);
            }

            @Override
            public void onFinished(boolean isSuccess, GallanorError error) {
                Log.d(TAG, "文件传输结束 isSuccess = " + isSuccess);
                if (isSuccess) {
                    // Template files are temporary copies, so the uploaded one is deleted before
                    // its path leaves the queue.
                    if (isPrintTemplate) {
                        FileUtils.deleteFile(imageDataList.get(0));
                    }
                    // Same lock that startPrintPhoto holds while it reads the head, so the pop and
                    // the read do not interleave.
                    synchronized (imageDataList) {
                        if (imageDataList.size() > 0) {
                            imageDataList.remove(0);
                        }
                    }
                    // The status timer start does nothing if a timer is already running. The job
                    // timer start always replaces the running one, so each upload restarts job
                    // polling.
                    startDeviceStatusTimerEvent();
                    startJobTimerEvent();
                } else {
                    Print2Activity.this.runOnUiThread(new Runnable() {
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
     * 确认是否为已连接打印机
     */
    private void confirmPrinterConnected() {
        Log.d(TAG, "打印机未连接");
        mPSPrinterManager.discoverWlanDevice(this);
    }
    /**
     * Called on the main thread by EventBus for each posted PrinterMessage. It first hides the
     * connecting progress shown by the print click. A disconnect stops job polling but leaves the
     * status timer running.
     */
    public void onEventMainThread(PrinterMessage message) {
        MyProgressUtil.hideProgress();
        switch (message.type) {
            case PRINTER_DISCONNECT:
                Log.d(TAG, "PRINTER_DISCONNECT" + " " + " isPrinting = false");
                binding.printState.setText(R.string.abnormal);
                stopJobTimerEvent();
                resetViewEnable(false);
                cancleAnimation();
                ToastUtil.showToast(Print2Activity.this, getString(R.string.printer_connection_state_off_tip));
                break;
            case PRINTER_CONNECT:
                Log.d(TAG, "onEventMainThread PRINTER_CONNECT");
                ToastUtil.showToast(Print2Activity.this, getString(R.string.printer_connection_state_on));
                /**
                 * 正在打印时才进入打印流程
                 */
                Log.d(TAG, "isPrinting = " + isPrinting);
                // isPrinting was set by the print click before discovery began. A connection that
                // happens while idle therefore only shows the toast.
                if (isPrinting){
                    startPrint();
                }
                break;
            case FIND_PRINTER_NO:
                Log.d(TAG, "FIND_PRINTER_NO" + " isPrinting = false");
                resetViewEnable(false);
                cancleAnimation();
                ToastUtil.showToast(Print2Activity.this, getString(R.string.toast39));
                break;
            case FIND_PRINTER_MORE:
                // When several printers are found, the user picks one in a list dialog. The
                // resulting connection is reported later as PRINTER_CONNECT.
                showWlanDeviceList();
                break;
            default:
                break;
        }
    }
    /**
     * Closes any open dialog, then shows a one-button dialog whose button closes it and starts
     * discovery again through confirmPrinterConnected.
     */
    private void recConnectWlanDevice() {
        if (null != mDialog && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (null != printerErrorDialog && !isFinishing() && !isDestroyed()) {
            printerErrorDialog.dismiss();
            printerErrorDialog = null;
        }

        mDialog = new Dialog(Print2Activity.this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(Print2Activity.this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        LinearLayout.LayoutParams title_params = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        title_params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog_title.setLayoutParams(title_params);
        dialog_title.setGravity(Gravity.LEFT);
        View line = view.findViewById(R.id.line);
        Button dialog_print_comfirm = view.findViewById(R.id.dialog_print_comfirm);
        Button cancle = view.findViewById(R.id.dialog_cancle);
        Button comfirm = view.findViewById(R.id.dialog_comfirm);
        cancle.setVisibility(View.GONE);
        comfirm.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        dialog_print_comfirm.setText(R.string.switch_printer);
        dialog_print_comfirm.setVisibility(View.VISIBLE);
        dialog_title.setText(R.string.printer_connection_state_off_tip);
        mDialog.setContentView(view);

        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }
        dialog_print_comfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                confirmPrinterConnected();
            }
        });
    }
    /**
     * 展示显示无可用打印机
     */
    private void showNoWlanDevice() {
        // Same single-button layout as recConnectWlanDevice, built from the device-list layout.
        // Its button calls discoverWlanDevice directly.
        if (null != mDialog && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (null != printerErrorDialog && !isFinishing() && !isDestroyed()) {
            printerErrorDialog.dismiss();
            printerErrorDialog = null;
        }

        mDialog = new Dialog(Print2Activity.this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(Print2Activity.this).inflate(R.layout.activity_dialog_device_list_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        LinearLayout.LayoutParams title_params = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        title_params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog_title.setLayoutParams(title_params);
        dialog_title.setGravity(Gravity.LEFT);
        View line = view.findViewById(R.id.line);
        Button dialog_print_comfirm = view.findViewById(R.id.dialog_print_comfirm);
        Button cancle = view.findViewById(R.id.dialog_cancle);
        Button comfirm = view.findViewById(R.id.dialog_comfirm);
        cancle.setVisibility(View.GONE);
        comfirm.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        dialog_print_comfirm.setText(R.string.switch_printer);
        dialog_print_comfirm.setVisibility(View.VISIBLE);
        dialog_title.setText(R.string.printer_connection_state_off_tip);
        mDialog.setContentView(view);
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }
        dialog_print_comfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mPSPrinterManager.discoverWlanDevice(Print2Activity.this);
            }
        });
    }

    private void showWlanDeviceList() {
        // Without a discovery result there is nothing to list, so no dialog is shown.
        if (mPSPrinterManager == null || mPSPrinterManager.serviceInfoList == null) {
            return;
        }
        if (null != mDialog && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        int size = mPSPrinterManager.serviceInfoList.size();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.printer_list));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_selectable_list_item);
        for (int i = 0; i < size; i++) {
            adapter.add(mPSPrinterManager.serviceInfoList.get(i).getServiceName());
        }
        builder.setAdapter(adapter, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen entry becomes the static PSPrinterManager.mService before
                // connectWlanDevice is called. The selection index matches the order in which the
                // names were added to the adapter.
                PSPrinterManager.mService = mPSPrinterManager.serviceInfoList.get(which);
                mPSPrinterManager.connectWlanDevice();
                mDialog.dismiss();
            }
        });
        // Backing out of the list ends the attempt, so the controls are unlocked and the spinner
        // is removed.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resetViewEnable(false);
                cancleAnimation();
            }
        });
        mDialog = builder.create();
        //打印机列表
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }
    }


    /**
     * 启动定时器
     */
    private void startDeviceStatusTimerEvent() {
        // Keeps a single status timer. onFinished calls this after every upload, and without the
        // guard each call would add one more 3-second poller.
        if (mTimer != null && mTimerTask != null) {
            return;
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                Log.d(TAG, "mTimerTask run");
                getPrinterStatus();
            }
        };
        // First status request after 20 ms, then one every 3000 ms, on the timer's own thread.
        mTimer.schedule(mTimerTask, 20, 3000);
    }

    /**
     * 停止定时器
     */
    private void stopDeviceStatusTimerEvent() {
        Log.d(TAG, "stopDeviceStatusTimerEvent");
        // Both references are set to null so that the next startDeviceStatusTimerEvent passes its
        // guard and creates a new timer.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimer = null;
        mTimerTask = null;
    }

    /**
     * Start job event timer
     */
    private void startJobTimerEvent() {
        // Unlike the status timer, this one is replaced on every call. The first poll after the
        // call comes 100 ms later, and then every 3000 ms.
        stopJobTimerEvent();
        mJobTimer = new Timer();
        mJobTimerTask = new TimerTask() {

            @Override
            public void run() {
                Log.d(TAG, "mJobTimerTask run");
                getPrinterJobInfo();
            }
        };
        mJobTimer.schedule(mJobTimerTask, 100, 3000);
    }

    /**
     * stop job event on timer
     */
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
     * Runs one job poll 100 ms later on the looper of the calling thread.
     */
    private void postDelayJobEvent(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPrinterJobInfo();
            }
        }, 100);
    }

    private void getPrinterStatus() {
        // A successful reply is handled in two parts. The category is mapped to a code, and only
        // "processing" changes the screen. Then a non-zero error code ends the status polling and
        // opens the error dialog. Any successful reply resets the timeout counter to zero.
        mPSPrinterManager.getDeviceStatus(new PSPrinterManager.DeviceStatusRequestListener() {

            @Override
            public void onResponse(boolean isSucceed, PsPrinterStatus status, String err_msg) {
                if (isSucceed) {
                    String category = status.getCategory();
                    int ecode = -1;
                    switch (category) {
                        case "idle":
                            ecode = 0;
                            break;
                        case "processing":
                            ecode = 1;
                            break;
                        case "error":
                            ecode = 2;
                            break;
                        case "sleep":
                            ecode = 3;
                            break;
                        case "off":
                            ecode = 4;
                            break;
                        case "updating":
                            ecode = 5;
                            break;
                        default:
                            break;
                    }

                    switch (ecode) {
                        case 0://空闲
                            break;
                        case 1://打印中
                            binding.printState.setText(R.string.printing);
                            break;
                        case 2://错误
                            break;
                        case 3://休眠
                            break;
                        case 4://关机
                            break;
                        case 5://更新中
                            break;
                    }

                    int error = status.getError();
                    if (error != 0) {
                        // The status timer is stopped so that the same error is not reported every
                        // 3 seconds. The job timer keeps running.
                        stopDeviceStatusTimerEvent();
                        dealPrinterError(error);
                        resetViewEnable(false);
                        cancleAnimation();
                    }
                    connectTimeOutNumber = 0;
                } else {
                    // Only this exact timeout message, after trimming, counts toward the limit.
                    // Other failures leave the counter as it is.
                    if ("获取信息超时".equals(err_msg.trim())) {
                        connectTimeOutNumber++;
                    }
                    // Failures that count are separated by the 3000 ms polling period, so 50 of
                    // them in a row means about 150 seconds without a usable reply. The manager is
                    // then marked as not connected and the Wi-Fi link is dropped.
                    if (connectTimeOutNumber >= 50) {//超时次数达到50，断开连接
                        mPSPrinterManager.isConnecting = false;
                        mPSPrinterManager.disconnectWlan();
                        String error = getString(R.string.printer_connect_error);
                        onPrinterErrorDialog(1, error, getString(R.string.understand_the_message));
                        binding.printState.setText(R.string.abnormal);
                        resetViewEnable(false);
                        cancleAnimation();
                        connectTimeOutNumber = 0;
                    }
                }
            }
        });
    }

    private void getPrinterJobInfo() {
        // Nothing to ask while no job id is stored. The timer keeps firing and returns here each
        // time.
        if (jobIdList.size() > 0) {
            mPSPrinterManager.getJobInfo(jobIdList, new PSPrinterManager.JobInfoRequestListener() {

                @Override
                public void onResponse(boolean isSucceed, PsPrinterJobInfo[] jobInfo) {
                    boolean isContinuePolling = false;
                    if (isSucceed) {
                        for (int i = 0; i < jobInfo.length; i++) {
                            PsPrinterJobInfo info = jobInfo[i];
                            // Filter other jobs which are not sent by ourself
                            if (jobIdStringList.contains(String.valueOf(info.getJob_id()))) {
                                // The job state string is mapped to a code: printing 0, finished
                                // 1, canceled 2, aborted 3. Any other state is ignored.
                                String job_state = info.getJob_state();
                                int state = -1;
                                switch (job_state) {
                                    case "printing":
                                        state = 0;
                                        break;
                                    case "finished":
                                        state = 1;
                                        break;
                                    case "canceled":
                                        state = 2;
                                        break;
                                    case "aborted":
                                        state = 3;
                                        break;
                                    default:
                                        break;
                                }
                                switch (state) {
                                    case 0:
                                        binding.printState.setText(R.string.printing);
                                        // For multi-copy jobs the shown count adds the copies
                                        // already done in this job, minus the one in progress. For
                                        // example, printedNum 2 and prt_copies 3 with a total of 6
                                        // shows "4/6". The text goes through handler message 1 so
                                        // that it is set on the main thread.
                                        if (info.getCopies() > 1) {
                                            int curFinishedNum = printedNum + info.getPrt_copies() - 1;
                                            String progress = curFinishedNum + "/" + totalcopies;
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = progress;
                                            handler.sendMessage(message);
                                        }
                                        break;
                                    case 1:
                                        // A finished job is removed from both id lists so it is
                                        // not polled again. If more files are queued, message 0
                                        // sends the next one.
                                        jobIdList.remove((Integer) info.getJob_id());
                                        jobIdStringList.remove(String.valueOf(info.getJob_id()));
                                        if (imageDataList != null && imageDataList.size() > 0) {
                                            handler.sendEmptyMessage(0);
                                        }
                                        printedNum += info.getPrt_copies();
                                        // The head of the three parallel lists belongs to the job
                                        // that just finished. Dropping it keeps copiesList.get(0)
                                        // matched with the next file, and the grid then shows only
                                        // what is left.
                                        if (mlist != null && mlist.size() > 0) {
                                            mImageList.remove(0);
                                            copiesList.remove(0);
                                            mlist.remove(0);
                                        }
                                        mAdapter.setData(mlist, copiesList);
                                        binding.sendSheets.setText(printedNum + "/" + totalcopies);
                                        isContinuePolling = true;
                                        break;
                                    case 2:
                                    case 3:
                                        // A canceled or aborted job is dropped from polling but
                                        // does not add to printedNum.
                                        jobIdList.remove((Integer) info.getJob_id());
                                        jobIdStringList.remove(String.valueOf(info.getJob_id()));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }

                    // Completion depends only on the copy count. For example, copiesList [2, 1]
                    // gives a total of 3, and the dialog opens once the finished jobs have added 2
                    // and then 1. A total of zero never counts as complete.
                    if (totalcopies != 0 && printedNum == totalcopies) {
                        binding.printState.setText(R.string.print_completed);
                        cancleAnimation();
                        resetViewEnable(false);
                        printDoneDialog();
                    }
                    // Only the copies finished since the last poll are added to the stored
                    // counter. For example, printedNum 3 with printedNumOld 2 adds 1.
                    photonum(printedNum - printedNumOld);
                    printedNumOld = printedNum;

                    // After a finish the job timer is recreated, so the next job gets its first
                    // poll 100 ms later instead of waiting for the rest of the 3-second period.
                    if (isContinuePolling) {
                        startJobTimerEvent();
                    }
                }
            });
        }
    }

    /**
     * This is path list for displaying
     */
    private void getPathList() {
        // The display list is rebuilt from scratch in the same order as mImageList, which keeps
        // index i the same entry in all three lists.
        mlist = new ArrayList<>();
        for (LocalFile item : mImageList) {
            mlist.add(item.getOriginalData());
        }
    }

    private void setGridView() {
        // Lays the images out in one horizontal row. The grid is size × 104 dp wide with one
        // column per image, and each column is 100 dp. For example, 3 images at density 2.0 give a
        // grid 624 px wide with columns of 200 px.
        int size = mlist.size();
        int length = 104;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length) * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.printList.setLayoutParams(params);
        int itemWidth = (int) (100 * density);
        binding.printList.setColumnWidth(itemWidth);
        binding.printList.setHorizontalSpacing(5);
        binding.printList.setStretchMode(GridView.NO_STRETCH);
        binding.printList.setNumColumns(size);
        binding.printList.setAdapter(mAdapter);
        binding.printState.setText(R.string.notprint);
    }

    private void initView() {
        // Consuming the system window insets stops them from being applied as padding to the main
        // view.
        binding.mainView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                return insets.consumeSystemWindowInsets();
            }
        });
        // Recomputed from copiesList on every call. CancelSelect calls initView again after a
        // removal, which also sets the listeners again and recreates the adapter through initShow.
        totalcopies = 0;
        for (int j = 0; j < copiesList.size(); j++) {
            totalcopies += (copiesList.get(j));
        }
        mImageListCount = mImageList.size(); //计算总页数，非打印数量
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
        binding.sendSheets.setText("0/" + binding.totalSheets.getText().toString());
        setGridView();
        initShow();
        binding.addDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAddDate = binding.addDateButton.isChecked();
            }
        });

        // 屏蔽光面类型和打印品质选择
        binding.layoutPhotoSurface.setVisibility(View.GONE);
        binding.layoutPhotoSurfaceSplit.setVisibility(View.GONE);
        binding.layoutPhotoQuality.setVisibility(View.GONE);
        binding.layoutPhotoQualitySplit.setVisibility(View.GONE);

    }

    /**
     * 按照不同的类型，调整界面显示
     */
    private void initShow() {
        // Chooses which sections are visible for each print type. Any type not named here, as well
        // as TemplatePrint, hides the scroll area and the date option. mClass must not be null,
        // because equals is called on it.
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
            binding.addDateLayout.setVisibility(View.GONE);
        } else {
            binding.scrollViewLayout.setVisibility(View.GONE);
            binding.printList.setVisibility(View.VISIBLE);
            binding.quickPrintSettings.setVisibility(View.VISIBLE);
            binding.addDateLayout.setVisibility(View.GONE);
        }
        // The adapter receives the same list objects that this activity later shrinks, and setData
        // is called after each change.
        mAdapter = new Print2Adapter(this, mlist, copiesList, mClass);
        binding.printList.setAdapter(mAdapter);

    }

    /**
     * Cancel select path, refresh data
     *
     * @param position
     */
    public void CancelSelect(int position) {
        // The last remaining image cannot be removed. Otherwise the same index is taken out of all
        // three lists so that they stay aligned.
        if (position == 0 && mlist.size() == 1) {
            ToastUtil.showToast(Print2Activity.this, getResources().getString(R.string.toast73));
        } else {
            mImageList.remove(position);
            mlist.remove(position);
            copiesList.remove(position);
            initView();
            mAdapter.setData(mlist, copiesList);
            // The add icon is restored when there is room left under 20. For example, a total of 8
            // copies and 3 images gives 12 ≥ 3.
            if (20 - totalcopies >= mImageListCount) {
                binding.add.setImageResource(R.mipmap.edit_add);
            }
        }
    }

    /**
     * 是否可以操作界面按钮
     */
    private void resetViewEnable(boolean isenable) {
        // isPrinting simply follows the argument, so this method is both the lock and the unlock
        // for the whole screen, including editing in the adapter.
        isPrinting = isenable;
        Log.d(TAG, "resetViewEnable isPrinting = " + isPrinting);
        if (isPrinting) {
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
        } else {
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
     * 操作栏返回键点击事件
     *
     * @param view
     */
    public void mBackClick(View view) {
        if (isPrinting) {
            ToastUtil.showToast(Print2Activity.this, getString(R.string.printing));
        } else {
            finish();
        }
    }

    /**
     * 删除历史图片
     */
    private void deleteHistoryPicture() {
        // Clears the cache on a background thread so that the file deletion does not hold up the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataCleanManager.clearAllCache(getApplicationContext());
            }
        }).start();
    }

    /**
     * 系统按钮点击事件
     *
     * @param keyCode 键值
     * @param event   事件
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While printing, Back is consumed so the screen cannot be left in the middle of a job.
        // Other keys, and Back when idle, go to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && isPrinting) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                binding.reduce.setImageResource(R.mipmap.reduce);
                // Adding is refused if the new uniform count would push the total over 20 copies.
                // For example, 3 images at 6 copies give 7 × 3 = 21, so the count stays at 6.
                if ((copies + 1) * mlist.size() > 20) {
                    binding.add.setImageResource(R.mipmap.edit_add2);
                    ToastUtil.showToast(Print2Activity.this, getResources().getString(R.string.toast16));
                    break;
                }
                copies++;
                binding.printCopiesText.setText(String.valueOf(copies));
                // Every entry is overwritten with the same count, so any per-image counts passed
                // in are replaced by one uniform value.
                for (int i = 0; i < copiesList.size(); i++) {
                    copiesList.set(i, copies);
                }
                mAdapter.setData(mlist, copiesList);
                totalcopies = copies * mlist.size();
                binding.totalSheets.setText(String.valueOf(totalcopies));
                binding.sendSheets.setText("0/" + binding.totalSheets.getText().toString());
                // The icon is greyed once the images plus the copies exceed 20. For example, 3
                // images at 6 copies give 3 + 18 = 21.
                if (mImageListCount + totalcopies > 20) {
                    binding.add.setImageResource(R.mipmap.edit_add2);
                }
                break;
            case R.id.cancel:
                printCancleDialog();
                break;
            case R.id.fine:
                binding.normal.setChecked(false);
                binding.fine.setChecked(true);
                isHOD = true;
                break;
            case R.id.fine_quality_explain_image:
                hodComplainDialog();
                break;
            case R.id.normal:
                binding.fine.setChecked(false);
                binding.normal.setChecked(true);
                isHOD = false;
                break;
            case R.id.print:
                // The start time is recorded on each press, including presses that only start a
                // connection.
                prop.setProperty("printStartTime", DateUtil.getCurrentDateHourMinit());
                // When not connected, the screen is locked first so that isPrinting is true. The
                // PRINTER_CONNECT event then continues into startPrint.
                if(mPSPrinterManager.isConnecting){
                    startPrint();
                }else{
                    resetViewEnable(true);
                    //显示连接中并查找打印机
                    MyProgressUtil.showProgress(this, getString(R.string.CONNECTING));
                    confirmPrinterConnected();
                }

                break;
            case R.id.reduce:
                binding.add.setImageResource(R.mipmap.edit_add);
                // The count never drops below 1. At 1 the press only shows the warning and greys
                // the icon, although the lists are still rewritten with the same value.
                if (copies - 1 != 0) {
                    copies--;
                } else {
                    binding.reduce.setImageResource(R.mipmap.reduce2);
                    ToastUtil.showToast(Print2Activity.this, getResources().getString(R.string.toast17));
                }
                binding.printCopiesText.setText(String.valueOf(copies));
                for (int i = 0; i < copiesList.size(); i++) {
                    copiesList.set(i, copies);
                }
                mAdapter.setData(mlist, copiesList);
                totalcopies = copies * mlist.size();
                binding.totalSheets.setText(String.valueOf(totalcopies));
                binding.sendSheets.setText("0/" + binding.totalSheets.getText().toString());
                break;
        }
    }
    /**
     * Closes any open dialog and shows a one-button information dialog about fine quality. Its
     * button only closes it.
     */
    private void hodComplainDialog() {
        if (null != mDialog && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (null != printerErrorDialog && !isFinishing() && !isDestroyed()) {
            printerErrorDialog.dismiss();
            printerErrorDialog = null;
        }
        mDialog = new Dialog(Print2Activity.this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(Print2Activity.this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        LinearLayout.LayoutParams title_params = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        title_params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog_title.setLayoutParams(title_params);
        dialog_title.setGravity(Gravity.LEFT);
        Button comfirm = view.findViewById(R.id.dialog_comfirm);
        Button cancle = view.findViewById(R.id.dialog_cancle);
        View line = view.findViewById(R.id.line);
        Button dialog_print_comfirm = view.findViewById(R.id.dialog_print_comfirm);
        cancle.setVisibility(View.GONE);
        comfirm.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        dialog_print_comfirm.setText(R.string.understand_the_message);
        dialog_print_comfirm.setVisibility(View.VISIBLE);
        dialog_title.setText(R.string.fine_quality_complain);
        mDialog.setContentView(view);
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }

        dialog_print_comfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        
    }

    /**
     * Radiobutton选中事件
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps the flags in step when the radio group reports a change. fine and normal are also
        // handled by onClick.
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

    /**
     * 执行打印的流程
     */
    private void startPrint() {
        // Starts each run from zero. The counters and totals are recomputed from the lists as they
        // are now, because earlier runs and removals may have changed them.
        resetViewEnable(true);
        isSendingStatusUpdata = false;
        printedNum = 0;
        printedNumOld = 0;
        totalcopies = 0;
        for (int j = 0; j < copiesList.size(); j++) {
            totalcopies += (copiesList.get(j));
        }
        mImageListCount = mImageList.size(); //计算总页数，非打印数量
        binding.totalSheets.setText(String.valueOf(totalcopies));
        binding.sendSheets.setText(printedNum + "/" + totalcopies);
        binding.printSheetsText.setText(String.valueOf(mImageListCount));
        binding.totalFiles.setText(String.valueOf(mImageListCount));
        // Nothing to print when the display list is empty.
        if (mlist.size() == 0 || StringUtil.isEmpty(mlist.toString())) {
            ToastUtil.showToast(Print2Activity.this, getResources().getString(R.string.toast8));
            resetViewEnable(false);
        } else {
            if (mClass != null && mClass.equals(FunctionConstant.TemplatePrint)) {
                isPrintTemplate = true;
                // A template run needs every bitmap in BitmapSingleton. If any is null, the run
                // stops and the controls are unlocked again.
                if (BitmapSingleton.getInstance().isExistNull()) {
                    Toast.makeText(Print2Activity.this, R.string.toast57, Toast.LENGTH_LONG).show();
                    resetViewEnable(false);
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int size = BitmapSingleton.getInstance().getBitmapList().size();
                        Log.d(TAG, "BitmapSingleton.getInstance().getBitmapList().size=" + size);
                        // The list is built only when none exists yet, so a later template run
                        // keeps whatever paths are still queued.
                        if (imageDataList == null) {
                            imageDataList = new ArrayList<>();
                            imageDataList.clear();
                            for (int i = 0; i < size; i++) {
                                try {
                                    Bitmap m = BitmapSingleton.getInstance().getBitmap(i);
                                    Bitmap resultBitmap;
                                    // Each bitmap is centred on a fixed canvas chosen by
                                    // orientation. For example, a 1600 × 1000 bitmap is wider than
                                    // tall, so it goes on the 1810 × 1215 canvas at offset ((1810
                                    // − 1600) / 2, (1215 − 1000) / 2) = (105, 107).
                                    if (m.getWidth() > m.getHeight()) {
                                        resultBitmap = ImageUtils.combineTwoBitmap(1810,
                                                1215, (1810 - m.getWidth()) / 2, (1215 - m.getHeight()) / 2, m);
                                    } else {
                                        resultBitmap = ImageUtils.combineTwoBitmap(1220,
                                                1830, (1220 - m.getWidth()) / 2, (1830 - m.getHeight()) / 2, m);
                                    }
                                    FileUtils.storeInSD(resultBitmap, AppFileManager.getInstance().
                                            getBaseFilePath(Print2Activity.this), "template_" + i + ".jpg");
                                    // The queued path points into the print file directory. The
                                    // exception handler skips only the bitmap that failed, so the
                                    // list can be shorter than the bitmap list.
                                    String dataPath = AppFileManager.getInstance().
                                            getPrintFilePath(Print2Activity.this) +
                                            "template_" + i + ".jpg";
                                    Bitmap bitmap = resultBitmap;
                                    //create image bit
                                    NativeUtil.compressBitmap(bitmap, dataPath, true);
                                    imageDataList.add(dataPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Posted after the loop, whether or not any file was produced.
                        // startPrintPhoto reports failure if the queue is empty.
                        handler.sendEmptyMessage(0);
                    }
                }).start();
            } else {
                isPrintTemplate = false;
                generateByteImage();
            }
        }
    }

    /**
     * Starting Print Execution
     */
    private void startPrintPhoto() {
        Log.i(TAG, "printing......");
        // Only the head file is sent, with the head copy count. The next one is sent when the job
        // poll sees this job finished.
        if (imageDataList != null && imageDataList.size() > 0) {
            Log.d(TAG, "imageDataList: " + imageDataList);
            Log.d(TAG, "copiesList: " + copiesList);
            try {
                synchronized (imageDataList) {
                    mPSPrinterManager.printJob(mSendFileListener, imageDataList.get(0), copiesList.get(0));
                }
            } catch (Exception e) {
                Log.d(TAG, "startPrintPhoto: " + e.getMessage());
            }
        } else {
            // Reached when preparation produced no files. The screen is unlocked without anything
            // being sent.
            ToastUtil.showToast(this, getString(R.string.image_processing_failure));
            cancleAnimation();
            resetViewEnable(false);
        }
    }

    /**
     * Holds one image path with its copy count. Both fields are plain read-write properties.
     */
    public class PrintJob {
        private String image;
        private int copy;

        public PrintJob(String image, int copy) {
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
     * Image data processing
     */
    private void generateByteImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread gets its own Looper so that code run here which needs one can
                // work. The looper is quit before Looper.loop(), so the thread ends after the work.
                Looper.prepare();
                // A fresh queue replaces any earlier one on every non-template run.
                imageDataList = new ArrayList<>();
                imageDataList.clear();
                Bitmap m = null;
                for (int i = 0; i < mImageListCount; i++) {
                    try {
                        // Each image is rendered from its original path, its date, the isAddDate
                        // flag and its action, then compressed into standard_i.jpg in the print
                        // directory.
                        m = PsImagePrepress.
                                creatStandardImage(Print2Activity.this,
                                        mImageList.get(i).getOriginalData(),
                                        mImageList.get(i).getDate(),
                                        isAddDate,
                                        mImageList.get(i).getAction());
                        String dataPath = AppFileManager.getInstance().getPrintFilePath(Print2Activity.this) + "standard_" + i + ".jpg";
                        Bitmap bitmap = m;
                        //create image bit
                        NativeUtil.compressBitmap(bitmap, dataPath, true);
                        imageDataList.add(dataPath);
                    } catch (Exception e) {
                        // One failure empties the whole queue and stops the loop, so a partly
                        // prepared list is never sent.
                        e.printStackTrace();
                        imageDataList.clear();
                        break;
                    }
                }
                // The bitmap held in m when the loop ends is recycled here.
                if (m != null && !m.isRecycled()) {
                    m.recycle();
                }
                // The send is handed to the main thread before this worker's looper is shut down.
                handler.sendEmptyMessage(0);
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();
    }

    private void startAnimation() {
        // The loading layout is shown with a rotating animation. cancleAnimation clears the
        // animation and hides the layout.
        binding.progressLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        binding.progressBar.startAnimation(animation);
    }

    private void cancleAnimation() {
        binding.progressBar.clearAnimation();
        binding.progressLayout.setVisibility(View.GONE);
    }

    /**
     * 解析打印错误代码，并以Dialog的形式提示
     */
    private void dealPrinterError(int errorCode) {
        // Maps the printer's error code to a message resource and a button label. The first
        // argument is passed on as the dialog's condition. A code not listed shows no dialog, but
        // the caller has already stopped polling and unlocked the screen.
        switch (errorCode) {
            case -7101:
                onPrinterErrorDialog(0, getString(R.string.ERROR_PRINTER_II_7101), getString(R.string.click_ok_retry));
                break;
            case -7104:
                onPrinterErrorDialog(1, getString(R.string.ERROR_PRINTER_II_7104), getString(R.string.understand_the_message));
                break;
            case -7105:
                onPrinterErrorDialog(0, getString(R.string.ERROR_PRINTER_II_7105), getString(R.string.click_ok_retry));
                break;
            case -7106:
                onPrinterErrorDialog(1, getString(R.string.ERROR_PRINTER_II_7106), getString(R.string.understand_the_message));
                break;
            case -7107:
                onPrinterErrorDialog(1, getString(R.string.ERROR_PRINTER_II_7107), getString(R.string.understand_the_message));
                break;
            case -7108:
                onPrinterErrorDialog(0, getString(R.string.ERROR_PRINTER_II_7108), getString(R.string.click_ok_retry));
                break;
            case -7201:
                onPrinterErrorDialog(0, getString(R.string.ERROR_PRINTER_II_7201), getString(R.string.click_ok_retry));
                break;
            case -7203:
                onPrinterErrorDialog(0, getString(R.string.ERROR_PRINTER_II_7203), getString(R.string.click_ok_retry));
                break;
            case -7204:
                onPrinterErrorDialog(1, getString(R.string.ERROR_PRINTER_II_7204), getString(R.string.understand_the_message));
                break;
            case -7205:
                onPrinterErrorDialog(1, getString(R.string.ERROR_PRINTER_II_7205), getString(R.string.understand_the_message));
                break;
            case -7301:
                onPrinterErrorDialog(1, getString(R.string.ERROR_PRINTER_II_7301), getString(R.string.understand_the_message));
                break;
            case -7305:
                onPrinterErrorDialog(2, getString(R.string.ERROR_PRINTER_II_7305), getString(R.string.click_ok_retry));
                break;
        }
    }

    /**
     * Kept apart from mDialog so that an error can appear over other dialogs, and so that a second
     * error does not stack on one already showing.
     */
    private Dialog printerErrorDialog = null;

    /**
     * 弹出的错误信息Dialog
     *
     * @param condition
     * @param message
     * @param retry
     */
    private void onPrinterErrorDialog(int condition, String message, String retry) {
        // While an error dialog is visible, later errors are dropped.
        if (null != printerErrorDialog && printerErrorDialog.isShowing()) {
            return;
        }
        printerErrorDialog = new Dialog(Print2Activity.this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(Print2Activity.this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        LinearLayout.LayoutParams title_params = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        title_params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog_title.setLayoutParams(title_params);
        dialog_title.setGravity(Gravity.LEFT);
        Button comfirm = view.findViewById(R.id.dialog_comfirm);
        Button cancle = view.findViewById(R.id.dialog_cancle);
        View line = view.findViewById(R.id.line);
        Button dialog_print_comfirm = view.findViewById(R.id.dialog_print_comfirm);
        cancle.setVisibility(View.GONE);
        comfirm.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        dialog_print_comfirm.setText(retry);
        dialog_print_comfirm.setVisibility(View.VISIBLE);
        dialog_title.setText(message);
        printerErrorDialog.setContentView(view);
        if (!isFinishing() && !isDestroyed()) {
            printerErrorDialog.show();
        }
        dialog_print_comfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every condition value leads to the same result: pressing the button restarts
                // status polling and closes the dialog.
                switch (condition) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }
                startDeviceStatusTimerEvent();
                printerErrorDialog.dismiss();
            }
        });
    }

    /**
     * 打印完成弹窗
     */
    private void printDoneDialog() {
        // Closes any open dialog, then shows a completion dialog that cannot be dismissed by
        // touching outside it.
        if (null != mDialog && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (null != printerErrorDialog && !isFinishing() && !isDestroyed()) {
            printerErrorDialog.dismiss();
            printerErrorDialog = null;
        }
        mDialog = new Dialog(Print2Activity.this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(Print2Activity.this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        Button comfirm = view.findViewById(R.id.dialog_comfirm);
        Button cancle = view.findViewById(R.id.dialog_cancle);
        Button dialog_print_comfirm = view.findViewById(R.id.dialog_print_comfirm);
        cancle.setVisibility(View.GONE);
        comfirm.setVisibility(View.GONE);
        dialog_print_comfirm.setVisibility(View.VISIBLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
        dialog_title.setText(R.string.print_completed);
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }

        // The event name comes from the print type. It is submitted only when the date option was
        // on.
        String event = "normalprint";
        if (mClass.equals(FunctionConstant.NormalPrint)) {
            event = "normalprint";
        } else if (mClass.equals(FunctionConstant.IdcardPrint)) {
            event = "identificationphotoprint";
        } else if (mClass.equals(FunctionConstant.TemplatePrint)) {
            event = "templateprint";
        } else if (mClass.equals(FunctionConstant.PuzzlePrint)) {
            event = "puzzleprint";
        } else {
            event = "quickprint";
        }
        if (isAddDate) {
            SubmitMTAKVEvent(event, "name", "添加日期");
        }


        // Completes the run record started by the print click. The count is taken from the total
        // shown on screen.
        prop.setProperty("printEndTime", DateUtil.getCurrentDateHourMinit());
        prop.setProperty("printName", ProductName);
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
        } else {
            printType = "快速打印";
        }

        prop.setProperty("printType", printType);

        StringUtil.isEmpty(ProductName);

        // Confirming ends the session: polling stops, template files are removed, the cache is
        // cleared and MainActivity is started before this screen closes.
        dialog_print_comfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                stopPrinterCommand();
                deleteHistoryPicture();
                Intent intent = new Intent(Print2Activity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 点击照片存储本地
     */
    private void savepicture() {
        // Copies each original image file into the app file path, keeping the list order.
        String messagepath = AppFileManager.getFilePath(Print2Activity.this);
        if(mImageList != null){
            for (int i = 0; i < mImageList.size(); i++) {
                FileUtils.copyFile(mImageList.get(i).getOriginalData(), messagepath);
            }
        }
    }

    /**
     * 累计已打印照片数，达到40清零；距40不足10张时提示色带即将用完
     *
     * @param printcopies
     */
    private void photonum(int printcopies) {
        // The delta is added to the persisted count. Once the sum reaches ColorBandNumber2 the
        // stored value is reset to 0. The ribbon warning still uses the sum from before the reset,
        // and it appears only when the reminder setting is on.
        int photonum = local.getPrintedPhotosNumber();
        photonum = photonum + printcopies;
        ShareDataLocal.getInstance(Print2Activity.this).setPrintedPhotosNumber(photonum);
        if (photonum >= FunctionConstant.ColorBandNumber2) {
            local.setPrintedPhotosNumber(0);
        }
        if (FunctionConstant.ColorBandNumber2 - photonum <= FunctionConstant.WarningNumber && local.getColorBandRemine()) {
            ToastUtil.showToast(Print2Activity.this, getResources().getString(R.string.ribbon_reminding_Zero));
        }
    }

    private void isSave() {
        // Stores 1 or 0 under the key of the current print type in the "issavepicture"
        // preferences, based on the save switch.
        SharedPreferencesUtils sh = new SharedPreferencesUtils(Print2Activity.this, "issavepicture");
        if (mClass.equals(FunctionConstant.NormalPrint)) {
            if (binding.isSavePictureButton.isChecked()) {
                sh.put("NormalPrint", 1);
            } else {
                sh.put("NormalPrint", 0);
            }
        } else if (mClass.equals(FunctionConstant.IdcardPrint)) {
            if (binding.isSavePictureButton.isChecked()) {
                sh.put("IdcardPrint", 1);
            } else {
                sh.put("IdcardPrint", 0);
            }
        } else if (mClass.equals(FunctionConstant.PuzzlePrint)) {
            if (binding.isSavePictureButton.isChecked()) {
                sh.put("PuzzlePrint", 1);
            } else {
                sh.put("PuzzlePrint", 0);
            }
        } else if (mClass.equals(FunctionConstant.QuickPrint)) {
            if (binding.isSavePictureButton.isChecked()) {
                sh.put("QuickPrint", 1);
            } else {
                sh.put("QuickPrint", 0);
            }
        } else if (mClass.equals(FunctionConstant.TemplatePrint)) {
            if (binding.isSavePictureButton.isChecked()) {
                sh.put("TemplatePrint", 0);
            } else {
                sh.put("TemplatePrint", 0);
            }
        }
    }

    private Boolean getIsSavePictureButton() {
        SharedPreferencesUtils sh = new SharedPreferencesUtils(Print2Activity.this, "issavepicture");
        // A type with no key, or a stored 0, gives false.
        int a = 0;
        if (mClass.equals(FunctionConstant.NormalPrint)) {
            a = (int) sh.getSharedPreference("NormalPrint", 0);
        } else if (mClass.equals(FunctionConstant.IdcardPrint)) {
            a = (int) sh.getSharedPreference("IdcardPrint", 0);
        } else if (mClass.equals(FunctionConstant.PuzzlePrint)) {
            a = (int) sh.getSharedPreference("PuzzlePrint", 0);
        } else if (mClass.equals(FunctionConstant.QuickPrint)) {
            a = (int) sh.getSharedPreference("QuickPrint", 0);
        } else if (mClass.equals(FunctionConstant.TemplatePrint)) {
            a = (int) sh.getSharedPreference("TemplatePrint", 0);
        }
        if (a == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Asks how to leave. Both choices stop polling before the screen closes: one finishes this
     * activity, the other opens MainActivity. The close icon only dismisses the dialog.
     */
    private void printCancleDialog() {
        if (null != mDialog && !isFinishing() && !isDestroyed()) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (null != printerErrorDialog && !isFinishing() && !isDestroyed()) {
            printerErrorDialog.dismiss();
            printerErrorDialog = null;
        }
        mDialog = new Dialog(Print2Activity.this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(Print2Activity.this).inflate(R.layout.activity_print_dialog_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        Button comfirm = view.findViewById(R.id.dialog_comfirm);
        Button cancle = view.findViewById(R.id.dialog_cancle);
        ImageView iv = view.findViewById(R.id.dialog_close);
        dialog_title.setText(getString(R.string.print_cancle));
        comfirm.setText(getString(R.string.print_cancle_pageup));
        cancle.setText(getString(R.string.print_cancle_homepage));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
        if (!isFinishing() && !isDestroyed()) {
            mDialog.show();
        }

        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        comfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPrinterCommand();
                mDialog.dismiss();
                finish();
            }
        });
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPrinterCommand();
                mDialog.dismiss();
                Intent intent = new Intent(Print2Activity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    private void stopPrinterCommand() {
        // Both timers are stopped first so that no poll runs while the queue is deleted. Template
        // files already uploaded were removed in onFinished, so only the queued ones remain here.
        stopDeviceStatusTimerEvent();
        stopJobTimerEvent();
        if (isPrintTemplate) {
            if (imageDataList != null && imageDataList.size() > 0) {
                for (String item : imageDataList) {
                    FileUtils.deleteFile(item);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling is stopped and the EventBus registration from onCreate is removed, so no timer
        // or event reaches the destroyed activity.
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
