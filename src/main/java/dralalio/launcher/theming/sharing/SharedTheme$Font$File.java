/*
 * Describes a font given by a file path, with equality and hashing on that path alone. Its nested
 * $serializer extends SharedTheme$IdSerializer, so the font is encoded as an object with one
 * required "path" string. create rebuilds the font from that string, and value reads the string
 * back out.
 */
package dralalio.launcher.theming.sharing;

import app.theme.Font;

/**
 * A font given by its font file.
 */
public final class SharedTheme$Font$File extends Font {
   public final String path;

   public SharedTheme$Font$File(String path) {
      this.path = path;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof SharedTheme$Font$File && path.equals(((SharedTheme$Font$File) other).path);
   }

   @Override
   public final int hashCode() {
      return path.hashCode();
   }

   @Override
   public final String toString() {
      return "File(path=" + path + ")";
   }

   public static final class $serializer extends SharedTheme$IdSerializer {
      public static final $serializer INSTANCE = new $serializer();

      private $serializer() {
         // The serial name and the element name "path" set the encoded form, so data must use
         // these exact names to decode.
         super("dralalio.launcher.theming.sharing.SharedTheme.Font.File", "path");
      }

      @Override
      protected final Object create(String value) {
         return new SharedTheme$Font$File(value);
      }

      @Override
      protected final String value(Object o) {
         return ((SharedTheme$Font$File) o).path;
      }
   }
}
