package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import androidx.media3.common.MediaItem;

import androidx.collection.ArraySet;

import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.FanClubComment;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Player tasks run on the player's scope. Kind 6 (controller, media item): before an item that is
 * not downloaded plays, the streaming rule is checked on the IO dispatcher; when streaming is not
 * allowed the player pauses and the session asks the screens to confirm ("confirm_cellular_streaming").
 * Kind 8 (service, query): a voice "play from search" looks the query up among the episodes and
 * plays the first one found.
 * Kind 23 (drafts view model, list callback; extra: the drafts in their new order): the order is
 * saved as the drafts' play positions, then the list goes to the callback.
 * Kind 14 (comments view model, comment; extra: post id): like or unlike a fan club comment.
 * Kind 17 (fan club posts view model, vote action; extra: channel id): my membership, then the vote.
 * Kind 0 (account view model, context): my profile is read again (BackgroundTaskCoroutine2 kind 6).
 * Kind 4 (edit screen's view model, audio path): the file is decoded into its wave (EpisodeLoader
 * kind 0), which becomes the current template, its duration and the edit state.
 * Kind 5 (recorder's view model, effect; extra: the recorder): an uploaded effect is deleted.
 * Kind 16 (feedback text, context): the logs are merged (ComputeBlock kind 24) and sent with the text.
 * Kind 26 (episode list view model, podcast id): the podcast's last played episode (EpisodeLoader
 * kind 1) goes to episodeIdsLive, once per screen.
 */
