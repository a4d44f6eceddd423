/*
 * Holds the golden-member page's views, looked up by id in the constructor, plus a slot for the
 * view model. The layout has no expressions. setVariable accepts nothing, executeBindings does
 * nothing and setViewModel only stores the model. Putting content into these views is therefore
 * left to code outside this class.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyGoldenMemberVM;

/**
 * Data binding of the golden-member page (activity_buy_golden_member): close, the monthly and
 * yearly options and the purchase button; the activity's observers fill them from the view model.
 */
public class ActivityBuyGoldenMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView monthlyOption;

  @NonNull
  public final TextView yearlyOption;

  @NonNull
  public final Button purchaseButton;

  @Nullable
  public BuyGoldenMemberVM viewModel;

  public ActivityBuyGoldenMemberBinding(View view, DataBindingComponent component) {
    // There are no observable fields, which matches onFieldChange returning false.
    super(component, view, 0);
    this.rootView = (LinearLayout) view;
    this.closeButton = view.findViewById(R.id.close_button);
    this.monthlyOption = view.findViewById(R.id.monthly_option);
    this.yearlyOption = view.findViewById(R.id.yearly_option);
    this.purchaseButton = view.findViewById(R.id.purchase_button);
    // Clears the root's tag before setRootTag puts the binding's own tag on it.
    this.rootView.setTag(null);
    setRootTag(view);
    // Here invalidateAll only calls requestRebind, and any rebind runs the empty executeBindings,
    // so the views stay as inflated.
    invalidateAll();
  }

  /**
   * Only stores the model; no rebind is requested.
   */
  public void setViewModel(@Nullable BuyGoldenMemberVM viewModel) {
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
