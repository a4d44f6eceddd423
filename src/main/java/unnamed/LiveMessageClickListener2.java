/*
 * Handles two click actions on a live-room chat message row; the constructor's argument order
 * picks which. (ViewHolder, host) gives kind 0, which opens the message's image, and (host,
 * ViewHolder) gives kind 1, which scrolls to the message being replied to. Both cast the host to
 * LiveAudioActivity and do nothing when the host is null.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveMessageClickListener2 implements View.OnClickListener {
    public final int kind;
    public final LiveMessageViewHolder holder;
    public final LiveMessageListener host;

    public LiveMessageClickListener2(LiveMessageListener clickHost, LiveMessageViewHolder liveMessageViewHolder) {
        this.kind = 1;
        this.host = clickHost;
        this.holder = liveMessageViewHolder;
    }

    public LiveMessageClickListener2(LiveMessageViewHolder liveMessageViewHolder, LiveMessageListener clickHost) {
        this.kind = 0;
        this.holder = liveMessageViewHolder;
        this.host = clickHost;
    }

    @Override
    public final void onClick(View view) {
        LiveMessageViewHolder holder = this.holder;
        LiveMessageListener host = this.host;
        switch (this.kind) {
            case 0: {
                RtmMessageWrapper message = holder.message;
                // Only a message with an image path opens the viewer; a null message or a null
                // path does nothing.
                if ((message != null ? message.getImgPath() : null) != null && host != null) {
                    // The adapter position is read at click time, so it matches the row's current
                    // place in the list.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    ((LiveAudioActivity) host).showMessageImage(bindingAdapterPosition);
                }
                return;
            }
            default:
                if (host != null) {
                    // A null message leads to a null reply being passed to scrollToRepliedMessage.
                    RtmMessageWrapper reply = null;
                    RtmMessageWrapper message = holder.message;
                    if (message != null) {
                        reply = message.getReplyMsg();
                    }
                    ((LiveAudioActivity) host).scrollToRepliedMessage(reply);
                }
                return;
        }
    }
}
