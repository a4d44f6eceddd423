/*
 * Reads the unplayed-episode table and marks episodes as played or unplayed in the local database.
 * Marking as played also resets saved positions and may delete downloaded files according to the
 * auto-delete setting. It then removes the episodes from the unplayed table and lets the playlist
 * drop them. Each stage catches and logs its own exceptions, so a failure in the first stage does
 * not skip the second.
 */
package unnamed;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayedEpisode;
import com.elrinix.app.podcast.model.UnplayedEpisode;

import java.util.ArrayList;
import java.util.List;

public final class PlayedEpisodeStore extends DbHolder {
    public final DbUtils dbUtils;

    public PlayedEpisodeStore() {
        this.dbUtils = this.getDb();
    }

    /**
     * Returns up to 100 unplayed rows with a non-empty episode id, ordered by id. Returns null,
     * not an empty list, when the query throws.
     */
    public final List findUnplayedEpisodes() {
        List episodes = null;

        try {
            episodes = this.dbUtils.findAll(Selector.from(UnplayedEpisode.class)
                    .where("episodeId", "!=", "")
                    .orderBy("id", true).limit(100));
        } catch (Exception e) {
            Logger4.e("error: %s", new Object[]{e});
        }

        return episodes;
    }

    public final void markEpisodesPlayed(Context context, List episodes, boolean markPlayed) {
        if (episodes != null) {
            try {
                if (episodes.isEmpty()) {
                    // This return leaves the whole method, so an empty list skips both stages; a
                    // null list also skips both.
                    return;
                }
                PlayedHistory.markAsPlayed(episodes, markPlayed);
                List played = (List)(new ArrayList());
                for (Object t : episodes) {
                    // Each row takes the time at which it is built, so rows from one call can
                    // carry slightly different timestamps.
                    played.add(new PlayedEpisode(((Episode)t).getId(), System.currentTimeMillis()));
                }


                // Marking as played saves or updates these rows; unmarking deletes the same rows.
                if (markPlayed) {
                    if (!played.isEmpty()) {
                        this.dbUtils.saveOrUpdateAll(played);
                    }
                } else if (!played.isEmpty()) {
                    this.dbUtils.deleteAll(played);
                }
            } catch (Exception e) {
                Logger4.e("error: %s", new Object[]{e});
            }

            // This runs even if the first stage threw, because that exception was caught and
            // logged above.
            if (markPlayed) {
                try {
                    LazyValue databaseRef = PlayHistoryManager.databaseRef;
                    PlayHistoryManager.resetPositions(episodes);

                    String[] episodeIds = new String[episodes.size()];
                    DownloadFileManager downloadFileManager = new DownloadFileManager();

                    /*按照设置的规则删除下载好的文件*/
                    int settings = AppUtils5.getMmkv(context).getInt("auto_delete_played_downloads", 2);

                    for (int i= 0; i < episodes.size(); i++)
                    {
                        episodeIds[i]=((Episode)episodes.get(i)).getId();
                        downloadFileManager.checkIfDeleteDownloadedFile(context,(Episode)episodes.get(i),settings);
                    }

                    // A single IN query removes every marked id from the unplayed table.
                    dbUtils.delete(UnplayedEpisode.class, WhereBuilder.b("episodeId", "IN",episodeIds));
                    Logger4.d("unplayed episodes are delete from unplayed table");
                    PlaylistRepository playListRepository = new PlaylistRepository();
                    for (Object t : episodes) {
                        playListRepository.removeEpisodeIfAutoDelete((Episode)t);
                    }

                } catch (Exception e) {
                    Logger4.e("error: %s", new Object[]{e});
                }
            }
        }

    }
}
