/*
 * Checks, in a Robolectric app, that DataCleanManager adds up the files under AppFileManager's
 * base and print folders, subfolders included, formats the total as a short string, and deletes
 * those files on clear.
 */
package com.tallanor.fushi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.tallanor.fushi.contans.AppFileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    /**
     * Zero-filled files of an exact size keep the expected totals below plain byte sums.
     */
    private static void write(String path, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void cacheSizeCountsBaseAndPrintFoldersAndClearEmptiesThem() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        String base = AppFileManager.getInstance().getBaseFilePath(c);
        String print = AppFileManager.getInstance().getPrintFilePath(c);
        assertEquals("0K", DataCleanManager.getTotalCacheSize(c));
        write(base + "a.jpg", 1024);
        new File(print + "cache/").mkdirs();
        write(print + "cache/b.jpg", 512);
        // 1024 bytes in base plus 512 in print's cache subfolder make 1536 bytes, 1.50 KB, so
        // nested folders are counted.
        assertEquals("1.50KB", DataCleanManager.getTotalCacheSize(c));
        write(base + "big.jpg", 5 * 1024 * 1024);
        // 5,242,880 more bytes make 5,244,416, about 5.0015 MB, which shows as "5.00MB" at two
        // decimals.
        assertEquals("5.00MB", DataCleanManager.getTotalCacheSize(c));

        DataCleanManager.clearAllCache(c);
        assertFalse(new File(base + "a.jpg").exists());
        assertFalse(new File(print + "cache/b.jpg").exists());
        assertEquals("0K", DataCleanManager.getTotalCacheSize(c));
    }
}
