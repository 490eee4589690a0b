/*
 * Drives MainActivity's drawer settings under Robolectric for printer types 2 and 21, with a few
 * rows checked under type 1 and with no printer at all. Each test first calls main() to build a
 * MainRun, optionally paired with a GallanorPrinter whose fields (silent, apPwd, offInterval) the
 * tests set and read. Rows are tapped and the started screen is fetched through open(), then
 * driven through its binding. Results are read back from toasts, ShareDataLocal, the printer
 * object or the next started activity. idle() separates repeated taps, and stop() ends the run
 * after every test.
 */
package com.tallanor.fushi.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Await.await;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.AppFileManager;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.ui.MainRun;
import com.tallanor.fushi.utils.DataCleanManager;
import com.tallanor.fushi.utils.I2SharedPreference;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.tallanor.fushi.utils.WaterMaskUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.GallanorBleDevice;
import standin.GallanorPrinter;

/** The drawer settings of MainActivity for printer types 2 and 21, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class Settings2Test {

    /**
     * Set by main() before anything else in a test; stop() relies on it being non-null, which
     * holds because every test calls main first.
     */
    private MainRun run;
    private MainActivity main;
    /**
     * Null when main() gets no pid; every test that reads printer fields passes one.
     */
    private GallanorPrinter printer;

    /** Starts Main for the stored type; with a pid, a stand-in printer that Main finds and connects. */
    private void main(int type, String pid) throws Exception {
        // The printer's name is "PS-" plus the pid, which type2ApPassword later expects as the
        // SSID shown on the Wi-Fi screen.
        printer = pid == null ? null : new GallanorPrinter("PS-" + pid, pid, "AA:BB:CC:DD:EE:01");
        run = pid == null ? new MainRun(type) : new MainRun(type, printer);
        main = run.main;
        if (pid != null) {
            // Blocks until the run's shown text begins with the pid, so a test never taps a row
            // before Main has picked up that printer.
            await(() -> run.shown().startsWith(pid));
        }
    }

    private <T extends Activity> T open(View row) throws Exception {
        // Taps the row through the run and returns the activity it started, cast to whatever type
        // the caller assigns.
        return run.open(row);
    }

    /** Lets the time between two taps pass (the screens ignore taps within 1 s). */
    private static void idle(int ms) throws InterruptedException {
        // The sleep moves the wall clock and idleFor moves Robolectric's main-looper clock and
        // runs tasks due in that window, so a tap guard reading either clock sees the gap.
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void stop() throws Exception {
        // Ends the run after each test so the next one starts its own.
        run.end();
    }

    @Test
    public void type2ApPassword() throws Exception {
        main(2, "B00A");
        WifiSettings2Activity wifi = open(main.binding.drawerList.wifiSettingLayout);
        assertEquals("PS-B00A", wifi.binding.wifiSettingPrinterSsid.getText().toString());
        wifi.binding.wifiSettingPrinterPwd.setText("abc123");
        wifi.binding.wifiSettingPrinterConfirm.performClick();
        // "abc123" has six characters, below the 8 to 32 range, so the length check rejects it
        // first.
        assertEquals(wifi.getString(R.string.this_password_accepts_only_8_32_characters), toast());
        idle(1000);
        wifi.binding.wifiSettingPrinterPwd.setText("abc_12345");
        wifi.binding.wifiSettingPrinterConfirm.performClick();
        // "abc_12345" has a valid length of nine, so the underscore is what fails the
        // letters-or-digits check.
        assertEquals(wifi.getString(R.string.this_password_accepts_only_englist_or_number), toast());
        idle(1000);
        wifi.binding.wifiSettingPrinterPwd.setText("abc12345");
        // a lost printer, then one that does not answer, leave the inputs open for another try
        PSPrinterManager.getInstance().isConnecting = false;
        wifi.binding.wifiSettingPrinterConfirm.performClick();
        assertEquals(wifi.getString(R.string.toast6), toast());
        assertTrue(wifi.binding.wifiSettingPrinterConfirm.isEnabled() && wifi.binding.wifiSettingPrinterPwd.isEnabled());
        PSPrinterManager.getInstance().isConnecting = true;
        // A silent printer gets the request but never replies, so the toast50 outcome arrives only
        // later and has to be awaited.
        printer.silent = true;
        idle(1000);
        wifi.binding.wifiSettingPrinterConfirm.performClick();
        await(() -> wifi.getString(R.string.toast50).equals(toast()));
        assertTrue(wifi.binding.wifiSettingPrinterConfirm.isEnabled() && wifi.binding.wifiSettingPrinterPwd.isEnabled());
        printer.silent = false;
        idle(1000);
        wifi.binding.wifiSettingPrinterConfirm.performClick();
        // On success the screen finishes itself, after which the stored password, the toast58
        // notice and the jump to the system Wi-Fi settings are checked.
        await(wifi::isFinishing);
        assertEquals("abc12345", printer.apPwd);
        assertEquals(wifi.getString(R.string.toast58), toast());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());
    }

    @Test
    public void type21AutoPowerOffInSeconds() throws Exception {
        main(21, "3003");
        // Waits for the global current type to become 21, so the power-off screen opens under that
        // type.
        await(() -> FunctionConstant.currentPrinter == 21);
        AutoPoweroffSetting2 off = open(main.binding.drawerList.autoPowerOffLayout);
        // The twenty-minute option is the one the screen shows checked on opening; sixty minutes
        // is then chosen and confirmed.
        await(() -> off.<CompoundButton>findViewById(R.id.twenty_minute).isChecked());
        assertTrue(off.<CompoundButton>findViewById(R.id.auto_power_off_switch).isChecked());
        off.findViewById(R.id.sixty_minute).performClick();
        off.findViewById(R.id.auto_power_off_confirm).performClick();
        await(off::isFinishing);
        // Sixty minutes reaches the printer in seconds: 60 × 60 = 3600.
        assertEquals(3600, printer.offInterval);
        assertEquals(off.getString(R.string.toast43), toast());
    }

    @Test
    public void ribbonCount() throws Exception {
        main(2, "B00A");
        // With 35 photos recorded as printed the screen shows 5 sheets left, and after resetting
        // to zero it shows 40, so the remaining count drops by the number printed.
        ShareDataLocal.getInstance(main).setPrintedPhotosNumber(35);
        ColorBandRemindActivity ribbon = open(main.binding.drawerList.ribbonRemindingLayout);
        assertEquals("5sheets", ribbon.binding.leftoverPrinted.getText().toString());
        assertEquals(View.VISIBLE, ribbon.binding.leftoverPrintedRemind.getVisibility());
        assertEquals("AAA:BB:CC:DD:EE:01", ribbon.binding.printerNumber.getText().toString());
        ribbon.binding.isSavePictureNumButton.performClick();
        assertTrue(ShareDataLocal.getInstance(main).getColorBandRemine());
        ribbon.binding.returnToZero.performClick();
        assertEquals(0, ShareDataLocal.getInstance(main).getPrintedPhotosNumber());
        assertEquals("40sheets", ribbon.binding.leftoverPrinted.getText().toString());
    }

    @Test
    public void settingsNeedAConnectedPrinter() throws Exception {
        // No pid, so no printer is connected and each settings row must refuse to open a screen.
        main(2, null);
        main.binding.drawerList.wifiSettingLayout.performClick();
        assertEquals(main.getString(R.string.toast6), toast());
        main.binding.drawerList.autoPowerOffLayout.performClick();
        main.binding.drawerList.ribbonRemindingLayout.performClick();
        // The power-off and ribbon rows start nothing either, though only the Wi-Fi row's toast is
        // checked.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void routerOverBle() throws Exception {
        GallanorBleDevice ble = new GallanorBleDevice("11:22:33:44:55:66", 0xB00A, "HomeNet", "secret123");
        // The device is placed in range, the adapter enabled and scan and connect permissions
        // granted before Main starts, so the BLE search the router screen triggers can find it.
        BleManager.getInstance().inRange.add(ble.device);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        main(2, null);
        RouteSettings2Activity route = open(main.binding.drawerList.routerSettingLayout);
        route.binding.wifiSsidEdit.setText("HomeNet");
        route.binding.wifiPwdEdit.setText("secret123");
        route.binding.save.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof com.tallanor.fushi.utils.CommonDialog);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.ble_device_list);
        // Taps the first row built by the device list's adapter, which holds the only device
        // placed in range.
        list.getAdapter().getView(0, null, list).findViewById(R.id.adapter_relative).performClick();
        // The confirm button is looked up only once the completion dialog is showing, so its
        // presence marks the end of the BLE exchange.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_comfirm) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(route.getString(R.string.router_setting_completed), ((TextView) done.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("HomeNet", ble.joinedSsid);
        done.findViewById(R.id.dialog_print_comfirm).performClick();
        assertTrue(route.isFinishing());
        // Lets the one-second tap guard pass before the router row is tapped again.
        idle(1000);
        RouteSettings2Activity again = open(main.binding.drawerList.routerSettingLayout);
        // Reopening shows the network name and password entered before, so the values outlast the
        // first screen.
        assertEquals("HomeNet", again.binding.wifiSsidEdit.getText().toString());
        assertEquals("secret123", again.binding.wifiPwdEdit.getText().toString());
    }

    @Test
    public void pagesFromTheDrawer() throws Exception {
        main(2, null);
        // Under type 2 the help row is hidden; helpPageOnType1 opens it under type 1.
        assertEquals(View.GONE, main.binding.drawerList.helpLayout.getVisibility());
        PrinterWifiJumpActivity jump = open(main.binding.drawerList.switchPrinterLayout);
        jump.findViewById(R.id.mobile_device_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(jump).getNextStartedActivity().getAction());
        assertTrue(jump.isFinishing());
        assertEquals("5.25.F01-CN", main.binding.drawerList.versionText.getText().toString());
        // rows, titles and pages line up by index; both privacy rows load the same privacy page
        // under the same title.
        View[] rows = {main.binding.drawerList.textviewService, main.binding.drawerList.textviewPrivacy,
                main.binding.drawerList.textviewServicePrivacy, main.binding.drawerList.textviewServicePrivacyAbstract,
                main.binding.drawerList.textviewAppendix1, main.binding.drawerList.textviewAppendix3};
        int[] titles = {R.string.service, R.string.privacy, R.string.privacy, R.string.service_privacy_abstract,
                R.string.appendix1, R.string.appendix3};
        String[] pages = {"service_en", "privacy", "privacy", "privacy_abstract", "appendix1", "appendix3"};
        for (int i = 0; i < rows.length; i++) {
            WebviewActivity web = open(rows[i]);
            assertEquals(main.getString(titles[i]), web.binding.webviewTop.topTitle.getText().toString());
            // Each page is loaded from the app's bundled assets under INFO_PRINGO, named as in
            // pages.
            assertEquals("file:///android_asset/INFO_PRINGO/" + pages[i] + ".html", shadowOf(web.binding.webview).getLastLoadedUrl());
        }
    }

    @Test
    public void helpPageOnType1() throws Exception {
        main(1, null);
        WebviewActivity help = open(main.binding.drawerList.helpLayout);
        assertEquals(main.getString(R.string.help), help.binding.webviewTop.topTitle.getText().toString());
        assertEquals("file:///android_asset/INFO_PRINGO/info_en.html", shadowOf(help.binding.webview).getLastLoadedUrl());
    }

    @Test
    public void switchesAndClearCache() throws Exception {
        File junk = new File(AppFileManager.getInstance().getPrintFilePath(RuntimeEnvironment.getApplication()), "junk.jpg");
        junk.getParentFile().mkdirs();
        // The file is written before main() so the drawer's first cache reading includes it: 4096
        // bytes / 1024 = 4.00KB.
        Files.write(junk.toPath(), new byte[4096]);
        main(2, null);
        assertEquals("4.00KB", main.binding.drawerList.cach.getText().toString());
        main.binding.drawerList.i2Switch.performClick();
        main.binding.drawerList.userSwitch.performClick();
        // Each switch is tapped once and both settings read true afterwards.
        assertTrue(I2SharedPreference.getMasterSwitch(main) && ShareDataLocal.getInstance(main).getUserExperience());
        main.binding.drawerList.clearCache.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.toast7), ((TextView) ask.findViewById(R.id.dialog_title)).getText().toString());
        ask.findViewById(R.id.dialog_comfirm).performClick();
        // Confirming the dialog deletes the file, and the label then matches the total the
        // cleaning helper reports.
        assertFalse(junk.exists());
        assertEquals(DataCleanManager.getTotalCacheSize(main), main.binding.drawerList.cach.getText().toString());
    }

    /** Taps a field of the add-date screen and the given row of the list it drops down. */
    private static void pick(AddDateActivity date, View field, int row) {
        field.performClick();
        PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) list.getContentView().findViewById(R.id.listview)).performItemClick(null, row, row);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addDateSettingsStampThePrint() throws Exception {
        main(2, null);
        AddDateActivity date = open(main.binding.drawerList.addDateSettingLayout);
        // Rows 3, 1 and 2 give yyyy-mm-dd, Bottom right and Orange, stored as the format string
        // and the two string resource ids.
        pick(date, date.binding.dateTypeText, 3);
        pick(date, date.binding.displayPosition, 1);
        pick(date, date.binding.dateColor, 2);
        assertEquals("yyyy-mm-dd Bottom right Orange", date.binding.dateTypeText.getText() + " "
                + date.binding.displayPosition.getText() + " " + date.binding.dateColor.getText());
        ShareDataLocal local = ShareDataLocal.getInstance(main);
        assertEquals("yyyy-mm-dd", local.getDateFormat());
        assertEquals(R.string.bottom_right, local.getDateTextPosition());
        assertEquals(R.string.Orange, local.getDateTextColor());
        // the date stamp of a type 2/21 print (PsImagePrepress) now goes orange, bottom right
        Bitmap photo = Bitmap.createBitmap(1200, 1800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Bitmap print = WaterMaskUtil.getInstance(date).getWaterMaskBitmapData3(date, photo, "2024年03月05日");
        int left = 0, right = 0;
        // Scans rows 1200 to 1799, the bottom third, counting pure orange pixels (255, 165, 0) in
        // the left half (x below 600) and the right half.
        for (int y = 1200; y < 1800; y++) {
            for (int x = 0; x < 1200; x++) {
                if (print.getPixel(x, y) == Color.rgb(255, 165, 0)) {
                    if (x < 600) {
                        left++;
                    } else {
                        right++;
                    }
                }
            }
        }
        // No orange on the left and more than 100 pixels on the right confirms bottom-right
        // placement; the 100 floor keeps a few stray pixels from passing.
        assertTrue(left == 0 && right > 100);
    }
}
