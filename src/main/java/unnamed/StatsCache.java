package unnamed;

import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.model.json.StatsList;
import com.google.gson.Gson;

/**
 * Each podcast's last loaded stats (StatsActivity), kept in the app's disk cache for a quarter of
 * an hour; after that the screen loads them again.
 */
public final class StatsCache {

    private static String key(String podcastId) {
        return "podcast_stats_" + podcastId;
    }

    public static void put(StatsList stats, String podcastId) {
        Analytics.getInstance().put(PbConf.quarterHourSeconds, key(podcastId), new Gson().toJson(stats));
    }

    /** The kept stats, or null when none are kept or they have expired. */
    public static StatsList get(String podcastId) {
        String json = Analytics.getInstance().get(key(podcastId));
        return json == null ? null : new Gson().fromJson(json, StatsList.class);
    }

    public static boolean isExpired(String podcastId) {
        return Analytics.getInstance().get(key(podcastId)) == null;
    }
}
