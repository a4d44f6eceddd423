package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.model.json.PurchasedPremiumPodcast;
import com.elrinix.app.podcast.model.json.PurchasedPremiumPodcastIdList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The premium podcasts this user bought (user/purchasedPremiumPodcasts): stored in the database,
 * their ids cached for a day ("purchased_podcast_idlist"), and the in-memory list read again
 * (PurchasedPodcastsLoader). Blocks on the request: callers run it off the main thread.
 */
public final class PurchaseRequester {
    private PurchaseRequester() {
    }

    public static void requestPurchased(Context context) throws Exception {
        PurchasedPremiumPodcastIdList result = ApiClient.getService().reqPurchasedPremiumPodcasts().execute().body();
        if (result == null || result.getError() != null) {
            Logger4.error("request purchased premium podcasts failed: %s", result != null ? result.getError() : null);
            return;
        }
        List<PurchasedPremiumPodcast> podcasts = result.getPodcasts() != null ? result.getPodcasts() : new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        for (PurchasedPremiumPodcast podcast : podcasts) {
            ids.add(podcast.getId());
        }
        DatabaseManager.getDbUtils().saveOrUpdateAll(podcasts);
        Analytics.getInstance().put(3600 * 24, "purchased_podcast_idlist", AppUtils5.toJson(ids));
        new PurchasedPodcastsLoader(2, null).invokeSuspend(Unit.INSTANCE);
    }
}
