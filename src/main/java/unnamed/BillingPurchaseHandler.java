package unnamed;

import com.android.billingclient.api.Purchase;
import com.elrinix.app.podcast.model.PurchaseData;

import java.util.List;

/**
 * One class serves several callbacks; type only chooses the branch in call.
 */
public final class BillingPurchaseHandler implements wu3, n4, nw3 {
    public final int type;
    public final RechargeViewModel viewModel;

    public BillingPurchaseHandler(RechargeViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void a(nx result, List purchases) {
        Logger.debug("query purchase: res code = %d", result.a);
        Logger.debug("query purchase: purchases list = %s", purchases);
        // Only response code 0 is handled; any other code is just logged.
        if (result.a == 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Only purchases whose b() returns 1 are consumed; the rest are skipped.
                if (purchase.b() == 1) {
                    PurchaseData purchaseData = new PurchaseData(purchase);
                    String purchaseToken = purchase.c();
                    if (purchaseToken != null) {
                        la consumeParams = new la();
                        consumeParams.b = purchaseToken;
                        gx billingClient = viewModel.billingClient;
                        // With no billing client, this purchase is skipped without any report.
                        if (billingClient != null) {
                            billingClient.b(consumeParams, new ActionDispatcher(21,
                                    purchaseData, viewModel));
                        }

                        continue;
                    } else {
                        // A missing token reports an error and returns, so later purchases in the
                        // list are not processed.
                        ErrorReporter.raise("Purchase token must be set");
                        return;
                    }
                }
            }

        }

    }

    @Override
    public void call(Object obj) {
        Throwable throwable;
        // Type 1 also clears purchaseState, and type 2 only sets the message. Every other type
        // also sets loadingState to false.
        switch (this.type) {
            case 1:
                throwable = (Throwable)obj;
                Logger.error(SharedUtils.concatWithThrowable("recharge to acmecast failed: ",
                        throwable));
                viewModel.getErrorMessage().setValue(throwable.getMessage());
                viewModel.purchaseState.setValue(null);
                break;
            case 2:
                throwable = (Throwable)obj;
                Logger.error(SharedUtils.concatWithThrowable("request products list failed: ",
                        throwable));
                viewModel.getErrorMessage().setValue(throwable.getMessage());
                break;
            default:
                throwable = (Throwable)obj;
                viewModel.getErrorMessage().setValue(throwable.getMessage());
                viewModel.loadingState.setValue(Boolean.FALSE);
        }

    }

    @Override
    public void e(nx result, jo1 details) {
        List productList = (List)details.b;
        Logger.error("request product detail result: %s, %s", new Object[]{result.a, result.c});
        // Only the first product is posted, and only for code 0 with a non-null first entry.
        if (result.a == 0 && productList.size() > 0 && productList.get(0) != null) {
            viewModel.purchaseResult.postValue(productList.get(0));
        }

    }

}
