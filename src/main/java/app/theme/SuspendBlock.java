package app.theme;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The suspending step of a dialog: execute shows it for its argument and resumes with the answer
 * that the dialog hands to resumeWith of the continuation given to show.
 */
public abstract class SuspendBlock {

    /** Shows the dialog; its answer, given once, goes to answer.resumeWith. */
    protected abstract void show(Object arg, Continuation<Object> answer);

    public final Object execute(Object arg, Continuation continuation) {
        SuspendingContinuation state;
        if (continuation instanceof SuspendingContinuation
                && (((SuspendingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (SuspendingContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SuspendingContinuation(this, continuation);
        }
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.outer = this;
                state.value = arg;
                state.label = 1;
                show(arg, state);
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            case 1:
                ResultKt.throwOnFailure(state.result);
                return state.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
