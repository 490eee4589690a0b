/*
 * Lets the user enter a Wi-Fi name and password, saves them, scans for Bluetooth LE devices and
 * sends the credentials to the chosen device through AvocadoManager. On start, the input fields
 * are filled from saved preferences, or from the currently connected network when nothing is
 * saved. The save button stores the values and runs checkPermissions, which either requests
 * runtime permissions or starts scanBluetoothDevice. Scan results fill mDeviceAdapter inside
 * dialoglist, and tapping a device runs configNetwork, whose callbacks report each stage through
 * the single shared mToast. initInto must run before any scan, because the scan and configuration
 * callbacks use the adapter and dialog it creates.
 */
package com.tallanor.fushi.ui.setting;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.MyApplication;
import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityRouteSettingsBinding;
import com.tallanor.fushi.ui.adapter.DeviceAdapter;
import com.tallanor.fushi.utils.CommonDialog;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.utils.StringUtil;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.gallanor.avocado.lib.AvocadoBluetoothScanCallback;
import com.gallanor.avocado.lib.AvocadoConfigureCallback;
import com.gallanor.avocado.lib.AvocadoManager;

import java.util.ArrayList;
import java.util.List;

public class RouteSettings2Activity extends BaseActivity {


    /**
     * Set once in onCreate and read by every handler that needs the input fields.
     */
    ActivityRouteSettingsBinding binding;

    private String TAG = "RouteSettings2Activity";
    private AlertDialog permissionAlertDialog;
    /**
     * Request code for the location-source settings screen opened from the GPS prompt in
     * onPermissionGranted.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Request code for the runtime permission request. Despite its name, it covers the Bluetooth
     * permissions on API 31+ as well as location on API 29–30.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    /**
     * Request code for the app-details settings screen opened from showSettingDialog.
     */
    private static final int REQUEST_CODE_SETTING = 100;
    /**
     * These start as empty strings but onCreate overwrites them with getStringExtra, which gives
     * null when the extra is absent.
     */
    private String printerSSID = "";
    private String printerPWD = "";
    /**
     * Prefill values for the input fields: the saved SSID or the current network name, and the
     * saved password.
     */
    private String wifiSSIDCatch;
    private String wifiPWDCatch;
    /**
     * Preferences file name shared by getHistoryRouterInfo and saveRouterInfo.
     */
    private String routeInfo = "route_info";


