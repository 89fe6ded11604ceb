/*
 * A BackgroundSource that adds nothing to its base's loader.
 */
package app.theme;

public final class ImageBackground extends BackgroundSource {
	public ImageBackground(WallpaperLoader loader) {
		super(loader);
	}
}
