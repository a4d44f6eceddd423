/*
 * Sells and tracks a single yearly subscription, "remove_ads_yearly", through the Play Billing
 * client and exposes the result as LiveData for a screen to observe. As a lifecycle observer,
 * onCreate builds the client and connects. A successful connection starts two async queries:
 * existing purchases through the repository and the product's details. launchPurchaseFlow uses the
 * cached details to open the Play purchase sheet. Results come back through onPurchasesUpdated,
 * which acknowledges new purchases and flips the purchased flag. onCreate must run before
 * launchPurchaseFlow or onDestroy, because both use the lateinit client.
 */
package com.elrinix.app.podcast.ui.personalcenter.purchase

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import unnamed.Logger
import unnamed.GoldenMemberRepository
import unnamed.AndroidViewModelBase as LiveTaskViewModelBase

class BuyGoldenMemberVM(app: Application) : LiveTaskViewModelBase(app), DefaultLifecycleObserver,
    PurchasesUpdatedListener {

    private var application = app
    /**
     * True once the subscription is owned. It is written only here, from billing callbacks, and is
     * read-only from outside.
     */
    var purchasedLiveData = MutableLiveData<Boolean>()
        private set

    private val repository: GoldenMemberRepository by lazy { GoldenMemberRepository() }

    /**
     * Assigned only in setupBillingClient, so touching it before the owner's onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    val productDetailsLiveData = MutableLiveData<ProductDetails>()

    private fun handlePurchase(purchase: Purchase) {
        Logger.e("handle purchase detail: %s", purchase)
        // A purchase can list several product IDs, and each one is checked on its own; any ID
        // other than the subscription is only logged.
        purchase.products.forEach {
            when (it) {
                "remove_ads_yearly" -> {
                    // Only completed purchases are handled, so a PENDING purchase changes no state
                    // here.
                    when (purchase.purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> {
                            // Play expects new purchases to be acknowledged; already-acknowledged
                            // ones are skipped, so they do not set the flag through this path.
                            if (!purchase.isAcknowledged) {
                                val params = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                                billingClient.acknowledgePurchase(params) { result ->
                                    Logger.e(
                                        "acknowledge purchase: %d, %s",
                                        result.responseCode,
                                        result.debugMessage
                                    )
                                    // The flag is set and the repository is told only when the
                                    // acknowledgement succeeds. postValue is used because the
                                    // callback may not arrive on the main thread.
                                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                        purchasedLiveData.postValue(true)
                                        getApplication<Application>().applicationContext.let {
                                            repository.acknowledge(it, purchase)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                else -> {
                    Logger.d("Do not support this product: $it")
                }
            }
        }
    }

    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(getApplication<Application>())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Logger.e(
                    "billing setup finished: msg = %s, code = %d",
                    billingResult.debugMessage,
                    billingResult.responseCode
                )
                // Both queries run independently and asynchronously, so the two LiveData values
                // can arrive in either order.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases(billingClient)
                    queryProductDetails()

                } else {
                    Logger.d("billing client initialize failed: %s", billingResult)
                }
            }

            override fun onBillingServiceDisconnected() {
            }

        })
    }

    private fun queryPurchases(client: BillingClient) {
        // The loading flag is cleared after every result, while the purchased flag is only updated
        // on an OK response.
        loadingLiveData.postValue(true)
        repository.queryPurchases(client) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases.size > 0) {
                    // Only the first returned purchase decides the state; for example, a single
                    // PENDING purchase yields false.
                    purchasedLiveData.postValue(purchases[0].purchaseState == Purchase.PurchaseState.PURCHASED)
                } else {
                    purchasedLiveData.postValue(false)
                }
            }
            loadingLiveData.postValue(false)
        }
    }

    private fun queryProductDetails() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("remove_ads_yearly")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()
        billingClient.queryProductDetailsAsync(params) { result, productDetailsList ->
            Logger.e(
                "query product details: result response code = ${result.responseCode}, debug msg = ${result.debugMessage}"
            )
            // If the list comes back empty, nothing is posted and launchPurchaseFlow stays a
            // no-op.
            productDetailsList.forEach { detail ->
                Logger.e(
                    "query product list: id = ${detail.productId}, type = ${detail.productType}, price = ${
                        detail.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                            0
                        )?.formattedPrice
                    }, offer token = ${detail.subscriptionOfferDetails?.get(0)?.offerToken}"
                )
                if ("remove_ads_yearly" == detail.productId) {
                    productDetailsLiveData.postValue(detail)
                }
            }
        }
    }

    /** The subscription's product details and the purchased state, as the screen observes them (the loading flag is the base class's). */
    val products: MutableLiveData<ProductDetails> get() = productDetailsLiveData
    val purchaseResult: MutableLiveData<Boolean> get() = purchasedLiveData

    fun launchPurchaseFlow(activity: Activity) {
        // An unknown state (null, before the purchase query answers) does not block the flow.
        if (purchasedLiveData.value == true) {
            return
        }
        // Nothing happens until the product details have been loaded.
        productDetailsLiveData.value?.let { productDetails ->
            val offerToken: String? = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken!!)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // The outcome is not returned here but delivered later to onPurchasesUpdated.
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        Logger.e("on purchases update: %d, %s", result.responseCode, result.debugMessage)
        // Purchases are null for cancellations and errors, so then nothing is handled; the
        // response code itself is not checked, since handlePurchase filters by purchase state.
        purchases?.map(this::handlePurchase)
    }

    override fun onCreate(owner: LifecycleOwner) {
        setupBillingClient()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.e("on destroy")
        // This releases the Play Billing connection opened in onCreate.
        billingClient.endConnection()
    }
}
