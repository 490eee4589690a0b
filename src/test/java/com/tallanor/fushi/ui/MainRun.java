/*
 * Starts MainActivity as a returning user with a stored printer type and lets it discover the
 * given printers over NSD, then gives tests the drawer label, a way to open drawer screens, and an
 * orderly shutdown. The constructor fixes the order: type and permissions first, then the
 * activity, then advertising. end must run before the test's application goes away, since it polls
 * Main's label until the printers' loss shows.
 */
package com.tallanor.fushi.ui;

import static org.robolectric.Shadows.shadowOf;
import static standin.Await.await;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.nsd.NsdServiceInfo;
import android.view.View;

import com.tallanor.fushi.R;
import com.tallanor.fushi.utils.ShareDataLocal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.GallanorPrinter;
import standin.NsdAdvertiser;

/** MainActivity after the first start (printer type stored, location and Wi-Fi granted), with stand-in printers advertised. */
public class MainRun {

    public final ActivityController<MainActivity> controller;
    public final MainActivity main;
    private final GallanorPrinter[] printers;

    public MainRun(int type, GallanorPrinter... printers) throws Exception {
        // Stored before setup, so Main's start reads this type instead of asking for one.
        ShareDataLocal.getInstance(RuntimeEnvironment.getApplication()).setPrinterType(type);
        // Granted before setup so Main's permission checks pass when it begins scanning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NEARBY_WIFI_DEVICES);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        this.printers = printers;
        NsdServiceInfo[] infos = new NsdServiceInfo[printers.length];
        for (int i = 0; i < printers.length; i++) {
            infos[i] = printers[i].serviceInfo();
        }
        // Takes the created activity as context, so it is built only after setup; the instance
        // itself is not kept.
        new NsdAdvertiser(main, infos);
    }

    /** The drawer's printer label: "SKU\nSN\nFW" when connected. */
    public String shown() {
        return main.binding.printVersion.getText().toString();
    }

    /** Opens the drawer, taps the row and starts the screen Main asked for, with its extras. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(View row) throws Exception {
        main.binding.mainLayout.mainTop.topSetting.performClick();
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Class.forName loads the screen named by the intent's component; the cast to Class<T> is
        // unchecked, so a wrong T fails only where the caller uses the result.
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** The printers go first, so that Main takes in the drop while it still runs; then Main ends. */
    public void end() throws Exception {
        for (GallanorPrinter p : printers) {
            p.close();
        }
        // await fails the test if the label never returns to the offline text.
        await(() -> shown().equals(main.getString(R.string.printer_connection_state_off)));
        controller.pause().stop().destroy();
    }
}
