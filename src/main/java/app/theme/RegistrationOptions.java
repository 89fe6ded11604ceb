package app.theme;

/** Options of a callback's registration; no flag is read. */
public final class RegistrationOptions {
    public RegistrationOptions(int flags) {
    }
}
