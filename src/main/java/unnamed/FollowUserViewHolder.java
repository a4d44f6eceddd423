/*
 * Wraps an ImageItemBinding's root layout as a list row and sets a ClickRouter with code 21, the
 * adapter and this holder on the image view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class FollowUserViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public FollowUserViewHolder(LiveAudioMessageAdapter adapter, ImageItemBinding imageItemBinding) {
        super(imageItemBinding.rootLayout);
        this.binding = imageItemBinding;
        imageItemBinding.imageView.setOnClickListener(new ClickRouter(21, adapter, this));
    }
}
