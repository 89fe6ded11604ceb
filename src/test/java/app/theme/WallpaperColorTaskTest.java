/*
 * Tests WallpaperColorTask, a Kotlin coroutine block called from Java. run hands the block to
 * runBlocking and returns what it yields: a Bitmap for id 0 and a TextColors for id 1. image
 * builds two-band test pictures. The same helpers feed UiActionCoroutine, and the tests also check
 * the colour-model and contrast helpers directly.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperColorTaskTest {
	/**
	 * Builds a 20x100 bitmap filled with top and paints the last bottomRows rows with bottom; for
	 * example, bottomRows 30 paints rows 70 to 99, so top covers 70% of the image.
	 */
	static BitmapDrawable image(int top, int bottom, int bottomRows) {
		Bitmap b = Bitmap.createBitmap(20, 100, Bitmap.Config.ARGB_8888);
		b.eraseColor(top);
		for (int y = 100 - bottomRows; y < 100; y++) {
			for (int x = 0; x < 20; x++) {
				b.setPixel(x, y, bottom);
			}
		}
		return new BitmapDrawable(null, b);
	}

	static Object run(Object block) throws Exception {
		// runBlocking holds the test thread until the block completes; the cast lets Java pass the
		// block as the two-argument function that runBlocking expects.
		return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) block);
	}

	@Test
	public void id0DrawsTheDrawableAtItsSize() throws Exception {
		GradientDrawable d = new GradientDrawable();
		d.setSize(30, 20);
		d.setColor(Color.RED);
		Bitmap b = (Bitmap) run(new WallpaperColorTask(d, null, 0));
		assertEquals(30, b.getWidth());
		assertEquals(20, b.getHeight());
		assertEquals(Color.RED, b.getPixel(5, 5));
	}

	@Test
	public void id1GivesReadableTextColorsFromTheImage() throws Exception {
		int blue = Color.rgb(20, 40, 200), navy = Color.rgb(10, 10, 40), cream = Color.rgb(250, 240, 200);
		// All three images share a blue top and differ only in the bottom band: dark, light and
		// black.
		TextColors dark = (TextColors) run(new WallpaperColorTask(image(blue, navy, 30), null, 1));
		TextColors light = (TextColors) run(new WallpaperColorTask(image(blue, cream, 30), null, 1));
		TextColors black = (TextColors) run(new WallpaperColorTask(image(blue, Color.BLACK, 30), null, 1));
		// Whatever the bottom, the text alpha is 204, text and shadow contrast by at least 5, and
		// the shadow keeps the blue's hue at tone 0.07.
		for (TextColors c : new TextColors[] {dark, light, black}) {
			assertEquals(204, Color.alpha(c.textColor));
			assertTrue(PaletteExtractor.contrast(c.textColor, c.shadowColor) >= 5);
			assertEquals(ColorModels.of(blue).hue, ColorModels.of(c.shadowColor).hue, 5);
			assertEquals(0.07, ColorModels.of(c.shadowColor).tone, 0.01);
		}
		// A dark bottom gives text with navy's hue but a lighter tone, while a light bottom gives
		// cream's exact RGB.
		assertEquals(ColorModels.of(navy).hue, ColorModels.of(dark.textColor).hue, 5);
		assertTrue(ColorModels.of(dark.textColor).tone > ColorModels.of(navy).tone);
		assertEquals(cream & 0xffffff, light.textColor & 0xffffff);
	}

	@Test
	public void action0PicksTheLargerColour() throws Exception {
		BitmapDrawable d = image(Color.RED, Color.BLUE, 40);
		WallpaperColorTask task = new WallpaperColorTask(d, null, 0);
		// Red covers 60 rows against blue's 40, so red is the larger colour chosen.
		assertEquals(Color.RED, run(new UiActionCoroutine(task, d, new ColorOptions(6), 0, null)));
	}

	@Test
	public void colourModelAndContrastRules() {
		ColorModel m = ColorModels.of(Color.rgb(200, 100, 50));
		assertEquals(Color.rgb(200, 100, 50), m.toArgb());
		assertEquals(Color.WHITE, m.tone(1).toArgb());
		assertEquals(Color.BLACK, m.tone(0).toArgb());
		// Mask 6 sets bits 1 and 2, so the 90 and 0.5 arguments are replaced by their defaults and
		// only chroma changes, as the next three lines check.
		ColorModel a = ColorModel.adjust$default(m, 0.3, 90, 0.5, 6);
		assertEquals(0.3, a.chroma, 0);
		assertEquals(m.hue, a.hue, 0);
		assertEquals(m.tone, a.tone, 0);
		// m's chroma lies above 0.2, so it is clamped to the range's upper end.
		assertEquals(0.2, m.withChroma(new Range(0.1, 0.2)).chroma, 0);
		// Pale pink on white falls short of 4.5:1, so the colour is moved darker, to a tone below
		// 0.6, until it reaches that contrast.
		int dark = PaletteExtractor.ensureContrast(Color.rgb(250, 200, 200), Color.WHITE, 1, true, 4.5);
		assertTrue(PaletteExtractor.contrast(dark, Color.WHITE) >= 4.5);
		assertTrue(ColorModels.of(dark).tone < 0.6);
	}
}
