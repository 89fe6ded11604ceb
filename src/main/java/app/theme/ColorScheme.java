/*
 * Holds one primary ARGB colour; only this package constructs it.
 */
package app.theme;

public final class ColorScheme {
	public final int primary;

	ColorScheme(int primary) {
		this.primary = primary;
	}
}
