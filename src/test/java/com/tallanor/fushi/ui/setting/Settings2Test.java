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
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.utils.ShareDataLocal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.GallanorBleDevice;
import standin.GallanorPrinter;
import standin.NsdAdvertiser;

/** The drawer settings of MainActivity for printer types 2 and 21, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class Settings2Test {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private GallanorPrinter printer;

    /** Starts Main for the stored type; with a pid, a stand-in printer that Main finds and connects. */
    private void main(int type, String pid) throws Exception {
        ShareDataLocal.getInstance(RuntimeEnvironment.getApplication()).setPrinterType(type);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        if (pid != null) {
            printer = new GallanorPrinter("PS-" + pid, pid, "AA:BB:CC:DD:EE:01");
            new NsdAdvertiser(main, printer.serviceInfo());
            await(() -> main.binding.printVersion.getText().toString().startsWith(pid));
        }
    }

    /** Opens the drawer, taps the row and starts the screen Main asked for, with its extras. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(View row) throws Exception {
        main.binding.mainLayout.mainTop.topSetting.performClick();
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Lets the time between two taps pass (the screens ignore taps within 1 s). */
    private static void idle(int ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void stop() throws Exception {
        // the printer goes first, so that Main takes in the drop while it still runs
        if (printer != null) {
            printer.close();
            await(() -> main.binding.printVersion.getText().toString().equals(main.getString(R.string.printer_connection_state_off)));
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void type2ApPassword() throws Exception {
        main(2, "B00A");
        WifiSettings2Activity wifi = open(main.binding.drawerList.wifiSettingLayout);
        assertEquals("PS-B00A", wifi.binding.wifiSettingPrinterSsid.getText().toString());
        wifi.binding.wifiSettingPrinterPwd.setText("abc123");
        wifi.binding.wifiSettingPrinterConfirm.performClick();
        assertEquals(wifi.getString(R.string.this_password_accepts_only_8_32_characters), toast());
        idle(1000);
        wifi.binding.wifiSettingPrinterPwd.setText("abc_12345");
        wifi.binding.wifiSettingPrinterConfirm.performClick();
        assertEquals(wifi.getString(R.string.this_password_accepts_only_englist_or_number), toast());
        idle(1000);
        wifi.binding.wifiSettingPrinterPwd.setText("abc12345");
        wifi.binding.wifiSettingPrinterConfirm.performClick();
        await(wifi::isFinishing);
        assertEquals("abc12345", printer.apPwd);
        assertEquals(wifi.getString(R.string.toast58), toast());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());
    }

    @Test
    public void type21AutoPowerOffInSeconds() throws Exception {
        main(21, "3003");
        await(() -> FunctionConstant.currentPrinter == 21);
        AutoPoweroffSetting2 off = open(main.binding.drawerList.autoPowerOffLayout);
        await(() -> off.<CompoundButton>findViewById(R.id.twenty_minute).isChecked());
        assertTrue(off.<CompoundButton>findViewById(R.id.auto_power_off_switch).isChecked());
        off.findViewById(R.id.sixty_minute).performClick();
        off.findViewById(R.id.auto_power_off_confirm).performClick();
        await(off::isFinishing);
        assertEquals(3600, printer.offInterval);
        assertEquals(off.getString(R.string.toast43), toast());
    }

    @Test
    public void ribbonCount() throws Exception {
        main(2, "B00A");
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
        main(2, null);
        main.binding.drawerList.wifiSettingLayout.performClick();
        assertEquals(main.getString(R.string.toast6), toast());
        main.binding.drawerList.autoPowerOffLayout.performClick();
        main.binding.drawerList.ribbonRemindingLayout.performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void routerOverBle() throws Exception {
        GallanorBleDevice ble = new GallanorBleDevice("11:22:33:44:55:66", 0xB00A, "HomeNet", "secret123");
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
        list.getAdapter().getView(0, null, list).findViewById(R.id.adapter_relative).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_comfirm) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(route.getString(R.string.router_setting_completed), ((TextView) done.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("HomeNet", ble.joinedSsid);
        done.findViewById(R.id.dialog_print_comfirm).performClick();
        assertTrue(route.isFinishing());
        idle(1000);
        RouteSettings2Activity again = open(main.binding.drawerList.routerSettingLayout);
        assertEquals("HomeNet", again.binding.wifiSsidEdit.getText().toString());
        assertEquals("secret123", again.binding.wifiPwdEdit.getText().toString());
    }
}
