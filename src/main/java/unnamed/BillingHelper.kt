package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Price texts of a subscription product for the premium page, from the pricing phases of the offer
 * SubscriptionViewModel.findFreeOffer picks (a free trial first when there is one).
 */
class BillingHelper : PurchasesUpdatedListener {
    /** The client of the home screen's remove-ads check (StartupTasks 1), ended once it answered. */
    @JvmField
    var client: BillingClient? = null

    /** The check buys nothing, so updates are only logged. */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        Logger4.debug("purchases updated: code = %d, purchases = %s", result.responseCode, purchases)
    }

    private fun phases(details: ProductDetails?): List<ProductDetails.PricingPhase> =
        details?.let { SubscriptionViewModel.findFreeOffer(it)?.pricingPhases?.pricingPhaseList } ?: emptyList()

    /** The paid price, after "Free trial, then" when the offer starts free; "" without details. */
    fun getPriceOffer(details: ProductDetails?): String {
        val phases = phases(details)
        val paid = phases.firstOrNull { it.priceAmountMicros > 0 }?.formattedPrice ?: return ""
        return if (phases.first().priceAmountMicros == 0L) "Free trial, then $paid" else paid
    }

    /** The first phase's price and the regular (last) price when they differ, else the one price. */
    fun getTwoPrice(details: ProductDetails?): String {
        val phases = phases(details)
        if (phases.isEmpty()) return ""
        val first = if (phases.first().priceAmountMicros == 0L) "Free trial" else phases.first().formattedPrice
        val last = phases.last().formattedPrice
        return if (phases.size > 1) "$first, then $last" else last
    }

    /** The paid price for one [hndText] period of the remove-ads product, e.g. "$1.99 / 1 month". */
    fun getPriceOfferForRemoveAds(details: ProductDetails?, hndText: String): String {
        val paid = phases(details).firstOrNull { it.priceAmountMicros > 0 }?.formattedPrice ?: return ""
        return "$paid / $hndText"
    }
}
