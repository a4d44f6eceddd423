/*
 * Turns ad load callbacks into log messages for one of several screens, picked by the integer
 * given at construction. Each callback switches on that value. Where a screen tag applies, it sets
 * the tag on the shared logger and then logs. Otherwise it does nothing or defers to the base
 * listener.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public final class AdEventListener extends AdListener {

   public final int switching_field;

   public AdEventListener(int switchingField) {
      this.switching_field = switchingField;
   }

   private final void logAdError(int error) {}

   @Override
   public final void onAdFailedToLoad(int error) {
      // Value 0 ignores the failure, and any value outside 0 to 2 takes the default comment-screen
      // branch.
      switch(this.switching_field) {
      case 0:
         break;
      case 1: {
         Logger2 logger = Logger4.logger;
         // The logger is shared, so the tag is set right before each message it should label.
         logger.setTag("PlayingActivity");
         logger.log((Throwable)null, "bottom ads loaded failed:%s", error);
         break;
      }
      case 2:
         Logger4.error("load native ads failed: %s", error);
         return;
      default: {
         Logger2 logger = Logger4.logger;
         logger.setTag("PodcastCommentActivity");
         logger.log("on google ads load failed: %s", error);
         return;
      }
      }
   }

   @Override
   public void onAdLoaded() {
      // Unlike the failure path, 0 and any value outside 1 to 3 fall through to the base class
      // here.
      switch(this.switching_field) {
      case 1: {
         Logger2 logger = Logger4.logger;
         logger.setTag("PlayingActivity");
         logger.log("on bottom banner ads loaded");
         return;
      }
      case 2:
         Logger4.info("load native ads success");
         return;
      case 3: {
         Logger2 logger = Logger4.logger;
         logger.setTag("PodcastCommentActivity");
         logger.log("on google ads loaded: at bottom");
         return;
      }
      default:
         super.onAdLoaded();
      }

   }
}
