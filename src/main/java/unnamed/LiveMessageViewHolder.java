package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/**
 * Holder for a chat message from another user (types 0 and 21). Listeners are set once per holder
 * and read the message bound at click time.
 */
public final class LiveMessageViewHolder extends RecyclerView.ViewHolder {
    public RtmMessageWrapper message;
    public final LiveAudioMessageAdapter adapter;
    public final LiveAudioMsgFromOthersBinding binding;

    public LiveMessageViewHolder(LiveAudioMessageAdapter adapter, LiveAudioMsgFromOthersBinding binding, LiveAudioActivity activity) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        binding.othersHeader.setOnClickListener(new ClickRouter(23, adapter, this));
        // 0 opens the message's own image, 1 the image of the message it replies to.
        binding.othersImage.setOnClickListener(new ImageClickListener(this, adapter, 0));
        binding.replyToImage.setOnClickListener(new ImageClickListener(this, adapter, 1));
        binding.othersImage.setOnLongClickListener(new LiveMessageLongClickListener(activity, this, 0));
        binding.othersMessageText.setOnLongClickListener(new LiveMessageLongClickListener(activity, this, 1));
        binding.replyContainer.setOnClickListener(new LiveMessageClickListener2(activity, this));
    }
}
