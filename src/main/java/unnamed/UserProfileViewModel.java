package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import android.app.Application;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import java.util.ArrayList;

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
        // refresh goes to the result callback, and errors go to the separate SwitchDelegate2
        // handler.
        addDisposable(single.subscribe(new TaggedUiCallback(podcastResultCallback, 3), new SwitchDelegate2(3)));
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
        addDisposable(request.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::invoke));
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
}
