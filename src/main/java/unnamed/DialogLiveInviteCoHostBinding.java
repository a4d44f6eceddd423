/*
 * Inflates dialog_live_invite_co_host and exposes its FrameLayout root, which also serves as the
 * container field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of dialog_live_invite_co_host: the box (R.id.container) the invite pages go in. */
public final class DialogLiveInviteCoHostBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout container;

    private DialogLiveInviteCoHostBinding(FrameLayout root) {
        this.rootView = root;
        // The layout root is itself the container, so both fields hold the same FrameLayout.
        this.container = root;
    }

    public static DialogLiveInviteCoHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params, then added by hand when
        // asked; parent must be non-null in that case.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.dialog_live_invite_co_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogLiveInviteCoHostBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
