/*
 * The constructor looks up, once, the menu's items and the dividers before the delete and block
 * items inside an inflated LinearLayout, so callers reach each view through a field; inflate
 * builds and wraps the layout, and getRoot returns that same layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/** Binding of comment_menu_pop_layout, the comment screen's item menu: reply, delete, block, report, cancel. */
public final class CommentMenuBinding implements ViewBinding {
    public final LinearLayout root;
    public final ListItemMenu replyItem;
    public final View deleteDivider;
    public final ListItemMenu deleteItem;
    public final View blockDivider;
    public final ListItemMenu blockItem;
    public final ListItemMenu reportItem;
    public final ListItemMenu cancelItem;

    /**
     * Each lookup gives null when the id is not in this layout, so a field can be null if the
     * layout lacks that view.
     */
    public CommentMenuBinding(LinearLayout root) {
        this.root = root;
        this.replyItem = root.findViewById(R.id.comment_reply);
        this.deleteDivider = root.findViewById(R.id.comment_delete_divider);
        this.deleteItem = root.findViewById(R.id.comment_delete);
        this.blockDivider = root.findViewById(R.id.comment_block_divider);
        this.blockItem = root.findViewById(R.id.comment_block);
        this.reportItem = root.findViewById(R.id.report_menu);
        this.cancelItem = root.findViewById(R.id.cancel_menu);
    }

    public static CommentMenuBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied here; whoever shows
        // the view sets its size.
        return new CommentMenuBinding((LinearLayout) inflater.inflate(R.layout.comment_menu_pop_layout, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
