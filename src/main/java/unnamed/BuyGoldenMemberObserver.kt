package unnamed

import com.android.billingclient.api.ProductDetails
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyGoldenMemberActivity

/**
 * The golden-member page's observers: kind 0 shows the subscription's price on the yearly option,
 * kind 1 turns the purchase button off once the subscription is bought, kind 2 shows or hides the
 * loading dialog.
 */
class BuyGoldenMemberObserver(private val activity: BuyGoldenMemberActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val details = value as ProductDetails? ?: return
                val price = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                    ?.lastOrNull()?.formattedPrice ?: return
                activity.binding.yearlyOption.text = price
            }
            1 -> activity.binding.purchaseButton.isEnabled = value != true
            else -> if (value == true) activity.showLoading(0) else activity.dismissLoading()
        }
    }
}
