/*
 * Serializes RgbHexString through an inline-class descriptor, so the encoded form is the bare
 * string rather than an object. For example, a value "abc" is written in JSON as "abc", not as
 * {"value":"abc"}. Decoding wraps the decoded string in a new RgbHexString, and encoding writes
 * the value field back out.
 */
package dralalio.launcher.theming.sharing;

import app.theme.RgbHexString;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializes RgbHexString as an inline class: the encoded form is the bare hex string.
 */
public final class SharedTheme$RgbHexString$$serializer implements GeneratedSerializer {
   /**
    * INSTANCE must be declared before the static block, because static initializers run in text
    * order and the descriptor is built with INSTANCE.
    */
   public static final SharedTheme$RgbHexString$$serializer INSTANCE = new SharedTheme$RgbHexString$$serializer();
   private static final SerialDescriptor descriptor;

   private SharedTheme$RgbHexString$$serializer() {}

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      return new RgbHexString(decoder.decodeInline(descriptor).decodeString());
   }

   @Override
   public void serialize(Encoder encoder, Object o) {
      encoder.encodeInline(descriptor).encodeString(((RgbHexString) o).value);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // The descriptor has one required element, "value", which stands for the wrapped string.
      PluginGeneratedSerialDescriptor inlineDescriptor = new InlineClassDescriptor("dralalio.launcher.theming.sharing.SharedTheme.RgbHexString", INSTANCE);
      inlineDescriptor.addElement("value", false);
      descriptor = inlineDescriptor;
   }
}
