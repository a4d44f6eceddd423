package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the live room's volume menu (VolumeMenuController): the guests on the mic with their
 * volume and mute state. A head tap opens the user's profile, a slider change sets the user's volume
 * (UiCallbackWrapper 1), the mute icon mutes or unmutes the user.
 */
public final class VolumeControlContent implements Function2<Composer, Integer, Unit> {
    public final LiveAudioActivity activity;
    public final int kind;

    public VolumeControlContent(LiveAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        int flags = changed;
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LiveAudioActivity liveAudioActivity = this.activity;
        UserProfileInfo info = liveAudioActivity.userProfileInfo;
        UserProfile me = info != null ? info.getUser_profile() : null;
        int currentUserId = me != null ? me.getId() : 0;
        LiveVolumeControlDialogViewKtKt.LiveVolumeControlDialogView(null,
                (SnapshotStateList) liveAudioActivity.guestStateList, (SnapshotStateMap) liveAudioActivity.getStateMap(),
                currentUserId, new LiveAudioObserver(liveAudioActivity, 24), new UiCallbackWrapper(liveAudioActivity, 1),
                (profile, muted) -> {
                    if ((Boolean) muted) {
                        liveAudioActivity.mVM.muteUser((UserProfile) profile);
                    } else {
                        liveAudioActivity.mVM.unmuteUser((UserProfile) profile);
                    }
                    return Unit.INSTANCE;
                }, composer, 0, 1);
        return Unit.INSTANCE;
    }
}
