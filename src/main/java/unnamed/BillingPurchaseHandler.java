/*
 * Connects Play Billing and RxJava callbacks to a RechargeViewModel. Purchase queries consume each
 * purchased item, product detail queries post the first product, and Rx error callbacks publish
 * the throwable's message. The int given at construction picks the branch that call runs; the two
 * billing listener methods ignore it. Every result reaches the screen through the view model's
 * LiveData fields, and the handler keeps no state of its own.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.elrinix.app.podcast.model.PurchaseData;

import java.util.List;

import rx.functions.Action1;

public final class BillingPurchaseHandler implements Action1, PurchasesResponseListener, ProductDetailsResponseListener {
    /**
     * Selects the branch in call: 1 for a failed recharge, 2 for a failed product list request,
     * and any other value for the default branch, which also clears the loading flag.
     */
    public final int type;
    public final RechargeViewModel viewModel;

    public BillingPurchaseHandler(RechargeViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        Logger.debug("query purchase: res code = %d", result.getResponseCode());
        Logger.debug("query purchase: purchases list = %s", purchases);
        // Response code 0 is BillingResponseCode.OK; for any other code the purchase list is never
        // read.
        if (result.getResponseCode() == 0) {
            for (Purchase purchase : purchases) {
                // State 1 is PurchaseState.PURCHASED, so pending purchases are skipped and left
                // unconsumed.
                if (purchase.getPurchaseState() == 1) {
                    PurchaseData purchaseData = new PurchaseData(purchase);
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken != null) {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        // If the view model holds no client, this purchase stays unconsumed and
                        // the loop moves on to the next one.
                        BillingClient billingClient = viewModel.billingClient;
                        if (billingClient != null) {
                            // The consume result arrives asynchronously at the dispatcher built
                            // with code 21, which also carries the wrapped purchase data and the
                            // view model.
                            billingClient.consumeAsync(consumeParams, new ActionDispatcher(21,
                                    purchaseData, viewModel));
                        }

                        continue;
                    } else {
                        // A missing token returns from the whole method, so purchases later in the
                        // list are not consumed in this pass.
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
        switch (this.type) {
            case 1:
                throwable = (Throwable)obj;
                Logger.error(SharedUtils.concatWithThrowable("recharge to acmecast failed: ",
                        throwable));
                viewModel.getErrorLiveData().setValue(throwable.getMessage());
                // Unlike the product-list branch, a failed recharge also resets purchaseState to
                // null.
                viewModel.purchaseState.setValue(null);
                break;
            case 2:
                throwable = (Throwable)obj;
                Logger.error(SharedUtils.concatWithThrowable("request products list failed: ",
                        throwable));
                viewModel.getErrorLiveData().setValue(throwable.getMessage());
                break;
            default:
                throwable = (Throwable)obj;
                viewModel.getErrorLiveData().setValue(throwable.getMessage());
                // Only this branch resets loadingState, so the loading flag is cleared just for
                // types other than 1 and 2.
                viewModel.loadingState.setValue(Boolean.FALSE);
        }

    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productList) {
        Logger.error("request product detail result: %s, %s", new Object[]{result.getResponseCode(), result.getDebugMessage()});
        // Only the first product is posted, and only for code 0 with a non-null first entry; else
        // the query's wait ends and the screen says the pack can't be bought.
        if (result.getResponseCode() == 0 && productList.size() > 0 && productList.get(0) != null) {
            viewModel.purchaseResult.postValue(productList.get(0));
        } else {
            // postValue is used here rather than setValue, because it may be called from any
            // thread.
            viewModel.purchaseState.postValue(null);
            viewModel.getErrorLiveData().postValue(viewModel.getApplication().getString(com.elrinix.app.podcast.R.string.recharge_product_unavailable));
        }

    }

}
