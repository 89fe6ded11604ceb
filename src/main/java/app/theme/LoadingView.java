package app.theme;

import android.content.Context;
import android.widget.ProgressBar;

/** A spinner shown while the wallpaper is being applied. */
public final class LoadingView extends ProgressBar {
    public LoadingView(Context context) {
        super(context);
        hide();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
