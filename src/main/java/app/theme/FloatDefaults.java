package app.theme;

/**
 * SharedTheme touches its Companion where it takes the top padding default, 1.0.
 */
public final class FloatDefaults {
    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
