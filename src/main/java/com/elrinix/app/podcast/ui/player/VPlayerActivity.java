/*
 * Plays one episode's video full-screen, either locally through VPlayer or by handing it to a cast
 * session. initPlayer reads the "episode_id" extra, loads the episode and its podcast from
 * DownloadManager and sets up casting; if handing off to the cast session returns true the
 * activity finishes, otherwise it wires the VPlayer listeners, resolves the media path and starts
 * buffering. Two Handlers drive the screen: urlHandler receives the result of asynchronous URL
 * parsing, and progressHandler ticks once a second to refresh the seek bar and times and hides the
 * controller eight seconds after it is scheduled. The play position is saved on pause, error and
 * completion from the shared currentPosition field, which the tick and pausePlayback keep current,
 * while listening segments go into playingStats.
 */
package com.elrinix.app.podcast.ui.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.media.MediaRouter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.e.a.i;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.libraries.cast.companionlibrary.cast.a.d;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.cast.CastSessionHelper;
import com.elrinix.app.podcast.cast.ErrorReporter;
import com.elrinix.app.podcast.data.DownloadManager;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.http.MediaUrlResolver;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayingStats;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.player.PlayerUtils;
import com.elrinix.app.podcast.player.VPlayer;
import com.elrinix.app.podcast.service.AccountHelper;
import com.elrinix.app.podcast.service.LikeService;
import com.elrinix.app.podcast.service.PlayCountTracker;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import com.elrinix.app.podcast.utils.ShareUtils;
import unnamed.AppUtils2;

