/*
 * Wraps a theme's ThemeId, which ThemeService stores as the chosen theme.
 */
package app.theme;

import android.content.Context;

public final class ThemeEntry {
	public final ThemeId id;

	public ThemeEntry(ThemeId id, String idString, Context context, int color, ThemeCompanionHolder holder) {
		this.id = id;
	}
}
