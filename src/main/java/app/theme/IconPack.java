/*
 * Wraps an icon pack's package name as a value. Equality and hash depend only on that name. The
 * nested serializer maps an IconPack to and from its bare name string.
 */
package app.theme;

import dralalio.launcher.theming.sharing.SharedTheme$IdSerializer;

/**
 * Icon pack of a shared theme, by its package name.
 */
public final class IconPack {
    public final String packageName;

    public IconPack(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IconPack && packageName.equals(((IconPack) other).packageName);
    }

    @Override
    public final int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public final String toString() {
        return "IconPack(packageName=" + packageName + ")";
    }

    public static final class $serializer extends SharedTheme$IdSerializer {
        /**
         * Single instance; the private constructor keeps others from being made.
         */
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            super("dralalio.launcher.theming.sharing.SharedTheme.IconPack", "packageName");
        }

        @Override
        protected final Object create(String value) {
            // create and value are inverses: value(create("x")) gives "x" back.
            return new IconPack(value);
        }

        @Override
        protected final String value(Object o) {
            return ((IconPack) o).packageName;
        }
    }
}
