package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzol;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.internal.zzb;
import com.google.firebase.auth.internal.zzj;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ServerValues;
import com.google.firebase.database.core.SparseSnapshotTree;
import com.google.firebase.database.snapshot.Node;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.customized.SectionGroup;
import com.elrinix.app.podcast.ui.personalcenter.purchase.PrivilegeItemView;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmAttribute;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One class serving many unrelated roles. `kind` selects the role, and the type held in primary,
 * secondary and tertiary depends on the constructor and kind used. Casting a slot to the wrong
 * type for its kind throws ClassCastException.
 */
public final class VariantHolder implements RtmCallback, ViewBinding, Stoppable, SparseSnapshotTree.SparseSnapshotTreeVisitor, OnCompleteListener, Continuation, TaskBiConsumer, UploadResponseCallback, NetworkResponseCallback {
    public static VariantHolder sharedInstance;

    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    private void ignoreError(ErrorInfo errorInfo) {
    }

    /**
     * Kind 28 leaves all slots null. Kind 22 gets three HashMaps, used by putMapping. Every other
     * kind gets three empty ArrayLists, used as parallel lists by insertSorted or as the builder's
     * entry list.
     */
    public VariantHolder(int i) {
        this.kind = i;
        switch (i) {
            case 28:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                return;
            case 22:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                return;
            default:
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                this.tertiary = new ArrayList();
                return;
        }
    }

