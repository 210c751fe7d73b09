/*
 * Implements the ad library's b0_2 callback with both methods left empty, so any error or id it
 * reports is ignored.
 */
package app.ui.media;

import com.vungle.warren.error.VungleException;

public final class EmptyVungleCallback implements com.vungle.warren.b0_2 {
   @Override
   public void a(VungleException exception, String id) {
   }

   @Override
   public void c(String id) {
   }
}
