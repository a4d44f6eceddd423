package unnamed;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.PatronPodcastsId;
import com.elrinix.app.podcast.model.PremiumPodcastsId;

/**
 * Whether a podcast is premium or patron-only: its id is among the stored ids of that kind, which
 * are fetched again first when missing or stale and the network is up (as PremiumPatronService does).
 */
public final class PremiumPatronCheck {
    private PremiumPatronCheck() {
    }

    public static boolean isPremiumPodcast(Context context, String podcastId) throws DbException {
        DbUtils db = DatabaseManager.getDbUtils();
        PremiumPodcastsId tag = db.findFirst(Selector.from(PremiumPodcastsId.class).where("id", "=", "last_update_tag"));
        if ((tag == null || tag.timeout()) && AppUtils2.hasNetworkConnection(context)) {
            PodcastUpdater.updatePremiumPodcastIds();
        }
        return db.findFirst(Selector.from(PremiumPodcastsId.class).where("id", "=", podcastId)) != null;
    }

    public static boolean isPatronPodcast(Context context, String podcastId) throws DbException {
        DbUtils db = DatabaseManager.getDbUtils();
        PatronPodcastsId tag = db.findFirst(Selector.from(PatronPodcastsId.class).where("id", "=", "last_update_tag"));
        if ((tag == null || tag.timeout()) && AppUtils2.hasNetworkConnection(context)) {
            PodcastUpdater.updatePatronPodcastIds();
        }
        return db.findFirst(Selector.from(PatronPodcastsId.class).where("id", "=", podcastId)) != null;
    }
}
