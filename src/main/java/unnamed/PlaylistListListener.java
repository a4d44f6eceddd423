package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;

import rx.functions.Func1;

/**
 * The select-playlist screen's list: kind 0 adds the episodes to the tapped playlist; kind 1 reads
 * the playlists from the database (a map step run off the main thread).
 */
public final class PlaylistListListener implements BaseQuickAdapter.OnItemClickListener, Func1<Object, Object> {
    public final SelectPlaylistActivity activity;
    public final int kind;

    public PlaylistListListener(SelectPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.addToPlaylist((PlayListObject) activity.playlists.get(position));
    }

    @Override
    public final Object call(Object ignored) {
        return activity.playlistRepository.loadPlaylists(activity);
    }
}
