/*
 * Wraps a binder together with a descriptor string by passing both to the Cast library's base
 * class.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.cast.zza;

public final class CastBinderProxy extends zza {
    public CastBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
