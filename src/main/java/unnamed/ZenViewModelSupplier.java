/*
 * Supplies one of two ViewModel lookups from the player activity, picked by a type code fixed at
 * construction: type 0 gives the activity's ViewModelStore, and any other type gives its default
 * creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;

public final class ZenViewModelSupplier implements Function0 {
   public final int type;
   public final ZenPlayingActivity activity;

   public ZenViewModelSupplier(ZenPlayingActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      ComponentActivity activity = this.activity;
      switch(type) {
         case 0:
            return activity.getViewModelStore();
         default:
            return activity.getDefaultViewModelCreationExtras();
      }
   }
}
