/*
 * Maps printer model names to type strings, most of them four hex-style characters, with
 * TYPE_UNKNOWN as the fallback value.
 */
package com.evreza.printerprotocol;

public class WirelessType 
{
	public static String TYPE_P231    = "0504";
	public static String TYPE_P232    = "0507";
	public static String TYPE_P310W   = "050a";	
	public static String TYPE_P461	  = "0509";
	public static String TYPE_P520L   = "0502";
	public static String TYPE_P525L   = "special!!!!";
	/**
	 * Letter case varies, "000F" against "050a", and String.equals is case-sensitive, so a match
	 * must use the same case.
	 */
	public static String TYPE_P530D   = "000F";
	public static String TYPE_P750L   = "0501";
	public static String TYPE_P235    = "050b";
	public static String TYPE_P462    = "5013";
	
	public static String TYPE_UNKNOWN = "0000";

}
