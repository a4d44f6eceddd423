package unnamed;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.List;

/**
 * The room's channel attributes read after joining (call-in switch, group recording state): applied
 * as the manager applies them when they change, and acted on.
 */
public final class ChannelAttributesCallback implements ResultCallback {
    public final LiveRoomManager manager;
    public final int kind;

    public ChannelAttributesCallback(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        List attributes = (List) result;
        BackgroundTasks.launch(() -> manager.handleChannelAttributes(attributes, false, true));
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("get channel attributes error: " + errorInfo);
    }
}
