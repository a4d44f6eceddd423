/*
 * Callback object that implements several listener interfaces at once and sends each interface
 * method to one fixed piece of work, using three captured arguments. None of the shown methods
 * reads tag. Each method casts arg1 to arg3 to its own expected types, so an instance must be
 * built with arguments that match the interface it will be called through, or a ClassCastException
 * follows. The handlers show an upgrade dialog once a profile arrives, publish upload progress
 * into a view model, apply an audio effect picked from a list, and unfollow a podcast.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

import rx.functions.Action1;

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
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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
public final class TaggedCallback implements BaseQuickAdapter.OnItemClickListener, Action1, ActivityResultHandler {
    public final int tag;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Note the parameter order: the tag is the third argument, between the second and third
     * captured objects, so callers pass (arg1, arg2, tag, arg3).
     */
    public TaggedCallback(Object obj, Object obj2, int i, Object obj3) {
        this.tag = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    /**
     * Action1 entry: receives a UserProfileInfo, with arg1 the publisher fragment, arg2 the
     * activity and arg3 the new-episode check result. It shows an upgrade prompt only when the
     * profile is non-null; a null profile does nothing.
     */
    @Override
    public void call(Object obj) {
        BgMusicFragment publisher = (BgMusicFragment) this.arg1;
        FragmentActivity activity = (FragmentActivity) this.arg2;
        NewEpisodeCheckResult checkResult = (NewEpisodeCheckResult) this.arg3;
        if ((UserProfileInfo) obj != null) {
            // The upgrade action is built up front but runs only if the positive button is tapped;
            // the cancel button goes through the separate listener instead.
            SwitchedCallback upgradeAction = new SwitchedCallback(4, publisher, checkResult);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.message_title);
            builder.setMessage(R.string.upgrade_music_dialog_content);
            builder.setPositiveButton(R.string.upgrade_disk_quota, new DialogClickHandler(upgradeAction, 19));
            builder.setNegativeButton(R.string.cancel, new DialogClickListener6(24));
            builder.create().show();
        }
    }

    /**
     * Upload progress hook: arg1 is the view model, and arg2 and arg3 hold the uploaded and total
     * byte counts. The percentage is bytesDownloaded * 100 / total.value computed in float and
     * truncated to int, e.g. 512 of 2048 bytes gives 25. A total of zero gives Integer.MAX_VALUE
     * for positive progress, or 0 when both are zero, by Java's float-to-int rules.
     */
    public void onProgress(int status, long bytesDownloaded, long totalBytes, String mediaId, String mediaUrl, String localPath) {
        EpisodeUploadViewModel viewModel = (EpisodeUploadViewModel) this.arg1;
        LongValue uploaded = (LongValue) this.arg2;
        LongValue total = (LongValue) this.arg3;
        MutableStateFlow progress = viewModel.uploadProgress;
        Object current;
        // Retry until the percentage is written without a concurrent change.
        do {
            current = progress.getValue();
        } while (!progress.compareAndSet(current, (int) (bytesDownloaded * 100.0F / total.value)));
        // The raw byte count is stored only after the percentage is published, so a reader of
        // progress can briefly see a newer percentage than uploaded.value.
        uploaded.value = bytesDownloaded;
        Episode draft = viewModel.episodeDraft.getValue();
        if (draft != null) {
            String draftMediaUrl = draft.getMediaUrl();
            if (draftMediaUrl != null) {
                new File(draftMediaUrl).length();
            }
        }
    }

    /**
     * Audio effect list click: arg1 is the panel that holds the effects list and adapter, arg2 the
     * upload action, arg3 the selection callback. position indexes panel.effects directly, so that
     * list must be in the same order as the adapter rows.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DialogHolder panel = (DialogHolder) this.arg1;
        Function0 uploadAction = (Function0) this.arg2;
        Function1 onEffectSelected = (Function1) this.arg3;
        AudioEffect effect = (AudioEffect) panel.effects.get(position);
        // Type 2 entries act as an upload button, not a selectable effect. They run the upload
        // action, log an analytics event only if analytics has been set up, and leave the
        // selection unchanged.
        if (effect.getType() == 2) {
            uploadAction.invoke();
            FirebaseAnalytics analytics = GeneralUtils.analytics;
            if (analytics != null) {
                analytics.logEvent("audio_effect_upload", null);
            }
            return;
        }
        // Any other effect is applied only when its file exists on disk; a missing file makes the
        // click do nothing, with no message.
        if (new File(effect.getPath()).exists()) {
            panel.selectedPosition = position;
            onEffectSelected.invoke(effect);
            RecyclerView.Adapter effectsAdapter = panel.adapter;
            // notifyDataSetChanged rebinds every row after selectedPosition changes; when the
            // panel has no adapter, the refresh is skipped.
            if (effectsAdapter != null) {
                effectsAdapter.notifyDataSetChanged();
            }
            // Only type 0 effects log a click event carrying the effect name.
            if (effect.getType() == 0) {
                Analytics.logEvent("audio_effect_click", new Param("name", effect.getName()));
            }
        }
    }

    /**
     * Ignores its argument and returns whatever unfollowPodcast gives for the captured context and
     * podcast.
     */
    @Override
    public Object callForResult(Object obj) {
        PodcastFollowManager manager = (PodcastFollowManager) this.arg1;
        Context context = (Context) this.arg2;
        return manager.unfollowPodcast(context, (Podcast) this.arg3);
    }
}
