package app.theme;

import android.content.Context;
import android.content.SharedPreferences;

/** Feature flags; a flag is on unless an override sets it. */
public final class FeatureFlags {
    public final Overrides overrides;

    public FeatureFlags(Context context) {
        overrides = new Overrides(context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE));
    }

    public static final class Overrides {
        private final SharedPreferences prefs;

        Overrides(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** The override of the flag, or null where none is set. */
        public Boolean getBoolean(String key) {
            return prefs.contains(key) ? prefs.getBoolean(key, true) : null;
        }
    }
}
