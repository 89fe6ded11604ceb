/*
 * An attach-state listener that, when the view attaches to a window, unregisters itself and asks
 * the view to reapply window insets; detaching does nothing. The mode value is stored but both
 * branches act the same.
 */
package app.theme;

import android.view.View;

public final class InsetsApplier implements View.OnAttachStateChangeListener {

    public final int mode;

    public InsetsApplier(int mode) {
        this.mode = mode;
    }

    private void onDetachCheck(View v) {}

    private void onAttachCheck(View v) {}

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (mode) {
            case 0 -> {
                // Unregistering before the insets request makes this a one-shot listener, so later
                // re-attaches of the same view trigger no further requests.
                v.removeOnAttachStateChangeListener(this);
                v.requestApplyInsets();
            }
            default -> {
                v.removeOnAttachStateChangeListener(this);
                v.requestApplyInsets();
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (mode) {
            case 0 -> {
            }
            default -> {
            }
        }
    }
}
