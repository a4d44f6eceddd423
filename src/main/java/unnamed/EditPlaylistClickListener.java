/*
 * Acts on the checked rows of the edit screen's included list, which it reads and changes in
 * place, then refreshes the screen's adapter and selection UI; removal also updates the database
 * and posts a change event.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.ui.playlist.EditPlaylistActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The playlist edit screen's bottom bar: kind 0 checks or unchecks all, 1 downloads the checked
 * episodes, 2 removes them from the playlist.
 */
public final class EditPlaylistClickListener implements View.OnClickListener {
    public final EditPlaylistActivity activity;
    public final int kind;

    public EditPlaylistClickListener(EditPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<PlaylistEpisode> included = activity.included;
        switch (kind) {
            case 0: {
                // Checks all unless every row is already checked: 3 of 5 checked gives true and
                // checks all five, 5 of 5 gives false and clears them. An empty list gives 0 < 0,
                // false, and nothing changes.
                boolean checkAll = activity.countChecked() < included.size();
                for (PlaylistEpisode episode : included) {
                    episode.setChecked(checkAll);
                }
                activity.adapter.notifyDataSetChanged();
                activity.updateSelectionUi();
                return;
            }
            case 1: {
                ArrayList<String> ids = new ArrayList<>();
                for (PlaylistEpisode episode : included) {
                    if (episode.isChecked()) {
                        ids.add(episode.getEpisodeId());
                    }
                }
                if (!ids.isEmpty()) {
                    DownloadManager2.INSTANCE.downloadEpisodes(activity, ids.toArray(new String[0]), true);
                }
                return;
            }
            default: {
                ArrayList<Integer> rowIds = new ArrayList<>();
                // Walks from the end so removing index i leaves the indexes still to visit
                // unchanged; the same i is removed from episodes, so the two lists must line up
                // index for index.
                for (int i = included.size() - 1; i >= 0; i--) {
                    if (included.get(i).isChecked()) {
                        rowIds.add(included.get(i).getId());
                        included.remove(i);
                        activity.episodes.remove(i);
                    }
                }
                // With nothing checked, the database, adapter and listeners are left alone.
                if (rowIds.isEmpty()) {
                    return;
                }
                activity.dbHelper.deletePlaylistEpisodes(rowIds);
                activity.adapter.update(activity.episodes, included);
                activity.updateSelectionUi();
                EventBus.getDefault().post(new PlaylistChangedEvent2());
                return;
            }
        }
    }
}
