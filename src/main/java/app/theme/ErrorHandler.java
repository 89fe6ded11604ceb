/*
 * Builds everything the error flow uses from the host activity in the constructor, then starts
 * that flow on demand. handle launches a UiActionCoroutine in the caller's scope with the error,
 * this handler and the anchor view. The caller does not wait for it.
 */
package app.theme;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import dralalio.launcher.niagarald.SessionProvider;
import dralalio.launcher.services.Billing;
import dralalio.launcher.util.exception.PvException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Shows the user a PvException: the merge questionnaire or the error dialog. */
public final class ErrorHandler {
    public final Activity host;
    public final FeatureFlags featureFlags;
    public final MergeQuestionnaire mergeQuestionnaire;
    public final ErrorDialog errorDialog;
    public final AccountManager accountRepository;
    public final SessionProvider sessionProvider = new SessionProvider();
    public final Billing billing = new Billing();
    public final SharedPreferences settings;

    public ErrorHandler(Activity host) {
        this.host = host;
        // FeatureFlags reads its overrides from the feature_flags preferences of the same
        // activity.
        featureFlags = new FeatureFlags(host);
        mergeQuestionnaire = new MergeQuestionnaire(host);
        errorDialog = new ErrorDialog(host);
        accountRepository = AccountManager.get(host);
        // Private-mode preferences named settings, readable only by this app's processes.
        settings = host.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void handle(PvException error, View anchor, CoroutineScope scope) {
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
        // coroutine right away; handle returns before it runs.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UiActionCoroutine(error, this, anchor, null, 3));
    }
}
