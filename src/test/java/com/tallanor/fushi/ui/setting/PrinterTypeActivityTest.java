/*
 * Checks that tapping the pro-printer choice stores type 21 both in ShareDataLocal and in the
 * static FunctionConstant.currentPrinter, and sets RESULT_OK. The screen then closes only after a
 * delay of at most 1.5 s on the main looper.
 */
package com.tallanor.fushi.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.utils.ShareDataLocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The printer-type screen binds through DataBindingUtil, pages its choices and stores the pick. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterTypeActivityTest {
    @Test
    public void pickingTheProPrinterStoresType21AndCloses() {
        PrinterTypeActivity a = Robolectric.buildActivity(PrinterTypeActivity.class).setup().get();
        // Runs the work that setup posted to the main looper, so the choices are in place before
        // the tap.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.layout_second_pro_printer).performClick();
        assertEquals(21, ShareDataLocal.getInstance(a).getPrinterType());
        assertEquals(21, FunctionConstant.currentPrinter);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The screen does not close on the tap itself; it finishes only once the looper clock has
        // moved 1500 ms.
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(a.isFinishing());
    }
}
