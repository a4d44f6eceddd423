package unnamed

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The golden-member subscription's purchases: the ones Play Billing holds for this device's
 * account, and an acknowledged one reported to the server (me/androidInAppPurchase).
 */
class GoldenMemberRepository {

    /** The subscription purchases Play Billing holds; [callback] gets its result and the list. */
    fun queryPurchases(client: BillingClient, callback: (BillingResult, List<Purchase>) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        client.queryPurchasesAsync(params) { result, purchases -> callback(result, purchases) }
    }

    /** Sends each product of the acknowledged [purchase] with its token to the server, off the main thread. */
    fun acknowledge(context: Context, purchase: Purchase) {
        CoroutineScope(Dispatchers.IO).launch {
            purchase.products.forEach { product ->
                try {
                    val bean = ApiClient.getService().sendOrderIdAsync(product, purchase.purchaseToken).execute().body()
                    Logger4.d("golden member purchase sent: %s", bean)
                } catch (e: Exception) {
                    Logger4.e("golden member purchase not sent: %s", e)
                }
            }
        }
    }
}
