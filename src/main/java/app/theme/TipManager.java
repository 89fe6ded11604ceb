/*
 * A tip counts as active until its name is a key in the private tips preferences. dismiss stores
 * the source under that key, for example LOCATION_PERMISSION mapped to "home".
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;

/** Which tips are dismissed, and where each was dismissed from. */
public final class TipManager {
    final SharedPreferences prefs;

    public TipManager(Context context) {
        prefs = context.getSharedPreferences("tips", Context.MODE_PRIVATE);
    }

    public boolean isActive(TipType type) {
        return !prefs.contains(type.name());
    }

    public void dismiss(TipType type, String source) {
        prefs.edit().putString(type.name(), source).apply();
    }
}
