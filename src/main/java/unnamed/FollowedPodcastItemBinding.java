package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of followed_podcast_item, which binds no variables and no views beyond its root; a nonzero
 * dirtyFlags only signals a pending rebind.
 */
public final class FollowedPodcastItemBinding extends ViewDataBinding {
    public long dirtyFlags;

    public FollowedPodcastItemBinding(View view, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        // One bound view: index 0 is the tagged root.
        View root = (View) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the dirty flag.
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
