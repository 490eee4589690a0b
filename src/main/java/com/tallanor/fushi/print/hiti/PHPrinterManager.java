/*
 * Wraps the printer library for the app as one shared manager, holding a PrintCommand for
 * commands, a second PrintCommand only for reading settings, a PrintSend for printing, and a
 * DeviceScan for discovery. scanPrinter's listener stores the found printer's IP and port in the
 * static mJob, sets isConnecting and mConnType, and posts sticky PrinterMessage events on
 * EventBus. Later commands pass mJob, so they go to that address. modifyPrinterSecurityInfo,
 * openInfraMode, closeInfraMode and cleanPrinter do nothing until a connection is found. Each
 * printPhotoFrom... method builds a new PrintSend and calls prepare, addPhoto, setPrintSetting and
 * send in that order.
 */
package com.tallanor.fushi.print.hiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.tallanor.fushi.contans.PrinterMessage;
import com.evreza.printerprotocol.WirelessType;
import com.evreza.printerprotocol.printercommand.BasicCommand;
import com.evreza.printerprotocol.printercommand.ICommand;
import com.evreza.printerprotocol.printercommand.Job;
import com.evreza.printerprotocol.printercommand.PrintCommand;
import com.evreza.printerprotocol.printercommand.PrintSend;
import com.evreza.printerprotocol.request.HitiPPR_SetAutoPowerOff;
import com.evreza.printerprotocol.utility.IMobile;
import com.evreza.printerprotocol.utility.ISDcard;
import com.evreza.printerprotocol.utility.MobileUtility;
import com.evreza.utility.mdns.DeviceScan;
import com.evreza.utility.mdns.IMdns;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机管理类<br>
 */
public class PHPrinterManager {
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static PHPrinterManager mPHPrinterManager;
    private static String TAG = "printermanager";
    private PrintCommand mPrinterCommand;
    private DeviceScan mDeviceScan;

    /**
     * Shared job carrying the connected printer's address. It stays null until deviceConnected or
     * a print method creates it, and most command methods pass it as it is.
     */
    private static Job mJob;
    /**
     * Used only by getPrinterSetting, so stopPrintSettingCommand can stop it without touching
     * mPrinterCommand.
     */
    private PrintCommand mPrinterSettingCommand;

    /**
     * Set true in deviceConnected and false in showError; it gates the Wi-Fi, security and
     * cleaning methods.
     */
    public boolean isConnecting = false;

    /**
     * Only the constructor sets this, so it always holds the context from the first getInstance
     * call.
     */
    private static Context mContext;
    /**
     * Replaced by every print method, so jamPaperPrecess, stopPrint and addPhotoToPrintSend act on
     * the most recent one.
     */
    private PrintSend mPrintSend;
    /**
     * 自动关机的时间
     */
    public int autoPowerOffTimer = -1;
    /**
     * Holds the type reported by deviceConnected, or Infra once updatedItem has reported a route.
     */
    public IMdns.Type mConnType;

    /**
     * 创建实例
     */
    private PHPrinterManager(Context cn) {
        // The printer model is set before the command and send objects are built.
        mContext = cn;

        /* Printer model */
        BasicCommand.setPrinterModel(mContext, WirelessType.TYPE_P462);
        mPrinterCommand = new PrintCommand(mContext);
        mPrintSend = new PrintSend(mContext, PrintSend.Type.mobile);
    }

    /**
     * Later calls return the existing instance and ignore their cn argument.
     */
    public static PHPrinterManager getInstance(Context cn) {
        if (mPHPrinterManager == null) {
            mPHPrinterManager = new PHPrinterManager(cn);
        }
        return mPHPrinterManager;
    }


    /**
     * Mode values passed to PrintCommand.setWifiMode: closeInfraMode sends WIFI_MODE_AP and
     * openInfraMode sends WIFI_MODE_INFRA.
     */
    public static final int WIFI_MODE_AP = 0;
    public static final int WIFI_MODE_INFRA = 1;
    /**
     * Blocks a second scanPrinter call while one is running; showError, deviceConnected and
     * stopScan clear it.
     */
    private boolean isScanning = false;


