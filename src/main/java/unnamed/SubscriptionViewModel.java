/*
 * Runs Play Billing subscriptions for four product ids: two premium plans and two remove-ads
 * plans. onCreate builds the BillingClient with this object as its purchase listener and connects
 * it, and onDestroy ends the connection. launchBillingFlow starts either a new subscription or,
 * when currentPurchase is set, a plan change priced against the details getDetailsFor finds for
 * the held product. The billing library reports each outcome to onPurchasesUpdated, which
 * acknowledges new purchases or re-queries active ones through queryActivePurchases. Product
 * details and owned product ids live in LiveData fields that these methods read.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.elrinix.app.podcast.app.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Must be added as a lifecycle observer for onCreate and onDestroy to run; they are the only
 * places here that create and close the billing client.
 */
public final class SubscriptionViewModel extends AndroidViewModelBase implements DefaultLifecycleObserver, PurchasesUpdatedListener {
    /** The monthly premium (pro) subscription's product id. */
    public static final String PREMIUM_MONTHLY = "pb_premium_pro_monthly";
    public final App app;
    public final boolean autoQuery;
    public final LazyValue productDetailsLazy;
    public final MutableLiveData<ProductDetails> productDetailsLiveData;
    /**
     * The four details holders are what getDetailsFor returns for the matching held product, so
     * they must be filled before a plan change can be priced.
     */
    public final MutableLiveData<ProductDetails> monthlyRemoveAdsDetails;
    public final MutableLiveData<ProductDetails> yearlyRemoveAdsDetails;
    public final MutableLiveData<ProductDetails> monthlyPremiumDetails;
    public final MutableLiveData<ProductDetails> yearlyPremiumDetails;
    /**
     * Starts as an empty list rather than null, because launchBillingFlow reads it and throws
     * NullPointerException on null.
     */
    public final MutableLiveData<List<String>> ownedProducts;
    public final LazyValue ownedPurchasesLazy;
    public final MediatorLiveData mediatorState;
    public final MutableLiveData loadingState;
    public BillingClient billingClient;
    /**
     * Null means the user holds no subscription: launchBillingFlow then buys a new one,
     * isAllowedToChangeTo allows any product, and analytics report an upgrade from free.
     */
    public Purchase currentPurchase;

    public SubscriptionViewModel(App app, boolean autoQuery) {
        super(app);
        this.app = app;
        this.autoQuery = autoQuery;
        this.productDetailsLazy = new LazyValue(UserProfileCache::new);
        this.productDetailsLiveData = new MutableLiveData<>();
        this.monthlyRemoveAdsDetails = new MutableLiveData<>();
        this.yearlyRemoveAdsDetails = new MutableLiveData<>();
        this.monthlyPremiumDetails = new MutableLiveData<>();
        this.yearlyPremiumDetails = new MutableLiveData<>();
        this.ownedProducts = new MutableLiveData<>(new ArrayList<>());
        this.ownedPurchasesLazy = new LazyValue(PremiumManager::new);
        // mediatorState is fed by both ownedProducts and productDetailsLiveData, so a change to
        // either one reaches its observers: each change counts it up.
        MediatorLiveData<Integer> data = new MediatorLiveData<>(0);
        data.addSource(this.ownedProducts, value -> data.setValue(data.getValue() + 1));
        data.addSource(this.productDetailsLiveData, value -> data.setValue(data.getValue() + 1));
        this.mediatorState = data;
        this.loadingState = new MutableLiveData();
    }

    // Prefers an offer that has a free pricing phase, otherwise the first offer.
    public static ProductDetails.SubscriptionOfferDetails findFreeOffer(ProductDetails details) {
        List offers = details.getSubscriptionOfferDetails();
        ProductDetails.SubscriptionOfferDetails offer = null;
        if (offers != null) {
            // Offers are tried in list order, and the labeled break stops at the first offer with
            // a phase priced at 0 micros and a non-empty currency code; offers with no phases are
            // skipped.
            l1: for (Object candidate : offers) {
                List phaseList = ((ProductDetails.SubscriptionOfferDetails) candidate).getPricingPhases().getPricingPhaseList();
                if (phaseList.isEmpty()) {
                    continue;
                }
                for (Object phase : phaseList) {
                    ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) phase;
                    if (pricingPhase.getPriceAmountMicros() == 0 && pricingPhase.getPriceCurrencyCode().length() > 0) {
                        offer = (ProductDetails.SubscriptionOfferDetails) candidate;
                        break l1;
                    }
                }
            }
        }

