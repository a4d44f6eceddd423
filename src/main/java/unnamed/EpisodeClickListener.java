package unnamed;

import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;

import java.util.ArrayList;

/**
 * Type 0 handles a row click. Any other type opens the episode detail dialog.
 */
public final class EpisodeClickListener implements View.OnClickListener {
    public final int type;
    public final EpisodeViewHolder3 holder;

    public EpisodeClickListener(EpisodeViewHolder3 holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EpisodeViewHolder3 episodeViewHolder = this.holder;
                UnplayedAdapter unplayedAdapter = episodeViewHolder.adapter;
                UnplayedActivity unplayedActivity = unplayedAdapter.hostActivity;
                boolean editMode = unplayedAdapter.editMode;
                ArrayList episodes = unplayedAdapter.episodes;
                ArrayList selectedIds = unplayedAdapter.selectedIds;
                // In edit mode a click toggles selection instead of starting playback.
                if (editMode) {
                    // Membership is checked with the holder's episode id, but the id added or
                    // removed comes from the list at the adapter position. The two agree only
                    // while the holder is bound to that position.
                    boolean contains = selectedIds.contains(episodeViewHolder.episode.getId());
                    String selectedId = ((Episode) episodes.get(episodeViewHolder.getAdapterPosition())).getId();
                    if (contains) {
                        Logger4.debug("remove one episode id");
                        selectedIds.remove(selectedId);
                    } else {
                        Logger4.debug("add one episode id");
                        selectedIds.add(selectedId);
                    }
                    // Updates the select-all label and redraws every row so selection marks match
                    // selectedIds.
                    unplayedActivity.updateSelectAllText();
                    unplayedAdapter.notifyDataSetChanged();
                    return;
                }
                LazyValue lazyValue = MediaPlaybackManager.dispatcher;
                String episodeId = episodeViewHolder.episode.getId();
                String idTag = episodeViewHolder.episode.getIdTag();
                MediaMetadataCompat mediaMetadataCompat = EmptyMediaMetadata.emptyMetadata;
                // Starts this episode with the whole adapter list as the queue.
                MediaPlaybackManager.launchPlayback(unplayedActivity, episodeId, idTag, PatronUrlBuilder.toQueue(episodes), false);
                return;
            default:
                EpisodeViewHolder3 clickedHolder = this.holder;
                UnplayedActivity hostActivity = clickedHolder.adapter.hostActivity;
                Episode episode = clickedHolder.episode;
                hostActivity.getClass();
                EpisodeDetailDialog episodeDetailDialog = new EpisodeDetailDialog(hostActivity);
                // Kept on the activity and replaces any earlier value.
                hostActivity.subscription = episodeDetailDialog;
                episodeDetailDialog.show(episode, false, new UnplayedRefreshListener(hostActivity));
                return;
        }
    }
}
