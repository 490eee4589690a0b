/*
 * Integer codes that name each kind of request and its outcomes, such as a base request, its
 * error, an error due to the printer, progress and done steps. The constants are grouped by
 * feature rather than sorted. Each value from 300 to 403 is used exactly once except 318 to 324
 * and 344, so no two names share a code. Each is a static final int with a constant initializer,
 * so Java copies the value into any class that reads it, and a changed number only reaches callers
 * once they are recompiled.
 */
package com.evreza.printerprotocol;

public class RequestState 
{
	/**
	 * Written "static final" where the rest use "final static", which means the same. This group
	 * runs 310 to 317, and the numbering then jumps to 325, leaving 318 through 324 free.
	 */
	public static final int REQUEST_GET_PRINTER_INFO = 310;
	public final static int REQUEST_GET_PRINTER_INFO_ERROR = 311;
	
	public final static int REQUEST_TIMEOUT_ERROR = 312;
	public final static int REQUEST_COMPLETE_DUETO_SAME_VERSION = 313;
	public final static int REQUEST_COMPLETE_DUETO_CHECK_SUM_ERROR = 314;		
	public final static int REQUEST_BURN_FIRMWARE = 315;
	public final static int REQUEST_BURN_FIRMWARE_PROGRESS = 316;
	public final static int REQUEST_BURN_FIRMWARE_ERROR = 317;
	
	/**
	 * The print-complete, recovery and send-photo codes take 300 to 309, the lowest values in the
	 * class, although they are declared after the 310 group.
	 */
	public final static int REQUEST_CHECK_PRINT_COMPLETE = 300;
	public final static int REQUEST_CHECK_PRINT_COMPLETE_SAVE_COUNTER = 301; 
	public final static int REQUEST_CHECK_PRINT_COMPLETE_SET_PRINTER_STATUS = 302;
	public final static int REQUEST_CHECK_PRINT_COMPLETE_ERROR_DUETO_PRINTER = 303;
	public final static int REQUEST_CHECK_PRINT_COMPLETE_ERROR = 304;
	public final static int REQUEST_RECOVERY_PRINTER = 305;
	public final static int REQUEST_RECOVERY_PRINTER_ERROR = 306;
	public final static int REQUEST_SEND_PHOTO = 307;
	public final static int REQUEST_SEND_PHOTO_ERROR = 308;
	public final static int REQUEST_SEND_PHOTO_ERROR_DUETO_PRINTER = 309;
	
	
	public final static int REQUEST_GET_PRINT_STATUS = 329;
	/**
	 * PROGRESS_AGAIN is 331 and PROGRESS is 330, so declared order does not follow the numbers,
	 * and a switch or comparison must go by the names, not by increasing values.
	 */
	public final static int REQUEST_GET_PRINT_STATUS_PROGRESS_AGAIN = 331;
	public final static int REQUEST_GET_PRINT_STATUS_PROGRESS = 330;
	public final static int REQUEST_GET_PRINT_STATUS_ERROR = 332;
	public final static int REQUEST_GET_PRINT_STATUS_ERROR_DUETO_PRINTER = 333;
	public final static int REQUEST_GET_FRAME_COUNT = 334;
	public final static int REQUEST_GET_FRAME_COUNT_ERROR = 335;
	public final static int REQUEST_GET_FRAME_COUNT_ERROR_DUETO_PRINTER = 336;
	public final static int REQUEST_SET_PRINT_COUNT = 337;
	public final static int REQUEST_SETTING_ITEM_ALL = 338;
	public final static int REQUEST_SETTING_ITEM_ALL_ERROR = 339;


	/**
	 * 341 comes before its base request REQUEST_AUTO_POWER_OFF (340), which is declared further
	 * down with the 380s, and 344 stays unused between 343 and 345.
	 */
	public final static int REQUEST_AUTO_POWER_OFF_ERROR = 341;
	public final static int REQUEST_GET_ALBUM_ID_META = 342;
	public final static int REQUEST_GET_ALBUM_ID_META_ERROR = 343;
	public final static int REQUEST_GET_BORDER_FOLDER = 364;
	public final static int REQUEST_GET_BORDER_FOLDER_ERROR = 365;
	
	public final static int REQUEST_GET_ALBUM_NAME_META = 345;
	public final static int REQUEST_GET_THUMBNAILS_META = 348;
	public final static int REQUEST_GET_THUMBNAILS_META_ERROR = 349;


	
	public final static int REQUEST_QUICK_PRINT = 352;
	public final static int REQUEST_QUICK_PRINT_ERROR = 353;
	public final static int REQUEST_QUICK_PRINT_STATUS = 354;
	public final static int REQUEST_QUICK_PRINT_COPIES = 355;
	public final static int REQUEST_QUICK_PRINT_NEXT = 356;
	public final static int REQUEST_QUICK_PRINT_SENDED_DONE = 357;
	
	
	/**
	 * These codes (358, 359) differ from REQUEST_GET_PRINT_STATUS and its error (329, 332), so the
	 * two names are not interchangeable.
	 */
	public final static int REQUEST_GET_PRINT_STAUTS = 358;
	public final static int REQUEST_GET_PRINT_STAUTS_ERROR = 359;
	
