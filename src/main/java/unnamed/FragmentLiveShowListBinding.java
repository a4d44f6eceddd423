/*
 * Holds the live show list's views: the pull-to-refresh container and the RecyclerView of shows,
 * each found by id once when the binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of fragment_live_show_list: the pull-to-refresh box and the live show grid. */
public final class FragmentLiveShowListBinding implements ViewBinding {
    public final View rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    private FragmentLiveShowListBinding(View root) {
        this.rootView = root;
        this.swipeRefreshLayout = root.findViewById(R.id.srl_live);
        this.recyclerView = root.findViewById(R.id.rvLiveShows);
    }

    public static FragmentLiveShowListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the root itself. When attachToParent is true it is
        // added afterwards, so parent must be non-null then.
        View root = inflater.inflate(R.layout.fragment_live_show_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is kept as a plain View, so any root element type works.
        return new FragmentLiveShowListBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
