/*
 * Holds one RecyclerView row's binding together with its adapter, using the binding's root view,
 * which must be a LinearLayout, as the row view.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public final CategoryRecommendAdapter adapterRef;
    public final ScreenBinding itemBinding;

    public ItemViewHolder3(CategoryRecommendAdapter categoryRecommendAdapter, ScreenBinding screenBinding) {
        super((LinearLayout) screenBinding.rootView);
        this.adapterRef = categoryRecommendAdapter;
        this.itemBinding = screenBinding;
    }
}
