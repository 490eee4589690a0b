/*
 * Declares the enums and callback interfaces shared by discovery, list-adapter and scan code, so
 * that implementers receive device details, int ids and connection outcomes through these methods
 * rather than through return values.
 */
package com.evreza.utility.mdns;

public interface IMdns {
	
	public enum Type {
		AP,
		Infra
	}
	
	public enum Icon {
		p310,
		p520,
		p750,
		printer
	}
	
	public enum Connect {
		Timeout,
		NoWifi, 
		Error,
		needReScan
	}
	
	public interface IDiscovery {
		void apDeviceDetected(
				PrinterInfo info);
		
		void discoveryDone(boolean found);
		
		void updateDeviceDetected(PrinterInfo info);
	}
	
	public interface IAdapter {
		int itemListId();
		
		int imageViewId();
		
		int textViewId();
	}
	
	public interface IScan {
		void deviceConnected(String ap, String name, int port, Type type);
		
		void getDevicePassword(String mdnsDevice, String modelName, String serialNum,  int index);
		
		/**
		 * The error names one of the four Connect cases, and info carries the accompanying detail
		 * text.
		 */
		void showError(Connect error, String info);
		
		void updatedItem(int index, String name, String note);
		
		void showProgressBar(boolean show);
	}
}
