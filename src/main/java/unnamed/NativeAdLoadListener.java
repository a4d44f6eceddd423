/*
 * Callback invoked with a native ad once it has loaded.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdLoadListener {
  void onNativeAdLoaded(NativeAd nativeAd);
}
