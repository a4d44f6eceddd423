package unnamed;

import android.os.SystemClock;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * The outcome of the RTM log-in of a room entry: on success the room's RTM channel is joined
 * (which then joins the RTC channel); a failure is logged and the room is left for the others.
 */
public final class LoginCallbackHandler implements ResultCallback<Void> {
    public final long startTime;
    public final LiveRoomManager manager;

    public LoginCallbackHandler(long startTime, LiveRoomManager manager) {
        this.startTime = startTime;
        this.manager = manager;
    }

    @Override
    public void onSuccess(Void result) {
        Logger4.d("rtm login success: " + (SystemClock.uptimeMillis() - startTime) + " ms");
        BackgroundTasks.launch(manager::createAndJoinRtmChannel);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("rtm login failed: " + errorInfo);
        manager.roomError.postValue(errorInfo != null ? errorInfo.getErrorDescription() : null);
    }
}
