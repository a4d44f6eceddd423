/*
 * Supplies a banner ad manager through three AdLoadTask hooks. The fallback reports that no ads
 * are available for the "banner" format and returns an empty FallbackAdManager. The remote path
 * asks a RemoteAdClient to build the manager, and the local path builds the view through the
 * owner's factory. All three use the context, size, unit id and config captured by the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.zzbpe;

public final class BannerAdLoader extends AdLoadTask {
    public final Context context;
    public final zzs adSize;
    public final String adUnitId;
    public final zzbpe adConfig;
    public final FanClubJoinMessageBinding owner;

    public BannerAdLoader(FanClubJoinMessageBinding fanClubJoinMessageBinding, Context context, zzs adSize, String str, zzbpe adConfig) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = str;
        this.adConfig = adConfig;
        this.owner = fanClubJoinMessageBinding;
    }

    @Override
    public final Object loadFallback() {
        FanClubJoinMessageBinding.sendNoAdsFallback(this.context, "banner");
        return new FallbackAdManager();
    }

    @Override
    public final Object loadRemote(RemoteAdClient remoteAdClient) throws RemoteException {
        return remoteAdClient.createBannerAdManager(new ObjectWrapper2(this.context), this.adSize, this.adUnitId, this.adConfig, 244410000);
    }

    @Override
    public final Object loadLocal() {
        // owner.delegate must hold an AdViewFactory, or this cast throws ClassCastException before
        // any view is created.
        AdViewFactory adViewFactory = (AdViewFactory) this.owner.delegate;
        return adViewFactory.create(this.context, this.adSize, this.adUnitId, this.adConfig, 1);
    }
}
