/*
 * Routes live-room events to the audio activity through one Function1 whose integer id picks the
 * handler. Each instance is bound to an activity and an id, and invoke casts its argument to the
 * type that handler expects. Id 2 receives the room manager and, once its live task has an id,
 * subscribes a handler for every id from 4 to 29, plus LiveAudioObserver and ResultDispatcher2
 * handlers, to the view model's LiveData with the activity as lifecycle owner. The handlers share
 * the activity's state (mVM, mBinding, adapters, open dialogs, the stored user profile), and id 22
 * feeds stored comments through id 1 one item at a time. Where a branch checks mVM or mBinding, an
 * unset lateinit field throws UninitializedPropertyAccessException, so the activity must set them
 * before events arrive.
 */
package unnamed;

import android.widget.Toast;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveListenersListDialog;

import rx.Observable;
import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.GiftSendBean;
import com.elrinix.app.podcast.model.LastCommentsResult;
import com.elrinix.app.podcast.model.LiveRoomGift;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.RewardResult;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.SuperChatResult;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.CoHostListAdapter;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAdminManagementDialog;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveBlockListDialog;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAddMusicDialog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.elrinix.app.podcast.widget.newguide.TopRightGuideByHighlight;
import android.view.Gravity;
import com.elrinix.app.podcast.ui.liveroom.LiveGiftsListDialogV2;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;
import com.elrinix.app.podcast.widget.SuperFanGiftView;
import com.elrinix.app.podcast.widget.newguide.TopRightGuideByHighlight;
import com.wang.avi.AVLoadingIndicatorView;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtm.RtmChannelMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance serves exactly one handler, fixed at construction by classId, and case 2 creates a
 * fresh instance for every subscription rather than sharing them. An id with no case of its own,
 * 29 included, falls into the default branch, so an unknown id runs the echo handler instead of
 * failing.
 */
public final class LiveAudioCallback implements Function1 {
    /**
     * Selects the switch branch in invoke. The field is final, so one instance always runs the
     * same handler for its whole life.
     */
    public final int classId;
    /**
     * The activity that every branch reads and changes. Branches reach its view model, binding,
     * adapters and dialogs through this reference instead of holding their own.
     */
    public final LiveAudioActivity activity;

    /**
     * Takes the activity first and the handler id second. Case 2 builds its callbacks this way;
     * for example, new LiveAudioCallback(activity, 15) becomes the message list handler.
     */
    public LiveAudioCallback(LiveAudioActivity liveAudioActivity, int i) {
        this.classId = i;
        this.activity = liveAudioActivity;
    }

