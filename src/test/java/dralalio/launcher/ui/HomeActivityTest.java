/*
 * Tests the home screen's app list against Robolectric's package manager. start installs two apps,
 * each with a launcher activity named "<pkg>.Main", and only then builds HomeActivity so both
 * appear. Rows are AppEntryObserver views found by label among the list's attached children, and
 * click performs an item click and flushes the main looper. The tests cover starting a tapped app,
 * a package-changed broadcast relabelling its row, a home intent scrolling to the top, the
 * callback being dropped on destroy, and a failed start showing a dialog.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import app.theme.AppEntryObserver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void start() {
        // Installed before the activity is built, so the first load already lists both.
        install("org.alpha", "Alpha");
        install("org.beta", "Beta");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        idle();
    }

    @Test
    public void listsBothAppsAndStartsTheTappedOne() {
        assertNotNull(row("Alpha"));
        click(row("Beta"));
        // The started component is exactly the tapped package's Main activity.
        assertEquals(new ComponentName("org.beta", "org.beta.Main"),
                shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void packageChangeReachesItsRow() {
        // Reinstalling only changes the label; the broadcast with a "package:" URI makes the
        // screen reload that row while Beta stays.
        install("org.alpha", "Alpha 2");
        home.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_CHANGED, Uri.fromParts("package", "org.alpha", null)));
        idle();
        assertNotNull(row("Alpha 2"));
        assertNotNull(row("Beta"));
    }

    @Test
    public void homePressScrollsToTopAndDestroyUnregisters() {
        home.list.smoothScrollToPosition(1);
        // A plain ACTION_MAIN leaves the earlier scroll target of 1; only the home category
        // scrolls back to 0.
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        idle();
        assertEquals(1, shadowOf(home.list).getSmoothScrolledPosition());
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        idle();
        assertEquals(0, shadowOf(home.list).getSmoothScrolledPosition());
        // One callback is registered while the screen lives, and destroy removes it.
        assertEquals(1, home.events.registry.callbacks.size());
        controller.pause().stop().destroy();
        idle();
        assertTrue(home.events.registry.callbacks.isEmpty());
    }

    @Test
    public void failedStartGoesToTheErrorHandler() {
        AppEntryObserver alpha = row("Alpha");
        shadowOf(home.getApplication()).checkActivities(true);
        // The package is removed after its row was found, and activity checking is on, so starting
        // it throws.
        shadowOf(home.getPackageManager()).removePackage("org.alpha");
        click(alpha);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Nothing was started and a dialog is shown instead.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    private static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel is the text that row matches against.
        info.applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        // MAIN with LAUNCHER marks the activity as an app entry point that the home list can find.
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, filter);
    }

    private AppEntryObserver row(String label) {
        // Searches only the children attached to the list, so a row scrolled out of view reads as
        // null.
        for (int i = 0; i < home.list.getChildCount(); i++) {
            AppEntryObserver row = (AppEntryObserver) home.list.getChildAt(i);
            // contentEquals compares with any CharSequence, including styled text.
            if (label.contentEquals(row.getText())) {
                return row;
            }
        }
        return null;
    }

    private void click(AppEntryObserver row) {
        // The position is looked up from the row view, and the id passed is 0.
        home.list.performItemClick(row, home.list.getPositionForView(row), 0);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
