package unnamed;

import io.agora.rtm.RtmChannelAttribute;

import java.util.Collections;

/**
 * The host's setup of a live room once joined: the channel attribute that tells listeners whether
 * they may call in, from the room's current setting.
 */
public final class HostSetupRunnable implements Runnable {
    public final LiveRoomManager manager;
    public final int kind;

    public HostSetupRunnable(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean enabled = !Boolean.FALSE.equals(manager.isCallInEnabled.getValue());
        LiveRoomManager.updateChannelAttributes(manager,
                Collections.singletonList(new RtmChannelAttribute("enableCallIn", enabled ? "yes" : "no")), null);
    }
}
