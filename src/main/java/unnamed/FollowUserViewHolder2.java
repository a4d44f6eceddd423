/*
 * View holder for a following-list item on the live audio screen; it wires its two click handlers
 * once, when it is created.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class FollowUserViewHolder2 extends RecyclerView.ViewHolder {
    public final FollowingItemBinding binding;

    public FollowUserViewHolder2(LiveAudioMessageAdapter liveAudioMessageAdapter, FollowingItemBinding followingItemBinding, LiveAudioActivity liveAudioActivity) {
        super(followingItemBinding.root);
        this.binding = followingItemBinding;
        // The avatar click is routed with both the adapter and this holder; the action button
        // click goes to the activity.
        followingItemBinding.avatarView.setOnClickListener(new ClickRouter(22, liveAudioMessageAdapter, this));
        followingItemBinding.actionButton.setOnClickListener(new ActivityClickAction(liveAudioActivity, 1));
    }
}
