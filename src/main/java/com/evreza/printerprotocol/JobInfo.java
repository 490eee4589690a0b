package com.evreza.printerprotocol;

/**
 * Plain holder of public job fields; all start at zero except iTotal, which starts at one.
 */
public class JobInfo 
{
	public int shJobId = 0;		//Job Name
	public int iTotal = 1; 		//totalLength
	public byte bFrmt = 0;
	public short shCopies = 0;	//Print Qty
	public long lSize = 0; 		//Job Size
	public byte bQlty = 0;		//quality  
	public byte bType = 0;		//paper 
	public byte bMSize = 0;		//media Size
	public byte bTxtr = 0;		//texture Mode
	public int iMaskSize = 0;	//Mask Buffer Size
	public int iTotalSize = 0;	//Total Range Size
	public byte boMaskColor = 0;
	public byte bSharpen = 0;
	public byte bPrintLayout = 0;
	public byte boDuplex = 0;
	public int iDuplexSize = 0;
}
