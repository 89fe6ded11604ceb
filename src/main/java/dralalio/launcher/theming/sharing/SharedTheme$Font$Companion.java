/*
 * Builds the polymorphic serializer for the sealed Font type, pairing each known subclass, File
 * and Niagara, with its generated serializer so that a value is written with its subclass's
 * serializer and read back as the right subclass.
 */
package dralalio.launcher.theming.sharing;

import kotlin.jvm.internal.Reflection;
import app.theme.Font;
import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class SharedTheme$Font$Companion {
    public static final SharedTheme$Font$Companion instance;
    static {
        instance = new SharedTheme$Font$Companion();
    }

   public final KSerializer serializer() {
       // This array and subclasses are parallel: the serializer at each index must belong to the
       // class at the same index.
       KSerializer[] serializers = new KSerializer[]{
               SharedTheme$Font$File.$serializer.INSTANCE,
               SharedTheme$Font$Niagara.$serializer.INSTANCE};
       KClass[] subclasses = new KClass[]{
               Reflection.getOrCreateKotlinClass(SharedTheme$Font$File.class),
               Reflection.getOrCreateKotlinClass(SharedTheme$Font$Niagara.class)};
       // Each call builds a new SealedClassSerializer; nothing here caches it.
       return new SealedClassSerializer("dralalio.launcher.theming.sharing.SharedTheme.Font",
               Reflection.getOrCreateKotlinClass(Font.class), subclasses, serializers, new Annotation[0]);
   }
}
