/*
 * Loads one page of search results on Dispatchers.IO through SearchResultLoader, which fills a Ref
 * holder. Back on the caller's context, it appends the results, publishes the page and keyword,
 * and starts saving the keyword; loadingLiveData stays true for the whole call.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.elrinix.app.podcast.model.json.EpisodeList
import com.elrinix.app.podcast.model.json.PodcastsList

/**
 * `搜索模式` 加载单集内容
 * @param keyword 查询
 * @param page 页数
 */
suspend fun SearchViewModel.loadEpisodeResults(keyword: String?, page: Int) {

    // 加载中 = 真
    loadingLiveData().value = true

    val holder = Ref.ObjectRef<EpisodeList>()

    // 切换到 IO 线程
    withContext(Dispatchers.IO, SearchResultLoader(holder, this, keyword, page, 0))

    // 响应成功了？
    val result = holder.element;
    // Items are appended only when the response has no error and is non-empty; a null response
    // also passes the error check but adds nothing.
    if (result?.getError() == null) {
        result?.getEpisodes()?.let {
            if (it.size > 0)
                this.episodeItems.addAll(it)
        }
    }


    // The page is published even when it carries an error or is null, so observers also see
    // failures.
    this.episodeItemsLive.value = holder.element

    // 设置关键字
    this.episodeKeyword.value = keyword

    // 保存信息
    if (keyword != null)
        // Saving runs as a separate viewModelScope job that is not awaited; a null keyword is not
        // saved.
        this.viewModelScope.launch(block = SaveQueryLambda(this, keyword, 0))

    // 结束加载
    this.loadingLiveData().value=false

}

/**
 * `搜索模式` 加载播客信息
 * @param keyword 查询
 * @param page 页数
 */
suspend fun SearchViewModel.loadPodcastResults(keyword: String?, page: Int) {
    val holder = Ref.ObjectRef<PodcastsList>()

    // 加载中 = 真
    loadingLiveData().value = true

    // 切换到 IO 线程
    withContext(Dispatchers.IO, SearchResultLoader(holder, this, keyword, page, 1))

    // 响应成功了？
    val result = holder.element;
    if (result?.getError() == null) {
        result?.getPodcasts()?.let {
            if (it.size > 0)
                this.podcastItems.addAll(it)
        }
    }

    this.podcastItemsLive.value=holder.element

    // 设置关键字
    this.podcastKeyword.value = keyword

    // 保存信息
    if (keyword != null)
        this.viewModelScope.launch(block = SaveQueryLambda(this, keyword, 0))

    // 结束加载
    this.loadingLiveData().value=false
}
