/*
 * A suspend-lambda that calls the callbacks' prepare for the entry with the stored context and
 * then completes with Unit. It has no suspension point, so a run finishes in one step.
 */
package app.theme;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Runs the launch callbacks' preparation of an entry; the target is not needed for it. */
public final class PrepareLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final AppEntry entry;
    private final LaunchCallbacks callbacks;
    private final Context context;

    public PrepareLaunchBlock(LaunchTarget target, AppEntry entry, LaunchCallbacks callbacks, Context context,
            Continuation completion, int mask) {
        super(2, completion);
        this.entry = entry;
        this.callbacks = callbacks;
        this.context = context;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The copy gets a null target and mask 0, which the constructor ignores; entry, callbacks
        // and context carry over.
        return new PrepareLaunchBlock(null, entry, callbacks, context, completion, 0);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invoke runs a fresh copy from create, not this instance.
        return ((PrepareLaunchBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // With AppEntryRepository as callbacks, this reloads the entry's package so its observers
        // get the new state before launch.
        callbacks.prepare(context, entry);
        return Unit.INSTANCE;
    }
}
