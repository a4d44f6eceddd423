/*
 * Data binding for a purchase dialog layout. The static map places tvMessage, btn_purchase and
 * btn_cancel into slots 1 to 3 of a four-slot bindings array, and slot 0 is the root layout. The
 * layout has no variables, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.R;

public final class PurchaseDialogBinding extends GoldenBeansBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 (all bits set), and invalidateAll sets it to 1 during construction; 0 means
     * nothing is pending.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // These slot numbers are the indexes that the constructor reads from the bindings array.
        sparseIntArray.put(R.id.tvMessage, 1);
        viewIdMap.put(R.id.btn_purchase, 2);
        viewIdMap.put(R.id.btn_cancel, 3);
    }

    public PurchaseDialogBinding(View view, DataBindingComponent dataBindingComponent) {
        // 4 is the size of the bindings array: the root plus the three mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private PurchaseDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 (btn_cancel) and slot 2 (btn_purchase) go to the base class in this order.
        super(dataBindingComponent, view, (TextView) bindings[3], (TextView) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is guarded by this binding's lock, so updates and reads from different threads
        // see each other.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any variable id, though no value is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields exist here, so a field change never triggers a rebind.
        return false;
    }
}
