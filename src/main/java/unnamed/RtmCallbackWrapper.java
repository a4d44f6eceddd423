package unnamed;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * Hands the outcome of an RTM request to the live room's callback, which may be null. Kind 2 is a
 * channel message, 3 a channel attributes update, 4 the log-out of the manager's client (then the
 * manager's left action runs).
 */
public final class RtmCallbackWrapper implements ResultCallback {
    public final RtmCallback callback;
    public final LiveRoomManager manager;
    public final int kind;

    public RtmCallbackWrapper(RtmCallback callback, int kind) {
        this.callback = callback;
        this.manager = null;
        this.kind = kind;
    }

    public RtmCallbackWrapper(RtmCallback callback, LiveRoomManager manager) {
        this.callback = callback;
        this.manager = manager;
        this.kind = 4;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 4) {
            Logger4.d("rtm logout success");
            RoomLeftAction onLeft = manager.onLeftAction;
            if (onLeft != null) {
                manager.onLeftAction = null;
                onLeft.run();
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("rtm request failed (" + kind + "): " + errorInfo);
        if (callback != null) {
            callback.onFailure(errorInfo);
        }
    }
}
