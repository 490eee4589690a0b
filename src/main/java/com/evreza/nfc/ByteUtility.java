/*
 * Byte helpers: the first byte as an unsigned int, and bytes turned into text one char per byte.
 */
package com.evreza.nfc;

import java.nio.charset.StandardCharsets;

public class ByteUtility
{
	/** The first byte, unsigned. */
	public static int byte2Int(byte[] b)
	{
		return b[0] & 0xff;
	}

	/** One char per byte. */
	public static String Ascii2string(byte[] b)
	{
		return new String(b, StandardCharsets.ISO_8859_1);
	}
}
