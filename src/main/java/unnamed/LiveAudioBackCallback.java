/*
 * Back-press handler for the live audio screen, enabled from construction, that hides the message
 * input first and otherwise asks the activity to show its quit dialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.OnBackPressedCallback;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveAudioBackCallback extends OnBackPressedCallback {

    public final LiveAudioActivity activity;
    
    public LiveAudioBackCallback(LiveAudioActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        LiveAudioActivity activity = this.activity;
        LiveAudioViewModel liveRoomViewModel = activity.mVM;

        // Comparing against true means a null inputVisible value counts as hidden and leads to the
        // quit dialog.
        if (Intrinsics.areEqual(liveRoomViewModel.inputVisible.getValue(), Boolean.valueOf(true))) {
            activity.setMessageInputVisible(false);
        } else {
            activity.showQuitDialog();
        }
    }
}
