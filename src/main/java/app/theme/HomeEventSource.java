package app.theme;

/** Where the home screen's events come from: the registry of their callbacks. */
public final class HomeEventSource {
    public final CallbackRegistry registry = new CallbackRegistry();
}
