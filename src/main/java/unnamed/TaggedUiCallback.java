/*
 * Callback object that serves many call sites through one class. The single captured arg1 is cast
 * to a different type depending on which interface method runs and, for item clicks, Rx actions
 * and result handlers, on the value of tag. Many tags only pass the incoming value on to a
 * captured function. Others do the work inline: posting an error state to a view model, opening a
 * podcast page, seeking to a chapter or updating a folder's podcast ids. handleEpisode and
 * onActivityResult ignore tag and always treat arg1 as one fixed activity type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.lidroid.xutils.db.table.DbModel;
import com.elrinix.app.podcast.model.ChapterItem;
import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.PodcastIdList;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult;
import com.elrinix.app.podcast.model.json.LikeValueList;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.ui.downloads.DownloadedPdcFragment;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.home.follow.CreateFolderActivity;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;
import com.elrinix.app.podcast.ui.player.EpisodeChaptersDialog;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Shared UI callback holding one captured argument; {@code tag} selects which call to run
 * where one interface serves several call sites.
 */
public final class TaggedUiCallback implements rx.functions.Action1, ActivityResultHandler,
        ActivityResultCallback, BaseQuickAdapter.OnItemClickListener,
        EpisodeCallback {
    public final int tag;
    public final Object arg1;

    /**
     * Here the tag comes second, after the captured object.
     */
    public TaggedUiCallback(Object obj, int i) {
        this.tag = i;
        this.arg1 = obj;
    }

    /**
     * Starts playback of the given episode from the downloads screen. It passes the episode id and
     * id tag together with the ids of all downloaded podcasts. The downloads LiveData must hold a
     * list, because its value is read and sized with no null check.
     */
    @Override
    public void handleEpisode(Episode episode) {
        EpisodeDownloadsActivity activity = (EpisodeDownloadsActivity) this.arg1;
        String id = episode.getId();
        String idTag = episode.getIdTag();
        LiveData downloads = activity.getViewModel().downloadedPodcasts;
        Object value = downloads.getValue();
        int size = ((List) value).size();
        // The array is sized from the first read and prefilled with empty strings, so any slot the
        // copy loop does not reach stays empty rather than null.
        String[] podcastIds = new String[size];
        for (int i = 0; i < size; i++) {
            podcastIds[i] = "";
        }
        // The loop reads the LiveData value again for its bound and for each element, copying each
        // row's id column into the matching slot; for example, two downloaded rows give a
        // two-element id array.
        int count = ((Collection) downloads.getValue()).size();
        for (int i = 0; i < count; i++) {
            String podcastId = ((DbModel) ((List) downloads.getValue()).get(i)).getString("id");
            podcastIds[i] = podcastId;
        }
        MediaPlaybackManager.launchPlayback(activity, id, idTag, podcastIds, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tag 20 is the downloaded-podcasts list; every other tag treats arg1 as an
        // EpisodeChaptersDialog and the click as a chapter pick.
        switch (this.tag) {
            case 20:
                {
                    Fragment fragment = (DownloadedPdcFragment) this.arg1;
                    // The clicked row is a database model whose id and id_tag columns identify the
                    // podcast. The podcast page opens on its downloads sub-page with a slide
                    // animation.
                    DbModel model = (DbModel) adapter.getItem(position);
                    Context context = fragment.requireActivity();
                    String podcastId = model.getString("id");
                    String idTag = model.getString("id_tag");
                    Intent intent = new Intent(context, PodcastActivity.class);
                    intent.putExtra("podcast_id", podcastId);
                    intent.putExtra("id_tag", idTag);
                    intent.putExtra("sub_page", "downloads_filter");
                    context.startActivity(intent, AppUtils2.getSlideAnimationBundle(context));
                    return;
                }
            default:
                {
                    // The chapter start time is logged, then read again for the seek. It goes to
                    // seekTo unchanged, so it must already be in milliseconds, the unit seekTo
                    // takes.
                    Object[] logArgs = new Object[1];
                    EpisodeChaptersDialog dialog = (EpisodeChaptersDialog) this.arg1;
                    ArrayList chapters = dialog.chapters;
                    logArgs[0] = ((ChapterItem) chapters.get(position)).getStartTs();
                    AppLog.debug("on item clicked: pos = %d", logArgs);
                    int startTs = ((ChapterItem) chapters.get(position)).getStartTs();
                    // The seek is skipped when no media controller is connected or it has no
                    // transport controls, but the dialog is dismissed in every case.
                    MediaControllerCompat controller = (MediaControllerCompat) MediaPlaybackManager.controllerLiveData.getValue();
                    if (controller != null) {
                        MediaControllerCompat.TransportControls transportControls = controller.getTransportControls();
                        if (transportControls != null) {
                            transportControls.seekTo(startTs);
                        }
                    }
                    dialog.dismiss();
                    return;
                }
        }
    }

    @Override
    public Object callForResult(Object obj) {
        // Each tag passes the argument to the captured function and casts the result to the type
        // that call site expects; a mismatched result throws ClassCastException. Tags 16 and 18
        // return the result uncast, and any unlisted tag treats arg1 as a LikeStateCallback.
        switch (this.tag) {
            case 2:
                return (SendCommentResult) ((kotlin.jvm.functions.Function1) this.arg1).invoke(obj);
            case 4:
                return (CommentResultV2) ((kotlin.jvm.functions.Function1) this.arg1).invoke(obj);
            case 9:
                return (HashMap) ((kotlin.jvm.functions.Function1) this.arg1).invoke(obj);
            case 11:
                return (CreateLiveTaskResult) ((DispatchFunction) this.arg1).invoke(obj);
            case 16:
                return ((kotlin.jvm.functions.Function1) this.arg1).invoke(obj);
            case 18:
                return ((kotlin.jvm.functions.Function1) this.arg1).invoke(obj);
            case 22:
                return (CommonBean) ((TextRequestFunction) this.arg1).invoke(obj);
            default:
                return (LikeValueList) ((LikeStateCallback) this.arg1).invoke(obj);
        }
    }

    @Override
    public void call(Object obj) {
        // Most tags only pass the emitted value on to the captured callback. Tags 1 and 24 and the
        // default branch treat it as a Throwable from a failed request and handle the error
        // inline.
        switch (this.tag) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.arg1).invoke(obj);
                return;
            case 1:
                {
                    UserProfileViewModel viewModel = (UserProfileViewModel) this.arg1;
                    Throwable e = (Throwable) obj;
                    AppLog.error(StringConcat.concat("comment view model req podcast error = ", e));
                    MutableLiveData commentResult = viewModel.commentsData;
                    // An empty CommentResultV2 carrying the error message is posted, so observers
                    // of commentsData receive a result marked with the error. LiveData.setValue
                    // must run on the main thread, so this action must be delivered there.
                    CommonBean bean = new CommentResultV2(null, null, null, null, null, null, null);
                    bean.setError(e.getLocalizedMessage());
                    commentResult.setValue(bean);
                    return;
                }
            case 3:
                ((PodcastResultCallback) this.arg1).invoke(obj);
                return;
            case 5:
                ((kotlin.jvm.functions.Function1) this.arg1).invoke(obj);
                return;
            case 10:
                ((LiveCreateCallback) this.arg1).invoke(obj);
                return;
            case 12:
                ((LiveCreateCallback) this.arg1).invoke(obj);
                return;
            case 17:
                ((PodcastResultCallback) this.arg1).invoke(obj);
                return;
            case 19:
                ((CallbackDispatcher) this.arg1).invoke(obj);
                return;
            case 23:
                ((DispatchFunction) this.arg1).invoke(obj);
                return;
            case 24:
                {
                    EditUserProfileActivity activity = (EditUserProfileActivity) this.arg1;
                    Throwable e = (Throwable) obj;
                    // Both the loading indicator and the progress dialog are cleared before the
                    // failure is logged; the dialog is dismissed only if one exists.
                    activity.hideLoading();
                    AppCompatDialog dialog = activity.getProgressDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    AppLog.error("failed on edit bio: %s", e);
                    return;
                }
            case 26:
                ((LikeStateCallback) this.arg1).invoke(obj);
                return;
            default:
                {
                    // Unlisted tags assume arg1 is a TimeRangeViewModel: the loading state is set
                    // to false and the error is logged.
                    ViewModelBase viewModel = (TimeRangeViewModel) this.arg1;
                    Throwable e = (Throwable) obj;
                    viewModel.getLoadingState().setValue(Boolean.FALSE);
                    AppLog.error("live value list = " + e);
                    return;
                }
        }
    }




    /**
     * Receives the list of podcast ids picked for the activity's folder. A null result only logs
     * and leaves both the folder and the list untouched.
     */
    @Override
    public void onActivityResult(Object obj) {
        CreateFolderActivity activity = (CreateFolderActivity) this.arg1;
        Object[] logArgs = new Object[1];
        List podcastIds = (List) obj;
        logArgs[0] = podcastIds;
        AppLog.debug("on added podcasts: %s", logArgs);
        if (podcastIds != null) {
            // The picked list replaces the folder's id list outright rather than being merged. The
            // podcast list is refreshed even when there is no folder or id list to update.
            FollowingFolder folder = activity.folder;
            if (folder != null) {
                PodcastIdList podcastsId = folder.getPodcastsId();
                if (podcastsId != null) {
                    podcastsId.setIds(podcastIds);
                }
            }
            activity.updatePodcastList();
        }
    }



}
