package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elrinix.app.podcast.app.App

/**
 * Makes the membership screen's SubscriptionViewModel; premium (opened from a premium-pro feature)
 * picks the yearly premium plan as the first selection instead of yearly remove-ads.
 */
class BuyPremiumViewModelFactory(private val app: App, private val premium: Boolean) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SubscriptionViewModel(app, premium) as T
}
