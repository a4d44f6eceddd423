package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.Episode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The play history screen's view model: the episodes of the play history (newest first), read each
 * time the screen resumes, and their removal.
 */
class PlayHistoryViewModel(application: Application) : AndroidViewModel(application) {
    val episodesLiveData = MutableLiveData<List<Episode>>()

    /** True while the history is read. */
    val dbStateLiveData = MutableLiveData<Boolean>()

    /** Ids of the listed episodes, in the list's order. */
    val episodeIds = ArrayList<String>()

    /** The history's episodes by id, refilled in place when a load ends. */
    @JvmField val episodeMap = MutableLiveData<MutableMap<String, Episode>>(LinkedHashMap())

    /** The loading flag (dbStateLiveData) under the name the loaders use. */
    fun loadingState(): MutableLiveData<Boolean> = dbStateLiveData

    /** Reads the history each time the owner resumes. */
    fun bindOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                loadHistory()
            }
        })
    }

    fun loadHistory() {
        viewModelScope.launch {
            dbStateLiveData.value = true
            val ids = PlayHistoryManager.getHistoryIds().map { it as String }
            val episodes = withContext(Dispatchers.IO) {
                ids.mapNotNull { id ->
                    try {
                        DatabaseManager.findEpisode(id)
                    } catch (e: Exception) {
                        Logger4.error("load play history episode failed: %s", e)
                        null
                    }
                }
            }
            episodeIds.clear()
            episodes.forEach { episodeIds.add(it.id) }
            episodesLiveData.value = episodes
            dbStateLiveData.value = false
        }
    }

    /** Removes the episode from the play history (locally and on the server). */
    fun deleteEpisode(episode: Episode) {
        PlayHistoryManager.removeHistory(episode.id)
        episodeIds.remove(episode.id)
    }
}
