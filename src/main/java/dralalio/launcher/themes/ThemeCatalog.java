/*
 * Builds a fixed list of four theme definitions once, when the class loads. List.of makes it
 * unmodifiable, so adding or removing an entry throws UnsupportedOperationException.
 */
package dralalio.launcher.themes;

import app.theme.ThemeMode;

import java.util.List;

/** The predefined themes, in the order the theme screen shows them. */
public final class ThemeCatalog {
	/**
	 * Forest alone passes true as the sixth argument, and only Forest and Ember pass
	 * ThemeMode.DARK. Dusk alone loads its wallpaper from an android.resource url; the other three
	 * use a bundled drawable.
	 */
	public static final List<ThemeDefinition> definitions = List.of(
			new ThemeDefinition("theme_ocean", "3f6c1a52-8d0e-4b7a-9c21-5e0d4f7a1b01", "Ocean", "#1E88E5",
					new ThemeSettings(), false, new PredefinedThemeWallpaper(true, null, null)),
			new ThemeDefinition("theme_forest", "3f6c1a52-8d0e-4b7a-9c21-5e0d4f7a1b02", "Forest", "#43A047",
					new ThemeSettings(ThemeMode.DARK), true, new PredefinedThemeWallpaper(true, null, null)),
			new ThemeDefinition("theme_ember", "3f6c1a52-8d0e-4b7a-9c21-5e0d4f7a1b03", "Ember", "#E53935",
					new ThemeSettings(ThemeMode.DARK), false, new PredefinedThemeWallpaper(true, null, null)),
			new ThemeDefinition("theme_dusk", "3f6c1a52-8d0e-4b7a-9c21-5e0d4f7a1b04", "Dusk", "#8E24AA",
					new ThemeSettings(), false, new PredefinedThemeWallpaper(false,
							"android.resource://dralalio.launcher/drawable/theme_dusk", null)));
}
