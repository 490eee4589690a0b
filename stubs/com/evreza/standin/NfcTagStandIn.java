/*
 * Stand-in device: an NDEF NFC tag (the sticker a printer's Wi-Fi settings are written to). Not
 * the phone's NFC service: tag() gives a Tag whose INfcTag answers connect, read and write from
 * the message this tag holds.
 */
package com.evreza.standin;

import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.lang.reflect.Proxy;

public class NfcTagStandIn
{
	public volatile NdefMessage message;

	public NfcTagStandIn(NdefMessage message)
	{
		this.message = message;
	}

	public Tag tag()
	{
		// Every call succeeds at once here: ndefWrite just replaces the held message and returns
		// 0, and other calls such as transceive answer 0, false or null, where the phone's NFC
		// service talks to the tag over the radio.
		INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[]{INfcTag.class}, (p, m, a) -> {
			switch (m.getName())
			{
				case "ndefWrite":
					message = (NdefMessage) a[1];
					return 0;
				case "ndefRead":
					return message;
				case "isTagUpToDate":
				case "isNdef":
				case "isPresent":
					return true;
				default:
					Class<?> r = m.getReturnType();
					return r == int.class ? 0 : r == boolean.class ? false : r == long.class ? 0L : null;
			}
		});
		Bundle ndef = new Bundle();
		ndef.putParcelable(Ndef.EXTRA_NDEF_MSG, message);
		ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 1024);
		ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
		ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
		Tag tag = new Tag(new byte[]{4, 1, 2, 3}, new int[]{TagTechnology.NDEF}, new Bundle[]{ndef}, 1, 0L, service);
		// the host's BasicTagTechnology.connect() only raises a flag, so the tag comes with NDEF selected
		tag.setConnectedTechnology(TagTechnology.NDEF);
		return tag;
	}
}
