/*
 * Binder proxy that binds the given IBinder to the Play services IStatusCallback interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class StatusCallbackProxy extends zaa implements StatusCallbackInterface {
    public StatusCallbackProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.common.api.internal.IStatusCallback");
    }
}
