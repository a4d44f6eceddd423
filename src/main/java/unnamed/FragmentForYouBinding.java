package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by several layouts, told apart by kind: 1 is base_activity (the RelativeLayout
 * root, the title bar, the content container), 21 is progress_dialog_loading (the ConstraintLayout
 * root, the loading indicator, the message text), 30 is fragment_for_you (the pull-to-refresh root,
 * the feed list; also in swipeRefresh and recyclerView).
 */
public final class FragmentForYouBinding implements ViewBinding {
    public final Object rootView;
    public final Object primaryView;
    public final int kind;
    public final Object secondaryView;

    /** fragment_for_you (kind 30) only. */
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;

    public static FragmentForYouBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_for_you, parent, attachToParent);
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.recyclerView);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recyclerView)));
        }
        FragmentForYouBinding binding = new FragmentForYouBinding(root, root, 30, list);
        binding.swipeRefresh = (SwipeRefreshLayout) root;
        binding.recyclerView = list;
        return binding;
    }

    public FragmentForYouBinding(Object rootView, Object primaryView, int kind, Object secondaryView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.kind = kind;
        this.secondaryView = secondaryView;
    }

    @Override
    public View getRoot() {
        return (View) rootView;
    }
}
