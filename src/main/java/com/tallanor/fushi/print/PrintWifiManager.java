/*
 * Connects the device's Wi-Fi to printer hotspots and remembers their SSID and password pairs in
 * SQLite. getInstance returns one shared manager, and init registers a receiver that turns Wi-Fi
 * connect and disconnect broadcasts into sticky PrinterMessage events on EventBus, each delayed by
 * 2 seconds. getActiveWifiDevice fills a scan map keyed by raw SSID, and getConfiguratedWifi fills
 * a map of saved configurations keyed by the quoted SSID. connectPrinterWifi and
 * connectConfigNetwork read both maps to choose the cipher and to reuse or replace a saved
 * network, so a scan should come before a connect. Each database method opens and closes its own
 * connection.
 */
package com.tallanor.fushi.print;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.tallanor.fushi.contans.PrinterMessage;
import com.tallanor.fushi.print.hiti.PHPrinterManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 打印机WIFI管理类，单例模式
 */
public class PrintWifiManager {


    private static String TAG = "printerWifiManage";
        /*连接wifi延迟时间毫秒*/
    private final static  int TIMER_CONNECT_DELAY = 2*1000;
    /**
     * Delay before the disconnected event is posted; repeated DISCONNECTED broadcasts within this
     * window post only one event.
     */
    private final static  int TIMER_DISCONNECT_DELAY = 2*1000;
    /**
     * Shared instance; it is created on the first getInstance call and kept for the life of the
     * process.
     */
    static PrintWifiManager mPHWifiManager ;
    //wifi连接状态
    public static final int WIFI_STATE_CONNECTED = 0;
    public static final int WIFI_STATE_DISCONNECTED = 1;
    public static final int WIFI_STATE_OPENED = 2;
    public static final int WIFI_STATE_CLOSED = 3;

    /**
     * Tracks the last Wi-Fi enabled or disabled state the receiver saw, so only real changes are
     * logged; it starts false, so the first ENABLED broadcast counts as a change.
     */
    private boolean isOpened= false;

    //密码状态
    public static final int CIPHER_TYPE_NOPWD = 0;
    public static final int CIPHER_TYPE_WEP = 1;
    public static final int CIPHER_TYPE_PSK = 2;
    public static final int CIPHER_TYPE_EAP = 3;
    public static final int CIPHER_TYPE_INVALID = 4;

    //连接返回
    public static final int CONN_RETURN_SUCCESS = 0;
    public static final int CONN_RETURN_NO_DEVICE = 1;
    public static final int CONN_RETURN_FAILED = 2;
    public static final int CONN_RETURN_PARERR = 3;
    public static final int CONN_RETURN_REPEAT = 4;

    /**
     * Static, so the receiver is registered once per process until unregisterReceiver clears it.
     */
    private static boolean hasRigisterBroadcast = false;
    private Context mContext;
    private WifiManager mWifiManager;
    /**
     * Set only after enableNetwork succeeds in connectConfigNetwork, or by the delayed task in
     * connectTimerConfigNetwork.
     */
    private String currentConnSSID = null;
    private boolean isConnected = false;
    private Timer mConnTimer ;
    private WifiManager.WifiLock mWifiLock ;
    private Timer connectTimer;
    private Timer disconnectTimer;
    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;
    /**
     * Keyed by the raw SSID from scan results and rebuilt on each getActiveWifiDevice call; if
     * several access points share one SSID, the last one scanned wins.
     */
    private HashMap<String,WifiDeviceInfo> mScanDeviceInfoHashMap;
    /**
     * Keyed by the SSID as the framework stores it in quotes, e.g. "\"Printer01\"", which is why
     * lookups wrap the SSID in quotes.
     */
    private HashMap<String,WifiConfiguration> mWifiConfigurationHashMap;
    /**
     * Set after the first successful startScan and never reset here, so later calls to
     * getActiveWifiDevice read cached results without starting a new scan.
     */
    private boolean isHasScanWifiSucess = false;

