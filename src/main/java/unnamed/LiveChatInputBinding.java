/*
 * Data-binding class for the live chat input bar, holding the container, message input and three
 * icon views. It declares no bindable variables, so its dirty-flag cycle only records that a
 * rebind is pending and then clears it.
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

public final class LiveChatInputBinding extends ItemBinding {

    /**
     * Maps child view IDs to their slots in the array built by mapBindings; slot 0 is filled by
     * the root container.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means bindings are pending; it starts at -1 so a new instance reports work
     * until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LiveChatInputBinding(View root, DataBindingComponent bindingComponent) {
        // The 5 is the slot count: the root plus the four IDs registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private LiveChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the static map: 1 message input, 2 super chat, 3 call, 4 gift, 0
        // container.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only marks them done.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Asks the framework to schedule executeBindings, which will clear the flag set just
        // above.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any variable ID and ignores the value, so no setter reaches this
        // binding.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_message_input, 1);
        sViewsWithIds.put(R.id.iv_super_chat, 2);
        sViewsWithIds.put(R.id.iv_call, 3);
        sViewsWithIds.put(R.id.iv_gift, 4);
    }
}
