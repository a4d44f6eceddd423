/*
 * On success, the hands-down result resets my call-in state to `callInStateInit` and posts my
 * profile through the manager. On failure it only logs the error.
 */
package unnamed;

import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import io.agora.rtm.ErrorInfo;

/** The outcome of "handsDown": my call-in state goes back to the start. */
public final class HandsDownCallback implements RtmCallback {
    public final LiveRoomManager manager;
    public final int kind;

    public HandsDownCallback(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        // The profile is read when the launched task runs, not when the callback fires. With no
        // profile, `postCallInState` still receives null.
        BackgroundTasks.launch(() -> {
            UserProfileInfo info = manager.myProfileInfo;
            UserProfile me = info != null ? info.getUser_profile() : null;
            if (me != null) {
                me.setCallInState("callInStateInit");
            }
            manager.postCallInState(me);
        });
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("send hands down msg failed: " + errorInfo);
    }
}
