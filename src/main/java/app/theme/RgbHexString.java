package app.theme;

/**
 * A colour as an RGB hex string.
 */
public final class RgbHexString {
    public final String value;

    public RgbHexString(String value) {
        this.value = value;
    }
}
