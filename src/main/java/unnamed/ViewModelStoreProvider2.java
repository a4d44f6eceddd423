/*
 * Zero-argument supplier for PlayingActivity: type 0 gives its own ViewModelStore and any other
 * type its default creation extras. Unlike the fragment providers, both values come from the
 * activity itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.player.PlayingActivity;

public final class ViewModelStoreProvider2 implements Function0 {
   public final int type;
   public final PlayingActivity activity;

   public ViewModelStoreProvider2(PlayingActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override 
   public final Object invoke() {
      int type = this.type;
      PlayingActivity activity = this.activity;
      switch (type) {
         case 0:
            return activity.getViewModelStore();
         default:
            return activity.getDefaultViewModelCreationExtras();
      }
   }
}
