/*
 * Runs in-app recharges for a screen's lifecycle. onCreate builds a BillingClient that reports
 * purchases back here, connects it, and queries owned purchases once setup finishes. It also
 * starts two Rx chains whose map and subscriber steps are ViewModelAction cases (4 then 5, and 0
 * then 3), run on the io scheduler and delivered on the main thread. buy asks Play for the details
 * of a listed product, and onPurchasesUpdated consumes purchases that aren't acknowledged and
 * hands acknowledged ones to recharge, which starts another chain. Progress is posted as string
 * markers in purchaseState, and onDestroy ends the billing connection.
 */
package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.elrinix.app.podcast.model.LiveRoomProduct;
import com.elrinix.app.podcast.model.json.ProductListResult;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PurchaseData;

import android.app.Activity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RechargeViewModel extends AndroidViewModelBase implements PurchasesUpdatedListener,
        DefaultLifecycleObserver {

    /**
     * Null until onCreate; each use here checks for null first.
     */
    public BillingClient billingClient;

    /**
     * buy reads this as a ProductListResult and does nothing while it holds none.
     */
    public final MutableLiveData productDetails = new MutableLiveData();

    public final MutableLiveData purchaseResult = new MutableLiveData();

    public final MutableLiveData balance = new MutableLiveData();

    /**
     * Holds string markers such as STATE_QUERY_PRODUCT, or null to clear them.
     */
    public final MutableLiveData purchaseState = new MutableLiveData();

    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData premiumState = new MutableLiveData();

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Ends the connection but keeps the reference, so later calls go to the ended client.
        Logger.debug("billing client end connection!");
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    public RechargeViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        Logger.debug("on create is called...");

        Application application = this.getApplication();
        // Serves only as the seed value that the two ValueSingle sources emit.
        Integer trigger = 1;
        // Play Billing requires pending purchases to be enabled before build().
        this.billingClient = BillingClient.newBuilder(application).setListener(this)
                .enablePendingPurchases().build();
        // Once connected (whatever the result), owned purchases not yet credited are looked up.
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                queryPurchases();
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logger.debug("billing service disconnected!");
            }
        });

        // Loading is switched on before the two chains start.
        this.loadingState.setValue(Boolean.TRUE);

        Observable firstSource = new ValueSingle(trigger);
        ViewModelAction action = new ViewModelAction(this, 4);
        // The map step runs on the io scheduler, and results come back on the main thread for
        // LiveData updates.
        Observable firstChain = firstSource.map(action)
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread());
        action = new ViewModelAction(this, 5);
        // The second subscribe argument takes errors: BillingPurchaseHandler case 3 here. The
        // subscription goes to addDisposable.
        addDisposable(firstChain.subscribe(new RxFunction(action, 29), new BillingPurchaseHandler(this, 3)));

        Observable secondSource = new ValueSingle(trigger);
        action = new ViewModelAction(this, 0);
        Observable secondChain = secondSource.map(action)
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread());
        action = new ViewModelAction(this, 3);
        // Errors from this chain go to BillingPurchaseHandler case 2.
        addDisposable(secondChain.subscribe(new RxFunction(action, 27), new BillingPurchaseHandler(this, 2)));
    }

    public final void recharge(PurchaseData purchaseData) {
        // postValue lets this be called off the main thread, as it is from purchase callbacks.
        this.purchaseState.postValue("STATE_RECHARGE_TO_ELRINIX");

        Observable source = new ValueSingle(purchaseData);
        ViewModelAction action = new ViewModelAction(this, 1);

        Observable chain = source.map(action)
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread());
        action = new ViewModelAction(this, 2);
        // Errors from the recharge chain go to BillingPurchaseHandler case 1.
        addDisposable(chain.subscribe(new RxFunction(action, 25), new BillingPurchaseHandler(this, 1)));
    }

    /**
     * Buying the product at the list position starts with its details from Play; they arrive in
     * purchaseResult, where the screen launches the purchase flow.
     */
    public final void buy(Activity activity, int position) {
        ProductListResult result = (ProductListResult) this.productDetails.getValue();
        List products = result != null ? result.getProducts() : null;
        // Returns silently when the list is missing or the position is out of range, so position 3
        // in a list of 3 does nothing.
        if (products == null || position < 0 || position >= products.size()) {
            return;
        }
        LiveRoomProduct product = (LiveRoomProduct) products.get(position);
        this.purchaseState.postValue("STATE_QUERY_PRODUCT");
        // Asks for one INAPP product, the one with the chosen item's product id.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .setProductId(product.getProductId())
                        .build()))
                .build();
        BillingClient client = this.billingClient;
        if (client != null) {
            // The product details go to BillingPurchaseHandler case 4.
            client.queryProductDetailsAsync(params, new BillingPurchaseHandler(this, 4));
        }
    }

    /** Owned in-app purchases; those not yet consumed are consumed and credited. */
    public final void queryPurchases() {
        BillingClient client = this.billingClient;
        if (client != null) {
            // The owned purchases go to BillingPurchaseHandler case 0.
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    new BillingPurchaseHandler(this, 0));
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Play Billing response codes: 0 OK, 1 user cancelled, 6 error, 7 item already owned; 2 to
        // 5 and anything else count as unknown.
        int responseCode = billingResult.getResponseCode();
        Logger.debug("purchases updated: %d, %s", new Object[]{responseCode, billingResult.getDebugMessage()});
        MutableLiveData stateLiveData = this.purchaseState;
        if (responseCode != 0) {
            switch (responseCode) {
                case 1:
                    Logger.debug("user canceled");
                    // A cancel clears the state marker and posts the recharge_canceled text as an
                    // error.
                    stateLiveData.setValue(null);
                    this.getErrorLiveData().postValue(this.getApplication().getString(R.string.recharge_canceled));
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                // These codes leave purchaseState as it was and only set an error message.
                default:
                    Logger.error("OMG...");
                    Logger.error("some thing is wrong...");
                    this.getErrorLiveData().setValue("Unknown Error: " + billingResult.getDebugMessage());
                    break;
                case 6:
                    Logger.error("some thing is wrong...");
                    this.getErrorLiveData().setValue("Error: " + billingResult.getDebugMessage());
                    break;
                case 7:
                    Logger.debug("");
                    this.getErrorLiveData().postValue("already owned this item, need to consumed?");
            }
        } else {
            // A null list on success is ignored.
            if (purchases != null) {
                Iterator iterator = purchases.iterator();

                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    if (purchase != null) {
                        Logger.debug("it purchases detail: %s, purchase state = %d", new Object[]{
                                purchase, purchase.getPurchaseState()});
                        // Posted for each non-null purchase, whatever its state.
                        stateLiveData.postValue("STATE_COMPLETE_PAYMENT");

                        // purchase state 1: purchased, 2: pending
                        if (purchase.getPurchaseState() == 1) {
                            // The raw purchase JSON is read here. A missing "acknowledged" field
                            // counts as acknowledged, so such a purchase goes straight to
                            // rechargeElrinix.
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                // The token is needed for ConsumeParams; a null token is reported
                                // and returns at once, so any later purchases in the list are
                                // skipped.
                                if (purchaseToken != null) {
                                    ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                    Logger.debug("payment success, but not acknowledged");

                                    stateLiveData.postValue(null);
                                    stateLiveData.postValue("STATE_CONSUME_TO_GOOGLE");
                                    BillingClient client = this.billingClient;
                                    if (client != null) {
                                        // The consume result goes to ActionDispatcher case 20,
                                        // which gets the purchase and this model.
                                        client.consumeAsync(params, new ActionDispatcher(20, purchase, this));
                                    }
                                } else {
                                    ErrorReporter.report("Purchase token must be set");
                                    return;
                                }
                            } else {
                                // Acknowledged purchases go straight to recharge, wrapped in
                                // PurchaseData.
                                this.recharge(new PurchaseData(purchase));
                            }
                        } else if (purchase.getPurchaseState() == 2) {
                            // Pending purchases are only logged here.
                            Logger.error("find one pending purchase, how to process pending...");
                        }
                    }
                }

            }
        }
    }
}