    private CommonDialog dialoglist;// 蓝牙设备列表dialog
    private DeviceAdapter mDeviceAdapter;//dialogAdapter
    /**
     * The toast currently on screen, kept so the next stage message can cancel it instead of
     * queueing behind it.
     */
    private Toast mToast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_route_settings);
        //获取页面跳转带来的参数
        printerSSID = getIntent().getStringExtra("SSID");
        printerPWD = getIntent().getStringExtra("PWD");
        //获取目前路由器的名称
        wifiSSIDCatch = getWifiName();
        getHistoryRouterInfo();
        // initView must follow getHistoryRouterInfo because it copies wifiSSIDCatch and
        // wifiPWDCatch into the fields.
        initView();
        // Creates the adapter and list dialog that scanBluetoothDevice and configNetwork rely on.
        initInto();

    }

    private void initInto() {
        // This one adapter instance collects results across every scan in this activity.
        mDeviceAdapter = new DeviceAdapter(this);
        dialoglist = new CommonDialog(this);
        dialoglist.setTitle(getString(R.string.bledevice_choose));// 设置dialog标题
        dialoglist.setAdapter(mDeviceAdapter);// 装入adaper
        // dialog list点击事件
        mDeviceAdapter.setOnDeviceClickListener(new DeviceAdapter.OnDeviceClickListener() {

            @Override
            public void onConnect(BleDevice bleDevice) {
                // The credentials are read from the input fields at tap time, so edits made after
                // saving are sent but are not saved.
                configNetwork(bleDevice);
            }
        });
        // dialog关闭事件监听
        dialoglist.setOnDialogCloseListener(new CommonDialog.OnDialogCloseListener() {

            @Override
            public void onDialogClose() {
                // Closing the list, whether by the user or through dismiss after success, stops
                // any configuration still in progress.
                AvocadoManager.getInstance().stopConfigure();
            }
        });
    }

    private void initView() {
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that isFastClick rejects does nothing, so a double tap cannot start two
                // scans.
                if (isFastClick()) {
                    return;
                } else {
                    // Only the SSID is required; an empty password is allowed and is saved as an
                    // empty string.
                    if (TextUtils.isEmpty(binding.wifiSsidEdit.getText().toString())) {
                        Toast.makeText(RouteSettings2Activity.this, getString(R.string.please_enter), Toast.LENGTH_SHORT).show();
                    } else {
                        // The values are stored before the scan, so they persist even if
                        // permission is denied or no device is found.
                        saveRouterInfo(binding.wifiSsidEdit.getText().toString(), binding.wifiPwdEdit.getText().toString());
                        scan();
                    }
                }

            }
        });
        // The layout is always put in the routing-on state, with the input box visible and the
        // close option hidden.
        binding.closeRoute.setVisibility(View.GONE);
        binding.openRoute.setChecked(true);
        binding.wifiSsidEdit.setText(wifiSSIDCatch);
        binding.wifiPwdEdit.setText(wifiPWDCatch);
        binding.inputBoxLayout.setVisibility(View.VISIBLE);

    }


    /**
     * Only stops configuration. It runs on the failure paths and also on success (status 0x02) to
     * end the Bluetooth session.
     */
    private void configNetworkFailure() {
        AvocadoManager.getInstance().stopConfigure();
    }

    //获取本地保存的路由器名称和密码
    private void getHistoryRouterInfo() {
        // Uses the same file and the same "SSID"/"PWD" keys that saveRouterInfo writes, so the
        // next visit shows the last saved pair.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(routeInfo, Context.MODE_PRIVATE);
        // Defaults to "" when nothing has been saved yet, which triggers the fallback below.
        wifiSSIDCatch = sharedPreferences.getString("SSID", "");
        wifiPWDCatch = sharedPreferences.getString("PWD", "");
        //如果本地没有缓存路由名称和密码，则使用当前路由器的名称
        if (StringUtil.isEmpty(wifiSSIDCatch)) {
            wifiSSIDCatch = getWifiName();
        }
    }

    /**
     * 返回当前wifi名
     */
    private String getWifiName() {
        // WifiManager reports a UTF-8 name wrapped in double quotes, for example "\"HomeNet\"",
        // and gives "<unknown ssid>" when the name cannot be read.
        String ssid = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getSSID();
        // The placeholder becomes "" so it is never shown in the input field or treated as a real
        // network name.
        if ("<unknown ssid>".equals(ssid)) {
            return "";
        }
        // Strips every double quote, so "\"HomeNet\"" becomes HomeNet; any quote inside the name
        // itself is also removed.
        return ssid.replaceAll("\"", "");
    }

    // 保存路由器名称密码
    private void saveRouterInfo(String name, String psw) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(routeInfo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SSID", name);
        editor.putString("PWD", psw);
        // apply writes to disk asynchronously, so the scan that follows does not wait on storage.
        editor.apply();
    }


    public void mBackClick(View view) {
        finish();
    }



    /*
     * 对话框提示
     */
    private void settingFinishedDialog() {
        // Reuses a three-button layout and shows only the goPrint button, relabelled as an
        // acknowledgement.
        final Dialog dialog = new Dialog(this, R.style.custom_alertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_dialog_edit_layout, null);
        TextView title = view.findViewById(R.id.dialog_title);
        Button linkRouter = view.findViewById(R.id.dialog_comfirm);
        Button cancel = view.findViewById(R.id.dialog_cancle);
        Button goPrint = view.findViewById(R.id.dialog_print_comfirm);
        cancel.setVisibility(View.GONE);
        linkRouter.setVisibility(View.GONE);
        goPrint.setVisibility(View.VISIBLE);
        dialog.setContentView(view);

        title.setText(R.string.router_setting_completed);
        title.setGravity(Gravity.START);

        goPrint.setText(R.string.understand_the_message);

        // Showing a dialog on a finishing or destroyed activity throws a window token error, so
        // the dialog is skipped in that case.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }

        // Tearing down in this order clears the dialog and the last stage toast before Bluetooth
        // is released and the page closes.
        goPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 关闭弹出的toast
                closeToast();
                // 关闭已连接的蓝牙设备
                AvocadoManager.getInstance().destroyBluetooth();
                // 关闭当前页面
                finish();
            }
        });


        // The cancel button is hidden above, so this listener only matters if the layout makes it
        // visible again.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 扫描
     */
    private void scan() {
        // Scanning actually begins from checkPermissions, onRequestPermissionsResult or
        // onPermissionGranted, depending on which permissions are already granted.
        checkPermissions();
    }

    private void checkPermissions() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, the user only sees a toast and must enable Bluetooth and tap save
        // again.
        if (!bluetoothAdapter.isEnabled()) {
            Toast.makeText(this, getString(R.string.please_open_blue), Toast.LENGTH_LONG).show();
            return;
        }

        String[] permissions;
        List<String> mPermissionList = new ArrayList<>();
        // API 31+ needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT, and API 29–30 needs fine location.
        // Below 29, nothing is requested at runtime and the scan starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            permissions = null;
        }
        if (permissions != null) {
            for (String permission : permissions) {
                // Each granted permission goes to onPermissionGranted right away; on API 29–30,
                // that call may already start the scan or show the GPS prompt.
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permission);
                } else {
                    mPermissionList.add(permission);
                }
            }
        }

        if (!mPermissionList.isEmpty()) {
            // All missing permissions are requested together, and onRequestPermissionsResult then
            // decides whether to scan.
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), REQUEST_CODE_PERMISSION_LOCATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // On Q through R a granted location permission already led to the scan or the GPS
            // dialog in onPermissionGranted.
            scanBluetoothDevice();
        }
    }

    /**
     * Any prompt still showing is cancelled first, so repeated denials never stack dialogs. The
     * prompt is not cancelable, so the user must choose settings or cancel.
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
                        // The package: URI opens this app's own details page, where denied
                        // permissions can be granted by hand.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_CODE_SETTING);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        permissionAlertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_LOCATION:
                // Success needs a non-empty result that matches the request. For example, results
                // of [GRANTED, DENIED] for two permissions give false and lead to the settings
                // prompt. An empty array, as when the request is interrupted, also counts as
                // denied.
                boolean allGranted = grantResults.length > 0 && grantResults.length == permissions.length;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    scanBluetoothDevice();
                } else {
                    showSettingDialog(this);
                }
                break;
            case REQUEST_CODE_SETTING:
                // Only logs; no rescan is started from here.
                Log.d(TAG, "The user comes back from the settings page.");
                break;
        }
    }

    /**
     * Only the location case can start a scan or show a prompt; the Bluetooth cases just log.
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.BLUETOOTH_SCAN:
                Log.i(TAG, "查找蓝牙设备 开启");
                break;
            case Manifest.permission.BLUETOOTH_ADVERTISE:
                Log.i(TAG, "蓝牙开放检测 开启");
                break;
            case Manifest.permission.BLUETOOTH_CONNECT:
                Log.i(TAG, "与已配对的蓝牙设备通信 开启");
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // On the API 29–30 path this check is always reached, and GPS must be on before
                // the scan runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    // 关闭加载框
                    MyProgressUtil.hideProgress();
                    // This prompt is not cancelable. Choosing cancel releases Bluetooth and closes
                    // the page; choosing settings opens the location screen with
                    // REQUEST_CODE_OPEN_GPS.
                    new android.app.AlertDialog.Builder(this)
                            .setMessage(R.string.gpsNotifyMsg)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AvocadoManager.getInstance().destroyBluetooth();
                                            finish();
                                        }
                                    })
                            .setPositiveButton(R.string.setting,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                        }
                                    })

                            .setCancelable(false)
                            .show();
                } else {
                    scanBluetoothDevice();
                }
                break;
        }
    }

    // 判断GPS是否打开
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off, which leads to the enable-GPS prompt rather
        // than a scan.
        if (locationManager == null)
            return false;
        // Only the GPS provider is checked, so network-only location still counts as off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /*
     * 扫描蓝牙设备
     * */
    private void scanBluetoothDevice() {

        // 打开加载框
        MyProgressUtil.showProgress(this);

        // 蓝牙初始化
        AvocadoManager.getInstance().initBluetooth(MyApplication.getInstance());

        // The progress spinner stays up until the first device arrives or the scan ends, whichever
        // comes first.
        AvocadoManager.getInstance().startScanBluetooth(new AvocadoBluetoothScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.e(TAG, "开始扫描设备__-" + success);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Each result is appended to the shared adapter, and the list dialog appears as
                // soon as the first device is found.
                mDeviceAdapter.addDevice(result);
                mDeviceAdapter.notifyDataSetChanged();
                if (!isFinishing() && !isDestroyed()) {
                    dialoglist.show();
                }
                // Hiding the spinner on every result is harmless once it is already gone.
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onScanFinished(List<BleDevice> bleDeviceList) {
                Log.e(TAG, "扫描设备结束");
                MyProgressUtil.hideProgress();
                // An empty list releases Bluetooth and shows a no-device toast; otherwise the list
                // is shown if it is not already open.
                if (mDeviceAdapter.getCount() == 0) {
                    AvocadoManager.getInstance().destroyBluetooth();
                    Toast.makeText(RouteSettings2Activity.this, getString(R.string.bledevice_scan_nodevice), Toast.LENGTH_SHORT).show();
                } else {
                    mDeviceAdapter.notifyDataSetChanged();
                    if (!dialoglist.isShowing() & !isFinishing() && !isDestroyed()) {
                        dialoglist.show();
                    }
                }
            }
        });
    }

    /*
     * 开始配网
     * */
    private void configNetwork(BleDevice bleDevice) {

        // Shown before the library call, so the first stage message appears even if starting fails
        // at once.
        showToast(getString(R.string.printer_confignetwork_start));

        AvocadoManager.getInstance().configureNetwork(bleDevice,
                binding.wifiSsidEdit.getText().toString(),
                binding.wifiPwdEdit.getText().toString(),
                new AvocadoConfigureCallback() {

                    // 开始配网失败
                    @Override
                    public void onStartFailed(String msg) {
                        Log.e(TAG, "开始失败 " + msg);
                        // Unlike the later stages, a start failure only shows a toast and does not
                        // call stopConfigure.
                        showToast(getString(R.string.printer_confignetwork_failure));
                    }

                    // 开始连接蓝牙
                    @Override
                    public void onStartConnect() {
                        Log.e(TAG, "开始连接蓝牙");
                        showToast(getString(R.string.printer_confignetwork_connectbluetooth_start));
                    }

                    // 连接蓝牙结束
                    @Override
                    public void onConnected(boolean success, BleDevice bleDevice, BleException exception) {
                        Log.e(TAG, "连接蓝牙结束 " + success);
                        if (success) {
                            showToast(getString(R.string.printer_confignetwork_connectbluetooth_success));
                        } else {
                            showToast(getString(R.string.printer_confignetwork_connectbluetooth_failure));
                            // Each failed stage stops the configuration, so later stage callbacks
                            // are not expected after this.
                            AvocadoManager.getInstance().stopConfigure();
                        }
                    }

                    // 认证
                    @Override
                    public void onAuthenticated(boolean success) {
                        Log.e(TAG, "认证 " + success);
                        if (success) {
                            showToast(getString(R.string.printer_confignetwork_authenticate_success));
                        } else {
                            showToast(getString(R.string.printer_confignetwork_authenticate_failure));
                            AvocadoManager.getInstance().stopConfigure();
                        }
                    }

                    // 发送信息
                    @Override
                    public void onSendInfo(boolean success) {
                        Log.e(TAG, "发送数据 " + success);
                        if (success) {
                            showToast(getString(R.string.printer_confignetwork_sendinfo_success));
                        } else {
                            showToast(getString(R.string.printer_confignetwork_sendinfo_failure));
                            AvocadoManager.getInstance().stopConfigure();
                        }
                    }


                    //打印机尝试连接网络
                    @Override
                    public void onDeviceConnectWlan(boolean success, byte[] value) {
                        // The first byte of value is the status: 0x01 means connecting, 0x02 means
                        // connected and 0x04 means failed. Any other byte is handled like 0x04.
                        Log.e(TAG, "配网结果 " + success + " " + value[0]);
                        String msg = "";
                        switch (value[0]) {
                            // 设备正在连接网络
                            case 0x01:
                                // An in-progress status leaves the session open and waits for a
                                // later callback with the final result.
                                msg = getString(R.string.printer_confignetwork_connnectwlan);
                                showToast(msg);
                                Log.e(TAG, "设备正在连接网络");
                                break;
                            // 设备连接网络成功
                            case 0x02:
                                Log.e(TAG, "设备连接网络成功");
                                msg = getString(R.string.printer_confignetwork_success);
                                showToast(msg);
                                // 关闭连接
                                configNetworkFailure();
                                if (!isFinishing() && !isDestroyed()) {
                                    // The guard avoids touching the window of an activity that is
                                    // already going away.
                                    dialoglist.dismiss();
                                }
                                //完成配网，弹出提示框
                                settingFinishedDialog();
                                break;
                            // 设备连接网络失败
                            case 0x04:
                                Log.e(TAG, "设备连接网络失败");
                                msg = getString(R.string.printer_confignetwork_connnectwlan_failure);
                                showToast(msg);
                                configNetworkFailure();
                                break;
                            default:
                                Log.e(TAG, "设备连接网络失败");
                                msg = getString(R.string.printer_confignetwork_connnectwlan_failure);
                                showToast(msg);
                                configNetworkFailure();
                                break;
                        }

                    }
                }
        );
    }

    private void showToast(String msg) {
        // Cancelling the previous toast lets rapid stage updates replace each other immediately.
        // Because the reference is then cleared, the block below runs on every call.
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            // Anchored at the bottom with a y offset of -50, applied to each new toast.
            mToast.setGravity(Gravity.BOTTOM, 0, -50);

            mToast.show();
        }
    }

    private void closeToast() {
        if (mToast != null) {
            // The reference is kept after cancelling; the next showToast cancels it again
            // harmlessly and then creates a new toast.
            mToast.cancel();
        }

    }
}
