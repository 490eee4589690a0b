/*
 * Holds one printer's mDNS data merged from an IPP record and a config record, keyed by IP. Its
 * static helpers fill an entry either from an Android NsdServiceInfo or from a jmDNS ServiceInfo.
 * Each fill that completes adds one to iComplete, so callers can tell when both halves have
 * arrived. isPIDMatch and modeCheck then filter completed entries by product id and connection
 * mode.
 */
package com.evreza.utility.mdns;

import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.jmdns.ServiceInfo;

public class PrinterInfo {

	public static enum Conn{
		AP, INFRA
	}

	int id = 0;
	String m_strPrinterName;

	// ip
	String m_IP;
	// port
	int m_Port = 0;
	/**
	 * Count of records merged so far; NsdHelper reports an entry when this reaches 2.
	 */
	int iComplete = 0;

	// SERVICE_TYPE_IPP
	String str_usb_PID;
	String str_usb_MFG;
	String str_usb_MDL;
	String str_pdl;
	String str_prsz;

	// SERVICE_TYPE_CONF
	String str_mac;
	String str_conn;
	String str_ssid;
	String str_rcrd;
	String str_srvmod;
	String str_ssidmod;

	/**
	 * Linear search by IP; when there is no match, a new entry is appended and its id is set to
	 * its index.
	 */
	public static PrinterInfo getItem(ArrayList<PrinterInfo> array, String ip){

		for(int i = 0; i < array.size(); i++){
			PrinterInfo item = array.get(i);
			if(item.m_IP.equals(ip)){
				return item;
			}
		}

		PrinterInfo item = new PrinterInfo();
		item.m_IP = ip;
		item.iComplete = 0;
		array.add(item);
		item.id = array.size() - 1;

		return item;
	}

	public static void setIppInfo(PrinterInfo info, NsdServiceInfo nsdInfo){

		// TXT attributes are read only on API 21 and later; on older versions nothing is set and
		// iComplete stays unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			try {
				Log.d("setIppInfo", "attributes: " + nsdInfo.getAttributes());

				info.m_Port = nsdInfo.getPort();
				info.m_strPrinterName = nsdInfo.getServiceName();

				info.str_usb_PID = getAttribute(nsdInfo, "usb_PID");

				if(!info.str_usb_PID.isEmpty()) {
					// The TXT value is decimal and is stored as lowercase hex, for example "8293"
					// becomes "2065". An absent attribute stays "".
					info.str_usb_PID = Integer.toHexString(Integer.parseInt(info.str_usb_PID));
				}

				info.str_usb_MFG = getAttribute(nsdInfo, "usb_MFG");
				info.str_usb_MDL = getAttribute(nsdInfo, "usb_MDL");

				// Reached only when no exception was thrown, so a failed decode leaves the count
				// unchanged.
				info.iComplete++;

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	public static void setIppInfo(PrinterInfo info, ServiceInfo jmdnsInfo){
		info.m_Port = jmdnsInfo.getPort();
		info.m_strPrinterName = jmdnsInfo.getName();

		info.str_usb_PID = jmdnsInfo.getPropertyString("usb_PID");
		// jmDNS gives null for a missing property, hence a null check here instead of isEmpty.
		if(info.str_usb_PID != null) {
			info.str_usb_PID = Integer.toHexString(Integer.parseInt(info.str_usb_PID));
		}

		info.str_usb_MFG = jmdnsInfo.getPropertyString("usb_MFG");
		info.str_usb_MDL = jmdnsInfo.getPropertyString("usb_MDL");
		info.str_pdl = jmdnsInfo.getPropertyString("pdl");
		info.str_prsz = jmdnsInfo.getPropertyString("prsz");
		info.iComplete++;
	}

	public static void setConfigInfo(PrinterInfo info, NsdServiceInfo nsdInfo){

		try {
			info.m_strPrinterName = nsdInfo.getServiceName();
			info.str_ssid = getAttribute(nsdInfo, "ssid");
			info.str_conn = getAttribute(nsdInfo, "conn");
			info.str_mac = getAttribute(nsdInfo, "mac");
			info.iComplete++;

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public static void setConfigInfo(PrinterInfo info, ServiceInfo jmdnsInfo){

		info.m_strPrinterName = jmdnsInfo.getName();
		info.str_mac = jmdnsInfo.getPropertyString("mac");
		info.str_conn = jmdnsInfo.getPropertyString("conn");
		info.str_ssid = jmdnsInfo.getPropertyString("ssid");
		info.str_rcrd = jmdnsInfo.getPropertyString("rcrd");
		info.str_srvmod = jmdnsInfo.getPropertyString("srvmod");
		info.str_ssidmod = jmdnsInfo.getPropertyString("ssidmod");
		info.iComplete++;
	}

	/**
	 * Returns "" when the attribute is absent or the API level is below 21; the bytes are decoded
	 * as ASCII.
	 */
	static String getAttribute(NsdServiceInfo serviceInfo, String name) throws UnsupportedEncodingException{
		String attr = "";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			if(serviceInfo.getAttributes().get(name) != null)
				attr = new String(serviceInfo.getAttributes().get(name), "ASCII");
		}
		return attr;
	}

	/**
	 * Substring test: the setting "2065,2066" matches PID "2065", and an empty PID matches any
	 * setting.
	 */
	public static boolean isPIDMatch(PrinterInfo info, String str){
		return str.contains(info.str_usb_PID);
	}

	public static boolean modeCheck(PrinterInfo info, PrinterInfo.Conn mode){
		String str = (mode == PrinterInfo.Conn.AP) ?"AP":"INFRA";
		// Exact, case-sensitive comparison with "AP" or "INFRA".
		return info.str_conn.equals(str);
	}
}
