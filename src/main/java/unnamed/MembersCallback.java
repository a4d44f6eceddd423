package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelMember;

/**
 * The answer to a channel members request: on joining (kind 0) their number is the room's member
 * count; else (1) the members become the room's listeners list, which the listeners sheet counts
 * and pages through.
 */
public final class MembersCallback implements ResultCallback<List<RtmChannelMember>> {
    public final LiveRoomManager manager;
    public final int kind;

    public MembersCallback(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onSuccess(List<RtmChannelMember> members) {
        Logger4.debug("channel members size = " + (members != null ? members.size() : 0));
        if (kind == 0) {
            manager.toastMessage.postValue(members != null ? members.size() : 0);
            return;
        }
        manager.viewers.postValue(members != null ? new ArrayList<>(members) : new ArrayList<>());
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("get channel members error = " + errorInfo);
    }
}
