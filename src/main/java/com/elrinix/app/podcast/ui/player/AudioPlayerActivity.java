/*
 * Shows the player screen for one podcast episode and controls playback through static
 * AudioPlayerService calls, without holding a player itself. Playback state comes back as EventBus
 * events: EpisodeEvent, ProgressEvent, BufferingEvent, DownloadStatusEvent and NoPlaylistEvent.
 * These update the seek bar, the time labels, the buffering spinner and the play button, and the
 * bus is registered only between onStart and onStop. On creation the activity reads an episode id
 * from the intent and loads the episode and its podcast from DownloadManager. It then either hands
 * the episode to a connected Cast session and finishes, or starts local playback. It also hosts
 * follow, like, comment, share, download and mark-played actions, and loads a banner ad after a
 * five-second delay unless a series of checks rules ads out.
 */
package com.elrinix.app.podcast.ui.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.MediaRouteButton;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.e.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumer;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.download.DownloaderService;
import com.elrinix.app.podcast.event.BufferingEvent;
import unnamed.NoPlaylistEvent;
import com.elrinix.app.podcast.event.ProgressEvent;
import com.elrinix.app.podcast.event.EpisodeEvent;
import com.elrinix.app.podcast.event.DownloadStatusEvent;
import com.elrinix.app.podcast.service.EpisodeLikeRequest;
import com.elrinix.app.podcast.service.OwnershipChecker;
import com.elrinix.app.podcast.service.FollowManager;
import com.elrinix.app.podcast.service.MarkPlayedRequest;
import com.elrinix.app.podcast.http.HttpCallback;
import unnamed.ApiClient;
import com.elrinix.app.podcast.http.ResponseSubscriber;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.player.PlaybackSpeeds;
import com.elrinix.app.podcast.player.EpisodePlayer;
import com.elrinix.app.podcast.player.PlaylistQuery;
import com.elrinix.app.podcast.cast.CastController;
import com.elrinix.app.podcast.cast.CastSessionHelper;
import com.elrinix.app.podcast.db.DownloadManager;
import com.elrinix.app.podcast.ui.BaseActivity2;
import com.elrinix.app.podcast.ui.personalcenter.AdFreeStatus;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import com.elrinix.app.podcast.utils.AdsLoader;
import unnamed.ImageLoader2;
import com.elrinix.app.podcast.utils.KeyboardUtils;
import com.elrinix.app.podcast.utils.LinkOpener;
import com.elrinix.app.podcast.utils.RxSchedulers;
import com.elrinix.app.podcast.utils.ShareUtils;
import unnamed.TokenStorage;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every subscriber method here is annotated to run on the main thread, so the fields it writes
 * change on the same thread as the click handlers that read them.
 */
public class AudioPlayerActivity extends BaseActivity2 {

    /**
     * Created anew on each showSpeedDialog call, so it stays null until the speed button is first
     * pressed; onPause and refreshSpeedDialog check for null and isShowing before using it.
     */
    private PopupWindow speedPopup;
    /**
     * Built by initCommentPopup during setupSeekBar and reused afterwards; showCommentPopup
     * assumes it already exists.
     */
    private PopupWindow commentPopup;
    private View commentPopupView;
    private Button closeCommentButton;
    private Button submitCommentButton;
    private EditText commentEditText;

    @BindView(R.id.ads_container)
    RelativeLayout adsContainer;

    @BindView(R.id.banner_ads)
    AdView bannerAds;

    @BindView(R.id.bt_back_step)
    Button btBack;

    @BindView(R.id.bt_forward_step)
    Button btForward;

    @BindView(R.id.bt_play_pause)
    ImageView btPlayPause;

    @BindView(R.id.bt_speed)
    Button btSpeed;

    @BindView(R.id.buffering_view)
    ProgressBar bufView;

    /**
     * Assigned inside the d() callback of castConsumer.
     */
    protected MediaInfo remoteMediaInfo;

    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;

    @BindView(R.id.tv_episode_title)
    TextView epiTitle;

    @BindView(R.id.iv_episode_logo)
    ImageView episodeLogo;

    private View moreMenuView;

    private BottomSheetDialog moreMenuDialog;

    @BindView(R.id.sleep_alarm)
    ImageView ivAlarm;

    @BindView(R.id.iv_comments)
    ImageView ivComment;

    @BindView(R.id.iv_like)
    ImageView ivLike;

    @BindView(R.id.iv_pdc_logo)
    ImageView ivPdcLogo;

    /**
     * Point into the most recently inflated more-menu view and are replaced each time showMoreMenu
     * runs, so they stay null until the menu has been opened once; the cast callback checks
     * chromecastMenu for null for that reason.
     */
    private ListItemMenu chromecastMenu;
    private ListItemMenu downloadMenu;
    private ListItemMenu podcastMenu;
    @BindView(R.id.ll_reward_controls)
    LinearLayout llRewards;

    private ListItemMenu markPlayedMenu;

