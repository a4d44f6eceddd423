package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.ReceiveCommentV2;

/** Row holder of a received comment on a fan club live post (received_live_post_comments_item). */
public final class LivePostViewHolder extends RecyclerView.ViewHolder {
    public ReceiveCommentV2 comment;
    public final PodcastItemBinding binding;
    public final ReceivedCommentsAdapter adapter;

    public LivePostViewHolder(ReceivedCommentsAdapter adapter, PodcastItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