    public static class PrintInfo {
        public String productName;
        public String sirmwareVersion;
        public String serialNumber;

    }

    public interface PrinterCommandCallback {
        public void onPrinterInfo(String productName, String sirmwareVersion,
                                  String deviceNumber);

        public void onGetThumbnailIdListFinished(ArrayList<Job> jobs);

        public void onGetThumbnailFinished(Job job,
                                           boolean isTexture);

        public void onGetAlbumIdListFinished(ArrayList<Job> jobs);

        public void onGetAlbumInfoFinished(Job job);

    }


    /**
     * Restarts the command object and attaches the listener, then writes the SSID and password
     * into the shared mJob itself, so later calls see these values too. If mJob is null, a Job
     * without an address is used instead. Returns the library's result, or false when not
     * connected.
     */
    public boolean modifyPrinterSecurityInfo(String ssid, String pwd, ICommand.IBasic cmd) {
        if (isConnecting) {
            mPrinterCommand.reStart(mContext);
            mPrinterCommand.setListener(cmd);

            Job job = mJob;
            if (job == null) {
                job = new Job();
            }
            job.SSID = ssid;
            job.Password = pwd;

            return mPrinterCommand.setSecurityInfo(job);
        }
        return false;
    }

    /**
     * Uses the same restart, listener and job steps as modifyPrinterSecurityInfo, but asks the
     * printer to switch to AP mode with the given credentials.
     */
    public boolean closeInfraMode(ICommand.IBasic cmd, String ssid, String pwd) {

        if (isConnecting) {
            mPrinterCommand.reStart(mContext);
            mPrinterCommand.setListener(cmd);

            Job job = mJob;
            if (job == null) {
                job = new Job();
            }
            job.SSID = ssid;
            job.Password = pwd;
            Log.d(TAG, "closeInfraMode, SSID is " + ssid);
            return mPrinterCommand.setWifiMode(job, WIFI_MODE_AP);
        }
        return false;
    }


    /**
     * Same pattern as closeInfraMode, sending WIFI_MODE_INFRA instead.
     */
    public boolean openInfraMode(String ssid, String pwd, ICommand.IBasic cmd) {
        if (isConnecting) {
            mPrinterCommand.reStart(mContext);
            mPrinterCommand.setListener(cmd);

            Job job = mJob;
            if (job == null) {
                job = new Job();
            }
            job.SSID = ssid;
            job.Password = pwd;

            return mPrinterCommand.setWifiMode(job, WIFI_MODE_INFRA);
        }
        return false;
    }

    public void setPrinterCommandListener(ICommand.IAlbum l) {
        if (mPrinterCommand != null) {
            mPrinterCommand.setListener(l);
        }
    }

    /**
     * The constructor always creates a PrintSend, so the else branch only logs.
     */
    public void jamPaperPrecess() {
        if (mPrintSend != null) {
            mPrintSend.ejectPaperJam(mJob);
        } else {
            Log.e(TAG, "jamPaperPrecess;mPrintSend is null");
        }
    }

    public void stopPrint() {
        if (mPrintSend != null) {
            mPrintSend.stop();
        }
    }




    public void setCommandListener(ICommand.IBasic cl) {
        if (mPrinterCommand != null) {
            mPrinterCommand.setListener(cl);
        }
    }

    /**
     * Detaches the listener so later command results reach no callback.
     */
    public void relaseCommandListener() {
        if (mPrinterCommand != null) {
            mPrinterCommand.setListener(null);
        }
    }

    public void stopCommand() {
        if (mPrinterCommand != null) {
            mPrinterCommand.Stop();
        }
    }

    /**
     * Uses mJob's address with no connection check.
     */
    public boolean updateFirmware(String path) {
        return mPrinterCommand.updateFirmware(mJob, path);
    }

