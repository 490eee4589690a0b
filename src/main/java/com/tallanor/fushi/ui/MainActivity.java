/*
 * Runs the home screen of a photo printing app for printers stored as type 1, 2 or 21, with 0
 * meaning none has been chosen. onCreate stores or asks for the type, and initPermissions ends in
 * onResume, which starts a PHPrinterManager scan for type 1 or PSPrinterManager discovery
 * otherwise. EventBus events reach onEventMainThread while the activity is visible and start an
 * info fetch: a chained command callback for type 1, or getPrinterInfo2 with a 3-second poll
 * otherwise. A shared timeout counter and the isReconnecting flag drive recovery, and onDisconnect
 * also ends a running firmware update.
 */
package com.tallanor.fushi.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.tallanor.fushi.MyApplication;
import com.tallanor.fushi.R;
import com.tallanor.fushi.base.ActivityStackManager;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.contans.PrinterMessage;
import com.tallanor.fushi.databinding.ActivityMainBinding;
import com.tallanor.fushi.ffaipii.ffaipiiUtil;
import com.tallanor.fushi.print.PrintWifiManager;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.print.gallanor.model.PsPrinterInfo;
import com.tallanor.fushi.print.gallanor.model.PsPrinterStatus;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.adapter.PrinterTypeViewPagerAdapter;
import com.tallanor.fushi.ui.album.LocalAlbumActivity;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.ui.idcard.SavePreviewStateSingleton;
import com.tallanor.fushi.ui.printer.DeviceList;
import com.tallanor.fushi.ui.puzzleprint.PuzzleSelectActivity;
import com.tallanor.fushi.ui.puzzleprint.SavePuzzlueStateSingleton;
import com.tallanor.fushi.ui.setting.AddDateActivity;
import com.tallanor.fushi.ui.setting.AutoPoweroffSetting;
import com.tallanor.fushi.ui.setting.AutoPoweroffSetting2;
import com.tallanor.fushi.ui.setting.CleanModeActivity;
import com.tallanor.fushi.ui.setting.ColorBandRemindActivity;
import com.tallanor.fushi.ui.setting.PrinterTypeActivity;
import com.tallanor.fushi.ui.setting.PrinterWifiJumpActivity;
import com.tallanor.fushi.ui.setting.RouteSettings2Activity;
import com.tallanor.fushi.ui.setting.RouteSettingsActivity;
import com.tallanor.fushi.ui.setting.WebviewActivity;
import com.tallanor.fushi.ui.setting.WifiSettings2Activity;
import com.tallanor.fushi.ui.setting.WifiSettingsActivity;
import com.tallanor.fushi.ui.template.BitmapSingleton;
import com.tallanor.fushi.utils.AppLanguageUtils;
import com.tallanor.fushi.utils.DataCleanManager;
import com.tallanor.fushi.utils.I2SharedPreference;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tallanor.fushi.utils.SpanUtils;
import com.tallanor.fushi.utils.StringUtil;
import com.tallanor.fushi.utils.ToastUtil;
import com.gallanor.avocado.lib.SendFileListener;
import com.gallanor.laser.GallanorError;
import com.evreza.nfc.ByteUtility;
import com.evreza.nfc.DataParser;
import com.evreza.nfc.Nfc;
import com.evreza.printerprotocol.printercommand.BasicCommand;
import com.evreza.printerprotocol.printercommand.ICommand;
import com.evreza.printerprotocol.printercommand.Job;
import com.evreza.utility.mdns.IMdns;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.OpenCVLoader;

