package unnamed;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PatronPodcastsId;
import com.elrinix.app.podcast.model.Podcast;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

/** Podcast checks the player and the download job ask: patronage and whether an episode may be downloaded. */
public final class PodcastUtils {
    private PodcastUtils() {
    }

    /** Whether the podcast is among the stored patron podcast ids (PremiumPatronService keeps them). */
    public static boolean isPatron(Podcast podcast) {
        try {
            return DatabaseManager.getDbUtils().findFirst(Selector.from(PatronPodcastsId.class).where("id", "=", podcast.getId())) != null;
        } catch (DbException e) {
            Logger4.error("error: %s", e);
            return false;
        }
    }

    /** A premium episode (its own flag or its podcast's) may be downloaded only by a premium subscriber of the podcast. */
    public static boolean canDownload(Episode episode, Podcast podcast) {
        boolean premium = episode.isPremium() || (podcast != null && podcast.isPremium());
        return !premium || (podcast != null && podcast.isPremiumSubscriber());
    }
}
