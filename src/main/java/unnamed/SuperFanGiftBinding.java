/*
 * Data binding for a layout whose root is a super-fan gift view and which binds no variables.
 * Dirty flags follow the usual cycle: invalidateAll marks them and requests a rebind,
 * hasPendingBindings reports them as non-zero, and executeBindings clears them, all under the
 * object's lock.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.widget.SuperFanGiftView;

public final class SuperFanGiftBinding extends ViewDataBinding {
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for any variable id, so setting an unknown variable is never reported as
        // unhandled.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public SuperFanGiftBinding(View view, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        // Starts with all bits set, so the binding counts as pending until invalidateAll and the
        // first executeBindings run.
        this.dirtyFlags = -1;
        // Maps exactly one bound view, the root, which is cast to SuperFanGiftView, and clears its
        // tag before the root tag is set.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        SuperFanGiftView superFanGiftView = (SuperFanGiftView) mapBindings[0];
        superFanGiftView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
