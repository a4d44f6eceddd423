/*
 * Handles every click on the player screen from one listener class, where the action index set at
 * construction picks the behavior on the shared activity. The actions are toggling an episode
 * download, toggling a like, opening a speed popup, starting a premium purchase, dismissing that
 * popup, opening bookmarks, showing hidden player bars, opening a patron link, sharing, opening an
 * episode menu sheet and closing the screen, and any other index opens the play queue. Branches
 * read and write the activity's public fields directly. Action 2 wires its popup root to a new
 * listener with action 4, which later dismisses that popup.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.Toast;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.cast.CastPlayer;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.player.PlayingListActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity;

import java.util.ArrayList;

public final class VPlayerClickListener implements View.OnClickListener {
    /**
     * Action index: 0 through 10 have their own branches, and every other value opens the play
     * queue.
     */
    public final int action;
    public final VPlayerActivityV2 activity;

    public VPlayerClickListener(VPlayerActivityV2 vPlayerActivityV2, int i) {
        this.action = i;
        this.activity = vPlayerActivityV2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        String nullValue = null;
        VPlayerActivityV2 activity = this.activity;
        // The default label sits before cases 9 and 10, but Java matches case labels regardless of
        // their order, so 9 and 10 still reach their own branches.
        switch (i) {
            case 0:
                // Without a loaded episode the click does nothing.
                Episode episode = activity.episode;
                if (episode != null) {
                    HttpHandler.State downloadState = episode.getState();
                    Logger4.printer.withTag("VPlayerActivityV2");
                    Logger4.printer.debug("State state = " + downloadState);
                    // A NULL state starts a fresh download, but only after a media path resolves.
                    // A null path shows the storage error toast and stops before any download
                    // call.
                    if (HttpHandler.State.NULL == downloadState) {
                        String creteEpisodeFilePath = AppUtils2.getEpisodeMediaPath(activity, episode, episode.getPodcastId());
                        if (creteEpisodeFilePath == null) {
                            AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.storage_error));
                            return;
                        }

                        DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                        DownloadManager2.downloadEpisode(activity, episode.getId(), true);
                        return;
                    }
                    // The remaining states split in two. SUCCESS, LOADING, STARTED and WAITING go
                    // to queueEpisodeDownload, and only SUCCESS passes a ComponentFactory2 built
                    // from the episode. CANCELLED and FAILURE call downloadEpisode just like the
                    // NULL case.
                    switch (downloadState) {
                        case SUCCESS: {
                            DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                            // The application context is passed instead of the activity, so the
                            // call does not hold on to this screen.
                            Context applicationContext = activity.getApplicationContext();
                            DownloadManager2.queueEpisodeDownload(applicationContext, episode.getId(), new ComponentFactory2(episode, 29));
                            break;
                        }
                        case CANCELLED: {
                            DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                            DownloadManager2.downloadEpisode(activity, episode.getId(), true);
                            break;
                        }
                        case FAILURE: {
                            DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                            DownloadManager2.downloadEpisode(activity, episode.getId(), true);
                            break;
                        }
                        case LOADING: {
                            DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            DownloadManager2.queueEpisodeDownload(applicationContext, episode.getId(), null);
                            break;
                        }
                        case STARTED: {
                            DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            DownloadManager2.queueEpisodeDownload(applicationContext, episode.getId(), null);
                            break;
                        }
                        case WAITING: {
                            DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            DownloadManager2.queueEpisodeDownload(applicationContext, episode.getId(), null);
                            break;
                        }
                        // Any other state leaves the click without effect.
                        default:
                            break;
                    }
                }
                return;
            case 1:
                int i2 = VPlayerActivityV2.DEFAULT_VALUE;
                if (activity.episode != null) {
                    Logger4.d("like menu");
                    Episode episode2 = activity.episode;
                    // The like toggles between 0 and 1: 0 becomes 1, and any non-zero value
                    // becomes 0.
                    if (episode2.getIsLike() == 0) {
                        activity.episode.setIsLike(1);
                    } else {
                        activity.episode.setIsLike(0);
                    }
                    // The icon updates first from the already-changed episode, and then the view
                    // model receives that same episode object.
                    activity.updateLikeIcon(activity.episode);
                    BookmarkViewModel viewModel = activity.getViewModel();
                    viewModel.setLiked(activity.episode);
                }
                return;
            case 2:
                int i3 = VPlayerActivityV2.DEFAULT_VALUE;
                LayoutInflater from = LayoutInflater.from(activity);
                View inflate = from.inflate(R.layout.vplayer_speed_dialog, null);
                SpeedCallback speedCallback = new SpeedCallback(21);
                ScopeBuilder scopeBuilder = new ScopeBuilder(11);
                // The builder carries the popup root and speed label into the seek bar listener
                // built just below, together with the speed callback.
                scopeBuilder.root = inflate;
                scopeBuilder.valueView = (TextView) inflate.findViewById(R.id.tv_speed_value);
                SeekBar skbar = (SeekBar) inflate.findViewById(R.id.sk_bar);
                ConstraintLayout clSpeedContainer = (ConstraintLayout) inflate.findViewById(R.id.cl_speed_container);
                skbar.setOnSeekBarChangeListener(new SpeedSeekBarListener(scopeBuilder, speedCallback));
                MediaControllerCompat mediaControllerCompat = activity.mediaController;
                // The speed comes from the media controller only when a playback state exists and
                // has extras. Otherwise the activity's last stored playbackSpeed is used.
                if (mediaControllerCompat != null) {
                    PlaybackStateCompat playbackState = mediaControllerCompat.getPlaybackState();
                    if ((playbackState != null ? playbackState.getExtras() : null) != null) {
                        Logger4.d(SharedUtils.concatWithFloat("v player set speed = ", playbackState.getPlaybackSpeed()));
                        activity.playbackSpeed = playbackState.getPlaybackSpeed();
                    }
                }
                // A width and height of -1 are MATCH_PARENT, and true makes the popup focusable.
                // The popup is kept on the activity so that action 4 can dismiss it later.
                PopupWindow popupWindow = new PopupWindow(inflate, -1, -1, true);
                activity.popupWindow = popupWindow;
                popupWindow.setContentView(inflate);
                float speed = activity.playbackSpeed;
                clSpeedContainer.setVisibility(View.VISIBLE);
                // Maps speed to seek bar progress as speed*10-5, truncated toward zero: 0.5 gives
                // 0, 1.0 gives 5, 1.25 gives 7 and 2.0 gives 15.
                int intSpeed = (int) ((speed * 10) - 5);
                Logger4.d("v speed dialog progress = %d", Integer.valueOf(intSpeed));
                skbar.setProgress(intSpeed);
                PopupWindow popupWindow2 = activity.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.setBackgroundDrawable(new BitmapDrawable());
                }
                PopupWindow popupWindow3 = activity.popupWindow;
                if (popupWindow3 != null) {
                    // Outside-touchable, together with the background set above, lets touches
                    // outside the window dismiss it.
                    popupWindow3.setOutsideTouchable(true);
                }
                PopupWindow popupWindow4 = activity.popupWindow;
                if (popupWindow4 != null) {
                    VPlayerV2Binding vPlayerV2Binding = activity.mBinding;
                    // Throws, as Kotlin does for an unset lateinit property, if the activity has
                    // not yet created its binding.
                    if (vPlayerV2Binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // 80 is Gravity.BOTTOM, so the popup is anchored to the bottom of the screen's
                    // root view with no offset.
                    popupWindow4.showAtLocation((RelativeLayout) vPlayerV2Binding.rootView, 80, 0, 0);
                }
                // A click on the popup's root view runs action 4, which dismisses this popup.
                inflate.setOnClickListener(new VPlayerClickListener(activity, 4));
                return;
            case 3:
                int i5 = VPlayerActivityV2.DEFAULT_VALUE;
                Logger4.d("v player activity v2 buy premium button is clicked.");
                Episode episode6 = activity.episode;
                // A purchase starts only when an episode is loaded, using its podcast id and id
                // tag, and the enter transition override follows.
                if (episode6 != null) {
                    int i6 = BuyPremiumPodcastActivity.DEFAULT_VALUE;
                    String podcastId = episode6.getPodcastId();
                    String podcastIdTag = episode6.getPodcastIdTag();
                    AbstractAppUtils.startBuyPremium(activity, podcastId, podcastIdTag);
                    AppUtils2.overrideEnterTransition(activity);
                    return;
                }
                return;
            case 4:
                PopupWindow popupWindow5 = activity.popupWindow;
                // Only a popup that exists and is showing is dismissed; otherwise the click does
                // nothing.
                if (popupWindow5 != null && popupWindow5.isShowing()) {
                    PopupWindow popupWindow6 = activity.popupWindow;
                    if (popupWindow6 != null) {
                        popupWindow6.dismiss();
                    }
                    return;
                }
                return;
            case 5:
                int i7 = VPlayerActivityV2.DEFAULT_VALUE;
                // Each click shows a new bookmark dialog fragment under the tag bookmark_main.
                new EpisodeBookmarkDialogFragment().show(activity.getSupportFragmentManager(), "bookmark_main");
                return;
            case 6:
                int i8 = VPlayerActivityV2.DEFAULT_VALUE;
                // Skipped entirely while a CastPlayer is active. Otherwise, when enabled is set,
                // the controller and status bars become visible, and enabled is cleared in either
                // case, so repeat clicks do nothing until something sets it again.
                if (!(activity.getPlayer() instanceof CastPlayer)) {
                    if (activity.enabled) {
                        VPlayerV2Binding vPlayerV2Binding2 = activity.mBinding;
                        if (vPlayerV2Binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((LinearLayout) vPlayerV2Binding2.rlVpController).setVisibility(View.VISIBLE);
                        VPlayerV2Binding vPlayerV2Binding3 = activity.mBinding;
                        if (vPlayerV2Binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((LinearLayout) vPlayerV2Binding3.llVpStatus).setVisibility(View.VISIBLE);
                    }
                    activity.enabled = false;
                    return;
                }
                return;
            case 7:
                com.elrinix.app.podcast.model.Podcast podcast = activity.podcast;
                // The link opens only when the podcast has a non-empty patron URL and the token
                // replacement still returns a non-empty string, which is launched with an
                // ACTION_VIEW intent.
                if (!TextUtils.isEmpty(podcast != null ? podcast.getPatronUrl() : null)) {
                    MediaMetadataCompat mediaMetadataCompat = EmptyMediaMetadata.emptyMetadata;
                    com.elrinix.app.podcast.model.Podcast podcast2 = activity.podcast;
                    String e = PatronUrlBuilder.replaceToken(activity, podcast2 != null ? podcast2.getPatronUrl() : nullValue);
                    if (!TextUtils.isEmpty(e)) {
                        Uri parse = Uri.parse(e);
                        activity.startActivity(new Intent("android.intent.action.VIEW", parse));
                    }
                }
                return;
            case 8:
                // Sharing needs a podcast plus an episode with both a title and a share link. If
                // any of them is missing, the click does nothing.
                if (activity.podcast != null) {
                    com.elrinix.app.podcast.model.Episode episode7 = activity.episode;
                    if (episode7 != null && episode7.getTitle() != null) {
                        com.elrinix.app.podcast.model.Episode episode8 = activity.episode;
                        if ((episode8 != null ? episode8.getShareLink() : nullValue) != null) {
                            ArrayList myPodcastIds = UserProfileCache.myPodcastIds;
                            Episode episode9 = activity.episode;
                            String shareMessage;
                            // For one of the user's own podcasts the text uses the
                            // published-new-episode string with the title and link. For any other
                            // podcast it uses share_episode_text with the podcast title, episode
                            // title and link.
                            if (AppUtils4.isMyPodcastId(episode9 != null ? episode9.getPodcastId() : null)) {
                                Episode episode11 = activity.episode;
                                String episodeTitle = episode11 != null ? episode11.getTitle() : null;
                                Episode episode12 = activity.episode;
                                shareMessage = activity.getString(R.string.i_published_my_new_episode_holder_please_check_it_out, episodeTitle,
                                        episode12 != null ? episode12.getShareLink() : nullValue);
                            } else {
                                Podcast podcast4 = activity.podcast;
                                String podcastTitle = podcast4 != null ? podcast4.getTitle() : null;
                                Episode episode13 = activity.episode;
                                String sharedEpisodeTitle = episode13 != null ? episode13.getTitle() : null;
                                Episode episode14 = activity.episode;
                                shareMessage = activity.getString(R.string.share_episode_text, podcastTitle, sharedEpisodeTitle,
                                        episode14 != null ? episode14.getShareLink() : nullValue);
                            }
                            CoroutineUtils.shareText(activity, shareMessage);
                            return;
                        }
                    }
                }
                return;
            default:
                int i9 = VPlayerActivityV2.DEFAULT_VALUE;
                // Opens the play queue screen with the app's enter transition, and logs a
                // click_queue event only when the analytics instance exists.
                activity.startActivity(new Intent(activity, PlayingListActivity.class));
                AppUtils2.overrideEnterTransition(activity);
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("click_queue", null);
                    return;
                }
                return;
            case 9:
                int i10 = VPlayerActivityV2.DEFAULT_VALUE;
                // Builds the episode menu sheet by hand. Each child view is looked up by ID, and
                // i11 is set to each ID before its lookup so that a missing view can be reported
                // by name.
                PlayerMenuDialog playerMenuDialog = new PlayerMenuDialog(activity, 2);
                final Episode episode10 = activity.episode;
                Podcast podcast3 = activity.podcast;
                playerMenuDialog.episode = episode10;
                playerMenuDialog.podcast = podcast3;
                final Dialog bottomSheetDialog = new BottomSheetDialog(activity);
                playerMenuDialog.dialog = bottomSheetDialog;
                bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View inflate2 = LayoutInflater.from(activity).inflate(R.layout.vplayer_menu_dialog, null, false);
                int i11 = R.id.addplaylist_menu;
                ListItemMenu listItemMenu = (ListItemMenu) ViewBindings.findChildViewById(inflate2, R.id.addplaylist_menu);
                if (listItemMenu != null) {
                    i11 = R.id.cancel_menu;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.cancel_menu);
                    if (textView != null) {
                        i11 = R.id.comment;
                        ListItemMenu listItemMenu2 = (ListItemMenu) ViewBindings.findChildViewById(inflate2, R.id.comment);
                        if (listItemMenu2 != null) {
                            i11 = R.id.goToShow;
                            final ListItemMenu listItemMenu3 = (ListItemMenu) ViewBindings.findChildViewById(inflate2, R.id.goToShow);
                            if (listItemMenu3 != null) {
                                final ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                                // Reached only when all four views were found. The binding is
                                // built from them before their click listeners are attached.
                                final DialogMusicEffectsBinding dialogMusicEffectsBinding = new DialogMusicEffectsBinding(constraintLayout, listItemMenu, textView, listItemMenu2, listItemMenu3);
                                // The goToShow item gets MultiClickListener with the episode.
                                // Comment, add-to-playlist and cancel get PlayerMenuClickListener
                                // actions 0, 1 and 2 on the same menu object.
                                listItemMenu3.setOnClickListener(new MultiClickListener(6, episode10, playerMenuDialog));
                                listItemMenu2.setOnClickListener(new PlayerMenuClickListener(playerMenuDialog, 0));
                                listItemMenu.setOnClickListener(new PlayerMenuClickListener(playerMenuDialog, 1));
                                textView.setOnClickListener(new PlayerMenuClickListener(playerMenuDialog, 2));
                                bottomSheetDialog.setContentView(constraintLayout);
                                // Touches outside the sheet cancel it, and the show listener
                                // receives the sheet's root layout.
                                bottomSheetDialog.setCanceledOnTouchOutside(true);
                                bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                bottomSheetDialog.setOnShowListener(new DialogShowListener(constraintLayout, 21));
                                bottomSheetDialog.show();
                                return;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. i11 still holds that view's ID, so the
                // report names the first missing view and no sheet is shown.
                ErrorReporter.report("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i11)));
                return;
            case 10:
                int i12 = VPlayerActivityV2.DEFAULT_VALUE;
                activity.closeScreen();
                return;
        }
    }
}
