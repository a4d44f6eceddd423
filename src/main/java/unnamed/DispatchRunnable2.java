/*
 * Runnable that dispatches on taskType to one of many unrelated callbacks. Each case casts payload
 * to the type that case expects, so the constructor's type and payload must match. A mismatch
 * fails with ClassCastException only when run executes. Cases cover ad, billing and RPC callbacks,
 * content fetching, measurement-service binding, app backgrounding, upload-controller start-up and
 * trigger registration. The start-up case builds components in a fixed order and then starts the
 * host.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.zzazj;
import com.google.android.gms.internal.ads.zzbec;
import com.google.android.gms.internal.ads.zzblu;
import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.Collections;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Cast inside run to the class the chosen case needs.
     */
    public final Object payload;
    public final int taskType;

    /**
     * Selects case 9, which starts the component's controller.
     */
    public DispatchRunnable2(UploadComponent component, boolean flag) {
        this.taskType = 9;
        this.payload = component;
    }

    public DispatchRunnable2(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    /**
     * Selects case 16, the full upload-controller initialization on the given host.
     */
    public DispatchRunnable2(TimerHost host, ReadyCallback callback) {
        this.taskType = 16;
        this.payload = host;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ThreadedTask task = (ThreadedTask) this.payload;
                // The worker thread is recorded before execute so the task can see which thread is
                // running it.
                ThreadedTask.setWorkerThread(task, Thread.currentThread());
                task.execute();
                return;
            case 1:
                TaskCompletionSource promise = (TaskCompletionSource) this.payload;
                IOException exception = new IOException("TIMEOUT");
                // trySetException returns false when the promise has already completed, so the
                // warning is logged only when this timeout actually failed it.
                if (promise.trySetException(exception)) {
                    Log.w("Rpc", "No response");
                }
                return;
            case 2:
                SyncTask task2 = (SyncTask) this.payload;
                Object lock = SyncTask.LOCK;
                // Checking readiness and finishing under the shared lock stops another thread from
                // changing state between the check and finish(15).
                synchronized (lock) {
                    if (task2.isReady()) {
                        task2.finish(15);
                    }
                }
                return;
            case 3:
                ScopeBuilder scope = (ScopeBuilder) this.payload;
                // Any Throwable from the listener is logged, not propagated, so a faulty listener
                // cannot kill the thread running this task.
                try {
                    ((BillingManager) scope.client).listener.onServiceDisconnected();
                } catch (Throwable thrown) {
                    zzc.zzo("BillingClient", "Exception calling onBillingServiceDisconnected.", thrown);
                }
                return;
            case 4:
                ((AdOverlayBase) this.payload).zzc();
                return;
            case 5:
                // Cases 5 and 6 report failure code 1 to the listener when one is set, and log a
                // RemoteException without rethrowing it.
                AdLoadListener adListener = ((AdHolder) this.payload).holder.listener;
                if (adListener == null) {
                    return;
                }
                try {
                    adListener.onAdFailedToLoad(1);
                    return;
                } catch (RemoteException ex) {
                    Logger3.error("Could not notify onAdFailedToLoad event.", ex);
                    return;
                }
            case 6:
                AdLoadListener adListener2 = ((AdHolder2) this.payload).listener;
                if (adListener2 == null) {
                    return;
                }
                try {
                    adListener2.onAdFailedToLoad(1);
                    return;
                } catch (RemoteException ex2) {
                    Logger3.error("Could not notify onAdFailedToLoad event.", ex2);
                    return;
                }
            case 7:
                // Reports completion with an empty list, and skips the call when no listener is
                // set.
                zzblu callback = ((AdCompleteHolder) this.payload).listener;
                if (callback == null) {
                    return;
                }
                try {
                    callback.zzb(Collections.emptyList());
                    return;
                } catch (RemoteException ex3) {
                    Logger3.error("Could not notify onComplete event.", ex3);
                    return;
                }
            case 8:
                // Here the payload itself is the listener, so a null payload is tolerated and
                // simply skipped.
                zzbww listener = (zzbww) this.payload;
                if (listener == null) {
                    return;
                }
                try {
                    listener.zze(1);
                    return;
                } catch (RemoteException ex4) {
                    Logger3.warn("#007 Could not call remote method.", ex4);
                    return;
                }
            case 9:
                ((UploadComponent) this.payload).controller.start();
                return;
            case 10:
                ContentFetcher fetcher = (ContentFetcher) this.payload;
                // Fetching starts only when the fetcher is enabled, is not both loaded and failed,
                // and the flag read from zzbec.zzb is true.
                if (!fetcher.enabled) {
                    return;
                }
                if (fetcher.isLoaded() && fetcher.isFailed()) {
                    return;
                }
                if (!((Boolean) zzbec.zzb.zze()).booleanValue()) {
                    return;
                }
                Object fetcherLock = fetcher.lock;
                // The request is created lazily under the fetcher's lock so concurrent runs reuse
                // one request object.
                synchronized (fetcherLock) {
                    if (Looper.getMainLooper() == null) {
                        return;
                    }
                    zzazj fetchTask = fetcher.request;
                    if (fetchTask == null) {
                        fetchTask = new zzazj();
                        fetcher.request = fetchTask;
                    }
                    fetchTask.zzd();
                    Logger3.debug("start fetching content...");
                    return;
                }
            case 11:
                ((ServiceCallback) this.payload).onError("Service disconnected");
                return;
            case 12:
                ServiceConnector serviceConnector = ((ServiceHolder) this.payload).connector;
                Context context = ((AppMeasurementHost) serviceConnector.host).context;
                // Binds to the measurement service, using the host's context as the package that
                // owns the component.
                serviceConnector.bindService(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 13:
                ServiceConnector serviceConnector2 = ((ServiceHolder) ((ServiceHolder2) this.payload).connector).connector;
                ScheduledExecutor executor = ((AppMeasurementHost) serviceConnector2.host).executor;
                // The executor must be initialized before posting, and requireInit enforces that.
                AppMeasurementHost.requireInit(executor);
                executor.post(new ServiceCallbackRunnable(serviceConnector2, 0));
                return;
            case 14:
                // Handles the app going to the background: logs it, sets the shared state flag,
                // marks the controller started and ends engagement tracking.
                ResumePauseRunnable runnable = (ResumePauseRunnable) this.payload;
                AppLifecycleMonitor uploadController = (AppLifecycleMonitor) runnable.task.connector;
                uploadController.ensureThread();
                AppMeasurementHost appMeasurementHost = (AppMeasurementHost) uploadController.host;
                AppSessionRecord sessionRecord = appMeasurementHost.session;
                Context appContext = appMeasurementHost.context;
                AppMeasurementHost.requireInit(sessionRecord);
                sessionRecord.info.log("Application going to the background");
                TriggerStateHolder stateHolder = appMeasurementHost.holder;
                AppMeasurementHost.requireReady(stateHolder);
                stateHolder.state.set(true);
                uploadController.ensureThread();
                uploadController.started = true;
                ConfigSource configSource = appMeasurementHost.config;
                // Engagement is recorded up to the pause time and its timer cancelled only when
                // sGTM is not enabled.
                if (!configSource.isSgtmEnabled()) {
                    long pauseTime = runnable.pauseTime;
                    EngagementTracker tracker = uploadController.tracker;
                    tracker.recordEngagement(pauseTime, false, false);
                    tracker.timer.cancel();
                }
                long backgroundedAt = runnable.backgroundedAt;
                AppMeasurementHost.requireInit(sessionRecord);
                sessionRecord.debug.logValue(backgroundedAt, "Application backgrounded at: timestamp_millis");
                TriggerUriRegistry uriRegistry = appMeasurementHost.registry;
                AppMeasurementHost.requireStarted(uriRegistry);
                uriRegistry.ensureThread();
                AppMeasurementHost appMeasurementHost2 = (AppMeasurementHost) uriRegistry.host;
                uriRegistry.ensureCleanup();
                ServiceConnector triggerController = appMeasurementHost2.connector();
                triggerController.ensureThread();
                triggerController.ensureCleanup();
                // The record is only sent when the connected service is not older than 242600.
                boolean serviceOutdated = false;
                if (triggerController.isEnabled()) {
                    BundleUtils bundle = ((AppMeasurementHost) triggerController.host).bundle;
                    AppMeasurementHost.requireReady(bundle);
                    if (bundle.getVersion() < 242600) {
                        serviceOutdated = true;
                    }
                }
                if (!serviceOutdated) {
                    ServiceConnector triggerController2 = appMeasurementHost2.connector();
                    triggerController2.ensureThread();
                    triggerController2.ensureCleanup();
                    zzr record = triggerController2.getRecord(true);
                    triggerController2.post(new TriggerRunnable2(triggerController2, record, 2));
                }
                // With batch scheduling on, sGTM packages wait 1000 ms, and other packages take
                // the latency from the minBatchLatency flag.
                FlagValue batchSchedulingEnabled = ListRegistry.sgtmBatchScheduling;
                if (configSource.isFlagEnabled(null, batchSchedulingEnabled)) {
                    BundleUtils bundle2 = appMeasurementHost.bundle;
                    AppMeasurementHost.requireReady(bundle2);
                    String packageName = appContext.getPackageName();
                    String packageName2 = configSource.packageName;
                    long latency;
                    if (bundle2.isSgtmPackage(packageName, packageName2)) {
                        latency = 1000L;
                    } else {
                        String packageName3 = appContext.getPackageName();
                        FlagValue latencyFlag = ListRegistry.minBatchLatency;
                        latency = configSource.getLatency(packageName3, latencyFlag);
                    }
                    AppMeasurementHost.requireInit(sessionRecord);
                    sessionRecord.verbose.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    AppMeasurementHost.requireCreated(appMeasurementHost.scheduler);
                    appMeasurementHost.scheduler.schedule(latency);
                    return;
                }
                return;
            case 15:
                ((Logger3Holder) this.payload).setActive(false);
                return;
            case 16:
                // Builds the upload controller's parts in a fixed order, storing each on the host
                // right after its initialize call.
                TimerHost appReady = (TimerHost) this.payload;
                appReady.scheduler().ensureThread();
                ReadyCallback readyCallback = new ReadyCallback(appReady);
                appReady.readyCallback = readyCallback;
                ConfigSetup configSetup = new ConfigSetup(appReady);
                configSetup.initialize();
                appReady.storage = configSetup;
                ConfigCallback configCallback = appReady.configCallback;
                ConfigSource configSource2 = appReady.config();
                RuntimeChecks.requireNotNull(configCallback);
                configSource2.callback = configCallback;
                UploadStep flushTask = new UploadStep(appReady);
                flushTask.initialize();
                appReady.uploadStep = flushTask;
                TriggerRunner triggerRunner = new TriggerRunner(appReady);
                triggerRunner.initialize();
                appReady.triggerRunner = triggerRunner;
                UploadRunner uploadRunner = new UploadRunner(appReady, 1);
                uploadRunner.initialize();
                appReady.uploadRunner = uploadRunner;
                FlushRunner flushRunner = new FlushRunner(appReady);
                flushRunner.initialize();
                appReady.flushRunner = flushRunner;
                appReady.uploadComponent = new UploadComponent(appReady);
                // A count mismatch is only logged, and initialization still carries on.
                if (appReady.readyCount != appReady.totalCount) {
                    appReady.logger().error.logValues("Not all upload components initialized", appReady.readyCount, appReady.totalCount);
                }
                // Set only after every component has been assigned, so code that checks this flag
                // sees a complete controller.
                appReady.initialized.set(true);
                appReady.logger().verbose.log("UploadController is now fully initialized");
                appReady.scheduler().ensureThread();
                ConfigSetup configSetup2 = appReady.storage;
                TimerHost.checkInitialized(configSetup2);
                configSetup2.prepare();
                ConfigSetup storage = appReady.storage;
                TimerHost.checkInitialized(storage);
                storage.ensureThread();
                storage.ensureCleanup();
                boolean storageReady = storage.isReady();
                // Stale trigger URIs are pruned only when storage is ready and the retention flag
                // is non-zero.
                if (storageReady) {
                    FlagValue retentionSetting = ListRegistry.triggerUriRetention;
                    long delta = ((Long) retentionSetting.get(null)).longValue();
                    if (delta != 0) {
                        SQLiteDatabase writableDatabase = storage.getWritableDatabase();
                        AppMeasurementHost appMeasurementHost3 = (AppMeasurementHost) storage.host;
                        appMeasurementHost3.clock.getClass();
                        long currentTime = System.currentTimeMillis();
                        String triggerUriTableName = "trigger_uris";
                        // abs() also removes rows timestamped in the future. With retention
                        // 86400000 and now 1000000000, a row at 900000000 differs by 100000000 and
                        // is deleted.
                        String selection = "abs(timestamp_millis - ?) > cast(? as integer)";
                        String[] selectionArgs = new String[]{String.valueOf(currentTime), String.valueOf(retentionSetting.get(null))};
                        int rowsDeleted = writableDatabase.delete(triggerUriTableName, selection, selectionArgs);
                        if (rowsDeleted > 0) {
                            AppSessionRecord sessionRecord3 = appMeasurementHost3.session;
                            AppMeasurementHost.requireInit(sessionRecord3);
                            sessionRecord3.verbose.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                LastValueTracker lastResetTimestamp = appReady.uploadStep.lastResetTime;
                // A zero last-reset time means none has been recorded yet, so it is seeded with
                // the current time.
                if (lastResetTimestamp.get() == 0L) {
                    ((DefaultClock) appReady.clock()).getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    lastResetTimestamp.setValue(currentTimeMillis);
                }
                // Start runs last, once every component exists and storage has been pruned.
                appReady.start();
                return;
            case 17:
                AppMeasurementHost appMeasurementHost4 = (AppMeasurementHost) ((EventReceiver) this.payload).target;
                AppMeasurementHost.requireCreated(appMeasurementHost4.scheduler);
                FlagValue batchLatencyFlag = ListRegistry.batchLatency;
                // Schedules a batch upload using the latency from the batchLatency flag.
                appMeasurementHost4.scheduler.schedule((Long) batchLatencyFlag.get(null));
                return;
            default:
                AppMeasurementHost appMeasurementHost5 = (AppMeasurementHost) this.payload;
                BundleUtils bundle3 = appMeasurementHost5.bundle;
                TriggerUriRegistry registry2 = appMeasurementHost5.registry;
                AppMeasurementHost.requireReady(bundle3);
                bundle3.ensureThread();
                // Trigger registration goes ahead only when the bundle count is exactly 1, and
                // otherwise warns and returns.
                if (bundle3.getCount() != 1L) {
                    AppSessionRecord sessionRecord2 = appMeasurementHost5.session;
                    AppMeasurementHost.requireInit(sessionRecord2);
                    sessionRecord2.warn.log("registerTrigger called but app not eligible");
                    return;
                }
                AppMeasurementHost.requireStarted(registry2);
                registry2.ensureThread();
                Scheduler triggerScheduler = registry2.scheduler;
                // Any pending scheduled trigger work is cancelled before a new TriggerRunnable is
                // started on its own thread.
                if (triggerScheduler != null) {
                    triggerScheduler.cancel();
                }
                AppMeasurementHost.requireStarted(registry2);
                TriggerRunnable triggerRunnable = new TriggerRunnable(registry2, 3);
                new Thread(triggerRunnable).start();
                return;
        }
    }
}
