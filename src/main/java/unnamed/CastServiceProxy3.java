/*
 * Binder-backed proxy that passes the binder and the string straight to its zza base.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.cast.zza;

public final class CastServiceProxy3 extends zza {
    public CastServiceProxy3(IBinder binder, String str) {
        super(binder, str);
    }
}
