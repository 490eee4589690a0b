/*
 * Stand-in device: a HiTi P462 (type-1) photo printer. Not the printer's firmware: a plain TCP
 * server on 127.0.0.1 (port 0) that answers the com.evreza SDK's frames (see
 * HitiPPR_PrinterCommandNew) from its own state, and gives the DNS-SD records it advertises
 * (_htipp._tcp, _htconf._tcp) for the host's NSD to hand to the app.
 */
package com.evreza.standin;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.nsd.NsdServiceInfo;

import static com.evreza.printerprotocol.request.HitiPPR_PrinterCommandNew.*;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HitiStandInPrinter
{
	/** One received print job. */
	public static class PrintJob
	{
		public int copies, sdPhotoId;
		public boolean texture, fine;
		public byte[] image;
	}

	public String product = "HiTi P462", serial = "P462A00001", firmware = "1.00.12", mac = "00:11:22:33:44:55";
	public volatile String ssid = "HiTi-P462-0001", password = "12345678", conn = "AP", media = "2x3";
	public volatile String routerSsid, routerPassword;
	public volatile int autoOffSeconds = 1200, printCount, cleanRuns;
	public volatile boolean sdCard = true, jamAtNextSheet, paperJam;
	public final List<PrintJob> jobs = Collections.synchronizedList(new ArrayList<>());
	/** album id -> name; album id -> photo id -> {JPEG, thumbnail JPEG or null}. */
	public final Map<Integer, String> albums = new LinkedHashMap<>();
	public final Map<Integer, Map<Integer, byte[][]>> photos = new LinkedHashMap<>();
	/** opcode -> error text its next answers carry (e.g. ERROR_PRINT_BUSY_1002). */
	public final Map<Integer, String> failures = new ConcurrentHashMap<>();

	private ServerSocket mServer;
	private final List<Socket> mClients = Collections.synchronizedList(new ArrayList<>());
	private int mJobCopies, mJobPrinted;

	public HitiStandInPrinter start() throws IOException
	{
		addAlbum(1, "DCIM", 3, true);
		addAlbum(2, "Trip", 1, false);
		mServer = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(() -> {
			try
			{
				while (true)
				{
					Socket s = mServer.accept();
					mClients.add(s);
					new Thread(() -> serve(s), "hiti-standin-client").start();
				}
			}
			catch (IOException e)
			{
				// server closed
			}
		}, "hiti-standin");
		t.setDaemon(true);
		t.start();
		return this;
	}

	public int port()
	{
		return mServer.getLocalPort();
	}

	/** The printer leaves the network: server and open links closed. */
	public void drop() throws IOException
	{
		mServer.close();
		synchronized (mClients) { for (Socket s : mClients) s.close(); }
	}

	private static byte[] jpeg(int w, int h, int color)
	{
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	public void addAlbum(int id, String name, int count, boolean thumbs)
	{
		albums.put(id, name);
		Map<Integer, byte[][]> m = new LinkedHashMap<>();
		for (int i = 1; i <= count; i++)
			m.put(id * 100 + i, new byte[][]{jpeg(600, 900, Color.rgb(40 * i, 80, 200)), thumbs ? jpeg(60, 90, Color.rgb(40 * i, 80, 200)) : null});
		photos.put(id, m);
	}

	public NsdServiceInfo[] records()
	{
		NsdServiceInfo ipp = new NsdServiceInfo(), cfg = new NsdServiceInfo();
		ipp.setServiceName(product);
		ipp.setServiceType("_htipp._tcp");
		ipp.setAttribute("usb_PID", "20499");
		ipp.setAttribute("usb_MFG", "HiTi");
		ipp.setAttribute("usb_MDL", "P462");
		cfg.setServiceName(product);
		cfg.setServiceType("_htconf._tcp");
		cfg.setAttribute("ssid", ssid);
		cfg.setAttribute("conn", conn);
		cfg.setAttribute("mac", mac);
		for (NsdServiceInfo i : new NsdServiceInfo[]{ipp, cfg})
		{
			i.setHost(InetAddress.getLoopbackAddress());
			i.setPort(port());
		}
		return new NsdServiceInfo[]{ipp, cfg};
	}

	private void serve(Socket s)
	{
		try (Socket sock = s)
		{
			DataInputStream in = new DataInputStream(sock.getInputStream());
			DataOutputStream out = new DataOutputStream(sock.getOutputStream());
			while (true)
			{
				int op = in.readUnsignedShort();
				byte[] payload = new byte[in.readInt()];
				in.readFully(payload);
				int status = 0;
				byte[] reply;
				String fail = failures.get(op);
				try
				{
					reply = fail != null ? null : answer(op, payload);
				}
				catch (NoData e)
				{
					status = e.status;
					reply = new byte[0];
				}
				if (reply == null)
				{
					status = ST_ERROR;
					reply = (fail != null ? fail : "PAPER_JAM_0300").getBytes(StandardCharsets.UTF_8);
				}
				out.writeShort(op);
				out.writeByte(status);
				out.writeInt(reply.length);
				out.write(reply);
				out.flush();
				if (op == OP_SET_WIFI_MODE) return;
			}
		}
		catch (IOException e)
		{
			// link closed
		}
	}

	private static class NoData extends Exception
	{
		final int status;

		NoData(int status) { this.status = status; }
	}

	private static byte[] text(Object o)
	{
		return String.valueOf(o).getBytes(StandardCharsets.UTF_8);
	}

	/** The reply payload; null = the paper jams. */
	private synchronized byte[] answer(int op, byte[] payload) throws NoData
	{
		String[] arg = new String(payload, StandardCharsets.UTF_8).split("\n", -1);
		switch (op)
		{
			case OP_STORAGE_ID:
				if (!sdCard) throw new NoData(ST_NO_STORAGE);
				return new byte[]{0, 0, 0, 1, 0, 1, 0, 1};
			case OP_INFO:
				return text(arg[0].equals("FirmwareVersion") ? firmware : arg[0].equals("SerialNumber") ? serial : product);
			case OP_GET_SETTING:
				return text(ssid + "\n" + password + "\n" + autoOffSeconds);
			case OP_SET_SECURITY:
				ssid = arg[0];
				password = arg[1];
				break;
			case OP_SET_WIFI_MODE:
				conn = arg[0].equals("1") ? "INFRA" : "AP";
				routerSsid = arg[1];
				routerPassword = arg[2];
				break;
			case OP_AUTO_POWER_OFF:
				autoOffSeconds = Integer.parseInt(arg[0]);
				break;
			case OP_CLEAN:
				cleanRuns++;
				break;
			case OP_EJECT_JAM:
				paperJam = false;
				break;
			case OP_ALBUM_IDS:
				StringBuilder sb = new StringBuilder();
				for (Map.Entry<Integer, String> a : albums.entrySet())
					sb.append(a.getKey()).append('\t').append(a.getValue()).append('\t').append(photos.get(a.getKey()).size()).append('\n');
				return text(sb);
			case OP_ALBUM_INFO:
				int album = Integer.parseInt(arg[0]);
				return text(albums.get(album) + "\t" + photos.get(album).size());
			case OP_PHOTO_IDS:
				StringBuilder ids = new StringBuilder();
				for (int id : photos.get(Integer.parseInt(arg[0])).keySet()) ids.append(id).append('\n');
				return text(ids);
			case OP_THUMBNAIL:
			case OP_ORIGINAL:
				int id = Integer.parseInt(arg[0]);
				byte[] img = photos.get(id / 100).get(id)[op == OP_THUMBNAIL ? 1 : 0];
				if (img == null) throw new NoData(ST_NO_DATA);
				return img;
			case OP_PRINT_CHECK:
				return text(media + "\n" + (50 - printCount));
			case OP_PRINT:
				int nl = 0;
				while (payload[nl] != '\n') nl++;
				String[] h = new String(payload, 0, nl, StandardCharsets.UTF_8).split("\t");
				PrintJob j = new PrintJob();
				j.copies = Integer.parseInt(h[0]);
				j.texture = h[1].equals("1");
				j.fine = h[2].equals("1");
				j.sdPhotoId = Integer.parseInt(h[4]);
				j.image = j.sdPhotoId > 0 ? photos.get(j.sdPhotoId / 100).get(j.sdPhotoId)[0] : java.util.Arrays.copyOfRange(payload, nl + 1, payload.length);
				jobs.add(j);
				mJobCopies = j.copies;
				mJobPrinted = 0;
				break;
			case OP_STATUS:
				if (jamAtNextSheet) { jamAtNextSheet = false; paperJam = true; }
				if (paperJam) return null;
				if (mJobPrinted < mJobCopies) { mJobPrinted++; printCount++; }
				return text(mJobPrinted + "\t" + printCount);
			case OP_FIRMWARE:
				firmware = arg[0];
				break;
			default:
				break;
		}
		return new byte[0];
	}
}
