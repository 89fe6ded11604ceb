/*
 * A row model whose constructor copies selected arguments into public final fields. The fields are
 * never reassigned, so a row does not change after it is built.
 */
package app.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.theming.ColorPalette;

/** A row of the theme screen. */
public final class ThemeItem {
	public final WallpaperDescriptor wallpaper;
	public final String title;
	public final ColorPalette palette;
	public final ShadowSpec shadow;
	public final ColorDrawable drawable;
	/**
	 * ThemeService.apply reads entry.id.uuid, so a row passed to it needs a non-null entry with an
	 * id.
	 */
	public final ThemeEntry entry;
	public final ColorScheme scheme;

	public ThemeItem(int index, String key, WallpaperDescriptor wallpaper, String title, FontStyle fontStyle,
			ThemeSettings settings, int color, ColorPalette palette, Context themedContext, ShadowSpec shadow,
			ColorDrawable drawable, ThemeEntry entry, ColorScheme scheme, boolean active) {
		this.wallpaper = wallpaper;
		this.title = title;
		this.palette = palette;
		this.shadow = shadow;
		this.drawable = drawable;
		this.entry = entry;
		this.scheme = scheme;
	}
}
