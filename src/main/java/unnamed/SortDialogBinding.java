/*
 * Holds the views of the following list's sort sheet for the code that wires their clicks; getRoot
 * hands back the LinearLayout the sheet displays.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/** following_list_sort_dialog_layout's views: the four sort rows and the cancel button. */
public final class SortDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView cancelMenu;
    public final ListItemMenu aToZMenu;
    public final ListItemMenu followTimeMenu;
    public final ListItemMenu manualMenu;
    public final ListItemMenu updateTimeMenu;

    /**
     * Does no lookup or inflation and stores each argument as given, so callers must pass the
     * views in exactly this field order.
     */
    public SortDialogBinding(LinearLayout root, TextView cancelMenu, ListItemMenu aToZMenu, ListItemMenu followTimeMenu,
            ListItemMenu manualMenu, ListItemMenu updateTimeMenu) {
        this.root = root;
        this.cancelMenu = cancelMenu;
        this.aToZMenu = aToZMenu;
        this.followTimeMenu = followTimeMenu;
        this.manualMenu = manualMenu;
        this.updateTimeMenu = updateTimeMenu;
    }

    /**
     * Narrows nothing: the root is returned as a plain View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
