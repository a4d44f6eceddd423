/*
 * Data binding class for a layout with a title indicator, category name, more link and
 * hot-episodes RecyclerView. It binds no variables, so its dirty flag only tracks whether a rebind
 * is pending. invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * then just clears the flag. The constructor passes the view references to ContentBinding3.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

public final class HotEpisodesBinding extends ContentBinding3 {
    /**
     * Maps layout view IDs to the binding indices 1 to 4 used when mapBindings collects views.
     */
    public static final SparseIntArray viewIds;
    /**
     * Guarded by this; a nonzero value means a rebind is pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_top_title_indicator, 1);
        sparseIntArray.put(R.id.tv_category_name, 2);
        sparseIntArray.put(R.id.tv_more, 3);
        sparseIntArray.put(R.id.rv_hot_episodes, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions, so executing bindings only clears the pending
            // flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind runs outside the lock, after the flag is set.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every variable ID without storing anything.
        return true;
    }

    public HotEpisodesBinding(DataBindingComponent dataBindingComponent, View view, View indicatorView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        super(dataBindingComponent, view, indicatorView, linearLayout, recyclerView, textView);
    }

    /** Opens ViewDataBinding.mapBindings to DataBinderMapperImpl, which builds this binding inline. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** Opens setRootTag to DataBinderMapperImpl for the same reason. */
    @Override
    public final void setRootTag(View view) {
        super.setRootTag(view);
    }
}
