package app.theme;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class Gradients {
	/** From clear at the top to the colour at percent opacity halfway down, which it keeps to the bottom. */
	public static Drawable scrim(int color, int percent) {
		int rgb = color & 0xffffff;
		int solid = rgb | 255 * percent / 100 << 24;
		return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {rgb, solid, solid});
	}
}
