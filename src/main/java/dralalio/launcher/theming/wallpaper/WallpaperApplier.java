package dralalio.launcher.theming.wallpaper;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import app.theme.WallpaperTarget;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import java.io.IOException;
import java.io.UncheckedIOException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Sets the screen's downloaded wallpaper as the device wallpaper. */
public final class WallpaperApplier {
    private final WallpaperCollectionActivity activity;

    public WallpaperApplier(WallpaperCollectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the downloaded image for the target's screens, off the main thread. The continuation is
     * an Object so that Kotlin callers can pass it by hand.
     */
    public Object apply(WallpaperInfo info, WallpaperTarget target, Object continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            try {
                WallpaperManager.getInstance(activity)
                        .setBitmap(((BitmapDrawable) activity.wallpaper).getBitmap(), null, true, target.flags);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }
}
