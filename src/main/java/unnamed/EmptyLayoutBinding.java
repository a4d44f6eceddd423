/*
 * Binds an already inflated empty-state layout: the view passed in is the root, and its icon,
 * message and description children are found by ID, or a NullPointerException names the first one
 * missing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** Binding of downloaded_empty_layout, the empty state shown in place of a list: icon, message, description. */
public final class EmptyLayoutBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final TextView msgView;
    public final TextView desView;

    public EmptyLayoutBinding(ConstraintLayout container, ImageView iconView, TextView msgView, TextView desView) {
        this.container = container;
        this.iconView = iconView;
        this.msgView = msgView;
        this.desView = desView;
    }

    public static EmptyLayoutBinding bind(View view) {
        // Lookups run in order icon, message, description, each only after the one before
        // succeeded; id is updated before each, so it names the failed view.
        int id = R.id.iv_empty;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = R.id.tv_empty_msg;
            TextView msgView = ViewBindings.findChildViewById(view, id);
            if (msgView != null) {
                id = R.id.tv_empty_des;
                TextView desView = ViewBindings.findChildViewById(view, id);
                if (desView != null) {
                    // The view itself must be a ConstraintLayout; it becomes container, which
                    // getRoot returns.
                    return new EmptyLayoutBinding((ConstraintLayout) view, iconView, msgView, desView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return container;
    }
}
