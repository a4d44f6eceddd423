/*
 * Holds one episode row for UnplayedAdapter, along with the row binding and the episode shown. It
 * wires clicks on the row and on its action button to two EpisodeClickListener instances that
 * share this holder.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.Episode;

public final class EpisodeViewHolder3 extends RecyclerView.ViewHolder {
    public final UnplayedAdapter adapter;
    public final EpisodeItemBinding binding;
    public Episode episode;

    public EpisodeViewHolder3(UnplayedAdapter unplayedAdapter, EpisodeItemBinding binding) {
        super(binding.rootView);
        this.adapter = unplayedAdapter;
        this.binding = binding;
        // Lets code that has only the row view recover this holder.
        this.itemView.setTag(this);
        // Kind 0 handles the whole row and kind 1 handles the action button.
        this.itemView.setOnClickListener(new EpisodeClickListener(this, 0));
        binding.actionButton.setOnClickListener(new EpisodeClickListener(this, 1));
    }
}
