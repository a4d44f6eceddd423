/*
 * A Binder proxy with two calls that use the same parcel layout and differ only in transaction
 * code, 2 for create and 3 for update. Each call writes a wrapper, a string, an int and a second
 * wrapper in that order, and then converts the reply binder into a RemoteObjectHandle.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class RemoteServiceProxy2 extends zza {
    public RemoteServiceProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final RemoteObjectHandle sendCreateRequest(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        // The argument order must match what the remote side reads for this code. Swapping the
        // string and the int, for example, would break how the remote side decodes the parcel.
        Parcel zza = zza();
        zzc.zze(zza, objectWrapper);
        zza.writeString(str);
        zza.writeInt(i);
        zzc.zze(zza, objectWrapper2);
        return StringFormatter2.asHandle(zzB(2, zza));
    }

    public final RemoteObjectHandle sendUpdateRequest(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel zza = zza();
        zzc.zze(zza, objectWrapper);
        zza.writeString(str);
        zza.writeInt(i);
        zzc.zze(zza, objectWrapper2);
        return StringFormatter2.asHandle(zzB(3, zza));
    }
}
