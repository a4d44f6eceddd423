/*
 * Receives binder calls on the IAdLoadCallback interface and routes them to methods a subclass
 * implements: code 1 calls zzc(), and code 2 reads a zze from the parcel and passes it to zzb.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzayb;
import com.google.android.gms.internal.ads.zzayc;

public abstract class AdLoadCallbackStub extends zzayb implements AdLoadCallbackListener {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final boolean zzdD(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            zzc();
        } else if (code != 2) {
            // Any other code returns false so the base binder can handle it; handled codes write
            // an empty reply and return true.
            return false;
        } else {
            zze error = (zze) zzayc.zza(data, zze.CREATOR);
            zzayc.zzc(data);
            zzb(error);
        }
        reply.writeNoException();
        return true;
    }
}
