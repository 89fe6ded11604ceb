/*
 * Holds the fixed default at-a-glance style id as a constant.
 */
package app.theme;

public final class AtAGlanceDefaults {
    public static final AtAGlanceStyleId DEFAULT = new AtAGlanceStyleId("00000000-0000-0000-0000-000000000000");
}
