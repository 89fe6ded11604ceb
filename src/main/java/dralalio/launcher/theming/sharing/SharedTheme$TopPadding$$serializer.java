/*
 * Serializes TopPadding through an inline-class descriptor, so the encoded form is the bare float
 * rather than an object. For example, a percentage of 12.5 is written in JSON as 12.5, not as
 * {"percentage":12.5}. Decoding wraps the decoded float in a new TopPadding, and encoding writes
 * the percentage field back out.
 */
package dralalio.launcher.theming.sharing;

import app.theme.TopPadding;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.FloatSerializer;

/**
 * Serializes TopPadding as an inline class: the encoded form is the bare percentage.
 */
public final class SharedTheme$TopPadding$$serializer implements GeneratedSerializer {
   /**
    * INSTANCE must be declared before the static block, because static initializers run in text
    * order and the descriptor is built with INSTANCE.
    */
   public static final SharedTheme$TopPadding$$serializer INSTANCE = new SharedTheme$TopPadding$$serializer();
   private static final SerialDescriptor descriptor;

   private SharedTheme$TopPadding$$serializer() {}

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{FloatSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      return new TopPadding(decoder.decodeInline(descriptor).decodeFloat());
   }

   @Override
   public void serialize(Encoder encoder, Object o) {
      encoder.encodeInline(descriptor).encodeFloat(((TopPadding) o).percentage);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // The descriptor has one required element, "percentage", which stands for the wrapped float.
      PluginGeneratedSerialDescriptor inlineDescriptor = new InlineClassDescriptor("dralalio.launcher.theming.sharing.SharedTheme.TopPadding", INSTANCE);
      inlineDescriptor.addElement("percentage", false);
      descriptor = inlineDescriptor;
   }
}
