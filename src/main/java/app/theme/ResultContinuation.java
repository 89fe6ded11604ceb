/*
 * Coroutine state for Timing.waitFor: invokeSuspend stores the resumed value, sets the sign bit of
 * label, and calls waitFor again with 0, null and this object.
 */
package app.theme;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
	public ApplyState deferred;
	public Object result;
	public int label;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return Timing.waitFor(0L, null, this);
	}

	public ResultContinuation(Continuation continuation) {
		super(continuation);
	}
}
