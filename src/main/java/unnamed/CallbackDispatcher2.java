/*
 * Multi-purpose callback with one mode and one untyped target; each interface method casts the
 * target to the type its mode expects. Its methods cover Cast binder calls (accept),
 * measurement-session tracking (runTask, updateSession, startSession), event routing
 * (handleEvent), a Play Store version check, ad overlay events, billing proxy results and
 * elapsed-time callbacks. The constructors pair a mode with a target, and callers must only invoke
 * the methods that fit that pairing, or a cast fails. The session methods share state through the
 * host's trigger state holder: runTask and updateSession set sessionStarted, and startSession
 * records the time and session id and clears the flag.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbzw;
import com.google.android.gms.internal.ads.zzcex;
import com.google.android.gms.internal.ads.zzcgn;
import com.google.android.gms.internal.ads.zzdeh;
import com.google.android.gms.internal.ads.zzfol;
import com.google.android.gms.internal.ads.zzfta;
import com.google.android.gms.internal.ads.zzftb;
import com.google.android.gms.internal.ads.zzgcd;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

// 函数调用委托类
public final class CallbackDispatcher2 implements zzgcd, TaskBiConsumer, ActivityResultCallback, zzcgn, zzfol, zzftb {
    /**
     * Fixed at construction. accept tests for 1, runTask tests for 2, handleEvent tests for 9, and
     * each treats every other value as its default branch.
     */
    public final int mode;
    /**
     * Holds whatever the active mode needs: a host, a controller, an array of names, a context or
     * a map.
     */
    public final Object target;

    /**
     * Mode 3 with an empty concurrent map as target.
     */
    public CallbackDispatcher2()  {
        mode = 3;
        target = new ConcurrentHashMap();
        new AtomicInteger(0);
    }

    /**
     * Reports the time elapsed since j: with j taken 250 ms before the call, zze gets 250.
     */
    @Override
    public void zzb(int i, long j, String str) {
        ((TimedRequest) this.target).callback.zze(i, System.currentTimeMillis() - j, str);
    }

    /**
     * Mode 2 notifies the AppConfig callbacks; every other mode checks whether a session should
     * start now.
     */
    public void runTask() {
        int i = this.mode;
        if (i != 2) {
            MainLooperHandlerTask mainLooperHandlerTask = (MainLooperHandlerTask) this.target;
            mainLooperHandlerTask.checkThread();
            AppMeasurementHost appMeasurementHost = (AppMeasurementHost) mainLooperHandlerTask.host;
            TriggerStateHolder triggerStateHolder = appMeasurementHost.triggerState;
            AppMeasurementHost.requireTriggerState(triggerStateHolder);
            ClockSource clockSource = appMeasurementHost.clock;
            clockSource.getClass();
            // An expired session only marks sessionStarted. The session starts immediately only
            // while the process is in the foreground; otherwise the flag stays set and the next
            // updateSession starts it.
            if (triggerStateHolder.isSessionExpired(System.currentTimeMillis())) {
                AppMeasurementHost.requireTriggerState(triggerStateHolder);
                triggerStateHolder.sessionStarted.set(true);
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(runningAppProcessInfo);
                // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
                if (runningAppProcessInfo.importance == 100) {
                    AppSessionRecord appSessionRecord = appMeasurementHost.sessionRecord;
                    AppMeasurementHost.requireSessionRecord(appSessionRecord);
                    appSessionRecord.info.log("Detected application was in foreground");
                    clockSource.getClass();
                    startSession(System.currentTimeMillis());
                }
            }
            return;
        }
        AppConfig appConfig = (AppConfig) this.target;
        Iterator it = appConfig.listeners.iterator();
        // Listeners must be empty: the first element found is turned into a thrown exception
        // before any callback runs.
        if (it.hasNext()) {
            throw StringFormatter2.unexpectedElement(it);
        }
        // Each registered MediaStatusCallback is told of an ad-break status update, in iteration
        // order.
        Iterator it2 = appConfig.callbacks.iterator();
        while (it2.hasNext()) {
            ((MediaStatusCallback) it2.next()).onAdBreakStatusUpdated();
        }
    }

    /**
     * Any Throwable from the binder calls is rethrown unchanged through sneakyThrow, so checked
     * exceptions escape without being declared.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            switch (mode) {
                // Target is CastSettings. Two transactions are sent in order: code 18 carries the
                // callback and metadata, and code 17 carries the metadata alone.
                case 1: {
                    RemoteServiceClient client = (CastSessionClient) obj;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                    client.getContext();
                    ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
                    CastService castService = (CastService) client.getService();
                    ApiMetadata apiMetadata = ApiMetadata.k(complianceOptions);
                    CastCallbackStub castOptions = ((CastSettings) this.target).callback;
                    Parcel data = castService.zza();
                    // Values are written in the order the remote side reads them, so reordering
                    // these writes breaks the transaction.
                    zzc.zze(data, castOptions);
                    zzc.zzc(data, apiMetadata);
                    castService.zzd(18, data);
                    zza castService2 = (CastService) client.getService();
                    ApiMetadata apiMetadata2 = ApiMetadata.k(complianceOptions);
                    Parcel data2 = castService2.zza();
                    zzc.zzc(data2, apiMetadata2);
                    castService2.zzd(17, data2);
                    // The task completes only after both transactions return; if either throws,
                    // the task stays incomplete and the exception propagates.
                    taskCompletionSource.setResult(null);
                    return;
                }
                // Target is a String array, which the mode-5 constructor provides. The task is
                // handed to the stub instead of being completed here.
                default: {
                    RemoteServiceClient client = (CastDeviceClient) obj;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                    ResultCallbackStub callbackStub = new ResultCallbackStub(taskCompletionSource);
                    client.getContext();
                    ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
                    zza service = (CastDeviceService) client.getService();
                    ApiMetadata apiMetadata = ApiMetadata.k(complianceOptions);
                    String[] names = (String[]) this.target;
                    Parcel data = service.zza();
                    zzc.zze(data, callbackStub);
                    // Parcel order is callback stub, names, then metadata, sent with transaction
                    // code 6.
                    data.writeStringArray(names);
                    zzc.zzc(data, apiMetadata);
                    service.zzd(6, data);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mode 9 handles only events with an empty first argument; the default mode needs a non-empty
     * one.
     */
    public void handleEvent(String str, String str2, Bundle bundle) {
        switch (mode) {
            case 9: {
                TriggerUriRegistry triggerUriRegistry = (TriggerUriRegistry) this.target;
                // With an empty str, an "_err" event is logged at once under the "auto" origin at
                // the current wall time; a non-empty str is reported as an unexpected client-side
                // call.
                if (TextUtils.isEmpty(str)) {
                    ((AppMeasurementHost) triggerUriRegistry.host).clock.getClass();
                    triggerUriRegistry.logEventNow("auto", "_err", bundle, true, true, System.currentTimeMillis());
                    return;
                }
                ErrorReporter.report("Unexpected call on client side");
                return;
            }
            default: {
                TimerHost timerHost = (TimerHost) this.target;
                // An empty app id logs a warning when a host exists and is silently dropped when
                // the host is null.
                if (TextUtils.isEmpty(str)) {
                    AppMeasurementHost appMeasurementHost = timerHost.host;
                    if (appMeasurementHost != null) {
                        AppSessionRecord appSessionRecord = appMeasurementHost.sessionRecord;
                        AppMeasurementHost.requireSessionRecord(appSessionRecord);
                        appSessionRecord.warn.logWith(str2, "AppId not known when logging event");
                        return;
                    }
                    return;
                }
                // Non-empty ids are posted to the scheduler rather than handled on the calling
                // thread.
                timerHost.scheduler().post(new EventDispatchTask(this, str, str2, bundle, 14));
                return;
            }
        }
    }

    /**
     * Reads the Play Store package's version code. Any exception, such as the package being
     * absent, is logged and yields false.
     */
    public boolean supportsInstallReferrer() {
        AppMeasurementHost appMeasurementHost = (AppMeasurementHost) this.target;
        int versionCode;
        try {
            versionCode = PackageInfoSource.of(appMeasurementHost.context).getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            AppSessionRecord appSessionRecord = appMeasurementHost.sessionRecord;
            AppMeasurementHost.requireSessionRecord(appSessionRecord);
            appSessionRecord.info.logWith(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // Plain threshold: 80837300 returns true and 80837299 returns false.
        return versionCode >= 80837300;
    }

    /**
     * Requires the right thread and an initialized task. An expired session sets sessionStarted
     * and signals onNewSession; lastSessionTime is always updated to time.
     */
    public void updateSession(long time) {
        MainLooperHandlerTask mainLooperHandlerTask = (MainLooperHandlerTask) this.target;
        mainLooperHandlerTask.checkThread();
        mainLooperHandlerTask.checkInitialized();
        AppMeasurementHost appMeasurementHost = (AppMeasurementHost) mainLooperHandlerTask.host;
        TriggerStateHolder triggerStateHolder = appMeasurementHost.triggerState;
        AppMeasurementHost.requireTriggerState(triggerStateHolder);
        if (triggerStateHolder.isSessionExpired(time)) {
            AppMeasurementHost.requireTriggerState(triggerStateHolder);
            triggerStateHolder.sessionStarted.set(true);
            appMeasurementHost.sessionHandler().onNewSession();
        }
        AppMeasurementHost.requireTriggerState(triggerStateHolder);
        triggerStateHolder.lastSessionTime.set(time);
        // The flag may also have been left set earlier by runTask, so a deferred start happens
        // here.
        if (triggerStateHolder.sessionStarted.get()) {
            startSession(time);
        }
    }

    /**
     * Does nothing unless the host is enabled.
     */
    public void startSession(long time) {
        MainLooperHandlerTask mainLooperHandlerTask = (MainLooperHandlerTask) this.target;
        mainLooperHandlerTask.checkThread();
        AppMeasurementHost appMeasurementHost = (AppMeasurementHost) mainLooperHandlerTask.host;
        if (appMeasurementHost.isEnabled()) {
            TriggerStateHolder triggerStateHolder = appMeasurementHost.triggerState;
            AppMeasurementHost.requireTriggerState(triggerStateHolder);
            triggerStateHolder.lastSessionTime.set(time);
            appMeasurementHost.clock.getClass();
            // Elapsed realtime only goes into the log line; ids and events use the wall-clock time
            // argument.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AppSessionRecord appSessionRecord = appMeasurementHost.sessionRecord;
            AppMeasurementHost.requireSessionRecord(appSessionRecord);
            appSessionRecord.info.logWith(elapsedRealtime, "Session started, time");
            // Session id is whole seconds: time 12,345,678 ms gives id 12,345.
            long sessionId = time / 1000L;
            Long boxedSessionId = sessionId;
            TriggerUriRegistry registry = appMeasurementHost.registry;
            AppMeasurementHost.requireRegistry(registry);
            // The "_sid" user property is set before the id is stored and before the "_s" event is
            // logged with the same id.
            registry.setUserProperty(time, boxedSessionId, "auto", "_sid");
            AppMeasurementHost.requireTriggerState(triggerStateHolder);
            triggerStateHolder.sessionId.set(sessionId);
            // Clearing the flag stops updateSession from starting the session again until the
            // session expires once more.
            triggerStateHolder.sessionStarted.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            AppMeasurementHost.requireRegistry(registry);
            registry.logEvent(time, "auto", "_s", bundle);
            String referrer = triggerStateHolder.sessionReferrer.get();
            // The "_ssr" event with "_ffr" is sent only for a non-empty referrer.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                AppMeasurementHost.requireRegistry(registry);
                registry.logEvent(time, "auto", "_ssr", referrerBundle);
            }
        }
    }

    // zzftb
    @Override
    public void zza(zzfta event) {
        // A non-empty overlay URL from the event is stored only when the flag read from zzlq is
        // false.
        OverlayController controller = (OverlayController) this.target;
        if (!TextUtils.isEmpty(event.zzb())) {
            zzbcc flag = zzbcl.zzlq;
            Boolean value = (Boolean) AdComponentsHolder.INSTANCE.thirdCodec.zza(flag);

            if (!value) {
                controller.overlayUrl = event.zzb();
            }
        }

        // Event codes 8152, 8153 and 8155 dispatch opened, clicked and close notices; 8157 resets
        // the overlay state; 8160 to 8162 dispatch a failure carrying the code under "error"; all
        // other codes are ignored.
        switch (event.zza()) {
            case 8152: {
                HashMap hashMap = new HashMap();
                // The notice runs on the zzbzw.zzf executor, not on the calling thread.
                zzbzw.zzf.execute(new DeferredCall(controller, "onLMDOverlayOpened", hashMap, 24, false));
                return;
            }
            case 8153: {
                HashMap hashMap = new HashMap();
                zzbzw.zzf.execute(new DeferredCall(controller, "onLMDOverlayClicked", hashMap, 24, false));
                return;
            }
            case 8155: {
                HashMap hashMap = new HashMap();
                zzbzw.zzf.execute(new DeferredCall(controller, "onLMDOverlayClose", hashMap, 24, false));
                return;
            }
            case 8157:
                // 8157 clears the URL, the listener and the open flag without dispatching any
                // notice.
                controller.overlayUrl = null;
                controller.overlayListener = null;
                controller.overlayOpen = false;
                return;
            case 8160:
            case 8161:
            case 8162: {
                HashMap hashMap2 = new HashMap();
                hashMap2.put("error", String.valueOf(event.zza()));
                zzbzw.zzf.execute(new DeferredCall(controller, "onLMDOverlayFailedToOpen", hashMap2, 24, false));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Same elapsed-time calculation as zzb, passed to zzd with no string.
     */
    @Override
    public void zza(int i, long j) {
        ((TimedRequest) this.target).callback.zzd(i, System.currentTimeMillis() - j);
    }

    /**
     * All four arguments are ignored; zzaa is called only when a web view is present.
     */
    @Override
    public void zza(boolean z, int i, String str, String str2) {
        zzcex webView = ((AdWebViewHolder) this.target).webView;
        if (webView != null) {
            webView.zzaa();
        }
    }

    /**
     * Forwards the result, cast to AdPayload, to the zzdeh target.
     */
    @Override
    public void zzb(Object obj) {
        ((zzdeh) this.target).zza((AdPayload) obj);
    }

    /**
     * Only the message is forwarded, and it may be null.
     */
    @Override
    public void zza(Throwable th) {
        ((zzdeh) this.target).zzb(th.getMessage());
    }

    /**
     * Mode 7 stores the timer host's host, an AppMeasurementHost, which is the type
     * supportsInstallReferrer casts to.
     */
    public CallbackDispatcher2(TimerHost timerHost) {
        this.mode = 7;
        this.target = timerHost.host;
    }

    /**
     * General constructor; the caller must pass a target whose type matches the methods the mode
     * will reach.
     */
    public CallbackDispatcher2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Mode 12 keeps the service's application context and passes it to Checks.checkNotNull first.
     */
    public CallbackDispatcher2(Service service)  {
        this.mode = 12;
        Context applicationContext = service.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.target = applicationContext;
    }

    /**
     * Mode 5 keeps only the names; serviceClient is not stored. accept's default branch reads
     * them.
     */
    public CallbackDispatcher2(ServiceClient serviceClient, String[] strArr) {
        this.mode = 5;
        this.target = strArr;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        ProxyBillingActivityV2 delegate = (ProxyBillingActivityV2) this.target;

        // Billing's response code is parsed from the returned intent and is used both for the
        // receiver and for the log check.
        int billingResultCode = com.google.android.gms.internal.play_billing.zzc.zzh(result.getData(), "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = delegate.e;

        if (resultReceiver != null) {
            // The receiver, when set, gets the code and the intent's extras, or null extras when
            // no intent came back.
            resultReceiver.send(billingResultCode, result.getData() == null ? null : result.getData().getExtras());
        }

        // -1 is Activity.RESULT_OK. Anything other than RESULT_OK with a billing code of 0 is
        // logged with both codes.
        if (result.getResultCode() != -1 || billingResultCode != 0) {
            com.google.android.gms.internal.play_billing.zzc.zzn("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + result.getResultCode() + " and billing's responseCode: " + billingResultCode);
        }

        // The proxy activity finishes in every case, whatever the results were.
        delegate.finish();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // declared return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
