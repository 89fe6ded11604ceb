package app.theme;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * id 0 only converts the drawable to a bitmap. Any other id also derives a ColorSet, and create
 * maps every nonzero id to 1.
 */
public final class WallpaperColorTask extends SuspendLambda implements ContinuationMarker {
	public final int id;
	public final Drawable drawable;

	public WallpaperColorTask(Drawable drawable, Continuation uiCallback, int id) {
		super(2, uiCallback);
		this.id = id;
		this.drawable = drawable;
	}

	@Override
	public final Continuation create(Continuation completion, Object object) {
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
		TaskScope scope = (TaskScope) object;
		Continuation completion = (Continuation) object2;
		switch (id) {
			case 0:
				return ((WallpaperColorTask) this.create(completion, scope)).invokeSuspend(Unit.INSTANCE);
			default:
				return ((WallpaperColorTask) this.create(completion, scope)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Object invokeSuspend(Object object) {
		switch (this.id) {
			case 0:
				ResultsKt.throwOnFailure(object);
				return BitmapUtils.toBitmap(this.drawable, 0, 3);
			default:
				ResultsKt.throwOnFailure(object);
				Bitmap bitmap = BitmapUtils.toBitmap(this.drawable, 0, 3);
				PaletteExtractor paletteExtractor = PaletteExtractor.instance;

				int backgroundColor = PaletteExtractor.extract(paletteExtractor, bitmap, null, 6);
				// The band starts 83.75% down and spans 12% of the height. For a 1000 px bitmap
				// that is 837.5 to 957.5 before rounding.
				double top = bitmap.getHeight() * 0.8375;
				double height2 = bitmap.getHeight() * 0.12;

				// color of the horizontal band near the bottom of the bitmap
				int bottomColor = PaletteExtractor.extract(paletteExtractor, bitmap,
						new Rect(0, MathUtils.round(top), bitmap.getWidth(), MathUtils.round(top + height2)),
						2);

				ColorModel colorModel = ColorModels.of(backgroundColor);
				int primaryColor = colorModel.withChroma(new Range(0.9, 1.0)).tone(0.2).toArgb();
				int containerBackgroundColor = colorModel.withChroma(new Range(0.92, 1.0)).tone(0.07).toArgb();
				// Bottom band color, passed through ensureContrast against the container
				// background with a ratio argument of 5.0.
				int accentColor = PaletteExtractor.ensureContrast(bottomColor, containerBackgroundColor, 1, false,
						5.0);
				// 255 * 0.8F gives 204, which already lies within the clamp to 0..255.
				int alpha = (int) (255 * 0.8F);
				int clampedAlpha = alpha >= 0 ? alpha > 255 ? 255 : alpha : 0;

				// Keeps the accent's RGB and replaces its alpha byte with 204, roughly 80%
				// opacity.
				return new ColorSet(containerBackgroundColor, primaryColor, accentColor & 0xffffff | clampedAlpha << 24);
		}
	}
}
