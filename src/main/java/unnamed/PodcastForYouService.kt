package unnamed

import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Follows the podcasts picked on the topic page: each is saved as followed, then the server is
 * told of all of them at once (podcast/followMultiple, TaskFunction kind 1). A failure is logged.
 */
class PodcastForYouService {
    suspend fun followPodcasts(podcasts: ArrayList<Podcast>): CommonBean? = withContext(Dispatchers.IO) {
        try {
            val ids = AppUtils5.toJson(podcasts.map { it.id })
            TaskFunction(this@PodcastForYouService, podcasts, ids).invoke(null) as CommonBean?
        } catch (e: Exception) {
            Logger4.tree.tag("PodcastForYouService")
            Logger4.tree.error(null, "podcast for you vm follow mul podcast error = %s", e)
            null
        }
    }
}
