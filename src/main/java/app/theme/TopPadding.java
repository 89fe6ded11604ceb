/*
 * An immutable value for a theme's top padding as a float percentage, with value-based equality,
 * hashing and string form.
 */
package app.theme;

import dralalio.launcher.theming.sharing.SharedTheme$TopPadding$Companion;

/**
 * Theme top padding configuration.
 */
public final class TopPadding {
    public static final SharedTheme$TopPadding$Companion Companion = new SharedTheme$TopPadding$Companion();
    public final float percentage;

    public TopPadding(float percentage) {
        this.percentage = percentage;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TopPadding) {
            // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, which keeps
            // equals consistent with floatToIntBits in hashCode.
            return Float.compare(this.percentage, ((TopPadding) other).percentage) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.percentage);
    }

    @Override
    public final String toString() {
        return "TopPadding(percentage=" + this.percentage + ")";
    }
}
