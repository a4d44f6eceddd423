/*
 * Both callbacks of one billing connection land here: a successful setup starts an asynchronous
 * subscription query with this same object as its listener, and the answer updates the stored
 * membership and then closes the connection held in the helper's shared client field.
 */
package unnamed;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

/**
 * The home screen's remove-ads state check (StartupTasks 1): once connected, the owned
 * subscriptions are read; a purchased one is stored as the membership, none clears it. The answer
 * is cached for a week ("is_premium_member": 0 purchased, -1 none) and the connection ends.
 */
public final class BillingConnectionListener implements BillingClientStateListener, PurchasesResponseListener {
    public final int kind;
    public final BillingHelper helper;
    public final boolean flag;
    public final Application application;

    public BillingConnectionListener(int kind, BillingHelper helper, boolean flag, Application application) {
        this.kind = kind;
        this.helper = helper;
        this.flag = flag;
        this.application = application;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Logger4.debug("remove ads check: billing setup code = %d", billingResult.getResponseCode());
        BillingClient client = helper.client;
        // A failed setup, or a client the helper no longer holds, ends the check here without any
        // query.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || client == null) {
            return;
        }
        // This object is passed as the listener, so the answer arrives in onQueryPurchasesResponse
        // below.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), this);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Logger4.debug("remove ads check: billing service disconnected");
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Purchase owned = null;
            // Pending purchases are skipped, and when several are purchased the last one in the
            // list is kept.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    owned = purchase;
                }
            }
            if (owned != null) {
                PremiumManager.savePurchase(application, owned);
                // 7 × 3600 × 24 = 604,800, one week counted in seconds.
                Analytics.getInstance().put(7 * 3600 * 24, "is_premium_member", "0");
            } else {
                PremiumManager.clearPremiumState(application);
                Analytics.getInstance().put(7 * 3600 * 24, "is_premium_member", "-1");
            }
        }
        // This runs whatever the response code, so a failed query also closes the connection;
        // clearing the field leaves the helper with no ended client.
        BillingClient client = helper.client;
        if (client != null) {
            client.endConnection();
            helper.client = null;
        }
    }
}
