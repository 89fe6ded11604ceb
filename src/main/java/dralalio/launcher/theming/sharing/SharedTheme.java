/*
 * SharedTheme holds a theme in a form that can be written out and read back. It has four required
 * parts (id, wallpaper, icon pack, font) and three optional ones (color, at-a-glance style, top
 * padding) that have defaults. The nested $serializer reads elements in any order, sets one bit
 * per element seen in a mask, and hands that mask to the constructor, which rejects missing
 * required parts and fills defaults for absent optional ones. The wrappers RgbHexString,
 * AtAGlanceStyleId and TopPadding are unwrapped to plain fields on read and wrapped again on
 * write, and optional fields equal to their defaults are skipped unless the encoder asks for
 * defaults.
 */
package dralalio.launcher.theming.sharing;

import app.theme.AtAGlanceDefaults;
import app.theme.AtAGlanceStyleId;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.theme.IconPack;
import app.theme.Font;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.theme.RgbHexString;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import app.theme.SerializerProvider;
import app.theme.StringBuilders;
import app.theme.StringHelper;
import kotlinx.serialization.internal.StringSerializer;
import app.theme.TopPadding;
import app.theme.Wallpaper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SharedTheme {
  /**
   * Bit n of seen is set when element n was decoded, and bits 0–3 are the required ones. For
   * example, seen = 0x2F sets bits 0–3 and 5, so the check passes, colorSelection becomes null,
   * atAGlance keeps the decoded value and topPadding becomes 1.0.
   */
  public SharedTheme(int seen, String themeId, Wallpaper wallpaper, IconPack iconPack,
      Font font, String colorSelection, String atAGlance, TopPadding topPadding) {
    // the first four fields are required
    if (15 != (seen & 0xf))
    {
      // The helper throws a MissingFieldException naming the absent required elements, so the
      // following line is never reached.
      PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.themeId = themeId;
    this.wallpaper = wallpaper;
    this.iconPack = iconPack;
    this.font = font;
    if ((seen & 0x10) == 0)
    {
      this.colorSelection = null;
    } else {
      this.colorSelection = colorSelection;
    }
    if ((seen & 0x20) == 0)
    {
      // An absent at-a-glance element falls back to the default style's uuidString, the same value
      // serialize compares against before it omits the element.
      this.atAGlance = AtAGlanceDefaults.DEFAULT.uuidString;
    } else {
      this.atAGlance = atAGlance;
    }
    float percentage;
    if ((seen & 0x40) == 0)
    {
      percentage = 1.0F;
    } else {
      // Bit 0x40 means a padding element was decoded, so its wrapped percentage is read; without
      // it the value is 1.0, the same default serialize skips.
      percentage = topPadding.percentage;
    }
    this.topPadding = percentage;
  }

  @Override
  public final boolean equals(Object o) {
    // All seven fields are compared. colorSelection uses a null-aware check, and topPadding uses
    // Float.compare, so NaN equals NaN but 0.0 differs from -0.0.
    if (this != o) {
      if (o instanceof SharedTheme) {
        SharedTheme theme = (SharedTheme) o;
        if (Intrinsics.areEqual(themeId, theme.themeId)
            && Intrinsics.areEqual(wallpaper, theme.wallpaper)
            && Intrinsics.areEqual(iconPack, theme.iconPack)
            && Intrinsics.areEqual(font, theme.font)) {
          String s = theme.colorSelection;
          String s1 = colorSelection;
          boolean z;
          if (s1 == null) {
            if (s == null) {
              z = true;
            } else {
              z = false;
            }
          } else if (s != null) {
            z = s1.equals(s);
          } else {
            z = false;
          }
          if ((z)
              && Intrinsics.areEqual(atAGlance, theme.atAGlance)
              && Float.compare(topPadding, theme.topPadding) == 0) {
            return true;
          }
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // This is a 31-multiplier chain over the fields in declaration order, with a null
    // colorSelection adding 0. themeId, wallpaper, iconPack and font are dereferenced directly.
    int h = themeId.hashCode() * 31;
    int h1 = (wallpaper.hashCode() + h) * 31;
    int h2 = (iconPack.hashCode() + h1) * 31;
    int h3 = (font.hashCode() + h2) * 31;
    String s = colorSelection;
    int h4 = (h3 + (s == null ? 0 : s.hashCode())) * 31;
    int h5 = StringHelper.addHash(atAGlance, h4, 31);
    return Float.floatToIntBits(topPadding) + h5;
  }

  @Override
  public final String toString() {
    String s = colorSelection;
    // Plain fields are printed as their wrapper types, so "ff0000" shows as
    // RgbHexString(value=ff0000) and a missing color shows as null.
    String s1 = s == null ? "null" : StringHelper.concat("RgbHexString(value=", s, ")");
    String s2 = StringHelper.concat("AtAGlanceStyleId(uuidString=", atAGlance, ")");
    String s3 = "TopPadding(percentage="+topPadding+")";
    StringBuilder builder = new StringBuilder("SharedTheme(themeId=");
    builder.append(themeId);
    builder.append(", wallpaper=");
    builder.append(wallpaper);
    builder.append(", iconPack=");
    builder.append(iconPack);
    builder.append(", font=");
    builder.append(font);
    builder.append(", colorSelection=");
    StringHelper.appendAll(builder, s1, ", atAGlance=", s2, ", topPadding=");
    return StringBuilders.appendTail(builder, s3, ")");
  }

  public final String themeId;
  public final Wallpaper wallpaper;
  public final IconPack iconPack;
  public final Font font;
  public final String colorSelection;
  public final String atAGlance;
  public final float topPadding;
  public static final Companion Companion = new Companion();
  /**
   * There is one slot per element index. Only slots 1–3 (wallpaper, icon pack, font) hold lazily
   * built serializers. PUBLICATION mode lets racing threads each build one, but only one result is
   * kept.
   */
  public static final Lazy[] $cachedSerializer$delegates = {null,
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(24)),
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(25)),
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(26)), null, null, null};

  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();

    private static final SerialDescriptor descriptor;

    private $serializer() {}

    @Override
    public final KSerializer[] childSerializers() {
      Lazy[] $cachedSerializer$delegates = SharedTheme.$cachedSerializer$delegates;
      // The order must match descriptor indices 0–6. Color is wrapped as nullable because element
      // 4 may be an explicit null.
      return new KSerializer[]{StringSerializer.INSTANCE,
          (KSerializer) $cachedSerializer$delegates[1].getValue(),
          (KSerializer) $cachedSerializer$delegates[2].getValue(),
          (KSerializer) $cachedSerializer$delegates[3].getValue(),
          BuiltinSerializersKt.getNullable(SharedTheme$RgbHexString$$serializer.INSTANCE),
          SharedTheme$AtAGlanceStyleId$$serializer.INSTANCE,
          SharedTheme$TopPadding$$serializer.INSTANCE};
    }

    @Override
    public final SharedTheme deserialize(final Decoder decoder) {
      final SerialDescriptor descriptor = $serializer.descriptor;
      final CompositeDecoder nwd = decoder.beginStructure(descriptor);
      final Lazy[] $cachedSerializer$delegates = SharedTheme.$cachedSerializer$delegates;
      // This flag keeps the loop running and is cleared on DECODE_DONE.
      int i = 1;
      int seen = 0;
      String themeId = null;
      Wallpaper wallpaper = null;
      IconPack iconPack = null;
      Font font = null;
      String colorSelection = null;
      String atAGlance = null;
      TopPadding topPadding = null;
      while (i != 0) {
        // Elements may arrive in any order. A repeated element overwrites the earlier value and
        // sets the same bit again.
        final int index = nwd.decodeElementIndex(descriptor);
        switch (index) {
          case CompositeDecoder.DECODE_DONE:
            i = 0;
            continue;
          case 0:
            themeId = nwd.decodeStringElement(descriptor, 0);
            seen |= 0x1;
            continue;
          case 1:
            // The current value is passed as the previous value, so a repeated element can be
            // merged by the decoder.
            wallpaper = (Wallpaper) nwd.decodeSerializableElement(descriptor, 1,
                (KSerializer) $cachedSerializer$delegates[1].getValue(), wallpaper);
            seen |= 0x2;
            continue;
          case 2:
            iconPack = (IconPack) nwd.decodeSerializableElement(descriptor, 2,
                (KSerializer) $cachedSerializer$delegates[2].getValue(), iconPack);
            seen |= 0x4;
            continue;
          case 3:
            font = (Font) nwd.decodeSerializableElement(descriptor, 3,
                (KSerializer) $cachedSerializer$delegates[3].getValue(), font);
            seen |= 0x8;
            continue;
          case 4: {
            final RgbHexString color = (RgbHexString) nwd.decodeNullableSerializableElement(descriptor, 4,
                SharedTheme$RgbHexString$$serializer.INSTANCE,
                colorSelection != null ? new RgbHexString(colorSelection) : null);
            colorSelection = (color != null) ? color.value : null;
            seen |= 0x10;
            continue;
          }
          case 5: {
            final AtAGlanceStyleId styleId = (AtAGlanceStyleId) nwd.decodeSerializableElement(descriptor, 5,
                SharedTheme$AtAGlanceStyleId$$serializer.INSTANCE,
                atAGlance != null ? new AtAGlanceStyleId(atAGlance) : null);
            atAGlance = (styleId != null) ? styleId.uuidString : null;
            seen |= 0x20;
            continue;
          }
          case 6:
            topPadding = (TopPadding) nwd.decodeSerializableElement(descriptor, 6,
                SharedTheme$TopPadding$$serializer.INSTANCE, topPadding);
            seen |= 0x40;
            continue;
          default:
            // An index outside 0–6 raises an error instead of being skipped.
            throw new UnknownFieldException(index);
        }
      }
      nwd.endStructure(descriptor);
      // The constructor checks seen and applies defaults.
      return new SharedTheme(seen, themeId, wallpaper, iconPack, font, colorSelection, atAGlance, topPadding);
    }

    public final void serialize(final Encoder encoder, final SharedTheme theme) {
      final SerialDescriptor descriptor = $serializer.descriptor;
      final CompositeEncoder u = encoder.beginStructure(descriptor);
      final Lazy[] $cachedSerializer$delegates = SharedTheme.$cachedSerializer$delegates;
      final String s = theme.themeId;
      final float topPadding = theme.topPadding;
      final String atAGlance = theme.atAGlance;
      final String s2 = theme.colorSelection;
      u.encodeStringElement(descriptor, 0, s);
      u.encodeSerializableElement(descriptor, 1, (KSerializer) $cachedSerializer$delegates[1].getValue(), theme.wallpaper);
      u.encodeSerializableElement(descriptor, 2, (KSerializer) $cachedSerializer$delegates[2].getValue(), theme.iconPack);
      u.encodeSerializableElement(descriptor, 3, (KSerializer) $cachedSerializer$delegates[3].getValue(), theme.font);
      // Color is written when it is non-null, or as an explicit null when the format wants
      // defaults encoded.
      if (u.shouldEncodeElementDefault(descriptor, 4) || s2 != null) {
        u.encodeNullableSerializableElement(descriptor, 4, SharedTheme$RgbHexString$$serializer.INSTANCE,
            s2 != null ? new RgbHexString(s2) : null);
      }
      // A style equal to the default uuid is omitted, so a theme decoded without element 5 is
      // written back without it.
      if (u.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(atAGlance, AtAGlanceDefaults.DEFAULT.uuidString)) {
        u.encodeSerializableElement(descriptor, 5, SharedTheme$AtAGlanceStyleId$$serializer.INSTANCE,
            new AtAGlanceStyleId(atAGlance));
      }
      // Padding of exactly 1.0 is left out. The early return still closes the structure so
      // beginStructure stays paired.
      if (!u.shouldEncodeElementDefault(descriptor, 6)) {
        if (Float.compare(topPadding, 1.0F) == 0) {
          u.endStructure(descriptor);
          return;
        }
      }
      u.encodeSerializableElement(descriptor, 6, SharedTheme$TopPadding$$serializer.INSTANCE,
          new TopPadding(topPadding));
      u.endStructure(descriptor);
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
      // This bridge casts to SharedTheme, and any other type throws ClassCastException.
      serialize(encoder, (SharedTheme) o);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
      // The serial names differ from the field names (id, icon, color, ataglance, padding), and
      // the order of the addElement calls sets the indices 0–6 used above. Passing true marks
      // elements 4–6 optional, matching mask bits 0x10–0x40.
      final PluginGeneratedSerialDescriptor udq = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.sharing.SharedTheme", INSTANCE, 7);
      udq.addElement("id", false);
      udq.addElement("wallpaper", false);
      udq.addElement("icon", false);
      udq.addElement("font", false);
      udq.addElement("color", true);
      udq.addElement("ataglance", true);
      udq.addElement("padding", true);
      descriptor = udq;
    }
  }

  public static final class Companion {
    public final KSerializer serializer() {
      // Returns the shared serializer singleton rather than building a new one.
      return SharedTheme.$serializer.INSTANCE;
    }
  }
}
