/*
 * Seeds the theme preferences. loadDefaults writes enabled=true only when the key is absent, so a
 * stored false is kept.
 */
package app.theme;

public final class ThemeDefaultsSource {
	private final ThemeRepository repository;

	public ThemeDefaultsSource(ThemeRepository repository) {
		this.repository = repository;
	}

	public void loadDefaults() {
		if (!repository.prefs.contains(ThemeRepository.ENABLED)) {
			repository.prefs.edit().putBoolean(ThemeRepository.ENABLED, true).apply();
		}
	}
}
