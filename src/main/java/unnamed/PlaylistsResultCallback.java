/*
 * Receives the list loaded for the select-playlist screen, replaces the screen's playlists with it
 * and redraws the whole adapter.
 */
package unnamed;

import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;

import java.util.List;

import rx.functions.Action1;

/** Shows the playlists read for the select-playlist screen. */
public final class PlaylistsResultCallback implements Action1<Object> {
    public final SelectPlaylistActivity activity;
    public final boolean fromServer;
    public final int kind;

    public PlaylistsResultCallback(SelectPlaylistActivity activity, boolean fromServer, int kind) {
        this.activity = activity;
        this.fromServer = fromServer;
        this.kind = kind;
    }

    @Override
    public final void call(Object result) {
        activity.playlists.clear();
        // A null result still clears the list, so the screen shows no rows rather than stale ones.
        if (result != null) {
            activity.playlists.addAll((List) result);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
