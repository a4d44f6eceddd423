package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * ItemViewHolder class.
 * </p>
 *
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * <p>
     * Constructor for ItemViewHolder.
     * </p>
     *
     * @param v
     *            a {@link android.view.View} object.
     */
    public ItemViewHolder(final View v) {
        // Holds only the item view; no child views are looked up or cached.
        super(v);
    }
}
