/*
 * Loads fan club posts into posts page by page. The request runs on the IO dispatcher; back on the
 * main thread the loading flags clear. Then either the page is appended (after a clear on refresh)
 * and hasMore is set, or the error goes to errorMessage.
 */
package unnamed

import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.FanClubPost
import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of GlobalFanClubPostsActivity: the posts of all fan clubs, paged from
 * livePost/globalList; the clubs the user belongs to (channelIds) and the posts he voted up
 * (markedPostIds) decide how a vote click goes.
 */
class FanClubPostsViewModel : ViewModelBase() {
    @JvmField val channelIds = MutableLiveData(ArraySet<String>())
    @JvmField val markedPostIds = ArraySet<String>()
    @JvmField val posts = ArrayList<FanClubPost>()
    @JvmField val updatedPosition = MutableLiveData<Int>()
    @JvmField val loading = MutableLiveData<Boolean>(false)
    @JvmField val hasMore = MutableLiveData<Boolean>()
    @JvmField val errorMessage = MutableLiveData<String?>()
    private var isLoading = false

    fun loadPosts(refresh: Boolean) {
        // isLoading drops calls made while a load is running, so the same offset is not fetched
        // twice.
        if (isLoading) return
        isLoading = true
        // Example: with 40 posts held, the next page asks for offset 40 and PAGE_SIZE 20.
        val offset = if (refresh) 0 else posts.size
        viewModelScope.launch {
            loading.value = true
            val page = withContext(Dispatchers.IO) {
                try {
                    ApiClient.api.reqGlobalFanClubPostList(offset, PAGE_SIZE).execute().body()
                } catch (e: Exception) {
                    Logger4.error("load global fan club posts error = $e")
                    null
                }
            }
            isLoading = false
            loading.value = false
            // A null page stands for both a thrown exception and an empty body; hasMore keeps its
            // last value, or becomes false if it was never set.
            if (page == null || !CommonBean.isOk(page)) {
                showError(page?.error)
                hasMore.value = hasMore.value ?: false
                return@launch
            }
            // Clearing only after a good reply keeps the old posts when a refresh fails.
            if (refresh) posts.clear()
            page.posts?.let { posts.addAll(it) }
            hasMore.value = page.hasMore
        }
    }

    fun showError(message: String?) {
        errorMessage.value = message
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
