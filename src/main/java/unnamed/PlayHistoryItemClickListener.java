/*
 * Handles taps in the play history list. Both handlers take the episode at the tapped position
 * from the activity's episode list, so that list must stay in the same order as the adapter's
 * rows.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;

/**
 * The play history rows: a row plays its episode with the history as the queue; the row's download
 * button downloads the episode.
 */
public final class PlayHistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final PlayHistoryOnFirebaseActivity activity;

    public PlayHistoryItemClickListener(PlayHistoryOnFirebaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Episode episode = activity.getEpisodeList().get(position);
        // The ids of the whole history become the playback queue, and this episode is the one
        // playback starts from.
        MediaPlaybackManager.launchPlayback(activity, episode.getId(), episode.getIdTag(), activity.getEpisodeIds(), false);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Episode episode = activity.getEpisodeList().get(position);
        // Any child click is treated as a download, whichever child view was tapped.
        DownloadManager2.INSTANCE.downloadEpisode(activity, episode.getId(), true);
    }
}
