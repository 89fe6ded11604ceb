/*
 * An empty class with no members, passed to ThemeEntry's constructor.
 */
package app.theme;

public final class ThemeCompanionHolder {
}
