/*
 * Holds an already inflated root layout together with its two menu rows, and getRoot hands back
 * that root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/** Binding of the bookmark sheet's menu page (bookmark_dialog_layout: add and view bookmarks). */
public final class BookmarkDialogLayoutBinding implements ViewBinding {
    public final int kind;
    public final LinearLayout root;
    public final ListItemMenu addBookmark;
    public final ListItemMenu viewBookmark;

    public BookmarkDialogLayoutBinding(LinearLayout root, ListItemMenu addBookmark, ListItemMenu viewBookmark, int kind) {
        this.kind = kind;
        this.root = root;
        this.addBookmark = addBookmark;
        this.viewBookmark = viewBookmark;
    }

    @Override
    public View getRoot() {
        // The LinearLayout is returned typed as View, which is what ViewBinding's getRoot
        // declares.
        return root;
    }
}
