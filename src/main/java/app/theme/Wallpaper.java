/*
 * A value type for a shared theme's wallpaper id: equals, hashCode and toString all depend only on
 * id. The nested serializer turns an id string into a Wallpaper and back, and gives the base
 * IdSerializer the type's name and its single field.
 */
package app.theme;

import dralalio.launcher.theming.sharing.SharedTheme$IdSerializer;

/**
 * Wallpaper of a shared theme, by its id.
 */
public final class Wallpaper {
    public final String id;

    public Wallpaper(String id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Wallpaper && id.equals(((Wallpaper) other).id);
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }

    @Override
    public final String toString() {
        return "Wallpaper(id=" + id + ")";
    }

    public static final class $serializer extends SharedTheme$IdSerializer {
        /**
         * One shared instance, which SerializerProvider returns for id 24.
         */
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            super("dralalio.launcher.theming.sharing.SharedTheme.Wallpaper", "id");
        }

        @Override
        protected final Object create(String value) {
            return new Wallpaper(value);
        }

        @Override
        protected final String value(Object o) {
            return ((Wallpaper) o).id;
        }
    }
}
