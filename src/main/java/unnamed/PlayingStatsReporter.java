package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.model.PlayingStats;

/**
 * Keeps one finished listening span (episode, start, end, play time) in the PlayingStats table,
 * where the play-stats upload (PlayStatsService) picks the stored spans up and sends them.
 */
public final class PlayingStatsReporter {
    public static void report(PlayingStats stats, boolean flag, Context context) throws Exception {
        Logger4.debug("playing stats: keep for upload: %s", stats);
        DatabaseManager.getDbUtils().save(stats);
    }
}
