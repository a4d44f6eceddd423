/*
 * Loads search-screen data for one tab of SearchViewModel2, chosen by index. loadKeywords() tries
 * three sources in order: the in-memory list the view model holds at that index, then a JSON copy
 * stored through Analytics under a key ending in the index, then the network. For IO failures it
 * returns a result carrying an error instead of throwing. loadHistory() syncs the view model's
 * history set with stored history, and loadEpisodes() runs the search on the IO dispatcher.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import androidx.collection.ArraySet
import com.elrinix.app.podcast.model.HotKeywordsV2
import com.elrinix.app.podcast.model.HotKeywordsV2Result
import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class HotKeywordsLoader(private val viewModel: SearchViewModel2, private val index: Int) {
   suspend fun loadEpisodes(){
        withContext(Dispatchers.IO){
            viewModel.performSearch()
        }
    }

   suspend fun loadHistory() {
        val historySet = viewModel.historySet
        // The cast requires getAllSearchHistory to return an ArraySet. The set is replaced and
        // clearChannel signalled only when the contents differ; for example, stored {a, b} against
        // in-memory {a, b} emits nothing.
        val set = withContext(Dispatchers.IO) { viewModel.getAllSearchHistory() } as ArraySet<String>
        if (historySet != set) {
            historySet.clear()
            historySet.addAll(set)
            viewModel.clearChannel.emit(true)
        }
    }

   suspend fun loadKeywords(): CommonBean {
        val hotKeywords = viewModel.hotKeywords
        // index must be a valid position in hotKeywords; a null or empty list here falls through
        // to the cache.
        val list = hotKeywords[index].hotKeywords
        if ((list?.size ?: 0) > 0) {
            return hotKeywords[index]
        }
        var hotKeywordsV2Result: CommonBean
        val str = "com.elrinix.keywords.list." + index
        val str2 = Analytics.getInstance().get(str)
        var list2: List<HotKeywordsV2>? = null
        if (str2 != null) {
            val type = object : TypeToken<HotKeywordsV2Result?>() {}.type
            val hotKeywordsV2Result2: HotKeywordsV2Result? = AppUtils5.fromJson(str2, type)
            // A cached entry that parses to null, has an error, or has a null list leaves list2
            // null, which sends the call to the network; a cached empty list is still returned as
            // is.
            if (hotKeywordsV2Result2 != null && hotKeywordsV2Result2.error == null) {
                val list3 = hotKeywordsV2Result2.hotKeywords
                Logger.debug("read keywords from cache list size = %d", list3?.size)
                list2 = list3
            }
        }
        if (list2 == null) {
            hotKeywordsV2Result = try {
                // Index 0 fetches trending keywords and every other index fetches top keywords.
                val body2: HotKeywordsV2Result? = if (index == 0) {
                    ApiClient.getInstance().trendingKeywordsV2.execute().body()
                } else {
                    ApiClient.getInstance().topKeywordsV2.execute().body()
                }
                // A missing body and a server error are both replaced by the same generic message,
                // so the server's own error text is not passed on.
                val loaded: HotKeywordsV2Result = if (body2 == null || body2.error != null) {
                    val unknown_error = HotKeywordsV2Result()
                    unknown_error.error = "No data currently available."
                    unknown_error
                } else {
                    // Only a non-empty list is written to the cache, so an empty answer is fetched
                    // again next time.
                    if (!body2.hotKeywords.isNullOrEmpty()) {
                        val json = AppUtils5.toJson(body2)
                        if (json != null) {
                            Analytics.getInstance()
                                .put(82800, "com.elrinix.keywords.list.$index", json)
                            Logger.debug("save keywords")
                        }
                    }
                    body2
                }
                Logger.debug(
                    "load hot words: type = %d, result = %s",
                    index,
                    loaded
                )
                loaded
            } catch (e: IOException) {
                Logger.error("error: $e")
                val hotKeywordsV2Result3 = HotKeywordsV2Result(null)
                hotKeywordsV2Result3.error = e.localizedMessage
                hotKeywordsV2Result3
            }
            return hotKeywordsV2Result
        }
        hotKeywordsV2Result = HotKeywordsV2Result(list2)
        Logger.debug(
            "load hot words(from cache): type = %d, result = %s",
            index,
            hotKeywordsV2Result
        )
        return hotKeywordsV2Result
    }
}
