/*
 * Each instance runs exactly one exchange: StartRequest sends the command once and always stops,
 * so the base loop in Start ends after a single pass.
 */
package com.evreza.printerprotocol.request;

import android.content.Context;

import com.evreza.printerprotocol.MSGHandler;

/**
 * One request and its reply: authentication (unless direct), then the command. Success sends
 * okCode with the reply as text (GetData() keeps the bytes); status "no data" sends noDataCode;
 * a printer error sends errCode with its text, a lost link errCode with the connect-fail text,
 * a timeout 312.
 */
public class HitiPPR_Command extends HitiPPR_PrinterCommandNew
{
	private final int mOp, mOkCode, mErrCode;
	private final byte[] mPayload;
	private int mNoDataCode;

	public HitiPPR_Command(Context context, String ip, int port, MSGHandler handler, int op, byte[] payload, int okCode, int errCode)
	{
		super(context, ip, port, handler);
		TAG = "HitiPPR_Command" + op;
		mOp = op;
		mPayload = payload;
		mOkCode = okCode;
		mErrCode = errCode;
		// Without setNoDataCode, a no-data reply is reported with the error code.
		mNoDataCode = errCode;
	}

	public HitiPPR_Command setNoDataCode(int code)
	{
		mNoDataCode = code;
		return this;
	}

	/**
	 * Returns the last buffer read, which after a success is the command's reply payload.
	 */
	public byte[] GetData()
	{
		return m_lpReadData;
	}

	@Override
	public void StartRequest()
	{
		// Authentication must succeed before the command is sent; a failed authentication skips
		// the command and falls through to the error cases.
		if ((m_bDirectConnect || Exchange(OP_AUTH, null)) && Exchange(mOp, mPayload))
		{
			SendMessage(mOkCode, new String(m_lpReadData));
			StopForNextCommand();
			return;
		}
		// A timeout is checked first, then a no-data status, which counts only while the link is
		// intact, so a lost link never looks like empty data.
		if (IsTimeoutError())
			SendMessage(312, GetErrorMSGTimeOut());
		else if (!IsConnectError() && ReplyStatus() == ST_NO_DATA)
			SendMessage(mNoDataCode, null);
		else
			SendMessage(mErrCode, m_ErrorString != null ? m_ErrorString : GetErrorMSGConnectFail());
		Stop();
	}
}
