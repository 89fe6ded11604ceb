package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Applies an item through the service; (service, item, continuation), never suspends. */
public final class ThemeDispatchAction implements Function3<Object, Object, Object, Object> {
	@Override
	public Object invoke(Object service, Object item, Object continuation) {
		((ThemeService) service).apply((ThemeItem) item);
		return Unit.INSTANCE;
	}
}
