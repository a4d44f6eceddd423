/*
 * Orders playlist episodes by the publish time of the Episode found in episodeMap under each
 * episode id. sortOrder 1 sorts newest first. Otherwise, a playlist sort type of 0 sorts oldest
 * first, and any other sort type makes every pair compare equal.
 */
package unnamed;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;

import java.util.Comparator;
import java.util.HashMap;

public final class PlaylistEpisodeComparator implements Comparator {
    public final HashMap episodeMap;
    public final int sortOrder;
    public final CreatePlaylistActivity activity;

    public PlaylistEpisodeComparator(CreatePlaylistActivity createPlaylistActivity, HashMap list, int i) {
        this.activity = createPlaylistActivity;
        this.episodeMap = list;
        this.sortOrder = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        PlaylistEpisode episode = (PlaylistEpisode) obj;
        PlaylistEpisode episode2 = (PlaylistEpisode) obj2;
        CreatePlaylistActivity createPlaylistActivity = this.activity;
        // An id missing from the map gives null, which is passed to getPublishTimeInt as is.
        long publishTimeInt = AppUtils2.getPublishTimeInt((Episode) this.episodeMap.get(episode.getEpisodeId()));
        long publishTimeInt2 = AppUtils2.getPublishTimeInt((Episode) this.episodeMap.get(episode2.getEpisodeId()));
        // For example, times 200 and 100 return -1, putting the 200 episode first.
        if (this.sortOrder == 1) {
            // Equal times return zero, so ties are reported as equal.
            if (publishTimeInt > publishTimeInt2) {
                return -1;
            }
            return publishTimeInt == publishTimeInt2 ? 0 : 1;
        }
        if (createPlaylistActivity.playlistObject.getSortType() != 0) {
            return 0;
        }
        // For example, times 200 and 100 return 1, putting the 100 episode first.
        if (publishTimeInt > publishTimeInt2) {
            return 1;
        }
        return publishTimeInt == publishTimeInt2 ? 0 : -1;
    }
}
