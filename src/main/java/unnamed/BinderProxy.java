/*
 * Wraps a binder and a name in ProxyBase and exposes them as a RemoteService, adding no behavior
 * of its own.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends ProxyBase implements RemoteService {
   public BinderProxy(IBinder impl, String name) {
      super(impl, name);
   }
}
