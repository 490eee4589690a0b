/*
 * Runs single printer requests over TCP and turns their replies into listener callbacks. Every
 * public command goes through request(), which wraps the Job address, an opcode and a text or byte
 * payload in a HitiPPR_Command with a main-thread handler. That handler runs a per-command lambda
 * on the success code and calls onErrorResponse otherwise. Only the newest request is kept in
 * mRequest, so Stop cancels just that one. Reply texts use tabs and newlines as separators, and
 * photo data is written to the app cache.
 */
package com.evreza.printerprotocol.printercommand;

import android.content.Context;
import android.os.Message;

import com.evreza.printerprotocol.MSGHandler;
import com.evreza.printerprotocol.RequestState;
import com.evreza.printerprotocol.request.HitiPPR_Command;
import com.evreza.printerprotocol.request.HitiPPR_GetStorageId;
import com.evreza.printerprotocol.request.HitiPPR_PrinterCommandNew;
import com.evreza.printerprotocol.request.HitiPPR_SetAutoPowerOff;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Printer commands on job.IP:job.port. Each call runs one request; its result reaches the listener
 * (IBasic, IPrinter, IAlbum or ISetting, by instanceof) on the main thread.
 */
public class PrintCommand extends BasicCommand
{
	/** Firmware bundled with the SDK, read from assets/FIRMWARE_ASSET. */
	static final String FIRMWARE_VERSION = "1.01.00", FIRMWARE_ASSET = "hiti/p462_firmware.bin";

	/**
	 * Needed for the cache folder, the firmware asset and the requests' error text.
	 */
	private Context mContext;
	private ICommand.IBasic mListener;
	private HitiPPR_PrinterCommandNew mRequest;

	private interface Done
	{
		void run(int what, HitiPPR_Command cmd, String text);
	}

	public PrintCommand(Context context)
	{
		mContext = context;
	}

	public void reStart(Context context)
	{
		if (context != null) mContext = context;
	}

	public void Stop()
	{
		// Cancel also drops any further messages, so no callback arrives for a stopped request;
		// earlier requests that are still running are not touched.
		if (mRequest != null) mRequest.Cancel();
		mRequest = null;
	}

	public void setListener(ICommand.IBasic listener)
	{
		mListener = listener;
	}

	/**
	 * Each cast helper gives null when the listener lacks that interface. The matching success
	 * callback is then skipped, while errors still reach onErrorResponse.
	 */
	private ICommand.IPrinter printer() { return mListener instanceof ICommand.IPrinter ? (ICommand.IPrinter) mListener : null; }

	private ICommand.IList list() { return mListener instanceof ICommand.IList ? (ICommand.IList) mListener : null; }

	private ICommand.ISetting setting() { return mListener instanceof ICommand.ISetting ? (ICommand.ISetting) mListener : null; }

	private void error(ICommand.Error error, String text)
	{
		if (mListener != null) mListener.onErrorResponse(error, text);
	}

