/*
 * File helpers that save a bitmap as JPEG, copy a file into a folder, and delete a plain file. I/O
 * errors are printed, not thrown, so callers cannot tell whether a write happened.
 */
package com.tallanor.fushi.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** Writes bitmap as JPEG to dir/name, making dir if needed. */
    public static void storeInSD(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        // The mkdirs result is not checked. If the folder cannot be made, opening the output
        // stream throws and control reaches the catch.
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            // Quality 100 is the highest JPEG setting. JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies src into destDir under its own file name. */
    public static void copyFile(String src, String destDir) {
        File in = new File(src);
        File folder = new File(destDir);
        folder.mkdirs();
        // Both streams are closed by try-with-resources, and an existing file of the same name in
        // destDir is overwritten.
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(new File(folder, in.getName()))) {
            byte[] buf = new byte[8192];
            int n;
            // The loop ends when read returns -1 at end of stream.
            while ((n = is.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Directories and missing paths return false, and no delete is attempted for them.
        return file.isFile() && file.delete();
    }
}
