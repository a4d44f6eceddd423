/*
 * Maps the ad format text in an AdResponseHolder's title to an ad initiator enum value each time
 * the provider's zzb is called.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbbq$zza$zza;
import com.google.android.gms.internal.ads.zzher;
import com.google.android.gms.internal.ads.zzhez;

public final class AdFormatResolver implements zzher {
    public final AdResponseHolder config;

    public AdFormatResolver(AdResponseHolder adResponseHolder) {
        this.config = adResponseHolder;
    }

    @Override
    public final Object zzb() {
        zzbbq$zza$zza initiator;
        // Matching is exact and case-sensitive, so any other text, such as lower-case "banner",
        // falls to the unspecified initiator; a null title throws NullPointerException in the
        // string switch.
        switch (this.config.title) {
            case "BANNER":
                initiator = zzbbq$zza$zza.BANNER;
                break;
            case "INTERSTITIAL":
                initiator = zzbbq$zza$zza.INTERSTITIAL;
                break;
            case "NATIVE":
                // Native formats map to the ad-loader initiator, not to a value named after native
                // ads.
                initiator = zzbbq$zza$zza.AD_LOADER;
                break;
            case "REWARDED":
                initiator = zzbbq$zza$zza.REWARD_BASED_VIDEO_AD;
                break;
            default:
                initiator = zzbbq$zza$zza.AD_INITIATER_UNSPECIFIED;
                break;
        }
        zzhez.zzb(initiator);
        return initiator;
    }
}
