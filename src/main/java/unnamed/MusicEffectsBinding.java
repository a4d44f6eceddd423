/*
 * Holds the root and three views of the live music effects sheet. It has no inflate method, so
 * whoever inflates the layout must find each view and pass it in. getRoot hands over the
 * ConstraintLayout to show.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_live_music_effects: close, background music and sound effects entries. */
public final class MusicEffectsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final TextView tvBgm;
    public final TextView tvEffects;

    public MusicEffectsBinding(ConstraintLayout root, ImageView ivClose, TextView tvBgm, TextView tvEffects) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvBgm = tvBgm;
        this.tvEffects = tvEffects;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
