/*
 * Binder proxy for the Cast notification actions provider; it hands the remote binder and that
 * interface's descriptor to the base proxy.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.cast.zza;

public final class NotificationActionsProxy extends zza {
    public NotificationActionsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }
}
