/*
 * Public entry point of the library, reached through the eagerly created singleton that
 * getInstance returns. It drives three channels: BLE scanning and Wi-Fi provisioning through the
 * fastble BleManager, discovery of "_hniot._tcp" services through NsdManager, and printer requests
 * through PrinterCommands and WlanSession. Asynchronous results return through small listener
 * classes that hold this manager and update its package-visible fields (discovering,
 * resolveRetryCount, jobId) or post work to its main-thread handler. initBluetooth must run before
 * any BLE call, and initWlanDiscover must run before startWlanDiscover because nsdManager is only
 * set there.
 */
package com.gallanor.avocado.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.gallanor.avocado.lib.wlan.ApPwdBean;
import com.gallanor.avocado.lib.wlan.PrinterCommands;
import com.gallanor.avocado.lib.wlan.SleepTimeBean;
import com.gallanor.avocado.lib.wlan.WlanSession;
import com.orhanobut.logger.Logger;

import java.net.InetAddress;
import java.util.ArrayList;

/**
 * 职责： 对外 API
 */
public class AvocadoManager {

    /**
     * Both product ids are compared with the "pid" attribute of each resolved service in
     * NsdResolveListener, and a service whose pid matches neither is never reported.
     */
    public static final String PRODUCT_ID_STRING = "B00A";
    public static final String AVOCADO_PRODUCT_ID_STRING = "3003";

    /**
     * A scanned BLE device must match one of these two ids and also GALLANOR_ID_BYTES to be
     * reported.
     */
    static final byte[] BLE_ID_BYTES_A = new byte[]{(byte) 0x0A, (byte) 0xB0};
    static final byte[] BLE_ID_BYTES_B = new byte[]{(byte) 0x03, (byte) 0x30};
    static final byte[] GALLANOR_ID_BYTES = new byte[]{(byte) 0x00, (byte) 0xFC};
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static AvocadoManager INSTANCE = new AvocadoManager();
    /**
     * Set to true and false by NsdDiscoveryListener as discovery starts, stops or fails to start.
     */
    boolean discovering = false;
    /**
     * Bound to the main looper, so runnables posted here, such as JobRetryTask, run on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts resolve retries for FAILURE_ALREADY_ACTIVE and is shared by every NsdResolveListener.
     * It is reset only after the third retry.
     */
    int resolveRetryCount = 0;
    /**
     * Holds the id of the most recently created job. CreateJobResponseListener writes it and
     * JobRetryTask reads it.
     */
    int jobId = 0;
    private WifiManager.MulticastLock multicastLock;
    NsdManager nsdManager;
    private NsdManager.DiscoveryListener discoveryListener;

    /**
     * Creates the lock once, using double-checked locking on this, then acquires it on every call.
     * If the Wi-Fi service is unavailable, the method returns without creating or acquiring a
     * lock.
     */
    private void acquireMulticastLock(Activity activity) {
        if (multicastLock == null) {
            synchronized (this) {

                if (multicastLock == null) {
                    Context context = activity.getApplicationContext();
                    WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if (wifi == null) {
                        Logger.e("Avocado", "Can't get WIFI Service");
                        return;
                    }
                    multicastLock = wifi.createMulticastLock(getClass().getName());
                    // With reference counting on, the lock stays held until releases equal
                    // acquires, so two startWlanDiscover calls need two stopWlanDiscover calls to
                    // let it go.
                    multicastLock.setReferenceCounted(true);
                }

            }
        }

        multicastLock.acquire();
    }


    /**
     * Each resolve gets a new NsdResolveListener. That listener calls back into this method to
     * retry.
     */
    void resolveService(NsdServiceInfo serviceInfo, WlanDiscoverCallback callback) {
        NsdResolveListener nsdResolveListener = new NsdResolveListener(this, callback);
        nsdManager.resolveService(serviceInfo, nsdResolveListener);
    }

    private void startBleScan(final AvocadoBluetoothScanCallback callback) {
        BleManager.getInstance().scan(new BleScanAdapter(this, callback));
    }

