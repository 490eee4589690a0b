/*
 * Robolectric tests that turn on an image-enhancement switch on two screens and check how a failed
 * processing step is reported. Before each test, photo() installs the album store and adds one
 * 800x600 photo. The first test opens the confirm screen and expects it to stay put. The second
 * opens the camera preview screen and expects it to move on with the unchanged photo. Each test
 * taps the switch, checks that the stored preference flipped, taps Next, and then polls with await
 * until a toast or a started activity appears.
 */
package com.tallanor.fushi.ui.majorfunction;

import static com.tallanor.fushi.ui.album.PhotoFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.Await.await;

import android.app.Application;
import android.content.Intent;

import com.tallanor.fushi.R;
import com.tallanor.fushi.contans.FunctionConstant;
import com.tallanor.fushi.ui.album.AlbumStore;
import com.tallanor.fushi.ui.album.LocalFile;
import com.tallanor.fushi.ui.album.LocalImageHelper;
import com.tallanor.fushi.utils.I2SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** With the beauty (meiji) switch on, the image SDK refuses its licence and the user is told so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeautySwitchTest {
    private final Application ctx = RuntimeEnvironment.getApplication();
    private String photo;

    @Before
    public void photo() throws Exception {
        // install() comes first because photo() adds the JPEG to the store it sets up; the path it
        // returns is kept in the photo field for both tests.
        AlbumStore.install();
        photo = AlbumStore.photo(ctx, "Camera", "a.jpg", 800, 600, 1000);
    }

    @Test
    public void confirmedPhotosAreNotPrintedWhenBeautyFails() throws Exception {
        LocalFile f = new LocalFile();
        f.setOriginalData(photo);
        // The confirm screen gets its photo through the LocalImageHelper singleton, not the
        // intent, so the file must be checked and the result marked OK before the activity starts.
        LocalImageHelper.getInstance(ctx).getCheckedItems().add(f);
        LocalImageHelper.getInstance().setResultOk(true);
        UndeterminedPhotosActivity u = start(new Intent(ctx, UndeterminedPhotosActivity.class).putExtra("classType", FunctionConstant.NormalPrint));
        u.findViewById(R.id.meiji).performClick();
        // If the click had not turned the common-mode switch on, Next would take the normal path
        // and the failure toasts below would never appear.
        assertTrue(I2SharedPreference.getCommonModeSwitch(ctx));
        u.findViewById(R.id.top_next).performClick();
        // The test waits for toast34 first; after that, the processing-failure toast must already
        // have been shown too.
        await(() -> ShadowToast.showedToast(ctx.getString(R.string.toast34)));
        assertTrue(ShadowToast.showedToast(ctx.getString(R.string.image_processing_failure)));
        // Nothing is started, and Next is enabled again, so the user stays on the confirm screen
        // and can try once more.
        assertNull(shadowOf(u).getNextStartedActivity());
        assertTrue(u.findViewById(R.id.top_next).isEnabled());
    }

    @Test
    public void cameraPreviewGoesOnWithTheUnenhancedPhoto() throws Exception {
        PhotoPreviewActivity p = start(new Intent(ctx, PhotoPreviewActivity.class).putExtra("photoPath", "file://" + photo).putExtra("classType", FunctionConstant.QuickPrint));
        p.findViewById(R.id.preview_switch).performClick();
        assertTrue(I2SharedPreference.getFastModeSwitch(ctx));
        p.findViewById(R.id.top_next).performClick();
        // Here the test waits for a started activity, not a toast, because this screen continues
        // after the failure.
        await(() -> shadowOf(p).peekNextStartedActivity() != null);
        assertTrue(ShadowToast.showedToast(ctx.getString(R.string.image_processing_failure)));
        List<LocalFile> sent = (List<LocalFile>) shadowOf(p).getNextStartedActivity().getSerializableExtra("list");
        // replaceAll drops everything up to the last slash, so "/…/Camera/a.jpg" becomes "a.jpg".
        // This shows that the original, unenhanced photo was passed on.
        assertEquals("a.jpg", sent.get(0).getOriginalData().replaceAll(".*/", ""));
    }
}
