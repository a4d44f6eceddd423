/*
 * Passes an IBinder and a string straight to the zba superclass constructor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.auth_api.zba;

public final class AuthBinderProxy extends zba {
    public AuthBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
