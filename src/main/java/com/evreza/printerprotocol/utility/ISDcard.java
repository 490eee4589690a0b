/*
 * Callbacks for a print from the printer's SD card, covering the same check, progress, error and
 * recovery steps as IMobile; setProductID is the one method that returns a value, and it is given
 * a Context.
 */
package com.evreza.printerprotocol.utility;

import android.content.Context;

/**
 * Progress of a print of photos on the printer's SD card; called on the main thread.
 */
public interface ISDcard
{
	String setProductID(Context context);
	void StartCheckPrintInfo();
	void EndCheckPrintInfo(String media, String remaining);
	void PrintDone(int sent, int printQty, int printerCount);
	void OnPrintingStatusChange(String status);
	void OnPrintingCountChange(String kind, int printed);
	void SizeNoMatch(String error);
	void OnPrintSendedNum(String sent);
	void ErrorOccurDuetoPrinter(String error);
	void ErrorOccur(String error);
	void RecoveryDone();
	void ErrorTimeOut(String error);
	void PaperJamDone();
}
