package unnamed;

import io.agora.rtm.ErrorInfo;

/**
 * Leaving the mic before leaving a room: once the hang-up is sent or has failed, the RTC channel is left and
 * the RTM channel released, and the left action runs after that.
 */
public final class LeaveRoomCallback implements RtmCallback {
    public final LiveRoomManager manager;
    public final RoomLeftAction onLeft;
    public final int kind;
    public final RtmCallback onReleased;

    public LeaveRoomCallback(LiveRoomManager manager, RoomLeftAction onLeft, int kind, RtmCallback onReleased) {
        this.manager = manager;
        this.onLeft = onLeft;
        this.kind = kind;
        this.onReleased = onReleased;
    }

    @Override
    public void onSuccess() {
        BackgroundTasks.launch(() -> {
            manager.onLeftAction = onLeft;
            manager.leaveRoom();
            manager.leaveRtmChannel(onReleased);
        });
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("leave mic before leaving the room failed: " + errorInfo);
        onSuccess();
    }
}
