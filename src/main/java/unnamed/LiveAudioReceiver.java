/*
 * Receives broadcasts for the live audio room and applies them to the activity and its view model,
 * with the handling chosen by the kind given at construction. Kind 0 reacts to headset plug state,
 * kind 1 to login events by reloading the profile, and any other kind to a share of the live show
 * by posting a chat message over RTM and reporting the share task. Each branch that reaches the
 * view model throws if the activity's mVM has not been set.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.Intrinsics;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

public final class LiveAudioReceiver extends BroadcastReceiver {
    public final LiveAudioActivity activity;
    public final int kind;

    public LiveAudioReceiver(LiveAudioActivity activity2, int kind2) {
        this.kind = kind2;
        this.activity = activity2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                Integer state;
                if (intent != null) {
                    // A missing intent gives null and a missing extra gives -1; only state 1 sets
                    // handsDownStateData to true, so null, -1 and 0 all set false.
                    state = intent.getIntExtra("state", -1);
                } else {
                    state = null;
                }
                AppLogger.debug("headset plug receiver on receive = " + state);
                LiveAudioActivity liveAudioActivity = this.activity;
                // The raw state, possibly null, is stored on the activity before the view model is
                // checked.
                liveAudioActivity.lastScrollPosition = state;
                LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                if (liveAudioViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                MutableLiveData mutableLiveData = liveAudioViewModel.handsDownStateData;
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(state != null && state.intValue() == 1);
                }
                return;
            }
            case 1: {
                LiveAudioActivity liveAudioActivity3 = this.activity;
                Boolean guestUpgrade;
                if (intent != null) {
                    guestUpgrade = intent.getBooleanExtra("is_guest_upgrade", false);
                } else {
                    guestUpgrade = null;
                }
                // The flag is stored on the activity as read: true, false, or null when there is
                // no intent.
                liveAudioActivity3.fanClubFlag = guestUpgrade;
                AppLogger.debug("login event: guest upgrade = " + guestUpgrade);
                // Only an explicit false runs LoadProfileTask with false; true, or null from a
                // missing intent, runs ProfileLoadCoroutine with true.
                boolean equalsNullSafe = Intrinsics.areEqual(liveAudioActivity3.fanClubFlag, Boolean.FALSE);
                LiveAudioViewModel liveAudioViewModel3 = liveAudioActivity3.mVM;
                if (equalsNullSafe) {
                    if (liveAudioViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    TaskUtils.launchCoroutine(ViewModelKt.getViewModelScope(liveAudioViewModel3), null, null,
                            new LoadProfileTask(liveAudioViewModel3, false, null, 3), 3);
                } else {
                    if (liveAudioViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    TaskUtils.launchCoroutine(ViewModelKt.getViewModelScope(liveAudioViewModel3), null, null,
                            new ProfileLoadCoroutine(liveAudioViewModel3, true, null, 3), 3);
                }
                return;
            }
            default: {
                LiveAudioActivity liveAudioActivity2 = this.activity;
                String liveTaskId;
                if (intent != null) {
                    liveTaskId = intent.getStringExtra("live_task_id");
                } else {
                    liveTaskId = null;
                }
                AppLogger.debug("shared live task id = " + liveTaskId);
                // Without a task id nothing is sent or reported.
                if (liveTaskId != null) {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity2.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveRoomManager liveRoomManager = liveAudioViewModel.getRoomManager();
                    // The share message is sent only when a room manager exists and isMuted is not
                    // TRUE; a null value counts as not muted.
                    if (liveRoomManager != null && !Intrinsics.areEqual(liveRoomManager.isMuted.getValue(), Boolean.TRUE)) {
                        RtmClient rtmClient = liveRoomManager.rtmClient;
                        RtmMessage rtmMessage;
                        // Without an RTM client the message stays null: its text is never set, yet
                        // it is still passed to sendRtmMessage and the wrapper is still passed to
                        // insertMessage.
                        if (rtmClient != null) {
                            rtmMessage = rtmClient.createMessage();
                        } else {
                            rtmMessage = null;
                        }
                        // The wrapper is typed sharedLiveShow with message type 13 and text from
                        // the nickname share string, with a null nickname when no profile is
                        // loaded.
                        RtmMessageWrapper createMyBaseMessage = liveRoomManager.createMyBaseMessage(false);
                        createMyBaseMessage.setType("sharedLiveShow");
                        createMyBaseMessage.setMsgType(13);
                        Context service = liveRoomManager.service;
                        UserProfileInfo userProfileInfo = liveRoomManager.myProfileInfo;
                        UserProfile user_profile;
                        String str;
                        if (userProfileInfo != null && (user_profile = userProfileInfo.getUser_profile()) != null) {
                            str = user_profile.getNickname();
                        } else {
                            str = null;
                        }
                        createMyBaseMessage.setText(service.getString(R.string.nickname_share_live_show, str));
                        if (rtmMessage != null) {
                            // The RTM payload is the wrapper serialised to JSON by AppUtils5.
                            rtmMessage.setText(AppUtils5.toJson(createMyBaseMessage));
                        }
                        AppLogger.debug("share text \u53d1\u9001\u7684\u6d88\u606f\u5185\u5bb9\u662f "
                                + (rtmMessage != null ? rtmMessage.getText() : null));
                        LiveRoomManager.sendRtmMessage(liveRoomManager, rtmMessage, null, 6);
                        liveRoomManager.insertMessage(createMyBaseMessage);
                    }
                    // The SHARE report depends only on firstShareThisLiveTask, not on whether the
                    // message went out; it then stores false under firstShareKey, though this
                    // field itself is left unchanged here.
                    if (liveAudioActivity2.firstShareThisLiveTask) {
                        LiveAudioViewModel liveAudioViewModel2 = liveAudioActivity2.mVM;
                        if (liveAudioViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        liveAudioViewModel2.reportTaskAction(liveTaskId, "SHARE");
                        TokenStorage.putBoolean(liveAudioActivity2.getApplication(), liveAudioActivity2.firstShareKey, false);
                    }
                }
                return;
            }
        }
    }
}
