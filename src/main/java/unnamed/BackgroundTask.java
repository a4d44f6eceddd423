/*
 * Runs one of five background jobs as a Kotlin coroutine body, chosen by kind: voting on a fan
 * club post, reporting playing stats, updating a live room's private setting, loading playlists,
 * and following or unfollowing a podcast. Each instance holds a target, a payload and a flag, and
 * their types depend on kind. A call to invoke first uses create to copy the job onto the given
 * continuation, then runs invokeSuspend on that copy. Kinds 2 and 3 report back by writing into a
 * holder the caller passed in, not through their return value.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlayingStats;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;

import java.util.ArrayList;
import java.util.List;

// Coroutine body shared by several call sites; kind selects which one runs.
public final class BackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kinds 0 to 3 are passed to the five-argument constructor; the four-argument one fixes kind
     * 4, which the default branches handle.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public BackgroundTask(boolean flag, Context context, Podcast podcast, Continuation continuation) {
        super(2, continuation);
        this.kind = 4;
        this.flag = flag;
        this.target = context;
        this.payload = podcast;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a fresh copy with the same kind, target, payload and flag, bound to the new
        // continuation; obj is ignored. The casts throw ClassCastException if target or payload
        // does not match the kind.
        switch (this.kind) {
            case 0:
                return new BackgroundTask((FanClubViewModel) this.target, (FanClubPost) this.payload, this.flag, continuation, 0);
            case 1:
                return new BackgroundTask((AudioPlayerService) this.target, (PlayingStats) this.payload, this.flag, continuation, 1);
            case 2:
                return new BackgroundTask((ValueHolder) this.target, (LiveAudioViewModel) this.payload, this.flag, continuation, 2);
            case 3:
                return new BackgroundTask((PlaylistListActivity) this.target, (IntHolder) this.payload, this.flag, continuation, 3);
            default:
                return new BackgroundTask(this.flag, (Context) this.target, (Podcast) this.payload, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        // Kind 0 and the default branch pass on invokeSuspend's result; kinds 1 to 3 discard it
        // and return Unit.
        switch (this.kind) {
            case 0:
                return ((BackgroundTask) create(coroutineScope, cont)).invokeSuspend(unit);
            case 1:
            case 2:
            case 3:
                ((BackgroundTask) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            default:
                return ((BackgroundTask) create(coroutineScope, cont)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Rethrows the failure if obj is a failed Result, so the job does not run after an
                // earlier error.
                ResultKt.throwOnFailure(obj);
                FanClubApi fanClubApi = ((FanClubViewModel) this.target).repository;
                FanClubPost fanClubPost = (FanClubPost) this.payload;
                // getClass() only makes a null repository fail with NullPointerException before
                // the static vote call; the vote's return value is this job's result.
                fanClubApi.getClass();
                return FanClubApi.voteFanClubPost(fanClubPost, this.flag);
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                AudioPlayerService service = (AudioPlayerService) this.target;
                PlayingStatsReporter reporter = service.playingStatsReporter.getValue();
                PlayingStats stats = (PlayingStats) this.payload;
                reporter.getClass();
                // Any exception from the report is logged and dropped, so the coroutine completes
                // normally with Unit.
                try {
                    PlayingStatsReporter.report(stats, this.flag, service);
                } catch (Exception e) {
                    Logger4.error("error: %s", e);
                }
                return unit;
            }
            case 2: {
                LiveAudioViewModel model = (LiveAudioViewModel) this.payload;
                ValueHolder holder = (ValueHolder) this.target;
                ResultKt.throwOnFailure(obj);
                try {
                    CacheWriter api = model.getUserRepository();
                    String id = model.roomTag;
                    api.getClass();
                    // The caller reads holder.value after the job. It holds the update's result
                    // or, on any exception, a new CommonBean whose error is the exception's
                    // localized message.
                    holder.value = api.updateLivePrivate(id, this.flag);
                } catch (Exception e) {
                    Logger4.error(StringConcat.concat("error: ", e));
                    CommonBean bean = new CommonBean();
                    bean.setError(e.getLocalizedMessage());
                    holder.value = bean;
                }
                return unit;
            }
            case 3: {
                IntHolder status = (IntHolder) this.payload;
                PlaylistListActivity activity = (PlaylistListActivity) this.target;
                PlaylistRepository dao = activity.loadTracker;
                ArrayList playlists = activity.playlists;
                // status.value is left untouched on success. It is set to 1 when the load returns
                // null or an empty list, and in that case the old playlists stay in place. It is
                // set to 2 on any exception.
                ResultKt.throwOnFailure(obj);
                try {
                    List loaded = dao.loadPlaylists(activity);
                    Logger4.debug("load all playlist: list = %s", loaded);
                    if (loaded != null && !loaded.isEmpty()) {
                        // Contents are replaced in place, so anything holding the activity's list
                        // sees the new playlists. An exception inside the loop leaves the list
                        // already replaced, with only some entries given a logo and count.
                        playlists.clear();
                        playlists.addAll(loaded);
                        int size = playlists.size();
                        for (int i = 0; i < size; i++) {
                            PlayListObject playlist = (PlayListObject) playlists.get(i);
                            String logo = dao.getLastEpisodeLogo(playlist.getId());
                            // The cast narrows the episode count to int.
                            int count = (int) dao.getEpisodeCount(playlist.getId());
                            playlist.setLastEpisodeLogo(logo);
                            playlist.setEpisodeCount(count);
                        }
                    } else {
                        status.value = 1;
                    }
                } catch (Exception e) {
                    Logger4.error("error: %s", e);
                    status.value = 2;
                }
                // For this kind, flag appears only in this log line.
                Logger4.debug("load all playlist: result = %d, after request = %b", Integer.valueOf(status.value), this.flag);
                return unit;
            }
            default: {
                Podcast podcast = (Podcast) this.payload;
                ResultKt.throwOnFailure(obj);
                Context context = (Context) this.target;
                // flag true unfollows through a new PodcastFollowManager. flag false follows with the
                // third argument set to false.
                return this.flag ? new PodcastFollowManager().unfollowPodcast(context, podcast) : PodcastFollowManager.followPodcast(context, podcast, false);
            }
        }
    }

    public BackgroundTask(Object target, Object payload, boolean flag, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }
}
