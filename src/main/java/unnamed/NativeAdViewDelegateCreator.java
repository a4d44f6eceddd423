/*
 * Produces a native ad view delegate for a NativeAdView and its FrameLayout in one of three ways:
 * a placeholder that also sends a no-ads fallback, a delegate from a RemoteClientApi, or a
 * delegate made directly. The direct path either loads a creator from a dynamically loaded module,
 * when a flag read from AdComponentsHolder is on, or asks the broker's local factory. Views and
 * context are wrapped in cd3 before they are passed to these creators.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbfz;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzbgd;
import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbuh;
import com.google.android.gms.internal.ads.zzbuj;

public final class NativeAdViewDelegateCreator extends ClientApiCall {
    public final NativeAdView adView;
    public final FrameLayout frameLayout;
    public final Context context;
    public final FanClubJoinMessageBinding broker;

    public NativeAdViewDelegateCreator(FanClubJoinMessageBinding fanClubJoinMessageBinding, NativeAdView nativeAdView, FrameLayout frameLayout, Context context) {
        this.adView = nativeAdView;
        this.frameLayout = frameLayout;
        this.context = context;
        this.broker = fanClubJoinMessageBinding;
    }

    @Override // unnamed.ClientApiCall
    public final Object createPlaceholderDelegate() {
        FanClubJoinMessageBinding.sendNoAdsFallback(this.context, "native_ad_view_delegate");
        return new EmptyAdViewDelegate();
    }

    @Override // unnamed.ClientApiCall
    public final Object getRemoteAdViewDelegate(RemoteClientApi remoteClientApi) throws RemoteException {
        return remoteClientApi.newNativeAdViewDelegate(new cd3(this.adView), new cd3(this.frameLayout));
    }

    @Override // unnamed.ClientApiCall
    public final Object createNativeAdViewDelegate() {
        Context context = this.context;
        zzbcl.zza(context);
        zzbcc zzkA = zzbcl.zzkA;
        // Only when the flag read for zzkA is true is the module path tried; otherwise the local
        // factory is used at once.
        if (((Boolean) AdComponentsHolder.INSTANCE.thirdCodec.zza(zzkA)).booleanValue()) {
            try {
                cd3 contextWrapper = new cd3(context);
                cd3 adViewWrapper = new cd3(this.adView);
                cd3 frameLayoutWrapper = new cd3(this.frameLayout);
                zzbgd creator;
                try {
                    // Any failure while loading or instantiating the module is wrapped in
                    // RemoteCreatorException so the outer catch handles it with the remote errors.
                    creator = zzbgc.zzb((IBinder) dv2.loadModule(context).instantiate("com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl"));
                } catch (Exception e) {
                    throw new RemoteCreatorException(e);
                }
                // The creator gets the wrapped context, ad view and frame layout plus a fixed int,
                // and its result is converted by zzbfz.zzdy.
                return zzbfz.zzdy(creator.zze(contextWrapper, adViewWrapper, frameLayoutWrapper, 244410000));
            } catch (RemoteCreatorException | RemoteException | NullPointerException e2) {
                zzbuj zza3 = zzbuh.zza(context);
                this.broker.crashReporter = zza3;
                zza3.zzh(e2, "ClientApiBroker.createNativeAdViewDelegate");
                return null;
            }
        }
        return ((zzbhv) this.broker.localFactory).zza(context, this.adView, this.frameLayout);
    }
}