public final class PodcastTaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object owner;
    public final Object input;
    public final int kind;
    public Object holder;
    public Object extra;
    public int label;

    public PodcastTaskContinuation(Object owner, Object input, Continuation continuation, int kind) {
        super(2, continuation);
        this.owner = owner;
        this.input = input;
        this.kind = kind;
    }

    public PodcastTaskContinuation(Object owner, Object input, Object extra, Continuation continuation, int kind) {
        this(owner, input, continuation, kind);
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PodcastTaskContinuation(owner, input, extra, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PodcastTaskContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 14: {
                // A tap on a comment's praise label toggles its like: the liked ids and the count
                // change at once and the row is redrawn (sendResult carries its id), then the
                // server is told; extra is the post id, under which the liked ids are saved.
                FanClubCommentViewModel viewModel = (FanClubCommentViewModel) owner;
                FanClubComment comment = (FanClubComment) input;
                if (label == 0) {
                    Ref.BooleanRef liked = new Ref.BooleanRef();
                    liked.element = !viewModel.likedCommentIds.contains(comment.getId());
                    if (liked.element) {
                        viewModel.likedCommentIds.add(comment.getId());
                        comment.setLikeCount(comment.getLikeCount() + 1);
                    } else {
                        viewModel.likedCommentIds.remove(comment.getId());
                        comment.setLikeCount(comment.getLikeCount() - 1);
                    }
                    viewModel.sendResult.setValue(comment.getId());
                    label = 1;
                    if (BuildersKt.withContext(Dispatchers.getIO(), new PodcastRequestLambda(viewModel, (String) extra, comment, liked, null), this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // A vote on a post of a club the user is not known to belong to (extra: its
                // channel id): my profile for that channel is read, a membership is remembered,
                // and the profile goes to the vote action (input), which votes or offers the join.
                FanClubPostsViewModel viewModel = (FanClubPostsViewModel) owner;
                String channelId = (String) extra;
                if (label == 0) {
                    label = 1;
                    Object found = BuildersKt.withContext(Dispatchers.getIO(), new ChannelProfileTask(channelId, null), this);
                    if (found == suspended) {
                        return suspended;
                    }
                    result = found;
                }
                UserProfileInfo info = (UserProfileInfo) result;
                if (info != null && info.getUser_profile() != null && info.getUser_profile().isInFanClubOfLiveRoom()) {
                    ((ArraySet) viewModel.channelIds.getValue()).add(channelId);
                }
                ((Function1) input).invoke(info);
                return Unit.INSTANCE;
            }
            case 23: {
                List drafts = (List) extra;
                try {
                    ((BatchDeleteViewModel) owner).mutex.updatePlayPositions(drafts);
                } catch (Exception e) {
                    Logger4.error("save drafts order: %s", e);
                }
                ((ListCallback) input).accept(drafts);
                return Unit.INSTANCE;
            }
            case 0: {
                if (label == 0) {
                    label = 1;
                    if (new BackgroundTaskCoroutine2(null, owner, null, 6).invokeSuspend(this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Decoding raises the loading flag (startDecoding does not start twice meanwhile).
                AudioMakerViewModel viewModel = (AudioMakerViewModel) owner;
                if (label == 0) {
                    viewModel.getLoadingState().setValue(Boolean.TRUE);
                    holder = new Ref.ObjectRef();
                    label = 1;
                    if (BuildersKt.withContext(Dispatchers.getIO(), new EpisodeLoader((Ref.ObjectRef) holder, (String) input, null, 0), this) == suspended) {
                        return suspended;
                    }
                }
                AudioEditState state = (AudioEditState) ((Ref.ObjectRef) holder).element;
                viewModel.currentTemplate = (String) input;
                if (state != null) {
                    viewModel.duration = state.duration;
                }
                viewModel.getLoadingState().setValue(Boolean.FALSE);
                viewModel.editState.setValue(state);
                return Unit.INSTANCE;
            }
            case 5: {
                // The effect's row goes; the effect list is then marked changed, so the open
                // effect panel loads it again.
                AudioEffect effect = (AudioEffect) input;
                if (label == 0) {
                    label = 1;
                    if (BuildersKt.withContext(Dispatchers.getIO(), new IoCall(() -> {
                        DatabaseManager.getDbUtils().delete(effect);
                        return null;
                    }, null), this) == suspended) {
                        return suspended;
                    }
                }
                Logger4.debug("audio effect deleted: %s", effect.getName());
                ((RecordingViewModel) owner).localPath.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 16: {
                // Feedback with the app's log: the two log files are merged into one on IO, then
                // the share sheet gets the typed text with the merged file attached.
                Context context = (Context) input;
                if (label == 0) {
                    holder = new Ref.ObjectRef();
                    label = 1;
                    if (BuildersKt.withContext(Dispatchers.getIO(), new ComputeBlock(context, (Ref.ObjectRef) holder, null, 24), this) == suspended) {
                        return suspended;
                    }
                }
                File logs = (File) ((Ref.ObjectRef) holder).element;
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, (String) owner);
                try {
                    if (logs != null) {
                        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", logs));
                        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    Intent chooser = Intent.createChooser(send, null);
                    if (!(context instanceof android.app.Activity)) {
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(chooser);
                } catch (Exception e) {
                    Logger4.error("feedback with log: %s", e);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                // The resume banner's episode: the first of this podcast in the play history.
                EpisodeListViewModel viewModel = (EpisodeListViewModel) owner;
                if (label == 0) {
                    holder = new Ref.ObjectRef();
                    label = 1;
                    if (BuildersKt.withContext(Dispatchers.getIO(), new EpisodeLoader((Ref.ObjectRef) holder, (String) input, null, 1), this) == suspended) {
                        return suspended;
                    }
                }
                viewModel.isFullyLoaded = true;
                viewModel.episodeIdsLive.setValue(((Ref.ObjectRef) holder).element);
                return Unit.INSTANCE;
            }
            case 6: {
                AudioPlayerController controller = (AudioPlayerController) owner;
                if (label == 0) {
                    BooleanHolder allowed = new BooleanHolder();
                    allowed.value = true;
                    holder = allowed;
                    label = 1;
                    if (BuildersKt.withContext(Dispatchers.getIO(), new EpisodeLoadCoroutine((MediaItem) input, controller, allowed, null), this) == suspended) {
                        return suspended;
                    }
                }
                if (!((BooleanHolder) holder).value) {
                    Logger4.debug("streaming is not allowed now, ask to confirm: %s", ((MediaItem) input).mediaId);
                    controller.pauseForAd();
                    Bundle bundle = new Bundle();
                    bundle.putString("episode_id", ((MediaItem) input).mediaId);
                    controller.playerService.sendSessionEvent(bundle, "confirm_cellular_streaming");
                }
                return Unit.INSTANCE;
            }
            default: {
                AudioPlayerService service = (AudioPlayerService) owner;
                if (label == 0) {
                    label = 1;
                    Object found = BuildersKt.withContext(Dispatchers.getIO(), new SearchEpisodeTask((String) input, null), this);
                    if (found == suspended) {
                        return suspended;
                    }
                    result = found;
                }
                Episode episode = (Episode) result;
                if (episode == null) {
                    Logger4.debug("play from search: nothing found for %s", input);
                    return Unit.INSTANCE;
                }
                service.playEpisodes(episode.getId(), new String[]{episode.getId()});
                return Unit.INSTANCE;
            }
        }
    }

    /** One blocking call run on the dispatcher it is handed to (IO). */
    static final class IoCall extends SuspendLambda implements Function2<Object, Object, Object> {
        final Callable<Object> call;

        IoCall(Callable<Object> call, Continuation continuation) {
            super(2, continuation);
            this.call = call;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new IoCall(call, continuation); // withContext runs a copy that hands its result on
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            try {
                return call.call();
            } catch (Exception e) {
                Logger4.error("io call: %s", e);
                return null;
            }
        }
    }

    /** My profile with the live info of one channel (its fan club membership), fresh from the server. */
    static final class ChannelProfileTask extends SuspendLambda implements Function2<Object, Object, Object> {
        final String channelId;

        ChannelProfileTask(String channelId, Continuation continuation) {
            super(2, continuation);
            this.channelId = channelId;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new ChannelProfileTask(channelId, continuation); // withContext runs a copy that hands its result on
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            return UserProfileCache.fetchUserProfileWithLiveInfo(channelId, true);
        }
    }

    /** The server's episode search; the first hit is saved locally so the player can load it. */
    static final class SearchEpisodeTask extends SuspendLambda implements Function2<Object, Object, Object> {
        final String query;

        SearchEpisodeTask(String query, Continuation continuation) {
            super(2, continuation);
            this.query = query;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new SearchEpisodeTask(query, continuation); // withContext runs a copy that hands its result on
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            try {
                EpisodeList list = ApiClient.getApi().searchEpisode(query, 0, 1, null).execute().body();
                List<Episode> episodes = list == null ? null : list.getEpisodes();
                if (episodes == null || episodes.isEmpty() || TextUtils.isEmpty(episodes.get(0).getId())) {
                    return null;
                }
                DatabaseManager.saveEpisode(episodes.get(0));
                return episodes.get(0);
            } catch (Exception e) {
                Logger4.error("play from search: %s", e);
                return null;
            }
        }
    }
}
