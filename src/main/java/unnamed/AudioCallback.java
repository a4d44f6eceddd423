package unnamed;

import io.agora.rtm.ErrorInfo;

/**
 * The outcome of a call-in message of LiveRoomManager; kind 1 is "join as speaker later", after
 * which the local user no longer waits for a seat.
 */
public final class AudioCallback implements RtmCallback {
    public final LiveRoomManager manager;
    public final int kind;

    public AudioCallback(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Logger4.d("send join as speaker later msg success");
        BackgroundTasks.launch(() -> manager.isInvited.setValue(Boolean.FALSE));
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("send join as speaker later msg failed: " + errorInfo);
    }
}
