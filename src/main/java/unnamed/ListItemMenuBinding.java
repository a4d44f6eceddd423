/*
 * View binding with two constructors; each records its layout variant, 1 for the constructor with
 * the list item menu and 0 for the one with three text views, and keeps the root LinearLayout and
 * an anchor view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public final class ListItemMenuBinding implements ViewBinding {

    public final int variant;
    public final LinearLayout rootLayout;
    public final View anchorView;

    public ListItemMenuBinding(LinearLayout linearLayout, TextView textView, ListItemMenu listItemMenu, View view) {
        this.variant = 1;
        this.rootLayout = linearLayout;
        this.anchorView = view;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same layout, so the variant never changes the result.
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    public ListItemMenuBinding(LinearLayout linearLayout, View view, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 0;
        this.rootLayout = linearLayout;
        this.anchorView = view;
    }
}
