package app.theme;

import android.content.ComponentName;

/** A launchable app: its activity, the label its row shows, and whether its launch is prepared first. */
public final class AppEntry {
    public final ComponentName component;
    public final CharSequence label;
    public final boolean requiresPreload;

    public AppEntry(ComponentName component, CharSequence label, boolean requiresPreload) {
        this.component = component;
        this.label = label;
        this.requiresPreload = requiresPreload;
    }
}
