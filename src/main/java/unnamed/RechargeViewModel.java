package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PurchaseData;

import java.util.Iterator;
import java.util.List;

/**
 * View model for recharging through the billing client. It takes purchase updates from the client
 * and observes a lifecycle, so the connection opens in onCreate and ends in onDestroy.
 */
public final class RechargeViewModel extends AndroidViewModelBase implements PurchaseUpdateListener,
        DefaultLifecycleObserver {

    public BillingClient billingClient;
    public final SynchronizedLazy rechargeRepository = new SynchronizedLazy(new LazyInitializer(8));

    public final MutableLiveData productDetails = new MutableLiveData();

    public final MutableLiveData purchaseResult = new MutableLiveData();

    public final MutableLiveData balance = new MutableLiveData();

    public final MutableLiveData purchaseState = new MutableLiveData();

    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData premiumState = new MutableLiveData();

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        Logger.debug("billing client end connection!");
        // The field is null until onCreate has built the client, so a destroy without a prior
        // create ends nothing.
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
        BillingClientBuilder builder = new BillingClientBuilder(application);
        builder.purchasesUpdatedListener = this;
        // The same value seeds both loading chains below.
        Integer trigger = 1;
        builder.pendingPurchasesParams = new BillingParams(7);
        builder.pendingPurchasesEnabled = true;

        this.billingClient = builder.build();
        this.billingClient.startConnection(new MultiTypeHolder(this, 16));

        // This is set on the main thread before either chain starts, so observers see the loading
        // state before any result arrives.
        this.loadingState.setValue(Boolean.TRUE);

        RxSingle firstSource = new ValueSingle(trigger);
        ViewModelAction action = new ViewModelAction(this, 4);
        // The mapped work runs on the io scheduler, and results come back on the main thread. Each
        // subscription goes through addDisposable so it is tied to this view model.
        RxSingle firstChain = firstSource.map(new RxFunction(action, 28))
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread());
        action = new ViewModelAction(this, 5);
        addDisposable(firstChain.subscribe(new RxFunction(action, 29), new BillingPurchaseHandler(this, 3)));

        RxSingle secondSource = new ValueSingle(trigger);
        action = new ViewModelAction(this, 0);
        RxSingle secondChain = secondSource.map(new RxFunction(action, 26))
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread());
        action = new ViewModelAction(this, 3);
        addDisposable(secondChain.subscribe(new RxFunction(action, 27), new BillingPurchaseHandler(this, 2)));
    }

    public final void rechargeElrinix(PurchaseData purchaseData) {
        // postValue is used because this is also reached from onPurchasesUpdated, and postValue
        // may be called from any thread.
        this.purchaseState.postValue("STATE_RECHARGE_TO_ELRINIX");

        RxSingle source = new ValueSingle(purchaseData);
        ViewModelAction action = new ViewModelAction(this, 1);

        RxSingle chain = source.map(new RxFunction(action, 24))
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread());
        action = new ViewModelAction(this, 2);
        addDisposable(chain.subscribe(new RxFunction(action, 25), new BillingPurchaseHandler(this, 1)));
    }

    @Override
    public final void onPurchasesUpdated(Result3 billingResult, List purchases) {
        int responseCode = billingResult.responseCode;
        Logger.debug("purchases updated: %d, %s", new Object[]{responseCode, billingResult.debugMessage});
        MutableLiveData stateLiveData = this.purchaseState;
        // Billing response code 0 means success. Code 1 is a user cancel, 6 is an error and 7
        // means the item is already owned. Codes 2 to 5 and any other value share the default
        // branch.
        if (responseCode != 0) {
            switch (responseCode) {
                case 1:
                    Logger.debug("user canceled");
                    // Clearing the state drops any in-progress purchase state after a cancel.
                    stateLiveData.setValue(null);
                    this.getToastMessage().postValue(this.getString(R.string.recharge_canceled));
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                default:
                    Logger.error("OMG...");
                    Logger.error("some thing is wrong...");
                    this.getToastMessage().setValue("Unknown Error: " + billingResult.debugMessage);
                    break;
                case 6:
                    Logger.error("some thing is wrong...");
                    this.getToastMessage().setValue("Error: " + billingResult.debugMessage);
                    break;
                case 7:
                    Logger.debug("");
                    this.getToastMessage().postValue("already owned this item, need to consumed?");
            }
        } else {
            // On success, a null list is ignored and null entries are skipped.
            if (purchases != null) {
                Iterator iterator = purchases.iterator();

                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    if (purchase != null) {
                        Logger.debug("it purchases detail: %s, purchase state = %d", new Object[]{
                                purchase, purchase.getPurchaseState()});
                        // This is posted for every non-null purchase, pending ones included,
                        // before the purchase state is checked.
                        stateLiveData.postValue("STATE_COMPLETE_PAYMENT");

                        // purchase state 1: purchased, 2: pending
                        if (purchase.getPurchaseState() == 1) {
                            // The raw purchase JSON is read here. A missing "acknowledged" field
                            // counts as acknowledged, so such a purchase goes straight to
                            // rechargeElrinix.
                            if (!purchase.c.optBoolean("acknowledged", true)) {
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken != null) {
                                    ConsumeParams params = new ConsumeParams();
                                    params.purchaseToken = purchaseToken;
                                    Logger.debug("payment success, but not acknowledged");

                                    // With postValue, only the last value posted before the main
                                    // thread runs reaches observers, so the null may never be
                                    // seen.
                                    stateLiveData.postValue(null);
                                    stateLiveData.postValue("STATE_CONSUME_TO_GOOGLE");
                                    BillingClient client = this.billingClient;
                                    if (client != null) {
                                        // An unacknowledged purchase is consumed. The callback
                                        // gets the purchase and this view model. If the client is
                                        // null, nothing is consumed.
                                        client.consumeAsync(params, new ActionDispatcher(20, purchase, this));
                                    }
                                } else {
                                    ErrorReporter.report("Purchase token must be set");
                                    // Returning here skips every remaining purchase in the list,
                                    // not only this one.
                                    return;
                                }
                            } else {
                                this.rechargeElrinix(new PurchaseData(purchase));
                            }
                        } else if (purchase.getPurchaseState() == 2) {
                            Logger.error("find one pending purchase, how to process pending...");
                        }
                    }
                }

            }
        }
    }
}
