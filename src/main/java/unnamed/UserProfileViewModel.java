package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import android.app.Application;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the profile screen state. Results reach observers only through the MutableLiveData fields.
 */
public final class UserProfileViewModel extends AndroidViewModelBase {
    public boolean isLoaded;
    public boolean isLoadingMore;
    public UserProfileInfo userProfileInfo;
    public boolean isFollowing;
    public Podcast podcast;
    /** Comment role: podcast comments (true) or episode comments (false); set by the comment screen. */
    public boolean isPodcastComment;
    public boolean isLoggedIn;
    public final Application application;
    public final ArrayMap userProfiles;
    public final ArrayMap podcastCache;
    public final MutableLiveData podcastList;
    public final MutableLiveData profileLiveData;
    public final MutableLiveData profileInfoLiveData;
    public final ArrayList podcasts;
    public final MutableLiveData podcastsLiveData;
    public final MutableLiveData episodesLiveData;
    public final MutableLiveData followLiveData;
    public final MutableLiveData messageLiveData;
    public final MutableLiveData loadingLiveData;
    public final ArrayList episodes;
    public final MutableLiveData listUpdateLiveData;
    public final LazyValue repository;
    public final MutableLiveData commentsData = new MutableLiveData();
    public final MutableLiveData downloadState = new MutableLiveData();
    public final MutableLiveData loadingState = new MutableLiveData();
    /** Comment role: the loaded comments, and the position of the one just deleted (null: none matched). */
    public final ArrayList comments = new ArrayList();
    public final MutableLiveData deletedPosition = new MutableLiveData();
    /** Comment role: true while the comment screen shows its loading dialog. */
    public boolean isLoading;

    public UserProfileViewModel(Application application) {
        super(application);
        this.application = application;
        this.userProfiles = new ArrayMap();
        this.podcastCache = new ArrayMap();
        this.podcastList = new MutableLiveData(new ArrayList());
        new ArrayList();
        this.profileLiveData = new MutableLiveData();
        this.profileInfoLiveData = new MutableLiveData();
        this.podcasts = new ArrayList();
        this.podcastsLiveData = new MutableLiveData();
        this.episodesLiveData = new MutableLiveData();
        this.followLiveData = new MutableLiveData();
        this.messageLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.episodes = new ArrayList();
        this.listUpdateLiveData = new MutableLiveData();
        // The repository is built by ValueFactory on the first getRepository call, not here.
        kotlin.jvm.functions.Function0 valueFactory = CommentActions::new;
        this.repository = new LazyValue(valueFactory);
    }

    public final CommentActions getRepository() {
        return (CommentActions) this.repository.getValue();
    }

    /**
     * Returns null when no profile is stored under num, including for a null key.
     */
    public final UserProfile getUserProfile(Integer num) {
        return (UserProfile) this.userProfiles.get(num);
    }

