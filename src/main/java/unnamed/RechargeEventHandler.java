/*
 * Handles the values observed on the golden-bean recharge screen, one function object per observed
 * stream. The type fixed at construction picks the branch. Branches show a message dialog, start a
 * Play Billing purchase, fill the product list, show the bean balance with a shortfall hint,
 * toggle the loading dialog, or show and hide the floating button. Each branch casts the argument
 * to the type it expects and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.json.ProductListResult;
import com.elrinix.app.podcast.ui.liveroom.RechargeGoldenBeanActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RechargeEventHandler implements Function1 {
    public final int type;
    public final RechargeGoldenBeanActivity activity;

    public RechargeEventHandler(RechargeGoldenBeanActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        ArrayList list = null;
        Unit unit = Unit.INSTANCE;
        RechargeGoldenBeanActivity activity = this.activity;
        // Type 0 expects a String, 1 ProductDetails, 2 ProductListResult, 3 LiveRoomUserProperty,
        // 4 Boolean, 5 String and any other type a Boolean; an argument of another class throws
        // ClassCastException.
        switch (type) {
            case 0: {
                String message = (String) obj;
                int DEFAULT_VALUE = RechargeGoldenBeanActivity.DEFAULT_VALUE;
                activity.showInfoDialog(message);
                return unit;
            }

            case 1: {
                ProductDetails product = (ProductDetails) obj;
                int DEFAULT_VALUE1 = RechargeGoldenBeanActivity.DEFAULT_VALUE;
                Logger3.d("buying product is " + product);

                if (product != null) {
                    RechargeViewModel viewModel = activity.getViewModel();
                    viewModel.getClass();
                    // The state is posted before the flow launches. When the view model has no
                    // BillingClient, the launch is skipped and the state stays at
                    // STATE_START_PAYMENT.
                    viewModel.purchaseState.postValue("STATE_START_PAYMENT");

                    // The billing flow always covers exactly one product.
                    BillingFlowParams params = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(
                                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build()))
                            .build();
                    BillingClient client = viewModel.billingClient;

                    if (client != null) {
                        client.launchBillingFlow(activity, params);
                    }
                } else {
                    AppUtils2.showToast(activity, 0, activity.getString(R.string.invalid_product));
                    // setValue, unlike the postValue above, updates the LiveData synchronously, so
                    // it must run on the main thread.
                    activity.getViewModel().purchaseState.setValue(null);
                }
                return unit;
            }

            case 2: {
                ProductListResult result = (ProductListResult) obj;
                BaseQuickAdapter adapter = activity.adapter;
                if (adapter != null) {
                    // A null result passes null to the adapter instead of a product list.
                    adapter.setNewData(result != null ? result.getProducts() : list);
                }
                return unit;
            }

            case 3: {
                LiveRoomUserProperty property = (LiveRoomUserProperty) obj;
                int DEFAULT_VALUE2 = RechargeGoldenBeanActivity.DEFAULT_VALUE;
                Logger3.d("user property is " + property);

                ActivityRechargeBinding binding = activity.binding;
                // A binding that was never assigned throws through Kotlin's uninitialized-property
                // check; every later read of activity.binding repeats this guard.
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }

                TextView beansText = binding.beansText;
                long currentBeans = 0L;
                Long beans;
                long beansValue;
                // A missing property or null beans counts as 0, and each later read of the balance
                // applies the same rule.
                if (property != null && (beans = property.getBeans()) != null) {
                    beansValue = beans;
                } else {
                    beansValue = 0L;
                }

                beansText.setText(String.valueOf(beansValue));

                Long beans1;
                long beansValue1;
                if (property != null && (beans1 = property.getBeans()) != null) {
                    beansValue1 = beans1;
                } else {
                    beansValue1 = 0L;
                }

                long price = activity.priceInGoldenBeans;
                // The hint appears only when the balance is below the price. For example, price
                // 100 with 30 beans puts 70 into the extra_golden_needed string.
                if (beansValue1 < price) {
                    Long beans2;
                    long beansValue2;
                    if (property != null && (beans2 = property.getBeans()) != null) {
                        beansValue2 = beans2;
                    } else {
                        beansValue2 = 0L;
                    }

                    String text = activity.getString(
                            R.string.extra_golden_needed,
                            Long.valueOf(price - beansValue2));

                    text.getClass();
                    long goldenPrice = activity.priceInGoldenBeans;
                    if (property != null) {
                        Long beans3 = property.getBeans();
                        if (beans3 != null) {
                            currentBeans = beans3;
                        }
                    }

                    // Highlight the missing amount inside the hint text
                    String diffText = String.valueOf(goldenPrice - currentBeans);
                    // Only the first occurrence of the difference is coloured; if the formatted
                    // text does not contain those digits, the hint text and its visibility are
                    // left as they were.
                    int index = text.indexOf(diffText);
                    if (index >= 0) {
                        SpannableString spannable = new SpannableString(text);
                        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                        spannable.setSpan(
                                new ForegroundColorSpan(activity.getResources().getColor(R.color.pb_red)),
                                index,
                                diffText.length() + index,
                                17);

                        ActivityRechargeBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }

                        binding2.hintText.setText(spannable);
                        ActivityRechargeBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }

                        // Visibility 0 is View.VISIBLE.
                        binding3.hintText.setVisibility(0);
                    }
                } else {
                    ActivityRechargeBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }

                    // Visibility 8 is View.GONE, which hides the hint once the balance covers the
                    // price.
                    binding1.hintText.setVisibility(8);
                }
                return unit;
            }

            case 4: {
                Boolean state = (Boolean) obj;
                int DEFAULT_VALUE3 = RechargeGoldenBeanActivity.DEFAULT_VALUE;
                Logger3.d(StringFormatter2.format("checking purchase state: ", state));

                // Only Boolean.TRUE shows the loading dialog; false and null both dismiss it.
                if (Intrinsics.areEqual(state, Boolean.TRUE)) {
                    activity.showLoadingDialog(R.string.loading);
                } else {
                    activity.dismissLoadingDialog();
                }
                return unit;
            }

            case 5: {
                String text = (String) obj;
                int DEFAULT_VALUE4 = RechargeGoldenBeanActivity.DEFAULT_VALUE;
                // Any non-null string, even an empty one, shows the loading dialog; null dismisses
                // it.
                if (text != null) {
                    activity.showLoadingDialog(R.string.loading);
                } else {
                    activity.dismissLoadingDialog();
                }
                return unit;
            }

            default: {
                Boolean state = (Boolean) obj;
                int DEFAULT_VALUE5 = RechargeGoldenBeanActivity.DEFAULT_VALUE;
                // Only Boolean.FALSE hides the floating button; TRUE and null both show it.
                boolean isFalse = Intrinsics.areEqual(state, Boolean.FALSE);
                ActivityRechargeBinding binding = activity.binding;

                if (isFalse) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.fab.hide();
                } else {
                    if (binding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.fab.show();
                }
                return unit;
            }
        }
    }
}
