/*
 * Handles the batch screen's bar buttons against the activity's EpisodeListViewModel. Select-all
 * works on the node list directly, while the other kinds first collect the checked ids and stop
 * when there are none. Download and mark-played clear the selection afterwards; the playlist kind
 * only opens SelectPlaylistActivity, leaving the selection as it was.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeAdapterNode;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The batch screen's bottom bar: kind 0 selects all episodes (or clears the selection when all are
 * selected), 1 downloads the selected ones, 2 marks them played, 3 adds them to a playlist.
 * Kinds 1-3 do nothing while nothing is selected.
 */
public final class BatchClickListener implements View.OnClickListener {
    public final BatchOperateEpisodesActivity activity;
    public final int kind;

    public BatchClickListener(BatchOperateEpisodesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EpisodeListViewModel viewModel = activity.getViewModel();
        if (kind == 0) {
            List<EpisodeAdapterNode> nodes = viewModel.episodesLive.getValue();
            if (nodes == null) {
                return;
            }
            // With 5 of 5 checked a tap clears everything; with 4 of 5 checked the loop below
            // checks all 5.
            if (viewModel.countChecked() >= nodes.size()) {
                activity.clearSelection();
                return;
            }
            for (EpisodeAdapterNode node : nodes) {
                node.setChecked(true);
            }
            // A full refresh, since every row's checkbox may change; the title then shows the new
            // count.
            activity.adapter.notifyDataSetChanged();
            activity.updateTitle();
            return;
        }
        String[] ids = viewModel.getCheckedIds();
        if (ids.length == 0) {
            return;
        }
        switch (kind) {
            case 1:
                DownloadManager2.INSTANCE.downloadEpisodes(activity, ids, true);
                activity.clearSelection();
                return;
            case 2:
                // The store marks episodes (their ids, downloads and queue entries), not ids.
                ArrayList<Episode> episodes = new ArrayList<>();
                for (EpisodeAdapterNode node : viewModel.episodesLive.getValue()) {
                    if (node.getChecked() && node.getEpisode() != null) episodes.add(node.getEpisode());
                }
                // Runs in the view model's scope, so it is cancelled with the view model; the
                // selection is cleared at once without waiting for it to finish.
                TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new CoroutineTask(episodes, viewModel, null, 12), 3);
                activity.clearSelection();
                return;
            default:
                Intent intent = new Intent(activity, SelectPlaylistActivity.class);
                // The checked ids go to the playlist picker as a String array under the key
                // episode_id_array.
                intent.putExtra("episode_id_array", ids);
                activity.startActivity(intent);
                return;
        }
    }
}
