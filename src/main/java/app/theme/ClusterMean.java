/*
 * Holds one cluster: a centroid of fixed dimension, zero-filled when constructed, and an untyped
 * list of its members.
 */
package app.theme;

import java.util.ArrayList;
import java.util.Arrays;

public final class ClusterMean {
	public final ArrayList members = new ArrayList();
	public float[] centroid;

	public ClusterMean(int i) {
		centroid = new float[i];
	}

	@Override
	public final String toString() {
		return "Mean(centroid: " + Arrays.toString(centroid) + ", size: " + members.size() + ")";
	}
}
