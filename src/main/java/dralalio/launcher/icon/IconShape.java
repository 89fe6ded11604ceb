package dralalio.launcher.icon;

/**
 * Shape of the app icons, by its id.
 */
public final class IconShape {
    public static final IconShape DEFAULT = new IconShape(0);
    public static final Companion Companion = new Companion();
    public final int id;

    public IconShape(int id) {
        this.id = id;
    }

    public static final class Companion {}
}
