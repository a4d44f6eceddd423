/*
 * Ties the change-password form to a view model both ways. setViewModel stores the model and marks
 * bit 0x8. executeBindings registers the model's three LiveData fields in local slots 0 to 2,
 * copies their values into the inputs, and on a full rebind adds text watchers that write edits
 * back. A LiveData change reaches onFieldChange, which marks that slot's bit and schedules another
 * pass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;

/**
 * Data binding of the change-password layout (activity_reset_pwd): the three password inputs are
 * bound both ways to the view model's LiveData.
 */
public class ActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText oldPwdInput;

  @NonNull
  public final EditText newPwdInput;

  @NonNull
  public final EditText pwdConfirmInput;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvForgetPwd;

  @Nullable
  public ResetPasswordViewModelB viewModel;

  /**
   * Bits 0x1, 0x2 and 0x4 are the three LiveData slots, and 0x8 is the view model. The -1 holds
   * until invalidateAll in the constructor sets just 0x8.
   */
  private long dirtyFlags = -1L;

  public ActivityResetPwdBinding(View view, DataBindingComponent component) {
    // mapBindings is asked for one tagged view, the root, which becomes rootView; the other views
    // are found by id.
    this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
  }

  private ActivityResetPwdBinding(View view, DataBindingComponent component, Object[] bindings) {
    super(component, view, 3);
    this.rootView = (LinearLayout) bindings[0];
    this.oldPwdInput = view.findViewById(R.id.et_old_pwd);
    this.newPwdInput = view.findViewById(R.id.et_new_pwd);
    this.pwdConfirmInput = view.findViewById(R.id.et_pwd_confirm);
    this.btnSubmit = view.findViewById(R.id.btn_submit);
    this.tvForgetPwd = view.findViewById(R.id.tv_forget_pwd);
    this.rootView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public void setViewModel(@Nullable ResetPasswordViewModelB viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    requestRebind();
  }

  /**
   * Refuses every id, so setViewModel is the only way to give this binding a model.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // For example, newPwd in slot 1 changing ORs in 0x2. After setViewModel the flags go from
      // 0x8 to 0xA until executeBindings reads and zeroes them.
      dirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Flags are read and cleared together under the lock, so a change arriving during binding
      // sets a fresh bit for the next pass.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    ResetPasswordViewModelB model = viewModel;
    MutableLiveData<String> oldPwd = model != null ? model.oldPwd : null;
    MutableLiveData<String> newPwd = model != null ? model.newPwd : null;
    MutableLiveData<String> pwdConfirm = model != null ? model.pwdConfirm : null;
    // Re-registering each slot moves observation to the current model's LiveData; with no model
    // each slot is given null.
    updateLiveDataRegistration(0, oldPwd);
    updateLiveDataRegistration(1, newPwd);
    updateLiveDataRegistration(2, pwdConfirm);
    // The inputs are written on every pass, whatever bits are set. setText leaves an input alone
    // when its text already matches, which keeps the watchers from looping.
    TextViewBindingAdapter.setText(oldPwdInput, oldPwd != null ? oldPwd.getValue() : null);
    TextViewBindingAdapter.setText(newPwdInput, newPwd != null ? newPwd.getValue() : null);
    TextViewBindingAdapter.setText(pwdConfirmInput, pwdConfirm != null ? pwdConfirm.getValue() : null);
    // The text watchers (inverse bindings) go on once, on a full rebind.
    if ((flags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(oldPwdInput, null, null, null, new TypedDelegate(this, 5));
      TextViewBindingAdapter.setTextWatcher(newPwdInput, null, null, null, () -> {
        // viewModel is read when the text changes, not when the watcher is added. Edits therefore
        // go to the current model, and are dropped when there is none.
        if (viewModel != null) viewModel.newPwd.setValue(TextViewBindingAdapter.getTextString(newPwdInput));
      });
      TextViewBindingAdapter.setTextWatcher(pwdConfirmInput, null, null, null, () -> {
        if (viewModel != null) viewModel.pwdConfirm.setValue(TextViewBindingAdapter.getTextString(pwdConfirmInput));
      });
    }
  }
}
