/*
 * Builds the device's JSON commands and queues them for sending. Each command wraps a method name,
 * a fresh id from IdGenerator and a params value in a PrintJobEvent, then serializes it with Gson.
 * The bytes go to the WlanRequestManager singleton together with a paired success and error
 * listener that both report to the caller's RequestListener. The same id is passed as the
 * request's method argument and becomes its requestId. sendFile differs: it goes through
 * uploadFile and reports to a ProgressListener.
 */
package com.gallanor.avocado.lib.wlan;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.laser.protocol.util.IdGenerator;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

public class PrinterCommands {

    /**
     * Job type written when printFile is called with tempType true.
     */
    private static int fixedJobType = 100;

    /**
     * Job type written for ordinary prints, together with the caller's paper size.
     */
    private static int defaultJobType = 0 ;

    // 取消打印
    public static void cancelJob(int jobId, RequestListener listener) {
        ArrayList<Integer> aa = new ArrayList<>();
        // A jobId of zero or less leaves the list empty, so the request is sent with params []
        // rather than failing; only positive ids are listed.
        if (jobId > 0) {
            aa.add(jobId);
        }
        PrintJobEvent<ArrayList<Integer>> d = new PrintJobEvent<>();
        d.setMethod("cancel_job");
        d.setParams(aa);
        d.setId(IdGenerator.nextId());

        Gson gson = new Gson();
        String json = gson.toJson(d);

        WlanRequestManager wlanRequestManager=WlanRequestManager.getInstance();
        // getBytes() encodes the JSON text with the platform default charset; every command in
        // this class sends its bytes the same way.
        wlanRequestManager.sendRequest(json.getBytes(), d.getId(),
                new CancelJobResponseListener(listener),
                new CancelJobErrorListener(listener));
    }

    public static void cleanEngine(RequestListener listener) {
        sendCommand("clean_eng", listener);
    }

    public static void sendFile(String filePath, int copies, ProgressListener listener) {

        // The ProgressListener is handed to the upload request and also wrapped in
        // SendSuccessListener and SendErrorListener, which report the final outcome through
        // onFinished.
        WlanRequestManager wlanRequestManager=WlanRequestManager.getInstance();
        wlanRequestManager.uploadFile(filePath, copies, listener,
                new SendSuccessListener(listener),
                new SendErrorListener(listener));


    }

    /**
     * 发送打印任务
     */
    public static void printFile(String filePath, int copies, String paperSize, boolean tempType, RequestListener listener) {
        Logger.e("path = " + filePath);

        PrintJobBean params = new PrintJobBean();
        // filePath must not be null, because new File(null) throws NullPointerException here,
        // before the isEmpty test below. A path to a missing file gives length() 0, so the request
        // still goes out with file_size 0.
        params.setFile_size(new File(filePath).length());
        params.setCopies(copies);
        params.setChannel(0x210);
        int file_type;
        // The suffix test is case-sensitive and needs no dot. For example, a.png and b.PNG give
        // 12, c.Png and d.jpg give 11, and any name ending in the letters png gives 12.
        if (!TextUtils.isEmpty(filePath) &&
                (filePath.endsWith("png") || filePath.endsWith("PNG"))) {
            file_type = 12;
        } else {
            file_type = 11;
        }
        params.setFile_type(file_type);
        // Template jobs get fixedJobType and no paper size; user jobs get paperSize and
        // defaultJobType.
        if (tempType) {
            // for temp
            params.setJob_type(fixedJobType);
        } else {
            // for user
            params.setPaper_size(paperSize);
            params.setJob_type(defaultJobType);
        }
        PrintJobEvent<PrintJobBean> d = new PrintJobEvent<>();
        d.setMethod("print_job");
        d.setId(IdGenerator.nextId());
        d.setParams(params); // 参数都丢到这里

        Gson gson = new Gson();
        String json = gson.toJson(d);
        Logger.e(json);
        WlanRequestManager wlanRequestManager=WlanRequestManager.getInstance();
        wlanRequestManager.sendRequest(json.getBytes(),
                d.getId(),
                new PrintJobResponseListener(listener),
                new PrintJobErrorListener(listener));
    }

    /**
     * Asks the device for one property; params is a one-element list, for example ["paper_size"],
     * and the reply JSON reaches the listener unchanged.
     */
    private static void getProp(String key, RequestListener listener) {
        ArrayList<String> aa = new ArrayList<>();
        aa.add(key);
        PrintJobEvent<ArrayList<String>> d = new PrintJobEvent<>();
        d.setMethod("get_prop");
        d.setId(IdGenerator.nextId());
        d.setParams(aa);

        Gson gson = new Gson();
        String json = gson.toJson(d);

        WlanRequestManager wlanRequestManager=WlanRequestManager.getInstance();
        wlanRequestManager.sendRequest(json.getBytes(), d.getId(),
                new GetPropResponseListener(listener),
                new GetPropErrorListener(listener));
    }

