/*
 * Converts big-endian bytes to an int; e.g. bytes 01 02 with len 2 give 258, and len 0 gives 0.
 */
package com.evreza.utility;

public class ByteConvertUtility
{
	/** Reads len bytes (at most 4) from off as a big-endian int. */
	public static int ByteToInt(byte[] data, int off, int len)
	{
		int v = 0;
		for (int i = 0; i < len; i++)
			v = (v << 8) | (data[off + i] & 0xff);
		return v;
	}
}
