/*
 * A BackgroundSource that hands the given WallpaperLoader to its superclass.
 */
package app.theme;

public final class PresetBackground extends BackgroundSource {
	public PresetBackground(WallpaperLoader loader, boolean animated) {
		super(loader);
	}
}
