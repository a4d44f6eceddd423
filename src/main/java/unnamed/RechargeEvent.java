package unnamed;

import com.elrinix.app.podcast.model.LiveRoomUserProperty;

/** Golden beans were recharged; the result holds the new bean count. */
public final class RechargeEvent {
    public final LiveRoomUserProperty result;

    public RechargeEvent(LiveRoomUserProperty result) {
        this.result = result;
    }

    public LiveRoomUserProperty getResult() {
        return result;
    }
}
