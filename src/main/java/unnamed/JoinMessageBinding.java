/*
 * Data binding for a LinearLayout with one mapped text view and no bindable variables. The
 * pendingFlags field is the only state: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero, all under
 * the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.R;

public final class JoinMessageBinding extends LinearLayoutBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        // Slot 0 of the mapped array holds the root passed as the container, so the text view
        // takes slot 1 of the two slots requested in the constructor.
        idToIndex.put(R.id.tv_join_msg, 1);
    }

    /**
     * Any nonzero value means a rebind is pending; the constructor's call to invalidateAll
     * replaces this starting value with 1.
     */
    public long pendingFlags = -1;

    public JoinMessageBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view,
                (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, view, 2, null, idToIndex)[0]);

        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int flags) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that executeBindings and invalidateAll use when
            // writing it.
            if (pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int var, Object variable) {
        return true;
    }

}
