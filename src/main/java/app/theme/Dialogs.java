package app.theme;

import android.app.AlertDialog;

public final class Dialogs {
    /** Shows the content's message without waiting for an answer. */
    public static void show(DialogHostImpl host, TimeoutErrorContent content) {
        new AlertDialog.Builder(host.activity)
                .setMessage(content.message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
