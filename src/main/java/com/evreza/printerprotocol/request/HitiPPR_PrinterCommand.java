/*
 * The one abstract step of a request; HitiPPR_PrinterCommandNew calls it again and again from its
 * worker loop.
 */
package com.evreza.printerprotocol.request;

/**
 * Type of every printer request; the requests themselves build on HitiPPR_PrinterCommandNew.
 */
public abstract class HitiPPR_PrinterCommand
{
	public abstract void StartRequest();
}
