package app.theme;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

/** The entry to start and the view its app opens from. */
public final class LaunchTarget {
    public final View view;
    public final AppEntry entry;

    public LaunchTarget(View view, AppEntry entry) {
        this.view = view;
        this.entry = entry;
    }

    public Bundle options() {
        return ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }
}
