/*
 * Builds the list screen, a SwipeRefreshLayout with a RecyclerView. inflate looks both up by id in
 * that order and throws on the first one that is missing, naming its id. Otherwise the constructor
 * stores them with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** View binding of layout activity_list: a pull-to-refresh list. */
public final class ActivityListBinding implements ViewBinding {
    public final View rootView;
    /**
     * Declared as plain View although the constructor takes the typed views, so callers must cast
     * before using refresh or list methods.
     */
    public final View refreshLayout;
    public final View recyclerView;

    public ActivityListBinding(View rootView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_list, null, false);
        // id tracks the current lookup, so the exception message names whichever view was absent.
        int id = R.id.refreshLayout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
        if (refreshLayout != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                return new ActivityListBinding(root, refreshLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
