/*
 * Suspends until the activity's download has finished, as a Kotlin suspend-lambda state machine.
 * invoke builds a fresh copy through create and runs its invokeSuspend, and label records which
 * step a resume continues from.
 */
package app.theme;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Waits until the activity's wallpaper is downloaded. */
public final class AwaitDownloadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final WallpaperCollectionActivity activity;
    private int label;

    /**
     * kind is not kept.
     */
    public AwaitDownloadBlock(WallpaperCollectionActivity activity, Continuation completion, int kind) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AwaitDownloadBlock(activity, completion, 1);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AwaitDownloadBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that, if waitFor suspends and later resumes this
                // continuation, invokeSuspend enters case 1 instead of waiting again.
                label = 1;
                // The result of waitFor goes straight back to the caller, including the suspension
                // marker if it suspends.
                return Timing.waitFor(0L, activity.download, this);
            // Reached on resume after the wait: a failure is rethrown, otherwise the block
            // completes with Unit.
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
