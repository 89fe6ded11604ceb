/*
 * Serves as the base for kotlinx.serialization serializers of types that hold one required string.
 * Subclasses supply the serial name and element name, and they implement create and value to
 * convert between the string and the object. Decoding walks the structure's elements, keeps the
 * string of element 0 and fails on any other index or when element 0 never arrives. Encoding
 * writes that one string element. The constructor builds the descriptor once, and getDescriptor,
 * deserialize and serialize all share it.
 */
package dralalio.launcher.theming.sharing;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of a class that holds one required string (wallpaper, icon pack, the font kinds): an
 * object with that one element.
 */
public abstract class SharedTheme$IdSerializer implements GeneratedSerializer {
   private final PluginGeneratedSerialDescriptor descriptor;

   protected SharedTheme$IdSerializer(String serialName, String element) {
      descriptor = new PluginGeneratedSerialDescriptor(serialName, this, 1);
      // false marks the element as not optional, so the descriptor lists it as required.
      descriptor.addElement(element, false);
   }

   protected abstract Object create(String value);

   protected abstract String value(Object o);

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      CompositeDecoder input = decoder.beginStructure(descriptor);
      int seen = 0;
      String value = null;
      while (true) {
         int index = input.decodeElementIndex(descriptor);
         // -1 is the decoder's signal that the structure has no more elements.
         if (index == -1) {
            break;
         }
         if (index != 0) {
            throw new UnknownFieldException(index);
         }
         // If element 0 appears twice, the later string wins. For example, "a" followed by "b"
         // ends in create("b").
         value = input.decodeStringElement(descriptor, 0);
         seen = 1;
      }
      input.endStructure(descriptor);
      // seen works as a one-bit mask checked against the required mask 1. A value of 0 means the
      // string never arrived, and the missing-field error is raised before create could receive
      // null.
      if (seen == 0) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
      }
      return create(value);
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // The object is written as a structure with a single string element at index 0, the value
      // given by the subclass.
      output.encodeStringElement(descriptor, 0, value(o));
      output.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
