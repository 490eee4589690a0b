/*
 * Runs PHPrinterManager against HitiStandInPrinter, with HitiNsd delivering the device's records
 * to the app's NSD listeners. A single dynamic proxy receives every callback and writes each one
 * to log as "name[args]", keeping the raw arguments in args. The await method polls the log for an
 * entry with a given prefix. The tests cover discovery and connection, settings, printing with
 * errors, memory-card browsing, link loss and NFC parsing.
 */
package com.tallanor.fushi.print.hiti;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.os.Looper;

import com.evreza.nfc.ByteUtility;
import com.evreza.nfc.DataParser;
import com.evreza.printerprotocol.printercommand.BasicCommand;
import com.evreza.printerprotocol.printercommand.ICommand;
import com.evreza.printerprotocol.printercommand.Job;
import com.evreza.printerprotocol.request.HitiPPR_PaperJamRun;
import com.evreza.printerprotocol.request.HitiPPR_PrinterCommandNew;
import com.evreza.printerprotocol.request.HitiPPR_SetAutoPowerOff;
import com.evreza.printerprotocol.utility.IMobile;
import com.evreza.standin.HitiNsd;
import com.evreza.standin.HitiStandInPrinter;
import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.PrinterMessage;
import com.evreza.utility.mdns.IMdns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class PHPrinterManagerTest
{
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final List<String> log = new ArrayList<>();
	/**
	 * Kept in step with log but never trimmed, so the last element is always the arguments of the
	 * most recent callback of any kind.
	 */
	private final List<Object[]> args = new ArrayList<>();
	/** Records every callback as "name[args]". */
	private final Object cb = Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[]{ICommand.IAlbum.class, ICommand.ISetting.class, IMobile.class}, (p, m, a) -> {
				// Callbacks can come from worker threads, so both lists are changed together under
				// the log lock.
				synchronized (log) { log.add(m.getName() + Arrays.toString(a == null ? new Object[0] : a)); args.add(a); }
				// null is the result of every proxied call, which suits the void callbacks used
				// here.
				return null;
			});
	private HitiStandInPrinter printer;
	private PHPrinterManager pm;

	@Before
	public void setUp() throws Exception
	{
		// Resets the static fields mPHPrinterManager and mJob so getInstance builds a new manager
		// for each test instead of reusing the previous test's one.
		for (String f : new String[]{"mPHPrinterManager", "mJob"})
		{
			java.lang.reflect.Field fd = PHPrinterManager.class.getDeclaredField(f);
			fd.setAccessible(true);
			fd.set(null, null);
		}
		EventBus.getDefault().removeAllStickyEvents();
		printer = new HitiStandInPrinter().start();
		pm = PHPrinterManager.getInstance(ctx);
	}

	@After
	public void tearDown() throws Exception
	{
		printer.drop();
	}

	private String await(String prefix)
	{
		// Up to 1000 rounds of looper idling and 10 ms sleeps, about 10 s in all.
		for (int i = 0; i < 1000; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			// The matching entry is removed, so the same prefix can be awaited again for a later
			// call.
			synchronized (log) { for (String s : log) if (s.startsWith(prefix)) { log.remove(s); return s; } }
			try { Thread.sleep(10); } catch (InterruptedException e) { }
		}
		throw new AssertionError(prefix + " not in " + log);
	}

	private PrinterMessage scan()
	{
		pm.scanPrinter(ctx, PHPrinterManager.EventType.main);
		// One second lets discovery register its listeners before records are delivered.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		HitiNsd.advertise(ctx, printer);
		shadowOf(Looper.getMainLooper()).idle();
		return EventBus.getDefault().getStickyEvent(PrinterMessage.class);
	}

	@Test
	public void discoverConnectInfoAndSettings()
	{
		PrinterMessage m = scan();
		assertEquals(PrinterMessage.Type.PRINTER_CONNECT, m.type);
		// In direct mode the scan connects at once, and the message carries the printer's name.
		assertEquals("HiTi-P462-0001", m.message);
		assertTrue(pm.isConnecting);
		pm.setCommandListener((ICommand.IBasic) cb);
		pm.getPrinterInfo(BasicCommand.InfoType.FirmwareVersion);
		assertEquals("onGetInfoResult[FirmwareVersion, 1.00.12]", await("onGetInfoResult"));
		pm.getPrinterInfo(BasicCommand.InfoType.ProductName);
		assertEquals("onGetInfoResult[ProductName, HiTi P462]", await("onGetInfoResult"));
		pm.getPrinterSetting((ICommand.ISetting) cb);
		// The arguments are the SSID, the password and the auto power-off time.
		assertEquals("getSettingInfo[HiTi-P462-0001, 12345678, 1200]", await("getSettingInfo"));

		assertTrue(pm.modifyPrinterSecurityInfo("Photo", "secret99", (ICommand.IBasic) cb));
		assertEquals("setSecurityInfoDone[Photo, Photo]", await("setSecurityInfoDone"));
		pm.setAutoPowerOffTime(HitiPPR_SetAutoPowerOff.AUTO_POWER_OFF.OFF_60_MINUTES, (ICommand.ISetting) cb);
		await("setAutoPowerOffDone");
		pm.cleanPrinter(false, (ICommand.IPrinter) cb);
		await("onCleanDone");
		pm.setCommandListener((ICommand.IBasic) cb);
		assertTrue(pm.updateFirmware("1001"));
		await("updateFirmwareSentDone");
		assertEquals(pm.getFirmwareInAppVersion(ctx), printer.firmware);
		assertTrue(pm.openInfraMode("Home", "homepw", (ICommand.IBasic) cb));
		await("setWifiModeDone");
		// OFF_60_MINUTES reaches the device as 3600 seconds, one cleaning run was done, and the
		// SSID and password set earlier are in effect.
		assertEquals("Photo secret99 3600 1 INFRA Home homepw", printer.ssid + " " + printer.password + " "
				+ printer.autoOffSeconds + " " + printer.cleanRuns + " " + printer.conn + " " + printer.routerSsid + " " + printer.routerPassword);

		// infrastructure mode: the printer is listed, and picking it connects
		pm.isConnecting = false;
		m = scan();
		// In infrastructure mode the scan lists printers rather than connecting; the listed SSID
		// is the one set by modifyPrinterSecurityInfo.
		assertEquals(PrinterMessage.Type.FIND_ROUTE, m.type);
		assertEquals("Photo", m.ssid);
		// Choosing the first listed printer connects in infrastructure mode.
		pm.routeSelectItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PrinterMessage.Type.PRINTER_CONNECT, EventBus.getDefault().getStickyEvent(PrinterMessage.class).type);
		assertEquals(IMdns.Type.Infra, pm.mConnType);
	}

	@Test
	public void aSecondPrinterDoesNotStopTheScan() throws Exception
	{
		HitiStandInPrinter other = new HitiStandInPrinter().start();
		try
		{
			printer.conn = other.conn = "INFRA";
			other.product = "HiTi P462 B";
			scan();
			// A second device advertised after the first must not change the result, which stays
			// FIND_ROUTE.
			HitiNsd.advertise(ctx, other);
			assertEquals(PrinterMessage.Type.FIND_ROUTE, EventBus.getDefault().getStickyEvent(PrinterMessage.class).type);
		}
		finally
		{
			other.drop();
		}
	}

	@Test
	public void printTwoPhotosThenPaperJamAndErrors()
	{
		scan();
		byte[] a = {1, 2, 3}, b = {4, 5};
		pm.printPhotoFromMobileByByte(Arrays.asList(a, b), 2, true, false, (IMobile) cb);
		// Two photos at 2 copies each give 4 copies in all; ChangeCopies counts from 1 to 4 in the
		// log below.
		await("PrintDone[2, 4, 4]");
		assertEquals("[StartCheckPrintInfo[], EndCheckPrintInfo[2x3, 50], SendingPhoto[1], SendingPhotoDone[1], ChangeCopies[plus, 1], "
				+ "ChangeCopies[plus, 2], SendingPhoto[2], SendingPhotoDone[2], ChangeCopies[plus, 3], ChangeCopies[plus, 4]]", log.toString());
		assertEquals(2, printer.jobs.size());
		assertArrayEquals(b, printer.jobs.get(1).image);
		assertEquals(2, printer.jobs.get(1).copies);
		// The texture flag passed as true is recorded on the first job.
		assertTrue(printer.jobs.get(0).texture);

		printer.jamAtNextSheet = true;
		pm.printPhotoFromMobileByByte(a, 1, false, false, (IMobile) cb);
		String jam = await("ErrorOccurDueToPrinter");
		// "ErrorOccurDueToPrinter[" is 23 characters, so the substring is the error argument
		// without its closing bracket.
		assertTrue(HitiPPR_PaperJamRun.IsPaperJamErrorType(ErrorCheck.getMessage(ctx, jam.substring(23, jam.length() - 1))));
		pm.jamPaperPrecess();
		await("PaperJamDone");
		assertFalse(printer.paperJam);
		pm.recovery();
		await("RecoveryDone");

		printer.failures.put(HitiPPR_PrinterCommandNew.OP_PRINT_CHECK, "ERROR_PRINT_BUSY_1002");
		pm.printPhotoFromMobileByByte(a, 1, false, false, (IMobile) cb);
		// A failure set for the print-check step ends the job before anything is sent.
		assertEquals("ErrorOccurDueToPrinter[ERROR_PRINT_BUSY_1002]", await("ErrorOccur"));
		printer.failures.clear();
		printer.media = "4x6";
		pm.printPhotoFromMobileByByte(a, 1, false, false, (IMobile) cb);
		// The device holds 4x6 media while the app expects 2x3.
		assertEquals("MediaSizeNotMatch[ERROR_SIZE_NOT_MATCH_1004:4x6:2x3]", await("MediaSizeNotMatch"));
		// Only the two photos and the jammed print made jobs; the busy and size-mismatch attempts
		// never did.
		assertEquals(3, printer.jobs.size());
	}

	@Test
	public void sdCardAlbumsPhotosThumbnailsOriginal()
	{
		scan();
		pm.setPrinterCommandListener((ICommand.IAlbum) cb);
		pm.checkSdCardPlugged("startGetSDPic");
		assertTrue(await("onCheckSdCardPlugged").endsWith(", startGetSDPic]"));
		pm.getSDAlbumList();
		await("onGetAlbumIdListFinished");
		// The unchecked cast relies on the first argument of the last callback being the album
		// list.
		List<Job> albums = (List<Job>) args.get(args.size() - 1)[0];
		// The first album has 3 photos and the second has 1.
		assertEquals("DCIM Trip 3 1", albums.get(0).AlbumName + " " + albums.get(1).AlbumName + " " + albums.get(0).PhotoNumber + " " + albums.get(1).PhotoNumber);
		pm.getSDPicIDList(albums.get(0));
		await("onGetThumbnailIdListFinished");
		List<Job> photos = (List<Job>) args.get(args.size() - 1)[0];
		assertEquals(3, photos.size());
		pm.getSDThumbnail(photos.get(1));
		assertTrue(await("onGetThumbnailFinished").endsWith(", true]"));
		assertTrue(new File(photos.get(1).getThumbnailPath()).length() > 0);
		Job photo = photos.get(2);
		pm.getOriginalImage(photo);
		await("onGetOriginalImageFinished");
		assertSame(photo, args.get(args.size() - 1)[0]);
		// The saved original must have the byte size the job reported.
		assertEquals(photo.imageSize, new File(photo.getPhotoPath()).length());

		pm.getSDPicIDList(albums.get(1));
		await("onGetThumbnailIdListFinished");
		pm.getSDThumbnail(((List<Job>) args.get(args.size() - 1)[0]).get(0));
		// The second album's thumbnail is expected to fail, which the callback reports with false.
		assertTrue(await("onGetThumbnailFinished").endsWith(", false]"));

		printer.sdCard = false;
		pm.checkSdCardPlugged("startGetSDPic");
		assertEquals("onErrorResponse[Error_check_sdcard_fail, ERROR_FIND_NO_STORAGEID_1005]", await("onErrorResponse"));
	}

	@Test
	public void lostPrinterReportsConnectError() throws Exception
	{
		scan();
		pm.setCommandListener((ICommand.IBasic) cb);
		printer.drop();
		pm.getPrinterInfo(BasicCommand.InfoType.SerialNumber);
		// With the link dropped, the info request reports the connect error text from the app's
		// resources.
		assertEquals("onErrorResponse[Error_Get_info_fail, " + ctx.getString(R.string.ERROR_PRINTER_CONNECT) + "]", await("onErrorResponse"));
		// a scan that finds nothing times out and reports the printer gone
		pm.scanPrinter(ctx, PHPrinterManager.EventType.main);
		// Ten seconds with no record delivered lets the scan time out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(PrinterMessage.Type.PRINTER_DISCONNECT, EventBus.getDefault().getStickyEvent(PrinterMessage.class).type);
		assertFalse(pm.isConnecting);
	}

	@Test
	public void nfcTagGivesSsidAndPassword()
	{
		// The first character holds the SSID length, 5, followed by the SSID and then the
		// password, with no separator.
		String payload = ByteUtility.Ascii2string(new byte[]{5}) + "HiTi1" + "pass1234";
		NdefMessage tag = new NdefMessage(NdefRecord.createMime("text/plain", payload.getBytes()), NdefRecord.createMime("text/plain", "p461".getBytes()));
		String s = DataParser.getSSID(tag);
		int n = ByteUtility.byte2Int(s.getBytes());
		// With n = 5, substring(1, 6) is the SSID and the rest is the password; the model name
		// comes from the second record.
		assertEquals("HiTi1/pass1234/p461", s.substring(1, 1 + n) + "/" + s.substring(1 + n) + "/" + DataParser.getPrinter(tag));
	}
}
