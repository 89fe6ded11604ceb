package app.theme;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** The theme screen's picks (events) and what applies one (dispatcher). */
public final class ThemeScope {
	public final ThemeDispatchAction dispatcher = new ThemeDispatchAction();
	public final Events events = new Events();

	public static final class Events {
		private final MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);

		/** The continuation is typed Object: Kotlin would take a member with a Continuation last as suspending. */
		public Object collect(FlowCollector collector, Object continuation) {
			return flow.collect(collector, (Continuation) continuation);
		}

		public void send(Object item) {
			flow.tryEmit(item);
		}
	}
}