    private PrintWifiManager(Context context) {
        // The application context outlives any activity, so the long-lived singleton can hold it.
        mContext = context.getApplicationContext();
        mWifiManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
        mScanDeviceInfoHashMap = new HashMap<String, WifiDeviceInfo>();
        mWifiConfigurationHashMap = new HashMap<String, WifiConfiguration>();
        // Sets the static helper, so the static deletePrinter works only after an instance has
        // been created.
        databaseHelper = new DatabaseHelper(mContext);
    }

    /**
     * The context argument is used only on the first call; later calls return the existing
     * instance unchanged.
     */
    public static PrintWifiManager getInstance(Context context)
    {
        if(mPHWifiManager != null)
            return mPHWifiManager;
        mPHWifiManager = new PrintWifiManager(context);
        return mPHWifiManager;
    }

    public void init()
    {
        registerNetworkConnectChangeReceiver();
    }

    /**
     * 打开wifi
     */
    public void openWifi()
    {
        // Only the ENABLED state counts as open, so a radio that is still ENABLING gets another
        // enable request.
        if(!hasOpened())
        {
            // The request is asynchronous. After a successful request, the caller's thread sleeps
            // one second to give the radio time to come up, and the final state is not checked.
            boolean openResivew = mWifiManager.setWifiEnabled(true);
            if(openResivew){
                try {
                    //do wait
                    Thread.sleep(1*1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 关闭wifi
     */
    public void closeWifi()
    {
        if(hasOpened())
            mWifiManager.setWifiEnabled(false);
    }

    /**
     * 查询wifi是否开启
     */
    public boolean hasOpened()
    {
        // Compares against the WifiManager constant, accessed through the instance.
        return mWifiManager.getWifiState() == mWifiManager.WIFI_STATE_ENABLED;
    }

    /**
     * 获取当前打开的wifi信息
     * @return
     */
    public WifiInfo getConnectWifi()
    {
        return mWifiManager.getConnectionInfo();
    }

    public boolean isWifiConnected(){
        ConnectivityManager  connectivityService = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = connectivityService.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        return isConnected;
    }

    private boolean startWifiScan()
    {
        // startScan only requests a scan; results arrive later through getScanResults.
        boolean startResult = mWifiManager.startScan();
        if(startResult == true)
        isHasScanWifiSucess = true;

        return startResult;
    }
    /**
     * 获取当前wifi热点列表
     * @return
     */
    public List<WifiDeviceInfo> getActiveWifiDevice(){
        WifiDeviceInfo wifiDeviceInfo = null;
        if(mWifiManager.getWifiState() != mWifiManager.WIFI_STATE_ENABLED)
            return null;

        // Starts a scan only if none has ever started successfully; returns null if that attempt
        // fails.
        if(!(isHasScanWifiSucess || startWifiScan()))
            return null;

        List<ScanResult> scanResults = mWifiManager.getScanResults();
        mScanDeviceInfoHashMap.clear();
        List<WifiDeviceInfo> wifiDeviceInfoList = new ArrayList<WifiDeviceInfo>();
        // Read once before the loop, so every entry is compared against the same current
        // connection.
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        Log.d(TAG,"scanResults.size "+scanResults.size());
        for(ScanResult result:scanResults) {
            wifiDeviceInfo = new WifiDeviceInfo();
            wifiDeviceInfo.bssid = result.BSSID;
            wifiDeviceInfo.ssid = result.SSID;
            wifiDeviceInfo.cipherType = getSecurity(result);
            //根据wifiInfo的属性当前时候有连接到热点
            if(wifiInfo.getSupplicantState()== SupplicantState.COMPLETED
                    && wifiInfo.getSSID()!=null) {
                wifiDeviceInfo.isConnected = wifiInfo.getSSID().equals("\"" + wifiDeviceInfo.ssid + "\"");
            }else{
                wifiDeviceInfo.isConnected = false;
            }
            wifiDeviceInfoList.add(wifiDeviceInfo);
            // The list keeps every access point, but the map keeps one entry per SSID.
            mScanDeviceInfoHashMap.put(result.SSID,wifiDeviceInfo);
        }
        return wifiDeviceInfoList;
    }

    public HashMap<String,WifiDeviceInfo> getmScanDeviceInfoHashMap()
    {
        return mScanDeviceInfoHashMap;
    }

    /**
     * 根据wifi热点获取热点的密码加密协议
     * @param result
     * @return
     */
    private int getSecurity(ScanResult result) {
        // The checks run in order, so a capability string with both PSK and EAP counts as PSK; for
        // example "[WPA2-PSK-CCMP][ESS]" gives CIPHER_TYPE_PSK, and a string with none of the
        // three gives CIPHER_TYPE_NOPWD.
        if (result.capabilities.contains("WEP")) {
            return CIPHER_TYPE_WEP;
        } else if (result.capabilities.contains("PSK")) {
            return CIPHER_TYPE_PSK;
        } else if (result.capabilities.contains("EAP")) {
            return CIPHER_TYPE_EAP;
        }
        return CIPHER_TYPE_NOPWD;
    }

    /**
     * 根据wifi的加密类型来创建wifi热点
     * @param ssid
     * @param password
     * @param cipherType
     * @return
     */
    private WifiConfiguration createWifiInfo(String ssid,String password,int cipherType)
    {
        WifiConfiguration config = new WifiConfiguration();
        // The bit sets are cleared first so that each cipher branch starts from an empty set of
        // algorithms and protocols.
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        config.SSID = "\"" + ssid + "\"";

        if(cipherType == CIPHER_TYPE_NOPWD)
        {
            // All three supported types mark the network as hidden, so the framework probes for it
            // by name.
            config.hiddenSSID = true;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }else if(cipherType == CIPHER_TYPE_WEP)
        {
            config.hiddenSSID = true;
            // Quoting the key makes it an ASCII WEP key rather than hex digits; only slot 0 is
            // filled, and it is used for sending.
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;

        }else if(cipherType == CIPHER_TYPE_PSK)
        {
            config.SSID = "\"" + ssid + "\"";
            // Quoting makes this a passphrase rather than a 64-digit hex key.
            config.preSharedKey = "\"" + password + "\"";
            config.hiddenSSID = true;
            config.status = WifiConfiguration.Status.ENABLED;
        }
        else
            config = null;

        return config;
    }

    public List<WifiDeviceInfo> getConfiguratedWifi() {

        WifiDeviceInfo wifiDeviceInfo;

        // A null result is treated as an empty list, so the map ends up empty and the returned
        // list is empty.
        List<WifiConfiguration> configurations = mWifiManager.getConfiguredNetworks();
        if (configurations == null)
            configurations = new ArrayList<WifiConfiguration>();
        List<WifiDeviceInfo> configuratetWifiDeviceInfoList = new ArrayList<WifiDeviceInfo>();

        mWifiConfigurationHashMap.clear();
        for (WifiConfiguration wifiConfiguration : configurations) {
            // Each entry has isConnected false and cipher 0 (NOPWD), and its SSID is in quoted
            // form, unlike entries built from scan results.
            wifiDeviceInfo = new WifiDeviceInfo(false,0,wifiConfiguration.SSID,wifiConfiguration.BSSID);
            configuratetWifiDeviceInfoList.add(wifiDeviceInfo);
            mWifiConfigurationHashMap.put(wifiConfiguration.SSID,wifiConfiguration);
        }
        return configuratetWifiDeviceInfoList;
    }

    public List<WifiDeviceInfo> getConfiguratedPrinter() {

        return null;
    }

    /**
     * Replaces the current Wi-Fi connection with the given printer network. The SSID is given
     * without quotes; a password of null, "" or "null" counts as none.
     */
    public int connectPrinterWifi(String SSID,String passwd){

        Log.e(TAG,"connectPrinterWifi start...");
        //判断wifi是否已打开
        if(SSID == null||SSID.equals(""))
            return CONN_RETURN_PARERR;

        if (mWifiManager.getWifiState() != mWifiManager.WIFI_STATE_ENABLED){
            return CONN_RETURN_FAILED;
        }
        // Unless already connected to this SSID, the current network is disabled and dropped so
        // that the framework does not rejoin it during the switch.
        if(mWifiManager.getConnectionInfo()!= null){
            String formatSSID = "\""+SSID+"\"";
            if(isWifiConnected() && formatSSID.equals(mWifiManager.getConnectionInfo().getSSID())) {
               return CONN_RETURN_REPEAT;
            }
            //disable当前已连接wifi
            mWifiManager.disableNetwork(mWifiManager.getConnectionInfo().getNetworkId());
            mWifiManager.disconnect();
        }
        // Blocks the calling thread for one second so the disconnect can settle before the saved
        // configurations are read again.
        try{
        //do wait
            Thread.sleep(1*1000);}
        catch (Exception e) {}

        // Refreshes the saved-configuration map, which the checks below depend on.
        getConfiguratedWifi();
        //如果当前wifi为may not encrypted，并且已经是存储的wifi配置
        if(mScanDeviceInfoHashMap.get(SSID)!=null &&  mScanDeviceInfoHashMap.get(SSID).getCipherType() == CIPHER_TYPE_NOPWD && mWifiConfigurationHashMap.containsKey("\""+SSID+"\"") && (passwd == null||passwd.equals("")||passwd.equals("null"))){
            return mWifiManager.enableNetwork(mWifiConfigurationHashMap.get("\""+SSID+"\"").networkId,true)?CONN_RETURN_SUCCESS:CONN_RETURN_FAILED;
        }
        if(mWifiConfigurationHashMap.containsKey("\""+SSID+"\"")) {
            //先remove指定的network然后重新connect,否则会connect之前存储的旧的密码配置
            mWifiManager.removeNetwork(mWifiConfigurationHashMap.get("\"" + SSID + "\"").networkId);
            Log.i(TAG,"removeNetwork SSID "+SSID);
        }

        Log.i(TAG,"connectConfigNetwork SSID "+SSID);
        // Builds and enables a new configuration. If that fails and the map still lists the SSID,
        // the map is refreshed and the saved entry is enabled instead; if the entry is gone after
        // the refresh, the result is FAILED.
        if(connectConfigNetwork(SSID,passwd))
            return CONN_RETURN_SUCCESS;
        else if(mWifiConfigurationHashMap.containsKey("\""+SSID+"\"")) {
            getConfiguratedWifi();
            WifiConfiguration wifiConfiguration = mWifiConfigurationHashMap.get("\""+SSID+"\"");
            if(wifiConfiguration == null)
                return CONN_RETURN_FAILED;
            boolean isSuccess = mWifiManager.enableNetwork(wifiConfiguration.networkId,true);
            return isSuccess ? CONN_RETURN_SUCCESS : CONN_RETURN_FAILED;
        }
        return CONN_RETURN_FAILED;
    }

    /**
     * The cipher comes from the scan map. If the SSID was not scanned, a real password means WEP
     * and no password means open; for example an unscanned SSID with password "1234" gives a WEP
     * configuration.
     */
    private boolean connectConfigNetwork(String SSID,String passwd){
        WifiConfiguration wifiConfiguration;
        boolean isSuccess = false;
        int cipherType = CIPHER_TYPE_NOPWD;

        if(mScanDeviceInfoHashMap.get(SSID)!=null) {
            cipherType = mScanDeviceInfoHashMap.get(SSID).getCipherType();
        }else
        if(passwd!=null && !(passwd.equals("")||passwd.equals("null"))){
            cipherType = CIPHER_TYPE_WEP;
        }

        if((wifiConfiguration =createWifiInfo(SSID,passwd,cipherType))== null) {
            Log.e(TAG, "wificonfiguration is null, method createWifiInfo err");
            return false;
        }
        // addNetwork returns -1 on failure. Existing configurations are then searched for the
        // quoted SSID, and if several match, the last one wins.
        int w = mWifiManager.addNetwork(wifiConfiguration);
        if(w==-1){
            List<WifiConfiguration> existingConfigs = mWifiManager.getConfiguredNetworks();

            String formatSSID="\""+SSID+"\"";
            if (existingConfigs != null) {
                for (WifiConfiguration existingConfig : existingConfigs) {
                    if (formatSSID.equals(existingConfig.SSID) ) {
                        w = existingConfig.networkId;
                    }
                }
            }
        }
        if( w != -1) {
            getConfiguratedWifi();
            // The second argument disables every other saved network so the device joins this one;
            // the saved-configuration map is refreshed first so it includes the new entry.
            isSuccess = mWifiManager.enableNetwork(w, true);

            Log.d(TAG, "start connect ,isSuccess is " + isSuccess);
            if(isSuccess)
                currentConnSSID = SSID;
        }
        return isSuccess;
    }
    /**
     * Runs the remove, add and enable sequence on a Timer thread after 5 seconds. It expects the
     * quoted SSID to be in the saved-configuration map, and it sets currentConnSSID whatever the
     * enable result is.
     */
    private void connectTimerConfigNetwork(final String SSID, final String passwd)
    {
        mConnTimer = new Timer();
        mConnTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean isSuccess = false;
                //先remove指定的network然后重新connect,否则会connect之前存储的旧的密码配置
                mWifiManager.removeNetwork(mWifiConfigurationHashMap.get("\"" + SSID + "\"").networkId);
                int cipherType ;
                if(mScanDeviceInfoHashMap.get(SSID)!=null) {
                    cipherType = mScanDeviceInfoHashMap.get(SSID).getCipherType();
                }else
                if(passwd!=null && !(passwd.equals("")||passwd.equals("null"))){
                    cipherType = CIPHER_TYPE_WEP;
                }else
                    cipherType = CIPHER_TYPE_NOPWD;
                WifiConfiguration wifiConfiguration = createWifiInfo(SSID,passwd,cipherType);
                int netID = mWifiManager.addNetwork(wifiConfiguration);
                getConfiguratedWifi();
                isSuccess = mWifiManager.enableNetwork(netID,true);
                Log.d(TAG,"start connect ,isSuccess is "+isSuccess);
                currentConnSSID = SSID;
            }
        }, 5*1000);
    }
    private void cancleConnTimer(){
        // Cancels the pending 5-second task from connectTimerConfigNetwork, if one exists.
        if(mConnTimer != null)
            mConnTimer.cancel();
    }

    private void creatWifiLock() {
        mWifiLock = mWifiManager.createWifiLock("WIFI_LOCK");
    }

    private void acquireWifiLock() {
        // A WifiLock counts its acquisitions, so the isHeld check keeps repeated calls to at most
        // one hold; nothing happens until creatWifiLock has run.
        if (mWifiLock != null && !mWifiLock.isHeld()) {
            mWifiLock.acquire();
        }
    }

    /**
     * 关闭wifi连接
     */
    public void disconnectWifi(){
        // Removes the saved configuration of the current network, not just the link, so rejoining
        // it later needs a full configuration again.
        mWifiManager.removeNetwork(mWifiManager.getConnectionInfo().getNetworkId());
        mWifiManager.disconnect();
    }

    private void registerNetworkConnectChangeReceiver(){
        if(hasRigisterBroadcast)
            return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        mContext.registerReceiver(mNetworkConnectChangedReceiver,intentFilter);
        // Listens for connection changes (CONNECTED, DISCONNECTED) and for the radio being enabled
        // or disabled.
        hasRigisterBroadcast = true;
    }
    public void unregisterReceiver(){
        if(hasRigisterBroadcast) {
            if(mNetworkConnectChangedReceiver != null)
                mContext.unregisterReceiver(mNetworkConnectChangedReceiver);
            // Clears the flag so that init can register a new receiver.
            hasRigisterBroadcast = false;
        }
    }

    /**
     * Runs on the main thread for each registered broadcast; any exception inside is caught and
     * printed.
     */
    public class NetworkConnectChangedReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if(intent.getAction() == null){
                    return ;
                }
                if(intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION))
                {
                    NetworkInfo networkInfo = intent
                            .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    Log.d(TAG,"WifiManager NETWORK_STATE_CHANGED_ACTION");
                    // Only Wi-Fi network info is handled.
                    if(networkInfo.getType() != ConnectivityManager.TYPE_WIFI )
                        return;
                    if (NetworkInfo.State.DISCONNECTED.equals(networkInfo.getState())) {
                        Log.d(TAG,"======================has get network state changed===================DISCONNECTED");
                        // Cancelling first makes repeated DISCONNECTED broadcasts collapse into
                        // one delayed event.
                        cancelTimer(disconnectTimer);
                        startDisconnectTimer();
                        
                    }else if(networkInfo.getState().equals(NetworkInfo.State.CONNECTED )) {
                        Log.d(TAG,"======================has get network state changed===================CONNECTED");
                        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                        // CONNECTED is acted on only once the supplicant state is COMPLETED;
                        // otherwise the broadcast is ignored.
                        if(!wifiInfo.getSupplicantState().name().equals("COMPLETED")) {
                            Log.d(TAG,"wifiInfo.getSupplicantState().name() = COMPLETED");
                            return;
                        }
                        cancelTimer(connectTimer);
                        startConnectTimer();

                    }
                }
                else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                    Log.d(TAG,"WifiManager WIFI_STATE_CHANGED_ACTION");
                    // If the extra is missing, the state defaults to DISABLED. Intermediate states
                    // such as ENABLING fall through both branches unchanged.
                    int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                            WifiManager.WIFI_STATE_DISABLED);
                    if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                        // wifi critial disabled
                        if(isOpened ) {
                            isOpened = false;
                            Log.d(TAG,"net state changed: ："+"closed");
                        }else {
                            return;
                        }
                    } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                        // wifi has opened
                        if(!isOpened) {
                            isOpened = true;
                            Log.d(TAG,"net state changed: ："+"opened");
                        }else {
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startDisconnectTimer()
    {   disconnectTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG,"wifi disconnected");
                PHPrinterManager.getInstance(mContext).isConnecting = false;
                EventBus.getDefault().postSticky(new PrinterMessage(PrinterMessage.Type.WIFI_DISCONNECT,"",null,null));
            }
        };
        disconnectTimer.schedule(timerTask,TIMER_DISCONNECT_DELAY);
    }
    private void cancelTimer(Timer timer)
    {
        // Cancelling a Timer drops its pending task and ends its thread; a Timer cannot be reused
        // afterwards, so the start methods always create a new one.
        if(timer!=null)
            timer.cancel();
    }

    private void startConnectTimer()
    {
        // The connected event carries no SSID; subscribers that need the network name must read it
        // from WifiManager themselves.
        connectTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                Log.d(TAG," connected to "+wifiInfo.getSSID()+",send message by eventbus");
                EventBus.getDefault().postSticky(new PrinterMessage(PrinterMessage.Type.WIFI_CONNECT,"",null,null));
            }
        };
        connectTimer.schedule(timerTask,TIMER_CONNECT_DELAY);
    }

    /**
     * Stores one row per printer SSID with its password. onCreate uses "if not exists" and
     * onUpgrade does nothing, so moving to version 2 keeps any existing rows.
     */
    class DatabaseHelper extends SQLiteOpenHelper{

        static final private String name = "printer_manager_db";
        final private static int version = 2;
        final private static String CREATE_PRINTER_DB="create table if not exists printer_manager_db(ssid varchar primary key,pwd text)";


        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
            super(context, name, factory, version, errorHandler);
        }

        public DatabaseHelper(Context context)
        {
            super(context,name,null,version);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            //create table
            sqLiteDatabase.execSQL(CREATE_PRINTER_DB);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }
    }

    /**
     * Static, but set by the instance constructor.
     */
    private static DatabaseHelper databaseHelper;

    //获取保存的printer
    public synchronized  HashMap<String,String> getSavedPrinter(){
        // Reads every row into a map from SSID to password; an empty table gives an empty map.
        SQLiteDatabase db =  databaseHelper.getReadableDatabase();
        String SSID;
        String pwd;
        HashMap<String,String> printInfoHashMap = new HashMap<String,String>();
        //从sqlite查询数据
        Cursor cursor = db.query ("printer_manager_db", null, null, null, null, null, null);

        int size = cursor.getCount();
        Log.d(TAG,size+"....................................................");
        // The cursor moves to the next row only after both columns have been found in the current
        // row.
        if(cursor.moveToFirst()){
            for(int i=0;i<cursor.getCount();i++){
                int tmp = 0;
                tmp=cursor.getColumnIndex("ssid");
                if (tmp >= 0) {
                    SSID=cursor.getString(tmp);
                    tmp=cursor.getColumnIndex("pwd");
                    if (tmp >= 0) {
                        pwd=cursor.getString(tmp);
                        Log.d(TAG,"cursor ,SSID: "+SSID+"index of "+i);
                        printInfoHashMap.put(SSID,pwd);
                        cursor.moveToNext();
                    }
                }
            }
        }
        cursor.close();
        db.close();
        return printInfoHashMap;
    }

    //查询是否存在指定ssid和pwd打印机
    public synchronized boolean searchPrinter(String SSID,String pwd)
    {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Returns true only when a row matches both SSID and password exactly.
        Cursor cursor =  db.rawQuery("select * from printer_manager_db where ssid = ? and pwd = ?", new String[]{SSID, pwd});
        boolean isNotEmpty = false;
        int count = cursor.getCount();

        cursor.close();
        if (count > 0) {
            isNotEmpty =  true;
        } else {
            isNotEmpty =  false;
        }
        db.close();
        return isNotEmpty;
    }
    //保存打印机
    public synchronized void savePrinter(String SSID,String pwd)
    {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Works as an upsert: an existing SSID gets its password replaced through update,
        // otherwise a new row is inserted.
        Cursor cursor =  db.rawQuery("select * from printer_manager_db where ssid = ?", new String[]{SSID});
        int count = cursor.getCount();
        cursor.close();
        //update
        if (count > 0) {
            update(SSID, pwd);
            //insert
        } else {
            ContentValues cv = new ContentValues();
            cv.put("ssid", SSID);
            cv.put("pwd", pwd);
            db.insert("printer_manager_db", null, cv);
        }
        db.close();
    }

    //删除所有数据
    public synchronized void cleanPrinter()
    {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // A null where clause deletes every row.
        db.delete("printer_manager_db",null,null);
        db.close();
    }
    //删除指定ssid打印机
    public synchronized static void deletePrinter(String SSID)
    {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("printer_manager_db","ssid=?",new String[]{SSID});
        db.close();
    }
    //更新指定打印机密码
    public synchronized void update(String SSID,String pwd)
    {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("ssid", SSID);
        cv.put("pwd", pwd);
        // Rewrites only the row whose SSID matches; an unknown SSID changes nothing.
        db.update("printer_manager_db",cv,"ssid=?",new String[]{SSID});
        db.close();
    }
    interface IwifiStateChangedCallback{
        public void wifiStateChanged(int wifiState);
    }

    /**
     * An inner class, so it can only be created through a PrintWifiManager instance; its SSID is
     * raw when it comes from a scan and quoted when it comes from saved configurations.
     */
    public class WifiDeviceInfo{
        private String ssid;
        private String bssid;
        private boolean isConnected;
        private int cipherType;

        public WifiDeviceInfo(boolean isConnected, int cipherType, String ssid, String bssid) {
            this.isConnected = isConnected;
            this.cipherType = cipherType;
            this.ssid = ssid;
            this.bssid = bssid;
        }

        public WifiDeviceInfo(){}

        public boolean isConnected() {
            return isConnected;
        }

        public int getCipherType() {
            return cipherType;
        }

        public String getSsid() {
            return ssid;
        }

        public String getBssid() {
            return bssid;
        }
    }
}
