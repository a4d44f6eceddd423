/*
 * A binder-backed DeviceOrientationListener that only passes the binder and descriptor to its
 * superclass.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class DeviceOrientationListenerProxy extends zza implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
