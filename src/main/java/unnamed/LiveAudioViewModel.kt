/*
 * Keeps the state of one audio live room screen and turns the user's actions into calls on a
 * LiveRoomManager or into RTM channel messages. The constructor fixes the room and the user's
 * role, and the fields below hold what the screen observes. startRoom loads the user's profile and
 * the room data, then binds the live cast service. tryEnterRoom compares the stored room and user
 * with the requested ones to decide whether to start fresh, leave the old room, or simply rebind.
 * initLiveRoom resets the manager's room state, creates the RTM client once, logs in, and ends in
 * bindRoomManager. bindRoomManager points most nullable LiveData fields at the manager's own
 * objects and publishes the manager in roomManagerData; getRoomManager reads that field, so most
 * actions do nothing until the binding has happened.
 */
package unnamed

import android.widget.Toast
import androidx.core.content.ContextCompat
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.AudioEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.live.LivecastService
import com.elrinix.app.podcast.model.AtTargetUser
import com.elrinix.app.podcast.model.FollowingUser
import com.elrinix.app.podcast.model.LiveRoomUserProperty
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.RoomInfoResult
import com.elrinix.app.podcast.model.RtmMessageWrapper
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.model.json.FollowedUserListResult
import com.elrinix.app.podcast.model.json.LiveTaskResult
import com.elrinix.app.podcast.model.json.UserProfileInfo
import io.agora.rtm.RtmCallManager
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import java.io.File

/**
 * Holds one room's screen state for the host or a listener. roomTag goes into the room comparison
 * in tryEnterRoom. isHost decides whether the room comes from roomInfoResult or from
 * liveTaskResult. isGroupRecordingLive changes the seat count, the speaker flag and the message
 * types.
 */
