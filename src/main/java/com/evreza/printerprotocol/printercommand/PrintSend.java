/*
 * Runs one print job through a HitiPPR_QuickPrint request and forwards its progress codes to the
 * listener that matches the run type. Callers pick the type at construction, attach a listener and
 * photos with prepare or addPhoto, set the options, then call send. The photo queue is handed to
 * the request itself, so photos added later are picked up while it runs. Failures set mFailed, and
 * a later PrintCommand.recovery turns that into one RecoveryDone through the static sLast.
 */
package com.evreza.printerprotocol.printercommand;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.evreza.printerprotocol.MSGHandler;
import com.evreza.printerprotocol.RequestState;
import com.evreza.printerprotocol.request.HitiPPR_Command;
import com.evreza.printerprotocol.request.HitiPPR_PrinterCommandNew;
import com.evreza.printerprotocol.request.HitiPPR_QuickPrint;
import com.evreza.printerprotocol.utility.IMobile;
import com.evreza.printerprotocol.utility.ISDcard;
import com.evreza.printerprotocol.utility.MobileUtility;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Prints photos from the phone (IMobile) or from the printer's SD card (ISDcard). Photos may be
 * added from any thread, also while the run is going; callbacks come on the main thread.
 */
public class PrintSend
{
	public enum Type { mobile, sdCard }

	public enum Step { CheckPrinter, SendPhoto, Printing, Done }

	/** The last run; a recovery after its error reports RecoveryDone to its listener. */
	private static PrintSend sLast;

	private final Context mContext;
	private final Type mType;
	/**
	 * Each entry is {photo, copies}. The photo is a file path, JPEG bytes, a Bitmap or an Integer
	 * SD photo id, and copies must be an Integer because the request casts it.
	 */
	private final LinkedBlockingQueue<Object[]> mPhotos = new LinkedBlockingQueue<>();
	private IMobile mMobile;
	private ISDcard mSD;
	private boolean mTexture, mFine, mFailed;
	private int mSharpen;
	private HitiPPR_PrinterCommandNew mRequest;

	public PrintSend(Context context, Type type)
	{
		mContext = context;
		mType = type;
	}

	public void prepare(MobileUtility.PhotoType type, IMobile listener)
	{
		mMobile = listener;
	}

	public void prepare(Job job, int copies, ISDcard listener)
	{
		mSD = listener;
		mPhotos.add(new Object[]{job.getThumbnailId(), copies});
	}

	public void prepare(Job job, ArrayList<Integer> thumbIds, ArrayList<Integer> copies, ISDcard listener)
	{
		mSD = listener;
		// thumbIds and copies are paired by index, so copies needs at least as many entries as
		// thumbIds.
		for (int i = 0; i < thumbIds.size(); i++) mPhotos.add(new Object[]{thumbIds.get(i), copies.get(i)});
	}

	public void addPhoto(String path, int copies) { mPhotos.add(new Object[]{path, copies}); }

	public void addPhoto(byte[] photo, int copies) { mPhotos.add(new Object[]{photo, copies}); }

	public void addPhoto(Bitmap photo, int copies) { mPhotos.add(new Object[]{photo, copies}); }

	/**
	 * These values are read only when send builds the request, so changes made after send do not
	 * affect that run.
	 */
	public void setPrintSetting(boolean texture, boolean fine, int sharpen)
	{
		mTexture = texture;
		mFine = fine;
		mSharpen = sharpen;
	}

