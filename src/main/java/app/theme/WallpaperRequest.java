package app.theme;

public final class WallpaperRequest {
	public final Object source;

	/** The payload is what the image is for (a definition, a wallpaper); loading needs only the source. */
	public WallpaperRequest(Object source, Object payload) {
		this.source = source;
	}
}
