/*
 * Shows each emitted entry on one AppEntryObserver row. kind and entry are not kept.
 */
package app.theme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Hands each update of an entry to its row. */
public final class ObserverCollector implements FlowCollector<Object> {
    private final AppEntryObserver observer;

    public ObserverCollector(int kind, AppEntryObserver observer, AppEntry entry) {
        this.observer = observer;
    }

    @Override
    public Object emit(Object update, Continuation<? super Unit> continuation) {
        // Updates arrive as Object, so each is cast to AppEntry. emit returns Unit at once and
        // never suspends.
        observer.show((AppEntry) update);
        return Unit.INSTANCE;
    }
}
