/*
 * Writes an AtAGlanceStyleId as a bare string and reads it back. On write, serialize takes the
 * wrapped uuidString and passes it to serializeUuidString, which writes it through an inline
 * encoder built from this class's descriptor. On read, deserializeUuidString decodes the string
 * the same way and deserialize wraps it in a new AtAGlanceStyleId. The static block creates the
 * single instance and then its one-element InlineClassDescriptor, which both directions share.
 */
package dralalio.launcher.theming.sharing;

import app.theme.AtAGlanceStyleId;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SharedTheme$AtAGlanceStyleId$$serializer implements GeneratedSerializer {
   public static final SharedTheme$AtAGlanceStyleId$$serializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private SharedTheme$AtAGlanceStyleId$$serializer() {}

   @Override
   public final KSerializer[] childSerializers() {
      // There is one child serializer because the descriptor has one element, "uuidString", which
      // holds a plain string.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

    @Override
    public Object deserialize(Decoder decoder) {
        String value = this.deserializeUuidString(decoder);
        AtAGlanceStyleId styleId = new AtAGlanceStyleId(value);
        return styleId;
    }

    public final String deserializeUuidString(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        // Decoding through decodeInline with this descriptor lets the format read a bare string
        // instead of a nested structure with a "uuidString" key.
        String value = decoder.decodeInline(descriptor).decodeString();
        return value;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // Any object that is not an AtAGlanceStyleId fails here with ClassCastException.
        AtAGlanceStyleId styleId = (AtAGlanceStyleId)o;
        String value = styleId.uuidString;
        this.serializeUuidString(encoder, value);
    }

    public final void serializeUuidString(Encoder encoder, String value) {
        SerialDescriptor descriptor = this.getDescriptor();
        encoder.encodeInline(descriptor).encodeString(value);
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
      SharedTheme$AtAGlanceStyleId$$serializer instance = new SharedTheme$AtAGlanceStyleId$$serializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor inlineDescriptor = new InlineClassDescriptor("dralalio.launcher.theming.sharing.SharedTheme.AtAGlanceStyleId", instance);
      // Passing false marks the single element as required.
      inlineDescriptor.addElement("uuidString", false);
      descriptor = inlineDescriptor;
   }
}
