package unnamed;

import androidx.collection.ArrayMap;

/**
 * A remote user muted or unmuted its mic: the user's mic state in the room follows, on the main
 * thread.
 */
public final class MuteStateUpdater implements Runnable {
    public final LiveRoomManager manager;
    public final int uid;
    public final boolean muted;

    public MuteStateUpdater(LiveRoomManager manager, int uid, boolean muted) {
        this.manager = manager;
        this.uid = uid;
        this.muted = muted;
    }

    @Override
    public void run() {
        BackgroundTasks.launch(() -> {
            ArrayMap states = (ArrayMap) manager.audioStates.getValue();
            IconSpec last = states != null ? (IconSpec) states.get(uid) : null;
            if (last == null) {
                last = new IconSpec(100, false);
            }
            manager.updateAudioState(uid, IconSpec.withMuted(last, muted));
        });
    }
}
