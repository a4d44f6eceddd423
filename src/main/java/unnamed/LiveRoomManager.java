/*
 * Keeps the client side of one live audio room: an Agora RTC engine for voice, an RTM client and
 * channel for chat and signalling, and a large set of LiveData fields that screens observe. The
 * room is entered through initRtcEngine, joinRtcChannel (which sets the client role and starts
 * observing the mic mediator) and createAndJoinRtmChannel. It is left through quitRoom, which
 * steps down from the mic, leaves RTC through leaveRoom, then clears nearly all room state and
 * logs out in leaveRtmChannel. Outgoing chat is built by createBaseMessage, createMyBaseMessage or
 * createHostMessage, sent with sendRtmMessage and shown locally through insertMessage, while
 * longer work is handed to BackgroundTasks runnables built with variant numbers. Group recording
 * ties recordingStartPos, recordingRanges and three channel attributes together, and the isHost
 * and isSpeaker flags, myProfileInfo and liveTask are read by almost every method.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.model.HostRecordingRange;
import com.elrinix.app.podcast.model.HostRecordingsRangeList;
import com.elrinix.app.podcast.model.LatestCoHostResult;
import com.elrinix.app.podcast.model.LiveRoomGift;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IAudioEffectManager;
import io.agora.rtc2.LocalRtcEngine;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmRequestId;
import io.agora.rtm.SendMessageOptions;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Host and listener share this one class: isHost and isSpeaker decide which branch each method
 * takes, and most fields are public so the live cast service and the runnables built here read and
 * change them directly.
 */
public final class LiveRoomManager {
    /**
     * The one-second interval that becomeHost starts; becomeHost and becomeAudience both
     * unsubscribe the previous one first, so this field holds at most one such timer.
     */
    public Subscription micSubscription;
    public Job pendingJob;
    /**
     * Set by initRtcEngine only when this user is the host; it stays null for everyone else.
     */
    public IAudioEffectManager audioEffectManager;
    /**
     * Null until initRtcEngine succeeds; each use in this class checks for null, so calls made
     * before that are skipped silently.
     */
    public RtcEngine rtcEngine;
    public Job roomSession;
    /**
     * Elapsed-realtime milliseconds; playOnlineAudioMixing refuses a start that comes within 500
     * ms of this value.
     */
    public long lastAudioMixingTime;
    /**
     * Every send, channel and download path in this class checks this for null and does nothing
     * when it is absent.
     */
    public RtmClient rtmClient;
    /**
     * Created in createAndJoinRtmChannel and set back to null in leaveRtmChannel after leave and
     * release, so sendRtmMessage drops messages outside a joined room.
     */
    public RtmChannel rtmChannel;
    public String sessionId;
    public RtmCallManager rtmCallManager;
    /**
     * Passed to AppUtils3.liveRecordingDir to pick the folder of each new single-track recording
     * file.
     */
    public String recordingDir;
    /**
     * The signed-in user; the code reads it through getUser_profile, tolerates both levels being
     * null and falls back to null, 0 or false.
     */
    public UserProfileInfo myProfileInfo;
    public boolean isHost;
    /**
     * Only speakers release their recorder on leave and apply the group recording channel
     * attributes.
     */
    public boolean isSpeaker;
    /**
     * Made once by registerAudioFrameObserver and reused until leaveRoom releases it and sets it
     * back to null.
     */
    public SingleTrackRecorder singleTrackRecorder;
    /**
     * Start timestamp, pause offset and recording flag of the group recording; the host seeds it
     * on its first register, speakers receive it through handleChannelAttributes.
     */
    public CoHostRecordingTimes recordingStartPos;
    public long groupRecordingCount;
    /**
     * isMicFull reports full once the mic list holds this many people, so a value of 0 makes the
     * mic always full.
     */
    public int maxMicPeople;
    /**
     * Wall-clock milliseconds of the live start on this device; open recording ranges and
     * getLiveDuration are measured from it.
     */
    public long liveStartTimeLocal;
    public final LivecastService service;
    public final String appId;
    /**
     * Wrapped in a LazyValue around ZeroArgs variant 1, the same pattern rtcConfig uses with
     * variant 0.
     */
    public final LazyValue lazyRtmConfig;
    /**
     * Why the room is being left: 1 a listener quits, 2 the connection to the room is gone, 3 the
     * host quits. The live cast service tears the room down on these values.
     */
    public final MutableLiveData micVolume = new MutableLiveData();
    /** Bg music loop mode of the mixing: 0 the whole list, 1 once, 2 the current track again. */
    public final MutableLiveData loopMode = new MutableLiveData(0);
    /** The id of the last sound effect that finished playing. */
    public final MutableLiveData effectFinished = new MutableLiveData();
    /** Set when an echo is heard in the room; the room warns once and clears it. */
    public final MutableLiveData showEcho = new MutableLiveData();
    /** The last loud speaker the RTC engine reported (its uid and volume). */
    public final MutableLiveData speakingInfo = new MutableLiveData();
    /** The listener's entry result of this room (admin, blocked, co-host flags and lists). */
    public final MutableLiveData liveTaskResult = new MutableLiveData();
    /** The host's room info of this room (admins, blocked users, gifts, bg musics). */
    public final MutableLiveData roomInfoResult = new MutableLiveData();
    /** The signed-in user's property in the live rooms (golden beans). */
    public final MutableLiveData singleTrackFile = new MutableLiveData();
    /** The result of finishing the live; set and cleared again so it is delivered once. */
    public final MutableLiveData finishResult = new MutableLiveData();
    /** The like-value ranking of this live. */
    public final MutableLiveData micLimitText = new MutableLiveData();
    /** The bean products a gift purchase can top up with; loaded once per room. */
    public final MutableLiveData pendingRequests = new MutableLiveData();
    /** Set when the co-host should take its seat after joining. */
    public final MutableLiveData pendingJoin = new MutableLiveData();
    /** Profiles read from the RTM user attributes, by user id. */
    public final ArrayMap profileCache = new ArrayMap();
    /** Whether I am blocked in this room. */
    public final MutableLiveData blockedState = new MutableLiveData();
    /** Profiles of the room's users by id, kept so they are requested once. */
    public final MutableLiveData blockMapData = new MutableLiveData(new ArrayMap());
    /** Set when the mic needs the audio permission first. */
    public final MutableLiveData requestPermission = new MutableLiveData();
    /** The users the host muted, by id. */
    public final MutableLiveData mutedUsersData = new MutableLiveData();
    /** Whether I follow the host of this room. */
    public final MutableLiveData followState = new MutableLiveData();
    /** The co-host seats of this room, by position. */
    public final MutableLiveData coHostSeatData = new MutableLiveData();
    /** The co-hosts of a group recording. */
    public final ArrayList coHostIds = new ArrayList();
    /** Start, end and last times of this group recording entry (-1 for none). */
    public DurationRecord durationRecord;
    /** Run once the room is left (after the RTM log-out). */
    public RoomLeftAction onLeftAction;
    /** Told when the RTC channel is left after a hang-up. */
    /** The follow-up of leaving RTC (an RtmSendCallback: the view model notes the leave). */
    public Object eventBus;
    public final MutableLiveData roomStatus;
    public final MutableLiveData speakerList;
    public final MutableLiveData audienceList;
    public final MutableLiveData pendingList;
    /**
     * Set by muteLocalAudio only when both engine calls succeed, reset to false on leave and
     * step-down, and one of the three sources of micMediator.
     */
    public final MutableLiveData isMuted;
    public final MutableLiveData isRtcJoined;
    /**
     * stopRecordingAsCoHost treats any value other than FALSE, null included, as still recording.
     */
    public final MutableLiveData isRecording;
    public final ArrayList requestList;
    public final MutableLiveData roomNotice;
    /**
     * Fed by isMuted, isRtcJoined and roomNotice; a MediatorLiveData only follows its sources
     * while it has an active observer, which micObserver provides from joinRtcChannel until
     * leaveRoom.
     */
    public final MediatorLiveData micMediator;
    public final LiveStateObserver micObserver;
    /**
     * UserProfile entries of the seats; ensureHostOnMic expects the host at index 0, and isMicFull
     * counts the size.
     */
    public final MutableLiveData micPeople;
    /**
     * User id to IconSpec; the map is changed in place and then re-set so observers are told.
     */
    public final MutableLiveData audioStates;
    public final MutableLiveData currentRequest;
    public final ArrayMap memberMap;
    public final MutableLiveData toastMessage;
    public final MutableLiveData micCount;
    public final MutableLiveData elapsedTime;
    public final MutableLiveData<Integer> callInCount;
    /**
     * Set back to 0 whenever the mic timer is restarted or stopped.
     */
    public final MutableLiveData retryCount;
    /**
     * Seconds counted toward the gift tips message; startGiftTipsTimer acts at 600 and then resets
     * it to 0.
     */
    public final MutableLiveData<Integer> giftTipsSeconds;
    public final MutableLiveData<Integer> timerSeconds;
    public final MutableLiveData groupSize;
    public final MutableLiveData pendingGifts;
    public final MutableLiveData gifts;
    public final MutableLiveData fanClubGifts;
    public final MutableLiveData pinnedMessage;
    /**
     * The constructor makes this same map the value of mutedUsersData, so clearing it on leave
     * empties what that LiveData holds too.
     */
    public final ArrayMap mutedUsers;
    public final ArrayMap pendingUsers;
    public final MutableLiveData bgMusicList;
    public final MutableLiveData isSpeakerAllowed;
    /**
     * The RTC engine configuration, built lazily and handed to LocalRtcEngine.create in
     * initRtcEngine.
     */
    public final LazyValue rtcConfig;
    public final MutableLiveData micStatus;
    public final MutableLiveData volumeLevel;
    /**
     * 1 while broadcasting and 2 as audience, the same numbers passed to setClientRole elsewhere
     * in this class.
     */
    public final MutableLiveData clientRole;
    public final MutableLiveData micStateFlag;
    public final MutableLiveData isInvited;
    public final MutableLiveData isAdmin;
    /**
     * Integer user ids that the listener side checks with contains; the host side uses the
     * adminList profiles instead.
     */
    public final MutableLiveData adminIds;
    public final MutableLiveData adminList;
    /**
     * Integer user ids; isBlockedUser parses the string id before looking it up.
     */
    public final MutableLiveData blockedUserIds;
    public final MutableLiveData userStateMap;
    public final MutableLiveData<Boolean> roomJoined;
    public final MutableLiveData isGroupChatEnabled;
    public final MutableLiveData<LiveTask> liveTask;
    /** The message waiting in the input (a reply or mention target); cleared once the room's last comments loaded. */
    public final MutableLiveData pendingMessage = new MutableLiveData();
    /** Set once the host's greeting went out in this room. */
    public boolean greetingSent;
    public final MutableLiveData hostInfo;
    public final MutableLiveData roomTopic;
    public final MutableLiveData roomError;
    public final MutableLiveData roomEvent;
    /**
     * Wrapped by Collections.synchronizedSet, so each single call locks the set; leaveRtmChannel
     * clears it.
     */
    public final Set syncedUserIds;
    public final ArrayMap userStates;
    public final MutableLiveData speakerVolumes;
    public final MutableLiveData isCallInEnabled;
    public final MutableLiveData hostSpeakers;
    public final MutableLiveData coHostList;
    public final MutableLiveData viewers;
    public final MutableLiveData toastResId;
    public final MutableLiveData isJoinedMic;
    /**
     * The caller at the host's side; handsDownUser changes its state in place and posts it again.
     */
    public final MutableLiveData currentCaller;
    public final MutableLiveData callInProfile;
    public final MutableLiveData callInError;
    /**
     * Cleared on leave together with mutedUsers.
     */
    public final HashSet requestedIds;
    public final MutableLiveData unreadCount;
    /**
     * Bound to the main looper; quitRoom removes any pending retryRunnable from it so no retry
     * runs after leaving.
     */
    public final Handler mainHandler;
    public final ActionRunnable retryRunnable;
    public final MutableLiveData isReconnecting;
    public final LazyValue giftById;
    public final LazyValue blockedSet;
    public final MutableLiveData coHostResult;
    /**
     * RTM request ids of image downloads, keyed by their id; insertMessage adds one per download
     * it starts.
     */
    public final LazyValue requestMap;
    public final MutableLiveData micApplyList;
    /**
     * A value of -1 means no bg music track is selected; it is set so again when mixing stops on
     * leave.
     */
    public final MutableLiveData audioMixingPosition;
    public final MutableLiveData audioMixingVolume;
    public final MutableLiveData audioMixingPlaying;
    public final MutableLiveData hostTopic;
    public final MutableLiveData liveNotice;
    public final MutableLiveData roomBanner;
    public final MutableLiveData nicknameNotice;
    public final LazyValue sendOptions;
    public final ArrayList micQueue;
    /**
     * Collects the mic timer subscription made in becomeHost.
     */
    public final CompositeSubscription disposables;
    /**
     * A main-thread coroutine scope from MainScope.
     */
    public final CoroutineScope taskScope;
    /**
     * HostRecordingsRangeList read through getRecordingRanges; its times are relative to
     * liveStartTimeLocal, as calcGroupRecordingDuration shows.
     */
    public final LazyValue recordingRanges;
    /**
     * Channel listener handed to createChannel, so RTM channel events reach this manager through
     * it.
     */
    public final StreamWrapper rtmListener;
    public final LazyValue lazyTaskList;

