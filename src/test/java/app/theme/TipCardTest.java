/*
 * Drives the home screen's tip cards: the update tip, which appears when AppStore.newestVersion is
 * 1600 and not when it stays 0, and the location permission tip. Each test builds HomeActivity and
 * finds a TipCard by its tipType with a depth-first search of the window. It clicks the card and
 * answers the dialog, then checks the started intent, the "last_seen_version" entry of the "tips"
 * preferences, whether the card is gone, and messages captured by ShadowLog.
 * AppStore.newestVersion is a static shared by all tests, so it is cleared after each one.
 */
package app.theme;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static app.theme.TipType.LOCATION_PERMISSION;
import static app.theme.TipType.NEW_UPDATE_AVAILABLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import dralalio.launcher.services.AppStore;
import dralalio.launcher.ui.HomeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TipCardTest {
    @After
    public void noUpdate() {
        // Without this reset, a later test would still see an update and show the update tip.
        AppStore.newestVersion = 0;
    }

    @Test
    public void acceptingTheUpdateTipOpensTheStorePage() {
        // Set before the activity is built, since the tip list is made when the screen starts.
        AppStore.newestVersion = 1600;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        answerUpdate(home, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=dralalio.launcher", store.getDataString());
        // Accepting records 1522, not the store's 1600, as the last seen version; the card is
        // removed at once.
        assertEquals(1522, lastSeen(home));
        assertNull(card(home, NEW_UPDATE_AVAILABLE));
        assertTrue(logged("Analytics", "clicked_optional_update_tip_accepted"));
    }

    @Test
    public void aFailingStoreKeepsTheTipAndDismissingRemovesIt() {
        AppStore.newestVersion = 1600;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With activity checking on, startActivity throws when nothing resolves the market intent,
        // which makes opening the store fail.
        shadowOf(home.getApplication()).checkActivities(true);
        answerUpdate(home, AlertDialog.BUTTON_POSITIVE);
        assertTrue(logged("ErrorReporter", "Updating launcher through Play Store API failed"));
        // The failed attempt writes nothing, so the preference reads its default of 0 and the tip
        // stays for a second answer.
        assertEquals(0, lastSeen(home));
        answerUpdate(home, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1522, lastSeen(home));
        assertNull(card(home, NEW_UPDATE_AVAILABLE));
        assertTrue(logged("Analytics", "clicked_optional_update_tip_dismissed"));
    }

    @Test
    public void thePermissionTipAsksForThePermissionAndGoesAway() {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        assertNull(card(home, NEW_UPDATE_AVAILABLE));
        // Present because the update tip is absent while newestVersion is 0.
        card(home, LOCATION_PERMISSION).performClick();
        idle();
        assertArrayEquals(new String[] {ACCESS_COARSE_LOCATION},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        shadowOf(home).grantPermissions(ACCESS_COARSE_LOCATION);
        // The granted permission takes effect only after a pause and resume, when the screen
        // checks it again.
        screen.pause().resume();
        idle();
        assertNull(card(home, LOCATION_PERMISSION));
    }

    /**
     * Clicks the update card, flushes the main looper so the dialog shows, presses the given
     * button on the newest alert dialog, then flushes again so the button's handler runs.
     */
    private static void answerUpdate(Activity home, int button) {
        card(home, NEW_UPDATE_AVAILABLE).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static int lastSeen(Activity home) {
        // Mode 0 is MODE_PRIVATE; an unset key reads as 0.
        return home.getSharedPreferences("tips", 0).getInt("last_seen_version", 0);
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    private static TipCard card(Activity home, TipType type) {
        return find(home.getWindow().getDecorView(), type);
    }

    /**
     * Depth-first in child order; returns the first matching card, or null when no view in the
     * tree matches.
     */
    private static TipCard find(View view, TipType type) {
        if (view instanceof TipCard && ((TipCard) view).tipType == type) return (TipCard) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TipCard card = find(((ViewGroup) view).getChildAt(i), type);
            if (card != null) return card;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
