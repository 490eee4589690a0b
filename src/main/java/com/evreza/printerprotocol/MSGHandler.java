/*
 * A Handler bound to the main looper, so handleMessage runs on the UI thread whichever thread
 * builds it or sends to it.
 */
package com.evreza.printerprotocol;

import android.os.Handler;
import android.os.Looper;

/**
 * Carries request results to the main thread: what = a RequestState code, obj = a String.
 */
public class MSGHandler extends Handler
{
	public MSGHandler()
	{
		super(Looper.getMainLooper());
	}
}
