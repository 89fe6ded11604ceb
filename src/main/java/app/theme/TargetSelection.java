/*
 * Wraps, in a list, the wallpaper targets the user checked; the list may be empty.
 */
package app.theme;

import java.util.List;

public final class TargetSelection {
    public final List<WallpaperTarget> targets;

    public TargetSelection(List<WallpaperTarget> targets) {
        this.targets = targets;
    }
}
