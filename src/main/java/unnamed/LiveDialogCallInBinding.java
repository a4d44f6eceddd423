/*
 * Holds the views of the call-in list layout: a ConstraintLayout root, a ToggleButton and a
 * RecyclerView. inflate inflates the layout and has mapBindings gather the views whose ids appear
 * in sViewsWithIds into an array, at the index each id maps to; the private constructor then takes
 * them from that array. No variables are bound, so the binding hooks do nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

/** Data binding of layout live_dialog_call_in_list (the host's call-in sheet): no bound variables, only its views. */
public final class LiveDialogCallInBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array: toggle_call_in to 0, rv_list to 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout contentLayout;
    public final ToggleButton toggleCallIn;
    public final RecyclerView recyclerView;

    private LiveDialogCallInBinding(View root, Object[] bindings) {
        super((Object) null, root, 0);
        // The inflated root itself is the content layout, so the layout's top element must be a
        // ConstraintLayout or this cast throws.
        this.contentLayout = (ConstraintLayout) root;
        this.toggleCallIn = (ToggleButton) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
    }

    public static LiveDialogCallInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_dialog_call_in_list, parent, attachToParent);
        // The 2 is the size of the array mapBindings fills; it must stay one above the highest
        // index in sViewsWithIds, or bindings[1] in the constructor would fall outside it.
        return new LiveDialogCallInBinding(root,
                ViewDataBinding.mapBindings((DataBindingComponent) null, root, 2, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggle_call_in, 0);
        sViewsWithIds.put(R.id.rv_list, 1);
    }
}
