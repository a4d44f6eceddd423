/*
 * Turns a binder into an ICastSession. Null yields null, and a same-process object already
 * implementing the interface under the cast session descriptor is returned as it is. Anything else
 * is wrapped in an ApplicationMetadataStub that carries that descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.zzb;

public abstract class ICastSessionStub extends zzb implements ICastSession {

    public static ICastSession asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
        if (queryLocalInterface instanceof ICastSession) {
            return (ICastSession) queryLocalInterface;
        }
        return new ApplicationMetadataStub(binder, "com.google.android.gms.cast.framework.ICastSession");
    }

    protected ICastSessionStub() {
        super(null);
    }

}
