package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.R;

/**
 * Data binding of the create-live form (fragment_create_live_main, CreateLiveFragment): the logo
 * preview and its loading mark, the start date, and the action buttons; the fragment sets them
 * from the shared LiveRoomViewModel.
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

  public CreateLiveBinding(View view, DataBindingComponent component) {
    super(component, view, 0);
    this.rootView = (LinearLayout) view;
    this.imgLive = view.findViewById(R.id.img_live);
    this.imgLoading = view.findViewById(R.id.img_loading);
    this.logoLayout = view.findViewById(R.id.logo_layout);
    this.logoImage = view.findViewById(R.id.logo_image);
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
