package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * The subscription screen's billing connection: once setup reports OK the owned subscriptions and
 * the products are queried; a lost connection is only logged.
 */
public final class BillingStateListener implements BillingClientStateListener {
    public final SubscriptionViewModel viewModel;
    public final int kind;

    public BillingStateListener(SubscriptionViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Logger3.debug("billing setup finished: code = %d, msg = %s", billingResult.getResponseCode(), billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0) {
            viewModel.queryActivePurchases();
            viewModel.loadProducts();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Logger3.debug("billing service disconnected");
    }
}
