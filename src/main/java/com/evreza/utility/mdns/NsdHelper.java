/*
 * Finds printers on the local network with Android NSD in two phases. It browses the IPP service
 * type first, and the first IPP resolve also starts browsing of the config service type. Found
 * services are resolved one at a time through a queue, and each result is merged by host IP into a
 * PrinterInfo. Once an entry holds both records and its PID is contained in the setting from
 * setListener, it is listed to the listener or, in AP mode, connected at once through clickItem.
 * stop() raises a flag that every callback checks and stops whichever discoveries are running.
 */
package com.evreza.utility.mdns;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import com.evreza.utility.LogManager;

import java.util.ArrayList;

public class NsdHelper{
	
	NsdManager mNsdManager;
	/**
	 * Separate listener objects because NsdManager does not accept one listener for two active
	 * discoveries at once.
	 */
	NsdManager.DiscoveryListener mIppDiscoveryListener;
	NsdManager.DiscoveryListener mConfDiscoveryListener;
	
	private static final String SERVICE_TYPE_IPP = "_htipp._tcp";
	private static final String SERVICE_TYPE_CONF = "_htconf._tcp";
	
	private ArrayList<PrinterInfo> mPrinterInfo = null;
	private IMdns.IScan listner = null;
	private CallBack callback = null;
	
	private String mPrintPID = null;
	
	/**
	 * Number of records (one IPP, one config) an entry needs before it is reported; each
	 * successful setIppInfo or setConfigInfo adds one to iComplete.
	 */
	private static final int GET_PRINTER_INFO_COUNT = 2;
	
	boolean stop = false;
	boolean ippDiscovering = false;
	boolean confDiscovering = false;
	
	private final ArrayList<NsdServiceInfo> mPendingResolve = new ArrayList<NsdServiceInfo>();
	/**
	 * True while one resolveService call is outstanding, so requests never overlap.
	 */
	private boolean resolving = false;
	
	String TAG = "ScanPrinter";
	LogManager LOG = new LogManager(1);
	
	public NsdHelper(Context context) {
		mPrinterInfo = new ArrayList<PrinterInfo>();
		callback = new CallBack();
		mNsdManager = (NsdManager)context.getSystemService(Context.NSD_SERVICE);
		initializeDiscoveryListener();
	}  
	
    public void setListener(IMdns.IScan listener, String printPID){
		listner = listener; 
		mPrintPID = printPID;
	}
    
    boolean HaveListener(){
		return listner != null ;
	}
    
    String getPIDSetting(){
		return mPrintPID;
	}
	
	/**
	 * Only IPP discovery starts here; config discovery starts from the first IPP resolve.
	 */
	public void scan(){
		LOG.e(TAG, "scan");
		if(!mPrinterInfo.isEmpty())
			mPrinterInfo.clear();
		synchronized(this){ mPendingResolve.clear(); }
		stop = false;
		
		mNsdManager.discoverServices(
				SERVICE_TYPE_IPP, NsdManager.PROTOCOL_DNS_SD, mIppDiscoveryListener);
		ippDiscovering = true;
	}
	
	/**
	 * A null argument just starts the next queued resolve. For example, if three services are
	 * found together, the first is resolved at once, the other two wait, and each resolveDone
	 * starts one more.
	 */
	private synchronized void queueResolve(NsdServiceInfo service){
		if(service != null)
			mPendingResolve.add(service);
		if(!resolving && !mPendingResolve.isEmpty()){
			resolving = true;
			mNsdManager.resolveService(mPendingResolve.remove(0), new ParseListener());
		}
	}
	
	/**
	 * Runs on both resolve outcomes so the queue keeps moving after a failure; after stop() the
	 * queue is left as is and scan() empties it.
	 */
	private synchronized void resolveDone(){
		resolving = false;
		if(!isStop())
			queueResolve(null);
	}
	
	boolean isStop(){
		return stop;
	}
	
	public void stop(){
		LOG.e(TAG, "stop");
		stop = true;
		// Flags are cleared before stopping, so a second stop() call does not stop the same
		// listener twice.
		if(ippDiscovering){
			ippDiscovering = false;
			mNsdManager.stopServiceDiscovery(mIppDiscoveryListener);
		}
		if(confDiscovering){
			confDiscovering = false;
			mNsdManager.stopServiceDiscovery(mConfDiscoveryListener);
		}
	}
	
	class CallBack implements IMdns.IDiscovery{
		/**
		 * The id sent to the listener is the last index of mPrinterInfo, which is the index
		 * clickItem later reads back.
		 */
		public void updateDeviceDetected(PrinterInfo info){
			mPrinterInfo.add(info);
			int id = mPrinterInfo.size()-1;
			if(HaveListener()){
				listner.updatedItem(id, info.str_usb_PID, info.str_ssid);
			}
		}
		/**
		 * An AP-mode printer is connected straight away instead of being offered in the list.
		 */
		public void apDeviceDetected(PrinterInfo info) {
			mPrinterInfo.add(info);
			int id = mPrinterInfo.size()-1;
			clickItem(id);
		}
		public void discoveryDone(final boolean connected){
		}
	}
	
