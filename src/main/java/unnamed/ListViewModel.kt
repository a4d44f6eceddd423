package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The manual sort of the following list (ui/home/follow/SortFollowingListActivity): a folder's
 * followed podcasts, or all of them, in the stored order (ListLoader 0), and their dragged order
 * saved (ListLoader 1, FollowingFolderSyncJob). Its callers name the loading flag, the list and
 * the saved flag each in two ways.
 */
class ListViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val isLoading = MutableLiveData<Boolean>()

    /** The podcasts in the order shown; dragging reorders this same list in the adapter. */
    @JvmField val podcasts = MutableLiveData<Any?>()

    /** True once the order is saved. */
    @JvmField val synced = MutableLiveData<Boolean>()

    @JvmField val folderStore: Lazy<FollowingFolderDao> = lazy { FollowingFolderDao() }

    @JvmField val followManager: Lazy<PodcastFollowManager> = lazy { PodcastFollowManager() }

    val folderDao get() = folderStore

    val responseData get() = podcasts

    val items get() = podcasts

    val eventData get() = synced

    fun getDataList() = isLoading

    fun loadingState() = isLoading

    suspend fun loadFolderPodcasts(folderId: Int) = ListLoader(0, this, folderId).run()
}
