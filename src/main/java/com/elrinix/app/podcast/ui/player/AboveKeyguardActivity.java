/*
 * Shows a playback screen over the lock screen with episode artwork, title, clock and date, a seek
 * bar with elapsed and remaining time, play/pause and step buttons, and slide-to-dismiss. The
 * episode comes from the "episode" intent extra in onCreate and onNewIntent, and later from
 * PlayerStateEvents whenever the playing episode id changes. Between onResume and onPause the
 * activity holds an EventBus registration, a minute-tick receiver and a running shimmer, which
 * onPause releases. Progress events update the bar and times unless the user is dragging; state
 * events switch the play/pause image, reset the bar, show errors or close the screen.
 */
package com.elrinix.app.podcast.ui.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.data.EpisodeManager;
import com.elrinix.app.podcast.event.PlayerBufferEvent;
import com.elrinix.app.podcast.event.PlayerLoadingEvent;
import com.elrinix.app.podcast.event.PlayerProgressEvent;
import com.elrinix.app.podcast.event.PlayerStateEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.customized.DraggableLayout;
import unnamed.ImageLoader2;
import unnamed.TokenStorage;
import com.elrinix.app.podcast.utils.ScreenUtils;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;

public class AboveKeyguardActivity extends Activity implements DraggableLayout.OnSlideListener {
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_epi_title)
    TextView tvTitle;
    @BindView(R.id.sb_progress)
    SeekBar skBar;
    @BindView(R.id.bt_play_pause)
    ImageView ivPlayPause;
    @BindView(R.id.bt_forward_step)
    Button btStepForward;
    @BindView(R.id.bt_back_step)
    Button btStepBack;
    @BindView(R.id.rootDraggableView)
    DraggableLayout rootDraggableView;
    @BindView(R.id.tvSlideToUnlock)
    ShimmerTextView tvSlideToUnlock;
    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;

    /**
     * Id of the episode last taken from a PlayerStateEvent; it starts empty so that the first
     * event carrying an episode triggers a reload.
     */
    private String episodeId = "";

    /**
     * True while the user drags the seek bar, so incoming progress events don't move the thumb
     * under the finger.
     */
    private boolean userSeeking;
    private Episode episode;
    private float screenWidth;
    private float screenHeight;
    private Shimmer shimmer;
    /**
     * Set while the player reports loading; a drag released during that time is not sent as a
     * seek.
     */
    private boolean suppressSeek = false;

    /**
     * Registered for ACTION_TIME_TICK in onResume, so the clock refreshes each minute while the
     * screen is in the foreground.
     */
    private BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            AboveKeyguardActivity.this.updateClock();
        }
    };

    /**
     * A null episode closes the screen. setupSeekBar runs on every call and replaces the previous
     * seek bar listener.
     */
    private void showEpisode(Episode episode) {
        if (episode == null) {
            finish();
        } else {
            ivLogo.setMaxWidth(ScreenUtils.getScreenWidth(this));
            ivLogo.setAdjustViewBounds(true);
            ImageLoader2.loadImage(this, episode.getLogo(), ivLogo);
            tvTitle.setText(episode.getTitle());
            updateClock();
            setupSeekBar();
            updateStepLabels();
        }

    }

    @Override
    public void onSlide() {
        finish();
    }

    /**
     * Back is swallowed, so the screen closes only by sliding or by a state event with no episode.
     */
    @Override
    public void onBackPressed() {
        //do nothing
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("====start activity= onCreate===");

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These flags let the window appear over the lock screen, dismiss a non-secure keyguard
        // and turn the screen on.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.activity_above_keyguard);
        ButterKnife.bind(this);



        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        // The last argument is 60% of the screen width, e.g. 648 for a 1080-pixel-wide screen.
        rootDraggableView.setSlideConfig(this, screenWidth, screenHeight, screenWidth * 0.6f);

        // A missing extra gives null, and showEpisode then finishes the activity.
        episode = ((Episode) getIntent().getSerializableExtra("episode"));

        showEpisode(episode);
        // Only built here; it is started in onResume and cancelled in onPause.
        shimmer = new Shimmer()
                .a(2000L)
                .b(3000L);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(PlayerBufferEvent playerBufferEvent) {
        LogUtils.e("==PlayerBufferEvent==" + playerBufferEvent.getPercent());
        if (skBar != null) {
            // The buffer percent uses the same 0 to 100 scale that setupSeekBar sets as the
            // maximum.
            skBar.setSecondaryProgress(playerBufferEvent.getPercent());
        }
    }

    public void onEventMainThread(PlayerLoadingEvent event) {
        if(event.isLoading()) {
            suppressSeek = true;
        } else {
            suppressSeek = false;
        }
    }

    public void onEventMainThread(PlayerProgressEvent progressEvent) {
        LogUtils.e("==PlayerProgressEvent==" + progressEvent.getProgress());
        if (!userSeeking) {
            if (skBar != null) {
                // Once the position reaches the duration the bar drops to 0, e.g. position 60000
                // with duration 60000 gives 0.
                if (progressEvent.getDuration() > progressEvent.getPosition()) {
                    skBar.setProgress(progressEvent.getProgress());
                } else {
                    skBar.setProgress(0);
                }

                // A seekable duration of zero or less disables dragging.
                if (progressEvent.getSeekableDuration() <= 0) {
                    skBar.setEnabled(false);
                } else {
                    skBar.setEnabled(true);
                }

            }
            if (tvCurTime != null) {
                tvCurTime.setText(ScreenUtils.formatTime(progressEvent.getPosition()));
            }

            if (tvLeftTime != null ) {
                // Remaining time is hidden only when the position passes the duration; equal
                // values show a remaining time of 0.
                if (progressEvent.getDuration() < progressEvent.getPosition()) {
                    tvLeftTime.setVisibility(View.INVISIBLE);
                } else {
                    tvLeftTime.setVisibility(View.VISIBLE);
                    tvLeftTime.setText(ScreenUtils.formatTime(progressEvent.getDuration() - progressEvent.getPosition()));
                }
            }
        }
    }

    public void onEventMainThread(PlayerStateEvent playerStateEvent) {
        LogUtils.e("==PlayerStateEvent==" + "state=" + playerStateEvent.getState());
        // episodeId is updated before the lookup, so an id whose lookup throws is not retried, and
        // the exception leaves the previous episode on screen.
        if (playerStateEvent.getEpisode() != null && !playerStateEvent.getEpisode().getId().equals(episodeId)) {
            LogUtils.e("==PlayerStateEvent==" + "episode=" + playerStateEvent.getEpisode().toString());
            episodeId = playerStateEvent.getEpisode().getId();
            try {
                episode = EpisodeManager.getInstance().getEpisode(episodeId);
                if (episode!=null) {
                    showEpisode(episode);
                }
            } catch (Exception e) {

            }

        }

        // State 3 shows the pause image; every other state shows the play image.
        if (playerStateEvent.getState() == 3) {
            ivPlayPause.setImageResource(R.mipmap.pause);
        } else {
            ivPlayPause.setImageResource(R.mipmap.play);
        }

        // State 2 resets both bar layers and both time labels to zero.
        if (playerStateEvent.getState() == 2) {
            skBar.setProgress(0);
            skBar.setSecondaryProgress(0);
            tvCurTime.setText(ScreenUtils.formatTime(0L));
            tvLeftTime.setText(ScreenUtils.formatTime(0L));
        }

        if (playerStateEvent.getState() == -1) {
            ScreenUtils.showToast(playerStateEvent.getMessage(), this, Gravity.CENTER);
        }
        // An event with no episode closes the screen, after the updates above have run.
        if(playerStateEvent.getEpisode() == null){
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so getIntent returns the new intent with its episode extra.
        setIntent(intent);
        episode = ((Episode) getIntent().getSerializableExtra("episode"));

        showEpisode(episode);

    }

    @Override
    protected void onPause() {
        // Undoes what onResume set up; unregisterReceiver throws if the receiver is not
        // registered, so these calls must stay paired with onResume.
        shimmer.cancel();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(timeTickReceiver);
        super.onPause();
    }

    @OnClick(R.id.bt_play_pause)
    public void onPlayPauseClick(View view) {
        LogUtils.i("=====onPlayPauseClick====");
        AudioPlayerService.togglePlayPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        shimmer.start(tvSlideToUnlock);
        EventBus.getDefault().register(this);
        // Called after registering with EventBus, so any events it leads to reach this activity.
        AudioPlayerService.refreshState();
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

    }

    @OnClick(R.id.bt_back_step)
    public void onSeekBack(View view) {
        LogUtils.i("===onSeekBack====");
        AudioPlayerService.stepBack();
    }

    @OnClick(R.id.bt_forward_step)
    public void onSeekForward(View view) {
        LogUtils.i("===onSeekForward====");
        AudioPlayerService.stepForward();
    }

    private void setupSeekBar() {
        // With a maximum of 100 the progress is a percent, which is passed unchanged to
        // seekToPercent.
        skBar.setMax(100);
        skBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtils.i("======onStartTrackingTouch====" + seekBar.getProgress());
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.i("======onStopTrackingTouch====" + seekBar.getProgress());
                if(!suppressSeek) {
                    AudioPlayerService.seekToPercent(seekBar.getProgress());
                }
                userSeeking = false;
            }
        });
    }

    private void updateClock() {
        String timeFormatString;
        // Reads the system 12/24-hour setting, treating an unset value as 24.
        if (android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.TIME_12_24, 24) == 12) {
            timeFormatString = "hh:mm aaa";
        } else {
            timeFormatString = "HH:mm";
        }
        long timestamp = System.currentTimeMillis();
        tvTime.setText(new SimpleDateFormat(timeFormatString).format(timestamp));
        tvDate.setText(new SimpleDateFormat("MMM d, yyyy E").format(timestamp));
    }

    private void updateStepLabels() {
        if (btStepBack != null && btStepForward != null) {
            // The step is stored in milliseconds under "skb_value", defaulting to 30000, which
            // gives a label of 30; integer division truncates, e.g. 15500 becomes 15.
            int stepSizeInSeconds = TokenStorage.getInt2(this, 30000, "skb_value") / 1000;
            btStepBack.setText("" + stepSizeInSeconds);
            btStepForward.setText("" + stepSizeInSeconds);
        }
    }
}
