/*
 * Reacts to two playlist-screen updates, chosen by type. Type 0 receives the id of the episode now
 * playing and marks it in the episode adapter. Any other type receives a PlayerProgressEvent and
 * refreshes the one row whose episode id matches. Both paths read the activity's adapter, throw
 * the uninitialized-property error if it has not been set, and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;

import java.util.ArrayList;

public final class PlaylistEventHandler implements Function1 {
    public final int type;
    public final PlaylistActivity activity;

    public PlaylistEventHandler(PlaylistActivity playlistActivity, int type) {
        this.type = type;
        this.activity = playlistActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        PlaylistActivity playlistActivity = this.activity;
        switch (type) {
            case 0:
                String str = (String) obj;
                int defaultValue = PlaylistActivity.DEFAULT_VALUE;
                Logger4.d("playing id is changed: %s", str);
                PlaylistEpisodeAdapter playlistEpisodeAdapter = playlistActivity.adapter;
                if (playlistEpisodeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // Empty or unchanged ids are ignored, so repeated notices for the same episode
                // don't redraw the list; a new id is stored and every row rebinds.
                if (!TextUtils.isEmpty(str) && !str.equals(playlistEpisodeAdapter.currentEpisodeId)) {
                    playlistEpisodeAdapter.currentEpisodeId = str;
                    playlistEpisodeAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            default:
                ArrayList episodes = playlistActivity.episodes;
                PlayerProgressEvent event = (PlayerProgressEvent) obj;
                int defaultValue2 = PlaylistActivity.DEFAULT_VALUE;
                Logger4.d("progress event: progress = %s", event);
                // A null event is logged and then ignored.
                if (event != null) {
                    int size = episodes.size();
                    for (int index = 0; index < size; index++) {
                        // Ids match ignoring case; only the first matching row, say index 3 of 10,
                        // is notified, and the method returns at once.
                        if (kotlin.text.StringsKt.equals(((Episode) episodes.get(index)).getId(), event.episodeId, true)) {
                            RecyclerView.Adapter adapter = playlistActivity.adapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                            adapter.notifyItemChanged(index);
                            return unit;
                        }
                    }
                }
                break;
        }
        return unit;
    }
}
