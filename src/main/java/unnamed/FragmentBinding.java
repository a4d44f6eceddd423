/*
 * Data-binding class for a layout with a ConstraintLayout root holding a RecyclerView and a
 * ProgressBar, with no bound variables. Its only state is the dirty flag. invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

public final class FragmentBinding extends ViewDataBindingBase {
    /**
     * Maps view ids to slots of the bindings array: rvMembers to 1 and pbLoading to 2. Slot 0 is
     * read as the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1. A value of 0 means nothing
     * is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rvMembers, 1);
        sViewsWithIds.put(R.id.pbLoading, 2);
    }

    public FragmentBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is the size of the bindings array, one slot for the root and one for each mapped view.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the superclass before the root is tagged.
    private FragmentBinding(View view, DataBindingComponent bindingComponent, Object[] mapBindings) {
        // The casts rely on the slot numbers put into sViewsWithIds: slot 2 is the ProgressBar and
        // slot 1 the RecyclerView.
        super(bindingComponent, view, (ProgressBar) mapBindings[2], (RecyclerView) mapBindings[1]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything, as the class keeps no
        // variable fields.
        return true;
    }
}
