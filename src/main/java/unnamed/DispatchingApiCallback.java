/*
 * Routes the outcome of many different API requests to the screen or view model that made them,
 * using an integer code fixed when the callback is built. The target is stored as a plain Object
 * and each branch casts it to the one class that branch expects, so the code passed to a
 * constructor and the target's class must match or the cast throws ClassCastException. Success
 * branches move the result into adapters, LiveData or bindings. Failure branches undo the loading
 * UI and usually show a toast, and onComplete acts for only three codes. Some success branches
 * start further RxJava streams and pass their subscriptions to the screen's addDisposable.
 */
package unnamed;

import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.ReceiveCommentResultV2;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.BgMusicResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.model.json.LiveRoom;
import com.elrinix.app.podcast.model.json.LiveTheme;
import com.elrinix.app.podcast.model.json.LiveThemesResult;
import com.elrinix.app.podcast.model.json.PodcastsList;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.home.PodcastListActivity;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;
import com.elrinix.app.podcast.ui.listeninglevel.ListeningLevelActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.theme.SelectLiveThemeActivity;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;
import com.elrinix.app.podcast.ui.personalcenter.NotificationSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.DownloadPodcastSettingsActivity;
import com.elrinix.app.podcast.ui.playlist.IncludePodcastsActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared API callback whose behaviour is selected by {@code callbackType};
 * {@code target} is the screen or view model that receives the result.
 */
public final class DispatchingApiCallback extends ApiCallback {
    /**
     * Selects the branch in all three callbacks. Codes 0 to 17 have their own cases in onFailure
     * and onSuccess, and any other value, 18 included, takes their default TopicListActivity
     * branch. onComplete acts only for 8, 11 and 18.
     */
    public final int callbackType;
    /**
     * The receiver of the result, held untyped. Each switch branch casts it to the class that
     * branch needs, such as ProfileViewModel for code 0 or ManageCommentsActivity for code 8.
     */
    public final Object target;

    /**
     * For activity targets, the same activity is both the context given to the base class and the
     * target that branches cast.
     */
    public DispatchingApiCallback(AppCompatActivity value, int callbackType) {
        super(value);
        this.callbackType = callbackType;
        this.target = value;
    }

    /**
     * For view model targets, which are not a Context, so the context for the base class is passed
     * separately. Codes 0, 1 and 11 cast the target to a view model.
     */
    public DispatchingApiCallback(Context value, ViewModel viewModel, int callbackType) {
        super(value);
        this.callbackType = callbackType;
        this.target = viewModel;
    }

    /**
     * For a target that differs from the context handed to the base class. Code 17, for example,
     * casts its target to AllStationsFragment.
     */
    public DispatchingApiCallback(Object activity, Context context, int callbackType) {
        super(context);
        this.callbackType = callbackType;
        this.target = activity;
    }

    /**
     * Fixes code 4 for a following-podcasts fragment and passes null to the base constructor. A
     * success only calls loadFollowing, and a failure toasts through the base class's context
     * field, not through the fragment.
     */
    public DispatchingApiCallback(FollowingPdcFragment value) {
        super(null);
        this.callbackType = 4;
        this.target = value;
    }

    /**
     * Runs when a request ends. Code 8 stops the pull-to-refresh spinner and clears the loading
     * flag, code 11 logs and clears the view model's loading state, and code 18 hides the circle
     * loader. Every other code does nothing here, so those branches undo their loading UI in
     * onSuccess or onFailure instead.
     */
    @Override
    public void onComplete() {
        int type = this.callbackType;
        Object target = this.target;
        switch (type) {
            case 8:
                {
                    ManageCommentsActivity activity = (ManageCommentsActivity) target;
                    // Both the spinner and the isLoading flag are reset, whether the page request
                    // succeeded or failed.
                    activity.mBinding.swipeRefreshLayout.setRefreshing(false);
                    activity.isLoading = false;
                    return;
                }
            case 11:
                {
                    // The printer is shared, so its tag is set again before each search log
                    // message.
                    Logger2 printer = Logger.printer;
                    printer.setTag("PODCAST-SEARCH");
                    printer.info("on search episodes complete");
                    ((EpisodeSearchViewModel) target).setLoading(false);
                    return;
                }
            // Code 18 is named only in onComplete. In onFailure and onSuccess it reaches the
            // default branch, which handles TopicListActivity the same way.
            case 18:
                ((TopicListActivity) target).hideCircleLoading();
                return;
            default:
                return;
        }
    }

