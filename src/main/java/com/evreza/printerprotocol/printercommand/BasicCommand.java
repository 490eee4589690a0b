/*
 * Holds one printer model for the whole process in a static field; PrintSend.send compares it with
 * an SD listener's product id before printing.
 */
package com.evreza.printerprotocol.printercommand;

import android.content.Context;

/**
 * Printer model (hex USB PID, e.g. "5013") shared by all commands and the scan.
 */
public class BasicCommand
{
	public enum InfoType
	{
		FirmwareVersion,
		SerialNumber,
		ProductName
	}

	static String sPrinterModel = "";

	public static void setPrinterModel(Context context, String model)
	{
		sPrinterModel = model;
	}

	public static String getPrinterModel()
	{
		return sPrinterModel;
	}
}
