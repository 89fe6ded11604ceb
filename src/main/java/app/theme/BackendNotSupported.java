/*
 * An empty class with no fields or methods.
 */
package app.theme;

public final class BackendNotSupported {
}
