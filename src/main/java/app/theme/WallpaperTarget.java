/*
 * Maps each target to WallpaperManager flags, with BOTH the OR of the two; TargetChoiceContent
 * picks constants by ordinal.
 */
package app.theme;

import android.app.WallpaperManager;

public enum WallpaperTarget {
    HOME(WallpaperManager.FLAG_SYSTEM),
    LOCK(WallpaperManager.FLAG_LOCK),
    BOTH(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);

    /** The WallpaperManager flags of the target. */
    public final int flags;

    WallpaperTarget(int flags) {
        this.flags = flags;
    }
}
