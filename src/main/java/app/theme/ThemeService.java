package app.theme;

public final class ThemeService {
	private final ThemeRepository repository;

	public ThemeService(ThemeRepository repository) {
		this.repository = repository;
	}

	/** Stores the item's theme as the chosen one. */
	void apply(ThemeItem item) {
		repository.setChosen(item.entry.id.uuid.toString());
	}
}
