package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observes LiveRoomManager's mic mediator while in a room and keeps the mic state flag in step.
 */
public final class LiveStateObserver implements Observer {
    public final LiveRoomManager manager;
    public final int kind;

    public LiveStateObserver(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        Logger4.d("mic state changed: " + value);
        manager.micStateFlag.setValue(value);
    }
}
