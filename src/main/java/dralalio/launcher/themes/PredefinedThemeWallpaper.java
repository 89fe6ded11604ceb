package dralalio.launcher.themes;

/** A theme's wallpaper: bundled (a drawable named by the theme's key) or loaded from url. */
public final class PredefinedThemeWallpaper {
	public final boolean bundled;
	public final String url;
	public final ArtistInformation artist;

	public PredefinedThemeWallpaper(boolean bundled, String url, ArtistInformation artist) {
		this.bundled = bundled;
		this.url = url;
		this.artist = artist;
	}
}