	public final static int REQUEST_CREATE_BITMAP_SCALE_HINT = 360;
	public final static int REQUEST_CREATE_BITMAP_SIZE_CHANGE = 361;
	public final static int REQUEST_CREATE_BITMAP_LOW_QTY = 362;
	public final static int REQUEST_CHECK_COPIES = 363;
	public final static int REQUEST_COMPARE_BORDER_NAME = 368;		
	public final static int REQUEST_QUICK_PRINT_CANCEL = 400;
	public final static int REQUEST_RECONNECTION = 401;
	
	
	public final static int REQUEST_GET_WIFI_SETTING = 325;
	public final static int REQUEST_GET_WIFI_SETTING_ERROR = 326;
	public final static int REQUEST_SET_WIFI_SETTING = 327;
	public final static int REQUEST_SET_WIFI_SETTING_ERROR = 328;
	

	public final static int REQUEST_AP_MODE_CONNECTION_ERROR = 384;
	public final static int REQUEST_RE_CHECK_IF_BUSY = 383;
	public final static int REQUEST_DEL_FLValueData = 381;
	public final static int REQUEST_ERROR_0001 = 380;
	public final static int REQUEST_CLOSE_MDNS_SCAN_LIST = 382;
	public final static int REQUEST_AP_MODE_CONNECTION = 385;
	public final static int REQUEST_AUTO_POWER_OFF = 340;

	
	public final static int REQUEST_GET_ALBUM_DATA = 346;
	public final static int REQUEST_GET_ALBUM_DATA_ERROR = 347;
	
	
	
	
	public final static int REQUEST_GET_THUMBNAILS_DATA = 350;
	/**
	 * The no-thumbnail outcome sits at 397, far from 350 and 351, so one feature's codes are not
	 * always contiguous.
	 */
	public final static int REQUEST_GET_THUMBNAILS_DATA_NO_THUMBNAIL = 397;
	public final static int REQUEST_GET_THUMBNAILS_DATA_ERROR = 351;
	
	
	
	
	
	
	public final static int REQUEST_SNAP_CROP_DONE = 386;
	public final static int REQUEST_GET_UN_CLEAN_NUMBER = 388;
	public final static int REQUEST_GET_UN_CLEAN_NUMBER_ERROR = 389;
	public final static int REQUEST_CLEAN_MODE_RUN = 390;
	public final static int REQUEST_CLEAN_MODE_RUN_ERROR = 391;
	public final static int REQUEST_CLEAN_MODE_RUN_ERROR_DUETO_PRINTER = 392;
	public final static int REQUEST_PAPER_JAM_RUN = 393;
	public final static int REQUEST_PAPER_JAM_RUN_ERROR = 394;
	public final static int REQUEST_PAPER_JAM_RUN_ERROR_DUETO_PRINTER = 395;
	

	public final static int REQUEST_PAPER_NOT_MATCH = 387;
	
	
	
	public final static int REQUEST_GPS_TOTAL_PRINTED_COUNT = 396;
	
	/**
	 * 402 and 403 are the highest codes, so a new constant can take 404, or one of the free values
	 * 318 to 324 or 344, without a clash.
	 */
	public final static int REQUEST_GET_STORAGE_ID = 402;
	public final static int REQUEST_GET_STORAGE_ID_ERROR = 403;
	
	public final static int REQUEST_SET_WIFI_MODE_SETTING = 398;
	public final static int REQUEST_SET_WIFI_MODE_SETTING_ERROR = 399;
	
	
	public final static int REQUEST_PRINTER_BUSY_OR_PRINTING = 372;
	public final static int REQUEST_IMPORT_BORDER_FILE = 369;
	public final static int REQUEST_INIT_DWAW_VIEW = 374;
	/**
	 * END is 373 while the start is 374, another pair numbered opposite to its declared order.
	 */
	public final static int REQUEST_INIT_DWAW_VIEW_END = 373;
	
	public final static int REQUEST_GET_PHOTO_FM_DRAWVIEW = 375;
	public final static int REQUEST_GET_PHOTO_FM_DRAWVIEW_END = 376;
	
	public final static int REQUEST_RATIO_OF_FETCH_IMG = 377;
	
	
	public final static int REQUEST_SEARCH_THUMB_PRINTOUT = 366;
	public final static int REQUEST_SEARCH_THUMB_BORDER = 367;
	
	
	
	
	
	public final static int REQUEST_SAVE_RDIT_PHOTO = 378;
	public final static int REQUEST_SAVE_RDIT_PHOTO_DONE = 379;
	public final static int REQUEST_GET_IMAGE_DATA = 370;
	public final static int REQUEST_GET_IMAGE_DATA_ERROR = 371;
}
