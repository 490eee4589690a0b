/*
 * Thin switch over android.util.Log: each method logs only when mLevel is not 0, so any positive
 * or negative level enables all three.
 */
package com.evreza.utility;

import android.util.Log;

/**
 * SDK logger; level 0 logs nothing, any other level logs everything.
 */
public class LogManager
{
	private final int mLevel;

	public LogManager(int level)
	{
		mLevel = level;
	}

	public void i(String tag, String msg) { if (mLevel != 0) Log.i(tag, msg); }

	public void d(String tag, String msg) { if (mLevel != 0) Log.d(tag, msg); }

	public void e(String tag, String msg) { if (mLevel != 0) Log.e(tag, msg); }
}
