/*
 * Runs one of many background jobs as a Kotlin suspend lambda, and the integer kind fixed at
 * construction picks the job. The jobs cover profile loading, follow and live-task checks, server
 * deletion of drafts, playlists and live tasks, keyword history, trending-page loading,
 * unplayed-episode queries and white-noise preset removal. The coroutine machinery calls invoke,
 * which uses create to copy the task onto a new continuation and then runs invokeSuspend on the
 * copy with Unit. invokeSuspend switches on kind and casts receiver and argument to the types that
 * branch expects. A job hands back its result either as the return value or by writing into a
 * Ref.ObjectRef or BooleanHolder that the launcher passed in and reads afterwards. No branch calls
 * a suspending function, so each job runs from start to end in one invokeSuspend call.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.FollowingUser;
import com.elrinix.app.podcast.model.HotKeywords;
import com.elrinix.app.podcast.model.LiveRoomPreview;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.PlaylistPodcastMap;
import com.elrinix.app.podcast.model.PresetMixedNoises;
import com.elrinix.app.podcast.model.SuperChatResult;
import com.elrinix.app.podcast.model.UnplayedEpisode;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.HomepageObj;
import com.elrinix.app.podcast.model.json.PodcastId;
import com.elrinix.app.podcast.model.json.PodcastIdParams;
import com.elrinix.app.podcast.model.json.PodcastsPageResult;
import com.elrinix.app.podcast.model.json.TrendingPodcastIdsResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * One coroutine body serves 19 different tasks, chosen by kind; the runtime types of receiver and
 * argument depend on kind, so every cast below must match the constructor call that built the
 * instance.
 */
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend. The listed values are 0, 2 to 15 and
     * 17 to 19. Any other value falls into the default white-noise branch, which create rebuilds
     * as kind 20.
     */
    public final int kind;
    /**
     * Not final, and the three-argument constructor leaves it null. create passes it through
     * unchanged, so a kind whose branch dereferences receiver must be built with the four-argument
     * constructor.
     */
    public Object receiver;
    /**
     * Per-kind input such as an id string, a model object, a list or the holder the result is
     * written to. Its runtime type must match the cast that the kind's branch applies, or the run
     * fails with ClassCastException.
     */
    public final Object argument;

    /**
     * Passes arity 2 to SuspendLambda because the lambda takes a scope and a continuation,
     * matching Function2.
     */
    public CoroutineTask(Object receiver, Object argument, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Leaves receiver null, so it suits only kinds whose invokeSuspend branch reads nothing from
     * receiver.
     */
    public CoroutineTask(Object argument, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.argument = argument;
    }

    /**
     * Builds a fresh task bound to the new continuation and carries over receiver and argument;
     * the scope value is ignored. Each cast repeats the type the kind's branch expects, so a
     * mismatched field fails here before any work runs, while null passes every cast. The default
     * arm writes kind 20, so an unlisted kind such as 1 or 16 comes out as 20.
     */
    @Override
    public final Continuation create(Object value, Continuation obj) {
        switch (this.kind) {
            case 0:
                return new CoroutineTask((FanClubViewModel) this.receiver, (String) this.argument, obj, 0);
            case 2:
                return new CoroutineTask((BooleanHolder) this.receiver, (LiveTask) this.argument, obj, 2);
            case 3:
                return new CoroutineTask((LiveAudioViewModel) this.receiver, (String) this.argument, obj, 3);
            case 4:
                return new CoroutineTask((Ref.ObjectRef) this.receiver, (ProfileViewModel) this.argument, obj, 4);
            case 5:
                return new CoroutineTask((ArrayList) this.receiver, (BatchDeleteViewModel) this.argument, obj, 5);
            case 6:
                return new CoroutineTask((Ref.ObjectRef) this.receiver, (NewHomeActivity) this.argument, obj, 6);
            case 7:
                return new CoroutineTask((FollowingViewModel) this.receiver, (String) this.argument, obj, 7);
            case 8:
                return new CoroutineTask((FollowingViewModel) this.receiver, (HomepageObj) this.argument, obj, 8);
            case 9:
                return new CoroutineTask((ToggleViewModel) this.receiver, (ArrayList) this.argument, obj, 9);
            case 10:
                return new CoroutineTask((List) this.receiver, (PlaylistListActivity) this.argument, obj, 10);
            case 11:
                return new CoroutineTask((EpisodeListViewModel) this.receiver, (String) this.argument, obj, 11);
            case 12:
                return new CoroutineTask((ArrayList) this.receiver, (EpisodeListViewModel) this.argument, obj, 12);
            case 13:
                return new CoroutineTask((LiveTaskViewModel) this.receiver, (LiveTask) this.argument, obj, 13);
            case 14:
                return new CoroutineTask((SearchViewModel2) this.receiver, (String) this.argument, obj, 14);
            case 15:
                return new CoroutineTask((Ref.ObjectRef) this.receiver, (SearchViewModel2) this.argument, obj, 15);
            case 17:
                return new CoroutineTask((TrendingPodcastsViewModel) this.receiver, (Ref.ObjectRef) this.argument, obj, 17);
            case 18:
                return new CoroutineTask((UnplayedActivity) this.receiver, (BooleanHolder) this.argument, obj, 18);
            case 19:
                return new CoroutineTask((UnplayedActivity) this.receiver, (Ref.ObjectRef) this.argument, obj, 19);
            default:
                return new CoroutineTask((WhiteNoiseViewModel) this.receiver, (PresetMixedNoises) this.argument, obj, 20);
        }
    }

    /**
     * Every kind copies the task through create and runs the copy, so the instance the launcher
     * holds is not changed by a run. Kinds 0, 3, 9, 13 and the default return invokeSuspend's
     * value: a profile object, a super chat result, an episode list, a CommonBean, or Unit or
     * null. The other kinds discard that value and return Unit, so their outcome is visible only
     * through the holders and side effects.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                return ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 2:
                Unit unit3 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit3);
                return unit3;
            case 3:
                Unit unit4 = Unit.INSTANCE;
                return ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit4);
            case 4:
                Unit unit5 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit5);
                return unit5;
            case 5:
                Unit unit6 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit6);
                return unit6;
            case 6:
                Unit unit7 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit7);
                return unit7;
            case 7:
                Unit unit8 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit8);
                return unit8;
            case 8:
                Unit unit9 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit9);
                return unit9;
            case 9:
                Unit unit10 = Unit.INSTANCE;
                return ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit10);
            case 10:
                Unit unit11 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit11);
                return unit11;
            case 11:
                Unit unit12 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit12);
                return unit12;
            case 12:
                Unit unit13 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit13);
                return unit13;
            case 13:
                Unit unit14 = Unit.INSTANCE;
                return ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit14);
            case 14:
                Unit unit15 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit15);
                return unit15;
            case 15:
                Unit unit16 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit16);
                return unit16;
            case 17:
                Unit unit18 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit18);
                return unit18;
            case 18:
                Unit unit19 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit19);
                return unit19;
            case 19:
                Unit unit20 = Unit.INSTANCE;
                ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit20);
                return unit20;
            default:
                Unit unit21 = Unit.INSTANCE;
                return ((CoroutineTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit21);
        }
    }

    /**
     * Branches catch and log most of their own exceptions. Anything that still escapes, such as a
     * DbException from a database call outside a try, reaches sneakyThrow and fails the coroutine.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0: {
                    // Rethrows the stored failure if the coroutine was resumed with one. Each
                    // branch does this before its first call that has side effects; earlier lines
                    // only cast fields or read them.
                    ResultKt.throwOnFailure(result);
                    CommonBean info;
                    try {
                        // Any exception, including a network error, becomes an empty
                        // UserProfileInfo whose msg holds the exception text, so the caller gets
                        // an object to inspect rather than a throw.
                        info = UserProfileCache.fetchUserProfileWithLiveInfo((String) this.argument, false);
                    } catch (Exception ex) {
                        Logger4.error(StringConcat.concat("error: ", ex));
                        info = new UserProfileInfo();
                        info.setMsg(ex.getLocalizedMessage());
                    }
                    return info;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    try {
                        // Clears the saved live task data first. A failure here is only logged,
                        // and the follow check still runs.
                        Analytics.getInstance().remove("last_live_task_data");
                    } catch (Exception e2) {
                        Logger4.error(StringConcat.concat("error: ", e2));
                    }
                    BooleanHolder completed = (BooleanHolder) this.receiver;
                    LiveTask lt = (LiveTask) this.argument;
                    UserProfile profile;
                    int userId;
                    // A missing task or profile falls back to user id 0, so the lookup then
                    // searches FollowingUser rows for id 0.
                    if (lt != null && (profile = lt.getUserProfile()) != null) {
                        userId = profile.getId();
                    } else {
                        userId = 0;
                    }
                    // Sits outside any try, so a DbException from this lookup fails the whole
                    // coroutine and leaves completed unchanged.
                    FollowingUser hasFollowed = DatabaseManager.getDbUtils().findById(FollowingUser.class, userId);
                    boolean followed = hasFollowed != null;
                    Logger4.debug(StringFormatter2.format("have followed one profile: ", followed));
                    // The launcher reads this holder after the job. It is true only when a
                    // FollowingUser row exists for the id.
                    completed.value = followed;
                    return Unit.INSTANCE;
                }
                case 3: {
                    LiveAudioViewModel lab = (LiveAudioViewModel) this.receiver;
                    ResultKt.throwOnFailure(result);
                    SuperChatResult superChatResult = null;
                    try {
                        CacheWriter callManager = lab.getUserRepository();
                        String reward = (String) this.argument;
                        LiveData liveData = lab.liveTaskData;
                        LiveTask liveTask;
                        String liveTaskId;
                        // Sends a null task id when there is no live data or the live data holds
                        // no task yet.
                        if (liveData != null && (liveTask = (LiveTask) liveData.getValue()) != null) {
                            liveTaskId = liveTask.getLiveTaskId();
                        } else {
                            liveTaskId = null;
                        }
                        // getClass here only acts as a null check. A null repository throws
                        // NullPointerException, and the catch below turns that into a null result.
                        callManager.getClass();
                        Logger4.debug(StringFormatter2.format("super chat reward param: ", reward, ", ", liveTaskId));
                        // Runs a synchronous Retrofit call on the coroutine's thread. An exception
                        // leads to a null return, and an unsuccessful response also gives a null
                        // body.
                        superChatResult = ApiClient.getService().requestSuperChatReward(reward, liveTaskId).execute().body();
                    } catch (Exception e3) {
                        Logger4.error(StringConcat.concat("super chat error:", e3));
                    }
                    return superChatResult;
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    Ref.ObjectRef holder2 = (Ref.ObjectRef) this.receiver;
                    ProfileViewModel host = (ProfileViewModel) this.argument;
                    // Getting the lazy value creates the cache on first use, and the getClass call
                    // after it adds only a null check.
                    LazyValue lazyValue = host.profileCache;
                    LiveData profileLive = host.userProfileLiveData;
                    ((UserProfileCache) lazyValue.getValue()).getClass();
                    holder2.element = UserProfileCache.getUserProfile();
                    // Refetches with the arguments 0, empty string and true in three cases: the
                    // cache is empty, the live data has no value, or its profile has no live room.
                    // The cached profile is kept only when it exists and the live data profile has
                    // a live room.
                    if (holder2.element != null && profileLive.getValue() != null) {
                        UserProfileInfo liveInfo = (UserProfileInfo) profileLive.getValue();
                        if ((liveInfo != null ? liveInfo.getLiveRoom() : null) == null) {
                            ((UserProfileCache) host.profileCache.getValue()).getClass();
                            holder2.element = UserProfileCache.fetchUserProfile(0, "", true);
                        }
                    } else {
                        ((UserProfileCache) host.profileCache.getValue()).getClass();
                        holder2.element = UserProfileCache.fetchUserProfile(0, "", true);
                    }
                    // The task and channel ids are read only for the log; the profile itself is
                    // handed back through holder2.element.
                    UserProfileInfo myProfile = (UserProfileInfo) holder2.element;
                    LiveRoomPreview liveRoom;
                    String liveTaskId;
                    if (myProfile != null && (liveRoom = myProfile.getLiveRoom()) != null) {
                        liveTaskId = liveRoom.getLiveTaskId();
                    } else {
                        liveTaskId = null;
                    }
                    UserProfileInfo myProfile2 = (UserProfileInfo) holder2.element;
                    String channelId = null;
                    if (myProfile2 != null) {
                        LiveRoomPreview liveRoom2 = myProfile2.getLiveRoom();
                        if (liveRoom2 != null) {
                            channelId = liveRoom2.getChannelId();
                        }
                    }
                    Logger4.debug(StringFormatter2.format("read my profile live room task id = ", liveTaskId, ", channel id = ", channelId));
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    // Each draft is either unscheduled on the server and kept locally, or removed
                    // together with its files. The list itself is not modified.
                    ArrayList drafts = (ArrayList) this.receiver;
                    EpisodeDraftDao dao = ((BatchDeleteViewModel) this.argument).mutex;
                    // size is read once, so the loop covers exactly the drafts present when it
                    // starts.
                    int size = drafts.size();
                    int i = 0;
                    while (i < size) {
                        Object element = drafts.get(i);
                        i++;
                        EpisodeDraft episodeDraft = (EpisodeDraft) element;
                        String publishTime = episodeDraft.getPublishTime();
                        // publishTime holds seconds, so a value of 100 becomes 100000 ms, long
                        // past, and that draft goes to deleteDraftWithFiles. A non-numeric value
                        // throws NumberFormatException, which is not caught here and ends the
                        // whole job.
                        long publishMillis = Long.parseLong(publishTime) * 1000L;
                        long now = System.currentTimeMillis();
                        // Only state 3 with a future publish time counts as scheduled. Every other
                        // draft falls through to local deletion with files.
                        if (episodeDraft.getPublishState() == 3 && publishMillis > now) {
                            // Scheduled on the server: delete it there and keep it locally as a fresh draft
                            try {
                                Response<CommonBean> response = ApiClient.getService().deleteOneEpisodeSync(episodeDraft.getId()).execute();
                                if (response != null) {
                                    CommonBean bean = response.body();
                                    // A null body or a set error leaves the draft as it was, both
                                    // on the server and locally.
                                    if (bean != null && bean.getError() == null) {
                                        // The stored draft is deleted while it still carries its
                                        // server id. It is then given an id from the current
                                        // millisecond clock, a publish time in current seconds,
                                        // state 0 and a playPosition of the current milliseconds,
                                        // and saved again.
                                        dao.deleteDraft(episodeDraft);
                                        episodeDraft.setId("" + System.currentTimeMillis());
                                        episodeDraft.setPublishTime("" + System.currentTimeMillis() / 1000L);
                                        episodeDraft.setPublishState(0);
                                        episodeDraft.setPlayPosition(System.currentTimeMillis());
                                        dao.saveDraft(episodeDraft);
                                    }
                                }
                            } catch (IOException e4) {
                                // An IOException is only logged, and the continue below still
                                // skips local deletion.
                                Logger4.error("error: " + e4);
                            }
                            // Skips deleteDraftWithFiles for a scheduled draft whatever the server
                            // outcome, so a failed server delete leaves the local draft in place.
                            continue;
                        }
                        new SelectedEpisodes().deleteDraftWithFiles(episodeDraft);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    Ref.ObjectRef holder3 = (Ref.ObjectRef) this.receiver;
                    ResultKt.throwOnFailure(result);
                    try {
                        NewHomeActivity activity = (NewHomeActivity) this.argument;
                        int defaultTab = NewHomeActivity.DEFAULT_TAB_INDEX;
                        UserProfileCache value3 = (UserProfileCache) activity.tabIconsLazy.getValue();
                        ArrayList podcastIds = UserProfileCache.myPodcastIds;
                        value3.getClass();
                        // Fetches with the false flag, where the profile job uses true. Any
                        // exception becomes a UserProfileInfo whose error holds the message, so
                        // holder3 is set on both paths.
                        holder3.element = UserProfileCache.fetchUserProfile(0, "", false);
                    } catch (Exception e6) {
                        CommonBean info6 = new UserProfileInfo();
                        info6.setError(e6.getLocalizedMessage());
                        holder3.element = info6;
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ResultKt.throwOnFailure(result);
                    try {
                        Object[] objArr = new Object[1];
                        String categoryId = (String) this.argument;
                        Logger4.debug(StringFormatter2.format("show fewer like this: ", categoryId, ", category"));
                        // Makes a synchronous request with the type fixed to "category". The
                        // response body is only logged, and any failure is logged without reaching
                        // the caller.
                        objArr[0] = ApiClient.getService().showFewerLikeThis(categoryId, "category").execute().body();
                        Logger4.debug("show fewer like this: result = %s", objArr);
                        Logger4.debug("recommend fewer result = " + Unit.INSTANCE);
                    } catch (Exception e7) {
                        Logger4.error(StringConcat.concat("recommend fewer error = ", e7));
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ResultKt.throwOnFailure(result);
                    try {
                        HomepageObj homepage = (HomepageObj) this.argument;
                        Object converter = LazyHolder.lazyInstance;
                        // Serializes the homepage to JSON and stores it under homepage_data in the
                        // store reached through Analytics. A failure is only logged.
                        String json = AppUtils5.toJson(homepage);
                        Analytics.getInstance().put("homepage_data", json);
                    } catch (Exception e8) {
                        Logger4.error(StringConcat.concat("error: ", e8));
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    ResultKt.throwOnFailure(result);
                    // Looks up each id in order and keeps only the episodes found. For ids a, b
                    // and c where b is missing, the result is the two-item list a, c; an empty
                    // input gives an empty list, which invoke returns to the caller.
                    ArrayList ids = (ArrayList) this.argument;
                    ArrayList episodes = new ArrayList<>();
                    int i3 = 0;
                    int size4 = ids.size();
                    while (i3 < size4) {
                        Object element = ids.get(i3);
                        i3++;
                        Episode episode = DatabaseManager.findEpisode((String) element);
                        if (episode != null) {
                            episodes.add(episode);
                        }
                    }
                    return episodes;
                }
                case 10: {
                    ResultKt.throwOnFailure(result);
                    // Each playlist is removed from the server when it has a server id and from
                    // the local database in every case, so a server failure still deletes it
                    // locally.
                    for (PlayListObject listObj : (List<PlayListObject>) this.receiver) {
                        DbUtils dbUtils = ((PlaylistListActivity) this.argument).loadTracker.db;
                        try {
                            // A null or empty server id skips the network call and only logs.
                            if (!TextUtils.isEmpty(listObj.getServerId())) {
                                Object[] objArr = new Object[1];
                                CommonBean bean = ApiClient.getService().delPlaylist(listObj.getServerId(), "").execute().body();
                                objArr[0] = bean;
                                Logger4.debug("delete one playlist result = %s!", objArr);
                                if (bean == null || bean.getError() != null) {
                                    Logger4.error("delete one playlist failed: %s", bean);
                                }
                            } else {
                                Logger4.error("sync is null!!");
                            }
                        } catch (Exception e9) {
                            Logger4.error("error: %s", e9);
                        }
                        try {
                            // Deletes the playlist row, then its episode and podcast mapping rows
                            // keyed by playlist_id. A DbException stops the remaining deletes for
                            // this playlist only, and the loop moves on to the next one.
                            dbUtils.deleteById(PlayListObject.class, listObj.getId());
                            dbUtils.delete(PlaylistEpisode.class, WhereBuilder.b("playlist_id", "=", Integer.valueOf(listObj.getId())));
                            dbUtils.delete(PlaylistPodcastMap.class, WhereBuilder.b("playlist_id", "=", Integer.valueOf(listObj.getId())));
                            Logger4.debug("delete one playlist success!");
                        } catch (DbException e10) {
                            Logger4.error("error: %s", e10);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    AndroidViewModel viewModel = (EpisodeListViewModel) this.receiver;
                    String pdcId = (String) this.argument;
                    ResultKt.throwOnFailure(result);
                    try {
                        // If either check throws DbException, it is logged and no event is posted,
                        // so subscribers hear nothing for this podcast.
                        boolean isPremium = PremiumPatronCheck.isPremiumPodcast(viewModel.getApplication(), pdcId);
                        boolean isPatron = PremiumPatronCheck.isPatronPodcast(viewModel.getApplication(), pdcId);
                        Logger4.debug("check parton:podcast id = " + pdcId + ", premium = " + isPremium + ", patron = " + isPatron);
                        EventBus bus = EventBus.getDefault();
                        CheckPremiumPatronEvent checkPremiumPatronEvent = new CheckPremiumPatronEvent();
                        checkPremiumPatronEvent.pdcId = pdcId;
                        checkPremiumPatronEvent.isPremium = isPremium;
                        checkPremiumPatronEvent.isPatron = isPatron;
                        // Subscribers of CheckPremiumPatronEvent on the default EventBus receive
                        // the podcast id and both flags. Delivery follows each subscriber's thread
                        // mode.
                        bus.post(checkPremiumPatronEvent);
                    } catch (DbException e11) {
                        Logger4.error("error: %s", e11);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    ResultKt.throwOnFailure(result);
                    PlayedEpisodeStore store = new PlayedEpisodeStore();
                    ArrayList episodeIds = (ArrayList) this.receiver;
                    // Passes the ids unchanged, with the flag true, to PlayedEpisodeStore, using
                    // the application context.
                    store.markEpisodesPlayed(((EpisodeListViewModel) this.argument).getApplication().getApplicationContext(), episodeIds, true);
                    return Unit.INSTANCE;
                }
                case 13: {
                    ResultKt.throwOnFailure(result);
                    // Getting the lazy loader creates it on first use; the getClass calls below
                    // only check the loader and the task for null.
                    ScheduledGroupRecordingLoader value7 = ((LiveTaskViewModel) this.receiver).scheduledLoader.getValue();
                    LiveTask task = (LiveTask) this.argument;
                    // A null task throws NullPointerException here. Because this is outside the
                    // try, it fails the coroutine instead of producing an error bean.
                    task.getClass();
                    value7.getClass();
                    Logger4.debug("request delete one group recording");
                    CommonBean bean;
                    try {
                        // An exception becomes a CommonBean whose error holds the message, so the
                        // caller can check one bean. An unsuccessful response still yields a null
                        // body.
                        bean = ApiClient.getService().reqDelMyLiveTask(task.getLiveTaskId()).execute().body();
                    } catch (Exception e12) {
                        bean = new CommonBean();
                        bean.setError(e12.getLocalizedMessage());
                    }
                    Logger4.debug("request delete one group recording: " + bean);
                    return bean;
                }
                case 14: {
                    SearchViewModel2 viewModel = (SearchViewModel2) this.receiver;
                    MutableLiveData hotKeywordsLive = viewModel.podcastLive;
                    LazyValue historyKeywords = viewModel.episodeFlow;
                    ResultKt.throwOnFailure(result);
                    try {
                        // Saves the keyword, then reads the stored list back, so the live data
                        // reflects the list as it is after saving.
                        HotKeywordsHistory value8 = (HotKeywordsHistory) historyKeywords.getValue();
                        String keyword = (String) this.argument;
                        value8.getClass();
                        HotKeywordsHistory.saveHotKeyword(keyword);
                        ((HotKeywordsHistory) historyKeywords.getValue()).getClass();
                        HotKeywords hotKeywords = HotKeywordsHistory.loadHotKeywords();
                        Logger4.debug("add to keyword history list read size = " + (hotKeywords.getHot_keywords() != null ? hotKeywords.getHot_keywords().size() : 0));
                        // A non-empty list is posted. Otherwise the current value is posted again,
                        // so observers are still notified. postValue may be called from any
                        // thread.
                        if (hotKeywords.getHot_keywords() != null && hotKeywords.getHot_keywords().size() > 0) {
                            hotKeywordsLive.postValue(hotKeywords.getHot_keywords());
                        } else {
                            hotKeywordsLive.postValue(hotKeywordsLive.getValue());
                        }
                        Logger2 lc2 = Logger4.instance;
                        lc2.setTag("SEARCH-FRAGMENT");
                        lc2.info("add to keyword history list worked");
                    } catch (Exception e13) {
                        Logger2 lc3 = Logger4.instance;
                        lc3.setTag("SEARCH-FRAGMENT");
                        // Any failure is only logged under the SEARCH-FRAGMENT tag, and
                        // podcastLive keeps its current value.
                        lc3.error(null, "add to keyword history list error = " + e13);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    ResultKt.throwOnFailure(result);
                    try {
                        Ref.ObjectRef holder4 = (Ref.ObjectRef) this.receiver;
                        ((HotKeywordsHistory) ((SearchViewModel2) this.argument).episodeFlow.getValue()).getClass();
                        // The loaded keywords go to holder4 for the caller. On failure holder4
                        // keeps whatever it held, and the error is logged at info level.
                        holder4.element = HotKeywordsHistory.loadHotKeywords();
                        Logger2 lc4 = Logger4.instance;
                        lc4.setTag("SEARCH-FRAGMENT");
                        lc4.info("init history keywords worked");
                    } catch (Exception e14) {
                        Logger2 lc5 = Logger4.instance;
                        lc5.setTag("SEARCH-FRAGMENT");
                        lc5.info("init history keywords error = " + e14);
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    Ref.ObjectRef holder5 = (Ref.ObjectRef) this.argument;
                    ResultKt.throwOnFailure(result);
                    TrendingPodcastsViewModel viewModel = (TrendingPodcastsViewModel) this.receiver;
                    // service is the BgMusicService held in the view model's mutex field. Its id
                    // and page loaders are called as static methods after a null check.
                    BgMusicService service = viewModel.mutex;
                    TrendingPodcastIdsResult trending = viewModel.trendingIds;
                    // Loads trending ids only when none are held or the held list is empty, so a
                    // filled list is reused for later pages.
                    if (trending != null) {
                        List<PodcastId> podcasts = trending.getPodcasts();
                        if ((podcasts != null ? podcasts.size() : 0) <= 0) {
                            service.getClass();
                            viewModel.trendingIds = BgMusicService.loadTrendingPodcastIds();
                        }
                    } else {
                        service.getClass();
                        viewModel.trendingIds = BgMusicService.loadTrendingPodcastIds();
                    }
                    // The size of pendingIds is the index of the first id to request. This branch
                    // does not add to pendingIds, so the next page starts further on only once
                    // pendingIds grows.
                    int start = viewModel.pendingIds.size();
                    TrendingPodcastIdsResult loaded = viewModel.trendingIds;
                    List<PodcastId> loadedPodcasts;
                    int total;
                    if (loaded != null && (loadedPodcasts = loaded.getPodcasts()) != null) {
                        total = loadedPodcasts.size();
                    } else {
                        total = 0;
                    }
                    // A page holds at most 20 ids. With 45 trending ids and 40 pending, start is
                    // 40 and end is 45, so ids 40 to 44 are requested. With 45 pending, start
                    // equals end and the No data result is set.
                    int end = Math.min(total, start + 20);
                    Logger4.debug(StringFormatter2.joinValues(start, end, "load podcasts by ids: start index = ", ", end index = "));
                    if (start < end) {
                        ArrayList params = new ArrayList<>();
                        int k = start;
                        while (k < end) {
                            String id3 = viewModel.trendingIds.getPodcasts().get(k).getId();
                            // Each id is sent with its id tag. The whole list goes to the service
                            // as one JSON string together with start.
                            params.add(new PodcastIdParams(id3, viewModel.trendingIds.getPodcasts().get(k).getIdTag()));
                            k++;
                        }
                        Logger4.debug("before gson : params = " + params);
                        Object converter = LazyHolder.lazyInstance;
                        String idJson = AppUtils5.toJson(params);
                        Logger4.debug("after gson : params = " + params);
                        try {
                            service.getClass();
                            // A failure yields an empty PodcastsPageResult carrying the exception
                            // message, so holder5 is set on both the success and the failure path.
                            holder5.element = BgMusicService.loadPodcastsPage(start, idJson);
                        } catch (Exception e15) {
                            CommonBean result3 = new PodcastsPageResult((List) null, false);
                            result3.setError(e15.getMessage());
                            holder5.element = result3;
                        }
                    } else {
                        CommonBean result4 = new PodcastsPageResult((List) null, false);
                        result4.setError("No data");
                        holder5.element = result4;
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    ResultKt.throwOnFailure(result);
                    try {
                        Object[] objArr2 = new Object[1];
                        // The stored value is put into the log arguments and read at once. Only a
                        // null value triggers the followed-podcast update.
                        String timeout = (String) (objArr2[0] = Analytics.getInstance().get("foreground_update_following_timeout"));
                        Logger4.debug("un played check update timeout = %s", objArr2);
                        if (timeout == null) {
                            // Runs the update synchronously inside the try. The flag below is set
                            // true whether the update ran or was skipped, but stays false if
                            // anything throws first.
                            new PodcastUpdater((UnplayedActivity) this.receiver).updateFollowedPodcasts();
                        }
                        ((BooleanHolder) this.argument).value = true;
                    } catch (Exception e16) {
                        Logger4.error("un played check update failed: %s", e16);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    Ref.ObjectRef holder6 = (Ref.ObjectRef) this.argument;
                    ResultKt.throwOnFailure(result);
                    UnplayedActivity activity = (UnplayedActivity) this.receiver;
                    ArrayList localUnplayedEpis = activity.allItems;
                    PlayedEpisodeStore store = activity.unplayedRepository;
                    // A null or empty result changes nothing: allItems keeps its items and holder6
                    // keeps its previous value.
                    Collection resultEpis = store.findUnplayedEpisodes();
                    if (resultEpis != null && !resultEpis.isEmpty()) {
                        // allItems is replaced with the found records, and one id per record is
                        // collected, null for a null record.
                        localUnplayedEpis.clear();
                        localUnplayedEpis.addAll(resultEpis);
                        ArrayList epiIds = new ArrayList<>();
                        int size5 = localUnplayedEpis.size();
                        for (int i5 = 0; i5 < size5; i5++) {
                            UnplayedEpisode unplayed = (UnplayedEpisode) localUnplayedEpis.get(i5);
                            epiIds.add(unplayed != null ? unplayed.getEpisodeId() : null);
                        }
                        store.getClass();
                        List episodes = null;
                        if (!epiIds.isEmpty()) {
                            try {
                                Object[] objArr = new Object[2];
                                // Loads every Episode whose id is in the list, ordered on
                                // publish_time. A DbException leaves episodes null, and that null
                                // is then stored in holder6.
                                episodes = store.dbUtils.findAll(Selector.from(Episode.class).where("id", "IN", epiIds.toArray()).orderBy("publish_time", true));
                                objArr[0] = epiIds.size();
                                objArr[1] = episodes.size();
                                Logger4.debug("get all unplayed episodes: epiIds size = %d, episodes size = %d", objArr);
                            } catch (DbException ex2) {
                                Logger4.error("error: %s", ex2);
                            }
                        }
                        holder6.element = episodes;
                        Logger4.debug("get all episodes = %s", episodes);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    WhiteNoiseViewModel viewModel = (WhiteNoiseViewModel) this.receiver;
                    // Without a selected channel the job does nothing and returns null rather than
                    // Unit, and invoke passes that null back to the caller.
                    if (viewModel.selectedChannel.getValue() != null) {
                        PresetMixedNoises bean = (PresetMixedNoises) this.argument;
                        NoiseRepository historyRepository = viewModel.getHistoryRepository();
                        Application application = viewModel.getApplication();
                        historyRepository.getClass();
                        Logger4.debug("save mixed noises: " + bean);
                        Type type = new PresetMixedNoisesListToken().getType();
                        // The cache is read with a type token for a list of PresetMixedNoises, and
                        // a missing cache starts from an empty list.
                        Object cacheData = NoiseRepository.loadCachedMixedNoises(type, application);
                        List noisesList = null;
                        if (cacheData != null) {
                            noisesList = (List) cacheData;
                        }
                        if (noisesList == null) {
                            noisesList = new ArrayList<>();
                        }
                        // Remove the entry with the same id and persist the remaining list
                        Iterator iterator = noisesList.iterator();
                        while (iterator.hasNext()) {
                            // Intrinsics.areEqual compares ids with null-safe equality. Only the
                            // first match is removed, so ids a, b, a with bean a save b, a. If
                            // nothing matches, the cache is not rewritten.
                            if (!Intrinsics.areEqual(((PresetMixedNoises) iterator.next()).getId(), bean.getId())) {
                                continue;
                            }
                            iterator.remove();
                            Object converter = LazyHolder.lazyInstance;
                            String json = AppUtils5.toJson(noisesList);
                            // The remaining list is written back as JSON under
                            // custom_mixed_noises_cache_key in the MMKV store for this
                            // application.
                            AppUtils5.getMmkv(application).putString("custom_mixed_noises_cache_key", json);
                            break;
                        }
                        return Unit.INSTANCE;
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any exception a branch lets through, such as a DbException or NumberFormatException,
            // ends the coroutine with that same exception as its failure.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so a checked
        // throwable is thrown without javac demanding a throws clause. The method never returns
        // normally; its return type only lets the caller write throw.
        throw (T) thrown;
    }
}
