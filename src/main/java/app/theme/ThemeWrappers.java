package app.theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class ThemeWrappers {
	/** The context in the platform theme of the mode; the accent colour is not applied. */
	public static ContextThemeWrapper wrap(Context context, int accentColor, ThemeMode mode) {
		return new ContextThemeWrapper(context, mode == ThemeMode.DARK
				? android.R.style.Theme_Material : android.R.style.Theme_Material_Light);
	}
}
