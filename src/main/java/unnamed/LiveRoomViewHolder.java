/*
 * Holds one row of the live-audio message list, built on FollowingItemBinding. Its constructor
 * wires both click handlers once: an avatar tap goes through ClickRouter with code 24 along with
 * this holder, and an action-button tap goes to the activity.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveRoomViewHolder extends RecyclerView.ViewHolder {

    public final LiveAudioMessageAdapter adapter;
    public final FollowingItemBinding binding;

    public LiveRoomViewHolder(LiveAudioMessageAdapter adapter,
                              FollowingItemBinding binding,
                              final LiveAudioActivity activity) {
        // The binding's root becomes the item view that RecyclerView recycles.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.avatarView.setOnClickListener(new ClickRouter(24, adapter, this));
        binding.actionButton.setOnClickListener(new ActivityClickAction(activity, 2));
    }
}