    @BindView(R.id.tv_pdc_title)
    TextView pdcTitle;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.bt_media_router)
    MediaRouteButton routeButton;

    @BindView(R.id.pb_progress)
    SeekBar skBar;

    @BindView(R.id.sv_main_content)
    ScrollView svMain;

    /**
     * Loaded in readExtras and replaced in onPlayerStateEvent when the service reports a different
     * episode id; most handlers check it for null before use.
     */
    private Episode episode;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;

    @BindView(R.id.tv_episode_description)
    TextView tvEpiDesc;

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;

    @BindView(R.id.tv_pdc_followers)
    TextView tvPdcFollowers;

    @BindView(R.id.tv_pub_time)
    TextView tvPubTime;

    /**
     * Looked up by the episode's podcast id, and reloaded in onPlayerStateEvent only when a new
     * episode belongs to a different podcast.
     */
    private Podcast podcast;

    private VideoCastManager castManager;

    private VideoCastConsumer castConsumer;

    /**
     * speedIndex, keepPitch and skipSilence are copied from every EpisodeEvent and fed to the
     * speed dialog; speedIndex indexes PlaybackSpeeds.SPEEDS, so it must stay within that array's
     * bounds.
     */
    private int speedIndex;
    private boolean keepPitch;
    private boolean skipSilence;
    private MediaInfo mediaInfo;

    /**
     * True while the user drags the seek bar, so that onProgressEvent does not move the thumb
     * under the finger; onResume resets it to false.
     */
    private volatile boolean isSeeking = false;
    /**
     * Mirrors the last EpisodeEvent; while it is true, seek-bar releases and the skip buttons send
     * nothing to the service.
     */
    private volatile boolean isBuffering = false;
    /**
     * Starts empty and receives the intent extra; onPlayerStateEvent compares incoming episode ids
     * against it to detect a track change.
     */
    private String episodeId = "";
    private String episodeIdTag = "";

    /**
     * An empty playlistType means no playlist was requested: initPlayback then skips setPlaylist,
     * and buildMediaQueue borrows the service's current playlist type.
     */
    private int playlistId = 0;
    private String playlistType = "";
    /**
     * Taken from ProgressEvent.getLastPosition and passed to the speed dialog while it is open.
     */
    private long lastPosition = 0;
    private boolean castAvailable = true;
    /**
     * Last state code received from EpisodeEvent; because it starts at 0 rather than -1,
     * onPlayPauseClick skips its cellular-data check until the first event arrives.
     */
    private int playerState = 0;

    /**
     * Shared by every row of the more menu. It closes the bottom sheet before acting, so the sheet
     * is not left over a newly started screen or dialog. The cancel row has no case in the switch,
     * so tapping it only closes the sheet.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismissMoreMenu();
            switch (view.getId()) {
                case R.id.chromecast_menu:
                    // The route button is hidden machinery here: the menu row forwards the click
                    // to it when casting is possible and otherwise shows a toast.
                    if (routeButton.isEnabled()) {
                        routeButton.performClick();
                    } else {
                        AppUtils2.showToast(R.string.no_chromecast_found,AudioPlayerActivity.this);
                    }
                    break;
                case R.id.download_menu:
                    onDownload(null);
                    break;
                case R.id.mark_played_menu:
                    toggleMarkPlayed();
                    break;
                case R.id.playlist_menu:
                    if (episode != null) {
                        SelectPlaylistActivity.start(AudioPlayerActivity.this, episode.getId());
                    }
                    break;
                case R.id.podcast_menu:
                    onEnterPdc(null);
                    break;
                case R.id.share_menu:
                    onShare(null);
                    break;
                case R.id.sleep_timer_menu:
                    onSleepTimer(null);
                    break;
            }
        }
    };

    /**
     * While the user drags, only the time labels follow the thumb, through updateTime. The seek
     * itself is sent once, on release, with the bar's progress as the position in the same units
     * the events use for the bar's max.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The event handlers also call setProgress, which fires this callback with fromUser
            // false; they set the labels themselves, so only user drags are handled here.
            if (fromUser) {
                i.c("progress = %d", progress);
                updateTime(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            i.c("======onStartTrackingTouch====" + seekBar.getProgress());
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            i.c("======onStopTrackingTouch====" + seekBar.getProgress());
            //only when it is not buffering
            if (!isBuffering) {
                AudioPlayerService.seekTo(seekBar.getProgress());
            }
            // Cleared whether or not a seek was sent, so progress updates resume in both cases.
            isSeeking = false;
        }
    };
    /**
     * Becomes true once the current episode is found already playing remotely or a cast queue has
     * been loaded. Once it is true, the d() callback of castConsumer stops local playback and
     * closes the screen.
     */
    boolean remoteLoaded = false;
    /**
     * Index of the current episode in the queue built by buildMediaQueue; it keeps its previous
     * value if the episode is not found in the playlist.
     */
    private int queueIndex = 0;
    private EpisodeLikeRequest likeService = null;
    SpeedDialogHolder speedDialog = null;
    /**
     * Runs the delayed banner ad load; onDestroy removes every callback from it, so a pending load
     * cannot run after the screen is destroyed.
     */
    Handler handler = new Handler();

    /**
     * When callback a fires, the ad container takes the place of the episode artwork, and
     * onCloseBannerAds swaps them back. A failed load leaves the artwork as it was.
     */
    AdListener bannerAdListener = new AdListener() {
        @Override
        public void a() {
            i.c("on banner ads loaded");
            adsContainer.setVisibility(View.VISIBLE);
            episodeLogo.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            i.b("ads loaded failed:%d", errorCode);
        }
    };

    /**
     * Inflates a new full-screen popup on every call and seeds it with the speed settings last
     * copied from EpisodeEvent and the last progress position. A tap on the popup's root view
     * dismisses it.
     */
    private void showSpeedDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.player_speed_dialog, null);
        speedDialog = new SpeedDialogHolder(this, view);
        speedPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        speedPopup.setContentView(view);
        speedDialog.bindOptions(PlaybackSpeeds.SPEEDS[speedIndex], keepPitch, skipSilence);
        speedDialog.updatePosition(lastPosition);
        // PopupWindow needs a background drawable before setOutsideTouchable can dismiss it on
        // outside touches on older platform versions.
        speedPopup.setBackgroundDrawable(new BitmapDrawable());
        speedPopup.setOutsideTouchable(true);
        speedPopup.showAtLocation(clRoot, Gravity.BOTTOM, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (speedPopup != null) {
                    if (speedPopup.isShowing()) {
                        speedPopup.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Example: with a bar max of 600000 and time 150000, the labels read the formatted 150000 and
     * the formatted remaining 450000. A time past the max hides the remaining label rather than
     * showing a negative value.
     */
    private void updateTime(int time) {
        if (tvCurTime != null) {
            tvCurTime.setText(AppUtils2.formatTime(time));
        }
        if (tvLeftTime != null) {
            if (skBar.getMax() < time) {
                tvLeftTime.setVisibility(View.INVISIBLE);
            } else {
                tvLeftTime.setVisibility(View.VISIBLE);
                tvLeftTime.setText(AppUtils2.formatTime(skBar.getMax() - time));
            }
        }
    }

    /**
     * Passes on only the episode's id; readExtras reloads the full Episode from DownloadManager.
     */
    public static void start(Context context, Episode episode, String playlistType, int playlistId) {
        launch(context, episode.getId(), playlistType, playlistId);
    }



    /**
     * Updates the model and the button at once; the FollowManager call receives no callback, so
     * the screen does not wait for the server.
     */
    private void unfollowPodcast(Context context, Podcast pdc) {
        pdc.setIs_follow(0);
        new FollowManager().unfollow(pdc,null);
        updateFollowButton(false);
    }

    /**
     * The three extra keys written here must match the ones readExtras reads.
     */
    public static void launch(Context context, String episodeId, String playlistType, int playlistId) {
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        intent.putExtra("episode_id", episodeId);
        intent.putExtra("playlistType", playlistType);
        intent.putExtra("playlist_id", playlistId);
        context.startActivity(intent);
    }

    /**
     * readExtras must run first because showEpisodeInfo and initPlayback read the episode and
     * podcast it loads; setupSeekBar also builds the comment popup that onLike relies on. This
     * runs from onCreate, and again from onNewIntent with a null bundle.
     */
    private void initPlayer(Bundle savedInstanceState) {
        readExtras();
        setupSeekBar();
        showEpisodeInfo();
        initPlayback(savedInstanceState);
    }

    /**
     * A null media path from AppUtils2 is treated as unusable storage and only a toast is shown;
     * otherwise DownloaderService is started for the episode id.
     */
    private void downloadEpisode(Episode episode, Context context) {
        if (AppUtils2.getEpisodeMediaPath(context, episode, episode.getPodcast_id()) == null) {
            AppUtils2.showToast(R.string.storage_error, context);
        } else {
            DownloaderService.startDownload(this,episodeId);
        }
    }

    private void updateFollowButton(boolean is_follow) {
        tvFollow.setVisibility(View.VISIBLE);
        if (is_follow) {
            tvFollow.setBackgroundResource(R.drawable.follow_btn_bg);
            tvFollow.setText(R.string.following);
        } else {
            tvFollow.setBackgroundResource(R.drawable.unfollow_btn_bg);
            tvFollow.setText(R.string.follow);
        }
    }

    /**
     * Marks the podcast followed locally before the request finishes. The first-follow notice
     * appears while the stored "first_follow_action" value is 0 or less. Only pressing OK stores
     * 1, so a dialog closed any other way shows again on the next follow.
     */
    private void followPodcast(final Context context, Podcast pdc) {
        pdc.setIs_follow(1);
        new FollowManager().follow(pdc,(HttpCallback) null);

        updateFollowButton(true);

        if (TokenStorage.getInt2(context, 0, "first_follow_action") <= 0) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

            alertDialogBuilder.setMessage("Your followed podcasts can be found in the app under \"Following\"");
            alertDialogBuilder.setTitle("Now following!");
            alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    TokenStorage.putInt2(context, 1, "first_follow_action");
                }
            });
            alertDialogBuilder.create().show();
        }
    }

    /**
     * Does nothing when the episode or podcast is missing. If the cast path succeeds, the screen
     * closes and local playback is stopped. An exception thrown before tryRemotePlayback returns
     * leaves inRemotePlayback false, so local playback starts instead.
     */
    private void initPlayback(Bundle savedInstanceState) {
        boolean inRemotePlayback = false;
        if (episode == null || podcast == null) {
            i.b("finished in initplayer");
        } else {
            initCast();
            try {
                castManager.s();
                inRemotePlayback = tryRemotePlayback();
                if (inRemotePlayback) {
                    castManager.a(this);
                    i.b("finished");
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!inRemotePlayback) {
                // onSaveInstanceState always writes a key, so a recreated activity gets a non-null
                // bundle and does not restart the episode; onNewIntent passes null so that the new
                // episode does start.
                if (savedInstanceState == null) {
                    AudioPlayerService.playEpisode(episodeId);
                }
                if (!TextUtils.isEmpty(playlistType)) {
                    AudioPlayerService.setPlaylist(episodeId, playlistType, podcast.getId(), playlistId);
                }
            } else {
                // Stops the local service so audio does not play both locally and on the cast
                // device.
                AudioPlayerService.stopPlayback();
            }
        }
    }

    /**
     * Each check returns early: ad-free purchase, ineligible user, podcast addon disabling ads,
     * patron podcast without addon, and the user's own podcast. Only when every check passes is
     * the listener attached and the load scheduled.
     */
    private void showAds() {
        if (AdFreeStatus.isAdFree()) {
            i.c("we have removed ads for you");
            return;
        }

        if (!AdsLoader.isAdEligible(this)) {
            i.c("do not show ads for new user");
            return;
        }

        if (podcast != null && podcast.getAddon() != null && !podcast.getAddon().isShowAds()) {
            i.c("showAds is false");
            return;
        }

        // The patron check applies only when the addon is null; when an addon exists, its
        // isShowAds flag alone decides.
        if (podcast != null && podcast.getAddon()==null && podcast.getPatron()!=0) {
            i.c("episode is patron");
            return;
        }

        if (episode != null && OwnershipChecker.isOwnPodcast(this, episode.getPodcast_id())) {
            i.c("episode is own");
            return;
        }

        bannerAds.setAdListener(bannerAdListener);
        // The load is delayed by 5000 ms, and onDestroy cancels it through the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdsLoader.loadBannerAd(AudioPlayerActivity.this, bannerAds);
            }
        },5000);
    }

    /**
     * Missing extras finish the screen at once. A missing episode also calls finish, but
     * initPlayer still runs its later steps, and those check episode and podcast for null. The id
     * tag from the intent is replaced by the stored episode's tag whenever the episode is found.
     */
    private void readExtras() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            i.b("finished");
            finish();
            return;
        }
        playlistId = getIntent().getIntExtra("playlist_id", 0);
        playlistType = getIntent().getExtras().getString("playlistType", "");
        episodeId = getIntent().getExtras().getString("episode_id");
        episodeIdTag = getIntent().getExtras().getString("episode_id_tag");

        try {
            DownloadManager mgr = DownloadManager.getInstance();
            episode = mgr.getEpisode(episodeId);
            if (episode != null) {
                episodeIdTag = episode.getId_tag();
                podcast = mgr.getPodcast(episode.getPodcast_id());
            } else {
                i.b("finished");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts with the spinner visible and indeterminate; the first EpisodeEvent that is not
     * buffering hides it.
     */
    private void setupSeekBar() {
        skBar.setOnSeekBarChangeListener(seekBarListener);
        initCommentPopup();

        if (bufView != null) {
            bufView.setVisibility(View.VISIBLE);
            bufView.setIndeterminate(true);
            // Tints the spinner's drawable red with MULTIPLY mode.
            bufView.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.pb_red), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Runs at start-up and again whenever onPlayerStateEvent switches to another episode, so it
     * must fully overwrite what a previous episode left on screen. Without a podcast, the title
     * shows a fixed "Audio Player" placeholder.
     */
    private void showEpisodeInfo() {

        pdcTitle.setText(podcast != null ? podcast.getTitle() : "Audio Player");
        epiTitle.setText(episode != null ? episode.getTitle() : "");

        if (episode != null) {
            // The description is HTML; LinkMovementMethod makes its links tappable.
            tvEpiDesc.setText(Html.fromHtml(episode.getContent()));
            tvEpiDesc.setMovementMethod(LinkMovementMethod.getInstance());

            if (episode.getIs_like() == 1) {
                ivLike.setImageResource(R.mipmap.episode_like_pressed);
            } else {
                ivLike.setImageResource(R.mipmap.audio_player_episode_like);
            }
        }

        if (podcast == null) {
            llRewards.setVisibility(View.INVISIBLE);
        }

        // The rewards row is shown only for podcasts whose patron value is non-zero; it stays
        // hidden when no podcast is loaded.
        if (podcast != null) {
            if (podcast.getPatron()!=0) {
                llRewards.setVisibility(View.VISIBLE);
            } else {
                llRewards.setVisibility(View.INVISIBLE);
            }

            ImageLoader2.loadImage(this, podcast.getLogo(),
                    ivPdcLogo);
            pdcTitle.setText(podcast.getTitle());
            tvPubTime.setText(AppUtils2.formatDateYear(podcast.getLast_publish_time()));
            tvPdcFollowers.setText(getString(R.string.holder_followers, podcast.getFollower_count()));

            // An is_follow value of 1 means followed; any other value shows the follow prompt.
            tvFollow.setBackgroundResource(podcast.getIs_follow() == 1 ? R.drawable.follow_btn_bg : R.drawable.unfollow_btn_bg);
            tvFollow.setText(podcast.getIs_follow() == 1 ? R.string.following : R.string.follow);
        }
        updateSkipButtons();
        updateCommentCount();
        loadLogo();
    }

    /**
     * The stored skip step is in milliseconds and defaults to 30000, so the buttons read "30"
     * unless the setting changed; 15000 would show "15".
     */
    private void updateSkipButtons() {
        if (btBack != null && btForward != null) {
            int skipSeconds = TokenStorage.getInt2(this, 30000, "skb_value") / 1000;
            btBack.setText(skipSeconds + "");
            btForward.setText(skipSeconds + "");
        }
    }


    /**
     * ButterKnife.bind must come before initPlayer because every bound view is used there; showAds
     * runs last because it reads the podcast and episode that initPlayer loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aplayer);
        ButterKnife.bind(this);

        initBaseViews();


        initPlayer(savedInstanceState);
        showAds();
    }

    /**
     * Removing the handler's callbacks cancels the delayed ad load if it has not run yet.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (bannerAds != null) {
            bannerAds.c();
            adsContainer.removeAllViews();
        }
        if (castManager != null) {
            castConsumer = null;
        }
        super.onDestroy();

    }

    /**
     * Fetches the cast manager and attaches castConsumer; onPause detaches it, so cast callbacks
     * arrive only while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isSeeking = false;
        castManager = VideoCastManager.A();
        castManager.a(castConsumer);
        castManager.b();
        if (bannerAds != null) {
            bannerAds.a();
        }
    }

    /**
     * Builds the MediaInfo for the current episode and connects the route button; skipped without
     * a podcast, so mediaInfo stays null and tryRemotePlayback then does nothing.
     */
    private void initCast() {
        if (podcast != null) {
            mediaInfo = CastSessionHelper.buildMediaInfo(episode, podcast, playlistType);
            castManager = VideoCastManager.A();
            createCastCallback();
            castManager.a(routeButton);
        }
    }

    /**
     * Requests the episode's large logo with the screen width for both dimensions, a square sized
     * to fill the screen width.
     */
    private void loadLogo() {
        if (episode == null) {
            i.c("the aplayer data is null, initBackground");
            return;
        }

        i.c("on refresh episode logo 0");

        int wh = AppUtils2.getScreenWidth(this);
        Glide.with(this)
                .a(episode.getLarge_logo())
                .h()
                .a(wh, wh)
                .a(new com.bumptech.glide.g.b.i<Bitmap>() {
                    @Override
                    public void a(Bitmap bitmap, com.bumptech.glide.g.a.c_2<? super Bitmap> transition) {
                        i.c("on refresh episode logo 1");
                        episodeLogo.setImageBitmap(bitmap);
                    }

                    // When the large logo fails, the podcast's own logo is loaded into the same
                    // view.
                    @Override
                    public void a(Exception e, Drawable errorDrawable) {
                        i.c("on refresh episode logo 2");
                        if (podcast != null) {
                            ImageLoader2.loadImage(AudioPlayerActivity.this,
                                    podcast.getLogo(),
                                    episodeLogo);
                        }
                    }
                });
    }

    /**
     * Creates the consumer; onResume registers it with the cast manager and onPause removes it.
     */
    private void createCastCallback() {
        castConsumer = new VideoCastConsumerImpl() {
            @Override
            public void a(int error) {
                i.c("========onConnectionSuspended===========");
                com.google.android.libraries.cast.companionlibrary.a.d.a(AudioPlayerActivity.this, R.string.connection_temp_lost);
            }

            @Override
            public void a(int onFailed, int status) {
                i.c("========onFailed===========");
            }

            @Override
            public void onApplicationConnected(ApplicationMetadata info, String mSessionId,
                                                   boolean wasLaunched) {
                i.c("========onApplicationConnected===========");
                // A newly connected cast application gets the current episode or queue at once.
                tryRemotePlayback();
            }

            @Override
            public void a(boolean visible) {
                i.c("========onCastAvailabilityChanged===========");
                // Enables the cast row only if the more menu has been opened; castAvailable is
                // otherwise left at true.
                if (visible && castAvailable) {
                    i.c((castManager.w()) ? "View.VISIBLE" : "View.INVISIBLE");
                    if (chromecastMenu != null) {
                        chromecastMenu.setEnabled(true);
                    }
                }
            }

            @Override
            public void b() {
                i.c("========onDisconnected===========");
            }

            @Override
            public void c() {
                i.c("========onConnectivityRecovered===========");
                com.google.android.libraries.cast.companionlibrary.a.d.a(
                        AudioPlayerActivity.this,
                        R.string.connection_recovered);

            }

            // Once a remote load has been made, the next update in this callback stops the local
            // service and closes the screen; any exception here is ignored.
            @Override
            public void d() {
                i.c("========onRemoteMediaPlayerMetadataUpdated===========");
                try {
                    remoteMediaInfo = castManager.I();
                    if (remoteLoaded) {
                        castManager.a(AudioPlayerActivity.this);
                        AudioPlayerService.stopPlayback();
                        finish();
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            public void f(int reason) {
                i.c("========onApplicationDisconnected===========");
            }
        };
    }


    /**
     * Returns remoteLoaded, which is unchanged when mediaInfo is null or an exception occurs. When
     * castManager.H() holds and the "episode_id" and "playlist_type" values from the cast side
     * match this episode and playlist, nothing is reloaded. Otherwise CastController is reset and
     * a queue built from the playlist is sent through App.loadCastQueue.
     */
    private boolean tryRemotePlayback() {
        i.c("playOnRemotePlayback is reached.");
        if (mediaInfo != null) {
            try {
                if (castManager.H()
                        && episode.getId().equals(castManager.I().h().getString("episode_id"))
                        && playlistType.equals(castManager.I().h().getString("playlist_type"))) {
                    i.c("========isRemoteMediaLoaded true");
                    castManager.a(AudioPlayerActivity.this);
                    remoteLoaded = true;
                } else {
                    i.c("========isRemoteMediaLoaded false");
                    CastController.getInstance().reset();
                    MediaQueueItem[] mediaQueueItems = buildMediaQueue();
                    if (mediaQueueItems != null) {
                        ((App) getApplicationContext()).loadCastQueue(mediaQueueItems, queueIndex);
                        remoteLoaded = true;
                    }
                }
            } catch (Exception e) {
                CastSessionHelper.handleError(this, e);
            }
        }
        return remoteLoaded;
    }

    /**
     * Turns the playlist's rows into queue items and records where the current episode sits.
     * Example: rows for episodes A, B and C with B playing give three items and queueIndex 1, so
     * the queue starts at B.
     */
    private MediaQueueItem[] buildMediaQueue() {
        List<MediaInfo> mediaInfos = new ArrayList<>();
        // The playlist type borrowed from the service is stored in the field, so later calls use
        // it too.
        if (TextUtils.isEmpty(playlistType)) {
            i.c("playlist type is empty, get playlist from audioplayerservice.");
            playlistType = AudioPlayerService.currentPlaylistType;
        }

        i.c("initMediaQueue:playlistType=" + playlistType);

        List<DbModel> episodesList = PlaylistQuery
                .queryEpisodes(playlistType, podcast.getId(), playlistId);
        if (episodesList != null && episodesList.size() > 0) {
            for (int index = 0; index < episodesList.size(); index++) {
                try {
                    DbModel p = episodesList.get(index);
                    // Each row's "id" column is reloaded as a full Episode; a DbException skips
                    // that row.
                    Episode e = DownloadManager.getInstance().getEpisode(p.getString("id"));
                    MediaInfo m = CastSessionHelper.buildMediaInfo(e, podcast,
                            playlistType);
                    if (e.getId().equals(episode.getId())) {
                        queueIndex = index;
                    }
                    mediaInfos.add(m);
                } catch (DbException e) {
                    e.printStackTrace();
                }

            }
        }
        MediaQueueItem[] mediaQueueItems = null;
        // An empty playlist yields null, which tryRemotePlayback treats as nothing loaded.
        if (mediaInfos.size() > 0) {
            mediaQueueItems = new MediaQueueItem[mediaInfos.size()];
            for (int index = 0; index < mediaInfos.size(); index++) {
                // Autoplay is set on every item so the cast device moves on to the next episode by
                // itself.
                mediaQueueItems[index] = new MediaQueueItem.Builder(mediaInfos.get(index))
                        .setAutoplay(true).a(10.0).a();
            }
            i.c("mediaQueueItems.length = "
                    + mediaQueueItems.length);
        }
        return mediaQueueItems;
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        finish();
    }

    @OnClick(R.id.iv_pressed_close_button)
    public void onCloseBannerAds(View view) {
        adsContainer.setVisibility(View.INVISIBLE);
        episodeLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Called from the more menu with a null view. A finished download shows a toast, and loading,
     * started or waiting states are left alone. Failed, cancelled or any other state starts the
     * download again.
     */
    public void onDownload(View view) {
        if (episode != null) {
            HttpHandler.State downloadState = episode.getState();
            i.c("State state = " + downloadState);
            switch (downloadState) {
                case SUCCESS:
                    AppUtils2.showToast(getString(R.string.already_downloaded), this, Gravity.CENTER);
                    break;
                case LOADING:
                case STARTED:
                case WAITING:
                    break;
                case FAILURE:
                case CANCELLED:
                default:
                    downloadEpisode(episode, App.appContext);
                    break;
            }
        }
    }

    /**
     * Keeps the episode's download state current for onDownload and the more-menu icon. The
     * event's state string must exactly match a HttpHandler.State constant name, or valueOf throws
     * IllegalArgumentException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadingEvent(DownloadStatusEvent event) {
        if (episode != null && episode.getId().equals(event.getEpisodeId())) {
            episode.setState(HttpHandler.State.valueOf(event.getState()));
        }
    }

    @OnClick({2131296330, 2131296403})
    public void onEnterPdc(View view) {
        if (episode != null) {

            PodcastInfoActivity.start(this, episode.getPodcast_id(), episode.getPodcast_id_tag());
        }
    }

    /**
     * An is_follow of 0 follows; any other value unfollows.
     */
    @OnClick(R.id.tv_follow)
    public void onFollowButtonClicked(View view) {
        if (podcast != null) {
            if (podcast.getIs_follow() == 0) {
                followPodcast(this, podcast);
            } else {
                unfollowPodcast(this, podcast);
            }
        }
    }

    /**
     * Toggles the like state locally and disables the button until the request's callback
     * re-enables it on success or failure, which blocks repeated taps. A new like may also open
     * the comment popup.
     */
    @OnClick(2131296616)
    public void onLike(View view) {
        ivLike.setEnabled(false);
        if (episode.getIs_like() == 0) {
            episode.setIs_like(1);
            ivLike.setImageResource(R.mipmap.episode_like_pressed);
            long lastCommentPopupTime = TokenStorage.getLong2(this, "should_open_like_pop_win", 0L);

            long current = System.currentTimeMillis();
            // The popup opens only if more than PbConf.LIKE_POP_WIN_INTERVAL ms have passed since
            // dismissCommentPopup last stored a time; with nothing stored the default 0 makes the
            // difference large, so the first like shows it.
            if (current - lastCommentPopupTime > PbConf.LIKE_POP_WIN_INTERVAL) {
                showCommentPopup();
            }
        } else {
            episode.setIs_like(0);
            ivLike.setImageResource(R.mipmap.audio_player_episode_like);
        }
        if (likeService == null) {
            likeService = new EpisodeLikeRequest();
        }

        likeService.sendLike(episode, new HttpCallback<CommonBean>(this) {
            @Override
            public void onSuccess(CommonBean commonBean) {
                ivLike.setEnabled(true);
            }

            @Override
            public void onFailure(String s) {
                ivLike.setEnabled(true);
            }
        });
    }

    @OnClick({2131296354, 2131296593})
    public void onMoreAction(View view) {
        if (episode != null) {
            showMoreMenu();
        }
    }

    /**
     * setIntent must come first so readExtras sees the new extras; passing a null bundle makes
     * initPlayback start the new episode.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        i.c("onNewIntent");
        initPlayer(null);
    }

    /**
     * Without playlist data the screen shows a toast and closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoPlaylistEvent(NoPlaylistEvent event) {
        Toast.makeText(this, "No playlist data", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Detaches castConsumer and closes an open speed popup so it is not left attached to a paused
     * window.
     */
    @Override
    protected void onPause() {
        if (bannerAds != null) {
            bannerAds.b();
        }
        castManager.b(castConsumer);
        castManager.c();
        if (speedPopup != null) {
            if (speedPopup.isShowing()) {
                speedPopup.dismiss();
            }
        }
        super.onPause();
    }

    /**
     * Only when the state is -1, the episode needs streaming and Wi-Fi is off does a confirmation
     * appear; OK toggles playback, and cancelling does nothing. Every other case toggles at once.
     */
    @OnClick(R.id.bt_play_pause)
    public void onPlayPauseClick(View view) {
        i.c("=====onPlayPauseClick====");
        if (playerState == -1) {
            if (episode != null) {
                if (EpisodePlayer.requiresStreaming(episode,this)) {
                    if (!AppUtils2.isWifiConnected(this)) {
                        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                AudioPlayerService.togglePlayPause();
                            }
                        };
                        AppUtils2.dialogWithOkCancel(this, getString(R.string.cellular_warning), true, positiveListener, null);
                        return;
                    }
                }
            }
        }

        AudioPlayerService.togglePlayPause();
    }

    /**
     * Maps the buffered percentage onto the bar's scale. Example: max 600000 and 40 percent give
     * secondary progress 240000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerBufferingEvent(BufferingEvent event) {
        if (skBar != null) {
            float p = skBar.getMax() * event.getPercent() / 100;
            skBar.setSecondaryProgress((int) p);
        }
    }

    /**
     * States 5 and 0 call finish, but the rest of the handler still runs and updates the views of
     * the closing screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStateEvent(EpisodeEvent event) {
        i.b("dumplicate playerstate event:playerState=%d", event.getState());
        // states 5 and 0 end this screen
        if (event.getState() == 5
                || event.getState() == 0) {

            i.b("playing completed and finished!");
            finish();
        }
        playerState = event.getState();
        // A different episode id means the service moved to another track: the episode is
        // reloaded, the podcast only if its id changed, and the whole screen redrawn.
        if (event.getEpisode() != null) {
            if (!event.getEpisode().getId().equals(episodeId)) {
                episodeId = event.getEpisode().getId();
                try {
                    episode = DownloadManager.getInstance().getEpisode(episodeId);
                    if (episode != null) {
                        if (!episode.getPodcast_id().equals(podcast.getId())) {
                            podcast = DownloadManager.getInstance().getPodcast(episode.getPodcast_id());
                        }
                        if (episode != null && podcast != null) {
                            showEpisodeInfo();
                        }
                    }
                } catch (Exception e) {
                    i.b("e=%s", e.toString());
                }
            }
        }
        // States 1 and 2, or the event's buffering flag, show the spinner and lock the seek bar;
        // any other state unlocks it.
        if (event.getState() == 2
                || event.getState() == 1
                || event.isBuffering()) {
            showBuffering();
            skBar.setEnabled(false);
            isBuffering = true;

        } else {
            hideBuffering();
            skBar.setEnabled(true);
            isBuffering = false;
        }

        // Only state 3 shows the pause icon; all others show play.
        if (event.getState() == 3) {
            btPlayPause.setImageResource(R.mipmap.audio_player_pause);
        } else {
            btPlayPause.setImageResource(R.mipmap.audio_player_play);
        }

        // Stores the speed settings for the next showSpeedDialog.
        skipSilence = event.isSkipSilence();
        keepPitch = event.isKeepPitch();
        speedIndex = event.getSpeedIndex();

        // Both branches set the same values and differ only in order. SeekBar clamps progress to
        // the max current at the time of the call, so setting the max first measures the position
        // against the new duration.
        if (event.getState() != 4 &&
                event.getState() != 3) {
            skBar.setMax((int) event.getDuration());
            skBar.setProgress((int) event.getPosition());
            tvCurTime.setText(AppUtils2.formatTime(event.getPosition()));
            tvLeftTime.setText(AppUtils2.formatTime(event.getDuration() - event.getPosition()));
        } else {
            skBar.setProgress((int) event.getPosition());
            skBar.setMax((int) event.getDuration());
            tvCurTime.setText(AppUtils2.formatTime(event.getPosition()));
            tvLeftTime.setText(AppUtils2.formatTime(event.getDuration() - event.getPosition()));
        }

    }

    /**
     * Ignored while the user drags. Example: duration 600000 and position 700000 put the thumb at
     * 0 and hide the remaining-time label; position 200000 puts it at 200000 with 400000
     * remaining.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(ProgressEvent pb) {
        if (!isSeeking) {
            if (skBar != null) {
                if (pb.getDuration() > pb.getPosition()) {
                    skBar.setMax(pb.getDuration());
                    skBar.setProgress(pb.getPosition());
                } else {
                    skBar.setMax(pb.getDuration());
                    skBar.setProgress(0);
                }
            }
            if (tvCurTime != null) {
                tvCurTime.setText(AppUtils2.formatTime(pb.getPosition()));
            }
            if (tvLeftTime != null) {
                if (pb.getDuration() < pb.getPosition()) {
                    tvLeftTime.setVisibility(View.INVISIBLE);
                } else {
                    tvLeftTime.setVisibility(View.VISIBLE);
                    tvLeftTime.setText(AppUtils2.formatTime(pb.getDuration() - pb.getPosition()));
                }
            }
            // Refreshes the open speed dialog with the latest position.
            lastPosition = pb.getLastPosition();
            refreshSpeedDialog();
        }
    }

    /**
     * Does nothing when the patron URL is empty; otherwise EpisodePlayer builds the link and
     * LinkOpener opens it with the application context.
     */
    @OnClick(2131296716)
    public void onRewards(View view) {
        if (!TextUtils.isEmpty(podcast.getPatron_url())) {
            String donateUrl = EpisodePlayer.buildPatronUrl(podcast.getPatron_url());
            LinkOpener.open(getApplicationContext(), donateUrl);
        }
    }

    /**
     * Writing any key makes the bundle non-null on recreation, which initPlayback uses to avoid
     * restarting playback.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_playing", false);
    }

    /**
     * Step size comes from the stored skip setting shown on the buttons; taps during buffering are
     * ignored.
     */
    @OnClick(R.id.bt_back_step)
    public void onSeekBack(View view) {
        i.c("===onSeekBack====");
        if (!isBuffering) {
            AudioPlayerService.seekBack();
        }
    }

    @OnClick(R.id.bt_forward_step)
    public void onSeekForward(View view) {
        i.c("===onSeekForward====");
        if (!isBuffering) {
            AudioPlayerService.seekForward();
        }
    }

    /**
     * Shares only when the podcast, episode, title and share link all exist. The user's own
     * podcast gets a "published my new episode" text; others get a text with both the podcast and
     * episode titles.
     */
    @OnClick(R.id.bt_share)
    public void onShare(View view) {
        i.c("in audio player:onShare" + episode.toString());
        if (podcast != null && episode != null
                && episode.getTitle() != null
                && episode.getShare_link() != null) {
            String shareText = (OwnershipChecker.isOwnPodcast(this, episode.getPodcast_id())) ?
                    String.format(getString(R.string.i_published_my_new_episode_holder_please_check_it_out), episode.getTitle(), episode.getShare_link()) :
                    String.format(getString(R.string.i_love_holder_lets_play_it), podcast.getTitle(), episode.getTitle(), episode.getShare_link());
            ShareUtils.share(this,shareText);
        }
    }

    @OnClick(R.id.sleep_alarm)
    public void onSleepTimer(View view) {
        Intent intent = new Intent();
        intent.setClass(this, SleepAlarmActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_speed)
    public void onSpeed(View view) {
        showSpeedDialog();
    }

    /**
     * Registers before requesting the player state, so a reply posted on the bus can reach the
     * subscriber methods.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        AudioPlayerService.requestPlayerState();
    }
    /**
     * Unregistering stops view updates while the screen is not visible; the more menu is also
     * closed.
     */
    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        dismissMoreMenu();
        super.onStop();
    }


    @OnClick(R.id.ll_write_comments)
    public void onWriteComments(View view) {
        if (episode != null) {
            CommentsActivity.start(this, episodeId, episode.getId_tag(), false);
        }
    }

    /**
     * The content is trimmed first. Text over 2000 characters shows a toast, and empty text is
     * ignored silently. A reply with a comment id clears the field and hides the keyboard, while a
     * reply with an error shows that error. Both outcomes close the popup, but a network failure
     * leaves it open with the text kept.
     */
    private void submitComment() {
        String content = commentEditText.getText().toString().trim();
        if (content.length() > 2000) {
            AppUtils2.showToast(getString(R.string.comment_too_long), this, 0, Gravity.CENTER);
            return;
        }

        if (content.length() < 1) {
            return;
        }

        addSubscription(ApiClient.getApi()
                .sendOneComment(episodeId, episode.getId_tag(), content, "")
                .a(RxSchedulers.applySchedulers())
                .b(new ResponseSubscriber(new ResponseSubscriber.ResponseCallback<SendCommentResult>() {
                    @Override
                    public void onSuccess(SendCommentResult sendCommentResult) {
                        if (sendCommentResult.getComment_id() != null) {
                            commentEditText.setText("");
                            commentEditText.clearFocus();
                            hideKeyboard();
                            AppUtils2.showToast(getString(R.string.success), AudioPlayerActivity.this, 0, Gravity.CENTER);

                        } else {
                            if (sendCommentResult.getError() != null) {
                                AppUtils2.showToast(sendCommentResult.getError(), AudioPlayerActivity.this, 0, Gravity.CENTER);
                            }
                        }
                        dismissCommentPopup();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        AppUtils2.showToast(errMsg, AudioPlayerActivity.this);
                    }
                }, this)));
    }

    /**
     * Taps on the popup's background hide the soft keyboard; the close button dismisses and the
     * submit button calls submitComment.
     */
    private void initCommentPopup() {
        commentPopupView = getLayoutInflater().inflate(R.layout.player_popup_win_layout, null);
        commentPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                KeyboardUtils.hideSoftInput(view.getWindowToken(), imm);
            }
        });

        closeCommentButton = (Button) commentPopupView.findViewById(R.id.btn_close_pop);
        submitCommentButton = (Button) commentPopupView.findViewById(R.id.btn_sumit_comment);
        commentEditText = (EditText) commentPopupView.findViewById(R.id.et_comments);
        closeCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissCommentPopup();
            }
        });

        submitCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitComment();
            }
        });

        commentPopup = new PopupWindow(commentPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setOutsideTouchable(true);
    }

    /**
     * Clears any previous text each time it opens.
     */
    private void showCommentPopup() {
        commentPopup.showAtLocation(clRoot, Gravity.CENTER, 0, 0);
        commentEditText.setText("");
    }

    /**
     * The spinner takes the play button's place; hideBuffering uses GONE for the spinner and
     * restores the button.
     */
    private void showBuffering() {
        if (bufView != null) {
            bufView.setVisibility(View.VISIBLE);
            btPlayPause.setVisibility(View.INVISIBLE);

        }
    }

    private void hideBuffering() {
        if (bufView != null) {
            bufView.setVisibility(View.GONE);
            btPlayPause.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the speed dialog only while its popup is showing.
     */
    private void refreshSpeedDialog() {
        if (speedPopup != null) {
            if (speedPopup.isShowing()) {
                if (speedDialog != null) {
                    speedDialog.updatePosition(lastPosition);
                }
            }
        }
    }


    /**
     * Inflates a new sheet each time and wires its rows to menuClickListener. The sheet is
     * expanded on show so every row is visible without dragging. The download icon and mark-played
     * label reflect the episode's current state.
     */
    private void showMoreMenu() {
        moreMenuView = LayoutInflater.from(this).inflate(R.layout.more_pop_win_view, null);
        moreMenuView.findViewById(R.id.playlist_menu).setOnClickListener(menuClickListener);

        chromecastMenu = (ListItemMenu) moreMenuView.findViewById(R.id.chromecast_menu);
        downloadMenu = (ListItemMenu) moreMenuView.findViewById(R.id.download_menu);
        podcastMenu = (ListItemMenu) moreMenuView.findViewById(R.id.podcast_menu);
        markPlayedMenu = (ListItemMenu) moreMenuView.findViewById(R.id.mark_played_menu);

        moreMenuView.findViewById(R.id.sleep_timer_menu).setOnClickListener(menuClickListener);
        moreMenuView.findViewById(R.id.share_menu).setOnClickListener(menuClickListener);

        markPlayedMenu.setOnClickListener(menuClickListener);
        downloadMenu.setOnClickListener(menuClickListener);
        podcastMenu.setOnClickListener(menuClickListener);

        moreMenuView.findViewById(R.id.cancel_menu).setOnClickListener(menuClickListener);

        chromecastMenu.setEnabled(true);

        chromecastMenu.setOnClickListener(menuClickListener);
        moreMenuDialog = new BottomSheetDialog(this);
        moreMenuDialog.setContentView(moreMenuView);
        moreMenuDialog.setCanceledOnTouchOutside(true);
        moreMenuDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        moreMenuDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetBehavior.from((View) moreMenuView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        // Only a completed download shows the downloaded icon.
        if (episode.getState() == HttpHandler.State.SUCCESS) {
            downloadMenu.setMenuIcon(R.mipmap.player_icon_downloaded);
        } else {
            downloadMenu.setMenuIcon(R.mipmap.player_icon_download);
        }

        if (EpisodePlayer.isPlayed(episode)) {
            markPlayedMenu.setMenuName(getString(R.string.mark_unplayed));
            markPlayedMenu.setMenuIcon(R.mipmap.player_popwin_mark_unplayed_menu);
        } else {
            markPlayedMenu.setMenuName(getString(R.string.mark_played));
            markPlayedMenu.setMenuIcon(R.mipmap.player_popwin_mark_played_menu);
        }

        moreMenuDialog.show();
    }

    /**
     * Any exception from dismissing is caught and logged, since this also runs from onStop and the
     * menu click path.
     */
    private void dismissMoreMenu() {
        try {
            if (moreMenuDialog != null) {
                if (moreMenuDialog.isShowing()) {
                    moreMenuDialog.dismiss();
                }
            }
        } catch (Exception e) {
            i.b("e = %s", e);
        }
    }

    /**
     * An episode counts as played here when its play position is 100 or equals its duration string
     * parsed as an integer. Example: duration "1800" with position 1800 is reset to 0 and stored
     * as unplayed; position 600 is sent to MarkPlayedRequest instead.
     */
    public void toggleMarkPlayed() {
        i.c("mark as played:playpos = %d, duration = %d", episode.getPlay_position(), Integer.parseInt(episode.getDuration()));
        if (episode.getPlay_position() == 100 || episode.getPlay_position() == Integer.parseInt(episode.getDuration())) {
            episode.setPlay_position(0);
            DownloadManager.getInstance().setEpisodePlayed(episode.getId(), false);
        } else {
            MarkPlayedRequest markPlayedRequest = new MarkPlayedRequest();
            markPlayedRequest.markPlayed(episode);
        }
        i.c("mark played button: playposition=" + episode.getPlay_position());
        refreshMarkMenu();
    }

    /**
     * Chooses the label from EpisodePlayer.isPlayed, the same test showMoreMenu uses.
     */
    private void refreshMarkMenu() {
        i.c("refresh mark button: playposition=" + episode.getPlay_position());
        if (!EpisodePlayer.isPlayed(episode)) {
            markPlayedMenu.setMenuName(getString(R.string.mark_played));
            markPlayedMenu.setMenuIcon(R.mipmap.player_popwin_mark_played_menu);
        } else {
            markPlayedMenu.setMenuName(getString(R.string.mark_unplayed));
            markPlayedMenu.setMenuIcon(R.mipmap.player_popwin_mark_unplayed_menu);
        }
    }

    /**
     * Zero or fewer comments hide the counter. 42 shows "42", and anything from 1000 up shows
     * "999+".
     */
    private void updateCommentCount() {
        if (episode != null) {
            i.c("episode comments count=" + episode.getComments_count());
            if (episode.getComments_count() <= 0) {
                tvCommentCount.setVisibility(View.GONE);
                ivComment.setImageResource(R.mipmap.audio_player_commen_without_counter);
            } else {
                ivComment.setImageResource(R.mipmap.audio_player_comment_with_counter);
                tvCommentCount.setVisibility(View.VISIBLE);
                if (episode.getComments_count() < 1000) {
                    tvCommentCount.setText(Integer.toString(episode.getComments_count()));
                } else {
                    tvCommentCount.setText("999+");
                }
            }
        }
    }

    /**
     * Stores the current time even if the popup was not showing; onLike compares against this
     * value.
     */
    public void dismissCommentPopup() {
        if (commentPopup != null) {
            if (commentPopup.isShowing()) {
                commentPopup.dismiss();
            }
        }
        TokenStorage.putLong(this, "should_open_like_pop_win", System.currentTimeMillis());
    }

    public Episode getEpisode() {
        return episode;
    }

    public Podcast getPodcast() {
        return podcast;
    }


}
