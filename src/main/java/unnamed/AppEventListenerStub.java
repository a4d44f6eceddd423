/*
 * Binder stub for app event callbacks. asInterface returns the in-process implementation when the
 * binder holds one for this descriptor, and otherwise wraps the binder in a proxy. On the
 * receiving side, zzdD unpacks an incoming transaction and passes it to onAppEvent, which
 * subclasses implement.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzayb;
import com.google.android.gms.internal.ads.zzayc;

public abstract class AppEventListenerStub extends zzayb implements AppEventListenerInterface {
    public static AppEventListenerInterface asInterface(IBinder iBinder) {
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
        return iInterfaceQueryLocalInterface instanceof AppEventListenerInterface ? (AppEventListenerInterface) iInterfaceQueryLocalInterface : new AppEventListenerProxy(iBinder);
    }

    @Override
    public final boolean zzdD(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Transaction code 1 carries two strings for the app event.
        if (i != 1) {
            return false;
        }
        // The two strings are read in the order they were written, and zzc runs before the
        // callback is invoked.
        String string = parcel.readString();
        String string2 = parcel.readString();
        zzayc.zzc(parcel);
        onAppEvent(string, string2);
        // The no-exception marker in the reply tells the calling side that the event was handled
        // without error.
        parcel2.writeNoException();
        return true;
    }

    public AppEventListenerStub(String str) {
        super(str);
    }
}
