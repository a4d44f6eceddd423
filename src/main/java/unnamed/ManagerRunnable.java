package unnamed;

import com.elrinix.app.podcast.model.UserProfile;

import java.util.List;

/**
 * RTC events handed to the main thread. With a reason: the RTC connection failed for that reason
 * (kind 2), which is logged before the room is left. With a uid: that user left the channel, so it
 * leaves the mic list.
 */
public final class ManagerRunnable implements Runnable {
    public final LiveRoomManager manager;
    public final int value;
    public final int kind;

    public ManagerRunnable(int reason, LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.value = reason;
        this.kind = kind;
    }

    public ManagerRunnable(LiveRoomManager manager, int uid) {
        this.manager = manager;
        this.value = uid;
        this.kind = 0;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Logger4.error("RTC connection failed: reason = " + value);
            return;
        }
        BackgroundTasks.launch(() -> {
            List people = (List) manager.micPeople.getValue();
            if (people == null) {
                return;
            }
            for (int i = 0; i < people.size(); i++) {
                if (((UserProfile) people.get(i)).getId() == value) {
                    people.remove(i);
                    manager.micPeople.setValue(people);
                    return;
                }
            }
        });
    }
}
