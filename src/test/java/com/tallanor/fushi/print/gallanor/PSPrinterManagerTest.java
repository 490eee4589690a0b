/*
 * Drives PSPrinterManager through discovery, connection, device info and status queries, photo and
 * firmware uploads, AP password and sleep-time settings, and a timeout. It runs against a
 * GallanorPrinter whose fields each test sets to shape the replies and reads to check what
 * arrived. Setup advertises that printer over NSD, runs discovery on the paused main looper and
 * waits for the sticky PRINTER_CONNECT event; teardown disconnects and waits for
 * PRINTER_DISCONNECT. Callback results go into the shared got list, which tests poll with await
 * and then compare as a whole, so the order of the replies is part of each assertion.
 */
package com.tallanor.fushi.print.gallanor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.Await.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.gallanor.avocado.lib.SendFileListener;
import com.gallanor.laser.GallanorError;
import com.tallanor.fushi.contans.PrinterMessage;
import com.tallanor.fushi.print.gallanor.model.PsPrinterInfo;
import com.tallanor.fushi.print.gallanor.model.PsPrinterStatus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import de.greenrobot.event.EventBus;
import standin.GallanorPrinter;
import standin.NsdAdvertiser;

/** Types 2/21 through PSPrinterManager as the app calls it, against the stand-in printer. */
@RunWith(RobolectricTestRunner.class)
public class PSPrinterManagerTest {

    private GallanorPrinter printer;
    private PSPrinterManager ps;
    private Activity activity;
    /**
     * Synchronized because manager callbacks may add from another thread while await reads it from
     * the test thread; JUnit builds a new instance per test, so each test starts with it empty.
     */
    private final List<Object> got = Collections.synchronizedList(new ArrayList<>());

    /**
     * Type of the sticky PrinterMessage last posted on the default EventBus, or null when none is
     * held, as right after setup clears sticky events.
     */
    private static PrinterMessage.Type last() {
        PrinterMessage m = (PrinterMessage) EventBus.getDefault().getStickyEvent(PrinterMessage.class);
        return m == null ? null : m.type;
    }

    @Before
    public void discoverAndConnect() throws Exception {
        printer = new GallanorPrinter("PS-21", "3003", "AA:BB:CC:DD:EE:21");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new NsdAdvertiser(activity, printer.serviceInfo());
        // Cleared before init so a connect or disconnect event left by an earlier test cannot
        // satisfy the waits below.
        EventBus.getDefault().removeAllStickyEvents();
        ps = PSPrinterManager.getInstance();
        ps.init(activity);
        ps.discoverWlanDevice(activity);
        // Advances the paused main looper's clock by ten seconds so discovery's posted and delayed
        // work runs and the advertised service gets listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("PS-21", ps.getServiceInfoList().get(0).getServiceName());
        await(() -> last() == PrinterMessage.Type.PRINTER_CONNECT && ps.isConnecting);
    }

    @After
    public void disconnect() throws Exception {
        ps.stopDiscoverBeforDestory();
        ps.disconnectWlan();
        // In firmwareUpdateEndsWithDrop the disconnect event is already sticky, so this wait ends
        // at once.
        await(() -> last() == PrinterMessage.Type.PRINTER_DISCONNECT);
        printer.close();
    }

    @Test
    public void deviceInfoAndPaperSize() throws Exception {
        printer.fwVer = "1.0.14_0014";
        printer.paperSize = "3x3";
        ps.getDeviceInfo((ok, info, msg) -> got.add(info));
        // Waits for the first reply before paperSize changes, so got.get(0) describes 3x3 and
        // got.get(1) describes none.
        await(() -> got.size() == 1);
        printer.paperSize = "none";
        ps.getDeviceInfo((ok, info, msg) -> got.add(info));
        await(() -> got.size() == 2);
        PsPrinterInfo info = (PsPrinterInfo) got.get(0);
        ps.setFwVersion(info.getFw_ver());
        ps.setPaperSize(info.getPaper_size());
        // Firmware 1.0.14_0014 must count as needing an update for type 21, and paper size 3x3 as
        // both accepted and half-sized.
        assertTrue(ps.isNeedUpdateFw(21) && ps.isPaperSizeOK() && ps.isPaperSizeHalf());
        assertEquals("AA:BB:CC:DD:EE:21", info.getMac());
        ps.setPaperSize(((PsPrinterInfo) got.get(1)).getPaper_size());
        assertFalse(ps.isPaperSizeOK());
    }

