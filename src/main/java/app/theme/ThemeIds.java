/*
 * Parses a UUID string into a ThemeId; malformed input makes UUID.fromString throw
 * IllegalArgumentException.
 */
package app.theme;

import java.util.UUID;

public final class ThemeIds {
	public static ThemeId parse(String id) {
		return new ThemeId(UUID.fromString(id));
	}
}
