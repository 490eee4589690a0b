/*
 * Drives the app's screens as a user would in Robolectric tests. photos() fills a fake media store
 * that the album screen queries, next() turns each started intent into a live activity, pick()
 * walks the album and detail screens, and printer() with print() connect to a fake network printer
 * and read back what it got. Waiting advances the main looper in small steps while also sleeping
 * in real time, so main-thread posts and background threads both move on. Activities from next()
 * stay in a static map so back() can pause and resume them.
 */
package flow;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.print.gallanor.PSPrinterManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Await;
import standin.GallanorPrinter;
import standin.NsdAdvertiser;

/** Steps shared by the compose-flow tests: photos in the media store, following started screens. */
public class Flow {

    /** Media store of the given JPEGs, all in one "Camera" bucket. */
    public static class Media extends ContentProvider {
        /**
         * photos() refills this list and queries read it at call time, so a later photos() call
         * changes what the next query returns.
         */
        public static final List<File> files = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores uri, selection, arguments and sort: every query gives one row per file in list
         * order, with only the requested columns; cols must not be null.
         */
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(cols);
            for (int i = 0; i < files.size(); i++) {
                Object[] row = new Object[cols.length];
                for (int k = 0; k < cols.length; k++) {
                    switch (cols[k]) {
                        // IDs start at 1, so the third file has _ID 3.
                        case MediaStore.Images.Media._ID: row[k] = i + 1; break;
                        case MediaStore.Images.Media.DATA: row[k] = files.get(i).getPath(); break;
                        // The same bucket id and name on every row put all files in one folder.
                        case MediaStore.Images.Media.BUCKET_ID: row[k] = 7; break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[k] = "Camera"; break;
                        default: row[k] = 0;
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Writes n solid-colour photos (w x h) into Camera/ and puts them in the media store. */
    public static void photos(int w, int h, int... colors) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Camera");
        dir.mkdirs();
        // Earlier photos are dropped from the store, so each call sets the whole album.
        Media.files.clear();
        for (int c : colors) {
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            b.eraseColor(c);
            // Named by colour in hex, e.g. 0xFFFF0000 gives "pffff0000.jpg"; two equal colours
            // share one path, so the second overwrites the first and two rows point at one file.
            File f = new File(dir, "p" + Integer.toHexString(c) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // JPEG at quality 95 returns colours only roughly, which is why hue() compares by
                // bands.
                b.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            Media.files.add(f);
        }
        // A new provider is registered for the media authority on each call, so the app's
        // MediaStore queries reach Media.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Media());
    }

    /**
     * 30 steps of 20 ms looper time and 10 ms real sleep: 600 ms on the looper over about 300 ms
     * of real time.
     */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Starts the screen the activity last started, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent i = null;
        // Up to 1000 tries, about 20 s of looper time and 10 s real; taking the intent removes it
        // from the shadow's queue, so each call consumes one start.
        for (int k = 0; k < 1000 && (i = shadowOf(from).getNextStartedActivity()) == null; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertNotNull(i);
        // The intent's component names the class to build, and setup() takes it through create,
        // start and resume.
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
        controllers.put(c.get(), c);
        return c.get();
    }

    static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** The user comes back to a screen started by next(). */
    public static void back(Activity a) {
        // a must have come from next(), or get gives null and this throws NullPointerException;
        // pause then resume stands for returning to the screen.
        controllers.get(a).pause().resume();
    }

    /** In an album screen: opens the Camera folder, ticks the given photos and goes on (to UndeterminedPhotos). */
    public static <T extends Activity> T pick(Activity album, int... items) throws Exception {
        // Waiting first lets the folder list load from the media store before its rows are read.
        idle();
        RecyclerView folders = album.findViewById(R.id.local_album_list);
        // Only rows laid out as children are checked; every row whose text starts with "Camera" is
        // clicked.
        for (int i = 0; i < folders.getChildCount(); i++) {
            TextView t = folders.getChildAt(i).findViewById(R.id.textview);
            if (t.getText().toString().startsWith("Camera")) {
                folders.getChildAt(i).performClick();
            }
        }
        Activity detail = next(album);
        idle();
        GridView grid = detail.findViewById(R.id.album_detail_gridview);
        // items are child positions in the grid, so those photos must be laid out; each click
        // ticks one.
        for (int i : items) {
            grid.getChildAt(i).findViewById(R.id.local_detail_imageView).performClick();
        }
        click(detail, R.id.top_next);
        T t = next(detail);
        idle();
        return t;
    }

    /** A type-2 printer on loopback, found and connected the way MainActivity does it. */
    public static GallanorPrinter printer(Activity a) throws Exception {
        GallanorPrinter p = new GallanorPrinter("PS-2", "B00A", "AA:BB:CC:DD:EE:02");
        // Advertises the printer's service info so the discovery started below finds and resolves
        // it.
        new NsdAdvertiser(a, p.serviceInfo());
        PSPrinterManager ps = PSPrinterManager.getInstance(a);
        ps.init(a);
        ps.discoverWlanDevice(a);
        // Waits only for isConnecting to turn true, not for any later state.
        Await.await(() -> ps.isConnecting);
        return p;
    }

    /** Presses print and returns the picture the printer received. */
    public static Bitmap print(Activity a, GallanorPrinter p) throws Exception {
        click(a, R.id.print);
        // Done once some job has received as many bytes as its declared size, above zero, so empty
        // or half-sent jobs do not count.
        Await.await(() -> p.jobs.values().stream().anyMatch(j -> j.data.size() == j.size && j.size > 0));
        // Reads the first job in the map's iteration order; with one job that is the completed
        // one.
        byte[] b = p.jobs.values().iterator().next().data.toByteArray();
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /** Rough colour name of a pixel, so JPEG and float rounding on any CPU give the same answer. */
    public static String hue(int c) {
        // The masks drop alpha and keep the 8-bit red, green and blue parts.
        int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
        int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
        // Grey when channels differ by under 16: 0xFFF0F0F0 has r 240, "white"; 0xFF808080 has r
        // 128, over 110, "light". Else 0xFFFF0000 gives "red", while yellow 0xFFFFFF00 has g 255
        // and gives "other".
        return spread < 16 ? (r > 235 ? "white" : r > 110 ? "light" : "dark")
                : r > 200 && g < 50 && b < 50 ? "red" : b > 200 && r < 50 && g < 50 ? "blue" : "other";
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
    }
}
