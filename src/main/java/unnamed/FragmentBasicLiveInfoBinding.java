/*
 * Holds the views of the basic live info form, each looked up by id once at construction, plus a
 * view model reference that the fragment sets. No binding expressions run: executeBindings is
 * empty and hasPendingBindings always returns false. Values therefore reach the views only through
 * the fragment's own code.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.R;

/**
 * Data binding of fragment_basic_live_info (BasicLiveInfoFragment): title, category row and label,
 * description with its clear/length button, and the submit button; the fragment fills them from
 * the shared LiveRoomViewModel.
 */
public class FragmentBasicLiveInfoBinding extends ViewDataBinding {
  public final View rootView;
  public final EditText etTitle;
  public final View layoutCategory;
  public final TextView tvCategory;
  public final EditText etDescription;
  public final TextView btnClear;
  public final Button btnSubmit;

  /**
   * Set only through setViewModel, since setVariable accepts no variable id.
   */
  @Nullable
  public LiveRoomViewModel viewModel;

  public FragmentBasicLiveInfoBinding(View view, DataBindingComponent component) {
    super(component, view, 0);
    this.rootView = view;
    this.etTitle = view.findViewById(R.id.et_title);
    this.layoutCategory = view.findViewById(R.id.layout_category);
    this.tvCategory = view.findViewById(R.id.tv_category);
    this.etDescription = view.findViewById(R.id.et_description);
    this.btnClear = view.findViewById(R.id.btn_clear);
    this.btnSubmit = view.findViewById(R.id.btn_submit);
    // Clears the tag the inflater leaves on the root, then stores this binding as the root's tag
    // so it can be found from the view.
    view.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public void setViewModel(@Nullable LiveRoomViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
