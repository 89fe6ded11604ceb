/*
 * Unchecked wallpaper failure; PersistenceError is a subtype carrying no extra data.
 */
package dralalio.launcher.theming.wallpaper;

public class WallpaperException extends RuntimeException {
	public static final class PersistenceError extends WallpaperException {
	}
}
