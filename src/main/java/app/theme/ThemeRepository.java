/*
 * Reads and writes two keys in the private themes SharedPreferences file.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;

/** The theme settings, kept in SharedPreferences: getState reads them as they are stored. */
public final class ThemeRepository {
	static final String ENABLED = "enabled";
	static final String CHOSEN = "chosen";
	final SharedPreferences prefs;

	public ThemeRepository(Context context) {
		prefs = context.getSharedPreferences("themes", Context.MODE_PRIVATE);
	}

	public State getState() {
		// Missing keys read as enabled=false and chosen=null; ThemeDefaultsSource is what writes
		// enabled=true.
		return new State(prefs.getBoolean(ENABLED, false), prefs.getString(CHOSEN, null));
	}

	void setChosen(String themeId) {
		// apply() writes to disk asynchronously, but a getState right after already sees the new
		// id in memory.
		prefs.edit().putString(CHOSEN, themeId).apply();
	}

	public static final class State {
		public final boolean enabled;
		public final String chosen;

		State(boolean enabled, String chosen) {
			this.enabled = enabled;
			this.chosen = chosen;
		}
	}
}
