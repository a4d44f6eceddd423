/*
 * Writes application metadata or a status code into a Parcel taken from the inherited zza() and
 * passes it, with code 4 or 5 respectively, to the inherited zzc; the IBinder and string only go
 * to the base constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

public final class ApplicationMetadataStub extends zza implements CastConnectionListener {
    public ApplicationMetadataStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final void sendApplicationMetadata(ApplicationMetadata applicationMetadata, String str, String str2, boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.zzc(parcel, applicationMetadata);
        parcel.writeString(str);
        parcel.writeString(str2);
        // The boolean travels as an int, 1 or 0, and the reading side must expect these four
        // fields in this order.
        parcel.writeInt(z ? 1 : 0);
        zzc(4, parcel);
    }

    public final void sendStatusCode(int i) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeInt(i);
        zzc(5, parcel);
    }
}
