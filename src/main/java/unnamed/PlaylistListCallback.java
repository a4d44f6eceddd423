/*
 * One object serves three callbacks of the playlist list screen: a finished create screen's
 * result, a row tap, and a tap on a row's child view. In edit mode both kinds of tap go through
 * toggleSelection. Outside edit mode a row tap opens PlaylistActivity with the playlist's id and
 * name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;

import java.util.Set;

/**
 * The playlist list's callbacks: a created playlist reloads the list; a row opens its playlist, or
 * in edit mode (and through the row's checkbox) toggles its selection.
 */
public final class PlaylistListCallback implements ActivityResultCallback<Object>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final PlaylistListActivity activity;

    public PlaylistListCallback(PlaylistListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object created) {
        // Only a Boolean true reloads. A false, null or any other result leaves the list as it is.
        if (Boolean.TRUE.equals(created)) {
            activity.loadPlaylists(false);
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (activity.adapter.isEditMode()) {
            toggleSelection(position);
            return;
        }
        PlayListObject playlist = activity.playlists.get(position);
        Intent intent = new Intent(activity, PlaylistActivity.class);
        intent.putExtra("playlist_id", playlist.getId());
        intent.putExtra("playlist_name", playlist.getName());
        activity.startActivity(intent);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        toggleSelection(position);
    }

    private void toggleSelection(int position) {
        PlayListObject playlist = activity.playlists.get(position);
        Set<Object> selected = activity.getSelectedIds();
        // When remove returns false the playlist was not selected, so it is added; one call thus
        // flips its state. Matching depends on PlayListObject's equals, since the set holds the
        // objects themselves.
        if (!selected.remove(playlist)) {
            selected.add(playlist);
        }
        // Only the tapped row is redrawn, so its checkbox reflects the new selection.
        activity.adapter.notifyItemChanged(position);
    }
}
