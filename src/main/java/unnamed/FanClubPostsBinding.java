/*
 * Holds typed references to the views of the fragment_fan_club_posts layout. The static inflate
 * builds the layout, then looks up the task container, the refresh layout and the post list under
 * the root. getRoot hands back that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** Binding of fragment_fan_club_posts (the posts of the fan clubs I follow). */
public final class FanClubPostsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View liveTaskContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private FanClubPostsBinding(LinearLayout rootView, View liveTaskContainer, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.liveTaskContainer = liveTaskContainer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FanClubPostsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding the root by hand keeps the returned view the layout
        // root; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_fan_club_posts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findChildViewById searches only under this root and gives null for an id it does not
        // find; the cast expects the layout's root to be a LinearLayout.
        return new FanClubPostsBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.liveTaskContainer),
                ViewBindings.findChildViewById(root, R.id.refreshLayout),
                ViewBindings.findChildViewById(root, R.id.rvPost));
    }
}
