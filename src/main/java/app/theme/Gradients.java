package app.theme;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class Gradients {
	/** From clear at the top to the colour at percent opacity at the bottom. */
	public static Drawable scrim(int color, int percent) {
		int rgb = color & 0xffffff;
		return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] {rgb, rgb | 255 * percent / 100 << 24});
	}
}
