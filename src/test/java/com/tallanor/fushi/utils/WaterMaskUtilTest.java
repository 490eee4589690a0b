/*
 * Checks that WaterMaskUtil stamps a date on a photo at the position stored in ShareDataLocal, and
 * that both stamping methods return null when the stored id names no position.
 */
package com.tallanor.fushi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tallanor.fushi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaterMaskUtilTest {

    @Test
    public void printDateStampFollowsThePositionSetting() {
        Context c = RuntimeEnvironment.getApplication();
        // Position and colour are read on each call, since the test changes them after util is
        // obtained and expects other results.
        ShareDataLocal local = ShareDataLocal.getInstance(c);
        WaterMaskUtil util = WaterMaskUtil.getInstance(c);
        Bitmap photo = Bitmap.createBitmap(1212, 1818, Bitmap.Config.ARGB_8888);
        local.setDateFormat("dd.mm.yyyy");
        // default bottom left: the JPEG bytes ImagePrepress sends to the printer
        byte[] jpeg = util.getWaterMaskBitmapData(c, photo, "2024年03月05日");
        // The stamped JPEG keeps the photo's 1818-pixel height; only the height is checked.
        assertEquals(1818, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getHeight());
        local.setDateTextPosition(R.string.bottom_right);
        local.setDateTextColor(R.string.Yellow);
        // The second method, with bottom-right and yellow, must still give data.
        assertNotNull(util.getWaterMaskBitmapData3(c, photo, "2024年03月05日"));
        // a stored id that is no position gives no print image
        local.setDateTextPosition(R.string.Yellow);
        assertNull(util.getWaterMaskBitmapData(c, photo, "2024年03月05日"));
        assertNull(util.getWaterMaskBitmapData3(c, photo, "2024年03月05日"));
    }
}
