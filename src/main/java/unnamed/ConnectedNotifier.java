/*
 * Tells a cast session's remote proxy that the session has connected. When a proxy exists, the app
 * config reacts first, then a call goes through the proxy's binder, and then the connection hook
 * runs. With no proxy, nothing happens at all.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

public final class ConnectedNotifier {
   public final DefaultCastSession session;

   public ConnectedNotifier(DefaultCastSession session) {
      this.session = session;
   }

   public final void notifyConnected() {
      DefaultCastSession session = this.session;
      SessionProxy proxy = session.sessionProxy;
      // Without a proxy, even the connection hook is skipped.
      if (proxy != null) {
         // A RemoteException from the config callback or the binder call skips the rest of this
         // block and is only logged; the hook below still runs.
         try {
            AppConfig config = session.appConfig;
            if (config != null) {
               config.onSessionConnected();
            }

            zza binder = (SessionProxyStub) proxy;
            Parcel parcel = binder.zza();
            zzc.zzc(parcel, null);
            binder.zzc(1, parcel);
         } catch (RemoteException e) {
            DefaultCastSession.LOGGER.logError(e, "Unable to call %s on %s.", "onConnected", SessionProxy.class.getSimpleName());
         }

         ConnectionHook hook = session.connectionHook;
         if (hook != null) {
            hook.zza();
         }
      }

   }
}
