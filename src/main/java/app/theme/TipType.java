/*
 * The tips TipCard can show; their names are TipManager's preference keys.
 */
package app.theme;

public enum TipType {
    NEW_UPDATE_AVAILABLE,
    LOCATION_PERMISSION
}
