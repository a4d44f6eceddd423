/*
 * Acts as a client-side binder proxy that asks a remote service to create an out-of-context tester
 * and turns the returned binder into an OutOfContextTester.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzayc;
import com.google.android.gms.internal.ads.zzbpa;

public final class OutOfContextTesterProxy2 extends zzaya {

    public final OutOfContextTester createTester(WrappedObject wrapped, zzbpa adapterCreator) throws RemoteException {
        Parcel parcel = zza();
        zzayc.zzf(parcel, wrapped);
        zzayc.zzf(parcel, adapterCreator);
        parcel.writeInt(244410000);
        // The request carries the wrapped object, the adapter creator and a fixed integer, and is
        // sent as transaction code 1.
        Parcel reply = zzcZ(1, parcel);
        IBinder binder = reply.readStrongBinder();
        OutOfContextTester tester;
        if (binder == null) {
            tester = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            // A binder from the same process yields its local interface object; a remote one is
            // wrapped in a proxy, and a null binder gives null.
            tester = local instanceof OutOfContextTester ? (OutOfContextTester) local : new OutOfContextTesterProxy(binder);
        }
        reply.recycle();
        return tester;
    }

    public OutOfContextTesterProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
