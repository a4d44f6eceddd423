package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveRoomUserProperty
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.ui.liveroom.RechargeGoldenBeanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Buying one premium podcast with golden beans: the podcast and its price, the user's bean balance
 * (liveRoom/userProperty) and the purchase (premium/purchase). Without enough beans, paying opens
 * the recharge screen with the price.
 */
class PremiumPurchaseViewModel(app: Application) : ConcatSource(app) {
    /** ConcatSource's podcast, which the purchase (DispatchFunction 1) reads. */
    @Suppress("UNCHECKED_CAST")
    private val premiumInfo = podcast as MutableLiveData<Podcast?>
    private val userInfo = MutableLiveData<LiveRoomUserProperty?>()
    private val balance = MutableLiveData<Long>()
    private val priceInfo = MutableLiveData<Int>()
    private val purchaseEvent = MutableLiveData<LiveRoomUserProperty>()
    private val rechargeEvent = MutableLiveData<Int>()
    private var podcastId: String? = null

    fun premiumInfo(): LiveData<Podcast?> = premiumInfo
    fun userInfo(): LiveData<LiveRoomUserProperty?> = userInfo
    fun balance(): LiveData<Long> = balance
    fun priceInfo(): LiveData<Int> = priceInfo
    fun purchaseEvent(): LiveData<LiveRoomUserProperty> = purchaseEvent
    fun rechargeEvent(): LiveData<Int> = rechargeEvent

    /** True when the balance covers the podcast's golden-bean price. */
    fun isPayable(): Boolean = (balance.value ?: 0L) >= (priceInfo.value ?: 0)

    fun load(podcastId: String, podcastIdTag: String) {
        this.podcastId = podcastId
        viewModelScope.launch {
            val podcast = withContext(Dispatchers.IO) {
                try {
                    ApiClient.getService().getPdcInfoSync(podcastId, podcastIdTag, 2, 8407).execute().body()?.podcast
                } catch (e: Exception) {
                    Logger4.error("load premium podcast: %s", e)
                    null
                }
            }
            premiumInfo.value = podcast
            priceInfo.value = podcast?.premiumV2?.goldenBeanPrice ?: 0
        }
        refresh()
    }

    /** Reads the user's golden-bean balance again. */
    fun refresh() {
        viewModelScope.launch {
            val property = withContext(Dispatchers.IO) {
                try {
                    ApiClient.getService().requestUserProperty().execute().body()
                } catch (e: Exception) {
                    LiveRoomUserProperty(e.localizedMessage)
                }
            }
            userInfo.value = property
            if (property != null && property.error == null) {
                balance.value = property.beans ?: 0L
            }
        }
    }

    fun pay() {
        val id = podcastId ?: return
        if (!isPayable()) {
            val price = priceInfo.value ?: 0
            getApplication<Application>().startActivity(
                Intent(getApplication(), RechargeGoldenBeanActivity::class.java)
                    .putExtra("price_in_golden_beans", price)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return
        }
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // A purchase that went through follows the podcast and joins the bought podcasts the episode checks read.
                    DispatchFunction(1, this@PremiumPurchaseViewModel, getApplication<Application>()).invoke(0) as LiveRoomUserProperty?
                } catch (e: Exception) {
                    LiveRoomUserProperty(e.localizedMessage)
                }
            }
            if (result != null && result.error == null) {
                // The podcast's stored info is refreshed on its next read.
                DatabaseManager.onPremiumSuccess(id)
                purchaseEvent.value = result
            } else {
                AppUtils2.showToast(getApplication(), 0, result?.error ?: getApplication<Application>().getString(R.string.failed))
            }
        }
    }
}