    @Test
    public void deviceStatusLowBatteryAndError() throws Exception {
        printer.battery = 1;
        ps.getDeviceStatus((ok, status, msg) -> got.add(status));
        await(() -> got.size() == 1);
        printer.errorCategory = "error";
        printer.errorCode = -7201;
        ps.getDeviceStatus((ok, status, msg) -> got.add(status));
        await(() -> got.size() == 2);
        PsPrinterStatus low = (PsPrinterStatus) got.get(0), error = (PsPrinterStatus) got.get(1);
        // With battery 1 and no error set, the status reads category idle and error 0.
        assertEquals("idle 0 1", low.getCategory() + " " + low.getError() + " " + low.getBattery());
        assertEquals("error -7201", error.getCategory() + " " + error.getError());
    }

    private SendFileListener recorder() {
        return new SendFileListener() {
            // Each callback records one string, so got holds the listener calls in the order they
            // arrive.
            public void onCreated(boolean ok, JSONObject r, GallanorError e) {
                got.add("created " + ok);
            }

            public void onProgressChange(boolean ok, int n, GallanorError e) {
                got.add("progress " + n);
            }

            public void onFinished(boolean ok, GallanorError e) {
                got.add("finished " + ok);
            }
        };
    }

    @Test
    public void printTwoCopies() throws Exception {
        byte[] photo = new byte[40000];
        // The fixed seed gives the same 40000 bytes on every run.
        new Random(1).nextBytes(photo);
        File file = new File(activity.getCacheDir(), "print.jpg");
        Files.write(file.toPath(), photo);
        ps.printJob(recorder(), file.getPath(), 2);
        await(() -> got.contains("finished true"));
        // Progress is cumulative in steps of 16384 bytes: 16384, then 32768, then the remaining
        // 7232 bytes bring it to 40000.
        assertEquals("[created true, progress 16384, progress 32768, progress 40000, finished true]", got.toString());
        // The first job on this printer is stored under id 1 and must hold the file's bytes
        // unchanged.
        assertArrayEquals(photo, printer.jobs.get(1).data.toByteArray());
        got.clear();
        ArrayList<Integer> ids = new ArrayList<>(Collections.singletonList(1));
        ps.getDeviceStatus((ok, status, msg) -> got.add(status.getCategory()));
        for (int i = 0; i < 3; i++) {
            // Three requests are sent without waiting; each records the state followed by the copy
            // count, e.g. printing1, so successive replies show the job advancing through its
            // copies.
            ps.getJobInfo(ids, (ok, jobs) -> got.add(jobs[0].getJob_state() + jobs[0].getPrt_copies()));
        }
        ps.getDeviceStatus((ok, status, msg) -> got.add(status.getCategory()));
        await(() -> got.size() == 5);
        assertEquals("[processing, printing1, printing2, finished2, idle]", got.toString());
        // a photo that is gone by the time it is sent ends the job with an error
        got.clear();
        // gone.jpg is never written, so this path names no file.
        ps.printJob(recorder(), new File(activity.getCacheDir(), "gone.jpg").getPath(), 1);
        await(() -> got.contains("finished false"));
    }

    @Test
    public void apPasswordAndSleepTime() throws Exception {
        ps.setApPwd("abc12345", (ok, data) -> got.add(data));
        // Four requests are queued without waiting; the assertion below relies on the replies
        // arriving in call order, with 1200 read before setSleepTime(3600) and 3600 after.
        ps.getSleepTime((ok, data) -> got.add(data.getOff_interval()));
        ps.setSleepTime(3600, (ok, data) -> got.add(data));
        ps.getSleepTime((ok, data) -> got.add(data.getOff_interval()));
        await(() -> got.size() == 4);
        assertEquals("[ok, 1200, ok, 3600]", got.toString());
        assertEquals("abc12345", printer.apPwd);
    }

    @Test
    public void firmwareUpdateEndsWithDrop() throws Exception {
        PSPrinterManager.fileCopy(activity, PSPrinterManager.fwNamePro);
        ps.updateFw(ps.getFwFilePath(activity, PSPrinterManager.fwNamePro), recorder());
        await(() -> got.contains("finished true"));
        ps.getDeviceStatus((ok, status, msg) -> got.add(status.getCategory()));
        // After the upload the printer reports category updating.
        await(() -> got.contains("updating"));
        assertTrue(printer.jobs.get(1).firmware);
        // The printer then drops the connection, so the manager posts PRINTER_DISCONNECT and
        // clears isConnecting.
        await(() -> last() == PrinterMessage.Type.PRINTER_DISCONNECT && !ps.isConnecting);
    }

    @Test
    public void silentPrinterTimesOut() throws Exception {
        // With silent set the printer sends no reply, so the request can end only through the
        // manager's timeout.
        printer.silent = true;
        ps.getDeviceStatus((ok, status, msg) -> got.add(ok + " " + msg));
        await(() -> got.size() == 1);
        assertEquals("false 获取信息超时", got.get(0));
    }
}
