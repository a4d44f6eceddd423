/*
 * Binder-backed FlagProvider whose whole setup is passing the binder and string to its superclass.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.flags.zza;

public final class FlagsProxy extends zza implements FlagProvider {
    public FlagsProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
