/*
 * Drives applying a wallpaper from the collection screen. pickAndApply taps the first grid item,
 * waits for its download when told to, and presses apply. choose ticks targets in the dialog (0
 * gives the home screen, 0 and 1 give home and lock) and confirms. Results are read from the
 * shadow WallpaperManager's bitmap for each flag. slowDownload serves the first wallpaper through
 * a pipe the test fills, which lets the tests check the timeout and a late image. until polls
 * because the download and apply run off the main looper.
 */
package dralalio.launcher.theming.wallpapers;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import app.theme.AppState;
import dralalio.launcher.R;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCollectionActivityTest {
    WallpaperCollectionActivity a;

    @Before
    public void start() {
        // A fresh activity before each test, so dialogs and button state never carry over.
        a = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
    }

    @Test
    public void appliesHomeOnlyAndCloses() throws Exception {
        pickAndApply(true);
        choose(0);
        // Finishing the activity marks the end of applying.
        until(a::isFinishing);
        assertNotNull(wallpaper(FLAG_SYSTEM));
        assertNull(wallpaper(FLAG_LOCK));
        // Applying also raises the shared wallpaperChanged flag.
        assertTrue(AppState.INSTANCE.wallpaperChanged.getValue());
    }

    @Test
    public void twoTargetsApplyToBoth() throws Exception {
        pickAndApply(true);
        choose(0, 1);
        until(a::isFinishing);
        assertNotNull(wallpaper(FLAG_SYSTEM));
        assertNotNull(wallpaper(FLAG_LOCK));
    }

    @Test
    public void cancelReEnablesApplyAndSetsNothing() throws Exception {
        pickAndApply(true);
        // Apply stays disabled while the target dialog is open.
        assertFalse(a.applyButton.isEnabled());
        dialog().getButton(BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(a.applyButton.isEnabled());
        assertNull(wallpaper(FLAG_SYSTEM));
        assertFalse(a.isFinishing());
    }

    @Test
    public void slowDownloadTimesOut() throws Exception {
        slowDownload();
        pickAndApply(false);
        choose(0);
        // Advances the looper clock by 11 s; with nothing written to the pipe, the timeout message
        // appears and nothing is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(a.getString(R.string.wallpaper_timeout), shadowOf(dialog()).getMessage());
        assertNull(wallpaper(FLAG_SYSTEM));
        assertFalse(a.isFinishing());
    }

    @Test
    public void appliesOnceTheAwaitedDownloadEnds() throws Exception {
        PipedOutputStream image = slowDownload();
        pickAndApply(false);
        choose(0);
        // After 5 s the wait has not yet timed out, so the limit lies between 5 and 11 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(wallpaper(FLAG_SYSTEM));
        // PipedOutputStream.write blocks whenever the pipe's buffer is full, so this call returns
        // only after the background reader has drained it; close then ends the reader's stream.
        image.write(a.getResources().openRawResource(R.drawable.collection_dusk).readAllBytes());
        image.close();
        until(a::isFinishing);
        assertNotNull(wallpaper(FLAG_SYSTEM));
    }

    /** The first wallpaper's image downloads only as the returned stream is written. */
    PipedOutputStream slowDownload() throws Exception {
        PipedOutputStream out = new PipedOutputStream();
        PipedInputStream in = new PipedInputStream(out);
        // Returns null when called on the main thread, so only the background download receives
        // the pipe.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(Uri.parse(WallpaperCollectionActivity.WALLPAPERS.get(0).url),
                () -> Looper.getMainLooper().isCurrentThread() ? null : in);
        return out;
    }

    void pickAndApply(boolean downloaded) throws Exception {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The grid is the first child of the content frame's first child.
        GridView grid = (GridView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        shadowOf(grid).performItemClick(0);
        if (downloaded) {
            // Only waits when the image can arrive; with slowDownload, isDownloaded would never
            // become true before apply.
            until(() -> a.isDownloaded);
        }
        a.applyButton.performClick();
        idle();
    }

    void choose(int... items) {
        for (int item : items) {
            // Each click ticks one more target; because 0 and 1 together set both bitmaps, the
            // list allows several choices.
            shadowOf(dialog()).clickOnItem(item);
        }
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    Bitmap wallpaper(int which) {
        return shadowOf(WallpaperManager.getInstance(a)).getBitmap(which);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void until(BooleanSupplier done) throws Exception {
        // Gives up silently after 3000 rounds of 10 ms (about 30 s), leaving the following
        // assertion to report the failure.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
    }
}
