/*
 * Builds an H5 ads manager from the stored context, ad parcel and event listener, by one of two
 * paths. The first uses a creator supplied by the RemoteManagerLoader base class. The second
 * instantiates the named creator implementation through dv2 and calls it directly. Both paths wrap
 * the context in cd3 and the listener in zzbkl, and pass 244410000 with the parcel.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbkl;
import com.google.android.gms.internal.ads.zzbkt;
import com.google.android.gms.internal.ads.zzbku;
import com.google.android.gms.internal.ads.zzbky;
import com.google.android.gms.internal.ads.zzbpa;

public final class DynamiteAdsManagerLoader extends RemoteManagerLoader {
    public final Context context;
    public final zzbpa adParcel;
    public final AdsEventCallback listener;

    public DynamiteAdsManagerLoader(Context context, zzbpa adParcel, AdsEventCallback listener) {
        this.context = context;
        this.adParcel = adParcel;
        this.listener = listener;
    }

    @Override
    public final Object newEmptyResult() {
        // Returns a fresh zzbky on each call.
        return new zzbky();
    }

    @Override
    public final Object createRemoteManager(RemoteAdsCreator creator) throws RemoteException {
        cd3 wrapper = new cd3(this.context);
        zzbkl adsListener = new zzbkl(this.listener);
        return creator.newH5AdsManager(wrapper, this.adParcel, 244410000, adsListener);
    }

    @Override
    public final Object loadRemoteManager() {
        Context context = this.context;
        cd3 wrapper = new cd3(context);
        try {
            zzbku creator;
            try {
                // The instantiated object is cast to IBinder and turned into a creator interface
                // by zzbkt.zzb.
                creator = zzbkt.zzb((IBinder) dv2.forContext(context).instantiate("com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl"));
            } catch (Exception e) {
                // Any failure while loading the creator counts as a load failure
                throw new RemoteLoadException(e);
            }
            zzbkl adsListener = new zzbkl(this.listener);
            return creator.zze(wrapper, this.adParcel, 244410000, adsListener);
        } catch (RemoteLoadException | RemoteException | NullPointerException e) {
            // Load, remote and null-pointer failures all end here, so the caller gets null instead
            // of an exception.
            return null;
        }
    }
}
