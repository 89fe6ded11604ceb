/*
 * A popup holding one TextView that shows the adapter's row count. The text is set only in update,
 * so call update after the adapter changes.
 */
package app.theme;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import dralalio.launcher.R;

/** Shows how many rows the adapter has. */
public final class ThemePopup {
	public final PopupWindow window;
	private final TextView text;
	private final Adapter adapter;

	public ThemePopup(Context context, Adapter adapter) {
		this.adapter = adapter;
		text = new TextView(context);
		// The window wraps its content and is not shown here; callers show it through the public
		// window field.
		window = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void update() {
		text.setText(text.getContext().getString(R.string.themes_count, adapter.getCount()));
		// Updating the window lets the popup take the new size of the changed text.
		window.update();
	}

	public void dismiss() {
		window.dismiss();
	}
}
