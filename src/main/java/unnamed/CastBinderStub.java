/*
 * Binds an IBinder and a descriptor string through the Cast library's zza binder base.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.cast.zza;

public final class CastBinderStub extends zza {

    public CastBinderStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
