/*
 * Runs one of nine background requests inside a Kotlin coroutine, chosen by label: podcast info
 * lookup from a URL, draft media upload, podcast comment, fan club post, comment like or unlike,
 * follow toggle, single track upload, live room gift reward, or episode loading for playback. A
 * caller builds an instance with the captured arguments. invoke calls create to copy it with a
 * fresh continuation, then runs invokeSuspend on the copy to execute the matching branch. Results
 * reach the caller either as the return value or through a Ref holder the caller passed in. No
 * branch suspends, so the network and file calls block whatever thread the coroutine runs on.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.util.ArrayMap;

import androidx.collection.ArraySet;
import androidx.lifecycle.LiveData;

import com.elrinix.app.podcast.http.RestApi;
import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.FanClubComment;
import com.elrinix.app.podcast.model.FanClubPostCreateRes;
import com.elrinix.app.podcast.model.LiveRoomGift;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PreSignedUrlResult;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.player.LastPlayHistory;
import com.elrinix.app.podcast.ui.categories.AddUrlActivity;

import java.io.File;
import java.io.Serializable;

import retrofit2.Response;

// Coroutine body shared by several screens; label selects which request runs.
public final class PodcastRequestLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the branch in create, invoke and invokeSuspend. Labels 0 to 7 have their own
     * branches, and any other value, such as the 8 that create passes, runs the episode-loading
     * branch.
     */
    public final int label;
    /**
     * Captured arguments whose roles depend on label and on the constructor used; for label 4, for
     * example, first holds the view model, second the comment, third the key suffix and fourth the
     * liked flag.
     */
    public final Object fourth;
    public final Object third;
    public final Object second;
    public final Object first;

    /**
     * Builds the comment like/unlike request (label 4); the liked flag's element decides between
     * the like and unlike calls when the body runs, not when it is built.
     */
    public PodcastRequestLambda(final FanClubCommentViewModel viewModel, final String keySuffix, final FanClubComment comment, final Ref.BooleanRef liked, final Continuation completion) {
        super(2, completion);
        this.label = 4;
        this.first = viewModel;
        this.third = keySuffix;
        this.second = comment;
        this.fourth = liked;
    }

    /**
     * Builds the single track upload (label 6); preSignedUrlRef must hold a PreSignedUrlResult by
     * the time the body runs, since its content type is read only then.
     */
    public PodcastRequestLambda(final SingleTrackUploadViewModel viewModel, final String url, final File file, final Ref.ObjectRef preSignedUrlRef, final Continuation completion) {
        super(2, completion);
        this.label = 6;
        this.second = viewModel;
        this.third = url;
        this.fourth = file;
        this.first = preSignedUrlRef;
    }

    /**
     * Builds the gift reward request (label 7); the reward result, or null on failure, is written
     * back into resultRef.
     */
    public PodcastRequestLambda(final Ref.ObjectRef resultRef, final LiveAudioViewModel viewModel, final LiveRoomGift gift, final String extra, final Continuation completion) {
        super(2, completion);
        this.label = 7;
        this.first = resultRef;
        this.second = viewModel;
        this.fourth = gift;
        this.third = extra;
    }

    /**
     * General constructor used by create for labels 0, 1 and 5, storing each argument in the field
     * of the same name.
     */
    public PodcastRequestLambda(Object first, Object second, Object third, Object fourth, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Constructor for labels 2, 3 and the default branch; second is Serializable so it can take
     * both a String and the String[] of episode ids.
     */
    public PodcastRequestLambda(final Object first, final String third, final String fourth, final Serializable second, final Continuation completion, final int label) {
        super(2, completion);
        this.label = label;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        final int label = this.label;
        final Object second = this.second;
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object first = this.first;
        // Makes a fresh copy with the same captured values and the new completion, so each start
        // runs on its own instance; value is ignored. The casts restore the types each branch
        // expects, so a field of the wrong type fails here with a ClassCastException.
        switch (label) {
            default: {
                // Any label outside 0 to 7 is rebuilt with label 8, which invokeSuspend also sends
                // to its default branch.
                return new PodcastRequestLambda((Ref.ObjectRef) first, (String) third, (String) fourth, (String[]) second, completion, 8);
            }
            case 7: {
                return new PodcastRequestLambda((Ref.ObjectRef) first, (LiveAudioViewModel) second, (LiveRoomGift) fourth, (String) third, completion);
            }
            case 6: {
                return new PodcastRequestLambda((SingleTrackUploadViewModel) second, (String) third, (File) fourth, (Ref.ObjectRef) first, completion);
            }
            case 5: {
                return new PodcastRequestLambda((Ref.ObjectRef) first, (FollowerListViewModel) second, (UserProfile) third, (Context) fourth, completion, 5);
            }
            case 4: {
                return new PodcastRequestLambda((FanClubCommentViewModel) first, (String) third, (FanClubComment) second, (Ref.BooleanRef) fourth, completion);
            }
            case 3: {
                return new PodcastRequestLambda((FanClubViewModel2) first, (String) third, (String) fourth, (String) second, completion, 3);
            }
            case 2: {
                return new PodcastRequestLambda((UserProfileViewModel) first, (String) third, (String) fourth, (String) second, completion, 2);
            }
            case 1: {
                return new PodcastRequestLambda((CreateAiEpisodeCheckResult) first, (PlaybackViewModel) second, (Ref.LongRef) third, (Ref.LongRef) fourth, completion, 1);
            }
            case 0: {
                return new PodcastRequestLambda((Ref.ObjectRef) first, (AddUrlActivity) second, (String) third, (String) fourth, completion, 0);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int label = this.label;
        final Unit unit = Unit.INSTANCE;
        final CoroutineScope scope = (CoroutineScope) o;
        final Continuation completion = (Continuation) o2;
        // Labels 1, 2, 3, 4 and 6 hand the body's result (an Integer status code or a response
        // bean) back to the caller; labels 0, 5, 7 and the default return Unit and pass their
        // results through Ref holders instead.
        switch (label) {
            default: {
                ((PodcastRequestLambda) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ((PodcastRequestLambda) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                return ((PodcastRequestLambda) this.create(scope, completion)).invokeSuspend(unit);
            }
            case 5: {
                ((PodcastRequestLambda) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                return ((PodcastRequestLambda) this.create(scope, completion)).invokeSuspend(unit);
            }
            case 3: {
                return ((PodcastRequestLambda) this.create(scope, completion)).invokeSuspend(unit);
            }
            case 2: {
                return ((PodcastRequestLambda) this.create(scope, completion)).invokeSuspend(unit);
            }
            case 1: {
                return ((PodcastRequestLambda) this.create(scope, completion)).invokeSuspend(unit);
            }
            case 0: {
                ((PodcastRequestLambda) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Every branch runs inside this try so that any Throwable, checked or not, reaches the
        // caller unchanged through sneakyThrow.
        try {
            final int label = this.label;
            final Unit unit = Unit.INSTANCE;
            final Object second = this.second;
            final Object fourth = this.fourth;
            final Object third = this.third;
            final Object first = this.first;
            switch (label) {
                case 0: {
                    // throwOnFailure rethrows when the value handed in is a failed Kotlin Result,
                    // so a failure stops the branch before any work is done.
                    ResultKt.throwOnFailure(result);
                    Ref.ObjectRef infoRef = (Ref.ObjectRef) first;
                    AddUrlActivity activity = (AddUrlActivity) second;
                    Lazy viewModelLazy = activity.viewModel;
                    AddUrlViewModel viewModel = (AddUrlViewModel) viewModelLazy.getValue();
                    String url = (String) third;
                    String extra = (String) fourth;
                    // The getClass calls here and below serve only as null checks: they throw
                    // NullPointerException when the receiver is null.
                    viewModel.getClass();
                    // The looked-up info is stored in infoRef even when it is null, so the caller
                    // can inspect the outcome after the body ends.
                    PodcastInfo info = AddUrlViewModel.loadPodcastInfo(url, extra);
                    infoRef.element = info;
                    // The podcast opens only when both the info and its podcast are present;
                    // otherwise the branch just returns Unit.
                    if (info != null && info.getPodcast() != null) {
                        AddUrlViewModel viewModel1 = (AddUrlViewModel) viewModelLazy.getValue();
                        Podcast podcast = ((PodcastInfo) infoRef.element).getPodcast();
                        podcast.getClass();
                        viewModel1.getClass();
                        AddUrlViewModel.openPodcast(activity, podcast, true);
                    }
                    return unit;
                }
                case 1: {
                    Ref.LongRef fileSize = (Ref.LongRef) third;
                    CreateAiEpisodeCheckResult checkResult = (CreateAiEpisodeCheckResult) first;
                    PlaybackViewModel viewModel = (PlaybackViewModel) second;
                    ResultKt.throwOnFailure(result);
                    // Stays -1 when any step of the upload throws, for example when the draft
                    // value is null; otherwise it becomes the code returned by putFile.
                    int code = -1;
                    try {
                        String mediaPreSignedUrl = checkResult.getMediaPreSignedUrl();
                        // The current value of errorMessage is cast to EpisodeDraft, and its media
                        // URL is opened as a local file path.
                        Object draft = viewModel.errorMessage.getValue();
                        draft.getClass();
                        String mediaUrl = ((EpisodeDraft) draft).getMediaUrl();
                        File file = new File(mediaUrl);
                        // The size is stored before the upload starts, so the DraftUploadCallback,
                        // which receives both fileSize and the uploaded ref, already has the total
                        // when it runs.
                        fileSize.element = file.length();
                        // The current value of timerState supplies the FileUploader used for the
                        // upload.
                        FileUploader uploader = (FileUploader) viewModel.timerState.getValue();
                        String mediaContentType = checkResult.getMediaContentType();
                        Ref.LongRef uploaded = (Ref.LongRef) fourth;
                        code = uploader.putFile(mediaPreSignedUrl, file, mediaContentType, true, new DraftUploadCallback(viewModel, uploaded, 0, fileSize));
                    } catch (Exception e) {
                        LogUtils.e(Intrinsics.stringPlus("put file failed: ", e));
                    }
                    return new Integer(code);
                }
                case 2: {
                    UserProfileViewModel viewModel = (UserProfileViewModel) first;
                    ResultKt.throwOnFailure(result);
                    SendCommentResult commentResult;
                    try {
                        RestApi api = ApiClient.getApi();
                        Podcast podcast = viewModel.podcast;
                        // The podcast id and idTag fall back to null when the view model has no
                        // podcast, and the request is still sent.
                        String podcastId = podcast != null ? podcast.getId() : null;
                        Podcast podcast1 = viewModel.podcast;
                        String idTag = null;
                        if (podcast1 != null) {
                            idTag = podcast1.getIdTag();
                        }
                        // The captured strings go to the API in the order third, fourth, second.
                        // Retrofit gives a null body for a non-2xx response, so commentResult can
                        // be null without any exception.
                        commentResult = api.sendPodcastCommentV2(podcastId, idTag, (String) third, (String) fourth,
                                (String) second).execute().body();
                    } catch (Exception e) {
                        // Thrown errors become a SendCommentResult carrying the exception message
                        // instead of propagating.
                        commentResult = new SendCommentResult();
                        commentResult.setError(e.getLocalizedMessage());
                    }
                    return commentResult;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    CommonBean bean;
                    try {
                        String text1 = (String) third;
                        String text2 = (String) fourth;
                        String text3 = (String) second;
                        // As with the comment request, a non-2xx response leaves bean null rather
                        // than throwing.
                        bean = ApiClient.getApi().createFanClubPost(text1, text2, text3).execute().body();
                        LogUtils.d("request fan club post create  = " + bean);
                    } catch (Exception e) {
                        // A FanClubPostCreateRes serves as the error carrier, so the returned
                        // object has the same type as a successful response.
                        bean = new FanClubPostCreateRes();
                        bean.setError(e.getLocalizedMessage());
                    }
                    return bean;
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    FanClubCommentViewModel viewModel = (FanClubCommentViewModel) first;
                    CommentActions2 repository = viewModel.commentLoader;
                    ArraySet likedIds = viewModel.likedCommentIds;
                    String keySuffix = (String) third;
                    repository.getClass();
                    // The liked ids are saved as JSON before the network call, so they are written
                    // even when the request fails. The key ends in keySuffix; for example, suffix
                    // 42 gives all_my_liked_comment_ids_42. A serialization error is only logged.
                    if (likedIds != null) {
                        try {
                            String json = AppUtils5.toJson(likedIds);
                            Analytics.getInstance().put("all_my_liked_comment_ids_".concat(keySuffix), json);
                        } catch (Exception e) {
                            LogUtils.e(Intrinsics.stringPlus("error: ", e));
                        }
                    }
                    String id = ((FanClubComment) second).getId();
                    // The flag chooses the endpoint: true sends a like, and false sends an unlike.
                    boolean like = ((Ref.BooleanRef) fourth).element;
                    repository.getClass();
                    // A null comment id throws here, outside the inner try, so it propagates to
                    // the caller instead of becoming an error bean.
                    id.getClass();
                    CommonBean bean;
                    try {
                        Response response;
                        if (like) {
                            response = ApiClient.getApi().reqFanClubCommentLike(id, "").execute();
                        } else {
                            response = ApiClient.getApi().reqFanClubCommentUnlike(id, "").execute();
                        }
                        // A non-2xx status is turned into an exception so that it ends in the same
                        // error bean as a thrown failure; for example, status 500 gives the error
                        // text "net error: 500".
                        if (!response.isSuccessful()) {
                            String message = "net error: " + response.code();
                            throw new Exception(message);
                        }
                        bean = (CommonBean) response.body();
                    } catch (Exception e) {
                        bean = new CommonBean();
                        bean.setError(e.getLocalizedMessage());
                    }
                    LogUtils.d("like comment: result = " + bean);
                    return bean;
                }
                case 5: {
                    Context context = (Context) fourth;
                    ResultKt.throwOnFailure(result);
                    Ref.ObjectRef resultRef = (Ref.ObjectRef) first;
                    FollowerListViewModel viewModel = (FollowerListViewModel) second;
                    ArrayMap followStates = viewModel.followedStates;
                    UserProfile profile = (UserProfile) third;
                    int id = profile.getId();
                    // The user counts as followed only when the map holds TRUE for the id; a
                    // missing entry or FALSE leads to a follow request.
                    boolean following = Intrinsics.areEqual(followStates.get(new Integer(id)), Boolean.TRUE);
                    FollowHelper repositoryLazy = viewModel.keyFactory;
                    CommonBean bean;
                    if (following) {
                        FollowHelper repository = repositoryLazy;
                        int userId = profile.getId();
                        String idTag = profile.getId_tag();
                        // A null id_tag throws NullPointerException before any request is made.
                        idTag.getClass();
                        repository.getClass();
                        bean = FollowHelper.unfollowUser(context, userId, idTag);
                    } else {
                        FollowHelper repository = repositoryLazy;
                        int userId = profile.getId();
                        String idTag = profile.getId_tag();
                        idTag.getClass();
                        repository.getClass();
                        bean = FollowHelper.followUser(context, userId, idTag);
                    }
                    // The bean from either call is handed back through resultRef, while the body
                    // itself returns Unit.
                    resultRef.element = bean;
                    return unit;
                }
                case 6: {
                    SingleTrackUploadViewModel viewModel = (SingleTrackUploadViewModel) second;
                    ResultKt.throwOnFailure(result);
                    int code = -1;
                    try {
                        // The content type is read from the PreSignedUrlResult in the first ref.
                        // Any exception, including one from a null ref element, is logged and
                        // yields -1.
                        code = viewModel.fileUploader.getValue()
                                .putFile((String) third, (File) fourth, ((PreSignedUrlResult) ((Ref.ObjectRef) first).element).getContentType(), true,
                                new TrackUploadCallback(viewModel, 12));
                    } catch (Exception e) {
                        LogUtils.e(Intrinsics.stringPlus("put file failed: ", e));
                    }
                    return new Integer(code);
                }
                case 7: {
                    LiveAudioViewModel viewModel = (LiveAudioViewModel) second;
                    Ref.ObjectRef resultRef = (Ref.ObjectRef) first;
                    ResultKt.throwOnFailure(result);
                    Object reward = null;
                    try {
                        CacheWriter repository = viewModel.getUserRepository();
                        LiveRoomGift gift = (LiveRoomGift) fourth;
                        LiveData liveTask = viewModel.liveTaskData;
                        LiveTask task;
                        String channelId;
                        // The channel id is null when there is no live task LiveData or it holds
                        // no value; the reward call still runs.
                        if (liveTask != null && (task = (LiveTask) liveTask.getValue()) != null) {
                            channelId = task.getChannelId();
                        } else {
                            channelId = null;
                        }
                        String extra = (String) third;
                        repository.getClass();
                        // The reward result is written to resultRef and kept in reward for the log
                        // line; on failure resultRef is reset to null.
                        reward = resultRef.element = repository.reward(gift, channelId, extra);
                    } catch (Exception e) {
                        LogUtils.e(Intrinsics.stringPlus("request reward error: ", e));
                        resultRef.element = null;
                    }
                    LogUtils.d("reward result = " + reward);
                    return unit;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    Ref.ObjectRef episodeRef = (Ref.ObjectRef) first;
                    String episodeId = (String) third;
                    // A stored episode is preferred; only when the database has none is it loaded
                    // using the id and the fourth value.
                    if ((episodeRef.element = DatabaseManager.findEpisode(episodeId)) == null) {
                        episodeRef.element = EpisodeActions.loadSingleEpisode(episodeId, (String) fourth);
                    }
                    String[] ids = (String[]) second;
                    // With no id list given, the play list holds just the requested episode; for
                    // example, id e1 gives a one-element array containing e1.
                    String[] playIds = ids == null ? new String[]{episodeId} : ids;
                    new LastPlayHistory(episodeId, playIds);
                    // An episode that fails checkPlayable ends the coroutine with an exception
                    // whose message is "Invalid Episode".
                    if (!Episode.checkPlayable((Episode) episodeRef.element)) {
                        throw new Exception("Invalid Episode");
                    }
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
