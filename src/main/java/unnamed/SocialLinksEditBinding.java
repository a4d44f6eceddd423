/*
 * Binds a layout of five EditText fields to five String LiveData handles on an
 * ImageProgressViewModel, using the data binding dirty-flag scheme. Setting the view model, a
 * change in a registered LiveData, or a full invalidation each sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears the bits, re-registers the affected LiveData
 * and copies their values into the matching fields. Only on full invalidation does it attach the
 * text-change listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;

public final class SocialLinksEditBinding extends ImageProgressBinding  {

    /**
     * Maps layout view IDs to their slots in the 26-entry array from mapBindings. Slots 6 to 25
     * come from this table. Slots 0 to 5 are not listed here: they hold the root ScrollView and
     * the five EditText fields read in the constructor.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.dragIndicator, 6);
        sViewIds.put(R.id.tvCreateLiveTitle, 7);
        sViewIds.put(R.id.ivClose, 8);
        sViewIds.put(R.id.clFacebook, 9);
        sViewIds.put(R.id.ivFb, 10);
        sViewIds.put(R.id.tvFbPrefix, 11);
        sViewIds.put(R.id.clTwitter, 12);
        sViewIds.put(R.id.ivTt, 13);
        sViewIds.put(R.id.tvTtPrefix, 14);
        sViewIds.put(R.id.clInstagram, 15);
        sViewIds.put(R.id.ivIg, 16);
        sViewIds.put(R.id.tvIgPrefix, 17);
        sViewIds.put(R.id.clYoutube, 18);
        sViewIds.put(R.id.ivYb, 19);
        sViewIds.put(R.id.tvYbPrefix, 20);
        sViewIds.put(R.id.clLinkedIn, 21);
        sViewIds.put(R.id.ivLinkedIn, 22);
        sViewIds.put(R.id.tvLIPrefix, 23);
        sViewIds.put(R.id.tvSave, 24);
        sViewIds.put(R.id.pbLoading, 25);
    }
    // listeners
    public final OddFieldTextListener mboundView1androidTextAttrChanged = new OddFieldTextListener(this, 0);
    /**
     * Fields 1, 3 and 5 get OddFieldTextListener with indexes 0, 1 and 2, and fields 2 and 4 get
     * EvenFieldTextListener with 0 and 1. These are attached in executeBindings when bit 0x40 is
     * set.
     */
    public final EvenFieldTextListener mboundView2androidTextAttrChanged = new EvenFieldTextListener(this, 0);
    public final OddFieldTextListener mboundView3androidTextAttrChanged = new OddFieldTextListener(this, 1);
    public final EvenFieldTextListener mboundView4androidTextAttrChanged = new EvenFieldTextListener(this, 1);
    public final OddFieldTextListener mboundView5androidTextAttrChanged = new OddFieldTextListener(this, 2);
    // views
    public final EditText mboundView1;
    /**
     * mboundView1 to mboundView5 show facebookHandle, twitterHandle, instagramHandle,
     * youtubeHandle and linkedInHandle, in that order, as written in executeBindings.
     */
    public final EditText mboundView2;
    public final EditText mboundView3;
    public final EditText mboundView4;
    public final EditText mboundView5;

    public SocialLinksEditBinding(View root, DataBindingComponent bindingComponent) {
        // The array holds 26 slots, indexes 0 to 25, matching the highest index in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewIds));
    }

    private SocialLinksEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 8, 25 and 24 hold dragIndicator, ivClose, pbLoading and tvSave. The casts
        // require those views to have these types in the layout.
        super(bindingComponent, root, (View) bindings[6], (ImageView) bindings[8], (ProgressBar) bindings[25], (TextView) bindings[24]);
        ((ScrollView) bindings[0]).setTag(null);
        // Clearing the tag removes the binding tag that let mapBindings place this view in its
        // slot.
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x40. Since every
        // mask tested in executeBindings includes 0x40, the first pass reads all five handles and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped; nothing is lost,
                // because 0x40 alone already triggers every step of executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever change set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27 is the only variable id this binding accepts, the same id setViewModel reports
        // through notifyPropertyChanged. Any other id leaves the binding unchanged and returns
        // false.
        if (27 == variableId) {
            setViewModel((ImageProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ImageProgressViewModel viewModel) {
        // The view model is stored before its bit is set, so the rebind reads the new object. Bit
        // 0x20 is in all five handle masks, so a new view model re-registers and re-reads every
        // handle.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // linkedInHandle, 1 twitterHandle, 2 facebookHandle, 3 instagramHandle and 4
        // youtubeHandle. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLinkedInHandle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTwitterHandle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFacebookHandle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelInstagramHandle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelYoutubeHandle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLinkedInHandle(MutableLiveData<String> viewModelLinkedInHandle, int fieldId) {
        // Only fieldId 0 marks the handle dirty. The four handlers below have the same shape and
        // set bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTwitterHandle(MutableLiveData<String> viewModelTwitterHandle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFacebookHandle(MutableLiveData<String> viewModelFacebookHandle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstagramHandle(MutableLiveData<String> viewModelInstagramHandle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYoutubeHandle(MutableLiveData<String> viewModelYoutubeHandle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLinkedInHandleGetValue = null;
        String viewModelTwitterHandleGetValue = null;
        String viewModelFacebookHandleGetValue = null;
        String viewModelInstagramHandleGetValue = null;
        String viewModelYoutubeHandleGetValue = null;
        // The view model is read once, so all handles in this pass come from the same object. When
        // it is null, each LiveData and value stays null, the fields receive null text, and the
        // registrations are cleared.
        ImageProgressViewModel viewModel = this.viewModel;

        // 0x7f covers all seven bits. Each inner mask is one handle bit plus 0x20 and 0x40; for
        // example, 0x61 is 0x40, 0x20 and 0x1 for linkedInHandle. So a handle is re-read when its
        // own LiveData changed, the view model was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                    LiveData viewModelLinkedInHandle = (((viewModel) != null) ? viewModel.linkedInHandle : null);
                    // Registering slot 0 drops the observer on the LiveData previously in that
                    // slot and observes this one. Its later changes come back through
                    // onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelLinkedInHandle);
                    viewModelLinkedInHandleGetValue = ((viewModelLinkedInHandle) != null) ? (String) viewModelLinkedInHandle.getValue() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    LiveData viewModelTwitterHandle = (((viewModel) != null) ? viewModel.twitterHandle : null);
                    updateLiveDataRegistration(1, viewModelTwitterHandle);
                    viewModelTwitterHandleGetValue = ((viewModelTwitterHandle) != null) ? (String) viewModelTwitterHandle.getValue() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    LiveData viewModelFacebookHandle = (((viewModel) != null) ? viewModel.facebookHandle : null);
                    updateLiveDataRegistration(2, viewModelFacebookHandle);
                    viewModelFacebookHandleGetValue = ((viewModelFacebookHandle) != null) ? (String) viewModelFacebookHandle.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    LiveData viewModelInstagramHandle = (((viewModel) != null) ? viewModel.instagramHandle : null);
                    updateLiveDataRegistration(3, viewModelInstagramHandle);
                    viewModelInstagramHandleGetValue = ((viewModelInstagramHandle) != null) ? (String) viewModelInstagramHandle.getValue() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    LiveData viewModelYoutubeHandle = (((viewModel) != null) ? viewModel.youtubeHandle : null);
                    updateLiveDataRegistration(4, viewModelYoutubeHandle);
                    viewModelYoutubeHandleGetValue = ((viewModelYoutubeHandle) != null) ? (String) viewModelYoutubeHandle.getValue() : null;
            }
        }
        // For example, when only twitterHandle changes, dirtyFlags is 0x2. Only the 0x62 test
        // matches, so mboundView2 alone is rewritten, and the other fields and watchers stay
        // untouched.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelFacebookHandleGetValue);
        }
        // The watchers are attached only on full invalidation, which the constructor triggers.
        // Replacing the view model (0x20) does not attach them again.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTwitterHandleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelInstagramHandleGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelYoutubeHandleGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelLinkedInHandleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.linkedInHandle
        flag 1 (0x2L): viewModel.twitterHandle
        flag 2 (0x4L): viewModel.facebookHandle
        flag 3 (0x8L): viewModel.instagramHandle
        flag 4 (0x10L): viewModel.youtubeHandle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
