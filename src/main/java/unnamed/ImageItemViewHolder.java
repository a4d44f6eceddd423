package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final ZenMusicListAdapter adapter;
    public final PermissionRequest binding;

    /**
     * The item view must be a RelativeLayout.
     */
    public ImageItemViewHolder(ZenMusicListAdapter zenMusicAdapter, PermissionRequest permissionRequest) {
        super((RelativeLayout) permissionRequest.root);
        this.adapter = zenMusicAdapter;
        this.binding = permissionRequest;
        ((ImageView) permissionRequest.image).getLayoutParams().width = zenMusicAdapter.style;
        ((ImageView) permissionRequest.image).getLayoutParams().height = zenMusicAdapter.style;
        // The click listener is made once per holder, not on each bind.
        this.itemView.setOnClickListener(new MultiClickListener(7, zenMusicAdapter, this));
    }
}