	public void send(Job job)
	{
		// Set first, so even a run rejected by the model check becomes the one that recovery
		// reports to.
		sLast = this;
		// The model check runs only when an SD listener was given; a mismatch fails the run
		// without contacting the printer.
		if (mSD != null && !BasicCommand.getPrinterModel().equals(mSD.setProductID(mContext)))
		{
			mFailed = true;
			mSD.ErrorOccur("ERROR_MODEL_1007");
			return;
		}
		MSGHandler handler = new MSGHandler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				report(msg.what, (String) msg.obj);
			}
		};
		mRequest = new HitiPPR_QuickPrint(mContext, job.IP, job.port, handler, mPhotos, mTexture, mFine, mSharpen);
		mRequest.Start();
	}

	private void report(int what, String s)
	{
		// Only the listener that matches the run type is used, so a mobile run with an SD listener
		// gets no callbacks.
		IMobile m = mType == Type.mobile ? mMobile : null;
		ISDcard d = mType == Type.sdCard ? mSD : null;
		switch (what)
		{
			case RequestState.REQUEST_GET_PRINT_STATUS:
				if (m != null) m.StartCheckPrintInfo(); else if (d != null) d.StartCheckPrintInfo();
				break;
			case RequestState.REQUEST_GET_FRAME_COUNT:
				// The text is "media\nremaining", as sent after the print check.
				String[] v = s.split("\n");
				if (m != null) m.EndCheckPrintInfo(v[0], v[1]); else if (d != null) d.EndCheckPrintInfo(v[0], v[1]);
				break;
			case RequestState.REQUEST_PAPER_NOT_MATCH:
				if (m != null) m.MediaSizeNotMatch(s); else if (d != null) d.SizeNoMatch(s);
				break;
			// Only the mobile listener has a callback for an empty queue.
			case RequestState.REQUEST_CHECK_COPIES:
				if (m != null) m.noPhoto();
				break;
			case RequestState.REQUEST_SEND_PHOTO:
				if (m != null) m.SendingPhoto(s); else if (d != null) d.OnPrintingStatusChange(s);
				break;
			case RequestState.REQUEST_QUICK_PRINT_SENDED_DONE:
				if (m != null) m.SendingPhotoDone(Integer.parseInt(s)); else if (d != null) d.OnPrintSendedNum(s);
				break;
			case RequestState.REQUEST_QUICK_PRINT_COPIES:
				if (m != null) m.ChangeCopies("plus", Integer.parseInt(s)); else if (d != null) d.OnPrintingCountChange("plus", Integer.parseInt(s));
				break;
			case RequestState.REQUEST_QUICK_PRINT:
				String[] r = s.split("\n");
				// The text is "sent\nprinted\nprinterCount", so "2\n3\n118" gives PrintDone(2, 3,
				// 118).
				int sent = Integer.parseInt(r[0]), qty = Integer.parseInt(r[1]), count = Integer.parseInt(r[2]);
				if (m != null) m.PrintDone(sent, qty, count); else if (d != null) d.PrintDone(sent, qty, count);
				break;
			case RequestState.REQUEST_SEND_PHOTO_ERROR_DUETO_PRINTER:
				mFailed = true;
				if (m != null) m.ErrorOccurDueToPrinter(s); else if (d != null) d.ErrorOccurDuetoPrinter(s);
				break;
			case RequestState.REQUEST_TIMEOUT_ERROR:
				mFailed = true;
				if (m != null) m.ErrorTimeOut(s); else if (d != null) d.ErrorTimeOut(s);
				break;
			case RequestState.REQUEST_PAPER_JAM_RUN:
				if (m != null) m.PaperJamDone(); else if (d != null) d.PaperJamDone();
				break;
			// Every code not matched above marks the run failed and goes to ErrorOccur with its
			// text.
			default:
				mFailed = true;
				if (m != null) m.ErrorOccur(s); else if (d != null) d.ErrorOccur(s);
				break;
		}
	}

	public void stop()
	{
		// Cancel stops the request and drops any later messages, so no further callbacks come for
		// this run.
		if (mRequest != null) mRequest.Cancel();
	}

	/** Clears a paper jam: PaperJamDone, or ErrorOccur with the printer's reason (e.g. NEED_COVER_OPEN_FOR_EJECT_JAM_1008). */
	public void ejectPaperJam(Job job)
	{
		MSGHandler handler = new MSGHandler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				report(msg.what, (String) msg.obj);
			}
		};
		// A null payload is sent as an empty one. Replies go through report, so PaperJamDone or an
		// error callback follows. This request also replaces the print run in mRequest, so stop
		// then cancels the eject.
		mRequest = new HitiPPR_Command(mContext, job.IP, job.port, handler, HitiPPR_PrinterCommandNew.OP_EJECT_JAM, null,
				RequestState.REQUEST_PAPER_JAM_RUN, RequestState.REQUEST_PAPER_JAM_RUN_ERROR);
		mRequest.Start();
	}

	static void recovered()
	{
		PrintSend last = sLast;
		// Acts only after a failed run, and clears the flag so that one failure gives at most one
		// RecoveryDone.
		if (last == null || !last.mFailed) return;
		last.mFailed = false;
		if (last.mType == Type.mobile && last.mMobile != null) last.mMobile.RecoveryDone();
		else if (last.mType == Type.sdCard && last.mSD != null) last.mSD.RecoveryDone();
	}
}
