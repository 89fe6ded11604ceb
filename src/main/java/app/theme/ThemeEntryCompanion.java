package app.theme;

public final class ThemeEntryCompanion {
}
