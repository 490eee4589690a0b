/*
 * Each test builds a MainRun with a stored printer type and advertised printers, then polls the
 * drawer's printer label with await until the asynchronous connection shows, and drives dialogs,
 * toasts and the drawer from there. Type 2 connects to its single printer on its own, while type
 * 21 with two printers of the same SKU first shows a chooser. Firmware updates are checked through
 * the bytes of the second job a printer receives, compared with an asset file. After every test,
 * stop closes the printers and waits for the offline label before Main is destroyed.
 */
package com.tallanor.fushi.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Await.await;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;

import com.tallanor.fushi.R;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;


import standin.GallanorPrinter;

/** MainActivity with type 2/21 printers: discovery, connection, device info, firmware update. */
@RunWith(RobolectricTestRunner.class)
public class MainPrinter2Test {

    private MainRun run;
    private MainActivity main;

    /**
     * MainRun stores the type, grants the location and Wi-Fi permissions, sets up MainActivity and
     * advertises the printers, so the connection follows only later and must be awaited.
     */
    private void start(int type, GallanorPrinter... ps) throws Exception {
        run = new MainRun(type, ps);
        main = run.main;
    }

    private String shown() {
        return run.shown();
    }

    @After
    public void stop() throws Exception {
        run.end();
    }

    @Test
    public void type2ConnectsAloneShowsInfoAndLowBatteryAndNoticesStop() throws Exception {
        GallanorPrinter p = new GallanorPrinter("PS-2", "B00A", "AA:BB:CC:DD:EE:02");
        // A battery level of 1 is what makes Main raise the printer_battery_low toast awaited
        // below.
        p.battery = 1;
        start(2, p);
        // Waits on the prefix only, because the SKU line can appear before the rest of the label
        // is filled in; the full text is checked right after.
        await(() -> shown().startsWith("B00A"));
        assertEquals("B00A\nAAA:BB:CC:DD:EE:02\n1.0.13_0042", shown());
        assertEquals(main.getString(R.string.printer_connection_state_on_second), main.binding.mainLayout.printerState.getText().toString());
        // For type 2 the paper-size bar is INVISIBLE, so it still takes up its layout space.
        assertEquals(View.INVISIBLE, main.binding.mainLayout.layoutPaperSize.getVisibility());
        await(() -> main.getString(R.string.printer_battery_low).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.binding.drawerList.updateLayoutRoll.getVisibility());
        // Dropping the printer must bring the label back to the offline text without any user
        // action.
        p.close();
        await(() -> shown().equals(main.getString(R.string.printer_connection_state_off)));
    }

    /**
     * Fails unless the latest dialog carries the expected title, and only then presses its confirm
     * button.
     */
    private void confirm(int title) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(title), ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
        d.findViewById(R.id.dialog_comfirm).performClick();
    }

    @Test
    public void type21ChooserPaperBarAndPromptedUpdate() throws Exception {
        GallanorPrinter a = new GallanorPrinter("PS-A", "3003", "AA:BB:CC:DD:EE:0A");
        GallanorPrinter b = new GallanorPrinter("PS-B", "3003", "AA:BB:CC:DD:EE:0B");
        // With paper size "3x3" the paper bar shows and stencil printing stays hidden; with a
        // newer firmware string the update badge and prompt appear, unlike printer a.
        b.paperSize = "3x3";
        b.fwVer = "1.0.14_0014";
        start(21, a, b);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Both printers share SKU 3003, so Main cannot choose on its own; PS-B is the second
        // entry.
        assertEquals("PS-B", chooser.getListView().getAdapter().getItem(1));
        shadowOf(chooser).clickOnItem(1);
        await(() -> shown().startsWith("3003\nAAA:BB:CC:DD:EE:0B"));
        assertEquals(View.VISIBLE, main.binding.mainLayout.layoutPaperSize.getVisibility());
        assertEquals(View.INVISIBLE, main.binding.mainLayout.stencilPrinting.getVisibility());
        assertEquals(View.VISIBLE, main.binding.drawerList.ivUpdateImage.getVisibility());
        // Changing the paper size while connected must be picked up by polling, turning stencil
        // printing visible.
        b.paperSize = "none";
        await(() -> main.binding.mainLayout.stencilPrinting.getVisibility() == View.VISIBLE);
        main.binding.mainLayout.generalPrinting.performClick();
        // Runs the queued main-looper work so the no-tray toast posted by the click exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.ERROR_PRINTER_II_PAPER_NO_TRAY), ShadowToast.getTextOfLatestToast());
        // This update prompt opened by itself after connecting; nothing in the drawer was tapped.
        confirm(R.string.update_warn_text);
        await(() -> main.getString(R.string.update_finish2).equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is the second job; the type 21 printer must receive fwNamePro byte for byte, and
        // printer a none at all.
        assertArrayEquals(asset(PSPrinterManager.fwNamePro), b.jobs.get(1).data.toByteArray());
        assertTrue(a.jobs.isEmpty());
    }

    private byte[] asset(String name) throws Exception {
        // Try-with-resources closes the asset stream even if the read fails.
        try (InputStream in = main.getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void type2FirmwareUpdateFromTheDrawer() throws Exception {
        // Storing the current time under "day" in "updateFW" suppresses the automatic update
        // prompt, which is why no dialog is expected below.
        RuntimeEnvironment.getApplication().getSharedPreferences("updateFW", 0).edit().putLong("day", System.currentTimeMillis()).commit();
        GallanorPrinter p = new GallanorPrinter("PS-2", "B00A", "AA:BB:CC:DD:EE:02");
        p.fwVer = "1.0.13_0041";
        start(2, p);
        await(() -> shown().endsWith("0041"));
        assertEquals(null, ShadowDialog.getLatestDialog());
        main.binding.mainLayout.mainTop.topSetting.performClick();
        main.binding.drawerList.updateLayout.performClick();
        confirm(R.string.update_warn_text);
        await(() -> main.getString(R.string.update_finish2).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(p.jobs.get(1).firmware);
        // Type 2 takes the fwName asset, not fwNamePro, and the job is marked as firmware.
        assertArrayEquals(asset(PSPrinterManager.fwName), p.jobs.get(1).data.toByteArray());
        // After the update the printer no longer counts as connected, so the label shows offline.
        assertEquals(main.getString(R.string.printer_connection_state_off), shown());
    }
}
