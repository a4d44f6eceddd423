/*
 * Static helpers and database-backed instance methods for podcast background music, episode drafts
 * and trending data. The static loaders first read a JSON string from the Analytics key-value
 * cache and parse it with the shared Gson parser. When nothing usable is cached they make a
 * blocking API call through execute() on the calling thread. Error-free answers are stored back
 * under the same key with a lifetime in seconds: 82800 for trending data and 2592000 for upgrade
 * music. Instance methods use db() to save, update, delete and list BgMusic rows, and to rewrite
 * drafts after MP3 transcoding.
 */
package unnamed;

import com.google.gson.Gson;
import rx.Subscription;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.text.TextUtils;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.BgMusicLocal;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.RecommendTopic;
import com.elrinix.app.podcast.model.json.EntireCategoriesList;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.model.json.PodcastId;
import com.elrinix.app.podcast.model.json.PodcastsPageResult;
import com.elrinix.app.podcast.model.json.TrendingCategoriesResult;
import com.elrinix.app.podcast.model.json.TrendingPodcastIdsResult;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class BgMusicService extends DbHolder {
    public BgMusicService() {}

    /**
     * Stores a non-null result as JSON for 2592000 seconds (30 days). The key is the upload-music
     * prefix plus source, the same key loadCachedUpgradeMusic reads. A null result is ignored.
     */
    public static void cacheUpgradeResult(NewEpisodeCheckResult newEpisodeCheckResult, String source) {
        if (newEpisodeCheckResult != null) {
            String key = "com.elrinix.upgrade.upload.music." + source;
            Analytics cache = Analytics.getInstance();
            Gson gson = AppUtils5.getJsonParser();
            cache.put(2592000, key, AppUtils5.toJson(newEpisodeCheckResult));
        }
    }

    /**
     * Copies at most the first four entries of each topic's logo list into logo1 to logo4, so a
     * list of two sets only logo1 and logo2. Entries past the fourth are ignored, and a null logo
     * list leaves the topic unchanged. The list argument itself must not be null.
     */
    public static void fillTopicLogos(List<RecommendTopic> list) {
        for (RecommendTopic recommendTopic : list) {
            if (recommendTopic.getLogo() != null) {
                for (int i = 0; i < recommendTopic.getLogo().size(); i++) {
                    if (i == 0) {
                        recommendTopic.setLogo1(recommendTopic.getLogo().get(0));
                    }
                    if (1 == i) {
                        recommendTopic.setLogo2(recommendTopic.getLogo().get(1));
                    }
                    if (2 == i) {
                        recommendTopic.setLogo3(recommendTopic.getLogo().get(2));
                    }
                    if (3 == i) {
                        recommendTopic.setLogo4(recommendTopic.getLogo().get(3));
                    }
                }
            }
        }
    }

    /**
     * The name check accepts either mediaUrl or fileSavePath ending in .mp3. The format probe
     * reads the mediaUrl file (a null mediaUrl fails it), and both checks must pass.
     */
    public static boolean isDraftMp3Ready(EpisodeDraft episodeDraft) {
        String mediaUrl = episodeDraft.getMediaUrl();
        boolean hasMp3Extension;
        if (mediaUrl == null || !kotlin.text.StringsKt.endsWith(mediaUrl, ".mp3", false)) {
            String fileSavePath = episodeDraft.getFileSavePath();
            hasMp3Extension = fileSavePath != null && kotlin.text.StringsKt.endsWith(fileSavePath, ".mp3", false);
        } else {
            hasMp3Extension = true;
        }
        boolean isStandardMp3 = mediaUrl != null && AppHelpers.isStandardMp3(AppHelpers.readAudioInfo(new File(mediaUrl)));
        return hasMp3Extension && isStandardMp3;
    }

    /**
     * Returns at once. The "entire" category request runs on the background scheduler, and its
     * result is delivered on the main thread to a SwitchingSubscriber wrapping the loader in mode
     * 0.
     */
    public static void loadEntireCategories(MultiTypeHolder categoryLoader) {
        Observable<EntireCategoriesList> categories = ApiClient.service().requestCategoryList("entire");
        categories.subscribeOn(SchedulerProvider.get().background).observeOn(AndroidSchedulers.mainThread()).subscribe(new SwitchingSubscriber(categoryLoader, 0));
    }

    /**
     * Drops the follower-list timeout entry for this id from the Analytics cache. Any exception is
     * logged and swallowed.
     */
    public static void clearFollowerTimeout(String str) {
        try {
            Analytics.getInstance().remove("com.elrinix.app.podcast.followerlist." + str + ".timeout");
        } catch (Exception e) {
            Logger3.error("error: %s", e);
        }
    }

    /**
     * Reads back what cacheUpgradeResult stored for the same source, with no network call. The
     * cached string is null when nothing is stored under the key, and the result then depends on
     * AppUtils5.fromJson.
     */
    public static NewEpisodeCheckResult loadCachedUpgradeMusic(String source) {
        Locale locale = Locale.US;
        String key = "com.elrinix.upgrade.upload.music." + source;
        String cached = Analytics.getInstance().get(key);
        Type type = NewEpisodeCheckResult.class;
        Gson gson = AppUtils5.getJsonParser();
        NewEpisodeCheckResult newEpisodeCheckResult = (NewEpisodeCheckResult) AppUtils5.fromJson(cached, type);
        Logger3.debug("bg music service req upgrade music cache result = %s", newEpisodeCheckResult);
        return newEpisodeCheckResult;
    }

    /**
     * Blocking request; an IOException is logged and turns into a null return. Only a non-null
     * result with no error is cached, so an error response still reaches the caller but is never
     * stored.
     */
    public static NewEpisodeCheckResult fetchUpgradeMusic(String source) {
        NewEpisodeCheckResult newEpisodeCheckResult;
        try {
            newEpisodeCheckResult = ApiClient.service().requestUpgradeMusic(source).execute().body();
        } catch (IOException e) {
            Logger3.error("error: %s", e);
            newEpisodeCheckResult = null;
        }
        if (newEpisodeCheckResult != null && newEpisodeCheckResult.getError() == null) {
            cacheUpgradeResult(newEpisodeCheckResult, source);
        }
        return newEpisodeCheckResult != null ? newEpisodeCheckResult : newEpisodeCheckResult;
    }

    /**
     * Only page index 0 consults the all-trending-podcasts cache entry, and a parse failure there
     * is logged and treated as a miss. A cached page is returned only if it holds at least one
     * podcast. For example, i=2 always goes to the server, and so does i=0 when the cached list is
     * empty. The server answer is not written to the cache here.
     */
    public static PodcastsPageResult loadPodcastsPage(int i, String str) throws IOException {
        Logger3.debug("load podcasts page by ids: ".concat(str));
        PodcastsPageResult podcastsPageResult = null;
        if (i == 0) {
            String cached = Analytics.getInstance().get("all_trending_podcasts_cache_key");
            if (cached != null) {
                try {
                    Gson gson = AppUtils5.getJsonParser();
                    Type type = PodcastsPageResult.class;
                    podcastsPageResult = (PodcastsPageResult) AppUtils5.getJsonParser().fromJson(cached, type);
                    Logger3.debug("load trending podcasts from cache: " + podcastsPageResult);
                } catch (Exception e) {
                    Logger3.error("error: " + e);
                }
            }
            Logger3.debug("load podcasts page by ids from cache: $" + podcastsPageResult);
        }
        if (podcastsPageResult != null) {
            List<Podcast> podcasts = podcastsPageResult.getPodcasts();
            if ((podcasts != null ? podcasts.size() : 0) > 0) {
                return podcastsPageResult;
            }
        }
        // Server fallback requests the ids in str as page 1, whatever i was.
        podcastsPageResult = ApiClient.service().reqPodcastsPage(str, 1).execute().body();
        Logger3.debug("load podcasts page by ids from server: $" + podcastsPageResult);
        return podcastsPageResult;
    }

    /**
     * Parses the stored JSON when present and asks the server only when nothing is stored or
     * parsing yields null. Unlike the trending ids, a cached result is used even if it holds no
     * categories. A Gson parse exception is not caught and propagates to the caller.
     */
    public static TrendingCategoriesResult loadTrendingCategories() throws IOException {
        TrendingCategoriesResult trendingCategoriesResult;
        String cached = Analytics.getInstance().get("trending_categories_key");
        Logger3.debug("load trending categories: " + cached);
        if (cached != null) {
            Gson gson = AppUtils5.getJsonParser();
            Type type = TrendingCategoriesResult.class;
            trendingCategoriesResult = (TrendingCategoriesResult) AppUtils5.getJsonParser().fromJson(cached, type);
        } else {
            trendingCategoriesResult = null;
        }
        if (trendingCategoriesResult == null) {
            trendingCategoriesResult = ApiClient.service().reqTrendingCategories().execute().body();
            Logger3.debug("request trending categories = " + trendingCategoriesResult);
            if (trendingCategoriesResult != null && trendingCategoriesResult.getError() == null) {
                Gson gson2 = AppUtils5.getJsonParser();
                String json = AppUtils5.toJson(trendingCategoriesResult);
                Analytics.getInstance().put(82800, "trending_categories_key", json);
            }
        }
        Logger3.debug("load categories result = " + trendingCategoriesResult);
        return trendingCategoriesResult;
    }

    /** The trending categories kept from the last request, or null when none are kept. */
    public static TrendingCategoriesResult loadCachedCategories() {
        String cached = Analytics.getInstance().get("trending_categories_key");
        return cached == null ? null : AppUtils5.getJsonParser().fromJson(cached, TrendingCategoriesResult.class);
    }

    /** Asks the server for the trending categories and keeps an error-free answer for 23 hours. */
    public static TrendingCategoriesResult requestCategories() throws IOException {
        TrendingCategoriesResult result = ApiClient.service().reqTrendingCategories().execute().body();
        if (result != null && result.getError() == null) {
            Analytics.getInstance().put(82800, "trending_categories_key", AppUtils5.toJson(result));
        }
        return result;
    }

    /**
     * A cached result counts only if its podcast list is non-empty. On a miss the server is asked,
     * and the answer is stored for 82800 seconds only when it has no error and at least one id.
     */
    public static TrendingPodcastIdsResult loadTrendingPodcastIds() throws IOException {
        TrendingPodcastIdsResult trendingPodcastIdsResult;
        String cached = Analytics.getInstance().get("trending_podcasts_ids_key");
        Logger3.debug("load trending podcasts: " + cached);
        if (cached != null) {
            Gson gson = AppUtils5.getJsonParser();
            Type type = TrendingPodcastIdsResult.class;
            trendingPodcastIdsResult = (TrendingPodcastIdsResult) AppUtils5.getJsonParser().fromJson(cached, type);
        } else {
            trendingPodcastIdsResult = null;
        }
        if (trendingPodcastIdsResult == null || trendingPodcastIdsResult.getPodcasts() == null || trendingPodcastIdsResult.getPodcasts().size() <= 0) {
            // Dropping the cached trending page here makes the next loadPodcastsPage(0, ...) fetch
            // from the server, so a page built for older ids is not reused.
            Analytics.getInstance().remove("all_trending_podcasts_cache_key");
            trendingPodcastIdsResult = ApiClient.service().reqTrendingPodcastIds().execute().body();
            Logger3.debug("request trending podcasts ids = " + trendingPodcastIdsResult);
            if (trendingPodcastIdsResult != null && trendingPodcastIdsResult.getError() == null) {
                List<PodcastId> podcasts = trendingPodcastIdsResult.getPodcasts();
                if ((podcasts != null ? podcasts.size() : 0) > 0) {
                    Gson gson2 = AppUtils5.getJsonParser();
                    String json = AppUtils5.toJson(trendingPodcastIdsResult);
                    Analytics.getInstance().put(82800, "trending_podcasts_ids_key", json);
                }
            }
        }
        Logger3.debug("load podcasts result = " + trendingPodcastIdsResult);
        return trendingPodcastIdsResult;
    }

    /**
     * When a row with this id exists, only path, downloadState, fileLength and progress are
     * updated. Otherwise the whole object is inserted. Database errors are logged, not thrown.
     */
    public final void saveBgMusic(final BgMusic bgMusic) {
        try {
            Logger3.debug("update bg music state to DB:%s", bgMusic);
            if (db().findById(BgMusic.class, bgMusic.getId()) != null) {
                Logger3.debug("update one music");
                db().update(bgMusic, "path", "downloadState", "fileLength", "progress");
            } else {
                Logger3.debug("save one music");
                db().save(bgMusic);
            }
        } catch (DbException e) {
            Logger3.error("error: %s", e);
        }
    }

    /**
     * Returns 0 without work when isDraftMp3Ready passes. Otherwise it names a new file after the
     * current Unix time in seconds in the source's folder, so a call at 1,000,000 ms gives
     * 1000.mp3. It transcodes into that file, points mediaUrl and fileSavePath at it, resets
     * commentsCount to 0 and saves the draft. Any exception, including a null mediaUrl, returns
     * -1.
     */
    public final int convertDraftToMp3(EpisodeDraft episodeDraft) {
        if (isDraftMp3Ready(episodeDraft)) {
            return 0;
        }
        try {
            Logger3.info("convertDraftToMp3: draft = %s", episodeDraft);
            File file = new File(episodeDraft.getMediaUrl());
            File file2 = new File(file.getParent(), (System.currentTimeMillis() / 1000) + ".mp3");
            // Two conversions in the same second and folder get the same name; an existing file is
            // reused rather than recreated. The source file is left in place.
            if (!file2.exists()) {
                file2.createNewFile();
            }
            String absolutePath = file.getAbsolutePath();
            String absolutePath2 = file2.getAbsolutePath();
            new DataTypeHolder(new DataTypeHolder(14)).transcodeToMp3(absolutePath, absolutePath2);
            episodeDraft.setMediaUrl(file2.getAbsolutePath());
            episodeDraft.setFileSavePath(file2.getAbsolutePath());
            episodeDraft.setCommentsCount(0);
            db().saveOrUpdate(episodeDraft);
            return 0;
        } catch (Exception e) {
            Logger3.error("error: " + e);
            return -1;
        }
    }

    /**
     * Deletes rows with this id from both the BgMusic and BgMusicLocal tables. A null or empty id
     * is logged and ignored, and a failure in the first delete skips the second.
     */
    public final void deleteBgMusic(String musicId) {
        if (TextUtils.isEmpty(musicId)) {
            Logger3.error("bg music service del music id is null");
            return;
        }
        try {
            db().delete(BgMusic.class, WhereBuilder.b("id", "=", musicId));
            db().delete(BgMusicLocal.class, WhereBuilder.b("id", "=", musicId));
        } catch (DbException e) {
            Logger3.error("bg music service del music error = %s", e);
        }
    }

    /**
     * Lists rows with downloadState 3, ordered by addedTimestamp with xUtils' descending flag set,
     * so the newest come first. checkBgMusicFiles then drops entries whose file is unreadable. A
     * database error or a null query result yields an empty list, never null.
     */
    public final List<BgMusic> loadDownloadedBgMusic() {
        List list = null;
        try {
            list = db().findAll(Selector.from(BgMusic.class).where("downloadState", "=", Integer.valueOf(3)).orderBy("addedTimestamp", true));
            checkBgMusicFiles(list);
        } catch (DbException e) {
            Logger3.error("error: %s", e);
        }
        if (list == null) {
            return new ArrayList();
        }
        return list;
    }

    /**
     * Starts from a single Boolean.FALSE and maps it through ListenerDispatcher2 mode 18 on the
     * background scheduler. Success goes to actionCallback on the main thread through
     * CallbackForwarder mode 0, and errors through mode 1. The returned Subscription can cancel
     * delivery.
     */
    public final Subscription observeBgMusic(ApiCallback actionCallback) {
        return new RxJustSource(Boolean.FALSE).map(new ListenerDispatcher2(this, 18)::map).subscribeOn(SchedulerProvider.get().background).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackForwarder(actionCallback, 0), new CallbackForwarder(actionCallback, 1));
    }

    /**
     * Changes the given list in place. Each downloaded entry (state 3) whose file cannot be read
     * is reset to state 0, saved and removed. Entries with no path or another state stay. A save
     * failure is logged and the entry is still removed. Lists that AppUtils.isNotEmpty rejects are
     * left alone.
     */
    public void checkBgMusicFiles(List<BgMusic> list) {
        if (AppUtils.isNotEmpty(list)) {
            Iterator<BgMusic> it = list.iterator();
            Logger3.debug("size of bg list 0 = %d", Integer.valueOf(list.size()));
            while (it.hasNext()) {
                BgMusic next = it.next();
                if (next.getPath() != null && next.getDownloadState() == 3) {
                    File file = new File(next.getPath());
                    if (!file.canRead()) {
                        Logger3.error("get selected bg: %s can not read", file.getAbsolutePath());
                        next.setDownloadState(0);
                        try {
                            db().saveOrUpdate(next);
                        } catch (DbException e) {
                            Logger3.error("error: %s", e);
                        }
                        // Removing through the iterator, not the list, avoids a
                        // ConcurrentModificationException during the loop.
                        it.remove();
                    } else {
                        Logger3.debug("get selected bg: %s can read", file.getAbsolutePath());
                    }
                }
            }
            Logger3.debug("size of bg list 1 = %d", Integer.valueOf(list.size()));
        }
    }

    /**
     * For each item, inserts when the id is new and otherwise updates only name, duration and
     * file, leaving the download fields that saveBgMusic manages. A database error on one item is
     * logged and the loop goes on. A null list does nothing.
     */
    public final void saveBgMusicList(List<BgMusic> list) {
        for (int i = 0; list != null && i < list.size(); i++) {
            try {
                if (db().findById(BgMusic.class, list.get(i).getId()) == null) {
                    db().save(list.get(i));
                } else {
                    db().update(list.get(i), "name", "duration", "file");
                }
            } catch (DbException e) {
                Logger3.error("error: %s", e);
            }
        }
    }

    public BgMusicService(int i) {}
}
