/*
 * Serves UnplayedActivity both as its swipe-to-refresh listener and as its episode callback. A
 * refresh delegates to refreshUnplayed. A chosen episode starts playback through
 * MediaPlaybackManager with the ids derived from the activity's episode list.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import android.support.v4.media.MediaMetadataCompat;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;

public final class UnplayedRefreshListener implements SwipeRefreshLayout.OnRefreshListener, EpisodeCallback {
    public final UnplayedActivity activity;

    public UnplayedRefreshListener(UnplayedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleEpisode(Episode episode) {
        int marker = UnplayedActivity.UNSET_POSITION;
        // Null checks: a null episode, id or idTag throws before playback starts.
        episode.getClass();
        MutableLiveData controller = MediaPlaybackManager.controllerLiveData;
        String id = episode.getId();
        id.getClass();
        String idTag = episode.getIdTag();
        idTag.getClass();
        MediaMetadataCompat metadata = EmptyMediaMetadata.emptyMetadata;
        // Passes the chosen episode's id and idTag along with the ids that
        // PatronUrlBuilder.getEpisodeIds takes from activity.episodes.
        MediaPlaybackManager.launchPlayback(this.activity, id, idTag, PatronUrlBuilder.getEpisodeIds(this.activity.episodes), false);
    }

    @Override
    public void onRefresh() {
        int marker = UnplayedActivity.UNSET_POSITION;
        this.activity.refreshUnplayed();
    }
}
