/*
 * Ad configuration that also exposes native ad options, request options, extras and two flags.
 */
package unnamed;

import java.util.Map;

public interface NativeAdConfig extends AdConfiguration {
   PlayerConfig getNativeAdOptions();

   NativeAdRequestConfig getNativeAdRequestOptions();

   boolean isUnifiedNativeAdRequested();

   Map getAdExtras();

   boolean isFlagged();
}
