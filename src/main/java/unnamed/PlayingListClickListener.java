/*
 * Handles three toolbar actions on the playing-list screen, chosen by `kind`, all working on the
 * view model's selectedIds of episode ids. Kind 0 toggles select-all against the episode list in
 * getResult(). Kind 1 queues the selected episodes for download and clears the selection. Any
 * other kind sends a delete command with the selected ids through MediaPlaybackManager, passing an
 * InitViewsReceiver for the result. The select and download branches call notifyDataSetChanged so
 * the adapter redraws the selection state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.player.PlayingListActivity;
import com.elrinix.app.podcast.ui.player.InitViewsReceiver;

import java.util.List;

public final class PlayingListClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayingListActivity activity;

    public PlayingListClickListener(PlayingListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayingListActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                List idList = (List) activity.getViewModel().getResult().getValue();
                // Equal counts mean everything is selected, so the click clears the selection;
                // otherwise every episode's id is added. Example: with 5 episodes, 5 selected
                // clears and 3 selected selects all 5.
                if (idList != null && activity.getViewModel().selectedIds.size() == idList.size()) {
                    activity.getViewModel().selectedIds.clear();
                    activity.playingListAdapter.notifyDataSetChanged();
                    return;
                }
                Iterable episodes = (List) activity.getViewModel().getResult().getValue();
                if (episodes != null) {
                    for (Episode episode : (Iterable<Episode>) episodes) {
                        activity.getViewModel().selectedIds.add(episode.getId());
                    }
                }
                activity.playingListAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                int size2 = activity.getViewModel().selectedIds.size();
                Logger.debug("download button is clicked: selected size = " + size2);
                if (size2 > 0) {
                    // The array is sized exactly to the selection, so toArray fills it in place.
                    String[] arr1 = new String[size2];
                    int i = 0;
                    while (i < size2) {
                        arr1[i] = "";
                        i++;
                    }
                    activity.getViewModel().selectedIds.toArray(arr1);
                    DownloadManager2 downloadManager = DownloadManager2.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    // Downloads start with the application context rather than the activity.
                    downloadManager.downloadEpisodes(applicationContext, arr1, true);
                    activity.getViewModel().selectedIds.clear();
                    activity.playingListAdapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                int size3 = activity.getViewModel().selectedIds.size();
                Logger.debug("delete button is clicked: selected size = " + size3);
                // An empty selection sends nothing.
                if (size3 > 0) {
                    String[] arr3 = new String[size3];
                    activity.getViewModel().selectedIds.toArray(arr3);
                    Bundle bundle = new Bundle();
                    // The ids travel under the "episode_ids" key; unlike the download branch, the
                    // selection is left as it is.
                    bundle.putStringArray("episode_ids", arr3);
                    MediaPlaybackManager.sendCommand("com.elrinix.app.podcast.audioplayer.del_item", bundle,
                            new InitViewsReceiver(activity));
                }
                return;
            }
        }
    }
}
