/*
 * Wraps a layout whose only required child is a RecyclerView, with kind telling which screen it
 * belongs to. inflate builds only the play history form, kind 0; other kinds come from the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * Binding of the layouts that are one list: the play history screen (kind 0, activity_play_history),
 * the bookmark list (kind 5) and the stations page (kind 8).
 */
public final class FragmentBookmarkBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final RecyclerView recyclerView;
    public final int kind;

    public FragmentBookmarkBinding(ViewGroup rootView, RecyclerView recyclerView, int kind) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    public static FragmentBookmarkBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied, and the caller
        // attaches the root itself.
        View root = inflater.inflate(R.layout.activity_play_history, null, false);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.rvHistory);
        // A layout without rvHistory fails at once with the resource name in the message, instead
        // of producing a binding that holds null.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvHistory));
        }
        return new FragmentBookmarkBinding((ViewGroup) root, recyclerView, 0);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
