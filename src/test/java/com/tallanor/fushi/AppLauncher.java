/*
 * Starts the app's launcher activity under Robolectric and feeds it NSD records for three test
 * printers. It then works through the consent screens by clicking views in dialogs and activities.
 * step() advances virtual time while answering NSD listeners and follows any activity the app
 * starts. show() prints each distinct screen's texts and saves it as a numbered PNG. Fields carry
 * state between these calls: top is the current activity, and last and told keep output and
 * callbacks from repeating.
 */
package com.tallanor.fushi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evreza.standin.HitiStandInPrinter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNsdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import standin.GallanorPrinter;

/**
 * Starts the app under Robolectric as the launcher does, with the stand-in printers on loopback,
 * and follows the screens it opens: prints each screen's class and texts and saves
 * target/screens/NN-Name.png. Run by main() (see README), not by surefire.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Screen counter, used only for numbering saved files.
     */
    private int n;
    private Activity top;
    /**
     * Kept so the running activity can be torn down before the second launch.
     */
    private ActivityController<? extends Activity> ctl;
    private final List<NsdServiceInfo> services = new ArrayList<>();
    /**
     * Texts of the last screen printed; show() skips a screen whose texts are equal to these.
     */
    private List<String> last;
    /**
     * Answered listeners, keyed by (discovery listener, record) pairs and by resolve listener, so
     * each is called once.
     */
    private final Set<Object> told = new HashSet<>();

    public static void main(String[] args) {
        // Runs just the launch method, so the Robolectric runner still sets up the environment.
        Result r = new JUnitCore().run(Request.method(AppLauncher.class, "launch"));
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        services.addAll(Arrays.asList(new HitiStandInPrinter().start().records()));
        services.add(new GallanorPrinter("PS-2", "B00A", "AA:BB:CC:DD:EE:02").serviceInfo());
        services.add(new GallanorPrinter("PS-21", "3003", "AA:BB:CC:DD:EE:21").serviceInfo());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== first start");
        open(launch);
        click(dialogView(R.id.bottom_right)); // consent dialog: agree
        click(top.findViewById(R.id.splash_true)); // terms page: agree
        click(dialogView(R.id.layout_second_printer)); // printer type 2
        click(dialogView(R.id.dialog_comfirm)); // location: agree, and allow it in the system dialog
        PermissionsRequest p = shadowOf(top).getLastRequestedPermission();
        // Granting in the shadow makes later permission checks pass, but the activity only learns
        // of the result through the direct call below.
        shadowOf(app).grantPermissions(p.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[p.requestedPermissions.length];
        top.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, granted);
        // Twelve seconds of virtual time covers the app's 10 s scan with 2 s to spare.
        step(12); // the app scans for 10 s, then offers the printers it found
        // Picks the first item in the list the app offers.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // PS-2
        step(5);
        System.out.println("== later start");
        // Destroying the first activity before reopening the launch intent shows how the app
        // starts on a later launch.
        ctl.pause().stop().destroy();
        open(launch);
        step(12);
    }

    private View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private void click(View v) throws Exception {
        v.performClick();
        // Gives the click 3 s to open a dialog or a new screen.
        step(3);
    }

    private void open(Intent intent) throws Exception {
        // setup() runs create, start and resume; the intent must name a component, which step()
        // checks before calling this.
        ctl = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        top = ctl.get();
        step(3);
    }

    /** Runs the app for some seconds (a fifth of it in real time), or until it starts a screen; shows the screen and opens the one it started. */
    private void step(int seconds) throws Exception {
        // Each tick advances the looper by 100 ms and sleeps 20 ms of real time, so background
        // threads get a fifth of the virtual time. For example, step(12) is at most 120 ticks,
        // which is 12 s virtual and about 2.4 s real. The loop ends early once the app has started
        // an activity, which peek detects without consuming it.
        for (int i = 0; i < seconds * 10 && shadowOf(top).peekNextStartedActivity() == null; i++) {
            advertise();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        show();
        // This call consumes the intent; an intent with no component leaves the app and is only
        // printed.
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next != null && next.getComponent() == null) System.out.println("-> outside the app: " + next);
        else if (next != null) open(next);
    }

    /** Plays the network for Robolectric's NSD shadow: the stand-ins' records go to the app's discovery and resolves. */
    private void advertise() {
        // Discovery gets a record carrying only name and type, so host and port arrive only
        // through the app's own resolve call, which then receives the full record.
        ShadowNsdManager nsd = shadowOf(top.getSystemService(NsdManager.class));
        for (NsdServiceInfo s : services) {
            List<NsdManager.DiscoveryListener> ds = nsd.getDiscoveryListeners(s.getServiceType());
            for (NsdManager.DiscoveryListener l : ds == null ? List.<NsdManager.DiscoveryListener>of() : ds)
                if (told.add(Arrays.asList(l, s))) {
                    NsdServiceInfo found = new NsdServiceInfo();
                    found.setServiceName(s.getServiceName());
                    found.setServiceType(s.getServiceType());
                    l.onServiceFound(found);
                }
            List<NsdManager.ResolveListener> rs = nsd.getResolveListeners(s);
            for (NsdManager.ResolveListener r : rs == null ? List.<NsdManager.ResolveListener>of() : rs)
                if (told.add(r)) r.onServiceResolved(s);
        }
    }

    /** Prints the screen's class and texts (the dialog's after "|") and saves it as a PNG, when it changed. */
    private void show() throws Exception {
        View decor = top.getWindow().getDecorView();
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog is included only if it is showing and belongs to the current activity; this
        // ignores dialogs left over from earlier screens.
        View dv = d != null && d.isShowing() && owner(d.getContext()) == top ? d.getWindow().getDecorView() : null;
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        if (dv != null) {
            texts.add("| dialog:");
            texts(dv, texts);
        }
        // An unchanged screen prints nothing and saves no file, so repeated steps on the same
        // screen stay quiet.
        if (texts.equals(last)) return;
        last = texts;
        // For example, the third new screen of MainActivity is saved as 03-MainActivity.png.
        String name = String.format("%02d-%s", ++n, top.getClass().getSimpleName());
        System.out.println(name + " " + top.getClass().getName());
        for (String t : texts) System.out.println("   " + t);
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        if (dv != null) {
            // Dims the activity with half-transparent black, then centres the dialog; a 400x300
            // dialog on a 480x800 screen is drawn at (40, 250).
            c.drawARGB(128, 0, 0, 0);
            c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        // The path is relative to the working directory.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Context owner(Context c) {
        // Activity is itself a ContextWrapper, so unwrapping stops there; other wrappers, such as
        // a dialog's themed context, are peeled off until an activity or a plain context is
        // reached.
        return c instanceof ContextWrapper && !(c instanceof Activity) ? owner(((ContextWrapper) c).getBaseContext()) : c;
    }

    private static void texts(View v, List<String> out) {
        // isShown() is false when any ancestor is hidden, so hidden subtrees contribute nothing.
        if (!v.isShown()) return;
        // Newlines are flattened so each text prints as one line; texts are collected depth-first
        // in child order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().replace('\n', ' '));
        if (v instanceof WebView) out.add("[page " + shadowOf((WebView) v).getLastLoadedUrl() + "]");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
