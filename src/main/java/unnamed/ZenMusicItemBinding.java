package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout zen_music_item (a noise tile of the mixer's noise tabs); ZenMusicListAdapter looks its views up. */
public final class ZenMusicItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivLocked;
    public final ImageView ivLogo;
    public final TextView tvName;

    public ZenMusicItemBinding(RelativeLayout root, ImageView ivLocked, ImageView ivLogo, TextView tvName) {
        this.root = root;
        this.ivLocked = ivLocked;
        this.ivLogo = ivLogo;
        this.tvName = tvName;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
