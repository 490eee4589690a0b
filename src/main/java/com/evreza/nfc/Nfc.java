/*
 * Reads and writes the NDEF message of one scanned tag on background threads and reports back
 * through a caller's Handler. enableNdefExchangeMode sends tag intents to the foreground activity.
 * getNfcInstance then wraps the intent's tag, and readNFC or writeNFC start a thread that touches
 * the tag and ends with one message to the Handler. The Tag and Intent are fixed at construction,
 * so a new tap needs a new instance.
 */
package com.evreza.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

/**
 * A printer NFC tag. readNFC hands the NdefMessage as "NFC data"; writeNFC writes
 * [payload, printer, AAR(pkg)] and answers what = 4 (written) or 3 (failed).
 */
public class Nfc
{
	private final Tag mTag;
	private final Intent mIntent;

	private Nfc(Tag tag, Intent intent)
	{
		mTag = tag;
		mIntent = intent;
	}

	public static void enableNdefExchangeMode(NfcAdapter adapter, Activity activity, PendingIntent intent)
	{
		adapter.enableForegroundDispatch(activity, intent, new IntentFilter[]{
				new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED), new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
				new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)}, null);
	}

	public static Nfc getNfcInstance(Intent intent)
	{
		// A null intent, or one with no tag extra, gives null instead of an instance, so callers
		// must check the result.
		Tag tag = intent == null ? null : (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		return tag == null ? null : new Nfc(tag, intent);
	}

	public void readNFC(final Handler handler)
	{
		new Thread(() -> {
			NdefMessage msg = null;
			Parcelable[] raw = mIntent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
			// A dispatch intent that already carries parsed messages is used as is, with no
			// connection to the tag; only its first message is handed on.
			if (raw != null && raw.length > 0) msg = (NdefMessage) raw[0];
			else
			{
				Ndef ndef = Ndef.get(mTag);
				try
				{
					ndef.connect();
					msg = ndef.getNdefMessage();
					ndef.close();
				}
				catch (Exception e)
				{
					// Any failure ends as a null message in the bundle, including a tag without
					// NDEF support, where Ndef.get gives null.
					msg = null;
				}
			}
			Message m = handler.obtainMessage();
			Bundle b = new Bundle();
			b.putParcelable("NFC data", msg);
			m.setData(b);
			handler.sendMessage(m);
		}).start();
	}

	public void writeNFC(String payload, String printer, String pkg, final Handler handler)
	{
		// The message is built on the caller's thread. Null strings become empty text records, and
		// the application record makes Android launch the app of pkg when the tag is read.
		final NdefMessage msg = new NdefMessage(new NdefRecord[]{
				NdefRecord.createMime("text/plain", (payload == null ? "" : payload).getBytes(StandardCharsets.UTF_8)),
				NdefRecord.createMime("text/plain", (printer == null ? "" : printer).getBytes(StandardCharsets.UTF_8)),
				NdefRecord.createApplicationRecord(pkg)});
		new Thread(() -> {
			boolean ok;
			try
			{
				Ndef ndef = Ndef.get(mTag);
				if (ndef != null)
				{
					ndef.connect();
					ndef.writeNdefMessage(msg);
					ndef.close();
				}
				else
				{
					// A tag without NDEF support is formatted with the message instead; if it is
					// not formatable either, the failure is caught and answered as 3.
					NdefFormatable f = NdefFormatable.get(mTag);
					f.connect();
					f.format(msg);
					f.close();
				}
				ok = true;
			}
			catch (Exception e)
			{
				ok = false;
			}
			handler.sendEmptyMessage(ok ? 4 : 3);
		}).start();
	}
}
