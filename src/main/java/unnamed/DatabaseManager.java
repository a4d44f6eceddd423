package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastAddon;
import com.elrinix.app.podcast.model.PlayedEpisode;
import com.elrinix.app.podcast.model.PlayingStats;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * The app database (podcast.db, opened by the application) and its podcast and episode lookups.
 */
public final class DatabaseManager {
    /** The application context; the application sets it when it starts. */
    public static Context context;

    public static DbUtils getDbUtils() {
        return App.from(context).getDbManager();
    }

    /** One stored listening span (PlayingStatsReporter keeps them) for the upload; null when none is left. */
    public static PlayingStats getPlayingStats() throws DbException {
        return getDbUtils().findFirst(Selector.from(PlayingStats.class));
    }

    /** Drops a span the server has taken. */
    public static void deletePlayingStats(int id) throws DbException {
        getDbUtils().deleteById(PlayingStats.class, id);
    }

    public static void execSql(String sql) throws DbException {
        getDbUtils().execNonQuery(sql);
    }

    public static Episode findEpisode(String id) throws DbException {
        return getDbUtils().findById(Episode.class, id);
    }

    public static List<Episode> findEpisodes(List<String> ids) throws DbException {
        return getDbUtils().findAll(Selector.from(Episode.class).where("id", "in", ids));
    }

    public static boolean hasEpisode(String id) throws DbException {
        return findEpisode(id) != null;
    }

    /**
     * The latest publish time among the podcast's stored episodes, as text; "0" when none is stored.
     */
    public static String getLatestPublishTime(String podcastId) {
        Episode latest;
        try {
            latest = getDbUtils().findFirst(Selector.from(Episode.class).where("podcast_id", "=", podcastId).orderBy("publish_time", true));
        } catch (DbException e) {
            throw new IllegalStateException(e);
        }
        return latest != null && latest.getPublishTime() != null ? latest.getPublishTime() : "0";
    }

    /** True when the episode was already played (a played_episodes row), so it is not counted as unplayed. */
    public static boolean isEpisodeExcluded(String episodeId) {
        try {
            return getDbUtils().findById(PlayedEpisode.class, episodeId) != null;
        } catch (DbException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void saveEpisode(Episode episode) throws DbException {
        getDbUtils().saveOrUpdate(episode);
    }

    public static void saveEpisodes(List<Episode> episodes) throws DbException {
        getDbUtils().saveOrUpdateAll(episodes);
    }

    public static void updatePlayedState(String episodeId, boolean played) throws DbException {
        Episode episode = findEpisode(episodeId);
        if (episode != null) {
            episode.setPlayed(played);
            getDbUtils().update(episode, "is_played");
        }
    }

    public static Podcast findPodcast(String id) throws DbException {
        return getDbUtils().findById(Podcast.class, id);
    }

    /**
     * Stores the podcast, and its addon row (the page's filter and order, which the page updates) when it has none.
     * A stored row keeps its sorted_order (the follow time, which only the app keeps).
     */
    public static void savePodcast(Podcast podcast) throws DbException {
        Podcast stored = findPodcast(podcast.getId());
        if (stored != null) {
            podcast.setSortedOrder(stored.getSortedOrder());
        }
        getDbUtils().saveOrUpdate(podcast);
        if (getDbUtils().findById(PodcastAddon.class, podcast.getId()) == null) {
            getDbUtils().save(new PodcastAddon(podcast.getId()));
        }
    }

    public static boolean isFollowed(String podcastId) throws DbException {
        Podcast podcast = findPodcast(podcastId);
        return podcast != null && podcast.getIsFollow() == 1;
    }

    public static List<Podcast> getFollowingPodcasts() throws DbException {
        return getDbUtils().findAll(Selector.from(Podcast.class).where("is_follow", "=", 1));
    }

    /**
     * The followed podcasts, one row each with the columns "id", "id_tag" and "last_publish_time"
     * (the update check sends all three).
     */
    public static List<DbModel> queryFollowedPodcasts() throws DbException {
        return getDbUtils().findDbModelAll(Selector.from(Podcast.class).select("id", "id_tag", "last_publish_time").where("is_follow", "=", 1));
    }

    public static void updateLastPublishTime(String podcastId, String lastPublishTime) throws DbException {
        Podcast podcast = findPodcast(podcastId);
        if (podcast != null) {
            podcast.setLastPublishTime(Long.parseLong(lastPublishTime));
            getDbUtils().update(podcast, "last_publish_time");
        }
    }

    /**
     * Stores when the podcast was last refreshed from the server (last_update_time, which
     * Podcast.timeout compares with the refresh interval). A database error is logged.
     */
    private static void setLastUpdateTime(String podcastId, long time) {
        try {
            Podcast podcast = findPodcast(podcastId);
            if (podcast != null) {
                podcast.setLast_update_time(time);
                getDbUtils().update(podcast, "last_update_time");
            }
        } catch (DbException e) {
            Logger4.error("error: %s", e);
        }
    }

    /** The podcast was just refreshed from the server. */
    public static void markPodcastSynced(String podcastId) {
        setLastUpdateTime(podcastId, System.currentTimeMillis());
    }

    /** The podcast changed on the server (a purchase, a patronage): its next read refreshes it. */
    public static void markPodcastChanged(String podcastId) {
        setLastUpdateTime(podcastId, 0L);
    }

    /** A premium purchase of the podcast went through. */
    public static void onPremiumSuccess(String podcastId) {
        markPodcastChanged(podcastId);
    }

    /**
     * Whether an episode row shows the premium mark: the episode's own flag, else its podcast's
     * when the podcast is stored. A database error is logged and counts as not premium.
     */
    public static boolean isPremiumEpisode(String podcastId, boolean episodePremium) {
        if (episodePremium) {
            return true;
        }
        try {
            Podcast podcast = findPodcast(podcastId);
            return podcast != null && podcast.isPremium();
        } catch (DbException e) {
            Logger4.error("error: %s", e);
            return false;
        }
    }
}
