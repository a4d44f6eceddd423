package unnamed;

import com.elrinix.app.podcast.model.RtmMessageWrapper;

import io.agora.rtm.ErrorInfo;

/** The outcome of the host's "mute"/"unmute" of a user; the room applies it as it arrives. */
public final class MuteCallback implements RtmCallback {
    public final int kind;
    public LiveRoomManager manager;
    public RtmMessageWrapper wrapper;
    public boolean mute;

    public MuteCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        Logger4.d("send mute msg success: mute = " + mute + ", user = " + (wrapper != null ? wrapper.getMuteUserId() : null));
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("send mute msg failed: " + errorInfo);
    }
}
