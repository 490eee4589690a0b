/*
 * Sets up and drives a native image-enhancement library through JniSample. initLicense copies the
 * bundled data.zip asset into an ffaipii folder under the app's files directory, expands it there,
 * and records the completed copy in ShareDataLocal. initialize sets the native library and config
 * environment variables, then creates the shared jni instance only if AIPII_Initialize returns 0.
 * enhanceImageExtend returns false until that instance exists, so initialize must succeed before
 * any image is enhanced.
 */
package com.tallanor.fushi.ffaipii;

import android.content.Context;
import android.util.Log;

import com.tallanor.fushi.utils.ShareDataLocal;
import com.example.jnisample.J_AIP_Image;
import com.example.jnisample.ii.DataDefine;
import com.example.jnisample.ii.J_AIPII_AnalysisData;
import com.example.jnisample.ii.J_AIPII_EnhanceParamExtend;
import com.example.jnisample.ii.JniSample;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 *
 * 放入ffaipii功能
 *
 **/
public class ffaipiiUtil {
    private final static String TAG = "ffaipiiUtil";

    /**
     * Stays null until initialize succeeds; enhanceImageExtend treats null as "not initialized"
     * and returns false at once.
     */
    private static JniSample jni;

    private static String LD_LIBRARY_PARAM = "LD_LIBRARY_PATH";
    private static String LD_LIBRARY_PATH = "/vendor/lib:/system/lib:./";

    private static String FFAIPBP9_CONFIG_PATH = "FFAIPBP9_CONFIG_PATH";
    private static String FFAIPII9_CONFIG_PATH = "FFAIPII9_CONFIG_PATH";

    private static String LICENSEE_ID = "YOUR_LICENSEE_ID";


    /**
     * The result ends with "/", so callers can append a file name directly; initialize also gives
     * this directory to both config environment variables.
     */
    public static String getDataPath(Context context) {
        return context.getFilesDir() + "/ffaipii/data/";
    }
    public static String getResultPath(Context context) {
        return context.getFilesDir() + "/ffaipii/result/";
    }

    // assets の data.zip をコピーして展開
    public static void initLicense(Context context) {
        // The trailing slash matters, because fileCopy appends the asset name to this path and
        // unzip appends each entry name to it.
        String path = context.getFilesDir() + "/ffaipii/";
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        Log.d(TAG, "initLicense path=" + path);
        fileCopy(context, "data.zip", path);
    }

    /**
     * Copies the asset to filepath + filename in 4 KB chunks, then unzips that copy into filepath.
     * An IOException during the copy is only logged, and the unzip step is skipped.
     */
    private static void fileCopy(Context context, String filename, String filepath) {
        Log.d(TAG, "fileCopy start");
        try {
            InputStream in = context.getApplicationContext().getResources().getAssets().open(filename);
            File fileout = new File(filepath + filename);
            Log.d(TAG, "fileCopy fileout=" + fileout);
            OutputStream out = new FileOutputStream(fileout);

            int len = 0;
            byte[] buf = new byte[4096];
            while (-1 != (len = in.read(buf))) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();

            if (fileout.exists()) {
                unzip(context, filepath + filename, filepath);
            } else {
                Log.e(TAG, "Error: File not found");
            }
        } catch (IOException e) {
            Log.e(TAG, "Error: Failed to copy files");
        }
        Log.d(TAG, "fileCopy finished");
    }