/**
 * One onClick switch serves both the home print entries and the drawer settings registered in
 * initView. The permission result callback interface only produces a log line, written when the
 * request code equals REQUEST_CODE_SETTING.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private String TAG = "MainActivity";

    /**
     * Request code used when showSettingDialog opens the app details settings page;
     * onRequestPermissionsResult only logs when it sees this value.
     */
    private static final int REQUEST_CODE_SETTING = 100;

    private static final int MY_PERMISSIONS_REQUEST_MORE = 0;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 2;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 3;
    private static final int MY_PERMISSIONS_REQUEST_BLUETOOTH = 4;
    private static final int MY_PERMISSIONS_REQUEST_BLUETOOTH_PAGE = 5;
    /**
     * Intent extra key under which the current SSID is passed to the Wi-Fi settings screens.
     */
    static public String ssidKey = "ssid";
    static public String autoPwKey = "autoPoweroff";
    /**
     * Static so it can be read without an instance; getPrinterInfo2 fills it with the printer
     * serial for types 2 and 21, and the ProductName step of PrintCommandCallback fills it for
     * type 1.
     */
    static public String serialNumber = "";
    /**
     * Holds the SSID from the last PRINTER_CONNECT event, from the type-1 settings callback or, as
     * a fallback, from the phone's current Wi-Fi. It is forwarded to the Wi-Fi and router settings
     * screens.
     */
    private String mSSID = "";
    /**
     * Password reported by SettingListener.getSettingInfo for type 1, forwarded to the router
     * settings screens together with mSSID.
     */
    private String mPWD = "";
    /**
     * Set true when any info fetch starts; set false when the type-1 ProductName step finishes or
     * getPrinterInfo2 succeeds.
     */
    private boolean isGettingPrinterInfo = false;
    /**
     * Timer and task that drive the firmware status loop. Both are null while no loop runs, which
     * is what startDeviceStatusTimerEvent checks before it creates a new pair.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Version prefix that marks a type-1 printer for update. A lower-cased firmware version such
     * as 1.00.23 starts with it and qualifies; 1.01 does not.
     */
    private String fwversion = "1.00";
    /**
     * True from the start of a firmware send until onDisconnect sees it; onDisconnect then stops
     * the status timer, hides the progress and shows the update-finished toast.
     */
    private boolean isUpdating = false;
    /**
     * True while the help layout replaces the main fragment layout. The top help button toggles
     * it, and both the back key and main_help_layout reset it.
     */
    private boolean flag = false;
    /**
     * Set only when no printer type was stored at launch and the chooser dialog is shown.
     */
    private boolean isFirstOpen = false;
    /**
     * Preference wrapper that holds the printer type, the permission denial time, the serial
     * number and user settings, all read throughout this class.
     */
    private ShareDataLocal mShareDataLocal;
    /**
     * 控制轮询的标记变量
     */
    private boolean isPolling = false;

    /**
     * 轮询间隔时间（毫秒）
     */
    private static final long POLLING_INTERVAL = TimeUnit.SECONDS.toMillis(3);
    /**
     * Self-reposting task built in initPolling. Each run fetches the paper size and reposts itself
     * POLLING_INTERVAL (3,000 ms) later, but only while isPolling is true, so clearing the flag
     * ends the loop at the next tick without another fetch.
     */
    private Runnable mPollingRunnable;

    /**
     * Created without arguments in initPolling, which runs from onCreate, so every poll and the UI
     * updates it triggers run on the main thread.
     */
    private Handler mPollingHandler;
    /**
     * Data binding for activity_main; mainLayout and drawerList are the included home and drawer
     * layouts that this class updates.
     */
    public ActivityMainBinding binding;
    /**
     * Counts route-mode rescans in scanPrinterOnRoute. A tick scans only while the value before
     * the increment is below 3.
     */
    private int scanTimerCycle;
    /**
     * Timer for the 30-second route rescans; it is cancelled and cleared when a FIND_ROUTE event
     * arrives.
     */
    private Timer scanTimerOnRouter;
    // 重连尝试标记
    private boolean isReconnecting = false;
    /**
     * OpenCV loader callback that only logs. Status 0 is OpenCV's success code, and onResume calls
     * this callback directly with 0 when the bundled library loads.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            if (status == 0) {
                Log.i(MainActivity.this.TAG, "OpenCV loaded successfully");
            }
        }
    };

    private HashMap<String, String> mConningWifi;
    /**
     * Manager for type-1 printers. Its public isConnecting flag and mConnType are read and written
     * directly from this class.
     */
    private PHPrinterManager mPhPrinterManager;
    /**
     * Holds the type-1 firmware version, serial number and product name collected by
     * PrintCommandCallback. Each getPrinterInfo call replaces it before sending the first request.
     */
    private PHPrinterManager.PrintInfo mPrintInfo;
    /**
     * Type-1 command callbacks, created in initPrinterSDK or lazily in onResume. The lazy path
     * covers type 1 being chosen after onCreate, because initPrinterSDK then took a different
     * branch.
     */
    private PrintCommandCallback mPrintCommandCallback;
    private SettingListener mSettingListener;
    /**
     * Gray and black backgrounds that resetViewByPaperSize swaps between the 3x3 and 4x6
     * paper-size labels.
     */
    private Drawable drawableBtnGray, drawableBtnBlue;
    /**
     * Set when an NFC tag leads to a Wi-Fi connect attempt.
     */
    private boolean isConnectFromNfc = false;
    /**
     * Manager for types 2 and 21, and also for type 0 before a choice is made. It holds the
     * discovered service list, the paper size, the firmware file names and its own isConnecting
     * flag.
     */
    private PSPrinterManager mPSPrinterManager;
    /**
     * The printer list dialog currently shown. It is kept so that a new FIND_PRINTER_MORE event
     * can dismiss it before showing a fresh list.
     */
    private android.app.AlertDialog wlanDeviceAlertDialog = null;
    /**
     * Timeout count shared by getPrinterInfo2, getPrinterPaperSize and getPrinterStatus. Reaching
     * 10 triggers rediscovery first and, if the app is already rediscovering, a reconnect or a
     * disconnect.
     */
    private int connectTimeOutNumber = 0;
    /**
     * True for 2 seconds after the first back press; a second press inside that window exits the
     * app.
     */
    private boolean isExit = false;
    /**
     * Unregistered in onDestroy only when it is non-null.
     */
    private HomeWatcherReceiver mHomeWatcherReceiver = null;
    /**
     * Kept so showSettingDialog can cancel a copy that is still visible before building another.
     */
    private AlertDialog permissionAlertDialog;

    /**
     * Sets up the window, binding and managers and shows the disconnected state. It then either
     * forces a printer type choice (stored type 0) or copies the stored type into
     * FunctionConstant; both routes end in initPermissions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "on onCreate");
        super.onCreate(savedInstanceState);

        //防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //状态栏文字颜色为黑色
        Window window = getWindow();
        // A white status bar is paired with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the status bar
        // icons draw dark and stay visible against it.
        window.setStatusBarColor(getResources().getColor(R.color.white));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);


        mShareDataLocal = ShareDataLocal.getInstance(this);
        // Clears the color band reminder flag on every launch.
        mShareDataLocal.setColorBandRemine(false);
        initView();
        // Shows the disconnected labels before any printer event arrives. The state text depends
        // on the stored type, so type 0 only gets the tip and the image.
        onPrinterDisconnect();

        // Asks PrintWifiManager to switch Wi-Fi on before printer discovery starts.
        initWifi();

        //初始化打印机SDK
        initPrinterSDK();

        //注册广播
        registerReceiver();

        // Type 0 means no printer kind has been chosen; the chooser dialog stores one and then
        // calls initPermissions itself.
        if (mShareDataLocal.getPrinterType() == 0) {
            isFirstOpen = true;
            showPrinterTypeDialog();
        } else {
            // Copies the stored type into the static FunctionConstant.currentPrinter.
            FunctionConstant.currentPrinter = mShareDataLocal.getPrinterType();
            initPermissions();
        }

    }

    /**
     * Picks the SDK path by stored type. Type 1 only builds its callbacks. Every other value,
     * including 0 on first launch and 21, initialises PSPrinterManager and starts Wi-Fi discovery.
     * Only the final branch shows the paper size row.
     */
    private void initPrinterSDK() {

        // Both managers are fetched regardless of type, because onResume, onDisconnect and the
        // click handlers read flags from both.
        mPhPrinterManager = PHPrinterManager.getInstance(this);
        mPSPrinterManager = PSPrinterManager.getInstance();

        if (mShareDataLocal.getPrinterType() == 1) {
            Log.d(TAG, "一代机");

            //after nfc opened
            mPrintCommandCallback = new PrintCommandCallback();
            mSettingListener = new SettingListener();

            binding.mainLayout.layoutPaperSize.setVisibility(View.INVISIBLE);
        } else if (mShareDataLocal.getPrinterType() == 2) {
            Log.d(TAG, "二代机");
            //printer SDK init
            mPSPrinterManager.init(this);
            mPSPrinterManager.discoverWlanDevice(this);

            binding.mainLayout.layoutPaperSize.setVisibility(View.INVISIBLE);
        } else {
            Log.d(TAG, "2pro");
            //printer SDK init
            mPSPrinterManager.init(this);
            mPSPrinterManager.discoverWlanDevice(this);

            binding.mainLayout.layoutPaperSize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only on devices that have the NFC feature and an adapter that exists but is switched
     * off. It then shows a toast and a dialog whose positive button opens the system NFC settings.
     */
    private void initNFC() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
            NfcManager manager = (NfcManager) getSystemService(NFC_SERVICE);

            // getSystemService may return null, so the adapter is read only when the manager
            // exists.
            NfcAdapter mAdapter = manager == null ? null : manager.getDefaultAdapter();
            if (null != mAdapter && !mAdapter.isEnabled()) {

                Toast.makeText(MainActivity.this, getResources().getString(R.string.toast1), Toast.LENGTH_SHORT).show();

                new android.app.AlertDialog.Builder(this).setTitle(R.string.toast2).setMessage(R.string.toast3)
                        .setPositiveButton(R.string.toast4, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                            }
                        }).setNegativeButton(R.string.toast5, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }
    }

    /**
     * Switches Wi-Fi on through the shared PrintWifiManager instance built from this activity.
     */
    private void initWifi() {
        //初始化wifi manager
        PrintWifiManager printWifiManager = PrintWifiManager.getInstance(MainActivity.this);
        printWifiManager.openWifi();

    }

    /**
     * 先判断是否有权限。
     */
    private void initPermissions() {
        // Holds the time the user last refused, written by the disagree button of
        // requestPermissionsDialog or by a denial reported from XXPermissions.
        long deniedTime = mShareDataLocal.getLocationDeniedTime();
        long currentTime = System.currentTimeMillis();

        // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms (48 hours). A refusal 47 hours ago skips the
        // prompt; one 49 hours ago allows it again. The skip path still runs the Wi-Fi and license
        // setup and onResume.
        if (currentTime - deniedTime < (2 * 24 * 60 * 60 * 1000L)) {
            Log.d(TAG, "initPermissions: 48小时内用户已拒绝权限，跳过弹窗");
            initWifiManager();
            ffaipiiUtil.initLicense(getApplicationContext());
            // Calls onResume directly so the scan and connection logic runs again now that setup
            // is done.
            onResume();
            return;
        }


        // All three permissions must already be granted to skip the prompt; if any one is missing,
        // the explanation dialog comes first.
        if (XXPermissions.isGrantedPermission(this, PermissionLists.getAccessCoarseLocationPermission()) &&
                XXPermissions.isGrantedPermission(this, PermissionLists.getAccessFineLocationPermission()) &&
                XXPermissions.isGrantedPermission(this, PermissionLists.getNearbyWifiDevicesPermission())
        ) {
            initWifiManager();
            Log.d(TAG, "local Image Helper reInit 1");
            ffaipiiUtil.initLicense(getApplicationContext());
            onResume();
        } else {
            requestPermissionsDialog();
        }
    }

    /**
     * Explanation dialog shown before the system request. Agree dismisses it and calls
     * requestPermissions; disagree records the time so initPermissions suppresses the prompt for
     * 48 hours; touching outside does not close it.
     */
    private void requestPermissionsDialog() {
        Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        Button dialog_comfirm = view.findViewById(R.id.dialog_comfirm);
        Button dialog_cancle = view.findViewById(R.id.dialog_cancle);
        Button dialog_print_comfirm = view.findViewById(R.id.dialog_print_comfirm);
        dialog_cancle.setVisibility(View.VISIBLE);
        dialog_cancle.setText(R.string.disagree);
        dialog_comfirm.setVisibility(View.VISIBLE);
        dialog_comfirm.setText(R.string.agree);
        dialog_print_comfirm.setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog_title.setText(R.string.permission_location_tip);

        // The dialog is shown only while the activity is not finishing or destroyed. The button
        // listeners are attached after show, which still takes effect because taps are handled
        // later on the same thread.
        if (!isFinishing() && !isDestroyed())
            dialog.show();

        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                requestPermissions();
            }
        });

        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDataLocal.setLocationDeniedTime(System.currentTimeMillis());
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests the three Wi-Fi related permissions in one XXPermissions call; a single result
     * callback receives the granted and denied lists together.
     */
    private void requestPermissions() {
        XXPermissions.with(this)
                // WiFi配网要校验以下三个权限
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .permission(PermissionLists.getAccessFineLocationPermission())
                .permission(PermissionLists.getNearbyWifiDevicesPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(List<IPermission> granted, List<IPermission> denied) {
                        // One denied permission is enough to take this path. The denial time is
                        // saved for the 48-hour window, and the settings dialog is offered instead
                        // of initialising.
                        if (!denied.isEmpty()) {
                            mShareDataLocal.setLocationDeniedTime(System.currentTimeMillis());
                            showSettingDialog(MainActivity.this);
                            return;
                        } else {
                            initWifiManager();
                            Log.d(TAG, "local Image Helper reInit 1");
                            ffaipiiUtil.initLicense(getApplicationContext());
                            MainActivity.this.onResume();
                        }
                    }
                });
    }


    /**
     * Reads the configured Wi-Fi networks only when fine location is granted, and the returned
     * list is not kept. SuppressLint silences lint's missing-permission warning for that call.
     */
    @SuppressLint("MissingPermission")
    public void initWifiManager() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // 列出config中所有的wifi
        if (wifiManager != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "initWifiManager checkSelfPermission failure");

                return;
            }
            wifiManager.getConfiguredNetworks();
        }
    }

    /**
     * Loads the paper-size drawables, routes every home and drawer control to onClick, and fills
     * the version text and switch states. It finishes by preparing the polling handler, which must
     * exist before startPolling can post to it.
     */
    private void initView() {

        drawableBtnGray = getResources().getDrawable(R.drawable.main_but_bg_gray);
        drawableBtnBlue = getResources().getDrawable(R.drawable.main_but_bg_black);

        binding.mainLayout.mainTop.topSetting.setOnClickListener(this);
        binding.mainLayout.generalPrinting.setOnClickListener(this);
        binding.mainLayout.documentPrinting.setOnClickListener(this);
        binding.mainLayout.stencilPrinting.setOnClickListener(this);
        binding.mainLayout.puzzlePrinting.setOnClickListener(this);

        binding.mainLayout.mainHelpLayout.setOnClickListener(this);

        binding.drawerList.switchPrinterTypeLayout.setOnClickListener(this);
        binding.drawerList.switchPrinterLayout.setOnClickListener(this);
        binding.drawerList.wifiSettingLayout.setOnClickListener(this);
        binding.drawerList.routerSettingLayout.setOnClickListener(this);
        binding.drawerList.autoPowerOffLayout.setOnClickListener(this);
        binding.drawerList.mobileDeviceLayout.setOnClickListener(this);
        binding.drawerList.cleanModeLayout.setOnClickListener(this);
        binding.drawerList.addDateSettingLayout.setOnClickListener(this);
        binding.drawerList.i2Layout.setOnClickListener(this);
        binding.drawerList.clearCache.setOnClickListener(this);
        binding.drawerList.ribbonRemindingLayout.setOnClickListener(this);
        binding.drawerList.helpLayout.setOnClickListener(this);

        binding.drawerList.versionText.setText(StringUtil.getVersionName(this));

        binding.drawerList.i2Switch.setChecked(I2SharedPreference.getMasterSwitch(this));
        // Each switch gets its listener after setChecked, so restoring the saved state does not
        // fire a write. The I2 switch writes through I2CheckChangeListener, and the user
        // experience switch below follows the same order.
        binding.drawerList.i2Switch.setOnCheckedChangeListener(new I2CheckChangeListener());

        /** 用户体验设置 */
        binding.drawerList.userSwitch.setChecked(ShareDataLocal.getInstance(this).getUserExperience());
        binding.drawerList.updateLayout.setOnClickListener(this);
        binding.drawerList.updateLayoutRoll.setOnClickListener(this);
        binding.drawerList.textviewService.setOnClickListener(this);
        binding.drawerList.textviewPrivacy.setOnClickListener(this);
        binding.drawerList.textviewServicePrivacy.setOnClickListener(this);
        binding.drawerList.textviewServicePrivacyAbstract.setOnClickListener(this);
        binding.drawerList.textviewAppendix1.setOnClickListener(this);
        binding.drawerList.textviewAppendix3.setOnClickListener(this);
        /** 用户体验设置 */
        binding.drawerList.userSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ShareDataLocal.getInstance(MainActivity.this).setUserExperience(isChecked);
            }
        });

        // 初始化轮询相关组件
        initPolling();
    }

    /**
     * Only logs when the request code equals REQUEST_CODE_SETTING; grant results are otherwise
     * handled by the XXPermissions callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_SETTING) {
            Log.d(TAG, "The user comes back from the settings page.");
        }
    }

    /**
     * Shows a non-cancelable dialog that offers the app's system details page, opened through a
     * package: URI built from getPackageName, so permissions can be granted by hand. An older copy
     * still showing is cancelled first.
     */
    public void showSettingDialog(Context context) {
        if (permissionAlertDialog != null && permissionAlertDialog.isShowing()) {
            permissionAlertDialog.cancel();
        }

        permissionAlertDialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_title_permission_failed)
                .setMessage(R.string.permission_message_permission_failed)
                .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        // Started for a result under REQUEST_CODE_SETTING. onActivityResult acts
                        // only on request code 0, so returning from the settings page changes no
                        // state here.
                        startActivityForResult(intent, REQUEST_CODE_SETTING);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        permissionAlertDialog.show();
    }

    /**
     * Registers with EventBus here and unregisters in onStop, so printer and Wi-Fi events reach
     * onEventMainThread only while the activity is visible. PrintWifiManager is initialised on the
     * application context on every start.
     */
    @Override
    protected void onStart() {
        Log.d(TAG, "on start");
        super.onStart();

        /** 注册EventBus广播接收*/
        EventBus.getDefault().register(this);

        PrintWifiManager printWifiManager = PrintWifiManager.getInstance(this.getApplicationContext());
        printWifiManager.init();

    }

    /**
     * Pending intent that routes scanned tags back to this activity; onResume builds it for type 1
     * when NFC is enabled.
     */
    PendingIntent mPendingIntent;
    /**
     * Default adapter, looked up again on each type-1 resume; it is null on devices without NFC.
     */
    NfcAdapter nfcAdapter;

    @Override
    protected void onStop() {

        Log.d(TAG, "onStop");
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Reapplies type-specific visibility, arms NFC for type 1, loads OpenCV and refreshes the
     * cache size. It then resumes or restarts the connection flow for the stored type, and finally
     * releases cached state held by the bitmap, preview and puzzle singletons.
     */
    @Override
    protected void onResume() {
        Log.d(TAG, "---connection-time----on Resume");
        super.onResume();

        PrintWifiManager.getInstance(this).openWifi();
        // Closes the drawer with animation, so returning from a drawer screen shows the home view.
        binding.drawerLayout.closeDrawer(Gravity.LEFT, true);

        // Type 1 shows the cleaning, NFC device and help entries; the other types hide them.
        if (mShareDataLocal.getPrinterType() == 1) {
            binding.mainLayout.layoutPaperSize.setVisibility(View.INVISIBLE);
            Log.d(TAG, "一代机");
            binding.drawerList.cleanModeLayout.setVisibility(View.VISIBLE);
            binding.drawerList.mobileDeviceLayout.setVisibility(View.VISIBLE);
            binding.drawerList.helpLayout.setVisibility(View.VISIBLE);

            // Created here when the activity started with no type and type 1 was chosen
            // afterwards, because initPrinterSDK took another branch in that case.
            if (mPrintCommandCallback == null) {
                mPrintCommandCallback = new PrintCommandCallback();
                mSettingListener = new SettingListener();
            }

            try {

                nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());

                // FLAG_ONE_SHOT lets the pending intent fire once, and FLAG_MUTABLE lets the
                // system add tag extras to it. Because it targets this activity, a tag scanned
                // while the screen is in front arrives in onNewIntent.
                if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                    Log.e(TAG, "on nfcAdapter");
                    // Create a PendingIntent object so the Android system can
                    // populate it with the details of the tag when it is scanned.
                    mPendingIntent = PendingIntent.getActivity(this, 0,
                            new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

                    Log.e(TAG, "on mPendingIntent");
                    Nfc.enableNdefExchangeMode(nfcAdapter, this, mPendingIntent);

                    // getIntent still returns the launching intent, because onNewIntent does not
                    // replace it. Only a launch caused by a tag matches the three NFC actions
                    // checked next.
                    Intent intent = getIntent();

                    Log.e(TAG, "intent.getAction = " + intent.getAction());
                    if (intent != null && intent.getAction() != null && (intent.getAction().equals(NfcAdapter.ACTION_NDEF_DISCOVERED) || intent.getAction().equals(NfcAdapter.ACTION_TECH_DISCOVERED) || intent.getAction().equals(NfcAdapter.ACTION_TAG_DISCOVERED))) {
                        Log.e(TAG,"on Nfc");
                        Nfc nfc = Nfc.getNfcInstance(intent);
                        // readNFC parses the launch tag; the Nfc instance above only decides which
                        // log line is written.
                        readNFC(intent);

                        if (nfc != null) {
                            Log.e(TAG,"on null");
                        } else {
                            Log.e(TAG,"on showSSIDData");
                        }
                        // Clearing the action stops the next onResume from reading the same launch
                        // tag again.
                        intent.setAction("");
                    }else {
                        Log.e(TAG,"on !!showSSIDData");
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        } else {
            Log.d(TAG, "二代机和二代机pro");
            // Type 2 hides the paper size row; any other non-1 type, such as 21, shows it.
            if (mShareDataLocal.getPrinterType() == 2) {
                binding.mainLayout.layoutPaperSize.setVisibility(View.INVISIBLE);
            }else {
                binding.mainLayout.layoutPaperSize.setVisibility(View.VISIBLE);
            }
            binding.drawerList.cleanModeLayout.setVisibility(View.GONE);
            binding.drawerList.mobileDeviceLayout.setVisibility(View.GONE);
            binding.drawerList.helpLayout.setVisibility(View.GONE);
            // Initialises PSPrinterManager again only when it reports that it is not initialised.
            if (!mPSPrinterManager.isInit()) {
                mPSPrinterManager.init(this);
            }
        }

        // initDebug loads the OpenCV library bundled in the app. If that fails, initAsync asks the
        // external OpenCV Manager for version 3.2.0 and reports back through mLoaderCallback.
        if (!OpenCVLoader.initDebug()) {

            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");

            OpenCVLoader.initAsync("3.2.0", this, mLoaderCallback);
        } else {

            Log.d(TAG, "OpenCV library found inside package. Using it!");
            mLoaderCallback.onManagerConnected(0);
        }

        try {
            // The cache size text is refreshed on each resume; a failure here only prints the
            // stack trace.
            binding.drawerList.cach.setText(DataCleanManager.getTotalCacheSize(MainActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "PhPrinterManager.isConnecting = " + mPhPrinterManager.isConnecting + "&& PSPrinterManager.isConnecting = " + mPSPrinterManager.isConnecting);
        // With neither manager connected, onDisconnect resets labels and flags before the scan or
        // discovery below starts.
        if(!mPhPrinterManager.isConnecting && !mPSPrinterManager.isConnecting) {
            onDisconnect();
        }

        if (mShareDataLocal.getPrinterType() == 1) {
            // A type-1 printer still connected in infrastructure mode is shown as connected, and
            // its info chain is restarted after stopCommand. Otherwise any running scan is stopped
            // and a new main scan is started.
            if (mPhPrinterManager.isConnecting && mPhPrinterManager.mConnType != null && IMdns.Type.Infra.equals(mPhPrinterManager.mConnType)) {
                Log.d(TAG, "on resume,execute infra");
                onPrinterConnect();
                mPhPrinterManager.stopCommand();
                getPrinterInfo();
            } else {
                Log.d(TAG, "on resume,scan printer " + System.currentTimeMillis());

                PHPrinterManager.getInstance(this).stopScan();
                PHPrinterManager.getInstance(this).scanPrinter(this, PHPrinterManager.EventType.main);
            }

            // Arms the route rescan timer, which happens only when
            // RouteSettingsActivity.isRouteModeUpdata is set and type 1 is not connected.
            scanPrinterOnRoute();
        } else {
            // A connected type 2 or 21 printer fetches its info again, which also restarts polling
            // after onPause stopped it. Otherwise discovery starts unless one is already running,
            // so repeated resumes do not stack discoveries.
            if (mPSPrinterManager.isConnecting) {
                onPrinterConnect();
                getPrinterInfo2();
            } else {
                if (!mPSPrinterManager.isDiscovering){
                    Log.d(TAG, "---connection-time----on Resume  discoverWlanDevice");
                    mPSPrinterManager.discoverWlanDevice(MainActivity.this);
                }else {
                    Log.d(TAG, "---connection-time----on Resume  already discovering, skip");
                }
            }
        }
        ActivityStackManager.getInstance().popActivityExceptOne(MainActivity.this);

        // Each static field is checked before getInstance, so release is called only on an
        // instance that already exists.
        if (BitmapSingleton.mBitmapSingleton != null) {
            BitmapSingleton.getInstance().release();
        }

        if (SavePreviewStateSingleton.mSavePreviewStateSingleton != null) {
            SavePreviewStateSingleton.getInstance().release();
        }

        if (SavePuzzlueStateSingleton.mSavePreviewStateSingleton != null) {
            SavePuzzlueStateSingleton.getInstance().release();
        }

    }

    /**
     * Only clears isPolling. The queued poll then finds the flag false and stops, and polling
     * starts again the next time getPrinterInfo2 succeeds.
     */
    @Override
    protected void onPause() {
        Log.d(TAG, "on onPause");
        super.onPause();

        /** 停止轮询 */
        isPolling = false;
    }

    /**
     * Stops polling, then drops the type 2/21 Wi-Fi link and discovery and unregisters receivers
     * inside one try block. An exception there skips the remaining steps of that block but still
     * lets super.onDestroy run.
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "on onDestroy");
        binding.drawerLayout.closeDrawer(Gravity.LEFT);
        /** 停止轮询 */
        isPolling = false;

        try {
            PSPrinterManager.getInstance().disconnectWlan();
            PSPrinterManager.getInstance().stopDiscoverBeforDestory();

            if (mHomeWatcherReceiver!=null){
                unregisterReceiver(mHomeWatcherReceiver);
            }

            PrintWifiManager.getInstance(this.getApplicationContext()).unregisterReceiver();
        }catch (Exception exception){
            exception.printStackTrace();
        }

        super.onDestroy();

    }

    /**
     * The flag is cleared first so a later resume does not start a second timer. The timer's first
     * tick comes 30 s after scheduling and then repeats every 30 s.
     */
    private void scanPrinterOnRoute() {
        if (RouteSettingsActivity.isRouteModeUpdata) {
            if (!PHPrinterManager.getInstance(MainActivity.this).isConnecting) {
                RouteSettingsActivity.isRouteModeUpdata = false;
                scanTimerOnRouter = new Timer();
                Log.d(TAG, "scanPrinterOnRoute called");
                scanTimerOnRouter.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread rather than the main thread. A tick scans
                        // only while type 1 is unconnected and the counter was 0, 1 or 2; later
                        // ticks do nothing, but the timer keeps running until FIND_ROUTE cancels
                        // it.
                        if (!PHPrinterManager.getInstance(MainActivity.this).isConnecting) {
                            if (scanTimerCycle++ < 3) {
                                Log.d(TAG, "scanPrinterOnRoute scan...");
                                PHPrinterManager.getInstance(MainActivity.this).stopScan();
                                PHPrinterManager.getInstance(MainActivity.this).scanPrinter(MainActivity.this, PHPrinterManager.EventType.main);
                            }
                        }
                    }
                }, 30000, 30000);
            }
        }
    }

    /**
     * 处理打印机连接断开等事件
     */
    public void onEventMainThread(PrinterMessage printerMessage) {

        // EventBus delivers onEventMainThread methods on the main thread, so the view changes
        // below run on the UI thread whichever thread posted the event.
        switch (printerMessage.type) {

            case PRINTER_CONNECT:
                Log.d(TAG, "PRINTER_CONNECT，" + "start " + System.currentTimeMillis());
                // The connect message carries the SSID that is later handed to the settings
                // screens.
                mSSID = printerMessage.message;

                // Type 1 stops any running command before restarting its info chain. Other types
                // fetch info through getPrinterInfo2, which calls onPrinterConnect itself on
                // success.
                if (mShareDataLocal.getPrinterType() == 1) {
                    mPhPrinterManager.stopCommand();
                    onPrinterConnect();
                    binding.printVersion.setText(getString(R.string.update_firmware_getinfo));
                    getPrinterInfo();
                } else {
                    binding.printVersion.setText(getString(R.string.update_firmware_getinfo));
                    getPrinterInfo2();
                }
                Log.d(TAG, "PRINTER_CONNECT，" + "end " + System.currentTimeMillis());
                break;

            case PRINTER_DISCONNECT:

                Log.d(TAG, "PRINTER_DISCONNECT，" + "start");
                onDisconnect();
                Log.d(TAG, "PRINTER_DISCONNECT，" + "end");
                break;

            case WIFI_CONNECT:

                Log.d(TAG, "WIFI_CONNECT，" + "start");

                // A new Wi-Fi link restarts the search for the printer: a main scan for type 1,
                // WLAN discovery for every other type.
                if (mShareDataLocal.getPrinterType() == 1) {
                    PHPrinterManager.getInstance(MainActivity.this).scanPrinter(MainActivity.this, PHPrinterManager.EventType.main);
                } else {
                    Log.d(TAG, "---connection-time----WIFI_CONNECT");
                    PSPrinterManager.getInstance().discoverWlanDevice(MainActivity.this);
                }

                Log.d(TAG, "WIFI_CONNECT，" + "end");
                break;

            case WIFI_DISCONNECT:

                Log.d(TAG, "WIFI_DISCONNECT，" + "start");
                onDisconnect();
                Log.d(TAG, "WIFI_DISCONNECT，" + "end");
                break;

            case FIND_ROUTE:

                Log.d(TAG, "FIND_ROUTE，" + "start");
                // Only type 1 handles routes. The rescan timer is cancelled because a route was
                // found, and each found SSID is added to the DeviceList, whose selected index is
                // passed back through routeSelectItem.
                if (mShareDataLocal.getPrinterType() == 1) {
                    if (scanTimerOnRouter != null) {
                        scanTimerOnRouter.cancel();
                        scanTimerOnRouter = null;
                    }

                    String ssid = printerMessage.ssid;
                    String pid = printerMessage.pid;
                    DeviceList deviceList = DeviceList.getInstance(MainActivity.this);
                    deviceList.build(new DeviceList.ListCallBack() {
                        @Override
                        public void select(int i) {
                            PHPrinterManager.getInstance(MainActivity.this).routeSelectItem(i);
                        }
                    });
                    deviceList.add(ssid);
                }
                Log.d(TAG, "FIND_ROUTE，" + "end");
                break;

            case FIND_PRINTER_NO:
                //显示未连接打印机状态
                onDisconnect();
                Log.d(TAG, "---connection-time----FIND_PRINTER_NO");
                break;

            // Any earlier printer list is dismissed first, so only the newest discovery results
            // stay on screen.
            case FIND_PRINTER_MORE:
                //显示有扫描打印机
                if (wlanDeviceAlertDialog != null && wlanDeviceAlertDialog.isShowing()) {
                    wlanDeviceAlertDialog.dismiss();
                }
                showWlanDeviceList();
                break;

            default:
                break;
        }

    }

    /**
     * Builds a no-printer dialog with a single button that dismisses it and restarts WLAN
     * discovery. The title height is set to -2 (WRAP_CONTENT) and aligned left so a long message
     * fits.
     */
    private void showNoWlanDevice() {
        Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.activity_dialog_device_list_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        layoutParams.height = -2;
        dialog_title.setLayoutParams(layoutParams);
        dialog_title.setGravity(Gravity.LEFT);
        View line = view.findViewById(R.id.line);
        Button dialog_print_comfirm = view.findViewById(R.id.dialog_print_comfirm);
        Button dialog_cancle = view.findViewById(R.id.dialog_cancle);
        Button dialog_comfirm = view.findViewById(R.id.dialog_comfirm);

        dialog_cancle.setVisibility(View.GONE);
        dialog_comfirm.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        dialog_print_comfirm.setText(R.string.switch_printer);
        dialog_print_comfirm.setVisibility(View.VISIBLE);
        dialog_title.setText(R.string.printer_connection_state_off_tip);

        dialog.setContentView(view);

        if (!isFinishing() && !isDestroyed())
            dialog.show();

        dialog_print_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPSPrinterManager.discoverWlanDevice(MainActivity.this);
            }
        });
    }

    // Show a list of the discovered printers for selecting.
    private void showWlanDeviceList() {
        // Returns without showing anything when there is no manager or no service list.
        if (mPSPrinterManager == null || mPSPrinterManager.getServiceInfoList() == null) {
            return;
        }

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.printer_list));
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_selectable_list_item);
        // count is fixed when the dialog is built. List items are the service names in list order,
        // so a tapped position indexes the same entry in the service list.
        final int count = mPSPrinterManager.getServiceInfoList().size();
        for (int i = 0; i < count; i++) {
            NsdServiceInfo info = (NsdServiceInfo) mPSPrinterManager.getServiceInfoList().get(i);
            adapter.add(info.getServiceName());
        }

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With a single entry the choice is forced to index 0.
                if (count == 1) {
                    which = 0;
                }

                // The chosen service is stored first, because connectWlanDevice connects to the
                // service set here.
                mPSPrinterManager.setNsdService((NsdServiceInfo) mPSPrinterManager.getServiceInfoList().get(which));
                mPSPrinterManager.connectWlanDevice();
                dialog.dismiss();
            }
        });
        wlanDeviceAlertDialog = builder.create();

        if (!isFinishing() && !isDestroyed()) {
            wlanDeviceAlertDialog.show();
        }

    }

    /**
     * Clears isReconnecting, so the next run of ten timeouts starts with rediscovery again. It
     * marks the matching manager connected and sets the connected labels; a type other than 1, 2
     * or 21 only gets the tip and the icon.
     */
    private void onPrinterConnect() {
        isReconnecting = false;
        Log.d(TAG, "---connection-time---- onPrinterConnect 更新页面状态");
        if (mShareDataLocal.getPrinterType() == 1) {
            mPhPrinterManager.isConnecting = true;
            binding.mainLayout.printerState.setText(getResources().getString(R.string.printer_connection_state_on_first));
        } else if (mShareDataLocal.getPrinterType() == 2){
            mPSPrinterManager.isConnecting = true;
            binding.mainLayout.printerState.setText(getResources().getString(R.string.printer_connection_state_on_second));
        } else if (mShareDataLocal.getPrinterType() == 21){
            mPSPrinterManager.isConnecting = true;
            binding.mainLayout.printerState.setText(getResources().getString(R.string.printer_connection_state_on_second_pro));
        }
        binding.mainLayout.printerStateTip.setText(new SpanUtils().append(getString(R.string.printer_connection_state_on_tip)).setAlign(Layout.Alignment.ALIGN_CENTER).create());
        binding.mainLayout.printerStateImage.setImageResource(R.mipmap.ico_connected);
    }

    /**
     * Display-only counterpart of onDisconnect, used at startup. It sets the disconnected labels
     * and, for type 21, the neutral paper-size state, but leaves manager flags and update state
     * untouched.
     */
    private void onPrinterDisconnect() {
        binding.printVersion.setText(getResources().getString(R.string.printer_connection_state_off));
        if (mShareDataLocal.getPrinterType() == 1) {
            binding.mainLayout.printerState.setText(getResources().getString(R.string.printer_connection_state_off_first));
        } else if (mShareDataLocal.getPrinterType() == 2){
            binding.mainLayout.printerState.setText(getResources().getString(R.string.printer_connection_state_off_second));
        }else if (mShareDataLocal.getPrinterType() == 21){
            binding.mainLayout.printerState.setText(getResources().getString(R.string.printer_connection_state_off_second_pro));
            resetViewByPaperSize("");
        }
        binding.mainLayout.printerStateTip.setText(new SpanUtils().append(getString(R.string.printer_connection_state_off_tip)).setAlign(Layout.Alignment.ALIGN_CENTER).create());
        binding.mainLayout.printerStateImage.setImageResource(R.mipmap.ico_disconnected);

    }

    /**
     * Starts the type-1 info chain. The manager is restarted, and a fresh PrintInfo is created
     * before the first request because PrintCommandCallback writes into it. Firmware version is
     * requested first; serial number and product name follow from onGetInfoResult.
     */
    private void getPrinterInfo() {
        isGettingPrinterInfo = true;
        Log.d(TAG, "getPrinterInfo,meth start");

        mPhPrinterManager.restart();
        mPrintInfo = new PHPrinterManager.PrintInfo();
        mPhPrinterManager.setCommandListener(mPrintCommandCallback);
        mPhPrinterManager.getPrinterInfo(BasicCommand.InfoType.FirmwareVersion);
        Log.d(TAG, "getPrinterInfo,meth end");
    }

    /**
     * Fetches device info for types 2 and 21. On success it settles the type from the paper size,
     * starts polling, shows the connected state and checks battery and firmware. On failure it
     * counts timeouts and either retries after 1 s or escalates once the count reaches 10.
     */
    private void getPrinterInfo2() {
        isGettingPrinterInfo = true;
        Log.d(TAG, "getPrinterInfo2, getDeviceInfo meth start");

        mPSPrinterManager.getDeviceInfo(new PSPrinterManager.DeviceInfoRequestListener() {
            @Override
            public void onResponse(boolean success, PsPrinterInfo info, String msg) {

                if (success && info != null) {
                    // Stores the serial in the static field and the firmware version in the
                    // manager, which isNeedUpdateFw later compares against.
                    serialNumber = info.getSn_all();

                    mPSPrinterManager.setFwVersion(info.getFw_ver());

                    // The version text puts serial and firmware on two lines, with the SKU on top
                    // when present. For example, SKU X, serial 123 and firmware 2.1 give three
                    // lines: X, 123, 2.1.
                    String sn_ver = info.getSn_all() + "\n" + info.getFw_ver();
                    String printVersionText = sn_ver;
                    if (info.getSku() != null && info.getSku().length() > 0) {
                        printVersionText = info.getSku() + "\n" + sn_ver;
                    }

                    binding.printVersion.setText(printVersionText);
                    // A missing paper size marks a plain type 2 printer and hides the size row.
                    // Any reported size marks type 21, stores the size in the manager and
                    // highlights the matching label.
                    if (info.getPaper_size() == null) {
                        //二代机兼容
                        FunctionConstant.currentPrinter = FunctionConstant.PrinterSecondType;
                        mShareDataLocal.setPrinterType(2);
                        binding.mainLayout.layoutPaperSize.setVisibility(View.INVISIBLE);
                    } else {
                        //二代机pro
                        FunctionConstant.currentPrinter = FunctionConstant.PrinterSecondType;
                        mShareDataLocal.setPrinterType(21);
                        mPSPrinterManager.setPaperSize(info.getPaper_size());
                        resetViewByPaperSize(info.getPaper_size());
                    }

                    // 启动设备信息轮询
                    startPolling();

                    // startPolling, called just above, ignores the call while a loop is already
                    // running, so repeated successes never add a second loop. onPrinterConnect
                    // then also clears isReconnecting.
                    onPrinterConnect();

                    // The rollback entry appears only when rollback is enabled, the printer runs
                    // exactly fwVersionRoll and a rollback file name exists; otherwise it is
                    // hidden.
                    if (PSPrinterManager.isNeedRollback) {
                        if (info.getFw_ver().equals(PSPrinterManager.fwVersionRoll) && PSPrinterManager.fwNameRoll != null) {
                            binding.drawerList.updateImageRoll.setVisibility(View.VISIBLE);
                            binding.drawerList.updateLayoutRoll.setVisibility(View.VISIBLE);
                        } else {
                            binding.drawerList.updateImageRoll.setVisibility(View.GONE);
                            binding.drawerList.updateLayoutRoll.setVisibility(View.GONE);
                        }
                    }

                    // Persists the serial number so it survives beyond this screen.
                    ShareDataLocal.getInstance(MainActivity.this).setSerialNumber(info.getSn_all());
                    isGettingPrinterInfo = false;

                    // Falls back to the phone's current Wi-Fi name when no connect event has
                    // supplied an SSID.
                    if (StringUtil.isEmpty(mSSID)) {
                        // 从WiFi管理器获取SSID。
                        mSSID = getWifiName();
                    }
                    Log.d(TAG, mSSID);
                    // 获取设备状态.
                    Log.d(TAG, "getPrinterInfo2, getDeviceStatus meth start");
                    // A battery level of 0 or 1 gets its own warning toast; other levels and
                    // failed status requests show nothing.
                    mPSPrinterManager.getDeviceStatus(new PSPrinterManager.DeviceStatusRequestListener() {
                        @Override
                        public void onResponse(boolean success, PsPrinterStatus status, String msg) {

                            if (success && status != null) {
                                int presentage = status.getBattery();
                                switch (presentage) {
                                    case 0:
                                        ToastUtil.showToast(MainActivity.this, getString(R.string.printer_battery_ultralow));
                                        break;
                                    case 1:
                                        ToastUtil.showToast(MainActivity.this, getString(R.string.printer_battery_low));
                                        break;

                                }
                            }
                        }
                    });
                    Log.d(TAG, "getPrinterInfo2, getDeviceStatus meth start");

                    // The badge shows whenever an update is needed. The dialog opens on its own at
                    // most once every 7 days: compareTime checks the last prompt time, and
                    // updateFWLocalData stores the current time before the dialog appears.
                    if (mPSPrinterManager.isNeedUpdateFw(mShareDataLocal.getPrinterType())) {
                        binding.drawerList.ivUpdateImage.setVisibility(View.VISIBLE);
                        if (compareTime()) {
                            updateFWLocalData();
                            startUpdateDialog();
                        }
                    } else {
                        binding.drawerList.ivUpdateImage.setVisibility(View.GONE);
                    }
                } else {
                    // Only the exact timeout message increments the counter. Other failures leave
                    // it unchanged, but with the counter below 10 they still retry one second
                    // later.
                    if ("获取信息超时".equals(msg.trim())) {
                        connectTimeOutNumber++;
                    }
                    // At 10 timeouts the first round rediscovers printers and sets isReconnecting.
                    // If 10 more arrive before onPrinterConnect clears that flag, the app toasts,
                    // drops the WLAN link and connects again, then resets both the counter and the
                    // flag.
                    if (connectTimeOutNumber >= 10) {
                        if(!isReconnecting){
                            isReconnecting = true;
                            // 扫描
                            mPSPrinterManager.discoverWlanDevice(MainActivity.this);
                            connectTimeOutNumber = 0;
                        }else {
                            ToastUtil.showToast(MainActivity.this, getString(R.string.printer_connect_error));
                            mPSPrinterManager.disconnectWlan();
                            mPSPrinterManager.connectWlanDevice();
                            connectTimeOutNumber = 0;
                            isReconnecting = false;
                        }

                    } else {
                        // The retry is posted 1 s later on a Handler bound to the thread running
                        // this callback, so that thread must have a Looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPrinterInfo2();
                            }
                        }, 1000);
                    }
                }
            }
        });
        Log.d(TAG, "getPrinterInfo2, getDeviceInfo meth end");
    }

    /**
     * Full disconnect handling. It sets disconnected labels and the type-21 neutral size state,
     * clears the manager flags (also stopping the scan for type 1) and hides both update badges.
     * If a firmware update is running, it also ends that update.
     */
    private void onDisconnect() {
        binding.printVersion.setText(getResources().getString(R.string.printer_connection_state_off));
        if (mShareDataLocal.getPrinterType() == 1) {
            binding.mainLayout.printerState.setText(getResources().getString(R.string.printer_connection_state_off_first));

        } else if (mShareDataLocal.getPrinterType() == 2) {
            binding.mainLayout.printerState.setText(getResources().getString(R.string.printer_connection_state_off_second));
        }else if (mShareDataLocal.getPrinterType() == 21){
            binding.mainLayout.printerState.setText(getResources().getString(R.string.printer_connection_state_off_second_pro));
            resetViewByPaperSize("");
        }
        binding.mainLayout.printerStateTip.setText(new SpanUtils().append(getString(R.string.printer_connection_state_off_tip)).setAlign(Layout.Alignment.ALIGN_CENTER).create());
        binding.mainLayout.printerStateImage.setImageResource(R.mipmap.ico_disconnected);
        if (mShareDataLocal.getPrinterType() == 1) {
            PHPrinterManager.getInstance(this).isConnecting = false;
            PHPrinterManager.getInstance(this).stopScan();
        } else {
            PSPrinterManager.getInstance().isConnecting = false;
        }
        binding.drawerList.ivUpdateImage.setVisibility(View.GONE);
        binding.drawerList.updateImageRoll.setVisibility(View.GONE);
        // A firmware send that did not fail reaches its end on screen here. The progress stays up
        // until this point, and then the timer stops, the counter resets and update_finish2 is
        // shown.
        if (isUpdating) {
            // 如果在固件更新过程中连接断开停止定时器
            isUpdating = false;
            stopDeviceStatusTimerEvent();
            connectTimeOutNumber = 0;
            MyProgressUtil.hideProgress();
            Toast.makeText(MainActivity.this, R.string.update_finish2, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 4x6 highlights the 6 label and shows all three print entries. 3x3 highlights the 3 label and
     * hides stencil printing, with INVISIBLE keeping its space. Any other value, including the
     * empty string passed on disconnect, grays both labels and shows all entries. The row is made
     * visible in every case.
     */
    private void resetViewByPaperSize(String pageSize) {

        //3x3     4x6
        if ("4x6".equals(pageSize)) {
            binding.mainLayout.layoutPaperSize.setVisibility(View.VISIBLE);
            binding.mainLayout.txtPaperSize3.setBackground(drawableBtnGray);
            binding.mainLayout.txtPaperSize3.setTextColor(getResources().getColor(R.color.line_color));
            binding.mainLayout.txtPaperSize6.setBackground(drawableBtnBlue);
            binding.mainLayout.txtPaperSize6.setTextColor(getResources().getColor(R.color.black));
            binding.mainLayout.puzzlePrinting.setVisibility(View.VISIBLE);
            binding.mainLayout.documentPrinting.setVisibility(View.VISIBLE);
            binding.mainLayout.stencilPrinting.setVisibility(View.VISIBLE);
        } else if("3x3".equals(pageSize)) {
            binding.mainLayout.layoutPaperSize.setVisibility(View.VISIBLE);
            binding.mainLayout.txtPaperSize3.setBackground(drawableBtnBlue);
            binding.mainLayout.txtPaperSize3.setTextColor(getResources().getColor(R.color.black));
            binding.mainLayout.txtPaperSize6.setBackground(drawableBtnGray);
            binding.mainLayout.txtPaperSize6.setTextColor(getResources().getColor(R.color.line_color));
            binding.mainLayout.puzzlePrinting.setVisibility(View.VISIBLE);
            binding.mainLayout.documentPrinting.setVisibility(View.VISIBLE);
            binding.mainLayout.stencilPrinting.setVisibility(View.INVISIBLE);
        } else {
            binding.mainLayout.layoutPaperSize.setVisibility(View.VISIBLE);
            binding.mainLayout.txtPaperSize3.setBackground(drawableBtnGray);
            binding.mainLayout.txtPaperSize3.setTextColor(getResources().getColor(R.color.line_color));
            binding.mainLayout.txtPaperSize6.setBackground(drawableBtnGray);
            binding.mainLayout.txtPaperSize6.setTextColor(getResources().getColor(R.color.line_color));
            binding.mainLayout.puzzlePrinting.setVisibility(View.VISIBLE);
            binding.mainLayout.documentPrinting.setVisibility(View.VISIBLE);
            binding.mainLayout.stencilPrinting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化轮询组件
     */
    private void initPolling() {
        // A Handler created without arguments binds to the main Looper here, because initView runs
        // from onCreate.
        mPollingHandler = new Handler();
        mPollingRunnable = new Runnable() {
            @Override
            public void run() {
                if (isPolling) {
                    getPrinterPaperSize();
                    mPollingHandler.postDelayed(this, POLLING_INTERVAL);
                }
            }
        };
    }

    /**
     * 开始设备信息轮询
     */
    public void startPolling() {
        // removeCallbacks drops a post still queued from an earlier loop before the immediate
        // first run, so only one chain of posts exists at a time.
        if (!isPolling) {
            isPolling = true;
            mPollingHandler.removeCallbacks(mPollingRunnable);
            mPollingHandler.post(mPollingRunnable);
            Log.d(TAG, "开始设备信息轮询，间隔：" + POLLING_INTERVAL + "ms");
        }
    }

    /**
     * 轮询获取打印机纸张尺寸
     */
    private void getPrinterPaperSize() {
        // Polling fetch. On success it derives type 2 or 21 from the paper size again and
        // refreshes the connected state. On failure it shares the timeout counter with
        // getPrinterInfo2, but below 10 it calls getPrinterInfo2 at once instead of after 1 s.
        isGettingPrinterInfo = true;
        Log.d(TAG, "getPrinterPaperSize, getDeviceInfo meth start");

        mPSPrinterManager.getDeviceInfo(new PSPrinterManager.DeviceInfoRequestListener() {
            @Override
            public void onResponse(boolean success, PsPrinterInfo info, String msg) {

                if (success && info != null) {
                    if (info.getPaper_size() == null) {
                        //二代机兼容
                        FunctionConstant.currentPrinter = FunctionConstant.PrinterSecondType;
                        mShareDataLocal.setPrinterType(2);
                        binding.mainLayout.layoutPaperSize.setVisibility(View.INVISIBLE);
                    } else {
                        //二代机pro
                        FunctionConstant.currentPrinter = FunctionConstant.PrinterSecondProType;
                        mShareDataLocal.setPrinterType(21);
                        mPSPrinterManager.setPaperSize(info.getPaper_size());
                        resetViewByPaperSize(info.getPaper_size());
                    }
                    onPrinterConnect();
                } else {
                    if ("获取信息超时".equals(msg.trim())) {
                        connectTimeOutNumber++;
                    }
                    if (connectTimeOutNumber >= 10) {
                        if(!isReconnecting){
                            isReconnecting = true;
                            // 扫描
                            mPSPrinterManager.discoverWlanDevice(MainActivity.this);
                            connectTimeOutNumber = 0;
                        }else {
                            ToastUtil.showToast(MainActivity.this, getString(R.string.printer_connect_error));
                            mPSPrinterManager.disconnectWlan();
                            mPSPrinterManager.connectWlanDevice();
                            connectTimeOutNumber = 0;
                            isReconnecting = false;
                        }

                    } else {
                        getPrinterInfo2();
                    }
                }
            }
        });
        Log.d(TAG, "getPrinterInfo2, getDeviceInfo meth end");
    }


    /**
     * Single handler for every control registered in initView, switching on the view id. The print
     * entries share one guard: for type 21 the printer must be connected and report an acceptable
     * paper size, and with the drawer open a tap does nothing. Drawer entries that need a live
     * printer check either manager's isConnecting and show a toast otherwise.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            // Tapping the help overlay hides it and shows the main layout again.
            case R.id.main_help_layout:
                binding.mainLayout.mainFragmentLayout.setVisibility(View.VISIBLE);
                binding.mainLayout.mainHelpLayout.setVisibility(View.GONE);
                flag = false;
                break;
            case R.id.puzzle_printing:
                // Type 21 needs both a connection and isPaperSizeOK; types 1 and 2 go straight on
                // to the screen launch.
                if (mShareDataLocal.getPrinterType() == 21 && !mPSPrinterManager.isConnecting) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.toast6));
                    return;
                } else if (mShareDataLocal.getPrinterType() == 21 && mPSPrinterManager.isConnecting && !mPSPrinterManager.isPaperSizeOK()) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.ERROR_PRINTER_II_PAPER_NO_TRAY));
                    return;
                }

                // A tap that reaches the home view while the drawer is open is ignored.
                if(!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    // Records a usage event through SubmitMTAKVEvent with the feature name before
                    // opening the chosen screen with its classType extra.
                    SubmitMTAKVEvent("function", "name", "拼图打印");
                    Intent albumImpl = new Intent(MainActivity.this, PuzzleSelectActivity.class);
                    albumImpl.putExtra("classType", FunctionConstant.PuzzlePrint);
                    startActivity(albumImpl);
                }
                break;
            case R.id.document_printing:
                if (mShareDataLocal.getPrinterType() == 21 && !mPSPrinterManager.isConnecting) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.toast6));
                    return;
                } else if (mShareDataLocal.getPrinterType() == 21 && mPSPrinterManager.isConnecting && !mPSPrinterManager.isPaperSizeOK()) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.ERROR_PRINTER_II_PAPER_NO_TRAY));
                    return;
                }
                if(!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    SubmitMTAKVEvent("function", "name", "证件照打印");
                    Intent idPhotoImpl = new Intent(MainActivity.this, LocalAlbumActivity.class);
                    idPhotoImpl.putExtra("classType", FunctionConstant.IdcardPrint);
                    startActivity(idPhotoImpl);
                }
                break;
            case R.id.general_printing:
                if (mShareDataLocal.getPrinterType() == 21 && !mPSPrinterManager.isConnecting) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.toast6));
                    return;
                } else if (mShareDataLocal.getPrinterType() == 21 && mPSPrinterManager.isConnecting && !mPSPrinterManager.isPaperSizeOK()) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.ERROR_PRINTER_II_PAPER_NO_TRAY));
                    return;
                }
                if(!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    SubmitMTAKVEvent("function", "name", "一般打印");
                    Intent generalImpl = new Intent(MainActivity.this, LocalAlbumActivity.class);
                    generalImpl.putExtra("classType", FunctionConstant.NormalPrint);
                    startActivity(generalImpl);
                }
                break;
            case R.id.stencil_printing:
                if (mShareDataLocal.getPrinterType() == 21 && !mPSPrinterManager.isConnecting) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.toast6));
                    return;
                } else if (mShareDataLocal.getPrinterType() == 21 && mPSPrinterManager.isConnecting && !mPSPrinterManager.isPaperSizeOK()) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.ERROR_PRINTER_II_PAPER_NO_TRAY));
                    return;
                }

                if(!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    SubmitMTAKVEvent("function", "name", "模板打印");
                    Intent albumImpl = new Intent(MainActivity.this, LocalAlbumActivity.class);
                    albumImpl.putExtra("classType", FunctionConstant.TemplatePrint);
                    startActivity(albumImpl);
                }
                break;
            case R.id.top_setting:
                binding.drawerLayout.openDrawer(Gravity.LEFT);
                break;

            case R.id.switch_printer_type_layout:
                // Started for request code 0. A RESULT_OK return makes onActivityResult call
                // onDisconnect, which resets labels and flags for the newly stored type.
                Intent intent = new Intent(MainActivity.this, PrinterTypeActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.switch_printer_layout:
                Intent switchPrinter = new Intent(MainActivity.this, PrinterWifiJumpActivity.class);
                startActivity(switchPrinter);
                break;

            case R.id.wifi_setting_layout:
                // Wi-Fi settings need a connection on either manager. Type 1 and the other types
                // open different screens, each given the current SSID.
                if (!mPhPrinterManager.isConnecting && !mPSPrinterManager.isConnecting) {
                    Toast.makeText(MainActivity.this, R.string.toast6, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mShareDataLocal.getPrinterType() == 1) {
                    Intent setting = new Intent(MainActivity.this, WifiSettingsActivity.class);
                    setting.putExtra(MainActivity.ssidKey, mSSID);
                    startActivity(setting);
                } else {
                    Intent setting2 = new Intent(MainActivity.this, WifiSettings2Activity.class);
                    setting2.putExtra(MainActivity.ssidKey, mSSID);
                    startActivity(setting2);
                }

                break;

            case R.id.router_setting_layout:
                // Only type 1 checks the connection before opening route settings; the other
                // screen opens without a check, with the same SSID and password extras.
                if (mShareDataLocal.getPrinterType() == 1) {
                    if (!mPhPrinterManager.isConnecting) {
                        Toast.makeText(MainActivity.this, R.string.toast6, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent routeSettings = new Intent(MainActivity.this, RouteSettingsActivity.class);
                    routeSettings.putExtra("SSID", mSSID);
                    routeSettings.putExtra("PWD", mPWD);
                    startActivity(routeSettings);
                } else {
                    Intent routeSettings2 = new Intent(MainActivity.this, RouteSettings2Activity.class);
                    routeSettings2.putExtra("SSID", mSSID);
                    routeSettings2.putExtra("PWD", mPWD);
                    startActivity(routeSettings2);
                }
                break;

            case R.id.auto_power_off_layout:
                if (!mPhPrinterManager.isConnecting && !mPSPrinterManager.isConnecting) {
                    Toast.makeText(MainActivity.this, R.string.toast6, Toast.LENGTH_SHORT).show();
                } else {
                    if (mShareDataLocal.getPrinterType() == 1){
                        Intent autoPowerOff = new Intent(MainActivity.this, AutoPoweroffSetting.class);
                        startActivity(autoPowerOff);
                    }else {
                        Intent autoPowerOff = new Intent(MainActivity.this, AutoPoweroffSetting2.class);
                        startActivity(autoPowerOff);
                    }
                }
                break;

            case R.id.mobile_device_layout:
                // Opens the system NFC settings where the feature exists; the else-if repeats the
                // test, so devices without NFC get toast22.
                PackageManager packageManager = getPackageManager();
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                    Intent nfcIntent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    startActivity(nfcIntent);
                } else if (!packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.toast22));
                }
                break;

            case R.id.clean_mode_layout:
                if (!mPhPrinterManager.isConnecting && !mPSPrinterManager.isConnecting) {
                    Toast.makeText(MainActivity.this, R.string.toast6, Toast.LENGTH_SHORT).show();
                } else {
                    Intent cleanMode = new Intent(MainActivity.this, CleanModeActivity.class);
                    startActivity(cleanMode);
                }

                break;

            case R.id.add_date_setting_layout:
                Intent addDate = new Intent(MainActivity.this, AddDateActivity.class);
                startActivity(addDate);

                break;

            case R.id.clear_cache:
                cleanCacheDialog();
                break;
            case R.id.ribbon_reminding_layout:
                if (!mPhPrinterManager.isConnecting && !mPSPrinterManager.isConnecting) {
                    Toast.makeText(MainActivity.this, R.string.toast6, Toast.LENGTH_SHORT).show();
                } else {
                    Intent ribbonReminding = new Intent(MainActivity.this, ColorBandRemindActivity.class);
                    startActivity(ribbonReminding);
                }

                break;

            // Quick print uses the same type-21 connection, paper size and drawer guards as the
            // other print entries.
            case R.id.rapid_printing:
                if (mShareDataLocal.getPrinterType() == 21 && !mPSPrinterManager.isConnecting) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.toast6));
                    return;
                } else if (mShareDataLocal.getPrinterType() == 21 && mPSPrinterManager.isConnecting && !mPSPrinterManager.isPaperSizeOK()) {
                    ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.ERROR_PRINTER_II_PAPER_NO_TRAY));
                    return;
                }
                if(!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    SubmitMTAKVEvent("function", "name", "快速打印");
                    Intent fastPrint = new Intent(MainActivity.this, LocalAlbumActivity.class);
                    fastPrint.putExtra("classType", FunctionConstant.QuickPrint);
                    startActivity(fastPrint);
                }
                break;
            case R.id.update_layout:
                // For type 1, with a connection and a known firmware version, a lower-cased
                // version that starts with fwversion opens the update dialog and anything else
                // shows toast79; with no version yet nothing happens. Other types rely on
                // isNeedUpdateFw for the stored type.
                if (mShareDataLocal.getPrinterType() == 1) {
                    if (!PHPrinterManager.getInstance(MainActivity.this).isConnecting) {
                        Toast.makeText(MainActivity.this, R.string.toast78, Toast.LENGTH_SHORT).show();
                    } else {
                        if (mPrintInfo != null && mPrintInfo.sirmwareVersion != null) {
                            if (mPrintInfo != null && mPrintInfo.sirmwareVersion.toLowerCase().startsWith(fwversion)) {
                                Log.i(TAG, "confirmPaperDialog");
                                startUpdateDialog();
                            } else {
                                ToastUtil.showToast(MainActivity.this, getString(R.string.toast79));
                            }
                        }
                    }
                } else {
                    if (!PSPrinterManager.getInstance().isConnecting) {
                        Toast.makeText(MainActivity.this, R.string.toast78, Toast.LENGTH_SHORT).show();
                    } else {
                        if (mPSPrinterManager.isNeedUpdateFw(mShareDataLocal.getPrinterType())) {
                            binding.drawerList.ivUpdateImage.setVisibility(View.VISIBLE);
                            startUpdateDialog();
                        } else {
                            ToastUtil.showToast(MainActivity.this, getString(R.string.toast79));
                        }
                    }
                }
                break;
            case R.id.update_layout_roll:
                // Rollback is offered only for stored type 2 with a connected printer; other types
                // ignore the tap.
                if (mShareDataLocal.getPrinterType() == 2) {
                    if (!PSPrinterManager.getInstance().isConnecting) {
                        Toast.makeText(MainActivity.this, R.string.toast78, Toast.LENGTH_SHORT).show();
                    } else {
                        binding.drawerList.updateImageRoll.setVisibility(View.VISIBLE);
                        startFwRollDialog();
                    }
                }
                break;
            case R.id.help_layout:
                Intent help = new Intent(MainActivity.this, WebviewActivity.class);
                help.putExtra("title", getString(R.string.help));
                // Help pages come from app assets chosen by app language: simplified and
                // traditional Chinese each have their own file, and every other language gets the
                // English one.
                String language = AppLanguageUtils.getAppLanguage(getApplicationContext());
                if (AppLanguageUtils.Language_SimplifiedChinese.equals(language)) {
                    help.putExtra("url", "file:///android_asset/INFO_PRINGO/info_cn.html");
                } else if (AppLanguageUtils.Language_TraditionalChinese.equals(language)) {
                    help.putExtra("url", "file:///android_asset/INFO_PRINGO/info_tw.html");
                } else {
                    help.putExtra("url", "file:///android_asset/INFO_PRINGO/info_en.html");
                }
                startActivity(help);
                break;

            case R.id.textview_service:
                Intent service = new Intent(MainActivity.this, WebviewActivity.class);
                service.putExtra("title", getString(R.string.service));
                String language2 = AppLanguageUtils.getAppLanguage(getApplicationContext());
                if (AppLanguageUtils.Language_SimplifiedChinese.equals(language2)) {
                    service.putExtra("url", "file:///android_asset/INFO_PRINGO/service_cn.html");
                } else if (AppLanguageUtils.Language_TraditionalChinese.equals(language2)) {
                    service.putExtra("url", "file:///android_asset/INFO_PRINGO/service_tw.html");
                } else {
                    service.putExtra("url", "file:///android_asset/INFO_PRINGO/service_en.html");
                }
                startActivity(service);
                break;


            case R.id.top_help:

                // The top help button toggles between the main layout and the help layout; flag
                // tracks which one is showing.
                if (flag) {
                    binding.mainLayout.mainFragmentLayout.setVisibility(View.VISIBLE);
                    binding.mainLayout.mainHelpLayout.setVisibility(View.GONE);
                    flag = false;
                } else {
                    flag = true;
                    binding.mainLayout.mainFragmentLayout.setVisibility(View.GONE);
                    binding.mainLayout.mainHelpLayout.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.textview_service_privacy:
                Intent privacy2 = new Intent(MainActivity.this, WebviewActivity.class);
                privacy2.putExtra("title", getString(R.string.privacy));
                privacy2.putExtra("url", "file:///android_asset/INFO_PRINGO/privacy.html");
                startActivity(privacy2);
                break;
            case R.id.textview_service_privacy_abstract:
                Intent privacy3 = new Intent(MainActivity.this, WebviewActivity.class);
                privacy3.putExtra("title", getString(R.string.service_privacy_abstract));
                privacy3.putExtra("url", "file:///android_asset/INFO_PRINGO/privacy_abstract.html");
                startActivity(privacy3);
                break;

            case R.id.textview_appendix1:
                Intent appendix = new Intent(MainActivity.this, WebviewActivity.class);
                appendix.putExtra("title", getString(R.string.appendix1));
                appendix.putExtra("url", "file:///android_asset/INFO_PRINGO/appendix1.html");
                startActivity(appendix);
                break;

            case R.id.textview_appendix3:
                Intent appendix3 = new Intent(MainActivity.this, WebviewActivity.class);
                appendix3.putExtra("title", getString(R.string.appendix3));
                appendix3.putExtra("url", "file:///android_asset/INFO_PRINGO/appendix3.html");
                startActivity(appendix3);
                break;
            case R.id.textview_privacy:
                Intent privacy = new Intent(MainActivity.this, WebviewActivity.class);
                privacy.putExtra("title", getString(R.string.privacy));
                privacy.putExtra("url", "file:///android_asset/INFO_PRINGO/privacy.html");
                startActivity(privacy);
                break;
        }
    }

    /**
     * Turns the service and privacy sentence into two links. The span from the start through the
     * first 》 opens the service page in the app language, and the span from the last 《 to the end
     * opens the privacy page. The text must contain 《, because a start index of -1 is rejected by
     * setSpan.
     */
    private void initSpannableString() {
        String mText = getResources().getString(R.string.service_privacy);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(mText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent service = new Intent(MainActivity.this, WebviewActivity.class);
                service.putExtra("title", getString(R.string.service));
                String language2 = AppLanguageUtils.getAppLanguage(getApplicationContext());
                if (AppLanguageUtils.Language_SimplifiedChinese.equals(language2)) {
                    service.putExtra("url", "file:///android_asset/INFO_PRINGO/service_cn.html");
                } else if (AppLanguageUtils.Language_TraditionalChinese.equals(language2)) {
                    service.putExtra("url", "file:///android_asset/INFO_PRINGO/service_tw.html");
                } else {
                    service.putExtra("url", "file:///android_asset/INFO_PRINGO/service_en.html");
                }
                startActivity(service);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.word_gray_2));// 设置颜色
                ds.setUnderlineText(true);// 设置下划线
            }
        };
        ssb.setSpan(clickableSpan, 0, mText.indexOf("》") + 1, 0);  //setSpan第二个参数是开始位置,第三个是结束位置
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent privacy = new Intent(MainActivity.this, WebviewActivity.class);
                privacy.putExtra("title", getString(R.string.privacy));
                privacy.putExtra("url", "file:///android_asset/INFO_PRINGO/privacy.html");
                startActivity(privacy);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.word_gray_2));// 设置颜色
                ds.setUnderlineText(true);// 设置下划线
            }
        };
        ssb.setSpan(clickableSpan2, mText.lastIndexOf("《"), mText.length(), 0);  //setSpan第二个参数是开始位置,第三个是结束位置
        // LinkMovementMethod makes the ClickableSpans receive taps; without it the text would only
        // be drawn.
        binding.drawerList.textviewServicePrivacy.setMovementMethod(LinkMovementMethod.getInstance());//动态设置可点击文本
        binding.drawerList.textviewServicePrivacy.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * 清除缓存
     */
    private void cleanCacheDialog() {

        // Confirm clears all caches, re-initialises LocalImageHelper and shows the new total. Any
        // exception during that work only prints its stack trace.
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        Button dialog_comfirm = view.findViewById(R.id.dialog_comfirm);
        Button dialog_cancle = view.findViewById(R.id.dialog_cancle);
        Button dialog_print_comfirm = view.findViewById(R.id.dialog_print_comfirm);

        dialog_cancle.setVisibility(View.VISIBLE);
        dialog_cancle.setText(R.string.toast5);
        dialog_comfirm.setVisibility(View.VISIBLE);
        dialog_comfirm.setText(R.string.toast4);
        dialog_print_comfirm.setVisibility(View.GONE);


        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog_title.setText(R.string.toast7);

        if (!isFinishing() && !isDestroyed())
            dialog.show();

        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    DataCleanManager.clearAllCache(getApplicationContext());
                    LocalImageHelper.init(getApplicationContext());
                    binding.drawerList.cach.setText(DataCleanManager.getTotalCacheSize(MainActivity.this.getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Every screen launched from here, including the web pages, first stops the type-1 manager's
     * pending command and settings command; other types launch directly.
     */
    @Override
    public void startActivity(Intent intent) {
        if (mShareDataLocal.getPrinterType() == 1) {
            mPhPrinterManager.stopCommand();
            mPhPrinterManager.stopPrintSettingCommand();
        }
        super.startActivity(intent);
    }


    /**
     * While help is shown, any key press hides it; otherwise only the back key counts, through
     * exitBy2Click. It returns false for every key and does not call super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (flag) {
                binding.mainLayout.mainFragmentLayout.setVisibility(View.VISIBLE);
                binding.mainLayout.mainHelpLayout.setVisibility(View.GONE);
                flag = false;
            } else {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    exitBy2Click();
                }
            }
        }

        return false;
    }

    /**
     * The first back press shows a toast and sets isExit, which a one-off Timer clears 2,000 ms
     * later on its own thread. A second press inside that window finishes this activity and calls
     * MyApplication.exit.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(MainActivity.this, R.string.toast32, Toast.LENGTH_SHORT).show();
            new Timer().schedule(new TimerTask() {
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            this.finish();
            MyApplication.getInstance().exit();
        }
    }

    /**
     * Tags scanned while the activity is in front arrive here through the pending intent set up in
     * onResume. Wi-Fi is switched on, and a tag that Nfc recognises is handed to showSSIDData.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        Log.d(TAG, "on onNewIntent");
        super.onNewIntent(intent);
        PrintWifiManager.getInstance(MainActivity.this).openWifi();
        Nfc nfc = Nfc.getNfcInstance(intent);
        if (nfc != null) {
            showSSIDData(nfc);
        }
    }

    /**
     * Recreated for each tag in showSSIDData and bound to the thread that creates it, which is the
     * main thread when called from onNewIntent.
     */
    private Handler nfcActivityHandler;

    /**
     * The Nfc reader reports through a Handler message; the message's Bundle is passed to
     * conncetPrinterAfterNFCOpened on this Handler's thread.
     */
    private void showSSIDData(Nfc nfc) {

        nfcActivityHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                Bundle b = msg.getData();
                conncetPrinterAfterNFCOpened(b);

            }
        };

        nfc.readNFC(nfcActivityHandler);

    }

    /**
     * Parses the NFC message stored under the Bundle key NFC data, splits the SSID payload into
     * name and password, and joins the printer's Wi-Fi unless the phone is already on it. A
     * missing message returns at once, and any exception is only printed.
     */
    private void conncetPrinterAfterNFCOpened(Bundle b) {

        try {
            byte[] buf;
            String ssid;
            String password;

            NdefMessage mmsg = (NdefMessage) b.getParcelable("NFC data");
            Log.v("MainActivity", "done1");
            if (mmsg == null) {
                Log.v("MainActivity", "done1");
                return;
            }
            ssid = DataParser.getSSID(mmsg);
            Log.v("MainActivity", "done2");
            // Without an SSID record, both values become the literal text null and the connect is
            // still attempted.
            if (ssid == null) {
                ssid = "null";
                password = "null";
            } else {
                // The first byte gives the SSID length, and the rest holds the SSID followed by
                // the password. If that byte reads as 5 and the rest is HelloPass1, then 5 < 10
                // gives SSID Hello and password Pass1. A length equal to or above the rest keeps
                // all of it as SSID with an empty password.
                buf = new byte[1];
                System.arraycopy(ssid.getBytes(), 0, buf, 0, 1);
                int lengthdata = ByteUtility.byte2Int(buf);
                ssid = ssid.substring(1);
                Log.v("MainActivity", "done3");
                // 首字节为SSID长度，其后依次为SSID和密码
                if (lengthdata < ssid.length()) {
                    Log.v("MainActivity", "done4");
                    password = ssid.substring(lengthdata);
                    ssid = ssid.substring(0, lengthdata);
                } else {
                    Log.v("MainActivity", "done5");
                    password = "";
                }
            }
            printssid = ssid;
            printpassword = password;
            Toast.makeText(MainActivity.this, getResources().getString(R.string.toast66) + printssid, Toast.LENGTH_LONG).show();
            Log.v("MainActivity", "done6 " + printssid);

            // The printer field takes DataParser's printer record, or the text null when the tag
            // has none.
            printer = DataParser.getPrinter(mmsg);
            if (printer == null) {
                printer = "null";
            }
            Log.v("MainActivity", "done7");
            // 连接到AP热点
            PrintWifiManager printWifiManager = PrintWifiManager.getInstance(getApplicationContext());
            printWifiManager.getActiveWifiDevice();
            // The reported SSID carries surrounding double quotes, so the parsed name is wrapped
            // the same way before comparing; a match means no connect is needed.
            if (printWifiManager.getConnectWifi().getSSID().equals("\"" + printssid + "\"")) {
                return;
            }

            isConnectFromNfc = true;
            Toast.makeText(MainActivity.this, getResources().getString(R.string.toast66) + printssid, Toast.LENGTH_LONG).show();

            // Any nonzero result from connectPrinterWifi shows the generic connect failure toast.
            int resultCode = printWifiManager.connectPrinterWifi(printssid, printpassword);

            if (resultCode != 0) {

                Log.d(TAG, "connectPrinterWifi end");
                Toast.makeText(MainActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Last SSID, password and printer value parsed from a tag by either NFC path.
     */
    private String printpassword;
    private String printssid;
    private String printer;

    /**
     * Parses the launch intent's NDEF extras, using the first record of the first message as the
     * payload. The payload is split by its leading length byte as in conncetPrinterAfterNFCOpened,
     * but the text null is used as the password when none follows. Missing extras or records throw
     * and end in the catch, which shows the failure toast.
     */
    private void readNFC(Intent intent) {
        try {
            byte[] buf;
            String ssid = null;
            String password = null;

            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(
                    NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage mmsg = (NdefMessage) rawMsgs[0];
            NdefRecord mRecord = mmsg.getRecords()[0];
            if (mRecord != null) {
                String payload = new String(mRecord.getPayload(), "UTF-8");
                ssid = payload;
                Log.e(TAG, "payload length " + payload.length());
                // Reads the second record of a second message for logging only; a failure is
                // caught here and does not stop parsing.
                try {
                    NdefMessage mmsg0 = (NdefMessage) rawMsgs[1];
                    NdefRecord mRecord0 = mmsg0.getRecords()[1];
                    String ssid0 = new String(mRecord0.getPayload(), "UTF-8");
                    Log.e(TAG, ssid0);

                } catch (Exception e) {
                    Log.e(TAG, "-------");
                }
                Log.v(TAG, "done2");

                buf = new byte[1];
                System.arraycopy(ssid.getBytes(), 0, buf, 0, 1);
                int lengthdata = ByteUtility.byte2Int(buf);
                ssid = ssid.substring(1);
                Log.e(TAG, "done3");
                // 首字节为SSID长度，其后依次为SSID和密码
                if (lengthdata < ssid.length()) {
                    Log.e(TAG, "done4");
                    password = ssid.substring(lengthdata);
                    ssid = ssid.substring(0, lengthdata);
                } else {
                    Log.e(TAG, "done5");
                    password = "null";
                }
                printssid = ssid;
                printpassword = password;
                Log.e(TAG, "readNFC done6 " + printssid);

                // printer holds the whole raw payload here, length byte included.
                printer = payload;


                // 连接到AP热点
                PrintWifiManager printWifiManager = PrintWifiManager.getInstance(getApplicationContext());
                printWifiManager.getActiveWifiDevice();
                Log.e(TAG, "done8 " + printssid);
                // Same quoted-SSID comparison as the other NFC path; being on the printer's
                // network already ends the method without a connect.
                if (printWifiManager.getConnectWifi().getSSID().equals("\"" + printssid + "\"")) {
                    Log.e(TAG, "done9");
                    return;
                }

                Toast.makeText(MainActivity.this, getResources().getString(R.string.toast66) + printssid, Toast.LENGTH_LONG).show();

                Log.e(TAG, "done10");
                isConnectFromNfc = true;

                int resultCode = printWifiManager.connectPrinterWifi(printssid, printpassword);

                // Result 4 has its own toast and is logged as a repeat connect; any other nonzero
                // value gets the generic failure toast, and 0 only writes a log line.
                if (resultCode == 4) {
                    Log.e(TAG, "connectPrinterWifi end CONN_RETURN_REPEAT");
                    Toast.makeText(MainActivity.this, R.string.toast242, Toast.LENGTH_SHORT).show();
                } else if (resultCode != 0) {
                    Log.e(TAG, "connectPrinterWifi end resultCode");
                    Toast.makeText(MainActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
                } else {

                    Log.e(TAG, "done11");
                }

            }
        } catch (UnsupportedEncodingException wk) {

            Log.e(TAG, "UnsupportedEncodingException");
            wk.printStackTrace();
            Toast.makeText(MainActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(MainActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
        }
    }


    private void registerReceiver() {
    }

    /**
     * Reacts to ACTION_CLOSE_SYSTEM_DIALOGS according to its reason extra. homekey drops a
     * connected type 2/21 WLAN link, then finishes and exits the app; recentapps finishes and
     * exits without that disconnect.
     */
    class HomeWatcherReceiver extends BroadcastReceiver {
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "intentAction =" + action);
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                Log.i(TAG, "reason =" + reason);
                if (TextUtils.equals(SYSTEM_DIALOG_REASON_HOME_KEY, reason)) {
                    //表示按了home键,程序到了后台
                    Log.i(TAG, " 短按home键 app exit ");
                    if (PSPrinterManager.getInstance().isConnecting) {
                        PSPrinterManager.getInstance().disconnectWlan();
                    }
                    MainActivity.this.finish();
                    MyApplication.getInstance().exit();
                }
                if (TextUtils.equals(SYSTEM_DIALOG_REASON_RECENT_APPS, reason)) {
                    //ACTION_CLOSE_SYSTEM_DIALOGS//表示长按home键,显示最近使用的程序列表
                    Log.i(TAG, "长按home键 app exit ");
                    MainActivity.this.finish();
                    MyApplication.getInstance().exit();
                }
            }
        }
    }


    /**
     * 设置打印机相关属性
     */
    class SettingListener implements ICommand.ISetting {

        /**
         * Receives the type-1 printer's SSID, password and auto power-off timer as the last step
         * of the info chain. The settings command is then stopped, and in AP connection mode the
         * credentials are saved through PrintWifiManager.savePrinter.
         */
        @Override
        public void getSettingInfo(String ssid, String pwd, int autoOff) {

            Log.d(TAG, "getSettingInfo: ssid is " + ssid + ", autoPowerOffTimer is " + autoOff);
            mPhPrinterManager.autoPowerOffTimer = autoOff;
            mSSID = ssid;
            mPWD = pwd;
            mPhPrinterManager.stopPrintSettingCommand();
            if (PHPrinterManager.getInstance(MainActivity.this).mConnType == IMdns.Type.AP) {
                PrintWifiManager.getInstance(MainActivity.this).savePrinter(ssid, pwd);
            }
            Log.d(TAG, "Printer connect end " + System.currentTimeMillis());

        }

        @Override
        public void setWifiModeDone(String s, String s1) {

        }

        @Override
        public void onCheckSdCardPlugged(Job job, String s) {

        }

        @Override
        public void showUpdateFirmwareProgress(int i) {

        }

        /**
         * Type-1 firmware send finished: the update badge hides, the finish toast shows and the
         * progress closes.
         */
        @Override
        public void updateFirmwareSentDone() {
            binding.drawerList.ivUpdateImage.setVisibility(View.GONE);
            Toast.makeText(MainActivity.this, R.string.update_finish, Toast.LENGTH_SHORT).show();
            MyProgressUtil.hideProgress();
        }

        @Override
        public void onShowWaitingDialog(boolean isShow) {

        }

        @Override
        public void setSecurityInfoDone(String s, String s1) {

        }

        @Override
        public void setAutoPowerOffDone() {

        }

        /**
         * Any settings error closes a progress dialog that may still be open, for example during a
         * type-1 firmware send.
         */
        @Override
        public void onErrorResponse(ICommand.Error error, String s) {
            Log.e(TAG, "onErrorResponse : " + s);
            MyProgressUtil.hideProgress();
        }
    }


    /**
     * 获取打印机属性
     */
    private class PrintCommandCallback implements ICommand.IAlbum {

        @Override
        public void onGetPrinterStatusFinished(ICommand.JobStatus jobStatus, int i, String s) {

        }

        /**
         * Only the exact ERROR_PRINTER_CONNECT text counts as a lost link: the manager is marked
         * disconnected, its command is stopped and onDisconnect runs. Other errors are only
         * logged.
         */
        @Override
        public void onErrorResponse(ICommand.Error error, String s) {

            Log.i(TAG, "onErrorResponse: type" + error + ", s" + s);
            if (getString(R.string.ERROR_PRINTER_CONNECT).equals(s)) {
                PHPrinterManager.getInstance(MainActivity.this).isConnecting = false;
                PHPrinterManager.getInstance(MainActivity.this).stopCommand();
                onDisconnect();
            }
        }

        @Override
        public void onGetUnCleanNumber(int i) {

        }

        /**
         * Each answer triggers the next request: FirmwareVersion, then SerialNumber, then
         * ProductName. After the last one the version text is shown, the update check runs, the
         * chain stops and the settings request goes to mSettingListener. Results for other info
         * types are ignored.
         */
        @Override
        public void onGetInfoResult(BasicCommand.InfoType type, String result) {

            Log.d(TAG, "onGetInfoResult:" + type);
            Log.d(TAG, "result:" + result + " " + System.currentTimeMillis());

            switch (type) {
                case FirmwareVersion:
                    mPrintInfo.sirmwareVersion = result;
                    mPhPrinterManager.getPrinterInfo(BasicCommand.InfoType.SerialNumber);
                    break;
                case SerialNumber:
                    mPrintInfo.serialNumber = result;
                    mPhPrinterManager.getPrinterInfo(BasicCommand.InfoType.ProductName);
                    ShareDataLocal.getInstance(MainActivity.this).setSerialNumber(result);
                    break;
                case ProductName:
                    mPrintInfo.productName = result;

                    binding.printVersion.setText(mPrintInfo.productName + "\n" + mPrintInfo.serialNumber + "\n" + mPrintInfo.sirmwareVersion);

                    // Uses the same prefix test as the update button: a version starting with
                    // fwversion shows the badge, and the dialog opens on its own only if at least
                    // 7 days have passed since the last prompt.
                    if (mPrintInfo.sirmwareVersion.toLowerCase().startsWith(fwversion)) {
                        binding.drawerList.ivUpdateImage.setVisibility(View.VISIBLE);
                        if (compareTime()) {
                            updateFWLocalData();
                            startUpdateDialog();
                        }
                    } else {
                        binding.drawerList.ivUpdateImage.setVisibility(View.GONE);
                    }
                    serialNumber = mPrintInfo.serialNumber;
                    isGettingPrinterInfo = false;
                    mPhPrinterManager.stopCommand();
                    mPhPrinterManager.getPrinterSetting(mSettingListener);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSendPhotoFinished(int i, ICommand.Error error) {

        }

        @Override
        public void onCheckSdCardPlugged(Job job, String s) {

        }

        @Override
        public void onShowWaitingDialog(boolean isShow) {

        }

        @Override
        public void onEjectPaperJamDone() {

        }

        @Override
        public void onCleanDone() {

        }

        @Override
        public void onRecoveryFinished(Job job) {

        }

        @Override
        public void onGetAlbumIdListFinished(ArrayList<Job> array) {

        }

        @Override
        public void onGetThumbnailIdListFinished(ArrayList<Job> array) {

        }

        @Override
        public void onGetThumbnailFinished(Job job, boolean success) {

        }

        @Override
        public void onGetOriginalImageFinished(Job job) {

        }

        @Override
        public void onGetAlbumInfoFinished(Job job) {

        }

        @Override
        public void onFetchImageRatio(float fRatio) {

        }
    }


    /**
     * Type-1 update. A new SettingListener receives the progress and finish callbacks, and the
     * printer version has its dots removed and is cut to four characters before being passed on:
     * 1.00.23 becomes 10023, then 1002. Both version strings must have at least four characters.
     * The busy flag and progress are set on the UI thread.
     */
    private void updateFirmware() {
        mPhPrinterManager.setCommandListener(new SettingListener());
        String currentVersion = mPhPrinterManager.getFirmwareInAppVersion(MainActivity.this);
        String before = currentVersion.substring(0, 4);
        String last = mPrintInfo.sirmwareVersion.replace(".", "");
        String last2 = last.substring(0, 4);
        mPhPrinterManager.updateFirmware(last2);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isUpdating = true;
                MyProgressUtil.showProgress(MainActivity.this, MainActivity.this.getString(R.string.updating));
            }
        });
    }

    /**
     * 升级前确定打印纸的版本是否全面兼容。
     */
    private void confirmPaperDialog() {
        // Asks whether the paper is compatible before updating. Confirm goes on to
        // startUpdateDialog and cancel shows toast77; both close the dialog.
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        layoutParams.height = -2;
        dialog_title.setLayoutParams(layoutParams);
        dialog_title.setGravity(Gravity.LEFT);
        Button dialog_comfirm = view.findViewById(R.id.dialog_comfirm);
        dialog_comfirm.setText(R.string.toast4);
        Button dialog_cancle = view.findViewById(R.id.dialog_cancle);
        dialog_cancle.setText(R.string.toast5);
        View line = view.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);

        dialog_title.setText(R.string.cofirm_paper_verson);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        if (!isFinishing() && !isDestroyed())
            dialog.show();

        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startUpdateDialog();
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainActivity.this, R.string.toast77, Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.dismiss();
            }
        });
    }

    /**
     * 固件回退 - 确认回退对话框
     */
    private void startFwRollDialog() {
        // Confirmation dialog for a firmware rollback: confirm runs updateFirmwareRoll, and cancel
        // only closes the dialog.
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        layoutParams.height = -2;
        dialog_title.setLayoutParams(layoutParams);
        dialog_title.setGravity(Gravity.LEFT);
        Button dialog_comfirm = view.findViewById(R.id.dialog_comfirm);
        Button dialog_cancle = view.findViewById(R.id.dialog_cancle);
        dialog_comfirm.setText(R.string.toast4);
        dialog_cancle.setText(R.string.toast5);
        View line = view.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);

        dialog_title.setText(R.string.update_warn_text_roll);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        if (!isFinishing() && !isDestroyed())
            dialog.show();

        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateFirmwareRoll();
                    }
                });
                dialog.dismiss();
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Handler that runs the firmware copy and send one message later; each update method replaces
     * it with a new one.
     */
    private Handler updateHandler = null;

    // 固件回退更新
    private void updateFirmwareRoll() {
        // Rollback send through PSPrinterManager. The progress shows first, then a handler message
        // copies the rollback file named by fwNameRoll into storage, checks that it exists and
        // sends it. Failure paths hide the progress and show an error toast; a send that does not
        // fail is wound down by onDisconnect, reached from the status timer's timeout handling or
        // a disconnect event.
        isUpdating = true;
        MyProgressUtil.showProgress(this, getString(R.string.update_firmware_progress_roll));

        updateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                //从Raw还原升级文件到内部存储空间。
                PSPrinterManager.fileCopy(MainActivity.this, PSPrinterManager.fwNameRoll);
                //获取更新文件所在路径。
                String fwfilepath = mPSPrinterManager.getFwFilePath(MainActivity.this, PSPrinterManager.fwNameRoll);
                File file = new File(fwfilepath);
                if (file.exists()) {
                    mPSPrinterManager.updateFw(fwfilepath, new SendFileListener() {
                        @Override
                        public void onCreated(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                            Log.d(TAG, "sendFileListener onCreated = " + jsonObject);
                            // A null response shows the error, and so does a successful call whose
                            // JSON has an error key; only a success without that key keeps the
                            // progress up.
                            if (jsonObject == null) {
                                MyProgressUtil.hideProgress();
                                Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_ROLL, Toast.LENGTH_SHORT).show();
                            }
                            if (isSuccess) {
                                if (jsonObject.has("error")) {
                                    MyProgressUtil.hideProgress();
                                    Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_ROLL, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                MyProgressUtil.hideProgress();
                                Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_ROLL, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onProgressChange(boolean isSuccess, int progress, GallanorError error) {
                            Log.d(TAG, "文件传输中isSuccess = " + isSuccess + " progress = " + progress);
                        }

                        @Override
                        public void onFinished(boolean isSuccess, GallanorError error) {
                            Log.d(TAG, "文件传输结束 isSuccess = " + isSuccess);
                            // Status polling starts after the transfer whether or not it
                            // succeeded.
                            startDeviceStatusTimerEvent();
                        }
                    });
                } else {
                    MyProgressUtil.hideProgress();
                    Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_ROLL, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Posting one empty message lets the progress dialog appear before the file copy runs in a
        // later pass of the main loop.
        updateHandler.sendEmptyMessage(0);
    }


    /**
     * Warning dialog before a firmware update. On confirm, the stored type picks the method: type
     * 1 checks the version prefix again before updateFirmware, type 2 runs updateFirmware2, and
     * any other type runs updateFirmware3.
     */
    private void startUpdateDialog() {
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.activity_dialog_edit_layout, null);


        TextView dialog_title = view.findViewById(R.id.dialog_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog_title.getLayoutParams();
        layoutParams.height = -2;
        dialog_title.setLayoutParams(layoutParams);
        dialog_title.setGravity(Gravity.LEFT);
        Button dialog_comfirm = view.findViewById(R.id.dialog_comfirm);
        Button dialog_cancle = view.findViewById(R.id.dialog_cancle);
        dialog_comfirm.setText(R.string.toast4);
        dialog_cancle.setText(R.string.toast5);
        View line = view.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);

        dialog_title.setText(R.string.update_warn_text);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }

        dialog_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mShareDataLocal.getPrinterType() == 1) {
                            // For type 1, nothing happens when no firmware version is known yet.
                            if (mPrintInfo.sirmwareVersion != null) {
                                if (mPrintInfo.sirmwareVersion.toLowerCase().startsWith(fwversion)) {
                                    updateFirmware();
                                } else {
                                    Toast.makeText(MainActivity.this, R.string.toast79, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (mShareDataLocal.getPrinterType() == 2) {
                            updateFirmware2();
                        } else {
                            updateFirmware3();
                        }
                    }
                });
                dialog.dismiss();
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Stores the current time under the key day in the updateFW preferences, as the time of the
     * last automatic prompt.
     */
    private void updateFWLocalData() {
        SharedPreferences preferences = getSharedPreferences("updateFW", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("day", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Counts whole days since the stored prompt time, rounded down. 7 days 23 hours gives 7 and
     * returns true; 6 days 23 hours gives 6 and returns false; no stored time (0) returns true.
     */
    private boolean compareTime() {
        SharedPreferences preferences = getSharedPreferences("updateFW", MODE_PRIVATE);
        Long savedTime = preferences.getLong("day", 0);
        if (savedTime == 0) {
            return true;
        }
        Long totalTime = System.currentTimeMillis() - savedTime;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms per day fits in an int, and dividing the long
        // difference by it drops any partial day.
        Long savedDays = totalTime / (24 * 60 * 60 * 1000);

        return savedDays >= 7;
    }

    /**
     * 二代机升级
     */
    private void updateFirmware2() {
        // Type 2 update: the same flow as the rollback send, but with PSPrinterManager.fwName and
        // the update error text.
        isUpdating = true;
        MyProgressUtil.showProgress(this, getString(R.string.update_firmware_progress2));

        updateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                //从Raw还原升级文件到内部存储空间。
                PSPrinterManager.fileCopy(MainActivity.this, PSPrinterManager.fwName);
                //获取更新文件所在路径。
                String fwfilepath = mPSPrinterManager.getFwFilePath(MainActivity.this, PSPrinterManager.fwName);
                File file = new File(fwfilepath);
                if (file.exists()) {
                    mPSPrinterManager.updateFw(fwfilepath, new SendFileListener() {
                        @Override
                        public void onCreated(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                            Log.d(TAG, "sendFileListener onCreated = " + jsonObject);
                            if (jsonObject == null) {
                                MyProgressUtil.hideProgress();
                                Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_UPDATE, Toast.LENGTH_SHORT).show();
                            }
                            if (isSuccess) {
                                if (jsonObject.has("error")) {
                                    MyProgressUtil.hideProgress();
                                    Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_UPDATE, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                MyProgressUtil.hideProgress();
                                Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_UPDATE, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onProgressChange(boolean isSuccess, int progress, GallanorError error) {
                            Log.d(TAG, "文件传输中isSuccess = " + isSuccess + " progress = " + progress);
                        }

                        @Override
                        public void onFinished(boolean isSuccess, GallanorError error) {
                            Log.d(TAG, "文件传输结束 isSuccess = " + isSuccess);

                            startDeviceStatusTimerEvent();
                        }
                    });
                } else {
                    MyProgressUtil.hideProgress();
                    Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_UPDATE, Toast.LENGTH_SHORT).show();
                }
            }
        };
        updateHandler.sendEmptyMessage(0);
    }

    /**
     * 二代机pro升级
     */
    private void updateFirmware3() {
        // Type 21 update using fwNamePro. An empty name shows the BURN_FIRMWARE_SAME_VERSION toast
        // and returns before any progress appears; otherwise it follows the same copy, send and
        // status-timer flow as the other PSPrinterManager updates.
        isUpdating = true;
        if (StringUtil.isEmpty(PSPrinterManager.fwNamePro)) {
            Toast.makeText(MainActivity.this, R.string.BURN_FIRMWARE_SAME_VERSION, Toast.LENGTH_SHORT).show();
            return;
        }
        MyProgressUtil.showProgress(this, getString(R.string.update_firmware_progress2));

        updateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                //从Raw还原升级文件到内部存储空间。
                PSPrinterManager.fileCopy(MainActivity.this, PSPrinterManager.fwNamePro);
                //获取更新文件所在路径。
                String fwfilepath = mPSPrinterManager.getFwFilePath(MainActivity.this, PSPrinterManager.fwNamePro);
                File file = new File(fwfilepath);
                if (file.exists()) {
                    mPSPrinterManager.updateFw(fwfilepath, new SendFileListener() {
                        @Override
                        public void onCreated(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                            Log.d(TAG, "sendFileListener onCreated = " + jsonObject);
                            if (jsonObject == null) {
                                MyProgressUtil.hideProgress();
                                Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_UPDATE, Toast.LENGTH_SHORT).show();
                            }
                            if (isSuccess) {
                                if (jsonObject.has("error")) {
                                    MyProgressUtil.hideProgress();
                                            Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_UPDATE, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                MyProgressUtil.hideProgress();
                                        Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_UPDATE, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onProgressChange(boolean isSuccess, int progress, GallanorError error) {
                            Log.d(TAG, "文件传输中isSuccess = " + isSuccess + " progress = " + progress);
                        }

                        @Override
                        public void onFinished(boolean isSuccess, GallanorError error) {
                            Log.d(TAG, "文件传输结束 isSuccess = " + isSuccess);

                            startDeviceStatusTimerEvent();
                        }
                    });
                } else {
                    MyProgressUtil.hideProgress();
                            Toast.makeText(MainActivity.this, R.string.ERROR_PRINTER_FIRMWARE_UPDATE, Toast.LENGTH_SHORT).show();
                }
            }
        };
        updateHandler.sendEmptyMessage(0);
    }


    // 开启获取打印机设备状态的定时器事件
    private void startDeviceStatusTimerEvent() {
        // Creates a status loop only when none exists. The first getPrinterStatus call comes 20 ms
        // after scheduling and then every 3,000 ms, all on the Timer's own thread.
        if (mTimer == null || mTimerTask == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Log.d(TAG, "mTimerTask run");
                    getPrinterStatus();
                }
            };
            mTimer.schedule(mTimerTask, 20, 3000);
        }
    }

    // 关闭获取打印机设备状态的定时器事件
    private void stopDeviceStatusTimerEvent() {
        // Cancels both the timer and the task and nulls them, so startDeviceStatusTimerEvent can
        // create a fresh pair later.
        Log.d(TAG, "stopDeviceStatusTimerEvent");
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
     * 获取打印机状态
     */
    private void getPrinterStatus() {
        // Watches the printer during a firmware send, and each successful response resets the
        // timeout count. Ten timeouts first trigger rediscovery; ten more before a reconnect mark
        // the manager disconnected and call onDisconnect, which also stops this timer and ends the
        // update on screen.
        mPSPrinterManager.getDeviceStatus(new PSPrinterManager.DeviceStatusRequestListener() {
            @Override
            public void onResponse(boolean success, PsPrinterStatus status, String msg) {
                if (!success) {
                    // 获取信息超时
                    if ("获取信息超时".equals(msg.trim())) {
                        connectTimeOutNumber++;
                    }
                    // 连续10次获取信息超时，则重新扫描
                    if (connectTimeOutNumber >= 10) {
                        if(!isReconnecting){
                            isReconnecting = true;
                            // 扫描
                            mPSPrinterManager.discoverWlanDevice(MainActivity.this);
                            connectTimeOutNumber = 0;
                        }else {
                            mPSPrinterManager.isConnecting = false;
                            onDisconnect();
                            stopDeviceStatusTimerEvent();
                            connectTimeOutNumber = 0;
                            isReconnecting = false;
                        }

                    }
                } else {
                    connectTimeOutNumber = 0;
                }
            }
        });
    }

    /**
     * 打印机类型选择
     */
    private void showPrinterTypeDialog() {
        // Blocking type chooser shown on first launch. It has two ViewPager2 pages with a two-dot
        // indicator; a selection saves the type, shows a toast and continues to initPermissions.
        // The dialog cannot be closed by touching outside or pressing back.
        final Dialog dialog = new Dialog(this, R.style.main_custom_alertDialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_printertype_choose, null);

        Drawable lightDrawable = getResources().getDrawable(R.drawable.color_000000);
        lightDrawable.setBounds(0, 0, lightDrawable.getMinimumWidth(), lightDrawable.getMinimumHeight());
        Drawable grayDrawable = getResources().getDrawable(R.drawable.color_9fa0a0);
        grayDrawable.setBounds(0, 0, grayDrawable.getMinimumWidth(), grayDrawable.getMinimumHeight());

        View view_1 = getLayoutInflater().inflate(R.layout.dialog_printertype_choose_view1, null);
        View view_2 = getLayoutInflater().inflate(R.layout.dialog_printertype_choose_view2, null);
        List<View> views = new ArrayList<>();
        views.add(view_1);
        views.add(view_2);
        ViewPager2 viewPager = view.findViewById(R.id.view_pager);
        ImageView imageViewFirstTip = view.findViewById(R.id.imageview_first_tip);
        ImageView imageviewSecondTip = view.findViewById(R.id.imageview_second_tip);

        PrinterTypeViewPagerAdapter.PrinterTypeListener listener = new PrinterTypeViewPagerAdapter.PrinterTypeListener() {
            @Override
            public void onPrinterSelect(int printerType) {
                dialog.dismiss();
                FunctionConstant.currentPrinter = printerType;
                ShareDataLocal.getInstance(MainActivity.this).setPrinterType(printerType);
                // The toast names the chosen kind for types 1, 2 and 21; any other value is stored
                // without a toast.
                switch (printerType) {
                    case 1:
                        ToastUtil.showToast(MainActivity.this, getString(R.string.printer_selected) + getString(R.string.printer_first_info) + getString(R.string.printer));
                        break;
                    case 2:
                        ToastUtil.showToast(MainActivity.this, getString(R.string.printer_selected) + getString(R.string.printer_second_info) + getString(R.string.printer));
                        break;
                    case 21:
                        ToastUtil.showToast(MainActivity.this, getString(R.string.printer_selected) + getString(R.string.printer_second_pro_info) + getString(R.string.printer));
                        break;
                }
                initPermissions();
            }

            @Override
            public void onPageSelected(int currentItem) {
                // Page changes reported by the adapter move the pager and set the indicator: page
                // 0 lights the first dot, any other page lights the second.
                viewPager.setCurrentItem(currentItem);
                if (currentItem == 0) {
                    imageViewFirstTip.setImageDrawable(lightDrawable);
                    imageviewSecondTip.setImageDrawable(grayDrawable);
                } else {
                    imageViewFirstTip.setImageDrawable(grayDrawable);
                    imageviewSecondTip.setImageDrawable(lightDrawable);
                }
            }
        };

        PrinterTypeViewPagerAdapter viewPagerAdapter = new PrinterTypeViewPagerAdapter(views, listener);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes update the same indicator through the pager's own page callback.
                if (position == 0) {
                    imageViewFirstTip.setImageDrawable(lightDrawable);
                    imageviewSecondTip.setImageDrawable(grayDrawable);
                } else {
                    imageViewFirstTip.setImageDrawable(grayDrawable);
                    imageviewSecondTip.setImageDrawable(lightDrawable);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        dialog.setContentView(view);
        // Returning true for the back key's release consumes it. With outside touches also
        // disabled, the dialog can only close through a selection.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dl, int keyCode, KeyEvent event) {
                // 拦截返回键
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
            }
        });

        if (!isFinishing() && !isDestroyed())
            dialog.show();
    }


    /**
     * Ignores any result other than RESULT_OK. Request 0, the printer type screen, calls
     * onDisconnect so labels and flags follow the possibly changed type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                onDisconnect();
                break;
        }
    }

    /**
     * Removes every double quote from the connected SSID, so an SSID reported as Home wrapped in
     * quotes becomes plain Home.
     */
    private String getWifiName() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID().replaceAll("\"", "");

        return ssid;
    }

    /**
     * I2开启状态监听
     */
    class I2CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Saves the switch state as the I2 master switch each time it changes.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            I2SharedPreference.setMasterSwitch(getApplicationContext(), isChecked);
        }
    }
}
