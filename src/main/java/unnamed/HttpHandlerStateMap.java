/*
 * Maps HttpHandler.State ordinals to fixed case numbers 1 to 6, so a switch can branch on those
 * numbers instead of on the enum itself.
 */
package unnamed;

import com.lidroid.xutils.http.HttpHandler;

// Switch lookup table for HttpHandler.State values.
public abstract class HttpHandlerStateMap {
   /**
    * Sized by the enum's value count at runtime; ordinals not set below stay 0.
    */
   public static final int[] $SwitchMap$com$lidroid$xutils$http$HttpHandler$State = new int[HttpHandler.State.values().length];

   static {
      try {
         // Each entry has its own try, so a constant missing at runtime throws NoSuchFieldError
         // and leaves only its own slot at 0.
         $SwitchMap$com$lidroid$xutils$http$HttpHandler$State[HttpHandler.State.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$lidroid$xutils$http$HttpHandler$State[HttpHandler.State.LOADING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$lidroid$xutils$http$HttpHandler$State[HttpHandler.State.STARTED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$lidroid$xutils$http$HttpHandler$State[HttpHandler.State.WAITING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$lidroid$xutils$http$HttpHandler$State[HttpHandler.State.FAILURE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$lidroid$xutils$http$HttpHandler$State[HttpHandler.State.CANCELLED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
