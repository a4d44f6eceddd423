/*
 * Handles every click on the podcast player screen. One listener class serves many controls, and
 * each instance is fixed to an integer action code when it is built; onClick switches on that
 * code. Most branches read and assign fields of the shared PlayingActivity: its media controller,
 * current episode and podcast, view binding, dialogs, popup and comment widgets. The activity must
 * have filled these before clicks arrive. Views built here are wired back to new
 * PlayingClickListener instances with other codes, so one action often prepares state a later one
 * reads; for example case 21 stores the comment field and button that case 17 later uses.
 */
package unnamed;

import android.widget.Toast;
import rx.Observable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.player.EpisodeChaptersDialog;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import com.elrinix.app.podcast.ui.player.PlayingListActivity;
import com.elrinix.app.podcast.ui.player.SleepAlarmActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;

import java.util.Collections;
import org.greenrobot.eventbus.EventBus;

/**
 * Codes 0 to 21 each have their own case. Any other value, including a negative one, falls to the
 * default branch, which opens the podcast's patron link.
 */
public final class PlayingClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the instance. One activity owns several listeners that differ only in
     * this code, such as the ones made below for 14, 15, 16 and 17.
     */
    public final int action;
    /**
     * Shared mutable state. Branches both read and reassign this activity's fields, including
     * guideDialog, popupWindow, likeDialog, commentInput, actionButton and queueController, so
     * some actions depend on others having run first.
     */
    public final PlayingActivity activity;

    public PlayingClickListener(PlayingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Only cases 10 and 15 look at view. Case 10 switches on its id, and case 15 uses its window
     * token; every other case relies on action alone.
     */
    @Override
    public final void onClick(View view) {
        // Declared outside the switch because cases 3 and 4 both assign it inside their long
        // conditions.
        PlaybackStateCompat playbackState;
        switch (this.action) {
            case 0:
                // Follow or unfollow the podcast shown in the player; nothing happens until the
                // activity has a podcast.
                PlayingActivity playingActivity = this.activity;
                Podcast podcast = playingActivity.podcast;
                if (podcast != null) {
                    // An isFollow value of 0 follows the podcast at once. Any other value asks for
                    // confirmation first, so unfollowing never happens on a single tap.
                    if (playingActivity.podcast.getIsFollow() == 0) {
                        BookmarkViewModel viewModel = playingActivity.getViewModel();
                        Podcast podcast2 = playingActivity.podcast;
                        // The getClass calls throw a NullPointerException on null before any
                        // coroutine is started, instead of failing later inside it.
                        podcast2.getClass();
                        viewModel.getClass();
                        // PlayingLoaderCoroutine receives the view model, activity and podcast,
                        // and is started in the view model's scope through
                        // TaskUtils.launchCoroutineDefault.
                        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new PlayingLoaderCoroutine(viewModel, playingActivity, podcast2, null, 0), 3);
                        return;
                    }
                    // PlayingActionTask with code 1 runs only when FollowDialogs invokes this
                    // callback. Closing the dialog any other way leaves the follow state as it
                    // was.
                    FollowDialogs.confirmUnfollow(playingActivity, (dialog, which) -> new PlayingActionTask(playingActivity, 1).invoke());
                    return;
                }
                return;
            case 1:
                // The player's close control behaves exactly like the system back key.
                this.activity.onBackPressed();
                return;
            case 2:
                // Play/pause toggle. Without a media controller, for example before the session
                // has connected, the click is ignored.
                MediaControllerCompat mediaControllerCompat = this.activity.mediaController;
                if (mediaControllerCompat != null) {
                    PlaybackStateCompat playbackStateCompat = mediaControllerCompat.getPlaybackState();
                    Logger4.logger.setTag("PlayingActivity");
                    // The state name is logged even when the state is null, which the check below
                    // then handles separately.
                    Logger4.logger.log("play pause clicked: playback state = %s", PlaybackStateUtils.getCompatStateName(playbackStateCompat));
                    if (playbackStateCompat != null) {
                        Logger4.logger.setTag("PlayingActivity");
                        Logger4.logger.log("=====onPlayPauseClick====: state = %d", playbackStateCompat.getState());
                        int i3 = playbackStateCompat.getState();
                        // With PlaybackStateCompat's values, 0 none, 1 stopped and 7 error fall
                        // through to a fresh start below. 2 paused resumes, 3 playing pauses, and
                        // any other state, such as 6 buffering, is ignored.
                        if (i3 != 0 && i3 != 1) {
                            if (i3 == 2) {
                                this.activity.mediaController.getTransportControls().play();
                                return;
                            } else if (i3 == 3) {
                                this.activity.mediaController.getTransportControls().pause();
                                return;
                            } else if (i3 != 7) {
                                return;
                            }
                        }
                        // A premium hint that exists and is not GONE (8) blocks playback; only a
                        // missing or gone hint lets startPlay run. An INVISIBLE hint (4) therefore
                        // still blocks here.
                        View view2 = this.activity.premiumHintView;
                        if (view2 == null || view2.getVisibility() == 8) {
                            // startPlay needs a non-empty downloadEpisodeId. With none there is no
                            // episode to start, and the click does nothing.
                            if (!TextUtils.isEmpty(this.activity.downloadEpisodeId)) {
                                this.activity.startPlay();
                                return;
                            }
                            return;
                        }
                        Logger4.warn("unlock premium content before listening");
                        return;
                    }
                    // With no playback state yet, the premium hint is not consulted; play starts
                    // as soon as an episode id is set.
                    Logger4.logger.setTag("PlayingActivity");
                    Logger4.logger.log("play pause clicked: playback state = null");
                    if (!TextUtils.isEmpty(this.activity.downloadEpisodeId)) {
                        this.activity.startPlay();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Seek back. Here any hint that is not VISIBLE (0) lets the seek through, so an
                // INVISIBLE hint blocks play/pause but not seeking.
                Logger4.logger.setTag("PlayingActivity");
                Logger4.logger.log("===onSeekBack====");
                View view3 = this.activity.premiumHintView;
                if (view3 == null || view3.getVisibility() != 0) {
                    MediaControllerCompat mediaControllerCompat2 = this.activity.mediaController;
                    // The seek is sent only in states 6 buffering, 2 paused and 3 playing. In
                    // state 1 stopped or 0 none, for example, the click is dropped.
                    if (mediaControllerCompat2 != null && (((playbackState = mediaControllerCompat2.getPlaybackState()) != null && playbackState.getState() == 6) || ((playbackState != null && playbackState.getState() == 2) || (playbackState != null && playbackState.getState() == 3)))) {
                        // The bundle tags the request with from=playing_activity. No step size is
                        // set here; only the action name and this tag are sent.
                        Bundle buildBundle = StringFormatter2.buildBundle("from", "playing_activity");
                        MediaControllerCompat mediaControllerCompat3 = this.activity.mediaController;
                        if (mediaControllerCompat3 != null) {
                            MediaControllerCompat.TransportControls transportControls = mediaControllerCompat3.getTransportControls();
                            if (transportControls != null) {
                                // A custom session action rather than a built-in transport call.
                                // The receiver of the session's custom actions decides what a seek
                                // back does.
                                transportControls.sendCustomAction("com.elrinix.app.podcast.audioplayer.seekback", buildBundle);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                Logger4.logger.setTag("PlayingActivity");
                Logger4.logger.log("===onSeekForward====");
                // Seek forward follows the same hint and state rules as seek back in case 3.
                View view4 = this.activity.premiumHintView;
                if (view4 == null || view4.getVisibility() != 0) {
                    MediaControllerCompat mediaControllerCompat4 = this.activity.mediaController;
                    if (mediaControllerCompat4 != null && (((playbackState = mediaControllerCompat4.getPlaybackState()) != null && playbackState.getState() == 6) || ((playbackState != null && playbackState.getState() == 2) || (playbackState != null && playbackState.getState() == 3)))) {
                        Bundle buildBundle2 = StringFormatter2.buildBundle("from", "playing_activity");
                        MediaControllerCompat mediaControllerCompat5 = this.activity.mediaController;
                        // Unlike case 3, the controller is checked with getClass here. That throws
                        // a NullPointerException on null instead of returning quietly.
                        mediaControllerCompat5.getClass();
                        mediaControllerCompat5.getTransportControls().sendCustomAction("com.elrinix.app.podcast.audioplayer.seekforward", buildBundle2);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Opens the podcast page for the playing episode; both the podcast id and its tag
                // come from the episode.
                Episode episode = this.activity.episode;
                if (episode != null) {
                    PlayingActivity context = this.activity;
                    String podcastId = episode.getPodcastId();
                    Episode episode2 = this.activity.episode;
                    episode2.getClass();
                    PreferenceHelper.startPodcastActivity(context, podcastId, episode2.getPodcastIdTag());
                    return;
                }
                return;
            case 6:
                Logger4.debug("button info: ");
                PlayingActivity playingActivity2 = this.activity;
                // Opens the play queue screen and then applies the custom enter transition, which
                // must follow startActivity.
                playingActivity2.startActivity(new Intent(playingActivity2, PlayingListActivity.class));
                AppUtils2.overrideEnterTransition(this.activity);
                // Analytics may be unset. The queue still opens and only the click_queue event is
                // skipped.
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("click_queue", null);
                    return;
                }
                return;
            case 7:
                // Opens the sleep timer screen with an explicit intent.
                Intent intent = new Intent();
                intent.setClass(this.activity, SleepAlarmActivity.class);
                this.activity.startActivity(intent);
                return;
            case 8:
                // The more-options sheet needs an episode, because its download and mark-played
                // rows are labelled from the episode's state.
                if (this.activity.episode != null) {
                    LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
                    PlayingActivity playingActivity3 = this.activity;
                    // Inflated without a parent, because the view becomes the content of a new
                    // BottomSheetDialog below.
                    View inflate = layoutInflater.inflate(R.layout.more_pop_win_view, null, false);
                    // i9 holds the id being looked up, so the exception below names the missing
                    // child. For example, if download_menu is absent, i9 is download_menu when the
                    // throw runs.
                    int i9 = R.id.cancel_menu;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancel_menu);
                    if (textView != null) {
                        ListItemMenu listItemMenu = (ListItemMenu) ViewBindings.findChildViewById(inflate, R.id.chromecast_menu);
                        if (listItemMenu != null) {
                            i9 = R.id.download_menu;
                            ListItemMenu listItemMenu2 = (ListItemMenu) ViewBindings.findChildViewById(inflate, R.id.download_menu);
                            if (listItemMenu2 != null) {
                                i9 = R.id.mark_played_menu;
                                ListItemMenu listItemMenu3 = (ListItemMenu) ViewBindings.findChildViewById(inflate, R.id.mark_played_menu);
                                if (listItemMenu3 != null) {
                                    i9 = R.id.playlist_menu;
                                    ListItemMenu listItemMenu4 = (ListItemMenu) ViewBindings.findChildViewById(inflate, R.id.playlist_menu);
                                    if (listItemMenu4 != null) {
                                        i9 = R.id.podcast_menu;
                                        ListItemMenu listItemMenu5 = (ListItemMenu) ViewBindings.findChildViewById(inflate, R.id.podcast_menu);
                                        if (listItemMenu5 != null) {
                                            i9 = R.id.report_menu;
                                            ListItemMenu listItemMenu6 = (ListItemMenu) ViewBindings.findChildViewById(inflate, R.id.report_menu);
                                            if (listItemMenu6 != null) {
                                                i9 = R.id.share_menu;
                                                ListItemMenu listItemMenu7 = (ListItemMenu) ViewBindings.findChildViewById(inflate, R.id.share_menu);
                                                if (listItemMenu7 != null) {
                                                    // Every child was found at this point, so the layout
                                                    // root is cast to LinearLayout and wrapped in a
                                                    // binding.
                                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                                    EditPlaylistItemBinding editPlaylistItemBinding = new EditPlaylistItemBinding(linearLayout, textView, listItemMenu, listItemMenu2, listItemMenu3, listItemMenu4, listItemMenu5, listItemMenu6, listItemMenu7);
                                                    // Every row and the cancel text share the activity's
                                                    // clickListener. Case 10 below switches on these
                                                    // same view ids to tell the rows apart.
                                                    PlayingClickListener playingClickListener2 = playingActivity3.clickListener;
                                                    listItemMenu4.setOnClickListener(playingClickListener2);
                                                    listItemMenu7.setOnClickListener(playingClickListener2);
                                                    listItemMenu3.setOnClickListener(playingClickListener2);
                                                    listItemMenu2.setOnClickListener(playingClickListener2);
                                                    listItemMenu5.setOnClickListener(playingClickListener2);
                                                    listItemMenu6.setOnClickListener(playingClickListener2);
                                                    textView.setOnClickListener(playingClickListener2);
                                                    // The cast row is always enabled. Whether casting is
                                                    // possible is decided only when it is tapped, in
                                                    // case 10.
                                                    listItemMenu.setEnabled(true);
                                                    listItemMenu.setOnClickListener(playingClickListener2);
                                                    // A new sheet is built on every click and replaces
                                                    // the one stored in guideDialog; dismissGuideDialog
                                                    // in case 10 acts on this field.
                                                    playingActivity3.guideDialog = new BottomSheetDialog(playingActivity3);
                                                    BottomSheetDialog bottomSheetDialog = playingActivity3.guideDialog;
                                                    bottomSheetDialog.getClass();
                                                    bottomSheetDialog.setContentView(linearLayout);
                                                    BottomSheetDialog bottomSheetDialog2 = playingActivity3.guideDialog;
                                                    bottomSheetDialog2.getClass();
                                                    bottomSheetDialog2.setCanceledOnTouchOutside(true);
                                                    Dialog dialog = playingActivity3.guideDialog;
                                                    dialog.getClass();
                                                    Window window = dialog.getWindow();
                                                    window.getClass();
                                                    // Together they let the sheet
                                                    // draw without the status bar.
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    Dialog dialog2 = playingActivity3.guideDialog;
                                                    dialog2.getClass();
                                                    Window window2 = dialog2.getWindow();
                                                    window2.getClass();
                                                    window2.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                    Dialog dialog3 = playingActivity3.guideDialog;
                                                    dialog3.getClass();
                                                    // When the sheet is shown, DialogShowListener
                                                    // receives the sheet root and the code 20.
                                                    dialog3.setOnShowListener(new DialogShowListener(linearLayout, 20));
                                                    Episode episode3 = playingActivity3.episode;
                                                    episode3.getClass();
                                                    // Only a finished download (SUCCESS) shows the
                                                    // remove row. Any other download state shows the
                                                    // download row, and case 10 sends both to
                                                    // onDownload.
                                                    if (episode3.getState() == HttpHandler.State.SUCCESS) {
                                                        listItemMenu2.setMenuIcon(R.mipmap.player_icon_downloaded);
                                                        listItemMenu2.setMenuName(R.string.remove_download);
                                                    } else {
                                                        listItemMenu2.setMenuIcon(R.mipmap.player_icon_download);
                                                        listItemMenu2.setMenuName(R.string.download);
                                                    }
                                                    MediaMetadataCompat mediaMetadataCompat = EmptyMediaMetadata.emptyMetadata;
                                                    // The row offers the opposite of the current state:
                                                    // an episode in played history is offered mark
                                                    // unplayed, and any other is offered mark played.
                                                    if (PatronUrlBuilder.isInPlayedHistory(this.activity.episode)) {
                                                        listItemMenu3.setMenuName(this.activity.getString(R.string.mark_unplayed));
                                                        listItemMenu3.setMenuIcon(R.mipmap.player_popwin_mark_played_menu);
                                                    } else {
                                                        listItemMenu3.setMenuName(this.activity.getString(R.string.mark_played));
                                                        listItemMenu3.setMenuIcon(R.mipmap.player_popwin_mark_unplayed_menu);
                                                    }
                                                    Dialog dialog4 = playingActivity3.guideDialog;
                                                    dialog4.getClass();
                                                    // Shown only after every row is wired and labelled,
                                                    // so the first frame already has the right texts and
                                                    // icons.
                                                    dialog4.show();
                                                    return;
                                                }
                                            }
                                        } else {
                                            i9 = R.id.podcast_menu;
                                        }
                                    } else {
                                        i9 = R.id.playlist_menu;
                                    }
                                }
                            }
                        } else {
                            i9 = R.id.chromecast_menu;
                        }
                    }
                    // Reached only when a required child is missing. The resource name of i9 goes
                    // into the message passed to ThrowHelper.throwNullPointer.
                    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i9)));
                }
                return;
            case 9:
                // Opens the bookmark list as a fragment dialog under the tag bookmark_main.
                new EpisodeBookmarkDialogFragment().show(this.activity.getSupportFragmentManager(), "bookmark_main");
                return;
            case 10:
                PlayingActivity playingActivity4 = this.activity;
                // The sheet closes first for every row. The cancel row matches no id below, so
                // closing is all it does.
                playingActivity4.dismissGuideDialog();
                int id = view.getId();
                // Same podcast page as case 5, skipped when the episode is gone.
                if (id == R.id.podcast_menu) {
                    Episode episode4 = playingActivity4.episode;
                    if (episode4 != null) {
                        String podcastId2 = episode4.getPodcastId();
                        Episode episode5 = playingActivity4.episode;
                        episode5.getClass();
                        PreferenceHelper.startPodcastActivity(playingActivity4, podcastId2, episode5.getPodcastIdTag());
                    }
                } else if (id == R.id.playlist_menu) {
                    Episode episode6 = playingActivity4.episode;
                    if (episode6 != null) {
                        // SelectPlaylistActivity receives the episode id under the extra key
                        // episode_id.
                        String id2 = episode6.getId();
                        Intent intent2 = new Intent(playingActivity4, SelectPlaylistActivity.class);
                        intent2.putExtra("episode_id", id2);
                        playingActivity4.startActivity(intent2);
                    }
                } else if (id == R.id.chromecast_menu) {
                    // binding must be set before this row is used. If it is null, the call throws
                    // an UninitializedPropertyAccessException naming binding.
                    PlayerBinding binding = playingActivity4.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (binding.mediaRouterButton.isEnabled()) {
                        PlayerBinding binding2 = playingActivity4.binding;
                        if (binding2 != null) {
                            binding2.mediaRouterButton.performClick();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        AppUtils2.showToast(playingActivity4, Toast.LENGTH_SHORT, playingActivity4.getString(R.string.no_chromecast_found));
                    }
                } else if (id == R.id.share_menu) {
                    // Same share action as case 20, reached from the sheet.
                    playingActivity4.shareEpisode();
                } else if (id == R.id.download_menu) {
                    // One entry for both labels the sheet can show, download and remove download;
                    // onDownload is passed null.
                    playingActivity4.onDownload(null);
                } else if (id == R.id.mark_played_menu) {
                    MediaMetadataCompat mediaMetadataCompat2 = EmptyMediaMetadata.emptyMetadata;
                    // Toggles the played state. An episode in played history is marked unplayed
                    // (false), and any other is marked played (true); the one episode goes in a
                    // single-element list.
                    if (PatronUrlBuilder.isInPlayedHistory(this.activity.episode)) {
                        new PlayedEpisodeStore().markEpisodesPlayed(this.activity, Collections.singletonList(this.activity.episode), false);
                    } else {
                        new PlayedEpisodeStore().markEpisodesPlayed(this.activity, Collections.singletonList(this.activity.episode), true);
                    }
                    // Logged after the marking call. The getClass checks throw if the episode or
                    // its duration is null.
                    Logger2 logger3 = Logger4.logger;
                    logger3.setTag("PlayingActivity");
                    String str = "mark as played:play pos = %d, duration = %s";
                    Episode episode7 = this.activity.episode;
                    episode7.getClass();
                    Object playPosition2 = episode7.getPlayPosition();
                    Episode cloneEpisode5 = this.activity.episode;
                    cloneEpisode5.getClass();
                    // getDuration is logged as the stored string, in whatever format it holds.
                    String cloneEpisode6 = cloneEpisode5.getDuration();
                    cloneEpisode6.getClass();
                    logger3.log(str, playPosition2, cloneEpisode6);
                } else if (id == R.id.report_menu && playingActivity4.podcast != null) {
                    AppUtils4.startReportViolation(playingActivity4, "", playingActivity4.podcast.getId(), playingActivity4.podcast.getIdTag(), playingActivity4.episode.getId(), playingActivity4.episode.getIdTag());
                }
                return;
            case 11:
                // binding must be set before this runs; if it is null, the else branches throw,
                // naming binding.
                PlayerBinding binding3 = this.activity.binding;
                if (binding3 != null) {
                    // INVISIBLE hides the ads but keeps their space in the layout, unlike GONE.
                    // The episode logo is made visible at the same time.
                    binding3.bannerAdsGroup.setVisibility(View.INVISIBLE);
                    PlayerBinding binding4 = this.activity.binding;
                    if (binding4 != null) {
                        binding4.episodeLogo.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 12:
                if (this.activity.episode != null) {
                    PlayingActivity playingActivity5 = this.activity;
                    // A new chapters dialog each time, stored in chaptersDialog so the activity
                    // can reach the one on screen.
                    playingActivity5.chaptersDialog = new EpisodeChaptersDialog();
                    playingActivity5.chaptersDialog.show(this.activity.getSupportFragmentManager(), "chapters_fragment");
                    return;
                }
                return;
            case 13:
                // Starts the premium purchase for the episode's podcast. The episode is read
                // without a null check, so this action expects one to be loaded.
                Logger4.debug("buy premium button is clicked.");
                Episode premiumEpisode = this.activity.episode;
                String premiumPodcastId = premiumEpisode.getPodcastId();
                Episode premiumEpisode2 = this.activity.episode;
                String premiumPodcastIdTag = premiumEpisode2.getPodcastIdTag();
                AbstractAppUtils.startBuyPremium(this.activity, premiumPodcastId, premiumPodcastIdTag);
                return;
            case 14:
                // The speed panel's root uses this code, so a tap on the panel background closes
                // it. Does nothing if no popup is showing.
                PopupWindow popupWindow = this.activity.popupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    this.activity.popupWindow.dismiss();
                    return;
                }
                return;
            case 15:
                // input_method is the system service name for InputMethodManager.
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                view.getClass();
                IBinder windowToken = view.getWindowToken();
                if (windowToken != null) {
                    // The keyboard is hidden only if the view is still
                    // attached, meaning it has a window token.
                    inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
                    return;
                }
                return;
            case 16:
                // Close button of the like dialog built in case 21.
                this.activity.dismissLikeDialog();
                return;
            case 17:
                // commentInput and actionButton are filled by case 21 when it builds the like
                // dialog, so this branch expects that dialog to exist.
                String obj = this.activity.commentInput.getText().toString();
                // trim leading and trailing whitespace
                int length = obj.length() - 1;
                boolean z = false;
                int i18 = 0;
                // Two-ended scan. i18 moves right past blanks until a non-blank is found, then
                // length moves left past blanks until the first non-blank from the end stops the
                // loop.
                while (i18 <= length) {
                    // A char counts as blank when its code is 32 or lower: the space and control
                    // characters such as tab and newline.
                    boolean z2 = Intrinsics.compare((int) obj.charAt(!z ? i18 : length), 32) <= 0;
                    if (!z) {
                        if (!z2) {
                            z = true;
                        } else {
                            i18++;
                        }
                    } else if (!z2) {
                        break;
                    } else {
                        length--;
                    }
                }
                // Example: '  hi ' starts with length 4; i18 stops at 2, and length steps down to
                // 3, giving subSequence(2, 4) = 'hi'. An all-blank '   ' ends with i18 = 3 and
                // gives the empty string.
                String obj2 = obj.subSequence(i18, length + 1).toString();
                // The limit is checked on the trimmed text in UTF-16 chars. Exactly 2000 is sent,
                // 2001 shows comment_too_long, and empty text is dropped silently.
                if (obj2.length() > 2000) {
                    AppUtils2.showToast(this.activity, Toast.LENGTH_SHORT, this.activity.getString(R.string.comment_too_long));
                    return;
                } else if (obj2.length() == 0) {
                    return;
                } else {
                    // Without a connection a no_network toast is shown and the button stays
                    // enabled.
                    if (!AppUtils2.hasNetworkConnection(this.activity)) {
                        AppUtils2.showToast(this.activity, Toast.LENGTH_SHORT, this.activity.getString(R.string.no_network));
                        return;
                    }
                    Button button = this.activity.actionButton;
                    button.getClass();
                    // Disabled before the request is made, so a disabled button takes no further
                    // taps while this comment is being sent.
                    button.setEnabled(false);
                    // The comment goes out with downloadEpisodeId, the episode's id tag and the
                    // trimmed text, and the last two arguments are empty. The call runs on
                    // SchedulerProvider's io scheduler.
                    Observable<SendCommentResult> subscribeOn = ApiClient.getApi().sendOneComment(this.activity.downloadEpisodeId, this.activity.episode.getIdTag(), obj2, "", "").subscribeOn(SchedulerProvider.get().io);
                    subscribeOn.getClass();
                    // Results come back on the Android main thread to ErrorConsumer, which wraps a
                    // TaggedDelegate on the activity. The subscription is handed to addDisposable.
                    this.activity.addDisposable(subscribeOn.observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorConsumer(new TaggedDelegate((Object) this.activity, 12), this.activity)));
                    return;
                }
            case 18:
                // ensureLoggedIn returning false ends the click here.
                if (!AppUtils2.ensureLoggedIn(this.activity)) {
                    return;
                }
                // When isInForeground is false, the verify-email dialog from TaggedDelegate is
                // shown instead of the comment screen.
                if (!this.activity.isInForeground) {
                    new TaggedDelegate((Object) this.activity, 23).showVerifyEmailDialog();
                    return;
                } else if (this.activity.episode != null && this.activity.podcast != null) {
                    PodcastCommentActivity.launch(this.activity, this.activity.podcast, false, this.activity.episode.getId(), this.activity.episode.getIdTag());
                    return;
                } else {
                    return;
                }
            case 19:
                // Playback speed panel, shown as a full-screen popup anchored to the bottom of the
                // player.
                View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.player_speed_dialog, null, false);
                // i21 follows the same pattern as i9 in case 8: it holds the id being looked up,
                // for the message if a view is missing.
                int i21 = R.id.cb_sp;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate2, R.id.cb_sp);
                if (checkBox != null) {
                    i21 = R.id.cb_vb;
                    CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(inflate2, R.id.cb_vb);
                    if (checkBox2 != null) {
                        i21 = R.id.cl_speed_container;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate2, R.id.cl_speed_container);
                        if (constraintLayout != null) {
                            i21 = R.id.ll_value_list;
                            // Some children are only checked for presence and not kept, because
                            // nothing below uses them.
                            if ((LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.ll_value_list) != null) {
                                i21 = R.id.sk_bar;
                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate2, R.id.sk_bar);
                                if (seekBar != null) {
                                    i21 = R.id.tb_keep_speed;
                                    ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(inflate2, R.id.tb_keep_speed);
                                    if (toggleButton != null) {
                                        i21 = R.id.tv_aplly_all;
                                        if ((TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_aplly_all) != null) {
                                            i21 = R.id.tv_sp_desc;
                                            if ((TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_sp_desc) != null) {
                                                i21 = R.id.tv_sp_saved_time;
                                                if ((TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_sp_saved_time) != null) {
                                                    i21 = R.id.tv_speed_title;
                                                    if ((TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_speed_title) != null) {
                                                        i21 = R.id.tv_speed_value;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_speed_value);
                                                        if (textView6 != null) {
                                                            LinearLayout linearLayout3 = (LinearLayout) inflate2;
                                                            // The binding's fields are read further down by the
                                                            // widget types they are cast to, not by their names.
                                                            FanClubJoinMessageBinding spinnerCompat = new FanClubJoinMessageBinding(linearLayout3, checkBox, checkBox2, constraintLayout, seekBar, toggleButton, textView6, 6);
                                                            LinearLayout root = linearLayout3;
                                                            // The PlayerActivityHolder is created on first use and
                                                            // then kept in the activity field, so every later
                                                            // opening of the panel shares one instance.
                                                            if (this.activity.webView == null) {
                                                                this.activity.webView = new PlayerActivityHolder(this.activity);
                                                            }
                                                            // The current speed comes from the playback state
                                                            // only when a controller exists. Otherwise
                                                            // lastProgress keeps its earlier value.
                                                            MediaControllerCompat mediaControllerCompat6 = this.activity.mediaController;
                                                            if (mediaControllerCompat6 != null) {
                                                                PlaybackStateCompat playbackStateCompat2 = mediaControllerCompat6.getPlaybackState();
                                                                // The speed is taken only when the state carries
                                                                // extras. Without them the panel opens at whatever
                                                                // lastProgress last held.
                                                                if (playbackStateCompat2 != null && playbackStateCompat2.getExtras() != null) {
                                                                    this.activity.lastProgress = playbackStateCompat2.getPlaybackSpeed();
                                                                }
                                                            }
                                                            // Shared by the seek bar listener and both checkbox
                                                            // listeners, so all three act on the one holder.
                                                            PlayerActivityHolder findViewModelByName = this.activity.webView;
                                                            // speedPanel collects the binding and activity. The
                                                            // seek bar and toggle listeners receive it, and it
                                                            // is stored as queueController for the setup below.
                                                            ScopeBuilder speedPanel = new ScopeBuilder(8);
                                                            speedPanel.binding = spinnerCompat;
                                                            speedPanel.activity = this.activity;
                                                            seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(speedPanel, findViewModelByName, this.activity));
                                                            // The two checkboxes share one listener class; the
                                                            // last argument, 0 for cb_sp and 1 for cb_vb, tells
                                                            // them apart.
                                                            checkBox.setOnCheckedChangeListener(new PlayerToggleCheckedListener(findViewModelByName, this.activity, 0));
                                                            checkBox2.setOnCheckedChangeListener(new PlayerToggleCheckedListener(findViewModelByName, this.activity, 1));
                                                            toggleButton.setOnCheckedChangeListener(new SeasonCheckListener(speedPanel, this.activity, 1));
                                                            this.activity.queueController = speedPanel;
                                                            PlayingActivity playingActivity6 = this.activity;
                                                            // Both sizes are MATCH_PARENT (-1), and true makes
                                                            // the popup focusable, so it takes input while open.
                                                            playingActivity6.popupWindow = new PopupWindow(root, -1, -1, true);
                                                            this.activity.popupWindow.setContentView(root);
                                                            ScopeBuilder panel = this.activity.queueController;
                                                            panel.getClass();
                                                            // The checkbox states come from the activity's
                                                            // spChecked and vbChecked fields, not from
                                                            // preferences.
                                                            float currentSpeed = this.activity.lastProgress;
                                                            boolean spChecked = this.activity.spChecked;
                                                            boolean vbChecked = this.activity.vbChecked;
                                                            Context panelContext = (Context) panel.activity;
                                                            // Stored preference, defaulting to false when it was
                                                            // never saved.
                                                            boolean applyAll = TokenStorage.getBoolean(panelContext, "playing_speed_value_apply_all_episodes", false);
                                                            FanClubJoinMessageBinding panelBinding = (FanClubJoinMessageBinding) panel.binding;
                                                            ((ToggleButton) panelBinding.tvJoinMyFanClub).setChecked(applyAll);
                                                            ((ConstraintLayout) panelBinding.ivVip).setVisibility(0);
                                                            // with "apply to all episodes" on, the saved speed replaces the current one
                                                            float speedValue = applyAll
                                                                    ? TokenStorage.getPreferences(panelContext).getFloat("playing_speed_value", 1.0F)
                                                                    : currentSpeed;
                                                            // Maps speed to seek bar steps of 0.1 starting at
                                                            // 0.5, e.g. 0.5 gives 0, 1.0 gives 5 and 2.0 gives
                                                            // 15; the cast truncates, so 1.25 gives 7.
                                                            int progress = (int) (speedValue * 10.0F - 5.0F);
                                                            Logger4.debug("speed dialog progress = %d", progress);
                                                            ((SeekBar) panelBinding.layoutLabels).setProgress(progress);
                                                            ((CheckBox) panelBinding.btnJoinFanClub).setChecked(spChecked);
                                                            ((CheckBox) panelBinding.ivOthersHeader).setChecked(vbChecked);
                                                            PopupWindow popupWindow3 = this.activity.popupWindow;
                                                            popupWindow3.getClass();
                                                            // A BitmapDrawable with a null bitmap draws nothing,
                                                            // so the player behind the panel stays visible.
                                                            popupWindow3.setBackgroundDrawable(new BitmapDrawable(this.activity.getResources(), (Bitmap) null));
                                                            this.activity.popupWindow.setOutsideTouchable(true);
                                                            PopupWindow popupWindow4 = this.activity.popupWindow;
                                                            PlayerBinding binding5 = this.activity.binding;
                                                            if (binding5 != null) {
                                                                // Gravity 80 is BOTTOM with zero offsets on the
                                                                // player's root layout. binding must be set, or the
                                                                // throw below names it.
                                                                popupWindow4.showAtLocation(binding5.rootLayout, 80, 0, 0);
                                                                // A tap on the panel root runs case 14, which
                                                                // dismisses this popup.
                                                                root.setOnClickListener(new PlayingClickListener(this.activity, 14));
                                                                return;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child of the speed layout is missing; i21 names it.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i21)));
                return;
            case 20:
                // Share button on the player itself; the sheet reaches the same method from case
                // 10.
                this.activity.shareEpisode();
                return;
            case 21:
                // Without an episode the like is logged as an error and nothing changes.
                if (this.activity.episode == null) {
                    Logger4.logger.setTag("PlayingActivity");
                    Logger4.logger.error(null, "episode is null!!");
                    return;
                }
                PlayerBinding binding6 = this.activity.binding;
                if (binding6 != null) {
                    // The like icon is disabled before the toggle is applied.
                    binding6.likeIcon.setEnabled(false);
                    Episode episode8 = this.activity.episode;
                    // An isLike value other than 0 means liked, so the tap unlikes: the state
                    // becomes 0 and the plain icon is shown. A value of 0 likes the episode.
                    if (episode8 == null || episode8.getIsLike() != 0) {
                        Episode episode9 = this.activity.episode;
                        if (episode9 != null) {
                            episode9.setIsLike(0);
                        }
                        PlayerBinding binding7 = this.activity.binding;
                        if (binding7 != null) {
                            binding7.likeIcon.setImageResource(R.mipmap.audio_player_episode_like);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Episode episode10 = this.activity.episode;
                        if (episode10 != null) {
                            episode10.setIsLike(1);
                        }
                        PlayerBinding binding8 = this.activity.binding;
                        if (binding8 != null) {
                            binding8.likeIcon.setImageResource(R.mipmap.episode_like_pressed);
                            // The comment dialog opens on a like only when more than
                            // PbConf.weekMillisAlt ms separate now from the time stored under
                            // should_open_like_pop_win.
                            long j = TokenStorage.getLong2(this.activity, "should_open_like_pop_win", 0L);
                            if (System.currentTimeMillis() - j > PbConf.weekMillisAlt) {
                                View inflate3 = this.activity.getLayoutInflater().inflate(R.layout.player_like_dialog, null);
                                // Tapping the dialog body runs case 15, which hides the keyboard
                                // if the view is still attached.
                                inflate3.setOnClickListener(new PlayingClickListener(this.activity, 15));
                                PlayingActivity playingActivity8 = this.activity;
                                View inflate4 = inflate3;
                                Button button2 = (Button) inflate3.findViewById(R.id.btn_close_pop);
                                // These fields are what case 17 reads; they must be assigned
                                // before the submit listener can be used.
                                this.activity.actionButton = (Button) inflate4.findViewById(R.id.btn_sumit_comment);
                                this.activity.commentInput = (EditText) inflate4.findViewById(R.id.et_comments);
                                button2.setOnClickListener(new PlayingClickListener(this.activity, 16));
                                Button button3 = this.activity.actionButton;
                                button3.getClass();
                                button3.setOnClickListener(new PlayingClickListener(this.activity, 17));
                                // A new AlertDialog with the CornerTransparentDialog style
                                // replaces any earlier one in likeDialog, which case 16 dismisses.
                                playingActivity8.likeDialog = new AlertDialog.Builder(playingActivity8, R.style.CornerTransparentDialog).setView(inflate4).create();
                                int i24 = this.activity.getResources().getDisplayMetrics().widthPixels;
                                Dialog dialog5 = this.activity.likeDialog;
                                dialog5.getClass();
                                Window window3 = dialog5.getWindow();
                                window3.getClass();
                                WindowManager.LayoutParams attributes = window3.getAttributes();
                                // The width is the screen width minus 20 dp; for example, on a
                                // 1080 px wide screen at density 3 that is 1080 - 60 = 1020 px.
                                attributes.width = i24 - AppUtils2.dpToPx(this.activity, 20);
                                // -2 is WRAP_CONTENT, so the height follows the content.
                                attributes.height = -2;
                                Dialog dialog6 = this.activity.likeDialog;
                                dialog6.getClass();
                                Window window4 = dialog6.getWindow();
                                window4.getClass();
                                window4.setAttributes(attributes);
                                Dialog dialog7 = this.activity.likeDialog;
                                dialog7.getClass();
                                Window window5 = dialog7.getWindow();
                                window5.getClass();
                                window5.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                Dialog dialog8 = this.activity.likeDialog;
                                dialog8.getClass();
                                dialog8.show();
                                TextView textView7 = this.activity.commentInput;
                                textView7.getClass();
                                // Cleared after showing, so each new dialog starts with an empty
                                // comment.
                                textView7.setText("");
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Both like and unlike reach here. The view model gets the episode with its
                    // new isLike, and EpisodeLikedEvent goes out on the default EventBus for other
                    // subscribers.
                    BookmarkViewModel viewModel2 = this.activity.getViewModel();
                    Episode episode11 = this.activity.episode;
                    episode11.getClass();
                    viewModel2.setLiked(episode11);
                    EventBus eventBus = EventBus.getDefault();
                    Episode episode12 = this.activity.episode;
                    EpisodeLikedEvent episodeLikedEvent = new EpisodeLikedEvent();
                    episodeLikedEvent.episode = episode12;
                    eventBus.post(episodeLikedEvent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Default branch: opens the podcast's patron page, but only when a podcast is
                // loaded and its patron URL is non-empty.
                Podcast podcast3 = this.activity.podcast;
                if (podcast3 != null && !TextUtils.isEmpty(podcast3.getPatronUrl())) {
                    MediaMetadataCompat mediaMetadataCompat3 = EmptyMediaMetadata.emptyMetadata;
                    // replaceToken rewrites the patron URL using the activity before it is opened
                    // with the application context.
                    String buildPatronUrl = PatronUrlBuilder.replaceToken(this.activity, this.activity.podcast.getPatronUrl());
                    AppUtils.openUrl(this.activity.getApplicationContext(), buildPatronUrl);
                    return;
                }
                return;
        }
    }
}
