/*
 * Long-press handler for a live chat message row that asks LiveAudioActivity to show its
 * long-press menu for the message currently bound to the view holder.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveMessageLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final LiveMessageListener activity;
    public final LiveMessageViewHolder messageHolder;

    public LiveMessageLongClickListener(LiveMessageListener actionListener, LiveMessageViewHolder liveMessageViewHolder, int i) {
        this.variant = i;
        this.activity = actionListener;
        this.messageHolder = liveMessageViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Both variants behave the same. The message is read from the holder at click time, and
        // the listener must be a LiveAudioActivity or the cast throws.
        switch (variant) {
            case 0:
                if (this.activity != null) {
                    RtmMessageWrapper message = messageHolder.message;
                    ((LiveAudioActivity) this.activity).showMessageLongPressMenu(message);
                }
                // Returning true consumes the long click.
                return true;
            default:
                if (this.activity != null) {
                    RtmMessageWrapper message2 = messageHolder.message;
                    ((LiveAudioActivity) this.activity).showMessageLongPressMenu(message2);
                }
                return true;
        }
    }
}
