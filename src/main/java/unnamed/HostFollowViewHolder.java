package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/** Holder for the "follow the host" prompt row (type 4): the avatar opens the sender, the button follows the host. */
public final class HostFollowViewHolder extends RecyclerView.ViewHolder {
    public RtmMessageWrapper message;
    public final LiveAudioMessageAdapter adapter;
    public final RowBinding binding;

    public HostFollowViewHolder(LiveAudioMessageAdapter adapter, RowBinding binding, LiveAudioActivity activity) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
        binding.avatarImage.setOnClickListener(new PositionClickListener(adapter, this));
        binding.titleView.setOnClickListener(new ActionClickListener(this, 5));
    }
}
