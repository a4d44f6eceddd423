package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.EpisodeAdapterNode;

/**
 * A selectable episode row of the batch screen: a tap toggles its node's check (ClickRouter kind
 * 1). node is the row's current node, set on bind.
 */
public final class EpisodeViewHolder2 extends RecyclerView.ViewHolder {
    public final EpisodeEditAdapter adapter;
    public final EditPlaylistItemLayoutBinding binding;
    public EpisodeAdapterNode node;

    public EpisodeViewHolder2(EpisodeEditAdapter adapter, EditPlaylistItemLayoutBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        itemView.setOnClickListener(new ClickRouter(1, adapter, this));
    }
}
