/*
 * Starts an entry's main activity from the target view's context, passing the options bundle (for
 * example LaunchTarget.options) to startActivity.
 */
package app.theme;

import android.content.Intent;
import android.os.Bundle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppLauncher {
    /** Starts the target entry's activity in its own task; never suspends. */
    public static Object launch(Bundle options, LaunchTarget target, Continuation continuation) {
        Intent intent = Intent.makeMainActivity(target.entry.component);
        // NEW_TASK lets startActivity work from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        target.view.getContext().startActivity(intent, options);
        return Unit.INSTANCE;
    }
}
