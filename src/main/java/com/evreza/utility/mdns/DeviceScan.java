/*
 * Wraps each NsdHelper callback so results reach the caller's listener through a main-looper
 * Handler, dedupes items by SSID, and arms a one-shot timeout when scan() starts. scan() must come
 * before selectItem(), which maps a list position back to the helper's own item index. Any
 * deviceConnected or updatedItem call marks the scan as found, which turns the later timeout into
 * a no-op.
 */
package com.evreza.utility.mdns;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evreza.printerprotocol.printercommand.BasicCommand;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Printer scan over NsdHelper (a new one per scan) for the model set in BasicCommand. Listener
 * calls come on the main thread. Printers in infrastructure mode are listed once per SSID;
 * selectItem(pos) connects the pos-th of them. Nothing found within the timeout: showError(Timeout).
 */
public class DeviceScan
{
	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Maps each SSID to the helper's index of the first item seen with it; LinkedHashMap keeps
	 * first-report order, which is the order selectItem positions follow.
	 */
	private final LinkedHashMap<String, Integer> mItems = new LinkedHashMap<>();
	/**
	 * Read only when scan() posts the timeout, so setTimeout must precede scan to take effect.
	 */
	private int mTimeout = 8000;
	private IMdns.IScan mListener;
	private NsdHelper mHelper;
	private boolean mFound;

	private final Runnable mTimeoutTask = new Runnable()
	{
		@Override
		public void run()
		{
			// A device or item already reported means the scan succeeded, so the timeout neither
			// stops the helper nor reports Timeout.
			if (mFound) return;
			stopHelper();
			if (mListener != null) mListener.showError(IMdns.Connect.Timeout, "");
		}
	};

	public DeviceScan(Context context)
	{
		mContext = context;
	}

	public void setTimeout(int ms)
	{
		mTimeout = ms;
	}

	public void setListener(IMdns.IScan listener)
	{
		mListener = listener;
	}

	public void scan()
	{
		mItems.clear();
		mFound = false;
		mHelper = new NsdHelper(mContext);
		mHelper.setListener(new IMdns.IScan()
		{
			@Override
			public void deviceConnected(final String ap, final String name, final int port, final IMdns.Type type)
			{
				mFound = true;
				post(() -> mListener.deviceConnected(ap, name, port, type));
			}

			@Override
			public void getDevicePassword(final String device, final String model, final String serial, final int index)
			{
				post(() -> mListener.getDevicePassword(device, model, serial, index));
			}

			@Override
			public void showError(final IMdns.Connect error, final String info)
			{
				post(() -> mListener.showError(error, info));
			}

			@Override
			public void updatedItem(final int index, final String pid, final String ssid)
			{
				mFound = true;
				// A later item with an already listed SSID is dropped but still counts as found;
				// e.g. indexes 3 and 5 on one SSID keep only 3.
				if (mItems.containsKey(ssid)) return;
				mItems.put(ssid, index);
				post(() -> mListener.updatedItem(index, pid, ssid));
			}

			@Override
			public void showProgressBar(final boolean show)
			{
				post(() -> mListener.showProgressBar(show));
			}
		}, BasicCommand.getPrinterModel());
		mHelper.scan();
		// The timeout is armed after the helper starts; stop() and selectItem() cancel it.
		mHandler.postDelayed(mTimeoutTask, mTimeout);
	}

	private void post(Runnable r)
	{
		// With no listener set at post time, the result is dropped rather than queued.
		if (mListener != null) mHandler.post(r);
	}

	private void stopHelper()
	{
		try
		{
			mHelper.stop();
		}
		catch (IllegalArgumentException e)
		{
			// the config discovery was never started
		}
	}

	public void stop()
	{
		mHandler.removeCallbacks(mTimeoutTask);
		if (mHelper != null) mHelper.stop();
	}

	public void selectItem(int position)
	{
		mHandler.removeCallbacks(mTimeoutTask);
		// Position p maps to the p-th SSID in first-report order; e.g. SSID A at index 2 followed
		// by SSID B at index 7 makes selectItem(1) click helper item 7.
		mHelper.clickItem(new ArrayList<>(mItems.values()).get(position));
	}
}
