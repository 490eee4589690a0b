/*
 * Sends queued photos to the printer one by one on the request's worker thread and reports
 * progress codes to the handler. run() does a single pass: authenticate, check the media, then
 * send each photo with OP_PRINT and poll OP_STATUS every 50 ms until its copies are printed.
 * StartRequest turns an early return into one error message and then stops. The queue is shared
 * with PrintSend, so a photo added during the run is taken if it arrives within a second of the
 * previous one finishing.
 */
package com.evreza.printerprotocol.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.evreza.printerprotocol.MSGHandler;
import com.evreza.printerprotocol.RequestState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A print run: check the printer (media, remaining prints), then for each queued photo send it
 * (JPEG bytes, a file path, a Bitmap, or an Integer id of a photo on the SD card) and poll the
 * status until its copies are printed. Photos may still be queued while the run goes on; it ends
 * when none has come for a second after the last one printed.
 * Messages: 329 check started, 334 check done ("media\nremaining"), 387 media mismatch,
 * 363 no photo, 307 sending (index), 357 sent (count), 355 printed (sheets so far),
 * 352 done ("sent\nqty\nprinterCount"), 308 link error, 309 printer error, 312 timeout.
 */
public class HitiPPR_QuickPrint extends HitiPPR_PrinterCommandNew
{
	/** Media of the P462: 2x3 inch card. */
	public static final String MEDIA = "2x3";

	private final BlockingQueue<Object[]> mPhotos;
	private final String mSetting;

	public HitiPPR_QuickPrint(Context context, String ip, int port, MSGHandler handler, BlockingQueue<Object[]> photos,
			boolean texture, boolean fine, int sharpen)
	{
		super(context, ip, port, handler);
		TAG = "HitiPPR_QuickPrint";
		mPhotos = photos;
		// Tab-separated options: texture on, fine off and sharpen 5 give "1\t0\t5".
		mSetting = (texture ? 1 : 0) + "\t" + (fine ? 1 : 0) + "\t" + sharpen;
	}

	private byte[] encode(Object photo) throws IOException
	{
		if (photo instanceof byte[]) return (byte[]) photo;
		if (photo instanceof String) return Files.readAllBytes(Paths.get((String) photo));
		if (photo instanceof Bitmap)
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 100, out);
			return out.toByteArray();
		}
		// An Integer SD id, or any other type, sends no image bytes; the id travels in the job
		// header instead.
		return new byte[0];
	}

	@Override
	public void StartRequest()
	{
		try
		{
			run();
		}
		catch (InterruptedException | IOException e)
		{
			m_ErrorString = e.toString();
		}
		// Still running means run returned early; a finished or cancelled run has already cleared
		// mRunning and sends nothing here. A failed file read or an interruption leaves
		// m_ErrorString set with the link intact, so it is reported as a printer error.
		if (IsRunning())
		{
			if (IsTimeoutError()) SendMessage(RequestState.REQUEST_TIMEOUT_ERROR, GetErrorMSGTimeOut());
			else if (m_ErrorString != null && !IsConnectError()) SendMessage(RequestState.REQUEST_SEND_PHOTO_ERROR_DUETO_PRINTER, m_ErrorString);
			else SendMessage(RequestState.REQUEST_SEND_PHOTO_ERROR, GetErrorMSGConnectFail());
		}
		Stop();
	}

	private void run() throws InterruptedException, IOException
	{
		SendMessage(RequestState.REQUEST_GET_PRINT_STATUS, null);
		if (!(m_bDirectConnect || Exchange(OP_AUTH, null)) || !Exchange(OP_PRINT_CHECK, null)) return;
		String[] check = new String(m_lpReadData, StandardCharsets.UTF_8).split("\n");
		if (!MEDIA.equals(check[0]))
		{
			SendMessage(RequestState.REQUEST_PAPER_NOT_MATCH, "ERROR_SIZE_NOT_MATCH_1004:" + check[0] + ":" + MEDIA);
			StopForNextCommand();
			return;
		}
		SendMessage(RequestState.REQUEST_GET_FRAME_COUNT, check[0] + "\n" + check[1]);
		// The first poll does not wait, so an empty queue at this point ends the run as no photo.
		Object[] photo = mPhotos.poll();
		if (photo == null)
		{
			SendMessage(RequestState.REQUEST_CHECK_COPIES, null);
			StopForNextCommand();
			return;
		}
		int sent = 0, printed = 0, count = 0;
		for (; photo != null; photo = mPhotos.poll(1, TimeUnit.SECONDS))
		{
			SendMessage(RequestState.REQUEST_SEND_PHOTO, String.valueOf(sent + 1));
			int copies = (Integer) photo[1];
			// Example: a file with 2 copies and options "1\t0\t5" sends "2\t1\t0\t5\t-1\n"
			// followed by the file bytes; SD photo 42 puts 42 in place of -1.
			String head = copies + "\t" + mSetting + "\t" + (photo[0] instanceof Integer ? photo[0] : -1) + "\n";
			ByteArrayOutputStream job = new ByteArrayOutputStream();
			job.write(head.getBytes(StandardCharsets.UTF_8));
			job.write(encode(photo[0]));
			if (!Exchange(OP_PRINT, job.toByteArray())) return;
			SendMessage(RequestState.REQUEST_QUICK_PRINT_SENDED_DONE, String.valueOf(++sent));
			// Zero copies skips polling. If the printer never reaches the number of copies,
			// polling goes on until the request is stopped.
			for (int done = 0; done < copies; )
			{
				Thread.sleep(50);
				if (!IsRunning() || !Exchange(OP_STATUS, null)) return;
				String[] st = new String(m_lpReadData, StandardCharsets.UTF_8).split("\t");
				// The status text is "printed for this job\tprinter count". Each newly printed
				// copy sends the running total, so 3 copies with replies 1 then 3 send 1, 2 and 3
				// for the first photo.
				count = Integer.parseInt(st[1]);
				for (int now = Integer.parseInt(st[0]); done < now; done++)
					SendMessage(RequestState.REQUEST_QUICK_PRINT_COPIES, String.valueOf(++printed));
			}
		}
		SendMessage(RequestState.REQUEST_QUICK_PRINT, sent + "\n" + printed + "\n" + count);
		StopForNextCommand();
	}
}
