package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elrinix.app.podcast.model.LiveTask

/** State of the live room entry gate: the room preview shown and the gate's result. */
class CheckAndPaymentViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val viewLiveData = MutableLiveData<LiveTask?>()
    @JvmField val liveData = MutableLiveData<Any?>()
}
