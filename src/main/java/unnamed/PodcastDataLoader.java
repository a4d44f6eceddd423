/*
 * Runs one of twelve blocking jobs for the player service, podcast pages and list view models
 * inside a coroutine, mostly publishing results by assigning a caller-owned Ref.ObjectRef. Each
 * job takes its arguments from owner, extra and input, whose types differ per kind; create casts
 * them back for a copy with the same kind, and invoke runs that copy's invokeSuspend straight
 * away. Kinds 4, 6 and the trending job read cached JSON or results before asking the API, and
 * kinds 4 and 6 store good responses back into the Analytics cache. Kind 6 is the only job whose
 * value invoke passes back, and checked exceptions leave through rethrow unwrapped.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeId;
import com.elrinix.app.podcast.model.EpisodeIdListResult;
import com.elrinix.app.podcast.model.EpisodeListResult;
import com.elrinix.app.podcast.model.LiveRoomStatsV2;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.RecentlyPlayedPodcast;
import com.elrinix.app.podcast.model.json.AddUrlCompleteResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.RelatedPodcast;
import com.elrinix.app.podcast.model.json.TrendingCategoriesResult;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.categories.AddUrlActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

// Coroutine body shared by several screens; kind selects the task to run.
public final class PodcastDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Per-kind argument; create shows the type each kind expects, such as the URL String for kind
     * 0 or the Podcast for kinds 2, 4 and 7.
     */
    public final Object input;
    public final Object owner;
    public final Object extra;
    /**
     * Values 0 to 10 pick a job; any other value runs the trending-categories job, and create
     * rewrites it as 11.
     */
    public final int kind;

    /**
     * Stores the arguments in the order owner, extra, input.
     */
    public PodcastDataLoader(Object owner, Object extra, Object input, Continuation continuation, int type) {
        super(2, continuation);
        this.kind = type;
        this.owner = owner;
        this.extra = extra;
        this.input = input;
    }

    /**
     * Takes input before extra; create uses this overload for kinds 1, 5 and 6, whose arguments
     * are a String and a Serializable, so the positions of the two middle arguments are reversed
     * compared to the first constructor.
     */
    public PodcastDataLoader(Object owner, String input, Serializable extra, Continuation continuation, int type) {
        super(2, continuation);
        this.kind = type;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The casts here are the only place each kind's argument types are checked, so a wrongly
        // typed argument fails with ClassCastException when invoke first calls create.
        switch (this.kind) {
            case 0:
                return new PodcastDataLoader((Ref.ObjectRef) this.owner, (AddUrlActivity) this.extra, (String) this.input, continuation, 0);
            case 1:
                return new PodcastDataLoader((AudioPlayerService) this.owner, (String) this.input, (String[]) this.extra, continuation, 1);
            case 2:
                return new PodcastDataLoader((AudioPlayerService) this.owner, (Episode) this.extra, (Podcast) this.input, continuation, 2);
            case 3:
                return new PodcastDataLoader((Ref.ObjectRef) this.owner, (AudioPlayerService) this.extra, (String) this.input, continuation, 3);
            case 4:
                return new PodcastDataLoader((Ref.ObjectRef) this.owner, (BookmarkViewModel) this.extra, (Podcast) this.input, continuation, 4);
            case 5:
                return new PodcastDataLoader((LiveAudioViewModel) this.owner, (String) this.input, (String) this.extra, continuation, 5);
            case 6:
                return new PodcastDataLoader((LiveStatsHost) this.owner, (String) this.input, (String) this.extra, continuation, 6);
            case 7:
                return new PodcastDataLoader((Ref.ObjectRef) this.owner, (PodcastActivity) this.extra, (Podcast) this.input, continuation, 7);
            case 8:
                return new PodcastDataLoader((Ref.ObjectRef) this.owner, (EpisodeListViewModel) this.extra, (Episode) this.input, continuation, 8);
            case 9:
                return new PodcastDataLoader((Ref.ObjectRef) this.owner, (EpisodeListViewModel) this.extra, (ArrayList) this.input, continuation, 9);
            case 10:
                return new PodcastDataLoader((Ref.ObjectRef) this.owner, (Episode) this.extra, (Ref.ObjectRef) this.input, continuation, 10);
            default:
                // Passes 11 explicitly, so an unknown kind becomes 11 in every copy.
                return new PodcastDataLoader((Ref.ObjectRef) this.owner, (TrendingPodcastsViewModel) this.extra, (Ref.ObjectRef) this.input, continuation, 11);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every branch except 6 discards invokeSuspend's value and returns Unit, so callers read
        // results from the refs they passed in.
        switch (this.kind) {
            case 0:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // Returns kind 6's LiveRoomStatsV2, which may be null, directly to the caller.
                return ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PodcastDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any Throwable from the jobs goes through rethrow, so checked exceptions propagate
        // unchanged rather than wrapped.
        try {
            // Serves as a null placeholder in kinds 3 and 4 and holds the delete response in kind
            // 8.
            Object value = null;
            switch (this.kind) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    Ref.ObjectRef resultHolder = (Ref.ObjectRef) this.owner;
                    AddUrlActivity addUrlActivity = (AddUrlActivity) this.extra;
                    String url = (String) this.input;
                    int activityFlag = AddUrlActivity.DEFAULT_ZERO;
                    // getValue builds the lazy follow manager on first use; the getClass call
                    // after it only forces a NullPointerException on a null receiver, as the other
                    // bare getClass calls in this method do.
                    PodcastFollowManager podcastFollowManager = addUrlActivity.followManagerLazy.getValue();
                    podcastFollowManager.getClass();
                    CommonBean addUrlResult;
                    try {
                        // execute() blocks this thread for the request, and Retrofit's body() is
                        // null for an unsuccessful response, so the holder can receive null.
                        addUrlResult = ApiClient.getApi().addUrlSync(url).execute().body();
                        Logger4.debug("add url result = %s", addUrlResult);
                    } catch (Exception e) {
                        // A thrown failure becomes an AddUrlCompleteResult carrying the exception
                        // message, so the caller sees an error object rather than an exception.
                        addUrlResult = new AddUrlCompleteResult();
                        addUrlResult.setError(e.getLocalizedMessage());
                    }
                    resultHolder.element = addUrlResult;
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure(result);
                    MediaMetadataCompat mediaMetadataCompat = EmptyMediaMetadata.emptyMetadata;
                    AudioPlayerService audioPlayerService = (AudioPlayerService) this.owner;
                    String currentId = (String) this.input;
                    String[] episodeIds = (String[]) this.extra;
                    audioPlayerService.getClass();
                    // An empty id array saves nothing and leaves the previously stored playlist in
                    // place.
                    if (episodeIds.length != 0) {
                        Lazy lazyValue = LazyHolder.lazyInstance;
                        String json = AppUtils5.toJson(episodeIds);
                        Logger4.debug(StringFormatter2.concat("last-playlist save: ", currentId, ", ", json));
                        // Both keys are written only when serialization produced a string, so the
                        // stored list and current id change together.
                        if (json != null) {
                            AppUtils5.getMmkv(audioPlayerService).putString("last_playing_data_list_all", json);
                            AppUtils5.getMmkv(audioPlayerService).putString("last_playing_list_current", currentId);
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    ResultKt.throwOnFailure(result);
                    MediaMetadataCompat mediaMetadataCompat2 = EmptyMediaMetadata.emptyMetadata;
                    AudioPlayerService audioPlayerService2 = (AudioPlayerService) this.owner;
                    String id = ((Episode) this.extra).getId();
                    Podcast podcast = (Podcast) this.input;
                    audioPlayerService2.getClass();
                    Logger4.debug("last-playlist save: episode id = " + id);
                    // A null or empty episode id leaves the stored current id untouched, but the
                    // podcast is still recorded below.
                    if (!TextUtils.isEmpty(id)) {
                        AppUtils5.getMmkv(audioPlayerService2).putString("last_playing_list_current", id);
                    }
                    if (podcast != null) {
                        // requireNonNull throws if the podcast lacks an id or idTag, and that
                        // exception leaves invokeSuspend; the entry is stamped with the current
                        // time in milliseconds.
                        RecentlyPlayedPodcast recentlyPlayedPodcast = new RecentlyPlayedPodcast(Objects.requireNonNull(podcast.getId()), Objects.requireNonNull(podcast.getIdTag()), System.currentTimeMillis());
                        DatabaseManager.getDbUtils().saveOrUpdate(recentlyPlayedPodcast);
                        String title = podcast.getTitle();
                        Logger4.info("save recently played podcast: recently podcast = " + recentlyPlayedPodcast + ", title = " + title);
                    } else {
                        Logger4.error("last play podcast = null!!");
                    }
                    return Unit.INSTANCE;
                case 3:
                    ResultKt.throwOnFailure(result);
                    Ref.ObjectRef resultHolder2 = (Ref.ObjectRef) this.owner;
                    AudioPlayerService audioPlayerService3 = (AudioPlayerService) this.extra;
                    String mediaId = (String) this.input;
                    int serviceFlag = AudioPlayerService.DEFAULT_ZERO;
                    MediaItemFactory mediaItemFactory = audioPlayerService3.browserLazy.getValue();
                    mediaItemFactory.getClass();
                    // Any lookup exception is swallowed, so the holder gets null both for a
                    // missing episode and for a failed lookup.
                    try {
                        value = DatabaseManager.findEpisode(mediaId);
                    } catch (Exception unused) {
                    }
                    // Assigned after the try so the holder is always written, even when the lookup
                    // threw.
                    resultHolder2.element = value;
                    return Unit.INSTANCE;
                case 4:
                    ResultKt.throwOnFailure(result);
                    Ref.ObjectRef resultHolder3 = (Ref.ObjectRef) this.owner;
                    PodcastFollowManager podcastFollowManager2 = ((BookmarkViewModel) this.extra).followManager;
                    Podcast podcast2 = (Podcast) this.input;
                    String id2 = podcast2.getId();
                    podcastFollowManager2.getClass();
                    RelatedPodcast relatedPodcast = null;
                    try {
                        // The cache key is the fixed prefix plus the podcast id; a null id yields
                        // the text "null" as the suffix.
                        String cached = Analytics.getInstance().getString("com.elrinix.related.pdc." + id2);
                        if (cached != null) {
                            Type type = new RelatedPodcastTypeToken().getType();
                            Lazy lazyValue = LazyHolder.lazyInstance;
                            // A parse exception is caught below and logged, leaving relatedPodcast
                            // null so the server is asked instead.
                            relatedPodcast = (RelatedPodcast) AppUtils5.fromJson(cached, type);
                            if (relatedPodcast != null) {
                                Logger4.debug("read related podcast list = %s", relatedPodcast);
                            } else {
                                Logger4.debug("read related podcast list = null");
                            }
                        }
                    } catch (Exception e) {
                        Logger4.error("error: %s", e);
                    }
                    resultHolder3.element = relatedPodcast;
                    Logger4.debug("read podcasts from cache = %s", relatedPodcast);
                    // The server is queried only on a cache miss or unreadable cache entry.
                    if (resultHolder3.element == null) {
                        try {
                            resultHolder3.element = ApiClient.getApi().requestRelatedPdcAsync(podcast2.getId(), 5).execute().body();
                            // A null body also passes this test because value is null here, but
                            // fetched is then null and nothing is cached, so only a non-null body
                            // with no error is written.
                            if ((resultHolder3.element != null ? ((RelatedPodcast) resultHolder3.element).getError() : value) == null) {
                                String podcastId = podcast2.getId();
                                RelatedPodcast fetched = (RelatedPodcast) resultHolder3.element;
                                podcastFollowManager2.getClass();
                                if (fetched != null) {
                                    try {
                                        Lazy lazyValue = LazyHolder.lazyInstance;
                                        String json = AppUtils5.toJson(fetched);
                                        Analytics diskCache = Analytics.getInstance();
                                        // Stored under the same key the read above uses, so the
                                        // next call for this podcast can be served from the cache.
                                        diskCache.put(PbConf.weekSeconds, "com.elrinix.related.pdc." + podcastId, json);
                                    } catch (Exception e) {
                                        Logger4.error("save relative podcast error:%s", e);
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // Only IOException is caught here; the holder keeps whatever body was
                            // assigned before the failure.
                            Logger4.error("error: %s", e);
                        }
                    }
                    Logger4.debug("load related podcasts from server = %s", resultHolder3.element);
                    return Unit.INSTANCE;
                case 5:
                    ResultKt.throwOnFailure(result);
                    try {
                        // Passes input and extra to FileUtils.write in that order; a failure is
                        // only logged and the job still returns Unit.
                        FileUtils.write((String) this.input, (String) this.extra);
                    } catch (Exception e) {
                        Logger4.error("error: " + e);
                    }
                    return Unit.INSTANCE;
                case 6:
                    ResultKt.throwOnFailure(result);
                    LiveStatsRepository liveStatsRepository = (LiveStatsRepository) ((LiveStatsHost) this.owner).statsRepositoryLazy.getValue();
                    String statsParam = (String) this.input;
                    String roomId = (String) this.extra;
                    liveStatsRepository.getClass();
                    // The key is per room id; for room id "42" it becomes
                    // "live_stats_v2_cache_key_42".
                    String cacheKey = String.format("live_stats_v2_cache_key_%s", Arrays.copyOf(new Object[]{roomId}, 1));
                    LiveRoomStatsV2 liveRoomStats;
                    try {
                        String cached = Analytics.getInstance().getString(cacheKey);
                        if (cached != null) {
                            Type type = new com.google.gson.reflect.TypeToken<LiveRoomStatsV2>() {}.getType();
                            Lazy lazyValue = LazyHolder.lazyInstance;
                            type.getClass();
                            // A parse failure falls into the catch below and counts as a miss, so
                            // the server is asked.
                            liveRoomStats = (LiveRoomStatsV2) AppUtils5.getJsonParser().fromJson(cached, type);
                        } else {
                            liveRoomStats = null;
                        }
                    } catch (Exception e) {
                        Logger2 tree = Logger4.tree;
                        tree.tag("LiveStatsService");
                        tree.error(null, "error: " + e);
                        liveRoomStats = null;
                    }
                    if (liveRoomStats == null) {
                        try {
                            liveRoomStats = ApiClient.getApi().reqLiveStatsV2(statsParam, roomId).execute().body();
                            // Only responses that CommonBean.isOk accepts are cached, so an error
                            // response is requested again on the next call.
                            if (CommonBean.isOk(liveRoomStats)) {
                                Lazy lazyValue = LazyHolder.lazyInstance;
                                String json = AppUtils5.toJson(liveRoomStats);
                                Analytics.getInstance().put(600, cacheKey, json);
                            }
                        } catch (Exception e) {
                            Logger2 tree = Logger4.tree;
                            tree.tag("LiveStatsService");
                            tree.error(null, "error: " + e);
                        }
                    }
                    // Null when neither cache nor server gave a result; if caching fails after the
                    // request succeeded, the fetched stats are still returned.
                    return liveRoomStats;
                case 7:
                    ResultKt.throwOnFailure(result);
                    // Loads a palette from the podcast's logo into the owner ref; on failure the
                    // ref keeps its previous value.
                    try {
                        ((Ref.ObjectRef) this.owner).element = PaletteUtils.loadPalette((PodcastActivity) this.extra, ((Podcast) this.input).getLogo());
                    } catch (Exception e) {
                        Logger4.error("error: " + e);
                    }
                    return Unit.INSTANCE;
                case 8:
                    ResultKt.throwOnFailure(result);
                    Ref.ObjectRef resultHolder4 = (Ref.ObjectRef) this.owner;
                    EpisodeListViewModel episodeListViewModel = (EpisodeListViewModel) this.extra;
                    PodcastFollowManager podcastFollowManager3 = episodeListViewModel.repository;
                    String deletedId = ((Episode) this.input).getId();
                    String pdcId = episodeListViewModel.podcastId;
                    podcastFollowManager3.getClass();
                    try {
                        // The server delete comes first, and the cached id list is edited only
                        // when the response is non-null and has no error.
                        value = ApiClient.getApi().deleteOneEpisodeSync(deletedId).execute().body();
                        Logger4.debug("delete one episode result = %s", value);
                        if (value != null && ((CommonBean) value).getError() == null) {
                            // Loading and saving use the same -1 and podcast id arguments, so the
                            // cache entry that was read is the one rewritten.
                            EpisodeIdListResult idListResult = PodcastFollowManager.loadEpisodeIdListFromCache(-1, pdcId);
                            if (idListResult != null) {
                                // Removes only the first matching id and stops at once, which also
                                // keeps the index loop valid; deleting b from [a, b, c] saves [a,
                                // c].
                                for (int i = 0; i < idListResult.getEpiIdList().size(); i++) {
                                    if (deletedId.equals(idListResult.getEpiIdList().get(i).getEpiId())) {
                                        idListResult.getEpiIdList().remove(i);
                                        PodcastFollowManager.cacheEpisodeIdList(idListResult, pdcId, -1);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger4.error("error: %s", e);
                        // An exception becomes a CommonBean with its message, so the holder is
                        // non-null on failure, though a null response body still yields null.
                        value = new CommonBean(e.getLocalizedMessage());
                    }
                    resultHolder4.element = (CommonBean) value;
                    return Unit.INSTANCE;
                case 9:
                    ResultKt.throwOnFailure(result);
                    Ref.ObjectRef resultHolder5 = (Ref.ObjectRef) this.owner;
                    EpisodeListViewModel episodeListViewModel2 = (EpisodeListViewModel) this.extra;
                    PodcastFollowManager podcastFollowManager4 = episodeListViewModel2.repository;
                    ArrayList requestedIds = (ArrayList) this.input;
                    EpisodeIdListResult episodeIdList = episodeListViewModel2.episodeIdResult;
                    episodeIdList.getClass();
                    // When the id list came from the network, the local lookup is skipped and
                    // every requested id is sent to the server.
                    boolean reqFromNet = episodeIdList.isReqFromNet();
                    podcastFollowManager4.getClass();
                    ArrayList episodes = new ArrayList<>();
                    ArrayList missingIds = new ArrayList<>();
                    for (int i = 0; i < requestedIds.size(); i++) {
                        Episode localEpisode;
                        if (!reqFromNet) {
                            localEpisode = null;
                            try {
                                // the lookup throws DbException without declaring it
                                if (false) {
                                    throw (DbException) null;
                                }
                                Context context = DatabaseManager.context;
                                localEpisode = DatabaseManager.findEpisode((String) requestedIds.get(i));
                                if (localEpisode != null) {
                                    Logger4.debug("episode download state = %s", localEpisode.getState());
                                    episodes.add(localEpisode);
                                }
                            } catch (DbException e) {
                                Logger4.error("error: %s", e);
                            }
                        } else {
                            localEpisode = null;
                        }
                        // Ids with no local row, or whose lookup threw, are gathered for one batch
                        // request.
                        if (localEpisode == null) {
                            missingIds.add((String) requestedIds.get(i));
                        }
                    }
                    // Sends all missing ids as a single JSON array, for example ["e1","e3"],
                    // rather than one request per id.
                    if (!missingIds.isEmpty()) {
                        try {
                            Lazy lazyValue = LazyHolder.lazyInstance;
                            String params = AppUtils5.toJson(missingIds);
                            Logger4.debug("requested episode list params = %s", params);
                            EpisodeListResult listResult = ApiClient.getApi().reqEpiList(params).execute().body();
                            Logger4.debug("requested episode list result = %s", listResult);
                            if (listResult != null && listResult.getError() == null && listResult.getEpisodes() != null
                                    && !listResult.getEpisodes().isEmpty()) {
                                Context context = DatabaseManager.context;
                                // The fetched episodes are saved first and then re-read by id, so
                                // the list holds the stored rows; local hits keep request order
                                // and fetched rows come after them.
                                DatabaseManager.saveEpisodes(listResult.getEpisodes());
                                List found = DatabaseManager.findEpisodes(missingIds);
                                if (found != null) {
                                    episodes.addAll(found);
                                }
                            }
                        } catch (IOException e) {
                            // Only IOException is caught, so the episodes found locally are still
                            // published after a network failure.
                            Logger4.error("error: %s", e);
                        }
                    }
                    Logger4.debug("load multiple episodes: size = %d", episodes.size());
                    resultHolder5.element = episodes;
                    return Unit.INSTANCE;
                case 10:
                    // extra is read before throwOnFailure, unlike the other jobs; both run before
                    // any database work.
                    Episode episode = (Episode) this.extra;
                    ResultKt.throwOnFailure(result);
                    try {
                        // the lookup throws DbException without declaring it
                        if (false) {
                            throw (DbException) null;
                        }
                        // The podcast lookup fills owner; a DbException only prints a stack trace
                        // and leaves the ref unchanged.
                        Context context = DatabaseManager.context;
                        ((Ref.ObjectRef) this.owner).element = DatabaseManager.findPodcast(episode.getPodcastId());
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    try {
                        // the lookup throws DbException without declaring it
                        if (false) {
                            throw (DbException) null;
                        }
                        Ref.ObjectRef resultHolder6 = (Ref.ObjectRef) this.input;
                        Context context = DatabaseManager.context;
                        // input receives the stored episode, so it stays null when the episode was
                        // missing and is saved just below from the passed-in object.
                        Episode storedEpisode = DatabaseManager.findEpisode(episode.getId());
                        resultHolder6.element = storedEpisode;
                        if (storedEpisode == null) {
                            DatabaseManager.saveEpisode(episode);
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    return Unit.INSTANCE;
                default:
                    ResultKt.throwOnFailure(result);
                    Ref.ObjectRef resultHolder7 = (Ref.ObjectRef) this.owner;
                    BgMusicService trendingService = ((TrendingPodcastsViewModel) this.extra).mutex;
                    trendingService.getClass();
                    // The cached categories go into owner before the request starts, so the caller
                    // gets both the cached and the fresh result from one run.
                    resultHolder7.element = BgMusicService.loadCachedCategories();
                    Ref.ObjectRef resultHolder8 = (Ref.ObjectRef) this.input;
                    CommonBean commonBean = null;
                    // The fresh request's result goes into input, separate from the cached value.
                    try {
                        trendingService.getClass();
                        commonBean = BgMusicService.requestCategories();
                    } catch (Exception e) {
                        // A failure becomes a TrendingCategoriesResult with the exception message,
                        // so input is never left unset by an exception here.
                        commonBean = new TrendingCategoriesResult(null);
                        commonBean.setError(e.getMessage());
                    }
                    resultHolder8.element = commonBean;
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the callees unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown with no
        // wrapping; the RuntimeException return type only lets the caller write throw rethrow(...)
        // so the compiler treats the branch as ended.
        throw (T) thrown;
    }
}
