/*
 * Measures and clears the files in the two app directories that AppFileManager resolves: the base
 * file path and the print file path. getTotalCacheSize adds the recursive sizes of both trees and
 * formats the total into a unit string. clearAllCache deletes both trees depth-first, removing
 * each directory itself as well as its contents.
 */
package com.tallanor.fushi.utils;

import android.content.Context;
import android.util.Log;

import com.tallanor.fushi.contans.AppFileManager;

import java.io.File;
import java.math.BigDecimal;

/**
 * 本应用缓存数据清除管理器，处理基础文件目录和打印文件目录。
 */
public class DataCleanManager {
    /***
     * 获取本应用缓存的大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        String dirPath = AppFileManager.getInstance().getBaseFilePath(context);
        String cameraPath = AppFileManager.getInstance().getPrintFilePath(context);
        long cacheSize = getFolderSize(new File(dirPath));
        // The two directory sizes are simply added together.
        cacheSize += getFolderSize(new File(cameraPath));
        return getFormatSize(cacheSize);
    }

    /**
     * 清理本应用的缓存
     */
    public static  void clearAllCache(Context context) {
        String dirPath = AppFileManager.getInstance().getBaseFilePath(context);
        String cameraPath = AppFileManager.getInstance().getPrintFilePath(context);
        try {
            deleteDir(new File(dirPath));
            deleteDir(new File(cameraPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Children are removed before their parent directory. A plain file skips the loop and goes
     * straight to the rename and delete below.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    Log.e("DataCleanManager", "delete cache file failed,path is  " + children[i]);
                }
            }
        }
        // 先改名再删除
        File to = new File(dir.getAbsolutePath() + System.currentTimeMillis());
        dir.renameTo(to);
        to.delete();
        // The return value does not reflect whether the rename or delete succeeded.
        return true;
    }


    // 递归统计目录下所有文件的大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable directory, so such input
            // contributes 0 rather than its length.
            File[] fileList = file.listFiles();
            if (fileList!=null&&fileList.length>0){
                for (int i = 0; i < fileList.length; i++) {
                    // 如果下面还有文件
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(double size) {
        // Anything under 1024 bytes reports "0K". Example: 1536 bytes is 1.5 kilobytes and formats
        // as "1.50KB"; 5242880 bytes formats as "5.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The BigDecimal is built from the double's decimal string, then rounded half-up to
            // two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

}
