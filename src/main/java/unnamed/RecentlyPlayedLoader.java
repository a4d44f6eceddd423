package unnamed;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.RecentlyPlayedPodcast;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's recently played podcasts: the rows the player saves in recently_played_podcast,
 * newest first, as the stored podcasts they name (ids with no stored podcast are skipped).
 */
public final class RecentlyPlayedLoader {
    public ArrayList<Podcast> loadPodcasts() throws DbException {
        ArrayList<Podcast> podcasts = new ArrayList<>();
        List<RecentlyPlayedPodcast> rows = DatabaseManager.getDbUtils().findAll(Selector.from(RecentlyPlayedPodcast.class).orderBy("play_at", true));
        if (rows != null) {
            for (RecentlyPlayedPodcast row : rows) {
                Podcast podcast = DatabaseManager.findPodcast(row.getId());
                if (podcast != null) {
                    podcasts.add(podcast);
                }
            }
        }
        return podcasts;
    }
}
