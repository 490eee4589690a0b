/*
 * Lets the user pick a nearby Wi-Fi network, join it as a printer's network, then look for the
 * printer on it, save it and close. On create it binds the layout and fills the current-network
 * row. From Android 6.0 on it also asks for location to be on before Wi-Fi is opened. Each resume
 * clears the list and rescans on a background thread, then posts the unconnected SSIDs back to the
 * UI thread. Tapping a network opens a password or no-password dialog that starts the join
 * together with a 15 s timer and a 13 s progress timeout. Later progress arrives as PrinterMessage
 * events through EventBus, registered in onCreate and unregistered in onDestroy: WIFI_CONNECT
 * starts a printer scan, and FIND_ROUTE or FIND_PRINT ends it.
 */
package com.tallanor.fushi.ui.printer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.contans.PrinterMessage;
import com.tallanor.fushi.databinding.ActivityAddPrinterBinding;
import com.tallanor.fushi.print.PrintWifiManager;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AddPrinterActivity extends BaseActivity implements View.OnClickListener {

    ActivityAddPrinterBinding binding;
    private PrintWifiManager mPHWifiManager;

    /**
     * SSIDs shown in the list. The adapter reads this list directly, so each change must be
     * followed by notifyDataSetChanged on the UI thread, and list positions index straight into
     * it.
     */
    private List<String> wifiListString = new ArrayList<>();
    private ArrayAdapter<String> arrayWifiAdapter;

    //连接的Wifi
    private HashMap<String, String> mConningWifi = new HashMap<String, String>();

    //当前连接的Wifi
    private WifiInfo mWifiInfo;

    /**
     * Result of the last background scan. It is written on the scan thread and read by
     * parseWifiDevice on the UI thread.
     */
    private List<PrintWifiManager.WifiDeviceInfo> mWifiDeviceInfoList;

    private String mCurrentWifi;

    /**
     * Bound to the main looper, so the progress timeout runs on the UI thread and cancleAnimation
     * can remove it by reference.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //progress bar 出现时间(ms)
    private int PROGRESS_TIME = 13000;

    //Wifi连接倒计时时间(ms)
    private int CONNECT_TIME = 15000;
    //等待连接的timer
    private Timer mConnTimer;

    //等待连接的Runnable
    private Runnable mConnRunnable;

    /**
     * Matched in onActivityResult when the user comes back from the system location settings
     * screen.
     */
    int GPS_REQUEST_CODE = 10;
    private String TAG = AddPrinterActivity.class.getSimpleName();
    /**
     * Kept so openGPSSettings can skip opening a second prompt while one is showing, and can
     * dismiss it once location is on.
     */
    private Dialog gpsDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_printer);
        mPHWifiManager = PrintWifiManager.getInstance(this);
        // initView and initWifi both end in openGPSSettings. The showing-dialog check there keeps
        // the second call from stacking a second prompt; with location already on, openWifi simply
        // runs twice.
        initView();
        initWifi();

        //注册订阅者，否则无法接收eventBus消息
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the result code, Wi-Fi is opened on return. If location is still off, only a
        // warning toast is shown and the flow goes on.
        if (requestCode == GPS_REQUEST_CODE) {
            if (!gpsIsOpend()) {
                Toast.makeText(this, R.string.location_pemmison_warn_message, Toast.LENGTH_LONG).show();
            }
        }

        PrintWifiManager.getInstance(this).openWifi();
    }


    private void initWifi() {
        openGPSSettings();
    }

    /**
     * @Title: gpsIsOpend
     * @Description: 判断系统位置信息是否打开
     * @return: boolean
     */
    private boolean gpsIsOpend() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-based location alone counts as off.
        boolean flag = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.d(TAG, "ICCIDCardActivity gpsIsOpend : " + flag);
        return flag;
    }

    private void openGPSSettings() {
        // Below Android 6.0 no prompt is shown and Wi-Fi is not opened here; the scan started in
        // onResume opens it instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;

        if (!gpsIsOpend()) {
            if (gpsDialog != null && gpsDialog.isShowing())
                return;

            // The prompt is not cancelable, so the user must choose. Cancel only shows a warning,
            // while Settings opens the location page and onActivityResult carries on from there.
            gpsDialog = new AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage(R.string.location_permission_request_message).setNegativeButton(R.string.CANCEL, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(AddPrinterActivity.this, R.string.location_pemmison_warn_message, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }).setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, GPS_REQUEST_CODE);
                }
            }).setCancelable(false).show();
        } else {
            // Location is on, so any prompt still showing is dropped and Wi-Fi is switched on.
            if (gpsDialog != null && gpsDialog.isShowing()) {
                gpsDialog.dismiss();
            }
            PrintWifiManager.getInstance(this).openWifi();
        }
    }


    private void initView() {
        binding.addPrinterTop.topTitle.setText(R.string.add_printer);

        arrayWifiAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, wifiListString);
        binding.wifiList.setAdapter(arrayWifiAdapter);
        binding.wifiList.setOnItemClickListener(new ListOnItemClickListener());

        // The current-network row is shown only when Wi-Fi is connected and a WifiInfo is
        // available.
        if (!mPHWifiManager.isWifiConnected()) {
            binding.currentWifi.setVisibility(View.GONE);
        } else {
            mWifiInfo = mPHWifiManager.getConnectWifi();
            if (mWifiInfo == null) {
                binding.currentWifi.setVisibility(View.GONE);

            } else {
                binding.currentWifi.setVisibility(View.VISIBLE);
                // getSSID returns a UTF-8 name wrapped in double quotes, so the first and last
                // characters are cut: "Printer01" becomes Printer01.
                String ssid = mWifiInfo.getSSID().substring(1, mWifiInfo.getSSID().length() - 1);
                binding.currentWifiName.setText(ssid);
            }

        }
        openGPSSettings();
    }

    public void mBackClick(View view) {

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume empties the list before rescanning, so coming back from settings shows fresh
        // results rather than stale ones.
        wifiListString.clear();
        arrayWifiAdapter.notifyDataSetChanged();
        scanWifiDevice();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (permissions.length == 0) {
            return;
        }

        if (grantResults.length == 0) {

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Tapping the current network's name asks whether to add the printer on the network
        // already joined.
        switch (view.getId()) {
            case R.id.current_wifi_name:
                dialogCurrentConn(this, null, getString(R.string.toast68));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Both calls sit in one try, so an exception in either is printed and super.onDestroy
        // still runs.
        try {
            //注销订阅者
            EventBus.getDefault().unregister(this);
            PrintWifiManager.getInstance(this).unregisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * Confirm dialog for an open network. On OK it first re-checks the position, because onResume
     * can empty the list while the dialog is open. It then refuses a network already saved as a
     * printer, records the SSID with a null password, and asks PrintWifiManager to join. A return
     * of 0 counts as started: the timer and overlay begin and the outcome arrives later as an
     * event. Any other value re-enables the list and shows an error toast.
     */
    private void dialogAddScanDeviceNoPWD(final int position, final Activity mActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(getString(R.string.toast70));
        builder.setIcon(R.mipmap.ic_launcher);
        //设置确定按钮
        builder.setPositiveButton(getString(R.string.toast37), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, int which) {

                if (wifiListString.size() <= position) {
                    Toast.makeText(AddPrinterActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Disabled so no second network can be picked while this one joins. The early
                // return, the failure branch, the timer and the WIFI_CONNECT event each turn it
                // back on.
                binding.wifiList.setEnabled(false);
                //判断是否已经添加过
                if (PrintWifiManager.getInstance(AddPrinterActivity.this).getSavedPrinter().containsKey(wifiListString.get(position))) {
                    binding.wifiList.setEnabled(true);
                    Toast.makeText(AddPrinterActivity.this, R.string.toast35, Toast.LENGTH_SHORT).show();
                    return;
                }

                dialog.dismiss();
                mConningWifi.clear();
                // Only one pending network is kept at a time; FIND_PRINT later reads its password
                // from this map.
                mConningWifi.put(wifiListString.get(position), null);
                PrintWifiManager.getInstance(getApplicationContext()).init();
                if (PrintWifiManager.getInstance(getApplicationContext()).connectPrinterWifi(wifiListString.get(position), null) != 0) {
                    Log.d(TAG, "connectPrinterWifi end");
                    binding.wifiList.setEnabled(true);
                    Toast.makeText(AddPrinterActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
                } else {
                    //connection成功
                    //开始计时
                    connTimer();

                    startAnimation(getString(R.string.toast71));
                }
            }
        });

        //设置取消按钮
        builder.setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭提示框
                dialog.dismiss();
            }
        });
        //使用builder创建出对话框对象
        AlertDialog dialog = builder.create();
        //显示对话框
        dialog.show();
    }

    /**
     * Same flow as the open-network dialog, with two differences. An empty password is refused
     * with an error toast and the list is re-enabled, and the typed password is both stored and
     * passed to the join call.
     */
    private void dialogAddScanDevicePWD(final int position, final Activity mActivity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        final EditText editText = new EditText(this);
        //密码以可见明文输入
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        builder.setView(editText);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton(R.string.toast37, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {

                if (wifiListString.size() <= position) {
                    Toast.makeText(AddPrinterActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
                    return;
                }

                binding.wifiList.setEnabled(false);

                //判断是否已经添加过
                if (PrintWifiManager.getInstance(AddPrinterActivity.this).getSavedPrinter().containsKey(wifiListString.get(position))) {
                    binding.wifiList.setEnabled(true);
                    Toast.makeText(AddPrinterActivity.this, R.string.toast35, Toast.LENGTH_SHORT).show();
                    return;
                }

                String PWD = editText.getText().toString();
                // The empty check runs after the saved-printer check, so a network that is already
                // saved reports that, even with no password typed.
                if (PWD.equals("")) {
                    binding.wifiList.setEnabled(true);
                    Toast.makeText(AddPrinterActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    mConningWifi.clear();
                    mConningWifi.put(wifiListString.get(position), PWD);

                    PrintWifiManager.getInstance(getApplicationContext()).init();
                    if (PrintWifiManager.getInstance(getApplicationContext()).connectPrinterWifi(wifiListString.get(position), PWD) != 0) {
                        Log.d(TAG, "connectPrinterWifi end");
                        Toast.makeText(AddPrinterActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
                        binding.wifiList.setEnabled(true);

                    } else {
                        //connection成功
                        //开始计时
                        connTimer();

                        startAnimation(getResources().getString(R.string.toast36));
                    }

                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Offers to add the printer on the network already joined. On OK it refuses an SSID that is
     * already a key in the saved printers, exactly as getSSID returns it; otherwise it starts the
     * printer scan and closes the dialog.
     */
    private void dialogCurrentConn(final Activity mActivity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        //设置对话框消息TextView
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(R.mipmap.ic_launcher);
        //设置确定按钮
        builder.setPositiveButton(R.string.toast37, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, int which) {
                HashMap<String, String> printers = PrintWifiManager.getInstance(AddPrinterActivity.this).getSavedPrinter();

                if (null != mWifiInfo.getSSID() && printers.containsKey(mWifiInfo.getSSID())) {
                    Toast.makeText(AddPrinterActivity.this, R.string.toast35, Toast.LENGTH_SHORT).show();
                    return;
                }

                dialogPositiveCurrentConnDialogPositive();
                dialog.dismiss();
            }
        });

        //设置取消按钮
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭提示框
                dialog.dismiss();

            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Any running printer scan is stopped before a new one starts in add-printer mode, so this
     * screen has at most one scan going at a time.
     */
    private void dialogPositiveCurrentConnDialogPositive() {
        startAnimation(getResources().getString(R.string.toast38));
        PHPrinterManager.getInstance(getApplicationContext()).stopScan();
        PHPrinterManager.getInstance(getApplicationContext()).scanPrinter(this, PHPrinterManager.EventType.addprint);
    }

    /**
     * Shows the overlay with a spinning indicator and posts a 13 s timeout that hides it with a
     * failure toast. mConnRunnable holds only the latest timeout, which is the one cancleAnimation
     * removes.
     */
    private void startAnimation(String message) {
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.progressText.setText(message);
        //设置动画
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_loading);
        binding.progressBar.startAnimation(anim);
        mConnRunnable = new Runnable() {
            @Override
            public void run() {
                binding.progressBar.clearAnimation();
                binding.progressLayout.setVisibility(View.GONE);
                Toast.makeText(AddPrinterActivity.this, R.string.toast27, Toast.LENGTH_LONG).show();
                Log.d(TAG, "start animation runnable time out");
            }
        };
        mHandler.postDelayed(mConnRunnable, PROGRESS_TIME);
    }

    private void cancleAnimation() {
        binding.progressBar.clearAnimation();
        binding.progressLayout.setVisibility(View.GONE);

        // Removing the pending timeout keeps it from hiding a later overlay or showing a failure
        // toast after success.
        mHandler.removeCallbacks(mConnRunnable);
    }

    /**
     * Opening Wi-Fi and reading scan results run off the UI thread. The spinner is shown first and
     * hidden in both outcomes. On a null or empty result the list is left as it was, since only
     * the success branch touches wifiListString.
     */
    private void scanWifiDevice() {
        MyProgressUtil.showProgress(this);
        Thread mWifiThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (mPHWifiManager == null) {
                    mPHWifiManager = PrintWifiManager.getInstance(getApplicationContext());
                }

                //打开WIFI
                mPHWifiManager.openWifi();

                //列出所有路由器
                mWifiDeviceInfoList = mPHWifiManager.getActiveWifiDevice();
                if (mWifiDeviceInfoList == null || mWifiDeviceInfoList.size() == 0) {
                    //列出路由失败
                    MyProgressUtil.hideProgress();
                } else {
                    // The list and adapter are changed only on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //列出路由成功
                            parseWifiDevice();
                            arrayWifiAdapter.notifyDataSetChanged();
                            MyProgressUtil.hideProgress();
                        }
                    });
                }
            }
        });

        mWifiThread.start();
    }

    /**
     * Adds the SSID of each scanned network that is not the connected one, skipping null, empty
     * and already-listed names. For example, a scan of A (connected), B, B and "" adds B once.
     * Entries are only added here; onResume does the clearing.
     */
    private void parseWifiDevice() {
        Log.i(TAG, "start parseWifiDevice");
        if (mWifiDeviceInfoList != null) {
            for (PrintWifiManager.WifiDeviceInfo wifiDeviceInfo : mWifiDeviceInfoList) {
                if (!wifiDeviceInfo.isConnected()) {//未连接
                    if (wifiDeviceInfo.getSsid() == null || wifiDeviceInfo.getSsid().equals("") || wifiListString.contains(wifiDeviceInfo.getSsid())) {
                        continue;
                    } else
                        wifiListString.add(wifiDeviceInfo.getSsid());
                }
            }
        }
    }

    /**
     * Schedules a one-shot 15 s timeout on a Timer thread, and its work hops to the UI thread
     * because it touches views. Each attempt gets a new Timer, and WIFI_CONNECT cancels it.
     */
    private void connTimer() {
        mConnTimer = new Timer();
        mConnTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancleAnimation();
                        binding.wifiList.setEnabled(true);
                        Toast.makeText(AddPrinterActivity.this, R.string.toast27, Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "connect time out");
                    }
                });
            }
        }, CONNECT_TIME);
    }

    /*方法名不能写错*/
    public void onEventMainThread(PrinterMessage msg) {
        // Because of the onEventMainThread name, EventBus delivers PrinterMessage events here on
        // the main thread, so views are touched directly.
        switch (msg.type) {
            case PRINTER_DISCONNECT:
                // This Handler binds to the current, main looper. After 3 s, the attempt counts as
                // failed only if FIND_PRINT has not set isConnecting by then.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!PHPrinterManager.getInstance(AddPrinterActivity.this).isConnecting) {
                            PHPrinterManager.getInstance(AddPrinterActivity.this).isConnecting = false;
                            binding.wifiList.setEnabled(true);
                            cancleAnimation();
                            Toast.makeText(AddPrinterActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
                        }
                    }

                }, 3000);

                break;
            // The join failed. The overlay is hidden, but the list is left as it is.
            case WIFI_CONN_FAILED:
                PHPrinterManager.getInstance(this).isConnecting = false;
                Toast.makeText(AddPrinterActivity.this, R.string.toast25, Toast.LENGTH_SHORT).show();
                cancleAnimation();
                break;
            // The network join succeeded. The join timeout and overlay are cleared, the network
            // list is rescanned and the current-network row refreshed. A printer scan then starts
            // under a fresh overlay with its own 13 s timeout.
            case WIFI_CONNECT:
                Log.d(TAG, "connected");
                if (mConnTimer != null) {
                    mConnTimer.cancel();
                }

                cancleAnimation();
                binding.wifiList.setEnabled(true);

                mWifiInfo = PrintWifiManager.getInstance(getApplicationContext()).getConnectWifi();
                scanWifiDevice();
                // The row is refreshed only once the supplicant state is COMPLETED.
                if (mWifiInfo != null && mWifiInfo.getSupplicantState() == SupplicantState.COMPLETED && null != mWifiInfo.getSSID()) {
                    binding.currentWifi.setVisibility(View.VISIBLE);
                    String ssid = mWifiInfo.getSSID().substring(1, mWifiInfo.getSSID().length() - 1);
                    binding.currentWifiName.setText(ssid);
                }
                PHPrinterManager.getInstance(getApplicationContext()).stopScan();
                PHPrinterManager.getInstance(getApplicationContext()).scanPrinter(this, PHPrinterManager.EventType.addprint);
                startAnimation(getResources().getString(R.string.toast38));
                break;
            case WIFI_DISCONNECT:
                PHPrinterManager.getInstance(this).isConnecting = false;
                binding.currentWifi.setVisibility(View.GONE);
                break;
            // Hides the overlay and adds the found SSID to the shared selection dialog. build sets
            // the dialog up only on first use, so the callback from the first FIND_ROUTE stays in
            // place for later ones. Picking row i passes i to routeSelectItem.
            case FIND_ROUTE:
                cancleAnimation();
                String ssid = msg.ssid;
                String pid = msg.pid;
                DeviceList deviceList = DeviceList.getInstance(this);
                deviceList.build(new DeviceList.ListCallBack() {
                    @Override
                    public void select(int i) {
                        PHPrinterManager.getInstance(AddPrinterActivity.this).routeSelectItem(i);
                    }
                });
                deviceList.add(ssid);
                break;

            // Printer found. isConnecting is set, so a pending PRINTER_DISCONNECT check shows
            // nothing. When the quoted SSID is not a key of mConningWifi, it saves the printer
            // under the unquoted SSID with the password stored under that unquoted name, then
            // closes the activity.
            case FIND_PRINT:
                Toast.makeText(this, R.string.CONN_SUCCESS, Toast.LENGTH_SHORT).show();
                PHPrinterManager.getInstance(this).isConnecting = true;
                binding.wifiList.setEnabled(true);
                cancleAnimation();
                if (!mConningWifi.containsKey(mWifiInfo.getSSID())) {
                    mPHWifiManager.savePrinter(mWifiInfo.getSSID().substring(1, mWifiInfo.getSSID().length() - 1), mConningWifi.get(mWifiInfo.getSSID().substring(1, mWifiInfo.getSSID().length() - 1)));
                }
                finish();
                break;
            default:
                break;
        }
    }

    private class RouteDeviceCallback implements DeviceList.ListCallBack {

        @Override
        public void select(int i) {

        }
    }

    /**
     * Picks a dialog from the scan record of the tapped SSID. Cipher type 0 gets the no-password
     * dialog; any other type, or a missing record, gets the password dialog. Any exception, such
     * as a stale position, ends in an error toast.
     */
    private class ListOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                String ssid = wifiListString.get(position);
                // Cleared before each new attempt, so the delayed PRINTER_DISCONNECT check starts
                // from not connected.
                PHPrinterManager.getInstance(AddPrinterActivity.this).isConnecting = false;
                if (mPHWifiManager.getmScanDeviceInfoHashMap().get(ssid) != null) {
                    if (mPHWifiManager.getmScanDeviceInfoHashMap().get(ssid).getCipherType() == 0) {
                        dialogAddScanDeviceNoPWD(position, AddPrinterActivity.this);
                    } else {
                        dialogAddScanDevicePWD(position, AddPrinterActivity.this, null, getString(R.string.toast69));
                    }
                } else {
                    dialogAddScanDevicePWD(position, AddPrinterActivity.this, null, getString(R.string.toast69));
                }
            } catch (Exception e) {
                ToastUtil.showToast(AddPrinterActivity.this, getResources().getString(R.string.toast25));
            }
        }
    }

}
