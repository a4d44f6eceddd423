/*
 * `host_bar` binding with no variables. The public constructor maps the root's views into a
 * seven-slot array, and the private one casts each slot to its field. `mDirtyFlags` records
 * pending work under the instance's lock: `invalidateAll` sets it to 1 and requests a rebind,
 * `executeBindings` clears it, and `hasPendingBindings` reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.R;

/** The host_bar data binding with no bound variables: it only maps the layout's views. */
public final class HostBarBinding2 extends HostBarBinding {
    /**
     * Maps each child's view id to its slot in the bindings array. Slot 0, the root `hostMenu`, is
     * absent because `mapBindings` finds the root itself.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so the binding counts as pending until its first `executeBindings`.
     */
    public long mDirtyFlags = -1L;

    public HostBarBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private HostBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
        // Clears the root's tag that `mapBindings` used to find it, before `setRootTag` ties the
        // root to this binding.
        this.hostMenu.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every variable id, so setting any variable is accepted and does
        // nothing.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_chat, 1);
        sViewsWithIds.put(R.id.iv_gift, 2);
        sViewsWithIds.put(R.id.mic_icon, 3);
        sViewsWithIds.put(R.id.tv_call_in_count, 4);
        sViewsWithIds.put(R.id.iv_invite, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }
}
