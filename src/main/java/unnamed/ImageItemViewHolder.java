/*
 * View holder for one zen music list item. It sets the logo to a square whose side is the
 * adapter's style value and makes the whole item clickable.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final ZenMusicListAdapter adapter;
    public final ZenMusicItemBinding binding;

    public ImageItemViewHolder(ZenMusicListAdapter zenMusicAdapter, ZenMusicItemBinding permissionRequest) {
        super(permissionRequest.root);
        this.adapter = zenMusicAdapter;
        this.binding = permissionRequest;
        (permissionRequest.ivLogo).getLayoutParams().width = zenMusicAdapter.style;
        (permissionRequest.ivLogo).getLayoutParams().height = zenMusicAdapter.style;
        // The listener receives the adapter and this holder, and 7 selects its branch.
        this.itemView.setOnClickListener(new MultiClickListener(7, zenMusicAdapter, this));
    }
}
