package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of the player's bookmark sheet (episode_bookmark_layout: container, where its pages go). */
public final class EpisodeBookmarkBinding implements ViewBinding {
    public final int kind;
    public final FrameLayout root;
    public final FrameLayout container;

    public EpisodeBookmarkBinding(int kind, FrameLayout root, FrameLayout container) {
        this.kind = kind;
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
