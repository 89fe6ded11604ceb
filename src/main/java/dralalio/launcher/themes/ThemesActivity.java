/*
 * Shows the predefined themes in a ListView whose rows are painted from each ThemeItem's drawable,
 * palette, shadow, scheme and wallpaper. Two coroutines start in the activity's main scope. One
 * runs ThemeApplyTask over the ThemeScope's events, which the list's click handler feeds. The
 * other runs ThemeLoader, then fills the adapter from ThemeListBuilder. A ThemePopup observes the
 * adapter and is shown at the bottom once the window is attached, and onDestroy invalidates the
 * adapter and then cancels the scope, which stops both coroutines.
 */
package dralalio.launcher.themes;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.theme.AbsListViewHelper;
import app.theme.InsetsApplier;
import app.theme.PopupDataObserver;
import app.theme.ThemeApplyTask;
import app.theme.ThemeDefaultsSource;
import app.theme.ThemeHost;
import app.theme.ThemeItem;
import app.theme.ThemeListBuilder;
import app.theme.ThemeLoader;
import app.theme.ThemePopup;
import app.theme.ThemeRepository;
import app.theme.ThemeScope;
import app.theme.ThemeService;
import dralalio.launcher.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/** The predefined themes, one row each; picking a row applies that theme. */
public final class ThemesActivity extends Activity {
	private CoroutineScope scope;
	ArrayAdapter<ThemeItem> adapter;
	ThemePopup popup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.themes_title);
		scope = CoroutineScopeKt.MainScope();
		ThemeRepository repository = new ThemeRepository(this);
		ThemeHost host = new ThemeHost(repository, new ThemeDefaultsSource(repository));
		ThemeService service = new ThemeService(repository);
		ThemeScope themeScope = new ThemeScope();

		// The layout resource 0 is never used, because getView is overridden and inflates
		// theme_row itself.
		adapter = new ArrayAdapter<ThemeItem>(this, 0) {
			@Override
			public View getView(int position, View row, ViewGroup parent) {
				// Rows are recycled, so theme_row is inflated only when the list passes no old
				// view, and every view below must be set again for each item.
				if (row == null) {
					row = getLayoutInflater().inflate(R.layout.theme_row, parent, false);
				}
				ThemeItem item = getItem(position);
				row.setBackground(item.drawable);
				TextView title = row.findViewById(R.id.theme_title);
				title.setText(item.title);
				title.setTextColor(item.palette.accentColor);
				// Draws a text shadow of radius 4, shifted 2 pixels down, in the item's dark
				// shadow colour.
				title.setShadowLayer(4, 0, 2, item.shadow.dark);
				ImageView image = row.findViewById(R.id.theme_wallpaper);
				image.setBackgroundColor(item.scheme.primary);
				image.setImageDrawable(item.wallpaper.background.loader.load(ThemesActivity.this));
				return row;
			}
		};
		ListView list = new ListView(this);
		list.setAdapter(adapter);
		// A click only sends the clicked item into themeScope.events; applying it is left to the
		// ThemeApplyTask coroutine launched below.
		list.setOnItemClickListener((parent, view, position, id) -> themeScope.events.send(adapter.getItem(position)));
		AbsListViewHelper.setSelectedChildEnabled(list, false);
		list.setFitsSystemWindows(true);
		list.addOnAttachStateChangeListener(new InsetsApplier(0));
		setContentView(list);
		popup = new ThemePopup(this, adapter);
		// The observer is registered after the popup exists, so adapter changes such as the addAll
		// below reach the PopupDataObserver built around it.
		adapter.registerDataSetObserver(new PopupDataObserver(popup));

		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				new ThemeApplyTask(themeScope, service, null));
		// Loading and filling run in the same coroutine, so the list is filled only after the
		// loader returns or ends with IllegalStateException. Any other exception from the loader
		// skips the fill.
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> {
			try {
				new ThemeLoader(host, this, null).load(s, (ContinuationImpl) continuation);
			} catch (IllegalStateException disabled) {
				// the loader ends with "disabled" once it has written the defaults
			}
			// MainScope runs on the main thread, so addAll touches the adapter on the UI thread
			// and notifies its observers once for the whole list.
			adapter.addAll((List<ThemeItem>) new ThemeListBuilder(host, this, null).invoke(s, continuation));
			return Unit.INSTANCE;
		});
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The popup is updated and shown here rather than in onCreate because showAtLocation needs
		// the decor view to belong to an attached window.
		popup.update();
		popup.window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void onDestroy() {
		// Invalidating first lets the adapter's observers, the popup's among them, react before
		// the scope and its coroutines are cancelled.
		adapter.notifyDataSetInvalidated();
		CoroutineScopeKt.cancel(scope, null);
		super.onDestroy();
	}
}
