package app.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Loads the drawable of a request: a UrlSource through the content resolver, an IdSource from the app's drawables. */
public final class WallpaperLoader {
	private final WallpaperRequest request;

	public WallpaperLoader(WallpaperRequest request) {
		this.request = request;
	}

	/** Blocking; call it off the main thread where the image may be large. */
	public Drawable load(Context context) {
		if (request.source instanceof IdSource) {
			String key = ((IdSource) request.source).key;
			return context.getDrawable(context.getResources().getIdentifier(key, "drawable", context.getPackageName()));
		}
		String url = ((UrlSource) request.source).url;
		try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url))) {
			Drawable drawable = Drawable.createFromStream(in, url);
			if (drawable == null) {
				throw new IOException("not an image: " + url);
			}
			return drawable;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
