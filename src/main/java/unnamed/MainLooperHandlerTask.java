/*
 * Holds three task objects built around itself and lazily creates a handler bound to the main
 * looper. ensureHandler first runs checkInitialized, so it must be called only after
 * initialization. Later calls reuse the handler already created.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzcn;

public final class MainLooperHandlerTask extends InitializableResource {
   public boolean enabled = true;
   public final CallbackDispatcher2 cleanupTask = new CallbackDispatcher2(this, 10);
   public final EngagementTracker refreshTask = new EngagementTracker(this);
   public final ScopeBuilder warmupTask;
   public zzcn handler;

   public MainLooperHandlerTask(AnalyticsCore core) {
      super(core);
      this.warmupTask = new ScopeBuilder(this);
   }

   @Override
   public final boolean performInit() {
      return false;
   }

   public final void ensureHandler() {
      checkInitialized();
      if (handler == null) {
            handler = new zzcn(Looper.getMainLooper());
      }
   }
}
