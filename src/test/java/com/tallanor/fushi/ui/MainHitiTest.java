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
import android.net.wifi.WifiManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/** MainActivity with a type-1 printer: first run, connection, firmware, drawer settings, NFC and leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainHitiTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	private HitiStandInPrinter printer = new HitiStandInPrinter();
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

	/** Waits, also in real time since the SDK and NFC answer on their own threads. */
	private void await(BooleanSupplier c)
	{
		for (int i = 0; i < 500 && !c.getAsBoolean(); i++)
		{
			idle(10);
			try { Thread.sleep(10); } catch (InterruptedException e) { }
		}
		assertTrue(c.getAsBoolean());
	}

	/** Lets the SDK's answers in flight arrive (the printer's recovery after a failed clean). */
	private void settle() throws InterruptedException
	{
		for (int i = 0; i < 30; i++) { idle(10); Thread.sleep(10); }
	}

	private String text(Activity in, int id)
	{
		return ((TextView) in.findViewById(id)).getText().toString();
	}

	/** Starts Main with type 1 and advertises the stand-in (conn "AP" or "INFRA"). */
	private void startMain(String conn) throws Exception
	{
		ShareDataLocal.getInstance(app).setPrinterType(1);
		printer.conn = conn;
		main = Robolectric.buildActivity(MainActivity.class).setup();
		a = main.get();
		idle(1000);
		HitiNsd.advertise(app, printer);
	}

	private void connected()
	{
		await(() -> text(a, R.id.print_version).equals("HiTi P462\nP462A00001\n1.00.12") && PHPrinterManager.getInstance(app).autoPowerOffTimer == 1200);
		assertEquals(a.getString(R.string.printer_connection_state_on_first), text(a, R.id.printer_state));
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

	/** The phone's NFC service: a tag tapped while activity t has foreground dispatch is handed to t. */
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
	public void firstRunDialogThenDrawerPrinterType()
	{
		main = Robolectric.buildActivity(MainActivity.class).setup();
		a = main.get();
		idle(100);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.imageview_arrow_right).performClick();
		idle(100);
		d.findViewById(R.id.layout_first_printer).performClick();
		idle(100);
		assertFalse(d.isShowing());
		assertEquals(1, ShareDataLocal.getInstance(app).getPrinterType());
		assertEquals(a.getString(R.string.printer_selected) + a.getString(R.string.printer_first_info) + a.getString(R.string.printer), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, a.findViewById(R.id.clean_mode_layout).getVisibility());
		assertEquals(a.getString(R.string.printer_connection_state_off_first), text(a, R.id.printer_state));

		a.findViewById(R.id.switch_printer_type_layout).performClick();
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(0, r.requestCode);
		PrinterTypeActivity t = Robolectric.buildActivity(PrinterTypeActivity.class, r.intent).setup().get();
		idle(100);
		t.findViewById(R.id.layout_second_printer).performClick();
		idle(1500);
		assertTrue(t.isFinishing());
		shadowOf(a).receiveResult(r.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
		main.pause().resume();
		assertEquals(2, ShareDataLocal.getInstance(app).getPrinterType());
		assertEquals(a.getString(R.string.printer_connection_state_off_second), text(a, R.id.printer_state));
		assertEquals(View.GONE, a.findViewById(R.id.clean_mode_layout).getVisibility());
	}

	@Test
	public void apPrinterConnectsUpdatesFirmwareAndIsLost() throws Exception
	{
		startMain("AP");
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
		assertEquals(a.getString(R.string.printer_connection_state_off_first), text(a, R.id.printer_state));
		assertEquals(a.getString(R.string.printer_connection_state_off), text(a, R.id.print_version));
		a.findViewById(R.id.update_layout).performClick();
		assertEquals(a.getString(R.string.toast78), ShadowToast.getTextOfLatestToast());
	}

	private String text(View v)
	{
		return ((TextView) v).getText().toString();
	}

	@Test
	public void infraPrinterIsPickedFromTheList() throws Exception
	{
		startMain("INFRA");
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("HiTi-P462-0001", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		connected();
	}

	@Test
	public void drawerSettingsReachThePrinter() throws Exception
	{
		startMain("AP");
		connected();
		// auto power-off: 20 min shown, 60 min stored
		ActivityController<AutoPoweroffSetting> off = open(R.id.auto_power_off_layout, AutoPoweroffSetting.class);
		assertTrue(((android.widget.RadioButton) off.get().findViewById(R.id.twenty_minute)).isChecked());
		off.get().findViewById(R.id.sixty_minute).performClick();
		off.get().findViewById(R.id.auto_power_off_confirm).performClick();
		await(() -> off.get().isFinishing());
		assertEquals(3600, printer.autoOffSeconds);
		assertEquals(a.getString(R.string.toast43), ShadowToast.getTextOfLatestToast());

		// Wi-Fi: 5 or 13 characters, then the same settings onto an NFC tag
		ActivityController<WifiSettingsActivity> wc = open(R.id.wifi_setting_layout, WifiSettingsActivity.class);
		WifiSettingsActivity w = wc.get();
		assertEquals("HiTi-P462-0001", text(w, R.id.wifi_setting_printer_ssid));
		((EditText) w.findViewById(R.id.wifi_setting_printer_ssid)).setText("MyHiTi");
		((EditText) w.findViewById(R.id.wifi_setting_printer_pwd)).setText("abc123");
		w.findViewById(R.id.wifi_setting_printer_confirm).performClick();
		assertEquals(w.getString(R.string.this_password_accepts_only_5_or_13_characters), ShadowToast.getTextOfLatestToast());
		((EditText) w.findViewById(R.id.wifi_setting_printer_pwd)).setText("abc12");
		w.findViewById(R.id.wifi_setting_printer_confirm).performClick();
		await(() -> "MyHiTi abc12".equals(printer.ssid + " " + printer.password) && text(w, R.id.nfc_ssid_text).equals("MyHiTi"));
		((EditText) w.findViewById(R.id.nfc_psd)).setText("abc12");
		w.findViewById(R.id.nfc_confirm).performClick();
		NfcTagStandIn tag = new NfcTagStandIn(tagText("blank"));
		Intent toW = tap(tag);
		assertEquals(WifiSettingsActivity.class.getName(), toW.getComponent().getClassName());
		wc.pause().newIntent(toW).resume();
		await(() -> w.getString(R.string.nfc_write_success).equals(text(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogTextMessage))));
		assertEquals("\u0006MyHiTiabc12 p461 com.tallanor.fushi", new String(tag.message.getRecords()[0].getPayload()) + " "
				+ new String(tag.message.getRecords()[1].getPayload()) + " " + new String(tag.message.getRecords()[2].getPayload()));

		// clean mode: four guide pages, a cover left closed, then the retry
		CleanModeActivity c = open(R.id.clean_mode_layout, CleanModeActivity.class).get();
		printer.failures.put(HitiPPR_PrinterCommandNew.OP_CLEAN, "NEED_COVER_OPEN_FOR_CLEAN_MODE_1009");
		for (int i = 0; i < 4; i++) c.findViewById(R.id.next).performClick();
		await(() -> text(c, R.id.clean_text).startsWith(c.getString(R.string.CLEAN_ERROR_COVER_NOT_OPEN)));
		printer.failures.clear();
		settle();
		c.findViewById(R.id.next).performClick();
		await(() -> c.isFinishing());
		assertEquals(1, printer.cleanRuns);
		assertEquals(c.getString(R.string.toast44), ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());

		// router: infrastructure mode on with the home network
		RouteSettingsActivity r = open(R.id.router_setting_layout, RouteSettingsActivity.class).get();
		r.findViewById(R.id.open_route).performClick();
		((EditText) r.findViewById(R.id.wifi_ssid_edit)).setText("Home");
		((EditText) r.findViewById(R.id.wifi_pwd_edit)).setText("homepw");
		r.findViewById(R.id.save).performClick();
		await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null
				&& text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).equals(r.getString(R.string.router_setting_completed)));
		assertEquals("INFRA Home homepw", printer.conn + " " + printer.routerSsid + " " + printer.routerPassword);
		assertFalse(PHPrinterManager.getInstance(app).isConnecting);
		assertTrue(RouteSettingsActivity.isRouteModeUpdata);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_comfirm).performClick();
		assertTrue(r.isFinishing());
	}

	@Test
	public void nfcTagJoinsThePrintersWifi() throws Exception
	{
		startMain("AP");
		idle(100);
		WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wm).setScanResults(java.util.Collections.singletonList(
				org.robolectric.shadows.ShadowScanResult.newInstance("HiTi1", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -40, 2412)));
		main.newIntent(tap(new NfcTagStandIn(tagText("\u0005HiTi1pass1234", "p461"))));
		await(() -> shadowOf(wm).getLastEnabledNetwork() != null);
		assertEquals(a.getString(R.string.toast66) + "HiTi1", ShadowToast.getTextOfLatestToast());
		android.net.wifi.WifiConfiguration cfg = shadowOf(wm).getWifiConfiguration(shadowOf(wm).getLastEnabledNetwork().first);
		assertEquals("\"HiTi1\" \"pass1234\"", cfg.SSID + " " + cfg.preSharedKey);
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() throws Exception
	{
		startMain("AP");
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
