/*
 * Tests the JSON form of JsonThemeRepository's ThemeStubJson through its generated serializer.
 * When the other fields hold their defaults, only themeId, wallpaperId and iconPackPackageName are
 * written. Decoding fills in the defaults shown in toString, and a fully set stub round trips.
 * iconPackPackageName must be present even when it is null.
 */
package dralalio.launcher.theming.theming_ng.throwaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class ThemeStubJsonTest {
    private static final String REQUIRED = "{\"themeId\":\"t\",\"wallpaperId\":\"w\",\"iconPackPackageName\":null}";

    private static String encode(JsonThemeRepository$ThemeStubJson stub) {
        return Json.Default.encodeToString(JsonThemeRepository$ThemeStubJson.Companion.serializer(), stub);
    }

    private static JsonThemeRepository$ThemeStubJson decode(String s) {
        return (JsonThemeRepository$ThemeStubJson) Json.Default.decodeFromString(JsonThemeRepository$ThemeStubJson.Companion.serializer(), s);
    }

    @Test
    public void defaultStubWritesOnlyRequiredKeys() {
        // Mask 7 marks only the first three fields, so the zeros and nulls passed after them are
        // replaced by defaults such as 100 and "fnt_sans_regular".
        var stub = new JsonThemeRepository$ThemeStubJson(7, "t", "w", null, 0, 0, null, false, null, null, 0F);
        assertEquals(REQUIRED, encode(stub));
        var back = decode(REQUIRED);
        assertEquals(stub, back);
        assertEquals("ThemeStubJson(themeId=t, wallpaperId=w, iconPackPackageName=null, iconSizePercentage=100, iconShapeId=0, "
                + "fontId=fnt_sans_regular, preferHybridMode=false, themeColorOverride=null, atAGlanceStyleUuid=null, topPaddingPercentage=1.0)", back.toString());
    }

    @Test
    public void fullStubRoundTrips() {
        // 0x3ff marks all ten fields, so every argument is kept and must survive the round trip.
        var stub = new JsonThemeRepository$ThemeStubJson(0x3ff, "t", "w", "p", 80, 3, "fnt_x", true, 0xff0000, "u", 0.5F);
        assertEquals(stub, decode(encode(stub)));
    }

    @Test
    public void defaultValuesAreSkippedAndIconPackMustBePresent() {
        // Every field is marked here, yet values equal to their defaults are still left out.
        assertEquals(REQUIRED, encode(new JsonThemeRepository$ThemeStubJson(0x3ff, "t", "w", null, 100, 0, "fnt_sans_regular", false, null, null, 1F)));
        // The key is required even though null is a valid value for it.
        var e = assertThrows(MissingFieldException.class, () -> decode("{\"themeId\":\"t\",\"wallpaperId\":\"w\"}"));
        assertEquals("[iconPackPackageName]", e.getMissingFields().toString());
    }
}
