/*
 * A suspend-lambda that asks the prerequisite through PrerequisiteCallback.execute and completes
 * with the answer it resumes with.
 */
package app.theme;

import android.view.View;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Asks for the prerequisite through the callback and resumes with whether it is granted. */
public final class PrerequisiteRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    private final TipPrerequisiteImpl checker;
    private final PrerequisiteCallback callback;
    private int label;

    public PrerequisiteRequest(TipPrerequisiteImpl checker, PrerequisiteCallback callback, View anchor,
            Continuation completion, int kind) {
        super(2, completion);
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies get a null anchor and kind 4, which the constructor does not keep.
        return new PrerequisiteRequest(checker, callback, null, completion, 4);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrerequisiteRequest) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // On the first run label is 0, so execute runs and its result, possibly the suspension
        // marker, is returned. On resume label is 1 and the resumed answer is returned.
        return label++ == 0 ? callback.execute(checker, this) : result;
    }
}