class LiveAudioViewModel(
    application: Application,
    @JvmField val roomId: String?,
    @JvmField val roomTag: String?,
    @JvmField val isHost: Boolean,
    @JvmField val isGroupRecordingLive: Boolean,
    @JvmField val initialTaskResult: LiveTaskResult?
) : AndroidViewModelBase(application) {

    /**
     * The view model creates and owns these LiveData objects, so they stay the same when another
     * manager is bound, unlike the nullable fields further down, which bindRoomManager replaces.
     */
    @JvmField val liveEventData: MutableLiveData<Any?> = MutableLiveData()
    @JvmField val loadingData: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val roomManagerData: MutableLiveData<LiveRoomManager?> = MutableLiveData()
    /**
     * Read by sendMessage as the quoted message. Sending does not clear it.
     */
    @JvmField val replyMessageData: MutableLiveData<RtmMessageWrapper?> = MutableLiveData()
    @JvmField val noticeData: MutableLiveData<Any?> = MutableLiveData()
    @JvmField val shareData: MutableLiveData<Any?> = MutableLiveData()
    @JvmField val reportData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Single-shot event, set on every setMuted call even when no manager is bound.
     */
    @JvmField val selfMuteData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Filled by startRoom's profile request or overwritten with the manager's myProfileInfo in
     * bindRoomManager. The muting, mic and room-comparison methods take my id from here.
     */
    @JvmField val userProfileInfoData: MutableLiveData<UserProfileInfo?> = MutableLiveData()
    @JvmField val atTargetUserData: MutableLiveData<AtTargetUser?> = MutableLiveData()
    @JvmField val actionResultData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * The lazy holders are typed Any?, so their users cast the value: userRepository casts to
     * CacheWriter and executeRequest to LiveRoomRepository. A factory yielding another type makes
     * those casts throw on first use.
     */
    private val roomConfigLazy: Lazy<Any?> = lazy(LiveLazyFactory(26))
    private val roomHelperLazy: Lazy<Any?> = lazy(LiveLazyFactory(27))
    private val userRepositoryLazy: Lazy<Any?> = lazy(LiveLazyFactory(28))
    private val liveRoomRepositoryLazy: Lazy<Any?> = lazy(LiveLazyFactory(29))
    private val roomCallback = LiveRoomCallback(this)
    @JvmField val enteringRoomData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * roomEvents exposes this same object, so posting through either name reaches the same
     * observers.
     */
    private val roomEventSource: SingleLiveEvent<Any?> = SingleLiveEvent()
    @JvmField val roomEvents: SingleLiveEvent<Any?> = roomEventSource

    /**
     * These stay null until bindRoomManager assigns the manager's LiveData to them, and then they
     * are aliases rather than copies. Some share one object: roomInfoData and speakerListData both
     * point to micPeople, and userPropertyData and beansData both point to singleTrackFile.
     */
    @JvmField var liveTaskData: MutableLiveData<*>? = null
    @JvmField var toastMsgData: MutableLiveData<*>? = null
    @JvmField var audienceData: MutableLiveData<*>? = null
    @JvmField var roomInfoData: MutableLiveData<*>? = null
    @JvmField var callInStateData: MutableLiveData<*>? = null
    @JvmField var inviteData: MutableLiveData<*>? = null
    @JvmField var micSeatData: MutableLiveData<*>? = null
    @JvmField var dialogData: MutableLiveData<*>? = null
    @JvmField var roomStateData: MutableLiveData<*>? = null
    @JvmField var hostStateData: MutableLiveData<*>? = null
    @JvmField var currentGiftData: MutableLiveData<*>? = null
    @JvmField var speakerData: MutableLiveData<*>? = null
    @JvmField var callInStatusData: MutableLiveData<*>? = null
    @JvmField var audienceListData: MutableLiveData<*>? = null
    @JvmField var micQueueData: MutableLiveData<*>? = null
    @JvmField var roomCloseData: MutableLiveData<*>? = null
    @JvmField var callInData: MutableLiveData<*>? = null
    @JvmField var serviceConnection: LiveServiceConnection? = null
    @JvmField var roomStatusData: MutableLiveData<*>? = null
    @JvmField var messageData: MutableLiveData<*>? = null
    @JvmField var connectedData: MutableLiveData<*>? = null
    /**
     * Volatile, so a write from one thread is seen by reads on other threads without further
     * locking.
     */
    @Volatile
    @JvmField var isLeaving = false
    @JvmField var pendingSignalData: MutableLiveData<*>? = null
    @JvmField var hasEntered = false
    /** True while the periodic refresh of my profile runs (ProfileActionCoroutine's last kind). */
    @JvmField var isServiceBound = false
    @JvmField var blockedStateData: MutableLiveData<*>? = null
    @JvmField var adminStateData: MutableLiveData<*>? = null
    @JvmField var userProfileData: MutableLiveData<*>? = null
    @JvmField var micStatusData: MutableLiveData<*>? = null
    @JvmField var handsDownData: MutableLiveData<*>? = null
    @JvmField var memberMap: ArrayMap<*, *>? = null
    @JvmField var handsStateData: MutableLiveData<*>? = null
    @JvmField var userInfoListData: MutableLiveData<*>? = null
    @JvmField var errorData: MutableLiveData<*>? = null
    @JvmField var userPropertyData: MutableLiveData<*>? = null
    @JvmField var followStateData: MutableLiveData<*>? = null
    @JvmField var requestPermissionData: MutableLiveData<*>? = null
    @JvmField var roomStatsData: MutableLiveData<*>? = null
    @JvmField var speakerListData: MutableLiveData<*>? = null
    @JvmField var userMicStateData: MutableLiveData<*>? = null
    @JvmField var hostRequestData: MutableLiveData<*>? = null
    @JvmField var chatCountData: MutableLiveData<*>? = null
    @JvmField var mediaStateData: MutableLiveData<*>? = null
    @JvmField var micEnabledData: MutableLiveData<*>? = null
    @JvmField var muteStateData: MutableLiveData<*>? = null
    /**
     * Null until bindRoomManager reads it from TokenStorage under the key built from the live task
     * id, defaulting to true. sendMessage sets it to false after the first comment has been
     * reported.
     */
    @JvmField var isFirstComment: Boolean? = null
    @JvmField var blockedUserIdsData: MutableLiveData<*>? = null
    @JvmField var adminUsersData: MutableLiveData<*>? = null
    @JvmField var liveTaskResultData: MutableLiveData<*>? = null
    @JvmField var blockMapData: MutableLiveData<*>? = null
    @JvmField var roomInfoResultData: MutableLiveData<*>? = null
    @JvmField var hostMuteData: MutableLiveData<*>? = null
    /**
     * Input to initLiveRoom on a listener's side: it is copied into the manager, and isCoHost
     * reads its flag.
     */
    @JvmField var liveTaskResult: LiveTaskResult? = null
    @JvmField var rtmStatusData: MutableLiveData<*>? = null
    /**
     * Input to initLiveRoom on the host's side: it is copied into the manager's roomInfoResult and
     * supplies the host's live task, admins and blocked ids.
     */
    @JvmField var roomInfoResult: RoomInfoResult? = null
    @JvmField var beansData: MutableLiveData<*>? = null
    /** Bound to the manager's LiveData: listeners online, like value text, network quality, effect end, time limit, playing music row, mic seconds, admin ids, mixing volume, super fan joins. */
    @JvmField var onlineCountData: MutableLiveData<*>? = null
    @JvmField var likeValueData: MutableLiveData<*>? = null
    @JvmField var networkQualityData: MutableLiveData<*>? = null
    @JvmField var effectStoppedData: MutableLiveData<*>? = null
    @JvmField var timeLimitData: MutableLiveData<*>? = null
    @JvmField var musicIndexData: MutableLiveData<*>? = null
    @JvmField var micSecondsData: MutableLiveData<*>? = null
    @JvmField var adminIdsData: MutableLiveData<*>? = null
    @JvmField var volumeStateData: MutableLiveData<*>? = null
    /** The bg music's loop mode, from the manager. */
    @JvmField var loopMode: MutableLiveData<*>? = null
    @JvmField var superFanJoinData: MutableLiveData<*>? = null
    @JvmField var echoData: MutableLiveData<*>? = null
    /** The view model's own: beans short for a gift, last comments, super chat answer, echo warning, greeting answer. */
    @JvmField val beansShortData: MutableLiveData<Int?> = MutableLiveData()
    /** The gift picked in the gift sheet. */
    @JvmField val selectedGift: MutableLiveData<LiveRoomGift?> = MutableLiveData()
    /** The selected position on each gift page (its menu key), one page at a time. */
    @JvmField val selectedIndexes: ArrayMap<Any?, Int> = ArrayMap()
    /** The room's last comments (LiveCommentsFunction), bound to the manager's. */
    @JvmField var lastCommentsData: MutableLiveData<*>? = null
    @JvmField val superChatResultData: MutableLiveData<Any?> = MutableLiveData()
    @JvmField val greetingResult: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Only logged by onRtcRtmLeft here, together with rtmLeaveOk and the joined state.
     */
    @JvmField var rtcLeaveOk = false
    @JvmField var speakingData: MutableLiveData<*>? = null
    @JvmField var rtmLeaveOk = false
    @JvmField var chatEnabledData: MutableLiveData<*>? = null
    @JvmField var errorMsgData: MutableLiveData<*>? = null
    @JvmField var coHostData: MutableLiveData<*>? = null
    /**
     * The manager that initLiveRoom and tryEnterRoom work on. This is a separate field from
     * roomManagerData: getRoomManager returns null until bindRoomManager has published a manager.
     */
    @JvmField var liveRoomManager: LiveRoomManager? = null
    @JvmField var callInEnabledData: MutableLiveData<*>? = null
    @JvmField var liveNoticeData: MutableLiveData<*>? = null

    /** Whether the message input is shown. */
    @JvmField val inputVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    /** Whether a headset is plugged in (the ear monitor needs one). */
    /** Set to load the profile again on the next room entry even for a listener. */
    @JvmField var mIsForceRefreshProfile = false
    /**
     * Created with false, so observers get a defined value before anything writes it.
     */
    @JvmField val handsDownStateData: MutableLiveData<Boolean> = MutableLiveData(false)
    /** Set when the list of my sound effects changed, so an open effect list reloads. */
    @JvmField val effectsRefreshData: MutableLiveData<Boolean> = MutableLiveData()
    /** Whether this room is unlisted (host). */
    @JvmField val unlistedData: MutableLiveData<Boolean> = MutableLiveData()
    /** The room's regular gifts, bg musics and the listener's follow timer, from the manager. */
    @JvmField var giftList: MutableLiveData<*>? = null
    /**
     * Typed as a list so that the cast in bindRoomManager gives callers typed access to the
     * manager's bg music list.
     */
    @JvmField var bgMusicList: MutableLiveData<ArrayList<Any?>>? = null
    /** The id of the bg music the add-music sheet picked. */
    @JvmField val playingMusicId: MutableLiveData<String?> = MutableLiveData()
    /**
     * Aliases the manager's timerSeconds after binding.
     */
    @JvmField var followTimer: MutableLiveData<*>? = null

    /**
     * Casts the lazily built value on every read. The instance itself is made only on the first
     * read.
     */
    val userRepository: CacheWriter
        get() = userRepositoryLazy.value as CacheWriter

    /**
     * The subscription returned by the repository goes to addDisposable, so it is kept with the
     * view model's other subscriptions instead of being dropped.
     */
    fun executeRequest(request: LiveRoomRequest) {
        addDisposable((liveRoomRepositoryLazy.value as LiveRoomRepository).execute(getApplication<Application>(), request))
    }

    /**
     * False when no manager is bound yet, whatever the user id.
     */
    fun isAdminUser(userId: String?): Boolean {
        val manager = getRoomManager()
        return manager != null && manager.isAdminUser(userId)
    }

    /**
     * Same as isAdminUser: no bound manager means false.
     */
    fun isHostUser(userId: String?): Boolean {
        val manager = getRoomManager()
        return manager != null && manager.isHostUser(userId)
    }

    /** Whether the user's mic is shown muted in the mic states; an unknown user is not muted. */
    @Suppress("UNCHECKED_CAST")
    fun isCoHostMuted(profile: UserProfile?): Boolean {
        // The map is keyed by user id. A null profile looks up the null key, and a missing map or
        // entry reads as not muted.
        val states = userMicStateData?.value as ArrayMap<Int?, IconSpec>?
        return states?.get(profile?.id)?.muted == true
    }

    /**
     * Scans the manager's micPeople list for a matching id. A null profile, no manager or an empty
     * list all give false. For example, profile id 7 against speakers [3, 7] returns true at the
     * second entry.
     */
    fun isSpeaker(profile: UserProfile?): Boolean {
        val manager = getRoomManager()
        if (manager != null) {
            @Suppress("UNCHECKED_CAST")
            val speakers = manager.micPeople.value as List<UserProfile>?
            if (speakers != null) {
                for (speaker in speakers) {
                    if (profile != null && profile.id == speaker.id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Delegates to the manager. False while no manager is bound.
     */
    fun isOnMic(): Boolean {
        val manager = getRoomManager()
        return manager != null && manager.isOnMic()
    }

    /**
     * Depends only on liveTaskResult, so it stays false until that result is set with the co-host
     * flag.
     */
    fun isCoHost(): Boolean {
        val result = liveTaskResult
        return result != null && result.isCoHost
    }

    fun isBlockedUser(userId: String?): Boolean {
        val manager = getRoomManager()
        return manager != null && manager.isBlockedUser(userId)
    }

    /**
     * The audio is muted only through a bound manager, but selfMuteData is updated either way, so
     * the UI can show a state the engine never got.
     */
    fun setMuted(muted: Boolean) {
        getRoomManager()?.muteLocalAudio(muted)
        selfMuteData.value = muted
    }

    /**
     * When the target is me (ids match), the mute is local through setMuted and no message goes
     * out. Any other user gets a "mute" channel message. With no loaded profile of mine, every
     * target goes through the message path.
     */
    fun muteUser(profile: UserProfile) {
        val myProfile = userProfileInfoData.value?.user_profile
        if (myProfile != null && profile.id == myProfile.id) {
            setMuted(true)
            return
        }
        sendMuteMessage(profile, true)
    }

    @Suppress("UNCHECKED_CAST")
    fun isMyMicEnabled(): Boolean {
        val stateData = userMicStateData
        if (stateData != null) {
            val states = stateData.value as ArrayMap<Int?, IconSpec>?
            if (states != null) {
                val myId = userProfileInfoData.value?.user_profile?.id
                val state = states[myId]
                if (state != null && !state.muted) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Changes the beans on the current property object in place, then sets the same value again so
     * observers are notified. When the property is null nothing changes, but observers still get a
     * notification.
     */
    fun setBeans(beans: Long?) {
        val manager = getRoomManager()
        if (manager != null) {
            val data = manager.singleTrackFile
            (data.value as LiveRoomUserProperty?)?.beans = beans
            data.value = data.value
        }
    }

    /** Lets the user write in the room only with a verified email: the check answers callback. */
    fun enterRoom(callback: BooleanCallback) {
        ContextLoader().load(getApplication<Application>(), callback)
    }

    /** The host starts or stops the group recording. */
    fun setRecordingState(on: Boolean) {
        // No effect until a manager is bound.
        getRoomManager()?.toggleGroupRecording(on)
    }

    /** The host opens or closes call-in; the channel attribute tells the listeners. */
    fun setCallInEnabled(enabled: Boolean) {
        val manager = getRoomManager() ?: return
        // The LiveData is set at once on the calling thread, so applyForMic on this device sees
        // the new value before HostSetupRunnable has run in the background.
        manager.isCallInEnabled.value = enabled
        BackgroundTasks.launch(HostSetupRunnable(manager, 0))
    }

    /**
     * The task gets the given id and action together with viewModelScope. sendMessage uses this to
     * report "COMMENT".
     */
    fun reportTaskAction(liveTaskId: String?, action: String?) {
        TaskUtils.launch(viewModelScope, null, null, LiveTaskActionTask(this, liveTaskId, action, null, 20), 3)
    }

    /**
     * Single.just(0) only starts the chain. The map step runs TaskRequestFunction on the io
     * scheduler, and the result or error is delivered on the main thread to callback, through
     * RequestResultFunction or directly. The subscription is kept with addDisposable.
     */
    fun submitLiveRequest(key: String?, count: Long, extra: String?, callback: RequestCallback) {
        val resultHolder = ValueHolder()
        val source: Single<Any?> = Single.just(0)
        val requestFunction = TaskRequestFunction(this, key, count, extra, resultHolder, callback)
        val single = source.map(LambdaAdapter(requestFunction, 24))
            .subscribeOn(SchedulerProvider.getInstance().io)
            .observeOn(AndroidSchedulers.mainThread())
        val onResult = RequestResultFunction(callback, 20)
        addDisposable(single.subscribe(LambdaAction(onResult, 25), LambdaAction<Throwable>(callback, 26)))
    }

    @Suppress("UNCHECKED_CAST")
    fun requestUserProfiles(userIds: ArrayList<*>): FollowedUserListResult? {
        val manager = getRoomManager()
        var result: FollowedUserListResult? = null
        if (manager != null) {
            val blockMap = manager.blockMapData
            val users = ArrayList<FollowingUser>()
            for (item in userIds) {
                val userId = (item as Number).toInt()
                val map = blockMap.value as Map<Int, UserProfile?>?
                if (map == null || map.containsKey(userId)) {
                    val map1 = blockMap.value as Map<Int, UserProfile?>?
                    if (map1?.get(userId) != null) {
                        LogHelper.debug("request multiple profile: in block map, userId = $userId")
                        continue
                    }
                }
                users.add(FollowingUser(userId, null))
            }
            val idsSize = users.size
            val map = blockMap.value as Map<*, *>?
            LogHelper.debug("request multiple profile: ids size = $idsSize, blockMap.value.size = ${map?.size}")
            if (users.size > 0) {
                result = CacheWriter.getFollowedUserProfiles(manager.sessionId!!, users)
                // If my own profile is among the results, only my total love count is copied into
                // the manager's profile. Other fields are left as they are.
                val profiles = result?.followers
                if (profiles != null) {
                    for (profile in profiles) {
                        val myProfile = manager.myProfileInfo?.user_profile
                        if (myProfile != null && profile.id == myProfile.id) {
                            // keep the local total love count in sync with the server
                            manager.myProfileInfo?.user_profile?.userTotalLove = profile.userTotalLove
                            break
                        }
                    }
                }
            } else {
                LogHelper.error("req multi user profile ids size is 000, no need req")
            }
            LogHelper.debug("request multiple profile: result = $result")
        }
        return result
    }

    /**
     * Prepares the liveRoomManager field for the room given by the constructor and the loaded
     * results. It does nothing when that field is null. Some resets run only when the room or the
     * user changed, others on every call. It ends by binding the manager even when the RTM client
     * could not be made.
     */
    fun initLiveRoom() {
        val logger = LogHelper.logger
        logger.tag("LiveRoomViewModel")
        val currentTask = liveRoomManager?.liveTask?.value
        logger.info("live audio vm reset manager data, manager live task id = " + currentTask?.liveTaskId)
        val es = liveRoomManager
        if (es != null) {
            val rtmClientListener = es.lazyRtmConfig
            val context = es.service
            val roomState = es.roomStatus
            val taskData = es.liveTask
            val userProfileInfo = userProfileInfoData.value
            val roomInfo = roomInfoResult
            val taskResult = liveTaskResult
            val blockedUserIds = es.blockedUserIds
            logger.tag("LIVE-MANAGER")
            logger.info("live vm init params = $isHost")
            // The host's task comes from roomInfoResult and a listener's from liveTaskResult.
            // Either one is also stored in the manager, so a null result clears the manager's
            // copy.
            val liveTask: LiveTask? = if (isHost) {
                es.roomInfoResult.value = roomInfo
                roomInfo?.liveTask
            } else {
                es.liveTaskResult.value = taskResult
                taskResult?.liveTask
            }
            roomState.value = 0
            // Only the host or a group recording starts its call-in counter from zero. A listener
            // in a normal live keeps the manager's count.
            if (isHost || isGroupRecordingLive) {
                es.callInCount.value = 0
            }
            // The seat count comes from an integer resource, one for group recordings and one for
            // lives. Only the group recording clears the stored co-host ids first.
            val coHostTotalCount = if (isGroupRecordingLive) {
                es.coHostIds.clear()
                context.resources.getInteger(R.integer.group_recording_co_host_total_count)
            } else {
                context.resources.getInteger(R.integer.live_room_co_host_total_count)
            }
            es.maxMicPeople = coHostTotalCount
            // A fresh seat map, sized to the seat count as initial capacity, replaces any seats
            // from an earlier room.
            es.coHostSeatData.value = ArrayMap<Any, Any>(coHostTotalCount)
            LogHelper.debug("init params: room live task: live task id = " + liveTask?.liveTaskId)

            // a different channel always resets the room; the same channel only when the user changed
            val shouldUpdateLiveTask = if (liveTask != null && (taskData.value == null ||
                        !taskData.value?.agoraChannelId.equals(liveTask.agoraChannelId, false))
            ) {
                true
            } else {
                val currentProfile = es.myProfileInfo?.user_profile
                !(currentProfile != null && currentProfile.id == userProfileInfo?.user_profile?.id)
            }

            // Everything in this block replaces the manager's identity for the room: task, session
            // and recording dir ids, my profile, role flags, follow state, admins and blocked ids.
            if (shouldUpdateLiveTask) {
                taskData.value = liveTask
                es.sessionId = liveTask?.channelId
                es.recordingDir = liveTask?.liveTaskId
                es.myProfileInfo = userProfileInfo
                es.isHost = isHost
                es.isSpeaker = isGroupRecordingLive
                es.isRecording.value = !isGroupRecordingLive // a live records from its start; a group recording once the host starts it
                val updatedTask = taskData.value
                LogHelper.debug("live room is updated: live task id = " + updatedTask?.liveTaskId + ", isHost = " + isHost)
                liveTask?.startTime
                val followData = es.followState
                val hostProfile = taskData.value?.userProfile
                val hasFollowed: Boolean
                // The follow state comes from the local database: the host counts as followed when
                // a FollowingUser row with the host's id exists. No host profile counts as not
                // followed.
                if (hostProfile != null) {
                    val hostId = hostProfile.id
                    hasFollowed = DatabaseManager.getDbUtils().findById(FollowingUser::class.java, hostId) != null
                    LogHelper.debug("have followed one profile: $hasFollowed")
                } else {
                    hasFollowed = false
                }
                LogHelper.debug("have followed one profile: $hasFollowed")
                followData.value = hasFollowed

                // The host's admins and blocked ids come from the room info. A listener also gets
                // its own admin and blocked flags from the task result.
                if (isHost) {
                    es.adminList.value = roomInfo?.adminUsers
                    blockedUserIds.value = roomInfo?.blockedUserIds
                } else {
                    es.isAdmin.value = taskResult?.isAdmin
                    es.blockedState.value = taskResult?.isBlocked
                    es.adminIds.value = taskResult?.adminUserIds
                    blockedUserIds.value = taskResult?.blockedUserIds
                }
            }

            // From here on, each call resets the state: group chat is on only for non-speakers,
            // and the request list, unread count, pending gifts, room status and group recording
            // count are cleared.
            es.isGroupChatEnabled.value = !es.isSpeaker
            es.requestList.clear()
            es.unreadCount.postValue(0)
            es.pendingGifts.value = null
            roomState.value = 0
            es.groupRecordingCount = 0L
            // A speaker gets a new duration record whose times are all -1, a value no real clock
            // reading has.
            if (es.isSpeaker) {
                val record = DurationRecord()
                record.startTime = -1L
                record.endTime = -1L
                record.lastTime = -1L
                es.durationRecord = record
            }

            // My id, or 0 when no profile is known, is seeded as unmuted at 100 so isMyMicEnabled
            // and isCoHostMuted have an entry for me.
            val userIdForMic = es.myProfileInfo?.user_profile?.id ?: 0
            es.audioStates.value = arrayMapOf(userIdForMic to IconSpec(100, false))

            try {
                // The client is created once per manager. Any exception is only logged, which
                // leaves rtmClient null, so the login below is skipped.
                if (es.rtmClient == null) {
                    LogHelper.debug("init RTM client\uff1a rtmClientListener = %s", rtmClientListener.value as RtmEventListener)
                    val client: RtmClient? = RtmClient.createInstance(context, es.appId, rtmClientListener.value as RtmEventListener)
                    es.rtmClient = client
                    val rtmCallManager: RtmCallManager? = client?.rtmCallManager
                    es.rtmCallManager = rtmCallManager
                    LogHelper.debug("rtm client = %s, rtm call manager = %s", es.rtmClient, rtmCallManager)
                    es.rtmCallManager?.setEventListener(RtmCallEventHandler(es))
                }
            } catch (e: Exception) {
                LogHelper.error("RTM SDK init fatal error!")
            }

            // The uptime at the start goes to the login handler along with the manager.
            val loginStartTime = SystemClock.uptimeMillis()
            val noClient = es.rtmClient == null
            val rtmToken = taskData.value?.rtmAccessToken
            // The log prints the token itself only when it is null or empty, and "***" otherwise.
            LogHelper.debug(
                "rtm login: start, mRtmClient = " + noClient + "\uff0c rtm token = " +
                        (if (rtmToken.isNullOrEmpty()) rtmToken else "***") +
                        ", rtm memberId = " + taskData.value?.rtmMemberId
            )
            val client = es.rtmClient
            // Logs in with the access token and member id of the task now stored in the manager,
            // which may be the kept older task when shouldUpdateLiveTask was false.
            if (client != null) {
                val accessToken = taskData.value?.rtmAccessToken
                val memberId = taskData.value?.rtmMemberId
                client.login(accessToken, memberId, LoginCallbackHandler(loginStartTime, es))
            }
            // Binding runs even when there was no client or the login failed, so the screen is
            // wired to the manager in every case.
            bindRoomManager(es)
        }
    }

    fun stopRoom() {
        // Delegates to the manager. Nothing happens while none is bound.
        getRoomManager()?.stop()
    }

    /**
     * Sends a "handsDown" message built with createBaseMessage. When there is no RTM client, no
     * message object exists and no text is filled before sendRtmMessage is called.
     */
    fun sendHandsDown() {
        val es = getRoomManager()
        if (es != null) {
            val message: RtmMessage? = es.rtmClient?.createMessage()
            val wrapper = es.createBaseMessage()
            wrapper.type = "handsDown"
            if (message != null) {
                message.text = AppUtils5.toJson(wrapper)
            }
            LogHelper.debug("send hands down msg = " + message?.text)
            LiveRoomManager.sendRtmMessage(es, message, HandsDownCallback(es, 0), 2)
        }
    }

    /**
     * The host's invitation to a listener. When every mic seat is taken, a toast id is posted and
     * nothing is sent. Otherwise the invitee's id, tag, nickname and photo go into the message so
     * the receiving side knows who is meant.
     */
    fun sendInviteAsSpeaker(userProfile: UserProfile?) {
        val es = getRoomManager()
        if (es != null) {
            if (es.isMicFull()) {
                es.toastResId.postValue(R.string.live_call_in_seat_is_full_for_host)
                return
            }
            val rtmMsg: RtmMessage? = es.rtmClient?.createMessage()
            val msg = RtmMessageWrapper()
            if (userProfile != null) {
                msg.audienceUserId = userProfile.id
                msg.audienceIdTag = userProfile.id_tag
                msg.audienceNickname = userProfile.nickname
                msg.audiencePhoto = userProfile.photo
            }
            msg.type = "inviteAsSpeaker"
            if (rtmMsg != null) {
                rtmMsg.text = AppUtils5.toJson(msg)
            }
            LogHelper.debug("send invite as speaker msg = " + rtmMsg?.text)
            LiveRoomManager.sendRtmMessage(es, rtmMsg, SpeakerInviteCallback(9, es, userProfile), 2)
        }
    }

    /**
     * Announces my joining the fan club. The text is built from my nickname and the host's
     * nickname. The message is sent with no callback and handed to insertMessage right after the
     * send call, without waiting for a result.
     */
    fun sendJoinFanClubMessage() {
        val es = getRoomManager()
        if (es != null) {
            val logger = LogHelper.logger
            logger.tag("LIVE-MANAGER")
            logger.info("live manager send join fan club msg")
            val message: RtmMessage? = es.rtmClient?.createMessage()
            val wrapper = es.createMyBaseMessage(true)
            wrapper.type = "joined_fan_club_success_msg"
            wrapper.msgType = 15
            val context = es.service
            val nickname = es.myProfileInfo?.user_profile?.nickname
            val hostNickname = es.liveTask.value?.userProfile?.nickname
            wrapper.text = context.getString(R.string.live_member_join_fan_club_message, nickname, hostNickname)
            if (message != null) {
                message.text = AppUtils5.toJson(wrapper)
            }
            LiveRoomManager.sendRtmMessage(es, message, null, 6)
            es.insertMessage(wrapper)
        }
    }

    /**
     * With an image path, the whole file is read into memory on the calling thread and sent as an
     * "image_msg_v2" message. msgType is 20 for a speaker and 21 otherwise. Without one, a "msg"
     * text goes out with the @ target and reply, with msgType 1 for a speaker and 0 otherwise.
     */
    fun sendMessage(text: String?, imgPath: String?) {
        LogHelper.debug("send msg is called: msg = " + text + ", imgPath = " + imgPath)
        var liveTaskId: String? = null
        if (imgPath != null) {
            val es = getRoomManager()
            if (es != null) {
                LogHelper.debug("start uploading image: $imgPath")
                val bytes = File(imgPath).readBytes()
                val message: RtmMessage? = es.rtmClient?.createMessage(bytes)
                val wrapper = es.createMyBaseMessage(false)
                wrapper.type = "image_msg_v2"
                wrapper.msgType = if (es.isSpeaker) 20 else 21
                wrapper.imgPath = imgPath
                wrapper.imgBytes = bytes
                if (message != null) {
                    message.text = AppUtils5.toJson(wrapper)
                }
                LogHelper.debug("image bytes: size = " + bytes.size + ", json size = " + message?.text?.length)
                LiveRoomManager.sendRtmMessage(es, message, MessageSentCallback(es, wrapper, 2), 2)
            }
            // The analytics event is logged for every group recording image send, even when no
            // manager was bound.
            if (isGroupRecordingLive) {
                val analytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(getApplication<Application>())
                analytics?.logEvent("gr_send_image", null)
            }
        } else {
            val es = getRoomManager()
            if (es != null) {
                val atTargetUser = atTargetUserData.value
                val replyMessage = replyMessageData.value
                val message: RtmMessage? = es.rtmClient?.createMessage()
                val wrapper = es.createMyBaseMessage(false)
                wrapper.type = "msg"
                wrapper.msgType = if (es.isSpeaker) 1 else 0
                wrapper.atTargetUser = atTargetUser
                wrapper.text = text
                // the quoted message is sent without its own reply to avoid nesting
                wrapper.replyMsg = replyMessage?.copy(replyMsg = null)
                if (message != null) {
                    message.text = AppUtils5.toJson(wrapper)
                }
                LogHelper.debug("send channel msg at target user = " + wrapper.atTargetUser)
                LiveRoomManager.sendRtmMessage(es, message, MessageSentCallback(es, wrapper, 0), 2)
            }
        }
        // Runs after either branch, whether or not anything was sent. It clears the stored
        // first-comment flag and reports "COMMENT" once. With no task, the key becomes
        // "first_comment_on_live_null" and no report is made.
        if (isFirstComment == true) {
            val taskData = liveTaskData
            if (taskData != null) {
                val task = taskData.value as LiveTask?
                if (task != null) {
                    liveTaskId = task.liveTaskId
                }
            }
            val key = String.format("first_comment_on_live_%s", liveTaskId)
            TokenStorage.putBoolean(getApplication<Application>(), key, false)
            isFirstComment = false
            val taskData1 = liveTaskData
            if (taskData1 != null) {
                val task = taskData1.value as LiveTask?
                if (task != null) {
                    val taskId = task.liveTaskId
                    if (taskId != null) {
                        reportTaskAction(taskId, "COMMENT")
                    }
                }
            }
        }
    }

    /**
     * Sends "mute" or "unmute" naming the target through SharedUtils.userIdString. A null profile
     * sends a null target id. MuteCallback receives the manager, the wrapper and the direction for
     * the send result.
     */
    fun sendMuteMessage(profile: UserProfile?, mute: Boolean) {
        val es = getRoomManager()
        if (es != null) {
            LogHelper.debug("send mute msg nickname = " + profile?.nickname + ", mute = " + mute)
            val message: RtmMessage? = es.rtmClient?.createMessage()
            val wrapper = es.createMyBaseMessage(false)
            wrapper.type = if (mute) "mute" else "unmute"
            wrapper.muteUserId = if (profile != null) SharedUtils.userIdString(profile) else null
            if (message != null) {
                message.text = AppUtils5.toJson(wrapper)
            }
            val callback = MuteCallback(0)
            callback.manager = es
            callback.wrapper = wrapper
            callback.mute = mute
            LiveRoomManager.sendRtmMessage(es, message, callback, 2)
        }
    }

    /**
     * Handles a request by its call-in state. With "handsUp", accepting invites the user and
     * declining only logs. With "inviteAsSpeaker", accepting sends "joinAsSpeaker", or defers
     * through sendJoinAsSpeakerLater when the seats are full, and declining also calls
     * sendJoinAsSpeakerLater. Any other state does nothing.
     */
    fun handleCallInState(userProfile: UserProfile?, shouldJoin: Boolean) {
        val state = userProfile?.callInState
        if (state == "handsUp") {
            if (shouldJoin) {
                sendInviteAsSpeaker(userProfile)
                return
            }
            val logger = LogHelper.logger
            logger.tag("LiveRoomViewModel")
            logger.error(null, "host didn't accept the calling")
            return
        }
        if (state == "inviteAsSpeaker") {
            if (shouldJoin) {
                val es = getRoomManager()
                if (es != null) {
                    if (es.isMicFull()) {
                        es.sendJoinAsSpeakerLater()
                        return
                    }
                    val message: RtmMessage? = es.rtmClient?.createMessage()
                    val retData = es.createBaseMessage()
                    retData.type = "joinAsSpeaker"
                    if (message != null) {
                        message.text = AppUtils5.toJson(retData)
                    }
                    LogHelper.debug("send join as speaker msg = " + message?.text)
                    LiveRoomManager.sendRtmMessage(es, message, CallInCallback(es, 1), 2)
                    return
                }
            } else {
                getRoomManager()?.sendJoinAsSpeakerLater()
            }
        }
    }

    /**
     * The next sendMessage quotes this message. Pass null to drop the quote.
     */
    fun setReplyMessage(message: RtmMessageWrapper?) {
        replyMessageData.value = message
    }

    /**
     * No effect until a manager is bound.
     */
    fun enableSpeaker(enabled: Boolean) {
        getRoomManager()?.enableSpeaker(enabled)
    }

    /**
     * Works on the liveRoomManager field. When it is null, nothing happens, including the reset of
     * enteringRoomData. LiveRoomComparator decides from roomTag, the stored task id, the stored
     * user id and my current id whether to initialise a new room, leave the old one, rebind, or
     * report an error.
     */
    fun tryEnterRoom() {
        val liveRoomManager = this.liveRoomManager
        if (liveRoomManager != null) {
            val currentTaskId = liveRoomManager.liveTask.value?.liveTaskId
            val returnedUserId = liveRoomManager.myProfileInfo?.user_profile?.id
            val myProfileId = userProfileInfoData.value?.user_profile?.id
            val compareResult = LiveRoomComparator.compare(roomTag, currentTaskId, returnedUserId, myProfileId)
            if (compareResult is RoomSwitchResult) {
                if (compareResult is NoOldRoomResult) {
                    val logger = LogHelper.logger
                    logger.tag("LiveRoomViewModel")
                    logger.info("try to enter room, enter one new live room")
                    initLiveRoom()
                } else if (compareResult is OldRoomResult || compareResult is DifferentUserResult) {
                    val logger = LogHelper.logger
                    logger.tag("LiveRoomViewModel")
                    logger.info("try to enter room, leave one room")
                    val onRoomLeft = RoomLeftAction(this, 2)
                    val onReleased = LiveCallback(this, 4)
                    LogHelper.debug("leave room 0")
                    // When the manager was not joined, leaving ends at this log: no release runs,
                    // and enteringRoomData is still reset below.
                    if (liveRoomManager.roomJoined.value != true) {
                        LogHelper.info("leave room: but not in connected state")
                    } else {
                        LogHelper.info("leave room: in connected state")
                        LogHelper.debug("leave room 1")
                        LogHelper.debug("leave room 2")
                        // A user on the mic steps down to audience first, and the
                        // LeaveRoomCallback chains the leave. Otherwise onLeftAction is set before
                        // leaveRoom so the callback is in place when the leave completes, and the
                        // RTM channel is left with onReleased.
                        if (liveRoomManager.isOnMic()) {
                            liveRoomManager.becomeAudience(LeaveRoomCallback(liveRoomManager, onRoomLeft, 2, onReleased), true)
                        } else {
                            LogHelper.debug("leave room 21")
                            liveRoomManager.onLeftAction = onRoomLeft
                            LogHelper.debug("leave room 22")
                            liveRoomManager.leaveRoom()
                            LogHelper.debug("leave room 23")
                            liveRoomManager.leaveRtmChannel(onReleased)
                        }
                        // Removing the manager's pending retry stops it from running on the room
                        // being left.
                        liveRoomManager.mainHandler.removeCallbacks(liveRoomManager.retryRunnable)
                    }
                }
            } else if (compareResult == ReenterRoomResult) {
                val logger = LogHelper.logger
                logger.tag("LiveRoomViewModel")
                logger.info("try to enter room, reenter last one live room")
                // The same room and user: no reset, only the screen data is rewired to the
                // manager.
                bindRoomManager(liveRoomManager)
            } else {
                // Any result type not covered above throws, so a new comparison outcome cannot
                // pass silently.
                if (compareResult !is CompareErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                val logger = LogHelper.logger
                logger.tag("LiveRoomViewModel")
                logger.info("try to enter room, compare live room error msg = new live task id is null")
                // The error text goes to errorLiveData, which errorEvent exposes to the screen.
                errorLiveData.value = getApplication<App>().resources.getString(R.string.invalid_param)
            }
            // Reset on every path that does not throw, including the reenter case.
            enteringRoomData.value = false
        }
    }

    /**
     * Mirror of muteUser: for myself it unmutes locally, and for others it sends "unmute".
     */
    fun unmuteUser(profile: UserProfile) {
        val myProfile = userProfileInfoData.value?.user_profile
        if (myProfile != null && profile.id == myProfile.id) {
            setMuted(false)
            return
        }
        sendMuteMessage(profile, false)
    }

    /**
     * The connection is cleared after unbinding, so a second call does nothing.
     */
    fun unbindLiveService() {
        val connection = serviceConnection
        if (connection != null) {
            val logger = LogHelper.logger
            logger.tag("LiveRoomViewModel")
            logger.info("un bind live service conn = $serviceConnection")
            getApplication<App>().unbindService(connection)
            serviceConnection = null
        }
    }

    /**
     * Changes the background field of the task object in place without setting the LiveData again,
     * so the task's observers are not notified of the change.
     */
    fun setBackgroundImage(imagePath: String?) {
        val es = getRoomManager()
        if (es != null) {
            val taskData = es.liveTask
            if (taskData != null) {
                val task = taskData.value
                if (task != null) {
                    task.backgroundImage = imagePath
                }
            }
        }
    }

    /**
     * The task gets the second string before the first one, next to the value.
     */
    fun submitTaskEvent(value: Long, first: String?, second: String?) {
        TaskUtils.launch(viewModelScope, null, null, TaskEventTask(this, second, first, value, null), 3)
    }

    /**
     * Only a listener whose call-in state is neither "handsUp" nor "joinAsSpeaker" can send
     * "handsUp". Call-in explicitly off or a blocked user gets a toast and no message. A null
     * isCallInEnabled passes the check. Every other case, including the host, only logs an error
     * with the state.
     */
    fun applyForMic() {
        val es = getRoomManager()
        if (es != null) {
            if (!es.isHost) {
                val callInState = es.myProfileInfo?.user_profile?.callInState
                if (callInState != "handsUp") {
                    val callInState1 = es.myProfileInfo?.user_profile?.callInState
                    if (callInState1 != "joinAsSpeaker") {
                        if (es.isCallInEnabled.value == false) {
                            es.toastResId.postValue(R.string.live_call_in_disable_for_audience)
                            return
                        }
                        val context = es.service
                        if (es.blockedState.value == true) {
                            AppUtils2.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.forbidden_type))
                            return
                        }
                        // A result other than PERMISSION_GRANTED (0) posts a permission request,
                        // but the "handsUp" message below is still sent in the same call.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0) {
                            es.requestPermission.postValue(true)
                        }
                        val rtmMsg: RtmMessage? = es.rtmClient?.createMessage()
                        val msg = es.createBaseMessage()
                        msg.type = "handsUp"
                        if (rtmMsg != null) {
                            rtmMsg.text = AppUtils5.toJson(msg)
                        }
                        LogHelper.debug("send hands up msg = " + rtmMsg?.text)
                        LiveRoomManager.sendRtmMessage(es, rtmMsg, CallInCallback(es, 0), 2)
                        return
                    }
                }
            }
            val logger = LogHelper.logger
            logger.tag("LIVE-MANAGER")
            logger.error(null, "live manager apply mic error, call in state = " + es.myProfileInfo?.user_profile?.callInState)
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service when it is not running. Only the latest connection is
     * kept for unbindLiveService.
     */
    fun bindLiveService() {
        val connection = LiveServiceConnection(this, 3)
        serviceConnection = connection
        val intent = Intent(getApplication<Application>(), LivecastService::class.java)
        getApplication<App>().bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Enters the room the screen was opened for: the signed-in user's profile first (when not
     * loaded yet), then the room (the host's room info, a listener's live task), then the live
     * cast service is bound and the room entered through it.
     */
    fun startRoom() {
        // Runs on viewModelScope, so it stops when the view model is cleared. A failed profile
        // request or an answer with an error is ignored and the room load still runs.
        viewModelScope.launch {
            if (userProfileInfoData.value == null) {
                val info = withContext(Dispatchers.IO) {
                    try { ApiClient.api.requestUserProfile(0, null).execute().body() } catch (e: Exception) { null }
                }
                if (info != null && info.error == null) userProfileInfoData.value = info
            }
            val loader = LiveRoomInfoLoader(this@LiveAudioViewModel)
            if (isHost) loader.fetchRoomInfo() else loader.fetchLiveTask()
            // The service is bound only if enteringRoomData is true once the loader has returned.
            if (enteringRoomData.value == true) {
                bindLiveService()
            }
        }
    }

    /** Reloads the signed-in user's profile of the room (beans, fan club). */
    fun refreshRoom() {
        // Runs LoadProfileTask on viewModelScope through loadUserProfile.
        loadUserProfile(this)
    }

    /**
     * Returns the base class's error LiveData, which tryEnterRoom also writes.
     */
    fun errorEvent(): MutableLiveData<String> = errorLiveData

    fun getStatusData(): MutableLiveData<Boolean> = enteringRoomData

    /**
     * Only stores the flag for observers. No request is sent here.
     */
    fun setLive(unlisted: Boolean) {
        unlistedData.value = unlisted
    }

    /** The received gifts were handed to the gift views; they are not shown again. */
    fun onGiftsShown() {
        // Clearing the pending gifts keeps observers that attach later from getting the same gifts
        // again.
        getRoomManager()?.pendingGifts?.value = null
    }

    /** Reloads the gifts with the user property (a joined fan club changes them). */
    fun reloadGifts() {
        // The profile reload and the gift load are launched separately, with no order between
        // them. Without a bound manager, only the profile reload runs.
        loadUserProfile(this)
        getRoomManager()?.let { viewModelScope.launch { LatestCoHostLoader2(it).loadGifts() } }
    }

    /** The room's background image changed; the room's task follows. */
    fun updateBackground(url: String?) {
        setBackgroundImage(url)
    }

    /** Keeps one of my sound effect files for the room's effect list. */
    fun addAudioEffect(fileSize: Long, filePath: String, name: String) {
        // The row is saved on the IO dispatcher. The flag is set to true on the main thread only
        // after the save returns, and every addition sets it again.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                DatabaseManager.getDbUtils().save(AudioEffect(null, name, 0, filePath, filePath, fileSize, 1, 0, System.currentTimeMillis()))
            }
            effectsRefreshData.value = true
        }
    }

    /**
     * Uploads an image as the room's background: the upload form, the file to the storage it
     * names, then the room's background; the callback gets the room's answer (null on failure).
     */
    fun uploadBackgroundImage(fileName: String, fileSize: Long, filePath: String, callback: UploadCallback) {
        // Each step needs the previous one: no form, a form error, or a failed upload without key
        // or bucket all yield null, and so does any exception. The callback runs on the main
        // thread in every case. The room request uses the channel id of the task in liveTaskData,
        // null before binding.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val form = ApiClient.api.requestMePhotoFormData(fileName, fileSize).execute().body()
                    val uploaded = if (form != null && form.error == null) AppHelpers.uploadPhoto(form.form_data, filePath) else null
                    val key = uploaded?.let { AppHelpers.extractKey(it) }
                    val bucket = uploaded?.let { AppHelpers.extractBucket(it) }
                    val task = liveTaskData?.value as LiveTask?
                    if (key != null && bucket != null) {
                        ApiClient.api.reqLiveBgImage(null, task?.channelId, bucket, key).execute().body()
                    } else null
                } catch (e: Exception) {
                    LogHelper.error("upload live background error = $e")
                    null
                }
            }
            callback.invoke(result)
        }
    }

    /**
     * Wires the screen fields to the given manager's LiveData objects, not their values. Observers
     * must observe the fields again after a rebind, or they keep watching the old objects.
     * userProfileInfoData is overwritten with the manager's profile, even when that is null.
     */
    fun bindRoomManager(manager: LiveRoomManager) {
        val logger = LogHelper.logger
        logger.tag("LiveRoomViewModel")
        val taskData = manager.liveTask
        logger.info("live audio vm bind vm data, manager live task id = " + taskData.value?.liveTaskId)
        LogHelper.debug("live vm set up room data, manager task id = " + taskData?.value?.liveTaskId)
        liveTaskData = taskData
        audienceData = manager.viewers
        callInStateData = manager.callInProfile
        micSeatData = manager.currentCaller
        hostStateData = manager.clientRole
        speakerData = manager.speakerVolumes
        userMicStateData = manager.audioStates
        blockedStateData = manager.blockedState
        adminStateData = manager.isAdmin
        blockedUserIdsData = manager.blockedUserIds
        adminUsersData = manager.adminList
        blockMapData = manager.blockMapData
        audienceListData = manager.audienceList
        handsStateData = manager.isRecording
        micQueueData = manager.pendingList
        callInData = manager.callInCount
        roomStatusData = manager.micStatus
        messageData = manager.speakerList
        callInStatusData = manager.micVolume
        userProfileData = manager.hostInfo
        micStatusData = manager.isSpeakerAllowed
        handsDownData = manager.isJoinedMic
        memberMap = manager.memberMap
        connectedData = manager.roomJoined
        userInfoListData = manager.hostSpeakers
        requestPermissionData = manager.requestPermission
        speakerListData = manager.micPeople
        roomStatsData = manager.elapsedTime
        roomCloseData = manager.finishResult
        chatCountData = manager.unreadCount
        mediaStateData = manager.audioMixingPlaying
        muteStateData = manager.isMuted
        micEnabledData = manager.micStateFlag
        hostRequestData = manager.pendingJoin
        hostMuteData = manager.mutedUsersData
        rtmStatusData = manager.isReconnecting
        errorData = manager.roomError
        userPropertyData = manager.singleTrackFile
        errorMsgData = manager.roomEvent
        userProfileInfoData.value = manager.myProfileInfo
        callInEnabledData = manager.isCallInEnabled
        liveNoticeData = manager.liveNotice
        toastMsgData = manager.toastResId
        roomInfoData = manager.micPeople
        inviteData = manager.isInvited
        dialogData = manager.roomBanner
        roomStateData = manager.roomStatus
        beansData = manager.singleTrackFile
        // The manager keeps the loaded last comments, and the chat they went into, for the room's
        // life: only a screen bound before they load gets them, a reopened one shows the chat.
        if (manager.pendingRequests.value == null) lastCommentsData = manager.pendingRequests
        onlineCountData = manager.micCount
        likeValueData = manager.micLimitText
        networkQualityData = manager.groupSize
        effectStoppedData = manager.effectFinished
        timeLimitData = manager.volumeLevel
        musicIndexData = manager.audioMixingPosition
        micSecondsData = manager.retryCount
        adminIdsData = manager.adminIds
        volumeStateData = manager.audioMixingVolume
        loopMode = manager.loopMode
        superFanJoinData = manager.nicknameNotice
        echoData = manager.showEcho
        // Only the side's own result is rebound. The other field keeps whatever it pointed to
        // before.
        if (isHost) {
            roomInfoResultData = manager.roomInfoResult
        } else {
            liveTaskResultData = manager.liveTaskResult
        }
        followStateData = manager.followState
        // The first-comment flag is read under the task's key, defaulting to true, so each room
        // has its own first comment.
        var liveTaskId: String? = null
        val data = liveTaskData
        if (data != null) {
            val task = data.value as LiveTask?
            if (task != null) {
                liveTaskId = task.liveTaskId
            }
        }
        val key = String.format("first_comment_on_live_%s", liveTaskId)
        isFirstComment = TokenStorage.getBoolean2(getApplication<Application>(), key, true)
        speakingData = manager.speakingInfo
        coHostData = manager.coHostResult
        pendingSignalData = manager.callInError
        chatEnabledData = manager.isGroupChatEnabled
        currentGiftData = manager.pendingGifts
        giftList = manager.gifts
        @Suppress("UNCHECKED_CAST")
        bgMusicList = manager.bgMusicList as MutableLiveData<ArrayList<Any?>>
        followTimer = manager.timerSeconds
        // roomManagerData still holds the previous manager here. Rebinding the same manager skips
        // the publish and the gift reload. The manager is published before reloadGifts, so
        // getRoomManager inside it already returns the new one.
        if (getRoomManager() != manager) {
            roomManagerData.value = manager
            reloadGifts()
        }
    }

    /**
     * Returns 0 while no manager is bound.
     */
    fun getLiveDuration(): Long {
        val es = getRoomManager()
        if (es != null) {
            return es.getLiveDuration()
        }
        return 0L
    }

    fun clearSpeakerData() {
        // postValue applies on the main thread later, so the value is not yet null when this
        // returns.
        getRoomManager()?.speakerVolumes?.postValue(null)
    }

    /**
     * Logs both leave flags and the joined state, then posts LeaveResultRunnable.
     */
    fun onRtcRtmLeft() {
        val connected = connectedData
        LogHelper.debug(
            "rtc leave ok\uff1a rtcLeaveOk = " + rtcLeaveOk + ", rtmLeaveOk = " + rtmLeaveOk + ", joinSuccess=" +
                    (if (connected != null) connected.value as Boolean? else null)
        )
        CoroutineUtils.post(LeaveResultRunnable(this, 10))
    }

    /**
     * Toggles following: a follow state that is not true, null included, sends a follow, and true
     * sends an unfollow. It needs an owner id above 0 and a non-empty tag. For example, owner id 0
     * gives the invalid_param toast and no request.
     */
    fun followHost() {
        val ownerUserId = (liveTaskData?.value as LiveTask?)?.ownerUserId ?: 0
        val ownerUserIdTag = (liveTaskData?.value as LiveTask?)?.ownerUserIdTag ?: ""
        if (ownerUserId > 0 && !TextUtils.isEmpty(ownerUserIdTag)) {
            val shouldFollow = !(followStateData?.value == true)
            TaskUtils.launch(
                viewModelScope, null, null,
                FollowHostTask(this, ownerUserId, null, shouldFollow, ownerUserIdTag, null),
                3
            )
            return
        }
        AppUtils2.toastResId(R.string.invalid_param, getApplication<Application>())
        LogHelper.error("follow host error, id = $ownerUserId, tag = $ownerUserIdTag")
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onCleared() {
        LogHelper.debug("live audio view model on cleared is called")
        val toastData = toastMsgData
        if (toastData != null) {
            (toastData as MutableLiveData<Any?>).value = null
        }
        clearSpeakerData()
        val dialogLiveData = dialogData
        if (dialogLiveData != null) {
            (dialogLiveData as MutableLiveData<Any?>).value = null
        }
        super.onCleared()
    }

    /**
     * The only source of the manager for the action methods. It is null until bindRoomManager
     * publishes one.
     */
    fun getRoomManager(): LiveRoomManager? {
        return roomManagerData.value
    }

    companion object {
        /**
         * For the host, posts 3 to the manager's micVolume. For a listener, sends "handsDown"
         * unless its state is "callInStateInit", then posts 1. Both posts are skipped when no
         * manager is bound.
         */
        @JvmStatic
        fun updateCallInStatus(viewModel: LiveAudioViewModel) {
            if (viewModel.isHost) {
                viewModel.getRoomManager()?.micVolume?.postValue(3)
            } else {
                val callInState = viewModel.userProfileInfoData.value?.user_profile?.callInState
                if (callInState != "callInStateInit") {
                    viewModel.sendHandsDown()
                }
                viewModel.getRoomManager()?.micVolume?.postValue(1)
            }
        }

        @JvmStatic
        fun loadUserProfile(viewModel: LiveAudioViewModel) {
            TaskUtils.launch(viewModel.viewModelScope, null, null, LoadProfileTask(viewModel, false, null, 3), 3)
        }

        @JvmStatic
        fun requestRoomPermission(activity: Activity, listener: ProgressCallback2) {
            LogHelper.debug("reqRoomPermission: req room permission is called")
            val permissionRequest = PermissionRequest(activity, 3)
            @Suppress("UNCHECKED_CAST")
            val permissions = permissionRequest.permissions as ArrayList<String>
            if (!permissions.contains("android.permission.RECORD_AUDIO")) {
                permissions.add("android.permission.RECORD_AUDIO")
            }
            permissionRequest.request(LiveCallback(listener, 3))
        }
    }
}
