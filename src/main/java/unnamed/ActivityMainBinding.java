/*
 * Data binding for a layout with a title bar, a tab layout and a view pager under a constraint
 * layout root. The public constructor maps the root's views into a four-slot array, and the
 * private one casts each slot into the base class fields. No variable drives any view, so
 * executing bindings only resets the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.TitleBar;

public final class ActivityMainBinding extends TabbedPageBinding {
    /**
     * Maps view ids to binding slots 1 to 3. Slot 0 holds the root, which is why mapBindings is
     * given an array size of 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.vp_main, 3);
    }

    /**
     * Starts with all bits set, and invalidateAll then replaces it with 2; any nonzero value means
     * a rebind is pending.
     */
    public long dirtyFlags = -1;

    public ActivityMainBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TabLayout) bindings[2], (TitleBar) bindings[1], (ViewPager) bindings[3]);
        // The layout's own tag on the root is cleared, then setRootTag stores this binding on the
        // root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so executing bindings only clears the pending
            // flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (27 == variableId) {
            // The layout does not use this variable; only its type is checked.
            androidx.lifecycle.ViewModel model = (androidx.lifecycle.ViewModel) variable;
            return true;
        }
        // Any other id returns false, meaning the variable is not part of this layout.
        return false;
    }
}