    /**
     * Each branch hides whatever loading indicator its request showed and usually toasts errMsg.
     * Codes 7 and 15 show a fixed "try again later" string instead. Codes 0, 3 and 6 only clear
     * loading, and 17 only logs.
     */
    @Override
    public final void onFailure(String errMsg) {
        int type = this.callbackType;
        Object target = this.target;
        switch (type) {
            case 0:
                ((ProfileViewModel) target).getLoadingState().setValue(Boolean.FALSE);
                return;
            case 1:
                AppUtils2.showToastIfNotNull(((UserProfileViewModel) target).application, errMsg);
                return;
            case 2:
                {
                    DownloadPodcastSettingsActivity fragment = (DownloadPodcastSettingsActivity) target;
                    ActivityDownloadPodcastSettingsBinding binding = fragment.getBinding();
                    // Kotlin lateinit check: an unset binding raises
                    // UninitializedPropertyAccessException. The following throw null is never
                    // reached. The same pattern guards adapter, pbLoading, mBinding,
                    // viewPodcastList, tvEmptyHint and viewModel below.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.loadingView.setVisibility(View.GONE);
                    AppUtils2.showToast(fragment, Toast.LENGTH_SHORT, errMsg);
                    return;
                }
            case 3:
                ((EditUserProfileActivity) target).dismissLoadingDialog();
                return;
            case 4:
                // Toasts through the context kept by the base class, not through the target. For
                // the fragment constructor, that is the null given to super.
                AppUtils2.showToast(this.context, Toast.LENGTH_LONG, errMsg);
                return;
            case 5:
                AppUtils2.showToastIfNotNull((IncludePodcastsActivity) target, errMsg);
                return;
            case 6:
                ((ListeningLevelActivity) target).dismissLoadingDialog();
                return;
            case 7:
                {
                    LiveAudioActivity activity = (LiveAudioActivity) target;
                    activity.dismissLoading();
                    // The server's message is not shown here. The user sees a fixed resource
                    // string, and the failure goes only to the warning log.
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.failed_try_again_later));
                    Logger.warn("request live bg image upload on failed");
                    return;
                }
            case 8:
                AppUtils2.showToast((ManageCommentsActivity) target, Toast.LENGTH_SHORT, errMsg);
                return;
            case 9:
                {
                    Logger.debug(StringFormatter2.concat("onFailed:", errMsg));
                    NotificationSettingsActivity activity = (NotificationSettingsActivity) target;
                    // After a failure the progress bar is hidden and the toggle reappears but
                    // disabled. The matching success branch, code 9 in onSuccess, shows it
                    // enabled.
                    activity.mBinding.progressBar.setVisibility(View.INVISIBLE);
                    activity.mBinding.toggle.setEnabled(false);
                    activity.mBinding.toggle.setVisibility(View.VISIBLE);
                    return;
                }
            case 10:
                Logger.debug("blockOneComment:onFail");
                AppUtils2.showToast((PodcastCommentActivity) target, Toast.LENGTH_SHORT, errMsg);
                return;
            case 11:
                {
                    Logger2 printer = Logger.printer;
                    printer.setTag("PODCAST-SEARCH");
                    printer.error(null, "on search episodes failed error = ".concat(errMsg));
                    EpisodeSearchViewModel viewModel = (EpisodeSearchViewModel) target;
                    // The list held by the LiveData is emptied in place, and then the same
                    // instance is set again. setValue notifies observers even for an unchanged
                    // reference, so the screen redraws with no episodes.
                    MutableLiveData episodesLiveData = viewModel.episodesLiveData;
                    List value = (List) episodesLiveData.getValue();
                    // The value is null if no search result has been published yet, so there is
                    // nothing to clear.
                    if (value != null) {
                        value.clear();
                    }
                    episodesLiveData.setValue(episodesLiveData.getValue());
                    viewModel.setLoading(false);
                    return;
                }
            case 12:
                {
                    PodcastListActivity activity = (PodcastListActivity) target;
                    activity.dismissLoadingDialog();
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, errMsg);
                    return;
                }
            case 13:
                {
                    PodcastNotificationSettingsActivity activity = (PodcastNotificationSettingsActivity) target;
                    View pbLoading = activity.pbLoading;
                    if (pbLoading == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
                        throw null;
                    }
                    pbLoading.setVisibility(View.GONE);
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, errMsg);
                    return;
                }
            case 14:
                {
                    SelectBgMusicActivity activity = (SelectBgMusicActivity) target;
                    ((ProgressBar) activity.binding.tertiaryView).setVisibility(View.GONE);
                    AppUtils2.showToastIfNotNull(activity, errMsg);
                    return;
                }
            case 15:
                {
                    SelectLiveThemeActivity activity = (SelectLiveThemeActivity) target;
                    activity.dismissLoadingDialog();
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.failed_try_again_later));
                    Logger.warn("upload live theme image upload on failed");
                    return;
                }
            case 16:
                {
                    Logger.debug(StringFormatter2.concat("onFailed:", errMsg));
                    SettingsActivity activity = (SettingsActivity) target;
                    // This is the same pattern as code 9, applied to the privacy toggle: the
                    // loader is hidden, and the toggle is visible but disabled until a later
                    // success.
                    activity.binding.pbLoading.setVisibility(View.INVISIBLE);
                    activity.binding.togglePrivate.setEnabled(false);
                    activity.binding.togglePrivate.setVisibility(View.VISIBLE);
                    return;
                }
            case 17:
                // Code 17 only logs the failure. The stations list keeps whatever it showed
                // before.
                Logger.debug("on failed = %s", errMsg);
                return;
            default:
                // Reached by code 18 and by any code without its own case, so the target is
                // assumed to be a TopicListActivity.
                AppUtils2.showToast((TopicListActivity) target, Toast.LENGTH_SHORT, errMsg);
                return;
        }
    }

    /**
     * Unpacks the typed result for the branch's request and updates the target. Branches treat a
     * null result case by case: some show an empty state, some store null, and some cast or
     * iterate without checking.
     */
    @Override
    public final void onSuccess(Object result) {
        int type = this.callbackType;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    UserProfileInfo info = (UserProfileInfo) result;
                    Logger.debug("in personal center:myProfile=%s", info);
                    // The loading state is cleared before the profile is published, so observers
                    // of both LiveData see loading end as the data arrives.
                    ProfileViewModel viewModel = (ProfileViewModel) target;
                    viewModel.getLoadingState().setValue(Boolean.FALSE);
                    viewModel.userProfileLiveData.setValue(info);
                    return;
                }
            case 1:
                {
                    CommonBean bean = (CommonBean) result;
                    UserProfileViewModel viewModel = (UserProfileViewModel) target;
                    // A bean with no error toasts the success string, and a bean with an error
                    // toasts that error text. A null bean shows nothing at all.
                    if (bean != null && bean.getError() == null) {
                        AppUtils2.toastResId(R.string.success, viewModel.application);
                    } else if (bean != null && bean.getError() != null) {
                        AppUtils2.showToastIfNotNull(viewModel.application, bean.getError());
                    }
                    return;
                }
            case 2:
                {
                    List list = (List) result;
                    DownloadPodcastSettingsActivity fragment = (DownloadPodcastSettingsActivity) target;
                    // Logs the list size, or null when the result itself is null.
                    Logger.debug(StringFormatter2.concatValue("download podcast settings init data size = ",
                            list != null ? Integer.valueOf(list.size()) : null));
                    if (list != null && !list.isEmpty()) {
                        BaseQuickAdapter adapter = fragment.adapter;
                        ArrayList items = fragment.getPodcasts();
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // The adapter receives the result list itself, while the screen's podcast
                        // list is refilled with a copy of its elements.
                        adapter.setNewData(list);
                        items.clear();
                        items.addAll(list);
                        // Each podcast's new-episode download switch (unset, the global auto-download
                        // setting) is read on the io scheduler, and the subscriber runs on the main thread.
                        boolean autoDownload = PodcastFollowManager.isAutoDownloadNewEpisodes(fragment);
                        // The stream runs over a snapshot copy of items, so later changes to the
                        // screen's list do not reach it. Each podcast becomes a PodcastSwitchData
                        // whose key is built from the podcast id: id 42 gives
                        // "new_episode_download_switch_42".
                        Observable stream = Observable.from(new ArrayList<Object>(items))
                                .map(item -> { PodcastSwitchData data = new PodcastSwitchData(); data.podcast = (Podcast) item; data.enabled = TokenStorage.getBoolean2(fragment, "new_episode_download_switch_" + data.podcast.getId(), autoDownload); return data; })
                                .subscribeOn(SchedulerProvider.getInstance().io)
                                .observeOn(AndroidSchedulers.mainThread());
                        CallbackDispatcher dispatcher = new CallbackDispatcher(fragment, 10);
                        // The three subscriber arguments are, in RxJava 1 order, onNext, onError
                        // and onCompleted. The onError lambda logs the error and hides
                        // loadingView.
                        Subscription handle = stream.subscribe(new TaggedUiCallback(dispatcher, 19),
                                error -> { Logger.error("error: %s", error); fragment.getBinding().loadingView.setVisibility(View.GONE); }, new DownloadSettingsCallback(fragment, 0));
                        // The subscription is handed to the screen through addDisposable, which
                        // takes ownership of the running stream.
                        fragment.addDisposable(handle);
                    } else {
                        // For a null or empty list no stream runs, so this branch clears the
                        // adapter and hides the loading view itself.
                        BaseQuickAdapter adapter = fragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        adapter.setNewData(null);
                        ActivityDownloadPodcastSettingsBinding binding = fragment.getBinding();
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingView.setVisibility(View.GONE);
                    }
                    return;
                }
            case 3:
                {
                    UserProfileInfo info = (UserProfileInfo) result;
                    EditUserProfileActivity profileActivity = (EditUserProfileActivity) target;
                    // The dialog is dismissed first. A null result then stores a null profile, and
                    // showProfile is called with what was just stored.
                    profileActivity.dismissLoadingDialog();
                    UserProfile profile = null;
                    if (info != null) {
                        profile = info.getUser_profile();
                    }
                    profileActivity.setUserProfile(profile);
                    Logger.debug("in personal center:myProfile=%s", profile);
                    profileActivity.showProfile(profileActivity.getUserProfile());
                    return;
                }
            case 4:
                ((FollowingPdcFragment) target).loadFollowing();
                return;
            case 5:
                {
                    List list = (List) result;
                    IncludePodcastsActivity activity = (IncludePodcastsActivity) target;
                    // A non-empty list switches to the content view and fills the adapter. A null
                    // or empty list shows the empty view with the "no podcast found" text.
                    if (list != null && list.size() > 0) {
                        Logger.debug("podcast size = %d", list.size());
                        int value = IncludePodcastsActivity.DEFAULT_VALUE;
                        activity.showContent();
                        activity.adapter.setNewData(list);
                    } else {
                        String msg = activity.getString(R.string.no_podcast_found);
                        int value = IncludePodcastsActivity.DEFAULT_VALUE;
                        activity.showEmpty();
                        activity.emptyView.setText(msg);
                    }
                    return;
                }
            case 6:
                {
                    UserProfileInfo info = (UserProfileInfo) result;
                    ListeningLevelActivity listeningActivity = (ListeningLevelActivity) target;
                    // profileInfo is replaced even with null. The saved-time log is written only
                    // when a user profile is present.
                    listeningActivity.profileInfo = info;
                    if (info != null && info.getUser_profile() != null) {
                        Logger.debug("refresh user profile:myProfile.savedTime = %d",
                                listeningActivity.profileInfo.getUser_profile().getTotalSaveLength());
                    }
                    // The refresh spinner stops before refreshLevel runs, and the loading dialog
                    // is dismissed last.
                    listeningActivity.setRefreshing(false);
                    listeningActivity.refreshLevel();
                    listeningActivity.dismissLoadingDialog();
                    return;
                }
            case 7:
                {
                    String url = (String) result;
                    LiveAudioActivity activity = (LiveAudioActivity) target;
                    // A non-empty URL makes the background image view visible and loads the image
                    // into it with Glide, attaching an ImageLoadListener. Only an empty or null
                    // URL dismisses the loading here.
                    if (!TextUtils.isEmpty(url)) {
                        ActivityBinding binding = activity.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.ivLiveBg.setVisibility(View.VISIBLE);
                        RequestBuilder request = Glide.with(activity).load(url)
                                .listener(new ImageLoadListener(activity, 2));
                        ActivityBinding binding1 = activity.mBinding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        request.into(binding1.ivLiveBg);
                    } else {
                        Logger.warn("request live bg image upload server return background image = null");
                        activity.dismissLoading();
                    }
                    return;
                }
            case 8:
                {
                    // Handles both a pull-to-refresh first page and a load-more page of comments.
                    ReceiveCommentResultV2 commentResult = (ReceiveCommentResultV2) result;
                    Logger.debug("request manage comments: result = %s", commentResult);
                    ManageCommentsActivity activity = (ManageCommentsActivity) target;
                    ArrayList comments = activity.comments;
                    // A refresh that is still showing its spinner means this is a fresh first
                    // page, so old comments are dropped before appending. For example, 20 loaded
                    // comments plus a refreshed page of 10 leaves 10, while a load-more page of 10
                    // leaves 30.
                    if (activity.mBinding.swipeRefreshLayout.isRefreshing()) {
                        comments.clear();
                    }
                    if (commentResult != null && commentResult.getError() == null) {
                        // The episode, podcast, user, post and room lookup tables are merged into
                        // the adapter. Existing keys are overwritten and entries from earlier
                        // pages are kept.
                        Map<String, Episode> episodeMap = commentResult.getEpisodeMap();
                        activity.adapter.episodesById.putAll(episodeMap);
                        Map<String, Podcast> podcastMap = commentResult.getPodcastMap();
                        activity.adapter.podcastsById.putAll(podcastMap);
                        Map<Integer, UserProfile> userProfileMap = commentResult.getUserProfileMap();
                        activity.adapter.userProfilesById.putAll(userProfileMap);
                        Map<String, FanClubPost> livePostMap = commentResult.getLivePostMap();
                        activity.adapter.fanClubPostsById.putAll(livePostMap);
                        Map<String, LiveRoom> liveRoomMap = commentResult.getLiveRoomMap();
                        activity.adapter.liveRoomsById.putAll(liveRoomMap);
                        if (commentResult.getComments() != null) {
                            int count = commentResult.getComments().size();
                            // hasMore is updated for every page, including an empty one.
                            activity.hasMore = Boolean.TRUE.equals(commentResult.getHasMore());
                            if (count > 0) {
                                comments.addAll(commentResult.getComments());
                                // Rights are stored by parentCommentId. When several comments
                                // share one parent, the last one in the page sets the entry.
                                for (int i = 0; i < count; i++) {
                                    ReceiveCommentV2 comment = commentResult.getComments().get(i);
                                    if (comment != null) {
                                        String parentCommentId = comment.getParentCommentId();
                                        List<String> rights = comment.getRights();
                                        activity.adapter.commentRights.put(parentCommentId, rights);
                                    }
                                }
                            }
                        }
                    }
                    // The choice is made on the accumulated list, so an error or an empty page
                    // after earlier pages still shows those earlier comments.
                    if (comments.size() > 0) {
                        activity.showContent();
                        activity.adapter.comments = comments;
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        activity.showEmpty();
                    }
                    // This runs while the refresh indicator is still on, so only a refreshed first
                    // page jumps back to the top.
                    if (activity.mBinding.swipeRefreshLayout.isRefreshing()) {
                        activity.mBinding.recyclerView.scrollToPosition(0);
                    }
                    return;
                }
            case 9:
                {
                    // A success logs the server message and re-enables the notification toggle
                    // that the failure path leaves disabled.
                    Logger.debug("onSuccess:" + ((CommonBean) result).getMsg());
                    NotificationSettingsActivity activity = (NotificationSettingsActivity) target;
                    activity.mBinding.progressBar.setVisibility(View.INVISIBLE);
                    activity.mBinding.toggle.setEnabled(true);
                    activity.mBinding.toggle.setVisibility(View.VISIBLE);
                    return;
                }
            case 10:
                {
                    CommonBean bean = (CommonBean) result;
                    Context context = (PodcastCommentActivity) target;
                    // A message in the bean counts as success. Without one, the bean's error text
                    // is toasted, and a null bean gets the literal "Unknown error".
                    if (bean != null) {
                        if (bean.getMsg() != null) {
                            AppUtils2.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.success));
                        } else {
                            AppUtils2.showToast(context, Toast.LENGTH_SHORT, bean.getError());
                        }
                    } else {
                        AppUtils2.showToast(context, Toast.LENGTH_SHORT, "Unknown error");
                    }
                    return;
                }
            case 11:
                {
                    EpisodeList episodeList = (EpisodeList) result;
                    EpisodeSearchViewModel viewModel = (EpisodeSearchViewModel) target;
                    Logger2 printer = Logger.printer;
                    printer.setTag("PODCAST-SEARCH");
                    List<Episode> episodes;
                    Integer count;
                    // count stays null when the result or its episode list is missing. The log
                    // then shows null rather than 0.
                    if (episodeList != null && (episodes = episodeList.getEpisodes()) != null) {
                        count = episodes.size();
                    } else {
                        count = null;
                    }
                    printer.info(StringFormatter2.concatValue("on search episodes success list size = ", count));
                    ArrayList results = viewModel.episodes;
                    // The view model's list is cleared for every success, so a search with no
                    // episodes still publishes an empty list and replaces the old results.
                    results.clear();
                    if (episodeList != null && episodeList.getEpisodes() != null) {
                        List<Episode> foundEpisodes = episodeList.getEpisodes();
                        if ((foundEpisodes != null ? foundEpisodes.size() : 0) > 0) {
                            results.addAll(episodeList.getEpisodes());
                        }
                    }
                    // The loading flag is not touched here. onComplete for code 11 clears it.
                    viewModel.episodesLiveData.setValue(results);
                    return;
                }
            case 12:
                {
                    UserProfileInfo info = (UserProfileInfo) result;
                    PodcastListActivity listActivity = (PodcastListActivity) target;
                    listActivity.profileInfo = info;
                    // A null profile toasts and calls finish. finish does not leave this method,
                    // so updateList below still runs, with podcasts null.
                    if (info == null) {
                        AppUtils2.showToast(listActivity, Toast.LENGTH_SHORT, listActivity.getString(R.string.invalid_param));
                        listActivity.finish();
                    }
                    UserProfileInfo profileInfo = listActivity.profileInfo;
                    List<Podcast> podcasts;
                    if (profileInfo != null) {
                        podcasts = profileInfo.getPodcasts();
                    } else {
                        podcasts = null;
                    }
                    ArrayList podcastList = null;
                    // Only an ArrayList is kept as it is. Any other List implementation, like a
                    // null, leaves the screen's podcasts null.
                    if (podcasts instanceof ArrayList) {
                        podcastList = (ArrayList) podcasts;
                    }
                    listActivity.podcasts = podcastList;
                    listActivity.updateList();
                    return;
                }
            case 13:
                {
                    List list = (List) result;
                    PodcastNotificationSettingsActivity notificationActivity = (PodcastNotificationSettingsActivity) target;
                    // A non-empty list shows the podcast list and hides the empty hint. A null or
                    // empty list does the reverse.
                    if (list != null && !list.isEmpty()) {
                        View viewPodcastList = notificationActivity.viewPodcastList;
                        if (viewPodcastList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewPodcastList");
                            throw null;
                        }
                        viewPodcastList.setVisibility(View.VISIBLE);
                        View tvEmptyHint = notificationActivity.tvEmptyHint;
                        if (tvEmptyHint == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvEmptyHint");
                            throw null;
                        }
                        tvEmptyHint.setVisibility(View.GONE);
                        notificationActivity.podcasts = list;
                        PodcastNotificationAdapter adapter = notificationActivity.adapter;
                        // The adapter may not exist yet. When it does, its own list is refilled
                        // from the result and redrawn.
                        if (adapter != null) {
                            ArrayList items = adapter.podcasts;
                            if (list.size() > 0) {
                                items.clear();
                                items.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        List podcasts = notificationActivity.podcasts;
                        View pbLoading = notificationActivity.pbLoading;
                        if (pbLoading == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
                            throw null;
                        }
                        // The loader stays visible while each podcast's notification state is
                        // loaded by the stream below.
                        pbLoading.setVisibility(View.VISIBLE);
                        rx.Observable podcastsStream = rx.Observable.from(podcasts);
                        PodcastNotificationFunction loader = new PodcastNotificationFunction(notificationActivity, 0);
                        // The flatMap and map run on the io scheduler and the subscriber runs
                        // on the main thread. In RxJava, only the subscribeOn nearest the source
                        // chooses the thread; both name io here.
                        rx.Observable stream = podcastsStream.flatMap(new RxFunction(loader, 17)::callForResult)
                                .subscribeOn(SchedulerProvider.getInstance().io)
                                .map(new PodcastNotifyHandler(notificationActivity, 1)::callForResult)
                                .subscribeOn(SchedulerProvider.getInstance().io)
                                .observeOn(AndroidSchedulers.mainThread());
                        PodcastNotificationFunction updater = new PodcastNotificationFunction(notificationActivity, 1);
                        // The subscription goes to addDisposable. The three arguments are, in
                        // RxJava 1 order, onNext, onError and onCompleted.
                        notificationActivity.addDisposable(stream.subscribe(new RxFunction(updater, 18),
                                new PodcastNotifyHandler(notificationActivity, 2),
                                new PodcastErrorHandler(notificationActivity, 1)));
                    } else {
                        View viewPodcastList = notificationActivity.viewPodcastList;
                        if (viewPodcastList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewPodcastList");
                            throw null;
                        }
                        viewPodcastList.setVisibility(View.GONE);
                        View tvEmptyHint = notificationActivity.tvEmptyHint;
                        if (tvEmptyHint == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvEmptyHint");
                            throw null;
                        }
                        tvEmptyHint.setVisibility(View.VISIBLE);
                        // tvEmptyHint is read again as a TextView so the "no podcast found" text
                        // can be set on it.
                        TextView emptyHintText = notificationActivity.tvEmptyHint;
                        if (emptyHintText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvEmptyHint");
                            throw null;
                        }
                        emptyHintText.setText(R.string.no_podcast_found);
                    }
                    return;
                }
            case 14:
                {
                    BgMusicResult musicResult = (BgMusicResult) result;
                    SelectBgMusicActivity musicActivity = (SelectBgMusicActivity) target;
                    // The result is stored on the screen first. The loops below then change its
                    // music entries in place.
                    musicActivity.musicResult = musicResult;
                    Logger.debug("music list result = %s", musicResult);
                    // From drafts, every music in state 3 is set back to 2. Coming from live with
                    // no selection does the same. With neither flag set, the states are left as
                    // the server sent them.
                    if (musicActivity.isFromDrafts) {
                        for (int i = 0; i < musicActivity.musicResult.getMusics().size(); i++) {
                            if (musicActivity.musicResult.getMusics().get(i).getDownloadState() == 3) {
                                musicActivity.musicResult.getMusics().get(i).setDownloadState(2);
                            }
                        }
                    } else if (musicActivity.isFromLive) {
                        // With a live selection, for example selected {B} and states A=3, B=1,
                        // C=0, the loop yields A=2, B=3, C=0. contains relies on the music's
                        // equals.
                        ArrayList selectedMusics = musicActivity.selectedMusics;
                        if (selectedMusics != null && selectedMusics.size() > 0) {
                            // Selected musics are marked as in use, others drop back from that state
                            for (int i = 0; i < musicActivity.musicResult.getMusics().size(); i++) {
                                boolean selected = musicActivity.selectedMusics.contains(musicActivity.musicResult.getMusics().get(i));
                                BgMusicResult currentResult = musicActivity.musicResult;
                                if (selected) {
                                    currentResult.getMusics().get(i).setDownloadState(3);
                                } else if (currentResult.getMusics().get(i).getDownloadState() == 3) {
                                    musicActivity.musicResult.getMusics().get(i).setDownloadState(2);
                                }
                            }
                        } else {
                            for (int i = 0; i < musicActivity.musicResult.getMusics().size(); i++) {
                                if (musicActivity.musicResult.getMusics().get(i).getDownloadState() == 3) {
                                    musicActivity.musicResult.getMusics().get(i).setDownloadState(2);
                                }
                            }
                        }
                    }
                    Logger.debug("refresh UI.....");
                    ((ViewPager) musicActivity.binding.secondaryView).setOffscreenPageLimit(1);
                    // The pager adapter is told which flow opened the screen: "livestream" for
                    // live, otherwise "publish_episode".
                    String source = musicActivity.isFromLive ? "livestream" : "publish_episode";
                    LiveTaskPagerAdapter taskPagerAdapter = new LiveTaskPagerAdapter(musicActivity.getSupportFragmentManager(), musicActivity, source);
                    // The result is assigned before the adapter is attached to the pager.
                    taskPagerAdapter.data = musicActivity.musicResult;
                    ((ViewPager) musicActivity.binding.secondaryView).setAdapter(taskPagerAdapter);
                    ((TabLayout) musicActivity.binding.config).setupWithViewPager((ViewPager) musicActivity.binding.secondaryView);
                    ((ProgressBar) musicActivity.binding.tertiaryView).setVisibility(View.GONE);
                    return;
                }
            case 15:
                {
                    String url = (String) result;
                    SelectLiveThemeActivity activity = (SelectLiveThemeActivity) target;
                    // The loading dialog is dismissed before the URL is checked, so it closes on
                    // both paths.
                    activity.dismissLoadingDialog();
                    if (!TextUtils.isEmpty(url)) {
                        int position = activity.selectedPosition;
                        // The previously selected theme is unselected only when selectedPosition
                        // lies in [0, size). A list that is missing or too short skips this step.
                        if (position >= 0) {
                            LiveThemeViewModel viewModel = activity.viewModel;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            LiveThemesResult themesResult = viewModel.themesLiveData.getValue();
                            List<LiveTheme> themes;
                            int size;
                            if (themesResult != null && (themes = themesResult.getList()) != null) {
                                size = themes.size();
                            } else {
                                size = 0;
                            }
                            if (position < size) {
                                LiveThemeViewModel viewModel1 = activity.viewModel;
                                if (viewModel1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                LiveThemesResult themesResult1 = viewModel1.themesLiveData.getValue();
                                if (themesResult1 != null) {
                                    List<LiveTheme> themes1 = themesResult1.getList();
                                    if (themes1 != null) {
                                        LiveTheme previous = themes1.get(activity.selectedPosition);
                                        if (previous != null) {
                                            previous.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                        activity.currentThemeUrl = url;
                        LiveThemeViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        LiveThemesResult themesResult = viewModel.themesLiveData.getValue();
                        // The cast assumes the themes list is an ArrayList. When the list is null,
                        // themeList is null and no custom entry is added.
                        ArrayList themeList = (ArrayList) (themesResult != null ? themesResult.getList() : null);
                        Boolean customized = Boolean.TRUE;
                        LiveTheme customTheme = new LiveTheme("Customize", url, url, false, customized);
                        LiveTheme firstTheme;
                        boolean replaceFirst;
                        // Only a non-null head whose isCustomized equals TRUE counts as an earlier
                        // upload. For example, [A, B] becomes [Custom, A, B], and a second upload
                        // then gives [Custom', A, B].
                        if (themeList != null && !themeList.isEmpty() && (firstTheme = (LiveTheme) themeList.get(0)) != null) {
                            replaceFirst = Intrinsics.areEqual(firstTheme.isCustomized(), customized);
                        } else {
                            replaceFirst = false;
                        }
                        // A single customized theme is kept at the head of the list
                        if (replaceFirst) {
                            themeList.set(0, customTheme);
                        } else if (themeList != null) {
                            themeList.add(0, customTheme);
                        }
                        LiveThemeViewModel viewModel1 = activity.viewModel;
                        if (viewModel1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        LiveThemesResult themesResult1 = viewModel1.themesLiveData.getValue();
                        if (themesResult1 != null) {
                            // The list is written back so that the LiveData's value holds the
                            // edited list.
                            themesResult1.setList(themeList);
                        }
                        LiveThemeViewModel viewModel2 = activity.viewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        MutableLiveData themesLiveData = viewModel2.themesLiveData;
                        // Posting the same value again makes observers redraw. postValue delivers
                        // it later, on the main thread.
                        themesLiveData.postValue(themesLiveData.getValue());
                        LiveThemeViewModel viewModel3 = activity.viewModel;
                        if (viewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The new custom theme's URL is sent with the screen's channelId, and
                        // pending is then set.
                        viewModel3.uploadTheme(customTheme.getUrl(), activity.channelId);
                        Analytics.logEvent("live_theme_list");
                        activity.pending = true;
                    } else {
                        // An empty or null URL only logs and dismisses. The theme list and
                        // selection stay as they were.
                        Logger.warn("upload live theme image upload server return background image = null");
                        activity.dismissLoadingDialog();
                    }
                    return;
                }
            case 16:
                {
                    Logger.debug("onSuccess:" + (CommonBean) result);
                    SettingsActivity activity = (SettingsActivity) target;
                    // Same as code 9, applied to the privacy toggle: after success it is shown and
                    // enabled again.
                    activity.binding.pbLoading.setVisibility(View.INVISIBLE);
                    activity.binding.togglePrivate.setEnabled(true);
                    activity.binding.togglePrivate.setVisibility(View.VISIBLE);
                    return;
                }
            case 17:
                {
                    List list = (List) result;
                    Logger.debug("on success = %s", list);
                    AllStationsFragment fragment = (AllStationsFragment) target;
                    // The fragment's stations list is replaced with the result and the adapter is
                    // redrawn. The list is used without a null check.
                    ArrayList items = fragment.stations;
                    items.clear();
                    items.addAll(list);
                    fragment.adapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    PodcastsList podcastsList = (PodcastsList) result;
                    TopicListActivity activity = (TopicListActivity) target;
                    // The whole result is stored, and refreshUi runs before the podcast list is
                    // replaced. The adapter is notified only after the new podcasts are in place.
                    activity.podcastsList = podcastsList;
                    activity.refreshUi();
                    ArrayList podcasts = activity.podcasts;
                    podcasts.clear();
                    podcasts.addAll(podcastsList.getPodcasts());
                    activity.adapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
