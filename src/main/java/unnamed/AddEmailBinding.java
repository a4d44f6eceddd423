/*
 * Data binding for an email entry screen: the view model's string LiveData fills the email
 * EditText, and its boolean LiveData enables the submit button. Each change sets a bit in
 * dirtyFlags. Bit 1 is the text source, bit 2 the enabled flag, bit 4 a new view model and bit 8 a
 * full refresh. executeBindings takes and clears those bits under the lock, then pushes only the
 * affected values to the views. The constructor maps the view tree once and calls invalidateAll,
 * so the first pass sets everything, including the text watcher.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;

public final class AddEmailBinding extends AddEmailBindingBase
{
    /**
     * Maps view ids to their slot in the array that mapBindings builds; this table fills slots 3
     * to 7, and slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static 
    {
        VIEWS_WITH_IDS = new SparseIntArray();
        AddEmailBinding.VIEWS_WITH_IDS.put(R.id.view_top, 3);
        AddEmailBinding.VIEWS_WITH_IDS.put(R.id.tv_email_title, 4);
        AddEmailBinding.VIEWS_WITH_IDS.put(R.id.iv_back, 5);
        AddEmailBinding.VIEWS_WITH_IDS.put(R.id.view_line, 6);
        AddEmailBinding.VIEWS_WITH_IDS.put(R.id.ll_add_email, 7);
    }
    /**
     * Text watcher callback, attached to emailInput only in a pass where bit 8 is set.
     */
    public final TypedDelegate callback = new TypedDelegate(this, 26);
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 8.
     */
    public long dirtyFlags = -1L;
    
    public AddEmailBinding(final View view, final DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 8, null, AddEmailBinding.VIEWS_WITH_IDS));
    }
    
    // The bindings have to be mapped before the base constructor receives the views.
    private AddEmailBinding(final View view, final DataBindingComponent component, final Object[] mapBindings) {
        // Array slots follow VIEWS_WITH_IDS and the mapping call: 2 is the button, 1 the input, 5
        // the back image, 7 the layout, 6 the line and 3 the top view.
        super(component, view, (Button)mapBindings[2], (EditText)mapBindings[1], (ImageView)mapBindings[5], (LinearLayout)mapBindings[7], (View)mapBindings[6], (View)mapBindings[3]);
        this.submitButton.setTag((Object)null);
        this.emailInput.setTag((Object)null);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        // Queues the first full binding pass.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MainViewModel viewModel = this.viewModel;
        String text = null;
        boolean unbox = false;
        // 0xF covers all four bits. Text is read when bit 1, 4 or 8 is set (0xD), and the enabled
        // flag when bit 2, 4 or 8 is set (0xE).
        if ((dirtyFlags & 0xFL) != 0x0L) {
            if ((dirtyFlags & 0xDL) != 0x0L) {
                LiveData<String> sourceData;
                if (viewModel != null) {
                    sourceData = viewModel.sourceData;
                }
                else {
                    sourceData = null;
                }
                // Registering under slot 0 makes later changes of this LiveData reach
                // onFieldChange with n equal to 0.
                this.updateLiveDataRegistration(0, sourceData);
                if (sourceData != null) {
                    text = sourceData.getValue();
                }
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                LiveData<Boolean> mergedData;
                if (viewModel != null) {
                    mergedData = viewModel.mergedData;
                }
                else {
                    mergedData = null;
                }
                this.updateLiveDataRegistration(1, mergedData);
                Boolean value;
                if (mergedData != null) {
                    value = mergedData.getValue();
                }
                else {
                    value = null;
                }
                // A null view model, null LiveData or null value unboxes to false, so the button
                // stays disabled.
                unbox = ViewDataBinding.safeUnbox(value);
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            this.submitButton.setEnabled(unbox);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.emailInput, text);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // Bit 8 comes only from invalidateAll, so the watcher is set on full refreshes, not on
            // each text change.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.callback);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone already selects both value groups
            // through 0xD and 0xE.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the registration slot set in executeBindings: 0 is the text source and 1 the
        // enabled flag. Only n2 equal to 0 marks the matching bit and returns true; anything else
        // returns false.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            final MediatorLiveData mediatorLiveData = (MediatorLiveData)o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        else {
            final MutableLiveData mutableLiveData = (MutableLiveData)o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 27 is the id that setVariable maps to setViewModel; any other id is ignored and reported
        // with false.
        if (27 == n) {
            this.setViewModel((MainViewModel)o);
            return true;
        }
        return false;
    }
    
    @Override
    public final void setViewModel(final MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in both 0xD and 0xE, so a new view model makes the next pass re-read and
            // re-register both LiveData.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }
}
