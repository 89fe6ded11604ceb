/*
 * Keeps a ThemePopup in step with its adapter's data: a change refreshes the popup only while its
 * window is showing, and invalidation dismisses it.
 */
package app.theme;

import android.database.DataSetObserver;

public final class PopupDataObserver extends DataSetObserver {
	public final ThemePopup popup;

	public PopupDataObserver(ThemePopup themePopup) {
		this.popup = themePopup;
	}

	@Override
	public final void onChanged() {
		ThemePopup themePopup = this.popup;
		if (themePopup.window.isShowing()) {
			themePopup.update();
		}
	}

	@Override
	public final void onInvalidated() {
		this.popup.dismiss();
	}
}
