package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/**
 * Clicks on the quoted part of a chat row of another member: scrolls to the message it replied to
 * (the row's avatar opens the sender's profile through ClickRouter 17).
 */
public final class MessageClickListener implements View.OnClickListener {
    public final RtmMessageViewHolder holder;
    public final LiveAudioActivity activity;

    public MessageClickListener(LiveAudioActivity activity, RtmMessageViewHolder holder) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.scrollToRepliedMessage(holder.message != null ? holder.message.getReplyMsg() : null);
    }
}
