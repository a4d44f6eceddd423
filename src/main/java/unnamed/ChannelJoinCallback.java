package unnamed;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * The outcome of joining the room's RTM channel: on success the channel's members are counted,
 * the RTC engine is made when there is none yet and the local user joins the room's RTC channel.
 */
public final class ChannelJoinCallback implements ResultCallback {
    public final LiveRoomManager manager;
    public final int kind;

    public ChannelJoinCallback(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Logger4.d("join RTM channel success");
        // The room's member count starts from the channel's members; joins and leaves count from there.
        if (manager.rtmChannel != null) manager.rtmChannel.getMembers(new MembersCallback(manager, 0));
        BackgroundTasks.launch(() -> {
            if (manager.rtcEngine == null) {
                manager.initRtcEngine();
            }
            manager.joinRtcChannel();
        });
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("join RTM channel failed: " + errorInfo);
    }
}
