/*
 * Holds only PhotoType, whose two constants are Path and Byte.
 */
package com.evreza.printerprotocol.utility;

public class MobileUtility
{
	public enum PhotoType
	{
		Path,
		Byte
	}
}
