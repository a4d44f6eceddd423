package unnamed;

import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import io.agora.rtm.ErrorInfo;

/**
 * The outcome of a listener's call-in message. Kind 0 ("handsUp" sent): my call-in state becomes
 * "handsUp". Kind 1 ("joinAsSpeaker" sent): I take the mic seat.
 */
public final class CallInCallback implements RtmCallback {
    public final LiveRoomManager manager;
    public final int kind;

    public CallInCallback(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        BackgroundTasks.launch(() -> {
            if (kind == 1) {
                manager.becomeHost();
                return;
            }
            UserProfileInfo info = manager.myProfileInfo;
            UserProfile me = info != null ? info.getUser_profile() : null;
            if (me != null) {
                me.setCallInState("handsUp");
            }
            manager.postCallInState(me);
        });
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("send call in msg failed (" + kind + "): " + errorInfo);
    }
}
