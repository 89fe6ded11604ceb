package app.theme;

import java.util.UUID;

public final class ThemeId {
	public static final Companion Companion = new Companion();
	public final UUID uuid;

	ThemeId(UUID uuid) {
		this.uuid = uuid;
	}

	public static final class Companion {
	}
}