        if (offer == null) {
            List offers1 = details.getSubscriptionOfferDetails();
            if (offers1 != null) {
                // Without a free offer, the first offer is returned even if it has no phases; a
                // non-null but empty offer list makes get(0) throw IndexOutOfBoundsException, and
                // a null list gives null.
                return (ProductDetails.SubscriptionOfferDetails) offers1.get(0);
            }
            return null;
        }

        return offer;
    }

    /**
     * Returns the first positive phase price, in micros, of the offer findFreeOffer picks, or 0
     * when there is none; for phases of 0 and 4,990,000 micros, the free trial is skipped and
     * 4,990,000 is returned.
     */
    public static long getPrice(ProductDetails details) {
        long price = 0L;
        ProductDetails.SubscriptionOfferDetails freeOffer = findFreeOffer(details);
        ProductDetails.PricingPhases phases;
        if (freeOffer != null && !(phases = freeOffer.getPricingPhases()).getPricingPhaseList().isEmpty()) {
            for (Object phase : phases.getPricingPhaseList()) {
                long priceAmountMicros = ((ProductDetails.PricingPhase) phase).getPriceAmountMicros();
                if (priceAmountMicros > 0) {
                    return priceAmountMicros;
                }
            }
        }
        return price;
    }

    /**
     * Uses the same phase choice as getPrice but returns that phase's formatted price string, or
     * null when no phase has a positive price.
     */
    public static String getFormattedPrice(ProductDetails details) {
        ProductDetails.SubscriptionOfferDetails freeOffer = findFreeOffer(details);
        if (freeOffer != null) {
            ProductDetails.PricingPhases phases = freeOffer.getPricingPhases();
            if (!phases.getPricingPhaseList().isEmpty()) {

                for (Object phase : phases.getPricingPhaseList()) {
                    ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) phase;
                    if (pricingPhase.getPriceAmountMicros() > 0) {
                        return pricingPhase.getFormattedPrice();
                    }
                }

            }
        }
        return null;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        result.getClass();
        int responseCode = result.getResponseCode();
        String debugMessage = result.getDebugMessage();
        // Every callback is logged first with its response code and debug message, whatever the
        // outcome.
        Logger3.debug("on purchases update: code = %d, msg = %s", responseCode, debugMessage);
        // Any code other than 0, or a null purchase list, ends here: code 1 is logged as a user
        // cancel with nothing shown, and every other code posts a retry message to the LiveData
        // from getErrorLiveData.
        if (result.getResponseCode() != 0 || purchases == null) {
            if (result.getResponseCode() == 1) {
                Logger3.info("failed: payment is canceled by user.");
                return;
            } else {
                Logger3.error("failed: payment failed. error=" + result.getDebugMessage());
                this.getErrorLiveData().postValue("Failed, please try again later");
                return;
            }
        }
        Iterator iterator = purchases.iterator();
        while (iterator.hasNext()) {
            Purchase purchase = (Purchase) iterator.next();
            Logger3.debug("handle purchase detail: %s", purchase);
            List skus = purchase.getProducts();

            // A purchase may list several products and each is handled on its own, so one purchase
            // can trigger several acknowledgements, queries or analytics events.
            for (Object sku : skus) {
                String productId = (String) sku;

                if (productId == null) {
                    Logger3.error("Do not support this product: " + productId);
                    continue;
                }

                switch (productId) {
                    case "pb_premium_pro_monthly":
                    case "remove_ads_monthly":
                    case "remove_ads_yearly":
                    case "pb_premium_pro_yearly":
                        // Only state 1 is acknowledged or re-queried and counted in analytics;
                        // state 2 is only logged, and any other state is ignored.
                        if (purchase.getPurchaseState() == 1) {
                            if (purchase.isAcknowledged()) {
                                // An already acknowledged purchase needs no acknowledgement, so
                                // the active purchases are queried again instead.
                                this.queryActivePurchases();
                            } else {
                                String token = purchase.getPurchaseToken();
                                if (token == null) {
                                    ErrorReporter.report("Purchase token must be set");
                                    // A missing token returns from the whole callback, so later
                                    // products and purchases in this list are not handled.
                                    return;
                                }

                                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                                BillingClient billingClient = this.billingClient;
                                if (billingClient != null) {
                                    billingClient.acknowledgePurchase(params, new PurchaseQueryListener(this));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                    throw null;
                                }
                            }

                            // currentPurchase at this moment decides the from value: free when it
                            // is null, premium otherwise.
                            if (productId.equals("pb_premium_pro_monthly") || productId.equals("pb_premium_pro_yearly")) {
                                if (this.currentPurchase == null) {
                                    Analytics.logEvent("relaxation_upgrade", new Param("from", "free"), new Param("p_id", productId));
                                } else {
                                    Analytics.logEvent("relaxation_upgrade", new Param("from", "premium"), new Param("p_id", productId));
                                }
                            }

                            // This event is logged for each of the four known products in state 1,
                            // whether it was acknowledged now or earlier.
                            Analytics.logEvent("click_premium_membership_subscribe", new Param("p_id", productId));
                        } else {
                            int state = purchase.getPurchaseState();
                            if (state == 2) {
                                Logger3.debug("Purchase is pended, the payment need to be completed!");
                            }
                        }
                        break;
                    // Product ids outside the four known ones are only logged.
                    default:
                        String prefix = "Do not support this product: ";
                        String message = prefix + productId;
                        Logger3.error(message);
                }
            }
        }
    }

    /**
     * Decides whether switching to the given product is allowed. It returns true whenever there is
     * nothing to compare: null details, no current purchase, or no loaded details for the held
     * product.
     */
    public final boolean isAllowedToChangeTo(ProductDetails details) {
        boolean result = true;

        if (details != null) {
            String id = details.getProductId();
            Purchase purchase = this.currentPurchase;
            if (purchase != null) {
                ProductDetails currentDetails = getDetailsFor(purchase);
                if (currentDetails != null) {
                    // Both prices come from getPrice, so each is the first positive phase of that
                    // product's chosen offer, and a product with no priced phase counts as 0.
                    long newPrice = getPrice(details);
                    long oldPrice = getPrice(currentDetails);
                    Logger3.debug("new pid = " + id + ", cur pid = " + this.currentPurchase.getProducts() + ", new price = " + newPrice + ", old price = " + oldPrice);

                    // remove_ads_yearly is refused while premium monthly is held; the result stays
                    // false because no later step sets it back to true for this id.
                    if (Intrinsics.areEqual(id, "remove_ads_yearly") && this.currentPurchase.getProducts().contains("pb_premium_pro_monthly")) {
                        result = false;
                    }

                    // Moving from remove_ads_yearly to premium monthly is allowed whatever the
                    // prices are.
                    if (Intrinsics.areEqual(id, "pb_premium_pro_monthly") && this.currentPurchase.getProducts().contains("remove_ads_yearly")) {
                        return true;
                    }

                    // Otherwise only a strictly higher price is allowed: 4,990,000 micros against
                    // a held 2,990,000 passes, while an equal or lower price fails.
                    if (newPrice <= oldPrice) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Opens the purchase screen on the given activity; results come back through
     * onPurchasesUpdated, not as a return value.
     */
    public final void launchBillingFlow(ProductDetails details, AppCompatActivity activity) {
        activity.getClass();

        String id = details.getProductId();

        Logger3.debug("buy or change to: " + id);
        // No flow starts until productDetailsLiveData holds a value; the details passed in are not
        // compared with that value.
        if (this.productDetailsLiveData.getValue() == null) {
            Logger3.error("no checked product details");
            return;
        }

        Object purchases = this.ownedProducts.getValue();
        purchases.getClass();
        // Buying a product id that ownedProducts already lists is refused and only logged.
        if (((List) purchases).contains(id)) {
            String prefix = "has bought this product: ";
            String message = prefix + id;
            Logger3.error(message);
            return;
        }

        BillingFlowParams flowParams;
        Purchase purchase = this.currentPurchase;
        if (purchase == null) {
            ProductDetails.SubscriptionOfferDetails offer = findFreeOffer(details);
            String json = AppUtils5.toJson(offer);
            Logger3.debug("buy new subscription: offer details: " + json);
            String token;
            if (offer != null) {
                token = offer.getOfferToken();
            } else {
                token = null;
            }

            // A null offer or a null offer token throws NullPointerException at getClass, so the
            // isEmpty check below only stops an empty token, which is reported instead of
            // launched.
            token.getClass();
            if (!TextUtils.isEmpty(token)) {
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details).setOfferToken(token).build();
                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                List productList = Collections.singletonList(params);
                builder.setProductDetailsParamsList(new ArrayList(productList));
                builder.setIsOfferPersonalized(true);
                flowParams = builder.build();
                BillingClient client = this.billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }

                client.launchBillingFlow(activity, flowParams);
                return;
            }

            String error = "offerToken can not be empty";
            ErrorReporter.report(error);
        } else {
            // The change flow uses the same offer choice as a new purchase, so a free-phase offer
            // is preferred here too.
            ProductDetails.SubscriptionOfferDetails offer = findFreeOffer(details);

            ProductDetails currentDetails = getDetailsFor(purchase);
            long newPrice = getPrice(details);
            // The held product must have loaded details; getClass throws NullPointerException when
            // getDetailsFor finds none.
            currentDetails.getClass();
            long oldPrice = getPrice(currentDetails);

            Logger3.debug("new pid = " + id + ", cur pid = " + purchase.getProducts() + ", new price = " + newPrice + ", old price = " + oldPrice);

            boolean upgrade = false;

            // The upgrade rule matches isAllowedToChangeTo: a higher price, or premium monthly
            // replacing remove_ads_yearly, counts as an upgrade.
            if (newPrice > oldPrice || (Intrinsics.areEqual(id, "pb_premium_pro_monthly") && purchase.getProducts().contains("remove_ads_yearly"))) {
                upgrade = true;
            }

            // Replacement mode 5 is used for upgrades and 6 for every other change.
            int proration = upgrade ? 5 : 6;
            String json = AppUtils5.toJson(offer);
            Logger3.debug("change plan to: upgrade: " + upgrade + " offer details: " + json);
            String token;
            if (offer != null) {
                token = offer.getOfferToken();
            } else {
                token = null;
            }

            token.getClass();
            if (!TextUtils.isEmpty(token)) {
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details).setOfferToken(token).build();
                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                List productList = Collections.singletonList(params);
                builder.setProductDetailsParamsList(new ArrayList(productList));
                String oldToken = purchase.getPurchaseToken();

                int replacementMode = 0;
                // TextUtils.isEmpty(null) is true, so the flag is 1 exactly when the held
                // purchase's token is non-empty; an empty or null token is reported below and the
                // flow stops.
                if (!TextUtils.isEmpty(oldToken) || !TextUtils.isEmpty(null)) {
                    replacementMode = 1;
                }

                boolean empty = TextUtils.isEmpty(null);
                if (replacementMode != 0 && !empty) {
                    ErrorReporter.report("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    return;
                }

                if (replacementMode == 0 && empty) {
                    ErrorReporter.report("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    return;
                }

                BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldToken).setSubscriptionReplacementMode(proration).build();
                // The change carries the old token and the replacement mode.
                builder.setSubscriptionUpdateParams(updateParams);
                flowParams = builder.build();
                BillingClient client = this.billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                client.launchBillingFlow(activity, flowParams);

                Logger3.debug("change plan...");
                return;
            }

            // An empty offer token reaches this report in the change branch too, and no flow is
            // launched.
            String error = "offerToken can not be empty";
            ErrorReporter.report(error);
        }
    }

    /**
     * Checks the held products in a fixed order (remove-ads monthly, remove-ads yearly, premium
     * monthly, premium yearly) and returns the details for the first match. A purchase listing two
     * of them resolves to the earlier one, and null comes back when none match or the details are
     * not loaded.
     */
    public final ProductDetails getDetailsFor(Purchase purchase) {
        if (purchase.getProducts().contains("remove_ads_monthly")) {
            return (ProductDetails) this.monthlyRemoveAdsDetails.getValue();
        } else if (purchase.getProducts().contains("remove_ads_yearly")) {
            return (ProductDetails) this.yearlyRemoveAdsDetails.getValue();
        } else if (purchase.getProducts().contains("pb_premium_pro_monthly")) {
            return (ProductDetails) this.monthlyPremiumDetails.getValue();
        } else {
            if (purchase.getProducts().contains("pb_premium_pro_yearly")) {
                return (ProductDetails) this.yearlyPremiumDetails.getValue();
            }
        }
        return null;
    }

    /** Loads the subscription products (BillingProductLoader) in the view model scope. */
    public final void loadProducts() {
        BillingProductLoader loader = new BillingProductLoader(this);
        // The coroutine is tied to viewModelScope, so the query is cancelled when the view model
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> loader.queryProductDetails(continuation));
    }

    /**
     * Marks loading with TRUE and asks the client for all owned purchases of type subs; the answer
     * arrives later on a PurchaseQueryListener, the same listener type used for acknowledgements
     * in onPurchasesUpdated.
     */
    public final void queryActivePurchases() {
        getLoadingState().postValue(Boolean.TRUE);
        QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.queryPurchasesAsync(queryParams, new PurchaseQueryListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        owner.getClass();
        // billingClient is only set here, and every method that uses it throws before this has
        // run.
        Application application = this.getApplication();
        BillingClient billingClient = BillingClient.newBuilder(application).setListener(this)
                .enablePendingPurchases().build();
        this.billingClient = billingClient;
        // Products are loaded once the connection is set up (BillingStateListener).
        billingClient.startConnection(new BillingStateListener(this, 12));
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getClass();
        Logger3.debug("on destroy");
        // Closes the billing connection started in onCreate when the lifecycle owner is destroyed.
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.endConnection();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }
}
