/*
 * Binds a live room message row and opens the host activity's message menu on a long press of the
 * message container.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveMessageViewHolder2 extends RecyclerView.ViewHolder {

    public final ViewBindingHolder binding;
    public final LiveMessageListener host;
    public final LiveAudioMessageAdapter adapter;
    /**
     * Read only when the long press happens, so the menu gets whichever message the holder was
     * last given.
     */
    public RtmMessageWrapper message;

    public LiveMessageViewHolder2(final LiveAudioMessageAdapter paramAdapter,
                                  final ViewBindingHolder paramViewBindingHolder,
                                  final LiveAudioActivity paramHost) {
        // The binding's root view must be a ConstraintLayout for this cast.
        super((ConstraintLayout) paramViewBindingHolder.rootView);
        this.adapter = paramAdapter;
        this.binding = paramViewBindingHolder;
        this.host = paramHost;

        ConstraintLayout msgContainer = (ConstraintLayout) this.binding.secondaryView;
        msgContainer.setOnLongClickListener(v -> {
            // Same as the other message rows: open the message menu for this row's message.
            if (host != null) {
                ((LiveAudioActivity) host).showMessageLongPressMenu(message);
            }
            return true;
        });
    }

}
