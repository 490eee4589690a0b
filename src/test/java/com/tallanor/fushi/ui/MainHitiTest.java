package com.tallanor.fushi.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evreza.printerprotocol.request.HitiPPR_PrinterCommandNew;
import com.evreza.standin.HitiNsd;
import com.evreza.standin.HitiStandInPrinter;
import com.evreza.standin.NfcTagStandIn;
import com.tallanor.fushi.R;
import com.tallanor.fushi.print.PrintWifiManager;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.setting.AutoPoweroffSetting;
import com.tallanor.fushi.ui.setting.CleanModeActivity;
import com.tallanor.fushi.ui.setting.PrinterTypeActivity;
import com.tallanor.fushi.ui.setting.RouteSettingsActivity;
import com.tallanor.fushi.ui.setting.WifiSettingsActivity;
import com.tallanor.fushi.utils.ShareDataLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/** MainActivity with a type-1 printer: first run, connection, firmware, drawer settings, NFC and leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainHitiTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private final HitiStandInPrinter printer = new HitiStandInPrinter();
	private ActivityController<MainActivity> main;
	private MainActivity a;

	@Before
	public void setUp() throws Exception
	{
		// the app's singletons outlive a test's application: start each test afresh
		for (Object[] f : new Object[][]{{PHPrinterManager.class, "mPHPrinterManager"}, {PHPrinterManager.class, "mJob"},
				{PSPrinterManager.class, "mPSPrinterManager"}, {PrintWifiManager.class, "mPHWifiManager"}})
		{
			java.lang.reflect.Field fd = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
			fd.setAccessible(true);
			fd.set(null, null);
		}
		PSPrinterManager.getInstance(app);
		EventBus.getDefault().removeAllStickyEvents();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES);
		printer.start();
	}

	@After
	public void tearDown() throws Exception
	{
		printer.drop();
		if (!a.isDestroyed()) main.pause().stop().destroy();
	}

	private void idle(long ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Lets time pass, in real time too: the SDK and the NFC tag answer on their own threads. */
	private void live(int ticks) throws InterruptedException
	{
		for (int i = 0; i < ticks; i++)
		{
			idle(10);
			Thread.sleep(10);
		}
	}

	private void await(BooleanSupplier c) throws InterruptedException
	{
		for (int i = 0; i < 500 && !c.getAsBoolean(); i++) live(1);
		assertTrue(c.getAsBoolean());
	}

	private static String text(View v)
	{
		return ((TextView) v).getText().toString();
	}

	private static void type(Activity in, int id, String s)
	{
		((TextView) in.findViewById(id)).setText(s);
	}

	private String main(int id)
	{
		return text(a.findViewById(id));
	}

	/** Starts Main (type 1 stored, or the first run for 0) and advertises the stand-in. */
	private void startMain(int type) throws Exception
	{
		ShareDataLocal.getInstance(app).setPrinterType(type);
		main = Robolectric.buildActivity(MainActivity.class).setup();
		a = main.get();
		idle(1000);
		if (type == 1) HitiNsd.advertise(app, printer);
	}

	private void connected() throws InterruptedException
	{
		await(() -> main(R.id.print_version).equals("HiTi P462\nP462A00001\n1.00.12") && PHPrinterManager.getInstance(app).autoPowerOffTimer == 1200);
		assertEquals(a.getString(R.string.printer_connection_state_on_first), main(R.id.printer_state));
	}

	/** Clicks a drawer row and starts the screen Main asked for. */
	private <T extends Activity> ActivityController<T> open(int row, Class<T> screen)
	{
		a.findViewById(row).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(screen, i).setup();
		idle(100);
		return c;
	}

	/** The phone's NFC service: a tag tapped hands it to the activity holding foreground dispatch. */
	private Intent tap(NfcTagStandIn tag) throws Exception
	{
		Intent fill = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag.tag())
				.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{tag.message});
		shadowOf(NfcAdapter.getDefaultAdapter(app)).getIntent().send(app, 0, fill);
		return shadowOf(app).getNextStartedActivity();
	}

	private static NdefMessage tagText(String... records)
	{
		NdefRecord[] r = new NdefRecord[records.length];
		for (int i = 0; i < r.length; i++) r[i] = NdefRecord.createMime("text/plain", records[i].getBytes());
		return new NdefMessage(r);
	}

	@Test
	public void firstRunDialogThenDrawerPrinterType() throws Exception
	{
		startMain(0);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.imageview_arrow_right).performClick();
		idle(100);
		d.findViewById(R.id.layout_first_printer).performClick();
		idle(100);
		assertFalse(d.isShowing());
		assertEquals(1, ShareDataLocal.getInstance(app).getPrinterType());
		assertEquals(a.getString(R.string.printer_selected) + a.getString(R.string.printer_first_info) + a.getString(R.string.printer), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, a.findViewById(R.id.clean_mode_layout).getVisibility());
		assertEquals(a.getString(R.string.printer_connection_state_off_first), main(R.id.printer_state));

		a.findViewById(R.id.switch_printer_type_layout).performClick();
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		PrinterTypeActivity t = Robolectric.buildActivity(PrinterTypeActivity.class, r.intent).setup().get();
		idle(100);
		t.findViewById(R.id.layout_second_printer).performClick();
		idle(1500);
		assertTrue(t.isFinishing());
		shadowOf(a).receiveResult(r.intent, shadowOf(t).getResultCode(), null);
		main.pause().resume();
		assertEquals(2, ShareDataLocal.getInstance(app).getPrinterType());
		assertEquals(a.getString(R.string.printer_connection_state_off_second), main(R.id.printer_state));
		assertEquals(View.GONE, a.findViewById(R.id.clean_mode_layout).getVisibility());
	}

	@Test
	public void apPrinterConnectsUpdatesFirmwareAndIsLost() throws Exception
	{
		startMain(1);
		connected();
		// firmware "1.00.12" is updatable: a badge and, once a week, the prompt itself
		assertEquals(View.VISIBLE, a.findViewById(R.id.iv_update_image).getVisibility());
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals(a.getString(R.string.update_warn_text), text(prompt.findViewById(R.id.dialog_title)));
		prompt.findViewById(R.id.dialog_cancle).performClick();
		a.findViewById(R.id.top_setting).performClick();
		a.findViewById(R.id.update_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm).performClick();
		await(() -> a.getString(R.string.update_finish).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1.01.00", printer.firmware);
		assertEquals(View.GONE, a.findViewById(R.id.iv_update_image).getVisibility());

		// the printer is switched off; back on the main screen the scan finds nothing
		printer.drop();
		main.pause().resume();
		idle(10000);
		assertEquals(a.getString(R.string.printer_connection_state_off_first), main(R.id.printer_state));
		assertEquals(a.getString(R.string.printer_connection_state_off), main(R.id.print_version));
		a.findViewById(R.id.update_layout).performClick();
		assertEquals(a.getString(R.string.toast78), ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.clean_mode_layout).performClick();
		assertEquals(a.getString(R.string.toast6), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void drawerSettingsReachThePrinter() throws Exception
	{
		startMain(1);
		connected();
		// auto power-off: 20 min shown, 60 min stored
		AutoPoweroffSetting off = open(R.id.auto_power_off_layout, AutoPoweroffSetting.class).get();
		assertTrue(((CompoundButton) off.findViewById(R.id.twenty_minute)).isChecked());
		off.findViewById(R.id.sixty_minute).performClick();
		off.findViewById(R.id.auto_power_off_confirm).performClick();
		await(() -> off.isFinishing());
		assertEquals(3600, printer.autoOffSeconds);
		assertEquals(a.getString(R.string.toast43), ShadowToast.getTextOfLatestToast());

		// Wi-Fi: a password of 0, 5 or 13 characters, then the same settings onto an NFC tag
		ActivityController<WifiSettingsActivity> wc = open(R.id.wifi_setting_layout, WifiSettingsActivity.class);
		WifiSettingsActivity w = wc.get();
		assertEquals("HiTi-P462-0001", text(w.findViewById(R.id.wifi_setting_printer_ssid)));
		type(w, R.id.wifi_setting_printer_ssid, "MyHiTi");
		type(w, R.id.wifi_setting_printer_pwd, "abc123");
		w.findViewById(R.id.wifi_setting_printer_confirm).performClick();
		assertEquals(w.getString(R.string.this_password_accepts_only_5_or_13_characters), ShadowToast.getTextOfLatestToast());
		type(w, R.id.wifi_setting_printer_pwd, "abc12");
		// a refused change leaves the inputs open for another try
		printer.failures.put(HitiPPR_PrinterCommandNew.OP_SET_SECURITY, "BUSY");
		w.findViewById(R.id.wifi_setting_printer_confirm).performClick();
		await(() -> w.findViewById(R.id.wifi_setting_printer_confirm).isEnabled());
		printer.failures.clear();
		w.findViewById(R.id.wifi_setting_printer_confirm).performClick();
		await(() -> "MyHiTi abc12".equals(printer.ssid + " " + printer.password) && text(w.findViewById(R.id.nfc_ssid_text)).equals("MyHiTi"));
		type(w, R.id.nfc_psd, "abc12");
		w.findViewById(R.id.nfc_confirm).performClick();
		NfcTagStandIn tag = new NfcTagStandIn(tagText("blank"));
		wc.pause().newIntent(tap(tag)).resume();
		await(() -> w.getString(R.string.nfc_write_success).equals(text(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogTextMessage))));
		NdefRecord[] rec = tag.message.getRecords();
		assertEquals("\u0006MyHiTiabc12 p461 com.tallanor.fushi", new String(rec[0].getPayload()) + " " + new String(rec[1].getPayload()) + " " + new String(rec[2].getPayload()));

		// clean mode: four guide pages, an error without text, the cover left closed, then the retry
		CleanModeActivity c = open(R.id.clean_mode_layout, CleanModeActivity.class).get();
		printer.failures.put(HitiPPR_PrinterCommandNew.OP_CLEAN, "");
		for (int i = 0; i < 4; i++) c.findViewById(R.id.next).performClick();
		assertFalse(c.findViewById(R.id.next).isEnabled());
		await(() -> c.findViewById(R.id.next).isEnabled());
		printer.failures.put(HitiPPR_PrinterCommandNew.OP_CLEAN, "NEED_COVER_OPEN_FOR_CLEAN_MODE_1009");
		c.findViewById(R.id.next).performClick();
		await(() -> text(c.findViewById(R.id.clean_text)).startsWith(c.getString(R.string.CLEAN_ERROR_COVER_NOT_OPEN)));
		printer.failures.clear();
		live(30); // the printer's recovery answers before the user retries
		c.findViewById(R.id.next).performClick();
		await(() -> c.isFinishing());
		assertEquals(1, printer.cleanRuns);
		assertEquals(c.getString(R.string.toast44), ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());

		// router: infrastructure mode on with the home network
		RouteSettingsActivity r = open(R.id.router_setting_layout, RouteSettingsActivity.class).get();
		r.findViewById(R.id.open_route).performClick();
		type(r, R.id.wifi_ssid_edit, "Home");
		type(r, R.id.wifi_pwd_edit, "homepw");
		r.findViewById(R.id.save).performClick();
		await(() -> !PHPrinterManager.getInstance(app).isConnecting);
		assertEquals(r.getString(R.string.router_setting_completed), text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)));
		assertEquals("INFRA Home homepw", printer.conn + " " + printer.routerSsid + " " + printer.routerPassword);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_comfirm).performClick();
		assertTrue(r.isFinishing());
		// back on Main the printer is listed from the router and picked; infrastructure mode goes off again
		main.pause().resume();
		idle(1000);
		HitiNsd.advertise(app, printer);
		assertEquals("MyHiTi", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		await(() -> PHPrinterManager.getInstance(app).isConnecting);
		RouteSettingsActivity r2 = open(R.id.router_setting_layout, RouteSettingsActivity.class).get();
		r2.findViewById(R.id.close_route).performClick();
		r2.findViewById(R.id.save).performClick();
		await(() -> r2.isFinishing());
		assertEquals("AP " + a.getString(R.string.toast58), printer.conn + " " + ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nfcTagJoinsThePrintersWifi() throws Exception
	{
		startMain(1);
		WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wm).setScanResults(Collections.singletonList(ShadowScanResult.newInstance("HiTi1", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -40, 2412)));
		main.newIntent(tap(new NfcTagStandIn(tagText("\u0005HiTi1pass1234", "p461"))));
		await(() -> shadowOf(wm).getLastEnabledNetwork() != null);
		assertEquals(a.getString(R.string.toast66) + "HiTi1", ShadowToast.getTextOfLatestToast());
		WifiConfiguration cfg = shadowOf(wm).getWifiConfiguration(shadowOf(wm).getLastEnabledNetwork().first);
		assertEquals("\"HiTi1\" \"pass1234\"", cfg.SSID + " " + cfg.preSharedKey);
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() throws Exception
	{
		startMain(1);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		a.dispatchKeyEvent(back);
		assertEquals(a.getString(R.string.toast32), ShadowToast.getTextOfLatestToast());
		Thread.sleep(2200);
		a.dispatchKeyEvent(back);
		assertFalse(a.isFinishing());
		a.dispatchKeyEvent(back);
		assertTrue(a.isFinishing());
	}
}
