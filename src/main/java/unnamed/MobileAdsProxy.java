/*
 * Binder proxy implementing LiteSdkInfoProvider on top of zzaya: each method passes a parcel from
 * zza() to zzcZ with its own code, reads one result from the reply and recycles the reply.
 * getLiteSdkVersion unparcels a zzfb through its CREATOR, and getAdapterCreator wraps the returned
 * binder with zzbpd.zzf.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzfb;
import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzayc;
import com.google.android.gms.internal.ads.zzbpd;
import com.google.android.gms.internal.ads.zzbpe;

public final class MobileAdsProxy extends zzaya implements LiteSdkInfoProvider {
    public MobileAdsProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override
    public final zzfb getLiteSdkVersion() throws RemoteException {
        Parcel in = zza();
        Parcel result = zzcZ(1, in);
        zzfb version = (zzfb) zzayc.zza(result, zzfb.CREATOR);
        // The reply is recycled only after the value has been read out of it.
        result.recycle();
        return version;
    }

    @Override
    public final zzbpe getAdapterCreator() throws RemoteException {
        Parcel result = zzcZ(2, zza());
        zzbpe adapter = zzbpd.zzf(result.readStrongBinder());
        result.recycle();
        return adapter;
    }
}
