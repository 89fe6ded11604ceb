package app.theme;

/** A bundled image: key is the name of a drawable of the app. */
public final class IdSource {
	public final String key;

	public IdSource(String key) {
		this.key = key;
	}
}
