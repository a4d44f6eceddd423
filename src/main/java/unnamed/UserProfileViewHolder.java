/*
 * Holds an image-item binding for one list row and wires the image's click to ClickRouter case 19
 * with the adapter and this holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class UserProfileViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public UserProfileViewHolder(LiveAudioMessageAdapter adapter, ImageItemBinding imageItemBinding) {
        super(imageItemBinding.rootLayout);
        this.binding = imageItemBinding;
        this.binding.imageView.setOnClickListener(new ClickRouter(19, adapter, this));
    }
}
