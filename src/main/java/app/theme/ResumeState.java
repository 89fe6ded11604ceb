/*
 * Continuation state for ThemeLoader.load: invokeSuspend records the resumed value, sets the sign
 * bit of label, and calls load again with a null first argument and itself.
 */
package app.theme;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
	public Object result;
	public int label;
	public final ThemeLoader owner;

	public ResumeState(ThemeLoader owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		this.label |= Integer.MIN_VALUE;
		return this.owner.load(null, this);
	}
}
