package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;

import java.util.List;

import rx.functions.Func1;

/**
 * The select-playlist screen's list: kind 0 adds the episodes to the tapped playlist; kind 1 reads
 * the playlists from the database, from the server first when none is stored (as the playlists
 * screen does), with their episode counts and last logos (a map step run off the main thread).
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
        PlaylistRepository repository = activity.playlistRepository;
        List<PlayListObject> playlists = repository.loadPlaylists(activity);
        if (playlists == null || playlists.isEmpty()) {
            repository.syncPlaylists();
            playlists = repository.loadPlaylists(activity);
        }
        if (playlists != null) {
            for (PlayListObject playlist : playlists) {
                playlist.setLastEpisodeLogo(repository.getLastEpisodeLogo(playlist.getId()));
                playlist.setEpisodeCount((int) repository.getEpisodeCount(playlist.getId()));
            }
        }
        return playlists;
    }
}
