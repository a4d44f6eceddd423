package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a pull-to-refresh list: the root, the list and its SwipeRefreshLayout (for the
 * audiobook list the refresh layout is the root itself). kind names the layout it was built for.
 */
public final class FansBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final int kind;

    public FansBinding(View rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, int kind) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.kind = kind;
    }

    // The audiobook list reads the refresh layout under this name.
    public SwipeRefreshLayout getRefreshLayout() {
        return this.swipeRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
