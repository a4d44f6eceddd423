package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elrinix.app.podcast.model.json.LiveTaskResult

/** Makes the live room's view model for one room (channel, live task) and the user's role in it. */
class LiveRoomViewModelFactory(
    private val application: Application,
    private val channelId: String?,
    private val liveTaskId: String?,
    private val isHost: Boolean,
    private val isGroupRecording: Boolean,
    private val liveTaskResult: LiveTaskResult?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LiveAudioViewModel(application, channelId, liveTaskId, isHost, isGroupRecording, liveTaskResult) as T
}
