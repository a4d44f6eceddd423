/*
 * Keeps the Google Mobile Ads NativeAdView it was constructed with, for later use.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdHolder {
    public final NativeAdView adView;
    public NativeAdHolder(NativeAdView nativeAdView) {
        this.adView = nativeAdView;
    }

}
