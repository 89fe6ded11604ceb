package dralalio.launcher.theming.sharing;

import app.theme.ClassReflection;
import app.theme.Font;
import app.theme.KClass;
import app.theme.SealedClassSerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class SharedTheme$Font$Companion {
    public static final SharedTheme$Font$Companion instance;
    static {
        instance = new SharedTheme$Font$Companion();
    }

   /**
    * Polymorphic serializer over the two font kinds. Both arrays pair by position, so a new kind
    * must be added to both at the same index. A new serializer is built on every call.
    */
   public final KSerializer serializer() {
       KSerializer[] serializers = new KSerializer[]{
               SharedTheme$Font$File.$serializer.INSTANCE,
               SharedTheme$Font$Niagara.$serializer.INSTANCE};
       KClass[] yws = new KClass[]{
               ClassReflection.classOf(SharedTheme$Font$File.class),
               ClassReflection.classOf(SharedTheme$Font$Niagara.class)};
       return new SealedClassSerializer("dralalio.launcher.theming.sharing.SharedTheme.Font",
               ClassReflection.classOf(Font.class), yws, serializers, new Annotation[0]);
   }
}
