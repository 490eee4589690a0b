/*
 * Walks the app's start-up screens as a user would: SplashActivity either opens StartActivity on a
 * first start or MainActivity once the user has agreed. StartActivity shows the terms page in a
 * WebView with a consent dialog whose links open WebviewActivity pages and whose buttons store the
 * user's choice through ShareDataLocal. Each screen is advanced by running the main looper for a
 * second and then building whatever activity it asked to start. Robolectric gives each test a
 * fresh application, so every test begins with nothing stored.
 */
package com.tallanor.fushi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.ui.setting.WebviewActivity;
import com.tallanor.fushi.utils.ShareDataLocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app's start: SplashActivity, the terms page and consent dialog (StartActivity), then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static final String PAGES = "file:///android_asset/INFO_PRINGO/";

    /** Runs the screen for a second and gives the screen it started. */
    private static Intent started(Activity a) {
        // Moves the looper clock one second ahead, so starts the screen posts with a delay have
        // run; the returned intent is null if none was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // Fails if the intent names another screen, then builds that screen with the intent so its
        // extras reach it.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static StartActivity firstStart() {
        // With no agreement stored, Splash must start StartActivity, which loads the terms page
        // and opens the consent dialog at once.
        StartActivity start = open(StartActivity.class, started(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertEquals(PAGES + "service_en.html", shadowOf((WebView) start.findViewById(R.id.splash_webview)).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return start;
    }

    @Test
    public void firstStartAgreeOpensMainWithPrinterTypeDialog() {
        StartActivity start = firstStart();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals(start.getString(R.string.protect_dialog_content), ((TextView) consent.findViewById(R.id.weight_dialog_message)).getText().toString());
        // The right button only closes the dialog; agreement is stored by the page's own button
        // that follows.
        consent.findViewById(R.id.bottom_right).performClick();
        assertFalse(consent.isShowing());
        start.findViewById(R.id.splash_true).performClick();
        ShareDataLocal data = ShareDataLocal.getInstance(start);
        // The page's agree button sets both flags, which the disagree path below does not.
        assertTrue(data.getUserAgreed() && data.getUserExperience());
        open(MainActivity.class, started(start));
        assertTrue(start.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.view_pager)); // printer type, asked once
    }

    @Test
    public void laterStartGoesStraightToMain() {
        // Only agreement is stored; no printer type is set, yet 2 is read back once Splash has
        // run.
        ShareDataLocal.getInstance(RuntimeEnvironment.getApplication()).setUserAgreed(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertEquals(2, ShareDataLocal.getInstance(splash).getPrinterType());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentLinksOpenThePagesAndDisagreeCloses() {
        StartActivity start = firstStart();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView message = consent.findViewById(R.id.weight_dialog_message);
        Spanned text = (Spanned) message.getText();
        // The links are taken in text order, so the first must open the terms page and the second
        // the privacy page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[][] pages = {{"Terms of Service", "service_en.html"}, {"Privacy Policy", "privacy.html"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            // Each click starts the web page from StartActivity, and started consumes that intent
            // so the next pass sees its own.
            WebviewActivity web = open(WebviewActivity.class, started(start));
            assertEquals(pages[i][0], ((TextView) web.findViewById(R.id.top_title)).getText().toString());
            assertEquals(PAGES + pages[i][1], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
        // The left button declines: it closes the dialog, finishes StartActivity and leaves
        // agreement unset.
        consent.findViewById(R.id.bottom_left).performClick();
        assertFalse(consent.isShowing());
        assertTrue(start.isFinishing());
        assertFalse(ShareDataLocal.getInstance(start).getUserAgreed());
    }

    @Test
    public void pageDisagreeStillAgreesWithoutUserExperience() {
        StartActivity start = firstStart();
        // Even the page's disagree button stores agreement and goes on to Main; only the
        // user-experience flag stays off.
        start.findViewById(R.id.splash_false).performClick();
        assertTrue(ShareDataLocal.getInstance(start).getUserAgreed());
        assertFalse(ShareDataLocal.getInstance(start).getUserExperience());
        assertEquals(MainActivity.class.getName(), started(start).getComponent().getClassName());
    }
}
