/*
 * Builds one thing, or performs one action, for a target object, chosen by kind. The results
 * include view model factories and view models, configured MediaPlayer instances and a player
 * service connection. Other kinds act instead, such as opening the AI episodes page in a Custom
 * Tab or posting an episode-deleted event. The target is cast to the type its kind expects, values
 * read from it are taken at call time, and branches that only act return Unit.
 */
package unnamed;

import android.view.View;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioEndActivity;
import com.elrinix.app.podcast.ui.liveroom.ReportOtherViolationActivity;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.GroupRecordingEndActivity;
import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;

import java.util.ArrayList;
import java.util.Objects;

public final class ComponentFactory2 implements Function0 {
    /**
     * Any kind without its own case, such as 6 or 8, falls to the default branch, which casts the
     * target to Episode.
     */
    public final int kind;

    /**
     * Its runtime type must match the kind, or the cast in that branch throws ClassCastException.
     */
    public final Object target;

    public ComponentFactory2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Holds the branch result; every branch assigns it exactly once before its break.
        final Object invoke;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (i) {
            case 0:
                FollowedUsersListActivity followedUsersListActivity = (FollowedUsersListActivity) obj;
                int i2 = FollowedUsersListActivity.REQUEST_CODE;
                // The factory gets the activity's preset id, count and label as they are at the
                // moment of the call.
                invoke = new ParamViewModelFactory(followedUsersListActivity.presetId, followedUsersListActivity.count, followedUsersListActivity.label);
                break;
            case 1:
                GroupRecordingEndActivity groupRecordingEndActivity = (GroupRecordingEndActivity) obj;
                int i3 = GroupRecordingEndActivity.REQUEST_CODE;
                final String str = groupRecordingEndActivity.channelId;
                final String str2 = groupRecordingEndActivity.roomId;
                final String str3 = groupRecordingEndActivity.liveTaskId;
                final long j = groupRecordingEndActivity.duration;
                Application application = groupRecordingEndActivity.getApplication();
                // getClass() throws NullPointerException if the application is null, so the
                // factory never receives a null application.
                application.getClass();
                invoke = new GroupRecordingViewModelFactory(str, str2, str3, j, application);
                break;
            case 2:
                // The upload view model's recording API, as LiveRoomViewModel's lazy builds it.
                invoke = new LiveRecordingApi();
                break;
            case 3:
                LiveAudioEndActivity liveAudioEndActivity = (LiveAudioEndActivity) obj;
                int i4 = LiveAudioEndActivity.REQUEST_CODE;
                Application application2 = liveAudioEndActivity.getApplication();
                application2.getClass();
                LiveTask liveTask = liveAudioEndActivity.liveTask;
                invoke = new LiveAudioEndViewModelFactory(application2, liveTask);
                break;
            case 4:
                LiveInviteAddEmailFragment liveInviteAddEmailFragment = (LiveInviteAddEmailFragment) obj;
                String str4 = liveInviteAddEmailFragment.fromSource;
                if (str4 == null) {
                    // The fragment's source must already be set; otherwise this throws
                    // UninitializedPropertyAccessException naming it "from".
                    Intrinsics.throwUninitializedPropertyAccessException("from");
                    throw null;
                }
                // Both paths scope MainViewModel to the parent fragment, so this fragment shares
                // it with its parent; the factory carrying the task and channel ids only takes
                // effect if no instance exists yet for that owner.
                if (str4.equals("creating")) {
                    Activity activity = liveInviteAddEmailFragment.getActivity();
                    Application application3 = activity != null ? activity.getApplication() : null;
                    // A detached fragment has no activity, so application3 is null and this throws
                    // NullPointerException.
                    application3.getClass();
                    String str5 = liveInviteAddEmailFragment.liveTaskId;
                    if (str5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("liveTaskId");
                        throw null;
                    }
                    String str6 = liveInviteAddEmailFragment.channelId;
                    if (str6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("channelId");
                        throw null;
                    }
                    ViewModelFactory3 viewModelFactory3 = new ViewModelFactory3(application3);
                    viewModelFactory3.first = str5;
                    viewModelFactory3.second = str6;
                    Fragment parentFragment = liveInviteAddEmailFragment.getParentFragment();
                    // requireNonNull throws if the fragment has no parent fragment.
                    invoke = new ViewModelProvider(Objects.requireNonNull(parentFragment), viewModelFactory3).get(MainViewModel.class);
                    break;
                } else {
                    Fragment parentFragment2 = liveInviteAddEmailFragment.getParentFragment();
                    invoke = new ViewModelProvider(Objects.requireNonNull(parentFragment2)).get(MainViewModel.class);
                    break;
                }
            case 5:
                // The width is measured through the adapter's own context.
                invoke = AppUtils2.getScreenWidth(((LiveAudioMessageAdapter) obj).context);
                break;
            case 7:
                // Reads the stored flag, defaulting to true when it was never saved, and wraps it
                // in LiveData for observers.
                Boolean bool = TokenStorage.getBoolean2(((MyLiveViewModel) obj).getApplication(), "go_live_to_start_live", true);
                invoke = new MutableLiveData<>(bool);
                break;
            case 11:
                final NewHomeActivity newHomeActivity = (NewHomeActivity) obj;
                int i5 = NewHomeActivity.DEFAULT_TAB_INDEX;
                // The URL is built from the home view model's user id as it is when the call runs.
                String aiEpisodesUrl = CallInController.buildAiEpisodesUrl(newHomeActivity, newHomeActivity.getHomeViewModel().getUserId());
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // Share state 2 is SHARE_STATE_OFF, so the tab shows no share action.
                builder.setShareState(2);
                builder.setShowTitle(true);
                builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(newHomeActivity, R.color.title_bar_bg)).setNavigationBarColor(ContextCompat.getColor(newHomeActivity, R.color.navigation_bar_bg_dark_color)).build());
                CustomTabsIntent intent = builder.build();
                intent.getClass();
                intent.launchUrl(newHomeActivity, Uri.parse(aiEpisodesUrl));
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                // Analytics may not be initialized yet; the event is then skipped while the page
                // still opens.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("screen_all_episodes", null);
                }
                // So the view also stops taking layout space.
                newHomeActivity.getLazyView().setVisibility(View.GONE);
                FollowingViewModel homeViewModel = newHomeActivity.getHomeViewModel();
                homeViewModel.getClass();
                // Runs HomeEventEmitter in the view model's scope, so it is cancelled if the view
                // model is cleared.
                TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(homeViewModel), null, null, new HomeEventEmitter(homeViewModel, 1), 3);
                // Action branches return Unit rather than a built object.
                invoke = unit;
                break;
            case 12:
                SearchEpisodeFragment searchEpisodeFragment = (SearchEpisodeFragment) obj;
                Application application4 = searchEpisodeFragment.requireActivity().getApplication();
                application4.getClass();
                invoke = new EpisodeSearchViewModelFactory(application4, searchEpisodeFragment.podcastId);
                break;
            case 16:
                ReportOtherViolationActivity reportOtherViolationActivity = (ReportOtherViolationActivity) obj;
                int i6 = ReportOtherViolationActivity.REQUEST_CODE;
                // requireNonNull throws NullPointerException when the activity has no user id yet.
                invoke = new ValueHolder(Objects.requireNonNull(reportOtherViolationActivity.userId));
                break;
            case 17:
                ReportViolationActivity reportViolationActivity = (ReportViolationActivity) obj;
                int i7 = ReportViolationActivity.REQUEST_CODE;
                invoke = new ValueHolder(Objects.requireNonNull(reportViolationActivity.targetId));
                break;
            case 19:
                final PreviewPlayer playerCallbacks = (PreviewPlayer) obj;
                // Each call makes a new, unprepared player wired to the preview's callbacks; the
                // caller still has to set a data source and prepare it.
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnErrorListener(new MediaErrorListener(playerCallbacks, 1));
                mediaPlayer.setOnCompletionListener(new MediaCompletionListener(playerCallbacks, 1));
                mediaPlayer.setOnPreparedListener(new PlaybackStartListener(playerCallbacks));
                mediaPlayer.setOnInfoListener(new NoOpMediaInfoListener());
                invoke = mediaPlayer;
                break;
            case 20:
                // The downloader is built on the view model's application.
                invoke = new MusicDownloader(((BackgroundMusicViewModel) obj).getApplication());
                break;
            case 21:
                // Hands back the target unchanged.
                invoke = obj;
                break;
            case 23:
                // Returns the classifier of the list's first KType; an empty list throws
                // IndexOutOfBoundsException.
                invoke = ((kotlin.reflect.KType) ((ArrayList) obj).get(0)).getClassifier();
                break;
            case 26:
                SimplePlayerHolder simplePlayerHolder = (SimplePlayerHolder) obj;
                MediaPlayer mediaPlayer2 = new MediaPlayer();
                // The holder serves as both the completion listener and the error listener for the
                // new player.
                mediaPlayer2.setOnCompletionListener(simplePlayerHolder);
                mediaPlayer2.setOnErrorListener(simplePlayerHolder);
                invoke = mediaPlayer2;
                break;
            case 28:
                int i9 = VPlayerActivityV2.DEFAULT_VALUE;
                invoke = new PlayerServiceConnection((VPlayerActivityV2) obj);
                break;
            default:
                Episode episode = (Episode) obj;
                int i8 = VPlayerActivityV2.DEFAULT_VALUE;
                // Posts to the default EventBus, so subscribers registered there receive the
                // episode's podcast id and episode id.
                EventBus eventDispatcher = EventBus.getDefault();
                final String podcastId = episode.getPodcastId();
                eventDispatcher.post(new EpisodeDeletedEvent(podcastId, episode.getId()));
                invoke = unit;
                break;
        }
        return invoke;
    }
}
