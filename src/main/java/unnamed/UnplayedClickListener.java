/*
 * Acts on the adapter's selected-id list, which is changed in place. Kind 0 toggles the whole
 * selection. Kinds 1 and 2 act on the chosen ids and then clear the selection, while the playlist
 * case leaves it as it is.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;

import java.util.ArrayList;

/**
 * The new-episodes edit bar: kind 0 selects or clears all, 1 downloads the selection, 2 marks it
 * played, 3 adds it to a playlist.
 */
public final class UnplayedClickListener implements View.OnClickListener {
    public final UnplayedActivity activity;
    public final int kind;

    public UnplayedClickListener(UnplayedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UnplayedAdapter adapter = activity.adapter;
        ArrayList selectedIds = adapter.getSelectedIds();
        if (kind == 0) {
            // Everything counts as selected when the selection is as large as allItems, but the
            // refill below uses episodes. With 10 of 10 selected, the list is emptied. With 3 of
            // 10, every episode id is added.
            boolean allSelected = selectedIds.size() == activity.allItems.size();
            selectedIds.clear();
            if (!allSelected) {
                for (Episode episode : activity.episodes) {
                    selectedIds.add(episode.getId());
                }
            }
            adapter.notifyDataSetChanged();
            activity.updateSelectAllText();
            return;
        }
        // Every kind but 0 does nothing while nothing is selected.
        if (selectedIds.isEmpty()) {
            return;
        }
        // The array cast expects every selected id to be a String.
        String[] ids = (String[]) selectedIds.toArray(new String[0]);
        switch (kind) {
            case 1:
                DownloadManager2.INSTANCE.downloadEpisodes(activity, ids, true);
                adapter.clearSelection();
                return;
            case 2: {
                ArrayList<Episode> selected = new ArrayList<>();
                // Selected Episode objects are found by matching their ids against the loaded
                // episodes, so a selected id with no loaded episode is left out.
                for (Episode episode : activity.episodes) {
                    if (selectedIds.contains(episode.getId())) {
                        selected.add(episode);
                    }
                }
                new PlayedEpisodeStore().markEpisodesPlayed(activity, selected, true);
                adapter.clearSelection();
                return;
            }
            // Any kind other than 0, 1 and 2 passes the ids to playlist selection under
            // episode_id_array.
            default: {
                Intent intent = new Intent(activity, SelectPlaylistActivity.class);
                intent.putExtra("episode_id_array", ids);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
