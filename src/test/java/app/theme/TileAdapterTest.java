/*
 * Checks that a wallpaper tile on the collection screen takes its colours from its own image. The
 * test opens the activity and waits until the tile card has been coloured. It then computes the
 * expected colours itself by running WallpaperColorTask with id 1 on the card's background.
 * Finally it compares those colours with the title text, its shadow, the card ripple and the scrim
 * gradient behind the title.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileAdapterTest {
	@Test
	public void boundTileTakesItsColoursFromItsImage() throws Exception {
		Activity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
		MaterialCardView card = null;
		// Polls up to 3000 times, 10 ms apart (about 30 s), running queued main-thread work each
		// round; the card exists before its colours arrive, so a non-null ripple colour is the
		// sign that binding has finished.
		for (int i = 0; i < 3000 && (card == null || card.getRippleColor() == null); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			card = activity.findViewById(R.id.tile_card);
		}
		TextView title = card.findViewById(R.id.tile_title);
		// Blocks on the coroutine through WallpaperColorTaskTest.run, so the expected colours come
		// from the same image the tile was bound with.
		TextColors c = (TextColors) WallpaperColorTaskTest.run(new WallpaperColorTask(card.getBackground(), null, 1));
		assertEquals(c.textColor, title.getCurrentTextColor());
		assertEquals(c.shadowColor, title.getShadowColor());
		assertEquals(c.rippleColor, card.getRippleColor().getDefaultColor());
		View scrimView = card.findViewById(R.id.tile_scrim);
		int[] scrim = ((GradientDrawable) scrimView.getBackground()).getColors();
		// The scrim's second gradient stop keeps the shadow colour's RGB and forces alpha to 0xcc;
		// for example, a shadow of 0xff102030 must give 0xcc102030.
		assertEquals(c.shadowColor & 0xffffff | 0xcc000000, scrim[1]);
		Bitmap drawn = Bitmap.createBitmap(scrimView.getWidth(), scrimView.getHeight(), Bitmap.Config.ARGB_8888);
		scrimView.getBackground().setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
		scrimView.getBackground().draw(new Canvas(drawn));
		// Draws the scrim at the view's size and samples the row where the title starts; its alpha
		// must be 204 (0xcc) within 2, so the dark part of the gradient sits behind the text.
		assertEquals(0xcc, Color.alpha(drawn.getPixel(0, title.getTop())), 2);
	}
}
