/*
 * Holds the arguments for creating an interstitial ad manager and offers AdLoaderTask three ways
 * to build one. It can return a stub that reports the missing ad and gives back an EmptyAdManager,
 * call through a ClientApi, or use a factory taken from the loader. All three use the context, ad
 * size, ad unit id and request info given at construction.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.zzbpa;

public final class InterstitialAdCreator extends AdLoaderTask {
    public final Context context;
    public final zzs adSize;
    public final String adUnitId;
    public final zzbpa adRequestInfo;
    public final CommentBinding loader;

    public InterstitialAdCreator(CommentBinding loader, Context context, zzs adSize, String adUnitId, zzbpa adRequestInfo) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adRequestInfo = adRequestInfo;
        this.loader = loader;
    }

    @Override
    public final Object createInterstitialStub() {
        CommentBinding.sendNoAdsFallback(this.context, "interstitial");
        return new EmptyAdManager();
    }

    @Override
    public final Object createInterstitialAd(ClientApi clientApi) throws RemoteException {
        return clientApi.createInterstitialAdManager(new WrappedContext(this.context), this.adSize, this.adUnitId, this.adRequestInfo, 244410000);
    }

    @Override
    public final Object createAdFromLoader() {
        // loader.rootView must be an AdManagerFactory, or the cast throws ClassCastException.
        return ((AdManagerFactory)this.loader.rootView).create(this.context, this.adSize, this.adUnitId, this.adRequestInfo, 2);
    }
}
