/*
 * Reacts to the result of the invite message. On success the invited profile is marked
 * "inviteAsSpeaker" and handed to the manager inside a background task; on failure only a log line
 * is written.
 */
package unnamed;

import com.elrinix.app.podcast.model.UserProfile;

import io.agora.rtm.ErrorInfo;

/** The outcome of the host's "inviteAsSpeaker": the invited listener's call-in state follows. */
public final class SpeakerInviteCallback implements RtmCallback {
    public final int kind;
    public final LiveRoomManager manager;
    public final UserProfile profile;

    public SpeakerInviteCallback(int kind, LiveRoomManager manager, UserProfile profile) {
        this.kind = kind;
        this.manager = manager;
        this.profile = profile;
    }

    @Override
    public void onSuccess() {
        // With no profile there is no one to update, so success does nothing.
        if (profile == null) {
            return;
        }
        // The state change and the manager update run inside the same task, in that order.
        BackgroundTasks.launch(() -> {
            profile.setCallInState("inviteAsSpeaker");
            manager.updateCallInState(profile);
        });
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("send invite as speaker msg failed: " + errorInfo);
    }
}
