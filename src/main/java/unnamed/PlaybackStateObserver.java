/*
 * Feeds LiveData changes into EpisodeDetailDialog.updatePlayMenu, pairing each changed value with
 * the current value of the other MediaPlaybackManager LiveData so the dialog always gets both a
 * name and a playback state.
 */
package unnamed;

import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Observer;

public final class PlaybackStateObserver implements Observer {
    public final int kind;
    public final EpisodeDetailDialog dialog;

    public PlaybackStateObserver(EpisodeDetailDialog episodeDetailDialog, int i) {
        this.kind = i;
        this.dialog = episodeDetailDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects the name String, and any other kind expects a PlaybackStateCompat. The
        // other argument is read fresh and is null if that LiveData has never been set.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                this.dialog.updatePlayMenu(str, (PlaybackStateCompat) MediaPlaybackManager.playbackStateLiveData.getValue());
                return;
            default:
                PlaybackStateCompat playbackStateCompat = (PlaybackStateCompat) obj;
                this.dialog.updatePlayMenu((String) MediaPlaybackManager.nameLiveData.getValue(), playbackStateCompat);
                return;
        }
    }
}
