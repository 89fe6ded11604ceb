/*
 * Pairs a theme mode, LIGHT by default, with a companion holder assigned after construction.
 */
package dralalio.launcher.themes;

import app.theme.ThemeCompanionHolder;
import app.theme.ThemeMode;

public final class ThemeSettings {
	public final ThemeMode mode;
	public ThemeCompanionHolder companionHolder;

	public ThemeSettings(ThemeMode mode) {
		this.mode = mode;
	}

	public ThemeSettings() {
		this(ThemeMode.LIGHT);
	}
}
