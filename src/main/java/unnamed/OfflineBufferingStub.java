/*
 * Unpacks incoming binder transactions by code into arguments for zzf, zze or zzg and writes any
 * result to the reply parcel. Code 1 reads a wrapped object and two strings and replies with a
 * boolean encoded as 1 or 0. Code 2 reads only a wrapped object and replies with no value. Code 3
 * reads a wrapped object and a parcelable built through zza.CREATOR, then replies with a boolean.
 * Any other code returns false, leaving the transaction unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.internal.ads.zzayb;
import com.google.android.gms.internal.ads.zzayc;

public abstract class OfflineBufferingStub extends zzayb implements OfflineBufferingInterface {
    public OfflineBufferingStub(String str) {
        super(str);
    }

    @Override // com.google.android.gms.internal.ads.zzayb
    public final boolean zzdD(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            WrappedObject wrappedObject = WrappedObjectStub.asInterface(parcel.readStrongBinder());
            String string = parcel.readString();
            String string2 = parcel.readString();
            zzayc.zzc(parcel);
            boolean result = zzf(wrappedObject, string, string2);
            // writeNoException must come before the result so that the reading side sees the
            // success header ahead of the int.
            parcel2.writeNoException();
            parcel2.writeInt(result ? 1 : 0);
        } else if (i == 2) {
            WrappedObject wrappedObject2 = WrappedObjectStub.asInterface(parcel.readStrongBinder());
            zzayc.zzc(parcel);
            zze(wrappedObject2);
            parcel2.writeNoException();
        } else {
            if (i != 3) {
                return false;
            }
            WrappedObject wrappedObject3 = WrappedObjectStub.asInterface(parcel.readStrongBinder());
            zza zzaVar = (zza) zzayc.zza(parcel, zza.CREATOR);
            zzayc.zzc(parcel);
            boolean result2 = zzg(wrappedObject3, zzaVar);
            parcel2.writeNoException();
            parcel2.writeInt(result2 ? 1 : 0);
        }
        return true;
    }
}
