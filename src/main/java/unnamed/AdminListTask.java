package unnamed;

import java.util.List;

/**
 * Changes LiveRoomManager's admin user ids as the host's set/unset admin messages say: kind 0
 * removes the id, 2 adds it (once).
 */
public final class AdminListTask implements Runnable {
    public final LiveRoomManager manager;
    public final Integer userId;
    public final int kind;

    public AdminListTask(LiveRoomManager manager, Integer userId, int kind) {
        this.manager = manager;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void run() {
        List ids = (List) manager.adminIds.getValue();
        if (ids == null || userId == null) {
            return;
        }
        if (kind == 0) {
            ids.remove(userId);
        } else if (!ids.contains(userId)) {
            ids.add(userId);
        }
        manager.adminIds.setValue(ids);
    }
}
