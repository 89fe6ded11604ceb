/*
 * Holds one theme record for a kotlinx.serialization format: three required elements (theme,
 * wallpaper and a nullable icon pack name) and seven optional ones that fall back to defaults. The
 * nested $serializer builds a ten-element descriptor once, in its static block. deserialize reads
 * elements in whatever order the input gives, records each one seen in a bitmask, and passes that
 * mask to the mask-taking constructor, which fills in defaults for optional elements left unset.
 * serialize always writes the three required elements, and writes each optional one only if it
 * differs from its default or the encoder asks for defaults. equals and hashCode compare all ten
 * fields by value.
 */
package dralalio.launcher.theming.theming_ng.throwaway;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.FloatSerializer;
import common.FontSegments;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import dralalio.launcher.icon.IconShape;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Immutable value type. Every field is final and set once in the constructor, so instances can be
 * compared and hashed by content.
 */
public final class JsonThemeRepository$ThemeStubJson {

    /**
     * Entry point for callers that need the serializer; serializer() returns the shared
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    public final String themeId;

    public final String wallpaperId;

    /**
     * Required, so the key must appear in the input, but it is decoded through a nullable string
     * serializer and may hold null.
     */
    public final String iconPackPackageName;

    /**
     * Falls back to 100 when the element is absent. serialize omits it when it equals 100, so both
     * sides must keep the same default.
     */
    public final int iconSizePercentage;

    /**
     * Falls back to IconShape.DEFAULT.id when absent, and serialize compares against that same id.
     */
    public final int iconShapeId;

    /**
     * Default is "fnt_" followed by FontSegments.DEFAULT_FONT joined with "_", with no truncation
     * since the limit is -1; for a segment list ["a","b"] that gives "fnt_a_b".
     */
    public final String fontId;

    public final boolean preferHybridMode;

    /**
     * Boxed so that null can mean no override, which is also its default when absent.
     */
    public final Integer themeColorOverride;

    public final String atAGlanceStyleUuid;

    /**
     * Falls back to 1.0F when absent.
     */
    public final float topPaddingPercentage;

    // Bit n of seenFields is set when element n was present in the input; the first three are required.
    public JsonThemeRepository$ThemeStubJson(int seenFields, String themeId, String wallpaperId, String iconPackPackageName, int iconSizePercentage, int iconShapeId, String fontId, boolean preferHybridMode, Integer themeColorOverride, String atAGlanceStyleUuid, float topPaddingPercentage) {
        // 7 covers bits 0 to 2, the required elements. For example, seenFields of 5 (binary 101)
        // gives 5 & 7 = 5, so the exception reports wallpaperId as missing. The throw null below
        // never runs; it only lets Java treat the branch as ending before the final fields are
        // assigned.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.themeId = themeId;
        this.wallpaperId = wallpaperId;
        this.iconPackPackageName = iconPackPackageName;
        // 8 is bit 3 (iconSizePercentage). Each later mask doubles, up to 0x200 for bit 9.
        if ((seenFields & 8) == 0) {
            this.iconSizePercentage = 100;
        } else {
            this.iconSizePercentage = iconSizePercentage;
        }
        if ((seenFields & 0x10) == 0) {
            this.iconShapeId = IconShape.DEFAULT.id;
        } else {
            this.iconShapeId = iconShapeId;
        }
        if ((seenFields & 0x20) == 0) {
            // The default font string is rebuilt on each construction rather than cached.
            this.fontId = Intrinsics.stringPlus("fnt_", CollectionsKt.joinToString(FontSegments.DEFAULT_FONT, "_", "", "", -1, "...", null));
        } else {
            this.fontId = fontId;
        }
        this.preferHybridMode = (seenFields & 0x40) == 0 ? false : preferHybridMode;
        if ((seenFields & 0x80) == 0) {
            this.themeColorOverride = null;
        } else {
            this.themeColorOverride = themeColorOverride;
        }
        if ((seenFields & 0x100) == 0) {
            this.atAGlanceStyleUuid = null;
        } else {
            this.atAGlanceStyleUuid = atAGlanceStyleUuid;
        }
        // Here the parameter is overwritten with the default, so a single assignment below covers
        // both cases.
        if ((seenFields & 0x200) == 0) {
            topPaddingPercentage = 1.0F;
        }
        this.topPaddingPercentage = topPaddingPercentage;
    }

