/*
 * Creates an offline-utilities object for the ads client in one of three ways: remotely through
 * AdsClientApi, locally by instantiating a named implementation class through a loader for the
 * context, or not at all. Both real paths wrap the context in an ObjectWrapper and pass the same
 * config and constant.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpa;
import com.google.android.gms.internal.ads.zzbsz;
import com.google.android.gms.internal.ads.zzbta;

public final class RemoteOfflineUtilsCreator extends FallbackCreator {
    public final Context context;
    public final zzbpa config;

    public RemoteOfflineUtilsCreator(Context context, zzbpa config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object createRemote(AdsClientApi creator) throws RemoteException {
        return creator.createOfflineUtils(new ObjectWrapper(this.context), this.config, 244410000);
    }

    @Override
    public final Object createLocal() {
        Context context = this.context;
        ObjectWrapper wrapper = new ObjectWrapper(context);
        zzbta utilsCreator;
        try {
            utilsCreator = zzbsz.zzb((IBinder) ResultKt.forContext(context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl"));
        } catch (Exception e) {
            // Any failure to load or convert the class, or to create the object from it, yields
            // null instead of an exception.
            return null;
        }
        try {
            return utilsCreator.zze(wrapper, this.config, 244410000);
        } catch (RemoteException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object createNull() {
        return null;
    }
}
