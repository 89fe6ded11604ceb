/*
 * Collects picked theme items and, for each one, launches a ThemeApplyTask in the given scope,
 * keeping its Job in the shared CollectState. The previous job is cancelled before the new launch,
 * so at most the newest pick's task is left running.
 */
package app.theme;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

/** Runs ThemeApplyTask kind 0 for each picked item; a new pick cancels the apply still running. */
public final class ThemeEventCollector implements FlowCollector<Object> {
	private final CollectState state;
	private final CoroutineScope scope;
	private final ThemeScope themeScope;
	private final ThemeService service;

	public ThemeEventCollector(CollectState state, CoroutineScope scope, ThemeScope themeScope, ThemeService service) {
		this.state = state;
		this.scope = scope;
		this.themeScope = themeScope;
		this.service = service;
	}

	@Override
	public Object emit(Object item, Continuation<? super Unit> continuation) {
		// The first emit finds no job; each later emit cancels the stored job before replacing it.
		if (state.job != null) {
			state.job.cancel((CancellationException) null);
		}
		state.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				new ThemeApplyTask(themeScope, service, item, null));
		// emit returns right after launching and does not wait for the task, so the flow can
		// deliver the next pick at once.
		return Unit.INSTANCE;
	}
}
