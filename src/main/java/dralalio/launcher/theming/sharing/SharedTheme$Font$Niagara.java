/*
 * Describes a font given by an id string, with equality and hashing on that id alone. Its nested
 * $serializer extends SharedTheme$IdSerializer, so the font is encoded as an object with one
 * required "id" string. create rebuilds the font from that string, and value reads the string back
 * out.
 */
package dralalio.launcher.theming.sharing;

import app.theme.Font;

/**
 * A font built into the app, given by its font id.
 */
public final class SharedTheme$Font$Niagara extends Font {
   public final String id;

   public SharedTheme$Font$Niagara(String id) {
      this.id = id;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof SharedTheme$Font$Niagara && id.equals(((SharedTheme$Font$Niagara) other).id);
   }

   @Override
   public final int hashCode() {
      return id.hashCode();
   }

   @Override
   public final String toString() {
      return "Niagara(id=" + id + ")";
   }

   public static final class $serializer extends SharedTheme$IdSerializer {
      public static final $serializer INSTANCE = new $serializer();

      private $serializer() {
         // The serial name and the element name "id" set the encoded form, so data must use these
         // exact names to decode.
         super("dralalio.launcher.theming.sharing.SharedTheme.Font.Niagara", "id");
      }

      @Override
      protected final Object create(String value) {
         return new SharedTheme$Font$Niagara(value);
      }

      @Override
      protected final String value(Object o) {
         return ((SharedTheme$Font$Niagara) o).id;
      }
   }
}