    public final void fetchUserProfile(String str, String str2, String str3, String str4, String str5, boolean refresh) {
        // A single empty-string value starts the chain, and flatMap turns it into the profile
        // request.
        Observable observable3 = new ValueSingle("");
        ProfileRequest profileRequest = new ProfileRequest(str, str2, str3, str4, str5);
        // The request runs on the io scheduler, and results arrive on the Android main thread,
        // where LiveData values can be set directly.
        Observable single = observable3.map(new TaggedUiCallback(profileRequest, 2)::callForResult).subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread());
        PodcastResultCallback podcastResultCallback = new PodcastResultCallback(refresh, this);
        // refresh goes to the result callback, and errors are only logged (the separate
        // handler).
        addDisposable(single.subscribe(new TaggedUiCallback(podcastResultCallback, 3), th -> Logger4.log("comment view model send comment v2 error = " + th)));
    }

    /**
     * Comment role: posts an episode comment (parentCommentId/replyCommentId empty for a top-level
     * one). The result, or one carrying the error message, goes to PodcastResultCallback: flag true
     * sets downloadState, false loadingState.
     */
    public final void postComment(String episodeId, String idTag, String content, String parentCommentId, String replyCommentId, boolean flag) {
        PodcastResultCallback callback = new PodcastResultCallback(flag, this);
        Observable request = new ValueSingle("").map(ignored -> {
            try {
                return ApiClient.getService().sendEpisodeCommentV2(episodeId, idTag, content, parentCommentId, replyCommentId).execute().body();
            } catch (Exception e) {
                SendCommentResult result = new SendCommentResult();
                result.setError(e.getLocalizedMessage());
                return result;
            }
        });
        addDisposable(request.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaggedUiCallback(callback, 17)));
    }

    /**
     * Comment role: posts a comment on this view model's podcast (parentCommentId/replyCommentId
     * empty for a top-level one); the result goes to PodcastResultCallback like postComment's.
     */
    public final void addComment(boolean flag, String content, String parentCommentId, String replyCommentId) {
        PodcastResultCallback callback = new PodcastResultCallback(flag, this);
        Podcast podcast = this.podcast;
        Observable request = new ValueSingle("").map(ignored -> {
            try {
                return ApiClient.getService().sendPodcastCommentV2(podcast != null ? podcast.getId() : null, podcast != null ? podcast.getIdTag() : null, content, parentCommentId, replyCommentId).execute().body();
            } catch (Exception e) {
                SendCommentResult result = new SendCommentResult();
                result.setError(e.getLocalizedMessage());
                return result;
            }
        });
        addDisposable(request.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::invoke));
    }

    // Replies role (CommentSubFragment): the replies under one parent comment, paged from
    // episodeComments/subListV2, with their like and delete actions.

    /** The parent comment whose replies the page shows. */
    public final MutableLiveData<CommentV2> toastLiveData = new MutableLiveData<>();
    /** The replies shown, in page order: the comments list that a delete's answer (DispatchHolder) takes a reply off. */
    public final ArrayList<CommentV2> pendingItems = comments;
    /** Replies typed but not sent yet, kept while the page lives. */
    public final ArrayList<CommentV2> replyCache = new ArrayList<>();
    /** A failed load: its message. */
    public final MutableLiveData<String> errorMessages = new MutableLiveData<>();
    /** first: true while the first page loads, false once a page arrived; second: the offset. */
    public final MutableLiveData<kotlin.Pair<Boolean, Integer>> progress = new MutableLiveData<>();
    /** A page merged into pendingItems (or the list changed by a like or delete). */
    public final MutableLiveData<CommentReplyPage> refreshResult = new MutableLiveData<>();
    /** Reset by the replies page when it goes. */
    public final MutableLiveData<CommonBean> actionResult = new MutableLiveData<>();
    /** True while the replies page is resumed. */
    public boolean isRefreshing;
    private int repliesOffset;
    private String repliesTarget;

    public final Application getApp() {
        return application;
    }

    /** One page of the parent's replies from offset; targetId (may be empty) asks the server to include that reply. */
    public final Observable<CommentResultV2> loadComments(String targetId, int offset) {
        CommentV2 parent = toastLiveData.getValue();
        String parentId = parent != null ? parent.getId() : null;
        repliesOffset = offset;
        repliesTarget = targetId;
        progress.postValue(new kotlin.Pair<>(offset == 0, offset));
        return Observable.fromCallable(() -> ApiClient.getService().reqSubCommentsV2(parentId, targetId, offset, 20).execute().body());
    }

    /** Merges a loaded page: offset 0 replaces the list; profiles and episodes go to their caches. */
    public final void doRefresh(CommentResultV2 result) {
        progress.setValue(new kotlin.Pair<>(false, repliesOffset));
        if (result == null || result.getError() != null) {
            errorMessages.setValue(result != null ? result.getError() : "");
            return;
        }
        if (repliesOffset == 0) {
            pendingItems.clear();
        }
        if (result.getUserProfileMap() != null) {
            userProfiles.putAll(result.getUserProfileMap());
        }
        if (result.getEpisodeMap() != null) {
            podcastCache.putAll(result.getEpisodeMap());
        }
        List<CommentV2> comments = result.getComments();
        if (comments != null) {
            pendingItems.addAll(comments);
        }
        CommentV2 parent = toastLiveData.getValue();
        int parentPosition = parent != null ? indexOfComment(parent.getId()) : -1;
        int targetPosition = indexOfComment(repliesTarget);
        refreshResult.setValue(new CommentReplyPage(result, repliesOffset == 0, Math.max(parentPosition, 0), targetPosition > parentPosition ? targetPosition - parentPosition : 0));
    }

    /** Likes or unlikes a reply on a podcast comment (parentId: the parent comment). */
    public final void likeComment(String parentId, String commentId, boolean liked, int level, int count, int unused) {
        sendLike(commentId, liked);
    }

    /** Likes or unlikes a reply on an episode comment. */
    public final void likeComment(String episodeId, String idTag, String commentId, boolean liked, int level, int commentsNum) {
        sendLike(commentId, liked);
    }

    /**
     * The liked ids and the reply's count change at once; the answer is only logged, a failed
     * request is toasted (unlike: MultiRoleHandler 15, like: TypedDelegate).
     */
    private void sendLike(String commentId, boolean liked) {
        List likedIds = (List) podcastList.getValue();
        if (likedIds != null) {
            if (liked) likedIds.remove(commentId); else likedIds.add(commentId);
            CommentActions.saveLikedCommentIds(likedIds);
        }
        int position = indexOfComment(commentId);
        if (position >= 0) {
            CommentV2 comment = pendingItems.get(position);
            int likes = comment.getLikeCount() != null ? comment.getLikeCount() : 0;
            comment.setLikeCount(Math.max(0, likes + (liked ? -1 : 1)));
        }
        refreshResult.setValue(new CommentReplyPage(null, false, -1, -1));
        Observable<CommonBean> request = liked ? ApiClient.getService().unlikeOneComment(commentId, "") : ApiClient.getService().likeOneComment(commentId, "");
        ObserverCallback answer = liked ? new MultiRoleHandler(this, 15) : new TypedDelegate(this, 17);
        addDisposable(request.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorConsumer(answer, application)));
    }

    /** Deletes one reply: DispatchHolder takes it off the list and posts its position to deletedPosition. */
    public final void deleteComment(String commentId) {
        addDisposable(ApiClient.getService().deleteOneComment(commentId, "").subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorConsumer(new DispatchHolder(15, this, commentId), application)));
    }

    private int indexOfComment(String commentId) {
        for (int i = 0; i < pendingItems.size(); i++) {
            if (commentId != null && commentId.equals(pendingItems.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}
