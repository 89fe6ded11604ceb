/*
 * Base of background sources; each keeps the WallpaperLoader it was given.
 */
package app.theme;

public abstract class BackgroundSource {
	public final WallpaperLoader loader;

	BackgroundSource(WallpaperLoader loader) {
		this.loader = loader;
	}
}
