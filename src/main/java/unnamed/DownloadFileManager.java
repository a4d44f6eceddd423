/*
 * Manages the downloaded files of podcast episodes. Every removal path ends in removeDownload,
 * which clears the episode's download columns in the database, deletes the file on disk and posts
 * an EpisodeDeletedEvent. The callers differ only in which episodes they pick: one episode by id,
 * all finished downloads of a podcast, the oldest past a keep count, or played episodes older than
 * the auto-delete period. Settings come from the MMKV store. The database handle is taken once, in
 * the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayedEpisode;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class DownloadFileManager extends ApiCallback {
    public final DbUtils db;

    public void checkIfDeleteDownloadedFile(Context context, Episode episode, int i) {
        try {
            // The setting defaults to 2 when it has not been stored.
            int intValue = AppUtils5.getMmkv(context).getInt("auto_delete_played_downloads", 2);
            Logger2 tree = Logger4.tree;
            tree.tag("DL");
            tree.log("del downloads setting: %d", Integer.valueOf(intValue));
            // A setting of 0 removes nothing, and 1 removes regardless of i. Any other value
            // removes only when i is 2 or 3: with setting 2 and i = 1 the download is kept.
            if (intValue != 0) {
                if (intValue == 1) {
                    tree.tag("DL");
                    tree.log("del downloads setting: %d", Integer.valueOf(intValue));
                    removeDownloadById(episode.getId());
                } else if (i == 2 || i == 3) {
                    removeDownloadById(episode.getId());
                }
            }
        } catch (Exception e) {
            // Any failure, including a failed lookup, is logged and swallowed, so callers never
            // see an exception.
            Logger4.logError("checkIfDeleteDownloadedFile: %s", e);
        }
    }

    public void removeDownloadById(String id) {
        try {
            Episode episode = db.findById(Episode.class, id);
            Logger2 tree = Logger4.tree;
            tree.tag("DL");
            tree.log("remove download: %s", episode);
            // An id with no episode row is only logged; nothing is removed.
            if (episode != null) {
                removeDownload(episode);
            }
        } catch (Exception e) {
            Logger4.logError("error: %s", e);
        }
    }

    public void trimDownloadsToKeep(Context context, Episode query) {
        Context appContext = DatabaseManager.context;
        // Picks this podcast's episodes that have autoRename set and a state other than NULL,
        // ordered by publish_time with the descending flag, so the newest come first.
        Selector where =
                Selector.from(Episode.class).
                        where("podcast_id", "=", query.getPodcastId()).and("autoRename", "=",
                        Boolean.TRUE).
                        and("state", "!=", Integer.valueOf(HttpHandler.State.NULL.value())).
                        orderBy("publish_time", true);
        try {
            DbUtils dbUtils = DatabaseManager.getDbUtils();
            List<Episode> all = dbUtils.findAll(where);
            if (!AppUtils.isNullOrEmpty(all)) {
                int keep = AppUtils5.getMmkv(context).getInt("downloads_count_to_keep", 5);
                Logger4.log("settings count = %d, all downloads count = %d}", keep, all.size());
                // With keep = 5 and eight matches, subList(5, 8) removes the three episodes at the
                // end of the newest-first order.
                if (all.size() > keep) {
                    Iterator<Episode> it = all.subList(keep, all.size())
                            .iterator();
                    while (it.hasNext()) {
                        removeDownload(it.next());
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void removeDownload(Episode episode) {
        if (episode != null) {
            try {
                // The path is read first because the next steps set it to null on the entity.
                String fileSavePath = episode.getFileSavePath();
                episode.setState(HttpHandler.State.NULL);
                episode.setProgress(0L);
                episode.setFileLength(0L);
                episode.setFileSavePath(null);
                episode.setAutoRename(false);
                // Only these five columns are written; the other columns of the row are left as
                // they are.
                db.update(episode, "state", "progress",
                        "fileLength", "fileSavePath",
                        "autoRename");
                // The file is deleted after the database update and only if the path points to a
                // regular file. If the update throws, the file stays on disk and no event is
                // posted.
                if (!TextUtils.isEmpty(fileSavePath)) {
                    File file = new File(fileSavePath);
                    if (file.isFile() && file.exists()) {
                        file.delete();
                    }
                }
                Logger2 tree = Logger4.tree;
                tree.tag("DL");
                tree.log("===removeDownload==: id = %s, title = %s", episode.getId(),
                        episode.getTitle());
                org.greenrobot.eventbus.EventBus.getDefault().post(new EpisodeDeletedEvent(episode.getPodcastId(),
                        episode.getId()));
            } catch (Exception e) {
                Logger4.logError("error: %s", e);
            }
        }
    }

    public void removeCompletedDownloads(String podcastId) {
        // Matches only finished downloads, state SUCCESS, of the given podcast.
        Selector where =
                Selector.from(Episode.class).where("state", "=",
                        HttpHandler.State.SUCCESS).
                        and("podcast_id", "=", podcastId);
        try {
            List<Episode> all = db.findAll(where);
            if (all != null && all.size() > 0) {
                for (Episode episode : all) {
                    removeDownload(episode);
                }
            }
        } catch (DbException e) {
            Logger4.logError("error: %s", e);
        }
    }

    /**
     * The periodic clean-up (DeletePlayedDownloadsWorker): setting "auto_delete_played_downloads"
     * (0 never; 1, 2, 3 after 1, 7, 30 days, as the settings list shows them) removes the finished
     * downloads of episodes marked played longer ago than that.
     */
    public void deletePlayedEpisodes(Context context) throws DbException {
        int setting = AppUtils5.getMmkv(context).getInt("auto_delete_played_downloads", 2);
        long[] days = {0L, 1L, 7L, 30L};
        // Settings outside 1..3, including 0 for never, return without touching the database.
        if (setting <= 0 || setting >= days.length) {
            return;
        }
        // With setting 2 the cutoff is now minus 7 × 24 × 3600 × 1000 = 604,800,000 ms. The
        // product is a long because days holds longs.
        long playedBefore = System.currentTimeMillis() - days[setting] * 24 * 3600 * 1000L;
        // A DbException here propagates to the caller, unlike in the other methods, which catch
        // it.
        List<PlayedEpisode> played = db.findAll(Selector.from(PlayedEpisode.class).where("ts", "<", playedBefore));
        if (played == null) {
            return;
        }
        for (PlayedEpisode playedEpisode : played) {
            Episode episode = db.findById(Episode.class, playedEpisode.getId());
            // Episodes with no row, or whose download is not in state SUCCESS, are skipped.
            if (episode != null && episode.getState() == HttpHandler.State.SUCCESS) {
                removeDownload(episode);
            }
        }
    }

    /** The app database this manager reads and writes. */
    public DbUtils getDbUtils() {
        return db;
    }

    public DownloadFileManager() {
        this.db = DatabaseManager.getDbUtils();
    }
}
