/*
 * ViewBinding whose root is a RecyclerView. It stores a second RecyclerView reference and an int
 * kind, and getRoot returns rootView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {
    public final int kind;
    public final RecyclerView rootView;
    public final RecyclerView recyclerView;

    public RecyclerPairBinding(RecyclerView rootView, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
