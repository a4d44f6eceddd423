/*
 * Binds a layout's text input to the inputText LiveData of a LiveRoomViewModel and attaches a
 * text-change listener. Construction maps the layout's 14 views into an array: slots 0 and 1 are
 * found by tag, slots 2 to 13 through the id table, and the superclass receives eight of them. A
 * long of dirty bits records what changed: 1 for the LiveData value, 2 for a new view model and 4
 * for a full rebind. executeBindings takes the bits under the object lock and applies only the
 * updates they call for.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;

public final class StartSessionBinding extends ContentBinding {
    public StartSessionBinding(View view, DataBindingComponent bindingComponent) {
        // 14 is the number of view slots that mapBindings fills.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private StartSessionBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[13], (View) bindings[11], (View) bindings[7],
                (View) bindings[2], (EditText) bindings[1], (TextView) bindings[12], (ImageView) bindings[4],
                (TextView) bindings[10]);

        ImageView ivSessionIcon = (ImageView) bindings[5];
        ImageView ivTimeIcon = (ImageView) bindings[8];
        TextView tvSessionLabel = (TextView) bindings[6];
        TextView tvTimeLabel = (TextView) bindings[9];
        TextView tvTitle = (TextView) bindings[3];

        searchInput.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets bit 4 and requests a rebind, so the first executeBindings both sets the text and
        // attaches the watcher.
        invalidateAll();
    }

    /**
     * Maps view ids to array slots for mapBindings; slots 0 and 1 are absent because those views
     * are found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dragIndicator, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivFaq, 4);
        sViewsWithIds.put(R.id.ivSessionIcon, 5);
        sViewsWithIds.put(R.id.tvSessionLabel, 6);
        sViewsWithIds.put(R.id.dividerUnderTitle, 7);
        sViewsWithIds.put(R.id.ivTimeIcon, 8);
        sViewsWithIds.put(R.id.tvTimeLabel, 9);
        sViewsWithIds.put(R.id.tvTime, 10);
        sViewsWithIds.put(R.id.dividerUnderTime, 11);
        sViewsWithIds.put(R.id.hintTextToStart, 12);
        sViewsWithIds.put(R.id.btnStart, 13);
    }

    /**
     * Passed to setTextWatcher as the listener fired when the input's text changes.
     */
    public final MultiRoleHandler textWatcher = new MultiRoleHandler(this, 19);
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 4.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared together under the lock, so any change made during this
            // pass sets bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveRoomViewModel data = this.data;
        String data1 = null;

        // Bit 1, 2 or 4 means the view model or its value may have changed: the LiveData is
        // registered again in slot 0 and its value read. The value is null when either is missing,
        // which clears the text.
        if ((dirtyFlags & 7L) != 0) {

            LiveData<String> dataInputText = null;
            if (data != null) {
                dataInputText = data.inputText;
            }
            updateLiveDataRegistration(0, dataInputText);

            if (dataInputText != null) {
                data1 = dataInputText.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(searchInput, data1);
        }
        // The watcher is attached only on a full rebind, not on each value or view-model change.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(searchInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean value = false;
        // Only variable id 27, the data variable, is accepted; any other id returns false.
        if (27 == variableId) {
            setData((LiveRoomViewModel) variable);
            value = true;
        }
        return value;
    }

    @Override
    public final void setData(LiveRoomViewModel data) {
        this.data = data;
        synchronized (this) {
            // Bit 2 makes the next pass read inputText again from the new view model.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Slot 0 is the inputText registration; a whole-value change (fieldId 0) sets bit 1 and
     * returns true, so a rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean value = false;
        switch (localFieldId) {
            case 0:
                MutableLiveData liveData = (MutableLiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    value = true;
                }
                return value;
        }
        return false;
    }
}
