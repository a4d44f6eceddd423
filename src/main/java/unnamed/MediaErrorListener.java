/*
 * Handles a MediaPlayer error for one of three owners chosen by kind: 0 an AudioMakerActivity, 1 a
 * PreviewPlayer, any other value a BackgroundMusicViewModel. Per MediaPlayer.OnErrorListener,
 * returning false lets the player go on to call its completion listener, while true marks the
 * error handled.
 */
package unnamed;

import android.media.MediaPlayer;

import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public MediaErrorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        int i3 = this.kind;
        Object obj = this.target;
        switch (i3) {
            case 0:
                AudioMakerActivity audioMakerActivity = (AudioMakerActivity) obj;
                int i4 = AudioMakerActivity.INITIAL_STATUS;
                audioMakerActivity.curStatus = 2;
                audioMakerActivity.refreshViews();
                // Removing the pending progressTicker stops further elapsed-time updates, so the
                // reset to 00:00 below is not overwritten.
                audioMakerActivity.mainHandler.removeCallbacks(audioMakerActivity.progressTicker);
                audioMakerActivity.elapsedTimeText.set("00:00");
                return false;
            case 1:
                PreviewPlayer previewPlayer = (PreviewPlayer) obj;
                // reset() returns the player to its idle state so it can be prepared again;
                // clearing playingItem tells observers nothing is playing.
                mediaPlayer.reset();
                previewPlayer.playingItem.setValue(null);
                return true;
            default:
                BackgroundMusicViewModel backgroundMusicViewModel = (BackgroundMusicViewModel) obj;
                backgroundMusicViewModel.isDownloading.setValue(Boolean.FALSE);
                backgroundMusicViewModel.searchQuery.setValue("");
                // Setting the message and then null reports the error once and clears it, so a
                // later observer does not receive it again.
                backgroundMusicViewModel.errorMessage.setValue("player error");
                backgroundMusicViewModel.errorMessage.setValue(null);
                return true;
        }
    }
}
