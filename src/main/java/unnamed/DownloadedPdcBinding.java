/*
 * Inflates downloaded_pdc and checks that its three required children exist, wrapping the
 * empty-state view in EmptyLayoutBinding so callers reach its parts through that binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** Binding of downloaded_pdc, the downloads screen's podcasts tab: the "downloading" row, the grid and its empty state. */
public final class DownloadedPdcBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView actionButton;
    public final RecyclerView recyclerView;
    public final EmptyLayoutBinding emptyLayout;

    public DownloadedPdcBinding(ConstraintLayout root, TextView actionButton, RecyclerView recyclerView, EmptyLayoutBinding emptyLayout) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    /** Inflated without attaching; the fragment returns the root from onCreateView. */
    public static DownloadedPdcBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.downloaded_pdc, parent, false);
        // id is set again before each lookup, so when a view is missing, the exception below names
        // exactly the first one not found.
        int id = R.id.tv_downloading;
        TextView actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.rv_downloaded_pdc;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.empty_layout;
                View empty = ViewBindings.findChildViewById(view, id);
                if (empty != null) {
                    // The root is cast to ConstraintLayout; a layout whose root is another type
                    // would throw ClassCastException here.
                    return new DownloadedPdcBinding((ConstraintLayout) view, actionButton, recyclerView, EmptyLayoutBinding.bind(empty));
                }
            }
        }
        // Reached only when a lookup returned null; for example, if rv_downloaded_pdc is absent,
        // id still holds that ID and its resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
