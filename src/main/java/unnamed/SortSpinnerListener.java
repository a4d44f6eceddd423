/*
 * Spinner listener on the create-playlist screen that maps the selected position to the playlist's
 * sort type, reloading podcasts only when that type changes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;

public final class SortSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CreatePlaylistActivity activity;

    public SortSpinnerListener(CreatePlaylistActivity createPlaylistActivity) {
        this.activity = createPlaylistActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        Logger4.d("position = %d", Integer.valueOf(i));
        CreatePlaylistActivity createPlaylistActivity = this.activity;
        PlayListObject playlistObject = createPlaylistActivity.playlistObject;
        // Position 0 means sort type 0, and every other position means 1. A selection that matches
        // the stored type, such as the spinner's first callback, skips the reload.
        if (i == 0) {
            if (playlistObject.getSortType() != 0) {
                // loadPodcasts runs before setSortType, so it gets the new type as its argument
                // while playlistObject still holds the old one.
                createPlaylistActivity.loadPodcasts(0);
            }
            this.activity.playlistObject.setSortType(0);
            return;
        }
        if (playlistObject.getSortType() != 1) {
            this.activity.loadPodcasts(1);
        }
        this.activity.playlistObject.setSortType(1);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        Logger4.d("nothing is selected");
    }
}
