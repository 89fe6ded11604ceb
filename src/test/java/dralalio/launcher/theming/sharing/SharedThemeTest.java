/*
 * Tests the JSON form of SharedTheme through its generated kotlinx serializer, called from Java.
 * theme uses the constructor whose first int marks which of the seven fields come from the
 * arguments; unmarked fields get defaults. The tests cover round trips with both Font kinds and
 * omission of default-valued optionals on encode. They also cover defaults filled in on decode,
 * missing required fields, forced writing of defaults, and rejection of an unknown font type.
 */
package dralalio.launcher.theming.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.theme.AtAGlanceDefaults;
import app.theme.Font;
import app.theme.IconPack;
import app.theme.TopPadding;
import app.theme.Wallpaper;
import kotlin.Unit;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

public class SharedThemeTest {
    /**
     * Has the four required keys but no closing brace, so tests append "}" or more keys; the
     * font's "type" key names the subclass to decode.
     */
    private static final String REQUIRED = "{\"id\":\"t\",\"wallpaper\":{\"id\":\"w\"},\"icon\":{\"packageName\":\"p\"},"
            + "\"font\":{\"type\":\"dralalio.launcher.theming.sharing.SharedTheme.Font.Niagara\",\"id\":\"n\"}";
    private static final String GLANCE = AtAGlanceDefaults.DEFAULT.uuidString;

    private static SharedTheme theme(int seen, Font font, String color, String glance, float padding) {
        return new SharedTheme(seen, "t", new Wallpaper("w"), new IconPack("p"), font, color, glance, new TopPadding(padding));
    }

    private static String encode(Json json, SharedTheme theme) {
        return json.encodeToString(SharedTheme.Companion.serializer(), theme);
    }

    private static SharedTheme decode(String s) {
        return (SharedTheme) Json.Default.decodeFromString(SharedTheme.Companion.serializer(), s);
    }

    @Test
    public void fullThemeRoundTripsWithEitherFont() {
        SharedTheme back = null;
        for (Font font : new Font[]{new SharedTheme$Font$Niagara("n"), new SharedTheme$Font$File("x")}) {
            SharedTheme theme = theme(0x7f, font, "#1", "u", 0.5F);
            back = decode(encode(Json.Default, theme));
            assertEquals(theme, back);
        }
        // Shows the last loop's File font, with colour and glance wrapped in RgbHexString and
        // AtAGlanceStyleId.
        assertEquals("SharedTheme(themeId=t, wallpaper=Wallpaper(id=w), iconPack=IconPack(packageName=p), font=File(path=x), "
                + "colorSelection=RgbHexString(value=#1), atAGlance=AtAGlanceStyleId(uuidString=u), topPadding=TopPadding(percentage=0.5))",
                back.toString());
    }

    @Test
    public void requiredOnlyOmitsOptionalsAndDecodesDefaults() {
        // Mask 15 marks only the first four fields, so colour, glance and padding take their
        // defaults (null, GLANCE, 1) and are not written.
        assertEquals(REQUIRED + "}", encode(Json.Default, theme(15, new SharedTheme$Font$Niagara("n"), "#1", "u", 0.5F)));
        assertEquals(theme(0x7f, new SharedTheme$Font$Niagara("n"), null, GLANCE, 1F), decode(REQUIRED + "}"));
    }

    @Test
    public void missingRequiredFieldFails() {
        // Cutting before ",\"font" leaves an object with no font, so the error names only that
        // field.
        String noFont = REQUIRED.substring(0, REQUIRED.indexOf(",\"font")) + "}";
        var e = assertThrows(MissingFieldException.class, () -> decode(noFont));
        assertEquals("[font]", e.getMissingFields().toString());
        // A wallpaper object without its id also fails, so nested required fields are enforced
        // too.
        assertThrows(MissingFieldException.class, () -> decode(REQUIRED.replace("{\"id\":\"w\"}", "{}") + "}"));
    }

    @Test
    public void defaultsAreSkippedUnlessAskedForAndFontKindMustBeKnown() {
        SharedTheme defaults = theme(0x7f, new SharedTheme$Font$Niagara("n"), null, GLANCE, 1F);
        // Copies the default configuration with encodeDefaults on, so the optionals are written
        // with their defaults, including "color":null.
        String s = encode(JsonKt.Json(Json.Default, b -> { b.setEncodeDefaults(true); return Unit.INSTANCE; }), defaults);
        assertEquals(REQUIRED + ",\"color\":null,\"ataglance\":\"" + GLANCE + "\",\"padding\":1.0}", s);
        assertEquals(defaults, decode(s));
        // An unknown type name for the font is rejected rather than decoded.
        assertThrows(SerializationException.class, () -> decode(REQUIRED.replace("Font.Niagara", "Font.Other") + "}"));
    }
}
