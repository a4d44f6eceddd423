/*
 * Billing callbacks for a SubscriptionViewModel. A purchases query rebuilds the view model's
 * ownedProducts list from the returned purchases and stores a matching purchase in
 * currentPurchase. It then saves or clears the premium state through PremiumManager and ends the
 * loading state. A successful acknowledgement calls queryActivePurchases to run the query again.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    public final SubscriptionViewModel viewModel;

    public PurchaseQueryListener(SubscriptionViewModel subscriptionViewModel) {
        this.viewModel = subscriptionViewModel;
    }

    /**
     * Expects ownedProducts to already hold a mutable list. The list is cleared and refilled in
     * place rather than replaced, and the clearing happens before the response code is checked, so
     * a failed query also leaves it empty.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingOutcome, List list) {
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        LazyValue lazy = subscriptionViewModel.ownedPurchasesLazy;
        MutableLiveData mutableLiveData = subscriptionViewModel.ownedProducts;
        ((List) mutableLiveData.getValue()).clear();
        int i = billingOutcome.getResponseCode();
        // Response code 0 is the billing library's OK; any other code is only logged, and the
        // premium state is left unchanged.
        if (i == 0) {
            if (list.isEmpty()) {
                lazy.getValue();
                Application application = subscriptionViewModel.getApplication();
                PremiumManager.clearPremiumState(application);
            } else {
                int i2 = -1;
                // Each purchase adds at most one product id, the first of the four that it
                // contains. i2 ends as the index of the last purchase, for example 2 for three
                // purchases, whether or not that purchase matched.
                for (Purchase purchase : (List<Purchase>) list) {
                    i2++;
                    if (purchase.getProducts().contains("remove_ads_monthly")) {
                        ((List) mutableLiveData.getValue()).add("remove_ads_monthly");
                        subscriptionViewModel.currentPurchase = purchase;
                    } else if (purchase.getProducts().contains("remove_ads_yearly")) {
                        ((List) mutableLiveData.getValue()).add("remove_ads_yearly");
                        subscriptionViewModel.currentPurchase = purchase;
                    } else if (purchase.getProducts().contains("pb_premium_pro_monthly")) {
                        ((List) mutableLiveData.getValue()).add("pb_premium_pro_monthly");
                        subscriptionViewModel.currentPurchase = purchase;
                    } else if (purchase.getProducts().contains("pb_premium_pro_yearly")) {
                        ((List) mutableLiveData.getValue()).add("pb_premium_pro_yearly");
                        subscriptionViewModel.currentPurchase = purchase;
                    }
                }
                // Posts the same list instance so that observers are notified of the changes made
                // in place.
                mutableLiveData.postValue(mutableLiveData.getValue());
                if (((List) mutableLiveData.getValue()).isEmpty()) {
                    lazy.getValue();
                    Application application2 = subscriptionViewModel.getApplication();
                    PremiumManager.clearPremiumState(application2);
                } else {
                    // the last purchase of the list is saved
                    lazy.getValue();
                    Application application3 = subscriptionViewModel.getApplication();
                    Purchase lastPurchase = (Purchase) list.get(i2);
                    PremiumManager.savePurchase(application3, lastPurchase);
                }
            }
        } else {
            AppLog.info("Query purchased failed: code = " + i + ", error = " + billingOutcome.getDebugMessage());
        }
        // Runs on success and on failure, so the loading state always ends.
        subscriptionViewModel.getLoadingState().postValue(Boolean.FALSE);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingOutcome) {
        AppLog.debug("acknowledge purchase: %d, %s", Integer.valueOf(billingOutcome.getResponseCode()), billingOutcome.getDebugMessage());
        // Only a successful acknowledgement triggers a fresh purchases query; other results are
        // only logged above.
        if (billingOutcome.getResponseCode() == 0) {
            this.viewModel.queryActivePurchases();
        }
    }
}
