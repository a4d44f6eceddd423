package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.LiveTaskTicketInfo
import com.elrinix.app.podcast.model.json.LiveTaskResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The live room entry gate: looks the live up by its channel or task id (liveTask/detail) and,
 * for a ticketed live, whether this user holds a ticket (liveTask/ticketInfo); buys one with
 * golden beans on request (liveRoom/purchaseTicket).
 */
class CheckAndPaymentViewModel(application: Application, val channelId: String?, val liveTaskId: String?) :
    AndroidViewModel(application) {
    /** The loading dialog: true while the gate asks the server, false when it has its answer. */
    @JvmField val viewLiveData = MutableLiveData<Boolean?>()
    /** The live found (or its error), then its ticket state. */
    @JvmField val liveData = MutableLiveData<Any?>()
    @JvmField var result: LiveTaskResult? = null

    init {
        load()
    }

    private fun load() = ask {
        val found = CacheWriter.getLiveTaskDetail(channelId ?: "", liveTaskId ?: "")
        result = found
        val task = found?.liveTask
        // A ticketed live (a price in golden beans) is entered only with a ticket.
        if (task != null && found.error == null && task.ticketPriceGoldenBean > 0) {
            ApiClient.api.reqLiveTaskTicketInfo(task.liveTaskId).execute().body() ?: LiveTaskTicketInfo(error = "")
        } else {
            found
        }
    }

    fun buyTicket() = ask {
        val bought = ApiClient.api.reqPurchaseTicket(result?.liveTask?.liveTaskId).execute().body()
        if (bought?.error != null) {
            LiveTaskTicketInfo(error = bought.error)
        } else {
            ApiClient.api.reqLiveTaskTicketInfo(result?.liveTask?.liveTaskId).execute().body()
        }
    }

    private fun ask(call: () -> Any?) {
        viewLiveData.value = true
        viewModelScope.launch {
            val answer = withContext(Dispatchers.IO) { runCatching(call).getOrElse { LiveTaskTicketInfo(error = it.toString()) } }
            viewLiveData.value = false
            liveData.value = answer
        }
    }
}
