/*
 * Groups many separate background tasks into one coroutine block class: classId picks the task,
 * and receiver holds the object that task reads and updates. Because the class works as a
 * two-argument suspend function, invoke builds a fresh copy bound to the new continuation through
 * create, then runs invokeSuspend with Unit. No branch of invokeSuspend passes its continuation
 * on. Each branch runs straight through, reading databases, key-value stores or network responses
 * synchronously. It then either returns a value or writes its results into the receiver's fields
 * and live data. The classId given to the constructor must match the receiver type that create and
 * invokeSuspend cast to for that id, or the casts fail.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.model.Bookmark;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.FollowingUser;
import com.elrinix.app.podcast.model.HotKeywords;
import com.elrinix.app.podcast.model.IntroOutroMusic;
import com.elrinix.app.podcast.model.LiveAchievementLevelGoalsResult;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastIdList;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult;
import com.elrinix.app.podcast.model.json.UploadPlaylistObject;
import com.elrinix.app.podcast.model.json.ViolationOptionResult;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.ILikeActivity;
import com.elrinix.app.podcast.ui.home.follow.FoldersListActivity;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.elrinix.app.podcast.ui.settings.ClearCacheActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Extends SuspendLambda so the Kotlin coroutine runtime can create, start and resume it.
 * Implementing Function2 lets it be called with a scope and a continuation.
 */