    /**
     * Replaces the listener on every start. stopWlanDiscover stops whichever listener was set
     * last.
     */
    private void setDiscoveryCallback(WlanDiscoverCallback callback) {
        this.discoveryListener = new NsdDiscoveryListener(this, callback);
    }

    final void sendFileWithoutParams(String ssid, int jobId, SendFileListener listener) {
        PrinterCommands.sendFile(ssid, jobId, new ProgressForwarder(this, listener));
    }

    private void sendFileWithParams(boolean isInternal, String ssid, int copies, String size, SendFileListener listener) {
        PrinterCommands.printFile(ssid, copies, size, isInternal, new CreateJobResponseListener(this, listener, ssid));
    }

    /**
     * Compares two arrays element by element. If either side is null the result is false, even
     * when both are null. For example, {0x00, 0xFC} against {0x00, 0xFC} gives true, and arrays of
     * different lengths give false.
     */
    boolean bytesEqual(byte[] bytes1, byte[] bytes2) {
        if (bytes1 == null || bytes2 == null) {
            return false;
        }

        if (bytes1.length != bytes2.length) {
            return false;
        }

        for (int i = 0; i < bytes1.length; i++) {
            if (bytes1[i] != bytes2[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * If no lock was ever created, this only logs. Otherwise one acquire is released, so it should
     * follow a matching acquireMulticastLock.
     */
    private void releaseMulticastLock() {
        if (multicastLock == null) {
            Logger.e("Avocado", "Multicast lock doesn't exist");
            return;
        }

        multicastLock.release();
    }

    /**
     * Leaves the UUID, name and MAC filters empty and sets a 10000 ms timeout, so every nearby
     * device reaches BleScanAdapter, which does the real filtering.
     */
    private void initBleScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(null)      // 只扫描指定的服务的设备，可选
                .setDeviceName(true, null)   // 只扫描指定广播名的设备，可选
                .setDeviceMac(null)   // 只扫描指定mac的设备，可选
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(10000)       // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public static AvocadoManager getInstance() {
        return INSTANCE;
    }


    public void cancelJob(int jobId, RequestListener listener) {
        PrinterCommands.cancelJob(jobId, listener);
    }

    public void cleanEng(RequestListener listener) {
        PrinterCommands.cleanEngine(listener);
    }

    public void configureNetwork(BleDevice bleDevice, String ssid, String key, AvocadoConfigureCallback callback) {

        Logger.e("configureNetwork" + "   ssid  " + ssid);
        // The SSID must be non-empty and at most 32 bytes in the default charset. The key must be
        // non-null and either empty or 8 to 63 bytes long. For example, a 7-byte or 64-byte key is
        // rejected, while a 63-byte key or an empty key passes.
        if (TextUtils.isEmpty(ssid) || key == null || ssid.getBytes().length > 32
                || (key.length() != 0 && (key.getBytes().length < 8 || key.getBytes().length >= 64))) {
            callback.onStartFailed("Wifi名称长度不能超过32位字节，密码长度不得小于8位字节，不得超过63位字节");
            return;
        }

        // Once the link is up, BleConfigureCallback starts the WLAN configuration task.
        BleManager.getInstance().connect(bleDevice, new BleConfigureCallback(this, callback, ssid, key));
    }

    /**
     * Needs a resolved service with a host and a "mac" TXT attribute. The mac bytes become a
     * String, which WlanConnectCallback stores as WlanRequestManager.basePath after a successful
     * connect.
     */
    public void connectWlanDevice(NsdServiceInfo nsdServiceInfo, ConnectWlanDeviceCallback callback) {
        int port = nsdServiceInfo.getPort();
        InetAddress inetAddress = nsdServiceInfo.getHost();
        byte[] mac = (byte[]) nsdServiceInfo.getAttributes().get("mac");
        String value = new String(mac);
        WlanSession.getSession().connect(inetAddress.getHostName(), port, new WlanConnectCallback(this, callback, value));
    }

    /**
     * A print job (isInternal false) follows the create-then-send path: CreateJobResponseListener
     * receives the job id and then schedules the file upload.
     */
    public void createJob(String ssid, int jobId, String size, SendFileListener listener) {
        sendFileWithParams(false, ssid, jobId, size, listener);
    }

    public void destroyBluetooth() {
        BleManager.getInstance().destroy();
    }

    public void disconnectWlanDevice() {
        WlanSession.getSession().disconnect();
    }

    public void getApPwd(RequestListener listener) {
        PrinterCommands.getApPassword(listener);
    }

    public void getDeviceInfo(RequestListener listener) {
        PrinterCommands.getDeviceInfo(listener);
    }

    public void getDeviceStatus(RequestListener listener) {
        PrinterCommands.getDeviceStatus(listener);
    }

    public void getJobInfo(int jobId, RequestListener listener) {
        PrinterCommands.getJobInfo2(jobId, listener);
    }

    public void getJobInfos(ArrayList<Integer> jobIds, RequestListener listener) {
        PrinterCommands.getJobInfos2(jobIds, listener);
    }

    public void getMeidaSize(RequestListener listener) {
        PrinterCommands.getPaperSize(listener);
    }

    public void getSleepTime(RequestListener listener) {
        PrinterCommands.getOffInterval(listener);
    }

    /**
     * Fixed library version number that the caller can read.
     */
    public int getVersionCode() {
        return 4;
    }

    /**
     * Allows one reconnect after 5000 ms, a 20000 ms connect timeout and a 5000 ms operation
     * timeout. This must run before scanning or configuring.
     */
    public void initBluetooth(Application application) {
        BleManager.getInstance().init(application);
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);
    }

    /**
     * nsdManager is set only here, and startWlanDiscover, stopWlanDiscover and resolveService all
     * use it.
     */
    public void initWlanDiscover(Activity activity) {
        nsdManager = (NsdManager) activity.getSystemService(Context.NSD_SERVICE);
    }

    public void resume(RequestListener listener) {
        PrinterCommands.resumePrinter(listener);
    }

    /**
     * The password is wrapped in a bean and written as the "ap_pwd" property.
     */
    public void setApPwd(String pwd, RequestListener listener) {

        ApPwdBean apPwdBean = new ApPwdBean();
        apPwdBean.setAp_pwd(pwd);

        PrinterCommands.setProp("ap_pwd", apPwdBean, listener);
    }

    /**
     * The interval is wrapped in a bean and written as the "off_interval" property.
     */
    public void setSleepTime(int interval, RequestListener listener) {

        SleepTimeBean sleepTimeBean = new SleepTimeBean();
        sleepTimeBean.setOff_interval(interval);

        PrinterCommands.setProp("off_interval", sleepTimeBean, listener);
    }

    public void startScanBluetooth(AvocadoBluetoothScanCallback callback) {
        initBleScanRule();
        startBleScan(callback);
    }

    /**
     * The order matters: the multicast lock is taken first, then a new listener is made, and only
     * then does discovery start with that listener.
     */
    public void startWlanDiscover(Activity activity, WlanDiscoverCallback callback) {
        acquireMulticastLock(activity);
        setDiscoveryCallback(callback);

        nsdManager.discoverServices("_hniot._tcp", NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    public void stopConfigure() {
        BleManager.getInstance().disconnectAllDevice();
    }

    public void stopScanBluetooth() {
        BleManager.getInstance().cancelScan();
    }

    /**
     * Releases one lock acquire, then stops discovery with the listener set by the last start.
     */
    public void stopWlanDiscover() {
        releaseMulticastLock();
        nsdManager.stopServiceDiscovery(discoveryListener);
    }

    /**
     * Firmware is sent as an internal job with 1 copy and size "4x6", following the same
     * create-then-send path as createJob.
     */
    public void updateFw(String ssid, SendFileListener listener) {
        sendFileWithParams(true, ssid, 1, "4x6", listener);
    }


}
