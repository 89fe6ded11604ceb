/*
 * Shows a non-cancelable alert that names the failed job's origin and error code. It resumes the
 * waiting caller with Unit when OK is tapped. The public show hands only the error and
 * continuation to the inherited execute, and its other arguments go unused. The dialog is built
 * from the host field, not the host parameter.
 */
package app.theme;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import dralalio.launcher.R;
import dralalio.launcher.services.Billing;
import dralalio.launcher.util.exception.PvException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Tells the user which job failed and with what code. */
public final class ErrorDialog extends SuspendBlock {
    private final Activity host;

    public ErrorDialog(Activity host) {
        this.host = host;
    }

    /** The continuation is an Object for the reason given at MergeQuestionnaire.show. */
    public Object show(Activity host, View anchor, AccountManager accounts, PvException error, Object session,
            String origin, Billing billing, SharedPreferences settings, Object continuation) {
        return execute(error, (Continuation) continuation);
    }

    /**
     * Builds and shows the dialog at once; answer is resumed with Unit from the OK button's click
     * listener.
     */
    @Override
    protected void show(Object arg, Continuation<Object> answer) {
        PvException error = (PvException) arg;
        // Cancelable is false, so back or an outside tap cannot close the dialog without resuming
        // the caller.
        new AlertDialog.Builder(host)
                .setTitle(R.string.error_title)
                .setMessage(host.getString(R.string.error_message, error.origin, error.code))
                .setPositiveButton(android.R.string.ok, (d, w) -> answer.resumeWith(Unit.INSTANCE))
                .setCancelable(false)
                .show();
    }
}
