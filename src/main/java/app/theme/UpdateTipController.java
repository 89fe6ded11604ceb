/*
 * Suspends a coroutine on an update dialog until a button is pressed. showUpdateDialog passes the
 * UpdateInfo to SuspendBlock.execute, which calls show, and the chosen UpdateDialogResult resumes
 * the caller. The dialog is built non-cancelable, so back presses and outside taps cannot close
 * it; only the two buttons resume the coroutine.
 */
package app.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.SharedPreferences;
import dralalio.launcher.R;
import dralalio.launcher.services.AppStore;
import kotlin.coroutines.Continuation;

/** The update tip's dialog: accepting opens the app's store page. */
public final class UpdateTipController extends SuspendBlock {
    private final Activity activity;
    /**
     * Shares TipManager's tips preferences, so last_seen_version is stored next to the tip keys.
     */
    public final LastSeenVersion lastSeenVersion;
    public final TipManager tipManager;

    public UpdateTipController(Activity activity, TipManager tipManager) {
        this.activity = activity;
        this.tipManager = tipManager;
        lastSeenVersion = new LastSeenVersion(tipManager.prefs);
    }

    public static Object showUpdateDialog(UpdateTipController controller, UpdateInfo update, Continuation continuation) {
        return controller.execute(update, continuation);
    }

    @Override
    protected void show(Object arg, Continuation<Object> answer) {
        // Accept tries to open the store page before resuming, so its result tells whether the
        // page opened.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.tip_update, ((UpdateInfo) arg).versionCode))
                .setPositiveButton(R.string.tip_update_accept, (d, w) -> answer.resumeWith(openStore()))
                .setNegativeButton(R.string.tip_update_dismiss, (d, w) -> answer.resumeWith(UpdateDialogResult.DISMISS_UPDATE))
                .setCancelable(false)
                .show();
    }

    private UpdateDialogResult openStore() {
        try {
            AppStore.openPage(activity);
            return UpdateDialogResult.ACCEPT_UPDATE;
        } catch (ActivityNotFoundException e) {
            // When no activity can open the store page, the caller gets UPDATE_FAILED and the
            // exception goes no further.
            return UpdateDialogResult.UPDATE_FAILED;
        }
    }

    public static final class LastSeenVersion {
        private final SharedPreferences prefs;

        LastSeenVersion(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void set(int version) {
            // Stored as an int under its own key and written asynchronously with apply().
            prefs.edit().putInt("last_seen_version", version).apply();
        }
    }
}
