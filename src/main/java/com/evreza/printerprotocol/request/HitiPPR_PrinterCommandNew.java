/*
 * Holds one socket and the state of one request, shared by its subclasses' StartRequest. Start
 * connects on a new thread, then calls StartRequest until Stop or StopForNextCommand clears
 * mRunning. Subclasses build each step from Exchange, which writes a frame and reads the reply
 * header and payload. Failures are kept as separate connect and timeout flags plus m_ErrorString,
 * which subclasses read to pick the message they send through the main-thread handler. Cancel from
 * another thread closes the socket and silences SendMessage.
 */
package com.evreza.printerprotocol.request;

import android.content.Context;
import android.os.Message;

import com.evreza.printerprotocol.MSGHandler;
import com.evreza.printerprotocol.SettingStep;
import com.evreza.utility.ByteConvertUtility;
import com.evreza.utility.LogManager;
import com.tallanor.fushi.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

/**
 * Base of the TCP printer requests. Start() connects to ip:port and runs StartRequest() on a worker
 * thread while IsRunning(); each call advances one step. Frames: request = opcode (2) + length (4)
 * + payload; reply = opcode (2) + status (1, 0 = OK) + length (4) + payload; all big-endian.
 */
public abstract class HitiPPR_PrinterCommandNew extends HitiPPR_PrinterCommand
{
	public static final int OP_AUTH = 1, OP_STORAGE_ID = 2, OP_INFO = 3, OP_GET_SETTING = 4,
			OP_SET_SECURITY = 5, OP_SET_WIFI_MODE = 6, OP_AUTO_POWER_OFF = 7, OP_RECOVERY = 8,
			OP_CLEAN = 9, OP_EJECT_JAM = 10, OP_ALBUM_IDS = 11, OP_ALBUM_INFO = 12, OP_PHOTO_IDS = 13,
			OP_THUMBNAIL = 14, OP_ORIGINAL = 15, OP_PRINT_CHECK = 16, OP_PRINT = 17, OP_STATUS = 18,
			OP_FIRMWARE = 19;
	/** Reply status bytes besides 0 = OK: 1 = error (payload = text), 2 = no data, 5 = no card, 6 = card denied. */
	public static final int ST_ERROR = 1, ST_NO_DATA = 2, ST_NO_STORAGE = 5, ST_STORAGE_DENIED = 6;

	protected String TAG = "HitiPPR";
	protected LogManager LOG = new LogManager(0);
	protected boolean m_bDirectConnect = false;
	protected byte[] m_lpReadData = new byte[0];
	protected String m_ErrorString = null;

	protected final Context mContext;
	private final String mIP;
	private final int mPort;
	private final MSGHandler mHandler;
	private Socket mSocket;
	private SettingStep mStep = SettingStep.Step_AuthenticationRequest;
	/**
	 * Volatile because Stop and Cancel are called from the main thread while the worker reads
	 * these flags.
	 */
	private volatile boolean mRunning, mCancelled;
	private boolean mConnectError, mTimeoutError;
	private int mReadLen, mReadPos, mLastOp;
	/**
	 * The latest 7-byte reply header, kept apart from m_lpReadData, which each prepare replaces.
	 */
	protected byte[] m_lpHeader = new byte[7];

	public HitiPPR_PrinterCommandNew(Context context, String ip, int port, MSGHandler handler)
	{
		mContext = context;
		mIP = ip;
		mPort = port;
		mHandler = handler;
	}

