package app.theme;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;

public final class PaletteExtractor {
	public static final PaletteExtractor instance = new PaletteExtractor();

	/**
	 * The dominant colour of the region (the whole bitmap for null): k-means over RGB, started
	 * from pixels far apart, gives the centroid of the largest cluster.
	 */
	public static int extract(PaletteExtractor extractor, Bitmap bitmap, Rect region, int k) {
		if (region == null) {
			region = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		}
		int step = (int) Math.max(1, Math.sqrt(region.width() * (double) region.height() / 4096));
		ArrayList<Integer> pixels = new ArrayList<>();
		for (int y = region.top; y < region.bottom; y += step) {
			for (int x = region.left; x < region.right; x += step) {
				pixels.add(bitmap.getPixel(x, y));
			}
		}
		ClusterMean[] means = new ClusterMean[k];
		for (int i = 0; i < k; i++) {
			int farthest = pixels.get(0);
			float best = 0;
			for (int pixel : pixels) {
				float d = i == 0 ? 0 : distance(nearest(means, i, pixel).centroid, pixel);
				if (d > best) {
					best = d;
					farthest = pixel;
				}
			}
			means[i] = new ClusterMean(3);
			means[i].centroid = rgb(farthest);
		}
		for (int round = 0; round < 10; round++) {
			for (ClusterMean mean : means) {
				mean.members.clear();
			}
			for (int pixel : pixels) {
				nearest(means, k, pixel).members.add(pixel);
			}
			for (ClusterMean mean : means) {
				float[] sum = new float[3];
				for (Object member : mean.members) {
					float[] c = rgb((Integer) member);
					for (int j = 0; j < 3; j++) {
						sum[j] += c[j] / mean.members.size();
					}
				}
				if (!mean.members.isEmpty()) {
					mean.centroid = sum;
				}
			}
		}
		ClusterMean largest = means[0];
		for (ClusterMean mean : means) {
			if (mean.members.size() > largest.members.size()) {
				largest = mean;
			}
		}
		float[] c = largest.centroid;
		return Color.rgb(Math.round(c[0]), Math.round(c[1]), Math.round(c[2]));
	}

	/**
	 * The colour moved in lightness by step percent at a time, towards dark where darken, until
	 * its contrast against background is at least ratio (or it reaches the black or white that it
	 * moves towards).
	 */
	public static int ensureContrast(int color, int background, int step, boolean darken, double ratio) {
		ColorModel model = ColorModels.of(color);
		double tone = model.tone;
		while (contrast(color, background) < ratio && (darken ? tone > 0 : tone < 1)) {
			tone = Math.max(0, Math.min(1, tone + (darken ? -step : step) / 100.0));
			color = model.tone(tone).toArgb();
		}
		return color;
	}

	/** WCAG contrast ratio of two colours, alpha ignored. */
	static double contrast(int a, int b) {
		double la = Color.luminance(a | 0xff000000) + 0.05;
		double lb = Color.luminance(b | 0xff000000) + 0.05;
		return Math.max(la, lb) / Math.min(la, lb);
	}

	private static ClusterMean nearest(ClusterMean[] means, int count, int pixel) {
		ClusterMean nearest = means[0];
		for (int i = 1; i < count; i++) {
			if (distance(means[i].centroid, pixel) < distance(nearest.centroid, pixel)) {
				nearest = means[i];
			}
		}
		return nearest;
	}

	private static float distance(float[] centroid, int pixel) {
		float[] c = rgb(pixel);
		float d = 0;
		for (int j = 0; j < 3; j++) {
			d += (c[j] - centroid[j]) * (c[j] - centroid[j]);
		}
		return d;
	}

	private static float[] rgb(int color) {
		return new float[] {Color.red(color), Color.green(color), Color.blue(color)};
	}
}
