/*
 * Works as a Kotlin Function0. Each invoke switches on the id fixed at construction and returns a
 * shared serializer instance, with no other state kept between calls.
 */
package app.theme;

import dralalio.launcher.theming.sharing.SharedTheme$Font$Companion;

import kotlin.jvm.functions.Function0;

/**
 * Gives a SharedTheme element's serializer: 24 the wallpaper's, 25 the icon pack's, 26 the font's.
 */
public final class SerializerProvider implements Function0 {
    private final int id;

    public SerializerProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 24:
                return Wallpaper.$serializer.INSTANCE;
            case 25:
                return IconPack.$serializer.INSTANCE;
            // Any id other than 24 and 25, not only 26, lands here, so an unknown id gets the font
            // serializer instead of an error.
            default:
                return SharedTheme$Font$Companion.instance.serializer();
        }
    }
}