	public void Start()
	{
		mRunning = true;
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					Socket s = new Socket();
					// The connect has a 5-second limit. On failure mSocket stays null, so the
					// first write fails and the request reports a connect error. A null ip also
					// ends here, because InetSocketAddress rejects a null host.
					s.connect(new InetSocketAddress(mIP, mPort), 5000);
					mSocket = s;
				}
				catch (IOException | IllegalArgumentException e)
				{
					LOG.e(TAG, "connect " + e);
				}
				while (IsRunning()) StartRequest();
			}
		}, TAG).start();
	}

	public boolean IsRunning() { return mRunning; }

	public SettingStep GetCurrentStep() { return mStep; }

	public void DecideNextStep(SettingStep next)
	{
		mStep = next;
		if (next == SettingStep.Step_Error) mConnectError = true;
	}

	/**
	 * Starts a fresh buffer of len bytes, to be filled from offset; a null next keeps the current
	 * step.
	 */
	public void DecideNextStepAndPrepareReadBuff(int len, int offset, SettingStep next)
	{
		mReadLen = len;
		mReadPos = offset;
		m_lpReadData = new byte[len];
		if (next != null) mStep = next;
	}

	/** Reads the prepared buffer in full; false on an IO error or after ms without data. */
	public boolean ReadResponse(int ms)
	{
		try
		{
			// The timeout limits each wait for data, not the whole read, so a slow but steady
			// stream can take longer than ms.
			mSocket.setSoTimeout(ms);
			InputStream in = mSocket.getInputStream();
			while (mReadPos < mReadLen)
			{
				int n = in.read(m_lpReadData, mReadPos, mReadLen - mReadPos);
				// End of stream is treated as a link error, not a timeout.
				if (n < 0) throw new IOException("closed");
				mReadPos += n;
			}
			// A read of exactly 7 bytes is copied to m_lpHeader, which ReplyStatus, ReplyLength
			// and CheckCommandSuccess read.
			if (mReadLen == 7) System.arraycopy(m_lpReadData, 0, m_lpHeader, 0, 7);
			return true;
		}
		catch (SocketTimeoutException e)
		{
			mTimeoutError = true;
			return false;
		}
		catch (IOException | RuntimeException e)
		{
			LOG.e(TAG, "read " + e);
			return false;
		}
	}

	public boolean IsReadComplete() { return mReadPos >= mReadLen; }

	public void DecideErrorStatus()
	{
		// Marks a connect error only when the failure was not a timeout, so callers can tell the
		// two apart.
		if (!mTimeoutError) mConnectError = true;
	}

	/** The 7-byte reply answers the last request and reports OK. */
	public boolean CheckCommandSuccess()
	{
		// mLastOp is set only after a successful write, so the reply must echo the last opcode
		// actually sent.
		return ByteConvertUtility.ByteToInt(m_lpHeader, 0, 2) == mLastOp && m_lpHeader[2] == 0;
	}

	protected int ReplyStatus() { return m_lpHeader[2]; }

	protected int ReplyLength() { return ByteConvertUtility.ByteToInt(m_lpHeader, 3, 4); }

	protected boolean WriteRequest(int op, byte[] payload)
	{
		if (payload == null) payload = new byte[0];
		try
		{
			OutputStream out = mSocket.getOutputStream();
			// ByteBuffer writes big-endian. For example, op 17 with a 10-byte payload gives 00 11,
			// then 00 00 00 0A, then the 10 bytes.
			out.write(ByteBuffer.allocate(6 + payload.length).putShort((short) op).putInt(payload.length).put(payload).array());
			out.flush();
			mLastOp = op;
			return true;
		}
		catch (IOException | RuntimeException e)
		{
			LOG.e(TAG, "write " + e);
			return false;
		}
	}

	public boolean Authentication_Request() { return WriteRequest(OP_AUTH, null); }

	public boolean Get_Storage_Id_Request() { return WriteRequest(OP_STORAGE_ID, null); }

	public void sdCardPlugCheck()
	{
		// Reads the last header, so it must follow a storage id exchange; other statuses leave
		// m_ErrorString unchanged.
		if (ReplyStatus() == ST_NO_STORAGE) m_ErrorString = "ERROR_FIND_NO_STORAGEID_1005";
		else if (ReplyStatus() == ST_STORAGE_DENIED) m_ErrorString = "ERROR_FIND_NO_STORAGEID_1006";
	}

	/**
	 * One whole exchange: request, 7-byte reply, payload into m_lpReadData. A printer-side error
	 * sets m_ErrorString to the reply text; a lost link sets the connect or timeout flag.
	 */
	protected boolean Exchange(int op, byte[] payload)
	{
		if (!WriteRequest(op, payload)) { DecideNextStep(SettingStep.Step_Error); return false; }
		DecideNextStepAndPrepareReadBuff(7, 0, null);
		if (!ReadResponse(5000)) { DecideErrorStatus(); return false; }
		boolean ok = CheckCommandSuccess();
		int status = ReplyStatus();
		// The payload is read even after a failed status, so the stream stays aligned for the next
		// exchange.
		DecideNextStepAndPrepareReadBuff(ReplyLength(), 0, null);
		if (!ReadResponse(5000)) { DecideErrorStatus(); return false; }
		// Only an error status carries text; other failing statuses leave m_ErrorString as it was.
		if (!ok && status == ST_ERROR) m_ErrorString = new String(m_lpReadData);
		return ok;
	}

	public boolean IsConnectError() { return mConnectError; }

	public boolean IsTimeoutError() { return mTimeoutError; }

	public void StopTimerOut() { }

	public String GetErrorMSGConnectFail() { return mContext.getString(R.string.ERROR_PRINTER_CONNECT); }

	public String GetErrorMSGTimeOut() { return "The printer did not answer in time"; }

	public void SendMessage(int what, String text)
	{
		// After Cancel nothing more reaches the handler, even from a worker that is still
		// finishing.
		if (mCancelled) return;
		Message msg = mHandler.obtainMessage(what, text);
		mHandler.sendMessage(msg);
	}

	public void StopForNextCommand()
	{
		mRunning = false;
		close();
	}

	/** Ends the request and closes the socket; a cancelled request reports nothing more. */
	public void Stop()
	{
		mRunning = false;
		close();
	}

	public void Cancel()
	{
		mCancelled = true;
		Stop();
	}

	private void close()
	{
		// Closing the socket unblocks a worker waiting in a read, which then fails and returns.
		try { if (mSocket != null) mSocket.close(); } catch (IOException e) { }
	}
}