public final class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch taken in create, invoke and invokeSuspend. An id without its own case in
     * a switch falls to that switch's default branch.
     */
    public final int classId;
    /**
     * The object the selected branch works on. Its runtime type must match that branch's cast, for
     * example a BookmarkViewModel for id 1 or a List of EpisodeDraft for id 19.
     */
    public final Object receiver;

    public SuspendBlock(Object receiver, Continuation continuation, int classId) {
        // Arity 2 matches the two Function2 parameters, the scope and the continuation. The
        // continuation is the completion resumed when the block finishes.
        super(2, continuation);
        this.classId = classId;
        this.receiver = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new SuspendBlock((ProfileViewModel) this.receiver, continuation, 0);
            case 1:
                return new SuspendBlock((BookmarkViewModel) this.receiver, continuation, 1);
            case 2:
                return new SuspendBlock((NoisePlayerController) this.receiver, continuation, 2);
            case 3:
                return new SuspendBlock((SubscriptionViewModel) this.receiver, continuation, 3);
            case 4:
                return new SuspendBlock((LiveAudioViewModel) this.receiver, continuation, 4);
            case 5:
                return new SuspendBlock((ClearCacheActivity) this.receiver, continuation, 5);
            case 6:
                return new SuspendBlock((UserProfileViewModel) this.receiver, continuation, 6);
            case 7:
                return new SuspendBlock((LiveRoomViewModel) this.receiver, continuation, 7);
            case 9:
                return new SuspendBlock((ImageProgressViewModel) this.receiver, continuation, 9);
            case 10:
                return new SuspendBlock((CountViewModel) this.receiver, continuation, 10);
            case 11:
                return new SuspendBlock((FoldersListActivity) this.receiver, continuation, 11);
            case 12:
                return new SuspendBlock((FollowerListViewModel) this.receiver, continuation, 12);
            case 13:
                return new SuspendBlock((SharedViewModel) this.receiver, continuation, 13);
            case 14:
                return new SuspendBlock((FanClubViewModel) this.receiver, continuation, 14);
            case 15:
                return new SuspendBlock((ILikeActivity) this.receiver, continuation, 15);
            case 16:
                return new SuspendBlock((LiveAudioActivity) this.receiver, continuation, 16);
            case 17:
                return new SuspendBlock((LiveAudioViewModel) this.receiver, continuation, 17);
            case 18:
                return new SuspendBlock((LiveStatsHost) this.receiver, continuation, 18);
            case 19:
                return new SuspendBlock((List) this.receiver, continuation, 19);
            case 20:
                return new SuspendBlock((BatchDeleteViewModel) this.receiver, continuation, 20);
            case 21:
                return new SuspendBlock((NewHomeActivity) this.receiver, continuation, 21);
            case 22:
                return new SuspendBlock((PlaylistActivity) this.receiver, continuation, 22);
            case 23:
                return new SuspendBlock((RechargeViewModel) this.receiver, continuation, 23);
            case 24:
                return new SuspendBlock((ReportViewModel) this.receiver, continuation, 24);
            case 25:
                return new SuspendBlock((ResetPasswordViewModelB) this.receiver, continuation, 25);
            case 26:
                return new SuspendBlock((SearchViewModel2) this.receiver, continuation, 26);
            case 27:
                return new SuspendBlock((BackgroundMusicViewModel) this.receiver, continuation, 27);
            // Any id not listed above produces a block with id 28. invokeSuspend handles that
            // block in its default branch, which expects an ArrayMap receiver.
            default:
                return new SuspendBlock((ArrayMap) this.receiver, continuation, 28);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int i = this.classId;
        // Unit serves twice: it is the initial resumed value passed to invokeSuspend, and it is
        // the return value for the branches whose result is dropped.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The first argument must be a CoroutineScope or the cast throws, even though
                // create ignores it.
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 2:
                ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 5:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 7:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 9:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 10:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 11:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 12:
                ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 13:
                ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 14:
                ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 15:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 16:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 17:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 18:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 19:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 20:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 21:
                ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 22:
                ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 23:
                ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 24:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 25:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 26:
                ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 27:
                ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((SuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        switch (this.classId) {
            case 0: {
                // Rethrows if the block was resumed with a failed Result. With the Unit that
                // invoke passes, nothing is thrown. Every branch below begins with this same
                // check.
                ResultKt.throwOnFailure(previousResult);
                ((ScheduledGroupRecordingLoader) ((ProfileViewModel) this.receiver).repository.getValue()).getClass();
                return ScheduledGroupRecordingLoader.loadScheduledGroupRecordings(0, 1);
            }
            case 1: {
                ResultKt.throwOnFailure(previousResult);
                // Counts stored bookmarks for the episode currently held in live data. The result
                // is null when there is no episode or its id is null, so callers can tell "no
                // episode" apart from "zero bookmarks".
                BookmarkViewModel bookmarkViewModel = (BookmarkViewModel) this.receiver;
                Episode episode = bookmarkViewModel.getEpisodeLiveData().getValue();
                Integer bookmarkCount = null;
                if (episode != null) {
                    String id = episode.getId();
                    if (id != null) {
                        BookmarkStore bookmarkStore = bookmarkViewModel.bookmarkDb.getValue();
                        bookmarkStore.getClass();
                        int count = 0;
                        try {
                            // Filters Bookmark rows on the epi_id column. A stored total of 3
                            // becomes Integer 3 after the cast to int.
                            Selector where = Selector.from(Bookmark.class).where("epi_id", "=", id);
                            long total = bookmarkStore.getDb().count(where);
                            Logger4.debug("bookmark count: " + total);
                            count = (int) total;
                        } catch (Exception e) {
                            Logger4.error("load bookmark count failed: " + e);
                        }
                        bookmarkCount = new Integer(count);
                    }
                }
                return bookmarkCount;
            }
            case 2: {
                ResultKt.throwOnFailure(previousResult);
                // Restores the timer and fade-out settings from the store returned by
                // AppUtils5.getMmkv. The timeout, which is 0 when unset, is written into both
                // timerSeconds and timerValue in one chained assignment. The fade-out flag
                // defaults to false.
                NoisePlayerController noisePlayerController = (NoisePlayerController) this.receiver;
                AudioPlayerService audioPlayerService = noisePlayerController.service;
                noisePlayerController.timerValue = noisePlayerController.timerSeconds =
                        AppUtils5.getMmkv(audioPlayerService).getInt("zen_player_timeout", 0);
                noisePlayerController.fadeOutAtEnd = AppUtils5.getMmkv(audioPlayerService).getBoolean("relaxation_fade_out", false);
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(previousResult);
                // The lazy value is only forced and null-checked. The profile fetch is a static
                // call with 0, an empty string and false, and its result is returned unchanged.
                UserProfileCache userProfileCache = (UserProfileCache) ((SubscriptionViewModel) this.receiver).productDetailsLazy.getValue();
                userProfileCache.getClass();
                return UserProfileCache.fetchUserProfile(0, "", false);
            }
            case 4: {
                ResultKt.throwOnFailure(previousResult);
                // Loads live task details using this view model's roomId as the channel id and
                // roomTag as the task id. The repository is null-checked first.
                LiveAudioViewModel liveAudioViewModel = (LiveAudioViewModel) this.receiver;
                CacheWriter cacheWriter = liveAudioViewModel.getUserRepository();
                String channelId = liveAudioViewModel.roomId;
                String liveTaskId = liveAudioViewModel.roomTag;
                cacheWriter.getClass();
                return cacheWriter.getLiveTaskDetail(channelId, liveTaskId);
            }
            case 5: {
                ResultKt.throwOnFailure(previousResult);
                // Removes every episode listed in the activity's downloadedEpisodes. Returns Unit
                // when that list exists and null when it is null, so a null result means nothing
                // was attempted.
                ClearCacheActivity clearCacheActivity = (ClearCacheActivity) this.receiver;
                Iterable iterable = clearCacheActivity.downloadedEpisodes;
                Object cleared = null;
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Episode episode = (Episode) it.next();
                        // Logger4.logger is shared, and other branches in this class set their own
                        // tags on it. That is why the tag is set again before each message. The
                        // logged size is read from the field on each pass.
                        Logger2 logger = Logger4.logger;
                        logger.setTag("DL");
                        List downloaded = clearCacheActivity.downloadedEpisodes;
                        logger.info("downloaded episodes size = %d", downloaded != null ? new Integer(downloaded.size()) : null);
                        // Deletion goes through the download manager, one episode id at a time.
                        clearCacheActivity.downloadFileManager.removeDownloadById(episode.getId());
                    }
                    cleared = Unit.INSTANCE;
                }
                return cleared;
            }
            case 6: {
                ResultKt.throwOnFailure(previousResult);
                // Restores liked comment ids saved as JSON in the Analytics store. The result is
                // null when nothing is stored or parsing fails; otherwise Gson parses the value
                // using the type supplied by StringListTypeReference.
                List likedIds = null;
                try {
                    String json = Analytics.getInstance().getString("com.elrinix.likedcomment.ids.list");
                    if (json != null) {
                        Type type = new StringListTypeReference().getType();
                        likedIds = (List) new com.google.gson.Gson().fromJson(json, type);
                    }
                } catch (Exception e) {
                    Logger4.error("comment view model load like comment ids error: %s", e);
                }
                return likedIds;
            }
            case 7: {
                ResultKt.throwOnFailure(previousResult);
                LiveRoomViewModel liveRoomViewModel = (LiveRoomViewModel) this.receiver;
                SimpleDateFormat dateFormat = LiveRoomViewModel.dateFormat;
                // Null-checks the lazily created live show data before the request is made.
                liveRoomViewModel.liveShowData.getValue().getClass();
                CommonBean formResult;
                // Requests the create-live-task form synchronously. Any exception becomes a new
                // CreateLiveTaskFormResult whose error is "Network Timeout" for a
                // SocketTimeoutException and "Unknown Error" otherwise, so a failure reaches the
                // caller as a result object instead of an exception.
                try {
                    formResult = ApiClient.getInstance().reqCreateLiveTaskForm().execute().body();
                } catch (Exception e) {
                    formResult = new CreateLiveTaskFormResult();
                    formResult.setError(e instanceof SocketTimeoutException ? "Network Timeout" : "Unknown Error");
                }
                // The result is logged on both the success and the failure path.
                Logger4.debug("request create live task from data: " + formResult);
                return formResult;
            }
            case 10: {
                ResultKt.throwOnFailure(previousResult);
                // Counts episodes whose state value is at most that of
                // HttpHandler.State.CANCELLED, relying on the numeric order of the state values. A
                // DbException is logged and yields 0. The count is boxed as a Long for the
                // coroutine result.
                DownloadFileManager downloadDao = ((CountViewModel) this.receiver).getDownloadFileManager();
                downloadDao.getClass();
                long count = 0L;
                try {
                    Selector selector = Selector.from(Episode.class)
                            .where("state", "<=", Integer.valueOf(HttpHandler.State.CANCELLED.value()));
                    count = downloadDao.db.count(selector);
                    Logger4.error("getAllDownloading count = " + count);
                } catch (DbException e) {
                    Logger4.error("error: %s", e);
                    Logger4.error("get getAllDownloading error!!!");
                }
                return new Long(count);
            }
            case 11: {
                ResultKt.throwOnFailure(previousResult);
                // Loads every folder, then fills in each folder's logo from its podcasts. The
                // podcasts are ordered by the value stored under following_list_order_by, which is
                // 0 when unset. The same folder objects are returned, now carrying their logos.
                FoldersListActivity foldersListActivity = (FoldersListActivity) this.receiver;
                List folders = foldersListActivity.folderRepository.getAllFolders();
                int orderBy = TokenStorage.getInt(foldersListActivity, 0, "following_list_order_by");
                FolderPodcastsLoader podcastsLoader = new FolderPodcastsLoader();
                for (FollowingFolder folder : (List<FollowingFolder>) folders) {
                    Iterable podcasts = podcastsLoader.getFolderPodcasts(folder, orderBy);
                    PodcastIdList podcastsId = folder.getPodcastsId();
                    List<String> ids = podcastsId != null ? podcastsId.getIds() : null;
                    // Folders without podcast ids keep their current logo. For the others the logo
                    // is always assigned, and becomes null when none of the loaded podcasts match
                    // the ids.
                    if (ids != null && !ids.isEmpty()) {
                        // The folder logo comes from the first of its podcasts found in the ordered list.
                        Podcast logoPodcast = null;
                        Iterator iterator = podcasts.iterator();
                        while (iterator.hasNext()) {
                            Podcast podcast = (Podcast) iterator.next();
                            if (ids.contains(podcast.getId())) {
                                logoPodcast = podcast;
                                break;
                            }
                        }
                        // Example: for ids [b, c] and podcasts loaded in the order a, c, b, the
                        // logo of c is used, because c appears first in the loaded order.
                        folder.setLogo(logoPodcast != null ? logoPodcast.getLogo() : null);
                    }
                }
                return folders;
            }
            case 12: {
                ResultKt.throwOnFailure(previousResult);
                // Marks every cached following as followed in followedStates, keyed by user id.
                // Existing entries are not removed here, and a repeated id just sets TRUE again.
                FollowerListViewModel followerListViewModel = (FollowerListViewModel) this.receiver;
                ((FollowHelper) followerListViewModel.profilesFlow.getValue()).getClass();
                ArrayList cachedFollowings = FollowHelper.getCachedFollowings();
                int size = cachedFollowings.size();
                for (int index = 0; index < size; index++) {
                    FollowingUser followingUser = (FollowingUser) cachedFollowings.get(index);
                    followerListViewModel.followedStates.put(new Integer(followingUser.getId()), Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ResultKt.throwOnFailure(previousResult);
                SharedViewModel sharedViewModel = (SharedViewModel) this.receiver;
                // Null-checks the mediator. The voted-up ids then come from a static call and are
                // added to selection without clearing it, so earlier entries stay.
                sharedViewModel.mediator.getClass();
                ArraySet votedUpIds = FanClubApi.getVotedUpIds();
                sharedViewModel.selection.addAll(votedUpIds);
                return Unit.INSTANCE;
            }
            case 14: {
                ResultKt.throwOnFailure(previousResult);
                FanClubViewModel fanClubViewModel = (FanClubViewModel) this.receiver;
                // Adds the voted-up ids to the view model's votedUpIds without clearing it first,
                // so earlier entries stay.
                ArraySet votedUpIds = FanClubApi.getVotedUpIds();
                fanClubViewModel.votedUpIds.addAll(votedUpIds);
                return Unit.INSTANCE;
            }
            case 15: {
                ResultKt.throwOnFailure(previousResult);
                try {
                    // Returns a Pair of (items, null) on success, or (null, error message) on any
                    // exception; the caller checks which side is set. The static START_INDEX is
                    // passed as the page size to ItemFunction(1).call.
                    ILikeActivity iLikeActivity = (ILikeActivity) this.receiver;
                    int pageSize = ILikeActivity.START_INDEX;
                    iLikeActivity.repository.getClass();
                    return new kotlin.Pair(new ItemFunction(1).call(pageSize), null);
                } catch (Exception e) {
                    return new kotlin.Pair(null, e.getMessage());
                }
            }
            case 16: {
                ResultKt.throwOnFailure(previousResult);
                // Shows the bubble at most once per PbConf.weekInMillis. When the current time is
                // past the stored time, the next allowed time is stored as now plus that interval
                // and true is returned; otherwise false is returned. Example: with no stored value
                // (0) the first call returns true, and a call a day later returns false.
                LiveAudioActivity liveAudioActivity = (LiveAudioActivity) this.receiver;
                boolean showBubble = true;
                long nextTime = TokenStorage.getLong2(liveAudioActivity, "live_love_bubble_time_key", 0L);
                if (System.currentTimeMillis() > nextTime) {
                    TokenStorage.putLong(liveAudioActivity, "live_love_bubble_time_key", System.currentTimeMillis() + PbConf.weekInMillis);
                } else {
                    showBubble = false;
                }
                return showBubble;
            }
            case 17: {
                ResultKt.throwOnFailure(previousResult);
                // Fetches the profile together with live info for this room id, passing false as
                // the second argument.
                String liveId = ((LiveAudioViewModel) this.receiver).roomId;
                return UserProfileCache.fetchUserProfileWithLiveInfo(liveId, false);
            }
            case 18: {
                ResultKt.throwOnFailure(previousResult);
                ((LiveStatsRepository) ((LiveStatsHost) this.receiver).statsRepositoryLazy.getValue()).getClass();
                LiveAchievementLevelGoalsResult goalsResult;
                try {
                    // Tries the cached JSON first. A missing value or a parse error leaves
                    // goalsResult null, which makes the network request below run.
                    String cached = Analytics.getInstance().getString("live_achievement_level_goals_key");
                    if (cached != null) {
                        Type type = new LiveAchievementLevelGoalsCallback().getType();
                        goalsResult = (LiveAchievementLevelGoalsResult) AppUtils5.getJsonParser().fromJson(cached, type);
                    } else {
                        goalsResult = null;
                    }
                } catch (Exception e) {
                    Logger2 logger = Logger4.logger;
                    logger.setTag("LiveStatsService");
                    logger.error(null, "req live achievement level goals cache error: " + e);
                    goalsResult = null;
                }
                // The server is asked only after a cache miss or an unreadable cache entry. A
                // response that passes CommonBean.isOk is stored as JSON via put, with 600 and the
                // key. A response that fails the check is returned but not cached, and an
                // exception during the request leaves null.
                if (goalsResult == null) {
                    try {
                        goalsResult = ApiClient.getInstance().reqLiveAchievementLevelGoals()
                                .execute().body();
                        if (CommonBean.isOk(goalsResult)) {
                            String json = AppUtils5.toJson(goalsResult);
                            Analytics.getInstance().put(600, "live_achievement_level_goals_key", json);
                        }
                    } catch (Exception e) {
                        Logger2 logger = Logger4.logger;
                        logger.setTag("LiveStatsService");
                        logger.error(null, "error: " + e);
                    }
                    Logger2 logger = Logger4.logger;
                    logger.setTag("LiveStatsService");
                    logger.info("req live achievement level goals result = " + goalsResult);
                }
                return goalsResult;
            }
            case 19: {
                ResultKt.throwOnFailure(previousResult);
                // Converts each draft in the receiver list that does not yet have a ready MP3, one
                // after another, using a single BgMusicService; drafts already ready are skipped.
                // The branch returns 0 whenever it finishes, so the result carries no count.
                BgMusicService bgMusicService = new BgMusicService(0);
                for (EpisodeDraft episodeDraft : (List<EpisodeDraft>) this.receiver) {
                    if (!BgMusicService.isDraftMp3Ready(episodeDraft)) {
                        bgMusicService.convertDraftToMp3(episodeDraft);
                    }
                }
                return new Integer(0);
            }
            case 20: {
                ResultKt.throwOnFailure(previousResult);
                EpisodeDraftDao episodeDraftDao = ((BatchDeleteViewModel) this.receiver).mutex;
                episodeDraftDao.getClass();
                // An empty result from the first query is returned as it is, without the
                // reordering step.
                Logger4.debug("===getAllDraft==00");
                List drafts = null;
                try {
                    // Loads all drafts ordered by play_position. If the first draft has play
                    // position 0, the drafts are reloaded ordered by publish_time. That list is
                    // passed to updatePlayPositions and is what gets returned.
                    List findAll = episodeDraftDao.getDb().findAll(Selector.from(EpisodeDraft.class).orderBy("play_position", true));
                    drafts = findAll;
                    if (AppUtils.isNotEmpty(findAll)) {
                        Logger4.debug("load drafts list: size = %d", Integer.valueOf(findAll.size()));
                        if (((EpisodeDraft) findAll.get(0)).getPlayPosition() == 0L) {
                            List byPublishTime = episodeDraftDao.getDb().findAll(Selector.from(EpisodeDraft.class).orderBy("publish_time", true));
                            drafts = byPublishTime;
                            episodeDraftDao.updatePlayPositions(byPublishTime);
                        }
                    }
                } catch (DbException e) {
                    Logger4.error("error: %s", e);
                }
                return drafts;
            }
            case 21: {
                ResultKt.throwOnFailure(previousResult);
                NewHomeActivity newHomeActivity = (NewHomeActivity) this.receiver;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(newHomeActivity);
                ComponentFactory2 componentFactory = new ComponentFactory2(newHomeActivity, 11);
                // Starts a separate coroutine in the activity's lifecycle scope and returns
                // without waiting for it, so that work is cancelled along with the lifecycle. The
                // coroutine runs the factory's action (the AI episodes page).
                TaskUtils.launchCoroutineDefault(lifecycleScope, null, null, (scope, continuation) -> componentFactory.invoke(), 3);
                return Unit.INSTANCE;
            }
            case 22: {
                ResultKt.throwOnFailure(previousResult);
                // Uploads the playlist only when its content changed since the last upload. The
                // playlist, its episodes and its pending episodes are wrapped in an
                // UploadPlaylistObject, serialized to JSON and hashed with MD5. The hex digest is
                // compared with the one stored under playlist_uploaded_mdt_key_ plus the playlist
                // id.
                PlaylistActivity playlistActivity = (PlaylistActivity) this.receiver;
                try {
                    int playlistId = playlistActivity.playlistId;
                    PlaylistRepository playlistRepository = playlistActivity.playlistManager;
                    playlistRepository.getClass();
                    Locale locale = Locale.US;
                    String lastMd5 = Analytics.getInstance().getString("playlist_uploaded_mdt_key_" + playlistId);
                    Object[] lastMd5Args = {lastMd5};
                    Logger4.debug("get last playlist md5 tag = %s", lastMd5Args);
                    PlayListObject playListObject = playlistActivity.playlist;
                    ArrayList episodes = playlistActivity.episodes;
                    ArrayList pendingEpisodes = playlistActivity.pendingEpisodes;
                    playlistRepository.getClass();
                    UploadPlaylistObject uploadPlaylistObject = new UploadPlaylistObject(playListObject, episodes, pendingEpisodes);
                    String md5Hex = TaskUtils.md5Hex(AppUtils5.toJson(uploadPlaylistObject));
                    Logger4.debug("last md5 = %s, now md5 = %s", lastMd5, md5Hex);
                    // Equal digests skip the upload. A missing stored digest (null) never equals a
                    // computed one, so a playlist with no stored digest is uploaded.
                    if (!Intrinsics.areEqual(lastMd5, md5Hex)) {
                        // The last argument is 500 when the screen size class, screenLayout masked
                        // with SCREENLAYOUT_SIZE_MASK, is LARGE or bigger, and 100 otherwise. For
                        // example, an XLARGE screen gets 500 and a NORMAL screen gets 100.
                        playlistRepository.uploadPlaylist2(playlistActivity.playlist, episodes, pendingEpisodes, (playlistActivity.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE ? 500 : 100);
                    }
                    Logger4.debug("upload playlist success");
                } catch (Exception e) {
                    Logger4.error("error: %s", e);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ResultKt.throwOnFailure(previousResult);
                // Asks the billing client for purchases of type inapp. The results arrive later in
                // a BillingPurchaseHandler built with the view model and 4, so this branch returns
                // Unit before any purchase is known. Nothing is queried when billingClient is
                // null.
                QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
                builder.setProductType("inapp");
                QueryPurchasesParams params = builder.build();
                RechargeViewModel rechargeViewModel = (RechargeViewModel) this.receiver;
                BillingClient billingConnection = rechargeViewModel.billingClient;
                if (billingConnection != null) {
                    billingConnection.queryPurchasesAsync(params, new BillingPurchaseHandler(rechargeViewModel, 4));
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ResultKt.throwOnFailure(previousResult);
                try {
                    ((ReportViewModel) this.receiver).eventBuffer.getClass();
                    return CallInController.fetchViolationOptions();
                } catch (Exception e) {
                    ViolationOptionResult violationOptionResult = new ViolationOptionResult();
                    violationOptionResult.setError(e.getLocalizedMessage());
                    return violationOptionResult;
                }
            }
            case 25: {
                ResultKt.throwOnFailure(previousResult);
                // Reads the current, new and confirmation passwords from their live data. Each
                // one, and the password state, is null-checked through getClass, so a missing
                // value throws NullPointerException before any request is sent.
                ResetPasswordViewModelB resetPasswordViewModelB = (ResetPasswordViewModelB) this.receiver;
                Object passwordState = resetPasswordViewModelB.passwordStateData.getValue();
                Object currentValue = resetPasswordViewModelB.oldPwd.getValue();
                currentValue.getClass();
                String currentPwd = (String) currentValue;
                Object newValue = resetPasswordViewModelB.newPwd.getValue();
                newValue.getClass();
                String newPwd = (String) newValue;
                Object newAgainValue = resetPasswordViewModelB.pwdConfirm.getValue();
                newAgainValue.getClass();
                String newPwdAgain = (String) newAgainValue;
                passwordState.getClass();
                // The three passwords are logged as *** so their values never reach the log.
                Logger4.debug("current = %s, new = %s, new again = %s", "***", "***", "***");
                CommonBean resetResult;
                try {
                    resetResult = ApiClient.getInstance().reqResetPwd(currentPwd, newPwd, newPwdAgain).execute().body();
                } catch (Exception e) {
                    Logger4.error("error: %s", e);
                    resetResult = new CommonBean(e.getMessage());
                }
                Logger4.debug("reset result= %s", resetResult);
                return resetResult;
            }
            case 26: {
                ResultKt.throwOnFailure(previousResult);
                try {
                    // Overwrites the stored history keywords with the JSON of a freshly
                    // constructed HotKeywords; the log reports this as clearing the history. Both
                    // success and failure are only logged at info level, and the branch returns
                    // Unit either way.
                    HotKeywordsHistory hotKeywordsHistory = (HotKeywordsHistory) ((SearchViewModel2) this.receiver).episodeFlow.getValue();
                    HotKeywords hotKeywords = new HotKeywords();
                    hotKeywordsHistory.getClass();
                    String json = AppUtils5.toJson(hotKeywords);
                    Analytics.getInstance().putString("com.elrinix.history.keywords.list", json);
                    Logger4.debug("save history keywords = %s", hotKeywords.getHot_keywords());
                    Logger2 logger = Logger4.logger;
                    logger.setTag("SEARCH-FRAGMENT");
                    logger.info("clear history keywords worked");
                } catch (Exception e) {
                    Logger2 logger = Logger4.logger;
                    logger.setTag("SEARCH-FRAGMENT");
                    logger.info("clear history keywords error = " + e);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ResultKt.throwOnFailure(previousResult);
                BackgroundMusicViewModel backgroundMusicViewModel = (BackgroundMusicViewModel) this.receiver;
                // pendingEvents is set to TRUE before any copying starts. progress receives
                // importState only after every list has been processed.
                backgroundMusicViewModel.pendingEvents.setValue(Boolean.TRUE);
                MutableLiveData[] musicLists = backgroundMusicViewModel.musicLists;
                // -1 when nothing was imported, 1 once at least one music file was saved as a draft
                int importState = -1;
                int length = musicLists.length;
                for (int listIndex = 0; listIndex < length; listIndex++) {
                    List<IntroOutroMusic> list = (List) musicLists[listIndex].getValue();
                    if (list != null) {
                        for (IntroOutroMusic introOutroMusic : list) {
                            if (introOutroMusic.getDownloadState() == 3) {
                                EpisodeDraft episodeDraft = new EpisodeDraft(introOutroMusic);
                                // The extension is taken from the last dot in the save path, with
                                // the dot included. For /x/a.m4a it is .m4a; a path with no dot
                                // uses .mp3.
                                int dotIndex = episodeDraft.getFileSavePath().lastIndexOf(".");
                                String extension = dotIndex == -1 ? ".mp3" : episodeDraft.getFileSavePath().substring(dotIndex);
                                File externalFilesDir = ((App) backgroundMusicViewModel.getApplication()).getExternalFilesDir(null);
                                File file = new File(externalFilesDir, "imported");
                                // The imported folder is created on first use, with any missing
                                // parent directories.
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // Items found in the first list get the intro_ prefix and all
                                // others get outro_. The file name is built from the current time,
                                // that prefix and the extension.
                                List introList = (List) musicLists[0].getValue();
                                File importedFile = new File(file, StringFormatter2.buildFileName(System.currentTimeMillis(), (introList != null ? introList.indexOf(introOutroMusic) : -1) >= 0 ? "intro_" : "outro_", extension));
                                FileUtils.copyFile(introOutroMusic.getPath(), importedFile.getAbsolutePath());
                                episodeDraft.setMediaUrl(importedFile.getAbsolutePath());
                                episodeDraft.setFileSavePath(importedFile.getAbsolutePath());
                                // Publish time is stored in whole seconds and play position in
                                // milliseconds. For example, 12345 ms gives publish time "12" and
                                // play position 12345.
                                episodeDraft.setPublishTime(String.valueOf(System.currentTimeMillis() / 1000L));
                                episodeDraft.setPlayPosition(System.currentTimeMillis());
                                try {
                                    Logger4.debug("save one draft:%s", episodeDraft);
                                    DatabaseManager.getDbUtils().saveOrUpdate(episodeDraft);
                                } catch (DbException e) {
                                    Logger4.error("error: %s", e);
                                }
                                importState = 1;
                            }
                        }
                    }
                }
                backgroundMusicViewModel.progress.setValue(new Integer(importState));
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(previousResult);
                // Binds a live co-host from the invite map. task_id, invite_id and
                // invite_signature are each read and null-checked, so a missing key throws
                // NullPointerException before the request. Only the invite id and signature are
                // sent.
                int highlightColor = LiveUtil.HIGHLIGHT_COLOR;
                ArrayMap arrayMap = (ArrayMap) this.receiver;
                Object taskIdValue = arrayMap.get("task_id");
                taskIdValue.getClass();
                String taskId = (String) taskIdValue;
                Object inviteIdValue = arrayMap.get("invite_id");
                inviteIdValue.getClass();
                String inviteId = (String) inviteIdValue;
                Object signatureValue = arrayMap.get("invite_signature");
                signatureValue.getClass();
                String inviteSignature = (String) signatureValue;
                Logger2 logger = Logger4.logger;
                logger.setTag("LiveUtil");
                // Only the invite id is written to the log; the signature is left out.
                logger.info("bind live co host: invite id = " + inviteId + ", is from notify = false");
                CommonBean commonBean = null;
                try {
                    // Returns the response body when the call succeeds. When the request throws,
                    // the error is logged under the same tag and null is returned.
                    commonBean = ApiClient.getInstance().reqBindCoHost(inviteId, inviteSignature).execute().body();
                    logger.setTag("LiveUtil");
                    logger.info("bind live co host: result = " + commonBean + ", invite id = " + inviteId
                            + ", is from notify = false");
                    return commonBean;
                } catch (Exception e) {
                    Logger2 errorLogger = Logger4.logger;
                    errorLogger.setTag("LiveUtil");
                    errorLogger.error(null, "bind live co host: error = " + e);
                    return commonBean;
                }
            }
        }
    }
}
