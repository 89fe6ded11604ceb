/*
 * Holds a shadow's dark colour as an int, fixed at construction.
 */
package app.theme;

public final class ShadowSpec {
	public final int dark;

	public ShadowSpec(int dark, int light) {
		this.dark = dark;
	}
}
