/*
 * Binder proxy for a remote measurement callback. onEvent writes the event into the parcel from
 * zza with zzbn.zzc and hands it to zzd with code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.measurement.internal.zzop;

public final class MeasurementServiceProxy2 extends zzbl implements MeasurementCallback {
    public MeasurementServiceProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void onEvent(zzop zzop) throws RemoteException {
        Parcel parcelZza = zza();
        zzbn.zzc(parcelZza, zzop);
        zzd(2, parcelZza);
    }
}
