package app.theme;

import dralalio.launcher.R;

/** The error shown when the wallpaper's download takes too long. */
public final class TimeoutErrorContent {
    final int message = R.string.wallpaper_timeout;

    public TimeoutErrorContent(int kind, Object unused) {
    }
}
