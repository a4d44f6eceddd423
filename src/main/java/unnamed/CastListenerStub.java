/*
 * Binds the inherited zza base to an IBinder and name string, adding no methods of its own.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.cast.zza;

public final class CastListenerStub extends zza implements CastRemoteInterface {
    public CastListenerStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
