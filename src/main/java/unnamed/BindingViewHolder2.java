/*
 * Wraps a related-podcast item binding as a RecyclerView view holder whose item view is the
 * binding's root.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final RelatedPodcastItemBinding binding;

    public BindingViewHolder2(RelatedPodcastItemBinding relatedPodcastItemBinding) {
        super(relatedPodcastItemBinding.root);
        this.binding = relatedPodcastItemBinding;
    }
}
