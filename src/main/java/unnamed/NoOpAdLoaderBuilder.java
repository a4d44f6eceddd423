/*
 * Builds NoOpAdLoader instances that receive this builder. setAdListener is the one setter that
 * keeps its argument, in adListener. Every other setter returns without any effect, so native,
 * video, template and view options never reach the loader.
 */
package unnamed;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.zzbfl;
import com.google.android.gms.internal.ads.zzbgu;
import com.google.android.gms.internal.ads.zzbgx;
import com.google.android.gms.internal.ads.zzbha;
import com.google.android.gms.internal.ads.zzbhd;
import com.google.android.gms.internal.ads.zzbhh;
import com.google.android.gms.internal.ads.zzbhk;
import com.google.android.gms.internal.ads.zzblz;
import com.google.android.gms.internal.ads.zzbmi;

// Ad loader builder that ignores every option and only keeps the ad listener
public final class NoOpAdLoaderBuilder extends AdLoaderBuilderBase {

    /**
     * Stays null until setAdListener is called; a later call replaces an earlier one.
     */
    public AdListenerHolder adListener;

    @Override
    public final AdLoaderService build() {
        // Each call creates a new loader that refers to this same builder.
        return new NoOpAdLoader(this);
    }

    @Override
    public final void setContentAdListener(zzbhk zzbhk) {
    }

    @Override
    public final void setNativeAdOptions(zzbgu zzbgu) {
    }

    @Override
    public final void setCustomTemplateListener(zzblz zzblz) {
    }

    @Override
    public final void setVideoOptions(zzbgx zzbgx) {
    }

    @Override
    public final void setCustomClickListener(zzbfl zzbfl) {
    }

    @Override
    public final void setAppEventListener(zzbmi zzbmi) {
    }

    @Override
    public final void addCustomClickListener(String str, zzbhd zzbhd, zzbha zzbha) {
    }

    @Override
    public final void addNativeAdListener(zzbhh zzbhh, zzs zzs) {
    }

    @Override
    public final void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions) {
    }

    @Override
    public final void setAdListener(AdListenerHolder adListenerHolder) {
        // The argument is stored without a null check.
        this.adListener = adListenerHolder;
    }

    @Override
    public final void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions) {
    }

    @Override
    public final void setLoaderOption(AdLoaderOption adLoaderOption) {
    }
}
