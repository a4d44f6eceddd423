/*
 * Builds the inputting_bar binding by having the data binding library find the layout's views in
 * one pass, then passes them to the parent's fields. Because the layout binds no variables, its
 * rebind cycle tracks a single dirty value under the instance's lock. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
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
import com.elrinix.app.podcast.widget.LiveInputET;

/** The inputting_bar data binding with no bound variables: it only maps the layout's views. */
public final class InputtingBarBinding2 extends InputtingBarBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so the binding counts as dirty before the constructor's invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public InputtingBarBinding2(View root, DataBindingComponent bindingComponent) {
        // Ten slots: the root at index 0 plus the nine views with ids at indexes 1 to 9, as listed
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private InputtingBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6], (ImageView) bindings[7],
                (LiveInputET) bindings[8], (ImageView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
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
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any variable id, so every variable counts as handled even though none
        // is stored.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reply_layout, 1);
        sViewsWithIds.put(R.id.tv_reply_name, 2);
        sViewsWithIds.put(R.id.tv_reply_text, 3);
        sViewsWithIds.put(R.id.iv_reply_image, 4);
        sViewsWithIds.put(R.id.iv_reply_close, 5);
        sViewsWithIds.put(R.id.input_toolbar, 6);
        sViewsWithIds.put(R.id.iv_emoji, 7);
        sViewsWithIds.put(R.id.msgInputET, 8);
        sViewsWithIds.put(R.id.iv_choose_image, 9);
    }
}
