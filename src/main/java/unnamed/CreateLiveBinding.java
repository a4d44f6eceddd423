package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrinix.app.podcast.R;

/**
 * Data binding of the create-live form (fragment_create_live_main, CreateLiveFragment): the logo
 * preview and its loading mark, the start date, and the action buttons; the fragment sets them
 * from the shared LiveRoomViewModel. The layout binds the view model: the title field two-way to
 * title, the create button (btn_action_back) to actionText, the date button (btn_action_start) to
 * startTimeText.
 */
public class CreateLiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final View imgLoading;

  @NonNull
  public final View logoLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final View dateView;

  @NonNull
  public final View btnActionEnd;

  @NonNull
  public final View btnActionStart;

  @NonNull
  public final View btnStartLater;

  @NonNull
  public final View btnActionBack;

  @NonNull
  public final View btnActionPreview;

  @Nullable
  public LiveRoomViewModel viewModel;

  private TextWatcher titleWatcher;

  public CreateLiveBinding(View view, DataBindingComponent component) {
    super(component, view, 3);
    this.rootView = (LinearLayout) view;
    this.imgLive = view.findViewById(R.id.img_live);
    this.imgLoading = view.findViewById(R.id.img_loading);
    this.logoLayout = view.findViewById(R.id.logo_layout);
    this.logoImage = view.findViewById(R.id.logo_image);
    this.etTitle = view.findViewById(R.id.et_title);
    this.dateView = view.findViewById(R.id.date_view);
    this.btnActionEnd = view.findViewById(R.id.btn_action_end);
    this.btnActionStart = view.findViewById(R.id.btn_action_start);
    this.btnStartLater = view.findViewById(R.id.btn_start_later);
    this.btnActionBack = view.findViewById(R.id.btn_action_back);
    this.btnActionPreview = view.findViewById(R.id.btn_action_preview);
    this.rootView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public void setViewModel(@Nullable LiveRoomViewModel viewModel) {
    this.viewModel = viewModel;
    requestRebind();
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
    return viewModel != null;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return true;
  }

  @Override
  protected void executeBindings() {
    LiveRoomViewModel model = viewModel;
    if (model == null) return;
    updateLiveDataRegistration(0, model.title);
    updateLiveDataRegistration(1, model.actionText);
    updateLiveDataRegistration(2, model.startTimeText);
    TextViewBindingAdapter.setText(etTitle, model.title.getValue());
    TextViewBindingAdapter.setText((TextView) btnActionBack, model.actionText.getValue());
    TextViewBindingAdapter.setText((TextView) btnActionStart, model.startTimeText.getValue());
    // The title field's watcher comes at the first binding, after the field's text is set, as a generated two-way
    // binding's: the text a page coming back restores into the field (its saved view state) is not written into title.
    if (titleWatcher == null) etTitle.addTextChangedListener(titleWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override public void afterTextChanged(Editable s) {
        if (viewModel != null) viewModel.title.setValue(s.toString());
      }
    });
  }
}
