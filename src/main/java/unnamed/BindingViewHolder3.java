/*
 * Wraps an image item binding as a RecyclerView holder whose root layout is the item view, and
 * sends clicks on the image to the live audio message adapter through a click router built with
 * this holder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有视图绑定的列表项，子控件点击交给适配器处理
 */
public final class BindingViewHolder3 extends RecyclerView.ViewHolder {

    @NonNull
    public final ImageItemBinding binding;

    public BindingViewHolder3(@NonNull LiveAudioMessageAdapter adapter, @NonNull ImageItemBinding binding) {
        // The binding's root layout becomes the holder's item view, so the binding must be
        // inflated before the holder is made.
        super(binding.rootLayout);

        this.binding = binding;

        // The router gets both the adapter and this holder, which lets one router type serve
        // several click targets.
        ClickRouter router = new ClickRouter(25, adapter, this);
        binding.imageView.setOnClickListener(router);
    }
}
