/*
 * Callback contracts through which printer commands report results, plus the Error and JobStatus
 * values passed to those callbacks. IBasic carries error, waiting-dialog and SD-card callbacks.
 * IPrinter, IList and IAlbum each extend the one before, so a class that implements IAlbum must
 * supply every method of all four. ISetting builds on IBasic alone for Wi-Fi, auto power-off and
 * firmware callbacks, and ISend extends nothing and has its own progress, error, status and
 * completion hooks.
 */
package com.evreza.printerprotocol.printercommand;

import java.util.ArrayList;

public interface ICommand 
{
	public interface IBasic
	{
		/**
		 * Inside ICommand the simple name Error resolves to the nested enum below, not
		 * java.lang.Error, so code outside must write ICommand.Error or import it.
		 */
		public void onErrorResponse(Error error, String message);
		public void onShowWaitingDialog(boolean flag);
		public void onCheckSdCardPlugged (Job job, String string);
	}
	
	public interface IPrinter extends IBasic
	{
		public void onRecoveryFinished(Job job);
		public void onGetPrinterStatusFinished(JobStatus jobstatus, int waitingRetryMills, String printerModelName);
		public void onGetUnCleanNumber (int count);
		public void onCleanDone ();		
		public void onEjectPaperJamDone ();
		public void onSendPhotoFinished (int amountOfPrintingImages, Error error);
		public void onGetInfoResult (BasicCommand.InfoType infoType, String string);
		public void onGetOriginalImageFinished (Job job);
	}
	
	public interface IList extends IPrinter
	{		
		public void onGetThumbnailIdListFinished (ArrayList<Job> listJob);
	    public void onGetThumbnailFinished (Job job, boolean isObjectReturn);
	    public void onFetchImageRatio (float ratio);
	}
	
	public interface IAlbum extends IList
	{		
		public void onGetAlbumIdListFinished (ArrayList<Job> listJob);
		public void onGetAlbumInfoFinished (Job job);
	}
	
	public interface ISetting extends IBasic
	{
		public void getSettingInfo(String ssidName, String titleName, int securityByNumber);
	    public void setSecurityInfoDone(String ssidName, String titleName);
	    public void setWifiModeDone(String ssidName, String titleName);
	    public void setAutoPowerOffDone ();
	    
	    public void updateFirmwareSentDone ();
	    public void showUpdateFirmwareProgress (int progress);	    
	}	
	
	public interface ISend
	{
		public void showProgressBar (boolean showing);
		public void showError (PrintSend.Step checkedType, String error);
		public void showStatus (PrintSend.Step checkedStep, String status);
		public void printDone (int totalSendingImages, int printQty, int amountOfPrintingImages);
		public void stop ();
	}
	
	public enum Error
	{
		Error_recovery_fail,
		Error_Get_info_fail,
		Error_Clean_Mode_fail,
		Error_Get_Security_info_fail,
		Error_Set_Security_info_fail,
		Error_Set_wifi_mode_fail,
		Error_Set_auto_power_off_fail,
		Error_Printer_timeout_fail,
		Error_Get_album_Id_fail,
		Error_Eject_Paper_Jam,
		Error_Get_album_name_and_numbers_of_photo_fail,
		Error_Get_thumbnail_fail,
		Error_Get_image_fail,
		Error_Printer_Model_Not_Match,
		Error_printer_error,
		Error_firmware_check_sum_fail,
		Error_firmware_same_version_fail,
		Error_firmware_update_fail,
		/**
		 * Step_send_Photo_done is the only constant without the Error_ prefix, yet it is still an
		 * Error value, so it can be passed to any Error parameter, such as the one in
		 * onSendPhotoFinished.
		 */
		Step_send_Photo_done,
		Error_send_photo_error,
		Error_check_sdcard_fail
	}
	
	public enum JobStatus
	{
		Busy,
		Idle,
		Killed
	}
		
}