    /**
     * Builds every LiveData first and sets the initial values after; LiveData.setValue must run on
     * the main thread, so the manager has to be constructed there.
     */
    public LiveRoomManager(LivecastService service, String appId) {
        this.service = service;
        this.appId = appId;
        lazyRtmConfig = new LazyValue(new ZeroArgs(this, 1));
        roomStatus = new MutableLiveData<>();
        new MutableLiveData<>();
        speakerList = new MutableLiveData<>();
        audienceList = new MutableLiveData<>();
        pendingList = new MutableLiveData<>();
        isMuted = new MutableLiveData<>();
        isRtcJoined = new MutableLiveData<>(Boolean.FALSE);
        isRecording = new MutableLiveData<>(Boolean.TRUE);
        requestList = new ArrayList<>();
        roomNotice = new MutableLiveData<>();
        MediatorLiveData mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(isMuted, new LiveDataObserver2(new SourceObserver(mediatorLiveData, this, 2), 0));
        mediatorLiveData.addSource(isRtcJoined, new LiveDataObserver2(new SourceObserver(mediatorLiveData, this, 0), 0));
        mediatorLiveData.addSource(roomNotice, new LiveDataObserver2(new SourceObserver(mediatorLiveData, this, 1), 0));
        micMediator = mediatorLiveData;
        micObserver = new LiveStateObserver(this, 0);
        micPeople = new MutableLiveData<>();
        audioStates = new MutableLiveData<>(new ArrayMap());
        currentRequest = new MutableLiveData<>();
        memberMap = new ArrayMap<>();
        toastMessage = new MutableLiveData<>();
        micCount = new MutableLiveData<>();
        elapsedTime = new MutableLiveData<>();
        callInCount = new MutableLiveData<>(0);
        retryCount = new MutableLiveData<>(0);
        giftTipsSeconds = new MutableLiveData<>();
        timerSeconds = new MutableLiveData<>();
        groupSize = new MutableLiveData<>();
        pendingGifts = new MutableLiveData<>();
        gifts = new MutableLiveData<>(new ArrayList());
        fanClubGifts = new MutableLiveData<>(new ArrayList());
        pinnedMessage = new MutableLiveData<>();
        mutedUsers = new ArrayMap<>(2);
        mutedUsersData.setValue(mutedUsers);
        pendingUsers = new ArrayMap<>();
        bgMusicList = new MutableLiveData<>();
        isSpeakerAllowed = new MutableLiveData<>();
        rtcConfig = new LazyValue(new ZeroArgs(this, 0));
        micStatus = new MutableLiveData<>();
        volumeLevel = new MutableLiveData<>(0);
        MutableLiveData micEnabled = new MutableLiveData<>();
        clientRole = new MutableLiveData<>();
        micStateFlag = new MutableLiveData<>();
        isInvited = new MutableLiveData<>();
        isAdmin = new MutableLiveData<>();
        adminIds = new MutableLiveData<>();
        adminList = new MutableLiveData<>();
        blockedUserIds = new MutableLiveData<>();
        userStateMap = new MutableLiveData<>();
        roomJoined = new MutableLiveData<>();
        isGroupChatEnabled = new MutableLiveData<>();
        liveTask = new MutableLiveData<>();
        hostInfo = new MutableLiveData<>();
        roomTopic = new MutableLiveData<>();
        roomError = new MutableLiveData<>();
        roomEvent = new MutableLiveData<>();
        syncedUserIds = Collections.synchronizedSet(new HashSet<>());
        userStates = new ArrayMap<>();
        speakerVolumes = new MutableLiveData<>();
        isCallInEnabled = new MutableLiveData<>(Boolean.TRUE);
        hostSpeakers = new MutableLiveData<>(new ArrayList());
        coHostList = new MutableLiveData<>(new ArrayList());
        viewers = new MutableLiveData<>(new ArrayList());
        toastResId = new MutableLiveData<>();
        isJoinedMic = new MutableLiveData<>(Boolean.TRUE);
        currentCaller = new MutableLiveData<>();
        callInProfile = new MutableLiveData<>();
        callInError = new MutableLiveData<>();
        requestedIds = new HashSet<>();
        unreadCount = new MutableLiveData<>();
        mainHandler = new Handler(Looper.getMainLooper());
        retryRunnable = new ActionRunnable(this, 7);
        isReconnecting = new MutableLiveData<>(Boolean.FALSE);
        giftById = new LazyValue(new ListBuffer(20));
        blockedSet = new LazyValue(new ListBuffer(21));
        // An empty co-host result of three nulls and an empty list, the same value leaveRtmChannel
        // restores.
        coHostResult = new MutableLiveData<>(new LatestCoHostResult(null, null, null, new ArrayList()));
        new LazyValue(new ListBuffer(22));
        requestMap = new LazyValue(new ListBuffer(23));
        micApplyList = new MutableLiveData<>();
        audioMixingPosition = new MutableLiveData<>();
        audioMixingVolume = new MutableLiveData<>(0);
        audioMixingPlaying = new MutableLiveData<>(Boolean.FALSE);
        hostTopic = new MutableLiveData<>();
        liveNotice = new MutableLiveData<>();
        roomBanner = new MutableLiveData<>();
        nicknameNotice = new MutableLiveData<>();
        sendOptions = new LazyValue(new ListBuffer(24));
        new LazyValue(new ListBuffer(25));
        Logger4.d("app id = ".concat(appId));
        isMuted.setValue(Boolean.FALSE);
        Logger4.d("joinSuccess: value=false");
        roomJoined.setValue(Boolean.FALSE);
        micStatus.setValue(0);
        micEnabled.setValue(Boolean.FALSE);
        micCount.setValue(0);
        speakerList.setValue(new LinkedList<>());
        audienceList.setValue(new ArrayList<>());
        micQueue = new ArrayList<>();
        micPeople.setValue(new ArrayList<>());
        bgMusicList.setValue(new ArrayList<>());
        adminList.setValue(new ArrayList<>());
        userStateMap.setValue(new ArrayMap<>());
        adminIds.setValue(new ArrayList<>());
        blockedUserIds.setValue(new ArrayList<>());
        audioMixingPosition.setValue(-1);
        isSpeakerAllowed.setValue(Boolean.TRUE);
        disposables = new CompositeSubscription();
        taskScope = CoroutineScopeKt.MainScope();
        isGroupChatEnabled.setValue(Boolean.FALSE);
        unreadCount.setValue(0);
        giftTipsSeconds.setValue(0);
        elapsedTime.setValue(0L);
        // isSpeaker is still false during construction, so this sets isRecording to true again.
        isRecording.setValue(!isSpeaker);
        recordingRanges = new LazyValue(new ListBuffer(26));
        rtmListener = new StreamWrapper(this, 27);
        lazyTaskList = new LazyValue(new ListBuffer(27));
        // Starts with default times; registerAudioFrameObserver or handleChannelAttributes fill it
        // in.
        recordingStartPos = new CoHostRecordingTimes();
    }

    // Bit 4 of the mask drops the callback.
    public static void sendRtmMessage(LiveRoomManager manager, RtmMessage message, RtmCallback callback, int mask) {
        // The send options are built once, on first use through the LazyValue.
        SendMessageOptions options = (SendMessageOptions) manager.sendOptions.getValue();
        // Example: mask 6 has bit 4 set, so the callback is dropped; mask 2 leaves it in place.
        if ((mask & 4) != 0) {
            callback = null;
        }
        RtmChannel channel = manager.rtmChannel;
        // Without a joined channel the message is not sent and no callback is called, neither for
        // success nor for failure.
        if (channel != null) {
            channel.sendMessage(message, options, new RtmCallbackWrapper(callback, 2));
        }
    }

