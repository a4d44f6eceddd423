package unnamed;

import com.elrinix.app.podcast.model.RtmMessageWrapper;

import io.agora.rtm.ErrorInfo;

/**
 * The outcome of sending my chat message (kind 0 text, 1 hang-up, 2 image): the channel does not hand my
 * own messages back to me, so once sent it goes into my chat, read; a hang-up as the call-ended line.
 */
public final class MessageSentCallback implements RtmCallback {
    public final LiveRoomManager manager;
    public final RtmMessageWrapper wrapper;
    public final int kind;

    public MessageSentCallback(LiveRoomManager manager, RtmMessageWrapper wrapper, int kind) {
        this.manager = manager;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (kind == 1) { // the room's own call-ended line for a sent hang-up
            new VariantHolder(null, wrapper, 3, manager).onSuccess();
            return;
        }
        BackgroundTasks.launch(() -> {
            wrapper.setRead(true);
            manager.insertMessage(wrapper);
        });
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("send msg failed (" + kind + "): " + errorInfo);
        manager.toastResId.postValue(com.elrinix.app.podcast.R.string.live_send_message_failed);
    }
}
