/*
 * Drives app screens as a user would: start() builds and shows an activity, next() follows the
 * intent the previous screen started, and all() and text() find views. start() also hooks the
 * intent monitor so that each intent is copied through a Parcel the moment it is sent. next()
 * swaps the intent Robolectric recorded for that copy, so extras the app changes after sending do
 * not reach the next screen. A second helper resets the type-1 printer manager and connects it to
 * a new test printer.
 */
package com.tallanor.fushi.ui.album;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreza.standin.HitiNsd;
import com.evreza.standin.HitiStandInPrinter;
import com.tallanor.fushi.print.hiti.PHPrinterManager;

import androidx.test.runner.intent.IntentMonitorRegistry;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Steps of the photo screens as a user takes them: start what the app started, find views, connect the type-1 stand-in. */
public class PhotoFlow {
    /**
     * Parcelled copies of every intent sent since the callback was added, oldest first; next()
     * takes matches out.
     */
    private static final List<Intent> sent = new ArrayList<>();
    /**
     * The registry instance the callback is attached to; when the registry changes, the callback
     * is added again and old copies are cleared.
     */
    private static Object watched;

    /** As the system does, a started intent is marshalled when startActivity is called: later changes to its extras don't travel. */
    private static void watch() {
        if (watched == IntentMonitorRegistry.getInstance()) return;
        watched = IntentMonitorRegistry.getInstance();
        sent.clear();
        IntentMonitorRegistry.getInstance().addIntentCallback(i -> {
            // Writing the intent out and reading it back gives a separate copy whose extras no
            // longer follow the app's own object.
            Parcel p = Parcel.obtain();
            i.writeToParcel(p, 0);
            p.setDataPosition(0);
            sent.add(Intent.CREATOR.createFromParcel(p));
            p.recycle();
        });
    }

    public static <T extends Activity> T start(Intent i) {
        watch();
        try {
            // The activity class comes from the intent's component; visible() attaches the window,
            // which text() needs through isShown().
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().visible().get();
        } catch (ClassNotFoundException e) {
            // An intent naming a class that cannot be found fails the test.
            throw new AssertionError(e);
        }
    }

    /** The activity a started, asserted to be of the given class, started in turn. */
    public static <T extends Activity> T next(Activity a, Class<T> type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertTrue(String.valueOf(i), i != null && type.getName().equals(i.getComponent().getClassName()));
        // filterEquals compares the target and action but not extras, so the newest matching copy
        // is used and removed, which keeps a later start of the same screen paired with its own
        // copy; with no match the recorded intent is started as it is.
        for (int k = sent.size() - 1; k >= 0; k--) if (i.filterEquals(sent.get(k))) { i = sent.remove(k); break; }
        return start(i);
    }

    /** Every view under root of the given type, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        // Depth-first, parent before children, with root itself included when it matches.
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    public static View text(Activity a, String s) {
        // Returns the first shown TextView whose text is exactly s, or null.
        for (TextView t : all(a.getWindow().getDecorView(), TextView.class)) if (t.isShown() && s.equals(t.getText().toString())) return t;
        return null;
    }

    /** A fresh type-1 printer manager that found and connected to a new stand-in printer. */
    public static HitiStandInPrinter hiti(Context ctx) throws Exception {
        // Clearing the static singleton by reflection makes getInstance build a new manager
        // instead of reusing one from an earlier test.
        java.lang.reflect.Field f = PHPrinterManager.class.getDeclaredField("mPHPrinterManager");
        f.setAccessible(true);
        f.set(null, null);
        // Sticky events left by earlier tests would otherwise reach the new manager.
        EventBus.getDefault().removeAllStickyEvents();
        HitiStandInPrinter printer = new HitiStandInPrinter().start();
        PHPrinterManager pm = PHPrinterManager.getInstance(ctx);
        pm.scanPrinter(ctx, PHPrinterManager.EventType.main);
        // One second of main-looper time lets the scan's posted work run before the printer is
        // advertised.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HitiNsd.advertise(ctx, printer);
        shadowOf(Looper.getMainLooper()).idle();
        // Fails here when advertising did not lead the manager into its connecting state.
        assertTrue(pm.isConnecting);
        return printer;
    }
}