    /**
     * Stops and restarts the command with the given context before reading the version, then stops
     * it again. The command is therefore left stopped; callers that need it next use a method that
     * calls reStart.
     */
    public String getFirmwareInAppVersion(Context context) {
        mPrinterCommand.Stop();
        mPrinterCommand.reStart(context);
        final String data = mPrinterCommand.getFirmwareInAppVersion(context);
        mPrinterCommand.Stop();
        return data;
    }

    /**
     * addprint makes deviceConnected post FIND_PRINT before PRINTER_CONNECT; the other values post
     * only PRINTER_CONNECT.
     */
    public enum EventType {all, main, addprint}

    /**
     * Refuses to start while a scan is active. Otherwise it builds a new DeviceScan with an 8000
     * ms timeout and starts scan() on the context's main looper after a 1000 ms delay. Any
     * exception from scan() is printed and not thrown.
     */
    public void scanPrinter(final Context context, final EventType eventType) {
        if(isScanning){
            Log.d(TAG, "scanPrinter refused,repeat scan");
            return;
        }
        Log.d(TAG, "scanPrinter ex");
        isScanning = true;
        // The scan is built with mContext; the context argument is used only for the Handler
        // below.
        mDeviceScan = new DeviceScan(mContext);
        mDeviceScan.setTimeout(8 * 1000);
        mDeviceScan.setListener(new IMdns.IScan() {

            @Override
            public void showProgressBar(boolean show) {
            }

            @Override
            public void showError(final IMdns.Connect error, String name) {
                // Both flags are cleared so a new scan can start and connection-gated methods
                // return false, and a sticky PRINTER_DISCONNECT carries the name.
                isScanning = false;
                isConnecting = false;
                Log.i(TAG, "printer scan showError: " + error + ", " + name);
                EventBus.getDefault().postSticky(new
                        PrinterMessage(PrinterMessage.Type.PRINTER_DISCONNECT, name, null, null));


            }

            @Override
            public void updatedItem(final int itemNum, final String s1, final String s2) {
                Log.d(TAG, "updatedItem, find printer: " + s1 + "s1 : " + s2);
                // Posts the item number as text, then s2, then s1; routeSelectItem later picks an
                // entry by that number.
                mConnType = IMdns.Type.Infra;
                EventBus.getDefault().postSticky(new
                        PrinterMessage(PrinterMessage.Type.FIND_ROUTE, String.valueOf(itemNum), s2, s1));
            }

            @Override
            public void deviceConnected(final String name, String ip, int port, final IMdns.Type type) {
                Log.i(TAG, "printer connected");
                isScanning = false;
                mConnType = type;
                // mJob is created if needed and given the printer's address, so every later
                // mJob-based command targets this printer.
                if (mJob == null) {
                    mJob = new Job();
                }
                mJob.IP = ip;
                mJob.port = port;
                isConnecting = true;
                // Events are posted sticky, so a subscriber that registers later still receives
                // the latest one of each type.
                if (eventType == EventType.addprint) {
                    EventBus.getDefault().postSticky(new
                            PrinterMessage(PrinterMessage.Type.FIND_PRINT, name, null, null));
                    EventBus.getDefault().postSticky(new
                            PrinterMessage(PrinterMessage.Type.PRINTER_CONNECT, name, null, null));
                } else {
                    EventBus.getDefault().postSticky(new
                            PrinterMessage(PrinterMessage.Type.PRINTER_CONNECT, name, null, null));
                }
            }

            @Override
            public void getDevicePassword(final String devName, final String confName, String response, int port) {

            }
        });

        // The Handler runs the scan on the main thread about one second after this call.
        Handler handle = new Handler(context.getMainLooper());

        handle.postDelayed(new Runnable() {

            @Override
            public void run() {


                try {
                    mDeviceScan.scan();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);

    }


    /**
     * Clears isScanning even when no scan object exists, and only prints exceptions from stop().
     */
    public void stopScan() {
        isScanning = false;
        try {
            if (mDeviceScan != null) {
                mDeviceScan.stop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a scanPrinter call first, since mDeviceScan is null until then; position should be an
     * itemNum from a FIND_ROUTE event.
     */
    public void routeSelectItem(int position) {
        mDeviceScan.selectItem(position);
    }


    public void recovery() {
        mPrinterCommand.recovery(mJob);
    }

    public void restart() {
        mPrinterCommand.reStart(mContext);
    }

    public void getPrinterInfo(BasicCommand.InfoType infoType) {

        mPrinterCommand.getPrinterInfo(mJob, infoType);
    }

    /**
     * Builds its own Job holding only SSID and password, not mJob. When useSecurity is true it
     * sends the security info; otherwise security is sent as the Wi-Fi mode (WIFI_MODE_AP or
     * WIFI_MODE_INFRA). There is no connection check.
     */
    public void setWifiMode(String ssid, String pwd, int security, boolean useSecurity) {
        Job job = new Job();
        job.SSID = ssid;
        job.Password = pwd;
        if (useSecurity) {
            mPrinterCommand.setSecurityInfo(job);
        } else {
            mPrinterCommand.setWifiMode(job, security);
        }

    }

    /**
     * The parameter hides the field, so the caller's job is used, not the shared mJob; the same
     * holds for getSDPicIDList, getSDThumbnail and getSDAlbumInfo.
     */
    public void getOriginalImage(Job mJob) {
        mPrinterCommand.getOriginalImage(mJob);
    }

    public void getSDAlbumList() {
        mPrinterCommand.getAlbumIdList(mJob);
    }


    /**
     * Same as checkSdCardPlugged with the check type fixed to "getSDAlbumList".
     */
    public void getSDAlbumListCheck() {
        mPrinterCommand.checkSdCardPlugged(mJob, "getSDAlbumList");
    }

    public void checkSdCardPlugged(String checkType) {
        mPrinterCommand.checkSdCardPlugged(mJob, checkType);
    }

    public void getSDPicIDList(Job mJob) {
        mPrinterCommand.getPhotoIdList(mJob);

    }

    public void getSDThumbnail(Job mJob) {
        mPrinterCommand.getThumbnail(mJob, true);

    }

    public void getSDAlbumInfo(Job mJob) {
        mPrinterCommand.getAlbumInfo(mJob);

    }

    /**
     * Returns false without sending when path is null or empty or l is null. Otherwise it writes
     * the copies, texture, fine and sharpen 4 into the shared mJob with the path and sends it. It
     * returns true once send is reached.
     */
    public boolean printPhotoFromMobile(String path, int copys,
                                        boolean texture, boolean fine, IMobile l) {
        if (path == null || path.length() == 0 || l == null) {
            return false;
        } else {
            if (mJob == null) {
                mJob = new Job();
            }
            setJobBasicValue(mJob, copys, texture, fine, 4);
            mJob.setPhotoPath(path);

            // Each job gets a fresh PrintSend; prepare must come before addPhoto, setPrintSetting
            // and send.
            mPrintSend = new PrintSend(mContext, PrintSend.Type.mobile);
            mPrintSend.prepare(MobileUtility.PhotoType.Path, l);
            mPrintSend.addPhoto(mJob.getPhotoPath(), mJob.copies);
            mPrintSend.setPrintSetting(mJob.isTexture, mJob.isFine,
                    mJob.sharpenValue);
            mPrintSend.send(mJob);

            return true;

        }
    }

    /**
     * 从程序内buffer中打印
     *
     * @param photoBuffer buffer
     * @param copys       打印数量
     * @param texture     是否有texture
     * @param fine        是否fine
     * @param l           Printer printing Listener
     * @return 是否成功
     */
    public boolean printPhotoFromMobileByByte(byte[] photoBuffer, int copys,
                                              boolean texture, boolean fine, IMobile l) {

        // Has no argument checks and returns true whenever send was called.
        if (mJob == null) {
            mJob = new Job();
        }
        setJobBasicValue(mJob, copys, texture, fine, 4);

        mPrintSend = new PrintSend(mContext, PrintSend.Type.mobile);
        mPrintSend.prepare(MobileUtility.PhotoType.Byte, l);
        mPrintSend.addPhoto(photoBuffer, mJob.copies);
        mPrintSend.setPrintSetting(mJob.isTexture, mJob.isFine,
                mJob.sharpenValue);
        mPrintSend.send(mJob);

        return true;

    }

    /**
     * 从程序内buffer列表中打印
     *
     * @param photoBuffers buffer列表
     * @param copys        打印数量
     * @param texture      是否有texture
     * @param fine         是否fine
     * @param l            Printer printing Listener
     * @return 是否成功
     */
    public boolean printPhotoFromMobileByByte(List<byte[]> photoBuffers, int copys,
                                              boolean texture, boolean fine, IMobile l) {
        if (mJob == null) {
            mJob = new Job();
        }
        setJobBasicValue(mJob, copys, texture, fine, 4);
        mPrintSend = new PrintSend(mContext, PrintSend.Type.mobile);
        mPrintSend.prepare(MobileUtility.PhotoType.Byte, l);
        // Every buffer gets the same copy count; with three buffers and copys 2, each photo is
        // added with count 2.
        for (byte[] buffer : photoBuffers) {
            mPrintSend.addPhoto(buffer, mJob.copies);
        }
        mPrintSend.setPrintSetting(mJob.isTexture, mJob.isFine,
                mJob.sharpenValue);
        mPrintSend.send(mJob);

        return true;

    }


    /**
     * The Bitmap path is prepared with PhotoType.Byte, like the buffer versions.
     */
    public boolean printPhotoFromMobileByBitmap(Bitmap bitmap, int copys,
                                                boolean texture, boolean fine, IMobile l) {
        if (mJob == null) {
            mJob = new Job();
        }
        setJobBasicValue(mJob, copys, texture, fine, 4);
        mPrintSend = new PrintSend(mContext, PrintSend.Type.mobile);
        mPrintSend.prepare(MobileUtility.PhotoType.Byte, l);

        mPrintSend.addPhoto(bitmap, mJob.copies);
        mPrintSend.setPrintSetting(mJob.isTexture, mJob.isFine,
                mJob.sharpenValue);
        mPrintSend.send(mJob);

        return true;

    }


    /**
     * Adds to the latest PrintSend, so it should follow a print method's prepare.
     */
    public void addPhotoToPrintSend(String photoPath, int copies) {
        mPrintSend.addPhoto(photoPath, copies);

    }


    public void addPhotoToPrintSend(byte[] photoBuffer, int copies) {
        mPrintSend.addPhoto(photoBuffer, copies);
        Log.d(TAG, "addPhotoToPrintSend,copies: " + copies);
    }

    /**
     * Every print path in this class passes sharpen 4.
     */
    public static void setJobBasicValue(Job job, int copys, boolean texture,
                                        boolean fine, int sharpen) {
        job.copies = copys;
        job.isTexture = texture;
        job.isFine = fine;
        job.sharpenValue = sharpen;

    }

    /**
     * Nothing happens if any argument is null. paths and copys are paired by index, so copys must
     * be at least as long as paths; for example, paths [a, b] with copys [1, 3] adds a once and b
     * three times.
     */
    public void printPhotoFromMobile(ArrayList<String> paths, ArrayList<Integer> copys,
                                     boolean texture, boolean fine, IMobile l) {

        if (paths == null || copys == null || l == null) {

        } else {

            // A fresh Job is sent, carrying the address set in deviceConnected when there is one.
            Job job = new Job();
            if (mJob != null) {
                job.IP = mJob.IP;
                job.port = mJob.port;
            }
            // The job's copies is 0 because each photo's count goes through addPhoto.
            setJobBasicValue(job, 0, texture, fine, 4);

            mPrintSend = new PrintSend(mContext, PrintSend.Type.mobile);
            mPrintSend.prepare(MobileUtility.PhotoType.Path, l);
            for (int i = 0; i < paths.size(); i++) {
                mPrintSend.addPhoto(paths.get(i), copys.get(i));

            }

            mPrintSend.setPrintSetting(texture, fine, job.sharpenValue);
            mPrintSend.send(job);

        }
    }

    /**
     * Inserts each converted path at index i, so new entries come before any items already in
     * jpegList, in uriList order.
     */
    private void pathToJPEGPath(List<String> jpegList, List<String> uriList) {
        for (int i = 0; i < uriList.size(); i++) {
            jpegList.add(i, ImagePrepress.createLocalBitmap(mContext, uriList.get(i)));
        }

    }

    /**
     * setJobBasicValue writes copies 1, which the next line replaces with copys.
     */
    public void printPhotoFromSDCard(Job job, int copys, boolean texture,
                                     boolean fine, ISDcard l) {


        setJobBasicValue(job, 1, texture, fine, 4);
        job.copies = copys;
        mPrintSend = new PrintSend(mContext, PrintSend.Type.sdCard);
        mPrintSend.prepare(job, copys, l);
        mPrintSend.setPrintSetting(texture, fine, 4);
        mPrintSend.send(job);

    }

    /**
     * Collects thumbnail ids in jobList order, and the first job drives prepare and send; an empty
     * jobList throws IndexOutOfBoundsException at get(0).
     */
    public void printPhotoFromSDCard(ArrayList<Job> jobList, ArrayList<Integer> copysList, boolean texture, boolean fine, ISDcard l) {

        mPrintSend = new PrintSend(mContext, PrintSend.Type.sdCard);

        ArrayList<Integer> thumbnailIdList = new ArrayList<Integer>();
        for (Job job : jobList) {
            thumbnailIdList.add(job.getThumbnailId());
        }

        mPrintSend.prepare(jobList.get(0), thumbnailIdList, copysList, l);
        mPrintSend.setPrintSetting(texture, fine, 4);
        mPrintSend.send(jobList.get(0));
    }

    /**
     * Only stopPrintSettingCommand clears this, so it must be called before another
     * getPrinterSetting can run.
     */
    private boolean isGettingPrinterSetting = false;

    public void getPrinterSetting(ICommand.ISetting l) {
        if (isGettingPrinterSetting) {
            return;
        } else {
            isGettingPrinterSetting = true;
        }

        // A new command object replaces the previous one on every call.
        mPrinterSettingCommand = new PrintCommand(mContext);
        mPrinterSettingCommand.reStart(mContext);
        mPrinterSettingCommand.setListener(l);
        mPrinterSettingCommand.getPrinterSetting(mJob);

    }

    public void stopPrintSettingCommand() {
        isGettingPrinterSetting = false;
        if (mPrinterSettingCommand != null) {
            mPrinterSettingCommand.Stop();
        }

    }

    /**
     * 设置自动关机时间
     *
     * @param time AUTO_POWER_OFF
     * @param l    Printer SET Listener
     */
    public void setAutoPowerOffTime(HitiPPR_SetAutoPowerOff.AUTO_POWER_OFF time, ICommand.ISetting l) {
        // Restarts, attaches the listener, then sends, with no connection check.
        mPrinterCommand.reStart(mContext);
        mPrinterCommand.setListener(l);
        mPrinterCommand.setAutuPowerOffTime(mJob, time);
        Log.i(TAG, "setAutoPowerOffTime");

    }

    /**
     * Acts only when connected and, unlike the Wi-Fi methods, does not restart the command object
     * first.
     */
    public void cleanPrinter(boolean mode, ICommand.IPrinter l) {

        if (isConnecting) {
            mPrinterCommand.setListener(l);
            mPrinterCommand.runCleanMode(mJob, mode);
        }

    }

    /**
     * Static and empty until setProductName is called, independent of any instance.
     */
    private static String productName = "";

    public static String getProductName() {
        return productName;
    }

    public static void setProductName(String productName) {
        PHPrinterManager.productName = productName;
    }
}
