/*
 * Click handler for a call-in control with two behaviours, chosen by which constructor built it.
 * Branch 0 calls handleCallInState with false, but only when viaViewModel is set and a view model
 * exists. Branch 1 calls handleCallInState with true through the view model when viaViewModel is
 * set. Otherwise branch 1 accepts the user's stored RTM invitation through the room manager. Both
 * branches end by cancelling DialogHelper.dismissRunnable on the target view and sliding the view
 * up by 10 pixels over 200 ms.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.UserProfile;

import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallManager;

public final class InvitationClickListener implements View.OnClickListener {
    // Selects which of the two merged click handlers runs.
    public final int classId;
    public final boolean viaViewModel;
    public final LiveAudioViewModel viewModel;
    public final UserProfile userProfile;
    public final View targetView;

    /**
     * The view coming first is what tells this constructor apart from the other one; it selects
     * branch 0.
     */
    public InvitationClickListener(View view, boolean z, LiveAudioViewModel liveAudioViewModel, UserProfile userProfile) {
        this.classId = 0;
        this.targetView = view;
        this.viaViewModel = z;
        this.viewModel = liveAudioViewModel;
        this.userProfile = userProfile;
    }

    /**
     * The view coming last selects branch 1.
     */
    public InvitationClickListener(boolean z, LiveAudioViewModel liveAudioViewModel, UserProfile userProfile, View view) {
        this.classId = 1;
        this.viaViewModel = z;
        this.viewModel = liveAudioViewModel;
        this.userProfile = userProfile;
        this.targetView = view;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomManager roomManager;
        switch (this.classId) {
            case 0:
                boolean z = this.viaViewModel;
                View view2 = this.targetView;
                LiveAudioViewModel liveAudioViewModel = this.viewModel;
                UserProfile userProfile = this.userProfile;
                view2.removeCallbacks(DialogHelper.dismissRunnable);
                view2.animate().translationY(-10.0f).setDuration(200).start();
                if (z && liveAudioViewModel != null) {
                    liveAudioViewModel.handleCallInState(userProfile, false);
                    return;
                }
                return;
            default:
                LiveAudioViewModel liveAudioViewModel2 = this.viewModel;
                UserProfile userProfile2 = this.userProfile;
                View view3 = this.targetView;
                if (this.viaViewModel) {
                    if (liveAudioViewModel2 != null) {
                        liveAudioViewModel2.handleCallInState(userProfile2, true);
                    }
                } else if (!(liveAudioViewModel2 == null || (roomManager = liveAudioViewModel2.getRoomManager()) == null)) {
                    // The profile's integer id, as a string, keys userStates; for example, id 42
                    // reads and removes the invitation stored under "42" before that user's hand
                    // is lowered.
                    String valueOf = String.valueOf(userProfile2 != null ? Integer.valueOf(userProfile2.getId()) : null);
                    RemoteInvitation remoteInvitation = (RemoteInvitation) roomManager.userStates.get(valueOf);
                    roomManager.userStates.remove(valueOf);
                    // Order: hand lowered, then the RTM accept, which is
                    // skipped when there is no call manager.
                    roomManager.handsDownUser(Integer.parseInt(valueOf));
                    RtmCallManager rtmCallManager = roomManager.rtmCallManager;
                    if (rtmCallManager != null) {
                        rtmCallManager.acceptRemoteInvitation(remoteInvitation, new InvitationResultCallback(0));
                    }
                }
                // Runs after either path, and also when no view model or room manager was
                // available.
                view3.removeCallbacks(DialogHelper.dismissRunnable);
                view3.animate().translationY(-10.0f).setDuration(200).start();
                return;
        }
    }
}
