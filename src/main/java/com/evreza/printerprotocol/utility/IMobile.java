/*
 * Callbacks for a print of photos sent from the phone: a print-info check bracketed by start and
 * end, then per-photo sending, copy counts and completion, with separate error, timeout, recovery
 * and jam callbacks. PhotoLawQty hands the listener a HitiPPR_PrinterCommand along with a count.
 */
package com.evreza.printerprotocol.utility;

import com.evreza.printerprotocol.request.HitiPPR_PrinterCommand;

/**
 * Progress of a print of photos sent from the phone; called on the main thread.
 */
public interface IMobile
{
	void StartCheckPrintInfo();
	void EndCheckPrintInfo(String media, String remaining);
	void MediaSizeNotMatch(String error);
	void IsPrinterBusy(String error);
	void noPhoto();
	void SendingPhoto(String index);
	void SendingPhotoDone(int sent);
	void ChangeCopies(String kind, int printed);
	void PrintDone(int sent, int printQty, int printerCount);
	void RecoveryDone();
	void ErrorOccur(String error);
	void ErrorOccurDueToPrinter(String error);
	void ErrorTimeOut(String error);
	void PhotoLawQty(String info, int qty, HitiPPR_PrinterCommand command);
	void PaperJamDone();
}
