/*
 * Mutable box for a single RecyclerView view holder reference, which may be null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderRef {
    public RecyclerView.ViewHolder holder;
}