    /** Sends a chat message to the room's channel as JSON, and into my own chat (no client: nothing is sent). */
    public final void sendMessage(com.elrinix.app.podcast.model.RtmMessageWrapper wrapper) {
        // With no RTM client nothing is sent and the message is not shown locally either.
        RtmClient client = this.rtmClient;
        if (client != null) {
            RtmMessage message = client.createMessage();
            message.setText(AppUtils5.toJson(wrapper));
            // Mask 6 sends without a callback, and insertMessage shows the message at once without
            // waiting for the send result.
            sendRtmMessage(this, message, null, 6);
            insertMessage(wrapper);
        }
    }

    public static void updateChannelAttributes(LiveRoomManager manager, List list, RtmCallback callback) {
        // Skipped silently when there is no RTM client.
        RtmClient client = manager.rtmClient;
        if (client != null) {
            LiveTask liveRoom = manager.liveTask.getValue();
            // Targets the room's Agora channel id from liveTask; ChannelAttributeOptions(true)
            // asks RTM to notify the channel's members of the change.
            client.addOrUpdateChannelAttributes(liveRoom != null ? liveRoom.getAgoraChannelId() : null, list,
                    new ChannelAttributeOptions(true), new RtmCallbackWrapper(callback, 3));
        }
    }

    public static RtmMessageWrapper parseMessage(String json) {
        if (json != null) {
            // The type token makes the JSON parser build an RtmMessageWrapper; a null string
            // returns null without parsing.
            Type type = new RtmMessageWrapperToken().getType();
            return (RtmMessageWrapper) AppUtils5.getJsonParser().fromJson(json, type);
        }
        return null;
    }

    public final void playOnlineAudioMixing(int position) {
        LiveData data = bgMusicList;
        List list = (List) data.getValue();
        Logger4.d("play online audio mixing: position = " + position + ", bg music list size = "
                + String.valueOf(list != null ? Integer.valueOf(list.size()) : null));
        // Example: a last start at 10,000 ms and a call at 10,400 ms differ by 400, within 500, so
        // the call is refused; this method does not update lastAudioMixingTime itself.
        if (SystemClock.elapsedRealtime() - lastAudioMixingTime <= 500L) {
            Logger4.error("call start mixing audio too frequency, <= 500L");
            return;
        }
        // With three tracks, positions 0 to 2 start AudioMixingRunnable; 3, -1 or any position
        // while the list is null are logged as errors.
        if (position >= 0) {
            List musicList = (List) data.getValue();
            if (position < (musicList != null ? musicList.size() : 0)) {
                BackgroundTasks.launch(new AudioMixingRunnable(position, this, 0));
                return;
            }
        }
        Logger4.error("play online audio mixing error");
    }

    public final void postCallInState(UserProfile profile) {
        // postValue accepts null and works from any thread; the rest of the method only logs the
        // posted state next to my own.
        callInProfile.postValue(profile);
        String myState = null;
        String state = profile != null ? profile.getCallInState() : null;
        UserProfileInfo info = myProfileInfo;
        if (info != null) {
            UserProfile userProfile = info.getUser_profile();
            if (userProfile != null) {
                myState = userProfile.getCallInState();
            }
        }
        Logger4.d(StringFormatter2.concat4("call in state update on post = ", state, ", my profile = ", myState));
    }

    /**
     * Order matters: becomeAudience sends the hangup through rtmChannel, which leaveRtmChannel
     * later releases and nulls, and leaveRoom leaves RTC before the RTM state is cleared.
     */
    public final void quitRoom() {
        Logger4.d(StringFormatter2.prefixed(roomJoined.getValue(), "quitRoom 0: "));
        if (isOnMic()) {
            becomeAudience(null, Boolean.TRUE);
        }
        Logger4.d("quitRoom 22");
        leaveRoom();
        Logger4.d("quitRoom 23");
        leaveRtmChannel(null);
        // Drops a retry still queued on the main handler so it does not run after the room is
        // gone.
        mainHandler.removeCallbacks(retryRunnable);
    }

    public final void handsDownUser(int userId) {
        MutableLiveData caller = currentCaller;
        UserProfile value = (UserProfile) caller.getValue();
        // Only the caller currently shown is changed; any other user id is ignored.
        if (value != null && userId == value.getId()) {
            UserProfile profile = (UserProfile) caller.getValue();
            if (profile != null) {
                // The profile is changed in place, and the same object is posted again so
                // observers redraw.
                profile.setCallInState("handsDown");
            } else {
                profile = null;
            }
            caller.postValue(profile);
        }
    }

