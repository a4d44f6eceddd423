/*
 * Builds the podcast homepage from a locally cached copy and the network, then adds the top live
 * rooms, recently played podcasts and popular stations. Each section is cached under its own key
 * through Analytics with its own expiry, so each can be served from cache while the others
 * refresh. loadHomepageData uses the key homepage_data_update_time as a freshness marker: while it
 * is present and refresh is false, the cached homepage is returned without a request. On failure,
 * the loaders return whatever cached value they hold.
 */
package unnamed;

import kotlin.Lazy;
import android.content.Context;

import com.elrinix.app.podcast.app.PbConf;
import com.google.gson.Gson;
import com.elrinix.app.podcast.model.json.EntireCategoriesList;
import com.elrinix.app.podcast.model.json.HomepageObj;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class HomepageDataLoader extends ApiCallback {
    /**
     * Parses any cached copy first and goes to the server only when refresh is set or nothing was
     * cached.
     */
    public static EntireCategoriesList loadPopularStations(boolean refresh) {
        String cachedJson = Analytics.getInstance().getString("popular_stations_list");
        EntireCategoriesList entireCategoriesList = null;
        if (cachedJson != null) {
            entireCategoriesList = new Gson().fromJson(cachedJson, EntireCategoriesList.class);
            Logger4.debug("load popular stations list from cache");
        }
        if (refresh || entireCategoriesList == null) {
            try {
                entireCategoriesList = ApiClient.getService().reqCategoryList("featuredStations").execute().body();
                if (entireCategoriesList != null) {
                    // Only a response with no error and at least one category is cached, for
                    // PbConf.twentyThreeHoursSeconds; an error response is still returned to the
                    // caller.
                    if (entireCategoriesList.getError() == null && entireCategoriesList.getCategories() != null && !entireCategoriesList.getCategories().isEmpty()) {
                        // read for its side effect only; the value is not used
                        Lazy jsonHolder = LazyHolder.lazyInstance;
                        String json = AppUtils5.toJson(entireCategoriesList);
                        Analytics.getInstance().put(PbConf.twentyThreeHoursSeconds, "popular_stations_list", json);
                    }
                    Logger4.debug("load popular stations list from server");
                }
            } catch (Exception e) {
                // Any exception turns into a new list that carries only the message, so callers
                // must check getError() and not null.
                EntireCategoriesList entireCategoriesList2 = new EntireCategoriesList();
                entireCategoriesList2.setError(e.getLocalizedMessage());
                entireCategoriesList = entireCategoriesList2;
            }
        }
        Logger4.debug("load popular stations list: result = %s", entireCategoriesList);
        return entireCategoriesList;
    }
    /**
     * Returns null when RecentlyPlayedLoader fails, so a caller may set a null list on the
     * homepage.
     */
    public static ArrayList loadRecentlyPlayed() {
        ArrayList podcasts;
        try {
            podcasts = new RecentlyPlayedLoader().loadPodcasts();
        } catch (Exception e) {
            Logger4.error("error: %s", e);
            podcasts = null;
        }
        Logger4.debug("recently played podcasts size = %s", podcasts);
        return podcasts;
    }
    public static LiveTaskListResult loadTopLiveList(boolean refresh) {
        String cachedJson = Analytics.getInstance().getString("top_live_list");
        LiveTaskListResult liveTaskListResult = null;
        if (cachedJson != null) {
            liveTaskListResult = (LiveTaskListResult) new Gson().fromJson(cachedJson, new LiveTaskListCallback().getType());
            Logger4.debug("read top live room list from cache: %s", liveTaskListResult);
        }
        if (!refresh && liveTaskListResult != null) {
            return liveTaskListResult;
        }
        try {
            // Asks for the first 10 live tasks from offset 0; a null body keeps the null result
            // and caches nothing.
            liveTaskListResult = ApiClient.getService().reqLiveTaskListV2(0, 10, null).execute().body();
            if (liveTaskListResult != null && liveTaskListResult.getError() == null && liveTaskListResult.getLiveTasks() != null) {
                liveTaskListResult.setLiveTasks(liveTaskListResult.getLiveTasks());
                // Uses a fixed expiry of 300 rather than PbConf.twentyThreeHoursSeconds.
                Analytics.getInstance().put(300, "top_live_list", new Gson().toJson(liveTaskListResult));
            }
            return liveTaskListResult;
        } catch (IOException e) {
            Logger4.error("error: %s", e);
            return liveTaskListResult;
        }
    }
    public static HomepageObj loadHomepageData(Context context, boolean refresh) {
        String updateTime = Analytics.getInstance().getString("homepage_data_update_time");
        boolean networkAvailable = AppUtils2.hasNetworkConnection(context);
        HomepageObj homepageObj = null;
        // The cache is read when the freshness marker exists, or when there is no network so that
        // stale data is better than nothing.
        if (updateTime != null || !networkAvailable) {
            String cachedJson = Analytics.getInstance().getString("homepage_data");
            if (cachedJson != null) {
                Type type = HomepageObj.class;
                Lazy jsonHolder = LazyHolder.lazyInstance;
                homepageObj = (HomepageObj) AppUtils5.getJsonParser().fromJson(cachedJson, type);
                // Sections added to a cached homepage use refresh false, so each one also comes
                // from its own cache while that cache is valid.
                if (homepageObj != null) {
                    LiveTaskListResult loadTopLiveList = loadTopLiveList(false);
                    if (loadTopLiveList != null && loadTopLiveList.getError() == null) {
                        homepageObj.setTaskList(loadTopLiveList.getLiveTasks());
                    }
                    homepageObj.setRecentlyPlayedPodcasts(loadRecentlyPlayed());
                    EntireCategoriesList loadPopularStations = loadPopularStations(false);
                    if (loadPopularStations != null && loadPopularStations.getCategories() != null) {
                        homepageObj.setPopularStations(loadPopularStations.getCategories());
                    }
                }
            }
        }
        // Example: when the marker has expired but the device is offline, the cache is still
        // loaded, the request below fails with IOException, and that cached copy is returned.
        if (updateTime != null && homepageObj != null && !refresh) {
            return homepageObj;
        }
        try {
            // The stored favorite categories go with the request, with an empty string when none
            // were saved.
            HomepageObj homepageObj2 = ApiClient.getService().reqHomePageData(TokenStorage.getString(context, "favorite_categories", "")).execute().body();
            // An HTTP error has no body: the cached copy is the fallback, as for a failed request.
            if (homepageObj2 == null) return homepageObj;
            Logger4.debug("request homepage data : %s", (Object) homepageObj2.getMenus());
            // An error response is returned as it is, without being cached and without the extra
            // sections.
            if (homepageObj2.getError() == null) {
                // the webview url is left out of the cached copy
                String webviewUrl = homepageObj2.getWebviewUrl();
                homepageObj2.setWebviewUrl(null);
                Lazy jsonHolder = LazyHolder.lazyInstance;
                String json = AppUtils5.toJson(homepageObj2);
                homepageObj2.setWebviewUrl(webviewUrl);
                // The homepage JSON is stored with putString and no expiry, while only the marker
                // expires after PbConf.twentyThreeHoursSeconds, so the stale copy stays as an
                // offline fallback.
                Analytics.getInstance().putString("homepage_data", json);
                Analytics.getInstance().put(PbConf.twentyThreeHoursSeconds, "homepage_data_update_time", "timeout");
                // Fresh homepage data also forces fresh live and popular-station lists.
                LiveTaskListResult loadTopLiveList2 = loadTopLiveList(true);
                Logger4.debug("request top livecast result = %s", (Object) loadTopLiveList2);
                if (loadTopLiveList2 != null && loadTopLiveList2.getError() == null) {
                    homepageObj2.setTaskList(loadTopLiveList2.getLiveTasks());
                }
                homepageObj2.setRecentlyPlayedPodcasts(loadRecentlyPlayed());
                EntireCategoriesList loadPopularStations2 = loadPopularStations(true);
                if (loadPopularStations2 != null && loadPopularStations2.getCategories() != null) {
                    homepageObj2.setPopularStations(loadPopularStations2.getCategories());
                }
            }
            return homepageObj2;
        } catch (IOException e) {
            Logger4.error("error: %s", e);
            return homepageObj;
        }
    }
}
