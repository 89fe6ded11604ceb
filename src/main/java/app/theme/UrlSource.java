/*
 * A url string that WallpaperLoader opens through the content resolver.
 */
package app.theme;

public final class UrlSource {
	public final String url;

	public UrlSource(String url) {
		this.url = url;
	}
}
