/*
 * A client-side binder proxy that marshals a testOutOfContext call across processes under the
 * interface descriptor passed to the superclass.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzayc;

public final class OutOfContextTesterProxy extends zzaya implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override // unnamed.OutOfContextTester
    public final void testOutOfContext(String str, SessionBinder binder, SessionBinder binder2) throws RemoteException {
        Parcel zza = zza();
        // The string and then the two binders are written in this order, and the receiving side
        // has to read them in the same order before the parcel is sent with transaction code 1.
        zza.writeString(str);
        zzayc.zzf(zza, binder);
        zzayc.zzf(zza, binder2);
        zzda(1, zza);
    }
}
