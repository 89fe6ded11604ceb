package app.theme;

import android.graphics.Color;

/** An HSL colour: hue in degrees, chroma (saturation) and tone (lightness) from 0 to 1. */
public final class ColorModel {
	public final double hue;
	public final double chroma;
	public final double tone;

	public ColorModel(double hue, double chroma, double tone) {
		this.hue = hue;
		this.chroma = chroma;
		this.tone = tone;
	}

	/** Mask bits 0 (chroma), 1 (hue) and 2 (tone) keep the model's own value. */
	public static ColorModel adjust$default(ColorModel model, double chroma, double hue, double tone, int mask) {
		return new ColorModel((mask & 2) != 0 ? model.hue : hue, (mask & 1) != 0 ? model.chroma : chroma,
				(mask & 4) != 0 ? model.tone : tone);
	}

	public ColorModel tone(double tone) {
		return new ColorModel(hue, chroma, tone);
	}

	public ColorModel withChroma(Range range) {
		return new ColorModel(hue, Math.max(range.min, Math.min(range.max, chroma)), tone);
	}

	public int toArgb() {
		double a = chroma * Math.min(tone, 1 - tone);
		return Color.rgb(channel(0, a), channel(8, a), channel(4, a));
	}

	private int channel(int n, double a) {
		double k = (n + hue / 30) % 12;
		return (int) Math.round(255 * (tone - a * Math.max(-1, Math.min(Math.min(k - 3, 9 - k), 1))));
	}
}
