package unnamed

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The golden-member subscription's purchases: the ones Play Billing holds for this device's
 * account, and an acknowledged one kept as the user's membership.
 */
class GoldenMemberRepository {

    /** The subscription purchases Play Billing holds; [callback] gets its result and the list. */
    fun queryPurchases(client: BillingClient, callback: (BillingResult, List<Purchase>) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        client.queryPurchasesAsync(params) { result, purchases -> callback(result, purchases) }
    }

    /** Keeps the acknowledged [purchase] as the user's membership (PremiumManager). */
    fun acknowledge(context: Context, purchase: Purchase) {
        PremiumManager.savePurchase(context, purchase)
    }
}
