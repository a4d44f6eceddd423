/*
 * Binder proxy whose sendTypedList writes the list into the parcel obtained from zza and passes
 * that parcel to zzd with code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class TypedListRemoteProxy extends zzbl implements ConsentCallback {

    @Override
    public final void sendTypedList(List list) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeTypedList(list);
        zzd(2, parcel);
    }

    public TypedListRemoteProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
