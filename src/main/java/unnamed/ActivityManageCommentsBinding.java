/*
 * Gives the comment-management screen typed access to its root, refresh layout and list. inflate
 * creates the layout without a parent and hands the root to the private constructor, which finds
 * the other two by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of activity_manage_comments: the root the menu pops over, the refresh layout and the list. */
public final class ActivityManageCommentsBinding implements ViewBinding {
    public final RelativeLayout container;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    private ActivityManageCommentsBinding(RelativeLayout root) {
        this.container = root;
        // There is no null check, so a missing id leaves the field null.
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ActivityManageCommentsBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a RelativeLayout.
        return new ActivityManageCommentsBinding((RelativeLayout) inflater.inflate(R.layout.activity_manage_comments, null, false));
    }

    @Override
    public View getRoot() {
        return container;
    }
}