    @Override
    public int hashCode() {
        // themeId, wallpaperId and fontId are dereferenced directly and must be non-null. Nullable
        // fields contribute 0, the boolean contributes 1231 or 1237, and the float contributes its
        // bit pattern, which keeps hashCode consistent with equals.
        int result = this.themeId.hashCode();
        result = ((((((result * 31 + this.wallpaperId.hashCode()) * 31 + (this.iconPackPackageName == null ? 0 : this.iconPackPackageName.hashCode())) * 31 + this.iconSizePercentage) * 31 + this.iconShapeId) * 31 + this.fontId.hashCode()) * 31 + (this.preferHybridMode ? 1231 : 1237)) * 31;
        Integer color = this.themeColorOverride;
        result = ((result + (color == null ? 0 : color.hashCode())) * 31 + (this.atAGlanceStyleUuid == null ? 0 : this.atAGlanceStyleUuid.hashCode())) * 31;
        return result + Float.floatToIntBits(this.topPaddingPercentage);
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order. Nulls print as "null".
        return "ThemeStubJson(themeId=" + this.themeId + ", wallpaperId=" + this.wallpaperId + ", iconPackPackageName=" + this.iconPackPackageName + ", iconSizePercentage=" + this.iconSizePercentage + ", iconShapeId=" + this.iconShapeId + ", fontId=" + this.fontId + ", preferHybridMode=" + this.preferHybridMode + ", themeColorOverride=" + this.themeColorOverride + ", atAGlanceStyleUuid=" + this.atAGlanceStyleUuid + ", topPaddingPercentage=" + this.topPaddingPercentage + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JsonThemeRepository$ThemeStubJson)) {
            return false;
        } else {
            JsonThemeRepository$ThemeStubJson json = (JsonThemeRepository$ThemeStubJson) other;
            // Intrinsics.areEqual is a null-safe equals, so two null strings compare equal.
            if (!Intrinsics.areEqual(this.themeId, json.themeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.wallpaperId, json.wallpaperId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconPackPackageName, json.iconPackPackageName)) {
                return false;
            } else if (this.iconSizePercentage != json.iconSizePercentage) {
                return false;
            } else if (this.iconShapeId != json.iconShapeId) {
                return false;
            } else if (!Intrinsics.areEqual(this.fontId, json.fontId)) {
                return false;
            } else if (this.preferHybridMode != json.preferHybridMode) {
                return false;
            } else if (!Intrinsics.areEqual(this.themeColorOverride, json.themeColorOverride)) {
                return false;
            } else if (!Intrinsics.areEqual(this.atAGlanceStyleUuid, json.atAGlanceStyleUuid)) {
                return false;
            } else {
                // Float.compare counts NaN as equal to itself and 0.0F as different from -0.0F.
                // This matches the floatToIntBits value used in hashCode.
                return Float.compare(this.topPaddingPercentage, json.topPaddingPercentage) == 0;
            }
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that handles both directions; element indices 0 to 9 follow the order
     * fixed in the descriptor.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Assigned once in the static block below, after INSTANCE exists, because the descriptor
         * keeps a reference to it.
         */
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        public final void serialize(Encoder encoder, JsonThemeRepository$ThemeStubJson value) {
            SerialDescriptor serialDesc = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, value.themeId);
            output.encodeStringElement(serialDesc, 1, value.wallpaperId);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, value.iconPackPackageName);
            // shouldEncodeElementDefault lets the encoder's settings force defaults to be written.
            // Otherwise only a non-default value is written: 80 is written, 100 is skipped, and a
            // skipped element decodes back to 100.
            if (output.shouldEncodeElementDefault(serialDesc, 3) || value.iconSizePercentage != 100) {
                output.encodeIntElement(serialDesc, 3, value.iconSizePercentage);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || value.iconShapeId != IconShape.DEFAULT.id) {
                output.encodeIntElement(serialDesc, 4, value.iconShapeId);
            }
            // Rebuilds the default font string for each call, so it stays equal to the value the
            // constructor would supply.
            if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(value.fontId, "fnt_" + CollectionsKt.joinToString(FontSegments.DEFAULT_FONT, "_", "", "", -1, "...", null))) {
                output.encodeStringElement(serialDesc, 5, value.fontId);
            }
            // false is the default, so without forced defaults only true is written.
            if (output.shouldEncodeElementDefault(serialDesc, 6) || value.preferHybridMode) {
                output.encodeBooleanElement(serialDesc, 6, value.preferHybridMode);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || value.themeColorOverride != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, IntSerializer.INSTANCE, value.themeColorOverride);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || value.atAGlanceStyleUuid != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, stringSerializer, value.atAGlanceStyleUuid);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || Float.compare(value.topPaddingPercentage, 1.0F) != 0) {
                output.encodeFloatElement(serialDesc, 9, value.topPaddingPercentage);
            }
            // Closes the structure opened by beginStructure and must follow the last element
            // write.
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (JsonThemeRepository$ThemeStubJson) value);
        }

        @Override
        public final JsonThemeRepository$ThemeStubJson deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Absent optional elements keep these zero or null placeholders, but the constructor
            // ignores them because their seen bits stay clear.
            int seenFields = 0;
            String themeId = null;
            String wallpaperId = null;
            String iconPackPackageName = null;
            int iconSizePercentage = 0;
            int iconShapeId = 0;
            String fontId = null;
            boolean preferHybridMode = false;
            Integer themeColorOverride = null;
            String atAGlanceStyleUuid = null;
            float topPaddingPercentage = 0.0F;
            boolean reading = true;

            while (reading) {
                // Returns DECODE_DONE once the structure is exhausted. Elements may arrive in any
                // order, so each case sets its own bit.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        themeId = input.decodeStringElement(serialDesc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        wallpaperId = input.decodeStringElement(serialDesc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        // The current value is passed as the previous one. A repeated key decodes
                        // again, the later value replaces the earlier one, and the bit stays set.
                        iconPackPackageName = (String) input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, iconPackPackageName);
                        seenFields |= 4;
                        break;
                    case 3:
                        iconSizePercentage = input.decodeIntElement(serialDesc, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        iconShapeId = input.decodeIntElement(serialDesc, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        fontId = input.decodeStringElement(serialDesc, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        preferHybridMode = input.decodeBooleanElement(serialDesc, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        themeColorOverride = (Integer) input.decodeNullableSerializableElement(serialDesc, 7, IntSerializer.INSTANCE, themeColorOverride);
                        seenFields |= 128;
                        break;
                    case 8:
                        atAGlanceStyleUuid = (String) input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, atAGlanceStyleUuid);
                        seenFields |= 256;
                        break;
                    case 9:
                        topPaddingPercentage = input.decodeFloatElement(serialDesc, 9);
                        seenFields |= 512;
                        break;
                    default:
                        // Any index other than DECODE_DONE and 0 to 9 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDesc);
            // All required-field and default handling happens in the mask-taking constructor.
            return new JsonThemeRepository$ThemeStubJson(seenFields, themeId, wallpaperId, iconPackPackageName, iconSizePercentage, iconShapeId, fontId, preferHybridMode, themeColorOverride, atAGlanceStyleUuid, topPaddingPercentage);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The array order must match the descriptor indices. Elements 2, 7 and 8 use nullable
         * wrappers because their fields may hold null.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableIconPack = BuiltinSerializersKt.getNullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer nullableColor = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer nullableGlanceStyle = BuiltinSerializersKt.getNullable(stringSerializer);
            return new KSerializer[]{stringSerializer, stringSerializer, nullableIconPack, intSerializer, intSerializer, stringSerializer, BooleanSerializer.INSTANCE, nullableColor, nullableGlanceStyle, FloatSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Declares 10 elements under the given serial name. The second argument of addElement
            // marks an element optional; the first three are not, which matches the required mask
            // 7 in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.theming_ng.throwaway.JsonThemeRepository.ThemeStubJson", INSTANCE, 10);
            serialDescriptor.addElement("themeId", false);
            serialDescriptor.addElement("wallpaperId", false);
            serialDescriptor.addElement("iconPackPackageName", false);
            serialDescriptor.addElement("iconSizePercentage", true);
            serialDescriptor.addElement("iconShapeId", true);
            serialDescriptor.addElement("fontId", true);
            serialDescriptor.addElement("preferHybridMode", true);
            serialDescriptor.addElement("themeColorOverride", true);
            serialDescriptor.addElement("atAGlanceStyleUuid", true);
            serialDescriptor.addElement("topPaddingPercentage", true);
            descriptor = serialDescriptor;
        }
    }
}
