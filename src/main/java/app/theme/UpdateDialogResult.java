/*
 * Outcomes of the update dialog: store opened, dismissed, or no store activity found.
 */
package app.theme;

public enum UpdateDialogResult {
    ACCEPT_UPDATE,
    DISMISS_UPDATE,
    UPDATE_FAILED
}
