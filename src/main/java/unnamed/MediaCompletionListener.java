package unnamed;

import android.media.MediaPlayer;

import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

/**
 * Completion listener whose kind selects the owner: 0 is the recorder screen's playback, which
 * goes back to paused; 1 a preview player, whose item is cleared; 2 the intro/outro list's preview,
 * which goes back to nothing playing (as a tap on the playing track does).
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
            case 1:
                ((PreviewPlayer) this.target).playingItem.setValue(null);
                return;
            case 2:
                BackgroundMusicViewModel viewModel = (BackgroundMusicViewModel) this.target;
                viewModel.playingId.setValue("");
                viewModel.playingState.setValue(Boolean.FALSE);
                return;
            default:
                return;
        }
    }
}
