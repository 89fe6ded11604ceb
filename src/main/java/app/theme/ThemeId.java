/*
 * Wraps a theme's UUID; it can be built only from within app.theme, for example by ThemeIds.parse.
 */
package app.theme;

import java.util.UUID;

public final class ThemeId {
	public final UUID uuid;

	ThemeId(UUID uuid) {
		this.uuid = uuid;
	}
}
