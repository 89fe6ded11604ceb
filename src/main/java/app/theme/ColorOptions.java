/*
 * Holds a cluster count as one immutable int.
 */
package app.theme;

public final class ColorOptions {
	public final int clusters;

	public ColorOptions(int clusters) {
		this.clusters = clusters;
	}
}
