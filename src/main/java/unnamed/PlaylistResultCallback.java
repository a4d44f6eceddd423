/*
 * Serves PlaylistActivity in two roles: as an activity result callback it reloads the playlist's
 * episodes when a rename screen reports success, and as an episode callback it starts playback of
 * the chosen episode with the playlist's episode ids.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;

import androidx.activity.result.ActivityResultCallback;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;

public final class PlaylistResultCallback implements ActivityResultCallback,
        EpisodeCallback {

    public final PlaylistActivity activity;

    public PlaylistResultCallback(final PlaylistActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public void onActivityResult(Object paramObject) {
        // The result must be a non-null Boolean; false leaves the list as it is.
        Boolean result = (Boolean) paramObject;
        int defaultValue = PlaylistActivity.DEFAULT_VALUE;
        Logger4.debug("rename playlist: result: %s", result);

        if (result.booleanValue()) {
            PlaylistActivity host = this.activity;
            // Reloads by the activity's current playlistId so the renamed playlist's data is
            // shown.
            host.loadEpisodes(host.playlistId);
        }
    }


    @Override
    public void handleEpisode(Episode episode) {
        int defaultValue = PlaylistActivity.DEFAULT_VALUE;

        // A null episode is only logged; playback starts only for a real selection.
        if (episode != null) {
            Logger4.debug("You have selected the playlist id=" + episode.getId());
            LazyValue dispatcher = MediaPlaybackManager.dispatcher;
            String id = episode.getId();
            String idTag = episode.getIdTag();
            MediaMetadataCompat emptyMetadata = EmptyMediaMetadata.emptyMetadata;
            PlaylistActivity host = this.activity;
            MediaPlaybackManager.launchPlayback(host,
                    id,
                    idTag,
                    PatronUrlBuilder.getEpisodeIds(host.episodes),
                    false);
        } else {
            Logger4.debug("You have selected the playlist id= null");
        }
    }

}
