/*
 * Checks the themes screen against ThemeCatalog.definitions. open builds ThemesActivity, flushes
 * the main looper and takes the ListView as the content frame's first child. The tests check each
 * row's title, accent text colour, dark background and wallpaper, and check that a tap stores the
 * theme id through ThemeRepository. They also check that the count popup follows the adapter's
 * change notices and closes on invalidation.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.theme.ColorModels;
import app.theme.ThemeMode;
import app.theme.ThemeRepository;
import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest {
	private ThemesActivity a;
	private ListView list;

	private void open() {
		a = Robolectric.buildActivity(ThemesActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Assumes the list is the root view given as the activity's content.
		list = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void opensWithOneRowPerPredefinedThemeInCatalogOrder() {
		open();
		assertEquals(ThemeCatalog.definitions.size(), list.getCount());
		for (int i = 0; i < list.getCount(); i++) {
			ThemeDefinition d = ThemeCatalog.definitions.get(i);
			int color = Color.parseColor(d.color);
			// A null convertView makes the adapter build a fresh row for position i, whether or
			// not it is on screen.
			View row = list.getAdapter().getView(i, null, list);
			TextView title = row.findViewById(R.id.theme_title);
			assertEquals(d.title, title.getText().toString());
			// The accent comes from the definition's colour, with the dark flag true only for
			// themes whose mode is DARK.
			assertEquals(ColorPalette.Companion.fromColor(color, 0, d.settings.mode == ThemeMode.DARK).accentColor,
					title.getCurrentTextColor());
			// The row background is the same colour taken to tone 0.1.
			assertEquals(ColorModels.of(color).tone(0.1).toArgb(), ((ColorDrawable) row.getBackground()).getColor());
			assertNotNull(((ImageView) row.findViewById(R.id.theme_wallpaper)).getDrawable());
		}
		// the loader wrote its defaults and ended with "disabled"; the screen stays
		assertTrue(new ThemeRepository(a).getState().enabled);
		assertFalse(a.isFinishing());
	}

	@Test
	public void pickingARowStoresItsThemeAsChosen() {
		open();
		// Position and row id are both 2, the third catalog entry.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ThemeCatalog.definitions.get(2).themeId, new ThemeRepository(a).getState().chosen);
	}

	@Test
	public void popupRefreshesOnDataChangeAndClosesOnInvalidation() {
		open();
		TextView text = (TextView) a.popup.window.getContentView();
		assertTrue(a.popup.window.isShowing());
		// Four rows read "4 themes"; removing one updates the text to "3 themes" at once.
		assertEquals("4 themes", text.getText().toString());
		a.adapter.remove(a.adapter.getItem(0));
		assertEquals("3 themes", text.getText().toString());
		// Invalidation dismisses the popup; the clear that follows fires another notice, but the
		// text stays "3 themes".
		a.adapter.notifyDataSetInvalidated();
		assertFalse(a.popup.window.isShowing());
		// a closed popup is not refreshed
		a.adapter.clear();
		assertEquals("3 themes", text.getText().toString());
	}
}
