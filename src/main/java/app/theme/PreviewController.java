package app.theme;

import android.view.View;

/** Shows and hides the preview of the picked wallpaper. */
public final class PreviewController {
    private final View preview;

    public PreviewController(View preview) {
        this.preview = preview;
        dismiss();
    }

    public void show() {
        preview.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        preview.setVisibility(View.GONE);
    }
}
