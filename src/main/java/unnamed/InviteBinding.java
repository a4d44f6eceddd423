/*
 * Data binding for an invite screen. The constructor maps 21 view slots and hands them to the
 * superclass. A MainViewModel supplies two Boolean LiveData values that control whether
 * layoutLoading and progressBar are visible. Changes set bits in mDirtyFlags: bit 1 for
 * selectedItem, 2 for the loading data, 4 for a new view model and 8 for a full invalidation. Each
 * of these also requests a rebind, except the LiveData bits, which are set in onFieldChange.
 * executeBindings takes the bits under the lock and updates only the views whose inputs changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

public final class InviteBinding extends InviteDataBinding {
   /**
    * Maps layout view ids to their slots in the bindings array. Slots 0 to 2 are not listed; they
    * are the root, layoutLoading and progressBar, whose tags the constructor clears.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bits 16 to 128 are ORed only into the local copy inside executeBindings and are never read
    * back.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.view_top, 3);
      ids.put(R.id.tv_invite_title, 4);
      ids.put(R.id.view_line, 5);
      ids.put(R.id.rlShareLink, 6);
      ids.put(R.id.ivShareLinkLabel, 7);
      ids.put(R.id.tvShareLink, 8);
      ids.put(R.id.ivCopyLink, 9);
      ids.put(R.id.linkDivider, 10);
      ids.put(R.id.tvShareLinkHint, 11);
      ids.put(R.id.rl_email, 12);
      ids.put(R.id.iv_email, 13);
      ids.put(R.id.tv_add_email, 14);
      ids.put(R.id.tv_email_des, 15);
      ids.put(R.id.iv_right_arrow, 16);
      ids.put(R.id.tv_recently, 17);
      ids.put(R.id.cl_rv, 18);
      ids.put(R.id.rv_invite, 19);
      ids.put(R.id.btn_done, 20);
   }

   public InviteBinding(View root, DataBindingComponent bindingComponent) {
      // 21 is the size of the bindings array, so slots 0 to 20 are valid.
      this(root, bindingComponent, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
   }

   private InviteBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, root, (Button) bindings[20], (ImageView) bindings[1], (Button) bindings[9], (View) bindings[10], (ProgressBar) bindings[2], (RelativeLayout) bindings[12], (RecyclerView) bindings[19], (TextView) bindings[17], (TextView) bindings[8], (View) bindings[5], (View) bindings[3]);
      Button btnDone = (Button) bindings[20];
      ConstraintLayout clRv = (ConstraintLayout) bindings[18];
      ImageView layoutLoading = (ImageView) bindings[1];
      Button ivCopyLink = (Button) bindings[9];
      ImageView ivEmail = (ImageView) bindings[13];
      ImageView ivRightArrow = (ImageView) bindings[16];
      ImageView ivShareLinkLabel = (ImageView) bindings[7];
      View linkDivider = (View) bindings[10];
      ProgressBar progressBar = (ProgressBar) bindings[2];
      RelativeLayout rlEmail = (RelativeLayout) bindings[12];
      ConstraintLayout rlShareLink = (ConstraintLayout) bindings[6];
      RecyclerView rvInvite = (RecyclerView) bindings[19];
      TextView tvAddEmail = (TextView) bindings[14];
      TextView tvEmailDes = (TextView) bindings[15];
      TextView tvInviteTitle = (TextView) bindings[4];
      TextView tvRecently = (TextView) bindings[17];
      TextView tvShareLink = (TextView) bindings[8];
      TextView tvShareLinkHint = (TextView) bindings[11];
      View viewLine = (View) bindings[5];
      View viewTop = (View) bindings[3];
      // Setting every bit is short-lived, because invalidateAll below replaces the value with 8.
      this.mDirtyFlags = -1L;
      this.layoutLoading.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.progressBar.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the flags under the lock means any change that arrives during the
      // update sets new bits for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      MainViewModel viewModel = this.mViewModel;
      int loadingVisibility = 0;
      int progressVisibility = 0;
      if ((15L & dirtyFlags) != 0L) {
         // 13 is 1 | 4 | 8: the selectedItem value changed, the view model was replaced, or
         // everything was invalidated.
         if ((13L & dirtyFlags) != 0L) {
            LiveData selectedItem = viewModel != null ? viewModel.selectedItem : null;
            // Registration id 0 routes later changes of this LiveData to case 0 of onFieldChange,
            // which sets bit 1.
            this.updateLiveDataRegistration(0, selectedItem);
            // A null view model or a null value unboxes to false, which leaves layoutLoading
            // VISIBLE; true hides it.
            boolean hasSelection = ViewDataBinding.safeUnbox(selectedItem != null ? (Boolean) selectedItem.getValue() : null);
            dirtyFlags |= hasSelection ? 32L : 16L;
            loadingVisibility = hasSelection ? View.GONE : View.VISIBLE;
         }

         // 14 is 2 | 4 | 8, the bits that affect the progress bar.
         if ((14L & dirtyFlags) != 0L) {
            LiveData emptyState = viewModel != null ? viewModel.getLoadingData() : null;
            this.updateLiveDataRegistration(1, emptyState);
            boolean isEmpty = ViewDataBinding.safeUnbox(emptyState != null ? (Boolean) emptyState.getValue() : null);
            dirtyFlags |= isEmpty ? 128L : 64L;
            // progressVisibility starts at 0, which is View.VISIBLE, so only a false value hides
            // the bar.
            if (!isEmpty) {
               progressVisibility = View.GONE;
            }
         }
      }

      if ((13L & dirtyFlags) != 0L) {
         this.layoutLoading.setVisibility(loadingVisibility);
      }

      if ((dirtyFlags & 14L) != 0L) {
         this.progressBar.setVisibility(progressVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, so any bits already pending are replaced by the single
         // full-invalidation bit.
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId matches the registration ids used in executeBindings, and only fieldId 0
      // marks the binding dirty.
      switch (localFieldId) {
      case 0: {
         MutableLiveData selectedItem = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         }
         return false;
      }
      case 1: {
         MutableLiveData emptyState = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               return true;
            }
         }
         return false;
      }
      default:
         return false;
      }
   }

   @Override
   public final void setViewModel(MainViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }
      // 27 is the same variable id that setVariable accepts.
      this.notifyPropertyChanged(27);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Returns false for any other id so the caller can tell the variable is unknown; a value
      // that is not a MainViewModel throws ClassCastException.
      if (27 == variableId) {
         this.setViewModel((MainViewModel) value);
         return true;
      } else {
         return false;
      }
   }
}
