/*
 * Runs one of ten view-model actions as a suspend function object, chosen by an integer kind that
 * is fixed at construction. Each secondary constructor puts its arguments into the same six
 * untyped slots and either fixes the kind or takes it as a parameter. invoke branches on that
 * kind. Most branches run a block on Dispatchers.IO that fills Ref holders or returns a status,
 * then publish the outcome to the view model's LiveData back on the caller's context. Which slot
 * holds which type differs per kind, so a constructor and its branch must agree on every cast.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.EpisodeDraft
import com.elrinix.app.podcast.model.GiftSendBean
import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.LiveRoomUserProperty
import com.elrinix.app.podcast.model.LiveTask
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
import kotlin.jvm.internal.Ref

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
    /**
     * Stores the view model in secondaryArg and the two strings in tagText and extraArg, with o as
     * payload; runSharedStateLoad casts payload to String, and the wk continuation is not kept.
     */
    constructor(
        rv1: SharedStateViewModel,
        s1: String,
        s2: String,
        o: Any?,
        wk: Continuation<*>?,
        i: Int
    ) : this(
        actionKind = i,
        secondaryArg = rv1,
        tagText = s1,
        extraArg = s2,
        payload = o,
    )

    /**
     * Kind 6: s1 is the holder the rank load writes into, and s2 is the period label that
     * runTopLikeRank compares with periodLabels[0] and uses as the periodData key.
     */
    constructor(
        wk: Continuation<*>?,
        kp: TopLikeViewModel,
        s1: Ref.ObjectRef<*>,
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
     * The view model goes into payload; kinds 3 and 7 cast it to BookmarkViewModel and
     * EpisodeListViewModel respectively, so the object passed must match the i chosen.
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

    /**
     * Kind 1: q receives the upload status code, and s1 is the text later handed to
     * createEpisodeAi on success.
     */
    constructor(
        q: Ref.IntRef,
        ge1: PlaybackViewModel,
        s1: String,
        result: CreateAiEpisodeCheckResult,
        wk: Continuation<*>?
    ) : this(
        actionKind = 1,
        secondaryArg = q,
        extraArg = ge1,
        tagText = s1,
        payload = result
    )

    /**
     * Kind 4: s1 receives the RewardResult, list holds the receiving user profiles, and s2 is
     * passed into the reward request.
     */
    constructor(
        s1: Ref.ObjectRef<*>,
        hp: LiveAudioViewModel,
        gift: LiveRoomGift,
        list: MutableList<*>,
        s2: String,
        wk: Continuation<*>?,
    ) : this(
        actionKind = 4,
        primaryArg = s1,
        secondaryArg = hp,
        extraArg = gift,
        payload = list,
        tagText = s2
    )

    /**
     * Kind 5: s1 is the caller's holder that receives the fetched ad info, and s2 is passed to
     * fetchAdInfo.
     */
    constructor(
        s1: Ref.ObjectRef<*>,
        aj: ProgrammaticAdManager,
        fo: PlayingItem,
        s2: String,
        wk: Continuation<*>?
    ) : this(
        actionKind = 5,
        secondaryArg = s1,
        extraArg = aj,
        payload = fo,
        tagText = s2
    )

    /**
     * Kind 10 leaves tagText and secondaryArg null; invoke reaches runWhiteNoise through its else
     * branch, which needs only the two holders and the view model.
     */
    constructor(
        s1: Ref.ObjectRef<*>,
        wd: WhiteNoiseViewModel,
        s2: Ref.ObjectRef<*>,
        wk: Continuation<Unit>
    ) : this(
        actionKind = 10,
        primaryArg = s1,
        extraArg = wd,
        payload = s2
    )

    /**
     * Kind 9: the fourth string is stored in secondaryArg rather than a string slot, and
     * runReportSubmit reads it from there as the last request argument.
     */
    constructor(
        x: ReportViewModel,
        s1: String,
        s2: String,
        s3: String,
        s4: String,
        wk: Continuation<*>?
    ) : this(
        actionKind = 9,
        primaryArg = x,
        tagText = s1,
        extraArg = s2,
        payload = s3,
        secondaryArg = s4
    )

    /**
     * Every branch returns Unit, so results travel through Ref holders and LiveData rather than
     * through the return value; a kind with no branch of its own, such as 8, runs the white-noise
     * load.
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
            9 -> runReportSubmit()
            else -> runWhiteNoise(scope)
        }
    }

    /**
     * The IO block writes the loaded value into d; the LiveData updates happen only after
     * withContext returns, back on the caller's context.
     */
    private suspend fun runSharedStateLoad() {
        val e = secondaryArg as SharedStateViewModel
        val d = Ref.ObjectRef<Any?>()
        withContext(
            Dispatchers.IO,
            PodcastLoadCoroutine(tagText as String, extraArg as String, d, e, payload as String, null) as suspend CoroutineScope.() -> Any?
        )
        e.loadState.setValue(d.element)
        e.getLoadingState().setValue(false)
    }

    /**
     * The status is stored in the caller's IntRef so the caller can read it afterwards; the two
     * LongRefs are filled by the block but not read here.
     */
    private suspend fun runUploadAiEpisode() {
        val f = extraArg as PlaybackViewModel
        val e = secondaryArg as Ref.IntRef
        val r = Ref.LongRef()
        val r1 = Ref.LongRef()
        e.element = withContext(
            Dispatchers.IO,
            PodcastRequestLambda(payload as CreateAiEpisodeCheckResult, f, r1, r, null, 1) as suspend CoroutineScope.() -> Any?
        ) as Int
        if (e.element == 200) {
            val c = tagText as String
            // Launched in viewModelScope, so episode creation is tied to the view model's lifetime
            // rather than to this coroutine.
            f.viewModelScope.launch { createEpisodeAi(f, c) }
        } else Logger4.error("upload failed: ${e.element}")
    }

    private suspend fun runAudioMakerTrack() {
        val e = secondaryArg as AudioMakerViewModel
        val d = Ref.ObjectRef<Any?>()
        withContext(
            Dispatchers.IO,
            PodcastLoadCoroutine(tagText as String?, d, e, extraArg as String?, payload as List<*>, null) as suspend CoroutineScope.() -> Any?
        )

        // A mediaUrl that is already set is kept; only a null one is filled from the draft, and it
        // stays null if no draft was loaded.
        if (e.mediaUrl == null) e.mediaUrl = (d.element as EpisodeDraft?)?.getMediaUrl()
        e.draftData.setValue(d.element)
    }

    private suspend fun runBookmarkInit() {
        val k = payload as BookmarkViewModel
        val m = k.errorLiveData
        val d = Ref.ObjectRef<Any?>()
        val e = Ref.ObjectRef<Any?>()
        // The loading flag is raised before the IO work and cleared after it whatever the status,
        // so it cannot stay stuck on a failed load.
        k.getLoadingState().setValue(true)
        val intValue1 =
            withContext(
                Dispatchers.IO,
                PodcastLoadCoroutine(e, tagText as String, k, extraArg as String, d, null) as suspend CoroutineScope.() -> Any?
            )
        k.getLoadingState().setValue(false)
        // Status 0 means success; -2 shows the network-error text, -1 shows the episode-failed
        // text, and any other nonzero code is only logged.
        if (0 == intValue1) {
            k.podcastLiveData.setValue(d.element as Podcast?)
            k.episodeLiveData.setValue(e.element as Episode?)
            d.element?.let {
                k.loadRelatedPodcasts(it as Podcast)
            }
        } else {
            Logger4.error("init data failed: %d", intValue1)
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
        // Called on both the success and the failure path.
        k.onLoadFinished()
    }

    private suspend fun runGiftReward() {
        val f = extraArg as LiveRoomGift
        val e = secondaryArg as LiveAudioViewModel
        val d = primaryArg as Ref.ObjectRef<Any?>
        withContext(
            Dispatchers.IO,
            PodcastRequestLambda(d, e, f, tagText as String, null) as suspend CoroutineScope.() -> Any?
        )
        // refresh bean num in local
        if (null != d.element && (d.element as RewardResult).error == null && e.liveTaskData?.value != null) {
            // send gift text message
            val bean = GiftSendBean(e.liveTaskData?.value as LiveTask?, f, 1)
            if (((d.element) as RewardResult).totalLove > 0) {
                Logger4.debug("update total love in this live room = ${(d.element as RewardResult).totalLove}")
                e.getRoomManager()?.myProfileInfo?.user_profile?.setUserTotalLove(((d.element) as RewardResult).totalLove)
            }
            val receivers = payload as List<UserProfile>
            Logger4.debug("send gift msg is called")
            val manager = e.getRoomManager()
            if (manager != null) {
                val printer = Logger4.printer
                printer.tag("LIVE-MANAGER")
                printer.log("live manager send gift msg")
                // One message is built per receiver; with two receivers, two RTM messages are
                // sent, two are inserted locally, and pendingGifts gets a list of two.
                val list = ArrayList<RtmMessageWrapper>()
                for (profile in receivers) {
                    val message = manager.rtmClient?.createMessage()
                    val wrapper = manager.createMyBaseMessage(false)
                    wrapper.type = "reward"
                    wrapper.msgType = 18
                    wrapper.giftType = bean.giftId
                    wrapper.giftName = bean.giftName
                    wrapper.giftCount = bean.giftCount.toLong()
                    wrapper.giftImg = manager.getGiftByType(bean.giftId)?.photo
                    val nickname = manager.myProfileInfo?.user_profile?.nickname
                    wrapper.text = manager.service.getString(
                        R.string.nickname_send_gift_name,
                        nickname,
                        bean.giftName,
                        bean.giftCount,
                        profile.nickname
                    )
                    wrapper.receiverId = profile.id
                    wrapper.receiverName = profile.nickname
                    if (message != null) {
                        // Without an RTM message the wrapper is still inserted into the local list
                        // and passed to sendRtmMessage with a null message.
                        message.text = AppUtils5.toJson(wrapper)
                    }
                    Logger4.debug("gift text content = ${message?.text}")
                    LiveRoomManager.sendRtmMessage(manager, message, null, 6)
                    manager.insertMessage(wrapper)
                    list.add(wrapper)
                }
                manager.pendingGifts.postValue(list)
                manager.giftTipsSeconds.postValue(0)
            }
            (e.getRoomManager()?.singleTrackFile as MutableLiveData<Any?>?)?.apply {
                (value as LiveRoomUserProperty?)?.apply { beans = (d.element as RewardResult?)?.beans }
                // Reassigns the same mutated object so that observers are notified of the new bean
                // count.
                setValue(value)
            }
        }
        // Published on every path, including a null or failed result, so the UI always receives an
        // outcome.
        e.actionResultData.setValue(d.element)
    }

    /**
     * No dispatcher switch happens here; the result lands in the caller's holder instead of in
     * LiveData.
     */
    private suspend fun runAdFetch() {
        val a = (payload as PlayingItem).episode
        val f = extraArg as ProgrammaticAdManager
        (secondaryArg as Ref.ObjectRef<Any?>).element =
            f.fetchAdInfo(a.getId(), a.getIdTag(), tagText as String)
    }

    private suspend fun runTopLikeRank() {
        val d = primaryArg as Ref.ObjectRef<Any?>
        val c = tagText as String
        val e = secondaryArg as TopLikeViewModel
        e.showLoading(true)
        // Only the first period label maps to "show"; any other label, for example the second,
        // requests "month".
        val s2 = if (c == e.periodLabels[0]) "show" else "month"
        Logger4.debug("request reward rank list: type = $s2")
        withContext(
            Dispatchers.IO,
            PodcastLoadCoroutine(null, e, d, extraArg as String, payload as String, s2) as suspend CoroutineScope.() -> Any?
        )
        (e.periodData[c] as MutableLiveData<Any?>?)?.setValue(d.element)
        e.showLoading(false)
    }

    private suspend fun runEpisodeList() {
        val k = payload as EpisodeListViewModel
        k.getLoadingLive().setValue(true)
        val d = Ref.ObjectRef<Any?>()
        val e = Ref.ObjectRef<Any?>()
        withContext(
            Dispatchers.IO,
            PodcastLoadCoroutine(e, k, tagText as String, extraArg as String, d, null) as suspend CoroutineScope.() -> Any?
        )
        // The first value is cast to String and the second to a list of episodes, both possibly
        // null when the load set nothing.
        k.onEpisodesLoaded(d.element as String?, e.element as List<Episode>?)
    }

    private suspend fun runReportSubmit() {
        val d = primaryArg as ReportViewModel
        d.getLoadingState().setValue(true)
        // The block's result is cast to CommonBean? and published even when null, before the
        // loading flag is cleared.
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
            ) as suspend CoroutineScope.() -> Any?
        ) as CommonBean?
        d.messageEvents.setValue(bean)
        d.getLoadingState().setValue(false)
    }

    private suspend fun runWhiteNoise(scope: CoroutineScope) {
        val f = extraArg as WhiteNoiseViewModel
        val c = scope
        // Tags and noises load concurrently as children of the given scope, and the method returns
        // only after both have finished.
        val yb: Job = c.async { loadAllTagsInto(primaryArg as Ref.ObjectRef<Any?>, f) }
        val e = c.async { loadAllNoisesInto(payload as Ref.ObjectRef<Any?>, f) }
        yb.join()
        e.await()
    }
}
