/*
 * Data binding for a filter view made of a scroll container, radio buttons, a cancel text view and
 * a seasons view stub. The static idMap tells mapBindings which array slot each view id fills, and
 * the private constructor passes those slots to PodcastFiltersBinding. pendingFlags records
 * whether a rebind is due. No variables are bound, so executeBindings only clears the flag and
 * forwards to the stub's binding once the stub has been inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrinix.app.podcast.R;

public final class EpisodeFilterBinding extends PodcastFiltersBinding {
    public static final SparseIntArray idMap;
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.ll_desc_container, 1);
        sparseIntArray.put(R.id.rb_all_episodes, 2);
        sparseIntArray.put(R.id.rbNewEpisodes, 3);
        sparseIntArray.put(R.id.rb_downloaded, 4);
        sparseIntArray.put(R.id.rb_unplayed_episodes, 5);
        sparseIntArray.put(R.id.seasonsContainerVs, 6);
        sparseIntArray.put(R.id.rb_new_to_old, 7);
        sparseIntArray.put(R.id.rb_old_to_new, 8);
        sparseIntArray.put(R.id.tv_cancel, 9);
    }

    public EpisodeFilterBinding(View view, DataBindingComponent dataBindingComponent) {
        // Ten slots are allocated: idMap fills slots 1 to 9, and slot 0, cast to the
        // NestedScrollView, has no idMap entry.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, idMap));
    }

    private EpisodeFilterBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 1 is mapped but not passed on. The radio buttons go in as slots 2, 4, 3, 7, 8, 5,
        // an order that the superclass parameter list must match.
        super(dataBindingComponent, view, (NestedScrollView) bindings[0], (RadioButton) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioButton) bindings[7], (RadioButton) bindings[8], (RadioButton) bindings[5], new ViewStubProxy((ViewStub) bindings[6]), (TextView) bindings[9]);
        // -1 marks every bit as pending until the invalidateAll call below sets the value to 1.
        this.pendingFlags = -1L;
        this.scrollContainer.setTag(null);
        this.seasonsContainerVs.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        // The stub's binding is null until the stub is inflated, so it is executed only after
        // inflation.
        if (this.seasonsContainerVs.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.seasonsContainerVs.getBinding());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
}
