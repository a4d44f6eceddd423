/*
 * Holds one playlist episode row and sends its clicks back to the owning adapter through
 * EpisodeClickListener2, with kind 0 for the whole row and kind 1 for the menu button.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ClickableItemHolder extends RecyclerView.ViewHolder {
    public final PlaylistEpisodeItemBinding binding;
    public final PlaylistEpisodeAdapter owner;

    public ClickableItemHolder(PlaylistEpisodeAdapter owner, PlaylistEpisodeItemBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
        itemView.setOnClickListener(new EpisodeClickListener2(this, 0));
        binding.menuButton.setOnClickListener(new EpisodeClickListener2(this, 1));
        // Storing the holder as the row's tag lets it be found again from the view through getTag.
        itemView.setTag(this);
    }
}
