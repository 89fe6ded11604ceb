/*
 * Resume frame for a suspending SuspendBlock.execute call that holds the state label, the saved
 * values and the last result; on resumption it re-enters execute with itself.
 */
package app.theme;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public int label;
    public SuspendBlock outer;
    public final SuspendBlock owner;
    public Object result;
    public Object value;

    public SuspendingContinuation(SuspendBlock owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the Kotlin state-machine flag marking this entry as a resume
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
