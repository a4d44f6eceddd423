package unnamed

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.EpisodeDraft
import com.elrinix.app.podcast.model.GiftSendBean
import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.RewardResult
import com.elrinix.app.podcast.model.RtmMessageWrapper
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs one of several view-model actions; [actionKind] selects which one.
 */
class ViewModelActionCoroutine private constructor(
    private val actionKind: Int,
    private var primaryArg: Any? = null,
    private var secondaryArg: Any? = null,
    private var tagText: Any? = null,
    private val extraArg: Any?,
    private val payload: Any?
) : suspend (CoroutineScope) -> Any? {
    constructor(
        n: Painter2,
        oz: ImageSource2,
        nm: SizeSpec,
        y: DrawOptions,
        bitmap: Bitmap?,
        wk: Continuation<*>
    ) : this(
        actionKind = 8,
        primaryArg = n,
        secondaryArg = oz,
        tagText = nm,
        extraArg = y,
        payload = bitmap
    )

    /**
     * The caller's i must select an action whose casts fit these types; kinds 0 and 2 read
     * secondaryArg as a view model, so any other kind here fails with a ClassCastException.
     */
    constructor(
        rv1: ActivateFanClubViewModel,
        s1: String,
        s2: String,
        o: Any?,
        wk: Continuation<*>,
        i: Int
    ) : this(
        actionKind = i,
        secondaryArg = rv1,
        tagText = s1,
        extraArg = s2,
        payload = o,
    )

    constructor(
        wk: Continuation<*>,
        kp: TopLikeViewModel,
        s1: LoaderHolder<*>,
        s2: String,
        s3: String,
        s4: String
    ) : this(
        actionKind = 6,
        secondaryArg = kp,
        tagText = s2,
        primaryArg = s1,
        extraArg = s3,
        payload = s4
    )


    /** Kind 2: loads the draft (or the media URL with its flag list) into an audio edit view model. */
    constructor(vm: AudioMakerViewModel, draftId: String?, mediaUrl: String?, flags: List<Long>) : this(
        actionKind = 2,
        secondaryArg = vm,
        tagText = draftId,
        extraArg = mediaUrl,
        payload = flags
    )

    /**
     * The view model goes into payload, which kinds 3 and 7 read; primaryArg and secondaryArg stay
     * null.
     */
    constructor(
        wt1: AndroidViewModelBase,
        s1: String,
        s2: String,
        wk: Continuation<*>?,
        i: Int
    ) : this(
        actionKind = i,
        tagText = s1,
        extraArg = s2,
        payload = wt1
    )

    constructor(
        q: SortTypeHolder,
        ge1: PlaybackViewModel,
        s1: String,
        result: CreateAiEpisodeCheckResult,
        wk: Continuation<*>
    ) : this(
        actionKind = 1,
        secondaryArg = q,
        extraArg = ge1,
        tagText = s1,
        payload = result
    )

    constructor(
        s1: LoaderHolder<*>,
        hp: LiveAudioViewModel,
        gift: LiveRoomGift,
        list: MutableList<*>,
        s2: String,
        wk: Continuation<*>,
    ) : this(
        actionKind = 4,
        primaryArg = s1,
        secondaryArg = hp,
        extraArg = gift,
        payload = list,
        tagText = s2
    )

    constructor(
        s1: LoaderHolder<*>,
        aj: ProgrammaticAdManager,
        fo: PlayingItem,
        s2: String,
        wk: Continuation<*>
    ) : this(
        actionKind = 5,
        secondaryArg = s1,
        extraArg = aj,
        payload = fo,
        tagText = s2
    )

    constructor(
        s1: LoaderHolder<*>,
        wd: WhiteNoiseViewModel,
        s2: LoaderHolder<*>,
        wk: Continuation<Unit>
    ) : this(
        actionKind = 10,
        primaryArg = s1,
        extraArg = wd,
        payload = s2
    )

    constructor(
        x: ReportViewModel,
        s1: String,
        s2: String,
        s3: String,
        s4: String,
        wk: Continuation<*>
    ) : this(
        actionKind = 9,
        primaryArg = x,
        tagText = s1,
        extraArg = s2,
        payload = s3,
        secondaryArg = s4
    )

    /**
     * Kinds 0, 2, 3 and 7 come only from the constructors that take i. The else branch handles 10
     * and any unlisted value, and the casts in runWhiteNoise fail if the arguments do not match
     * it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (actionKind) {
            0 -> runSharedStateLoad()
            1 -> runUploadAiEpisode()
            2 -> runAudioMakerTrack()
            3 -> runBookmarkInit()
            4 -> runGiftReward()
            5 -> runAdFetch()
            6 -> runTopLikeRank()
            7 -> runEpisodeList()
            8 -> runPainterDraw()
            9 -> runReportSubmit()
            else -> runWhiteNoise(scope)
        }
    }

    /**
     * The block fills d on Dispatchers.IO. The setValue calls run after withContext returns, on
     * the caller's dispatcher, because LiveData.setValue must be called on the main thread.
     */
    private suspend fun runSharedStateLoad() {
        val e = secondaryArg as SharedStateViewModel
        val d = LoaderHolder<Any?>()
        withContext(
            Dispatchers.IO,
            PodcastLoadCoroutine(tagText as String, extraArg as String, d, e, payload as String, null)
        )
        e.loadResult.setValue(d.value)
        e.getLoadingState().setValue(false)
    }

    private suspend fun runUploadAiEpisode() {
        val f = extraArg as PlaybackViewModel
        val e = secondaryArg as SortTypeHolder
        val r = ValueRef()
        val r1 = ValueRef()
        e.value = withContext(
            Dispatchers.IO,
            PodcastRequestLambda(payload as CreateAiEpisodeCheckResult, f, r1, r, null, 1)
        )
        // Only status 200 starts creation. It is launched in the view model's scope, so it is not
        // a child of this coroutine.
        if (e.value == 200) {
            val c = tagText as String
            f.viewModelScope.launch(block = EpisodeAiCreator(f, c, null, 1))
        } else Logger4.error("upload failed: ${e.value}")
    }

    private suspend fun runAudioMakerTrack() {
        val e = secondaryArg as AudioMakerViewModel
        val d = LoaderHolder<Any?>()
        withContext(
            Dispatchers.IO,
            PodcastLoadCoroutine(tagText as String, d, e, extraArg as String, payload as List<*>, null)
        )

        // A media URL that is already set is kept. The draft's URL only fills an empty one.
        if (e.mediaUrl == null) e.mediaUrl = (d.value as EpisodeDraft?)?.getMediaUrl()
        e.draftData.setValue(d.value)
    }

    private suspend fun runBookmarkInit() {
        val k = payload as BookmarkViewModel
        val m = k.errorLiveData
        val d = LoaderHolder<Any?>()
        val e = LoaderHolder<Any?>()
        k.getLoadingState().setValue(true)
        val intValue1 =
            withContext(
                Dispatchers.IO,
                PodcastLoadCoroutine(e, tagText as String, k, extraArg as String, d, null)
            )
        // Loading is cleared before the result is checked, so it resets on success and on failure.
        // onLoadFinished also runs on both paths.
        k.getLoadingState().setValue(false)
        if (0 == intValue1) {
            k.podcastLiveData.setValue(d.value as Podcast?)
            k.episodeLiveData.setValue(e.value as Episode?)
            d.value?.let {
                // The follow-up task is launched only when podcast data was loaded.
                k.loadRelatedPodcasts(it as Podcast)
            }
        } else {
            Logger4.error("init data failed: %d", intValue1)
            // Only -2 and -1 produce a user-facing message. Any other nonzero code is only logged.
            when (intValue1) {
                -2 ->
                    m.setValue(k.getApplication<Application>().resources.getString(R.string.network_error_try_again))

                -1 ->
                    m.setValue(
                        k.getApplication<Application>().resources
                            .getString(R.string.loading_episode_failed)
                    )

                else -> {}
            }
        }
        k.onLoadFinished()
    }

    private suspend fun runGiftReward() {
        val f = extraArg as LiveRoomGift
        val e = secondaryArg as LiveAudioViewModel
        val d = primaryArg as LoaderHolder<Any?>
        withContext(
            Dispatchers.IO,
            PodcastRequestLambda(d, e, f, tagText as String, null)
        )
        // refresh bean num in local
        if (null != d.value && (d.value as RewardResult).error == null && e.liveTask?.value != null) {
            // send gift text message
            val bean = GiftSendBean(e.liveTask?.value, f, 1)
            // A totalLove of zero or less leaves the stored total unchanged.
            if (((d.value) as RewardResult).totalLove > 0) {
                Logger4.debug("update total love in this live room = ${(d.value as RewardResult).totalLove}")
                e.getRoomManager()?.userProfileInfo?.user_profile?.setUserTotalLove(((d.value) as RewardResult).totalLove)
            }
            val receivers = payload as List<UserProfile>
            Logger4.debug("send gift msg is called")
            val manager = e.getRoomManager()
            if (manager != null) {
                val printer = Logger4.printer
                printer.tag("LIVE-MANAGER")
                printer.log("live manager send gift msg")
                val list = ArrayList<RtmMessageWrapper>()
                // Each receiver gets its own message. An empty receiver list still posts an empty
                // list and event 0.
                for (profile in receivers) {
                    val message = manager.rtmClient?.createMessage()
                    val wrapper = manager.createMessageWrapper(false)
                    wrapper.type = "reward"
                    wrapper.msgType = 18
                    wrapper.giftType = bean.giftId
                    wrapper.giftName = bean.giftName
                    wrapper.giftCount = bean.giftCount.toLong()
                    wrapper.giftImg = manager.findGift(bean.giftId)?.photo
                    val nickname = manager.userProfileInfo?.user_profile?.nickname
                    wrapper.text = manager.context.getString(
                        R.string.nickname_send_gift_name,
                        nickname,
                        bean.giftName,
                        bean.giftCount,
                        profile.nickname
                    )
                    wrapper.receiverId = profile.id
                    wrapper.receiverName = profile.nickname
                    // message is null when rtmClient is null, but the wrapper is still passed to
                    // sendMessage, stored locally and listed.
                    if (message != null) {
                        message.text = JsonUtil.toJson(wrapper)
                    }
                    Logger4.debug("gift text content = ${message?.text}")
                    manager.sendMessage(message)
                    manager.addMessage(wrapper)
                    list.add(wrapper)
                }
                manager.messageList.postValue(list)
                manager.messageEvent.postValue(0)
            }
            // The beans are changed on the held object, so the same value is set again to notify
            // observers.
            e.getRoomManager()?.userProperty?.apply {
                value?.apply { setBeans((d.value as RewardResult?)?.beans) }
                setValue(value)
            }
        }
        // This is set whether or not the reward succeeded, so observers also receive failures and
        // null.
        e.rewardResult.setValue(d.value)
    }

    /**
     * This action does not switch to Dispatchers.IO, so fetchAdInfo is called on the caller's
     * dispatcher.
     */
    private suspend fun runAdFetch() {
        val a = (payload as PlayingItem).episode
        val f = extraArg as ProgrammaticAdManager
        val d = secondaryArg as LoaderHolder<Any?>
        d.value =
            f.fetchAdInfo(a.getId(), a.getIdTag(), tagText as String)
    }

    private suspend fun runTopLikeRank() {
        val d = primaryArg as LoaderHolder<Any?>
        val c = tagText as String
        val e = secondaryArg as TopLikeViewModel
        e.setLoading(true)
        // Only the first rank type maps to "show". Every other type, including unknown ones,
        // requests "month".
        val s2 = if (c == e.rankTypes[0]) "show" else "month"
        Logger4.debug("request reward rank list: type = $s2")
        withContext(
            Dispatchers.IO,
            PodcastLoadCoroutine(null, e, d, extraArg as String, payload as String, s2)
        )
        (e.rankLiveData[c] as MutableLiveData<Any?>?)?.setValue(d.value)
        e.setLoading(false)
    }

    private suspend fun runEpisodeList() {
        val k = payload as EpisodeListViewModel
        k.loading.setValue(true)
        val d = LoaderHolder<Any?>()
        val e = LoaderHolder<Any?>()
        withContext(
            Dispatchers.IO,
            PodcastLoadCoroutine(e, k, tagText as String, extraArg as String, d, null)
        )
        // d carries a String and e the episode list; either may be null.
        k.onEpisodesLoaded(d.value as String?, e.value as List<Episode>?)
    }

    /**
     * The bitmap itself is never drawn here; only whether it is non-null is passed on.
     */
    private suspend fun runPainterDraw(): Any? {
        val n = primaryArg as Painter2
        val source = secondaryArg as ImageSource2
        return PainterDrawJob(
            n,
            source.content,
            0,
            n,
            tagText as SizeSpec,
            extraArg as DrawOptions,
            (payload as Bitmap?) != null,
        ).draw(n)
    }

    private suspend fun runReportSubmit() {
        val d = primaryArg as ReportViewModel
        d.getLoadingState().setValue(true)
        val bean = withContext(
            Dispatchers.IO,
            PodcastLoadCoroutine(
                d,
                tagText as String,
                extraArg as String,
                payload as String,
                secondaryArg as String,
                null,
                6
            )
        ) as CommonBean?
        d.reportResult.setValue(bean)
        d.getLoadingState().setValue(false)
    }

    private suspend fun runWhiteNoise(scope: CoroutineScope) {
        val f = extraArg as WhiteNoiseViewModel
        val c = scope
        // Both loaders start before either is awaited, so they run concurrently in the caller's
        // scope. join waits for the first without rethrowing its failure, while await rethrows the
        // second's.
        val yb: Job = c.async(block = WhiteNoiseLoader(primaryArg as LoaderHolder<Any?>, f, null, 0))
        val e = c.async(block = WhiteNoiseLoader(payload as LoaderHolder<Any?>, f, null, 1))
        yb.join()
        e.await()
    }
}
