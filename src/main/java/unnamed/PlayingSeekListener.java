/*
 * Keeps a player screen's time labels and seeking in step with a seek bar whose progress is in
 * milliseconds. While the user drags, the current and remaining times are redrawn from the
 * progress. Touch start and stop set and clear the activity's isResumed flag, and on release a
 * seek goes to the media controller.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.session.MediaControllerCompat;
import android.widget.SeekBar;

import com.elrinix.app.podcast.ui.player.PlayingActivity;

public final class PlayingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayingActivity activity;

    public PlayingSeekListener(PlayingActivity playingActivity) {
        this.activity = playingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Only user drags redraw the labels; progress set from code is ignored here.
        if (fromUser) {
            Logger2 log = Logger.TREE;
            log.tag("PlayingActivity");
            log.debug("seek bar changed: progress = %d", i);
            PlayingActivity playingActivity = this.activity;
            PlayerBinding activityAplayerBinding = playingActivity.binding;
            if (activityAplayerBinding == null) {
                // Kotlin throws here for a lateinit binding not yet set, so no label is touched
                // before the activity initialises it.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Integer division drops the milliseconds: progress 75500 shows 75 seconds.
            activityAplayerBinding.currentTime.setText(AppUtils2.formatDurationMinSec(i / 1000));
            PlayerBinding activityAplayerBinding2 = playingActivity.binding;
            if (activityAplayerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int max = activityAplayerBinding2.progressSeekBar.getMax();
            PlayerBinding activityAplayerBinding3 = playingActivity.binding;
            // Past the bar's max the remaining time would be negative, so leftTime is hidden.
            if (max < i) {
                if (activityAplayerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityAplayerBinding3.remainingTime.setVisibility(View.INVISIBLE);
                return;
            }
            if (activityAplayerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityAplayerBinding3.remainingTime.setVisibility(View.VISIBLE);
            PlayerBinding activityAplayerBinding4 = playingActivity.binding;
            if (activityAplayerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Remaining time is max minus progress in whole seconds, e.g. max 180000 and progress
            // 75500 give 104.
            activityAplayerBinding4.remainingTime.setText(AppUtils2.formatDurationMinSec((activityAplayerBinding4.progressSeekBar.getMax() - i) / 1000));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        Logger2 log = Logger.TREE;
        log.tag("PlayingActivity");
        log.debug("seek bar start: progress = %d", seekBar.getProgress());
        // isResumed is true only between touch start and touch stop.
        this.activity.isResumed = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        Logger2 log = Logger.TREE;
        log.tag("PlayingActivity");
        log.debug("seek bar stop: progress = %d", seekBar.getProgress());
        PlayingActivity playingActivity = this.activity;
        // The seek is sent only while playerReady is false and a media controller exists;
        // otherwise releasing the bar moves nothing through the controller.
        if (!playingActivity.playerReady) {
            MediaControllerCompat mediaControllerCompat = playingActivity.mediaController;
            if (mediaControllerCompat != null) {
                // seekTo takes milliseconds, the same unit as the bar's progress.
                mediaControllerCompat.getTransportControls().seekTo(seekBar.getProgress());
            }
        }
        this.activity.isResumed = false;
    }
}
