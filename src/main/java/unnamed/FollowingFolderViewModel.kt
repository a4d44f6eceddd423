package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.FollowingFolder
import com.elrinix.app.podcast.model.Podcast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The following tab's view model: the home screen's state plus the tab's folder, its followed
 * podcasts in the stored order, and the loading flag.
 */
class FollowingFolderViewModel(application: Application) : FollowingViewModel(application) {
    /** The folder shown; 0 or below shows every followed podcast. */
    @JvmField
    val selectedFolderId = MutableLiveData<Int>(TokenStorage.getInt2(application, -1, "following_list_selected_folder_id"))

    /** The followed podcasts of the selected folder, in the stored order. */
    @JvmField
    val followedPodcasts = MutableLiveData<List<Podcast>>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** The running folder load; a new folder selection cancels it. */
    @JvmField
    var loadJob: Job? = null

    @JvmField
    val folderDao: Lazy<FollowingFolderDao> = lazy { FollowingFolderDao() }

    val followManager: Lazy<PodcastFollowManager> = lazy { PodcastFollowManager() }

    fun getFolder(id: Int): FollowingFolder? = folderDao.value.getFolderById(id)

    /** Reads the selected folder's followed podcasts in the stored order (runs on IO). */
    fun loadData(): FollowingFolderResult {
        val app = getApplication<Application>()
        val order = TokenStorage.getInt2(app, 0, "following_list_order_by")
        val folderId = TokenStorage.getInt2(app, -1, "following_list_selected_folder_id")
        val folder = if (folderId > 0) getFolder(folderId) else null
        val podcasts = if (folder != null) {
            followManager.value.loadPodcastsInFolder(folder, order)
        } else {
            PodcastFollowManager.loadSortedFollowingPodcasts(order)
        }
        @Suppress("UNCHECKED_CAST")
        return FollowingFolderResult(folderId, (podcasts as List<Podcast>?) ?: emptyList())
    }

    fun applyFolderResult(result: FollowingFolderResult?) {
        if (result == null) return
        selectedFolderId.value = result.folderId
        followedPodcasts.value = result.podcasts
    }

    /** Reloads the list after the folder, the order or the display format changed. */
    fun refresh() {
        viewModelScope.launch { FollowingListSyncTask(this@FollowingFolderViewModel, 0).invoke(this) }
    }
}

/** One load of the following tab: the folder it was read for and its podcasts. */
class FollowingFolderResult(val folderId: Int, val podcasts: List<Podcast>)
