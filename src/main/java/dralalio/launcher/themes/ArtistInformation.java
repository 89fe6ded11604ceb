/*
 * An empty type with no fields, passed along with wallpapers.
 */
package dralalio.launcher.themes;

public final class ArtistInformation {
}
