/*
 * Turns RTC engine callbacks into state changes on one shared LiveRoomManager. Most handlers log
 * and post values to the manager's LiveData fields, and observers receive those values on the main
 * thread. The background-music callback decides whether to replay the current track, move to the
 * next one, wrap to the first, or stop, based on loopMode and the current position. Joining a
 * channel does most of the setup: it seeds the audience list, inserts notice and join messages,
 * starts Rx chains that work on an IO scheduler and deliver on the main thread, launches
 * coroutines in the manager's task scope, and saves the start time and last-task data. Leaving
 * resets the joined state and closes recording ranges, and user events update mute and presence
 * data.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Ref;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LastLiveTaskData;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.LiveTaskResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Keeps no state of its own; every callback reads and writes fields of the manager passed to the
 * constructor.
 */
public final class LiveRtcEventHandler extends IRtcEngineEventHandler {
    public final LiveRoomManager manager;

    public LiveRtcEventHandler(LiveRoomManager manager) {
        super();
        this.manager = manager;
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onActiveSpeaker(int uid) {
        super.onActiveSpeaker(uid);
        Logger4.debug("on active user speaker: " + uid);
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioEffectFinished(int soundId) {
        super.onAudioEffectFinished(soundId);
        Logger4.debug("on audio effect finished soundId = %d", new Object[]{Integer.valueOf(soundId)});
        // postValue can be called from a non-main thread and delivers the finished sound id to
        // effectFinished observers on the main thread.
        this.manager.effectFinished.postValue(Integer.valueOf(soundId));
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioMixingStateChanged(int state, int errorCode) {
        LiveData musicList = this.manager.bgMusicList;
        MutableLiveData position = this.manager.audioMixingPosition;
        LiveData loopMode = this.manager.loopMode;
        String format = "on audio mixing state changed: state = %d, errorCode = %d, loopMode.value = %d";
        Logger4.debug(format, new Object[]{Integer.valueOf(state), Integer.valueOf(errorCode), loopMode.getValue()});
        // These two state and error pairs end the callback without changing playback.
        if((state == 713) && (errorCode == 724)) {
            return;
        }

        if((state == 714) && (errorCode == 702)) {
            return;
        }

        // Only states 713 and 714 drive the playlist; any other state is just logged.
        if((state == 713) || (state == 714)) {
            Integer loopValue = (Integer)loopMode.getValue();
            // A null loopMode takes this branch, not the in-order one; only loopMode 0 goes to the
            // else branch.
            if((loopValue == null) || loopValue.intValue() != 0) {
                Integer repeatValue = (Integer)loopMode.getValue();
                // Mode 2 replays the current position, or index 0 when position is unset.
                if((repeatValue != null) && repeatValue.intValue() == 2) {
                    Integer currentIndex = (Integer)position.getValue();
                    this.manager.playOnlineAudioMixing(currentIndex != null ? currentIndex.intValue() : 0);
                    return;
                }

                Integer singleValue = (Integer)loopMode.getValue();
                // Mode 1 stops playback: it clears audioMixingPlaying and sets position to -1. Any
                // other non-zero mode does nothing.
                if((singleValue != null) && singleValue.intValue() == 1) {
                    this.manager.audioMixingPlaying.postValue(Boolean.FALSE);
                    position.postValue(-1);
                }
            } else {
                // Mode 0 plays the list in order. A position of -1 means no track is selected, so
                // no advance is tried.
                Integer currentIndex = (Integer)position.getValue();
                if((currentIndex == null) || currentIndex.intValue() != -1) {
                    Integer index = (Integer)position.getValue();
                    int indexValue = index != null ? index.intValue() : 0;
                    List list = (List)musicList.getValue();
                    // Advances only when a later track exists. With 5 tracks and position 2, 2 <
                    // 4, so index 3 plays. A null list gives the bound -1, so nothing advances.
                    if(indexValue < (list != null ? list.size() - 1 : -1)) {
                        Integer logIndex = (Integer)position.getValue();
                        Logger4.debug("live bg music next one = %d", new Object[]{Integer.valueOf((logIndex != null ? logIndex.intValue() : 0) + 1)});
                        Integer nextIndex = (Integer)position.getValue();
                        this.manager.playOnlineAudioMixing((nextIndex != null ? nextIndex.intValue() : 0) + 1);
                    }
                }

                // Wraps to the first track when position is at or past the last index. With 5
                // tracks and position 4, 4 >= 4, so index 0 plays. A null or empty list gives -1,
                // and any position, including -1, meets it.
                Integer lastIndex = (Integer)position.getValue();
                int lastIndexValue = lastIndex != null ? lastIndex.intValue() : 0;
                List lastList = (List)musicList.getValue();
                if(lastIndexValue >= (lastList != null ? lastList.size() : 0) - 1) {
                    this.manager.playOnlineAudioMixing(0);
                }
            }
        }
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers, totalVolume);
        // Null or empty speaker arrays are ignored.
        if((speakers != null) && (speakers.length != 0)) {
            for(int index = 0; index < speakers.length; ++index) {
                IRtcEngineEventHandler.AudioVolumeInfo info;
                // On an out-of-bounds read, the rest of the batch is skipped, not just this entry.
                try {
                    info = speakers[index];
                }
                catch(ArrayIndexOutOfBoundsException e) {
                    Logger4.error(e.getMessage());
                    return;
                }

                // uid 0 stands for the local user
                if(info.uid == 0) {
                    // Rewrites the local entry's uid in the array element itself to the profile
                    // id, or to 0 when the profile is missing, so observers can match it to a
                    // user.
                    UserProfileInfo profileInfo = this.manager.myProfileInfo;
                    UserProfile userProfile;
                    int id;
                    if(profileInfo != null && (userProfile = profileInfo.getUser_profile()) != null) {
                        id = userProfile.getId();
                    }
                    else {
                        id = 0;
                    }

                    info.uid = id;
                }

                // Entries below volume 35 are not posted. Each louder speaker is posted
                // separately, and postValue keeps only the latest pending value, so observers may
                // see only the last post of a batch.
                if(info.volume < 35) {
                    continue;
                }

                MutableLiveData hostVolume = this.manager.speakingInfo;
                if(hostVolume == null) {
                    continue;
                }

                hostVolume.postValue(info);
            }
        }
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onClientRoleChanged(int oldRole, int newRole, ClientRoleOptions options) {
        super.onClientRoleChanged(oldRole, newRole, options);
        Logger4.debug("client role changed: old = " + oldRole + ", new = " + newRole);
        // clientRole receives only the new role; the old role is only logged.
        this.manager.clientRole.postValue(Integer.valueOf(newRole));
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onConnectionLost() {
        super.onConnectionLost();
        Logger4.error("on RTC connection lost");
        // isReconnecting stays true until onRejoinChannelSuccess posts false.
        this.manager.isReconnecting.postValue(Boolean.TRUE);
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onConnectionStateChanged(int state, int reason) {
        String prefix = "on RTC connection state changed: ";
        LiveRoomManager manager = this.manager;
        MutableLiveData connectionState = manager.micVolume;
        Logger4.debug(prefix + state + ", " + reason);
        // Reason 3 is checked first and posts 2 to micVolume whatever the state is.
        if(reason == 3) {
            Logger4.debug("broadcaster has left!");
            connectionState.postValue(2);
        }
        else if(state == 5) {
            // For state 5 with any other reason, a ManagerRunnable carrying the reason runs on the
            // main handler. Then micVolume gets 3 for hosts and 1 for everyone else.
            manager.mainHandler.post(new ManagerRunnable(reason, manager, 2));
            if(manager.isHost) {
                connectionState.postValue(3);
            }
            else {
                connectionState.postValue(1);
            }
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onJoinChannelSuccess(String channelName, int uid, int elapsed) {
        // seed is the single item emitted by two of the Rx chains below; its value only starts
        // those chains.
        Integer seed = 1;
        super.onJoinChannelSuccess(channelName, uid, elapsed);
        LiveRoomManager manager = this.manager;
        Context context = manager.service;
        CompositeSubscription disposables = manager.disposables;
        CoroutineScope scope = manager.taskScope;
        LiveData isMuted = manager.isMuted;
        Logger4.debug("join channel success(RTC): channel = " + channelName + ", uid = " + uid + ", is block = " + isMuted.getValue());
        // roomJoined and the global LiveFlags.flag are set before any message or task setup runs.
        manager.roomJoined.postValue(Boolean.TRUE);
        LiveFlags.flag.postValue(Boolean.TRUE);
        LiveData liveTask = manager.liveTask;
        LiveTask task = (LiveTask) liveTask.getValue();
        List superChats = task != null ? task.getSuperChats() : null;
        MutableLiveData audienceList = manager.audienceList;
        // When the task has no super chats, audienceList gets a new empty list, so observers never
        // get null from this branch.
        if (superChats == null) {
            audienceList.postValue(new ArrayList<>());
        } else {
            LiveTask currentTask = (LiveTask) liveTask.getValue();
            audienceList.postValue(currentTask != null ? currentTask.getSuperChats() : null);
        }
        // isSpeaker false is treated as live mode, as the log shows. Only then is the task's
        // system notice inserted locally as a type-2 message, and only when it is non-empty.
        if (!manager.isSpeaker) {
            LiveTask noticeTask = (LiveTask) liveTask.getValue();
            Logger4.debug("send system msg: notice = " + (noticeTask != null ? noticeTask.getSystemNotice() : null) + ", is live mode = " + (!manager.isSpeaker));
            if (liveTask.getValue() != null) {
                LiveTask taskValue = (LiveTask) liveTask.getValue();
                if (taskValue != null) {
                    String systemNotice = taskValue.getSystemNotice();
                    if (systemNotice != null && systemNotice.length() > 0) {
                        UserProfileInfo userProfileInfo = manager.myProfileInfo;
                        UserProfile userProfile;
                        String userId;
                        if (userProfileInfo != null && (userProfile = userProfileInfo.getUser_profile()) != null) {
                            userId = SharedUtils.userIdString(userProfile);
                        } else {
                            userId = null;
                        }
                        RtmMessageWrapper systemMessage = new RtmMessageWrapper();
                        systemMessage.setUserId(userId);
                        LiveTask textTask = (LiveTask) liveTask.getValue();
                        systemMessage.setText(textTask != null ? textTask.getSystemNotice() : null);
                        systemMessage.setMsgType(2);
                        manager.insertMessage(systemMessage);
                    }
                }
            }
        }
        // Join announcements are sent only when isMuted is exactly FALSE; a null value skips them.
        if (Intrinsics.areEqual(isMuted.getValue(), Boolean.FALSE)) {
            UserProfileInfo userProfileInfo = manager.myProfileInfo;
            UserProfile userProfile;
            String nickname;
            if (userProfileInfo != null && (userProfile = userProfileInfo.getUser_profile()) != null) {
                nickname = userProfile.getNickname();
            } else {
                nickname = null;
            }
            Logger4.debug("send join msg: nickname = " + nickname + ", is live mode = " + (!manager.isSpeaker));
            RtmClient rtmClient = manager.rtmClient;
            RtmMessage createMessage;
            // Without an RTM client, createMessage stays null and is still passed to
            // sendRtmMessage.
            if (rtmClient != null) {
                createMessage = rtmClient.createMessage();
            } else {
                createMessage = null;
            }
            RtmMessageWrapper createMyBaseMessage = manager.createMyBaseMessage(false);
            createMyBaseMessage.setType("enter");
            createMyBaseMessage.setMsgType(17);
            UserProfileInfo textProfileInfo = manager.myProfileInfo;
            UserProfile textProfile;
            String textNickname;
            if (textProfileInfo != null && (textProfile = textProfileInfo.getUser_profile()) != null) {
                textNickname = textProfile.getNickname();
            } else {
                textNickname = null;
            }
            createMyBaseMessage.setText(textNickname);
            if (createMessage != null) {
                // The RTM payload is serialized before the text is replaced below. Remote users
                // get the bare nickname with type enter and msgType 17, while the local copy gets
                // a localized sentence.
                createMessage.setText(AppUtils5.toJson(createMyBaseMessage));
            }
            LiveRoomManager.sendRtmMessage(manager, createMessage, null, 6);
            // Live mode uses nickname_has_joined and room mode uses nickname_has_joined_room, both
            // filled with the same nickname lookup.
            if (!manager.isSpeaker) {
                String string = context.getString(R.string.nickname_has_joined);
                UserProfileInfo joinedProfileInfo = manager.myProfileInfo;
                UserProfile joinedProfile;
                String joinedNickname;
                if (joinedProfileInfo != null && (joinedProfile = joinedProfileInfo.getUser_profile()) != null) {
                    joinedNickname = joinedProfile.getNickname();
                } else {
                    joinedNickname = null;
                }
                createMyBaseMessage.setText(String.format(string, Arrays.copyOf(new Object[]{joinedNickname}, 1)));
            } else {
                String string2 = context.getString(R.string.nickname_has_joined_room);
                UserProfileInfo joinedProfileInfo = manager.myProfileInfo;
                UserProfile joinedProfile;
                String joinedNickname;
                if (joinedProfileInfo != null && (joinedProfile = joinedProfileInfo.getUser_profile()) != null) {
                    joinedNickname = joinedProfile.getNickname();
                } else {
                    joinedNickname = null;
                }
                createMyBaseMessage.setText(String.format(string2, Arrays.copyOf(new Object[]{joinedNickname}, 1)));
            }
            // The same wrapper object, now holding the localized text, is inserted locally and
            // passed to notifyFanClubJoined.
            manager.insertMessage(createMyBaseMessage);
            manager.notifyFanClubJoined(createMyBaseMessage);
        }
        // The room's last comments are loaded only when none are held yet, so a rejoin keeps the
        // existing value.
        if (manager.pendingRequests.getValue() == null) {
            // The same holder is given to both LiveCommentsFunction steps: mode 0 runs in the map
            // on IO, and mode 1 handles the result on the main thread.
            Ref.ObjectRef holder = new Ref.ObjectRef();
            Observable source = Observable.just(seed);
            LiveCommentsFunction mapStep = new LiveCommentsFunction(holder, manager, 0);
            Observable scheduled = source.map(new DispatchingListener(mapStep, 6)::callForResult).subscribeOn(SchedulerProvider.schedulers().io).observeOn(AndroidSchedulers.mainThread());
            LiveCommentsFunction resultStep = new LiveCommentsFunction(holder, manager, 1);
            Subscription disposable = scheduled.subscribe(new DispatchingListener(resultStep, 7), new ErrorLogger(22));
            if (disposables != null) {
                // Subscriptions go into disposables so they can be cancelled together. When
                // disposables is null, they are not tracked.
                disposables.add(disposable);
            }
        }
        // This chain runs on every join, unlike the comments chain. ManagerStep mode 1 maps on IO,
        // mode 2 handles the result on the main thread, and errors go to ErrorLogger.
        Observable emptySource = Observable.just("");
        ManagerStep emptyMapStep = new ManagerStep(manager, 1);
        Observable emptyScheduled = emptySource.map(new LambdaAdapter(emptyMapStep, 4)).subscribeOn(SchedulerProvider.schedulers().io).observeOn(AndroidSchedulers.mainThread());
        ManagerStep emptyResultStep = new ManagerStep(manager, 2);
        Subscription emptyDisposable = emptyScheduled.subscribe(new LambdaAction(emptyResultStep, 5), new ErrorLogger(21));
        if (disposables != null) {
            disposables.add(emptyDisposable);
        }
        RtmClient attributesClient = manager.rtmClient;
        if (attributesClient != null) {
            LiveTask attributesTask = (LiveTask) liveTask.getValue();
            // Requests four channel attributes by key for the task's Agora channel id;
            // ChannelAttributesCallback handles the reply.
            attributesClient.getChannelAttributesByKeys(attributesTask != null ? attributesTask.getAgoraChannelId() : null, Arrays.asList("enableCallIn", "group_recording_update", "group_recording_timestamp", "group_recording_elapsed"), new ChannelAttributesCallback(manager, 2));
        }
        // Hosts and speakers launch JoinChannelJob mode 0 and restore or create the local live
        // start time.
        if (manager.isHost || manager.isSpeaker) {
            if (scope != null) {
                TaskUtils.launchCoroutineDefault(scope, null, null, new JoinChannelJob(manager, null, 0), 3);
            }
            // The key is built from the live task id, so rejoining the same task reuses the stored
            // start time.
            String startKey = "live_task_start_ts_" + ((LiveTask) liveTask.getValue()).getLiveTaskId();
            try {
                String saved = Analytics.getInstance().get(startKey);
                long parseLong;
                if (saved != null) {
                    parseLong = Long.parseLong(saved);
                } else {
                    parseLong = 0L;
                }
                manager.liveStartTimeLocal = parseLong;
                // Stored values at or below 1000000, including the 0 used when nothing is saved,
                // count as unset. The current time is used and saved instead. For example, no
                // saved value gives 0, so now is stored.
                if (parseLong <= 1000000L) {
                    manager.liveStartTimeLocal = System.currentTimeMillis();
                    Analytics.getInstance().put(startKey, String.valueOf(manager.liveStartTimeLocal));
                }
            } catch (Exception e) {
                // A parse or storage failure falls back to the current time without saving it.
                manager.liveStartTimeLocal = System.currentTimeMillis();
            }
            Logger4.debug("saveLiveStartTimestampLocal: liveStartTimeLocal = " + manager.liveStartTimeLocal);
        }
        boolean isHost = manager.isHost;
        boolean isSpeaker = manager.isSpeaker;
        // A host in live mode starts HostLiveJob. When fan club is enabled, the host also sends a
        // join_fan_club_msg with msgType 8 through MessageJob instead of sendRtmMessage.
        if (isHost) {
            if (!isSpeaker) {
                if (scope != null) {
                    TaskUtils.launchCoroutineDefault(scope, null, null, new HostLiveJob(manager, null), 3);
                }
                LiveTask fanClubTask = (LiveTask) liveTask.getValue();
                if (fanClubTask != null && fanClubTask.isEnableFanClub()) {
                    RtmClient fanClubClient = manager.rtmClient;
                    RtmMessage fanClubMessage;
                    if (fanClubClient != null) {
                        fanClubMessage = fanClubClient.createMessage();
                    } else {
                        fanClubMessage = null;
                    }
                    RtmMessageWrapper createMyBaseMessage2 = manager.createMyBaseMessage(false);
                    createMyBaseMessage2.setType("join_fan_club_msg");
                    createMyBaseMessage2.setMsgType(8);
                    createMyBaseMessage2.setText(context.getString(R.string.live_join_fan_club_msg_content));
                    if (fanClubMessage != null) {
                        fanClubMessage.setText(AppUtils5.toJson(createMyBaseMessage2));
                    }
                    Logger4.debug("host send join fan club msg = " + (fanClubMessage != null ? fanClubMessage.getText() : null));
                    if (scope != null) {
                        TaskUtils.launchCoroutineDefault(scope, null, null, new MessageJob(manager, fanClubMessage, null, 22), 3);
                    }
                }
            }
            UserProfileInfo userProfileInfo3 = manager.myProfileInfo;
            UserProfile hostProfile;
            Integer num;
            if (userProfileInfo3 != null && (hostProfile = userProfileInfo3.getUser_profile()) != null) {
                num = hostProfile.getId();
            } else {
                num = null;
            }
            // ensureHostOnMic runs only when the profile id is known, so the requireNonNull below
            // always passes.
            if (num != null) {
                UserProfileInfo userProfileInfo4 = manager.myProfileInfo;
                UserProfile ownProfile;
                Integer ownId;
                if (userProfileInfo4 != null && (ownProfile = userProfileInfo4.getUser_profile()) != null) {
                    ownId = ownProfile.getId();
                } else {
                    ownId = null;
                }
                Objects.requireNonNull(ownId);
                manager.ensureHostOnMic(ownId);
            }
            // HostSetupRunnable mode 1 runs on an IO thread, and only for live-mode hosts.
            if (!manager.isSpeaker) {
                CoroutineUtils.runOnIoThread(new HostSetupRunnable(manager, 1));
            }
            // Hosts launch ChannelSyncJob mode 0 in addition to the mode 1 job launched below for
            // everyone.
            if (scope != null) {
                TaskUtils.launchCoroutineDefault(scope, null, null, new ChannelSyncJob(manager, null, 0), 3);
            }
        } else {
            if (!isSpeaker) {
                // A non-host in live mode keeps the JoinChannelJob mode 1 job in roomSession,
                // which becomes null without a scope. The mode 2 job is launched untracked.
                manager.roomSession = scope != null ? TaskUtils.launchCoroutineDefault(scope, null, null, new JoinChannelJob(manager, null, 1), 3) : null;
                if (scope != null) {
                    TaskUtils.launchCoroutineDefault(scope, null, null, new JoinChannelJob(manager, null, 2), 3);
                }
            }
            // Every non-host runs ManagerStep mode 4 on IO and mode 5 on the main thread, and
            // errors go to ManagerErrorHandler instead of ErrorLogger.
            Observable audienceSource = Observable.just(seed);
            ManagerStep audienceMapStep = new ManagerStep(manager, 4);
            Observable audienceScheduled = audienceSource.map(new LambdaAdapter(audienceMapStep, 9)).subscribeOn(SchedulerProvider.schedulers().io).observeOn(AndroidSchedulers.mainThread());
            ManagerStep audienceResultStep = new ManagerStep(manager, 5);
            Subscription audienceDisposable = audienceScheduled.subscribe(new LambdaAction(audienceResultStep, 10), new ManagerErrorHandler(manager, 1));
            if (disposables != null) {
                disposables.add(audienceDisposable);
            }
            LiveTaskResult value = (LiveTaskResult) manager.liveTaskResult.getValue();
            if (value != null && value.isCoHost()) {
                // Co-hosts schedule retryRunnable on the main handler after 2000 ms.
                manager.mainHandler.postDelayed(manager.retryRunnable, 2000L);
            }
        }
        if (scope != null) {
            TaskUtils.launchCoroutineDefault(scope, null, null, new ChannelSyncJob(manager, null, 1), 3);
        }
        CacheWriter cacheWriter = CacheWriter.INSTANCE;
        LiveTask value2 = (LiveTask) liveTask.getValue();
        String channelId;
        if (value2 != null) {
            channelId = value2.getChannelId();
        } else {
            channelId = null;
        }
        // Both ids are required. A null throws NullPointerException before the try, so only JSON
        // or storage errors are caught and logged.
        Objects.requireNonNull(channelId);
        LiveTask value3 = (LiveTask) liveTask.getValue();
        String liveTaskId = null;
        if (value3 != null) {
            liveTaskId = value3.getLiveTaskId();
        }
        Objects.requireNonNull(liveTaskId);
        // z is the live-mode flag (not speaker) and z2 is the host flag, passed in that order to
        // LastLiveTaskData.
        boolean z = !manager.isSpeaker;
        boolean z2 = manager.isHost;
        Objects.requireNonNull(cacheWriter);
        try {
            String json = AppUtils5.toJson(new LastLiveTaskData(channelId, liveTaskId, z, z2));
            Logger4.debug("write last live task data: " + json);
            Analytics.getInstance().put(10800, "last_live_task_data", json);
        } catch (Exception e) {
            Logger4.error("error: " + e);
        }
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        super.onLeaveChannel(stats);
        Logger4.debug("RTC leave success!");
        LiveRoomManager manager = this.manager;
        // Recording ranges are closed using the start time restored at join, and only for hosts
        // and speakers.
        if(manager.isHost || manager.isSpeaker) {
            manager.getRecordingRanges().completeRangesInfo(manager.liveStartTimeLocal);
        }

        RtcEngine engine = manager.rtcEngine;
        if(engine != null) {
            // Registers a null audio frame observer after leaving, replacing any observer that was
            // set.
            engine.registerAudioFrameObserver(null);
        }

        Logger4.debug("joinSuccess: false");
        manager.roomJoined.postValue(Boolean.FALSE);
        manager.volumeLevel.postValue(0);
        // eventBus gets onSuccess only when it is an RtmSendCallback; any other object is left as
        // is.
        Object holder = manager.eventBus;
        if (holder instanceof RtmSendCallback) {
            ((RtmSendCallback) holder).onSuccess();
        }
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
        // uid 0 is the local user. Only its receive quality is posted, to groupSize, and remote
        // users' reports are ignored.
        if(uid == 0) {
            MutableLiveData networkQuality = this.manager.groupSize;
            if(networkQuality != null) {
                networkQuality.postValue(rxQuality);
            }
        }
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        // Clears the reconnecting flag that onConnectionLost set.
        this.manager.isReconnecting.postValue(Boolean.FALSE);
        Logger4.debug((((("on rejoin channel success: channel = " + channel) + ", uid = " + uid) + ", elapse = ") + elapsed));
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        super.onRtcStats(stats);
        LiveRoomManager manager = this.manager;
        MutableLiveData volumeLevel = manager.volumeLevel;
        LiveData callInCount = manager.callInCount;
        LiveData liveTask = manager.liveTask;
        // elapsedTime receives null when stats is null.
        manager.elapsedTime.postValue(stats == null ? null : Long.valueOf(stats.totalDuration));
        if(manager.isHost && liveTask.getValue() != null) {
            // Duration limits apply only to hosts with a loaded task. The 10800 fallback is used
            // only if the task becomes null between the two reads.
            int maxDuration = liveTask.getValue() == null ? 10800 : ((LiveTask)liveTask.getValue()).getMaxDuration();
            // When callInCount reaches maxDuration, volumeLevel becomes -1. The != -1 check stops
            // it from being posted again on every stats tick. For example, maxDuration 3600 and a
            // count of 3600 give -1.
            if((callInCount.getValue() == null ? 0 : ((Integer)callInCount.getValue()).intValue()) >= maxDuration && (volumeLevel.getValue() == null || ((Integer)volumeLevel.getValue()).intValue() != -1)) {
                volumeLevel.postValue(-1);
            }

            // From maxDuration + 120 on (3720 for 3600), micVolume gets 3 on every stats tick.
            if((callInCount.getValue() == null ? 0 : ((Integer)callInCount.getValue()).intValue()) >= maxDuration + 120) {
                manager.micVolume.postValue(3);
            }

            long newDuration = 0;
            long totalDuration = stats == null ? 0 : stats.totalDuration;
            if(stats != null) {
                newDuration = stats.totalDuration;
            }

            // RtcStatsJob launches when totalDuration is at least 30 past groupRecordingCount, the
            // last trigger point. For example, last 60 and total 95 give 35 >= 30, so the job runs
            // and 95 is stored.
            if(totalDuration - manager.groupRecordingCount >= 30) {
                manager.groupRecordingCount = newDuration;
                CoroutineScope scope = manager.taskScope;
                if(scope != null) {
                    TaskUtils.launchCoroutineDefault(scope, null, null, new RtcStatsJob(manager, null), 3);
                }
            }
        }
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
        super.onStreamMessageError(uid, streamId, error, missed, cached);
        Logger4.error("on stream message error: " + uid);
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        Logger4.debug("on user joined: user id = " + uid);
        this.manager.ensureHostOnMic(uid);
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserMuteAudio(int uid, boolean muted) {
        super.onUserMuteAudio(uid, muted);
        LiveRoomManager manager = this.manager;
        Logger4.debug((("onUserMuteAudio: uid = " + uid) + ", muted = " + muted) + ", map = " + manager.audioStates.getValue());
        // The mute change is applied on an IO thread by MuteStateUpdater; the audioStates map is
        // only logged here.
        CoroutineUtils.runOnIoThread(new MuteStateUpdater(manager, uid, muted));
    }

    @Override  // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        Logger4.debug("user offline uid = " + uid + ", " + reason);
        LiveRoomManager manager = this.manager;
        // The uid is removed from the map in place without posting a new value, so this step does
        // not notify observers.
        ArrayMap audioStates = (ArrayMap) manager.audioStates.getValue();
        if(audioStates != null) {
            audioStates.remove(Integer.valueOf(uid));
        }

        LiveTask task = manager.liveTask.getValue();
        if(task != null) {
            UserProfile userProfile = task.getUserProfile();
            // When the offline uid matches the task's own user profile id, handling stops and
            // ManagerRunnable is not run.
            if(userProfile != null && uid == userProfile.getId()) {
                return;
            }
        }

        // Any other offline user is handled on an IO thread by ManagerRunnable with the uid.
        CoroutineUtils.runOnIoThread(new ManagerRunnable(manager, uid));
    }
}
