/*
 * Holds the data of one predefined theme: its key, theme id, title, colour, settings, wallpaper
 * and whether it is animated. The constructor sets every field except fontStyle, which is the only
 * mutable field and stays null until something assigns it.
 */
package dralalio.launcher.themes;

import app.theme.FontStyle;

public final class ThemeDefinition {
	public final String key;
	public final String themeId;
	public final String title;
	public final String color;
	public final ThemeSettings settings;
	public final boolean animated;
	public final PredefinedThemeWallpaper wallpaper;
	public FontStyle fontStyle;

	public ThemeDefinition(String key, String themeId, String title, String color, ThemeSettings settings,
			boolean animated, PredefinedThemeWallpaper wallpaper) {
		this.key = key;
		this.themeId = themeId;
		this.title = title;
		this.color = color;
		this.settings = settings;
		this.animated = animated;
		this.wallpaper = wallpaper;
	}
}
