/*
 * Three-argument callback whose behavior depends on kind. Kind 0 passes the first argument, as a
 * Throwable, to the Function1 held in owner. Kind 1, with owner a LiveAudioActivity, applies a
 * volume change for a user. It works out a new IconSpec and mutes or unmutes the user through the
 * view model when the stored mute state flips. It then applies the volume locally or sends it as
 * an RTM message, and logs an analytics event during a group recording. Any other kind returns
 * Unit and does nothing.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

public final class UiCallbackWrapper implements kotlin.jvm.functions.Function3 {
    /**
     * Besides choosing the branch, kind sets the type owner must have: Function1 for 0 and
     * LiveAudioActivity for 1.
     */
    public final int kind;
    public final Object owner;

    public UiCallbackWrapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 1:
                UserProfile user = (UserProfile) p1;
                IconSpec requestedVolume = (IconSpec) p2;
                boolean shouldApply = ((Boolean) p3).booleanValue();
                // A false third argument turns the whole call into a no-op.
                if (!shouldApply) {
                    return Unit.INSTANCE;
                }
                Logger4.d("volume: user = " + user.getId() + ", volume = " + requestedVolume);
                // newVolume is the state to apply: requestedVolume's volume, with muted set
                // below only when the mute state changes.
                IconSpec newVolume = new IconSpec(requestedVolume.volume, false);
                Logger4.d("volume: old volume = " + requestedVolume + ", new volume = " + newVolume);
                // A volume above 0 takes the unmute path; 0 or below takes the mute path.
                if (requestedVolume.volume > 0.0f) {
                    int i = LiveAudioActivity.DEFAULT_VALUE;
                    LiveAudioActivity liveAudioActivity = (LiveAudioActivity) owner;
                    SnapshotStateMap muteStateMap = liveAudioActivity.getStateMap();
                    if (muteStateMap != null) {
                        // The current state is looked up by user id; with no map or no entry the
                        // mute flag stays false and neither muteUser nor unmuteUser runs.
                        IconSpec volume = (IconSpec) muteStateMap.get(user.getId());
                        if (volume != null && volume.muted) {
                            // Example: a muted current state with requested volume 0.5 gives
                            // newVolume (0.5, not muted) and one unmuteUser call.
                            newVolume = IconSpec.withMuted(newVolume, false);
                            LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                            if (liveAudioViewModel != null) {
                                liveAudioViewModel.unmuteUser(user);
                            } else {
                                // Kotlin's lateinit check always throws here, so the throw null
                                // only ends the branch for the compiler.
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                        }
                    }
                } else {
                    int i = LiveAudioActivity.DEFAULT_VALUE;
                    LiveAudioActivity liveAudioActivity = (LiveAudioActivity) owner;
                    SnapshotStateMap muteStateMap = liveAudioActivity.getStateMap();
                    if (muteStateMap != null) {
                        IconSpec volume = (IconSpec) muteStateMap.get(user.getId());
                        if (volume != null && !volume.muted) {
                            // Example: an unmuted current state with requested volume 0 gives
                            // newVolume (0, muted) and one muteUser call.
                            newVolume = IconSpec.withMuted(newVolume, true);
                            LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                            if (liveAudioViewModel != null) {
                                liveAudioViewModel.muteUser(user);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                        }
                    }
                }
                LiveAudioViewModel liveAudioViewModel = ((LiveAudioActivity) owner).mVM;
                if (liveAudioViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                LiveRoomManager lrm = liveAudioViewModel.getRoomManager();
                // Without a room manager no volume is applied or sent, but the analytics step
                // below still runs.
                if (lrm != null) {
                    LiveRoomManager liveRoomManager = lrm;
                    UserProfileInfo userProfileInfo = liveRoomManager.myProfileInfo;
                    UserProfile userProfile3;
                    // the local user's volume is applied directly, others get a message
                    if (userProfileInfo != null && (userProfile3 = userProfileInfo.getUser_profile()) != null
                            && user.getId() == userProfile3.getId()) {
                        // The local user gets the full newVolume, mute flag included.
                        liveRoomManager.setInputVolumeState(newVolume);
                    } else {
                        RtmClient rtmClient = liveRoomManager.rtmClient;
                        RtmMessage createMessage = rtmClient != null ? rtmClient.createMessage() : null;
                        RtmMessageWrapper volumeMessage = liveRoomManager.createBaseMessage();
                        volumeMessage.setType("setInputVolume");
                        // The message carries only the volume; newVolume itself goes into the
                        // VariantHolder given to sendRtmMessage.
                        volumeMessage.setVolume(newVolume.volume);
                        volumeMessage.setTargetUserId(String.valueOf(user.getId()));
                        // The JSON text is set only when the RTM client produced a message, but
                        // sendRtmMessage is called either way.
                        if (createMessage != null) {
                            Lazy lazy = LazyHolder.lazyInstance;
                            createMessage.setText(AppUtils5.toJson(volumeMessage));
                        }
                        String text = "send set input volume msg = ";
                        // stringPlus appends "null" when there is no message.
                        Logger4.d(Intrinsics.stringPlus(text, createMessage != null ? createMessage.getText() : null));
                        LiveRoomManager.sendRtmMessage(liveRoomManager, createMessage, new VariantHolder(liveRoomManager, user, 4, newVolume), 2);
                    }
                }
                LiveAudioViewModel liveAudioViewModel2 = ((LiveAudioActivity) owner).mVM;
                if (liveAudioViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                // The event is logged only while a group recording is live and only when the
                // analytics instance exists.
                if (liveAudioViewModel2.isGroupRecordingLive) {
                    FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("click_gr_volume_control", null);
                    }
                }
                return Unit.INSTANCE;
            case 0:
                ((Function1) owner).invoke((Throwable) p1);
                return Unit.INSTANCE;
            // Kinds 2 (a purchase screen's button text) and the navigation route builder have no caller.
            default:
                return Unit.INSTANCE;
        }
    }

}
