package app.theme;

import android.app.Activity;
import kotlin.coroutines.Continuation;

/** Shows the dialogs of a screen. */
public final class DialogHostImpl extends SuspendBlock {
    final Activity activity;

    public DialogHostImpl(Activity activity) {
        this.activity = activity;
    }

    /** Shows the content and resumes with its answer; continuation is an Object as in WallpaperApplier. */
    public Object showForResult(TargetChoiceContent content, Object continuation) {
        return execute(content, (Continuation) continuation);
    }

    @Override
    protected void show(Object arg, Continuation<Object> answer) {
        ((TargetChoiceContent) arg).show(activity, answer);
    }
}
