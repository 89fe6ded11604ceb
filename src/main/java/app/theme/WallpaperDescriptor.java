/*
 * Carries the BackgroundSource that draws a theme row's wallpaper.
 */
package app.theme;

import dralalio.launcher.themes.ArtistInformation;

public final class WallpaperDescriptor {
	public final BackgroundSource background;

	public WallpaperDescriptor(BackgroundSource background, ArtistInformation artist) {
		this.background = background;
	}
}
