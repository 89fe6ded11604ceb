/*
 * Holds one wallpaper's fixed description: its id, its display title and the URL its image is
 * downloaded from.
 */
package dralalio.launcher.theming.wallpapers;

public final class WallpaperInfo {
    public final String id;
    public final String title;
    /** Where the image is downloaded from. */
    public final String url;

    public WallpaperInfo(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
