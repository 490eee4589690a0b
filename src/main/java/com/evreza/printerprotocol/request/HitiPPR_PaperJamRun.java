/*
 * Tells whether a printer error text is a paper-jam error by its prefix; null gives false.
 */
package com.evreza.printerprotocol.request;

/**
 * Paper-jam errors reported by the printer are named PAPER_JAM_&lt;code&gt;, e.g. "PAPER_JAM_0300".
 */
public class HitiPPR_PaperJamRun
{
	public static final String PAPER_JAM = "PAPER_JAM_";

	public static boolean IsPaperJamErrorType(String error)
	{
		return error != null && error.startsWith(PAPER_JAM);
	}
}
