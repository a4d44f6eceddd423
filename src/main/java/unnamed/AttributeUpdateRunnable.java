package unnamed;

import com.elrinix.app.podcast.model.UserProfile;

import java.util.List;

/**
 * Updates a user in LiveRoomManager's lists after a call-in change. 0: the host publishes the new
 * call-in state of a user (the current caller and the pending users follow it). 1: the user takes
 * a mic seat (added to the mic list once; the host always leads it).
 */
public final class AttributeUpdateRunnable implements Runnable {
    public final LiveRoomManager manager;
    public final UserProfile profile;
    public final int kind;

    public AttributeUpdateRunnable(LiveRoomManager manager, UserProfile profile, int kind) {
        this.manager = manager;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveRoomManager m = manager;
        if (kind == 0) {
            UserProfile caller = (UserProfile) m.currentCaller.getValue();
            if (caller != null && caller.getId() == profile.getId()) {
                caller.setCallInState(profile.getCallInState());
                m.currentCaller.setValue(caller);
            }
            String key = String.valueOf(profile.getId());
            if ("handsUp".equals(profile.getCallInState())) {
                m.pendingUsers.put(key, profile);
            } else {
                m.pendingUsers.remove(key);
            }
            return;
        }
        List people = (List) m.micPeople.getValue();
        if (people == null) {
            return;
        }
        for (Object o : people) {
            if (((UserProfile) o).getId() == profile.getId()) {
                return;
            }
        }
        boolean isOwner = m.isHostUser(String.valueOf(profile.getId()));
        if (isOwner) {
            people.add(0, profile);
        } else {
            people.add(profile);
        }
        m.micPeople.setValue(people);
    }
}