    /**
     * Entry names are joined to destination by plain string concatenation, so destination must end
     * with a separator. For example, entry "cfg/a.dat" with destination ".../ffaipii/" is written
     * to ".../ffaipii/cfg/a.dat".
     */
    private static void unzip(Context context, String zipFile, String destination) {
        try {
            ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry ze = null;

            while ((ze = zin.getNextEntry()) != null) {
                File zipEntry = new File(ze.getName());

                if (ze.isDirectory()) {
                    String fileName = destination + zipEntry.getName();
                    File folder = new File(fileName);
                    folder.mkdirs();
                    continue;
                }else{
                    String fileName = destination + zipEntry.getPath();

                    //zip 파일안에 있는 파일 역시 디렉토리 경로를 가질경우 이로 인해 Exception Error 발생하기 때문에
                    String pathName = fileName.substring(0,fileName.lastIndexOf("/"));
                    File filePath = new File(pathName);
                    if(!filePath.exists()){
                        filePath.mkdirs();
                    }

                    Log.d(TAG, "unzip: file: " + fileName);
                    // Reads the current entry in 1 KB chunks until zin.read returns -1, which
                    // marks the end of that entry rather than of the whole archive.
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(fileName));
                    int current = 0;
                    byte buffer[] = new byte[1024];
                    while ((current = zin.read(buffer)) != -1) {
                        bufferedOutputStream.write(buffer, 0, current);
                    }

                    zin.closeEntry();
                    bufferedOutputStream.close();
                }
            }

            // Reached only when every entry was written without an exception, so a failed unzip
            // leaves the flag unchanged.
            ShareDataLocal.getInstance(context).setDatZipCopyed(true);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Error: failed to unzip file");
        } catch (IOException e) {
            Log.e(TAG, "Error: failed to unzip file");
        }
    }


    public static boolean initialize(Context context) {
        String dataPath = getDataPath(context);

        // These variables are set before AIPII_Initialize is called, and both config variables get
        // the same data directory.
        JniSample.SetEnv(LD_LIBRARY_PARAM, LD_LIBRARY_PATH);
        JniSample.SetEnv(FFAIPBP9_CONFIG_PATH, dataPath);
        JniSample.SetEnv(FFAIPII9_CONFIG_PATH, dataPath);

        int ret = JniSample.AIPII_Initialize(LICENSEE_ID, context);

        Log.d(TAG, "--JniSample.AIPII_Initialize--return code--" + ret);

        // Only 0 counts as success. Any other code returns false without resetting jni, so an
        // instance from an earlier successful call remains.
        if (ret == 0) {
            jni = new JniSample();
            return true;
        }

        return false;
    }

    /**
     * Runs three native steps: analyze, register parameters, and enhance. The first non-zero
     * return code logs the error and returns false. Both images are described as EXIF JPEG files
     * by path.
     */
    public static boolean enhanceImageExtend(Context context, String srcFilePath, String dstFilePath) {
        Log.d(TAG, "srcFile:" + srcFilePath + ",dstFile:" + dstFilePath);

        if (jni == null) {
            return false;
        }

        try {
            // source image
            J_AIP_Image src = createFileImage(srcFilePath);
            // destination image
            J_AIP_Image dst = createFileImage(dstFilePath);

            //Analyze
            J_AIPII_AnalysisData data = new J_AIPII_AnalysisData();
            // Fills data with the analysis result; the same object is passed on to
            // AIPII_EnhanceImageExtend.
            int ret = jni.AIPII_AnalyzeImage(src, DataDefine.AIPII_OUTPUT_TYPE_AGX_NORMAL, data, null, null, null);
            if (ret != 0) {
                Log.e(TAG, "enhanceImageExtend AIPII_AnalyzeImage return code: " + ret);
                return false;
            }

            //Set parameters
            J_AIPII_EnhanceParamExtend param = new J_AIPII_EnhanceParamExtend();
            // The sharpness value is set before AIPII_SetEnhanceParamExtend registers the
            // parameter object.
            param.setStructureUserParam_SharpnessPower(-100);
            ret = jni.AIPII_SetEnhanceParamExtend(DataDefine.AIPII_OUTPUT_TYPE_AGX_NORMAL, param);
            if (ret != 0) {
                Log.e(TAG, "enhanceImageExtend AIPII_SetEnhanceParamExtend return code: " + ret);
                return false;
            }

            // This gamma value is set after registration, so it reaches the native side only
            // through the param object passed directly to AIPII_EnhanceImageExtend.
            param.setPreferenceUserParam_ColorTable_HighlightGamma(-15);

            //Enhance image
            ret = jni.AIPII_EnhanceImageExtend(src, dst, data, param, null);
            if (ret != 0) {
                Log.e(TAG, "enhanceImageExtend AIPII_EnhanceImageExtend return code: " + ret);
                return false;
            }

            return true;
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "enhanceImageExtend UnsatisfiedLinkError: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "enhanceImageExtend Exception: " + e.getMessage());
        }

        return false;
    }

    /**
     * Only wraps the path as a file-type image with EXIF JPEG format; no file is opened or checked
     * here.
     */
    private static J_AIP_Image createFileImage(String filePath) {
        J_AIP_Image image = new J_AIP_Image();
        image.setFile(filePath);
        image.setType(DataDefine.AIP_IMAGE_TYPE_FILE);
        image.setFileFormat(DataDefine.AIP_FILE_FORMAT_EXIFJPEG);
        return image;
    }
}
