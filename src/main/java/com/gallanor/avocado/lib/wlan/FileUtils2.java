/*
 * Reads a whole file into memory by copying it through a 1024-byte buffer into a growing byte
 * array stream. Any failure to open or read it is printed and becomes a null return, so callers
 * must check for null.
 */
package com.gallanor.avocado.lib.wlan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils2 {


    public static byte[] readFileBytes(String filePath) {

        try {
            File f = new File(filePath);
            FileInputStream in = new FileInputStream(f);

            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);

            int c;
            byte[] bb = new byte[1024];
            while (true) {
                c = in.read(bb);
                // read returns -1 only at end of stream; any other count c means just the first c
                // bytes of bb are valid, hence write(bb, 0, c).
                if ( c == -1) {
                    break;
                }
                bos.write(bb, 0, c);
            }
            in.close();
            bos.close();
            return bos.toByteArray();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
