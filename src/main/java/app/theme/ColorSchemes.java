/*
 * Makes a scheme from the model's hue and chroma at tone 0.5.
 */
package app.theme;

public final class ColorSchemes {
	public static ColorScheme fromColor(ColorModel model) {
		return new ColorScheme(model.tone(0.5).toArgb());
	}
}
