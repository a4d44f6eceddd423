/*
 * Measures how long a screen stays in view and reports it as an engagement event. The start and
 * last-event times begin at the boot-relative clock, and recordEngagement measures a caller
 * timestamp against them. On success it logs the duration, resets the start and re-arms a periodic
 * timer with an interval from the registry.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTracker {
   public long lastEventTime;
   public final MeasurementHost host;
   public long startTime;
   public final PeriodicTask timer;

   /**
    * Both times start equal, so the first event's time since start and time since last event are
    * the same.
    */
   public EngagementTracker(MeasurementHost host) {
      this.host = host;
      AppMeasurementHost app = (AppMeasurementHost)host.app;
      this.timer = new PeriodicTask(this, app, 0);
      app.clock.getClass();
      long now = SystemClock.elapsedRealtime();
      this.startTime = now;
      this.lastEventTime = now;
   }

   /**
    * Must run on the worker thread after initialization. With start 5000 and force false,
    * timestamp 5600 returns false and logs nothing, while timestamp 6500 records an engagement.
    */
   public final boolean recordEngagement(long timestamp, boolean force, boolean skipEvent) {
      MeasurementHost host = this.host;
      host.checkOnWorkerThread();
      host.checkInitialized();
      AppMeasurementHost app = (AppMeasurementHost)host.app;
      boolean enabled = app.isEnabled();
      AnalyticsLogger logger = app.logger;
      if(enabled) {
         TriggerTrigger store = app.store;
         AppMeasurementHost.requireStore(store);
         StorageFacade engagementTime = store.engagementTime;
         app.clock.getClass();
         engagementTime.set(System.currentTimeMillis());
      }

      long elapsed = timestamp - this.startTime;
      if(!force && elapsed < 1000L) {
         AppMeasurementHost.requireLogger(logger);
         logger.verbose.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
         return false;
      } else {
         // With skipEvent set, the reported duration counts from startTime and lastEventTime is
         // left alone. Otherwise it counts from the last logged event.
         if(!skipEvent) {
            elapsed = timestamp - this.lastEventTime;
            this.lastEventTime = timestamp;
         }

         AppMeasurementHost.requireLogger(logger);
         logger.verbose.log(elapsed, "Recording user engagement, ms");
         Bundle params = new Bundle();
         params.putLong("_et", elapsed);
         boolean settingDisabled = !app.settings.isEnabled();
         TaskHolder screens = app.screens;
         AppMeasurementHost.requireService(screens);
         BundleUtils.addToBundle(screens.getScreenInfo(settingDisabled), params, true);
         if(!skipEvent) {
            TriggerUriRegistry events = app.events;
            AppMeasurementHost.requireService(events);
            events.logEvent("auto", "_e", params);
         }

         // startTime is reset and the timer restarted even when skipEvent kept the event from
         // being logged.
         this.startTime = timestamp;
         Scheduler scheduler = this.timer;
         scheduler.cancel();
         scheduler.schedule((Long)ListRegistry.engagementInterval.get(null));
         return true;
      }
   }
}
