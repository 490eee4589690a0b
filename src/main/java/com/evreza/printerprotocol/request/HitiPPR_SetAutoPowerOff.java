/*
 * Auto power-off choices, each carrying its delay in seconds; OFF carries 0.
 */
package com.evreza.printerprotocol.request;

public class HitiPPR_SetAutoPowerOff
{
	public enum AUTO_POWER_OFF
	{
		OFF(0), OFF_20_MINUTES(1200), OFF_60_MINUTES(3600);

		public final int seconds;

		AUTO_POWER_OFF(int seconds) { this.seconds = seconds; }
	}
}