    /**
     * @param value String 和Integer 之类的都能转换为object
     */
    public static void setProp(String key, Object value, RequestListener listener) {

        // value must be non-null because value.toString() runs here. key appears only in this log
        // line and is not put into the request.
        Logger.e("setProp keyname = " + key + " value = " + value.toString());

        PrintJobEvent<Object> d = new PrintJobEvent<>();
        d.setMethod("set_prop");
        d.setId(IdGenerator.nextId());
        // params is the value alone, with no key alongside it.
        d.setParams(value);

        Gson gson = new Gson();
        String json = gson.toJson(d);
        Logger.e(json);

        WlanRequestManager wlanRequestManager=WlanRequestManager.getInstance();
        wlanRequestManager.sendRequest(json.getBytes(), d.getId(),
                new SetPropResponseListener(listener),
                new SetPropErrorListener(listener));
    }

    /**
     * Uses the same job_info method as getJobInfo2, but the caller's list is serialized as given,
     * with no filtering of its ids.
     */
    public static void getJobInfos2(ArrayList<Integer> jobs, RequestListener listener) {
        Logger.e("getJobInfos() jobs = " + jobs);
        PrintJobEvent<ArrayList<Integer>> d = new PrintJobEvent<>();
        d.setMethod("job_info");
        d.setId(IdGenerator.nextId());
        d.setParams(jobs);

        Gson gson = new Gson();
        String json = gson.toJson(d);
        Logger.e("jobInfo uri = " + json);

        WlanRequestManager wlanRequestManager=WlanRequestManager.getInstance();
        wlanRequestManager.sendRequest(json.getBytes(),
                d.getId(),
                new JobInfosResponseListener(listener),
                new JobInfosErrorListener(listener));
    }

    /**
     * Single-job form of job_info. The id is wrapped in a one-element list, so 7 becomes params
     * [7]; unlike cancelJob, there is no check for zero or negative ids.
     */
    public static void getJobInfo2(int jobId, RequestListener listener) {
        Logger.e("getJobInfo() jobId = " + jobId);
        ArrayList<Integer> aa = new ArrayList<>();
        aa.add(jobId);
        PrintJobEvent<ArrayList<Integer>> d = new PrintJobEvent<>();
        d.setMethod("job_info");
        d.setId(IdGenerator.nextId());
        d.setParams(aa);

        Gson gson = new Gson();
        String json = gson.toJson(d);
        Logger.e("jobInfo uri = " + json);

        WlanRequestManager wlanRequestManager=WlanRequestManager.getInstance();
        wlanRequestManager.sendRequest(json.getBytes(),
                d.getId(),
                new JobInfoResponseListener(listener),
                new JobInfoErrorListener(listener));
    }

    /**
     * The AP password is read as the ap_pwd property through getProp.
     */
    public static void getApPassword(RequestListener listener) {
        getProp("ap_pwd", listener);
    }

    /**
     * Sends a command that has no arguments. Gson writes new Object() as {}, so params is an empty
     * JSON object, while resumePrinter sends an empty list [] instead.
     */
    private static void sendCommand(String command, RequestListener listener) {
        PrintJobEvent<Object> d = new PrintJobEvent<>();
        d.setMethod(command);
        d.setId(IdGenerator.nextId());
        d.setParams(new Object());

        Gson gson = new Gson();
        String json = gson.toJson(d);
        Logger.d(json);

        WlanRequestManager wlanRequestManager=WlanRequestManager.getInstance();
        wlanRequestManager.sendRequest(json.getBytes(), d.getId(),
                new CommandResponseListener(listener),
                new CommandErrorListener(listener));
    }

    public static void getDeviceStatus(RequestListener listener) {
        sendCommand("device_status", listener);
    }

    public static void getPaperSize(RequestListener listener) {
        getProp("paper_size", listener);
    }

    public static void getOffInterval(RequestListener listener) {
        getProp("off_interval", listener);
    }

    public static void getDeviceInfo(RequestListener listener) {
        getProp("device_info", listener);
    }

    public static void resumePrinter(RequestListener listener) {
        // The empty list makes params [] rather than the {} that sendCommand would produce.
        ArrayList<String> aa = new ArrayList<>();
        PrintJobEvent<ArrayList<String>> d = new PrintJobEvent<>();
        d.setMethod("resume_printer");
        d.setParams(aa);
        d.setId(IdGenerator.nextId());

        Gson gson = new Gson();
        String json = gson.toJson(d);

        WlanRequestManager wlanRequestManager=WlanRequestManager.getInstance();
        wlanRequestManager.sendRequest(json.getBytes(), d.getId(),
                new ResumePrinterResponseListener(listener),
                new ResumePrinterErrorListener(listener));
    }

}
