/*
 * Saves or clears the premium purchase state. The state is stored under TokenStorage keys and
 * mirrored in BackpressureHelper's static fields. Both methods flush Analytics before writing.
 * Saving marks the state as 0, while clearing writes -1 and blanks the premium type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.util.Objects;

public final class PremiumManager {
    public static void clearPremiumState(Context context) {
        Objects.requireNonNull(context);
        Analytics.getInstance().flush();
        TokenStorage.removeKey(context, "pb_premium_type");
        BackpressureHelper.premiumType = "";
        TokenStorage.putInt2(context, -1, "have_bought_golden_member");
        Logger4.debug("remove ads: state = %d", -1);
        BackpressureHelper.premiumState = -1;
    }

    public static void savePurchase(Context context, Purchase purchase) {
        Objects.requireNonNull(context);
        Analytics.getInstance().flush();
        TokenStorage.putInt2(context, 0, "have_bought_golden_member");
        String orderId = purchase.getOrderId();
        // An empty order id is stored as null rather than as an empty string.
        TokenStorage.putString(context, "remove_ads_subs_order_id", TextUtils.isEmpty(orderId) ? null : orderId);
        TokenStorage.putString(context, "remove_ads_subs_order_data", purchase.getOriginalJson());
        // Only the first product id is kept as the premium type; with no products, the previous
        // type is left as stored.
        if (!AppUtils.isNullOrEmpty(purchase.getProducts())) {
            TokenStorage.putString(context, "pb_premium_type", (String) purchase.getProducts().get(0));
        }
        // The premium state fields are not set directly here; they are left to
        // BackpressureHelper.refreshPremiumState.
        BackpressureHelper.refreshPremiumState(context);
    }
}
