/*
 * Row holder for the podcast country list that keeps the owning activity and its binding, and
 * sends clicks on the whole row to an ActionClickListener built with this holder.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.settings.PodcastCountryActivity;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final PodcastCountryActivity activity;
    public final VariantHolder binding;

    public CountryViewHolder(PodcastCountryActivity activity, VariantHolder binding) {
        super((ConstraintLayout) binding.getRoot());
        this.activity = activity;
        this.binding = binding;
        itemView.setOnClickListener(new ActionClickListener(this, 18));
    }
}
