package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a list with a type selector (fragment_pod_points): the root, the type selector
 * row (the popup menu's anchor), the loading bar, the list and the selected type's text.
 */
public final class CommentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout typeContainer;
    public final ProgressBar pbLoading;
    public final RecyclerView recyclerView;
    public final TextView typeView;
    public final int kind;

    public CommentBinding(ConstraintLayout rootView, LinearLayout typeContainer, ProgressBar pbLoading, RecyclerView recyclerView, TextView typeView, int kind) {
        this.rootView = rootView;
        this.typeContainer = typeContainer;
        this.pbLoading = pbLoading;
        this.recyclerView = recyclerView;
        this.typeView = typeView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
