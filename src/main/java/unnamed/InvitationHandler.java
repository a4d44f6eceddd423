package unnamed;

import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile (read from the user's RTM attributes) of one who comes to the mic. Kind 0: the user
 * takes a mic seat. Kind 1: the user asks to call in, so the host's call-in list shows them with a
 * raised hand (a second request of the same user replaces the first) and his call-in banner says so.
 */
public final class InvitationHandler extends ApiCallback<UserProfile> {
    public final LiveRoomManager manager;
    public final LivecastService service;
    public final int kind;

    public InvitationHandler(LiveRoomManager manager, LivecastService service, int kind) {
        super(service);
        this.manager = manager;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onNext(UserProfile profile) {
        if (profile == null) {
            return;
        }
        if (kind == 0) {
            BackgroundTasks.launch(new AttributeUpdateRunnable(manager, profile, 1));
            return;
        }
        profile.setCallInState("handsUp");
        List callers = (List) manager.pendingList.getValue();
        ArrayList<UserProfile> list = callers != null ? new ArrayList<>(callers) : new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == profile.getId()) {
                list.remove(i);
                break;
            }
        }
        list.add(profile);
        manager.pendingList.setValue(list);
        manager.updateCallInStateFromProfile(profile);
    }

    @Override
    public void onError(String message) {
        Logger4.error("get the profile of a user on the mic failed: " + message);
    }
}
