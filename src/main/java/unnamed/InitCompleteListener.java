/*
 * Receives the ads SDK's initialization callback and logs its status through the shared logger
 * under the "AdsUtil" tag.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Logs the mobile ads initialization status once it is known. */
public final class InitCompleteListener implements OnInitializationCompleteListener {
   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      // The status goes in a one-element array to fill the single %s placeholder of the message.
      Object[] args = {status};
      Logger2 logger = Logger4.logger;
      logger.tag("AdsUtil");
      logger.log("mob ads initialize status = %s", args);
   }
}
