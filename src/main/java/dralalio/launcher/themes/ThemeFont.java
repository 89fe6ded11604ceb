package dralalio.launcher.themes;

/**
 * Font of a theme; Default is the app's own.
 */
public final class ThemeFont {
    public static final ThemeFont Default = new ThemeFont();

    private ThemeFont() {}
}
