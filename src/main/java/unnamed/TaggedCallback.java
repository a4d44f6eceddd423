package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.cast.Cast;
import androidx.media3.cast.MediaRouteButtonFactory;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;
import androidx.work.ListenableFutureKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Shared callback holding three captured arguments; {@code tag} selects which call to run
 * where one interface serves several call sites.
 */
public final class TaggedCallback implements DownloadProgressListener, BaseQuickAdapter.OnItemClickListener,
        ValueCallback, Continuation, ResultFunction, DefaultTrackSelector.TrackInfo.Factory, SuccessContinuation,
        CancellationSignal.OnCancelListener, Consumer, CallbackToFutureAdapter.Resolver, OnSuccessListener,
        ActivityResultHandler, Deferred.DeferredHandler, PendingResultHandler {
    public final int tag;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaggedCallback(Object obj, Object obj2, int i, Object obj3) {
        this.tag = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public void accept(Object obj) {
        switch (this.tag) {
            case 9:
                HlsInterstitialsAdsLoader.h((AdsMediaSource) this.arg1, this.arg2, (Timeline) this.arg3, (HlsInterstitialsAdsLoader.Listener) obj);
                return;
            case 10:
                HlsInterstitialsAdsLoader.a((MediaItem) this.arg1, this.arg2, (AdViewProvider) this.arg3, (HlsInterstitialsAdsLoader.Listener) obj);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.arg1, (MediaSource.MediaPeriodId) this.arg2, (MediaLoadData) this.arg3, (MediaSourceEventListener) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        ClosableTarget target = (ClosableTarget) this.arg1;
        HashMap droppedEventsByName = (HashMap) this.arg2;
        PodcastForYouBinding builders = (PodcastForYouBinding) this.arg3;
        ArrayList droppedEvents = (ArrayList) builders.droppedEvents;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int i = cursor.getInt(1);
            DeliveryFailure reason = DeliveryFailure.REASON_UNKNOWN;
            if (i != 0) {
                if (i == 1) {
                    reason = DeliveryFailure.MESSAGE_TOO_OLD;
                } else if (i == 2) {
                    reason = DeliveryFailure.CACHE_FULL;
                } else if (i == 3) {
                    reason = DeliveryFailure.PAYLOAD_TOO_BIG;
                } else if (i == 4) {
                    reason = DeliveryFailure.MAX_RETRIES_REACHED;
                } else if (i == 5) {
                    reason = DeliveryFailure.INVALID_PAYLOD;
                } else if (i == 6) {
                    reason = DeliveryFailure.SERVER_ERROR;
                } else {
                    LogHelper.warn("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", i);
                }
            }
            long j = cursor.getLong(2);
            if (!droppedEventsByName.containsKey(string)) {
                droppedEventsByName.put(string, new ArrayList<>());
            }
            ((List) droppedEventsByName.get(string)).add(new TimestampedValue(j, reason));
        }
        for (Map.Entry entry : (Set<Map.Entry>) droppedEventsByName.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            droppedEvents.add(new EventDropSummary(key, Collections.unmodifiableList(value)));
        }
        long time = target.clock.getTime();
        SQLiteDatabase database = target.getDatabase();
        database.beginTransaction();
        MetricsUploadState metricsUploadState;
        try {
            Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                    new String[0]);
            try {
                stateCursor.moveToNext();
                long lastUploadMs = stateCursor.getLong(0);
                metricsUploadState = new MetricsUploadState(lastUploadMs, time);
            } finally {
                stateCursor.close();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        builders.metricsState = metricsUploadState;
        long pageCount = target.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long storageSize = target.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxStorageSize = StoreConfig.DEFAULT.maxStorageSizeInBytes;
        StorageLimitInfo limitInfo = new StorageLimitInfo(storageSize, maxStorageSize);
        builders.storageMetrics = new StorageMetrics(limitInfo);
        builders.sessionId = (String) target.sessionIdSupplier.get();
        return new EventStoreSnapshot((MetricsUploadState) builders.metricsState, Collections.unmodifiableList(droppedEvents), (StorageMetrics) builders.storageMetrics, (String) builders.sessionId);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.tag) {
            case 11:
                return ListenableFutureKt.d((Executor) this.arg1, (String) this.arg2, (Function0) this.arg3, completer);
            case 12:
                return ListenableFutureKt.b((ScopeContext) this.arg1, (StartMode) this.arg2, (Function2) this.arg3, completer);
            default:
                return MediaRouteButtonFactory.b((Consumer) this.arg1, (Cast) this.arg2, (Context) this.arg3, completer);
        }
    }

    @Override
    public void call(Object obj) {
        EpisodePublisher publisher = (EpisodePublisher) this.arg1;
        FragmentActivity activity = (FragmentActivity) this.arg2;
        NewEpisodeCheckResult checkResult = (NewEpisodeCheckResult) this.arg3;
        if ((UserProfileInfo) obj != null) {
            PendingAction upgradeAction = new PendingAction(4, publisher, checkResult);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.message_title);
            builder.setMessage(R.string.upgrade_music_dialog_content);
            builder.setPositiveButton(R.string.upgrade_disk_quota, new DialogActionListener(upgradeAction, 19));
            builder.setNegativeButton(R.string.cancel, new DialogCancelListener(24));
            builder.create().show();
        }
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.g((DefaultTrackSelector.Parameters) this.arg1, (String) this.arg2, (String) this.arg3, i, trackGroup, iArr);
    }

    @Override
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) this.arg1;
        TransportTarget transportTarget = (TransportTarget) this.arg2;
        PendingEvent event = (PendingEvent) this.arg3;
        ClosableTarget store = (ClosableTarget) scheduler.eventStore;
        EventPriority priority = transportTarget.priority;
        String transportName = event.transportName;
        String backendName = transportTarget.backendName;
        String logTag = "TRuntime.".concat("SQLiteEventStore");
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName);
        }
        store.runInTransaction(new PersistEventTask(store, event, 1, transportTarget));
        scheduler.workScheduler.schedule(transportTarget, 1, false);
        return null;
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsListenerRegistration registration = (AnalyticsListenerRegistration) this.arg1;
        String origin = (String) this.arg2;
        AnalyticsConnector.AnalyticsConnectorListener listener = (AnalyticsConnector.AnalyticsConnectorListener) this.arg3;
        if (registration.handle == AnalyticsListenerRegistration.DISPOSED) {
            return;
        }
        AnalyticsConnector.AnalyticsConnectorHandle handle = ((AnalyticsConnector) provider.get())
                .registerAnalyticsConnectorListener(origin, listener);
        registration.handle = handle;
        synchronized (registration) {
            if (!registration.pendingEventNames.isEmpty()) {
                handle.registerEventNames(registration.pendingEventNames);
                registration.pendingEventNames = new HashSet<>();
            }
        }
    }

    @Override
    public void onProgress(int status, long bytesDownloaded, long totalBytes, String mediaId, String mediaUrl, String localPath) {
        EpisodeUploadViewModel viewModel = (EpisodeUploadViewModel) this.arg1;
        LongHolder uploaded = (LongHolder) this.arg2;
        LongHolder total = (LongHolder) this.arg3;
        StateValue progress = viewModel.uploadProgress;
        Object current;
        // Retry until the percentage is written without a concurrent change.
        do {
            current = progress.getValue();
        } while (!progress.compareAndSet(current, (int) (bytesDownloaded * 100.0F / total.value)));
        uploaded.value = bytesDownloaded;
        Episode draft = (EpisodeDraft) viewModel.episodeDraft.getValue();
        if (draft != null) {
            String draftMediaUrl = draft.getMediaUrl();
            if (draftMediaUrl != null) {
                new File(draftMediaUrl).length();
            }
        }
    }

    @Override
    public void onCancel() {
        FragmentTransitionSupport.a((Runnable) this.arg1, (Transition) this.arg2, (Runnable) this.arg3);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AudioEffectPanel panel = (AudioEffectPanel) this.arg1;
        UploadAction uploadAction = (UploadAction) this.arg2;
        EffectSelectedAction onEffectSelected = (EffectSelectedAction) this.arg3;
        AudioEffect effect = (AudioEffect) panel.effects.get(position);
        if (effect.getType() == 2) {
            uploadAction.invoke();
            FirebaseAnalytics analytics = GeneralUtils.analytics;
            if (analytics != null) {
                analytics.logEvent("audio_effect_upload", null);
            }
            return;
        }
        if (new File(effect.getPath()).exists()) {
            panel.selectedPosition = position;
            onEffectSelected.invoke(effect);
            RecyclerView.Adapter effectsAdapter = panel.adapter;
            if (effectsAdapter != null) {
                effectsAdapter.notifyDataSetChanged();
            }
            if (effect.getType() == 0) {
                EventLogger.logEvent("audio_effect_click", new NamedValue("name", effect.getName()));
            }
        }
        panel.selectedPosition = position;
    }

    @Override
    public void onSuccess(Object obj) {
        MetricsLoggerClient client = (MetricsLoggerClient) this.arg1;
        InAppMessage message = (InAppMessage) this.arg2;
        switch (this.tag) {
            case 15:
                MetricsLoggerClient.b(client, message, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.arg3, (String) obj);
                return;
            default:
                MetricsLoggerClient.a(client, message, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.arg3, (String) obj);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.tag) {
            case 3:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.arg1, (Task) this.arg2, (Task) this.arg3, task);
            default:
                return FirebaseRemoteConfig.h((FirebaseRemoteConfig) this.arg1, (Task) this.arg2, (Task) this.arg3, task);
        }
    }

    @Override
    public Task then(Object obj) {
        return FirebaseMessaging.f((FirebaseMessaging) this.arg1, (String) this.arg2, (TopicSubscriber) this.arg3, (String) obj);
    }

    @Override
    public Object callForResult(Object obj) {
        GuidelineManager manager = (GuidelineManager) this.arg1;
        Context context = (Context) this.arg2;
        Podcast podcast = (Podcast) this.arg3;
        return manager.preparePodcast(context, podcast);
    }
}
