/*
 * Wraps the inflated activity_sort_following_list layout and hands out its list and loading view,
 * found by id through mapBindings. Nothing else is bound, so the rebind cycle only moves
 * dirtyFlags to 1 after invalidateAll and back to 0 after executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_sort_following_list, which binds no variables and no views beyond its root; a nonzero
 * dirtyFlags only signals a pending rebind.
 */
public final class ActivitySortFollowingListBinding extends ViewDataBinding {
    public long dirtyFlags;
    /** The manual sort's list and its loading spinner (SortFollowingListActivity, SortFollowingListCallback). */
    public final RecyclerView recyclerView;
    public final View loadingView;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // These slot numbers index the array that mapBindings returns, so they must fit the size
        // of 3 passed to it and the casts in the constructor.
        VIEWS_WITH_IDS.put(R.id.recyclerView, 1);
        VIEWS_WITH_IDS.put(R.id.loadingView, 2);
    }

    public static ActivitySortFollowingListBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root itself.
        return new ActivitySortFollowingListBinding(inflater.inflate(R.layout.activity_sort_following_list, null, false), DataBindingUtil.getDefaultComponent());
    }

    public ActivitySortFollowingListBinding(View view, DataBindingComponent dataBindingComponent) {
        // 0 observed fields, which is why onFieldChange reports no change.
        super(dataBindingComponent, view, 0);
        // -1 sets every bit, and invalidateAll below narrows it to 1 and requests the first
        // rebind.
        this.dirtyFlags = -1;
        // One bound view: index 0 is the tagged root.
        Object[] views = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEWS_WITH_IDS);
        View root = (View) views[0];
        this.recyclerView = (RecyclerView) views[1];
        this.loadingView = (View) views[2];
        // Clears the tag left on the root; setRootTag then marks the root with this binding.
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id without storing anything, since the layout declares none.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
