/*
 * Turns the records of a scanned NDEF message into text: each getter decodes one record's payload
 * as UTF-8, and gives null when the message has too few records.
 */
package com.evreza.nfc;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.nio.charset.StandardCharsets;

/**
 * Reads a printer tag written by Nfc.writeNFC: record 0 = SSID-length char + SSID + password,
 * record 1 = printer model.
 */
public class DataParser
{
	public static String getSSID(NdefMessage msg)
	{
		return record(msg, 0);
	}

	public static String getPrinter(NdefMessage msg)
	{
		return record(msg, 1);
	}

	private static String record(NdefMessage msg, int i)
	{
		NdefRecord[] r = msg.getRecords();
		return r.length > i ? new String(r[i].getPayload(), StandardCharsets.UTF_8) : null;
	}
}
