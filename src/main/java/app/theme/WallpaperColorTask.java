/*
 * Coroutine body that turns a drawable into a bitmap and, in its second mode, derives TextColors
 * from that bitmap. The dominant colour of the whole image gives a primary colour and a container
 * background colour at fixed tones. The colour of a band near the bottom, checked against the
 * container colour, becomes the accent. Picker runs the same whole-image extraction but lets the
 * caller choose the count argument.
 */
package app.theme;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * id 0 only converts the drawable to a bitmap. Any other id also derives TextColors, and create
 * maps every nonzero id to 1.
 */
public final class WallpaperColorTask extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int id;
	public final Drawable drawable;

	public WallpaperColorTask(Drawable drawable, Continuation uiCallback, int id) {
		super(2, uiCallback);
		this.id = id;
		this.drawable = drawable;
	}

	@Override
	public final Continuation create(Object object, Continuation completion) {
		switch (id) {
			case 0:
				return new WallpaperColorTask(this.drawable, completion, 0);
			default:
				return new WallpaperColorTask(this.drawable, completion, 1);
		}
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		int id = this.id;
		CoroutineScope scope = (CoroutineScope) object;
		Continuation completion = (Continuation) object2;
		// Both branches do the same thing: build a fresh copy through create and run it
		// immediately.
		switch (id) {
			case 0:
				return ((WallpaperColorTask) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
			default:
				return ((WallpaperColorTask) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Object invokeSuspend(Object object) {
		switch (this.id) {
			case 0:
				ResultKt.throwOnFailure(object);
				// In mode 0 the Bitmap itself is the result.
				return BitmapUtils.toBitmap(this.drawable, 0, 3);
			default:
				ResultKt.throwOnFailure(object);
				Bitmap bitmap = BitmapUtils.toBitmap(this.drawable, 0, 3);
				PaletteExtractor paletteExtractor = PaletteExtractor.instance;

				// Passing no Rect takes the colour of the whole bitmap.
				int backgroundColor = PaletteExtractor.extract(paletteExtractor, bitmap, null, 6);
				// The band starts at 83.75% of the height and is 12% tall. For a 1000 px bitmap it
				// spans rows 838 to 958 after rounding.
				double top = bitmap.getHeight() * 0.8375;
				double height2 = bitmap.getHeight() * 0.12;

				// color of the horizontal band near the bottom of the bitmap
				int bottomColor = PaletteExtractor.extract(paletteExtractor, bitmap,
						new Rect(0, MathKt.roundToInt(top), bitmap.getWidth(), MathKt.roundToInt(top + height2)),
						2);

				ColorModel colorModel = ColorModels.of(backgroundColor);
				// Primary keeps chroma within 0.9 to 1.0 at tone 0.2; the container uses 0.92 to
				// 1.0 at tone 0.07.
				int primaryColor = colorModel.withChroma(new Range(0.9, 1.0)).tone(0.2).toArgb();
				int containerBackgroundColor = colorModel.withChroma(new Range(0.92, 1.0)).tone(0.07).toArgb();
				// The bottom-band colour is passed together with the container colour, with 5.0 as
				// the ratio argument.
				int accentColor = PaletteExtractor.ensureContrast(bottomColor, containerBackgroundColor, 1, false,
						5.0);
				// 255 * 0.8F is 204; the clamp holds any value to the range 0 to 255.
				int alpha = (int) (255 * 0.8F);
				int clampedAlpha = alpha >= 0 ? alpha > 255 ? 255 : alpha : 0;

				// The accent keeps its RGB bits and gets alpha 204, which is about 80% opaque.
				return new TextColors(containerBackgroundColor, primaryColor, accentColor & 0xffffff | clampedAlpha << 24);
		}
	}

	private static final Picker PALETTE = new Picker();

	/** The dominant colour of the whole image, whatever the index. */
	public Picker palette(int index) {
		return PALETTE;
	}

	public static final class Picker {
		public int getColor(int id, Drawable drawable, ColorOptions options) {
			// Converts the drawable to a bitmap on each call and passes options.clusters where the
			// TextColors path passes 6 or 2.
			return PaletteExtractor.extract(PaletteExtractor.instance, BitmapUtils.toBitmap(drawable, 0, 3), null, options.clusters);
		}
	}
}
