/*
 * RecyclerView holder that keeps both the inflated FanClubJoinMessageBinding and its
 * HeaderAdapter, so bind code can reach the views and the adapter.
 */
package unnamed;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final HeaderAdapter adapter;
    public final FanClubJoinMessageBinding binding;

    public BindingViewHolder(HeaderAdapter headerAdapter, FanClubJoinMessageBinding binding) {
        // The binding's rootView must be a RelativeLayout, or this cast throws ClassCastException.
        super((RelativeLayout) binding.rootView);
        this.adapter = headerAdapter;
        this.binding = binding;
    }
}
