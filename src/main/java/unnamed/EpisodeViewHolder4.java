package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.EpisodeAdapterNode;

/**
 * An episode row of the podcast page: a tap plays the episode (ClickRouter kind 7), a long press
 * opens the batch screen (LongClickHandler). node is the row's current node, set on bind.
 */
public final class EpisodeViewHolder4 extends RecyclerView.ViewHolder {
    public final EpisodeListAdapter adapter;
    public final PdcEpiItemBinding binding;
    public EpisodeAdapterNode node;

    public EpisodeViewHolder4(EpisodeListAdapter adapter, PdcEpiItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        itemView.setOnClickListener(new ClickRouter(7, this, adapter));
        itemView.setOnLongClickListener(new LongClickHandler(2, this, adapter));
    }
}
