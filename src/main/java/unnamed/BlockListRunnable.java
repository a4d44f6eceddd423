/*
 * The blocked-id list is changed in place, and the same list is set back on the LiveData so its
 * observers are told.
 */
package unnamed;

import java.util.List;

/**
 * Changes LiveRoomManager's blocked user ids: kind 1 removes the id, 3 adds it (once).
 */
public final class BlockListRunnable implements Runnable {
    public final LiveRoomManager manager;
    public final Integer userId;
    public final int kind;

    public BlockListRunnable(LiveRoomManager manager, Integer userId, int kind) {
        this.manager = manager;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void run() {
        List ids = (List) manager.blockedUserIds.getValue();
        // With no list yet or no id, nothing changes and nothing is posted.
        if (ids == null || userId == null) {
            return;
        }
        // Any kind other than 1 adds the id, and the contains check keeps each id in the list
        // once.
        if (kind == 1) {
            ids.remove(userId);
        } else if (!ids.contains(userId)) {
            ids.add(userId);
        }
        manager.blockedUserIds.setValue(ids);
    }
}