	private void initializeDiscoveryListener() {
		LOG.e(TAG, "initialize Discovery Listener");
		mIppDiscoveryListener = new ScanListener();
		mConfDiscoveryListener = new ScanListener();
    }

    public void clickItem(int id){
    	LOG.e(TAG, "click item id: " + id );
    	
    	// Discovery is stopped first so that no more found or resolved callbacks arrive while
    	// connecting.
    	stop();
    	String m_IP = mPrinterInfo.get(id).m_IP;
    	int m_Port = mPrinterInfo.get(id).m_Port;
    	String str_ssid = mPrinterInfo.get(id).str_ssid;
    	String str_conn = mPrinterInfo.get(id).str_conn;
    	
    	if(HaveListener()){
    		listner.showProgressBar(false);
    	}
    	
    	if(HaveListener()){
    		// A conn value of exactly "AP" maps to Type.AP; any other value maps to Infra.
    		listner.deviceConnected(str_ssid, m_IP, m_Port, 
    				str_conn.equals("AP") ? IMdns.Type.AP : IMdns.Type.Infra);
    	}    	
    }
	
	class ScanListener implements NsdManager.DiscoveryListener{
		
		@Override
		public void onDiscoveryStarted(String regType) {
			LOG.e(TAG, "onDiscoveryStarted " + regType);
		}
		@Override
		public void onServiceFound(NsdServiceInfo service) {
			if(isStop()){
				return;
			}
			LOG.e(TAG, "onServiceFound, serviceType: " + service.getServiceType());
			LOG.e(TAG, "service name: " + service.getServiceName());
			
			// Uses contains rather than equals, so a reported type with extra text, such as a
			// trailing dot, still matches.
			if(service.getServiceType().contains(SERVICE_TYPE_IPP)
					|| service.getServiceType().contains(SERVICE_TYPE_CONF)){
				queueResolve(service);
			}else{
				LOG.e(TAG, "unknown serviceType: " + service.getServiceType());
			}					
		}

		@Override
		public void onServiceLost(NsdServiceInfo service) {
			LOG.e(TAG, "service lost " + service);
		}

		public void onDiscoveryStopped(String regType) {
			LOG.e(TAG, "service stopped: " + regType);
		}
		
		@Override
		public void onStartDiscoveryFailed(String serviceType, int errorCode) {
			LOG.e(TAG, "DiscoveryFailed code: " + errorCode + " type:" + serviceType);			
		}
		
		@Override
		public void onStopDiscoveryFailed(String serviceType, int errorCode) {
			LOG.e(TAG, "DiscoveryFailed code: " + errorCode);
		}
	}
	
	class ParseListener implements NsdManager.ResolveListener{
		
		@Override
		public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
			LOG.e(TAG, "resolve failed code: " + errorCode) ;
			resolveDone();
		}

		@Override        
		public void onServiceResolved(NsdServiceInfo serviceInfo) {
			// Called before the stop check, so the next queued service starts even when this
			// result is dropped.
			resolveDone();
			if(isStop()){
				return;
			}
			
			LOG.e(TAG, "service resolved " + serviceInfo);
			if(Build.VERSION.SDK_INT >= 21)
				LOG.e(TAG, "service resolved " + serviceInfo.getAttributes());
			
			String serviceType = serviceInfo.getServiceType();
			String str_ip = serviceInfo.getHost().getHostAddress();
			// Finds or creates the entry for this host IP, so the IPP and config records of one
			// printer merge into the same object.
			PrinterInfo item = PrinterInfo.getItem(mPrinterInfo, str_ip);
			
			if(serviceType.contains(SERVICE_TYPE_IPP)){
				
				PrinterInfo.setIppInfo(item, serviceInfo);
				// Config browsing starts only once, on the first IPP record resolved after scan().
				if(!confDiscovering){
					confDiscovering = true;
					mNsdManager.discoverServices(SERVICE_TYPE_CONF, 
							NsdManager.PROTOCOL_DNS_SD, mConfDiscoveryListener);
				}
				
			}else if(serviceType.contains(SERVICE_TYPE_CONF)){
				
				PrinterInfo.setConfigInfo(item, serviceInfo);
			}
						
			// For example, IPP resolved gives 1 and config resolved gives 2, so the entry is
			// checked. A further record for the same IP makes it 3, so the entry is not reported
			// again.
			if(item.iComplete == GET_PRINTER_INFO_COUNT && callback != null) {
				if(PrinterInfo.isPIDMatch(item, getPIDSetting())){
					if(PrinterInfo.modeCheck(item, PrinterInfo.Conn.AP)){
					    callback.apDeviceDetected(item);
					}else{
						callback.updateDeviceDetected(item);
					}
				}
			}
		}
	}    
}
