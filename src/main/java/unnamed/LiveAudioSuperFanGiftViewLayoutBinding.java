/*
 * Binding of the super fan gift layout: a container and its image, handed to
 * ImageContainerBinding. With no variables, dirtyFlags only tracks whether a rebind is pending. It
 * is set to 1 by invalidateAll and cleared by executeBindings, and both are guarded by the
 * binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.R;

/**
 * Binding of live_audio_super_fan_gift_view_layout: the gift container and its image, which
 * SuperFanGiftView shows and hides. No variables, so a nonzero dirtyFlags only signals a pending
 * rebind.
 */
public final class LiveAudioSuperFanGiftViewLayoutBinding extends ImageContainerBinding {
    /**
     * Slot 0 is the root, so three slots are needed in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot 0 is the tagged root.
        viewIds.put(R.id.cl_super_fan_gift, 1);
        viewIds.put(R.id.iv_super_fan_gift, 2);
    }

    public LiveAudioSuperFanGiftViewLayoutBinding(View view, DataBindingComponent dataBindingComponent) {
        // 3 is the slot count: the root plus the two listed ids.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIds));
    }

    private LiveAudioSuperFanGiftViewLayoutBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 2 is the image and slot 1 is the container, in the order the superclass expects.
        super(dataBindingComponent, view, (ImageView) bindings[2], (ConstraintLayout) bindings[1]);
        // All bits are set before invalidateAll narrows the flags to 1.
        this.dirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        // This leaves hasPendingBindings true from construction until the first executeBindings
        // clears the flag.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Locking on this keeps the flag writes here and in invalidateAll consistent with reads
        // from other threads.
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
        // Rebinds are scheduled, not run at once; executeBindings later clears the flag.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returns false because no observable fields are watched.
        return false;
    }
}
