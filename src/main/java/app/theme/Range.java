/*
 * Holds a pair of double bounds, min and max, fixed when it is built.
 */
package app.theme;

public final class Range {
	public final double min;
	public final double max;

	public Range(double min, double max) {
		this.min = min;
		this.max = max;
	}
}
