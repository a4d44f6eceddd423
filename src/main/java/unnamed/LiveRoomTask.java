package unnamed;

/**
 * Main-thread steps of LiveRoomManager after an RTM connection event. Kind 6: the same account
 * logged in elsewhere, which the room shows as a toast before it is left.
 */
public final class LiveRoomTask implements Runnable {
    public final LiveRoomManager manager;
    public final int kind;

    public LiveRoomTask(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.toastResId.setValue(com.elrinix.app.podcast.R.string.live_logged_in_elsewhere);
    }
}
