/*
 * Wraps the download button's work as a coroutine body: invoke builds a suspend block and starts
 * it in the given scope with the given completion. The block reads the fragment's context first.
 * On the IO dispatcher it then saves the episode when the database lookup finds none. Back on the
 * caller's dispatcher it asks the download manager to start the download.
 */
package unnamed

import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.ui.home.search.SearchFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search page's download button (kind 29): the episode is stored first if it is not yet, then
 * its download starts (Wi-Fi rule applies).
 */
class SuspendTask(
    private val fragment: SearchFragment, private val episode: Episode, continuation: Continuation<*>?, private val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            val context = fragment.requireContext()
            withContext(Dispatchers.IO) {
                try {
                    if (DatabaseManager.findEpisode(episode.id) == null) {
                        DatabaseManager.saveEpisode(episode)
                    }
                } catch (e: Exception) {
                    // A failed lookup or save is only logged, and the download below still starts.
                    Logger4.error("error: %s", e)
                }
            }
            DownloadManager2.downloadEpisode(context, episode.id, true)
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
