/*
 * Client-side proxy over a binder. Each method prepares a request Parcel with zza() and tags it
 * with a transaction code. It then either sends it with zzc, or sends it with zzb and reads a
 * reply. Most reply parcels are read once and recycled before the value is returned, so callers
 * never hold a parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

public final class CastServiceProxy extends zza implements RemoteService {
    public CastServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final void requestStatusUpdate(int i) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeInt(2151);
        zzc(12, parcel);
    }

    public final void setVolume(int i) throws RemoteException {
        Parcel parcel = zza();
        // The volume argument goes into the prepared request, which is sent as transaction 13 with
        // no reply read.
        parcel.writeInt(i);
        zzc(13, parcel);
    }

    public final int zze() throws RemoteException {
        Parcel parcel = zzb(17, zza());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    public final int zzf() throws RemoteException {
        Parcel parcel = zzb(18, zza());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    public final SessionBinder zzg() throws RemoteException {
        // Unlike the other reply readers, this method does not recycle the reply here; it passes
        // the parcel from transaction 1 straight to StringFormatter2.toSession.
        return StringFormatter2.toSession(zzb(1, zza()));
    }

    public final String zzi() throws RemoteException {
        Parcel parcel = zzb(3, zza());
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }

    public final void zzj(int i) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeInt(2153);
        zzc(15, parcel);
    }

    public final boolean zzp() throws RemoteException {
        Parcel parcel = zzb(5, zza());
        // zzc.zzf reads the boolean out of the reply before the parcel is recycled.
        boolean zzf = zzc.zzf(parcel);
        parcel.recycle();
        return zzf;
    }

    public final boolean zzt() throws RemoteException {
        Parcel parcel = zzb(9, zza());
        boolean zzf = zzc.zzf(parcel);
        parcel.recycle();
        return zzf;
    }
}
