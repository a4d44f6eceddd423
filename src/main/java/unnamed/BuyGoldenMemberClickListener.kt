package unnamed

import android.view.View
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyGoldenMemberActivity

/**
 * The golden-member page's taps: kind 0 closes it, kinds 1 and 2 mark the monthly or the yearly
 * option chosen, kind 3 starts the Play purchase of the subscription the view model loaded.
 */
class BuyGoldenMemberClickListener(private val activity: BuyGoldenMemberActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = activity.binding
        when (kind) {
            0 -> activity.finish()
            1, 2 -> {
                binding.monthlyOption.isSelected = kind == 1
                binding.yearlyOption.isSelected = kind == 2
            }
            else -> activity.getViewModel().launchPurchaseFlow(activity)
        }
    }
}
