/*
 * Resolves, creates and caches the app's working folders: a "data" folder and a "temp" folder with
 * a "cache" subfolder under the app's own Downloads directory, which fall back to internal
 * storage, plus output folders on shared external storage. Each path is kept in a static field
 * that starts empty, and the first getter call fills it through the matching reset method. After
 * that, every getter call remakes the folder and, where coded, a ".nomedia" marker if they are
 * missing, so a folder deleted between calls comes back. getFilePath stores nothing and rebuilds
 * its path on each call.
 */
package com.tallanor.fushi.contans;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.tallanor.fushi.utils.StringUtil;

import java.io.File;

/**
 * 文件管理
 */
public class AppFileManager {
    /**
     * Static path caches shared by every caller; an empty string means the path has not been
     * resolved yet.
     */
    private static String baseFilePath = "";
    private static String printFilePath = "";
    private static String outFilePath = "";
    /**
     * Singleton holder, created on the first getInstance call and reused after that.
     */
    private static AppFileManager mManager;
    /**
     * Public and mutable; getFilePath reads it on every call, so changing it redirects later
     * calls.
     */
    public static String outFolderName = "Pictures";

    public static AppFileManager getInstance() {
        if (mManager == null) {
            mManager = new AppFileManager();
        }
        return mManager;
    }

    /**
     * If resetBaseFilePath fails to make the folder it returns null, but it has already stored the
     * path, so this getter still returns that path.
     */
    public String getBaseFilePath(Context context) {
        if (StringUtil.isEmpty(baseFilePath)) {
            resetBaseFilePath(context);
        }
        File file = new File(baseFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 标记文件夹下的media不要扫描
        File tempContentForMediaFile = new File(baseFilePath + "/.nomedia");
        // The path already ends in "/", so the marker path holds a double slash, which
        // java.io.File reduces to one separator.
        if (!tempContentForMediaFile.exists()) {
            try {
                tempContentForMediaFile.createNewFile();
            } catch (Exception e) {
                // A failure to create the marker is only printed; the folder path is still
                // returned.
                e.printStackTrace();
            }
        }

        return baseFilePath;
    }

    public String getPrintFilePath(Context context) {
        if (StringUtil.isEmpty(printFilePath)) {
            resetPrintFilePath(context);
        }
        File file = new File(printFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 标记文件夹下的media不要扫描
        File tempContentForMediaFile = new File(printFilePath + "/.nomedia");
        if (!tempContentForMediaFile.exists()) {
            try {
                tempContentForMediaFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return printFilePath;
    }

    /**
     * Shares the temp path's lazy setup. For example, a temp path ".../files/Download/temp/" gives
     * ".../files/Download/temp/cache/".
     */
    public String getPrintFileCachePath(Context context) {
        if (StringUtil.isEmpty(printFilePath)) {
            resetPrintFilePath(context);
        }
        File file = new File(printFilePath + "cache/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // 标记文件夹下的media不要扫描
        File tempContentForMediaFile = new File(printFilePath + "/.nomedia");
        if (!tempContentForMediaFile.exists()) {
            try {
                tempContentForMediaFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return printFilePath + "cache/";
    }

    /**
     * The output path is resolved once by resetOutFilePath and then reused; only the folder is
     * recreated on later calls.
     */
    public String getOutFilePath(Context context) {
        if (StringUtil.isEmpty(outFilePath)) {
            resetOutFilePath(context);
        }
        File file = new File(outFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 标记文件夹下的media不要扫描
        File tempContentForMediaFile = new File(printFilePath + "/.nomedia");
        if (!tempContentForMediaFile.exists()) {
            try {
                tempContentForMediaFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return outFilePath;
    }

    /**
     * Public and not lazy: each call recomputes baseFilePath and overwrites the cache. For
     * example, an external files dir ".../files/Download" gives ".../files/Download/data/". It
     * returns null only when mkdirs fails.
     */
    public String resetBaseFilePath(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalFilesDir can return null even when storage reports mounted, so the
            // internal files dir is used as a second fallback.
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (externalFilesDir != null) {
                baseFilePath = externalFilesDir.getAbsolutePath() + "/data/";
            } else {
                baseFilePath = context.getFilesDir().getPath() + "/data/";
            }
        } else {
            baseFilePath = context.getFilesDir().getPath() + "/data/";
        }

        File file = new File(baseFilePath);
        if (!file.exists()) {
            boolean isCreateFileSuccess = file.mkdirs();
            if (!isCreateFileSuccess) {
                return null;
            }
        }
        // 标记文件夹下的media不要扫描
        File tempContentForMediaFile = new File(baseFilePath + "/.nomedia");
        if (!tempContentForMediaFile.exists()) {
            try {
                tempContentForMediaFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return baseFilePath;
    }

    // /Android/data/package/files/Download/temp
    private void resetPrintFilePath(Context context) {
        // Uses the same storage checks as resetBaseFilePath but builds the "/temp/" path, and it
        // also creates the "cache/" subfolder that getPrintFileCachePath depends on.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (externalFilesDir != null) {
                printFilePath = externalFilesDir.getAbsolutePath() + "/temp/";
            } else {
                printFilePath = context.getFilesDir().getPath() + "/temp/";
            }
        } else {
            printFilePath = context.getFilesDir().getPath() + "/temp/";
        }

        File file = new File(printFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        File file1 = new File(printFilePath + "cache/");
        if (!file1.exists()) {
            file1.mkdirs();
        }

        // 标记文件夹下的media不要扫描
        File tempContentForMediaFile = new File(printFilePath + "/.nomedia");
        if (!tempContentForMediaFile.exists()) {
            try {
                tempContentForMediaFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void resetOutFilePath(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // This folder sits at the root of shared external storage, not in the app-specific
            // directory.
            outFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fujifilm/";
        } else {
            // When storage is not mounted, the fallback is an absolute path at the filesystem
            // root; the mkdirs result is ignored.
            outFilePath = "/fujifilm/";
        }
        File file = new File(outFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Static, and it caches nothing. With the default outFolderName it returns "<external storage
     * root>/Pictures/". It logs whether mkdirs succeeded, and any exception is printed while the
     * path is still returned.
     */
    public static String getFilePath(Context context) {
        String filePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + outFolderName + "/";
        } else {
            filePath = "/" + outFolderName + "/";
        }
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                Log.d("asdc1",filePath +" mkdirs "+ file.mkdirs());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }
}
