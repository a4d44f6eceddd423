/*
 * Runs the golden-bean recharge screen: when its lifecycle owner is created it opens a billing
 * connection and loads the user's property and the product list into LiveData that the screen
 * observes. A purchase goes from queryProductDetails, which posts the matching ProductDetails, to
 * launchBillingFlow; the billing result then arrives in a(...), which passes each purchase to
 * handlePurchase. A purchased item is consumed if it is not yet acknowledged and is then sent to
 * the repository as a recharge, after which the bean count in userProperty is updated. When the
 * connection is ready, queryPurchases does the same for purchases that are already held. The
 * message LiveData carries progress text during each step and is set to null when a step ends;
 * every billing call shares billingClient, which stays null until onCreate.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import c.c_2
import c.d_2
import c.h_2
import c.i_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveRoomUserProperty
import com.elrinix.app.podcast.model.PurchaseData
import com.elrinix.app.podcast.model.RechargeResult
import com.elrinix.app.podcast.model.json.ProductListResult
import ic.DataManager
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import mc.RechargeSuccessEvent
import com.elrinix.app.podcast.utils.RxSchedulers
import unnamed.AppUtils2
import oe.LiveTaskViewModelBase
import rx.Observable
import unnamed.Logger
import yc.LiveRoomRepository

class RechargeGoldenBeanViewModel(application: Application) :
    LiveTaskViewModelBase(application), h_2, DefaultLifecycleObserver {

    /**
     * Built in startBillingConnection. Every billing call goes through ?., so calls made before
     * onCreate do nothing and report no result.
     */
    private var billingClient: BillingClient? = null

    /**
     * Built on first use, so the repository exists only once a load or a recharge runs.
     */
    private val repositoryLazy by lazy { LiveRoomRepository() }
    private val repository get() = repositoryLazy

    val products = MutableLiveData<ProductListResult>()
    val productDetails = MutableLiveData<ProductDetails>()
    private val responseCode = MutableLiveData<Int>()
    val userProperty = MutableLiveData<LiveRoomUserProperty>()
    val message = MutableLiveData<String>()
    val propertyLoading = MutableLiveData<Boolean>()

    val busy = MutableLiveData<Boolean>()

    /**
     * Written only by markCanceled. It is volatile so a write on one thread is seen by reads on
     * another.
     */
    @Volatile
    private var userCanceled = false

    /**
     * Only PURCHASED and PENDING states are acted on. Any other state leaves just the initial
     * progress message posted.
     */
    private fun handlePurchase(purchase: Purchase) {
        Logger.e("it purchases detail: %s, purchase state = %d", purchase, purchase.purchaseState)
        message.postValue(LiveRoomRepository.purchaseMessage())
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                // The consume request is keyed by the purchase token, so the billing library can
                // match it to this purchase.
                val consumeParams = d_2.b()
                    .b(purchase.purchaseToken)
                Logger.e("payment success, but not acknowledged")
                message.postValue(null)
                message.postValue(LiveRoomRepository.acknowledgeMessage())
                // The recharge is submitted only from onPurchaseConsumed, so a failed consume
                // never credits beans.
                billingClient?.consumeAsync(consumeParams.a()) { consumeResult, token ->
                    onPurchaseConsumed(purchase, consumeResult, token)
                }
            } else {
                // An acknowledged purchase skips consumption and is submitted at once.
                submitRecharge(PurchaseData(purchase))
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            // A pending purchase is only logged and submits nothing. It is credited only if it
            // later comes back as PURCHASED.
            Logger.d("find one pending purchase, how to process pending...")
        }
    }

    private fun onPurchaseConsumed(purchase: Purchase, consumeResult: BillingResult, it: String) {
        Logger.e(
            "consume purchase: %d, %s",
            consumeResult.responseCode,
            consumeResult.debugMessage
        )
        // If the consume fails, only a log is written, so the acknowledge message posted earlier
        // stays in message.
        if (consumeResult.responseCode == BillingClient.BillingResponseCode.OK) {
            submitRecharge(PurchaseData(purchase))
        } else {
            Logger.e("consume purchase failed")
        }
    }

    private fun startBillingConnection() {
        // Registering this object as the listener is what routes purchase results to a(...).
        billingClient = BillingClient.newBuilder(getApplication())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : c_2 {
            // Purchases are queried on every connection callback, whatever the response code.
            override fun a(billingResult: BillingResult) {
                queryPurchases()
            }

            // No reconnect is attempted, so billing calls made after a disconnect get no answer.
            override fun b() {
                Logger.d("billing service disconnected!")
            }
        })
    }

    private fun onProductDetailsResult(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        Logger.d(
            "request product detail result: %s, %s",
            billingResult.responseCode, billingResult.debugMessage
        )
        // Only the first entry is posted. For example, a query for one product id that returns one
        // entry posts that entry, while an empty list or a non-OK code leaves productDetails as it
        // was.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (productDetailsList.size > 0 && productDetailsList[0] != null) {
                productDetails.postValue(productDetailsList[0])
            }
        }
    }

    private fun submitRecharge(data: PurchaseData) {
        message.postValue(LiveRoomRepository.rechargingMessage())
        // The subscriber callbacks use setValue, so RxSchedulers.mainThread() has to deliver the
        // results on the main thread.
        addDisposable(
            Observable.just(data)
                .map { recharge(it) }
                .compose(RxSchedulers.mainThread())
                .subscribe({
                    onRechargeSuccess(it)
                }, {
                    onRechargeError(it)
                })
        )
    }

    private fun onRechargeError(e: Throwable) {
        Logger.d("recharge to elrinix failed: $e")

        // The failure goes to errorMessage, and message is cleared so the progress text
        // disappears.
        errorMessage().value = e.message
        message.value = null
    }

    private fun recharge(data: PurchaseData): RechargeResult {
        return repository.recharge(data).also {
            // The event is posted for every result the repository returns, including one whose
            // error field is set.
            EventBus.getDefault().post(RechargeSuccessEvent(it))
            Logger.e("recharge to elrinix result = $it")
        }
    }

    private fun onRechargeSuccess(result: RechargeResult?) {
        Logger.e("recharge success: total golden beans = $result")
        // The beans are copied into the current property object. If userProperty has no value yet,
        // the ?. skips the update.
        if (result?.error == null) {
            userProperty.value?.beans = result?.beans
            // re-set the same object so observers see the updated beans
            userProperty.value = userProperty.value
            AppUtils2.showToast("Recharged successfully.", App.context)
        } else {
            // Here the error is known to be non-null, so it is shown as it stands.
            errorMessage().value = result.error
            AppUtils2.showToast(" Recharge failed.", App.context)
        }
        message.value = null
    }

    private fun loadProducts() {
        addDisposable(
            Observable.just(1)
                .map { fetchProducts(it) }
                .subscribeOn(aj.a_2.d())
                .observeOn(pi.a_2.b())
                .subscribe({ onProductsLoaded(it) },
                    { onProductsError(it) })
        )
    }

    private fun fetchProducts(integer: Int): ProductListResult {
        return repository.loadProducts()
    }

    private fun onProductsLoaded(result: ProductListResult?) {
        products.value = result
    }

    private fun onProductsError(e: Throwable) {
        Logger.d("request products list failed: $e")
        errorMessage().value = e.message
    }

    private fun loadUserProperty() {
        // propertyLoading is set before the request and cleared on both the success and the error
        // path, so a loading indicator that observes it always stops.
        propertyLoading.value = true
        addDisposable(
            Observable.just(1)
                .map { fetchUserProperty(it) }
                .subscribeOn(aj.a_2.d())
                .observeOn(pi.a_2.b())
                .subscribe({
                    onUserPropertyLoaded(it)
                }, {
                    onUserPropertyError(it)
                })
        )
    }

    private fun fetchUserProperty(integer: Int): LiveRoomUserProperty {
        return repository.loadUserProperty()
    }

    private fun onUserPropertyLoaded(property: LiveRoomUserProperty) {
        userProperty.value = property
        propertyLoading.value = false
    }

    private fun onUserPropertyError(e: Throwable) {
        errorMessage().value = e.message
        propertyLoading.value = false
    }

    private fun endBillingConnection() {
        Logger.e("billing client end connection!")
        // Called from onDestroy. Does nothing if the client was never built.
        billingClient?.apply {
            endConnection()
        }
    }

    /**
     * Asks for one INAPP product with the given id. The result arrives later through
     * onProductDetailsResult, not as a return value.
     */
    fun queryProductDetails(productId: String) {
        message.postValue(LiveRoomRepository.queryingProductMessage())
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .setProductId(productId)
                    .build()
            ))
        billingClient?.queryProductDetailsAsync(queryParams.build()) { billingResult, productDetailsList ->
            onProductDetailsResult(billingResult, productDetailsList)
        }
    }

    override fun a(result: BillingResult, purchases: MutableList<Purchase>?) {
        Logger.e("purchases updated: %d, %s", result.responseCode, result.debugMessage)
        // USER_CANCELED and ITEM_ALREADY_OWNED report through postValue, while ERROR and unknown
        // codes use setValue.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Null entries are skipped, and each remaining purchase is handled on its own.
                purchases?.apply { forEach { purchase -> purchase?.let { handlePurchase(it) } } }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Logger.e("user canceled")
                // markCanceled also clears message, so the launch message goes away when the user
                // cancels.
                markCanceled()
                errorMessage().postValue(getString(R.string.recharge_canceled))
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Logger.e("")
                errorMessage().postValue("already owned this item, need to consumed?")
            }
            BillingClient.BillingResponseCode.ERROR -> {
                Logger.d("some thing is wrong...")
                errorMessage().value = "Error: ${result.debugMessage}"
            }
            else -> {
                Logger.d("OMG...")
                Logger.d("some thing is wrong...")
                errorMessage().value = "Unknown Error: ${result.debugMessage}"
            }
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        Logger.e("on create is called...")
        // The connection is started first. The two loads go through the repository and do not wait
        // for billing.
        startBillingConnection()
        loadUserProperty()
        loadProducts()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        endBillingConnection()
    }

    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        message.postValue(LiveRoomRepository.launchMessage())
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // The result of the flow is not read here. The outcome comes back through a(...).
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    fun markCanceled() {
        userCanceled = true
        message.value = null
    }

    fun queryPurchases() {
        viewModelScope.launch {
            // The purchase query is limited to INAPP products.
            val queryPurchaseParams = i_2.a()
                .b(BillingClient.ProductType.INAPP)

            billingClient?.queryPurchasesAsync(queryPurchaseParams.a()) {
                    result,
                    purchasesList ->
                onQueryPurchasesResult(result, purchasesList)
            }
        }
    }

    private fun onQueryPurchasesResult(result: BillingResult, purchasesList: MutableList<Purchase>) {
        Logger.e("query purchase: res code = %d", result.responseCode)
        Logger.e("query purchase: purchases list = %s", purchasesList)
        // A non-OK result is only logged. Purchases in any state other than PURCHASED are left
        // alone.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchasesList) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val data = PurchaseData(purchase)
                    // Unlike handlePurchase, this consumes every PURCHASED item whether or not it
                    // is acknowledged.
                    val consumeParams = d_2.b()
                        .b(purchase.purchaseToken)
                    billingClient?.consumeAsync(consumeParams.a()) { consumeResult, token ->
                        onConsumeResult(data, consumeResult, token)
                    }
                }
            }
        }
    }

    private fun onConsumeResult(data: PurchaseData, result: BillingResult, token: String) {
        Logger.e("consume result code = " + result.responseCode)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // The purchase is recorded before the recharge request runs, so the record exists even
            // if that request fails.
            DataManager.recordPurchase(data)
            submitRecharge(data)
        } else {
            Logger.d("consume purchase failed: %d", result.responseCode)
        }
    }

}
