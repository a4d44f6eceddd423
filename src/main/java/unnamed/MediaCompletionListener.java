package unnamed;

import android.media.MediaPlayer;

import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

/**
 * Completion listener whose kind selects the owner: 0 is the recorder screen's playback, which
 * goes back to paused.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public MediaCompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                AudioMakerActivity activity = (AudioMakerActivity) this.target;
                Logger4.debug("recording played to the end");
                activity.curStatus = 2;
                activity.refreshViews();
                activity.mainHandler.removeCallbacks(activity.progressTicker);
                return;
            default:
                return;
        }
    }
}
