/*
 * Converts an ARGB int to HSL, ignoring alpha.
 */
package app.theme;

import android.graphics.Color;

public final class ColorModels {
	public static ColorModel of(int argb) {
		double r = Color.red(argb) / 255.0, g = Color.green(argb) / 255.0, b = Color.blue(argb) / 255.0;
		double max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b)), d = max - min;
		double tone = (max + min) / 2;
		// Greys get hue and chroma 0; for black or white, chroma would otherwise be 0/0.
		if (d == 0) {
			return new ColorModel(0, 0, tone);
		}
		double hue = max == r ? ((g - b) / d + 6) % 6 : max == g ? (b - r) / d + 2 : (r - g) / d + 4;
		// Pure red gives hue 0, chroma 1, tone 0.5.
		return new ColorModel(hue * 60, d / (1 - Math.abs(2 * tone - 1)), tone);
	}
}
