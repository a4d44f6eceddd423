package unnamed;

import io.agora.rtm.ErrorInfo;

/**
 * The outcome of writing the group recording attributes ("on" or "off") to the room's channel.
 */
public final class GroupRecordingAttributesCallback implements RtmCallback {
    public final String state;
    public final int kind;

    public GroupRecordingAttributesCallback(String state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Logger4.d("update group recording attributes success: " + state);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("update group recording attributes failed: " + state + ", " + errorInfo);
    }
}
