package unnamed;

import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elrinix.app.podcast.model.BgMusic;

import java.util.List;

/**
 * Shared by the background-music screen and its tag pages: the music store, whether only one
 * track may be picked (when adding music to a draft), and the one player that previews a track.
 * currentMusic is the previewing track (null when none); changes tells the pages to reload.
 */
public final class BgMusicViewModel extends ViewModel {
    public final BgMusicService service = new BgMusicService();
    public final MutableLiveData<BgMusic> currentMusic = new MutableLiveData<>();
    public final MutableLiveData<List<String>> changes = new MutableLiveData<>();
    public boolean singleMode;
    private MediaPlayer player;

    public final BgMusicService getService() {
        return service;
    }

    public final MutableLiveData<List<String>> getChanges() {
        return changes;
    }

    /** From the drafts screen one track is picked for one draft. */
    public final void setFromDrafts(boolean fromDrafts) {
        singleMode = fromDrafts;
    }

    /** The preview player: it starts once prepared, and the end of a track clears currentMusic. */
    public final MediaPlayer getPlayer() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> currentMusic.setValue(null));
            player.setOnErrorListener((mp, what, extra) -> {
                Logger4.error("bg music preview error: what = %d, extra = %d", what, extra);
                currentMusic.setValue(null);
                return true;
            });
        }
        return player;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
