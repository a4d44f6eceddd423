/*
 * Client-side proxy for a remote IAdManagerCreator binder: newAdManager packs its arguments into a
 * parcel, sends transaction 2, and returns the IBinder read from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzayc;
import com.google.android.gms.internal.ads.zzbpe;

public final class AdManagerCreatorProxy extends zzaya {
    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    public final IBinder newAdManager(DynamicObjectHandle handle, zzs options, String str, zzbpe creator, int i) throws RemoteException {
        // Parcel fields are read back in the order they were written, so the sequence handle,
        // options, str, creator, the constant, then i must match what the remote side expects.
        Parcel data = zza();
        zzayc.zzf(data, handle);
        zzayc.zzd(data, options);
        data.writeString(str);
        zzayc.zzf(data, creator);
        data.writeInt(244410000);
        data.writeInt(i);
        Parcel reply = zzcZ(2, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        // The reply is recycled once the binder has been read, so the parcel must not be used
        // after this.
        reply.recycle();
        return readStrongBinder;
    }
}
