/*
 * Holds the view binding for one chat row from another user in the live audio room. At
 * construction it wires the header, image, reply image, message text and reply container to click
 * and long-click handlers, which are given this holder, the adapter or the activity.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class RtmMessageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor, so it stays null until assigned from outside.
     */
    public RtmMessageWrapper message;
    public final LiveAudioMessageAdapter adapter;
    public final LiveAudioMsgFromOthersBinding binding;

    public RtmMessageViewHolder(
            final LiveAudioMessageAdapter adapter, final LiveAudioMsgFromOthersBinding binding, final LiveAudioActivity activity) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        binding.othersHeader.setOnClickListener(new ClickRouter(17, activity, this));
        binding.othersImage.setOnClickListener(new LiveMessageClickListener(this, adapter, 0));
        binding.replyToImage.setOnClickListener(new LiveMessageClickListener(this, adapter, 1));
        binding.othersImage.setOnLongClickListener(new LongClickHandler(0, activity, this));
        binding.othersMessageText.setOnLongClickListener(new LongClickHandler(1, activity, this));
        binding.replyContainer.setOnClickListener(new MessageClickListener(activity, this));
    }

}
