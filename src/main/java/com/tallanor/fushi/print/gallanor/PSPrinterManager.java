/*
 * Wraps a Wi-Fi printer library behind an app-wide singleton that discovers printers by network
 * service discovery, connects to one, sends print and firmware jobs, and turns the library's JSON
 * replies into typed model objects for small listener interfaces. Discovery gathers resolved
 * services for ten seconds. A main-thread runnable then posts how many were found as sticky
 * EventBus messages, and it connects on its own when exactly one printer was found. Connection
 * results also reach the app only as sticky EventBus messages. The chosen service, firmware
 * version and paper size live in static fields that other code sets and this class reads.
 * getInstance(Context) must create the singleton before the no-argument getInstance returns
 * anything but null.
 */
package com.tallanor.fushi.print.gallanor;

import android.app.Activity;
import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tallanor.fushi.contans.PrinterMessage;
import com.tallanor.fushi.print.gallanor.model.PsPrinterInfo;
import com.tallanor.fushi.print.gallanor.model.PsPrinterJobInfo;
import com.tallanor.fushi.print.gallanor.model.PsPrinterRespone;
import com.tallanor.fushi.print.gallanor.model.PsPrinterRespone2;
import com.tallanor.fushi.print.gallanor.model.PsPrinterSleepTime;
import com.tallanor.fushi.print.gallanor.model.PsPrinterStatus;
import com.tallanor.fushi.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallanor.avocado.lib.AvocadoManager;
import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;
import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.avocado.lib.SendFileListener;
import com.gallanor.avocado.lib.WlanDiscoverCallback;
import com.gallanor.laser.GallanorError;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PSPrinterManager {
    private static final String TAG = "printermanager2";
    /**
     * Created lazily by getInstance(Context) and kept for the life of the process.
     */
    private static PSPrinterManager mPSPrinterManager;
    /**
     * Holds the context from the first getInstance(Context) call only, because later calls return
     * the existing instance without touching it.
     */
    private static Context mContext;
    public static  boolean isNeedRollback = false;
    /**
     * Firmware version reported by the connected printer, set through setFwVersion. isNeedUpdateFw
     * only acts on it when it has the form digits.digits.digits_dddd.
     */
    public static String fwVersion;
    /**
     * Set through setPaperSize. Only the exact strings "4x6" and "3x3" pass isPaperSizeOK.
     */
    public static String pagerSize;
    /**
     * Services resolved in the current discovery round, at most one per service name. mRunnable
     * reads its size to decide what to announce.
     */
    public List<NsdServiceInfo> serviceInfoList;
    /**
     * Kept in step with serviceInfoList so that a service resolved twice under the same name is
     * stored once.
     */
    private List<String> serviceNameList;
    public boolean isInit = false;
    /**
     * True after the channel becomes active, and false after a failed connect or channel. Nothing
     * here sets it during the attempt itself.
     */
    public boolean isConnecting = false;
    /**
     * First device-info record from the last successful getDeviceInfo reply.
     */
    private PsPrinterInfo mPsPrinterInfo;
    /**
     * Set true once a device-info reply parses. Nothing in this class resets it.
     */
    private boolean isGettingPrinterSetting = false;
    /**
     * Set before the library confirms discovery. onStartDiscoveryFailed and stopDiscover clear it.
     */
    public boolean isDiscovering = false;
    /**
     * Printer that connectWlanDevice targets. mRunnable sets it when one printer is found, and
     * setNsdService sets it when a caller picks one of several.
     */
    public static NsdServiceInfo mService;
    /**
     * File names and version strings for firmware images. fileCopy and getFwFilePath take names
     * like these.
     */
    public static String fwName = "avocado_20240723_1.0.13_0042.rbn";
    public static String fwNamePro = "chia_20250529_1.0.14_0015.rbn";
    public static String fwNameRoll = "avocado_1.0.8_0045.rbn";
    public static String fwVersionRoll = "1.0.13_0042";
    /**
     * Threshold for isNeedUpdateFw, compared with the number after the last underscore of
     * fwVersion when printerType is 2. fwVersionNewPro is the threshold for every other type.
     */
    private static int fwVersionNew = 42;
    private static int fwVersionNewPro = 15;
    private static String productName = "";
    public static final int WIFI_MODE_AP = 0;
    public static final int WIFI_MODE_INFRA = 1;
    /**
     * Bound to the main looper, so mRunnable runs on the UI thread whichever thread started
     * discovery.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs ten seconds after the latest discoverWlanDevice call. It posts one sticky message for
     * zero, one or several printers, so a subscriber that registers later still receives the
     * outcome. It does not stop discovery.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d(TAG, "serviceInfoList size=" + serviceInfoList.size());
                if (serviceInfoList.size() == 0) {
                    //没搜到打印机
                    EventBus.getDefault().postSticky(new PrinterMessage(PrinterMessage.Type.FIND_PRINTER_NO, null, null, null));
                } else if (serviceInfoList.size() == 1) {
                    //搜到一台打印机
                    EventBus.getDefault().postSticky(new PrinterMessage(PrinterMessage.Type.FIND_PRINTER_ONLY, null, null, null));
                    // Must be stored before connecting, because connectWlanDevice reads mService
                    // rather than taking an argument.
                    mService = serviceInfoList.get(0);
                    connectWlanDevice();
                } else if (serviceInfoList.size() > 0) {
                    //搜到多台打印机
                    EventBus.getDefault().postSticky(new PrinterMessage(PrinterMessage.Type.FIND_PRINTER_MORE, null, null, null));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

        }
    };

    /**
     * Private so that instances come only from getInstance(Context).
     */
    private PSPrinterManager(Context context) {
        mContext = context;
    }

    /**
     * Returns null until getInstance(Context) has run at least once.
     */
    public static PSPrinterManager getInstance() {
        return mPSPrinterManager;
    }

    public static PSPrinterManager getInstance(Context context) {
        if (mPSPrinterManager == null) {
            mPSPrinterManager = new PSPrinterManager(context);
        }
        return mPSPrinterManager;
    }

    /**
     * Replaces both lists, which drops any earlier results, then has the library prepare discovery
     * with the activity before isInit is set.
     */
    public void init(Activity context) {
        serviceInfoList = new ArrayList<>();
        serviceNameList = new ArrayList<>();
        AvocadoManager.getInstance().initWlanDiscover(context);
        Log.d(TAG, "initWlanDiscover");
        isInit = true;
    }



    /**
     * Restarts discovery from empty lists and re-arms the ten-second timeout. Each call resets the
     * window: calls at t=0s and t=4s give one mRunnable run, at t=14s, which counts only what
     * resolved after the second call.
     */
    public void discoverWlanDevice(Activity activity) {


        Log.d(TAG, "---connection-time----discoverWlanDevice isDiscovering=" + isDiscovering);
        // Stops a running discovery first, so the library is not asked to start one while another
        // is active.
        if (isDiscovering) {
            Log.d(TAG, "---connection-time----discoverWlanDevice stopWlanDiscover isDiscovering=" + isDiscovering);
            AvocadoManager.getInstance().stopWlanDiscover();
        }
        isDiscovering = true;
        if (serviceInfoList == null) {
            serviceInfoList = new ArrayList<>();
        } else {
            serviceInfoList.clear();
        }

        if (serviceNameList == null) {
            serviceNameList = new ArrayList<>();
        } else {
            serviceNameList.clear();
        }


        Log.d(TAG, "startWlanDiscover");
        AvocadoManager.getInstance().startWlanDiscover(activity, new WlanDiscoverCallback() {
            @Override
            public void onDiscoveryStarted() {
                Log.d(TAG, "startWlanDiscover Service discovery started");
                isDiscovering = true;
            }

            // Only logs. A service enters the lists when it resolves, in onServiceResolved, not
            // when it is first found.
            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {

                Log.d(TAG, "Service Found");
                Log.d(TAG, "startWlanDiscover Service discovery success " + serviceInfo);
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                Log.d(TAG, "startWlanDiscover service lost: " + serviceInfo);
                // Removes a lost printer from both lists so that a later count and any picker
                // built from getServiceInfoList leave it out.
                if (serviceInfoList.contains(serviceInfo)) {
                    serviceInfoList.remove(serviceInfo);
                    serviceNameList.remove(serviceInfo.getServiceName());
                }
                Log.d(TAG, "Service Lost");
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Log.d(TAG, "startWlanDiscover Discovery stopped: " + serviceType);
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.d(TAG, "startWlanDiscover Discovery failed: Error code:" + errorCode);
                Log.d(TAG, "Start Service discovery Failied");
                isDiscovering = false;
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Log.d(TAG, "startWlanDiscover Discovery failed: Error code:" + errorCode);
            }

            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Log.d(TAG, "startWlanDiscover Resolve failed: " + errorCode);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                Log.d(TAG, "startWlanDiscover Resolve Succeeded. " + serviceInfo);
                Log.d(TAG, "startWlanDiscover Resolve Succeeded. " + serviceInfo.getServiceName());
               // Deduplicates by service name. A second resolution of the same name keeps the
               // first NsdServiceInfo.
               if (!serviceNameList.contains(serviceInfo.getServiceName())){
                   serviceInfoList.add(serviceInfo);
                   serviceNameList.add(serviceInfo.getServiceName());
               }
            }
        });
        // Removing before posting leaves exactly one pending timeout, even when discovery is
        // restarted within the ten seconds.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 1000 * 10);

    }

    public void stopDiscover() {
        //停止发现
        Log.d(TAG, "stopDiscover");
        AvocadoManager.getInstance().stopWlanDiscover();
        isDiscovering = false;
    }

    /**
     * Meant for teardown. It also cancels the pending timeout so that no sticky message is posted
     * and no auto-connect starts after the caller is gone.
     */
    public void stopDiscoverBeforDestory() {
        if (isDiscovering) {
            stopDiscover();
        }
        mHandler.removeCallbacks(mRunnable);
    }

    public boolean isInit() {
        return isInit;
    }

    public List<NsdServiceInfo> getServiceInfoList() {
        return serviceInfoList;
    }

    /**
     * Pick the printer before calling connectWlanDevice when discovery found several.
     */
    public void setNsdService(NsdServiceInfo service) {
        mService = service;
    }

    public void setFwVersion(String version) {
        fwVersion = version;
    }

    public void setPaperSize(String size) {
        pagerSize = size;
    }

    /**
     * Exact, case-sensitive match, so a null or unset size gives false.
     */
    public boolean isPaperSizeOK() {
        return "4x6".equals(pagerSize) || "3x3".equals(pagerSize);
    }

    public boolean isPaperSizeHalf() {
        return "3x3".equals(pagerSize);
    }

    /**
     * Starts the library connect on a new background thread and returns at once. Results arrive
     * through the callbacks: a failed onConnect posts PRINTER_DISCONNECT, and a successful one
     * waits for onChannelActive to post PRINTER_CONNECT. mService must be non-null, since each
     * message reads its service name when the callback fires.
     */
    public void connectWlanDevice() {

        Log.d(TAG, "connectWlanDevice");
        //连接打印机
        new Thread(new Runnable() {
            @Override
            public void run() {
                AvocadoManager.getInstance().connectWlanDevice(mService, new ConnectWlanDeviceCallback() {
                    @Override
                    public void onConnect(boolean connect) {
                        //连接状态，true：连接成功，false：连接失败
                        Log.d(TAG, "connectWlanDevice onConnect = " + connect);
                        if (connect) {
                            Log.d(TAG, "连接设备服务成功");

                        } else {
                            Log.d(TAG, "连接设备服务失败");
                            isConnecting = false;
                            //广播设备连接状态
                            EventBus.getDefault().postSticky(new PrinterMessage(PrinterMessage.Type.PRINTER_DISCONNECT, mService.getServiceName(), null, null));

                        }
                    }

                    @Override
                    public void onChannelActive(boolean connect) {
                        //连接状态，true：连接成功，false：连接失败
                        Log.d(TAG, "connectWlanDevice onChannelActive = " + connect);
                        if (connect) {
                            Log.d(TAG, "连接成功");
                            //广播设备连接状态
                            isConnecting = true;
                            EventBus.getDefault().postSticky(new PrinterMessage(PrinterMessage.Type.PRINTER_CONNECT, mService.getServiceName(), null, null));
                        } else {
                            Log.d(TAG, "连接失败");
                            isConnecting = false;
                            EventBus.getDefault().postSticky(new PrinterMessage(PrinterMessage.Type.PRINTER_DISCONNECT, mService.getServiceName(), null, null));
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Exceptions from the library are logged and swallowed, so callers get no failure signal.
     */
    public void disconnectWlan() {
        try {
            AvocadoManager.getInstance().disconnectWlanDevice();
        } catch (Exception e) {
            Log.d(TAG, "disconnectWlan "+e.getMessage());
        }
    }


    /**
     * Sends the file as a 4x6 job with the given copy count. Progress and results come only
     * through the SendFileListener.
     */
    public void printJob(SendFileListener listener, String filePage, int count) {
//        4x6 #规格（固定写这个就行）
        AvocadoManager.getInstance().createJob(filePage, count, "4x6", listener);
    }
    /**
     * Same as printJob, but it tags the job 3x3, matching the size isPaperSizeHalf checks.
     */
    public void printJobForHalf(SendFileListener listener, String filePage, int count) {
//        3x3 #规格（固定写这个就行）
        AvocadoManager.getInstance().createJob(filePage, count, "3x3", listener);
    }

    /**
     * Hands the firmware path and listener to the library. Progress and completion are reported
     * through the listener.
     */
    public void updateFw(SendFileListener listener, String fwPath, int printerType) {
        AvocadoManager.getInstance().updateFw(fwPath, listener);
    }

    //获取设备信息
    public void getDeviceInfo(DeviceInfoRequestListener requestListener) {
        AvocadoManager.getInstance().getDeviceInfo(new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                Log.d(TAG, "getDeviceInfo = " + jsonObject + ", isSuccess =" + isSuccess);
                if (isSuccess) {
                    try {
                        if (jsonObject.has("result")) {
                            // The anonymous TypeToken subclass keeps the generic type, so Gson
                            // builds PsPrinterInfo elements instead of untyped maps.
                            PsPrinterRespone<PsPrinterInfo> respone = new Gson().fromJson(jsonObject.toString(), new TypeToken<PsPrinterRespone<PsPrinterInfo>>() {
                            }.getType());
                            if (respone.getResult() != null && respone.getResult().length > 0) {

                                mPsPrinterInfo = respone.getResult()[0];

                                isGettingPrinterSetting = true;


                                requestListener.onResponse(isSuccess, respone.getResult()[0], null);


                            }
                        }

                    } catch (Exception e) {
                        Log.d(TAG, "getDeviceInfo Exception");
                    }


                } else {

                    // Relies on the library passing a non-null error whenever isSuccess is false.
                    Log.d(TAG, "getDeviceInfo = " + error.getMessage());
                    requestListener.onResponse(isSuccess, null, error.getMessage());


                }
            }
        });
    }

    //获取设备状态
    public void getDeviceStatus(DeviceStatusRequestListener requestListener) {
        AvocadoManager.getInstance().getDeviceStatus(new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                Log.d(TAG, "getDeviceStatus = " + jsonObject + ", isSuccess =" + isSuccess);
                if (isSuccess) {
                    try {
                        if (jsonObject.has("result")) {
                            PsPrinterRespone2<PsPrinterStatus> respone = new Gson().fromJson(jsonObject.toString(), new TypeToken<PsPrinterRespone2<PsPrinterStatus>>() {
                            }.getType());
                            if (respone.getResult() != null) {


                                requestListener.onResponse(isSuccess, respone.getResult(), null);


                            }
                        }

                    } catch (Exception e) {
                        Log.d(TAG, "getDeviceStatus Exception");
                    }


                } else {

                    Log.d(TAG, "getDeviceStatus = " + error.getMessage());
                    requestListener.onResponse(isSuccess, null, error.getMessage());


                }
            }
        });
    }

    //获取任务信息
    public void getJobInfo(ArrayList<Integer> jobIds, JobInfoRequestListener requestListener) {
        AvocadoManager.getInstance().getJobInfos(jobIds, new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                Log.d(TAG, "getJobInfo = " + jsonObject + ", isSuccess =" + isSuccess);
                if (isSuccess) {
                    try {
                        if (jsonObject.has("result")) {
                            PsPrinterRespone<PsPrinterJobInfo> respone = new Gson().fromJson(jsonObject.toString(), new TypeToken<PsPrinterRespone<PsPrinterJobInfo>>() {
                            }.getType());
                            if (respone.getResult() != null && respone.getResult().length > 0) {

                                requestListener.onResponse(isSuccess, respone.getResult());


                            }
                        }

                    } catch (Exception e) {
                        Log.d(TAG, "getJobInfo Exception");
                    }


                } else {

                    Log.d(TAG, "getJobInfo = " + error.getMessage());
                    requestListener.onResponse(isSuccess, null);


                }
            }
        });
    }

    //cancelJob
    public void cancelJob(int jobInt, BaseRequestListener requestListener) {
        AvocadoManager.getInstance().cancelJob(jobInt, new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                Log.d(TAG, "cancelJob = " + jsonObject + ", isSuccess =" + isSuccess);
                if (isSuccess) {


                    try {
                        if (jsonObject.has("result")) {
                            PsPrinterRespone<String> respone = new Gson().fromJson(jsonObject.toString(), new TypeToken<PsPrinterRespone<String>>() {
                            }.getType());
                            if (respone.getResult() != null && respone.getResult().length > 0) {

                                requestListener.onResponse(isSuccess, respone.getResult()[0]);


                            }
                        }

                    } catch (Exception e) {
                        Log.d(TAG, "cancelJob Exception");
                    }


                } else {

                    Log.d(TAG, "cancelJob Exception = " + error.getMessage());
                    requestListener.onResponse(isSuccess, null);

                }
            }
        });

    }

    //resume
    public void resume(BaseRequestListener requestListener) {
        AvocadoManager.getInstance().resume(new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                Log.d(TAG, "resume = " + jsonObject + ", isSuccess =" + isSuccess);
                if (isSuccess) {
                    try {
                        if (jsonObject.has("result")) {
                            PsPrinterRespone<String> respone = new Gson().fromJson(jsonObject.toString(), new TypeToken<PsPrinterRespone<String>>() {
                            }.getType());
                            if (respone.getResult() != null && respone.getResult().length > 0) {

                                requestListener.onResponse(isSuccess, respone.getResult()[0]);


                            }
                        }

                    } catch (Exception e) {
                        Log.d(TAG, "resume Exception = " + e.getMessage());
                    }


                } else {

                    Log.d(TAG, "resume = " + error.getMessage());
                    requestListener.onResponse(isSuccess, null);


                }
            }
        });
    }

    //cleanEng
    public void cleanEng(BaseRequestListener requestListener) {
        AvocadoManager.getInstance().cleanEng(new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                Log.d(TAG, "cleanEng = " + jsonObject + ", isSuccess =" + isSuccess);
                if (isSuccess) {


                    if (jsonObject.has("result")) {
                        PsPrinterRespone<String> respone = new Gson().fromJson(jsonObject.toString(), new TypeToken<PsPrinterRespone<String>>() {
                        }.getType());
                        if (respone.getResult() != null && respone.getResult().length > 0) {

                            requestListener.onResponse(isSuccess, respone.getResult()[0]);


                        }
                    }

                } else {

                    Log.d(TAG, "cleanEng = " + error.getMessage());
                    requestListener.onResponse(isSuccess, null);


                }
            }
        });
    }

    //setApPwd
    public void setApPwd(String pwd, BaseRequestListener requestListener) {
        AvocadoManager.getInstance().setApPwd(pwd, new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                Log.d(TAG, "setApPwd = " + jsonObject + ", isSuccess =" + isSuccess);
                if (isSuccess) {


                    if (jsonObject.has("result")) {
                        PsPrinterRespone<String> respone = new Gson().fromJson(jsonObject.toString(), new TypeToken<PsPrinterRespone<String>>() {
                        }.getType());
                        if (respone.getResult() != null && respone.getResult().length > 0) {

                            requestListener.onResponse(isSuccess, respone.getResult()[0]);


                        }
                    }

                } else {

                    Log.d(TAG, "setApPwd = " + error.getMessage());
                    requestListener.onResponse(isSuccess, null);

                }
            }
        });
    }

    //getApPwd
    public void getApPwd(BaseRequestListener requestListener) {
        AvocadoManager.getInstance().getApPwd(new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                // the response carries the AP password, so it is not logged
                Log.d(TAG, "getApPwd isSuccess =" + isSuccess);
                if (isSuccess) {


                    if (jsonObject.has("result")) {
                        PsPrinterRespone<String> respone = new Gson().fromJson(jsonObject.toString(), new TypeToken<PsPrinterRespone<String>>() {
                        }.getType());
                        if (respone.getResult() != null && respone.getResult().length > 0) {

                            requestListener.onResponse(isSuccess, respone.getResult()[0]);


                        }
                    }

                } else {

                    Log.d(TAG, "getApPwd = " + error.getMessage());
                    requestListener.onResponse(isSuccess, null);

                }
            }
        });
    }

    //setSleepTime
    public void setSleepTime(int value, BaseRequestListener requestListener) {
        AvocadoManager.getInstance().setSleepTime(value, new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                Log.d(TAG, "setSleepTime = " + jsonObject + ", isSuccess =" + isSuccess);
                if (isSuccess) {

                    if (jsonObject.has("result")) {
                        PsPrinterRespone<String> respone = new Gson().fromJson(jsonObject.toString(), new TypeToken<PsPrinterRespone<String>>() {
                        }.getType());
                        if (respone.getResult() != null && respone.getResult().length > 0) {

                            requestListener.onResponse(isSuccess, respone.getResult()[0]);


                        }
                    }

                } else {

                    Log.d(TAG, "setSleepTime = " + error.getMessage());
                    requestListener.onResponse(isSuccess, null);

                }
            }
        });
    }

    //getSleepTime
    public void getSleepTime(SleepTimeRequestListener requestListener) {
        AvocadoManager.getInstance().getSleepTime(new RequestListener() {
            @Override
            public void onResponse(boolean isSuccess, JSONObject jsonObject, GallanorError error) {
                Log.d(TAG, "getSleepTime = " + jsonObject + ", isSuccess =" + isSuccess);
                if (isSuccess) {

                    if (jsonObject.has("result")) {
                        PsPrinterRespone<PsPrinterSleepTime> respone = new Gson().fromJson(jsonObject.toString(), new TypeToken<PsPrinterRespone<PsPrinterSleepTime>>() {
                        }.getType());
                        if (respone.getResult() != null && respone.getResult().length > 0) {

                            requestListener.onResponse(isSuccess, respone.getResult()[0]);

                        }
                    }

                } else {

                    Log.d(TAG, "getSleepTime = " + error.getMessage());
                    requestListener.onResponse(isSuccess, null);

                }
            }
        });
    }

    /**
     * Compares the build number at the end of fwVersion with a per-type threshold. With fwVersion
     * "2.1.5_0040", the suffix "0040" parses to 40; printerType 2 gives 40 < 42, so true, and any
     * other type gives 40 < 15, so false. An empty version, one that does not match the pattern,
     * or any exception gives false.
     */
    public boolean isNeedUpdateFw(int printerType) {
        if (!StringUtil.isEmpty(fwVersion)) {
            //兼容非法字符
            try {
                // Pattern.matches needs the whole string to match: three dot-separated number
                // groups, an underscore and exactly four digits. "1.2.3_40" and "1.2.3_0040b" both
                // fail.
                boolean isVersionPattern = Pattern.matches("(?:\\d+\\.){2}\\d+_\\d{4}", fwVersion);
                if (!isVersionPattern) return false;
                // Takes the text after the last underscore. The pattern has already ensured it is
                // exactly four digits, so parseInt gets a plain number with any leading zeros
                // dropped.
                String substring = fwVersion.substring(fwVersion.lastIndexOf("_") + 1);


                int fwVersionFromDevice = Integer.parseInt(substring);
                if (printerType == 2) {
                    if (fwVersionFromDevice < fwVersionNew) {
                        return true;
                    }
                } else {
                    if (fwVersionFromDevice < fwVersionNewPro) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    //updateFw
    public void updateFw(String fwFile, SendFileListener listener) {


        AvocadoManager.getInstance().updateFw(fwFile, listener);
    }

    /**
     * Copies a bundled asset byte for byte into the cache folder fw2 under the same name,
     * replacing any earlier copy. getFwFilePath(context, name) then gives the path to pass to
     * updateFw. An IOException is logged and the method still logs that it finished.
     */
    public static void fileCopy(Context mContext, String assertsFileName) {
        Log.d(TAG, "fileCopy start");
        String pathStr = mContext.getCacheDir() + "/fw2/";
        File fileTest = new File(pathStr);
        if(!fileTest.exists())
        {
            // Creates the folder and any missing parents on first use, because FileOutputStream
            // cannot create directories.
            fileTest.mkdirs();
        }
        try {
            InputStream is = mContext.getApplicationContext().getResources().getAssets().open(assertsFileName);
            File file = new File(pathStr + assertsFileName);
            OutputStream os = new FileOutputStream(file);
            // Reads in 4 KB chunks and writes only the bytes each read returned. A 10,000-byte
            // asset is written as 4096, 4096 and then 1808 bytes before read returns -1.
            byte[] data = new byte[1024 * 4];
            int readNum;
            while (-1 != (readNum = is.read(data))) {
                os.write(data, 0, readNum);
            }
            is.close();
            os.close();
        } catch (IOException e) {
            Log.e(TAG, "Error: Failed to copy files");
        }
        Log.d(TAG, "fileCopy finished");

    }

    /**
     * Builds the same path fileCopy writes to, without checking that the file exists.
     */
    public String getFwFilePath(Context mContext, String name) {
        return mContext.getCacheDir() + "/fw2/" + name;
    }


    /**
     * On failure data is null and message carries the library's error text. On success message is
     * null.
     */
    public interface DeviceInfoRequestListener {
        void onResponse(boolean isSuccess, PsPrinterInfo data, String message);
    }

    /**
     * On failure data is null. On success it holds every job record in the reply.
     */
    public interface JobInfoRequestListener {
        void onResponse(boolean isSuccess, PsPrinterJobInfo[] data);
    }

    /**
     * Same contract as DeviceInfoRequestListener, but for a single status object.
     */
    public interface DeviceStatusRequestListener {
        void onResponse(boolean isSuccess, PsPrinterStatus data, String message);
    }

    /**
     * data is the first string of the reply's result array, or null when the library reports
     * failure.
     */
    public interface BaseRequestListener {
        void onResponse(boolean isSuccess, String data);
    }

    /**
     * data is the first sleep-time record of the reply, or null on failure.
     */
    public interface SleepTimeRequestListener {
        void onResponse(boolean isSuccess, PsPrinterSleepTime data);
    }
}
