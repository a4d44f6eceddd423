/*
 * Holds one row's view binding and the adapter that created it, and uses the binding's root view
 * as the row's item view.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final ScreenBinding binding;
    public final PodcastNotificationAdapter presenter;

    public ItemViewHolder2(PodcastNotificationAdapter presenter, ScreenBinding binding) {
        // The cast throws ClassCastException unless the root view is a ConstraintLayout.
        super((ConstraintLayout) binding.rootView);
        this.presenter = presenter;
        this.binding = binding;
    }
}
