package app.theme;

/**
 * Id of an at-a-glance style, a UUID string.
 */
public final class AtAGlanceStyleId {
    public final String uuidString;

    public AtAGlanceStyleId(String uuidString) {
        this.uuidString = uuidString;
    }
}
