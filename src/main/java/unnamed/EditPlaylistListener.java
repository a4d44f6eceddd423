/*
 * Serves EditPlaylistActivity as a background loader, a result callback and a row click handler,
 * with type choosing how call() behaves. callForResult fills the activity's included list and
 * episodes list from its repository and returns a status: 0 loaded, 1 no episodes found for the
 * playlist entries, 2 playlist has no entries, 3 an exception. call with type 1 takes that status,
 * hides the progress bar and either refreshes the adapter or shows the empty view. Any other type
 * treats the argument as a Throwable. Type 1 reads lists that callForResult writes, so it has to
 * receive the status only after the load finishes.
 */
package unnamed;

import rx.functions.Action1;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.ui.playlist.EditPlaylistActivity;

import java.util.ArrayList;

public final class EditPlaylistListener implements ActivityResultHandler, Action1, BaseQuickAdapter.OnItemChildClickListener {
    public final int type;
    public final EditPlaylistActivity activity;

    public EditPlaylistListener(EditPlaylistActivity editPlaylistActivity, int i) {
        this.type = i;
        this.activity = editPlaylistActivity;
    }

    @Override
    public void call(Object obj) {
        switch (this.type) {
            default:
                // For the error case, the progress bar is hidden and the throwable is logged, and
                // both lists stay as they were.
                Throwable th = (Throwable) obj;
                int i = EditPlaylistActivity.DEFAULT_VALUE;
                ((ProgressBar) this.activity.binding.extra).setVisibility(View.GONE);
                Logger4.debug("on error:throwable=" + th.toString());
                return;
            case 1:
                Integer num = (Integer) obj;
                int i2 = EditPlaylistActivity.DEFAULT_VALUE;
                EditPlaylistActivity editPlaylistActivity = this.activity;
                ArrayList arrayList = editPlaylistActivity.included;
                ArrayList arrayList2 = editPlaylistActivity.episodes;
                ((ProgressBar) editPlaylistActivity.binding.extra).setVisibility(View.GONE);
                // Only status 0 means both lists were refilled; statuses 1, 2 and 3 all show the
                // same no-episode message.
                if (num.intValue() == 0) {
                    Logger4.debug("episodeList.size = %d", Integer.valueOf(arrayList2.size()));
                    Logger4.debug("playList.size = %d", Integer.valueOf(arrayList.size()));
                    // The adapter gets the episodes list first and the included list second.
                    editPlaylistActivity.adapter.update(arrayList2, arrayList);
                    editPlaylistActivity.hideEmptyView();
                    return;
                }
                editPlaylistActivity.emptyMsgRes = R.string.no_episode;
                editPlaylistActivity.showCommonEmptyView();
                return;
        }
    }

    @Override
    public Object callForResult(Object obj) {
        String str = (String) obj;
        int i = EditPlaylistActivity.DEFAULT_VALUE;
        EditPlaylistActivity editPlaylistActivity = this.activity;
        ArrayList arrayList = editPlaylistActivity.episodes;
        ArrayList arrayList2 = editPlaylistActivity.included;
        PlaylistRepository playlistRepository = editPlaylistActivity.dbHelper;
        try {
            // playlistObject is set before the episode queries, so it keeps the fetched playlist
            // even when a later step yields 1 or 2.
            editPlaylistActivity.playlistObject = playlistRepository.getPlaylist(editPlaylistActivity.playlistId);
            Logger4.debug("playlistObject = %s", editPlaylistActivity.playlistObject);
            ArrayList arrayList3 = playlistRepository.loadPlaylistEpisodes(editPlaylistActivity.playlistId);
            // An empty result leaves included untouched and yields 2.
            if (!arrayList3.isEmpty()) {
                arrayList2.clear();
                arrayList2.addAll(arrayList3);
                // This query takes the refreshed included list as its input, so the clear-and-fill
                // above has to run first.
                ArrayList arrayList4 = playlistRepository.loadAllEpisodesInPlaylist(arrayList2);
                // A null or empty result keeps the old episodes list but included has already been
                // replaced; the status is 1.
                if (!AppUtils.isNullOrEmpty(arrayList4)) {
                    arrayList.clear();
                    arrayList.addAll(arrayList4);
                    return 0;
                }
                i = 1;
            } else {
                i = 2;
            }
        } catch (Exception e) {
            // Any exception from the repository calls is logged and mapped to 3; included may
            // already hold new entries by then.
            Logger4.error("error: %s", e);
            i = 3;
        }
        return Integer.valueOf(i);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = EditPlaylistActivity.DEFAULT_VALUE;
        EditPlaylistActivity editPlaylistActivity = this.activity;
        ArrayList arrayList = editPlaylistActivity.included;
        // Only taps on the row container toggle the check; other child views are ignored.
        if (view.getId() == R.id.ll_container) {
            Logger4.debug("on edit playlist adapter: position = %d, checked=%b", Integer.valueOf(i), Boolean.valueOf(((PlaylistEpisode) arrayList.get(i)).isChecked()));
            // The position indexes included, so the adapter's rows must line up with that list.
            if (((PlaylistEpisode) arrayList.get(i)).isChecked()) {
                ((PlaylistEpisode) arrayList.get(i)).setChecked(false);
            } else {
                ((PlaylistEpisode) arrayList.get(i)).setChecked(true);
            }
            // Only the tapped row is redrawn, and then the activity recomputes its selection UI.
            editPlaylistActivity.adapter.notifyItemChanged(i);
            editPlaylistActivity.updateSelectionUi();
        }
    }
}