    /**
     * Only 200, 204 or 304 with no exception count as success. A failing status listed in the
     * backoff setting gives BACKOFF, and any other failure gives FAILURE.
     */
    @Override
    public void handleUploadResponse(int i, Throwable th, byte[] bArr) {
        TriggerUriRegistry triggerUriRegistry = (TriggerUriRegistry) this.primary;
        triggerUriRegistry.checkThread();
        zzol zzolVar = (zzol) this.tertiary;
        UploadResult uploadResult;
        if ((i == 200 || i == 204 || i == 304) && th == null) {
            AppSessionRecord log = ((AppMeasurementHost) triggerUriRegistry.host).log;
            AppMeasurementHost.checkReady(log);
            log.verbose.logOne(zzolVar.a, "[sgtm] Upload succeeded for row_id");
            uploadResult = UploadResult.SUCCESS;
        } else {
            AppSessionRecord log2 = ((AppMeasurementHost) triggerUriRegistry.host).log;
            AppMeasurementHost.checkReady(log2);
            log2.error.logThree("[sgtm] Upload failed for row_id. response, exception", zzolVar.a, Integer.valueOf(i), th);
            // The status is matched as a whole decimal token after splitting on commas, with no
            // trimming. A list "500,503" matches 503 but not 50, and " 503" with a space never
            // matches.
            if (Arrays.asList(((String) ListRegistry.backoffStatusCodes.get(null)).split(",")).contains(String.valueOf(i))) {
                uploadResult = UploadResult.BACKOFF;
            } else {
                uploadResult = UploadResult.FAILURE;
            }
        }
        // The status is queued to the service and logged before the waiting thread is released.
        AtomicReference atomicReference = (AtomicReference) this.secondary;
        ServiceClient serviceClient = ((AppMeasurementHost) triggerUriRegistry.host).getServiceClient();
        long rowId = zzolVar.a;
        zzaf zzafVar = new zzaf(rowId, uploadResult.code, zzolVar.f);
        serviceClient.checkThread();
        serviceClient.checkActive();
        zzr zzrVar = serviceClient.buildMetadata(true);
        serviceClient.runOnService(new ServiceTask(serviceClient, zzrVar, zzafVar, 21, false));
        AppSessionRecord log3 = ((AppMeasurementHost) triggerUriRegistry.host).log;
        AppMeasurementHost.checkReady(log3);
        log3.verbose.logTwo("[sgtm] Updated status for row_id", rowId, uploadResult);
        // Set and notifyAll happen under the same monitor, so a thread waiting on this reference
        // wakes with the result already set. Calling notifyAll without holding the monitor throws
        // IllegalMonitorStateException.
        synchronized (atomicReference) {
            atomicReference.set(uploadResult);
            atomicReference.notifyAll();
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            CastSettings castSettings = (CastSettings) this.primary;
            String str = (String) this.secondary;
            LaunchOptions launchOptions = (LaunchOptions) this.tertiary;
            BaseClient baseClient = (CastClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            CastLogger logger = CastSettings.logger;
            castSettings.checkConnected();
            baseClient.getContext();
            ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
            zza castService = (CastService) baseClient.getService();
            ApiMetadata k = ApiMetadata.k(complianceOptions);
            Parcel parcel = castService.zza();
            parcel.writeString(str);
            zzc.zzc(parcel, launchOptions);
            zzc.zzc(parcel, k);
            castService.zzd(13, parcel);
            // Only one task may be pending. An earlier one is failed before the new one replaces
            // it, so its caller is not left waiting.
            synchronized (castSettings.lock) {
                if (castSettings.pendingTask != null) {
                    castSettings.failPendingTask(2477);
                }
                castSettings.pendingTask = taskCompletionSource;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * A null primary means build2 already ran, so entries added after build are rejected with a
     * report.
     */
    public void addEntry(OutputPrefix outputPrefix, int i, String str, String str2) {
        ArrayList arrayList = (ArrayList) this.primary;
        if (arrayList == null) {
            ErrorReporter.report("addEntry cannot be called after build()");
        } else {
            arrayList.add(new MapEntry2(outputPrefix, i, str, str2));
        }
    }

    @Override
    public void onNetworkResponse(String str, int i, Throwable th, byte[] bArr, Map map) {
        Object obj = th;
        // Kind 26 hands everything to tertiary. Other kinds handle one queued batch, with
        // secondary the batch and primary the app id.
        switch (this.kind) {
            case 26:
                ((TimerHost) this.tertiary).onUploadResult(true, i, th, bArr, (String) this.primary, (ArrayList) this.secondary);
                return;
            default:
                long batchId = ((UploadBatch) this.secondary).id;
                TimerHost timerHost = (TimerHost) this.tertiary;
                String appId = (String) this.primary;
                timerHost.getWorker().checkOnThread();
                timerHost.ensureInitialized();
                try {
                    // A null body is treated as empty so the error snippet below can still be
                    // built.
                    if (bArr == null) {
                        bArr = new byte[0];
                    }
                    // Only 200 and 204 delete the batch here. Unlike handleUploadResponse, 304
                    // counts as a failure.
                    if ((i == 200 || i == 204) && th == null) {
                        UploadStore store = timerHost.store;
                        TimerHost.requireInitialized(store);
                        store.deleteBatch(batchId);
                        timerHost.getLog().verbose.logTwo("Successfully uploaded batch from upload queue. appId, status", appId, Integer.valueOf(i));
                        NetworkMonitor networkMonitor = timerHost.network;
                        TimerHost.requireInitialized(networkMonitor);
                        // While connected and more batches are queued for the app, the next one
                        // uploads at once instead of waiting for the scheduler.
                        if (networkMonitor.isConnected()) {
                            UploadStore store2 = timerHost.store;
                            TimerHost.requireInitialized(store2);
                            if (store2.hasQueuedUploads(appId)) {
                                timerHost.uploadForApp(appId);
                                return;
                            }
                        }
                        timerHost.scheduleNext();
                        return;
                    }
                    String str2 = new String(bArr, StandardCharsets.UTF_8);
                    // The logged body is capped at 32 chars. A 100-char body logs its first 32,
                    // and a 10-char body logs all 10. It is logged only when there is no
                    // exception.
                    String str3 = str2.substring(0, Math.min(32, str2.length()));
                    timerHost.getLog().warning.logThree("Network upload failed. Will retry later. appId, status, error", appId, Integer.valueOf(i), th == null ? str3 : obj);
                    UploadStore store3 = timerHost.store;
                    TimerHost.requireInitialized(store3);
                    // The batch stays stored, and its retry is recorded for a later attempt.
                    store3.recordRetry(batchId);
                    timerHost.scheduleNext();
                } finally {
                    timerHost.uploading = false;
                    timerHost.afterUpload();
                }
                return;
        }
    }

    /**
     * Build runs once. When a primary key id is set, it must equal some entry's keyId. Nulling
     * primary afterwards makes every later builder call report an error. A failed key check
     * returns null but leaves primary set.
     */
    public MapResult build2() {
        if (((ArrayList) this.primary) != null) {
            Integer num = (Integer) this.tertiary;
            if (num != null) {
                boolean z = false;
                int intValue = num.intValue();
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    } else if (((MapEntry2) arrayList.get(i)).keyId == intValue) {
                        z = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!z) {
                    ErrorReporter.report("primary key ID is not present in entries");
                    return null;
                }
            }
            // The list is an unmodifiable view, and nulling primary leaves no path here to change
            // it.
            MapResult mapResult = new MapResult((MapHolder) this.secondary, Collections.unmodifiableList((ArrayList) this.primary), (Integer) this.tertiary);
            this.primary = null;
            return mapResult;
        }
        ErrorReporter.report("cannot call build() twice");
        return null;
    }

    /**
     * The finally block drops the dialog reference even if isShowing or dismiss throws.
     */
    public void dismissDialog() {
        try {
            EffectDialog effectDialog = (EffectDialog) this.secondary;
            if (effectDialog != null && effectDialog.isShowing()) {
                effectDialog.dismiss();
            }
        } catch (Exception e) {
            Logger3.error("LiveEffectDialog dismiss error:%s", e);
        } finally {
            this.tertiary = null;
            this.secondary = null;
        }
    }

    /**
     * True when any current network has capability 12 (NET_CAPABILITY_INTERNET). A network whose
     * capabilities come back null counts as not connected.
     */
    @Override
    public boolean isRunning() {
        Network[] allNetworks = ((ConnectivityManager) this.primary).getAllNetworks();
        int length = allNetworks.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            NetworkCapabilities networkCapabilities = ((ConnectivityManager) this.primary).getNetworkCapabilities(allNetworks[i]);
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Cases have no break. After a match, control falls into the next case, whose equals check
     * fails and continues the loop, so each attribute sets only its own field. Unknown keys and
     * hash collisions fall through harmlessly.
     */
    public void handleUserAttributes(List list) {
        ArrayMap arrayMap = ((LiveRoomManager) this.secondary).profileCache;
        ApiCallback apiCallback = (ApiCallback) this.primary;
        if (list != null && !list.isEmpty()) {
            UserProfile userProfile = new UserProfile();
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                String key = ((RtmAttribute) next).getKey();
                if (key != null) {
                    switch (key.hashCode()) {
                        case -836030906:
                            if (key.equals("userId")) {
                                try {
                                    String value = ((RtmAttribute) next).getValue();
                                    // Null or empty values are skipped. Non-numeric text is caught
                                    // and logged, leaving the id at its default.
                                    if (value != null && value.length() > 0) {
                                        String value2 = ((RtmAttribute) next).getValue();
                                        value2.getClass();
                                        userProfile.setId(Integer.parseInt(value2));
                                    }
                                } catch (Exception e) {
                                    Logger3.error(StringUtils3.concat("get user profile user id error = ", e));
                                }
                            } else {
                                continue;
                            }
                        case 70690926:
                            if (key.equals("nickname")) {
                                userProfile.setNickname(((RtmAttribute) next).getValue());
                            } else {
                                continue;
                            }
                        case 100032639:
                            if (key.equals("idTag")) {
                                userProfile.setId_tag(((RtmAttribute) next).getValue());
                            } else {
                                continue;
                            }
                        case 106642994:
                            if (key.equals("photo")) {
                                userProfile.setPhoto(((RtmAttribute) next).getValue());
                            } else {
                                continue;
                            }
                        case 301801502:
                            if (key.equals("follower")) {
                                try {
                                    String value3 = ((RtmAttribute) next).getValue();
                                    if (value3 != null && value3.length() > 0) {
                                        String value4 = ((RtmAttribute) next).getValue();
                                        value4.getClass();
                                        userProfile.setFollowersCount(Integer.parseInt(value4));
                                    }
                                } catch (Exception e2) {
                                    Logger3.error(StringUtils3.concat("get user profile follower error = ", e2));
                                }
                            } else {
                                continue;
                            }
                        case 765915793:
                            if (key.equals("following")) {
                                String value5 = ((RtmAttribute) next).getValue();
                                // A missing following count is stored as "0".
                                if (value5 == null) {
                                    value5 = "0";
                                }
                                userProfile.setFollowing_count(value5);
                            } else {
                                continue;
                            }
                    }
                }
            }
            // The caller gets the profile before it is cached under its id.
            apiCallback.onResult(userProfile);
            arrayMap.put(userProfile.getId(), userProfile);
            Logger3.debug("get user profile by user id user profile name = " + userProfile.getNickname() + ", id = " + userProfile.getId());
            return;
        }
        // On a null or empty list, the cache is looked up by tertiary parsed as an int. A null
        // tertiary looks up the null key, and non-numeric text throws NumberFormatException here.
        UserProfile userProfile2 = (UserProfile) arrayMap.get(((String) this.tertiary) != null ? Integer.valueOf(Integer.parseInt((String) this.tertiary)) : null);
        if (userProfile2 != null) {
            Logger3.debug("get user profile by user id user profile from map cache");
            apiCallback.onResult(userProfile2);
            return;
        }
        Logger3.error("get user profile by user id user profile failed");
        apiCallback.onError(null);
    }

    @Override
    public View getRoot() {
        // Every binding kind keeps its root in primary, and kind only picks the cast.
        switch (this.kind) {
            case 5:
                return (FrameLayout) this.primary;
            case 8:
                return (ConstraintLayout) this.primary;
            case 9:
                return (PrivilegeItemView) this.primary;
            case 12:
                return (SectionGroup) this.primary;
            case 13:
                return (LinearLayout) this.primary;
            default:
                return (ConstraintLayout) this.primary;
        }
    }

    /**
     * The changed network counts as connected per z instead of being queried. Other networks count
     * when they have capability 12, and the scan stops at the first connected one.
     */
    public void onNetworkChanged(Network network, boolean z) {
        boolean hasNetwork;
        Network[] allNetworks = ((ConnectivityManager) this.primary).getAllNetworks();
        int length = allNetworks.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                hasNetwork = false;
                break;
            }
            Network network2 = allNetworks[i];
            if (ObjectChecks.areEqual(network2, network)) {
                hasNetwork = z;
            } else {
                NetworkCapabilities networkCapabilities = ((ConnectivityManager) this.primary).getNetworkCapabilities(network2);
                hasNetwork = networkCapabilities != null && networkCapabilities.hasCapability(12);
            }
            if (hasNetwork) {
                hasNetwork = true;
                break;
            }
            i++;
        }
        NetworkStateHolder networkStateHolder = (NetworkStateHolder) this.secondary;
        NetworkStateListener networkStateListener = (NetworkStateListener) networkStateHolder.listenerRef.get();
        // With no listener left, the holder is released instead of updated.
        if (networkStateListener != null) {
            networkStateHolder.connected = hasNetwork;
            return;
        }
        networkStateHolder.release();
    }

    public void setAnnotations(MapHolder mapHolder) {
        if (((ArrayList) this.primary) != null) {
            this.secondary = mapHolder;
        } else {
            ErrorReporter.report("setAnnotations cannot be called after build()");
        }
    }

    public void setPrimaryKeyId(int i) {
        if (((ArrayList) this.primary) != null) {
            this.tertiary = Integer.valueOf(i);
        } else {
            ErrorReporter.report("setPrimaryKeyId cannot be called after build()");
        }
    }

    public void setKey(String str) {
        this.primary = str;
    }

    /**
     * Keeps the three parallel lists ordered ascending by d, then by d2, with new items placed
     * after equal ones. Given d list [1, 3], inserting d=3 with a smaller d2 lands at index 1, and
     * with an equal d2 at index 2. All three lists must be the same length.
     */
    public void insertSorted(String str, double d, double d2) {
        ArrayList arrayList = (ArrayList) this.secondary;
        ArrayList arrayList2 = (ArrayList) this.tertiary;
        ArrayList arrayList3 = (ArrayList) this.primary;
        int i = 0;
        while (i < arrayList3.size() && !(d < ((Double) arrayList2.get(i)).doubleValue() || (((Double) arrayList2.get(i)).doubleValue() == d && d2 < ((Double) arrayList.get(i)).doubleValue()))) {
            i++;
        }
        arrayList3.add(i, str);
        arrayList2.add(i, Double.valueOf(d));
        arrayList.add(i, Double.valueOf(d2));
    }

    /**
     * Sends only when tertiary is -1 (nothing recorded) or more than 1,800,000 ms (30 minutes)
     * have passed. elapsedRealtime keeps the interval immune to wall-clock changes.
     */
    public synchronized void reportTelemetry(int i, int i2, long j, long j2) {
        ((AppMeasurementHost) this.primary).clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong atomicLong = (AtomicLong) this.tertiary;
        if (atomicLong.get() == -1 || elapsedRealtime - atomicLong.get() > 1800000) {
            ((TelemetryClient) this.secondary).log(new TelemetryData(0, Arrays.asList(new MethodInvocation(36301, i, 0, j, j2, null, null, 0, i2)))).addOnFailureListener(new TelemetryFailureListener(this, elapsedRealtime, 4));
        }
    }

    /**
     * Forward, reverse and id maps are kept in step. A repeated str overwrites the forward and id
     * entries but leaves the old reverse entry in place.
     */
    public void putMapping(int i, String str, String str2) {
        ((HashMap) this.primary).put(str, str2);
        ((HashMap) this.secondary).put(str2, str);
        ((HashMap) this.tertiary).put(str, Integer.valueOf(i));
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            // The pending entry is removed under its lock, then the timeout is cancelled without
            // interrupting it.
            case 15:
                ThemeUtil3 themeUtil3 = (ThemeUtil3) this.primary;
                String str = (String) this.secondary;
                ScheduledFuture scheduledFuture = (ScheduledFuture) this.tertiary;
                synchronized (themeUtil3.pending) {
                    themeUtil3.pending.remove(str);
                }
                scheduledFuture.cancel(false);
                return;
            default:
                PhoneAuthOptions phoneAuthOptions = (PhoneAuthOptions) this.primary;
                String str2;
                String str3;
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    LogUtils.logError("Error while validating application identity: ", exception != null ? exception.getMessage() : "", "FirebaseAuth");
                    // Exceptions matched here end the flow with the options and secondary. Any
                    // other failure continues with both identifiers null.
                    if (exception != null && zzb.zza(exception)) {
                        FirebaseAuth.zza((FirebaseException) exception, phoneAuthOptions, (String) this.secondary);
                        return;
                    }
                    Log.e("FirebaseAuth", "Proceeding without any application identifier.");
                    str2 = null;
                    str3 = null;
                } else {
                    str2 = ((zzj) task.getResult()).zzc();
                    str3 = ((zzj) task.getResult()).zza();
                }
                ((FirebaseAuth) this.tertiary).zza(phoneAuthOptions, str2, str3);
                return;
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // Kind 2 reports the error to both handlers, kind 3 to an optional callback, and other
        // kinds ignore it.
        switch (this.kind) {
            case 2:
                Logger3.error("finish mic failed: " + errorInfo);
                ((MultiTypeHolder) this.secondary).handleError(errorInfo);
                ((TaggedDelegate) this.tertiary).handleError(errorInfo);
                return;
            case 3:
                RtmCallback rtmCallback = (RtmCallback) this.primary;
                if (rtmCallback != null) {
                    rtmCallback.onFailure(errorInfo);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 2:
                GsonHolder gsonHolder = ThreadPools2.holder;
                LiveRoomManager liveRoomManager = (LiveRoomManager) this.primary;
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.secondary;
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.tertiary;
                CoroutineUtils.post(new DispatchRunnable3(liveRoomManager, multiTypeHolder, 13, taggedDelegate));
                return;
            case 3:
                RtmCallback rtmCallback = (RtmCallback) this.primary;
                RtmMessageWrapper rtmMessageWrapper = (RtmMessageWrapper) this.secondary;
                LiveRoomManager liveRoomManager2 = (LiveRoomManager) this.tertiary;
                // The callback is told before the call-end message is shown, and the message is
                // marked read so it adds no unread count.
                if (rtmCallback != null) {
                    rtmCallback.onSuccess();
                }
                String string = liveRoomManager2.context.getString(R.string.caller_name_call_end);
                string.getClass();
                rtmMessageWrapper.setText(String.format(string, Arrays.copyOf(new Object[]{rtmMessageWrapper.getNickname()}, 1)));
                rtmMessageWrapper.setRead(true);
                liveRoomManager2.addMessage(rtmMessageWrapper);
                return;
            default:
                Logger3.debug("send set input volume msg success");
                GsonHolder gsonHolder2 = ThreadPools2.holder;
                LiveRoomManager liveRoomManager3 = (LiveRoomManager) this.primary;
                UserProfile userProfile = (UserProfile) this.secondary;
                IconSpec iconSpec = (IconSpec) this.tertiary;
                CoroutineUtils.post(new DispatchRunnable3(liveRoomManager3, userProfile, 14, iconSpec));
                return;
        }
    }

    public void setFlag(boolean z) {
        this.secondary = Boolean.valueOf(z);
    }

    public void markTrue() {
        this.tertiary = Boolean.TRUE;
    }

    /**
     * Both flags must be set before the config can be built. Primary may stay null.
     */
    public AppKeyConfig buildConfig() {
        Boolean bool = (Boolean) this.secondary;
        if (bool == null) {
            ErrorReporter.report("allowTestKeys must be set");
            return null;
        }
        Boolean bool2 = (Boolean) this.tertiary;
        if (bool2 != null) {
            return new AppKeyConfig((String) this.primary, bool, bool2);
        }
        ErrorReporter.report("isGoogleOrPlatformOnly must be set");
        return null;
    }

    @Override
    public void shutdown() {
        ((ConnectivityManager) this.primary).unregisterNetworkCallback((NetworkStateCallback) this.tertiary);
    }

    /**
     * The task must have succeeded, since getResult throws on a failed task. The token must pass
     * Validators.check before it is used.
     */
    @Override
    public Object then(Task task) {
        GetTokenResult getTokenResult = (GetTokenResult) task.getResult();
        FirebaseAuth instance = FirebaseAuth.getInstance(((FirebaseUser) this.tertiary).zza());
        String token = getTokenResult.getToken();
        Validators.check(token);
        return instance.zza(token, (String) this.primary, (ActionCodeSettings) this.secondary);
    }

    /**
     * Deferred server values are resolved against the complete cache before the overwrite. Its
     * events go into secondary, and transactions at the path are aborted, then rerun.
     */
    @Override
    public void visitTree(Path path, Node node) {
        Repo repo = (Repo) this.tertiary;
        Node resolveDeferredValueSnapshot = ServerValues.resolveDeferredValueSnapshot(node, repo.serverSyncTree.calcCompleteEventCache(path, new ArrayList()), (Map) this.primary);
        ((ArrayList) this.secondary).addAll(repo.serverSyncTree.applyServerOverwrite(path, resolveDeferredValueSnapshot));
        repo.rerunTransactions(repo.abortTransactions(path, -9));
    }

    public VariantHolder(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * The argument order differs from the other constructor: the first argument goes to tertiary.
     */
    public VariantHolder(Object obj, Object obj2, Object obj3, int i, boolean z) {
        this.kind = i;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    /**
     * All three slots stay null.
     */
    public VariantHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * The counter starts at a random multiple of 10000, from 0 to 65535 × 10000 = 655,350,000.
     */
    public VariantHolder(AppConfig appConfig) {
        this.kind = 20;
        this.tertiary = appConfig;
        this.secondary = new AtomicLong((RandomSource.random.nextLong() & 0xffffL) * 10000L);
    }

    public VariantHolder(Context context, AppMeasurementHost appMeasurementHost) {
        this.kind = 23;
        // -1 marks "never sent", so the first reportTelemetry call always sends.
        this.tertiary = new AtomicLong(-1L);
        TelemetryLogger telemetryLogger = new TelemetryLogger("measurement:api");
        ApiSpec apiSpec = ApiSpec.defaultSpec;
        TaskContext2 taskContext2 = TelemetryClient.api;
        this.secondary = new TelemetryClient(context, null, taskContext2, telemetryLogger, apiSpec);
        this.primary = appMeasurementHost;
    }

    public VariantHolder(Context context) {
        this.kind = 0;
        this.primary = context;
    }

    /**
     * The callback is registered here and stored in tertiary, so shutdown unregisters that same
     * instance.
     */
    public VariantHolder(ConnectivityManager connectivityManager, NetworkStateHolder networkStateHolder) {
        this.kind = 10;
        this.primary = connectivityManager;
        this.secondary = networkStateHolder;
        NetworkStateCallback networkStateCallback = new NetworkStateCallback(this);
        this.tertiary = networkStateCallback;
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), networkStateCallback);
    }

    /**
     * Only the root, the linear layout and the toggle are kept. The other views are taken but not
     * stored.
     */
    public VariantHolder(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8, RadioButton radioButton9, RadioButton radioButton10, RadioGroup radioGroup, ToggleButton toggleButton) {
        this.kind = 14;
        this.primary = constraintLayout;
        this.secondary = linearLayout;
        this.tertiary = toggleButton;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
