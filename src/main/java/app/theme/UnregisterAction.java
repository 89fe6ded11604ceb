package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Removes a callback from the registry of its events when their flow closes. */
public final class UnregisterAction implements Function0<Unit> {
    private final HomeEventSource events;
    private final ChannelCallback callback;

    public UnregisterAction(int kind, HomeEventSource events, ChannelCallback callback) {
        this.events = events;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        events.registry.unregister(callback);
        return Unit.INSTANCE;
    }
}
