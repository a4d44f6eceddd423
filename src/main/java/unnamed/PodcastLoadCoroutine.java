/*
 * Packs seven separate background jobs into one Kotlin suspend lambda, and kind chooses among
 * them: loading an episode or draft (0), preparing a draft for audio making (1), loading an
 * episode with its podcast (2), posting a fan club comment (3), fetching a cached or remote reward
 * ranking (4), loading episode ids (5) and sending a report (6). Each constructor stores its
 * arguments in the same six generic fields, and what each field means depends on kind. create
 * rebuilds a fresh copy from those fields, and invoke runs that copy. Results go back through
 * caller-owned Ref.ObjectRef holders or through invokeSuspend's return value, which invoke
 * forwards only for kinds 2, 3 and 6.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes;
import com.elrinix.app.podcast.model.RewardBean;
import com.elrinix.app.podcast.model.RewardRankingList;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.PodcastInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import retrofit2.Response;

public final class PodcastLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the job body in create, invoke and invokeSuspend; values 0 to 5 have their own
     * cases, and any other value falls through to the report job.
     */
    public final int kind;
    public final String firstKey;
    /**
     * The result holder for kinds 0, 1, 2, 4 and 5; the view model itself for kinds 3 and 6.
     */
    public final Object target;
    public final String secondKey;
    /**
     * A String for kinds 0, 3, 4 and 6; the view model for kinds 1, 2 and 5.
     */
    public final Object argument;
    /**
     * The view model for kinds 0 and 4, the initial flag list for kind 1, a second holder for
     * kinds 2 and 5, and a String for kinds 3 and 6.
     */
    public final Object extra;

    /**
     * General form that takes kind explicitly; create uses it for kinds 3 and 6, where every job
     * input is a String.
     */
    public PodcastLoadCoroutine(ViewModelBase viewModelBase, String str, String str2, String str3, String str4, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = viewModelBase;
        this.firstKey = str;
        this.secondKey = str2;
        this.argument = str3;
        this.extra = str4;
    }

    /**
     * Kind 4: str3 becomes the ranking range, which together with str forms the cache key; str2 is
     * passed only to the network request.
     */
    public PodcastLoadCoroutine(Continuation continuation, TopLikeViewModel topLikeViewModel, Ref.ObjectRef holder, String str, String str2, String str3) {
        super(2, continuation);
        this.kind = 4;
        this.target = holder;
        this.extra = topLikeViewModel;
        this.firstKey = str;
        this.secondKey = str2;
        this.argument = str3;
    }

    /**
     * Kind 5: holder receives the loaded ids, and errorHolder receives the exception message when
     * loading fails.
     */
    public PodcastLoadCoroutine(Ref.ObjectRef holder, EpisodeListViewModel episodeListViewModel, String str, String str2, Ref.ObjectRef errorHolder, Continuation continuation) {
        super(2, continuation);
        this.kind = 5;
        this.target = holder;
        this.argument = episodeListViewModel;
        this.firstKey = str;
        this.secondKey = str2;
        this.extra = errorHolder;
    }

    /**
     * Kind 2: the job fills both episodeHolder and podcastHolder, so the caller can read them
     * after the status code comes back.
     */
    public PodcastLoadCoroutine(Ref.ObjectRef episodeHolder, String str, BookmarkViewModel bookmarkViewModel, String str2, Ref.ObjectRef podcastHolder, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.target = episodeHolder;
        this.firstKey = str;
        this.argument = bookmarkViewModel;
        this.secondKey = str2;
        this.extra = podcastHolder;
    }

    /**
     * Kind 1: str is a stored draft id or null; when it is null, str2 and list seed a new draft.
     */
    public PodcastLoadCoroutine(String str, Ref.ObjectRef holder, AudioMakerViewModel audioMakerViewModel, String str2, List list, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.firstKey = str;
        this.target = holder;
        this.argument = audioMakerViewModel;
        this.secondKey = str2;
        this.extra = list;
    }

    /**
     * Kind 0: str and str2 identify an episode; str3 is a draft id, used only when either of them
     * is null.
     */
    public PodcastLoadCoroutine(String str, String str2, Ref.ObjectRef holder, SharedStateViewModel sharedStateViewModel, String str3, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.firstKey = str;
        this.secondKey = str2;
        this.target = holder;
        this.extra = sharedStateViewModel;
        this.argument = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        Object obj2 = this.argument;
        Object obj3 = this.target;
        Object obj4 = this.firstKey;
        Object obj5 = this.extra;
        switch (i) {
            case 0:
                return new PodcastLoadCoroutine((String) obj4, this.secondKey, (Ref.ObjectRef) obj3, (SharedStateViewModel) obj5, (String) obj2, continuation);
            case 1:
                return new PodcastLoadCoroutine((String) obj4, (Ref.ObjectRef) obj3, (AudioMakerViewModel) obj2, this.secondKey, (List) obj5, continuation);
            case 2:
                return new PodcastLoadCoroutine((Ref.ObjectRef) obj3, (String) obj4, (BookmarkViewModel) obj2, this.secondKey, (Ref.ObjectRef) obj5, continuation);
            case 3:
                return new PodcastLoadCoroutine((FanClubCommentViewModel) obj3, (String) obj4, this.secondKey, (String) obj2, (String) obj5, continuation, 3);
            case 4:
                return new PodcastLoadCoroutine(continuation, (TopLikeViewModel) obj5, (Ref.ObjectRef) obj3, (String) obj4, this.secondKey, (String) obj2);
            case 5:
                return new PodcastLoadCoroutine((Ref.ObjectRef) obj3, (EpisodeListViewModel) obj2, (String) obj4, this.secondKey, (Ref.ObjectRef) obj5, continuation);
            default:
                return new PodcastLoadCoroutine((ReportViewModel) obj3, (String) obj4, this.secondKey, (String) obj2, (String) obj5, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((PodcastLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((PodcastLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((PodcastLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 3:
                return ((PodcastLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 4:
                ((PodcastLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((PodcastLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((PodcastLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object argument = this.argument;
        String secondKey = this.secondKey;
        String firstKey = this.firstKey;
        Object target = this.target;
        switch (i) {
            case 0: {
                // Loads an episode (database first, then network) or a saved draft
                String draftId = (String) argument;
                SharedStateViewModel viewModel = (SharedStateViewModel) extra;
                Ref.ObjectRef holder = (Ref.ObjectRef) target;
                ResultKt.throwOnFailure(obj);
                if (firstKey != null && secondKey != null) {
                    try {
                        // forces creation of the lazily held episode actions
                        viewModel.firstSource.getValue();
                        try {
                            if (false) {
                                throw (DbException) null;
                            }
                            result = DatabaseManager.findEpisode(firstKey);
                        } catch (DbException dbException) {
                            Timber.e("error: %s", dbException);
                        }
                        // The holder gets the stored episode when one is found, otherwise the
                        // network copy for firstKey and secondKey; an exception from either lookup
                        // leaves the holder unchanged.
                        holder.element = result == null ? EpisodeActions.loadSingleEpisode(firstKey, secondKey) : result;
                    } catch (Exception exception) {
                        Timber.e(Intrinsics.stringPlus("error: ", exception));
                    }
                } else if (draftId != null) {
                    holder.element = ((EpisodeDraftDao) viewModel.secondSource.getValue()).getDraftById(draftId);
                }
                return unit;
            }
            case 1: {
                // Loads a saved draft or creates a new one, then collects its flag timestamps
                AudioMakerViewModel viewModel = (AudioMakerViewModel) argument;
                ArrayList flagTimestamps = viewModel.flagTimestamps;
                ResultKt.throwOnFailure(obj);
                Ref.ObjectRef holder = (Ref.ObjectRef) target;
                if (firstKey != null) {
                    // Only this stored-draft path clears the view model's timestamps before they
                    // are refilled from the draft below; a new draft appends to whatever the list
                    // already holds.
                    holder.element = ((EpisodeDraftDao) viewModel.episodeDraftDao.getValue()).getDraftById(firstKey);
                    flagTimestamps.clear();
                } else {
                    // With no draft id, builds an unsaved draft from the media URL in secondKey
                    // and the caller's flag list in extra.
                    EpisodeDraft draft = new EpisodeDraft();
                    List list = (List) extra;
                    draft.setMediaUrl(secondKey);
                    draft.setFlagTimestampList(list);
                    holder.element = draft;
                }
                // Copies the draft's flags into the view model list; for example, a draft holding
                // [1000, 2500] adds both values, and an empty list adds nothing.
                Collection flagTimestampList = ((EpisodeDraft) holder.element).getFlagTimestampList();
                if (!flagTimestampList.isEmpty()) {
                    List<Long> draftTimestamps = ((EpisodeDraft) holder.element).getFlagTimestampList();
                    flagTimestamps.addAll(draftTimestamps);
                }
                return unit;
            }
            case 2: {
                // Loads an episode and its podcast; returns -1 without episode, -2 without podcast, 0 on success
                Ref.ObjectRef podcastHolder = (Ref.ObjectRef) extra;
                BookmarkViewModel viewModel = (BookmarkViewModel) argument;
                Ref.ObjectRef episodeHolder = (Ref.ObjectRef) target;
                ResultKt.throwOnFailure(obj);
                try {
                    if (false) {
                        throw (DbException) null;
                    }
                    episodeHolder.element = DatabaseManager.findEpisode(firstKey);
                } catch (DbException dbException) {
                    Timber.e("load one episode failed:%s", dbException);
                }
                // The network copy is fetched only when the local episode is missing or incomplete
                // and a connection exists; a null reply keeps the local copy, even an incomplete
                // one.
                if (!Episode.complete((Episode) episodeHolder.element) && AppUtils2.hasNetworkConnection(viewModel.getApplication())) {
                    Episode episode = EpisodeActions.loadSingleEpisode(firstKey, secondKey);
                    if (episode != null) {
                        episodeHolder.element = episode;
                    }
                }
                Object loadedEpisode = episodeHolder.element;
                Integer status;
                // For example, being offline with no stored episode gives -1, and a stored episode
                // with no stored podcast while offline gives -2.
                if (loadedEpisode == null) {
                    status = new Integer(-1);
                } else {
                    try {
                        if (false) {
                            throw (DbException) null;
                        }
                        podcastHolder.element = DatabaseManager.findPodcast(((Episode) loadedEpisode).getPodcastId());
                    } catch (DbException dbException) {
                        Timber.e("load single podcast error:%s", dbException);
                    }
                    // The podcast fallback mirrors the episode one: first the database by podcast
                    // id, then, only while online, the remote podcast info requested with the id
                    // and its tag.
                    if (podcastHolder.element == null && AppUtils2.hasNetworkConnection(viewModel.getApplication())) {
                        String podcastId = ((Episode) episodeHolder.element).getPodcastId();
                        String podcastIdTag = ((Episode) episodeHolder.element).getPodcastIdTag();
                        PodcastInfo info = PodcastFollowManager.requestPodcastInfo(podcastId, podcastIdTag);
                        if (info != null) {
                            podcastHolder.element = info.getPodcast();
                        }
                    }
                    status = podcastHolder.element == null ? new Integer(-2) : new Integer(0);
                }
                return status;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                String commentArg = (String) argument;
                String commentExtra = (String) extra;
                CommonBean bean;
                try {
                    // Sends four strings synchronously; a non-success HTTP status is turned into
                    // an exception so it follows the same path as transport errors.
                    Response response = ApiClient.getService().reqFanClubCreateComment(firstKey, secondKey, commentArg, commentExtra).execute();
                    if (!response.isSuccessful()) {
                        throw new Exception("net error: " + response.code());
                    }
                    bean = (FanClubPostCommentCreateRes) response.body();
                } catch (Exception exception) {
                    // Any failure yields a fresh response bean whose error is the exception
                    // message, so a 500 reply gives "net error: 500" and the caller never receives
                    // the exception itself.
                    bean = new FanClubPostCommentCreateRes();
                    bean.setError(exception.getLocalizedMessage());
                }
                Timber.d("send post comment: result = " + bean);
                return bean;
            }
            case 4: {
                // Reward ranking list: served from cache when present, otherwise requested and cached
                ResultKt.throwOnFailure(obj);
                Ref.ObjectRef holder = (Ref.ObjectRef) target;
                ((TopLikeViewModel) extra).repository$delegate.getValue();
                Object[] formatArgs = new Object[2];
                formatArgs[0] = firstKey;
                String range = (String) argument;
                formatArgs[1] = range;
                // The key uses firstKey and the range but not secondKey, so requests that differ
                // only in secondKey share a cache entry; for example, "42" and "week" give
                // live_room_reward_gift_list_property_42_range_week.
                String cacheKey = String.format("live_room_reward_gift_list_property_%s_range_%s", Arrays.copyOf(formatArgs, 2));
                String cachedJson = Analytics.getInstance().get(cacheKey);
                Object rankList;
                if (cachedJson != null) {
                    Type type = new RewardRankingListLoader().getType();
                    rankList = AppUtils5.getJsonParser().fromJson(cachedJson, type);
                } else {
                    rankList = null;
                }
                Timber.Forest logger = Timber.Forest;
                // Timber's tag applies only to the next log call, which here is the cache-size
                // line.
                logger.tag("LIVE-AUDIO-MODEL");
                RewardRankingList cachedList = (RewardRankingList) rankList;
                if (cachedList != null) {
                    ArrayList<RewardBean> rewards = cachedList.getList();
                    if (rewards != null) {
                        // result only carries the cached size for logging; it stays null when
                        // nothing was cached or the cached list is null.
                        result = rewards.size();
                    }
                }
                logger.d("live audio model reward rank list range = " + range + ", cache result size = " + result);
                // The network is used only on a cache miss; an exception is logged and leaves
                // rankList null, so the holder is set to null.
                if (rankList == null) {
                    try {
                        rankList = ApiClient.getService().requestRewardRankList(firstKey, secondKey, range).execute().body();
                    } catch (Exception exception) {
                        Timber.e(Intrinsics.stringPlus("error: ", exception));
                    }
                    if (rankList != null) {
                        ArrayList<RewardBean> rewards = ((RewardRankingList) rankList).getList();
                        // Only non-empty lists are written back, so an empty answer is requested
                        // again next time instead of being served from cache.
                        if ((rewards != null ? rewards.size() : 0) > 0) {
                            Analytics.getInstance().put(300, cacheKey, AppUtils5.toJson(rankList));
                        }
                    }
                }
                Timber.d(Intrinsics.stringPlus("req reward rank list response = ", rankList));
                holder.element = (RewardRankingList) rankList;
                return unit;
            }
            case 5:
                ResultKt.throwOnFailure(obj);
                // Exactly one holder changes: target gets the ids on success, and extra gets the
                // exception message on failure.
                try {
                    ((Ref.ObjectRef) target).element = ((EpisodeListViewModel) argument).loadEpisodeIds(firstKey, secondKey, false);
                } catch (Exception exception) {
                    ((Ref.ObjectRef) extra).element = exception.getLocalizedMessage();
                }
                return unit;
            default: {
                // Wraps errors the same way as kind 3 but without an HTTP status check; a thrown
                // exception becomes a CommonBean carrying its message.
                ResultKt.throwOnFailure(obj);
                CommonBean bean;
                try {
                    String requestArg = (String) argument;
                    bean = CallInController.submitViolationReport2(firstKey, secondKey, requestArg, (String) extra);
                } catch (Exception exception) {
                    bean = new CommonBean();
                    bean.setError(exception.getLocalizedMessage());
                }
                return bean;
            }
        }
    }
}
