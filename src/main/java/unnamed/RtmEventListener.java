/*
 * Agora RTM client listener for a LiveRoomManager: it logs every callback, and on an aborted
 * connection it schedules a room task and publishes a status value that depends on whether the
 * local user is the host. Incoming messages are ignored.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.Map;

public final class RtmEventListener implements RtmClientListener {

    public final LiveRoomManager host;

    public RtmEventListener(LiveRoomManager agoraManager) {
        this.host = agoraManager;
    }

    public final void onConnectionStateChanged(int state, int reason) {
        Logger4.debug(StringFormatter2.formatPair(state, reason, "on RTM connection state changed: state = ", ", reason = "));
        // State 5 is the aborted connection state
        if (state == 5) {
            Logger4.error("rtm connection is aborted!");
            LiveRoomManager manager = this.host;
            // Only reason 8 triggers the extra LiveRoomTask, which is posted to the manager's main
            // handler so it runs on that handler's thread.
            if (reason == 8) {
                manager.mainHandler.post(new LiveRoomTask(manager, 6));
            }
            boolean isHost = manager.isHost;
            // postValue is used because LiveData allows it from any thread; hosts get 3, and
            // everyone else gets 1.
            MutableLiveData<Integer> mutableLiveData = manager.micVolume;
            if (isHost) {
                mutableLiveData.postValue(Integer.valueOf(3));
            } else {
                mutableLiveData.postValue(Integer.valueOf(1));
            }
        }
    }

    public final void onMessageReceived(RtmMessage rtmMessage, String str) {
    }

    public final void onPeersOnlineStatusChanged(Map map) {
        Logger4.debug("on peer online status changed: %s", map);
    }

    public final void onTokenExpired() {
        Logger4.debug("on token expired");
    }

    public final void onTokenPrivilegeWillExpire() {
        Logger4.debug("on token privilege will expired");
    }
}
