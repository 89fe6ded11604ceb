/*
 * Hands out the single TopPadding serializer instance instead of creating one per call.
 */
package dralalio.launcher.theming.sharing;

import kotlinx.serialization.KSerializer;

public final class SharedTheme$TopPadding$Companion {
   public final KSerializer serializer() {
      return SharedTheme$TopPadding$$serializer.INSTANCE;
   }
}
