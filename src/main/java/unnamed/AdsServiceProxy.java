/*
 * Binder proxy for RemoteCallback: notifyComplete takes a parcel from the inherited base and
 * passes it, with no arguments added, to the inherited zzda call with code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaya;

public final class AdsServiceProxy extends zzaya implements RemoteCallback {
    @Override
    public final void notifyComplete() throws RemoteException {
        Parcel parcel = zza();
        zzda(1, parcel);
    }

    public AdsServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
