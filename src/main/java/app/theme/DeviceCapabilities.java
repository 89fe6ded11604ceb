package app.theme;

import android.os.Build;

public final class DeviceCapabilities {
    /** Home and lock screen wallpapers can be set apart from Android 7.0 on. */
    public static boolean supportsTargetChoice = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
}
