package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/**
 * Clicks on a chat row of another member. The argument order picks the action: (holder, activity)
 * on the avatar opens the sender's profile, (activity, holder) on the quoted part scrolls to the
 * message it replied to.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final int kind;
    public final RtmMessageViewHolder holder;
    public final LiveAudioActivity activity;

    public MessageClickListener(RtmMessageViewHolder holder, LiveAudioActivity activity) {
        this.kind = 0;
        this.holder = holder;
        this.activity = activity;
    }

    public MessageClickListener(LiveAudioActivity activity, RtmMessageViewHolder holder) {
        this.kind = 1;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.openMessageSenderProfile(holder.getBindingAdapterPosition());
        } else {
            activity.scrollToRepliedMessage(holder.message != null ? holder.message.getReplyMsg() : null);
        }
    }
}