	/**
	 * Always returns true; failures only arrive later through the handler. The one-element array
	 * lets the handler reach the command object, which can only be built after the handler it
	 * takes.
	 */
	private boolean request(Job job, int op, Object payload, final int okCode, int errCode, final ICommand.Error error, final Done done)
	{
		final HitiPPR_Command[] cmd = new HitiPPR_Command[1];
		MSGHandler handler = new MSGHandler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				// okCode and the no-thumbnail code run done, and anything else is an error.
				// HitiPPR_Command sends its error code for a no-data reply unless setNoDataCode
				// was called, so an empty reply counts as failure for every command except the
				// thumbnail. A timeout code is turned into Error_Printer_timeout_fail.
				if (msg.what == okCode || msg.what == RequestState.REQUEST_GET_THUMBNAILS_DATA_NO_THUMBNAIL)
					done.run(msg.what, cmd[0], (String) msg.obj);
				else
					error(msg.what == RequestState.REQUEST_TIMEOUT_ERROR ? ICommand.Error.Error_Printer_timeout_fail : error, (String) msg.obj);
			}
		};
		// Integer and String payloads are sent as their UTF-8 text, and byte arrays go unchanged.
		// For example, AlbumId 7 becomes the bytes of "7", and clean mode true becomes "1".
		byte[] bytes = payload instanceof byte[] ? (byte[]) payload : String.valueOf(payload).getBytes(StandardCharsets.UTF_8);
		// A null job gives a null address, which fails at connect and is reported as this
		// command's error.
		cmd[0] = new HitiPPR_Command(mContext, job == null ? null : job.IP, job == null ? 0 : job.port, handler, op, bytes, okCode, errCode);
		if (op == HitiPPR_PrinterCommandNew.OP_THUMBNAIL) cmd[0].setNoDataCode(RequestState.REQUEST_GET_THUMBNAILS_DATA_NO_THUMBNAIL);
		// Replaces the previous request reference without cancelling that request.
		mRequest = cmd[0];
		cmd[0].Start();
		return true;
	}

	public boolean setSecurityInfo(final Job job)
	{
		return request(job, HitiPPR_PrinterCommandNew.OP_SET_SECURITY, job.SSID + "\n" + job.Password, RequestState.REQUEST_SET_WIFI_SETTING,
				RequestState.REQUEST_SET_WIFI_SETTING_ERROR, ICommand.Error.Error_Set_Security_info_fail, (w, c, t) -> {
					if (setting() != null) setting().setSecurityInfoDone(job.SSID, job.SSID);
				});
	}

	/** mode 0 = AP, 1 = infrastructure (join job.SSID with job.Password); the printer then drops the link. */
	public boolean setWifiMode(final Job job, int mode)
	{
		// Example: mode 1 with SSID "Home" and password "pw" sends "1\nHome\npw".
		return request(job, HitiPPR_PrinterCommandNew.OP_SET_WIFI_MODE, mode + "\n" + job.SSID + "\n" + job.Password, RequestState.REQUEST_SET_WIFI_MODE_SETTING,
				RequestState.REQUEST_SET_WIFI_MODE_SETTING_ERROR, ICommand.Error.Error_Set_wifi_mode_fail, (w, c, t) -> {
					if (setting() != null) setting().setWifiModeDone(job.SSID, job.SSID);
				});
	}

	public void setAutuPowerOffTime(Job job, HitiPPR_SetAutoPowerOff.AUTO_POWER_OFF time)
	{
		request(job, HitiPPR_PrinterCommandNew.OP_AUTO_POWER_OFF, time.seconds, RequestState.REQUEST_AUTO_POWER_OFF,
				RequestState.REQUEST_AUTO_POWER_OFF_ERROR, ICommand.Error.Error_Set_auto_power_off_fail, (w, c, t) -> {
					if (setting() != null) setting().setAutoPowerOffDone();
				});
	}

	/** Reply: SSID, password and auto power-off seconds, one a line. */
	public void getPrinterSetting(Job job)
	{
		request(job, HitiPPR_PrinterCommandNew.OP_GET_SETTING, "", RequestState.REQUEST_SETTING_ITEM_ALL,
				RequestState.REQUEST_SETTING_ITEM_ALL_ERROR, ICommand.Error.Error_Get_Security_info_fail, (w, c, t) -> {
					// The -1 limit keeps empty fields, so an empty password still gives three
					// parts: "Net\n\n300" yields "Net", "" and 300.
					String[] v = t.split("\n", -1);
					if (setting() != null) setting().getSettingInfo(v[0], v[1], Integer.parseInt(v[2]));
				});
	}

	public void getPrinterInfo(Job job, final InfoType type)
	{
		request(job, HitiPPR_PrinterCommandNew.OP_INFO, type.name(), RequestState.REQUEST_GET_PRINTER_INFO,
				RequestState.REQUEST_GET_PRINTER_INFO_ERROR, ICommand.Error.Error_Get_info_fail, (w, c, t) -> {
					if (printer() != null) printer().onGetInfoResult(type, t);
				});
	}

	public void recovery(final Job job)
	{
		request(job, HitiPPR_PrinterCommandNew.OP_RECOVERY, "", RequestState.REQUEST_RECOVERY_PRINTER,
				RequestState.REQUEST_RECOVERY_PRINTER_ERROR, ICommand.Error.Error_recovery_fail, (w, c, t) -> {
					if (printer() != null) printer().onRecoveryFinished(job);
					// Tells the last print run that the printer recovered, if that run had failed.
					PrintSend.recovered();
				});
	}

	public void runCleanMode(Job job, boolean mode)
	{
		request(job, HitiPPR_PrinterCommandNew.OP_CLEAN, mode ? 1 : 0, RequestState.REQUEST_CLEAN_MODE_RUN,
				RequestState.REQUEST_CLEAN_MODE_RUN_ERROR, ICommand.Error.Error_Clean_Mode_fail, (w, c, t) -> {
					if (printer() != null) printer().onCleanDone();
				});
	}

	public void checkSdCardPlugged(final Job job, final String tag)
	{
		final HitiPPR_GetStorageId[] req = new HitiPPR_GetStorageId[1];
		MSGHandler handler = new MSGHandler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				// A storage id reply still counts as failure when GetStorageID gives -1; a missing
				// error text falls back to the no-storage code.
				if (msg.what == RequestState.REQUEST_GET_STORAGE_ID && req[0].GetStorageID() != -1)
				{
					if (mListener != null) mListener.onCheckSdCardPlugged(req[0].getJob(), req[0].getTag());
				}
				else
					error(ICommand.Error.Error_check_sdcard_fail, msg.obj != null ? (String) msg.obj : "ERROR_FIND_NO_STORAGEID_1005");
			}
		};
		// Follows the same null-address rule as request(), and this request also becomes the one
		// Stop cancels.
		req[0] = new HitiPPR_GetStorageId(mContext, job == null ? null : job.IP, job == null ? 0 : job.port, handler);
		req[0].putJob(job, tag);
		mRequest = req[0];
		req[0].Start();
	}

	/**
	 * Album and photo Jobs copy only the address and AlbumId, so they can go straight into later
	 * requests while their print settings keep the defaults.
	 */
	private Job child(Job job)
	{
		Job j = new Job();
		j.IP = job.IP;
		j.port = job.port;
		j.AlbumId = job.AlbumId;
		return j;
	}

	/** Reply: one album a line, "id\tname\tphotos". */
	public void getAlbumIdList(final Job job)
	{
		request(job, HitiPPR_PrinterCommandNew.OP_ALBUM_IDS, "", RequestState.REQUEST_GET_ALBUM_ID_META,
				RequestState.REQUEST_GET_ALBUM_ID_META_ERROR, ICommand.Error.Error_Get_album_Id_fail, (w, c, t) -> {
					ArrayList<Job> albums = new ArrayList<>();
					// Blank lines are skipped. For example, the line "3\tTrip\t12" gives AlbumId
					// 3, AlbumName "Trip" and PhotoNumber 12.
					for (String line : t.split("\n"))
					{
						if (line.isEmpty()) continue;
						String[] v = line.split("\t");
						Job a = child(job);
						a.AlbumId = Integer.parseInt(v[0]);
						a.AlbumName = v[1];
						a.PhotoNumber = Integer.parseInt(v[2]);
						albums.add(a);
					}
					if (mListener instanceof ICommand.IAlbum) ((ICommand.IAlbum) mListener).onGetAlbumIdListFinished(albums);
				});
	}

	/** Reply: "name\tphotos" of job.AlbumId. */
	public void getAlbumInfo(final Job job)
	{
		request(job, HitiPPR_PrinterCommandNew.OP_ALBUM_INFO, job.AlbumId, RequestState.REQUEST_GET_ALBUM_NAME_META,
				RequestState.REQUEST_GET_ALBUM_DATA_ERROR, ICommand.Error.Error_Get_album_name_and_numbers_of_photo_fail, (w, c, t) -> {
					// The same Job is filled and handed back: "Trip\t12" sets AlbumName "Trip" and
					// PhotoNumber 12.
					String[] v = t.split("\t");
					job.AlbumName = v[0];
					job.PhotoNumber = Integer.parseInt(v[1]);
					if (mListener instanceof ICommand.IAlbum) ((ICommand.IAlbum) mListener).onGetAlbumInfoFinished(job);
				});
	}

	/** Reply: the photo ids of job.AlbumId, one a line. */
	public void getPhotoIdList(final Job job)
	{
		request(job, HitiPPR_PrinterCommandNew.OP_PHOTO_IDS, job.AlbumId, RequestState.REQUEST_GET_THUMBNAILS_META,
				RequestState.REQUEST_GET_THUMBNAILS_META_ERROR, ICommand.Error.Error_Get_thumbnail_fail, (w, c, t) -> {
					ArrayList<Job> photos = new ArrayList<>();
					for (String id : t.split("\n"))
					{
						if (id.isEmpty()) continue;
						Job p = child(job);
						// Each id becomes a child Job whose thumbnailId names the photo for
						// getThumbnail, getOriginalImage or PrintSend.
						p.thumbnailId = Integer.parseInt(id);
						photos.add(p);
					}
					if (list() != null) list().onGetThumbnailIdListFinished(photos);
				});
	}

	/**
	 * Writes data to cache/hiti/name, creating the folder if needed, and returns the absolute
	 * path, or null if writing fails. An existing file with that name is overwritten.
	 */
	private String save(String name, byte[] data)
	{
		File dir = new File(mContext.getCacheDir(), "hiti");
		dir.mkdirs();
		File f = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(f))
		{
			out.write(data);
			return f.getAbsolutePath();
		}
		catch (IOException e)
		{
			return null;
		}
	}

	public void getThumbnail(final Job job, boolean save)
	{
		request(job, HitiPPR_PrinterCommandNew.OP_THUMBNAIL, job.thumbnailId, RequestState.REQUEST_GET_THUMBNAILS_DATA,
				RequestState.REQUEST_GET_THUMBNAILS_DATA_ERROR, ICommand.Error.Error_Get_thumbnail_fail, (w, c, t) -> {
					// w is the no-thumbnail code when the printer had no data; then nothing is
					// saved and the path stays as it was. For example, album 3, photo 17 is saved
					// as thumb_3_17.jpg.
					boolean has = w == RequestState.REQUEST_GET_THUMBNAILS_DATA;
					if (has) job.setThumbnailPath(save("thumb_" + job.AlbumId + "_" + job.thumbnailId + ".jpg", c.GetData()));
					if (list() != null) list().onGetThumbnailFinished(job, has);
				});
	}

	/** The original is saved to the cache and handed back in the same Job. */
	public void getOriginalImage(final Job job)
	{
		request(job, HitiPPR_PrinterCommandNew.OP_ORIGINAL, job.thumbnailId, RequestState.REQUEST_GET_IMAGE_DATA,
				RequestState.REQUEST_GET_IMAGE_DATA_ERROR, ICommand.Error.Error_Get_image_fail, (w, c, t) -> {
					// imageSize is the number of bytes received. It is set before saving, so it
					// holds even when the save returns null.
					job.imageSize = c.GetData().length;
					job.setPhotoPath(save("photo_" + job.AlbumId + "_" + job.thumbnailId + ".jpg", c.GetData()));
					if (printer() != null) printer().onGetOriginalImageFinished(job);
				});
	}

	public String getFirmwareInAppVersion(Context context)
	{
		return FIRMWARE_VERSION;
	}

	/** version: the printer's firmware digits, e.g. "1001"; the same as the SDK's gives Error_firmware_same_version_fail. */
	public boolean updateFirmware(Job job, String version)
	{
		// The check is against the SDK version without dots, "10100". A version that is a prefix
		// of it, such as "101" or "10100", counts as the same, while "10200" does not.
		if (FIRMWARE_VERSION.replace(".", "").startsWith(version))
		{
			error(ICommand.Error.Error_firmware_same_version_fail, version);
			return false;
		}
		// The request payload is the SDK version line followed by the whole firmware asset, read
		// into memory in 8 KB chunks.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = mContext.getAssets().open(FIRMWARE_ASSET))
		{
			out.write((FIRMWARE_VERSION + "\n").getBytes(StandardCharsets.UTF_8));
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		}
		catch (IOException e)
		{
			error(ICommand.Error.Error_firmware_update_fail, e.toString());
			return false;
		}
		// Only one message arrives, so progress jumps straight to 100 when the printer confirms
		// the burn.
		return request(job, HitiPPR_PrinterCommandNew.OP_FIRMWARE, out.toByteArray(), RequestState.REQUEST_BURN_FIRMWARE,
				RequestState.REQUEST_BURN_FIRMWARE_ERROR, ICommand.Error.Error_firmware_update_fail, (w, c, t) -> {
					if (setting() != null)
					{
						setting().showUpdateFirmwareProgress(100);
						setting().updateFirmwareSentDone();
					}
				});
	}
}
