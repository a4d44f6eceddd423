/*
 * Queries Play Billing for four subscription products and publishes each result to the matching
 * LiveData on the SubscriptionViewModel; separately it reads the cached user profile on an IO
 * thread. The callback-based queryProductDetailsAsync is bridged into the coroutine through a
 * CompletableDeferred, so queryProductDetails resumes only once billing has answered. Which yearly
 * product is posted as the selected one depends on the owner's autoQuery flag.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.elrinix.app.podcast.model.json.UserProfileInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BillingProductLoader(private val owner: SubscriptionViewModel) {
    suspend fun queryProductDetails() {
        val productFilterLiveData = owner.productDetailsLiveData
        // Read once before the query, so a change to autoQuery while the await is pending does not
        // change which yearly product is selected.
        val autoQuery = owner.autoQuery
        Logger4.d("query product details 0")
        val productList = arrayOf(
            "remove_ads_monthly",
            "remove_ads_yearly",
            "pb_premium_pro_monthly",
            "pb_premium_pro_yearly"
        ).asIterable().map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS).build()
        }
        val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        // The listener completes the deferred with the query result
        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>?>>()
        owner.billingClient.queryProductDetailsAsync(params) { billingResult, details -> deferred.complete(Pair(billingResult, details)) }
        // Suspends until the listener runs; if it is never called, the coroutine stays suspended
        // until it is cancelled.
        val result = deferred.await()
        val billingResult = result.first
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val details: List<ProductDetails>? = result.second
            // An OK response with a null list posts nothing at all, neither products nor an error.
            if (details != null) {
                for (pd in details) {
                    Logger4.d("query product details id = " + pd.productId + ", name = " + pd.name + ", title = " + pd.title)
                    // Ids other than the four requested fall through and are ignored. For example,
                    // with autoQuery false only remove_ads_yearly is posted as the selection, and
                    // with autoQuery true only pb_premium_pro_yearly is.
                    when (pd.productId) {
                        "remove_ads_monthly" -> {
                            // postValue may be called from any thread and delivers on the main
                            // thread; if several posts happen before delivery, observers see only
                            // the last.
                            owner.monthlyRemoveAdsDetails.postValue(pd)
                        }
                        "remove_ads_yearly" -> {
                            owner.yearlyRemoveAdsDetails.postValue(pd)
                            if(!autoQuery) {
                                Logger4.d("set selected product detail: SUBS_PB_PREMIUM_Y")
                                productFilterLiveData.postValue(pd)
                            }
                        }
                        "pb_premium_pro_monthly" -> {
                            owner.monthlyPremiumDetails.postValue(pd)
                        }
                        "pb_premium_pro_yearly" -> {
                            owner.yearlyPremiumDetails.postValue(pd)
                            if(autoQuery) {
                                Logger4.d("set selected product detail: SUBS_PB_PREMIUM_PRO_Y")
                                productFilterLiveData.postValue(pd)
                            }
                        }
                    }

                }
            }
        } else {
            Logger4.e("Query product details failed.error: ${billingResult.debugMessage}")
            // On a failed response no product LiveData is touched; only the error text, built from
            // the billing debug message, is posted.
            owner.getErrorLiveData().postValue(
                "Billing service unavailable(" + billingResult.debugMessage +
                    ")."
            )
        }
    }

    suspend fun loadUserProfile() {
        val userProfile: UserProfileInfo = withContext(Dispatchers.IO) {
            // Only the cache read runs on Dispatchers.IO; the assignment below runs back on the
            // caller's dispatcher.
            UserProfileCache.getUserProfile()
        }
        owner.loadingState.value = userProfile
    }
}
