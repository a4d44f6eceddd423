/*
 * Row holder for an episode list: its root is the binding's auxView, which must be a LinearLayout
 * or the constructor throws ClassCastException, and the row gets an ActionClickListener built with
 * this holder and code 20.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.Episode;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public Episode episode;
    public final EpisodeAdapter adapter;

    public final MultiViewBinding binding;

    public EpisodeViewHolder(EpisodeAdapter episodeAdapter, MultiViewBinding multiViewBinding) {
        super((LinearLayout) multiViewBinding.auxView);
        this.adapter = episodeAdapter;
        this.binding = multiViewBinding;
        View view = this.itemView;
        view.setOnClickListener(new ActionClickListener(this, 20));
    }
}