    /**
     * Casts obj to the type the selected branch expects, so passing a branch the wrong type throws
     * ClassCastException at the cast. Null passes every cast, and each branch decides what null
     * means for it. Every branch returns Unit.INSTANCE, the Kotlin value for a function with no
     * result.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // Entry failure handler. The error text is logged even when it is null. Only a
            // non-null message shows a short toast and finishes the activity, so a null report
            // leaves the user in the room with just a log line.
            case 0:
                String str = (String) obj;
                LiveAudioActivity liveAudioActivity = this.activity;
                // Logger4.tree is one shared logger object, so each branch sets the tag
                // immediately before it logs instead of relying on an earlier setting.
                Logger2 logger = Logger4.tree;
                logger.setTag("LiveAudioActivity");
                logger.error(null, "enter live room error = " + str);
                if (str != null) {
                    AppUtils2.showToast(liveAudioActivity, Toast.LENGTH_SHORT, str);
                    liveAudioActivity.finish();
                }
                return Unit.INSTANCE;
            // Adds one message: it parses the raw wrapper, inserts the parsed copy into the room
            // manager, gives the adapter the whole current message list and scrolls to the end.
            // Case 22 calls this once per stored comment, on the main thread, for each item of its
            // stream.
            case 1:
                LiveAudioActivity liveAudioActivity3 = this.activity;
                RtmMessageWrapper rtmMessageWrapper = (RtmMessageWrapper) obj;
                // The id handed to the parser comes from the profile of the activity's live task,
                // not from the signed-in user. With no task or no profile on it, the parser
                // receives null.
                LiveTask liveTask = liveAudioActivity3.liveTask;
                UserProfile userProfile = liveTask != null ? liveTask.getUserProfile() : null;
                String userIdString = userProfile != null ? SharedUtils.userIdString(userProfile) : null;
                UserProfileInfo userProfileInfo = liveAudioActivity3.userProfileInfo;
                if (userProfileInfo != null) {
                    UserProfile user_profile = userProfileInfo.getUser_profile();
                    if (user_profile != null) {
                        user_profile.getId();
                    }
                }
                // The parsed copy, not the raw wrapper, is what the room manager stores and what
                // the adapter later shows.
                RtmMessageWrapper parseRtmMessage$default = DataTypeHolder.parseRtmMessage(liveAudioActivity3, null, rtmMessageWrapper, userIdString, false, 34);
                LiveAudioViewModel liveAudioViewModel = liveAudioActivity3.mVM;
                if (liveAudioViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                LiveRoomManager roomManager = liveAudioViewModel.getRoomManager();
                // With no room manager the message is not stored. The adapter is still refreshed
                // and scrolled below with whatever list messageData already holds.
                if (roomManager != null) {
                    roomManager.insertMessage(parseRtmMessage$default);
                }
                LiveAudioMessageAdapter liveAudioMessageAdapter = liveAudioActivity3.messageAdapter;
                if (liveAudioMessageAdapter != null) {
                    LiveAudioViewModel messageViewModel = liveAudioActivity3.mVM;
                    if (messageViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData messageData = messageViewModel.messageData;
                    // The adapter receives the full list held by messageData rather than only the
                    // new item, so after each call it mirrors the view model's list.
                    liveAudioMessageAdapter.setNewData(messageData != null ? (List) messageData.getValue() : null);
                }
                ActivityBinding binding = liveAudioActivity3.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                RecyclerView recyclerView = binding.rvMessage;
                LiveAudioViewModel scrollViewModel = liveAudioActivity3.mVM;
                if (scrollViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                LiveData scrollData = scrollViewModel.messageData;
                int messageCount = 0;
                if (scrollData != null) {
                    List messages = (List) scrollData.getValue();
                    if (messages != null) {
                        messageCount = messages.size();
                    }
                }
                // Scrolls to the last index. With 8 messages the target is position 7. An empty or
                // missing list gives a count of 0 and a target of -1.
                recyclerView.scrollToPosition(messageCount - 1);
                return Unit.INSTANCE;
            // Runs when the room manager is fetched. It logs the manager's task id, then wires the
            // observers only when the manager is non-null and its live task value has a non-null
            // id. A null manager, task or id leaves everything unsubscribed. Each run registers
            // new observer objects and LiveData keeps every one, so two runs with a valid task
            // deliver each value twice.
            case 2:
                LiveAudioActivity liveAudioActivity4 = this.activity;
                LiveRoomManager liveRoomManager = (LiveRoomManager) obj;
                Logger2 logger2 = Logger4.tree;
                logger2.setTag("LiveAudioActivity");
                LiveData managerTaskData = liveRoomManager != null ? liveRoomManager.liveTask : null;
                LiveTask managerTask = managerTaskData != null ? (LiveTask) managerTaskData.getValue() : null;
                logger2.info(("live cast manager is fetched, manager live task id = " + (managerTask != null ? managerTask.getLiveTaskId() : null)));
                if (liveRoomManager != null) {
                    LiveData fetchedTaskData = liveRoomManager.liveTask;
                    if (fetchedTaskData != null) {
                        LiveTask fetchedTask = (LiveTask) fetchedTaskData.getValue();
                        if (fetchedTask != null && fetchedTask.getLiveTaskId() != null) {
                            logger2.setTag("LiveAudioActivity");
                            logger2.info("set up view model");
                            LiveAudioViewModel setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // Every subscription uses the activity as lifecycle owner. LiveData
                            // therefore delivers values only while the activity is at least
                            // started, gives a newly active observer the latest value, and removes
                            // the observer when the activity is destroyed. This first subscription
                            // stores the profile through case 4; cases 1 and 10 later read that
                            // profile from the activity.
                            setupViewModel.userProfileInfoData.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 4), 5));
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // Nullable sources such as messageData are skipped when absent.
                            // Sources observed without a check, like userProfileInfoData,
                            // actionResultData, beansShortData and selfMuteData, must be non-null,
                            // or observe throws NullPointerException.
                            LiveData observed = setupViewModel.messageData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 15), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // currentGiftData goes to case 26, which sorts each gift message into
                            // the normal or the super fan gift view.
                            observed = setupViewModel.currentGiftData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 26), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.roomEvents;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new ResultDispatcher2(21), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.onlineCountData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 17), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.likeValueData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new ResultDispatcher2(liveAudioActivity4), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.liveTaskData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 20), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.blockedStateData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 21), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.roomStatusData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 22), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.roomCloseData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 23), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // The id passed to each LiveAudioCallback names the branch that
                            // handles that source. For example, actionResultData goes to case 5,
                            // which enables the gift send button again.
                            setupViewModel.actionResultData.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 5), 5));
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            setupViewModel.beansShortData.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 6), 5));
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.userPropertyData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 7), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.connectedData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 8), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // speakerListData goes to case 9 and userMicStateData to case 10. Case
                            // 10 reads userMicStateData again itself to find the signed-in user's
                            // own state.
                            observed = setupViewModel.speakerListData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 9), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.userMicStateData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 10), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            setupViewModel.selfMuteData.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 11), 5));
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.networkQualityData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 12), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.speakingData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 13), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.effectStoppedData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 14), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.timeLimitData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 16), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.mediaStateData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 17), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.musicIndexData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 18), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            setupViewModel.reportData.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 19), 5));
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // callInData goes to case 20. Outside group recording that case treats
                            // the value as seconds for the host timer; during group recording it
                            // ignores the value and shows the view model's live duration.
                            observed = setupViewModel.callInData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 20), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // micSecondsData goes to case 21, which writes the same host timer
                            // text as case 20 whenever the value is above zero.
                            observed = setupViewModel.micSecondsData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 21), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // lastCommentsData goes to case 22, which replays the stored comments
                            // through case 1.
                            observed = setupViewModel.lastCommentsData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 22), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // audienceListData drives case 23, which fills and shows rvSuperChat.
                            observed = setupViewModel.audienceListData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 23), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            setupViewModel.superChatResultData.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 24), 5));
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.audienceData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 25), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.blockedUserIdsData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 27), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.adminIdsData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 28), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.echoData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioCallback(liveAudioActivity4, 29), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // From here on the handlers are LiveAudioObserver instances. Their
                            // numbers form a separate sequence and do not refer to the cases in
                            // this class.
                            observed = setupViewModel.roomInfoResultData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 0), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.liveTaskResultData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 1), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            setupViewModel.atTargetUserData.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 2), 5));
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            setupViewModel.greetingResult.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 3), 5));
                            // Mic seats, call-in state and the monthly ranking are observed only
                            // outside group recording.
                            if (!liveAudioActivity4.isGroupRecording) {
                                setupViewModel = liveAudioActivity4.mVM;
                                if (setupViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                    throw null;
                                }
                                observed = setupViewModel.micSeatData;
                                if (observed != null) {
                                    observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 4), 5));
                                }
                                setupViewModel = liveAudioActivity4.mVM;
                                if (setupViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                    throw null;
                                }
                                observed = setupViewModel.callInStateData;
                                if (observed != null) {
                                    observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 5), 5));
                                }
                                // The monthly ranking comes from a different view model, viewModel
                                // rather than mVM, looked up by the map key "This Month". If
                                // periodData has no entry for that key the result is null and
                                // nothing is observed. A non-MutableLiveData value would throw
                                // ClassCastException at the cast.
                                LiveData monthRank = (MutableLiveData) liveAudioActivity4.viewModel.getValue().periodData.get("This Month");
                                if (monthRank != null) {
                                    monthRank.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 6), 5));
                                }
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.volumeStateData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 7), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.micQueueData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 8), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.superFanJoinData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 9), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.hostRequestData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 10), 5));
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            observed = setupViewModel.pendingSignalData;
                            if (observed != null) {
                                observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 11), 5));
                            }
                            // The follow timer, the call-in switch and the follow state are
                            // observed only for a listener in an ordinary room. A host in an
                            // ordinary room gets none of the three, and neither does anyone in a
                            // group recording.
                            if (!liveAudioActivity4.isHost && !liveAudioActivity4.isGroupRecording) {
                                setupViewModel = liveAudioActivity4.mVM;
                                if (setupViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                    throw null;
                                }
                                observed = setupViewModel.followTimer;
                                if (observed != null) {
                                    observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 12), 5));
                                }
                                setupViewModel = liveAudioActivity4.mVM;
                                if (setupViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                    throw null;
                                }
                                observed = setupViewModel.callInEnabledData;
                                if (observed != null) {
                                    observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 13), 5));
                                }
                                setupViewModel = liveAudioActivity4.mVM;
                                if (setupViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                    throw null;
                                }
                                observed = setupViewModel.followStateData;
                                if (observed != null) {
                                    observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 14), 5));
                                }
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            setupViewModel.inputVisible.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 15), 5));
                            // Raised hands are observed only during group recording, the opposite
                            // of the mic seat block above.
                            if (liveAudioActivity4.isGroupRecording) {
                                setupViewModel = liveAudioActivity4.mVM;
                                if (setupViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                    throw null;
                                }
                                observed = setupViewModel.handsStateData;
                                if (observed != null) {
                                    observed.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 16), 5));
                                }
                            }
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            setupViewModel.replyMessageData.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 18), 5));
                            setupViewModel = liveAudioActivity4.mVM;
                            if (setupViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            setupViewModel.effectsRefreshData.observe(liveAudioActivity4, new LiveDataObserver2(new LiveAudioObserver(liveAudioActivity4, 19), 5));
                        }
                    }
                }
                return Unit.INSTANCE;
            // Handles a mic request, and only Boolean.TRUE does anything; FALSE and null are
            // ignored. A listener who is neither on the mic nor the host applies for the mic and
            // returns. Anyone already on the mic, and the host, go through requestRoomPermission
            // with LiveAudioAction id 2 as the follow-up.
            case 3:
                LiveAudioActivity liveAudioActivityMic = this.activity;
                Boolean micRequest = (Boolean) obj;
                if (Intrinsics.areEqual(micRequest, Boolean.TRUE)) {
                    LiveAudioViewModel micViewModel = liveAudioActivityMic.mVM;
                    if (micViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    if (!micViewModel.isOnMic()) {
                        LiveAudioViewModel micViewModel2 = liveAudioActivityMic.mVM;
                        if (micViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        if (!micViewModel2.isHost) {
                            micViewModel2.applyForMic();
                            return Unit.INSTANCE;
                        }
                    }
                    // Only the lateinit check is needed here, because requestRoomPermission is
                    // called on the class and receives the activity, not the view model instance.
                    if (liveAudioActivityMic.mVM == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveAudioViewModel.requestRoomPermission(liveAudioActivityMic, new LiveAudioAction(liveAudioActivityMic, 2));
                }
                return Unit.INSTANCE;
            // Stores the signed-in user's profile on the activity, where cases 1 and 10 read it.
            // It then gives the message adapter that user's id string, or null when the profile is
            // null. The activity field is set even when the adapter does not exist yet.
            case 4:
                LiveAudioActivity liveAudioActivity5 = this.activity;
                UserProfileInfo userProfileInfo2 = (UserProfileInfo) obj;
                liveAudioActivity5.userProfileInfo = userProfileInfo2;
                LiveAudioMessageAdapter liveAudioMessageAdapter2 = liveAudioActivity5.messageAdapter;
                if (liveAudioMessageAdapter2 != null) {
                    UserProfile myProfile = userProfileInfo2 != null ? userProfileInfo2.getUser_profile() : null;
                    liveAudioMessageAdapter2.selfUserId = myProfile != null ? SharedUtils.userIdString(myProfile) : null;
                }
                return Unit.INSTANCE;
            // Ends a gift send. The result is logged at debug or error level depending on whether
            // it carries an error. In both cases the send button of an open gift dialog is enabled
            // again, so a failed send does not leave it disabled.
            case 5:
                LiveAudioActivity liveAudioActivity6 = this.activity;
                RewardResult rewardResult = (RewardResult) obj;
                if ((rewardResult != null ? rewardResult.getError() : null) == null) {
                    Logger4.d("reward api return: " + rewardResult);
                } else {
                    Logger4.e("reward api return error: " + rewardResult);
                }
                LiveGiftsListDialogV2 liveGiftsDialogFragment = liveAudioActivity6.giftDialog;
                if (liveGiftsDialogFragment != null) {
                    liveGiftsDialogFragment.setSendButtonEnabled(true);
                }
                return Unit.INSTANCE;
            // A positive value reports a bean shortage for a send. Zero and negative values are
            // ignored.
            case 6:
                LiveAudioActivity liveAudioActivity7 = this.activity;
                Integer num = (Integer) obj;
                if (num.intValue() > 0) {
                    Logger4.e("you have no enough golden beans");
                    LiveAudioViewModel liveAudioViewModel2 = liveAudioActivity7.mVM;
                    if (liveAudioViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    // Resetting to 0 matters. setValue redelivers to this same observer at once,
                    // and 0 fails the > 0 test, so the dialog appears once per shortage. Without
                    // the reset it would appear again whenever LiveData replays the last value
                    // after a restart.
                    liveAudioViewModel2.beansShortData.setValue(0);
                    // The helper is created the first time it is needed and kept on the activity,
                    // so later shortages reuse the same instance.
                    GoldenBeansDialogHelper goldenBeansDialogHelper = liveAudioActivity7.goldenBeansDialogHelper;
                    if (goldenBeansDialogHelper == null) {
                        goldenBeansDialogHelper = new GoldenBeansDialogHelper();
                        liveAudioActivity7.goldenBeansDialogHelper = goldenBeansDialogHelper;
                    }
                    goldenBeansDialogHelper.show(liveAudioActivity7, num);
                }
                return Unit.INSTANCE;
            // Forwards the bean balance to the gift dialog when it is open. A null property is
            // logged as "null" and otherwise ignored.
            case 7:
                LiveAudioActivity liveAudioActivity8 = this.activity;
                LiveRoomUserProperty liveRoomUserProperty = (LiveRoomUserProperty) obj;
                Logger4.d("user property is changed gold bean = " + String.valueOf(liveRoomUserProperty != null ? liveRoomUserProperty.getBeans() : null));
                if (liveRoomUserProperty != null) {
                    LiveGiftsListDialogV2 liveGiftsDialogFragment2 = liveAudioActivity8.giftDialog;
                    if (liveGiftsDialogFragment2 != null) {
                        liveGiftsDialogFragment2.updateBeansCount(liveRoomUserProperty.getBeans());
                    }
                }
                return Unit.INSTANCE;
            // Runs on the join result, and only Boolean.TRUE acts. It enables the share button and
            // the audience bar title, which stay disabled until this point.
            case 8:
                LiveAudioActivity liveAudioActivity9 = this.activity;
                Boolean bool = (Boolean) obj;
                Logger4.d(("in live audio activity: joinSuccess = " + bool));
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    ActivityBinding binding3 = liveAudioActivity9.mBinding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding3.ivShare.setEnabled(true);
                    ActivityBinding binding4 = liveAudioActivity9.mBinding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding4.audienceBar.titleView.setEnabled(true);
                    // The recording guide is shown only to the host of a group recording. When
                    // coHostHeaderBinding is null, each page receives a null view to highlight.
                    if (liveAudioActivity9.isHost && liveAudioActivity9.isGroupRecording) {
                        // The guide runs its three pages in the order added: the start-recording
                        // container, then the timestamp mark, then speaker volume.
                        GroupRecordingBarBinding recordingBar = liveAudioActivity9.coHostHeaderBinding;
                        Builder newGuide = NewbieGuide.with(liveAudioActivity9);
                        newGuide.setLabel("tap_here_to_start_recording");
                        GuidePage page1 = GuidePage.newInstance();
                        page1.addHighLight(recordingBar != null ? recordingBar.hostActionLayout : null, new RelativeGuide(R.layout.tap_to_start_group_recording, Gravity.BOTTOM));
                        newGuide.addGuidePage(page1);
                        GuidePage page2 = GuidePage.newInstance();
                        page2.addHighLight(recordingBar != null ? recordingBar.hostActionButton : null, new TopRightGuideByHighlight(R.layout.recording_timestamp_mark_guide_view, 48, 0));
                        newGuide.addGuidePage(page2);
                        GuidePage page3 = GuidePage.newInstance();
                        // Here 48 is the value of Gravity.TOP, the same kind of gravity argument
                        // as Gravity.BOTTOM on the first page. The common action button is
                        // outlined as a rounded rectangle.
                        page3.addHighLight(recordingBar != null ? recordingBar.commonActionButton : null, HighLight.Shape.ROUND_RECTANGLE, new RelativeGuide(R.layout.guide_control_volume_of_speakers, 48));
                        newGuide.addGuidePage(page3);
                        newGuide.show();
                    }
                    LiveAudioViewModel liveAudioViewModel3 = liveAudioActivity9.mVM;
                    if (liveAudioViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    Logger4.d("refresh my profile every time:0 " + liveAudioViewModel3.mIsForceRefreshProfile + ", " + (!liveAudioViewModel3.isGroupRecordingLive) + ", " + liveAudioViewModel3.isHost);
                    // The profile reload runs only for an ordinary listener. If the force-refresh
                    // flag is set, the room is a group recording, or the user is the host, only a
                    // log line is written. Otherwise a LoadProfileTask is launched in the view
                    // model's viewModelScope.
                    if (liveAudioViewModel3.mIsForceRefreshProfile || liveAudioViewModel3.isGroupRecordingLive || liveAudioViewModel3.isHost) {
                        Logger4.d("refresh my profile every time:1");
                    } else {
                        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(liveAudioViewModel3), null, null, new LoadProfileTask(liveAudioViewModel3, false, null, 3), 3);
                    }
                }
                return Unit.INSTANCE;
            // Refreshes the speakers on the mic. The list must be non-null, because its size is
            // read for the log.
            case 9:
                LiveAudioActivity liveAudioActivity10 = this.activity;
                List list = (List) obj;
                Logger4.d(("mic people list activity mic list size = " + list.size()));
                ActivityBinding binding5 = liveAudioActivity10.mBinding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The co-host row is made visible on every update, even when the list is empty.
                binding5.rvCoHost.setVisibility(View.VISIBLE);
                CoHostListAdapter coHostListAdapter = liveAudioActivity10.coHostAdapter;
                if (coHostListAdapter != null) {
                    // The adapter receives the live task and the call-in mode before setNewData,
                    // so the rows it binds from the new list already see both. Call-in mode is
                    // true outside group recording and false during it.
                    coHostListAdapter.liveTask = liveAudioActivity10.liveTask;
                }
                if (coHostListAdapter != null) {
                    coHostListAdapter.callInMode = !liveAudioActivity10.isGroupRecording;
                }
                if (coHostListAdapter != null) {
                    coHostListAdapter.setNewData(list);
                }
                LiveGiftsListDialogV2 giftDialog = liveAudioActivity10.giftDialog;
                if (giftDialog != null) {
                    // Keeps only the selected hosts still on the mic list while the gift dialog shows.
                    giftDialog.updateHostList(list);
                }
                // The Compose state list is cleared and refilled rather than replaced, so anything
                // holding this same SnapshotStateList sees the new speakers.
                SnapshotStateList snapshotStateList = liveAudioActivity10.guestStateList;
                if (snapshotStateList != null) {
                    snapshotStateList.clear();
                }
                SnapshotStateList snapshotStateList2 = liveAudioActivity10.guestStateList;
                if (snapshotStateList2 != null) {
                    snapshotStateList2.addAll(list);
                }
                return Unit.INSTANCE;
            // Takes a map from user id to mic state. The co-host adapter gets the map and a full
            // redraw, and the activity's Compose state map is cleared and refilled from it entry
            // by entry.
            case 10:
                LiveAudioActivity liveAudioActivity11 = this.activity;
                ArrayMap arrayMap = (ArrayMap) obj;
                Logger4.d("mic people list volume = " + arrayMap);
                CoHostListAdapter coHostListAdapter2 = liveAudioActivity11.coHostAdapter;
                if (coHostListAdapter2 != null) {
                    coHostListAdapter2.muteStateMap = arrayMap;
                }
                if (coHostListAdapter2 != null) {
                    coHostListAdapter2.notifyDataSetChanged();
                }
                liveAudioActivity11.getStateMap().clear();
                for (Map.Entry entry : (Set<Map.Entry>) arrayMap.entrySet()) {
                    SnapshotStateMap stateMap = liveAudioActivity11.getStateMap();
                    Object key = entry.getKey();
                    // getClass() serves as a null check here. A null key or null value throws
                    // NullPointerException before put, and by then the state map has already been
                    // cleared.
                    key.getClass();
                    Object value = entry.getValue();
                    value.getClass();
                    stateMap.put(key, value);
                }
                Logger4.d("mic people list volume = " + liveAudioActivity11.getStateMap());
                LiveAudioViewModel liveAudioViewModel4 = liveAudioActivity11.mVM;
                if (liveAudioViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                // The user's own state is read back from userMicStateData, keyed by the id in the
                // profile stored by case 4. With no stored profile the lookup key is null, and a
                // missing entry leaves micState null, which counts as not muted.
                LiveData liveData = liveAudioViewModel4.userMicStateData;
                ArrayMap arrayMap2;
                IconSpec micState = null;
                if (liveData != null && (arrayMap2 = (ArrayMap) liveData.getValue()) != null) {
                    UserProfileInfo myInfo = liveAudioActivity11.userProfileInfo;
                    UserProfile myUserProfile = myInfo != null ? myInfo.getUser_profile() : null;
                    micState = (IconSpec) arrayMap2.get(myUserProfile != null ? myUserProfile.getId() : null);
                }
                // A listener's mic button follows their own mute state. The host's button is not
                // touched here.
                if (!liveAudioActivity11.isHost) {
                    liveAudioActivity11.updateMicIcon(micState != null && micState.muted);
                }
                // Worked cases: in a group recording a muted listener gets group_recording_muted.
                // A muted host, an unmuted user, or a user with no state entry gets
                // group_recording_unmuted. Outside group recording the host bar always shows
                // icon_host_mic, whatever the state.
                boolean z = micState != null && micState.muted;
                if (liveAudioActivity11.isGroupRecording) {
                    int i9 = R.drawable.group_recording_unmuted;
                    if (!liveAudioActivity11.isHost && z) {
                        i9 = R.drawable.group_recording_muted;
                    }
                    GroupRecordingBarBinding layoutBinding24 = liveAudioActivity11.coHostHeaderBinding;
                    if (layoutBinding24 != null) {
                        layoutBinding24.commonActionButton.setImageResource(i9);
                    }
                } else {
                    ActivityBinding binding6 = liveAudioActivity11.mBinding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding6.hostBar.micIcon.setImageResource(R.drawable.icon_host_mic);
                }
                return Unit.INSTANCE;
            // Reports the user's own mute toggle as a short toast, with one string for muted and
            // another for unmuted. A null value throws when it is unboxed.
            case 11:
                Context context2 = this.activity;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Logger4.d(StringFormatter2.concat("live muted by self = ", booleanValue));
                if (booleanValue) {
                    AppUtils2.showToast(context2, Toast.LENGTH_SHORT, context2.getString(R.string.you_are_on_mute));
                } else {
                    AppUtils2.showToast(context2, Toast.LENGTH_SHORT, context2.getString(R.string.you_are_on_unmute));
                }
                return Unit.INSTANCE;
            // Only the exact value 6 shows the network error banner and disables the menu bar. Any
            // other value, null included, hides the banner and enables the menu again, so the bar
            // recovers on the next report that is not 6.
            case 12:
                LiveAudioActivity liveAudioActivity12 = this.activity;
                Integer num2 = (Integer) obj;
                if (num2 != null && num2.intValue() == 6) {
                    Logger4.d("show quality down");
                    ActivityBinding binding7 = liveAudioActivity12.mBinding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding7.llNetworkStateError.setVisibility(View.VISIBLE);
                    liveAudioActivity12.setMenuBarEnabled(false);
                } else {
                    ActivityBinding binding8 = liveAudioActivity12.mBinding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding8.llNetworkStateError.setVisibility(View.GONE);
                    liveAudioActivity12.setMenuBarEnabled(true);
                }
                return Unit.INSTANCE;
            // Animates the volume indicator of the speaker whose uid matches the report. The loop
            // walks the adapter data with an index because getViewByPosition needs the row
            // position. Rows without a bound view return null and are skipped, and a null report
            // matches nobody.
            case 13:
                IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo = (IRtcEngineEventHandler.AudioVolumeInfo) obj;
                LiveAudioActivity liveAudioActivity13 = this.activity;
                CoHostListAdapter coHostListAdapter3 = liveAudioActivity13.coHostAdapter;
                if (coHostListAdapter3 != null) {
                    List list2 = coHostListAdapter3.getData();
                    if (list2 != null) {
                        Iterator it = list2.iterator();
                        // The counter follows Kotlin's withIndex. If it wraps below zero after
                        // Integer.MAX_VALUE rows, throwIndexOverflow ends the loop with an
                        // exception.
                        int i12 = 0;
                        while (it.hasNext()) {
                            int i13 = i12 + 1;
                            if (i12 < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            IndexedValue indexedValue = new IndexedValue(i12, it.next());
                            UserProfile userProfile2 = (UserProfile) indexedValue.getValue();
                            if (audioVolumeInfo != null && userProfile2.getId() == audioVolumeInfo.uid) {
                                CoHostListAdapter coHostListAdapter4 = liveAudioActivity13.coHostAdapter;
                                if (coHostListAdapter4 != null) {
                                    View viewByPosition = coHostListAdapter4.getViewByPosition(indexedValue.getIndex(), R.id.av_volume);
                                    if (viewByPosition != null) {
                                        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) viewByPosition;
                                        // First report for an idle speaker: mark them active, show
                                        // the indicator and schedule a RoomRefreshTask 1500 ms
                                        // ahead. The task is stored as a tag on the indicator view
                                        // so that later reports find this speaker's own task. The
                                        // activity's popupHelper keeps only the most recently
                                        // created task.
                                        if (!userProfile2.isSpeakerActive()) {
                                            userProfile2.setSpeakerActive(true);
                                            aVLoadingIndicatorView.show();
                                            liveAudioActivity13.popupHelper = new RoomRefreshTask(8, aVLoadingIndicatorView, userProfile2);
                                            aVLoadingIndicatorView.setTag(R.id.av_volume, liveAudioActivity13.popupHelper);
                                            aVLoadingIndicatorView.postDelayed(liveAudioActivity13.popupHelper, 1500L);
                                        } else {
                                            // Later reports for an active speaker reschedule the
                                            // stored task: removeCallbacks and then postDelayed
                                            // move its run to 1500 ms after the latest report. For
                                            // example, reports at 0, 1000 and 2000 ms make it run
                                            // at 3500 ms instead of 1500 ms. A view without a tag
                                            // falls back to popupHelper.
                                            Runnable hideTask = (Runnable) aVLoadingIndicatorView.getTag(R.id.av_volume);
                                            if (hideTask == null) {
                                                hideTask = liveAudioActivity13.popupHelper;
                                            }
                                            aVLoadingIndicatorView.removeCallbacks(hideTask);
                                            aVLoadingIndicatorView.postDelayed(hideTask, 1500L);
                                        }
                                    }
                                }
                            }
                            i12 = i13;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 14:
                Integer num3 = (Integer) obj;
                LiveAudioActivity liveAudioActivity14 = this.activity;
                // When a sound effect stops, the effect list loses its selection: -1 marks no
                // selected row, and the controller then redraws the adapter. The effect id in obj
                // is only logged.
                Logger4.d("effect stop effectSoundId = %d", num3);
                ((EffectListController) liveAudioActivity14.lazyTopBar.getValue()).selectedIndex = -1;
                ((EffectListController) liveAudioActivity14.lazyTopBar.getValue()).notifyAdapterChanged();
                return Unit.INSTANCE;
            // Applies a new message list. The adapter receives the current live task before the
            // list, so new rows are bound with it.
            case 15:
                List list3 = (List) obj;
                LiveAudioActivity liveAudioActivity15 = this.activity;
                Logger4.d(("live msg list size = " + (list3 != null ? Integer.valueOf(list3.size()) : null)));
                LiveAudioMessageAdapter liveAudioMessageAdapter5 = liveAudioActivity15.messageAdapter;
                if (liveAudioMessageAdapter5 != null) {
                    LiveAudioViewModel liveAudioViewModel5 = liveAudioActivity15.mVM;
                    if (liveAudioViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData liveData2 = liveAudioViewModel5.liveTaskData;
                    liveAudioMessageAdapter5.liveTask = liveData2 != null ? (LiveTask) liveData2.getValue() : null;
                }
                LiveAudioMessageAdapter liveAudioMessageAdapter6 = liveAudioActivity15.messageAdapter;
                if (liveAudioMessageAdapter6 != null) {
                    liveAudioMessageAdapter6.setNewData(list3);
                }
                LiveAudioViewModel liveAudioViewModel6 = liveAudioActivity15.mVM;
                if (liveAudioViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                LiveData liveData3 = liveAudioViewModel6.messageData;
                List list4;
                // The size used for scrolling is read from messageData rather than from obj. With
                // no messages nothing further happens: no scroll and no unread update.
                int currentSize = (liveData3 != null && (list4 = (List) liveData3.getValue()) != null) ? list4.size() : 0;
                if (currentSize >= 1) {
                    // With auto-scroll off, the unread counter is updated instead of scrolling.
                    // With auto-scroll on, the list scrolls only when it is at least partly
                    // visible, as checked below.
                    if (liveAudioActivity15.autoScroll) {
                        ActivityBinding binding9 = liveAudioActivity15.mBinding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // getGlobalVisibleRect returns false when rvMessage has no part on screen,
                        // and then the scroll is skipped. Example: 20 messages with auto-scroll on
                        // and the list visible scrolls to position 19.
                        if (binding9.rvMessage.getGlobalVisibleRect(new Rect())) {
                            ActivityBinding binding10 = liveAudioActivity15.mBinding;
                            if (binding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            RecyclerView recyclerView2 = binding10.rvMessage;
                            LiveAudioViewModel liveAudioViewModel7 = liveAudioActivity15.mVM;
                            if (liveAudioViewModel7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            LiveData liveData4 = liveAudioViewModel7.messageData;
                            int lastSize = 0;
                            if (liveData4 != null) {
                                List list5 = (List) liveData4.getValue();
                                if (list5 != null) {
                                    lastSize = list5.size();
                                }
                            }
                            recyclerView2.scrollToPosition(lastSize - 1);
                        }
                    } else {
                        liveAudioActivity15.updateUnreadCount();
                    }
                }
                return Unit.INSTANCE;
            // A value of -1 marks the time limit; other values and null are ignored. The dialog
            // states how many minutes the limit allows, taken from the live task's max duration,
            // or 3 * 3600 = 10800 seconds when no task is known.
            case 16:
                Integer limitState = (Integer) obj;
                if (limitState != null && limitState.intValue() == -1) {
                    RateUsDialogHelper rateUsDialogHelper = new RateUsDialogHelper(0);
                    LiveAudioActivity liveAudioActivity16 = this.activity;
                    LiveAudioViewModel liveAudioViewModel8 = liveAudioActivity16.mVM;
                    if (liveAudioViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData liveData5 = liveAudioViewModel8.liveTaskData;
                    LiveTask limitTask = liveData5 != null ? (LiveTask) liveData5.getValue() : null;
                    int maxDuration = limitTask != null ? limitTask.getMaxDuration() : 3 * 3600;
                    // No dialog is built while the activity is finishing.
                    if (!liveAudioActivity16.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(liveAudioActivity16);
                        // Integer division truncates: 10800 s gives 180 minutes, and 5430 s gives
                        // 90, not 90.5.
                        int i17 = maxDuration / 60;
                        String string = liveAudioActivity16.getString(R.string.live_audio_time_limit);
                        builder.setMessage(String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(i17)}, 1)));
                        builder.setPositiveButton(liveAudioActivity16.getString(R.string.ok), new DialogClickHandler(rateUsDialogHelper, 9));
                        AlertDialog create4 = builder.create();
                        // The dialog is stored on the helper so the OK handler built from that
                        // helper can reach it. After show it is made non-cancelable, so back
                        // presses and outside taps leave it open and the OK button is what closes
                        // it.
                        rateUsDialogHelper.dialog = create4;
                        if (create4 != null) {
                            create4.show();
                        }
                        Dialog dialog = rateUsDialogHelper.dialog;
                        if (dialog != null) {
                            dialog.setCancelable(false);
                        }
                        Dialog dialog2 = rateUsDialogHelper.dialog;
                        if (dialog2 != null) {
                            dialog2.setCanceledOnTouchOutside(false);
                        }
                    }
                }
                return Unit.INSTANCE;
            // Passes the background music play state to the music dialog when it exists. Null is
            // ignored.
            case 17:
                Boolean bool2 = (Boolean) obj;
                Object[] objArr2 = {bool2};
                Logger4.d("live bg music playing index = %b", objArr2);
                if (bool2 != null) {
                    LiveAddMusicDialog addMusicDialog = this.activity.musicHelper;
                    if (addMusicDialog != null) {
                        addMusicDialog.updatePlayState(bool2);
                    }
                }
                return Unit.INSTANCE;
            // A new playing index makes the music dialog redraw its list. The index itself is only
            // logged, and null is ignored.
            case 18:
                Integer num4 = (Integer) obj;
                Object[] objArr3 = {num4};
                LiveAudioActivity liveAudioActivity17 = this.activity;
                Logger4.d("live bg music playing index = %d", objArr3);
                if (num4 != null) {
                    LiveAddMusicDialog addMusicDialog2 = liveAudioActivity17.musicHelper;
                    if (addMusicDialog2 != null) {
                        // The whole music list is redrawn so the playing row can change.
                        addMusicDialog2.notifyList();
                    }
                }
                return Unit.INSTANCE;
            // Opens the violation report screen for this room whenever reportData emits. The
            // screen receives the kind "live" together with the channel id and the live task id.
            case 19:
                Boolean bool3 = (Boolean) obj;
                LiveAudioActivity liveAudioActivity18 = this.activity;
                Intent intent = new Intent(liveAudioActivity18, (Class<?>) ReportViolationActivity.class);
                intent.putExtra("report_what", "live");
                LiveTask liveTask2 = liveAudioActivity18.liveTask;
                String channelId = liveTask2 != null ? liveTask2.getChannelId() : null;
                // getClass() is a null check. With no live task, or a null channel id here or a
                // null task id below, NullPointerException is thrown before the screen starts.
                channelId.getClass();
                intent.putExtra("live_channel_id", channelId);
                LiveTask liveTask3 = liveAudioActivity18.liveTask;
                String liveTaskId = liveTask3 != null ? liveTask3.getLiveTaskId() : null;
                liveTaskId.getClass();
                intent.putExtra("live_task_id", liveTaskId);
                liveAudioActivity18.startActivity(intent);
                return Unit.INSTANCE;
            // Timer tick. The branch splits on group recording: an ordinary room uses the emitted
            // seconds, while a group recording uses the view model's own duration.
            case 20:
                Integer num5 = (Integer) obj;
                LiveAudioActivity liveAudioActivity19 = this.activity;
                boolean z4 = liveAudioActivity19.isGroupRecording;
                if (!z4) {
                    LiveAudioViewModel timerViewModel = liveAudioActivity19.mVM;
                    if (timerViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData timerTaskData = timerViewModel.liveTaskData;
                    if ((timerTaskData != null ? (LiveTask) timerTaskData.getValue() : null) != null) {
                        LiveAudioViewModel timerViewModel2 = liveAudioActivity19.mVM;
                        if (timerViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        // The host timer is written only when a live task is present, the user is
                        // the host and the value is positive. For example, 125 is passed to
                        // formatDuration as 125 seconds.
                        if (timerViewModel2.isHost && num5.intValue() > 0) {
                            ActivityBinding binding11 = liveAudioActivity19.mBinding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            binding11.hostTimer.timeText.setText(AppUtils2.formatDuration(num5.intValue()));
                        }
                    }
                } else {
                    // In a group recording the emitted value is not used. getLiveDuration is
                    // divided by 1000, so it is read as milliseconds: 95000 becomes 95 seconds,
                    // shown in the recording bar when that bar exists.
                    GroupRecordingBarBinding recordingBinding = liveAudioActivity19.coHostHeaderBinding;
                    if (recordingBinding != null) {
                        TextView textView = recordingBinding.tvRecordDuration;
                        LiveAudioViewModel liveAudioViewModel9 = liveAudioActivity19.mVM;
                        if (liveAudioViewModel9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        textView.setText(AppUtils2.formatDuration(liveAudioViewModel9.getLiveDuration() / 1000L));
                    }
                }
                return Unit.INSTANCE;
            // Same host timer text as case 20, with fewer conditions: a live task must be present
            // and the value must be above zero, with null counted as 0. It does not check for the
            // host or for group recording.
            case 21:
                Integer num6 = (Integer) obj;
                LiveAudioActivity liveAudioActivityTimer = this.activity;
                LiveAudioViewModel floatingViewModel = liveAudioActivityTimer.mVM;
                if (floatingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                LiveData floatingTaskData = floatingViewModel.liveTaskData;
                if (floatingTaskData != null && (LiveTask) floatingTaskData.getValue() != null && (num6 != null ? num6.intValue() : 0) > 0) {
                    liveAudioActivityTimer.mBinding.hostTimer.timeText.setText(AppUtils2.formatDuration(num6.intValue()));
                }
                return Unit.INSTANCE;
            // Replays the room's last comments. It acts only when the result has no error and a
            // non-null list. An empty list still builds the pipeline, which then completes at
            // once.
            case 22:
                LiveAudioActivity liveAudioActivity20 = this.activity;
                LastCommentsResult lastCommentsResult = (LastCommentsResult) obj;
                Logger2 logger22 = Logger4.tree;
                logger22.setTag("LiveAudioActivity");
                List<RtmMessageWrapper> lastComments = lastCommentsResult != null ? lastCommentsResult.getList() : null;
                logger22.info(("live last comments list size = " + (lastComments != null ? Integer.valueOf(lastComments.size()) : null)));
                if (lastCommentsResult != null && lastCommentsResult.getError() == null && lastCommentsResult.getList() != null) {
                    List<RtmMessageWrapper> list6 = lastCommentsResult.getList();
                    if ((list6 != null ? list6.size() : 0) >= 0) {
                        // The activity's composite is passed to disposeAll before this batch's
                        // subscription is added to it.
                        TaskUtils.disposeAll(liveAudioActivity20.compositeDisposable);
                        ResultDispatcher2 spacing = new ResultDispatcher2(20);
                        // Each stored comment is mapped through ResultDispatcher2(20) on the io
                        // scheduler and then delivered on the Android main thread, where case 1
                        // inserts it and scrolls. The mapping runs off the UI thread and the view
                        // work runs on it. Items arrive in list order.
                        Observable comments = Observable.from(lastCommentsResult.getList()).map(item -> spacing.invoke(item)).subscribeOn(SchedulerProvider.get().io).observeOn(AndroidSchedulers.mainThread());
                        LiveAudioCallback insert = new LiveAudioCallback(liveAudioActivity20, 1);
                        CompletionAction done = new CompletionAction(liveAudioActivity20, 2);
                        // Errors go to ErrorLogger(15) and completion to CompletionAction with id
                        // 2. The subscription joins the composite, so clearing that composite
                        // stops the remaining items.
                        liveAudioActivity20.compositeDisposable.add(comments.subscribe(item -> insert.invoke(item), new ErrorLogger(15), () -> done.onCompletion()));
                    }
                }
                return Unit.INSTANCE;
            // Shows the list emitted by audienceListData in rvSuperChat through audienceAdapter. A
            // null or empty list hides the view. In that case the adapter keeps its previous data,
            // because only the non-empty branch calls setNewData.
            case 23:
                List list7 = (List) obj;
                LiveAudioActivity liveAudioActivity21 = this.activity;
                Logger2 logger23 = Logger4.tree;
                logger23.setTag("LiveAudioActivity");
                logger23.info(("super chat list size = " + (list7 != null ? Integer.valueOf(list7.size()) : null)));
                if (list7 == null || list7.size() <= 0) {
                    ActivityBinding binding12 = liveAudioActivity21.mBinding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding12.rvSuperChat.setVisibility(View.GONE);
                } else {
                    ActivityBinding binding13 = liveAudioActivity21.mBinding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding13.rvSuperChat.setVisibility(View.VISIBLE);
                    BaseQuickAdapter baseQuickAdapter = liveAudioActivity21.audienceAdapter;
                    if (baseQuickAdapter != null) {
                        baseQuickAdapter.setNewData(list7);
                    }
                }
                return Unit.INSTANCE;
            // Ends a super chat request, the way case 5 does for gifts. The result is logged by
            // error or not, and the apply action of an open super chat dialog is enabled again
            // whatever the outcome.
            case 24:
                SuperChatResult superChatResult = (SuperChatResult) obj;
                if ((superChatResult != null ? superChatResult.getError() : null) == null) {
                    Logger4.d("super chat api return: " + superChatResult);
                } else {
                    Logger4.e("super chat api return error: " + superChatResult);
                }
                ScreenBinding screenBinding3 = this.activity.liveSuperChatDialog;
                if (screenBinding3 != null) {
                    screenBinding3.setApplyEnabled(true);
                }
                return Unit.INSTANCE;
            case 25:
                List list8 = (List) obj;
                Logger2 logger25 = Logger4.tree;
                logger25.setTag("LiveAudioActivity");
                Integer listenerCount = null;
                logger25.info("listeners dialog rtm list size = %d", list8 != null ? Integer.valueOf(list8.size()) : null);
                // The emitted list is only logged, with a null list logged as null.
                // refreshListeners is called without it.
                LiveListenersListDialog listenersDialog = this.activity.listenersDialog;
                // Only an open listeners sheet takes the new list: its count, the member ids and
                // the next page of their profiles.
                if (listenersDialog != null) {
                    listenersDialog.refreshListeners();
                }
                return Unit.INSTANCE;
            // Turns each new gift message into a GiftSendBean and plays it in one of two views,
            // then tells the view model the batch was shown. A null list skips both the loop and
            // onGiftsShown, and null entries are skipped one by one.
            case 26:
                List list9 = (List) obj;
                LiveAudioActivity liveAudioActivity24 = this.activity;
                Logger4.d(("gift list is changed size: " + (list9 != null ? Integer.valueOf(list9.size()) : null)));
                if (list9 != null) {
                    Iterator it3 = list9.iterator();
                    while (it3.hasNext()) {
                        RtmMessageWrapper rtmMessageWrapper2 = (RtmMessageWrapper) it3.next();
                        if (rtmMessageWrapper2 != null) {
                            Long giftCount = rtmMessageWrapper2.getGiftCount();
                            // A missing gift count defaults to 1, and a count outside the int
                            // range is truncated by the cast. The count is passed to the
                            // constructor and then set again below with the same value.
                            GiftSendBean giftSendBean = new GiftSendBean(giftCount != null ? (int) giftCount.longValue() : 1);
                            giftSendBean.setSendNickname(rtmMessageWrapper2.getNickname());
                            giftSendBean.setUserPhoto(rtmMessageWrapper2.getPhoto());
                            giftSendBean.setGiftId(rtmMessageWrapper2.getGiftType());
                            Long giftCount2 = rtmMessageWrapper2.getGiftCount();
                            giftSendBean.setGiftCount(giftCount2 != null ? (int) giftCount2.longValue() : 1);
                            Integer receiverId = rtmMessageWrapper2.getReceiverId();
                            // A missing receiver id becomes 0. The sender id is a string parsed
                            // with Integer.parseInt: null becomes 0, but a non-numeric id throws
                            // NumberFormatException, which ends the rest of the batch and skips
                            // onGiftsShown.
                            giftSendBean.setReceiveUserId(receiverId != null ? receiverId.intValue() : 0);
                            giftSendBean.setReceiverName(rtmMessageWrapper2.getReceiverName());
                            String userId = rtmMessageWrapper2.getUserId();
                            giftSendBean.setSendUserId(userId != null ? Integer.parseInt(userId) : 0);
                            LiveAudioViewModel liveAudioViewModel10 = liveAudioActivity24.mVM;
                            if (liveAudioViewModel10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            String giftType = rtmMessageWrapper2.getGiftType();
                            LiveRoomManager roomManager2 = liveAudioViewModel10.getRoomManager();
                            // Super fan gift: no room manager, or the type is missing from the normal gifts but listed among the fan club gifts.
                            boolean superFanGift = true;
                            // Worked cases: a type found in gifts is normal. A type absent from
                            // gifts but found in fanClubGifts is super fan. A type in neither list
                            // is normal, because superFanGift was reset to false. A type in both
                            // lists is normal, since fanClubGifts is searched only after gifts has
                            // no match.
                            if (roomManager2 != null) {
                                superFanGift = false;
                                boolean inNormalGifts = false;
                                // Both gift lists are cast to ArrayList, and a null value for
                                // either list counts as no match in it.
                                ArrayList normalGifts = (ArrayList) roomManager2.gifts.getValue();
                                if (normalGifts != null) {
                                    for (Object normalGift : normalGifts) {
                                        if (Intrinsics.areEqual(((LiveRoomGift) normalGift).getType(), giftType)) {
                                            inNormalGifts = true;
                                            break;
                                        }
                                    }
                                }
                                if (!inNormalGifts) {
                                    ArrayList fanClubGifts = (ArrayList) roomManager2.fanClubGifts.getValue();
                                    if (fanClubGifts != null) {
                                        for (Object fanClubGift : fanClubGifts) {
                                            if (Intrinsics.areEqual(((LiveRoomGift) fanClubGift).getType(), giftType)) {
                                                superFanGift = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Normal gifts are queued in the binding's giftView. Super fan gifts
                            // go to the SuperFanGiftView obtained from the lazy, and are dropped
                            // if that lazy yields null.
                            if (!superFanGift) {
                                ActivityBinding binding14 = liveAudioActivity24.mBinding;
                                if (binding14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                binding14.giftView.addGift(giftSendBean);
                                Logger2 giftListLogger = Logger4.tree;
                                giftListLogger.setTag("LiveAudioActivity");
                                giftListLogger.info(("add normal gift name = " + giftSendBean.getGiftName()));
                            } else {
                                SuperFanGiftView superFanGiftView = (SuperFanGiftView) liveAudioActivity24.lazySuperFanGiftView.getValue();
                                if (superFanGiftView != null) {
                                    superFanGiftView.addSuperFanGift(giftSendBean);
                                }
                                Logger2 superFanLogger = Logger4.tree;
                                superFanLogger.setTag("LiveAudioActivity");
                                superFanLogger.info(("add super fan gift name = " + giftSendBean.getSendNickname()));
                            }
                        }
                    }
                    LiveAudioViewModel liveAudioViewModel11 = liveAudioActivity24.mVM;
                    if (liveAudioViewModel11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    // Called once per batch, after every entry has been dispatched.
                    liveAudioViewModel11.onGiftsShown();
                }
                return Unit.INSTANCE;
            // The list size is logged with a format argument, null when the list is null.
            // removeUnblockedUsers is called on an open dialog without the list.
            case 27:
                List list11 = (List) obj;
                Logger2 logger27 = Logger4.tree;
                logger27.setTag("LiveAudioActivity");
                Integer blockedCount = null;
                logger27.info("block user ids size = %d", list11 != null ? Integer.valueOf(list11.size()) : null);
                // An open block list drops a user who is no longer blocked.
                LiveBlockListDialog blockListDialog = this.activity.blockListDialog;
                if (blockListDialog != null) {
                    blockListDialog.removeUnblockedUsers();
                }
                return Unit.INSTANCE;
            // Only the admin list size reaches the log. The open admin dialog is asked to refresh
            // without being given the list.
            case 28:
                List list14 = (List) obj;
                Logger2 logger28 = Logger4.tree;
                logger28.setTag("LiveAudioActivity");
                Integer adminCount = null;
                logger28.info("live admin list = %d", list14 != null ? Integer.valueOf(list14.size()) : null);
                // An open admin dialog shows the new admin count and list.
                LiveAdminManagementDialog adminListDialog = this.activity.adminListDialog;
                if (adminListDialog != null) {
                    adminListDialog.refresh();
                }
                return Unit.INSTANCE;
            // Default branch, reached by id 29 and by any id with no case of its own. When echo is
            // Boolean.TRUE it shows an echo warning and resets the room manager's showEcho flag.
            // Null and false only log.
            default:
                LiveAudioActivity liveAudioActivity26 = this.activity;
                Boolean echo = (Boolean) obj;
                Logger2 logger29 = Logger4.tree;
                logger29.setTag("LiveAudioActivity");
                logger29.info("live show echo = " + echo);
                if (Intrinsics.areEqual(echo, Boolean.TRUE)) {
                    androidx.appcompat.app.AlertDialog.Builder echoBuilder = new androidx.appcompat.app.AlertDialog.Builder(liveAudioActivity26);
                    echoBuilder.setMessage(R.string.echo_content);
                    echoBuilder.setNeutralButton(R.string.ok, new DialogClickHandler(liveAudioActivity26, 6));
                    androidx.appcompat.app.AlertDialog echoDialog = echoBuilder.create();
                    // The dialog is kept in the activity's closeDialog field, replacing whatever
                    // that field held before.
                    liveAudioActivity26.closeDialog = echoDialog;
                    if (echoDialog != null) {
                        echoDialog.show();
                        echoDialog.setCanceledOnTouchOutside(true);
                        // getButton(-3) asks for DialogInterface.BUTTON_NEUTRAL. It is called
                        // after show() because AlertDialog creates its buttons when first shown
                        // and returns null before that.
                        View button = echoDialog.getButton(-3);
                        ViewGroup.LayoutParams layoutParams = button != null ? button.getLayoutParams() : null;
                        // getClass() is a null check on the params. The cast assumes the button
                        // sits in a LinearLayout and throws ClassCastException otherwise.
                        layoutParams.getClass();
                        // Stretch the neutral button across the dialog and center its text.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                        // -1 is MATCH_PARENT.
                        params.gravity = Gravity.CENTER;
                        params.width = -1;
                        button.setLayoutParams(params);
                    }
                    LiveAudioViewModel echoViewModel = liveAudioActivity26.mVM;
                    if (echoViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveRoomManager echoRoomManager = echoViewModel.getRoomManager();
                    if (echoRoomManager != null) {
                        MutableLiveData showEcho = echoRoomManager.showEcho;
                        if (showEcho != null) {
                            // postValue sets the flag asynchronously on the main thread, so
                            // showEcho becomes false after this handler returns. The dialog that
                            // is already showing is not affected.
                            showEcho.postValue(Boolean.FALSE);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
