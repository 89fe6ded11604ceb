package dralalio.launcher.theming;

import app.theme.ColorModels;

public final class ColorPalette {
	public static final Companion Companion = new Companion();
	public final int accentColor;

	ColorPalette(int accentColor) {
		this.accentColor = accentColor;
	}

	public static final class Companion {
		/** The accent is the colour at a light tone for a dark theme, a darker one for a light theme. */
		public ColorPalette fromColor(int color, int variant, boolean dark) {
			return new ColorPalette(ColorModels.of(color).tone(dark ? 0.8 : 0.6).toArgb());
		}
	}
}
