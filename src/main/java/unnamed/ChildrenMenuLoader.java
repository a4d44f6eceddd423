/*
 * Builds the browse media items listed under one parent id and hands the list back through a
 * shared reference holder, as the body of a coroutine. The parent id picks the source: the playing
 * queue is read straight from the player, the root gets four fixed entries, and any other id is
 * resolved by finding its own media item in the episode cache and reading the menu type from its
 * extras. For ids other than the queue, built lists are kept in the factory's download cache keyed
 * by parent id and reused while non-empty. Outside the queue branch, every built item is also put
 * into the episode cache, so a later call with that child's id can find its type.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayHistory;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.player.AudioPlayerService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the browse menu items below a parent id and stores them in the result holder.
 */
public final class ChildrenMenuLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Service whose browserLazy supplies the media item factory and whose audioPlayer holds the
     * current queue.
     */
    public final AudioPlayerService $playerService;
    /**
     * Media id of the menu node whose children are requested; it decides which branch of
     * invokeSuspend runs.
     */
    public final String $parentId;
    /**
     * Caller-owned holder; invokeSuspend writes the resulting list into its element, or null when
     * the menu type is unknown.
     */
    public final Ref.ObjectRef $resultHolder;

    /**
     * Arity 2 matches invoke's two arguments, a coroutine scope and a continuation.
     */
    public ChildrenMenuLoader(String str, AudioPlayerService audioPlayerService, Ref.ObjectRef resultHolder, Continuation continuation) {
        super(2, continuation);
        this.$parentId = str;
        this.$playerService = audioPlayerService;
        this.$resultHolder = resultHolder;
    }

    /**
     * Makes a fresh copy bound to the given continuation with the same parent id, service and
     * holder; the scope argument is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AudioPlayerService audioPlayerService = this.$playerService;
        Ref.ObjectRef resultHolder = this.$resultHolder;
        ChildrenMenuLoader loader = new ChildrenMenuLoader(this.$parentId, audioPlayerService, resultHolder, continuation);

        return loader;
    }

    /**
     * Runs the body at once on a fresh copy with Unit as the resume value; the caller gets the
     * list only through resultHolder, never through the return value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChildrenMenuLoader loader = (ChildrenMenuLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    /**
     * Makes one pass with no suspension points: throwOnFailure rethrows a failure passed in as the
     * resume value, then one branch fills resultHolder.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            AudioPlayerService playerService = this.$playerService;
            Lazy lazyValue = playerService.browserLazy;
            ResultKt.throwOnFailure(obj);
            String parentId = this.$parentId;
            Ref.ObjectRef resultHolder = this.$resultHolder;
            // The queue is rebuilt on every call and never read from the cache, so it reflects the
            // player's playlist at the moment of the call.
            if ("pb_auto_playing_queue".equals(parentId)) {
                AudioPlayerController audioPlayerController = playerService.audioPlayer;
                ArrayList arrayList = new ArrayList<>();
                // If reading the playlist throws partway, the episodes already copied are kept and
                // the error is only logged.
                try {
                    ArrayList playlist = audioPlayerController.playlist;
                    int size = playlist.size();
                    for (int i = 0; i < size; i++) {
                        arrayList.add(((PlayingItem) playlist.get(i)).episode);
                    }
                } catch (Exception e) {
                    Logger4.error("error: " + e);
                }

                // An empty queue gives an empty list.
                resultHolder.element = new ArrayList<>();
                // Queue items are tagged with the queue id as parent, and the list is cached only
                // when it has items.
                if (!arrayList.isEmpty()) {
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((List) resultHolder.element).add(((MediaItemFactory) lazyValue.getValue())
                                .createMediaItem(parentId, (Episode) arrayList.get(i)));
                    }
                    ((MediaItemFactory) lazyValue.getValue()).getDownloadCache().put(parentId, resultHolder.element);
                }
            } else {
                int defaultZero = AudioPlayerService.DEFAULT_ZERO;
                MediaItemFactory factory = (MediaItemFactory) lazyValue.getValue();
                Context context = factory.context;
                // A cached list is reused only when non-empty; an empty or absent entry falls
                // through to a fresh build, so an empty result is retried on the next call.
                Collection cached = (Collection) factory.getDownloadCache().get(parentId);
                List list;
                if (cached != null && !cached.isEmpty()) {
                    Logger4.debug("load children menus(map): parent id = %s", parentId);
                    list = (List) factory.getDownloadCache().get(parentId);
                } else {
                    Logger4.debug("load children menus(build): parent id = %s", parentId);
                    // The root has four fixed entries in this order: queue (type 9), downloaded
                    // (5), following (2) and playlists (6). Putting each into the episode cache
                    // lets a later call with, for example, pb_auto_following find type 2 and list
                    // the followed podcasts.
                    if (parentId.equals("pb_auto_root")) {
                        ArrayList menus = new ArrayList<>();
                        Bitmap queueIcon = AppUtils.loadBitmapResource(R.mipmap.ic_auto_queue, context);
                        String queueTitle = context.getString(R.string.queue);
                        MediaBrowserCompat.MediaItem queueItem = MediaItemFactory.buildMediaItem("pb_auto_root",
                                "pb_auto_playing_queue", queueTitle, null, null, queueIcon, 9, false, false);
                        factory.getEpisodeCache().put("pb_auto_playing_queue", queueItem);
                        menus.add(queueItem);
                        Bitmap downloadedIcon = AppUtils.loadBitmapResource(R.mipmap.ic_auto_downloaded_list, context);
                        String downloadedTitle = context.getString(R.string.downloaded);
                        MediaBrowserCompat.MediaItem downloadedItem = MediaItemFactory.buildMediaItem("pb_auto_root",
                                "pb_auto_downloaded", downloadedTitle, null, null, downloadedIcon, 5, false, false);
                        factory.getEpisodeCache().put("pb_auto_downloaded", downloadedItem);
                        menus.add(downloadedItem);
                        Bitmap followingIcon = AppUtils.loadBitmapResource(R.mipmap.ic_auto_following, context);
                        String followingTitle = context.getString(R.string.following);
                        MediaBrowserCompat.MediaItem followingItem = MediaItemFactory.buildMediaItem("pb_auto_root",
                                "pb_auto_following", followingTitle, null, null, followingIcon, 2, false, false);
                        factory.getEpisodeCache().put("pb_auto_following", followingItem);
                        menus.add(followingItem);
                        Bitmap playlistIcon = AppUtils.loadBitmapResource(R.mipmap.ic_auto_playlist, context);
                        String playlistTitle = context.getString(R.string.playlists);
                        MediaBrowserCompat.MediaItem playlistItem = MediaItemFactory.buildMediaItem("pb_auto_root",
                                "pb_auto_playlist", playlistTitle, null, null, playlistIcon, 6, false, false);
                        factory.getEpisodeCache().put("pb_auto_playlist", playlistItem);
                        menus.add(playlistItem);
                        list = menus;
                    } else {
                        // Any other parent must already be in the episode cache from an earlier
                        // build; if it is missing or has no extras, menuType stays null and the
                        // result is null.
                        MediaBrowserCompat.MediaItem parentItem = (MediaBrowserCompat.MediaItem) factory.getEpisodeCache().get(parentId);
                        MediaDescriptionCompat description;
                        BaseBundle extras;
                        Integer menuType;
                        if (parentItem != null && (description = parentItem.getDescription()) != null
                                && (extras = description.getExtras()) != null) {
                            // getInt returns 0 when menu_type is absent, which matches no branch
                            // below and so also yields null.
                            menuType = extras.getInt("menu_type");
                        } else {
                            menuType = null;
                        }
                        Logger4.debug("load children menus(build): type = %d", menuType);
                        // Type 2 lists followed podcasts; each becomes a type 3 child whose
                        // subtitle is its episode count in the database.
                        if (menuType != null && menuType.intValue() == 2) {
                            ArrayList menus = new ArrayList<>();
                            Iterable podcasts;
                            try {
                                podcasts = DatabaseManager.getFollowingPodcasts();
                            } catch (Exception e) {
                                Logger4.error("error: %s", e);
                                podcasts = null;
                            }
                            if (podcasts != null) {
                                for (Podcast podcast : (Iterable<Podcast>) podcasts) {
                                    Context appContext = DatabaseManager.context;
                                    String id = podcast.getId();
                                    // A podcast without an id counts as 0 episodes and no query is
                                    // run; the long count is narrowed to int for formatting.
                                    String subtitle = AppUtils2.formatEpisodeCount((int) (id == null ? 0L
                                            : DatabaseManager.getDbUtils().count(Selector.from(Episode.class).where("podcast_id", "=", id))));
                                    String logo = podcast.getLogo();
                                    Uri uri = logo != null ? Uri.parse(logo) : null;
                                    String podcastId = podcast.getId();
                                    String title = podcast.getTitle();
                                    MediaBrowserCompat.MediaItem mediaItem = MediaItemFactory.buildMediaItem("pb_auto_following",
                                            podcastId, title, subtitle, uri, null, 3, false, false);
                                    menus.add(mediaItem);
                                    // Both caches are keyed by the podcast id, which is also this
                                    // child's media id, so the type 3 branch can use parentId
                                    // directly as podcast_id.
                                    factory.getEpisodeCache().put(podcast.getId(), mediaItem);
                                    ((ConcurrentHashMap) factory.podcastCache.getValue()).put(podcast.getId(), podcast);
                                }
                            }
                            list = menus;
                        } else if (menuType != null && menuType.intValue() == 5) {
                            // Type 5 lists successfully downloaded episodes, sorted from saved
                            // preferences and grouped by podcast unless that preference is off.
                            ArrayList menus = new ArrayList<>();
                            boolean groupByPodcast = TokenStorage.getBoolean2(context, "downloaded_sort_group_by_podcast", true);
                            int sortType = TokenStorage.getInt2(context, 0, "downloaded_sort_type");
                            DbUtils db = DatabaseManager.getDbUtils();
                            Logger4.debug("get all downloaded: 0");
                            // sortType maps as follows: 0 newest published first, 1 oldest
                            // published first, 2 newest download first, 3 oldest download first.
                            // Any other value falls back to newest published first.
                            boolean desc = sortType != 1 && sortType != 3;
                            String orderColumn = sortType == 2 || sortType == 3 ? "downloadAt" : "publish_time";
                            Logger4.debug("get all downloaded: 1");
                            Selector selector = Selector.from(Episode.class)
                                    .where("state", "=", HttpHandler.State.SUCCESS).orderBy(orderColumn, desc);
                            Logger4.debug("get all downloaded: 2");
                            Iterable episodes = null;
                            try {
                                List found = db.findAll(selector);
                                Logger4.debug("get all downloaded: 3");
                                // Without grouping, the sorted rows are used as they are; with
                                // grouping and no rows, episodes stays null and the menu is empty.
                                if (!groupByPodcast) {
                                    episodes = found;
                                } else if (AppUtils.isNotEmpty(found)) {
                                    // Podcast ids are collected in first-seen order, and
                                    // duplicates are skipped.
                                    ArrayList podcastIds = new ArrayList<>();
                                    for (int i = 0; i < found.size(); i++) {
                                        String podcastId = ((Episode) found.get(i)).getPodcastId();
                                        if (!podcastIds.contains(podcastId)) {
                                            podcastIds.add(podcastId);
                                        }
                                    }
                                    if (!AppUtils.isNotEmpty(podcastIds)) {
                                        episodes = found;
                                    } else {
                                        // Group episodes by podcast in the order the podcasts first appear.
                                        ArrayList grouped = new ArrayList<>();
                                        // For example, sorted rows A1, B1, A2 give ids A, B and
                                        // then A1, A2, B1. Each match is removed from found, so it
                                        // moves only once and keeps its sorted place within its
                                        // podcast.
                                        for (int i = 0; i < podcastIds.size(); i++) {
                                            String podcastId = (String) podcastIds.get(i);
                                            Iterator iterator = found.iterator();
                                            while (iterator.hasNext()) {
                                                Episode episode = (Episode) iterator.next();
                                                if (podcastId.equals(episode.getPodcastId())) {
                                                    grouped.add(episode);
                                                    iterator.remove();
                                                }
                                            }
                                        }
                                        // Any rows not matched by a collected id go after the
                                        // groups, and found is then emptied.
                                        grouped.addAll(found);
                                        found.clear();
                                        episodes = grouped;
                                    }
                                }
                            } catch (DbException e) {
                                // A query failure is logged and leaves episodes null, giving an
                                // empty menu.
                                Logger4.error("error: %s", e);
                            }
                            if (episodes != null) {
                                for (Episode episode : (Iterable<Episode>) episodes) {
                                    MediaBrowserCompat.MediaItem mediaItem = factory.createMediaItem("pb_auto_downloaded", episode);
                                    factory.getEpisodeCache().put(episode.getId(), mediaItem);
                                    menus.add(mediaItem);
                                }
                            }
                            list = menus;
                        } else if (menuType != null && menuType.intValue() == 3) {
                            // Type 3 lists one podcast's episodes; parentId is the podcast id set
                            // by the type 2 branch, and isSortDisabledByAddon decides whether
                            // publish_time sorts descending.
                            ArrayList menus = new ArrayList<>();
                            boolean desc = PodcastFollowManager.isSortDisabledByAddon(parentId);
                            Selector selector = Selector.from(Episode.class).where("podcast_id", "=", parentId)
                                    .orderBy("publish_time", desc);
                            List episodes;
                            try {
                                episodes = DatabaseManager.getDbUtils().findAll(selector);
                            } catch (DbException e) {
                                Logger4.error("error: %s", e);
                                // A failed query gives an empty list rather than null, so the
                                // result is still cached.
                                episodes = null;
                            }
                            if (episodes != null) {
                                for (Episode episode : (List<Episode>) episodes) {
                                    MediaBrowserCompat.MediaItem mediaItem = factory.createMediaItem(parentId, episode);
                                    factory.getEpisodeCache().put(episode.getId(), mediaItem);
                                    menus.add(mediaItem);
                                }
                            }
                            list = menus;
                        } else if (menuType != null && menuType.intValue() == 4) {
                            // Type 4 lists play history in the order returned by getHistoryIds;
                            // the database handle is fetched only once, on the first id.
                            ArrayList menus = new ArrayList<>();
                            ArrayList episodes = new ArrayList<>();
                            Lazy historyLazy = PlayHistoryManager.databaseRef;
                            ArrayList historyIds = PlayHistoryManager.getHistoryIds();
                            int size = historyIds.size();
                            DbUtils db = null;
                            for (int i = 0; i < size; i++) {
                                String episodeId = (String) historyIds.get(i);
                                try {
                                    if (db == null) {
                                        db = DatabaseManager.getDbUtils();
                                    }
                                    Episode episode = db.findById(Episode.class, episodeId);
                                    // An id not in the Episode table is looked up in the history
                                    // cache and loaded from its stored episode id and tag; if that
                                    // also yields nothing, the id is skipped.
                                    if (episode == null) {
                                        PlayHistory history = (PlayHistory) PlayHistoryManager.historyCache.get(episodeId);
                                        if (history != null) {
                                            episode = EpisodeActions.loadSingleEpisode(history.getEpiId(), history.getEpiIdTag());
                                        }
                                    }
                                    if (episode != null) {
                                        episodes.add(episode);
                                    }
                                } catch (DbException e) {
                                    // A database error drops only this id, and the loop goes on.
                                    Logger4.error("error: %s", e);
                                }
                            }
                            int episodeCount = episodes.size();
                            for (int i = 0; i < episodeCount; i++) {
                                Episode episode = (Episode) episodes.get(i);
                                MediaBrowserCompat.MediaItem mediaItem = factory.createMediaItem("pb_auto_history", episode);
                                factory.getEpisodeCache().put(episode.getId(), mediaItem);
                                menus.add(mediaItem);
                            }
                            list = menus;
                        } else if (menuType != null && menuType.intValue() == 6) {
                            // Type 6 turns every saved playlist into a type 7 child, with the logo
                            // from getLastEpisodeLogo and its episode count as subtitle.
                            ArrayList menus = new ArrayList<>();
                            List playlists = factory.getPlaybackCache().loadPlaylists(context);
                            Logger4.debug("build all playlist menus: size = %d",
                                    playlists != null ? Integer.valueOf(playlists.size()) : null);
                            if (playlists != null) {
                                for (PlayListObject playlist : (List<PlayListObject>) playlists) {
                                    String cover = factory.getPlaybackCache().getLastEpisodeLogo(playlist.getId());
                                    Uri uri = cover != null ? Uri.parse(cover) : null;
                                    long count = factory.getPlaybackCache().getEpisodeCount(playlist.getId());
                                    String subtitle = AppUtils2.formatEpisodeCount((int) count);
                                    Logger4.debug("count = " + count + ", subTitle = " + subtitle);
                                    // The numeric playlist id becomes a string media id, which the
                                    // type 7 branch parses back.
                                    String playlistId = String.valueOf(playlist.getId());
                                    String name = playlist.getName();
                                    MediaBrowserCompat.MediaItem mediaItem = MediaItemFactory.buildMediaItem("pb_auto_playlist",
                                            playlistId, name, subtitle, uri, null, 7, false, false);
                                    menus.add(mediaItem);
                                    factory.getEpisodeCache().put(String.valueOf(playlist.getId()), mediaItem);
                                }
                            }
                            Logger4.debug("build playlist menus: size = %d", menus.size());
                            list = menus;
                        } else if (menuType != null && menuType.intValue() == 7) {
                            // parentId is the decimal playlist id from the type 6 branch; a
                            // non-numeric id throws here and escapes through sneakyThrow.
                            int playlistId = Integer.parseInt(parentId);
                            ArrayList menus = new ArrayList<>();
                            // An unknown playlist gives an empty list, which is still cached.
                            if (factory.getPlaybackCache().getPlaylist(playlistId) != null) {
                                PlaylistRepository dao = factory.getPlaybackCache();
                                int limit = PbConf.halfSecondMillis;
                                ArrayList entries = new ArrayList<>();
                                try {
                                    // Entries are read in ascending order_index, capped at
                                    // PbConf.halfSecondMillis rows.
                                    List found = dao.db.findAll(Selector.from(PlaylistEpisode.class)
                                            .where("playlist_id", "=", Integer.valueOf(playlistId))
                                            .orderBy("order_index", false).limit(limit));
                                    if (found != null && !found.isEmpty()) {
                                        Logger4.debug("set tops size = %d", found.size());
                                        entries.addAll(found);
                                    }
                                } catch (DbException e) {
                                    // A query error leaves entries empty, so no episodes are
                                    // loaded.
                                    Logger4.error("error: %s", e);
                                }
                                Logger4.debug("loadPlaylistEpisodesInPlaylist:list = " + entries);
                                if (entries.size() > 0) {
                                    ArrayList episodes = factory.getPlaybackCache().loadAllEpisodesInPlaylist(entries);
                                    if (episodes != null) {
                                        int size = episodes.size();
                                        for (int i = 0; i < size; i++) {
                                            Episode episode = (Episode) episodes.get(i);
                                            // Children use the playlist id as their parent, the
                                            // same id this branch was called with.
                                            MediaBrowserCompat.MediaItem mediaItem = factory.createMediaItem(
                                                    String.valueOf(playlistId), episode);
                                            menus.add(mediaItem);
                                            factory.getEpisodeCache().put(episode.getId(), mediaItem);
                                        }
                                    }
                                }
                            }
                            Logger4.debug("build one playlist menu: " + menus.size());
                            list = menus;
                        } else {
                            // Unknown menu types give null, which is not cached, so the next call
                            // builds again.
                            list = null;
                        }
                    }
                    if (list != null) {
                        factory.getDownloadCache().put(parentId, list);
                    }
                }
                resultHolder.element = list;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions, such as a DbException from the episode count query in the type 2
            // branch, pass through here without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time: the original throwable is thrown as
        // it is, and the return type only lets callers write a throw expression.
        throw (T) thrown;
    }
}
