package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the mixed-noises save dialog's video list (mixed_video_item: a FrameLayout with the
 * check mark and the logo). A tap selects the row (ClickRouter kind 27).
 */
public final class MixedVideoViewHolder extends RecyclerView.ViewHolder {
    public final MixedVideoAdapter adapter;
    public final VariantHolder binding;

    public MixedVideoViewHolder(MixedVideoAdapter adapter, VariantHolder binding) {
        super((FrameLayout) binding.primary);
        this.adapter = adapter;
        this.binding = binding;
        itemView.setOnClickListener(new ClickRouter(27, adapter, this));
    }
}
