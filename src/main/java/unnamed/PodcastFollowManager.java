/*
 * Keeps the local database's record of followed podcasts in step with the server. Server calls for
 * following, unfollowing, checking the following list, batch podcast loads, closed checks and
 * episode id lists run synchronously through ApiClient, and their results are written through
 * DatabaseManager. Follow state lives in each Podcast row's follow flag, while a separate
 * FollowingPodcastOrder table holds manual positions that following, unfollowing and
 * saveFollowingOrder keep in step and that sortFollowingPodcasts reads and backfills. Episode id
 * lists are cached as JSON under keys from buildEpisodeIdListCacheKey, and two methods run
 * synchronous work on the io scheduler and deliver results on the main thread.
 */
package unnamed;

import rx.Subscription;
import com.elrinix.app.podcast.app.App;

import rx.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.CheckPodcastClosedResult;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeIdListResult;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.FollowingPodcastOrder;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.PlaylistPodcastMap;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastAddon;
import com.elrinix.app.podcast.model.PremiumV2;
import com.elrinix.app.podcast.model.RecentlyPlayedPodcast;
import com.elrinix.app.podcast.model.UnplayedEpisode;
import com.elrinix.app.podcast.model.json.CheckFollowingItem;
import com.elrinix.app.podcast.model.json.CheckFollowingResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.FollowingPodcast;
import com.elrinix.app.podcast.model.json.PodcastInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PodcastFollowManager extends ApiCallback {
    /**
     * Created the first time unfollowPodcast succeeds and reused afterwards to remove the
     * unfollowed podcast's id from every folder.
     */
    public FollowingFolderDao unfollowRecorder;

    /**
     * Selects only the id and title columns of every Podcast row and collects the ids. A failed
     * query returns null rather than an empty list, so callers must tell a failure apart from
     * having no podcasts.
     */
    public static ArrayList loadAllPodcastIds() {
        ArrayList pdcIds = new ArrayList();
        try {
            List<DbModel> models = DatabaseManager.getDbUtils().findDbModelAll(DbModelSelector.from(Podcast.class).select("id", "title"));
            Logger4.d("loadAllPdcIds: size = %d", new Object[]{Integer.valueOf(models.size())});
            for (DbModel model : models) {
                pdcIds.add(model.getString("id"));
            }
            return pdcIds;
        } catch (DbException e) {
            ErrorReporter.report("error: " + e, e);
            return null;
        }
    }

    /**
     * Saves the podcast only when the response exists, has no error and carries a podcast. On
     * IOException or DbException a new PodcastInfo holding the exception message as its error is
     * returned, so those failures never reach the caller as exceptions. A null response body is
     * returned as null.
     */
    public static PodcastInfo requestPodcastInfo(String pdcId, String pdcIdTag) {
        try {
            Logger4.d("request podcast: id = %s, id tag = %s", pdcId, pdcIdTag);
            PodcastInfo response = ApiClient.getService().getPdcInfoSync(pdcId, pdcIdTag, 2, 8407).execute().body();
            Logger4.d("request podcast result = %s", response);
            if (!(response == null || response.getError() != null || response.getPodcast() == null)) {
                Podcast pdc = response.getPodcast();
                Object[] objArr = new Object[1];
                objArr[0] = pdc.getDefaultOrder();
                Logger4.d("request podcast: default order = %s", objArr);
                pdc.setUserProfile(pdc.getUserProfile());
                DatabaseManager.savePodcast(pdc);
            }
            return response;
        } catch (IOException | DbException e) {
            Logger4.e("load single pdc error:%s", e);
            PodcastInfo response2 = new PodcastInfo();
            response2.setError(e.getLocalizedMessage());
            return response2;
        }
    }

    /**
     * Any exception from reading or sorting is logged and swallowed, and a null list becomes a new
     * empty list, so the caller never receives null.
     */
    public static List loadSortedFollowingPodcasts(int sortedBy) {
        List pdcList = null;
        try {
            pdcList = DatabaseManager.getFollowingPodcasts();
            if (pdcList != null && !pdcList.isEmpty()) {
                pdcList = sortFollowingPodcasts(sortedBy, pdcList);
            }
        } catch (Exception e) {
            Logger4.e("load data error: %s", e);
        }
        return pdcList == null ? new ArrayList() : pdcList;
    }

    /**
     * Loads the rows whose ids appear in the folder's id list. A null folder or any failure is
     * caught and ends in an empty list.
     */
    public final List loadPodcastsInFolder(FollowingFolder folder, int sortedBy) {
        List<Podcast> pdcList = null;
        try {
            Logger4.d("load podcasts in folder from db: folder = %s", folder);
            Logger4.d("load podcasts in folder from db: orderBy = %s", Integer.valueOf(sortedBy));
            if (!(folder.getPodcastsId() == null || folder.getPodcastsId().getIds() == null)) {
                pdcList = DatabaseManager.getDbUtils().findAll(Selector.from(Podcast.class).where("id", "IN", folder.getPodcastsId().getIds()));
            }
            if (!(pdcList == null || pdcList.isEmpty())) {
                // Mode 3 uses the folder's own id order instead of the global order table that
                // sortFollowingPodcasts reads; other modes share that method's sorting.
                if (sortedBy == 3) {
                    List<String> ids = folder.getPodcastsId().getIds();
                    if (!(ids == null || ids.isEmpty())) {
                        // Maps each id to its position. For example, ids [b, a, c] give b→0, a→1
                        // and c→2. The map is handed to PodcastIndexFunction, whose int key drives
                        // the sort, so the rows can follow the folder's order whatever order the
                        // IN query returned them in.
                        HashMap indexMap = new HashMap();
                        for (int i = 0; i < ids.size(); i++) {
                            indexMap.put(ids.get(i), Integer.valueOf(i));
                        }
                        pdcList.sort(Comparator.comparingInt(new PodcastIndexFunction(indexMap)));
                    }
                } else {
                    pdcList = sortFollowingPodcasts(sortedBy, pdcList);
                }
            }
        } catch (Exception e) {
            Logger4.e("load data error: %s", e);
        }
        return pdcList == null ? new ArrayList() : pdcList;
    }

    /**
     * Sorts a copy, and the manual branch removes items from that copy, so the caller's list is
     * left unchanged. Mode 3 uses the stored order table. Modes 0, 1 and 2 use
     * PodcastSortComparator. The result is always a new list, empty when the input is empty.
     */
    public static ArrayList sortFollowingPodcasts(int orderBy, List originPodcastList) {
        ArrayList sortedFollowingList;
        ArrayList<Podcast> podcastList = new ArrayList(originPodcastList);
        Logger4.d("following list order by = %d, size = %d", Integer.valueOf(orderBy), Integer.valueOf(podcastList.size()));
        ArrayList<Podcast> sortedPodcast = new ArrayList();
        if (podcastList.size() > 0) {
            List<FollowingPodcastOrder> orderList = null;
            if (orderBy == 3) {
                // Manual order: stored orders first, podcasts without a stored order are appended and saved
                try {
                    // Reads every stored position ordered by the orderBy column. The index in this
                    // list is the manual order the final loop follows. A failed query is logged
                    // and treated as having no stored orders.
                    orderList = DatabaseManager.getDbUtils().findAll(Selector.from(FollowingPodcastOrder.class).orderBy("orderBy", true));
                } catch (DbException e) {
                    Logger4.e("error: %s", e);
                }
                if (orderList == null) {
                    orderList = new ArrayList();
                }
                Logger4.d("following list orders size = %d", orderList.size());
                // Stored orders are backfilled for every podcast that has none.
                // New ones are numbered from the current count, so with 3 stored orders and 5
                // podcasts the two missing podcasts get 3 and 4 and are appended in list order.
                if (!podcastList.isEmpty()) {
                    int orderNo = orderList.size();
                    for (int i = 0; i < podcastList.size(); i++) {
                        Podcast pdc = podcastList.get(i);
                        boolean found = false;
                        for (int j = 0; j < orderList.size(); j++) {
                            // A linear scan per podcast; Objects.equals lets a null id on either
                            // side compare without throwing.
                            if (Objects.equals(orderList.get(j).getId(), pdc.getId())) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            continue;
                        }
                        FollowingPodcastOrder pdcOrder = new FollowingPodcastOrder(pdc);
                        // Holds the next free number, so orderNo advances only when a new order
                        // entry is created.
                        int i2 = orderNo + 1;
                        pdcOrder.setOrderBy(orderNo);
                        orderList.add(pdcOrder);
                        // A failed save is only logged. The entry stays in orderList, so this sort
                        // still places the podcast, and the next sort creates and tries to save
                        // the entry again.
                        try {
                            DatabaseManager.getDbUtils().saveOrUpdate(pdcOrder);
                            Logger4.d("save podcasts order: %s", pdcOrder);
                        } catch (DbException e2) {
                            Logger4.e("error: %s", e2);
                        }
                        orderNo = i2;
                    }
                }
                // Walks the orders in sequence and moves each matching podcast out of the working
                // copy, so each podcast is taken once. Orders for podcasts not in the list match
                // nothing and are skipped. The backfill above gave every podcast an order, so none
                // is left behind.
                for (int k = 0; k < orderList.size(); k++) {
                    for (int m = 0; m < podcastList.size(); m++) {
                        if (orderList.get(k).getId().equals(podcastList.get(m).getId())) {
                            sortedPodcast.add(podcastList.remove(m));
                            break;
                        }
                    }
                }
                sortedFollowingList = sortedPodcast;
            } else {
                PodcastSortComparator pdcComp = null;
                // Orders 0, 1 and 2 select comparator modes 6, 7 and 8. What each mode compares is
                // defined in PodcastSortComparator.
                if (orderBy == 0) {
                    pdcComp = new PodcastSortComparator(6);
                } else if (orderBy == 1) {
                    pdcComp = new PodcastSortComparator(7);
                } else if (orderBy == 2) {
                    pdcComp = new PodcastSortComparator(8);
                }
                Collections.sort(podcastList, pdcComp);
                sortedPodcast.addAll(podcastList);
                sortedFollowingList = sortedPodcast;
            }
        } else {
            sortedFollowingList = sortedPodcast;
        }
        Logger4.d("size of sorted following podcasts = %d, sorted podcast size = %d", Integer.valueOf(originPodcastList.size()), Integer.valueOf(sortedFollowingList.size()));
        return sortedFollowingList;
    }

    /**
     * Returns true when no addon row exists, when its data3 is empty, or when the lookup fails.
     * Otherwise it returns true only if data3 is exactly "false", so a value such as "true" gives
     * false.
     */
    public static boolean isSortDisabledByAddon(String pdcId) {
        try {
            Object[] objArr = new Object[1];
            PodcastAddon addon = DatabaseManager.getDbUtils().findById(PodcastAddon.class, pdcId);
            objArr[0] = addon;
            Logger4.d("pdc service get sort by db utils find addon = %s", objArr);
            if (addon == null || TextUtils.isEmpty(addon.getData3())) {
                return true;
            }
            return addon.getData3().equals("false");
        } catch (DbException e) {
            Logger4.e("pdc service get sort by error = %s", e);
            return true;
        }
    }

    /**
     * Contacts the server first and changes local state only when CommonBean.isOk accepts the
     * response. An IOException becomes a CommonBean carrying "Network error", so network failures
     * still return a non-null result. A failed local save is logged, and the remaining teardown
     * steps still run.
     */
    public final CommonBean unfollowPodcast(Context context, Podcast pdc) {
        CommonBean response;
        try {
            response = ApiClient.getService().unfollowOnPdcSync(pdc.getId(), pdc.getIdTag()).execute().body();
        } catch (IOException e) {
            Logger4.e("error: %s", e);
            response = new CommonBean("Network error");
        }
        if (CommonBean.isOk(response)) {
            pdc.setIsFollow(0);
            try {
                DatabaseManager.getDbUtils().saveOrUpdate(pdc);
            } catch (DbException e2) {
                Logger4.e("error: %s", e2);
            }
            BgMusicService.clearFollowerTimeout(pdc.getId());
            String id = pdc.getId();
            // Follow-up work for the unfollowed podcast runs on the app scope
            TaskUtils.launch(App.from(context).getApplicationScope(), null, null, new TopicUnsubscriber(id, context, null), 3);
            FirebaseAnalytics analytics = GeneralUtils.analytics;
            if (analytics != null) {
                analytics.logEvent("click_unfollow", null);
            }
            // Removing the order row keeps the table's row count tied to followed podcasts.
            // addFollowingOrder uses that count as the next position, and the backfill in
            // sortFollowingPodcasts numbers from it.
            deleteFollowingOrder(pdc);
            // Creates the folder DAO on first use; later unfollows reuse the same instance.
            if (this.unfollowRecorder == null) {
                this.unfollowRecorder = new FollowingFolderDao();
            }
            this.unfollowRecorder.removePodcastFromFolders(pdc.getId());
        }
        return response;
    }

    /**
     * Replaces the whole order table with the given list. Positions count down from size minus
     * one, so with three podcasts the first gets 2, the second 1 and the third 0. An empty list
     * returns at once and leaves the table untouched.
     */
    public static void saveFollowingOrder(List followingPodcastList) {
        if (followingPodcastList.size() != 0) {
            ArrayList followingOrderPodcastList = new ArrayList();
            int orderBy = followingPodcastList.size() - 1;
            Iterator it = followingPodcastList.iterator();
            while (it.hasNext()) {
                FollowingPodcastOrder pdcOrder = new FollowingPodcastOrder((Podcast) it.next());
                int orderBy2 = orderBy - 1;
                pdcOrder.setOrderBy(orderBy);
                followingOrderPodcastList.add(pdcOrder);
                orderBy = orderBy2;
            }
            try {
                // Delete runs before save. If saveAll throws after deleteAll succeeded, the
                // exception is only logged and the table stays empty until orders are written
                // again.
                DatabaseManager.getDbUtils().deleteAll(FollowingPodcastOrder.class);
                DatabaseManager.getDbUtils().saveAll(followingOrderPodcastList);
                Logger4.d("save following podcast ids: %s", followingOrderPodcastList);
            } catch (DbException e) {
                Logger4.e("error: %s", e);
            }
        }
    }

    /**
     * Gives a newly followed podcast the current row count as its position. For example, four
     * stored rows give position 4, one above the highest number saveFollowingOrder writes for four
     * podcasts. The count and the save are separate calls.
     */
    public static void addFollowingOrder(Podcast pdc) {
        FollowingPodcastOrder pdcOrder = new FollowingPodcastOrder(pdc);
        Logger4.d("add one following podcast order");
        try {
            int count = (int) DatabaseManager.getDbUtils().count(Selector.from(FollowingPodcastOrder.class));
            pdcOrder.setOrderBy(count);
            DatabaseManager.getDbUtils().saveOrUpdate(pdcOrder);
        } catch (DbException e) {
            Logger4.e("error: %s", e);
        }
    }

    public static void deleteFollowingOrder(Podcast pdc) {
        Logger4.d("del one following podcast order");
        try {
            DatabaseManager.getDbUtils().delete(FollowingPodcastOrder.class, WhereBuilder.b().and("id", "=", pdc.getId()));
        } catch (DbException e) {
            Logger4.e("error: %s", e);
        }
    }

    /**
     * Keeps only episodes that are not excluded and were published after the latest publish time
     * stored for their podcast. For example, with a stored latest time of 100, an episode at 150
     * is saved as unplayed and one at 100 is not.
     */
    public static void saveUnplayedEpisodes(List epiList) {

        ArrayList unplayedEpiList = new ArrayList();
        Iterator it = epiList.iterator();
        String currentPdcId = "";
        String latestTimestamp = "";
        while (it.hasNext()) {
            Episode epi = (Episode) it.next();
            if (!DatabaseManager.isEpisodeExcluded(epi.getId())) {
                // The latest time is looked up again only when the podcast id changes from the
                // previous episode. Input grouped by podcast costs one lookup per podcast, while
                // interleaved ids repeat lookups.
                if (!currentPdcId.equals(epi.getPodcastId())) {
                    currentPdcId = epi.getPodcastId();
                    latestTimestamp = DatabaseManager.getLatestPublishTime(epi.getPodcastId());
                }
                // Both times are parsed with Long.parseLong. A null or non-numeric value throws
                // NumberFormatException, which is not caught here, so nothing from this call is
                // saved.
                long latestTime = Long.parseLong(latestTimestamp);
                if (Long.parseLong(epi.getPublishTime()) > latestTime) {
                    unplayedEpiList.add(new UnplayedEpisode(epi));
                }
            }
        }
        try {
            DatabaseManager.getDbUtils().saveOrUpdateAll(unplayedEpiList);
        } catch (DbException e) {
            Logger4.e("error: %s", e);
        }
    }

    /**
     * Fetches the server's following list and numbers it in descending order. It then batch-loads
     * only the podcasts that are missing locally or stored as not followed, and returns the server
     * list with orders set. A null response or podcast list returns null, and an IOException from
     * the first request propagates to the caller.
     */
    public static List checkFollowing2(Application context) throws IOException {
        CheckFollowingResult result = ApiClient.getService().checkFollowing(2).execute().body();
        if (result == null || result.getPodcasts() == null) {
            return null;
        }
        Logger4.d("CheckFollowingResult = %s", result);
        ArrayList<CheckFollowingItem> reqFollowList = new ArrayList();
        // Counts down from the list size. With 3 items, the first gets 3, the second 2 and the
        // third 1, so earlier server items carry larger orders.
        int totalOrder = result.getPodcasts().size();
        for (int i = 0; i < result.getPodcasts().size(); i++) {
            CheckFollowingItem item = result.getPodcasts().get(i);
            totalOrder--;
            item.setOrder(totalOrder + 1);
            try {
                Podcast pdc = DatabaseManager.getDbUtils().findById(Podcast.class, item.getId());
                // If the local lookup fails, the error is logged and the item is skipped, so that
                // podcast is not loaded in this run.
                if (pdc == null || pdc.getIsFollow() == 0) {
                    reqFollowList.add(item);
                }
            } catch (DbException e) {
                Logger4.e("error: %s", e);
            }
        }
        int totalCount = reqFollowList.size();
        Logger4.d("total following id size = %d", Integer.valueOf(totalCount));
        int offset = 0;
        if (totalCount > 0) {
            // Load the missing podcasts in batches of 20
            while (offset <= totalCount - 1) {
                // Cuts batches of at most 20. For example, 45 pending items give the ranges
                // [0,20), [20,40) and [40,45). A failing batch is logged and the loop moves on to
                // the next.
                int endIndex = Math.min(offset + 20, totalCount);
                Logger4.d("total count = %d, offset = %d, endIndex=%d", Integer.valueOf(totalCount), Integer.valueOf(offset), Integer.valueOf(endIndex));
                try {
                    loadMultiplePodcasts(reqFollowList.subList(offset, endIndex));
                } catch (Exception e2) {
                    Logger4.e("error:%s", e2);
                }
                offset = endIndex;
            }
        }
        // Followed users returned alongside the podcasts are cached only when the list is
        // non-empty.
        if (AppUtils.isNotEmpty(result.getFollowingUsers())) {
            FollowHelper.cacheFollowings(context, result.getFollowingUsers());
        }
        return result.getPodcasts();
    }

    /**
     * Sends the batch as JSON, marks every returned podcast as followed and copies the order from
     * the request item with the same id. A podcast with no matching item keeps order 0, and if
     * several items share an id the last match wins. A null response returns without saving, and a
     * failed save of one podcast does not stop the others.
     */
    public static void loadMultiplePodcasts(List params) {
        String pdcIds = AppUtils5.toJson(params);
        try {
            FollowingPodcast multiPodcast = ApiClient.getService().multiplePodcasts(pdcIds, 1).execute().body();
            Logger4.d("load multiple podcasts: %s", multiPodcast);
            if (multiPodcast == null || multiPodcast.getPodcasts().isEmpty()) {
                Logger4.e("podcast = %s", multiPodcast);
                return;
            }
            for (int i = 0; i < multiPodcast.getPodcasts().size(); i++) {
                multiPodcast.getPodcasts().get(i).setIsFollow(1);
                int order = 0;
                for (int j = 0; j < params.size(); j++) {
                    if (((CheckFollowingItem) params.get(j)).getId().equals(multiPodcast.getPodcasts().get(i).getId())) {
                        order = ((CheckFollowingItem) params.get(j)).getOrder();
                    }
                }
                multiPodcast.getPodcasts().get(i).setSortedOrder((long) order);
                try {
                    DatabaseManager.savePodcast(multiPodcast.getPodcasts().get(i));
                } catch (DbException e) {
                    Logger4.e("error:%s", e);
                }
            }
        } catch (IOException e2) {
            Logger4.e("error: %s", e2);
        }
    }

    /**
     * Sends the ids as one JSON string. If serialization yields null or an empty string, it
     * returns null without a request; otherwise IOException propagates to the caller.
     */
    public static CheckPodcastClosedResult checkPodcastsClosed(String[] pids) throws IOException {
        Logger4.d("checkPdcClosed: pidArr.size: %s", Integer.valueOf(pids.length));
        String pidsJson = AppUtils5.toJson(pids);
        Logger4.d("checkPdcClosed: idsJson: %s", pidsJson);
        if (TextUtils.isEmpty(pidsJson)) {
            return null;
        }
        CheckPodcastClosedResult result = ApiClient.getService().checkPdcClosed(pidsJson).execute().body();
        Logger4.d("checkPdcClosed: result: %s", result);
        return result;
    }

    /**
     * For every stored episode of the podcast, removes its playlist entries and its play history,
     * each in its own try so one failure does not skip the other. It then deletes all the episodes
     * in one call, and every failure is only logged.
     */
    public static void clearClosedEpisodes(String pdcId) {
        try {
            List<Episode> episodes = DatabaseManager.getDbUtils().findAll(Selector.from(Episode.class).where("podcast_id", "=", pdcId));
            if (AppUtils.isNotEmpty(episodes)) {
                for (Episode epi : episodes) {
                    String epiId = epi.getId();
                    try {
                        DatabaseManager.getDbUtils().delete(PlaylistEpisode.class, WhereBuilder.b().and("episode_id", "=", epiId));
                        Logger4.d("clearCloseEpisode: playlist episode ok!");
                    } catch (DbException e) {
                        Logger4.e("error: %s", e);
                    }
                    try {
                        PlayHistoryManager.removeHistory(epiId);
                        Logger4.d("clearCloseEpisode: delete play history ok!");
                    } catch (Exception e2) {
                        Logger4.e("error: %s", e2);
                    }
                }
                try {
                    DatabaseManager.getDbUtils().deleteAll(episodes);
                    Logger4.d("clearCloseEpisode: update episode ok!");
                } catch (DbException e3) {
                    Logger4.e("error: %s", e3);
                }
            }
        } catch (Exception e4) {
            Logger4.e("error: %s", e4);
        }
    }

    /**
     * Returns the podcast's episodes whose download state is SUCCESS, ordered by publish time. The
     * flag goes straight to orderBy's second parameter. No rows, or a failed query, gives a new
     * empty list rather than null.
     */
    public static List getDownloadedEpisodes(String pdcId, boolean asc) {
        Logger4.d("getDownloadedEpisodes:isDesc=" + asc);
        try {
            List<Episode> episodes = DatabaseManager.getDbUtils().findAll(Selector.from(Episode.class).where("podcast_id", "=", pdcId).and("state", "=", HttpHandler.State.SUCCESS).orderBy("publish_time", asc));
            if (episodes != null && episodes.size() > 0) {
                Logger4.d("getDownloadedEpisodes:size=" + episodes.size());
                return episodes;
            }
        } catch (DbException e) {
            Logger4.e("error: %s", e);
        }
        return new ArrayList();
    }

    /**
     * Removes a closed podcast's row and the data tied to it: its addon, premium rows, live-stream
     * setting, recently played entry and playlist mappings. Each step has its own try, so one
     * failure does not skip the later ones. If the row is not found or the lookup fails, nothing
     * is removed.
     */
    public static void clearClosedPodcast(String pid) {
        Podcast pdc = null;
        try {
            pdc = DatabaseManager.getDbUtils().findById(Podcast.class, pid);
        } catch (Exception e) {
            Logger4.e("error: %s", e);
        }
        if (pdc != null) {
            try {
                DatabaseManager.getDbUtils().delete(pdc);
            } catch (Exception e2) {
                Logger4.e("error: " + e2);
            }
            try {
                DatabaseManager.getDbUtils().delete(PodcastAddon.class, WhereBuilder.b("id", "=", pdc.getId()));
            } catch (Exception e22) {
                Logger4.e("error: " + e22);
            }
            try {
                DatabaseManager.getDbUtils().delete(PremiumV2.class, WhereBuilder.b("podcast_id", "=", pdc.getId()));
            } catch (Exception e222) {
                Logger4.e("error: " + e222);
            }
            try {
                // The key appends the podcast id to a fixed prefix, so each podcast has its own
                // live-stream entry.
                String liveStreamKey = String.format("enable_live_stream_podcast_id_%s", pdc.getId());
                Analytics.getInstance().remove(liveStreamKey);
            } catch (Exception e2222) {
                Logger4.e("error: " + e2222);
            }
            Logger4.d("clearClosePdc: update pdc info ok!");
            try {
                DatabaseManager.getDbUtils().deleteById(RecentlyPlayedPodcast.class, pid);
                Logger4.d("clearClosePdc: recently played ok!");
            } catch (Exception e22222) {
                Logger4.e("error: %s", e22222);
            }
            try {
                DatabaseManager.getDbUtils().delete(PlaylistPodcastMap.class, WhereBuilder.b().and("podcast_id", "=", pid));
                Logger4.d("clearClosePdc: playlist podcast map ok!");
            } catch (Exception e222222) {
                Logger4.e("error: %s", e222222);
            }
        }
    }

    /**
     * Tries the cache first and goes to the network when the entry is missing, its timeout()
     * reports true, or noCache is set. A seasonNumber above 0 requests only that season. Any
     * exception returns a new result carrying the exception message as its error instead of
     * throwing.
     */
    public static EpisodeIdListResult loadEpisodeIdList(boolean asc, int seasonNumber, String pdcId, String pdcIdTag, boolean noCache) {
        try {
            EpisodeIdListResult result = loadEpisodeIdListFromCache(seasonNumber, pdcId);
            if (result == null || result.timeout() || noCache) {
                if (seasonNumber > 0) {
                    result = ApiClient.getService().reqEpiIdListOfSeason(pdcId, pdcIdTag, seasonNumber).execute().body();
                } else {
                    result = ApiClient.getService().reqEpiIdList(pdcId, pdcIdTag).execute().body();
                }
                Logger4.d("request episode id list: %s", result);
                // Stores the fresh result before it is sorted. cacheEpisodeIdList skips results
                // that have an error or no list.
                cacheEpisodeIdList(result, pdcId, seasonNumber);
                // Marks the result as coming from the network only when it has a non-empty list.
                // cacheEpisodeIdList has already set the same flag for an error-free empty list.
                if (!(result == null || result.getError() != null || result.getEpiIdList() == null || result.getEpiIdList().size() <= 0)) {
                    result.setReqFromNet(true);
                }
            } else {
                // Cached hits are always marked as not coming from the network, whatever flag
                // value was serialized.
                result.setReqFromNet(false);
            }
            if (!(result == null || result.getEpiIdList() == null)) {
                // Sorts both network and cached lists on every call, so the direction follows the
                // current asc argument, not the one used when the list was cached.
                Collections.sort(result.getEpiIdList(), new EpisodeIdComparator(asc));
            }
            return result;
        } catch (Exception e) {
            Logger4.e("error: %s", e);
            EpisodeIdListResult result2 = new EpisodeIdListResult(null, 0L, true);
            result2.setError(e.getLocalizedMessage());
            return result2;
        }
    }

    /**
     * Serializes the result before setting its network flag, so the stored JSON keeps the flag as
     * the server sent it. The key is shared with loadEpisodeIdListFromCache through
     * buildEpisodeIdListCacheKey, so season lists and whole-podcast lists do not overwrite each
     * other.
     */
    public static void cacheEpisodeIdList(EpisodeIdListResult result, String pdcId, int seasonNumber) {
        if (!(result == null || result.getError() != null || result.getEpiIdList() == null)) {
            String key = buildEpisodeIdListCacheKey(seasonNumber, pdcId);
            Analytics.getInstance().putString(key, AppUtils5.toJson(result));
            result.setReqFromNet(true);
        }
    }

    /**
     * Reads the JSON stored under the podcast's key and parses it with the type from
     * EpisodeIdListTypeToken. Any read or parse failure is logged and returns null, which
     * loadEpisodeIdList treats as a cache miss.
     */
    public static EpisodeIdListResult loadEpisodeIdListFromCache(int seasonNumber, String pdcId) {
        EpisodeIdListResult episodeIdListResult;
        Exception e;
        String key = buildEpisodeIdListCacheKey(seasonNumber, pdcId);
        try {
            String json = Analytics.getInstance().getString(key);
            Type type = new EpisodeIdListTypeToken().getType();
            episodeIdListResult = (EpisodeIdListResult) AppUtils5.fromJson(json, type);
            try {
                Logger4.d("load episode id list from cache: %s", episodeIdListResult);
                return episodeIdListResult;
            } catch (Exception e2) {
                e = e2;
                Logger4.e("error: %s", e);
                return episodeIdListResult;
            }
        } catch (Exception e3) {
            Exception exception = e3;
            episodeIdListResult = null;
            e = exception;
            Logger4.e("error: %s", e);
            return episodeIdListResult;
        }
    }

    /**
     * A seasonNumber above 0 appends "_season_" and the number to the base key, so each season
     * gets its own entry. A seasonNumber of 0 or less uses the base key for the whole podcast.
     */
    public static String buildEpisodeIdListCacheKey(int seasonNumber, String pdcId) {
        String key = StringFormatter2.concat("episode_id_list_", pdcId);
        if (seasonNumber > 0) {
            return new StringBuilder(key).append("_season_").append(seasonNumber).toString();
        }
        return key;
    }

    /**
     * Marks the podcast as followed and uses the current time in milliseconds as its sortedOrder.
     * This differs from loadMultiplePodcasts, which uses the small counts from checkFollowing2.
     * Every later step sits inside the same try, so a DbException from the lookup or the write
     * skips the timeout clear, the subscription task, the analytics event and the order row.
     */
    public static void followPodcastLocally(Context context, Podcast pdc, boolean shouldClearLiveRecord) {
        pdc.setIsFollow(1);
        pdc.setSortedOrder(System.currentTimeMillis());
        try {
            // An existing row gets only the follow and sorted-order columns updated, so its other
            // stored fields keep their values. A new row is saved in full.
            if (DatabaseManager.getDbUtils().findById(Podcast.class, pdc.getId()) != null) {
                DatabaseManager.getDbUtils().update(pdc, "is_follow", "sorted_order");
            } else {
                DatabaseManager.getDbUtils().saveOrUpdate(pdc);
            }
            if (shouldClearLiveRecord) {
                BgMusicService.clearFollowerTimeout(pdc.getId());
            }
            String[] pdcIds = {pdc.getId()};
            // Follow-up work for the followed podcast runs on the app scope
            TaskUtils.launch(App.from(context).getApplicationScope(), null, null, new TopicSubscriber(pdcIds, context, null), 3);
            FirebaseAnalytics analytics = GeneralUtils.analytics;
            if (analytics != null) {
                analytics.logEvent("click_follow", null);
            }
            addFollowingOrder(pdc);
        } catch (DbException e) {
            Logger4.e("error: %s", e);
        }
    }

    /**
     * Runs MultiPurposeHandler in mode 24 on the io scheduler and delivers the outcome on the main
     * thread. Success goes to a ResponseCallback in mode 4 and errors go to one in mode 5. The
     * returned Subscription lets the caller cancel delivery.
     */
    public static Subscription fetchFollowingPodcasts(ApiCallback callback) {
        return new ValueSingle("").map(new MultiPurposeHandler(24)::callForResult).subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback(callback, 4), new ResponseCallback(callback, 5));
    }

    /**
     * Same threading pattern, running a TaggedCallback in mode 17 that is bound to this manager,
     * the context and the podcast. A null podcast starts no work and returns null, so callers must
     * check the result before unsubscribing.
     */
    public final Subscription unfollowPodcastAsync(Context context, Podcast pdc, ApiCallback callback) {
        if (pdc != null) {
            return new ValueSingle(0).map(new TaggedCallback(this, context, 17, pdc)::callForResult).subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback(callback, 6), new ResponseCallback(callback, 3));
        }
        return null;
    }

    /**
     * Returns null for a null podcast or a network failure. Local follow state changes only when
     * the response is non-null and has no error, a test looser than the CommonBean.isOk check
     * unfollowPodcast uses.
     */
    public static CommonBean followPodcast(Context context, Podcast pdc, boolean shouldClearLiveRecord) {
        if (pdc == null) {
            return null;
        }
        CommonBean response;
        try {
            response = ApiClient.getService().followOnPdcSync(pdc.getId(), pdc.getIdTag()).execute().body();
        } catch (IOException e) {
            Logger4.e("error: %s", e);
            return null;
        }
        Logger4.d("follow one podcast result: %s", response);
        if (!(response == null || response.getError() != null)) {
            followPodcastLocally(context, pdc, shouldClearLiveRecord);
        }
        return response;
    }

    /**
     * Performs the same local teardown as a successful unfollowPodcast, with no server call, no
     * analytics event and no removal from folders. A failed save is logged, and the remaining
     * steps still run.
     */
    public static void deleteFollowedPodcastLocally(Application context, Podcast pdc) {
        Logger4.d("deleteFollowedPodcastLocally: pid = %s, title = %s", pdc.getId(), pdc.getTitle());
        pdc.setIsFollow(0);
        try {
            DatabaseManager.getDbUtils().saveOrUpdate(pdc);
        } catch (DbException e) {
            Logger4.e("error: %s", e);
        }
        BgMusicService.clearFollowerTimeout(pdc.getId());
        String id = pdc.getId();
        // Follow-up work for the unfollowed podcast runs on the app scope
        TaskUtils.launch(App.from(context).getApplicationScope(), null, null, new TopicUnsubscriber(id, context, null), 3);
        deleteFollowingOrder(pdc);
    }

    /**
     * An explicit "auto_download_new_episodes" entry takes priority when present. Otherwise
     * "new_episode_download_default" decides, and it is also passed as the fallback to the
     * explicit read. With neither key stored, the result is true.
     */
    public static boolean isAutoDownloadNewEpisodes(Context context) {
        boolean shouldAutoDownload;
        boolean oldSettingValue = TokenStorage.hasKey(context, "auto_download_new_episodes");
        boolean defaultValue = TokenStorage.getBoolean2(context, "new_episode_download_default", true);
        Logger4.d("is auto download, old config have set download settings = %b", Boolean.valueOf(oldSettingValue));
        if (oldSettingValue) {
            shouldAutoDownload = TokenStorage.getBoolean2(context, "auto_download_new_episodes", defaultValue);
        } else {
            shouldAutoDownload = defaultValue;
        }
        Logger4.d("is auto download, old config result = %b", Boolean.valueOf(shouldAutoDownload));
        return shouldAutoDownload;
    }
}
