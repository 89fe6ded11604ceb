package app.theme;

public final class ColorScheme {
	public static final Companion Companion = new Companion();
	public final int primary;

	ColorScheme(int primary) {
		this.primary = primary;
	}

	public static final class Companion {
	}
}
