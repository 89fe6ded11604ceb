/*
 * Bundles a ThemeRepository with the ThemeDefaultsSource that seeds its preferences.
 */
package app.theme;

public final class ThemeHost {
	public final ThemeRepository repository;
	public final ThemeDefaultsSource source;

	public ThemeHost(ThemeRepository repository, ThemeDefaultsSource source) {
		this.repository = repository;
		this.source = source;
	}
}
