package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lidroid.xutils.db.table.DbModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The downloads screens' shared view model: the downloaded episodes and the podcasts they belong
 * to, the number of downloads still running, the remove mode (0 off, 1 downloaded items, 2
 * running downloads) and the screens' one-off actions.
 */
class CountViewModel(application: Application) : AndroidViewModel(application) {
    private val fileManager by lazy { DownloadFileManager() }
    private val downloadedEpisodes = MutableLiveData<List<DbModel>?>()
    @JvmField
    val downloadedPodcasts = MutableLiveData<List<DbModel>?>()
    private val removeMode = MutableLiveData(0)
    private val actionEvent = MutableLiveData<Any?>()

    /** The number of downloads queued or running. */
    val count = MutableLiveData(0L)
    val targetIndex = MutableLiveData<Int>()
    val selectedIndex = MutableLiveData<Int>()

    /** The downloads' sort order as the sort dialog shows it (0..3, 4 groups by podcast). */
    @JvmField
    val sortType = MutableLiveData(AppUtils5.getMmkv(application).getInt("downloaded_sort_type", 0))

    // The stored order (ComputeBlock 21 turns the old group-by-podcast flag into 4) picks the screen's route (action event).
    init {
        viewModelScope.launch {
            val holder = IntHolder()
            withContext(Dispatchers.IO, ComputeBlock(this@CountViewModel, holder, null, 21) as suspend CoroutineScope.() -> Any?)
            sortType.value = holder.value
            actionEvent.value = holder.value
        }
    }

    fun getDownloadFileManager(): DownloadFileManager = fileManager

    fun getDownloadedEpisodeList(): LiveData<List<DbModel>?> = downloadedEpisodes

    fun getDownloadedPodcastList(): LiveData<List<DbModel>?> = downloadedPodcasts

    fun getRemoveModeData(): LiveData<Int> = removeMode

    fun getActionEvent(): MutableLiveData<Any?> = actionEvent

    fun setRemoveMode(mode: Int) {
        removeMode.value = mode
    }

    /**
     * The shown list's Select all (SortMenuClickListener 1) and Delete (DeleteConfirmListener 3): 1 the downloaded
     * episodes (DownloadedFragmentObserver 4 and 3), 2 the running downloads (DownloadingObserver 1 and 2), each once.
     */
    fun setSortType(value: Int) {
        viewModelScope.launch { updateCountWithDelay(this@CountViewModel, 1, value); selectedIndex.value = 0 }
    }

    fun deleteSelected(value: Int) {
        viewModelScope.launch { updateCountWithDelay(this@CountViewModel, 0, value); targetIndex.value = 0 }
    }

    fun getDownloadedCount(): Int = downloadedEpisodes.value?.size ?: 0

    fun getDownloadingCount(): Int = (count.value ?: 0L).toInt()

    /** Reads the downloaded episodes (in the chosen sort order), then the number still downloading (SuspendTaskLambda 12). */
    fun refreshDownloads() {
        viewModelScope.launch {
            val holder = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) { DownloadedEpisodesLoader(this@CountViewModel, holder, null).invoke(this, null) }
            @Suppress("UNCHECKED_CAST")
            downloadedEpisodes.value = holder.element as List<DbModel>?
            SuspendTaskLambda(12, this@CountViewModel).invokeSuspend()
        }
    }

    /** Reads the podcasts that have downloaded episodes, each with its episode count. */
    fun refreshDownloadedPodcasts() {
        viewModelScope.launch {
            val holder = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) { DownloadedEpisodesLoader(holder, this@CountViewModel, null).invoke(this, null) }
            @Suppress("UNCHECKED_CAST")
            downloadedPodcasts.value = holder.element as List<DbModel>?
        }
    }
}
