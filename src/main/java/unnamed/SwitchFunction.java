/*
 * Shared lambda body for many screens: the constructor fixes an integer kind and a target, and
 * invoke() runs the branch for that kind against the target. The branches build ViewModel
 * factories, look up navigation controllers, system services and ViewModels, inflate views, reload
 * data, post events, cancel background work or launch a web page. Most side-effect branches return
 * Unit.INSTANCE, some return null, and the rest return the object they built.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.internal.ArrayIteratorKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.FragmentKt;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;
import com.elrinix.app.podcast.ui.ai.AiUploadActivity;
import com.elrinix.app.podcast.ui.downloads.DownloadedPdcFragment;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.CreatePostActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubPostCommentsAdapter;
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubSubCommentsAdapter;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumMemberShipActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Objects;

/** Zero-argument function whose behaviour is selected by {@code kind} and applied to {@code target}. */
public final class SwitchFunction implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction, so each instance always runs the same branch of invoke().
     */
    public final int kind;

    /**
     * The type this must have depends on kind; if it does not match, invoke() throws
     * ClassCastException.
     */
    public final Object target;

    public SwitchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Returned only by case 0 when the fragment currently has no binding.
        Object result = null;
        switch (this.kind) {
            case 0: {
                AccountBinding binding = ((AccountFragment) this.target).getBinding();
                // A ViewStub can be inflated only once, because inflating removes it from its
                // parent, so this branch must run at most once for each binding.
                return binding != null ? binding.scheduleGroupRecordingStub.inflate() : result;
            }
            case 1: {
                // The activity's launch fields are copied at invocation time, so values assigned
                // after the first invoke are not seen by the factory.
                ActivateFansClubActivity activateFansClubActivity = (ActivateFansClubActivity) this.target;
                int requestCode = ActivateFansClubActivity.REQUEST_CODE;
                int fansClubType = activateFansClubActivity.fansClubType;
                String channelName = activateFansClubActivity.channelName;
                String podcastName = activateFansClubActivity.podcastName;
                String podcastCover = activateFansClubActivity.podcastCover;
                String entrance = activateFansClubActivity.entrance;
                return new ActivateFansClubViewModelFactory(fansClubType, channelName, podcastName, podcastCover, entrance);
            }
            case 3: {
                AddBookmarkFragment addBookmarkFragment = (AddBookmarkFragment) this.target;
                Logger4.info("save bookmark success");
                // The bookmark view model is reloaded right after a successful save so the list
                // shows the new entry.
                addBookmarkFragment.getViewModel().reload();
                return Unit.INSTANCE;
            }
            case 4: {
                AiStateActivity aiStateActivity = (AiStateActivity) this.target;
                int defaultFlag = AiStateActivity.DEFAULT_FLAG;
                return new AiStateViewModelFactory(aiStateActivity.podcastId, aiStateActivity.podcastIdTag);
            }
            case 5: {
                AiUploadActivity aiUploadActivity = (AiUploadActivity) this.target;
                int defaultFlag = AiUploadActivity.DEFAULT_FLAG;
                String podcastId = aiUploadActivity.getPodcastId();
                String url = CallInController.buildAiEpisodesUrl(aiUploadActivity, podcastId);
                // The Custom Tab uses share state 2, shows the page title and takes the app's
                // title-bar and dark navigation-bar colors as its default scheme.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder().setShareState(2).setShowTitle(true).setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(aiUploadActivity, R.color.title_bar_bg)).setNavigationBarColor(ContextCompat.getColor(aiUploadActivity, R.color.navigation_bar_bg_dark_color)).build());
                builder.build().launchUrl(aiUploadActivity, Uri.parse(url));
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                // The screen event is logged only when the shared analytics instance exists;
                // otherwise it is skipped.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("screen_all_episodes", null);
                }
                // The activity finishes after the page is launched, so this screen does not stay
                // underneath it.
                aiUploadActivity.finish();
                return Unit.INSTANCE;
            }
            case 6:
                // The uploader is bound to the Application held by the view model, not to an
                // activity context.
                return new FileUploader(((PlaybackViewModel) this.target).getApplication());
            case 8:
                // The target must be an Object[]; a primitive array fails the cast.
                return ArrayIteratorKt.iterator((Object[]) this.target);
            case 9:
                return new SimplePlayerHolder(new MultiInvokeFunction((AudioMakerViewModel) this.target, 2));
            case 10: {
                AudioMakerActivity audioMakerActivity = (AudioMakerActivity) this.target;
                int initialStatus = AudioMakerActivity.INITIAL_STATUS;
                Logger4.debug("on add audio effect");
                RecordingViewModel audioEffectViewModel = audioMakerActivity.viewModel18;
                // Opens the audio chooser through callback kind 2; unlike the neighbouring
                // branches, this returns null rather than Unit.
                new AudioMakerCallback(audioMakerActivity, 2).openAudioChooser();
                return null;
            }
            case 11: {
                PostRollAdController adController = (PostRollAdController) this.target;
                boolean continuePlayingNext = adController.isContinuePlayingNext();
                Logger4.debug(StringConcat.append("onPlayWhenReadyChanged: post-roll ad played, continue playing next = ", continuePlayingNext));
                // Playback is stopped and then released only when it should not continue to the
                // next item after the post-roll ad.
                if (!continuePlayingNext) {
                    adController.stopPlayback();
                    adController.releasePlayback();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                BookmarkListFragment bookmarkListFragment = (BookmarkListFragment) this.target;
                BookmarkViewModel bookmarkViewModel = bookmarkListFragment.getViewModel();
                String episodeId = bookmarkListFragment.getEpiId();
                // The episode id is read from the fragment when this runs, so the reload follows
                // the fragment's current episode.
                bookmarkViewModel.reloadData(episodeId);
                return Unit.INSTANCE;
            }
            case 13: {
                BuyPremiumMemberShipActivity buyPremiumMemberShipActivity = (BuyPremiumMemberShipActivity) this.target;
                int requestCode = BuyPremiumMemberShipActivity.REQUEST_CODE;
                Context applicationContext = buyPremiumMemberShipActivity.getApplicationContext();
                // The cast requires the application context to be App; any other Application type
                // throws ClassCastException.
                App app = (App) applicationContext;
                boolean premium = buyPremiumMemberShipActivity.premium;
                return new BuyPremiumViewModelFactory(app, premium);
            }
            case 15: {
                CheckAndPaymentActivity checkAndPaymentActivity = (CheckAndPaymentActivity) this.target;
                Logger4.debug("in viewmodel creating: live channel id = " + checkAndPaymentActivity.channelId + ", task id = " + checkAndPaymentActivity.liveTaskId);
                String channelId = checkAndPaymentActivity.channelId;
                String liveTaskId = checkAndPaymentActivity.liveTaskId;
                // Only the channel id and task id are copied into a new params object, after they
                // have been logged together.
                LiveCountParams liveCountParams = new LiveCountParams();
                liveCountParams.channelId = channelId;
                liveCountParams.taskId = liveTaskId;
                return liveCountParams;
            }
            case 16: {
                // requireContext throws IllegalStateException if the fragment is detached.
                return (InputMethodManager) ((CommentSubFragment) this.target).requireContext().getSystemService("input_method");
            }
            case 19: {
                Fragment parentFragment = ((CreateGroupRecordingFragment) this.target).getParentFragment();
                // Scoping the ViewModel to the parent fragment gives every child that uses the
                // same parent one shared instance. requireNonNull throws NullPointerException when
                // there is no parent fragment.
                return new ViewModelProvider(Objects.requireNonNull(parentFragment)).get(LiveRoomViewModel.class);
            }
            case 20: {
                LiveRoomViewModel liveRoomViewModel = (LiveRoomViewModel) this.target;
                SimpleDateFormat simpleDateFormat = LiveRoomViewModel.DATE_FORMAT;
                // Index 0 holds the public label and index 1 the unlisted label, both localized
                // through the view model.
                return new String[]{liveRoomViewModel.getString(R.string.live_public), liveRoomViewModel.getString(R.string.live_unlisted)};
            }
            case 21: {
                CreatePostActivity createPostActivity = (CreatePostActivity) this.target;
                int requestCode = CreatePostActivity.REQUEST_CODE;
                FanClubPost fanClubPost = createPostActivity.post;
                // The activity's post is read when this runs and wrapped in a new factory.
                return new FanClubViewModelFactory(fanClubPost);
            }
            case 22:
                // Finds the NavController of the nav host that contains this fragment.
                return FragmentKt.findNavController((DownloadedPdcFragment) this.target);
            case 24: {
                WorkManager.Companion companion = WorkManager.Companion;
                Context applicationContext = ((App) this.target).getApplicationContext();
                // The name must match the one used when the work was enqueued. If no such work is
                // queued, the cancel has no effect.
                companion.getInstance(applicationContext).cancelUniqueWork("episode_downloader_worker");
                return Unit.INSTANCE;
            }
            case 25: {
                EpisodeDownloadsActivity episodeDownloadsActivity = (EpisodeDownloadsActivity) this.target;
                int none = EpisodeDownloadsActivity.MODE_NONE;
                NavController navController = ActivityKt.findNavController(episodeDownloadsActivity, R.id.routeContainer);
                // The cast throws ClassCastException if the routeContainer's controller is not a
                // NavHostController.
                return (NavHostController) navController;
            }
            case 26: {
                EpisodeDetailDialog episodeDetailDialog = (EpisodeDetailDialog) this.target;
                // Posts the dialog episode's podcast id and episode id to the default EventBus.
                EventBus.getDefault().post(new EpisodeUpdateEvent(episodeDetailDialog.episode.getPodcastId(), episodeDetailDialog.episode.getId()));
                return null;
            }
            case 27:
                // The inflater is tied to the adapter's context, so inflated rows use that
                // context's theme.
                return LayoutInflater.from(((FanClubPostCommentsAdapter) this.target).getContext());
            case 28:
                // getDimensionPixelSize rounds the dimension to whole pixels, and the result is
                // boxed as an Integer.
                return Integer.valueOf(((FanClubSubCommentsAdapter) this.target).getContext().getResources().getDimensionPixelSize(R.dimen.comment_item_margin_start));
            // Every kind not listed above, including gaps such as 2, 7 or 14, lands here and so
            // needs a FanClubSubCommentsDialog target.
            default: {
                return (InputMethodManager) ((FanClubSubCommentsDialog) this.target).requireContext().getSystemService("input_method");
            }
        }
    }
}