import rx.Subscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class VPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both values are in milliseconds; savePlayStatsAndPosition stores currentPosition instead of
     * asking the player, so the saved value can lag the real position by up to one progress tick.
     */
    private int currentPosition = 0;
    private int videoDuration = 0;
    private String currentUrl = "";
    @BindView(R.id.vplayer)
    VPlayer vPlayer = null;
    @BindView(R.id.skb_progress)
    SeekBar mSeekProg;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;
    @BindView(R.id.ll_vp_status)
    LinearLayout llStatus;
    @BindView(R.id.rl_vp_controller)
    RelativeLayout rlController;
    @BindView(R.id.play_pause)
    ImageButton btPlay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_share)
    ImageButton ibShare;
    @BindView(R.id.bt_patron)
    Button btPatron;
    @BindView(R.id.buffering_view)
    ProgressBar bufferingView;
    /**
     * API level 11 is Honeycomb; the cast listener only touches the route button when this is
     * true.
     */
    private boolean honeycombOrAbove = Build.VERSION.SDK_INT >= 11;
    private int mMaxVolume;
    private int mCurVolume;
    private AudioManager mAudioManager;
    private GestureDetector gestureDetector;
    private Podcast podcast;
    private Episode episode;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_comments)
    ImageView ivComments;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentsCount;
    @BindView(R.id.iv_add_to_playlist)
    ImageView ivAddPlaylist;
    private Subscription likeSubscription;
    /**
     * Set to true by pausePlayback, the pause button and onPause; onResume and the play button use
     * it to restart playback and open a new stats segment.
     */
    private boolean paused = false;
    private PlayCountTracker playCountTracker;
    /**
     * Holds one listening segment: resetPlayingStats sets start_at and savePlayingStats sets
     * end_at, both in whole seconds.
     */
    private PlayingStats playingStats = new PlayingStats();
    private LikeService likeService;
    /**
     * Static, so every instance shares the last measured display size; adjustSurfaceSize uses it
     * as the box the video must fit in.
     */
    private static int mScreenWidth = 0;
    private static int mScreenHeight = 0;

    //cast
    @BindView(R.id.media_route_button)
    MediaRouteButton routeButton;
    /**
     * Refreshed by the listener's d callback; if reading it throws, the previous value is kept.
     */
    protected MediaInfo remoteMediaInfo;
    private com.google.android.libraries.cast.companionlibrary.cast.c_2 castManager;
    /**
     * Built in initCast and stays null when there is no podcast, which makes the
     * application-launched callback return early.
     */
    private MediaInfo castMediaInfo;
    private com.google.android.libraries.cast.companionlibrary.cast.a.c_2 castListener;

    /**
     * The what code selects the outcome of MediaUrlResolver.parse: 1 carries the resolved URL
     * string in obj and loads it, 2 hides the spinner and shows the parse-error toast.
     */
    private Handler urlHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String videoUrl = (String) msg.obj;
                    setVideoPath(videoUrl);
                    break;
                case 2:
                    hideBuffering();
                    AppUtils2.showToast(getString(R.string.player_parse_url_error),
                            VPlayerActivity.this, 1);
                    break;
            }
        }
    };

    /**
     * Only builds the listener; onResume passes it to castManager.a and onPause passes it to
     * castManager.b, so it must exist before the first onResume, which initCast ensures when a
     * podcast was loaded.
     */
    private void setupCastListener() {
        i.c("video player:setupCastListener");
        castListener = new d() {

            @Override
            public void b() {
                Log.d("vplayer activity...", "onDisconnected() is reached");
            }

            @Override
            public void a(boolean castPresent) {
                Log.e("vplayer activity...", "00 onCastAvailabilityChanged:castPresent=" + castPresent
                        + ", mIsHoneyCombOrAbove=" + honeycombOrAbove);
                // Both conditions must hold; the route button's visibility then follows
                // castManager.w(), and when either fails the button is left as it was.
                if (castPresent && honeycombOrAbove) {
                    Log.e("vplayer activity...", "11 onCastAvailabilityChanged:castPresent=" + castPresent);
                    routeButton.setVisibility(castManager.w() ? View.VISIBLE : View.INVISIBLE);
                }
            }

            @Override
            public void a(int cause) {
                //Called when a connection to the cast device is suspended
                com.google.android.libraries.cast.companionlibrary.a.d.a(VPlayerActivity.this,
                        R.string.connection_temp_lost);
            }

            @Override
            public void c() {
                //Called when a connection to the cast device is recovered
                com.google.android.libraries.cast.companionlibrary.a.d.a(VPlayerActivity.this,
                        R.string.connection_recovered);
            }

            @Override
            public void b(boolean visible) {
                super.b(visible);
                i.c("onUiVisibilityChanged:visible=" + visible);
            }

            @Override
            public void a(MediaRouter.RouteInfo info) {
                //Called when a cast device is detected
                super.a(info);
                i.c("onCastDeviceDetected:visible=" + info.toString());

            }

            @Override
            public void a(int errorCode, int extra) {
                Log.e("vplayer activity...", "onFailed");
            }

            @Override
            public void f(int errorCode) {
                Log.e("vplayer activity...", "onApplicationDisconnected() is reached with errorCode: " + errorCode);

            }

            @Override
            public void a(com.google.android.gms.cast.d appMetadata,
                          String sessionId, boolean wasLaunched) {
                Log.e("vplayer activity...", "onApplicationLaunched() is reached");
                // Without castMediaInfo there is nothing to send; otherwise the episode is handed
                // over and this activity closes once that call returns true.
                if (castMediaInfo == null) {
                    return;
                }
                if (playOnRemotePlayback()) {
                    VPlayerActivity.this.finish();
                }
            }

            @Override
            public void d() {
                //Called when remote media player metadata is updated
                Log.e("vplayer activity...", "onRemoteMediaPlayerMetadataUpdated");
                try {
                    remoteMediaInfo = castManager.I();
                } catch (Exception e) {
                }
            }
        };
    }

    /**
     * position is in milliseconds, as returned by VPlayer.getCurrentPosition.
     */
    private void loadRemoteMedia(int position, boolean autoPlay) {
        i.c("========loadRemoteMedia======");
        castManager.a(this, castMediaInfo, position, autoPlay);
    }

    /**
     * Starts a new listening segment at the player's current position, converting milliseconds to
     * whole seconds by integer division, so 125400 ms becomes 125. It runs after every start: in
     * onPrepared, on the play button and in onResume.
     */
    private void resetPlayingStats(Episode episode) {
        i.c("==resetPlayingStats==");
        if (episode == null) {
            i.c("resetPlayingStats:episode=null!!");
            return;
        } else {
            playingStats.init(episode);
            playingStats.setDuration(vPlayer.getDuration() / 1000);
            playingStats.setStart_at(vPlayer.getCurrentPosition() / 1000);
        }
    }

    /**
     * Closes the segment that resetPlayingStats opened. It drops the segment when the stats belong
     * to another episode, when start_at is negative, or when the end lies before the start, as
     * after seeking back from 300 s to 120 s, which gives end_at 120 below start_at 300.
     */
    private void savePlayingStats(Episode episode) {
        if (episode == null) {
            i.c("savePlayingStats:episode=null!!");
            return;
        }
        if (!episode.getId().equals(playingStats.getEpisode_id())) {
            i.c("savePlayingStats:episode id does not match.");
            return;
        }
        if (playingStats.getStart_at() < 0) {
            i.c("savePlayingStats:start_at<0!");
            return;
        }
        int pos = vPlayer.getCurrentPosition() / 1000;
        i.c("savePlayingStats:pos=" + pos);
        playingStats.setEnd_at(pos);
        if (playingStats.getEnd_at() < playingStats.getStart_at()) {
            i.c("savePlayingStats:stop_at<start_at!");
            return;
        }

        i.c("playingStats=" + playingStats.toString());
        // A failed insert is only logged; the segment is not retried.
        boolean result = DownloadManager.getInstance().insertPlayingStats(playingStats);
        if (!result) {
            i.c("savePlayingStats:insertOnePlayStats3=false!");
        }
    }

    /**
     * Loads a URL delivered through urlHandler and, like the direct branch in initPlayer, seeks to
     * the saved position only when it is positive.
     */
    private void setVideoPath(String videoUrl) {
        i.c("==in vplayer screen===setVideoPath====");
        vPlayer.setVideoURI(Uri.parse(videoUrl));

        int playPos = PlayerUtils.getPlayPosition(episode.getId());
        if (playPos > 0) {
            vPlayer.seekTo(playPos);
        }
    }

    /**
     * result becomes false only when the try block throws, so a normal return gives true whichever
     * branch ran; callers finish the activity on true.
     */
    private boolean playOnRemotePlayback() {
        boolean result = true;
        i.c("VPlayer playOnRemotePlayback is reached.");
        try {
            // Loads castMediaInfo when castManager.H() is false or when the episode_id extra of
            // the current remote media differs from this episode; otherwise the activity is passed
            // to castManager.a.
            if (!castManager.H()
                    || !episode.getId().equals(castManager.I().h().getString("episode_id"))) {
                CastSessionHelper.getInstance().prepare();
                // Remote playback continues from the local position in milliseconds, or from 0
                // when there is no player.
                int castPlaybackPos = vPlayer != null ? vPlayer.getCurrentPosition() : 0;
                loadRemoteMedia(castPlaybackPos, true);
                i.c("=======VPlayer=isRemoteMediaLoaded false");
            } else {
                castManager.a(this);
                i.c("=======VPlayer=isRemoteMediaLoaded true");
            }
        } catch (Exception e) {
            result = false;
            // The error is reported and false is returned, which keeps the caller on local
            // playback.
            ErrorReporter.report(this, e);
        }
        return result;
    }


    /**
     * Returns before touching castManager when no podcast was loaded, leaving castManager,
     * castMediaInfo and castListener unset.
     */
    private void initCast() {
        if (podcast == null) {
            return;
        }
        i.c("video player:init cast");
        castMediaInfo = ErrorReporter.buildMediaInfo(episode, podcast, "");
        castManager = com.google.android.libraries.cast.companionlibrary.cast.c_2.A();
        setupCastListener();

        // The route button is made visible at once when castManager.f() returns true; otherwise
        // its visibility is left to the listener.
        castManager.a(routeButton);
        if (castManager.f()) {
            i.c("mCastManager.isConnected = true");
            routeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from onCreate and again from onNewIntent, so it must cope with a player that is already
     * loaded, which is why the player is stopped before a new source is set.
     */
    private void initPlayer() {
        String episodeId = getIntent().getStringExtra("episode_id");
        try {
            episode = DownloadManager.getInstance().getEpisode(episodeId);
            if (episode != null) {
                i.c("==episode== " + episode.toString());
                PlayerUtils.setCurrentEpisode(episode);
            } else {
                i.c("==episode== episode=null");
                // Without an episode the activity finishes and returns before any view or cast
                // setup.
                finish();
                return;
            }
            podcast = DownloadManager.getInstance().getPodcast(episode.getPodcast_id());
            if (podcast != null) {
                LogUtils.i(podcast.getPatron_desc() + podcast.getPatron_url() + "," + podcast.getPatron());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        initCast();

        // Casting is tried before any local setup; when the call returns true, finish is requested
        // and the local branch below is skipped.
        boolean availableRemoteMedia = false;

        try {
            castManager.s();
            availableRemoteMedia = playOnRemotePlayback();
            if (availableRemoteMedia) finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!availableRemoteMedia) {
            // The patron button is hidden when there is no podcast or getPatron() is 0; otherwise
            // it shows the description when that is non-empty, or else the text from the layout.
            if (podcast == null || (podcast != null && podcast.getPatron() == 0)) {
                btPatron.setVisibility(View.INVISIBLE);
            } else {
                if (!TextUtils.isEmpty(podcast.getPatron_desc()))
                    btPatron.setText(podcast.getPatron_desc());
                btPatron.setVisibility(View.VISIBLE);
            }

            // All player callbacks are attached before a source is set below.
            vPlayer.setOnPreparedListener(preparedListener);

            vPlayer.setOnErrorListener(errorListener);

            vPlayer.setOnCompletionListener(completionListener);

            vPlayer.setMySizeChangeLinstener(sizeChangeListener);

            vPlayer.setOnBufferingListener(bufferingListener);

            vPlayer.setOnInfoListener(infoListener);

            // Fed by onTouchEvent; single taps toggle the controller through tapListener.
            gestureDetector = new GestureDetector(tapListener);

            // Reads the music stream's maximum and current volume; here the values are only
            // logged.
            mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            mCurVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Log.e("vplayer activity...", "mMaxVolume=" + mMaxVolume);
            Log.e("vplayer activity...", "mCurVolume=" + mCurVolume);

            mSeekProg.setOnSeekBarChangeListener(seekListener);
            btPlay.setOnClickListener(this);

            // The spinner stays up until onPrepared, an error, a URL parse failure or the first
            // progress tick hides it.
            showBuffering();
            if (episode.getMedia_url() != null) {
                // Stopping first clears any earlier source when onNewIntent reuses this activity
                // for another episode.
                vPlayer.stop();
                String videoUrl = PlayerUtils.getMediaPath(episode, this);
                i.c("video path = " + videoUrl);
                // URLs that need resolving are parsed asynchronously and arrive through
                // urlHandler; all others are set directly.
                if (MediaUrlResolver.needsParsing(videoUrl)) {
                    MediaUrlResolver.parse(videoUrl, urlHandler);
                } else {
                    vPlayer.setVideoURI(Uri.parse(videoUrl));
                    // Clearing completed makes onPause save the position again for the newly
                    // loaded episode.
                    completed = false;
                    //check previous saved play status
                    int playPos = PlayerUtils.getPlayPosition(episode.getId());
                    if (playPos > 0) {
                        vPlayer.seekTo(playPos);
                    }
                }
                // The pause icon is shown before playback starts, which happens in onPrepared.
                btPlay.setImageResource(R.mipmap.pause);
                tvTitle.setText(episode.getTitle());
            } else {
                // With no media URL nothing is loaded and the play icon is shown.
                btPlay.setImageResource(R.mipmap.play);
            }

            // The screen size must be known before adjustSurfaceSize runs in onPrepared.
            updateScreenSize();

            // Stops the audio player service so it does not play alongside the video.
            AudioPlayerService.stopAudio();

            if (episode != null) {
                if (episode.getIs_like() == 1) {
                    ivLike.setImageResource(R.mipmap.episode_like_pressed);
                } else {
                    ivLike.setImageResource(R.mipmap.episode_like);
                }

                //comments
                i.c("episode comments count=" + episode.getComments_count());
                // A count of 0 or less hides the counter; 1 to 999 is shown as is; 1000 or more
                // shows "999+", so 1500 gives "999+".
                if (episode.getComments_count() <= 0) {
                    tvCommentsCount.setVisibility(View.GONE);
                    ivComments.setImageResource(R.mipmap.player_commen_without_counter);
                } else {
                    ivComments.setImageResource(R.mipmap.player_comment_with_counter);
                    tvCommentsCount.setVisibility(View.VISIBLE);
                    if (episode.getComments_count() < 1000) {
                        tvCommentsCount.setText(Integer.toString(episode.getComments_count()));
                    } else {
                        tvCommentsCount.setText("999+");
                    }
                }
            }
        }
    }

    /**
     * Refits the surface whenever VPlayer reports a new video size.
     */
    private VPlayer.SizeChangeListener sizeChangeListener = new VPlayer.SizeChangeListener() {

        @Override
        public void onSizeChanged() {
            adjustSurfaceSize();
        }
    };

    /**
     * Set on completion and checked in onPause, so the position cleared on completion is not
     * written back when the activity finishes.
     */
    private boolean completed = false;

    /**
     * Stops the ticks, saves the position, marks the episode played, clears the saved position so
     * the next open starts from 0, counts the play and closes the screen.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            i.c("===onCompletion===");
            completed = true;
            progressHandler.removeMessages(PROGRESS_CHANGED);
            savePlayStatsAndPosition();
            DownloadManager.getInstance().setEpisodePlayed(episode.getId(), true);
            PlayerUtils.clearPlayPosition(episode.getId());
            if (episode != null) {
                playCountTracker.onPlayCompleted(episode.getId(), episode.getPodcast_id());
            }
            VPlayerActivity.this.finish();
        }
    };

    /**
     * Saves the position before stopping, because stopping changes what the player reports.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            i.c("====onError====what=" + what);
            savePlayStatsAndPosition();

            vPlayer.stop();
            String errorMsg = null;

            // extra -1004 is MediaPlayer.MEDIA_ERROR_IO, so an unknown error with that extra gets
            // the I/O message and every other error the generic one.
            if (MediaPlayer.MEDIA_ERROR_UNKNOWN == what
                    && -1004 == extra) {
                errorMsg = getString(R.string.player_io_error);
            }

            if (errorMsg == null) {
                errorMsg = getString(R.string.unknown_error);
            }

            hideBuffering();
            AppUtils2.showToast(errorMsg, VPlayerActivity.this, 1);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
    };

    /**
     * Fits the surface, starts playback, jumps to the saved position when it is positive, opens a
     * stats segment and then starts the one-second progress ticks.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        public void onPrepared(MediaPlayer mediaplayer) {
            adjustSurfaceSize();
            int startPos = PlayerUtils.getPlayPosition(episode.getId());
            i.c("play pos = " + startPos);
            vPlayer.start();
            if (startPos > 0) {
                vPlayer.seekTo(startPos);
            }

            resetPlayingStats(episode);

            // When the controller is already visible, showController also makes the status row
            // visible again.
            if (isControllerVisible()) {
                showController();
            }

            btPlay.setImageResource(R.mipmap.pause);
            scheduleHideController();
            hideBuffering();
            progressHandler.sendEmptyMessage(PROGRESS_CHANGED);
        }
    };
    /**
     * Shows the spinner while the player rebuffers; returning false leaves the event unconsumed.
     */
    MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {

            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    i.c("MediaPlayer.MEDIA_INFO_BUFFERING_START");
                    showBuffering();
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    i.c("MediaPlayer.MEDIA_INFO_BUFFERING_END");
                    hideBuffering();
                    break;
                default:
                    break;
            }
            return false;
        }

    };

    /**
     * Cleared on the first progress tick and never set back to true in this class, so only that
     * tick hides the spinner.
     */
    private boolean firstProgressUpdate = true;

    /**
     * While the thumb is dragged, the auto-hide and the ticks are paused so the tick cannot move
     * it; on release both are rescheduled and the player seeks to a percentage of the duration.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        public void onStartTrackingTouch(SeekBar seekBar) {
            progressHandler.removeMessages(HIDE_CONTROLER);
            progressHandler.removeMessages(PROGRESS_CHANGED);
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            progressHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, 8 * 1000);
            progressHandler.sendEmptyMessageDelayed(PROGRESS_CHANGED, 1000);
            // The seek bar works in percent, so progress 25 with a 600000 ms duration seeks to 25
            // * 600000 / 100 = 150000 ms.
            vPlayer.seekTo(seekBar.getProgress() * vPlayer.getDuration() / 100);
        }

        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
        }
    };

    /**
     * A confirmed single tap toggles the controller; showing it also schedules its hide, hiding it
     * cancels any pending hide.
     */
    private GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {

        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!isControllerVisible()) {
                showController();
                scheduleHideController();
            } else {
                cancelHideController();
                hideController();
            }
            return true;
        }
    };

    /**
     * Buffered percent goes to the secondary progress only while the controller is visible.
     */
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (isControllerVisible()) {
                mSeekProg.setSecondaryProgress(percent);
            }
        }
    };

    private long lastUpdateTime = 0;
    /**
     * Message codes for progressHandler: 1 hides the controller, 0 refreshes progress.
     */
    private final int HIDE_CONTROLER = 1;
    private final int PROGRESS_CHANGED = 0;
    /**
     * Each PROGRESS_CHANGED message posts the next one a second later, so ticks continue until
     * something removes them.
     */
    private Handler progressHandler = new Handler() {

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case HIDE_CONTROLER:
                    hideController();
                    break;

                case PROGRESS_CHANGED:

                    // The tick keeps currentPosition and videoDuration current for
                    // savePlayStatsAndPosition.
                    int position = vPlayer.getCurrentPosition();
                    currentPosition = position;
                    videoDuration = vPlayer.getDuration();
                    // The double multiplication avoids int overflow and the cast truncates: 90000
                    // ms of 360000 gives 25. With a zero duration the result is NaN or infinity,
                    // which casts to 0 or Integer.MAX_VALUE.
                    int j = (int) (vPlayer.getCurrentPosition() * 100.0 / vPlayer.getDuration());


                    mSeekProg.setProgress(j);
                    tvCurTime.setText(AppUtils2.formatTime(position / 1000));
                    // Remaining time in seconds, prefixed with a minus sign; 90000 of 360000 ms
                    // gives 270 s left.
                    tvLeftTime.setText("-" + AppUtils2.formatTime((vPlayer.getDuration() - position) / 1000));
                    sendEmptyMessageDelayed(PROGRESS_CHANGED, 1000);

                    if (firstProgressUpdate) {
                        hideBuffering();
                        firstProgressUpdate = false;
                    }
                    i.c("===PROGRESS_CHANGED===");
                    break;
            }
            super.handleMessage(msg);
        }
    };


    private boolean isControllerVisible() {
        return rlController.getVisibility() == View.VISIBLE;
    }

    private void cancelHideController() {
        progressHandler.removeMessages(HIDE_CONTROLER);
    }

    /**
     * Posts a hide 8000 ms later without removing an earlier pending one.
     */
    private void scheduleHideController() {
        progressHandler.sendEmptyMessageDelayed(HIDE_CONTROLER, 8 * 1000);
    }

    private void showController() {
        rlController.setVisibility(View.VISIBLE);
        llStatus.setVisibility(View.VISIBLE);
    }

    private void hideController() {
        rlController.setVisibility(View.GONE);
        llStatus.setVisibility(View.GONE);
    }

    /**
     * Both spinner helpers skip the call when the spinner view is null.
     */
    private void showBuffering() {
        if (bufferingView != null) {
            bufferingView.setVisibility(View.VISIBLE);
        }
    }

    private void hideBuffering() {
        if (bufferingView != null) {
            bufferingView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores only the position, not the stats, and only when episode, podcast and player exist and
     * the duration is positive, so nothing is saved before the media is prepared. Any exception is
     * printed and ignored.
     */
    private void savePlayStatsAndPosition() {
        i.c("in video player,savePlayStatsAndPlayPos: position=" + currentPosition
                + ", duration=" + videoDuration);
        try {
            if (episode != null && podcast != null && vPlayer != null && vPlayer.getDuration() > 0) {
                DownloadManager.getInstance().savePlayPosition(episode.getId(), episode.getId_tag(), currentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty URLs are ignored; others open with ACTION_VIEW.
     */
    protected void openLink(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with CalligraphyContextWrapper so that Calligraphy can apply its
        // fonts to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_add_to_playlist)
    public void onAddToPlaylist(View view) {
        if (episode != null) {
            SelectPlaylistActivity.start(this, episode.getId());
        }
    }

    /**
     * Only finishes; the position is still saved because onPause runs as the activity closes.
     */
    public void onBackBtn(View v) {
        finish();
    }

    /**
     * Toggles playback: resuming restarts, opens a stats segment and posts the first tick a second
     * later; pausing closes the segment through pausePlayback, saves the position and stops the
     * ticks.
     */
    @Override
    public void onClick(View v) {
        i.c("on playpause button isPaused = " + paused);
        switch (v.getId()) {
            case R.id.play_pause:

                // Cancelling the hide keeps the controller on screen while paused; the resume
                // branch schedules a new one.
                cancelHideController();

                if (paused) {
                    vPlayer.start();
                    resetPlayingStats(episode);
                    btPlay.setImageResource(R.mipmap.pause);
                    scheduleHideController();
                    progressHandler.sendEmptyMessageDelayed(PROGRESS_CHANGED, 1000);
                    paused = false;
                } else {
                    pausePlayback();
                    savePlayStatsAndPosition();
                    btPlay.setImageResource(R.mipmap.play);
                    progressHandler.removeMessages(PROGRESS_CHANGED);
                    paused = true;
                }
                break;
        }
    }

    @OnClick(R.id.iv_comments)
    public void onComments(View v) {
        if (episode != null) {
            CommentsActivity.start(this, episode.getId(), episode.getId_tag());
        }
    }

    /**
     * Remeasures the screen and refits the surface after rotation; hiding, showing and
     * rescheduling restarts the eight-second timer.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        updateScreenSize();
        adjustSurfaceSize();
        if (isControllerVisible()) {
            cancelHideController();
            hideController();
            showController();
            scheduleHideController();
        }
        super.onConfigurationChanged(newConfig);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        i.c("=vplayer=onCreate==");
        // The window feature and fullscreen flag are set before super.onCreate and setContentView,
        // since a window feature cannot be requested once content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vplayer);

        // Views must be bound before initPlayer, which uses them.
        ButterKnife.bind(this);

        playCountTracker = new PlayCountTracker(null);
        likeService = new LikeService(null);
        initPlayer();
    }

    /**
     * Removes pending messages so the handler cannot touch views after destruction, stops the
     * player and unsubscribes any like request still running.
     */
    @Override
    protected void onDestroy() {
        i.c("vplayer onDestroy");
        progressHandler.removeMessages(PROGRESS_CHANGED);
        progressHandler.removeMessages(HIDE_CONTROLER);
        if (vPlayer != null) {
            vPlayer.stop();
        }
        if (castManager != null) {
            castListener = null;
        }
        if (likeSubscription != null && !likeSubscription.isUnsubscribed()) {
            likeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Toggles the like state at once and disables the button until either callback re-enables it,
     * cancelling any earlier request still running.
     */
    @OnClick(R.id.iv_like)
    public void onLike(View v) {
        ivLike.setEnabled(false);
        if (episode.getIs_like() == 0) {
            episode.setIs_like(1);
            ivLike.setImageResource(R.mipmap.episode_like_pressed);
        } else {
            episode.setIs_like(0);
            ivLike.setImageResource(R.mipmap.episode_like);
        }

        if (likeSubscription != null && !likeSubscription.isUnsubscribed()) {
            likeSubscription.unsubscribe();
        }

        likeSubscription = likeService.updateLike(episode, new HttpCallback<CommonBean>(this) {

            @Override
            public void onSuccess(CommonBean t) {
                VPlayerActivity.this.ivLike.setEnabled(true);
            }

            @Override
            public void onFailure(String error) {
                VPlayerActivity.this.ivLike.setEnabled(true);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        i.c("vplayer onNewIntent===");
        super.onNewIntent(intent);
        // setIntent is needed because initPlayer reads the episode id from getIntent.
        setIntent(intent);
        initPlayer();
    }

    @OnClick(R.id.bt_patron)
    public void onPatron(View v) {
        if (!TextUtils.isEmpty(podcast.getPatron_url())) {
            openLink(PlayerUtils.normalizeUrl(podcast.getPatron_url()));
        }
    }

    /**
     * Pauses, saves the position unless playback completed, and passes castListener to
     * castManager.b before calling castManager.c, the counterpart of the calls in onResume.
     */
    @Override
    protected void onPause() {
        i.c("vplayer onPause");
        pausePlayback();
        btPlay.setImageResource(R.mipmap.play);
        progressHandler.removeMessages(PROGRESS_CHANGED);
        paused = true;
        if (!completed) {
            savePlayStatsAndPosition();
        }
        btPlay.setImageResource(R.mipmap.play);
        castManager.b(castListener);
        castManager.c();
        super.onPause();
    }

    public void onPodcast(View v) {
        PodcastInfoActivity.start(this, episode.getPodcast_id(), episode.getId_tag());
    }

    /**
     * A player that is still playing just gets the pause icon; a paused one is restarted, because
     * onPause always sets paused, so returning to the screen resumes automatically with a new
     * stats segment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        i.c("vplayer onResume");
        if (vPlayer.isPlaying()) {
            btPlay.setImageResource(R.mipmap.pause);
            scheduleHideController();
        }

        if (paused) {
            vPlayer.start();
            resetPlayingStats(episode);
            btPlay.setImageResource(R.mipmap.pause);
            scheduleHideController();
            progressHandler.sendEmptyMessageDelayed(PROGRESS_CHANGED, 1000);
            paused = false;
        }
        // castManager is fetched again from c_2.A() and castListener is passed to its a method
        // before castManager.b is called.
        castManager = com.google.android.libraries.cast.companionlibrary.cast.c_2.A();
        castManager.a(castListener);
        castManager.b();
    }

    @OnClick(R.id.bt_share)
    public void onShare(View v) {

        // Shares only when podcast, episode, title and share link are all present.
        if (podcast != null && episode != null
                && episode.getTitle() != null
                && episode.getShare_link() != null) {
            String shareInfo = "I love %s | %s, let's play it!\n%s";
            boolean isMine = AccountHelper.isOwnPodcast(this, episode.getPodcast_id());
            if (isMine) {
                // The user's own podcast uses this two-argument text with the episode title and
                // link.
                shareInfo = "I published my new episode %s, please check it out.\n%s";
                ShareUtils.share(this, String.format(shareInfo, episode.getTitle(), episode.getShare_link()));
            } else {
                ShareUtils.share(this, String.format(shareInfo, podcast.getTitle(),
                        episode.getTitle(), episode.getShare_link()));
            }
        }

    }

    /**
     * Taps go to the gesture detector first; the event falls through to the default handling only
     * when the detector does not consume it.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag;
        flag = gestureDetector.onTouchEvent(event);
        if (!flag) {
            if (event.getAction() == 1) {
            }
            flag = super.onTouchEvent(event);
        }
        return flag;
    }

    /**
     * Measures the display in pixels with the deprecated Display getters and stores it in the
     * shared static fields.
     */
    private void updateScreenSize() {

        Display display = getWindowManager().getDefaultDisplay();
        mScreenHeight = display.getHeight();
        mScreenWidth = display.getWidth();
        i.c("mScreenHeight=" + mScreenHeight);
        i.c("mScreenWidth=" + mScreenWidth);
    }

    // Fits the surface into the screen while keeping the video's aspect ratio
    private void adjustSurfaceSize() {

        // Example: a 640x480 video on a 1920x1080 screen gives 640*1080 = 691200, less than
        // 1920*480 = 921600, so the width shrinks to 1080*640/480 = 1440 and the surface is
        // 1440x1080. If either video dimension is zero the surface fills the screen.
        int mVideoWidth = vPlayer.getVideoWidth();
        int mVideoHeight = vPlayer.getVideoHeight();

        int mSurfaceWidth = mScreenWidth;
        int mSurfaceHeight = mScreenHeight;

        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if (mVideoWidth * mSurfaceHeight > mSurfaceWidth * mVideoHeight) {
                LogUtils.i("====VPlayerActivity====surface too tall, correcting");
                mSurfaceHeight = mSurfaceWidth * mVideoHeight / mVideoWidth;
            } else if (mVideoWidth * mSurfaceHeight < mSurfaceWidth * mVideoHeight) {
                LogUtils.i("====VPlayerActivity====surface too width, correcting");
                mSurfaceWidth = mSurfaceHeight * mVideoWidth / mVideoHeight;
            }
            LogUtils.i("SCREEN_DEFAULT:mHeight=" + mSurfaceHeight);
            LogUtils.i("SCREEN_DEFAULT:mWidth=" + mSurfaceWidth);
        }
        vPlayer.setSurfaceSize(mSurfaceWidth, mSurfaceHeight);
    }

    /**
     * Acts only while playing: saves the position and duration before pausing, then closes the
     * stats segment.
     */
    private void pausePlayback() {
        if (vPlayer != null && vPlayer.isPlaying()) {
            currentPosition = vPlayer.getCurrentPosition();
            videoDuration = vPlayer.getDuration();
            vPlayer.pause();
            savePlayingStats(episode);
            paused = true;
        }
    }
}
