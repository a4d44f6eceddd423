/*
 * Observer function for a MediatorLiveData that merges three boolean sources held in
 * MediaPlaybackManager.statusFlags. type tells which slot the incoming value stands for (0, 1, or
 * any other value for 2), and the other two slots are read directly, so the mediator is true when
 * any of the three is true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public final class LiveDataFlagCombiner implements Function1 {
   public final int type;
   public final MediatorLiveData mediator;

   public LiveDataFlagCombiner(MediatorLiveData mediator, int type) {
      this.type = type;
      this.mediator = mediator;
   }

   // ORs the incoming flag with the two other shared flags and publishes the result only when it changes.
   @Override 
   public final Object invoke(Object value) {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      MediatorLiveData mediator = this.mediator;
      // Unboxing a null value here throws NullPointerException.
      boolean combined = (Boolean) value;
      switch (type) {
         case 0:
            // Comparing with true counts a null flag as false. Example: incoming false, slot 1
            // true and slot 2 null give true.
            combined = combined | Intrinsics.areEqual(MediaPlaybackManager.statusFlags[1].getValue(), true) | Intrinsics.areEqual(MediaPlaybackManager.statusFlags[2].getValue(), true);
            // setValue notifies observers on every call, so an equal value is skipped to avoid
            // repeating the notification.
            if (!Intrinsics.areEqual(mediator.getValue(), combined)) {
               mediator.setValue(combined);
            }
            break;
         case 1:
            combined = combined | Intrinsics.areEqual(MediaPlaybackManager.statusFlags[0].getValue(), true) | Intrinsics.areEqual(MediaPlaybackManager.statusFlags[2].getValue(), true);
            if (!Intrinsics.areEqual(mediator.getValue(), combined)) {
               mediator.setValue(combined);
            }
            break;
         default:
            combined = combined | Intrinsics.areEqual(MediaPlaybackManager.statusFlags[0].getValue(), true) | Intrinsics.areEqual(MediaPlaybackManager.statusFlags[1].getValue(), true);
            if (!Intrinsics.areEqual(mediator.getValue(), combined)) {
               mediator.setValue(combined);
            }
      }

      return unit;
   }
}