    /** A caller who lowered the hand or came to the mic leaves the host's call-in list. */
    public final void removeCallInRequest(UserProfile profile) {
        // No list means there is nothing to remove.
        List callers = (List) pendingList.getValue();
        if (callers == null) {
            return;
        }
        // A copy is edited and set, so observers get a new list instance; only the first entry
        // with the same id is removed, and setValue needs the main thread.
        ArrayList<UserProfile> list = new ArrayList<>(callers);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == profile.getId()) {
                list.remove(i);
                pendingList.setValue(list);
                return;
            }
        }
    }

    public final void updateCallInState(UserProfile profile) {
        // The host hands the profile to a background DispatchRunnable3 (variant 12) and posts it
        // as is; a listener only copies the new state into its own profile and posts that.
        if (isHost) {
            BackgroundTasks.launch(new DispatchRunnable3(profile, this, 12, profile));
            postCallInState(profile);
            return;
        }
        UserProfileInfo info = myProfileInfo;
        UserProfile userProfile;
        if (info != null && (userProfile = info.getUser_profile()) != null) {
            // This dereferences profile, so a listener must not pass null; with no own profile,
            // null is posted.
            userProfile.setCallInState(profile.getCallInState());
        } else {
            userProfile = null;
        }
        postCallInState(userProfile);
    }

    public final void startGiftTipsTimer() {
        Logger2 logger = Logger4.logger;
        logger.tag("LIVE-MANAGER");
        MutableLiveData data = giftTipsSeconds;
        Object value = data.getValue();
        boolean host = this.isHost;
        logger.log("start send gift tips timer = " + value + ", is host = " + host);
        // Only listeners get the tips message; for the host this method only logs.
        if (!this.isHost) {
            Integer seconds = (Integer) data.getValue();
            // Null counts as 0. Example: 600 or more shows the message and resets the count, 599
            // does nothing.
            if ((seconds != null ? seconds.intValue() : 0) >= 600) {
                // Built from the host's identity, as type 7 with the tips text and aimed at me; it
                // goes through insertMessage only, so it is shown locally and not sent to the
                // channel.
                RtmMessageWrapper wrapper = createHostMessage();
                wrapper.setMsgType(7);
                wrapper.setText(service.getString(com.elrinix.app.podcast.R.string.live_gift_tips_content));
                UserProfileInfo info = myProfileInfo;
                String nickname = null;
                UserProfile userProfile;
                String userId;
                if (info != null && (userProfile = info.getUser_profile()) != null) {
                    userId = SharedUtils.userIdString(userProfile);
                } else {
                    userId = null;
                }
                UserProfileInfo info1 = myProfileInfo;
                if (info1 != null) {
                    UserProfile userProfile1 = info1.getUser_profile();
                    if (userProfile1 != null) {
                        nickname = userProfile1.getNickname();
                    }
                }
                wrapper.setAtTargetUser(new AtTargetUser(userId, nickname));
                insertMessage(wrapper);
                // postValue, so the reset reaches the LiveData later on the main thread.
                data.postValue(0);
                Logger4.d("send gift tips msg success");
            }
        }
    }

    public final void notifyFanClubJoined(RtmMessageWrapper message) {
        // Shown only to non-speakers, and only when the flag is exactly TRUE; a null flag counts
        // as false.
        if (!isSpeaker && Intrinsics.areEqual(message.isInFanClubOfLiveRoom(), Boolean.TRUE)) {
            String format = service.getString(com.elrinix.app.podcast.R.string.nickname_has_joined);
            nicknameNotice.postValue(String.format(format, message.getNickname()));
        }
    }

    public final void sendJoinAsSpeakerLater() {
        RtmClient client = this.rtmClient;
        RtmMessage rtmMessage;
        if (client != null) {
            rtmMessage = client.createMessage();
        } else {
            rtmMessage = null;
        }
        RtmMessageWrapper wrapper = createBaseMessage();
        wrapper.setType("joinAsSpeakerLater");
        if (rtmMessage != null) {
            rtmMessage.setText(AppUtils5.toJson(wrapper));
        }
        Logger4.d(StringFormatter2.concat("send join as as speaker later msg = ",
                rtmMessage != null ? rtmMessage.getText() : null));
        // Mask 2 keeps the AudioCallback (variant 1).
        sendRtmMessage(this, rtmMessage, new AudioCallback(this, 1), 2);
    }

    public final void setInputVolumeState(IconSpec state) {
        Logger4.d("set input volume state: " + state);
        int userId = 0;
        int volume = state.getVolume();
        // Valid volumes are 0 to 100. Example: 120 is logged and the engine's recording volume
        // stays as it was, though the state is still stored below.
        if (volume >= 0 && volume < 101) {
            RtcEngine engine = rtcEngine;
            if (engine != null) {
                engine.adjustRecordingSignalVolume(state.getVolume());
            }
        } else {
            Logger4.error("set input volume invalid volume: " + state);
        }
        UserProfileInfo info = myProfileInfo;
        if (info != null) {
            UserProfile userProfile = info.getUser_profile();
            if (userProfile != null) {
                userId = userProfile.getId();
            }
        }
        // Stored under my id, or under 0 when there is no own profile.
        updateAudioState(userId, state);
    }

    public final void registerAudioFrameObserver() {
        // The recorder and its file are made only once per room; later calls only start it again.
        if (this.singleTrackRecorder == null) {
            Logger4.d("registerAudioFrameObserver: " + recordingStartPos);
            // A host that has not recorded yet starts the group recording clock now, with no pause
            // offset.
            if (isHost) {
                if (!recordingStartPos.isRecording()) {
                    Logger4.d("registerAudioFrameObserver: initial start time to 0.");
                    recordingStartPos.setStartTimestamp(System.currentTimeMillis());
                    recordingStartPos.setPauseOffset(0L);
                    recordingStartPos.setRecording(true);
                }
            }
            long startPos;
            // The host starts its file at the elapsed group recording time; a co-host uses the
            // elapsed value received in the channel attributes.
            if (isHost) {
                startPos = calcGroupRecordingDuration();
            } else {
                startPos = recordingStartPos.pauseOffset;
            }
            Logger4.d(StringFormatter2.prefixedLong(startPos, "registerAudioFrameObserver: startPos= "));
            String dir = this.recordingDir;
            UserProfileInfo info = myProfileInfo;
            UserProfile userProfile;
            String nickname;
            if (info != null && (userProfile = info.getUser_profile()) != null) {
                nickname = userProfile.getNickname();
            } else {
                nickname = null;
            }
            LiveTask liveRoom = liveTask.getValue();
            String title = liveRoom != null ? liveRoom.getTitle() : null;
            Object[] args = new Object[1];
            // Locale.US keeps the date digits in the file name ASCII whatever the device locale.
            DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
            LivecastService service = this.service;
            File folder = AppUtils3.liveRecordingDir(service, dir, false, false);
            // Example: nickname N, title T, a time of 14:05:09 and startPos 5000 give
            // gr_N_T_<yyyyMMdd>_140509_5000.aac in the recording folder.
            File file = new File(folder,
                    StringFormatter2.builder5("gr_", nickname, "_", title, "_").append(format.format(new Date()))
                            .append("_").append(startPos).append(".aac").toString());
            args[0] = file;
            Logger4.d("getNewSingleTrackRecordingFile: %s", args);
            SingleTrackRecorder recorder = this.singleTrackRecorder = new SingleTrackRecorder(service, file.getAbsolutePath());
            RtcEngine engine = rtcEngine;
            if (engine != null) {
                // The recorder is registered as the engine's audio frame observer, so the engine's
                // audio frames reach it.
                engine.registerAudioFrameObserver(recorder);
            }
        }
        SingleTrackRecorder recorder = this.singleTrackRecorder;
        if (recorder != null) {
            // Started on every call, including when the recorder already existed.
            recorder.start();
        }
    }

    public final void stopRecordingAsCoHost() {
        MutableLiveData recording = this.isRecording;
        Object value = recording.getValue();
        Boolean off = Boolean.FALSE;
        // Anything but FALSE, null included, counts as recording; the host stops through
        // toggleGroupRecording instead.
        if (!Intrinsics.areEqual(value, off) && !isHost) {
            SingleTrackRecorder recorder = this.singleTrackRecorder;
            if (recorder != null) {
                recorder.stop();
            }
            Logger4.d("stop recording as co-host");
            recording.setValue(off);
            getRecordingRanges().setEndTime(liveStartTimeLocal);
        }
    }

    public final void toggleGroupRecording(boolean enable) {
        Logger4.d("leave room 5 0");
        // Only the host may toggle; anyone else just gets an error logged.
        if (!isHost) {
            Logger4.error("only host could call: toggleGroupRecording");
            return;
        }
        Logger4.d("leave room 5 1");
        // Enabling hands off HostActionRunnable variant 1 and, for a speaking host, starts the
        // local track; disabling hands off variant 2 and only stops the recorder, which leaveRoom
        // releases for speakers.
        if (enable) {
            BackgroundTasks.launch(new HostActionRunnable(this, 1));
            if (isSpeaker) {
                registerAudioFrameObserver();
                return;
            }
        } else {
            Logger4.d("leave room 6");
            Logger4.d("leave room 7");
            BackgroundTasks.launch(new HostActionRunnable(this, 2));
            if (isSpeaker) {
                SingleTrackRecorder recorder = this.singleTrackRecorder;
                if (recorder != null) {
                    recorder.stop();
                }
            }
        }
    }

    public final void updateAudioState(int userId, IconSpec state) {
        Logger4.d("update audio state: " + userId + ", " + state);
        MutableLiveData states = this.audioStates;
        // The map is changed in place; re-setting the same map is what notifies observers, and
        // setValue needs the main thread. With no map, null is set again.
        SimpleArrayMap map = (ArrayMap) states.getValue();
        if (map != null) {
            map.put(userId, state);
        }
        states.setValue(states.getValue());
    }

    public final void onMuteStateReceived(RtmMessageWrapper message, boolean mute) {
        // Only messages sent by the host are acted on.
        if (isHostUser(message.getUserId())) {
            MutableLiveData people = this.micPeople;
            List list = (List) people.getValue();
            if (list != null) {
                for (UserProfile profile : (List<UserProfile>) list) {
                    // Ids are compared as strings: the profile's int id against the message's mute
                    // target.
                    if (!Intrinsics.areEqual(String.valueOf(profile.getId()), message.getMuteUserId())) {
                        continue;
                    }
                    UserProfileInfo info = myProfileInfo;
                    UserProfile userProfile;
                    String myId;
                    if (info != null && (userProfile = info.getUser_profile()) != null) {
                        myId = SharedUtils.userIdString(userProfile);
                    } else {
                        myId = null;
                    }
                    // A toast is shown only when the muted user is me; other seats just get the
                    // list re-set below.
                    if (Intrinsics.areEqual(myId, message.getMuteUserId())) {
                        Logger4.d(StringFormatter2.withBoolean("host send mute state to me = ", mute));
                        Integer resId = mute ? com.elrinix.app.podcast.R.string.live_call_in_mute_by_host_for_audience
                                : com.elrinix.app.podcast.R.string.live_call_in_un_mute_by_host_for_audience;
                        toastResId.setValue(resId);
                    }
                    break;
                }
                // Re-sets the same list so observers redraw the seats, even when no seat matched.
                people.setValue(people.getValue());
            }
        }
    }

    public final void updateCallInStateFromProfile(UserProfile profile) {
        // Null profiles are ignored, unlike in updateCallInState; the host path uses
        // AttributeUpdateRunnable variant 0 instead of DispatchRunnable3.
        if (profile != null) {
            if (isHost) {
                BackgroundTasks.launch(new AttributeUpdateRunnable(this, profile, 0));
                postCallInState(profile);
                return;
            }
            UserProfileInfo info = myProfileInfo;
            UserProfile userProfile;
            if (info != null && (userProfile = info.getUser_profile()) != null) {
                userProfile.setCallInState(profile.getCallInState());
            } else {
                userProfile = null;
            }
            postCallInState(userProfile);
        }
    }

    /**
     * Makes sure the host leads the mic list, then hands userId on as an invitation unless it is
     * the host's own id.
     */
    public final void ensureHostOnMic(int userId) {
        LiveData people = this.micPeople;
        List list = (List) people.getValue();
        int size = list != null ? list.size() : 0;
        LiveData task = this.liveTask;
        // The host is put first on the mic list when it is empty or led by someone else.
        hostCheck: {
            // Examples: an empty list, or one led by another user, goes on to add the host; a list
            // led by the host breaks out of the block.
            if (size != 0) {
                List firstList = (List) people.getValue();
                Integer hostId = null;
                UserProfile first;
                Integer firstId;
                if (firstList != null && (first = (UserProfile) firstList.get(0)) != null) {
                    firstId = first.getId();
                } else {
                    firstId = null;
                }
                LiveTask liveRoom = (LiveTask) task.getValue();
                if (liveRoom != null) {
                    UserProfile host = liveRoom.getUserProfile();
                    if (host != null) {
                        hostId = host.getId();
                    }
                }
                if (Intrinsics.areEqual(firstId, hostId)) {
                    break hostCheck;
                }
            }
            LiveTask liveRoom = (LiveTask) task.getValue();
            if (liveRoom != null) {
                UserProfile host = liveRoom.getUserProfile();
                if (host != null) {
                    // The host is added in the background through AttributeUpdateRunnable variant
                    // 1, the same variant becomeHost uses to add me.
                    BackgroundTasks.launch(new AttributeUpdateRunnable(this, host, 1));
                    Logger4.d("addHostToMicPeopleList host = %s", people.getValue());
                }
            }
        }
        LiveTask liveRoom = (LiveTask) task.getValue();
        if (liveRoom != null) {
            UserProfile host = liveRoom.getUserProfile();
            // No invitation is handled for the host's own id.
            if (host != null && userId == host.getId()) {
                return;
            }
        }
        String id = String.valueOf(userId);
        // Any other user id is handed to DispatchRunnable3 variant 11 as a string, together with
        // an InvitationHandler built on the service.
        InvitationHandler handler = new InvitationHandler(this, this.service, 0);
        BackgroundTasks.launch(new DispatchRunnable3(this, id, 11, handler));
    }

    /**
     * Total group recording time in milliseconds over all ranges.
     */
    public final long calcGroupRecordingDuration() {
        ArrayList<HostRecordingRange> rangesList = getRecordingRanges().getRangesList();
        int size = rangesList.size();
        long total = 0L;
        int i = 0;
        while (i < size) {
            HostRecordingRange range = rangesList.get(i);
            i++;
            long start = range.getStart();
            long end = range.getEnd();
            long liveStart = this.liveStartTimeLocal;
            Logger4.d(StringFormatter2.builderWithLong(start, "calGroupRecordingDuration: start = ", ", end = ").append(end)
                    .append(", liveStartTimeLocal = ").append(liveStart).toString());
            long rangeEnd;
            long rangeStart;
            // An open range runs until now, measured from the live start.
            if (range.getEnd() > range.getStart()) {
                rangeEnd = range.getEnd();
                rangeStart = range.getStart();
            } else {
                rangeEnd = System.currentTimeMillis() - this.liveStartTimeLocal;
                rangeStart = range.getStart();
            }
            total = rangeEnd - rangeStart + total;
        }
        // A speaking host adds the pause offset kept in recordingStartPos on top of the ranges.
        if (isHost && isSpeaker) {
            return recordingStartPos.pauseOffset + total;
        }
        return total;
    }

    public final void createAndJoinRtmChannel() {
        Logger4.d("create and join rtm channel");
        LiveData task = this.liveTask;
        // Needs a live task with an Agora channel id; otherwise only an error is logged and no
        // channel is created.
        if (task.getValue() != null) {
            LiveTask liveRoom = (LiveTask) task.getValue();
            RtmChannel channel = null;
            if ((liveRoom != null ? liveRoom.getAgoraChannelId() : null) != null) {
                RtmClient client = this.rtmClient;
                if (client != null) {
                    LiveTask liveRoom1 = (LiveTask) task.getValue();
                    // The channel id is read again from liveTask, and rtmListener receives the
                    // channel's events.
                    channel = client.createChannel(liveRoom1 != null ? liveRoom1.getAgoraChannelId() : null, rtmListener);
                }
                // The field is overwritten even with null, so after a failed create this manager
                // holds no channel.
                this.rtmChannel = channel;
                if (channel == null) {
                    Logger4.error("create RTM channel failed!!");
                } else {
                    Logger4.d("create RTM channel success!");
                }
                RtmChannel joined = this.rtmChannel;
                if (joined != null) {
                    // Joining is asynchronous; ChannelJoinCallback variant 0 gets the outcome.
                    joined.join(new ChannelJoinCallback(this, 0));
                }
                return;
            }
        }
        Logger4.error("error: create and join rtm channel, liveRoom or agoraChannelId is null");
    }

    /**
     * Describes me as the audience member who sends, while the love count is the room's, taken
     * from liveTask.
     */
    public final RtmMessageWrapper createBaseMessage() {
        RtmMessageWrapper wrapper = new RtmMessageWrapper();
        LiveTask liveRoom = liveTask.getValue();
        wrapper.setLoveCount(liveRoom != null ? liveRoom.getUserLiveRoomLove() : 0);
        UserProfileInfo info = myProfileInfo;
        UserProfile userProfile;
        Integer followers;
        if (info != null && (userProfile = info.getUser_profile()) != null) {
            followers = userProfile.getFollowersCount();
        } else {
            followers = 0;
        }
        wrapper.setFollowersCount(followers);
        UserProfileInfo info1 = myProfileInfo;
        UserProfile userProfile1;
        String followingCount;
        int following;
        if (info1 != null && (userProfile1 = info1.getUser_profile()) != null
                && (followingCount = userProfile1.getFollowing_count()) != null) {
            // The following count is stored as a string; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            following = Integer.parseInt(followingCount);
        } else {
            following = 0;
        }
        wrapper.setFollowingCount(following);
        UserProfileInfo info2 = myProfileInfo;
        Boolean inFanClub = null;
        UserProfile userProfile2;
        Boolean vip;
        if (info2 != null && (userProfile2 = info2.getUser_profile()) != null) {
            vip = userProfile2.is_vip();
        } else {
            vip = null;
        }
        wrapper.setVip(vip);
        UserProfileInfo info3 = myProfileInfo;
        UserProfile userProfile3;
        String myId;
        if (info3 != null && (userProfile3 = info3.getUser_profile()) != null) {
            myId = SharedUtils.userIdString(userProfile3);
        } else {
            myId = null;
        }
        // The host flag is true when my id equals the room host's id.
        wrapper.setHost(isHostUser(myId));
        Boolean admin = (Boolean) isAdmin.getValue();
        wrapper.setAdmin(admin != null ? admin.booleanValue() : false);
        UserProfileInfo info4 = myProfileInfo;
        UserProfile userProfile4;
        Integer audienceId;
        if (info4 != null && (userProfile4 = info4.getUser_profile()) != null) {
            audienceId = userProfile4.getId();
        } else {
            audienceId = null;
        }
        wrapper.setAudienceUserId(audienceId);
        UserProfileInfo info5 = myProfileInfo;
        UserProfile userProfile5;
        String idTag;
        if (info5 != null && (userProfile5 = info5.getUser_profile()) != null) {
            idTag = userProfile5.getId_tag();
        } else {
            idTag = null;
        }
        wrapper.setAudienceIdTag(idTag);
        UserProfileInfo info6 = myProfileInfo;
        UserProfile userProfile6;
        String nickname;
        if (info6 != null && (userProfile6 = info6.getUser_profile()) != null) {
            nickname = userProfile6.getNickname();
        } else {
            nickname = null;
        }
        wrapper.setAudienceNickname(nickname);
        UserProfileInfo info7 = myProfileInfo;
        UserProfile userProfile7;
        String photo;
        if (info7 != null && (userProfile7 = info7.getUser_profile()) != null) {
            photo = userProfile7.getPhoto();
        } else {
            photo = null;
        }
        wrapper.setAudiencePhoto(photo);
        UserProfileInfo info8 = myProfileInfo;
        if (info8 != null) {
            UserProfile userProfile8 = info8.getUser_profile();
            if (userProfile8 != null) {
                inFanClub = userProfile8.isInFanClubOfLiveRoom();
            }
        }
        wrapper.setInFanClubOfLiveRoom(inFanClub);
        return wrapper;
    }

    /**
     * Fills the sender fields with the room host's identity, so a message built here appears as
     * sent by the host whoever builds it; the host flag is set to TRUE unconditionally.
     */
    public final RtmMessageWrapper createHostMessage() {
        LiveData task = this.liveTask;
        LiveTask liveRoom = (LiveTask) task.getValue();
        String photo = null;
        UserProfile host;
        String hostId;
        if (liveRoom != null && (host = liveRoom.getUserProfile()) != null) {
            hostId = SharedUtils.userIdString(host);
        } else {
            hostId = null;
        }
        RtmMessageWrapper wrapper = new RtmMessageWrapper();
        wrapper.setUserId(hostId);
        LiveTask liveRoom1 = (LiveTask) task.getValue();
        UserProfile host1;
        String idTag;
        if (liveRoom1 != null && (host1 = liveRoom1.getUserProfile()) != null) {
            idTag = host1.getId_tag();
        } else {
            idTag = null;
        }
        wrapper.setIdTag(idTag);
        LiveTask liveRoom2 = (LiveTask) task.getValue();
        UserProfile host2;
        String nickname;
        if (liveRoom2 != null && (host2 = liveRoom2.getUserProfile()) != null) {
            nickname = host2.getNickname();
        } else {
            nickname = null;
        }
        wrapper.setNickname(nickname);
        LiveTask liveRoom3 = (LiveTask) task.getValue();
        if (liveRoom3 != null) {
            UserProfile host3 = liveRoom3.getUserProfile();
            if (host3 != null) {
                photo = host3.getPhoto();
            }
        }
        wrapper.setPhoto(photo);
        LiveTask liveRoom4 = (LiveTask) task.getValue();
        int following = 0;
        UserProfile host4;
        Integer followers;
        if (liveRoom4 != null && (host4 = liveRoom4.getUserProfile()) != null) {
            followers = host4.getFollowersCount();
        } else {
            followers = 0;
        }
        wrapper.setFollowersCount(followers);
        LiveTask liveRoom5 = (LiveTask) task.getValue();
        if (liveRoom5 != null) {
            UserProfile host5 = liveRoom5.getUserProfile();
            if (host5 != null) {
                String followingCount = host5.getFollowing_count();
                if (followingCount != null) {
                    // Same string parse as for my own following count; a null count leaves 0.
                    following = Integer.parseInt(followingCount);
                }
            }
        }
        wrapper.setFollowingCount(following);
        wrapper.setHost(Boolean.TRUE);
        return wrapper;
    }

    /**
     * Describes me as the sender, including my total love count (0 without a profile); the admin
     * flag comes from isAdmin.
     */
    public final RtmMessageWrapper createMyBaseMessage(boolean isInFanClub) {
        UserProfileInfo info = myProfileInfo;
        Boolean inFanClub = null;
        UserProfile userProfile;
        Integer totalLove;
        if (info != null && (userProfile = info.getUser_profile()) != null) {
            totalLove = userProfile.getUserTotalLove();
        } else {
            totalLove = null;
        }
        Logger4.d(StringFormatter2.concatValue("create my base message: userTotalLove = ", totalLove));
        UserProfileInfo info1 = myProfileInfo;
        UserProfile userProfile1;
        String myId;
        if (info1 != null && (userProfile1 = info1.getUser_profile()) != null) {
            myId = SharedUtils.userIdString(userProfile1);
        } else {
            myId = null;
        }
        RtmMessageWrapper wrapper = new RtmMessageWrapper();
        wrapper.setUserId(myId);
        UserProfileInfo info2 = myProfileInfo;
        UserProfile userProfile2;
        String idTag;
        if (info2 != null && (userProfile2 = info2.getUser_profile()) != null) {
            idTag = userProfile2.getId_tag();
        } else {
            idTag = null;
        }
        wrapper.setIdTag(idTag);
        UserProfileInfo info3 = myProfileInfo;
        UserProfile userProfile3;
        String nickname;
        if (info3 != null && (userProfile3 = info3.getUser_profile()) != null) {
            nickname = userProfile3.getNickname();
        } else {
            nickname = null;
        }
        wrapper.setNickname(nickname);
        UserProfileInfo info4 = myProfileInfo;
        UserProfile userProfile4;
        String photo;
        if (info4 != null && (userProfile4 = info4.getUser_profile()) != null) {
            photo = userProfile4.getPhoto();
        } else {
            photo = null;
        }
        wrapper.setPhoto(photo);
        UserProfileInfo info5 = myProfileInfo;
        UserProfile userProfile5;
        int userTotalLove;
        if (info5 != null && (userProfile5 = info5.getUser_profile()) != null) {
            userTotalLove = userProfile5.getUserTotalLove();
        } else {
            userTotalLove = 0;
        }
        wrapper.setLoveCount(userTotalLove);
        UserProfileInfo info6 = myProfileInfo;
        UserProfile userProfile6;
        Integer followers;
        if (info6 != null && (userProfile6 = info6.getUser_profile()) != null) {
            followers = userProfile6.getFollowersCount();
        } else {
            followers = 0;
        }
        wrapper.setFollowersCount(followers);
        UserProfileInfo info7 = myProfileInfo;
        UserProfile userProfile7;
        String followingCount;
        int following;
        if (info7 != null && (userProfile7 = info7.getUser_profile()) != null
                && (followingCount = userProfile7.getFollowing_count()) != null) {
            following = Integer.parseInt(followingCount);
        } else {
            following = 0;
        }
        wrapper.setFollowingCount(following);
        UserProfileInfo info8 = myProfileInfo;
        UserProfile userProfile8;
        Boolean vip;
        if (info8 != null && (userProfile8 = info8.getUser_profile()) != null) {
            vip = userProfile8.is_vip();
        } else {
            vip = null;
        }
        wrapper.setVip(vip);
        UserProfileInfo info9 = myProfileInfo;
        UserProfile userProfile9;
        String ownId;
        if (info9 != null && (userProfile9 = info9.getUser_profile()) != null) {
            ownId = SharedUtils.userIdString(userProfile9);
        } else {
            ownId = null;
        }
        wrapper.setHost(isHostUser(ownId));
        Boolean admin = (Boolean) isAdmin.getValue();
        wrapper.setAdmin(admin != null ? admin.booleanValue() : false);
        // true forces the fan club flag on; false falls back to whatever my profile says, which
        // may be null.
        if (isInFanClub) {
            wrapper.setInFanClubOfLiveRoom(isInFanClub);
            return wrapper;
        }
        UserProfileInfo info10 = myProfileInfo;
        if (info10 != null) {
            UserProfile userProfile10 = info10.getUser_profile();
            if (userProfile10 != null) {
                inFanClub = userProfile10.isInFanClubOfLiveRoom();
            }
        }
        wrapper.setInFanClubOfLiveRoom(inFanClub);
        return wrapper;
    }

    public final void deleteBlockUser(Integer userId) {
        Logger2 logger = Logger4.logger;
        logger.tag("LIVE-MANAGER");
        logger.log("del block user id = %d, block user ids = %s", userId, blockedUserIds.getValue());
        // Handed to BlockListRunnable as variant 1; insertBlockUser uses variant 3 for the same
        // kind of id.
        BackgroundTasks.launch(new BlockListRunnable(this, userId, 1));
    }

    public final void becomeAudience(RtmCallback callback, Boolean notify) {
        // Step-down order: mute flag off, background variant 0, audience role 2 for non-hosts,
        // call-in state reset to callInStateInit, mic timer stopped and retries reset.
        isMuted.postValue(Boolean.FALSE);
        BackgroundTasks.launch(new HostActionRunnable(this, 0));
        Logger4.d("become an audience from a co-host");
        if (isHost) {
            Logger4.error("could not become an audience from host!");
        } else {
            RtcEngine engine = rtcEngine;
            if (engine != null) {
                engine.setClientRole(2);
            }
        }
        UserProfileInfo info = myProfileInfo;
        UserProfile userProfile;
        if (info != null && (userProfile = info.getUser_profile()) != null) {
            userProfile.setCallInState("callInStateInit");
        } else {
            userProfile = null;
        }
        postCallInState(userProfile);
        TaskUtils.unsubscribeQuietly(micSubscription);
        retryCount.postValue(0);
        // The hangup message goes out only when notify is exactly TRUE; null or FALSE skip it and
        // call the callback at once.
        if (Intrinsics.areEqual(notify, Boolean.TRUE)) {
            RtmClient client = this.rtmClient;
            RtmMessage rtmMessage;
            if (client != null) {
                rtmMessage = client.createMessage();
            } else {
                rtmMessage = null;
            }
            RtmMessageWrapper wrapper = createMyBaseMessage(false);
            wrapper.setType("hangup");
            wrapper.setMsgType(5);
            LiveTask liveRoom = liveTask.getValue();
            // The text carries the room's RTM member id from liveTask.
            wrapper.setText(liveRoom != null ? liveRoom.getRtmMemberId() : null);
            if (rtmMessage != null) {
                rtmMessage.setText(AppUtils5.toJson(wrapper));
            }
            Logger4.d(StringFormatter2.concat("sendMicMsg \u53d1\u9001\u7684\u6d88\u606f\u5185\u5bb9\u662f ",
                    rtmMessage != null ? rtmMessage.getText() : null));
            // Mask 2 keeps the VariantHolder, which holds the callback and the wrapper for the
            // send result.
            sendRtmMessage(this, rtmMessage, new VariantHolder(callback, wrapper, 3, this), 2);
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Searches regular gifts first, then fan club gifts, and returns the first with an equal type;
     * null when neither matches or both lists are null.
     */
    public final LiveRoomGift getGiftByType(String type) {
        LiveData giftsData = gifts;
        ArrayList giftList = (ArrayList) giftsData.getValue();
        Integer giftsSize = giftList != null ? Integer.valueOf(giftList.size()) : null;
        LiveData fanClubData = fanClubGifts;
        ArrayList fanClubList = (ArrayList) fanClubData.getValue();
        Integer fanClubSize = fanClubList != null ? Integer.valueOf(fanClubList.size()) : null;
        Logger4.d("get gift by type = " + type + ", giftsList.value?.size = " + giftsSize
                + ", fansClubGiftsList.value?.size = " + fanClubSize);
        ArrayList allGifts = (ArrayList) giftsData.getValue();
        if (allGifts != null) {
            Iterator iterator = allGifts.iterator();
            while (iterator.hasNext()) {
                LiveRoomGift gift = (LiveRoomGift) iterator.next();
                if (Intrinsics.areEqual(gift.getType(), type)) {
                    return gift;
                }
            }
        }
        ArrayList fanClubGiftList = (ArrayList) fanClubData.getValue();
        if (fanClubGiftList != null) {
            Iterator iterator = fanClubGiftList.iterator();
            while (iterator.hasNext()) {
                LiveRoomGift gift = (LiveRoomGift) iterator.next();
                if (Intrinsics.areEqual(gift.getType(), type)) {
                    return gift;
                }
            }
        }
        return null;
    }

    public final HostRecordingsRangeList getRecordingRanges() {
        // Builds the range list on first call through the LazyValue and returns the same one
        // afterwards.
        return (HostRecordingsRangeList) recordingRanges.getValue();
    }

    /**
     * Must run before joinRtcChannel, which does nothing with the engine while it is null.
     */
    public final void initRtcEngine() {
        try {
            Logger4.d("init RTC engine");
            // Audio only: video is disabled, and a stereo music profile with a game streaming
            // scenario is set.
            RtcEngine engine = LocalRtcEngine.create((RtcEngineConfig) rtcConfig.getValue());
            engine.disableVideo();
            engine.setAudioProfile(Constants.AudioProfile.MUSIC_STANDARD_STEREO.ordinal(),
                    Constants.AudioScenario.GAME_STREAMING.ordinal());
            // 150 raises playback above the engine default of 100.
            engine.adjustPlaybackSignalVolume(150);
            // Channel profile 1 is live broadcasting, which lets setClientRole switch between
            // broadcaster 1 and audience 2.
            engine.setChannelProfile(1);
            // Volume reports every 800 ms with smoothing 3 and without local voice detection.
            engine.enableAudioVolumeIndication(800, 3, false);
            // Turns on the engine's noise suppression through a raw parameter string.
            engine.setParameters("{\"che.audio.enable.ns\": true}");
            if (isHost) {
                audioEffectManager = engine.getAudioEffectManager();
            }
            // The field is set only after every setting succeeded; a failure is rethrown unchanged
            // and leaves rtcEngine as it was.
            rtcEngine = engine;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public final void insertBlockUser(Integer userId) {
        Logger2 logger = Logger4.logger;
        logger.tag("LIVE-MANAGER");
        logger.log("insert block user id = %d, block user ids = %s", userId, blockedUserIds.getValue());
        BackgroundTasks.launch(new BlockListRunnable(this, userId, 3));
    }

    public final void insertMessage(RtmMessageWrapper msg) {
        if (msg != null) {
            Logger4.d("insert one msg: " + msg);
            // Example: a plain text message with no reply goes straight to the background insert;
            // a message whose reply holds an image uses the reply's media id.
            boolean noMedia = TextUtils.isEmpty(msg.getMediaId());
            String mediaId = null;
            // Messages carrying an image (own or in the reply) need the cached file first.
            imageCheck: {
                if (noMedia) {
                    if (msg.getReplyMsg() == null) {
                        break imageCheck;
                    }
                    RtmMessageWrapper replyMsg = msg.getReplyMsg();
                    if (TextUtils.isEmpty(replyMsg != null ? replyMsg.getMediaId() : null)) {
                        break imageCheck;
                    }
                }
                RtmMessageWrapper imageMsg;
                if (TextUtils.isEmpty(msg.getMediaId())) {
                    imageMsg = msg.getReplyMsg();
                } else {
                    imageMsg = msg;
                }
                if (imageMsg != null) {
                    mediaId = imageMsg.getMediaId();
                }
                // Cached images are named live_img_<mediaId>.jpg in the app cache directory, so a
                // later insert of the same image finds the file.
                File file = new File(service.getCacheDir(), StringFormatter2.concat3("live_img_", mediaId, ".jpg"));
                if (!file.exists()) {
                    Logger4.d(StringFormatter2.concat("start download image by mediaId: ", mediaId));
                    file.getAbsolutePath();
                    // No file yet: a request id is recorded, the image is downloaded, and the
                    // message is inserted once the download succeeds.
                    RtmRequestId requestId = new RtmRequestId();
                    ((ArrayMap) requestMap.getValue()).put(requestId.getRequestId(), requestId);
                    RtmClient client = this.rtmClient;
                    if (client != null) {
                        client.downloadMediaToFile(mediaId, file.getAbsolutePath(), requestId, new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                // On success the same message is inserted again; the file now
                                // exists, so it takes the path below. On failure the message is
                                // not inserted.
                                insertMessage(msg);
                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                Logger4.error("download image failed: " + errorInfo);
                            }
                        });
                    }
                    // Returns without inserting; with no RTM client the message is dropped.
                    return;
                }
                Logger4.d(StringFormatter2.concat3("File ", file.getAbsolutePath(), " exists."));
                if (imageMsg != null) {
                    // The local path goes on whichever message carries the image, the message
                    // itself or its reply.
                    imageMsg.setImgPath(file.getAbsolutePath());
                }
            }
            // Handed to LiveChatMessageRunnable variant 2 in the background.
            BackgroundTasks.launch(new LiveChatMessageRunnable(this, msg, 2));
        }
    }

    public final boolean isAdminUser(String userId) {
        if (userId != null) {
            // The host checks against admin profiles, a listener against admin ids; a null id is
            // never an admin.
            if (isHost) {
                Logger2 logger = Logger4.logger;
                logger.tag("LIVE-MANAGER");
                Object[] args = new Object[2];
                args[0] = userId;
                LiveData admins = adminList;
                args[1] = admins.getValue();
                logger.log("is admin user id = %s, admin list = %s", args);
                if (admins.getValue() != null) {
                    List list = (List) admins.getValue();
                    if ((list != null ? list.size() : 0) > 0) {
                        List list1 = (List) admins.getValue();
                        int size = list1 != null ? list1.size() : 0;
                        for (int i = 0; i < size; i++) {
                            List list2 = (List) admins.getValue();
                            UserProfile profile;
                            String adminId;
                            if (list2 != null && (profile = (UserProfile) list2.get(i)) != null) {
                                adminId = SharedUtils.userIdString(profile);
                            } else {
                                adminId = null;
                            }
                            // Example: "42" matches an admin profile whose id string is "42"; an
                            // empty list returns false.
                            if (userId.equals(adminId)) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return false;
            }
            Logger2 logger = Logger4.logger;
            logger.tag("LIVE-MANAGER");
            Object[] args = new Object[2];
            args[0] = userId;
            LiveData ids = adminIds;
            args[1] = ids.getValue();
            logger.log("is admin user id = %s, admin list = %s", args);
            List list = (List) ids.getValue();
            // The listener path parses the id, so a non-numeric id throws NumberFormatException.
            return list != null && list.contains(Integer.parseInt(userId));
        }
        return false;
    }

    public final boolean isOnMic() {
        boolean host = this.isHost;
        UserProfileInfo info = myProfileInfo;
        String state = null;
        UserProfile userProfile;
        String callInState;
        if (info != null && (userProfile = info.getUser_profile()) != null) {
            callInState = userProfile.getCallInState();
        } else {
            callInState = null;
        }
        Logger4.d("am i on mic: " + host + ", " + callInState);
        // The host never counts as on mic here; a listener does only in call-in state
        // joinAsSpeaker.
        if (!this.isHost) {
            UserProfileInfo info1 = myProfileInfo;
            if (info1 != null) {
                UserProfile userProfile1 = info1.getUser_profile();
                if (userProfile1 != null) {
                    state = userProfile1.getCallInState();
                }
            }
            if (Intrinsics.areEqual(state, "joinAsSpeaker")) {
                return true;
            }
        }
        return false;
    }

    public final boolean isHostUser(String userId) {
        LiveTask liveRoom = liveTask.getValue();
        UserProfile host;
        String hostId;
        if (liveRoom != null && (host = liveRoom.getUserProfile()) != null) {
            hostId = SharedUtils.userIdString(host);
        } else {
            hostId = null;
        }
        // Both sides null compare equal, so a null id matches while liveTask has no host profile.
        boolean result = Intrinsics.areEqual(userId, hostId);
        Logger4.d(StringFormatter2.withBoolean("manager is host = ", result));
        return result;
    }

    public final boolean isMicFull() {
        List list = (List) micPeople.getValue();
        int size;
        if (list != null) {
            size = list.size();
        } else {
            size = 0;
        }
        Logger2 logger = Logger4.logger;
        logger.tag("LIVE-MANAGER");
        logger.log(StringFormatter2.twoValues(maxMicPeople, size, "is mic people get max, mic max value = ",
                ", mic list size = "));
        // Example: a maximum of 4 with 4 on mic is full; a null list counts as 0.
        return size >= maxMicPeople;
    }

    public final boolean isMyOwnId(String userId) {
        UserProfileInfo info = myProfileInfo;
        UserProfile userProfile;
        String myId;
        if (info != null && (userProfile = info.getUser_profile()) != null) {
            myId = SharedUtils.userIdString(userProfile);
        } else {
            myId = null;
        }
        // A null id equals a missing own profile, which gives true.
        boolean result = Intrinsics.areEqual(userId, myId);
        Logger4.d(userId + " is my own id = " + result);
        return result;
    }

    /**
     * Without an engine only the client role and the mic observer are set.
     */
    public final void joinRtcChannel() {
        LiveData task = this.liveTask;
        LiveTask liveRoom = (LiveTask) task.getValue();
        Integer result = null;
        Logger4.d(StringFormatter2.concat("liveRoom.value?.rtmMemberId = ", liveRoom != null ? liveRoom.getRtmMemberId() : null));
        RtcEngine engine = rtcEngine;
        if (engine != null) {
            LiveTask liveRoom1 = (LiveTask) task.getValue();
            // Token, channel id and uid all come from liveTask.
            String token = liveRoom1 != null ? liveRoom1.getLiveAccessToken() : null;
            LiveTask liveRoom2 = (LiveTask) task.getValue();
            String channelId = liveRoom2 != null ? liveRoom2.getAgoraChannelId() : null;
            LiveTask liveRoom3 = (LiveTask) task.getValue();
            String rtmMemberId;
            int uid;
            // The uid is the RTM member id parsed to int, or 0 when absent, which lets the engine
            // assign one; a non-numeric id throws NumberFormatException.
            if (liveRoom3 != null && (rtmMemberId = liveRoom3.getRtmMemberId()) != null) {
                uid = Integer.parseInt(rtmMemberId);
            } else {
                uid = 0;
            }
            // The result code is only logged; a failure does not stop the role and observer set-up
            // below.
            result = engine.joinChannel(token, channelId, null, uid);
        }
        boolean host = this.isHost;
        MutableLiveData role = clientRole;
        // Role 1 for the host and 2 for everyone else, set on the LiveData even when there is no
        // engine.
        if (host) {
            role.setValue(1);
        } else {
            role.setValue(2);
        }
        RtcEngine engine1 = rtcEngine;
        if (engine1 != null) {
            Object value = role.getValue();
            engine1.setClientRole(((Number) value).intValue());
        }
        // Paired with removeObserver in leaveRoom.
        micMediator.observeForever(micObserver);
        Logger4.d("join channel is called: result = " + result);
    }

    public final void leaveRoom() {
        Logger4.d("leave room 4");
        // A running recording is stopped first: the host's through toggleGroupRecording(false), a
        // co-host's through stopRecordingAsCoHost.
        if (Intrinsics.areEqual(isRecording.getValue(), Boolean.TRUE)) {
            if (isHost) {
                toggleGroupRecording(false);
            } else {
                stopRecordingAsCoHost();
            }
        }
        // Speakers release the recorder and drop it, so the next register creates a new recorder
        // and file.
        if (this.isSpeaker) {
            SingleTrackRecorder recorder = this.singleTrackRecorder;
            if (recorder != null) {
                recorder.release();
            }
            this.singleTrackRecorder = null;
        }
        micMediator.removeObserver(micObserver);
        RtcEngine engine = rtcEngine;
        // leaveChannel runs inside the log call; its result code is only logged.
        Logger4.d("leave channel result = %d", engine != null ? Integer.valueOf(engine.leaveChannel()) : null);
    }

    public final void leaveRtmChannel(RtmCallback callback) {
        MutableLiveData mixingPlaying = audioMixingPlaying;
        Integer zero = 0;
        Logger4.d("leave RTM channel");
        // Everything below runs in one try; an exception anywhere stops the rest of the clearing
        // and the log-out, and is only logged.
        try {
            RtmChannel channel = this.rtmChannel;
            if (channel != null) {
                // Leave is sent without a callback before the channel is released.
                channel.leave(null);
            }
            RtmChannel channel1 = this.rtmChannel;
            if (channel1 != null) {
                channel1.release();
            }
            this.rtmChannel = null;
            // Lists are cleared in place, so the same instances stay set, and the clear itself
            // does not notify observers.
            List speakers = (List) speakerList.getValue();
            if (speakers != null) {
                speakers.clear();
            }
            List audiences = (List) audienceList.getValue();
            if (audiences != null) {
                audiences.clear();
            }
            List pending = (List) pendingList.getValue();
            if (pending != null) {
                pending.clear();
            }
            // These are set to null rather than cleared.
            currentRequest.setValue(null);
            pendingGifts.setValue(null);
            fanClubGifts.setValue(null);
            pinnedMessage.setValue(null);
            Boolean off = Boolean.FALSE;
            isInvited.setValue(off);
            List people = (List) micPeople.getValue();
            if (people != null) {
                people.clear();
            }
            pendingUsers.clear();
            isMuted.setValue(off);
            micStateFlag.setValue(off);
            unreadCount.setValue(zero);
            List music = (List) bgMusicList.getValue();
            if (music != null) {
                music.clear();
            }
            List ids = (List) adminIds.getValue();
            if (ids != null) {
                ids.clear();
            }
            List blocked = (List) blockedUserIds.getValue();
            if (blocked != null) {
                blocked.clear();
            }
            List admins = (List) adminList.getValue();
            if (admins != null) {
                admins.clear();
            }
            Map stateMap = (Map) userStateMap.getValue();
            if (stateMap != null) {
                stateMap.clear();
            }
            SimpleArrayMap volumes = (ArrayMap) speakerVolumes.getValue();
            if (volumes != null) {
                volumes.clear();
            }
            userStates.clear();
            Set synced = this.syncedUserIds;
            if (synced != null) {
                synced.clear();
            }
            // Bg music is stopped only while audioMixingPlaying is TRUE.
            if (Intrinsics.areEqual(mixingPlaying.getValue(), Boolean.TRUE)) {
                Logger4.d("stop audio mixing");
                RtcEngine engine = rtcEngine;
                if (engine != null) {
                    engine.stopAudioMixing();
                }
                mixingPlaying.postValue(off);
                audioMixingPosition.postValue(-1);
            }
            // The group recording counter and the timers go back to zero.
            groupRecordingCount = 0;
            elapsedTime.setValue(0L);
            callInCount.setValue(zero);
            giftTipsSeconds.setValue(zero);
            timerSeconds.postValue(zero);
            hostTopic.setValue(null);
            liveNotice.setValue(null);
            // Resets a shared flag held outside this manager.
            LiveFlags.flag.setValue(off);
            coHostResult.setValue(new LatestCoHostResult(null, null, null, new ArrayList()));
            SimpleArrayMap states = (ArrayMap) audioStates.getValue();
            if (states != null) {
                states.clear();
            }
            List viewerList = (List) viewers.getValue();
            if (viewerList != null) {
                viewerList.clear();
            }
            List speakersOnMic = (List) hostSpeakers.getValue();
            if (speakersOnMic != null) {
                speakersOnMic.clear();
            }
            List coHosts = (List) coHostList.getValue();
            if (coHosts != null) {
                coHosts.clear();
            }
            toastResId.setValue(null);
            currentCaller.setValue(null);
            postCallInState(null);
            isJoinedMic.setValue(null);
            roomBanner.setValue(null);
            mutedUsers.clear();
            requestedIds.clear();
            RtmClient client = this.rtmClient;
            if (client != null) {
                // The callback is passed only to the log-out; with no RTM client it is never
                // called.
                client.logout(new RtmCallbackWrapper(callback, this));
            }
            return;
        } catch (Exception e) {
            Logger4.d(StringFormatter2.concatError("mRTMClient.logout error = ", e));
            return;
        }
    }

    /**
     * Mutes or unmutes my outgoing audio and mirrors the result in audioStates under my id.
     */
    public final void muteLocalAudio(boolean mute) {
        RtcEngine engine = rtcEngine;
        Integer volumeResult = null;
        Integer muteResult;
        if (engine != null) {
            // Returns 0 on success, like the volume call below.
            muteResult = engine.muteLocalAudioStream(mute);
        } else {
            muteResult = null;
        }
        ArrayMap states = (ArrayMap) audioStates.getValue();
        int myId = 0;
        IconSpec last;
        stateLookup: {
            if (states != null) {
                UserProfileInfo info = myProfileInfo;
                UserProfile userProfile;
                int id;
                if (info != null && (userProfile = info.getUser_profile()) != null) {
                    id = userProfile.getId();
                } else {
                    id = 0;
                }
                last = (IconSpec) states.get(id);
                if (last != null) {
                    break stateLookup;
                }
            }
            // Without a stored state, volume 100 unmuted is assumed.
            last = new IconSpec(100, false);
        }
        IconSpec state;
        // Example: last volume 60: mute keeps 60 in the state but sets the recording volume to 0,
        // and unmute sets 60 back; a stored volume of 0 comes back as 100.
        if (mute) {
            state = IconSpec.withMuted(last, true);
        } else {
            state = IconSpec.ofVolume(last.getVolume() == 0 ? 100 : last.getVolume());
        }
        RtcEngine engine1 = rtcEngine;
        if (engine1 != null) {
            volumeResult = engine1.adjustRecordingSignalVolume(mute ? 0 : state.getVolume());
        }
        Logger4.d("mute by self result j = " + muteResult + ", i = " + volumeResult + ", last state = " + state);
        // isMuted changes only when both engine calls returned 0; the audio state below is stored
        // either way.
        if (muteResult != null && muteResult.intValue() == 0 && volumeResult != null && volumeResult.intValue() == 0) {
            isMuted.setValue(mute);
        }
        UserProfileInfo info = myProfileInfo;
        if (info != null) {
            UserProfile userProfile = info.getUser_profile();
            if (userProfile != null) {
                myId = userProfile.getId();
            }
        }
        updateAudioState(myId, state);
    }

    /**
     * Publishes the group recording state as three channel attributes.
     */
    public final void setGroupRecordingAttributes(boolean on) {
        String state;
        if (on) {
            state = "on";
        } else {
            state = "off";
        }
        // The keys are the ones handleChannelAttributes reads; the elapsed value is the group
        // recording time computed now, in milliseconds.
        RtmChannelAttribute[] attributes = new RtmChannelAttribute[]{
                new RtmChannelAttribute("group_recording_update", state),
                new RtmChannelAttribute("group_recording_timestamp", String.valueOf(System.currentTimeMillis())),
                new RtmChannelAttribute("group_recording_elapsed", String.valueOf(calcGroupRecordingDuration()))};
        // GroupRecordingAttributesCallback variant 6 receives the state string along with the
        // result.
        updateChannelAttributes(this, ListUtils.listOf(attributes), new GroupRecordingAttributesCallback(state, 6));
    }

    /**
     * Takes me from the audience to a seat on the mic as a broadcaster.
     */
    public final void becomeHost() {
        // A full mic only shows a toast; no seat, role or message change happens.
        if (isMicFull()) {
            Integer resId = com.elrinix.app.podcast.R.string.live_call_in_seat_is_full_for_audience;
            toastResId.postValue(resId);
            return;
        }
        UserProfileInfo info = myProfileInfo;
        if (info != null) {
            UserProfile userProfile = info.getUser_profile();
            if (userProfile != null) {
                BackgroundTasks.launch(new AttributeUpdateRunnable(this, userProfile, 1));
                Logger4.d("add myself to mic people list");
            }
        }
        TaskUtils.unsubscribeQuietly(micSubscription);
        retryCount.postValue(0);
        Scheduler timerScheduler = SchedulerProvider.getInstance().computation;
        // Ticks every second starting at once on the computation scheduler, delivered on the main
        // thread to LiveRoomHandler variant 3; errors go to ErrorLogger.
        Observable observable = Observable.interval(0L, 1L, TimeUnit.SECONDS, timerScheduler)
                .subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
        LiveRoomHandler timerHandler = new LiveRoomHandler(this, 3);
        Subscription subscription = micSubscription = observable.subscribe(new DispatchingListener(timerHandler, 8),
                new ErrorLogger(23));
        CompositeSubscription bag = disposables;
        if (bag != null) {
            bag.add(subscription);
        }
        Logger4.d("\u89d2\u8272\u8f6c\u6362 \u53d8\u8eab\u4e3a\u4e3b\u64ad");
        RtcEngine engine = rtcEngine;
        if (engine != null) {
            // Role 1 makes me a broadcaster in the RTC channel.
            engine.setClientRole(1);
        }
        RtmClient client = this.rtmClient;
        UserProfile profile = null;
        RtmMessage rtmMessage;
        if (client != null) {
            rtmMessage = client.createMessage();
        } else {
            rtmMessage = null;
        }
        RtmMessageWrapper wrapper = createMyBaseMessage(false);
        // The connect message carries my id as its text and is sent with mask 6, so without a
        // callback.
        wrapper.setType("connect");
        wrapper.setMsgType(5);
        UserProfileInfo info1 = myProfileInfo;
        UserProfile userProfile1;
        String myId;
        if (info1 != null && (userProfile1 = info1.getUser_profile()) != null) {
            myId = SharedUtils.userIdString(userProfile1);
        } else {
            myId = null;
        }
        wrapper.setText(myId);
        if (rtmMessage != null) {
            rtmMessage.setText(AppUtils5.toJson(wrapper));
        }
        Logger4.d(StringFormatter2.concat("sendConnectMicMsg \u53d1\u9001\u7684\u6d88\u606f\u5185\u5bb9\u662f ",
                rtmMessage != null ? rtmMessage.getText() : null));
        sendRtmMessage(this, rtmMessage, null, 6);
        LivecastService service = this.service;
        String format = service.getString(com.elrinix.app.podcast.R.string.caller_nick_name_is_live);
        UserProfileInfo info2 = myProfileInfo;
        UserProfile userProfile2;
        String nickname;
        if (info2 != null && (userProfile2 = info2.getUser_profile()) != null) {
            nickname = userProfile2.getNickname();
        } else {
            nickname = null;
        }
        // The same wrapper is reused for the local notice: its text becomes the is-live line and
        // it is marked read before insertMessage.
        wrapper.setText(String.format(format, nickname));
        wrapper.setRead(true);
        insertMessage(wrapper);
        UserProfileInfo info3 = myProfileInfo;
        if (info3 != null) {
            UserProfile userProfile3 = info3.getUser_profile();
            if (userProfile3 != null) {
                // My call-in state becomes joinAsSpeaker, which isOnMic checks.
                userProfile3.setCallInState("joinAsSpeaker");
                profile = userProfile3;
            }
        }
        postCallInState(profile);
        isJoinedMic.postValue(Boolean.TRUE);
        service.startLiveForeground(true);
    }

    /**
     * isFromRtmCallback gates the call-in off handling; isExecuteOperation gates whether the host
     * applies the recording flag.
     */
    public final void handleChannelAttributes(List list, boolean isFromRtmCallback, boolean isExecuteOperation) {
        // Null or empty lists are ignored.
        if ((list != null ? list.size() : 0) > 0 && list != null) {
            // Counts the three group recording attributes; all must be present to apply them.
            int recordingAttributeCount = 0;
            boolean hasGroupRecordingOnFlag = false;
            for (RtmChannelAttribute attribute : (List<RtmChannelAttribute>) list) {
                String key = attribute.getKey();
                String value = attribute.getValue();
                Logger4.d(StringFormatter2.concat4("channel attribute: key = ", key, ", value = ", value));
                if ("enableCallIn".equals(key)) {
                    Logger4.d(StringFormatter2.concat("enter live room, get rtm channel attributes value = ", value));
                    // Only yes enables call-in; a listener told no through the RTM callback hands
                    // off HostActionRunnable variant 3.
                    Boolean enableCallIn = "yes".equals(value);
                    isCallInEnabled.postValue(enableCallIn);
                    if (!isHost && isFromRtmCallback && "no".equals(value)) {
                        BackgroundTasks.launch(new HostActionRunnable(this, 3));
                    }
                } else if ("group_recording_update".equals(key)) {
                    // This key is counted for everyone; the timestamp and elapsed keys are counted
                    // only for speakers.
                    recordingAttributeCount++;
                    if (isSpeaker) {
                        if (Intrinsics.areEqual(value, "on")) {
                            hasGroupRecordingOnFlag = true;
                        } else if (Intrinsics.areEqual(value, "off")) {
                            hasGroupRecordingOnFlag = false;
                        }
                    }
                } else if ("group_recording_timestamp".equals(key)) {
                    if (isSpeaker) {
                        // Long.parseLong throws on a non-numeric value, which stops the handling
                        // of the rest of the list.
                        recordingStartPos.setStartTimestamp(Long.parseLong(value));
                        recordingAttributeCount++;
                    }
                } else if ("group_recording_elapsed".equals(key) && isSpeaker) {
                    recordingStartPos.setPauseOffset(Long.parseLong(value));
                    recordingAttributeCount++;
                }
            }
            if (isSpeaker) {
                Logger4.d(StringFormatter2.prefixedInt(recordingAttributeCount, "hasHostSingleTrackStartPos = "));
                // Example: an update and a timestamp without elapsed give 2, so nothing is
                // applied. With all three, a host applies the flag only when isExecuteOperation is
                // set; a co-host applies it and hands off variant 4 when on, variant 5 when off.
                if (recordingAttributeCount == 3) {
                    if (isHost && isExecuteOperation) {
                        recordingStartPos.setRecording(hasGroupRecordingOnFlag);
                    }
                    if (!isHost) {
                        recordingStartPos.setRecording(hasGroupRecordingOnFlag);
                        if (hasGroupRecordingOnFlag) {
                            BackgroundTasks.launch(new HostActionRunnable(this, 4));
                            return;
                        }
                        BackgroundTasks.launch(new HostActionRunnable(this, 5));
                        return;
                    }
                }
            }
        }
    }

    /** Whether the user id is among the room's blocked users; null or non-numeric ids are not. */
    public final boolean isBlockedUser(String userId) {
        List ids = (List) blockedUserIds.getValue();
        if (userId == null || ids == null) {
            return false;
        }
        try {
            // Example: "12" with ids [12] gives true, "abc" gives false.
            return ids.contains(Integer.parseInt(userId));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Plays the room through the loudspeaker or the earpiece. */
    public final void enableSpeaker(boolean enabled) {
        RtcEngine engine = rtcEngine;
        if (engine != null) {
            engine.setEnableSpeakerphone(enabled);
        }
    }

    /** Milliseconds since this live started on this device; 0 before the RTC join. */
    public final long getLiveDuration() {
        // Example: a start 90,000 ms ago gives 90,000; a start of 0 or less gives 0.
        return liveStartTimeLocal > 0L ? System.currentTimeMillis() - liveStartTimeLocal : 0L;
    }

    /** The room's screen stopped; the room itself goes on in the service. */
    public final void stop() {
        Logger4.d("live room screen stopped, room goes on: " + roomJoined.getValue());
    }

    // Rethrows checked exceptions from the RTC engine unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the throwable is thrown as it
        // is without being declared.
        throw (T) thrown;
    }
}
