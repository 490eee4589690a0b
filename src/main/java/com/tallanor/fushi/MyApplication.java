/*
 * Sets up app-wide services when the process starts and offers a teardown path through exit().
 * onCreate stores the instance for getInstance, starts the printer manager and language settings,
 * and registers with EventBus so onEventMainThread receives PrinterMessage events. Crash reporting
 * (only if the user opted in), the local image helper, the license and temp-folder cleanup run
 * only when write-storage permission is already granted. Bluetooth setup runs only when the
 * Bluetooth permission is granted. exit() releases the image helper and Bluetooth, then finishes
 * every activity tracked by ActivityStackManager.
 */
package com.tallanor.fushi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.tallanor.fushi.base.ActivityStackManager;
import com.tallanor.fushi.contans.PrinterMessage;
import com.tallanor.fushi.ffaipii.ffaipiiUtil;
import com.tallanor.fushi.print.PrintWifiManager;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.utils.AppLanguageUtils;
import com.tallanor.fushi.utils.ShareDataLocal;
import com.gallanor.avocado.lib.AvocadoManager;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Stack;

public class MyApplication extends Application {
	
	private static MyApplication mInstance;

	private String TAG = "MyApplication";

    @Override
    public void onCreate() {
        super.onCreate();
		// Assigned first so getInstance returns this object during the rest of setup; it returns
		// null before onCreate runs.
		mInstance = this;
		PSPrinterManager.getInstance(this);
        //获取语言设置内容
		AppLanguageUtils.configAppLanguage(this);

		EventBus.getDefault().register(this);

		//如果已经获取了存储权限，则给予bugly以及智能分析sdk权限
		if (XXPermissions.isGranted(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			//数据收集
			if (ShareDataLocal.getInstance(this).getUserExperience()) {
				CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
			}
			LocalImageHelper.init(getApplicationContext());

			ffaipiiUtil.initLicense(this);
			deleteSDCatch();
		}
		if (XXPermissions.isGranted(this, Manifest.permission.BLUETOOTH)) {
			AvocadoManager.getInstance().initBluetooth(this);
		}
    }

	public void deleteSDCatch() {
		Context context = getApplicationContext();

		// Cleanup is skipped when external storage is not mounted or the app's external files
		// directory is unavailable, since getExternalFilesDir can return null.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		} else {
			if (context.getExternalFilesDir(null) == null) {
				return;
			} else if (context.getExternalFilesDir(null).getAbsolutePath() == null) {
				return;
			}
		}

		String tempFilePath = context.getExternalFilesDir(null).getAbsolutePath() +
				File.separator + "temp";

		File tempFile = new File(tempFilePath);
		if (tempFile.exists()) {
			deleteFile(tempFile);
		}
	}

	/**
	 * Recurses into directories and deletes only regular files, so the temp folder and its
	 * subfolders remain in place but end up empty.
	 */
	private void deleteFile(File file) {
		if (!file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			File files[] = file.listFiles();

			// listFiles returns null on an I/O error, so that directory is left untouched.
			if (files == null) {
				return;
			}

			for (File f : files) {
				deleteFile(f);
			}
		} else {
			file.delete();
		}
	}

	/**
	 * EventBus calls methods named onEventMainThread on the main thread; only START_LISTENER is
	 * handled and any other type is ignored.
	 */
	public void onEventMainThread(PrinterMessage message) {
		switch (message.type) {
			case START_LISTENER:
				Log.d(TAG, "has received start listener message from main acvity");
				PrintWifiManager.getInstance(getApplicationContext()).init();
				break;
		}
	}

	public static MyApplication getInstance(){
		return mInstance;
	}

	private static Stack<Activity> mActivityStack;
	public void exit(){
		// All steps share one try, so if releasing the image helper or Bluetooth throws, the
		// activities are not finished.
		try {
			Log.d(TAG,"exit");
			if (LocalImageHelper.getInstance()!=null){
				LocalImageHelper.getInstance().destory();
			}
			// 关闭与蓝牙有关资源
			AvocadoManager.getInstance().destroyBluetooth();

			//结束窗口
			ActivityStackManager.getInstance().finishAllActivity();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed in attachBaseContext so secondary dex files are available before onCreate
		// runs.
		MultiDex.install(this);
	}

	public static String filepase = "";
}
